/*
 * Shows, uploads and deletes the photos attached to one after-sales record, whose id arrives as
 * the CD1 intent extra. onCreate builds the views and fetches the photo categories, and every
 * onStart refetches the record's photo list and rebuilds its rows. After camera and storage
 * permission is granted, a dialog offers the camera or the gallery. onActivityResult then
 * downsamples the chosen file, keeps it as a Base64 JPEG in tuD and shows its name in xzt. SET_Tu
 * uploads tuD with the remark and category, then clears the form and refetches. Unless CD11 is
 * "1", the picking, upload and delete controls are hidden, and every network callback is wrapped
 * in MyPost.post before it touches views.
 */
package com.zlw.yingsoft.newsfly.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.RequiresApi;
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
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

import org.kobjects.base64.Base64;
import static com.zlw.yingsoft.newsfly.util.GetPathFromUri4kitkat.getPath;

public class DAZ_ShouHou_SC_Tu extends BaseActivity implements View.OnClickListener {

    /**
     * Empty placeholder created just before the camera is launched; if the capture is cancelled it
     * is deleted so no zero-byte file is left in saveDir.
     */
    private File file;
    /**
     * 照片要保存的路径,系统相机默认路径
     */

    private String saveDir = Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera";

    private static final int REQUESTCODE = 1;
    /**
     * Request code for a camera capture; onActivityResult reads the result from saveDir/imgName.
     */
    private static final int REQUESTCODEONEONE = 11;
    /**
     * Request code for a gallery pick; onActivityResult resolves the returned Uri to a file path.
     */
    private static final int REQUESTCODEONETWO = 12;

    /**
     * Set when the camera is launched and read back when its result arrives; gives names such as
     * IMG_<yyyyMMdd_HHmmss>.jpg via format.
     */
    private String imgName;
    private String picPath;
    private int picSize;

    private String chooseUserId;
    private String chooseUserName;

    private SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd_HHmmss");

    private ArrayList<SH_AnZhuang_ShangChuanTu> shangchuantu = new ArrayList<>();
    private Button shangchuan_anniu;
    private ImageView fanhui_;
    private String imageBufferStr = "";
    /**
     * Base64 of the downsampled, recompressed JPEG of the last picked photo, or null when it could
     * not be decoded; SET_Tu sends it as the image payload.
     */
    private String tuD;
    private String tuM;

    private ArrayList<LianLuoDanImageEntity> lianLuoDanImgList = new ArrayList<>();

    /**
     * Record id from the intent, passed to the category-independent photo fetch, to uploads and to
     * deletes; CD11 is compared with "1" to decide whether editing controls are shown.
     */
    private String CD1 = "";
    private String CD11 = "";

    private TextView xzt;
    private TextView beizhu;
    private TextView t_lx1;
    private TextView t_lx2;
    private TextView t_lx3;
    private TextView shangchuanshijian;
    /**
     * Used once, to stamp the current time into shangchuanshijian when the views are built.
     */
    SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    private LinearLayout zhaopiaoleixiang_k;
    private TextView zpfl_zixianshi;
    private SimpleDateFormat sdf_t1 = new SimpleDateFormat("yyyyMMHHmmss");
    private ArrayList<ZhaoPanFenLei> zhaopianfenlei = new ArrayList<>();
    private LinearLayout tufenlai_kuang;
    /**
     * Id of the category picked from tufenlai_kuang; empty until a row is tapped and reset to
     * empty after each successful upload.
     */
    private String FL_Zi_ID = "";
    private ArrayList<ShangChuan_GongZuoRiLi> shanchutu = new ArrayList<>();
    private LinearLayout tp_xs_kuang;
    private ArrayList<ShouHou_Tu_HuoQu> tuhuoqu = new ArrayList<>();
    /**
     * Byte length of the JPEG most recently produced by bitmapToString.
     */
    private String tuSize = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setContentView(R.layout.shouhou_shanchuantu);
        CD1 = getIntent().getStringExtra("CD1");
        CD11 = getIntent().getStringExtra("CD11");

        // initview reads CD11, so the extras above must be read first; the category request only
        // fills tufenlai_kuang, which initview has already looked up.
        initview();
        GetZPFenLei();

    }


    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs on every return to this screen, for example after closing the full-size
        // photo view, so the list is refetched each time; SET_Tu also calls it directly to refresh
        // after an upload.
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

        zhaopiaoleixiang_k = (LinearLayout) findViewById(R.id.zhaopiaoleixiang_k);

        tp_xs_kuang = (LinearLayout) findViewById(R.id.tp_xs_kuang);

        tufenlai_kuang = (LinearLayout) findViewById(R.id.tufenlai_kuang);

        shangchuanshijian = (TextView) findViewById(R.id.shangchuanshijian);
        shangchuanshijian.setText(sDateFormat.format(new java.util.Date()));

        zpfl_zixianshi = (TextView) findViewById(R.id.zpfl_zixianshi);
        zpfl_zixianshi.setOnClickListener(this);

        // Only CD11 equal to "1" keeps the picker, remark, time and upload button; any other value
        // makes the screen read-only.
        if (CD11.equals("1")) {


        } else {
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
                // Request code 105 ties this request to the @PermissionSuccess and @PermissionFail
                // methods below, which open the source dialog or show a failure toast.
                PermissionGen.with(DAZ_ShouHou_SC_Tu.this)
                        .addRequestCode(105)
                        .permissions(
                                Manifest.permission.CAMERA,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE
                        )
                        .request();
                break;
            case R.id.shangchuan_anniu:
                SET_Tu();
                break;
            case R.id.beizhu:
                // Toggles the panel of fixed remark choices; picking one below also closes it.
                if (zhaopiaoleixiang_k.getVisibility() == View.GONE) {
                    zhaopiaoleixiang_k.setVisibility(View.VISIBLE);
                } else {
                    zhaopiaoleixiang_k.setVisibility(View.GONE);
                }

                break;
            case R.id.t_lx1:
                // Each fixed choice becomes the beizhu text, which SET_Tu sends as the photo's
                // remark.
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
                // Toggles the category list that GetZPFenLei fills.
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

    private void GetZPFenLei() {

        ZhaoPanFenLei1 zhaopianfenleiRequest = new ZhaoPanFenLei1();

        // Fetches the photo categories and builds one tappable row per category in tufenlai_kuang;
        // tapping a row stores its id in FL_Zi_ID and shows its name in zpfl_zixianshi.
        new NewSender_CRM().send(zhaopianfenleiRequest, new RequestListener<ZhaoPanFenLei>() {
            @Override
            public void onReceived(BaseResultEntity<ZhaoPanFenLei> baseResult, IRequest<?> request) {

                MyPost.post(new Runnable() {
                    @Override
                    public void run() {


                        zhaopianfenlei = (ArrayList<ZhaoPanFenLei>) baseResult.getRespResult();


                        // Clearing first keeps a repeated response from adding a second copy of
                        // every row.
                        tufenlai_kuang.removeAllViews();
                        for (int i = 0; i < zhaopianfenlei.size(); i++) {
                            // The final copy is captured by the row's click listener, so each row
                            // sets its own category rather than the last one in the loop.
                            final ZhaoPanFenLei zhaopianfenlei2 = zhaopianfenlei.get(i);

                            View view = LayoutInflater.from(DAZ_ShouHou_SC_Tu.this).inflate(R.layout.tufenlei_suipian, null);
                            TextView tufenlei_zi = (TextView) view.findViewById(R.id.tufenlei_zi);

                            tufenlei_zi.setText(zhaopianfenlei2.getSName());
                            tufenlai_kuang.addView(view);

                            view.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {

                                    FL_Zi_ID = zhaopianfenlei2.getSID1();
                                    zpfl_zixianshi.setText(zhaopianfenlei2.getSName());
                                    tufenlai_kuang.setVisibility(View.GONE);

                                }

                            });


                        }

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

    /**
     * Upload is allowed only when xzt holds a name, which onActivityResult sets only after
     * bitmapToString succeeded, so an empty label means no usable picture.
     */
    private void SET_Tu() {
        try {

            if (ValidateUtil.isNull(xzt.getText().toString())) {


                showToast("请选择图片");
            } else {
                // Sends the record id, the current staff number, the Base64 image, the shown file
                // name, the remark text and the category id.
                SH_AnZhuang_ShangChuanTu1 shangchuantu3 = new SH_AnZhuang_ShangChuanTu1(CD1, getStaffno(), tuD, xzt.getText().toString(), beizhu.getText().toString(), FL_Zi_ID);

                new NewSender_CRM().send(shangchuantu3, new RequestListener<SH_AnZhuang_ShangChuanTu>() {
                    @Override
                    public void onReceived(BaseResultEntity<SH_AnZhuang_ShangChuanTu> baseResult, IRequest<?> request) {
                        MyPost.post(new Runnable() {
                            @Override
                            public void run() {
                                // The response list is stored but not read; only reaching
                                // onReceived matters here.
                                shangchuantu = (ArrayList<SH_AnZhuang_ShangChuanTu>) baseResult.getRespResult();

                                showToast("上传成功");
                                // Clears the form; tuD keeps the old image, but the empty label
                                // blocks another upload until a new picture is chosen.
                                xzt.setText("");
                                beizhu.setText("");
                                FL_Zi_ID = "";
                                shangchuanshijian.setText("");
                                zpfl_zixianshi.setText("");
                                // Calling onStart reruns Get_Tu, so the new photo appears in the
                                // list.
                                onStart();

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
        } catch (Exception e) {
            // Catches only exceptions thrown while building or sending the request; failures
            // reported later arrive in onError and are shown as toasts.
            showDialog("错误提示：", e.getMessage(), null);
        }
    }


    /**
     * Fetches the record's uploaded photos and hands them to TU_XianShi once the response arrives.
     */
    private void Get_Tu() {

        ShouHou_Tu_HuoQu1 shouhou_tu_huoqu = new ShouHou_Tu_HuoQu1("1",CD1);

        new NewSender_CRM().send(shouhou_tu_huoqu, new RequestListener<ShouHou_Tu_HuoQu>() {


            @Override
            public void onReceived(BaseResultEntity<ShouHou_Tu_HuoQu> baseResult, IRequest<?> request) {

                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        tuhuoqu = (ArrayList<ShouHou_Tu_HuoQu>) baseResult.getRespResult();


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

    /**
     * Rebuilds tp_xs_kuang from tuhuoqu with one row per photo showing name, remark, category and
     * upload time, each row holding its own open and delete actions.
     */
    private void TU_XianShi() {


        tp_xs_kuang.removeAllViews();
        for (int i = 0; i < tuhuoqu.size(); i++) {
            final ShouHou_Tu_HuoQu entity = tuhuoqu.get(i);
            View view = LayoutInflater.from(DAZ_ShouHou_SC_Tu.this).inflate(R.layout.shouhou_tu_xianshi_suipian, null);
            TextView mc = (TextView) view.findViewById(R.id.mc);
            TextView sm = (TextView) view.findViewById(R.id.sm);
            TextView wjlb = (TextView) view.findViewById(R.id.wjlb);
            TextView scsj = (TextView) view.findViewById(R.id.scsj);
            TextView shanchu_tu = (TextView)view.findViewById(R.id.shanchu_tu);


            // In read-only mode the delete link of every row is hidden, matching the hidden upload
            // controls.
            if (CD11.equals("1")) {


            } else {
                shanchu_tu.setVisibility(View.GONE);


            }

            mc.setText(entity.getFName());
            sm.setText(entity.getMemo());
            wjlb.setText(entity.getCataName());
            scsj.setText(entity.getUpDate());

            tp_xs_kuang.addView(view);

            // Tapping a row opens FuJianTu_XianShi with the photo's file path in the "TU_9_1"
            // extra.
            view.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    String fPath = entity.getFPath();

                    Intent intent = new Intent();
                    intent.putExtra("TU_9_1", fPath);
                    intent.setClass(DAZ_ShouHou_SC_Tu.this, FuJianTu_XianShi.class);
                    startActivity(intent);

                }
            });

            shanchu_tu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Deletion asks for confirmation first; on yes it sends the record id, the
                    // photo's path and sequence number, and on success refetches the list through
                    // Get_Tu.
                    new AlertDialog.Builder(DAZ_ShouHou_SC_Tu.this)
                            .setMessage("是否删除图片：")
                            .setPositiveButton("是", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                    ShanChuTu1 shanchutuRequest = new ShanChuTu1(CD1,entity.getFPath(),entity.getSeqno(),"1");

                                    new NewSender_CRM().send(shanchutuRequest, new RequestListener<ShangChuan_GongZuoRiLi>() {
                                        @Override
                                        public void onReceived(BaseResultEntity<ShangChuan_GongZuoRiLi> baseResult, IRequest<?> request) {

                                            MyPost.post(new Runnable() {
                                                @Override
                                                public void run() {
                                                    shanchutu = (ArrayList<ShangChuan_GongZuoRiLi>)baseResult.getRespResult();
                                                    showToast("删除成功");
                                                    Get_Tu();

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
                            })
                            .setNegativeButton("否", new DialogInterface.OnClickListener() {
                                // Choosing no only dismisses the dialog.
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                }
                            })
                            .show();

                }
            });


        }


    }


    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        switch (requestCode) {


            case REQUESTCODE:
                // For REQUESTCODE a result code of 2 clears the chosen user id and name; other
                // result codes leave them unchanged.
                if (resultCode == 2) {

                    chooseUserId = "";
                    chooseUserName = "";

                }
                break;

            case REQUESTCODEONEONE:
                //拍照
                if (resultCode == RESULT_OK) {
                    try {
                        // imgName was set when the camera was launched; if the activity is
                        // recreated while the camera is open, imgName is lost and this path
                        // fails.
                        picPath = saveDir + "/" + imgName;
                        //照片大小
                        picSize = new FileInputStream(picPath).available();

                        // From here on, path and picPath name the same file in saveDir.
                        String path = picPath;


                        // picSize is the byte count reported by available() on a fresh stream,
                        // logged for reference.
                        Log.e("图片大小", picSize + "");

                        //运单添加图片实体
                        LianLuoDanImageEntity imageEntity = new LianLuoDanImageEntity();
                        imageEntity.setImgName(imgName);
                        imageEntity.setImgPath(picPath);
                        imageEntity.setImgSize(picSize + "");

                        //把照片插入MediaStore
                        MediaStore.Images.Media.insertImage(getContentResolver(), picPath, imgName, "");
                        //表示使用隐式意图对象
                        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                        //intent对象把当前路径下的这张照片携带到相册
                        intent.setData(Uri.fromFile(new File(picPath)));

                        // Decodes the captured file at a reduced size and re-encodes it, so the
                        // upload is smaller than the camera's original.
                        tuD = bitmapToString(path);

                        // The label is filled only when decoding worked; a null tuD leaves it
                        // empty, and SET_Tu then refuses to upload.
                        xzt.setText(tuD == null ? "" : imgName);




                        // Sends the scanner intent built above so the new photo shows up in the
                        // gallery.
                        sendBroadcast(intent);


                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    // Cancelled or failed capture: removes the empty placeholder file created in
                    // doSomething.
                    if (file != null) file.delete();
                }
                break;

            case REQUESTCODEONETWO:
                //选照片
                if (resultCode == RESULT_OK) {
                    // The gallery returns the picked image as a Uri in the result intent.
                    Uri uri = data.getData();

                    LianLuoDanImageEntity imageEntity = new LianLuoDanImageEntity();

                    String path = "";

                    try {
                        // First treats the Uri's path as a file path; when that is not a readable
                        // file, FileInputStream throws and the catch resolves the real path
                        // through getPath(this, uri).
                        FileInputStream inputStream = new FileInputStream(uri.getPath());
                        uri.getLastPathSegment();


                        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                        byte[] buffer = new byte[1024];
                        int length = -1;
                        while ((length = inputStream.read(buffer)) >= 0) {
                            outputStream.write(buffer, 0, length);
                        }

                        path = uri.getPath();
                        imageEntity.setImgSize(inputStream.available() + "");


                        byte[] bytes = outputStream.toByteArray();
                        Base64.encode(bytes);

                    } catch (Exception e) {
                        e.printStackTrace();
                        path = getPath(this, uri);
                    }

                    //运单添加图片实体
                    imageEntity.setImgName(uri.getLastPathSegment());
                    imageEntity.setImgPath(path);
                    // Whichever path was found is decoded the same way as a camera photo; tuD is
                    // null if it cannot be decoded.
                    tuD = bitmapToString(path);

                    // The label shows the last path segment, e.g. "/storage/emulated/0/DCIM/a.jpg"
                    // gives "a.jpg".
                    String str[] = path.split("/");


                    xzt.setText(tuD == null ? "" : str[str.length - 1]);


                }
                break;
            default:
                break;
        }
    }

    /**
     * Returns null when decodeBitmap cannot decode the file, which callers use to leave the label
     * empty; otherwise it records the JPEG size in tuSize.
     */
    private String bitmapToString(String filePath) {
        Bitmap bm = decodeBitmap(filePath);
        if (bm == null) {
            return null;
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Re-encodes at quality 100, so the size reduction comes only from the downsampling in
        // decodeBitmap.
        bm.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        byte[] b = baos.toByteArray();

        tuSize = "" + b.length;
        // android.util.Base64.DEFAULT inserts line breaks into the output, so the uploaded string
        // contains newlines.
        return android.util.Base64.encodeToString(b, android.util.Base64.DEFAULT);
    }

    //压缩图片方法
    public Bitmap decodeBitmap(String path) {
        // Two passes: the first reads only the image bounds, the second decodes at a sample size
        // chosen so the longer side ends near 650 pixels or above.
        BitmapFactory.Options op = new BitmapFactory.Options();
        // inJustDecodeBounds如果设置为true,仅仅返回图片实际的宽和高,宽和高是赋值给opts.outWidth,opts.outHeight;
        op.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, decodeFile returns no bitmap and only fills outWidth and
        // outHeight.
        Bitmap bmp = BitmapFactory.decodeFile(path, op); // 获取尺寸信息
        float nw = op.outWidth;
        float hw = op.outHeight;
        System.out.println("真实图片高度："+hw+"宽度:"+nw);
        //获取比例大小
        float be=0f;
        if (hw>nw){
            be=hw;
        }else{
            be=nw;
        }
        // The sample size is the longer side divided by 650, truncated, with a minimum of 1. For
        // example, 4000x3000 gives 4000/650 = 6, which BitmapFactory rounds down to a power of
        // two, 4, giving 1000x750. A 600x400 image gives 0, so it is decoded at full size.
        int sb1=(int)(be/650);
        int sb2=(sb1>0)?sb1:1;
        op.inSampleSize = sb2;
        // The flag must be cleared, or the second decodeFile would again return only bounds and no
        // bitmap.
        op.inJustDecodeBounds = false;
        //重新读入图片
        bmp = BitmapFactory.decodeFile(path, op);
        // If the file cannot be decoded, decodeFile returns null here.
        if (bmp == null) {
            return null;
        }
        int w = bmp.getWidth();
        int h = bmp.getHeight();
        System.out.println("缩略图高度："+h+"宽度:"+w);

        return bmp;
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Hands the result to PermissionGen, which calls doSomething or doFailSomething according
        // to request code 105.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    /**
     * Runs once camera and storage permission are granted and offers three choices: camera,
     * gallery, or cancel.
     */
    @PermissionSuccess(requestCode = 105)
    public void doSomething() {
        AlertDialog.Builder builer = new AlertDialog.Builder(this);
        builer.setPositiveButton("拍照", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {

                Date date = new Date();
                // A new timestamped name per capture; picking twice within one second gives the
                // same name and reuses the same file.
                imgName = "IMG_" + format.format(date) + ".jpg";

                file = new File(saveDir, imgName);
                try {
                    // Creates the empty target file up front so that onActivityResult can delete
                    // it when the capture is cancelled.
                    file.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }

                Intent intent1 = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                Uri imgUri = null;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    //        创建一个content类型的uri对照片进行封装
                    ContentValues contentValues = new ContentValues(1);
                    //参数(列名, 照片路径)    设置图片的保存路径
                    contentValues.put(MediaStore.Images.Media.DATA, new File(saveDir, imgName).getAbsolutePath());
                    //参数(保存的规则-保存外部, 照片的对象规则)     并插入封装好的保存信息
                    imgUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);

                } else {
                    imgUri = Uri.fromFile(new File(saveDir, imgName));
                }
                //设置图片按键拍摄, 携带通过Uri进行封装信息最后的照片
                intent1.putExtra(MediaStore.EXTRA_OUTPUT, imgUri);

                // The result arrives in onActivityResult under REQUESTCODEONEONE, which reads the
                // photo back from saveDir/imgName.
                startActivityForResult(intent1, REQUESTCODEONEONE);
            }
        });


        builer.setNeutralButton("手机照片", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {

                //打开相册
                Intent getAlbum = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                getAlbum.setType("image/*");

                getAlbum.putExtra("crop", true);
                getAlbum.putExtra("return-data", true);
                // The result arrives in onActivityResult under REQUESTCODEONETWO.
                startActivityForResult(getAlbum, REQUESTCODEONETWO);
            }
        });

        builer.setNegativeButton("取消", null);
        builer.create().show();
    }

    @PermissionFail(requestCode = 105)
    public void doFailSomething() {
        // Shown when either requested permission is denied; the source dialog is not opened.
        Toast.makeText(this, "相机权限打开失败！", Toast.LENGTH_SHORT).show();
    }

    public static final int NONE = 0;
}
