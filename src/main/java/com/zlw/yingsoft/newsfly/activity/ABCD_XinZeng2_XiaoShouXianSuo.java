/*
 * Builds and submits a form that records a new sales lead: a title, a customer picked from a
 * lookup screen, an amount, a description, a star rating, a status, two staff lists and up to
 * three photos. onCreate binds the views and puts the current user into both staff lists, and
 * onStart draws those lists as removable rows. onClick opens the lookup screens, the status
 * picker, or a camera/gallery dialog for each photo slot. onActivityResult routes each reply by
 * request code into the form fields, the staff lists or one of the Base64 image strings tuD, tuD2
 * and tuD3. SetXinZ checks the form, builds an XML record and pipe-joined image strings, and sends
 * them. The shared field FDJ_ID1 decides which staff list a lookup reply replaces and which list a
 * partial redraw rebuilds.
 */
package com.zlw.yingsoft.newsfly.activity;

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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.zlw.yingsoft.newsfly.R;
import com.zlw.yingsoft.newsfly.entity.LianLuoDanImageEntity;
import com.zlw.yingsoft.newsfly.entity.XZRCRW;
import com.zlw.yingsoft.newsfly.gundong.SingleOptionsPicker;
import com.zlw.yingsoft.newsfly.network.CRM_XSXS_XZ1;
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
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * The screen relies on BaseActivity for getStaffno, getStaffname and showToast, and handles every
 * click registered in initview through the single onClick switch.
 */
public class ABCD_XinZeng2_XiaoShouXianSuo extends BaseActivity implements View.OnClickListener {

    /**
     * A result for this request code with result code 2 clears chooseUserName and chooseUserId. No
     * other branch reads this code.
     */
    private static final int REQUESTCODE = 1;        //请求码，给被调用的startActivityForResult 传递一个Request Code


    private TextView text1;
    /**
     * The lead title. SetXinZ refuses to send when it is empty and otherwise writes it, escaped,
     * as the LIDName attribute.
     */
    private EditText text2;
    /**
     * Holds one of the four labels offered by QiYongChuangTai. SetXinZ turns the label back into
     * the numeric QYZT, so the label text must match exactly.
     */
    private TextView text3;                 //启用状态
    /**
     * This is a TextView, so it is filled only from the customer lookup reply (result code 666).
     * It is required before submitting.
     */
    private TextView text4;                 //客户编号
    private EditText text5;                 //客户名称
    private ImageView fangdajing1;          //客户编号右边放大镜
    /**
     * When left empty, SetXinZ writes "0" into it before building the XML, so the amount attribute
     * is never blank.
     */
    private EditText text6;                 //商机金额
    private EditText text7;                 //产品说明
    private TextView fangdajing2;            //关联放大镜1
    private TextView fangdajing3;           //关联放大镜2
    private RatingBar ratingbar;            //星级
    /**
     * Its rows are rebuilt from FANHUI_MZ whenever the lists are redrawn. Each row has a delete
     * control bound to its index.
     */
    private LinearLayout xialakuang1;       //下拉框2(回找人的下拉框)
    /**
     * Same as xialakuang1, but its rows come from FANHUI_MZ2.
     */
    private LinearLayout xialakuang2;       //下拉框3(跟进人的下拉框)
    private LinearLayout quren_anniu;       //确认按钮
    /**
     * After a photo is chosen, the button text is replaced by the image file name. SetXinZ reads
     * the text back as that image's name, so the names line up with tuD, tuD2 and tuD3.
     */
    private TextView zhaopian_anniu1;       //拍照按钮1
    private TextView zhaopian_anniu2;       //拍照按钮2
    private TextView zhaopian_anniu3;       //拍照按钮3
    /**
     * The three note fields are always joined with "|" into three positions, even when some are
     * empty or have no photo.
     */
    private EditText zhaopian_bz1;          //拍照备注1
    private EditText zhaopian_bz2;          //拍照备注2
    private EditText zhaopian_bz3;          //拍照备注3
    private ImageView xzxiaoshoujihui_fh;   //小销售机会新增返回按钮



    /**
     * Only ever reset to "" by the REQUESTCODE result. Nothing in this class reads it.
     */
    private String chooseUserName;
    private String chooseUserId;

    /**
     * Written from the background thread started by returnBitMap, so its value depends on whether
     * that download has finished.
     */
    Bitmap bitmap;

    /**
     * The string form of the last rating, for example 3.5 becomes "3.5". It stays "" if the user
     * never touches the bar, which sends LIDGrade=''.
     */
    private String XX_DengJi = "";          //星级等级
    /**
     * "1" and "2" select the first and second staff-list pair. "386" is set when the customer
     * lookup opens, and "3" to "6" come from the other lookup cases. The value is passed to the
     * lookup screen and read back from its reply.
     */
    private String FDJ_ID1 = "";            //放大镜的ID识别
    /**
     * Set from the YG_ID extra of the customer lookup reply and shown in text4.
     */
    private String KH_ID = "";              //放大镜返回客户编号
    private String FangDaJing1_Ming = "";   //放大镜返回客户名称
    /**
     * Scratch values: the id and name about to be removed from the first staff-list pair.
     */
    private String LIE_ID_M = "";           //列表删除用的名称
    private String LIE_ID_ID = "";          //列表删除用的OST号码
    /**
     * FANHUI_ID and FANHUI_MZ are parallel: the id and display name at the same index describe one
     * person. Both start with the current user and are replaced as a whole by a lookup reply.
     */
    private ArrayList<String> FANHUI_ID = new ArrayList<String>();
    private ArrayList<String> FANHUI_MZ = new ArrayList<String>();

    private String LIE_ID_M2 = "";           //列表删除用的名称
    private String LIE_ID_ID2 = "";          //列表删除用的OST号码
    /**
     * The second parallel pair, handled exactly like FANHUI_ID and FANHUI_MZ but drawn in
     * xialakuang2 and sent as ChargeStaff.
     */
    private ArrayList<String> FANHUI_ID2 = new ArrayList<String>();
    private ArrayList<String> FANHUI_MZ2 = new ArrayList<String>();

    /**
     * Starts as "0" and is recomputed from text3 on each submit.
     */
    private String QYZT = "0";                     //启用状态

    /*------选择照片------*/
    private File file;  //声明一个文件
    /**
     * Both the camera launch and the camera result build the photo path from this directory plus
     * imgName. Those two values must stay the same between the launch and the reply.
     */
    private String saveDir = Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera";
    //图片存放地址
    private SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd_HHmmss");
    //时间戳，给拍摄的照片编号用
    private String imgName;     //图片名
    /**
     * The full path of the last camera photo, saveDir + "/" + imgName.
     */
    private String picPath;     //图片路径
    /**
     * The byte count that FileInputStream.available() reported for the most recent photo, logged
     * for diagnostics.
     */
    private int picSize;        //图片大小
    /**
     * Each holds a compressed JPEG encoded as Base64, or null while its slot is empty or its image
     * could not be decoded. SetXinZ joins only the non-empty ones.
     */
    private String tuD, tuD2, tuD3;  //返回接口用第一张图片,第二张图片,第三张图片
    /**
     * Request codes come in pairs for each slot: 11/12 for slot 1, 112/122 for slot 2 and 113/123
     * for slot 3. The first code of each pair is the camera, the second the gallery.
     */
    private static final int REQUESTCODEONEONE = 11;
    private static final int REQUESTCODEONETWO = 12;
    private static final int REQUESTCODEONEONE2 = 112;
    private static final int REQUESTCODEONEONE3 = 113;
    private static final int REQUESTCODEONETWO2 = 122;
    private static final int REQUESTCODEONETWO3 = 123;
    /**
     * Receives the server's result list after a successful save.
     */
    private ArrayList<XZRCRW> xinzeng = new ArrayList<XZRCRW>();
    /*------选择照片结束------*/


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.abcd2_xiaoshouxiansuoxinzeng);
        // Must run before onStart, because the redraw methods use the containers and listeners
        // bound here.
        initview();
        // Seeds both lists with the current user, so a new lead defaults to the user as both staff
        // roles until a lookup reply replaces the lists.
        FANHUI_ID.add(getStaffno());  //默认本人
        FANHUI_MZ.add(getStaffname());

        FANHUI_ID2.add(getStaffno());  //默认本人
        FANHUI_MZ2.add(getStaffname());
    }

    @Override
    protected void onStart() {
        // onStart runs after onCreate, on every return from a lookup, camera or gallery screen,
        // and by direct call after a row is deleted.
        super.onStart();
        // The first call redraws only the list selected by FDJ_ID1 and draws nothing for other
        // values. The second call then rebuilds both lists, so after onStart both containers
        // always match their lists.
        XianShiHuoQuZhaoHuiRen();
        XianShiHuoQuZhaoHuiRen_XD();

    }

    private void initview() {

        xzxiaoshoujihui_fh = (ImageView) findViewById(R.id.xzxiaoshoujihui_fh);
        xzxiaoshoujihui_fh.setOnClickListener(this);


        text1 = (TextView) findViewById(R.id.text1);
        text3 = (TextView) findViewById(R.id.text3);
        // The default label maps to QYZT "0" in SetXinZ.
        text3.setText("未处理");
        text3.setOnClickListener(this);
        text4 = (TextView) findViewById(R.id.text4);

        text2 = (EditText) findViewById(R.id.text2);
        text5 = (EditText) findViewById(R.id.text5);
        text6 = (EditText) findViewById(R.id.text6);
        text7 = (EditText) findViewById(R.id.text7);

        fangdajing1 = (ImageView) findViewById(R.id.fangdajing1);
        fangdajing1.setOnClickListener(this);
        fangdajing2 = (TextView) findViewById(R.id.fangdajing2);
        fangdajing2.setOnClickListener(this);
        fangdajing3 = (TextView) findViewById(R.id.fangdajing3);
        fangdajing3.setOnClickListener(this);

        ratingbar = (RatingBar) findViewById(R.id.ratingbar);
        ratingbar.setOnClickListener(this);
        xialakuang1 = (LinearLayout) findViewById(R.id.xialakuang1);
        xialakuang2 = (LinearLayout) findViewById(R.id.xialakuang2);
        quren_anniu = (LinearLayout) findViewById(R.id.quren_anniu);
        quren_anniu.setOnClickListener(this);
        zhaopian_anniu1 = (TextView) findViewById(R.id.zhaopian_anniu1);
        zhaopian_anniu1.setOnClickListener(this);
        zhaopian_anniu2 = (TextView) findViewById(R.id.zhaopian_anniu2);
        zhaopian_anniu2.setOnClickListener(this);
        zhaopian_anniu3 = (TextView) findViewById(R.id.zhaopian_anniu3);
        zhaopian_anniu3.setOnClickListener(this);

        zhaopian_bz1 = (EditText) findViewById(R.id.zhaopian_bz1);
        zhaopian_bz2 = (EditText) findViewById(R.id.zhaopian_bz2);
        zhaopian_bz3 = (EditText) findViewById(R.id.zhaopian_bz3);

        //星级点击返回值
        ratingbar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                ratingbar.setRating(rating);
                showToast("您选择了" + rating + "个星星");
                // Whole ratings keep their decimal, for example 4.0 becomes "4.0".
                XX_DengJi = Float.toString(rating);
            }
        });
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.xzxiaoshoujihui_fh: //小销售机会新增返回按钮
                finish();
                break;

            // Opens the customer lookup. Its reply arrives under request code 111 and is accepted
            // only with result code 666.
            case R.id.fangdajing1: //放大镜客户
                Intent chooseinten = new Intent();
                FDJ_ID1 = "386";
                chooseinten.putExtra("FDJ_ID1", FDJ_ID1); //初始启动参数
                chooseinten.setClass(this, XSXS_FangDaJing_Activity.class);
                startActivityForResult(chooseinten, 111);
                break;

            // The value "1" travels to the lookup screen and comes back in its reply, which is how
            // onActivityResult knows to replace the first staff-list pair.
            case R.id.fangdajing2: //放大镜回找人
                Intent chooseinten2 = new Intent();
                FDJ_ID1 = "1";
                chooseinten2.putExtra("FDJ_ID1", FDJ_ID1); //初始启动参数
                chooseinten2.setClass(this, XinZengXianSuo_FDJ.class);
                startActivityForResult(chooseinten2, 99);
                break;
            // Same as the case above, but "2" makes the reply replace the second staff-list pair.
            case R.id.fangdajing3: //放大镜跟进人
                Intent chooseinten3 = new Intent();
                FDJ_ID1 = "2";
                chooseinten3.putExtra("FDJ_ID1", FDJ_ID1); //初始启动参数
                chooseinten3.setClass(this, XinZengXianSuo_FDJ.class);
                startActivityForResult(chooseinten3, 99);
                break;
            // These cases send "3" to "6". The reply handler replaces no list for those values,
            // and the partial redraw draws nothing.
            case R.id.fangdajing4:
                Intent chooseinten4 = new Intent();
                FDJ_ID1 = "3";
                chooseinten4.putExtra("FDJ_ID1", FDJ_ID1); //初始启动参数
                chooseinten4.setClass(this, XinZengXianSuo_FDJ.class);
                startActivityForResult(chooseinten4, 99);
                break;
            case R.id.fangdajing5:
                Intent chooseinten5 = new Intent();
                FDJ_ID1 = "4";
                chooseinten5.putExtra("FDJ_ID1", FDJ_ID1); //初始启动参数
                chooseinten5.setClass(this, XinZengXianSuo_FDJ.class);
                startActivityForResult(chooseinten5, 99);
                break;
            case R.id.fangdajing6:
                Intent chooseinten6 = new Intent();
                FDJ_ID1 = "5";
                chooseinten6.putExtra("FDJ_ID1", FDJ_ID1); //初始启动参数
                chooseinten6.setClass(this, XinZengXianSuo_FDJ.class);
                startActivityForResult(chooseinten6, 99);
                break;
            case R.id.fangdajing7:
                Intent chooseinten7 = new Intent();
                FDJ_ID1 = "6";
                chooseinten7.putExtra("FDJ_ID1", FDJ_ID1); //初始启动参数
                chooseinten7.setClass(this, XinZengXianSuo_FDJ.class);
                startActivityForResult(chooseinten7, 99);
                break;

            case R.id.text3: //启用状态
                QiYongChuangTai();
                break;
            // Submission does its own validation and shows a toast, leaving the form unchanged,
            // when a required field is missing.
            case R.id.quren_anniu: //确认按钮
                SetXinZ();

                break;


            // Each photo slot offers camera, gallery or cancel. The slot is identified only by the
            // request code passed to startActivityForResult.
            case R.id.zhaopian_anniu1:
                AlertDialog.Builder dialog1 = new AlertDialog.Builder(ABCD_XinZeng2_XiaoShouXianSuo.this);
                dialog1.setPositiveButton("拍照", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        //定义日期和文件
                        Date date2 = new Date();
                        // The name has one-second resolution, for example "IMG_" plus the
                        // formatted date and time plus ".jpg". Two captures within the same second
                        // get the same name.
                        imgName = "IMG_" + format.format(date2) + ".jpg";
                        // Kept in the shared file field so a cancelled capture can delete this
                        // empty placeholder.
                        file = new File(saveDir, imgName);

                        try {
                            //创建本地文件
                            file.createNewFile();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                        //打开系统相机拍照按钮
                        //MediaStore.EXTRA_OUTPUT:指定存储图片的位置
                        Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        Uri uri;
                        //判断是否是24（7.0版本以上），如果大于7.0的处理
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            ContentValues contentValues = new ContentValues(1);
                            // The DATA column points the new MediaStore row at saveDir/imgName,
                            // which is the same path the result handler opens.
                            contentValues.put(MediaStore.Images.Media.DATA, new File(saveDir, imgName).getAbsolutePath());
                            uri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                        } else {        //7.0以下
                            uri = Uri.fromFile(new File(saveDir, imgName));
                        }
                        captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                        // REQUESTCODEONEONE routes the reply to slot 1 and tuD.
                        startActivityForResult(captureIntent, REQUESTCODEONEONE);

                    }
                });

                dialog1.setNeutralButton("手机照片", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                        //相册打开
                        Intent pickIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        pickIntent.setType("image/*");        //开启Pick画面
                        //开启剪切
                        pickIntent.putExtra("crop", true);
                        pickIntent.putExtra("return-data", true);
                        startActivityForResult(pickIntent, REQUESTCODEONETWO);

                    }
                });

                // A null listener simply dismisses the dialog, leaving the slot unchanged.
                dialog1.setNegativeButton("取消", null);
                dialog1.create().show();
                break;

            // Slot 2 repeats slot 1 with codes 112 and 122, filling tuD2 and zhaopian_anniu2.
            case R.id.zhaopian_anniu2:
                AlertDialog.Builder dialog2 = new AlertDialog.Builder(ABCD_XinZeng2_XiaoShouXianSuo.this);
                dialog2.setPositiveButton("拍照", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        //定义日期和文件
                        Date date2 = new Date();
                        imgName = "IMG_" + format.format(date2) + ".jpg";
                        file = new File(saveDir, imgName);

                        try {
                            //创建本地文件
                            file.createNewFile();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                        //打开系统相机拍照按钮
                        //MediaStore.EXTRA_OUTPUT:指定存储图片的位置
                        Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        Uri uri;
                        //判断是否是24（7.0版本以上），如果大于7.0的处理
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            ContentValues contentValues = new ContentValues(1);
                            contentValues.put(MediaStore.Images.Media.DATA, new File(saveDir, imgName).getAbsolutePath());
                            uri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                        } else {//7.0以下
                            uri = Uri.fromFile(new File(saveDir, imgName));
                        }
                        captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                        // REQUESTCODEONEONE2 routes the reply to slot 2 and tuD2.
                        startActivityForResult(captureIntent, REQUESTCODEONEONE2);
                    }
                });

                dialog2.setNeutralButton("手机照片", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                        //相册打开
                        Intent pickIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        pickIntent.setType("image/*");        //开启Pick画面
                        //开启剪切
                        pickIntent.putExtra("crop", true);
                        pickIntent.putExtra("return-data", true);
                        // REQUESTCODEONETWO2 routes the gallery reply to slot 2.
                        startActivityForResult(pickIntent, REQUESTCODEONETWO2);

                    }
                });

                dialog2.setNegativeButton("取消", null);
                dialog2.create().show();
                break;

            // Slot 3 repeats slot 1 with codes 113 and 123, filling tuD3 and zhaopian_anniu3.
            case R.id.zhaopian_anniu3:
                AlertDialog.Builder dialog3 = new AlertDialog.Builder(ABCD_XinZeng2_XiaoShouXianSuo.this);
                dialog3.setPositiveButton("拍照", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        //定义日期和文件
                        Date date2 = new Date();
                        imgName = "IMG_" + format.format(date2) + ".jpg";
                        file = new File(saveDir, imgName);

                        try {
                            //创建本地文件
                            file.createNewFile();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                        //打开系统相机拍照按钮
                        //MediaStore.EXTRA_OUTPUT:指定存储图片的位置
                        Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        Uri uri;
                        //判断是否是24（7.0版本以上），如果大于7.0的处理
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            ContentValues contentValues = new ContentValues(1);
                            contentValues.put(MediaStore.Images.Media.DATA, new File(saveDir, imgName).getAbsolutePath());
                            uri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                        } else {//7.0以下
                            uri = Uri.fromFile(new File(saveDir, imgName));
                        }
                        captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                        // REQUESTCODEONEONE3 routes the reply to slot 3 and tuD3.
                        startActivityForResult(captureIntent, REQUESTCODEONEONE3);
                    }
                });

                dialog3.setNeutralButton("手机照片", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                        //相册打开
                        Intent pickIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        pickIntent.setType("image/*");        //开启Pick画面
                        //开启剪切
                        pickIntent.putExtra("crop", true);
                        pickIntent.putExtra("return-data", true);
                        // REQUESTCODEONETWO3 routes the gallery reply to slot 3.
                        startActivityForResult(pickIntent, REQUESTCODEONETWO3);

                    }
                });

                dialog3.setNegativeButton("取消", null);
                dialog3.create().show();
                break;
        }
    }

    //-------------------启用状态start-------------------
    private void QiYongChuangTai() {
        // The order and wording must match the four comparisons in SetXinZ, which map these labels
        // to "0" through "3".
        ArrayList<String> dzList = new ArrayList<String>();
        dzList.add("未处理");
        dzList.add("已联系");
        dzList.add("有效关闭");
        dzList.add("无效关闭");
        // text3 is handed to the picker as its target view. SetXinZ later reads the chosen label
        // back from text3.
        SingleOptionsPicker.openOptionsPicker(this, dzList, 1, text3);
    }
    //-------------------启用状态end-------------------


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        /*------弹框返回数据处理start------*/
        switch (requestCode) {
            case 111: //放大镜客户返回数据
                // Any other result code, such as a back press, leaves the customer fields as they
                // were.
                if (resultCode == 666) {
                    KH_ID = data.getStringExtra("YG_ID");
                    FangDaJing1_Ming = data.getStringExtra("YG_MZ");
                    text4.setText(KH_ID);
                    text5.setText(FangDaJing1_Ming);
                }
                break;
            case 99: //放大镜关联人员返回数据
                if (resultCode == 22) {
                    // The lookup echoes the value it was started with, so this decides which pair
                    // below is replaced.
                    FDJ_ID1 = data.getStringExtra("FDJ_ID1");//1回找 2跟进 初始启动参数
                    if (FDJ_ID1.equals("1")) {                   //如果是回找值
                        // The pair is replaced as a whole rather than merged. The default
                        // current-user entry survives only if the lookup returns it.
                        FANHUI_ID = (ArrayList<String>) data.getSerializableExtra("FANHUI_ID");
                        FANHUI_MZ = (ArrayList<String>) data.getSerializableExtra("FANHUI_MZ");
                    } else if (FDJ_ID1.equals("2")) {              //如果是跟进值
                        FANHUI_ID2 = (ArrayList<String>) data.getSerializableExtra("FANHUI_ID");
                        FANHUI_MZ2 = (ArrayList<String>) data.getSerializableExtra("FANHUI_MZ");
                    }
                    // Redraws only the list selected by FDJ_ID1. onStart, which follows when the
                    // activity becomes visible again, rebuilds both lists.
                    XianShiHuoQuZhaoHuiRen();
                }
                break;
            case REQUESTCODE:   //清空已选人员
                if (resultCode == 2) {
                    chooseUserName = "";
                    chooseUserId = "";
                }
                break;

            case REQUESTCODEONEONE:
                // The photo is expected at saveDir/imgName, from the
                // name chosen when the camera was launched.
                if (resultCode == RESULT_OK) {
                    try {
                        // Rebuilt from saveDir and imgName as they were set when the camera was
                        // launched for this slot.
                        picPath = saveDir + "/" + imgName;      //拍照图片路径
                        FileInputStream fileInputStream = new FileInputStream(picPath);
                        // For a local file, available() gives the byte count still readable, which
                        // here is the whole file size.
                        picSize = fileInputStream.available();
                        Log.e("图片大小", picSize + "");

                        //添加
                        LianLuoDanImageEntity viewItem = new LianLuoDanImageEntity();
                        viewItem.setImgName(imgName);
                        viewItem.setImgPath(picPath);
                        viewItem.setImgSize("" + picSize);


                        //保存到本地的Media数据库中
                        MediaStore.Images.Media.insertImage(getContentResolver(), picPath, imgName, "");
                        //发送系统广播让系统去扫描图片文件
                        Intent i = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                        i.setData(Uri.fromFile(new File(picPath)));

                        // Downsampled, recompressed and Base64-encoded. The result is null if the
                        // file cannot be decoded, which keeps slot 1 empty for SetXinZ.
                        tuD = bitmapToString(picPath);
                        // The button now shows the file name, and SetXinZ sends that text as the
                        // image name.
                        zhaopian_anniu1.setText(imgName);
                        sendBroadcast(i);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    //如果没有拍照成功，删除已创建的图片文件
                    if (file != null) file.delete();
                }
                break;
            case REQUESTCODEONETWO:    //选照片
                //若果是直接从相册获取
                if (resultCode == RESULT_OK) {
                    // The picked image's content Uri. It is resolved to a filesystem path through
                    // the DATA column below.
                    Uri uri = data.getData();
                    String[] filePathColumn = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.DISPLAY_NAME};
                    //内容解析器
                    Cursor cursor = getContentResolver().query(uri, filePathColumn, null, null, null);
                    if (cursor != null) {
                        // 获取查询记录中图片对应的列数
                        int columnIndex = cursor.getColumnIndexOrThrow(filePathColumn[0]);
                        // 将游标移至第一条记录
                        cursor.moveToFirst();
                        // 获得该列数据
                        Log.e("图片路径", cursor.getString(columnIndex));
                        Log.e("图片名", cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME)));
                        FileInputStream fileInputStream = null;//获取图片大小
                        try {
                            // If the path cannot be opened, fileInputStream stays null, and the
                            // later available() call is skipped, leaving the size unset.
                            fileInputStream = new FileInputStream(cursor.getString(columnIndex));
                            picSize = fileInputStream.available();
                            Log.e("图片大小", picSize + "");
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                        //添加
                        LianLuoDanImageEntity viewItem = new LianLuoDanImageEntity();
                        viewItem.setImgName(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME)));
                        viewItem.setImgPath(cursor.getString(columnIndex));
                        // tuD is set even if the size lookup above failed, because decoding uses
                        // its own file access.
                        tuD = bitmapToString(cursor.getString(columnIndex));

                        // The display name from the media store becomes the button text and
                        // therefore the uploaded image name.
                        zhaopian_anniu1.setText(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME)));
                        try {
                            if (fileInputStream != null)
                                viewItem.setImgSize("" + fileInputStream.available());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                }
                break;

            case REQUESTCODEONEONE2:
                if (resultCode == RESULT_OK) {
                    try {
                        // Same as slot 1: the path comes from saveDir and the imgName chosen at
                        // launch.
                        picPath = saveDir + "/" + imgName;      //拍照图片路径
                        FileInputStream fileInputStream = new FileInputStream(picPath);
                        picSize = fileInputStream.available();
                        Log.e("图片大小", picSize + "");

                        //添加
                        LianLuoDanImageEntity viewItem = new LianLuoDanImageEntity();
                        viewItem.setImgName(imgName);
                        viewItem.setImgPath(picPath);
                        viewItem.setImgSize("" + picSize);


                        //保存到本地的Media数据库中
                        MediaStore.Images.Media.insertImage(getContentResolver(), picPath, imgName, "");
                        //发送系统广播让系统去扫描图片文件
                        Intent i = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                        i.setData(Uri.fromFile(new File(picPath)));

                        // A decode failure leaves tuD2 null, so slot 2 counts as empty on submit.
                        tuD2 = bitmapToString(picPath);
                        zhaopian_anniu2.setText(imgName);
                        sendBroadcast(i);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    //如果没有拍照成功，删除已创建的图片文件
                    if (file != null) file.delete();
                }
                break;
            case REQUESTCODEONETWO2:    //选照片
                //若果是直接从相册获取
                if (resultCode == RESULT_OK) {
                    Uri uri = data.getData();
                    String[] filePathColumn = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.DISPLAY_NAME};
                    //内容解析器
                    Cursor cursor = getContentResolver().query(uri, filePathColumn, null, null, null);
                    if (cursor != null) {
                        // 获取查询记录中图片对应的列数
                        int columnIndex = cursor.getColumnIndexOrThrow(filePathColumn[0]);
                        // 将游标移至第一条记录
                        cursor.moveToFirst();
                        // 获得该列数据
                        Log.e("图片路径", cursor.getString(columnIndex));
                        Log.e("图片名", cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME)));
                        FileInputStream fileInputStream = null;//获取图片大小
                        try {
                            fileInputStream = new FileInputStream(cursor.getString(columnIndex));
                            picSize = fileInputStream.available();
                            Log.e("图片大小", picSize + "");
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                        //添加
                        LianLuoDanImageEntity viewItem = new LianLuoDanImageEntity();
                        viewItem.setImgName(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME)));
                        viewItem.setImgPath(cursor.getString(columnIndex));
                        // Encodes the gallery image at the DATA path into slot 2.
                        tuD2 = bitmapToString(cursor.getString(columnIndex));

                        zhaopian_anniu2.setText(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME)));
                        try {
                            if (fileInputStream != null)
                                viewItem.setImgSize("" + fileInputStream.available());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                }
                break;

            case REQUESTCODEONEONE3:
                if (resultCode == RESULT_OK) {
                    try {
                        // Same as slot 1: the path comes from saveDir and the imgName chosen at
                        // launch.
                        picPath = saveDir + "/" + imgName;      //拍照图片路径
                        FileInputStream fileInputStream = new FileInputStream(picPath);
                        picSize = fileInputStream.available();
                        Log.e("图片大小", picSize + "");

                        //添加
                        LianLuoDanImageEntity viewItem = new LianLuoDanImageEntity();
                        viewItem.setImgName(imgName);
                        viewItem.setImgPath(picPath);
                        viewItem.setImgSize("" + picSize);


                        //保存到本地的Media数据库中
                        MediaStore.Images.Media.insertImage(getContentResolver(), picPath, imgName, "");
                        //发送系统广播让系统去扫描图片文件
                        Intent i = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                        i.setData(Uri.fromFile(new File(picPath)));

                        // A decode failure leaves tuD3 null, so slot 3 counts as empty on submit.
                        tuD3 = bitmapToString(picPath);
                        zhaopian_anniu3.setText(imgName);
                        sendBroadcast(i);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    //如果没有拍照成功，删除已创建的图片文件
                    if (file != null) file.delete();
                }
                break;
            case REQUESTCODEONETWO3:    //选照片
                //若果是直接从相册获取
                if (resultCode == RESULT_OK) {
                    Uri uri = data.getData();
                    String[] filePathColumn = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.DISPLAY_NAME};
                    //内容解析器
                    Cursor cursor = getContentResolver().query(uri, filePathColumn, null, null, null);
                    if (cursor != null) {
                        // 获取查询记录中图片对应的列数
                        int columnIndex = cursor.getColumnIndexOrThrow(filePathColumn[0]);
                        // 将游标移至第一条记录
                        cursor.moveToFirst();
                        // 获得该列数据
                        Log.e("图片路径", cursor.getString(columnIndex));
                        Log.e("图片名", cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME)));
                        FileInputStream fileInputStream = null;//获取图片大小
                        try {
                            fileInputStream = new FileInputStream(cursor.getString(columnIndex));
                            picSize = fileInputStream.available();
                            Log.e("图片大小", picSize + "");
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                        //添加
                        LianLuoDanImageEntity viewItem = new LianLuoDanImageEntity();
                        viewItem.setImgName(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME)));
                        viewItem.setImgPath(cursor.getString(columnIndex));
                        // Encodes the gallery image at the DATA path into slot 3.
                        tuD3 = bitmapToString(cursor.getString(columnIndex));

                        zhaopian_anniu3.setText(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME)));
                        try {
                            if (fileInputStream != null)
                                viewItem.setImgSize("" + fileInputStream.available());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                }
                break;
            default:
                break;
        }
        /*------弹框返回数据处理end------*/

    }


    //在后台线程下载网络图片，返回的是调用时已有的bitmap
    public Bitmap returnBitMap(final String url) {
            new Thread(new Runnable() {
                public void run() {
                URL myFileURL = null;
                try {
                    myFileURL = new URL(url);
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                }
                try {
                    HttpURLConnection conn = (HttpURLConnection) myFileURL.openConnection();
                    conn.setDoInput(true);
                    conn.connect();
                    InputStream is = conn.getInputStream();
                    // The decoded image lands in the shared bitmap field only when the background
                    // download completes.
                    bitmap = BitmapFactory.decodeStream(is);
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                }
            }).start();          return bitmap;
        }

        //bitmap转换成base64字符串
        public static String bitmapToBase64(Bitmap bitmap) {
        // Returns null for a null bitmap. Otherwise the result is the full-quality JPEG bytes in
        // Base64.
        String result = null;
        ByteArrayOutputStream baos = null;
        try {
            if (bitmap != null) {
                baos = new ByteArrayOutputStream();
                // Quality 100 keeps the most detail, unlike bitmapToString, which uses 40 for
                // uploads.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);

                baos.flush();
                baos.close();

                byte[] bitmapBytes = baos.toByteArray();
                // Base64.DEFAULT inserts line breaks roughly every 76 characters, so the string
                // spans several lines.
                result = Base64.encodeToString(bitmapBytes, Base64.DEFAULT);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Closing a ByteArrayOutputStream has no effect, so this second flush and close do not
            // alter the result.
            try {
                if (baos != null) {
                    baos.flush();
                    baos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return result;
    }


    //只能通过图片路径进行压缩
    private String bitmapToString(String filePath) {

        // Returns null for a missing or undecodable file, and that null propagates to the caller's
        // tuD field.
        Bitmap bm = decodeBitmap(filePath);
        if (bm == null) {
            return null;
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Quality 40 shrinks the already downsampled image further before it is encoded for
        // upload.
        bm.compress(Bitmap.CompressFormat.JPEG, 40, baos);
        byte[] b = baos.toByteArray();

        // Uses the same DEFAULT flag as bitmapToBase64, so the image text also contains line
        // breaks.
        return Base64.encodeToString(b, Base64.DEFAULT);
    }


    //将图片按照某个尺度进行缩放以达到压缩图片大小的目的,按照图片的宽度和高度
    public Bitmap decodeBitmap(String path) {
        // Two passes: the first reads only the dimensions, the second decodes the pixels at the
        // computed sample size.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;//不去解析图片的像素，只是解析图片的边距，获得图片的宽、高
        BitmapFactory.decodeFile(path, options);
        int width = options.outWidth;
        int height = options.outHeight;
        float w = width;
        float h = height;
        System.out.println("真实图片" + "高度：" + h + "宽度:" + w);
        // 想要缩放的目标尺寸
        float hh = 650.0f;
        float scale = h > w ? h : w;
        // The factor is the longer side divided by 650, truncated. A 4000x3000 photo gives
        // 4000/650 = 6.15, so 6. The decoder rounds the sample size down to a power of two, giving
        // 4 and a 1000x750 bitmap. A 1200x900 photo gives 1, so it is decoded at full size.
        int be = (int) (scale / hh);

        // Images under 650 pixels on the longer side give 0, for example 600/650 = 0. So does an
        // unreadable file, whose size comes back as -1. Clamping to 1 decodes at full size.
        if (be <= 0) {
            be = 1;// 防止其值小于或等于0
        }
        options.inSampleSize = be;// 设置采样率
        options.inJustDecodeBounds = false;
        // With inJustDecodeBounds now false, the same options decode the pixels at the chosen
        // sample size. The result is null if the file cannot be decoded.
        Bitmap bm = BitmapFactory.decodeFile(path, options);
        if (bm == null) {
            return null;
        }

        width = bm.getWidth();
        height = bm.getHeight();
        System.out.println("缩略图" + "高度：" + height + "宽度:" + width);

        return bm;

    }

    //XML属性值转义
    private static String escapeXml(String s) {
        // "&" has to be replaced first. Otherwise the ampersands added by the later replacements
        // would be escaped again. For example, "a<b" becomes "a&lt;b"; with "&" done last it would
        // become "a&amp;lt;b". Both quote kinds are escaped, so the result is safe inside either
        // single- or double-quoted attributes.
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
                .replace("'", "&apos;").replace("\"", "&quot;");
    }

    /**
     * 显示主界面回找人或跟进人列表
     */
    private void XianShiHuoQuZhaoHuiRen() {
        //判断是从哪里进入
        if (FDJ_ID1.equals("1")) {
            // Clearing first keeps rows from piling up, since this runs on every start and after
            // every lookup reply.
            xialakuang1.removeAllViews();
            for (int i = 0; i < FANHUI_MZ.size(); i++) {
                View v1 = LayoutInflater.from(this)
                        .inflate(R.layout.huizhaoren_suipian, null);
                TextView text_xiala = (TextView) v1.findViewById(R.id.xiala_text);
                LinearLayout text_annou = (LinearLayout) v1.findViewById(R.id.shanchu_annou);

                // The row shows the name at index i. The id at the same index in FANHUI_ID is what
                // gets removed and sent.
                text_xiala.setText(FANHUI_MZ.get(i).toString());

                xialakuang1.addView(v1);

                // Each delete control captures its row's index. This is correct only while the
                // list matches what was drawn, which the redraw after each deletion maintains.
                final int finalI = i;
                text_annou.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Resetting FDJ_ID1 makes the partial redraw that follows a deletion
                        // target the first list.
                        FDJ_ID1 = "1";
                        AlertDialog.Builder alert = new AlertDialog.Builder(ABCD_XinZeng2_XiaoShouXianSuo.this)
                                .setMessage("删除").setPositiveButton("确认删除",
                                        new DialogInterface.OnClickListener() {

                                            @Override
                                            public void onClick(DialogInterface arg0,
                                                                int arg1) {

                                                // The id and name are read at the captured index
                                                // before anything is removed, so both parallel lists
                                                // lose the same entry.
                                                LIE_ID_ID = FANHUI_ID.get(finalI).toString();
                                                LIE_ID_M = FANHUI_MZ.get(finalI).toString();
                                                // Both branches call remove(Object), which drops the
                                                // first equal element. If an id appears twice, the
                                                // earliest copy goes, not necessarily the one at
                                                // finalI.
                                                if (FANHUI_ID.size() < 1) {
                                                    FANHUI_ID.remove(LIE_ID_ID);
                                                } else {
                                                    FANHUI_ID.remove(LIE_ID_ID);
                                                }
                                                if (FANHUI_MZ.size() < 1) {
                                                    FANHUI_MZ.remove(LIE_ID_M);
                                                } else {
                                                    FANHUI_MZ.remove(LIE_ID_M);

                                                }
                                                // Calling onStart directly rebuilds both lists, so
                                                // every remaining row gets a fresh index that
                                                // matches the shortened list.
                                                onStart();

                                            }
                                        })
                                .setNegativeButton("取消",

                                        new DialogInterface.OnClickListener() {

                                            @Override
                                            public void onClick(DialogInterface arg0,
                                                                int arg1) {

                                            }
                                        });
                        alert.show();
                    }
                });
            }
        } else if (FDJ_ID1.equals("2")) {
            // The second-list branch mirrors the first, using FANHUI_ID2/FANHUI_MZ2 and
            // xialakuang2.
            xialakuang2.removeAllViews();
            for (int i = 0; i < FANHUI_MZ2.size(); i++) {
                View v1 = LayoutInflater.from(this)
                        .inflate(R.layout.huizhaoren_suipian, null);
                TextView text_xiala = (TextView) v1.findViewById(R.id.xiala_text);
                LinearLayout text_annou = (LinearLayout) v1.findViewById(R.id.shanchu_annou);

                text_xiala.setText(FANHUI_MZ2.get(i).toString());

                xialakuang2.addView(v1);

                final int finalI = i;
                text_annou.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Marks the second list as the target for the redraw that follows this
                        // deletion.
                        FDJ_ID1 = "2";
                        AlertDialog.Builder alert = new AlertDialog.Builder(ABCD_XinZeng2_XiaoShouXianSuo.this)
                                .setMessage("删除").setPositiveButton("确认删除",
                                        new DialogInterface.OnClickListener() {

                                            @Override
                                            public void onClick(DialogInterface arg0,
                                                                int arg1) {

                                                // Reads the id and name at the same index so the
                                                // parallel pair shrinks together.
                                                LIE_ID_ID2 = FANHUI_ID2.get(finalI).toString();
                                                LIE_ID_M2 = FANHUI_MZ2.get(finalI).toString();
                                                if (FANHUI_ID2.size() < 1) {
                                                    FANHUI_ID2.remove(LIE_ID_ID2);
                                                } else {
                                                    FANHUI_ID2.remove(LIE_ID_ID2);
                                                }
                                                if (FANHUI_MZ2.size() < 1) {
                                                    FANHUI_MZ2.remove(LIE_ID_M2);
                                                } else {
                                                    FANHUI_MZ2.remove(LIE_ID_M2);

                                                }
                                                // Redraws both lists after the deletion so row
                                                // indices match again.
                                                onStart();

                                            }
                                        })
                                .setNegativeButton("取消",

                                        new DialogInterface.OnClickListener() {

                                            @Override
                                            public void onClick(DialogInterface arg0,
                                                                int arg1) {

                                            }
                                        });
                        alert.show();
                    }
                });


            }
        }
    }


    /**
     * 显示主界面回找人和跟进人列表
     */
    private void XianShiHuoQuZhaoHuiRen_XD() {
        // Unlike XianShiHuoQuZhaoHuiRen, this ignores FDJ_ID1 and always rebuilds both containers.
        xialakuang1.removeAllViews();
        for (int i = 0; i < FANHUI_MZ.size(); i++) {
            View v1 = LayoutInflater.from(this)
                    .inflate(R.layout.huizhaoren_suipian, null);
            TextView text_xiala = (TextView) v1.findViewById(R.id.xiala_text);
            LinearLayout text_annou = (LinearLayout) v1.findViewById(R.id.shanchu_annou);

            text_xiala.setText(FANHUI_MZ.get(i).toString());

            xialakuang1.addView(v1);

            final int finalI = i;
            text_annou.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Sets FDJ_ID1 so later partial redraws and lookup replies refer to the first
                    // list.
                    FDJ_ID1 = "1";
                    AlertDialog.Builder alert = new AlertDialog.Builder(ABCD_XinZeng2_XiaoShouXianSuo.this)
                            .setMessage("删除").setPositiveButton("确认删除",
                                    new DialogInterface.OnClickListener() {

                                        @Override
                                        public void onClick(DialogInterface arg0,
                                                            int arg1) {

                                            // Reads the id and name at the captured index before
                                            // removal, keeping the parallel lists aligned.
                                            LIE_ID_ID = FANHUI_ID.get(finalI).toString();
                                            LIE_ID_M = FANHUI_MZ.get(finalI).toString();
                                            if (FANHUI_ID.size() < 1) {
                                                FANHUI_ID.remove(LIE_ID_ID);
                                            } else {
                                                FANHUI_ID.remove(LIE_ID_ID);
                                            }
                                            if (FANHUI_MZ.size() < 1) {
                                                FANHUI_MZ.remove(LIE_ID_M);
                                            } else {
                                                FANHUI_MZ.remove(LIE_ID_M);

                                            }
                                            // Rebuilds every row after the deletion, giving each
                                            // delete control a valid index.
                                            onStart();

                                        }
                                    })
                            .setNegativeButton("取消",

                                    new DialogInterface.OnClickListener() {

                                        @Override
                                        public void onClick(DialogInterface arg0,
                                                            int arg1) {

                                        }
                                    });
                    alert.show();
                }
            });
        }


        // The second container is rebuilt the same way from FANHUI_MZ2.
        xialakuang2.removeAllViews();
        for (int i = 0; i < FANHUI_MZ2.size(); i++) {
            View v1 = LayoutInflater.from(this)
                    .inflate(R.layout.huizhaoren_suipian, null);
            TextView text_xiala = (TextView) v1.findViewById(R.id.xiala_text);
            LinearLayout text_annou = (LinearLayout) v1.findViewById(R.id.shanchu_annou);

            text_xiala.setText(FANHUI_MZ2.get(i).toString());

            xialakuang2.addView(v1);

            final int finalI = i;
            text_annou.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Sets FDJ_ID1 so later partial redraws refer to the second list.
                    FDJ_ID1 = "2";
                    AlertDialog.Builder alert = new AlertDialog.Builder(ABCD_XinZeng2_XiaoShouXianSuo.this)
                            .setMessage("删除").setPositiveButton("确认删除",
                                    new DialogInterface.OnClickListener() {

                                        @Override
                                        public void onClick(DialogInterface arg0,
                                                            int arg1) {

                                            // Reads the paired id and name before removing them
                                            // from the second lists.
                                            LIE_ID_ID2 = FANHUI_ID2.get(finalI).toString();
                                            LIE_ID_M2 = FANHUI_MZ2.get(finalI).toString();
                                            if (FANHUI_ID2.size() < 1) {
                                                FANHUI_ID2.remove(LIE_ID_ID2);
                                            } else {
                                                FANHUI_ID2.remove(LIE_ID_ID2);
                                            }
                                            if (FANHUI_MZ2.size() < 1) {
                                                FANHUI_MZ2.remove(LIE_ID_M2);
                                            } else {
                                                FANHUI_MZ2.remove(LIE_ID_M2);

                                            }
                                            // Rebuilds both lists after removing the entry from
                                            // the second pair.
                                            onStart();

                                        }
                                    })
                            .setNegativeButton("取消",

                                    new DialogInterface.OnClickListener() {

                                        @Override
                                        public void onClick(DialogInterface arg0,
                                                            int arg1) {

                                        }
                                    });
                    alert.show();
                }
            });

        }
    }


    /**
     * 新增保存销售线索
     */
    private void SetXinZ() {
        // imgUrl carries the joined Base64 images and imgUrlName the matching button texts.
        // imgUrl2 carries the three notes.
        String imgUrl, imgUrlName;
        String imgUrl2;
        //判断是否有图片
        if (!ValidateUtil.isNull(tuD) && !ValidateUtil.isNull(tuD2) && !ValidateUtil.isNull(tuD3)) {
            //若3张图片都有则3张图片地址
            imgUrl = tuD + "|" + tuD2 + "|" + tuD3;
            // Slot order is kept: for all three photos the result is "A|B|C", and the names read
            // "n1|n2|n3".
            imgUrlName = zhaopian_anniu1.getText().toString() + "|" + zhaopian_anniu2.getText().toString() + "|" + zhaopian_anniu3.getText().toString();
        } else {
            // This also covers the no-photo case. With no photo none of the later checks match, so
            // both strings stay "".
            imgUrl = "";
            imgUrlName = "";
        }
        // Exactly one of the following checks can match, each covering one remaining mix of
        // present and missing slots. Any mix yields the present images in slot order.
        if (!ValidateUtil.isNull(tuD) && !ValidateUtil.isNull(tuD2) && ValidateUtil.isNull(tuD3)) {
            //若有两张图片则则图片地址
            imgUrl = tuD + "|" + tuD2;
            imgUrlName = zhaopian_anniu1.getText().toString() + "|" + zhaopian_anniu2.getText().toString();
        }
        if (ValidateUtil.isNull(tuD) && !ValidateUtil.isNull(tuD2) && !ValidateUtil.isNull(tuD3)) {
            //若有两张图片则则图片地址
            imgUrl = tuD2 + "|" + tuD3;
            imgUrlName = zhaopian_anniu2.getText().toString() + "|" + zhaopian_anniu3.getText().toString();
        }
        // With photos 1 and 3 only, the gap is skipped: "A|C", named "n1|n3".
        if (!ValidateUtil.isNull(tuD) && ValidateUtil.isNull(tuD2) && !ValidateUtil.isNull(tuD3)) {
            //若有两张图片则则图片地址
            imgUrl = tuD + "|" + tuD3;
            imgUrlName = zhaopian_anniu1.getText().toString() + "|" + zhaopian_anniu3.getText().toString();
        }
        if (!ValidateUtil.isNull(tuD) && ValidateUtil.isNull(tuD2) && ValidateUtil.isNull(tuD3)) {
            //若有一张图片则返回一张图片地址
            imgUrl = tuD;
            imgUrlName = zhaopian_anniu1.getText().toString();
        }
        if (ValidateUtil.isNull(tuD) && !ValidateUtil.isNull(tuD2) && ValidateUtil.isNull(tuD3)) {
            //若有一张图片则返回一张图片地址
            imgUrl = tuD2;
            imgUrlName = zhaopian_anniu2.getText().toString();
        }
        if (ValidateUtil.isNull(tuD) && ValidateUtil.isNull(tuD2) && !ValidateUtil.isNull(tuD3)) {
            //若有一张图片则返回一张图片地址
            imgUrl = tuD3;
            imgUrlName = zhaopian_anniu3.getText().toString();
        }
        //图片说明
        imgUrl2 = "" + zhaopian_bz1.getText().toString() + "|" + zhaopian_bz2.getText().toString() + "|" + zhaopian_bz3.getText().toString() + "";

        // The title check runs after the image strings are built, but nothing is sent when it
        // fails.
        if (ValidateUtil.isNull(text2.getText().toString())) {
            showToast("线索标题不能为空！");
            return;
        }

        if (ValidateUtil.isNull(text6.getText().toString())) {
            // Written back into the field so the XML below reads "0" instead of an empty amount.
            text6.setText("0");
        }
        // Because text4 is filled only by the customer lookup, this effectively requires a
        // customer to have been picked.
        if (ValidateUtil.isNull(text4.getText().toString())) {
            showToast("客户编号不能为空！");
            return;
        }

        // Both strings stay "" when their list is null or empty, which sends FindStaff='' or
        // ChargeStaff=''.
        String FindStaff = "";    //回找人
        String ChargeStaff = "";    //跟进人

        /*-------回找人START-------*/
        if (FANHUI_ID != null && FANHUI_ID.size() != 0) {
            //编辑URL参数
            for (int i = 0; i < FANHUI_ID.size(); i++) {
                // The ids are joined with commas, so ["A01","B02"] becomes "A01,B02".
                if (i == 0) {
                    //第一个参数
                    FindStaff = FANHUI_ID.get(i).toString();
                } else {
                    //第一个以后的参数
                    FindStaff = FindStaff + "," + FANHUI_ID.get(i).toString();
                }
            }
        }
        /*-------回找人END-------*/

        /*-------跟进人START-------*/

        if (FANHUI_ID2 != null && FANHUI_ID2.size() != 0) {
            //编辑URL参数
            for (int i = 0; i < FANHUI_ID2.size(); i++) {
                // The same comma join, applied to the second list's ids.
                if (i == 0) {

                    //第一个参数
                    ChargeStaff = FANHUI_ID2.get(i).toString();

                } else {
                    //第一个以后的参数
                    ChargeStaff = ChargeStaff + "," + FANHUI_ID2.get(i).toString();

                }
            }
        }
        /*-------跟进人END-------*/


        //状态判断
        if (text3.getText().toString().equals("未处理")) {
            // The status is mapped by exact label text. A label matching none of the four leaves
            // QYZT at its previous value.
            QYZT = "0";
        } else if (text3.getText().toString().equals("已联系")) {
            QYZT = "1";
        } else if (text3.getText().toString().equals("有效关闭")) {
            QYZT = "2";
        } else if (text3.getText().toString().equals("无效关闭")) {
            QYZT = "3";
        }
        // Attribute values are single-quoted. The user-typed fields pass through escapeXml, while
        // QYZT, XX_DengJi, the staff number and the joined staff ids are inserted as they are.
        String MasterXml = "<root><DataM IfActed='" + QYZT + "' LID='' GroupNo='' LIDName='" + escapeXml(text2.getText().toString()) + "' StaffNo='" + getStaffno() + "' AuStaff='" + getStaffno() + "' DeptNo='' LIDGrade='" + XX_DengJi + "' CusNo='" + escapeXml(text4.getText().toString()) + "' CusName='" + escapeXml(text5.getText().toString()) + "' LIDAmt='" + escapeXml(text6.getText().toString()) + "' Description='" + escapeXml(text7.getText().toString()) + "' FindStaff='" + FindStaff + "' ChargeStaff='" + ChargeStaff + "' Flag='1'/></root>";

        // The request carries the XML, the joined images and names, the current staff number and
        // the joined notes.
        CRM_XSXS_XZ1 crm_xinzeng = new CRM_XSXS_XZ1(MasterXml, imgUrl, imgUrlName, getStaffno(), imgUrl2);
        // UI work in both callbacks is posted through MyPost.post rather than touching views
        // directly in the callback.
        new NewSender_CRM().send(crm_xinzeng, new RequestListener<XZRCRW>() {
            @Override
            public void onReceived(final BaseResultEntity<XZRCRW> result, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        // Keeps the server's result list, then closes the form after the success
                        // toast.
                        xinzeng = (ArrayList<XZRCRW>) result.getRespResult();
                        showToast("新增线索保存成功！");
                        finish();
                    }
                });
            }

            @Override
            public void onError(final Exception e, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        // On error only a toast is shown. The activity stays open with every field
                        // and photo intact, so the user can submit again.
                        showToast(e.getMessage());
                    }
                });
            }
        });

    }
}
