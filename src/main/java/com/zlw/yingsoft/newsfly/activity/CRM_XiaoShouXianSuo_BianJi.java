/*
 * Edits one CRM record on an Android screen: it loads the record named by the GongWen_ID intent
 * extra, fills text fields, a rating bar, a status label and two lists of people, lets the user
 * change them and attach up to three photos, then posts everything back as an XML attribute string
 * plus Base64 images. Control runs onCreate, then initview, then GET_QY1, whose callback fills the
 * fields and the parallel FANHUI id/name lists and draws their rows. Picker screens and camera or
 * gallery intents return through onActivityResult, which updates those lists, the customer fields
 * or the tuD photo strings. FDJ_ID1 is shared state that tells XianShiHuoQuZhaoHuiRen which of the
 * two lists to redraw, and imgName and file carry a pending camera shot from its launch to its
 * result. SetXinZ checks the required fields, builds the request and closes the screen on success.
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
import com.zlw.yingsoft.newsfly.entity.XiaoShouXianSuoXaingQing;
import com.zlw.yingsoft.newsfly.gundong.SingleOptionsPicker;
import com.zlw.yingsoft.newsfly.network.CRM_XSXS_XZ1;
import com.zlw.yingsoft.newsfly.network.XiaoShouXianSuoXaingQing1;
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
 * getStaffno and showToast are called here but not defined in this class, so they come from
 * BaseActivity; every network reply is handled inside MyPost.post before it touches a view.
 */
public class CRM_XiaoShouXianSuo_BianJi extends BaseActivity implements View.OnClickListener {
    private ImageView xzxiaoshoujihui_fh;
    private TextView text1,text3,text4;
    private EditText text5, text6, text7,text2;
    /**
     * Text form of the rating, written only by the rating-change listener registered in initview
     * and sent as the LIDGrade attribute; it starts as the empty string.
     */
    private String XX_DengJi = "";
    private RatingBar ratingbar;
    /*房大镜1*/
    private ImageView fangdajing1;
    /**
     * Selector shared by the picker launches, the result handler and the row redraw: "1" means the
     * first people list and "2" the second, "386" marks the customer picker, and request code 99
     * overwrites it with the value the picker hands back. It starts empty, so the first onStart
     * redraw draws nothing.
     */
    private String FDJ_ID1 = "";
    /**
     * Customer number and name returned by the customer picker under request code 111; they are
     * shown in text4 and text5, and those two fields are what SetXinZ sends.
     */
    private String KH_ID = "";
    private String FangDaJing1_Ming = "";
    private LinearLayout quren_anniu;
    //回找人数据绑定集合
    private String LIE_ID_M = "", LIE_ID_ID = "";
    /**
     * Parallel lists for the first group of people: the entry at index i in FANHUI_ID belongs to
     * the name at index i in FANHUI_MZ. Rows are drawn from the names while SetXinZ sends the ids
     * as FindStaff, so any change must keep both lists in step.
     */
    private ArrayList<String> FANHUI_ID = new ArrayList<String>();
    private ArrayList<String> FANHUI_MZ = new ArrayList<String>();
    //回找人数据绑定集合
    private String LIE_ID_M2 = "", LIE_ID_ID2 = "";
    /**
     * Same parallel id/name pairing for the second group, which is loaded from ChargeStaff and
     * sent back as ChargeStaff.
     */
    private ArrayList<String> FANHUI_ID2 = new ArrayList<String>();
    private ArrayList<String> FANHUI_MZ2 = new ArrayList<String>();
    //显示选择的回找人
    private LinearLayout xialakuang1, xialakuang2;
    /*房大镜*/
    private TextView fangdajing2, fangdajing3;
    /**
     * The record returned by GET_QY1, kept after the fields have been filled from it.
     */
    private XiaoShouXianSuoXaingQing xiangqing;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GongWen_ID = getIntent().getStringExtra("GongWen_ID");
        setContentView(R.layout.abcd2_xiaoshouxiansuobianji);
        initview();
    }

    @Override
    protected void onStart() {
        // This runs on every return to the screen and is also called directly after a row is
        // deleted, so the list chosen by FDJ_ID1 is rebuilt each time.
        super.onStart();
        XianShiHuoQuZhaoHuiRen();
    }

    /**
     * Binds the views, registers this activity as their click handler and starts the detail
     * request; the photo views and the rating listener are bound afterwards.
     */
    private void initview() {
        xzxiaoshoujihui_fh = (ImageView) findViewById(R.id.xzxiaoshoujihui_fh);
        xzxiaoshoujihui_fh.setOnClickListener(this);
        text1 = (TextView) findViewById(R.id.text1);
        text3 = (TextView) findViewById(R.id.text3);
        text3.setOnClickListener(this);
        text4 = (TextView) findViewById(R.id.text4);
        text2 = (EditText) findViewById(R.id.text2);
        text5 = (EditText) findViewById(R.id.text5);
        text6 = (EditText) findViewById(R.id.text6);
        text7 = (EditText) findViewById(R.id.text7);
        /*房大镜1*/
        fangdajing1 = (ImageView) findViewById(R.id.fangdajing1);
        fangdajing1.setOnClickListener(this);
        /*房大镜*/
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

        // The detail request starts before the photo views are bound, but its reply handler writes
        // only to the text fields, the rating bar and the two row containers, all of which are
        // already bound at this point.
        GET_QY1();
        //照片
        zhaopian_anniu1 = (TextView) findViewById(R.id.zhaopian_anniu1);
        zhaopian_anniu1.setOnClickListener(this);
        zhaopian_anniu2 = (TextView) findViewById(R.id.zhaopian_anniu2);
        zhaopian_anniu2.setOnClickListener(this);
        zhaopian_anniu3 = (TextView) findViewById(R.id.zhaopian_anniu3);
        zhaopian_anniu3.setOnClickListener(this);
        zhaopian_bz1 = (EditText) findViewById(R.id.zhaopian_bz1);
        zhaopian_bz2 = (EditText) findViewById(R.id.zhaopian_bz2);
        zhaopian_bz3 = (EditText) findViewById(R.id.zhaopian_bz3);

        // A change of the bar to 3.5 stars stores "3.5", and 3 stars stores "3.0", because
        // Float.toString always keeps one decimal digit.
        ratingbar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                ratingbar.setRating(rating);
                XX_DengJi = Float.toString(rating);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Buttons are routed by view id: the confirm button saves, text3 opens the status picker,
        // the magnifier views open picker screens, and each of the three photo buttons offers
        // camera, gallery or cancel.
        switch (v.getId()) {
            case R.id.quren_anniu:
                SetXinZ();
                break;
            case R.id.text3:
                QiYongChuangTai();
                break;
            case R.id.fangdajing1:
                // Opens the customer picker with request code 111; only a result code of 666 is
                // accepted back in onActivityResult.
                Intent fdj1 = new Intent();
                FDJ_ID1 = "386";
                fdj1.putExtra("FDJ_ID1", FDJ_ID1);
                fdj1.setClass(this, XSXS_FangDaJing_Activity.class);
                startActivityForResult(fdj1, 111);
                break;
            case R.id.fangdajing2:
                // The first and second people pickers share request code 99, so the FDJ_ID1 extra
                // ("1" or "2") is the only thing that tells the result handler which list the
                // returned ids and names belong to.
                Intent fdj2 = new Intent();
                FDJ_ID1 = "1";
                fdj2.putExtra("FDJ_ID1", FDJ_ID1);
                fdj2.setClass(this, XinZengXianSuo_FDJ.class);
                startActivityForResult(fdj2, 99);
                break;
            case R.id.fangdajing3:
                Intent fdj3 = new Intent();
                FDJ_ID1 = "2";
                fdj3.putExtra("FDJ_ID1", FDJ_ID1);
                fdj3.setClass(this, XinZengXianSuo_FDJ.class);
                startActivityForResult(fdj3, 99);
                break;
            case R.id.fangdajing4:
                Intent fdj4 = new Intent();
                FDJ_ID1 = "3";
                fdj4.putExtra("FDJ_ID1", FDJ_ID1);
                fdj4.setClass(this, XinZengXianSuo_FDJ.class);
                startActivityForResult(fdj4, 99);
                break;
            case R.id.fangdajing5:
                Intent fdj5 = new Intent();
                FDJ_ID1 = "4";
                fdj5.putExtra("FDJ_ID1", FDJ_ID1);
                fdj5.setClass(this, XinZengXianSuo_FDJ.class);
                startActivityForResult(fdj5, 99);
                break;
            case R.id.fangdajing6:
                Intent fdj6 = new Intent();
                FDJ_ID1 = "5";
                fdj6.putExtra("FDJ_ID1", FDJ_ID1);
                fdj6.setClass(this, XinZengXianSuo_FDJ.class);
                startActivityForResult(fdj6, 99);
                break;
            case R.id.fangdajing7:
                Intent fdj7 = new Intent();
                FDJ_ID1 = "6";
                fdj7.putExtra("FDJ_ID1", FDJ_ID1);
                fdj7.setClass(this, XinZengXianSuo_FDJ.class);
                startActivityForResult(fdj7, 99);
                break;
            case R.id.xzxiaoshoujihui_fh:
                finish();
                break;
            case R.id.zhaopian_anniu1:
                // Photo slot one: the camera choice uses request code 11 and the gallery choice
                // uses 12, and both results end up in tuD and in the label of zhaopian_anniu1.
                final AlertDialog.Builder dialog = new AlertDialog.Builder(this);
                dialog.setPositiveButton("拍照", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Date date = new Date();
                        // The name follows the pattern IMG_ + yyyyMMdd_HHmmss + .jpg, so two shots
                        // taken within the same second get the same file name.
                        imgName = "IMG_" + format.format(date) + ".jpg";
                        // imgName and file are fields because the result handler rebuilds the path
                        // from imgName and deletes file on cancel; all three slots share them, so
                        // only the most recent pending capture is tracked.
                        file = new File(saveDir, imgName);
                        try {
                            // Creates an empty placeholder file; if this fails the error is only
                            // printed and the camera is started anyway.
                            file.createNewFile();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        Uri uri;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {   //Android7.0及以上,通过MediaStore插入记录获取Uri
                            ContentValues contentValues = new ContentValues(1);
                            // The MediaStore row records the same saveDir/imgName path that the
                            // result handler later opens with a FileInputStream.
                            contentValues.put(MediaStore.Images.Media.DATA, new File(saveDir, imgName).getAbsolutePath());
                            uri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                        } else {    //否则使用Uri.fromFile(file)方法获取Uri
                            uri = Uri.fromFile(new File(saveDir, imgName));
                        }
                        // The camera writes its picture to this Uri instead of returning it in the
                        // result intent, which is why the handler reads the file from disk.
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                        startActivityForResult(intent, REQUESTCODEONEONE);
                    }
                });
                dialog.setNeutralButton("手机照片", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Opens the image picker for external storage; crop and return-data are
                        // passed as extras, but the result handler reads only the Uri returned by
                        // getData.
                        Intent getImageByalbum = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        getImageByalbum.setType("image/*");
                        getImageByalbum.putExtra("crop", true);
                        getImageByalbum.putExtra("return-data", true);
                        startActivityForResult(getImageByalbum, REQUESTCODEONETWO);
                    }
                });
                // The cancel button has no listener, so it only closes the dialog.
                dialog.setNegativeButton("取消", null).create().show();
                break;
            case R.id.zhaopian_anniu2:
                // Photo slot two runs the same flow with request codes 112 for the camera and 122
                // for the gallery, filling tuD2 and zhaopian_anniu2.
                final AlertDialog.Builder dialog2 = new AlertDialog.Builder(this);
                dialog2.setPositiveButton("拍照", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Date date = new Date();
                        imgName = "IMG_" + format.format(date) + ".jpg";
                        file = new File(saveDir, imgName);
                        try {
                            file.createNewFile();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        Uri uri;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {   //Android7.0及以上,通过MediaStore插入记录获取Uri
                            ContentValues contentValues = new ContentValues(1);
                            contentValues.put(MediaStore.Images.Media.DATA, new File(saveDir, imgName).getAbsolutePath());
                            uri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                        } else {    //否则使用Uri.fromFile(file)方法获取Uri
                            uri = Uri.fromFile(new File(saveDir, imgName));
                        }
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                        startActivityForResult(intent, REQUESTCODEONEONE2);
                    }
                });
                dialog2.setNeutralButton("手机照片", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent getImageByalbum2 = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        getImageByalbum2.setType("image/*");
                        getImageByalbum2.putExtra("crop", true);
                        getImageByalbum2.putExtra("return-data", true);
                        startActivityForResult(getImageByalbum2, REQUESTCODEONETWO2);
                    }
                });
                dialog2.setNegativeButton("取消", null).create().show();
                break;
            case R.id.zhaopian_anniu3:
                // Photo slot three runs the same flow with request codes 113 and 123, filling tuD3
                // and zhaopian_anniu3.
                final AlertDialog.Builder dialog3 = new AlertDialog.Builder(this);
                dialog3.setPositiveButton("拍照", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Date date = new Date();
                        imgName = "IMG_" + format.format(date) + ".jpg";
                        file = new File(saveDir, imgName);
                        try {
                            file.createNewFile();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        Uri uri;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {   //Android7.0及以上,通过MediaStore插入记录获取Uri
                            ContentValues contentValues = new ContentValues(1);
                            contentValues.put(MediaStore.Images.Media.DATA, new File(saveDir, imgName).getAbsolutePath());
                            uri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                        } else {    //否则使用Uri.fromFile(file)方法获取Uri
                            uri = Uri.fromFile(new File(saveDir, imgName));
                        }
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                        startActivityForResult(intent, REQUESTCODEONEONE3);
                    }
                });
                dialog3.setNeutralButton("手机照片", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent getImageByalbum3 = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        getImageByalbum3.setType("image/*");
                        getImageByalbum3.putExtra("crop", true);
                        getImageByalbum3.putExtra("return-data", true);
                        startActivityForResult(getImageByalbum3, REQUESTCODEONETWO3);
                    }
                });
                dialog3.setNegativeButton("取消", null).create().show();
                break;
        }
    }

    //获取详情
    private void GET_QY1() {
        // Sends the staff number and the record key; the reply carries a single record, read with
        // getRespSingResult.
        XiaoShouXianSuoXaingQing1 business = new XiaoShouXianSuoXaingQing1(getStaffno(), GongWen_ID);
        new NewSender_CRM().send(business, new RequestListener<XiaoShouXianSuoXaingQing>() {
            @Override
            public void onReceived(final BaseResultEntity<XiaoShouXianSuoXaingQing> result, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        xiangqing = result.getRespSingResult();
                        // text1 is a TextView, so the record's LID is shown here but cannot be
                        // edited.
                        text1.setText(xiangqing.getLID());
                        if (!ValidateUtil.isNull(xiangqing.getLIDName())) {
                            text2.setText(xiangqing.getLIDName());
                        }
                        // Turns the status code into the label the status picker uses: "0" through
                        // "3" map to the four labels in the same order as QiYongChuangTai, and any
                        // other code leaves text3 as it is. SetXinZ maps the label back to the
                        // code.
                        if (!ValidateUtil.isNull(xiangqing.getIfActed())) {
                            if (xiangqing.getIfActed().equals("0")) {
                                text3.setText("未处理");
                            } else {
                                if (xiangqing.getIfActed().equals("1")) {
                                    text3.setText("已联系");
                                } else {
                                    if (xiangqing.getIfActed().equals("2")) {
                                        text3.setText("有效关闭");
                                    } else {
                                        if (xiangqing.getIfActed().equals("3")) {
                                            text3.setText("无效关闭");
                                        }
                                    }
                                }
                            }
                        }
                        text4.setText(xiangqing.getCusNo());
                        text5.setText(xiangqing.getCusName());
                        text6.setText(xiangqing.getLIDAmt());
                        text7.setText(xiangqing.getDescription());
                        // An empty grade is treated as "0". A grade such as "3.0", as saved from
                        // this screen, or "2.5" is read as a float.
                        String Grade = xiangqing.getLIDGrade();
                        float dengj = 0;
                        if (ValidateUtil.isNull(Grade)) {
                            Grade = "0";
                        }
                        // Float.parseFloat throws NumberFormatException on any text that is not a
                        // number, so a grade such as "A" would stop the rest of this handler.
                        dengj = Float.parseFloat(Grade);
                        ratingbar.setRating(dengj);

                        // FindStaff and FindStaffName are comma-joined; for example "A01,A02" with
                        // "x,y" gives FANHUI_ID [A01, A02] and FANHUI_MZ [x, y]. split drops
                        // trailing empty pieces, so "A01," yields one id. The lists are appended
                        // to without being cleared, and GET_QY1 runs once per onCreate.
                        if (!ValidateUtil.isNull(xiangqing.getFindStaff())) {
                            LIE_ID_ID = xiangqing.getFindStaff();
                            LIE_ID_M = xiangqing.getFindStaffName();
                            String ID = LIE_ID_ID;
                            String MZ = LIE_ID_M;
                            String[] a = ID.split(",");
                            String[] b = MZ.split(",");
                            // The id and name arrays are added separately, so if the two strings
                            // hold different counts of pieces the lists no longer pair up by
                            // index.
                            for (int i = 0; i < a.length; i++) {
                                FANHUI_ID.add(a[i]);
                            }
                            for (int i = 0; i < b.length; i++) {
                                FANHUI_MZ.add(b[i]);
                            }
                        }

                        // Same splitting for ChargeStaff and ChargeStaffName into the second pair
                        // of lists.
                        if (!ValidateUtil.isNull(xiangqing.getChargeStaff())) {
                            LIE_ID_ID2 = xiangqing.getChargeStaff();
                            LIE_ID_M2 = xiangqing.getChargeStaffName();
                            String ID2 = LIE_ID_ID2;
                            String MZ2 = LIE_ID_M2;
                            String[] c = ID2.split(",");
                            String[] d = MZ2.split(",");
                            for (int i = 0; i < c.length; i++) {
                                FANHUI_ID2.add(c[i]);
                            }
                            for (int i = 0; i < d.length; i++) {
                                FANHUI_MZ2.add(d[i]);
                            }
                        }
                        // Draws both lists at once; XianShiHuoQuZhaoHuiRen draws only the one that
                        // FDJ_ID1 selects.
                        XianShiHuoQuZhaoHuiRen_xianshi();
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

    //显示获获取到的回找人
    private void XianShiHuoQuZhaoHuiRen_xianshi() {
        int a = FANHUI_ID == null ? 0 : FANHUI_ID.size();
        // Clearing the container first keeps a redraw from stacking a second copy of every row.
        xialakuang1.removeAllViews();
        for (int i = 0; i < FANHUI_MZ.size(); i++) {
            View layoutView = LayoutInflater.from(this).inflate(R.layout.huizhaoren_suipian, null);
            TextView textView = (TextView) layoutView.findViewById(R.id.xiala_text);
            LinearLayout shanchu = (LinearLayout) layoutView.findViewById(R.id.shanchu_annou);
            textView.setText(FANHUI_MZ.get(i).toString());
            xialakuang1.addView(layoutView);
            // finalI holds the row's position at the time it was built; it stays valid only until
            // the list changes, which is why every delete ends by calling onStart to rebuild the
            // rows.
            final int finalI = i;
            shanchu.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Setting FDJ_ID1 to "1" before the dialog makes the onStart call after the
                    // delete redraw list one through XianShiHuoQuZhaoHuiRen.
                    FDJ_ID1 = "1";
                    switch (FDJ_ID1) {
                        case "1":
                            new AlertDialog.Builder(CRM_XiaoShouXianSuo_BianJi.this).setMessage("删除")
                                    .setPositiveButton("确认删除", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            // Deletion looks up the id and name at finalI and then
                                            // removes by value, which takes out the first equal
                                            // element; with names ["x", "x"], deleting the second
                                            // row removes index 0, which shows the same text.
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
                                            onStart();
                                        }
                                    }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            }).show();
                            break;
                    }
                }
            });
        }
        // The second list is built the same way; its delete handler sets FDJ_ID1 to "2" so that
        // the following onStart redraws this list.
        int b = FANHUI_ID2 == null ? 0 : FANHUI_ID2.size();
        xialakuang2.removeAllViews();
        for (int i = 0; i < FANHUI_MZ2.size(); i++) {
            View layoutView = LayoutInflater.from(this).inflate(R.layout.huizhaoren_suipian, null);
            TextView textView = (TextView) layoutView.findViewById(R.id.xiala_text);
            LinearLayout shanchu = (LinearLayout) layoutView.findViewById(R.id.shanchu_annou);
            textView.setText(FANHUI_MZ2.get(i).toString());
            xialakuang2.addView(layoutView);
            final int finalI = i;
            shanchu.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Forcing "2" here means a delete in this list is followed by a redraw of list
                    // two, whatever picker was opened last.
                    FDJ_ID1 = "2";
                    switch (FDJ_ID1) {
                        case "2":
                            new AlertDialog.Builder(CRM_XiaoShouXianSuo_BianJi.this).setMessage("删除")
                                    .setPositiveButton("确认删除", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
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
                                            onStart();
                                        }
                                    }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            }).show();
                            break;
                    }
                }
            });
        }
    }

    /**
     * The four labels are listed in the order of codes 0 to 3, matching GET_QY1 and SetXinZ; text3
     * is handed to the picker, and SetXinZ later reads its text.
     */
    private void QiYongChuangTai() {
        ArrayList<String> entity = new ArrayList<String>();
        entity.add("未处理");
        entity.add("已联系");
        entity.add("有效关闭");
        entity.add("无效关闭");
        SingleOptionsPicker.openOptionsPicker(CRM_XiaoShouXianSuo_BianJi.this, entity, 1, text3);
    }

    private TextView zhaopian_anniu1, zhaopian_anniu2, zhaopian_anniu3;
    /**
     * Timestamp pattern for camera file names; the result keeps a second as its finest unit.
     */
    private SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd_HHmmss");
    private File file;
    /**
     * Camera folder under the external storage root; the camera launch writes here and the result
     * handler reads from here.
     */
    private String saveDir = Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera";
    private String imgName;
    private EditText zhaopian_bz1, zhaopian_bz2, zhaopian_bz3;
    private final static int REQUESTCODE = 1;
    /**
     * Camera codes are 11, 112 and 113 and gallery codes are 12, 122 and 123, one of each per
     * slot; they must stay distinct from 1, 99 and 111, which the same onActivityResult switch
     * also handles.
     */
    private final static int REQUESTCODEONEONE = 11;
    private final static int REQUESTCODEONETWO = 12;
    private final static int REQUESTCODEONEONE2 = 112;
    private final static int REQUESTCODEONETWO2 = 122;
    private final static int REQUESTCODEONEONE3 = 113;
    private final static int REQUESTCODEONETWO3 = 123;
    Bitmap bitmap;//图片
    /**
     * Base64 JPEG of each photo slot, null until a photo is picked or when decoding fails; SetXinZ
     * joins only the non-empty ones.
     */
    private String tuD;
    private String tuD2;
    private String tuD3;
    private String tuM;
    private String chooseUserName, chooseUserId;
    /**
     * Path and byte count of the most recently read photo.
     */
    private String picPath;
    private int picSize;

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
            case REQUESTCODEONEONE:
                if (resultCode == RESULT_OK) {
                    try {
                        // The path is rebuilt from saveDir and the imgName chosen when the camera
                        // was launched, so a shot started from another slot in between would point
                        // here at that other file.
                        picPath = saveDir + "/" + imgName;
                        FileInputStream fis = new FileInputStream(picPath);
                        // For a local file, available() on a fresh FileInputStream returns the
                        // whole file length, which is taken as the picture size.
                        picSize = fis.available();//得到图片大小
                        Log.e("图片大小", picSize + "");
                        LianLuoDanImageEntity imageEntity = new LianLuoDanImageEntity();
                        imageEntity.setImgName(imgName);
                        imageEntity.setImgPath(picPath);
                        imageEntity.setImgSize(picSize + "");
                        //把图片保存到相册
                        MediaStore.Images.Media.insertImage(getContentResolver(), picPath, imgName, "");
                        //通知图库更新
                        Intent scannerIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                        Uri imgUri = Uri.fromFile(new File(picPath));
                        scannerIntent.setData(imgUri);
                        // The slot's Base64 string comes from a downsampled, quality-40 JPEG made
                        // by bitmapToString rather than from the raw file bytes.
                        tuD = bitmapToString(picPath);
                        zhaopian_anniu1.setText(imgName);
                        sendBroadcast(scannerIntent);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    // On cancel, the empty placeholder created before the camera was launched is
                    // deleted; this is the file of the most recent capture from any slot.
                    if (file != null) file.delete();
                }
                break;
            case REQUESTCODEONETWO:
                if (resultCode == RESULT_OK) {
                    // The picked Uri is resolved through its DATA column to a file path and
                    // through DISPLAY_NAME to a label; if the query returns no cursor, the slot
                    // stays unchanged.
                    Uri sourceUri = data.getData();
                    String[] filePathColumn = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.DISPLAY_NAME};
                    Cursor cursor = getContentResolver().query(sourceUri, filePathColumn, null, null, null);
                    if (cursor != null) {
                        int idx = cursor.getColumnIndexOrThrow(filePathColumn[0]);
                        int idx2 = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME);
                        cursor.moveToFirst();
                        String ss = cursor.getString(idx);
                        Log.e("图片路径", ss);
                        Log.e("图片名", cursor.getString(idx2));
                        FileInputStream imageStream = null;
                        try {
                            // If the file cannot be opened, the size stays at its previous value
                            // and the stream stays null, but the Base64 conversion below still
                            // runs with the same path.
                            imageStream = new FileInputStream(cursor.getString(idx));
                            picSize = imageStream.available();//得到图片大小
                            Log.e("图片大小", picSize + "");
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        LianLuoDanImageEntity imageEntity = new LianLuoDanImageEntity();
                        imageEntity.setImgName(cursor.getString(idx2));
                        imageEntity.setImgPath(cursor.getString(idx));
                        // The slot's Base64 string and button label come from the path and display
                        // name; SetXinZ later sends the button label as the image name.
                        tuD = bitmapToString(cursor.getString(idx));
                        zhaopian_anniu1.setText(cursor.getString(idx2));
                        try {
                            imageEntity.setImgSize((imageStream == null ? 0 : imageStream.available()) + "");//得到图片大小
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
                break;
            // Camera result for slot two, handled like slot one but filling tuD2 and
            // zhaopian_anniu2.
            case REQUESTCODEONEONE2:
                if (resultCode == RESULT_OK) {
                    try {
                        picPath = saveDir + "/" + imgName;
                        FileInputStream fis = new FileInputStream(picPath);
                        picSize = fis.available();//得到图片大小
                        Log.e("图片大小", picSize + "");
                        LianLuoDanImageEntity imageEntity = new LianLuoDanImageEntity();
                        imageEntity.setImgName(imgName);
                        imageEntity.setImgPath(picPath);
                        imageEntity.setImgSize(picSize + "");
                        //把图片保存到相册
                        MediaStore.Images.Media.insertImage(getContentResolver(), picPath, imgName, "");
                        //通知图库更新
                        Intent scannerIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                        Uri imgUri = Uri.fromFile(new File(picPath));
                        scannerIntent.setData(imgUri);
                        tuD2 = bitmapToString(picPath);
                        zhaopian_anniu2.setText(imgName);
                        sendBroadcast(scannerIntent);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    if (file != null) file.delete();
                }
                break;
            // Gallery result for slot two, filling tuD2 and zhaopian_anniu2.
            case REQUESTCODEONETWO2:
                if (resultCode == RESULT_OK) {
                    Uri sourceUri = data.getData();
                    String[] filePathColumn = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.DISPLAY_NAME};
                    Cursor cursor = getContentResolver().query(sourceUri, filePathColumn, null, null, null);
                    if (cursor != null) {
                        int idx = cursor.getColumnIndexOrThrow(filePathColumn[0]);
                        int idx2 = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME);
                        cursor.moveToFirst();
                        String ss = cursor.getString(idx);
                        Log.e("图片路径", ss);
                        Log.e("图片名", cursor.getString(idx2));
                        FileInputStream imageStream = null;
                        try {
                            imageStream = new FileInputStream(cursor.getString(idx));
                            picSize = imageStream.available();//得到图片大小
                            Log.e("图片大小", picSize + "");
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        LianLuoDanImageEntity imageEntity = new LianLuoDanImageEntity();
                        imageEntity.setImgName(cursor.getString(idx2));
                        imageEntity.setImgPath(cursor.getString(idx));
                        tuD2 = bitmapToString(cursor.getString(idx));
                        zhaopian_anniu2.setText(cursor.getString(idx2));
                        try {
                            imageEntity.setImgSize((imageStream == null ? 0 : imageStream.available()) + "");//得到图片大小
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
                break;
            // Camera result for slot three, filling tuD3 and zhaopian_anniu3.
            case REQUESTCODEONEONE3:
                if (resultCode == RESULT_OK) {
                    try {
                        picPath = saveDir + "/" + imgName;
                        FileInputStream fis = new FileInputStream(picPath);
                        picSize = fis.available();//得到图片大小
                        Log.e("图片大小", picSize + "");
                        LianLuoDanImageEntity imageEntity = new LianLuoDanImageEntity();
                        imageEntity.setImgName(imgName);
                        imageEntity.setImgPath(picPath);
                        imageEntity.setImgSize(picSize + "");
                        //把图片保存到相册
                        MediaStore.Images.Media.insertImage(getContentResolver(), picPath, imgName, "");
                        //通知图库更新
                        Intent scannerIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                        Uri imgUri = Uri.fromFile(new File(picPath));
                        scannerIntent.setData(imgUri);
                        tuD3 = bitmapToString(picPath);
                        zhaopian_anniu3.setText(imgName);
                        sendBroadcast(scannerIntent);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    if (file != null) file.delete();
                }
                break;
            // Gallery result for slot three, filling tuD3 and zhaopian_anniu3.
            case REQUESTCODEONETWO3:
                if (resultCode == RESULT_OK) {
                    Uri sourceUri = data.getData();
                    String[] filePathColumn = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.DISPLAY_NAME};
                    Cursor cursor = getContentResolver().query(sourceUri, filePathColumn, null, null, null);
                    if (cursor != null) {
                        int idx = cursor.getColumnIndexOrThrow(filePathColumn[0]);
                        int idx2 = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME);
                        cursor.moveToFirst();
                        String ss = cursor.getString(idx);
                        Log.e("图片路径", ss);
                        Log.e("图片名", cursor.getString(idx2));
                        FileInputStream imageStream = null;
                        try {
                            imageStream = new FileInputStream(cursor.getString(idx));
                            picSize = imageStream.available();//得到图片大小
                            Log.e("图片大小", picSize + "");
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        LianLuoDanImageEntity imageEntity = new LianLuoDanImageEntity();
                        imageEntity.setImgName(cursor.getString(idx2));
                        imageEntity.setImgPath(cursor.getString(idx));
                        tuD3 = bitmapToString(cursor.getString(idx));
                        zhaopian_anniu3.setText(cursor.getString(idx2));
                        try {
                            imageEntity.setImgSize((imageStream == null ? 0 : imageStream.available()) + "");//得到图片大小
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
                break;
            case 111:
                // Only result code 666 is accepted; the YG_ID and YG_MZ extras become the customer
                // number and name that SetXinZ checks and sends.
                if (resultCode == 666) {
                    KH_ID = data.getStringExtra("YG_ID");
                    FangDaJing1_Ming = data.getStringExtra("YG_MZ");
                    text4.setText(KH_ID);
                    text5.setText(FangDaJing1_Ming);
                }
                break;
            case 99:
                // Only result code 22 is accepted. The picker echoes back FDJ_ID1: "1" replaces
                // the first pair of lists, "2" the second, and any other value leaves both alone.
                // The lists are replaced outright rather than merged.
                if (resultCode == 22) {
                    FDJ_ID1 = data.getStringExtra("FDJ_ID1");
                    if (FDJ_ID1.equals("1")) {
                        FANHUI_ID = (ArrayList) data.getSerializableExtra("FANHUI_ID");
                        FANHUI_MZ = (ArrayList) data.getSerializableExtra("FANHUI_MZ");
                    } else {
                        if (FDJ_ID1.equals("2")) {
                            FANHUI_ID2 = (ArrayList) data.getSerializableExtra("FANHUI_ID");
                            FANHUI_MZ2 = (ArrayList) data.getSerializableExtra("FANHUI_MZ");
                        }
                    }
                    // onActivityResult is delivered after onStart when the screen comes back, so
                    // without this call the new lists would not be drawn until the next onStart.
                    XianShiHuoQuZhaoHuiRen();
                }
                break;
        }
    }

    /**
     * Encodes a bitmap as a quality-100 JPEG and then as Base64 with the DEFAULT flag, which wraps
     * the text into lines; a null bitmap gives null.
     */
    public static String bitmapToBase64(Bitmap bitmap) {
        String result = null;
        ByteArrayOutputStream baos = null;
        try {
            if (bitmap != null) {
                baos = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);

                baos.flush();
                baos.close();

                byte[] bitmapBytes = baos.toByteArray();
                result = Base64.encodeToString(bitmapBytes, Base64.DEFAULT);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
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

    //URL转BitMap
    public Bitmap returnBitMap(final String url) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                URL myFileUrl = null;
                try {
                    myFileUrl = new URL(url);
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                }
                try {
                    HttpURLConnection conn = (HttpURLConnection) myFileUrl.openConnection();
                    conn.setDoInput(true);
                    conn.connect();
                    InputStream is = conn.getInputStream();
                    bitmap = BitmapFactory.decodeStream(is);
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }).start();
        return bitmap;
    }

    /**
     * Downsamples the file through decodeBitmap, recompresses it as a quality-40 JPEG and encodes
     * it as Base64 with DEFAULT line wrapping. Returns null when the file cannot be decoded, which
     * leaves that photo slot empty for SetXinZ.
     */
    private String bitmapToString(String filePath) {
        Bitmap bm = decodeBitmap(filePath);
        if (bm == null) {
            return null;
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bm.compress(Bitmap.CompressFormat.JPEG, 40, baos);
        byte[] b = baos.toByteArray();
        return Base64.encodeToString(b, Base64.DEFAULT);
    }

    /**
     * Decodes in two passes: the first reads only the dimensions, and the second decodes with
     * inSampleSize set to the longer side divided by 650 and truncated. For 4000 x 3000 that gives
     * 6, which the decoder rounds down to the power of two 4, producing 1000 x 750. For 1200 x 900
     * it gives 1, so the image keeps its full size.
     */
    public Bitmap decodeBitmap(String imagePath) {
        //创建一个一个解码工厂对象
        BitmapFactory.Options op = new BitmapFactory.Options();
        //设置解码工厂做一些参数设置的时候，不需要将bitmap加载到内存
        op.inJustDecodeBounds = true;

        //解码
        BitmapFactory.decodeFile(imagePath, op);


        //得到返回的图片的宽度
        float width = op.outWidth;
        //得到返回的图片的高度
        float height = op.outHeight;
        System.out.println("真实图片高度：" + height + "宽度:" + width);
        //设置缩放的尺寸
        float imageSize = 650f;
        //得到缩放的比例
        float ratio = 0;
        // The longer side decides the ratio, so a portrait photo is scaled by its height and a
        // landscape photo by its width.
        if (height > width) {
            ratio = height / imageSize;
        } else {
            ratio = width / imageSize;
        }
        //缩放的比例
        int inSampleSize = (int) ratio;

        // Images shorter than 650 on their longer side give a ratio below 1 that truncates to 0,
        // and an unreadable file reports size 0; both cases are raised to 1, meaning no scaling.
        if (inSampleSize <= 0) {
            inSampleSize = 1;
        }

        //设置图片缩放的尺寸
        op.inSampleSize = inSampleSize;

        //设置解码工厂对象可以加载bitmap
        op.inJustDecodeBounds = false;

        //再次解码
        Bitmap bm = BitmapFactory.decodeFile(imagePath, op);
        // A null here means the file could not be decoded even though the first pass ran; callers
        // receive null.
        if (bm == null) {
            return null;
        }
        int newHeight = bm.getHeight();
        int newWidth = bm.getWidth();
        System.out.println("缩略图高度：" + newHeight + "宽度:" + newWidth);
        return bm;
    }

    /**
     * Redraws only one list: "1" rebuilds the first container and "2" the second, with the same
     * rows and delete behaviour as XianShiHuoQuZhaoHuiRen_xianshi. Any other FDJ_ID1, such as ""
     * or "386", draws nothing.
     */
    private void XianShiHuoQuZhaoHuiRen() {
        if (FDJ_ID1.equals("1")) {
            /*回找人的显示逻辑*/
            xialakuang1.removeAllViews();
            for (int i = 0; i < FANHUI_MZ.size(); i++) {
                View layoutView = LayoutInflater.from(this).inflate(R.layout.huizhaoren_suipian, null);
                TextView textView = (TextView) layoutView.findViewById(R.id.xiala_text);
                LinearLayout shanchu = (LinearLayout) layoutView.findViewById(R.id.shanchu_annou);
                textView.setText(FANHUI_MZ.get(i).toString());
                xialakuang1.addView(layoutView);
                final int finalI = i;
                shanchu.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // The value is set again before the dialog so that the onStart called
                        // after a delete lands back in this branch.
                        FDJ_ID1 = "1";
                        switch (FDJ_ID1) {
                            case "1":
                                new AlertDialog.Builder(CRM_XiaoShouXianSuo_BianJi.this).setMessage("删除")
                                        .setPositiveButton("确认删除", new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int which) {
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
                                                onStart();
                                            }
                                        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                    }
                                }).show();
                                break;
                        }
                    }
                });
            }
        } else {
            if (FDJ_ID1.equals("2")) {
                /*回找人的显示逻辑*/
                xialakuang2.removeAllViews();
                for (int i = 0; i < FANHUI_MZ2.size(); i++) {
                    View layoutView = LayoutInflater.from(this).inflate(R.layout.huizhaoren_suipian, null);
                    TextView textView = (TextView) layoutView.findViewById(R.id.xiala_text);
                    LinearLayout shanchu = (LinearLayout) layoutView.findViewById(R.id.shanchu_annou);
                    textView.setText(FANHUI_MZ2.get(i).toString());
                    xialakuang2.addView(layoutView);
                    final int finalI = i;
                    shanchu.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            // Set to "2" for the same reason, so that the redraw after a delete
                            // rebuilds the second list.
                            FDJ_ID1 = "2";
                            switch (FDJ_ID1) {
                                case "2":
                                    new AlertDialog.Builder(CRM_XiaoShouXianSuo_BianJi.this).setMessage("删除")
                                            .setPositiveButton("确认删除", new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int which) {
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
                                                    onStart();
                                                }
                                            }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                        }
                                    }).show();
                                    break;
                            }
                        }
                    });
                }
            }
        }
    }

    /**
     * The record key from the launching intent; GET_QY1 sends it to load the record, and SetXinZ
     * writes it into the LID attribute.
     */
    private String GongWen_ID = "";

    //转义XML属性值中的特殊字符
    private static String escapeXml(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
                .replace("'", "&apos;").replace("\"", "&quot;");
    }

    /**
     * Builds the save request from the current screen and sends it; a missing title or customer
     * number stops it with a toast before anything is sent.
     */
    private void SetXinZ() {
        String NeiRong = "", XingRong = "";
        // The seven branches cover each non-empty mix of the three photo slots. NeiRong joins the
        // present Base64 strings with "|" and XingRong joins the matching button labels; for
        // example slots one and three give "tuD|tuD3". When no slot is filled, both stay empty.
        // Base64 never contains "|", so the separator cannot be confused with image data.
        if (!ValidateUtil.isNull(tuD) && !ValidateUtil.isNull(tuD2) && !ValidateUtil.isNull(tuD3)) {
            NeiRong = tuD + "|" + tuD2 + "|" + tuD3;
            XingRong = zhaopian_anniu1.getText().toString() + "|" + zhaopian_anniu2.getText().toString() + "|" + zhaopian_anniu3.getText().toString() + "";
        }
        if (!ValidateUtil.isNull(tuD) && !ValidateUtil.isNull(tuD2) && ValidateUtil.isNull(tuD3)) {
            NeiRong = tuD + "|" + tuD2;
            XingRong = zhaopian_anniu1.getText().toString() + "|" + zhaopian_anniu2.getText().toString();
        }
        if (ValidateUtil.isNull(tuD) && !ValidateUtil.isNull(tuD2) && !ValidateUtil.isNull(tuD3)) {
            NeiRong = tuD2 + "|" + tuD3;
            XingRong = zhaopian_anniu2.getText().toString() + "|" + zhaopian_anniu3.getText().toString() + "";
        }
        if (!ValidateUtil.isNull(tuD) && ValidateUtil.isNull(tuD2) && !ValidateUtil.isNull(tuD3)) {
            NeiRong = tuD + "|" + tuD3;
            XingRong = zhaopian_anniu1.getText().toString() + "|" + zhaopian_anniu3.getText().toString() + "";
        }
        if (!ValidateUtil.isNull(tuD) && ValidateUtil.isNull(tuD2) && ValidateUtil.isNull(tuD3)) {
            NeiRong = tuD;
            XingRong = zhaopian_anniu1.getText().toString();
        }
        if (ValidateUtil.isNull(tuD) && !ValidateUtil.isNull(tuD2) && ValidateUtil.isNull(tuD3)) {
            NeiRong = tuD2;
            XingRong = zhaopian_anniu2.getText().toString();
        }
        if (ValidateUtil.isNull(tuD) && ValidateUtil.isNull(tuD2) && !ValidateUtil.isNull(tuD3)) {
            NeiRong = tuD3;
            XingRong = zhaopian_anniu3.getText().toString();
        }
        // The notes always have three parts, even for empty slots, so "", "note", "" becomes
        // "|note|". Notes keep their slot positions, while NeiRong leaves out missing slots.
        String BeiZhu = zhaopian_bz1.getText().toString() + "|" + zhaopian_bz2.getText().toString() + "|" + zhaopian_bz3.getText().toString();
        // The title (text2) and the customer number (text4) are required; an empty amount is not
        // an error.
        if (ValidateUtil.isNull(text2.getText().toString())) {
            showToast("线索标题不能为空！");
            return;
        }
        ;
        if (ValidateUtil.isNull(text6.getText().toString())) {
            // An empty amount is written back as "0", so the user sees it on screen and LIDAmt is
            // sent as 0.
            text6.setText("0");
        }
        if (ValidateUtil.isNull(text4.getText().toString())) {
            showToast("客户编号不能为空！");
            return;
        }
        String GuanLianRen = "", BeiZhuMingCheng = "";
        // Joins the first group's ids with commas, for example [A01, A02] becomes "A01,A02"; a
        // null or empty list gives "".
        if (FANHUI_ID == null || FANHUI_ID.size() == 0) {
        } else {
            for (int i = 0; i < FANHUI_ID.size(); i++) {
                if (i == 0) {
                    GuanLianRen = FANHUI_ID.get(i).toString();
                } else {
                    GuanLianRen += "," + FANHUI_ID.get(i).toString();
                }
            }
        }

        // Joins the second group's ids the same way for ChargeStaff.
        if (FANHUI_ID2 == null || FANHUI_ID2.size() == 0) {
        } else {
            for (int i = 0; i < FANHUI_ID2.size(); i++) {
                if (i == 0) {
                    BeiZhuMingCheng = FANHUI_ID2.get(i).toString();
                } else {
                    BeiZhuMingCheng += "," + FANHUI_ID2.get(i).toString();
                }
            }
        }

        //处理状态
        String CuLiZhuangTai = "0";
        // Maps the status label back to codes 0 to 3, the reverse of GET_QY1; any text other than
        // the four labels sends an empty IfActed.
        if (!text3.getText().toString().equals("未处理")) {
            if (text3.getText().toString().equals("已联系")) {
                CuLiZhuangTai = "1";
            } else {
                if (text3.getText().toString().equals("有效关闭")) {
                    CuLiZhuangTai = "2";
                } else {
                    if (text3.getText().toString().equals("无效关闭")) {
                        CuLiZhuangTai = "3";
                    } else {
                        CuLiZhuangTai = "";
                    }
                }
            }
        }
        // One DataM element carries every field as an attribute. The user-typed values pass
        // through escapeXml, while the ids, the grade and the staff number are inserted as they
        // are; Flag is fixed at '2' and DeptNo is empty.
        String MasterXml = "<root><DataM IfActed='" + CuLiZhuangTai + "' LID='" + GongWen_ID + "' LIDName='" + escapeXml(text2.getText().toString()) + "' StaffNo='" + getStaffno() + "' AuStaff='" + getStaffno() + "' DeptNo=''" +
                " LIDGrade='" + XX_DengJi + "' CusNo='" + escapeXml(text4.getText().toString()) + "' CusName='" + escapeXml(text5.getText().toString()) + "' LIDAmt='" + escapeXml(text6.getText().toString()) + "' " +
                "Description='" + escapeXml(text7.getText().toString()) + "' FindStaff='" + GuanLianRen + "' " +
                "ChargeStaff='" + BeiZhuMingCheng + "' Flag='2'/></root>";
        // The request carries the XML, the joined images and image names, the staff number and the
        // joined notes.
        CRM_XSXS_XZ1 business = new CRM_XSXS_XZ1(MasterXml, NeiRong, XingRong, getStaffno(), BeiZhu);
        new NewSender_CRM().send(business, new RequestListener<XZRCRW>() {
            @Override
            public void onReceived(final BaseResultEntity<XZRCRW> result, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        xinzeng = (ArrayList<XZRCRW>) result.getRespResult();
                        showToast("编辑线索保存成功！");
                        // The screen closes only after a successful save; on error it stays open
                        // with the user's input, so the save can be tried again.
                        finish();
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


    private ArrayList<XZRCRW> xinzeng = new ArrayList<XZRCRW>();

}
