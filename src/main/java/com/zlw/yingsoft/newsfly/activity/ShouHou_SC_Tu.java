/*
 * Lets the user attach photos to a record identified by the CD1 extra and browse the photos
 * already stored for it. Get_Tu loads the stored list on every onStart, and TU_XianShi turns it
 * into clickable rows. To upload, xzt asks for camera and storage permission, and doSomething
 * offers camera or gallery. onActivityResult then reads the chosen file into tuD as a scaled
 * Base64 JPEG and shows its name in xzt. SET_Tu sends tuD with the label text and the category id
 * in FL_Zi_ID, then clears them and reloads the list. When CD11 is not "1", the upload controls
 * are hidden and the screen only lists photos.
 */
package com.zlw.yingsoft.newsfly.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zlw.yingsoft.newsfly.R;
import com.zlw.yingsoft.newsfly.entity.LianLuoDanImageEntity;
import com.zlw.yingsoft.newsfly.entity.SH_AnZhuang_ShangChuanTu;
import com.zlw.yingsoft.newsfly.entity.ShangChuan_GongZuoRiLi;
import com.zlw.yingsoft.newsfly.entity.ShouHou_Tu_HuoQu;
import com.zlw.yingsoft.newsfly.entity.ZhaoPanFenLei;
import com.zlw.yingsoft.newsfly.network.SH_AnZhuang_ShangChuanTu1;
import com.zlw.yingsoft.newsfly.network.ShouHou_Tu_HuoQu1;
import com.zlw.yingsoft.newsfly.network.ZhaoPanFenLei1;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.IRequest;
import com.zlw.yingsoft.newsfly.request.MyPost;
import com.zlw.yingsoft.newsfly.request.NewSender_CRM;
import com.zlw.yingsoft.newsfly.request.RequestListener;
import com.zlw.yingsoft.newsfly.util.ValidateUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

public class ShouHou_SC_Tu extends BaseActivity implements View.OnClickListener {
    public static final int NONE = 0;
    private ImageView fanhui_;
    /**
     * tuD holds the Base64 JPEG of the picked image; CD1 identifies the record that both loading
     * and uploading use, and CD11 decides whether uploading is shown.
     */
    private String tuD, tuM, CD1 = "", CD11 = "", DQJL = "", chooseUserName, chooseUserId;
    private TextView t_lx1, t_lx2, t_lx3, beizhu, xzt, zpfl_zixianshi, shangchuanshijian;
    private LinearLayout zhaopiaoleixiang_k, tp_xs_kuang, tufenlai_kuang;
    private ArrayList<SH_AnZhuang_ShangChuanTu> shangchuantu = new ArrayList<>();
    private String imageBufferStr = "";
    private ArrayList<LianLuoDanImageEntity> lianLuoDanImgList = new ArrayList<>();
    /**
     * Byte count of the picked file, taken from FileInputStream.available(); it is only logged and
     * copied into an image entity.
     */
    private int picSize;
    private String picPath;
    private File file;
    private String imgName;
    /**
     * Builds camera file names such as IMG_20240101_120000.jpg, which are unique only to the
     * second.
     */
    private SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd_HHmmss");
    /**
     * Camera shots are written here; the camera branch of onActivityResult rebuilds the path from
     * this directory and imgName.
     */
    private String saveDir = Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera";
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
    private SimpleDateFormat sdf_t1 = new SimpleDateFormat("yyyyMMHHmmss");
    private ArrayList<ZhaoPanFenLei> zhaopianfenlei = new ArrayList<>();
    /**
     * Category id picked from the list built by GetZPFenLei; it is empty until the user picks one
     * and is reset after each upload.
     */
    private String FL_Zi_ID = "";
    private ArrayList<ShouHou_Tu_HuoQu> tuhuoqu = new ArrayList<>();
    private ArrayList<ShangChuan_GongZuoRiLi> shanchutu = new ArrayList<>();
    /**
     * Length in bytes of the last compressed JPEG, set by bitmapToString.
     */
    private String tuSize = "";
    private Button shangchuan_anniu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shouhou_shanchuantu);
        // CD11 must be present, because initview calls equals on it.
        CD1 = getIntent().getStringExtra("CD1");
        CD11 = getIntent().getStringExtra("CD11");
        DQJL = getIntent().getStringExtra("DQJL");
        initview();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Running the load here refreshes the list each time the screen becomes visible again, for
        // example after the camera, the gallery or the photo viewer closes.
        Get_Tu();
    }

    private void initview() {
        fanhui_ = findViewById(R.id.fanhui_);
        fanhui_.setOnClickListener(this);
        xzt = findViewById(R.id.xzt);
        xzt.setOnClickListener(this);
        shangchuan_anniu = findViewById(R.id.shangchuan_anniu);
        shangchuan_anniu.setOnClickListener(this);
        beizhu = findViewById(R.id.beizhu);
        beizhu.setOnClickListener(this);
        t_lx1 = findViewById(R.id.t_lx1);
        t_lx1.setOnClickListener(this);
        t_lx2 = findViewById(R.id.t_lx2);
        t_lx2.setOnClickListener(this);
        t_lx3 = findViewById(R.id.t_lx3);
        t_lx3.setOnClickListener(this);
        zhaopiaoleixiang_k = findViewById(R.id.zhaopiaoleixiang_k);
        tp_xs_kuang = findViewById(R.id.tp_xs_kuang);
        tufenlai_kuang = findViewById(R.id.tufenlai_kuang);
        shangchuanshijian = findViewById(R.id.shangchuanshijian);
        // The time is formatted with sDateFormat, whose hh pattern gives a 12-hour clock with no
        // AM/PM marker.
        shangchuanshijian.setText(sDateFormat.format(new Date()));
        zpfl_zixianshi = findViewById(R.id.zpfl_zixianshi);
        zpfl_zixianshi.setOnClickListener(this);
        // Any value other than "1" hides the picker, label, upload button and time, so the screen
        // only lists photos.
        if (!CD11.equals("1")) {
            shangchuan_anniu.setVisibility(View.GONE);
            xzt.setVisibility(View.GONE);
            beizhu.setVisibility(View.GONE);
            shangchuanshijian.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fanhui_:
                finish();
                break;
            case R.id.xzt:
                // Request code 105 ties this request to doSomething on success and doFailSomething
                // on failure, through onRequestPermissionsResult.
                PermissionGen.with(this).addRequestCode(105).permissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}).request();
                break;
            case R.id.shangchuan_anniu:
                SET_Tu();
                break;
            case R.id.beizhu:
                // The label field works as a toggle that opens or closes the panel of three fixed
                // labels.
                if (zhaopiaoleixiang_k.getVisibility() == View.GONE) {
                    zhaopiaoleixiang_k.setVisibility(View.VISIBLE);
                } else {
                    zhaopiaoleixiang_k.setVisibility(View.GONE);
                }
                break;
            case R.id.t_lx1:
                // Each fixed label replaces the label text, which SET_Tu sends as the photo's
                // memo, and closes the panel.
                beizhu.setText("拆箱前照片");
                zhaopiaoleixiang_k.setVisibility(View.GONE);
                break;
            case R.id.t_lx2:
                beizhu.setText("安装完成照片");
                zhaopiaoleixiang_k.setVisibility(View.GONE);
                break;
            case R.id.t_lx3:
                beizhu.setText("验收单照片");
                zhaopiaoleixiang_k.setVisibility(View.GONE);
                break;
            case R.id.zpfl_zixianshi:
                // The categories are fetched again every time the panel is opened, so the rows
                // always match the latest server list.
                if (tufenlai_kuang.getVisibility() == View.GONE) {
                    GetZPFenLei();
                    tufenlai_kuang.setVisibility(View.VISIBLE);
                } else {
                    tufenlai_kuang.setVisibility(View.GONE);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Asks the server for photo categories and builds one row per entry inside tufenlai_kuang.
     * Clicking a row stores its SID1 in FL_Zi_ID, shows its SName in zpfl_zixianshi and closes the
     * panel.
     */
    private void GetZPFenLei() {
        ZhaoPanFenLei1 mPostSnCode = new ZhaoPanFenLei1();
        new NewSender_CRM().send(mPostSnCode, new RequestListener<ZhaoPanFenLei>() {
            @Override
            public void onReceived(final BaseResultEntity<ZhaoPanFenLei> what, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        zhaopianfenlei = (ArrayList<ZhaoPanFenLei>) what.getRespResult();
                        // Old rows are cleared first so that repeated opens do not stack duplicate
                        // entries.
                        tufenlai_kuang.removeAllViews();
                        for (int i = 0; i < zhaopianfenlei.size(); i++) {
                            ZhaoPanFenLei mPostSnCodes = zhaopianfenlei.get(i);
                            View view = LayoutInflater.from(ShouHou_SC_Tu.this).inflate(R.layout.tufenlei_suipian, null);
                            TextView tufenlei_zi = view.findViewById(R.id.tufenlei_zi);
                            tufenlei_zi.setText(mPostSnCodes.getSName());
                            tufenlai_kuang.addView(view);
                            view.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Each listener holds its own entry, so a click stores the id
                                    // of the row that was clicked and not the last one in the
                                    // loop.
                                    FL_Zi_ID = mPostSnCodes.getSID1();
                                    zpfl_zixianshi.setText(mPostSnCodes.getSName());
                                    tufenlai_kuang.setVisibility(View.GONE);
                                }
                            });
                        }
                    }
                });
            }

            @Override
            public void onError(final Exception e, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        // Errors only show the exception message, and the panel stays open with
                        // whatever rows it already had.
                        showToast(e.getMessage());
                    }
                });
            }
        });
    }

    /**
     * Uploads the picked image. The only guard is the name shown in xzt, which onActivityResult
     * leaves empty when decoding fails, so a file that failed to decode cannot be sent.
     */
    private void SET_Tu() {
        if (ValidateUtil.isNull(xzt.getText().toString())) {
            showToast("请选择图片");
            return;
        }
        // The arguments are the record id, the staff number, the Base64 image, the file name, the
        // label text and the category id, which may be empty if no category was chosen.
        SH_AnZhuang_ShangChuanTu1 messageRequestEntity = new SH_AnZhuang_ShangChuanTu1(CD1, getStaffno(), tuD, xzt.getText().toString(), beizhu.getText().toString(), FL_Zi_ID);
        new NewSender_CRM().send(messageRequestEntity, new RequestListener<SH_AnZhuang_ShangChuanTu>() {
            @Override
            public void onReceived(final BaseResultEntity<SH_AnZhuang_ShangChuanTu> what, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        shangchuantu = (ArrayList<SH_AnZhuang_ShangChuanTu>) what.getRespResult();
                        showToast("上传成功");
                        // Clearing the name makes the next upload require a new pick, even though
                        // tuD keeps the old image data.
                        xzt.setText("");
                        beizhu.setText("");
                        FL_Zi_ID = "";
                        zpfl_zixianshi.setText("");
                        // Calling onStart again reruns Get_Tu so the new photo shows up in the
                        // list.
                        onStart();
                    }
                });
            }

            @Override
            public void onError(final Exception e, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        showToast(e.getMessage());
                    }
                });
            }
        });
    }

    private void Get_Tu() {
        // The first argument is always "1" here; CD1 selects which record's photos are returned.
        ShouHou_Tu_HuoQu1 messageRequestEntity = new ShouHou_Tu_HuoQu1("1", CD1);
        new NewSender_CRM().send(messageRequestEntity, new RequestListener<ShouHou_Tu_HuoQu>() {
            @Override
            public void onReceived(final BaseResultEntity<ShouHou_Tu_HuoQu> what, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        tuhuoqu = (ArrayList<ShouHou_Tu_HuoQu>) what.getRespResult();
                        TU_XianShi();
                    }
                });
            }

            @Override
            public void onError(final Exception e, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        showToast(e.getMessage());
                    }
                });
            }
        });
    }

    /**
     * Rebuilds the photo list from tuhuoqu, with one row per entry showing its name, memo,
     * category name and upload time.
     */
    private void TU_XianShi() {
        tp_xs_kuang.removeAllViews();
        for (int i = 0; i < tuhuoqu.size(); i++) {
            final ShouHou_Tu_HuoQu mPostSnCodes = tuhuoqu.get(i);
            View view = LayoutInflater.from(this).inflate(R.layout.shouhou_tu_xianshi_suipian, null);
            TextView mc = view.findViewById(R.id.mc);
            TextView sm = view.findViewById(R.id.sm);
            TextView wjlb = view.findViewById(R.id.wjlb);
            TextView scsj = view.findViewById(R.id.scsj);
            TextView shanchu_tu = view.findViewById(R.id.shanchu_tu);
            // The per-row delete control is always hidden on this screen.
            shanchu_tu.setVisibility(View.GONE);
            mc.setText(mPostSnCodes.getFName());
            sm.setText(mPostSnCodes.getMemo());
            wjlb.setText(mPostSnCodes.getCataName());
            scsj.setText(mPostSnCodes.getUpDate());
            tp_xs_kuang.addView(view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the stored file path is passed on, under the TU_9_1 extra that
                    // FuJianTu_XianShi reads to show the image.
                    String tp = mPostSnCodes.getFPath();
                    Intent intent = new Intent();
                    intent.putExtra("TU_9_1", tp);
                    intent.setClass(ShouHou_SC_Tu.this, FuJianTu_XianShi.class);
                    startActivity(intent);
                }
            });
        }
    }

    /**
     * Code 1 is not started anywhere on this screen; it is only checked in onActivityResult.
     */
    private static final int REQUESTCODE = 1;
    /**
     * Code 11 is the camera result and code 12 the gallery pick.
     */
    private static final int REQUESTCODEONEONE = 11;
    private static final int REQUESTCODEONETWO = 12;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each branch ends by setting tuD and the name in xzt, which together make up the current
        // selection for SET_Tu.
        switch (requestCode) {
            case REQUESTCODEONEONE:
                if (resultCode == Activity.RESULT_OK) {
                    FileInputStream fis1 = null;
                    try {
                        // imgName was set by doSomething before the camera started, so this points
                        // at the file the camera was told to fill.
                        picPath = saveDir + "/" + imgName;
                        fis1 = new FileInputStream(picPath);
                        picSize = fis1.available();
                        Log.e("图片大小", "" + picSize);

                        final LianLuoDanImageEntity lianLuoDanImageEntity = new LianLuoDanImageEntity();
                        lianLuoDanImageEntity.setImgName(imgName);
                        lianLuoDanImageEntity.setImgPath(picPath);
                        lianLuoDanImageEntity.setImgSize(picSize + "");

                        // Inserting into the media store and sending the scan broadcast make the
                        // new shot visible in the device gallery.
                        MediaStore.Images.Media.insertImage(getContentResolver(), picPath, imgName, "");
                        Intent intent1 = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                        intent1.setData(Uri.fromFile(new File(picPath)));

                        tuD = bitmapToString(picPath);
                        // If the file cannot be decoded, tuD is null and the name is cleared, so
                        // SET_Tu refuses to upload.
                        xzt.setText(tuD == null ? "" : imgName);
                        sendBroadcast(intent1);

                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    // On cancel, the empty file that doSomething created ahead of the camera is
                    // deleted.
                    if (file != null) {
                        file.delete();
                    }
                }
                break;
            case REQUESTCODEONETWO:
                if (resultCode == Activity.RESULT_OK) {
                    // The gallery reply is read from the returned content URI, so the crop and
                    // return-data extras sent with the pick are not used here.
                    Uri uri = data.getData();
                    String[] proj = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.DISPLAY_NAME};
                    //好像是android多媒体数据库的封装接口，具体的看Android文档
                    Cursor cursor = getContentResolver().query(uri, proj, null, null, null);
                    if (cursor != null) {
                        //获得用户选择的图片的索引值
                        int column_index = cursor.getColumnIndexOrThrow(proj[0]);
                        //将光标移至开头 ，这个很重要，不小心很容易引起越界
                        cursor.moveToFirst();
                        // A null DATA path ends the handling early and keeps the earlier selection
                        // as it was.
                        if (cursor.getString(column_index) == null) {
                            return;
                        }
                        Log.e("图片路径", cursor.getString(column_index));
                        Log.e("图片名", cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME)));
                        FileInputStream fis1 = null;
                        try {
                            fis1 = new FileInputStream(cursor.getString(column_index));
                            picSize = fis1.available();
                            Log.e("图片大小", "" + picSize);
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                            // A path that cannot be opened also returns before tuD changes, so the
                            // previous image stays selected.
                            return;
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                        LianLuoDanImageEntity lianLuoDanImageEntity = new LianLuoDanImageEntity();
                        lianLuoDanImageEntity.setImgName(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME)));
                        lianLuoDanImageEntity.setImgPath(cursor.getString(column_index));
                        // The image is decoded again from its path; the stream opened above is
                        // used only to read the size.
                        tuD = bitmapToString(cursor.getString(column_index));
                        xzt.setText(tuD == null ? "" : cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME)));
                        try {
                            lianLuoDanImageEntity.setImgSize(fis1.available() + "");
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
                break;
            case REQUESTCODE:
                // For code 1, a result code of 2 clears the chosen user name and id.
                if (resultCode == 2) {
                    chooseUserName = "";
                    chooseUserId = "";

                }

        }
    }

    /**
     * Decodes the file at a reduced size, compresses it to JPEG at quality 40 and returns the
     * bytes as Base64. It returns null if decoding fails. Android's DEFAULT flag puts line breaks
     * in the output.
     */
    private String bitmapToString(String filePath) {

        Bitmap bm = decodeBitmap(filePath);
        if (bm == null) {
            return null;
        }
        //将Bitmap转换成字符串
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bm.compress(Bitmap.CompressFormat.JPEG, 40, baos);
        byte[] b = baos.toByteArray();
        tuSize = b.length + "";
        String string = Base64.encodeToString(b, Base64.DEFAULT);
        return string;
    }

    /**
     * Decodes in two passes. The first pass only reads the width and height, and the second
     * decodes with a sample size taken from the longer side divided by 650.
     */
    public Bitmap decodeBitmap(String path) {
        BitmapFactory.Options op = new BitmapFactory.Options();
        op.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, op);//获取尺寸信息
        float outWidth = op.outWidth;
        float outHeight = op.outHeight;
        System.out.println("真实图片高度：" + outHeight + "宽度:" + outWidth);
        //按长边计算缩放比例，约缩到650像素
        int ratio = (int) ((outHeight > outWidth ? outHeight : outWidth) / 650.0F);
        // Images with a long side under 650 pixels give 0, which is raised to 1 so they decode at
        // full size. An unreadable file reports -1 dimensions, also ends at 1, and then fails in
        // the second decode.
        op.inSampleSize = ratio > 0 ? ratio : 1;
        op.inJustDecodeBounds = false;
        Bitmap bm = BitmapFactory.decodeFile(path, op);
        if (bm == null) {
            return null;
        }
        int width2 = bm.getWidth();
        int height2 = bm.getHeight();
        System.out.println("缩略图高度：" + height2 + "宽度:" + width2);
        return bm;
    }


    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        // PermissionGen sends the result to the method annotated with the matching request code,
        // doSomething or doFailSomething.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @PermissionSuccess(requestCode = 105)
    public void doSomething() {
        // Runs once the permissions are granted and offers the camera, the gallery or cancel.
        AlertDialog.Builder alertBox = new AlertDialog.Builder(this);
        alertBox.setPositiveButton("拍照", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Date date = new Date();
                        // The name is stored in a field because the camera result handler needs it
                        // again to find the file.
                        imgName = "IMG_" + format.format(date) + ".jpg";
                        file = new File(saveDir, imgName);
                        try {
                            // The empty file is created up front; the camera branch of
                            // onActivityResult deletes it if the capture is cancelled.
                            file.createNewFile();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        Uri fileUri;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//适配高版本的安卓手机
                            ContentValues contentValues = new ContentValues(1);
                            contentValues.put(MediaStore.Images.Media.DATA, new File(saveDir, imgName).getAbsolutePath());
                            fileUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                        } else {
                            fileUri = Uri.fromFile(new File(saveDir, imgName));
                        }
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
                        startActivityForResult(intent, REQUESTCODEONEONE);
                    }
                }).setNeutralButton("手机照片", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                intent.setType("image/*");
                // These extras only ask the picker for cropping and inline data; the result
                // handler reads the file path through the returned URI.
                intent.putExtra("crop", true);
                intent.putExtra("return-data", true);
                startActivityForResult(intent, REQUESTCODEONETWO);

            }
        })
                .setNegativeButton("取消", null);
        alertBox.create().show();
    }

    @PermissionFail(requestCode = 105)
    public void doFailSomething() {
        // Shown when either the camera or the storage permission is refused.
        Toast.makeText(ShouHou_SC_Tu.this, "相机权限打开失败！", Toast.LENGTH_SHORT).show();
    }

}
