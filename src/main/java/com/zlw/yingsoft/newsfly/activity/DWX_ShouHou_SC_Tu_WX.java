/*
 * Lets a user attach photos to the record named by the CD1 intent extra, and view or delete the
 * photos already stored for it. Each time the screen starts, it fetches the photo categories and
 * the existing photos from the server and rebuilds both lists. Tapping the picker asks for camera
 * and storage permission. It then opens the camera or the gallery. onActivityResult downsamples
 * the chosen image, re-encodes it as Base64 JPEG into tuD and shows its file name in xzt. SET_Tu
 * uploads that with the memo and the chosen category, then reloads both lists. Upload and delete
 * controls appear only when the CD14 extra equals "1".
 */
package com.zlw.yingsoft.newsfly.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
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
import com.zlw.yingsoft.newsfly.network.ShanChuTu1;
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

public class DWX_ShouHou_SC_Tu_WX extends BaseActivity implements OnClickListener {
    /**
     * Request code whose result clears chooseUserName and chooseUserId when resultCode is 2.
     */
    private static final int REQUESTCODE = 1;
    private ImageView fanhui_;
    private TextView xzt;
    private LinearLayout zhaopiaoleixiang_k, tp_xs_kuang, tufenlai_kuang;
    private Button shangchuan_anniu;
    private TextView beizhu;
    private TextView t_lx1, t_lx2, t_lx3, t_lx4, shangchuanshijian, zpfl_zixianshi;
    /**
     * CD1 names the record used to fetch, upload and delete photos. CD14 decides whether editing
     * controls are shown, and must be present in the intent because its equals call would throw on
     * null.
     */
    private String CD1 = "";
    private String CD14 = "";
    /**
     * Set only by onActivityResult through bitmapToString, and null when the image could not be
     * decoded. SET_Tu sends whatever value it holds.
     */
    private String tuD;//图片的Base64数据
    /**
     * Written by bitmapToString as the decimal byte count of the re-encoded JPEG, before Base64
     * encoding.
     */
    private String tuSize = "";//压缩后图片的大小
    private String tuM;
    public static final int NONE = 0;
    /**
     * Empty file created before the camera starts. It is deleted again if the capture is
     * cancelled.
     */
    private File file;//打开摄像头后保存的文件
    /**
     * Built in doSomething and read back in onActivityResult to rebuild the photo path, so it must
     * stay unchanged between launching the camera and getting its result.
     */
    private String imgName;//条用相机后生成的图片名
    /**
     * Filled from FileInputStream.available() on a freshly opened file, which gives the file
     * length in bytes.
     */
    private int picSize;//图片的大小
    private String picPath;//自定以后的相机保存图片地址

    private String chooseUserId;
    private String chooseUserName;
    /**
     * Both lists only hold the last server response for upload and delete, and each new response
     * replaces them.
     */
    private ArrayList<SH_AnZhuang_ShangChuanTu> shangchuantu = new ArrayList<SH_AnZhuang_ShangChuanTu>();
    private ArrayList<ShangChuan_GongZuoRiLi> shanchutu = new ArrayList<ShangChuan_GongZuoRiLi>();
    private String imageBufferStr = "";
    //定义用于装载联络单的照片详细信息集合，包括图片名称、路径等
    private ArrayList<LianLuoDanImageEntity> lianLuoDanImgList = new ArrayList<LianLuoDanImageEntity>();

    //使用SimpleDateFormat的format方法来格式化时间
    private SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd_HHmmss");

    //自定以相机照片的保存地址，在外部存储的DCIM/Camera目录
    private String saveDir = Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera";
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * Formats the time shown in shangchuanshijian once, when the view is built.
     */
    SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
    private SimpleDateFormat sdf_t1 = new SimpleDateFormat("yyyyMMHHmmss");
    private static final int REQUESTCODEONEONE = 11;//自定以相机请求码
    private static final int REQUESTCODEONETWO = 12;//系统相册请求码

    //照片分类的集合
    private ArrayList<ZhaoPanFenLei> zhaopianfenlei = new ArrayList<ZhaoPanFenLei>();
    /**
     * SID1 of the category the user tapped. It stays empty until one is chosen and is cleared
     * after a successful upload, so an upload without a choice sends an empty id.
     */
    private String FL_Zi_ID = "";
    /**
     * Photo list from the last Get_Tu response, rendered by TU_XianShi.
     */
    private ArrayList<ShouHou_Tu_HuoQu> tuhuoqu = new ArrayList<ShouHou_Tu_HuoQu>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shouhou_shanchuantu_wx);
        // Both extras are read before initview because initview already tests CD14.
        CD1 = getIntent().getStringExtra("CD1");
        CD14 = getIntent().getStringExtra("CD14");
        initview();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Loading here rather than in onCreate refreshes categories and photos whenever the screen
        // becomes visible again, for example after the viewer or camera returns.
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
        // Set once at creation. After an upload the label is cleared, not reset.
        shangchuanshijian.setText(sDateFormat.format(new Date()));
        zpfl_zixianshi = (TextView) findViewById(R.id.zpfl_zixianshi);
        zpfl_zixianshi.setOnClickListener(this);
        // Without CD14 "1" the screen is view-only: picker, upload button, memo and time are
        // hidden, and TU_XianShi also hides each delete control.
        if (!CD14.equals("1")) {
            shangchuan_anniu.setVisibility(View.GONE);
            xzt.setVisibility(View.GONE);
            beizhu.setVisibility(View.GONE);
            shangchuanshijian.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fanhui_:
                finish();
                break;
            case R.id.xzt:
                // Code 105 ties this request to doSomething and doFailSomething, which carry the
                // same code in their annotations.
                PermissionGen.with(DWX_ShouHou_SC_Tu_WX.this).addRequestCode(105).permissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE).request();
                break;
            case R.id.shangchuan_anniu:
                SET_Tu();
                break;
            case R.id.beizhu:
                if (zhaopiaoleixiang_k.getVisibility() == View.GONE) {
                    zhaopiaoleixiang_k.setVisibility(View.VISIBLE);
                } else {
                    zhaopiaoleixiang_k.setVisibility(View.GONE);
                }
                break;
            // Each type option writes a fixed label into beizhu, which becomes the memo sent by
            // SET_Tu, then closes the option panel.
            case R.id.t_lx1:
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

    /**
     * 获取照片分类
     */
    private void GetZPFenLei() {
        // Sends ZhaoPanFenLei1 and rebuilds one tappable row per returned category. Tapping a row
        // stores its SID1 as the chosen category and shows its name.
        ZhaoPanFenLei1 s = new ZhaoPanFenLei1();
        new NewSender_CRM().send(s, new RequestListener<ZhaoPanFenLei>() {
            @Override
            public void onReceived(BaseResultEntity<ZhaoPanFenLei> buResultEntity, IRequest<?> iRequest) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        // The cast expects an ArrayList; if the result were null, size() below
                        // would throw inside the posted Runnable.
                        zhaopianfenlei = (ArrayList<ZhaoPanFenLei>) buResultEntity.getRespResult();
                        // Clearing first keeps repeated calls, from onStart and after each upload,
                        // from stacking duplicate rows.
                        tufenlai_kuang.removeAllViews();
                        for (int i = 0; i < zhaopianfenlei.size(); i++) {
                            // Declared final so each row's listener keeps its own category, not
                            // the loop's last one.
                            final ZhaoPanFenLei entity = zhaopianfenlei.get(i);
                            View v = LayoutInflater.from(DWX_ShouHou_SC_Tu_WX.this).inflate(R.layout.tufenlei_suipian, null);
                            TextView mc = (TextView) v.findViewById(R.id.tufenlei_zi);
                            mc.setText(entity.getSName());
                            tufenlai_kuang.addView(v);
                            v.setOnClickListener(new OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    FL_Zi_ID = entity.getSID1();
                                    zpfl_zixianshi.setText(entity.getSName());
                                    tufenlai_kuang.setVisibility(View.GONE);

                                }
                            });
                        }
                    }
                });
            }

            @Override
            public void onError(Exception e, IRequest<?> iRequest) {
                // A failed category request shows nothing and leaves the previous rows in place.
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                    }
                });

            }
        });
    }

    /**
     * 上传图片
     */
    private void SET_Tu() {
        try {
            // xzt holds a file name only after an image was successfully encoded, so empty text
            // covers both "nothing picked" and "decode failed".
            if (ValidateUtil.isNull(xzt.getText().toString())) {
                showToast("请选择图片");
                return;
            }

            // Arguments are record id, staff number, Base64 image, file name, memo and category
            // id, in that order.
            SH_WeiXiu_ShangChuanTu1 s = new SH_WeiXiu_ShangChuanTu1(CD1, getStaffno(), tuD, xzt.getText().toString(), beizhu.getText().toString(), FL_Zi_ID);
            new NewSender_CRM().send(s, new RequestListener<SH_AnZhuang_ShangChuanTu>() {
                @Override
                public void onReceived(BaseResultEntity<SH_AnZhuang_ShangChuanTu> buResultEntity, IRequest<?> iRequest) {
                    MyPost.post(new Runnable() {
                        @Override
                        public void run() {
                            // Clearing xzt after success makes the check above refuse a resend,
                            // even though tuD still holds the old image data.
                            shangchuantu = (ArrayList<SH_AnZhuang_ShangChuanTu>) buResultEntity.getRespResult();
                            showToast("上传成功");
                            xzt.setText("");
                            beizhu.setText("");
                            FL_Zi_ID = "";
                            shangchuanshijian.setText("");
                            zpfl_zixianshi.setText("");
                            // Both lists are reloaded so the new photo appears at once.
                            GetZPFenLei();
                            Get_Tu();
                        }
                    });
                }

                @Override
                public void onError(Exception e, IRequest<?> iRequest) {
                    MyPost.post(new Runnable() {
                        @Override
                        public void run() {
                            showToast(e.getMessage());
                        }
                    });

                }
            });
        } catch (Exception e) {
            // Catches only errors raised while building or sending the request. Callback errors
            // arrive later through onError.
            showDialog("错误提示：", e.getMessage(), null);
        }
    }

    /**
     * 获取图
     */
    private void Get_Tu() {
        // Lists the photos stored for CD1. The same "2" is also passed when deleting.
        ShouHou_Tu_HuoQu1 s = new ShouHou_Tu_HuoQu1("2", CD1);
        new NewSender_CRM().send(s, new RequestListener<ShouHou_Tu_HuoQu>() {
            @Override
            public void onReceived(BaseResultEntity<ShouHou_Tu_HuoQu> buResultEntity, IRequest<?> iRequest) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        // Each success replaces tuhuoqu wholesale before re-rendering, and a
                        // failure only shows the exception message.
                        tuhuoqu = (ArrayList<ShouHou_Tu_HuoQu>) buResultEntity.getRespResult();
                        TU_XianShi();
                    }
                });
            }

            @Override
            public void onError(Exception e, IRequest<?> iRequest) {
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
     * Rebuilds the photo panel from tuhuoqu, one row per photo showing name, memo, category and
     * upload date. Tapping a row opens the full image. The delete control asks for confirmation
     * before sending the delete request.
     */
    private void TU_XianShi() {
        // Clearing first keeps each refresh after upload or delete from adding duplicate rows.
        tp_xs_kuang.removeAllViews();
        for (int i = 0; i < tuhuoqu.size(); i++) {
            final ShouHou_Tu_HuoQu entity = tuhuoqu.get(i);
            View v = LayoutInflater.from(DWX_ShouHou_SC_Tu_WX.this).inflate(R.layout.shouhou_tu_xianshi_suipian, null);
            TextView mc = (TextView) v.findViewById(R.id.mc);
            TextView sm = (TextView) v.findViewById(R.id.sm);
            TextView wjlb = (TextView) v.findViewById(R.id.wjlb);
            TextView scsj = (TextView) v.findViewById(R.id.scsj);
            TextView shanchu_tu = (TextView) v.findViewById(R.id.shanchu_tu);
            if (!CD14.equals("1")) {
                shanchu_tu.setVisibility(View.GONE);
            }
            mc.setText(entity.getFName());
            sm.setText(entity.getMemo());
            wjlb.setText(entity.getCataName());
            scsj.setText(entity.getUpDate());
            tp_xs_kuang.addView(v);
            v.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    String path = entity.getFPath();
                    Intent intent = new Intent();
                    // The viewer receives the stored path under the key "TU_9_1", so both sides
                    // must use that key.
                    intent.putExtra("TU_9_1", path);
                    intent.setClass(DWX_ShouHou_SC_Tu_WX.this, FuJianTu_XianShi.class);
                    startActivity(intent);
                }
            });
            shanchu_tu.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    Dialog dialog = new AlertDialog.Builder(DWX_ShouHou_SC_Tu_WX.this)
                            .setMessage("是否删除图片：")
                            .setPositiveButton("是", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    // The delete request identifies the photo by its stored path
                                    // and sequence number within record CD1.
                                    ShanChuTu1 s = new ShanChuTu1(CD1, entity.getFPath(), entity.getSeqno(), "2");

                                    new NewSender_CRM().send(s, new RequestListener<ShangChuan_GongZuoRiLi>() {
                                        @Override
                                        public void onReceived(BaseResultEntity<ShangChuan_GongZuoRiLi> buResultEntity, IRequest<?> iRequest) {
                                            MyPost.post(new Runnable() {
                                                @Override
                                                public void run() {
                                                    shanchutu = (ArrayList<ShangChuan_GongZuoRiLi>) buResultEntity.getRespResult();
                                                    showToast("删除成功");
                                                    // Only the photo list is reloaded, since categories
                                                    // are unaffected by a deletion.
                                                    Get_Tu();
                                                }
                                            });
                                        }

                                        @Override
                                        public void onError(Exception e, IRequest<?> iRequest) {
                                            MyPost.post(new Runnable() {
                                                @Override
                                                public void run() {
                                                    showToast(e.getMessage());
                                                }
                                            });

                                        }
                                    });


                                }
                            })
                            .setNegativeButton("否", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {

                                }
                            }).show();
                }
            });

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUESTCODE:
                if (resultCode == 2) {
                    chooseUserName = "";
                    chooseUserId = "";
                }
                break;
            //自定以相机拍照后，返回照片的数据
            case REQUESTCODEONEONE:
                if (resultCode == RESULT_OK) {
                    try {
                        //图片路径+名称
                        picPath = saveDir + "/" + imgName;
                        //图片的大小
                        FileInputStream fis = new FileInputStream(picPath);
                        picSize = fis.available();
                        Log.e("图片大小", picSize + "");
                        //联络单图片集合实体类对象的初始化
                        LianLuoDanImageEntity lianDan = new LianLuoDanImageEntity();
                        lianDan.setImgName(imgName);
                        lianDan.setImgPath(picPath);
                        lianDan.setImgSize(picSize + "");
                        //把图片插入到系统图库
                        MediaStore.Images.Media.insertImage(getContentResolver(), picPath, imgName, "");
                        //通知图库更新
                        Intent scannerIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                        scannerIntent.setData(Uri.fromFile(new File(picPath)));
                        // If decoding fails, tuD becomes null and xzt is emptied, so SET_Tu will
                        // refuse to upload.
                        tuD = bitmapToString(picPath);
                        xzt.setText(tuD == null ? "" : imgName);
                        sendBroadcast(scannerIntent);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    //删除存储的空图片文件
                    if (file != null) file.delete();
                }
                break;
            //通过相册选择的时候，返回图片的数据
            case REQUESTCODEONETWO:
                if (resultCode == RESULT_OK) {
                    //获取图片的Uri
                    Uri imgSrc = data.getData();
                    String[] proj = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.DISPLAY_NAME};
                    //通过多媒体提供的接口，获取图片的路径
                    Cursor cursor = getContentResolver().query(imgSrc, proj, null, null, null);
                    // A null cursor, or a null DATA path, leaves the previous image and tuD
                    // untouched.
                    if (cursor != null) {
                        //图片的路径
                        int photo_path = cursor.getColumnIndexOrThrow(proj[0]);
                        cursor.moveToFirst();
                        //图片地址
                        String path = cursor.getString(photo_path);
                        String name = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME));
                        if (path == null) {
                            return;
                        }
                        Log.e("图片路径", path);
                        Log.e("图片名", name);

                        //定义一个读取文件的IO流
                        FileInputStream fis = null;
                        try {
                            fis = new FileInputStream(path);
                            // Reads the picked file's length in bytes. On failure picSize keeps
                            // its old value and fis stays null.
                            picSize = fis.available();
                            Log.e("图片大小", picSize + "");
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                        //把图片的名称和路径，放到联络单图片的数据模型类中
                        LianLuoDanImageEntity lianDan = new LianLuoDanImageEntity();
                        //cursor.getColumnIndexOrThrow(Media.DISPLAY_NAME)获取图片的名称
                        String name1 = cursor.getString(cursor.getColumnIndexOrThrow(android.provider.MediaStore.Images.Media.DISPLAY_NAME));
                        lianDan.setImgName(name1);
                        lianDan.setImgPath(path);
                        // Reads the file again by path through decodeBitmap, independently of the
                        // stream opened above.
                        tuD = bitmapToString(path);
                        xzt.setText(tuD == null ? "" : cursor.getString(cursor.getColumnIndexOrThrow(android.provider.MediaStore.Images.Media.DISPLAY_NAME)));
                        try {
                            // The stream has not been read, so available() still gives the full
                            // file length.
                            if (fis != null) { lianDan.setImgSize(Integer.toString(fis.available())); }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                    }
                }

                break;
        }
    }

    /**
     * Decodes a downsampled bitmap, recompresses it as JPEG at quality 100, and records the byte
     * count in tuSize. It returns the Base64 text, or null when decoding fails. Base64.DEFAULT
     * inserts line breaks into the output.
     */
    private String bitmapToString(String path) {
        Bitmap bm = decodeBitmap(path);
        if (bm == null) {
            return null;
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bm.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        byte[] byteArray = baos.toByteArray();
        tuSize = byteArray.length + "";
        return Base64.encodeToString(byteArray, Base64.DEFAULT);
    }

    /**
     * Decodes in two passes. The first reads only the dimensions, and the second decodes pixels
     * with a sample factor of the longer side divided by 650. A 4000x3000 photo gives 6, which
     * BitmapFactory rounds down to the power of two 4, producing 1000x750. Images with a longer
     * side under 650 give 0, which is raised to 1.
     */
    public Bitmap decodeBitmap(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // 获取尺寸信息
        BitmapFactory.decodeFile(path, options);
        // For a file that cannot be decoded these are -1, so the factor truncates to 0 and becomes
        // 1. The second decode then returns null.
        float realWidth = options.outWidth;
        float realHeight = options.outHeight;
        System.out.println("真实图片高度：" + realHeight + "宽度:" + realWidth);
        // 按长边缩放到约650像素
        int be = (int) ((realHeight > realWidth ? realHeight : realWidth) / 650);
        if (be <= 0) {
            be = 1;
        }
        options.inSampleSize = be;
        options.inJustDecodeBounds = false;
        // Returns null for a file that can't be decoded.
        Bitmap bm = BitmapFactory.decodeFile(path, options);
        if (bm == null) {
            return null;
        }
        int w = bm.getWidth();
        int h = bm.getHeight();
        System.out.println("缩略图高度：" + h + "宽度:" + w);
        return bm;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Forwards the result so PermissionGen can call the method annotated for code 105.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @PermissionSuccess(requestCode = 105)
    public void doSomething() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setPositiveButton("拍照", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                //在sd卡中生成一个文件，用于保存拍摄的照片
                Uri uri;
                Date date = new Date();
                //得到图片的名称
                imgName = "IMG_" + format.format(date) + ".jpg";
                file = new File(saveDir, imgName);
                try {
                    // A failure is only logged, and the camera is still launched.
                    file.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // From Android 7.0, passing a file Uri to another app throws
                // FileUriExposedException. A content Uri is therefore obtained by inserting a
                // MediaStore row that points at the target path.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//如果在Android7.0以上,通过MediaStore插入记录获取Uri
                    ContentValues contentValues = new ContentValues(1);
                    contentValues.put(MediaStore.Images.Media.DATA, new File(saveDir, imgName).getAbsolutePath());
                    uri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                } else {//否则使用Uri.fromFile(file)方法获取Uri
                    uri = Uri.fromFile(new File(saveDir, imgName));
                }
                //指定图片的输出路径
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                startActivityForResult(intent, REQUESTCODEONEONE);

            }
        });
        builder.setNeutralButton("手机照片", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                //直接从系统相册中选择图片
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                intent.setType("image/*");
                intent.putExtra("crop", true);
                intent.putExtra("return-data", true);
                // onActivityResult uses only the returned Uri from this pick, not any bitmap
                // extra.
                startActivityForResult(intent, REQUESTCODEONETWO);
            }
        });
        builder.setNegativeButton("取消", null);
        builder.create().show();
    }

    @PermissionFail(requestCode = 105)
    public void doFailSomething() {
        // Shown when either camera or storage permission is refused for code 105. No picker opens
        // in that case.
        Toast.makeText(this, "相机权限打开失败！", Toast.LENGTH_SHORT).show();
    }


}
