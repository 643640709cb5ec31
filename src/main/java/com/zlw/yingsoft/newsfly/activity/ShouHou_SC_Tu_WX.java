/*
 * Lets a user photograph or pick an image, compress it to a Base64 JPEG and upload it for the
 * record given by the CD1 intent extra, and lists the images already stored for that record.
 * onCreate reads the extras and wires the views. onStart fetches the photo categories and the
 * image list each time the screen starts, and a successful upload calls onStart again to refresh
 * both. Picking runs through a permission request (code 105), a camera-or-gallery dialog (request
 * codes 11 and 12) and onActivityResult, which leaves the encoded image in tuD and its display
 * name in xzt. SET_Tu then sends tuD together with the note text and the category ID FL_Zi_ID.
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
import android.view.View.OnClickListener;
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
import com.zlw.yingsoft.newsfly.network.SH_WeiXiu_ShangChuanTu1;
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

public class ShouHou_SC_Tu_WX extends BaseActivity implements OnClickListener {

    private ImageView fanhui_;
    /**
     * Handled in onActivityResult, which clears chooseUserName and chooseUserId when this request
     * code comes back with result code 2.
     */
    private static final int REQUESTCODE = 1;
    /**
     * The empty file created before the camera is launched; onActivityResult deletes it when the
     * capture does not return RESULT_OK.
     */
    private File file;
    private String chooseUserName;
    private String chooseUserId;
    /**
     * CD1, CD14 and DQJL come from intent extras in onCreate. CD1 is sent with both the upload and
     * the image query. Only a CD14 of "1" keeps the upload controls visible.
     */
    private String CD1 = "";
    private String CD14 = "";
    private String DQJL = "";
    private ArrayList<SH_AnZhuang_ShangChuanTu> shangchuantu = new ArrayList<>();
    private ArrayList<ShangChuan_GongZuoRiLi> shanchutu = new ArrayList<>();
    private String imageBufferStr = "";
    private ArrayList<LianLuoDanImageEntity> lianLuoDanImgList = new ArrayList<>();
    private String imgName;
    /**
     * Builds camera file names: IMG_, then eight date digits, an underscore, six time digits and
     * .jpg.
     */
    private SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd_HHmmss");
    /**
     * Camera shots are written to DCIM/Camera on external storage; when the camera returns,
     * picPath is rebuilt from this folder and imgName.
     */
    private String saveDir = Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera";
    private String picPath;
    /**
     * Size in bytes reported by FileInputStream.available for the last chosen file; it is only
     * logged and stored on a local entity.
     */
    private int picSize;
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * Uses hh, a 12-hour field with no AM/PM marker, so 14:05 is shown as 02:05.
     */
    SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
    private SimpleDateFormat sdf_t1 = new SimpleDateFormat("yyyyMMHHmmss");

    /**
     * Base64 JPEG of the chosen image, or null when it could not be decoded; SET_Tu sends it as
     * the image payload.
     */
    private String tuD;

    private LinearLayout tufenlai_kuang;
    private ArrayList<ZhaoPanFenLei> zhaopianfenlei = new ArrayList<>();
    /**
     * SID1 of the tapped photo category; empty until a row is tapped and reset after each
     * successful upload.
     */
    private String FL_Zi_ID = "";

    private ArrayList<ShouHou_Tu_HuoQu> tuhuoqu = new ArrayList<>();

    private LinearLayout tp_xs_kuang;

    private TextView zpfl_zixianshi;

    private LinearLayout zhaopiaoleixiang_k;

    private TextView t_lx1;
    private TextView t_lx2;
    private TextView t_lx3;
    private TextView t_lx4;

    private TextView beizhu;
    private TextView xzt;
    public static final int NONE = 0;
    private static final int REQUESTCODEONEONE = 11;
    private static final int REQUESTCODEONETWO = 12;
    /**
     * Byte length of the last JPEG produced by bitmapToString.
     */
    private String tuSize = "";
    private String tuM;
    private Button shangchuan_anniu;
    private TextView shangchuanshijian;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shouhou_shanchuantu_wx);
        CD1 = getIntent().getStringExtra("CD1");
        CD14 = getIntent().getStringExtra("CD14");
        DQJL = getIntent().getStringExtra("DQJL");
        // Runs after the extras are read, because initview tests CD14.
        initview();
    }

    @Override
    protected void onStart() {
        // Both requests run on every start, including a return from the camera, the gallery or the
        // image viewer, so each of those refreshes the lists.
        super.onStart();
        GetZPFenLei();
        Get_Tu();

    }

    private void initview() {
        fanhui_ = (ImageView) findViewById(R.id.fanhui_);
        fanhui_.setOnClickListener(this);
        xzt = (TextView) findViewById(R.id.xzt);
        xzt.setOnClickListener(this);
        shangchuan_anniu = (Button) findViewById(R.id.shangchuan_anniu);
        shangchuan_anniu.setOnClickListener(this);
        beizhu = (TextView) findViewById(R.id.beizhu);
        beizhu.setOnClickListener(this);
        t_lx1 = (TextView) findViewById(R.id.t_lx1);
        t_lx1.setOnClickListener(this);
        t_lx2 = (TextView) findViewById(R.id.t_lx2);
        t_lx2.setOnClickListener(this);
        t_lx3 = (TextView) findViewById(R.id.t_lx3);
        t_lx3.setOnClickListener(this);
        t_lx4 = (TextView) findViewById(R.id.t_lx4);
        t_lx4.setOnClickListener(this);
        zhaopiaoleixiang_k = (LinearLayout) findViewById(R.id.zhaopiaoleixiang_k);
        tp_xs_kuang = (LinearLayout) findViewById(R.id.tp_xs_kuang);
        tufenlai_kuang = (LinearLayout) findViewById(R.id.tufenlai_kuang);
        shangchuanshijian = (TextView) findViewById(R.id.shangchuanshijian);
        // The upload time text is set once, when the views are built, and is not refreshed later.
        shangchuanshijian.setText(sDateFormat.format(new Date()));
        zpfl_zixianshi = (TextView) findViewById(R.id.zpfl_zixianshi);
        zpfl_zixianshi.setOnClickListener(this);

        // The launching intent must carry CD14, since equals is called on it. Any value other than
        // "1" hides the pick, upload, note and time views, leaving a read-only list.
        if (!CD14.equals("1")) {
            shangchuan_anniu.setVisibility(View.GONE);
            xzt.setVisibility(View.GONE);
            beizhu.setVisibility(View.GONE);
            shangchuanshijian.setVisibility(View.GONE);
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fanhui_://返回
                finish();
                break;
            case R.id.xzt://选择图片
                // Asks for camera and storage permissions under code 105. PermissionGen then calls
                // doSomething or doFailSomething, once onRequestPermissionsResult forwards the
                // outcome.
                PermissionGen.with(ShouHou_SC_Tu_WX.this)
                        .addRequestCode(105)
                        .permissions(
                                Manifest.permission.CAMERA,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .request();
                break;
            case R.id.shangchuan_anniu:
                // SET_Tu checks only that an image is chosen; the category and note may be empty.
                SET_Tu();
                break;
            case R.id.beizhu:
                // Toggles the panel holding the four fixed photo-type labels.
                if (zhaopiaoleixiang_k.getVisibility() == View.GONE) {
                    zhaopiaoleixiang_k.setVisibility(View.VISIBLE);
                } else {
                    zhaopiaoleixiang_k.setVisibility(View.GONE);
                }

                break;
            case R.id.t_lx1:
                // Each t_lx view writes its fixed label into beizhu, which SET_Tu sends as the
                // note, and then closes the panel.
                beizhu.setText("故障点照片");
                zhaopiaoleixiang_k.setVisibility(View.GONE);
                break;
            case R.id.t_lx2:
                beizhu.setText("维修完成照片");
                zhaopiaoleixiang_k.setVisibility(View.GONE);
                break;
            case R.id.t_lx3:
                beizhu.setText("验收单照片");
                zhaopiaoleixiang_k.setVisibility(View.GONE);
                break;
            case R.id.t_lx4:
                beizhu.setText("开票信息照片");
                zhaopiaoleixiang_k.setVisibility(View.GONE);
                break;

            case R.id.zpfl_zixianshi:
                // Toggles the category panel that GetZPFenLei fills.
                if (tufenlai_kuang.getVisibility() == View.GONE) {
                    tufenlai_kuang.setVisibility(View.VISIBLE);
                } else {
                    tufenlai_kuang.setVisibility(View.GONE);
                }
                break;
            default:
                break;
        }
    }

    ///////获取照片分类
    private void GetZPFenLei() {
        // Fetches the photo categories and rebuilds tufenlai_kuang with one row per category.
        ZhaoPanFenLei1 zellipsum = new ZhaoPanFenLei1();
        NewSender_CRM wpSender = new NewSender_CRM();
        wpSender.send(zellipsum, new RequestListener<ZhaoPanFenLei>() {
            @Override
            public void onReceived(final BaseResultEntity<ZhaoPanFenLei> returnValue, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        zhaopianfenlei = (ArrayList<ZhaoPanFenLei>) returnValue.getRespResult();
                        // Clearing first keeps repeated onStart calls from stacking duplicate
                        // rows; an empty result leaves the panel empty.
                        tufenlai_kuang.removeAllViews();
                        for (int i = 0; i < zhaopianfenlei.size(); i++) {
                            final ZhaoPanFenLei suipian = zhaopianfenlei.get(i);
                            View convertView = LayoutInflater.from(ShouHou_SC_Tu_WX.this).inflate(R.layout.tufenlei_suipian, null);
                            TextView tufenlei_zi = (TextView) convertView.findViewById(R.id.tufenlei_zi);
                            tufenlei_zi.setText(suipian.getSName());
                            tufenlai_kuang.addView(convertView);
                            // Each listener captures its own final suipian, so tapping a row
                            // stores that row's SID1 and shows its name in zpfl_zixianshi.
                            convertView.setOnClickListener(new OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    FL_Zi_ID = suipian.getSID1();
                                    zpfl_zixianshi.setText(suipian.getSName());
                                    tufenlai_kuang.setVisibility(View.GONE);
                                }
                            });

                        }
                    }
                });
            }

            @Override
            public void onError(Exception e, IRequest<?> request) {
                // Failures are ignored, so the panel keeps its previous rows.
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                    }
                });
            }
        });
    }

    ///////上传图片
    private void SET_Tu() {
        try {
            // xzt holds a file name only when encoding produced a non-null tuD, so empty text
            // means there is no image to send.
            if (ValidateUtil.isNull(xzt.getText().toString())) {
                showToast("请选择图片");
                return;
            }
            // The arguments are, in order: CD1, the staff number, the Base64 data, the file name,
            // the note text and the category ID.
            SH_WeiXiu_ShangChuanTu1 zellipsum = new SH_WeiXiu_ShangChuanTu1(CD1, getStaffno(), tuD,
                    xzt.getText().toString(), beizhu.getText().toString(), FL_Zi_ID);
            NewSender_CRM wpSender = new NewSender_CRM();
            wpSender.send(zellipsum, new RequestListener<SH_AnZhuang_ShangChuanTu>() {
                @Override
                public void onReceived(final BaseResultEntity<SH_AnZhuang_ShangChuanTu> returnValue, IRequest<?> request) {
                    MyPost.post(new Runnable() {
                        @Override
                        public void run() {
                            shangchuantu = (ArrayList<SH_AnZhuang_ShangChuanTu>) returnValue.getRespResult();
                            showToast("上传成功");
                            // Clearing xzt makes the next upload require a new pick, even though
                            // tuD still holds the old data. onStart then reloads the categories
                            // and the list, so the new image appears.
                            xzt.setText("");
                            beizhu.setText("");
                            FL_Zi_ID = "";
                            zpfl_zixianshi.setText("");
                            onStart();
                        }
                    });
                }

                @Override
                public void onError(Exception e, IRequest<?> request) {
                    MyPost.post(new Runnable() {
                        @Override
                        public void run() {
                            // Errors reported through the listener appear as a toast; exceptions
                            // thrown while building or sending the request reach the dialog below.
                            showToast(e.getMessage());
                        }
                    });
                }
            });
        } catch (Exception e) {
            showDialog("错误提示：", e.getMessage(), null);
        }
    }

    ////////////////////图片获取
    private void Get_Tu() {
        // Queries the stored images for CD1, with the fixed "2" as the first argument.
        ShouHou_Tu_HuoQu1 zellipsum = new ShouHou_Tu_HuoQu1("2", CD1);
        NewSender_CRM wpSender = new NewSender_CRM();
        wpSender.send(zellipsum, new RequestListener<ShouHou_Tu_HuoQu>() {
            @Override
            public void onReceived(final BaseResultEntity<ShouHou_Tu_HuoQu> returnValue, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        // Replaces the whole list and redraws it.
                        tuhuoqu = (ArrayList<ShouHou_Tu_HuoQu>) returnValue.getRespResult();
                        TU_XianShi();
                    }
                });
            }

            @Override
            public void onError(Exception e, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        showToast(e.getMessage());
                    }
                });
            }
        });
    }

    ///////////////////图片显示
    private void TU_XianShi() {
        // Clears and rebuilds the image list. Each row shows the entity's name, memo, category
        // name and upload date.
        tp_xs_kuang.removeAllViews();
        for (int i = 0; i < tuhuoqu.size(); i++) {
            final ShouHou_Tu_HuoQu entity = tuhuoqu.get(i);
            View view = LayoutInflater.from(this).inflate(R.layout.shouhou_tu_xianshi_suipian, null);
            TextView mc = (TextView) view.findViewById(R.id.mc);
            TextView sm = (TextView) view.findViewById(R.id.sm);
            TextView wjlb = (TextView) view.findViewById(R.id.wjlb);
            TextView scsj = (TextView) view.findViewById(R.id.scsj);

            TextView shanchu_tu = (TextView) view.findViewById(R.id.shanchu_tu);
            // The delete control stays hidden for every row.
            shanchu_tu.setVisibility(View.GONE);

            shanchu_tu.setVisibility(View.GONE);

            mc.setText(entity.getFName());
            sm.setText(entity.getMemo());
            wjlb.setText(entity.getCataName());
            scsj.setText(entity.getUpDate());
            tp_xs_kuang.addView(view);

            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens FuJianTu_XianShi with the image's path under the extra key TU_9_1.
                    String url = entity.getFPath();
                    Intent intent = new Intent();
                    intent.putExtra("TU_9_1", url);
                    intent.setClass(ShouHou_SC_Tu_WX.this, FuJianTu_XianShi.class);
                    startActivity(intent);
                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUESTCODE:
                if (resultCode == 2) {
                    chooseUserName = "";
                    chooseUserId = "";
                }
                break;
            case REQUESTCODEONEONE:
                if (resultCode == Activity.RESULT_OK) {

                    try {
                        // The camera app wrote to the file passed as EXTRA_OUTPUT in doSomething,
                        // so its path is rebuilt from saveDir and imgName.
                        picPath = saveDir + "/" + imgName;

                        FileInputStream  fileInputStream = new FileInputStream(picPath);
                        picSize = fileInputStream.available();
                        Log.e("图片大小", picSize + "");

                        LianLuoDanImageEntity lianLuoDanImage = new LianLuoDanImageEntity();
                        lianLuoDanImage.setImgName(imgName);
                        lianLuoDanImage.setImgPath(picPath);
                        lianLuoDanImage.setImgSize(picSize + "");

                        // Copies the shot into the MediaStore, and the broadcast below asks the
                        // media scanner to index the file.
                        MediaStore.Images.Media.insertImage(getContentResolver(), picPath, imgName, "");

                        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                        File f = new File(picPath);
                        Uri uri = Uri.fromFile(f);
                        intent.setData(uri);

                        // If encoding returns null, xzt is blanked so SET_Tu will refuse to
                        // upload; otherwise xzt shows imgName.
                        tuD = bitmapToString(picPath);
                        xzt.setText(tuD == null ? "" : imgName);

                        sendBroadcast(intent);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    // On cancel, removes the empty file created before launching the camera.
                    if (file != null) {
                        file.delete();
                    }
                }
                break;
            ///////////////////////////////////////////////////////////////////////
            case REQUESTCODEONETWO:
                if (resultCode == Activity.RESULT_OK) {
                    // Reads the file path (DATA) and display name of the picked item; with no
                    // cursor, nothing is selected.
                    Uri uri = data.getData();
                    String[] proj = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.DISPLAY_NAME};
                    Cursor actualImageCursor = getContentResolver().query(uri, proj, null, null, null);
                    if (null == actualImageCursor) {
                        return;
                    }
                    int actual_image_column_index = actualImageCursor
                            .getColumnIndexOrThrow(proj[0]);
                    // Only the first row of the cursor is used.
                    actualImageCursor.moveToFirst();

                    String photoPath = actualImageCursor
                            .getString(actual_image_column_index);

                    String picturePath = actualImageCursor
                            .getString(actualImageCursor.
                                    getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME));

                    // Without a file path there is nothing to open, so the pick is dropped.
                    if (photoPath == null) {
                        return;
                    }
                    Log.e("图片路径", photoPath);
                    Log.e("图片名", picturePath);

                    FileInputStream fileInputStream = null;
                    try {
                        fileInputStream = new FileInputStream(photoPath);
                        picSize = fileInputStream.available();

                        Log.e("图片大小", picSize + "");

                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                        return;
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    LianLuoDanImageEntity lianLuoDanImage = new LianLuoDanImageEntity();
                    lianLuoDanImage.setImgName
                            (actualImageCursor.getString(actualImageCursor.
                                    getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME)));
                    lianLuoDanImage.setImgPath(photoPath);
                    // Same rule as for the camera: the display name appears in xzt only when
                    // encoding succeeded.
                    tuD = bitmapToString(photoPath);
                    xzt.setText(tuD == null ? "" : actualImageCursor.getString(actualImageCursor.
                            getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME)));

                    try {
                        // Reads available again from the same stream for the entity's size.
                        lianLuoDanImage.setImgSize(fileInputStream.available() + "");
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                break;
        }

    }

    /*
     * 图片转成string
     *
     * @param filePath
     *
     * @return
     */
    private String bitmapToString(String filePath) {
        // Downsamples the file through decodeBitmap, compresses it to JPEG at quality 40, records
        // the byte count in tuSize and returns Android Base64 text with default flags, which wraps
        // lines. Returns null when the file cannot be decoded.
        Bitmap bm = decodeBitmap(filePath);
        if (bm == null) {
            return null;
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bm.compress(Bitmap.CompressFormat.JPEG, 40, baos);
        byte[] b = baos.toByteArray();
        tuSize = b.length + "";
        String imageBufferStr = Base64.encodeToString(b,
                Base64.DEFAULT);

        return imageBufferStr;
    }

    //按比例压缩图片
    public Bitmap decodeBitmap(String path) {
        // The first pass sets inJustDecodeBounds, so only the size is read into outWidth and
        // outHeight and no pixels are allocated.
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, opts);

        float realWidth = opts.outWidth;
        float realHeight = opts.outHeight;
        System.out.println("真实图片高度："
                + realHeight + "" + "宽度:" + realWidth);
        // 计算缩放比 将分辨率压缩到650*650
        int scale = (int) ((realHeight > realWidth ? realHeight
                : realWidth) / (float) 650);
        // The scale is the longer side divided by 650, truncated. For a 4000×3000 photo that is 6,
        // and the decoder may round the sample size down to a power of two (4), giving about
        // 1000×750. Sides under 650 yield 0, which is clamped to 1 so the image is not reduced.
        if (scale <= 0) {
            scale = 1;
        }
        opts.inSampleSize = scale;
        // This must be reset, or the second decodeFile would again return null.
        opts.inJustDecodeBounds = false;

        // Returns null for files BitmapFactory cannot decode; the callers then leave xzt blank.
        Bitmap bm = BitmapFactory.decodeFile(path, opts);
        if (bm == null) {
            return null;
        }
        int outWidth = bm.getWidth();
        int outHeight = bm.getHeight();
        System.out.println("缩略图高度："
                + outHeight + "" + "宽度:" + outWidth);

        return bm;
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
        // Forwards the result so PermissionGen can call the annotated success or failure method
        // for request code 105.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @PermissionSuccess(requestCode = 105)
    public void doSomething() {
        // Runs once both permissions are granted and offers three choices: camera, gallery or
        // cancel.
        AlertDialog.Builder builder = new AlertDialog.Builder(ShouHou_SC_Tu_WX.this);
        builder.setPositiveButton("拍照", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                Date date = new Date();
                // Names are timestamped to the second, so two shots within the same second get the
                // same name.
                imgName = "IMG_" + format.format(date) + ".jpg";
                file = new File(saveDir, imgName);
                try {
                    // An empty file is created up front so a cancelled capture has something to
                    // delete; a failure here is only logged.
                    file.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                Uri uri;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    ContentValues contentValues = new ContentValues(1);
                    contentValues.put(MediaStore.Images.Media.DATA, new File(saveDir, imgName).getAbsolutePath());
                    uri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);

                } else {
                    uri = Uri.fromFile(new File(saveDir, imgName));
                }

                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                // The result returns to onActivityResult as REQUESTCODEONEONE.
                startActivityForResult(intent, REQUESTCODEONEONE);
            }
        });

        builder.setNeutralButton("手机照片", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Opens the gallery picker; the chosen item comes back as the data URI under
                // REQUESTCODEONETWO.
                Intent intent = new Intent(
                        Intent.ACTION_PICK,
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                intent.setType("image/*");
                intent.putExtra("crop", true);// 才能出现可裁剪的虚线框
                intent.putExtra("return-data", true);
                startActivityForResult(intent, REQUESTCODEONETWO);
            }
        });

        builder.setNegativeButton("取消", null);
        builder.create().show();
    }

    @PermissionFail(requestCode = 105)
    public void doFailSomething() {
        // Shown when either permission is denied; no picker opens.
        Toast.makeText(this, "相机权限打开失败！", Toast.LENGTH_SHORT).show();
    }
}
