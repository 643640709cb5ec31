/*
 * Builds a new record from a customer, a record name, a star grade, two picker choices, six staff
 * lists and up to three photos, then sends it to the server. onClick opens pickers, lookup
 * screens, the camera and the gallery, and onActivityResult writes their answers into shared
 * fields: the FANHUI_ID/FANHUI_MZ list pairs, KH_ID and the Base64 photo strings tuD, tuD2 and
 * tuD3. onStart redraws the staff rows from those lists, and each row's delete dialog edits the
 * lists and calls onStart again. SetXinZ validates the form, joins the lists and photos into
 * comma- and pipe-separated strings, and builds an XML element. It sends that element with
 * XiaoShouJiHui1 through NewSender_CRM and closes the screen on success.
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
import com.zlw.yingsoft.newsfly.network.XiaoShouJiHui1;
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
 * All form state lives in instance fields. The six FANHUI_ID/FANHUI_MZ pairs are parallel lists:
 * index i of an ID list belongs to index i of its name list. The row builders read a name by index
 * and then the ID at the same index, so both lists of a pair must keep the same length and order.
 */
public class ABCD_XinZeng2_XiaoShouJiHui extends BaseActivity implements View.OnClickListener {
    private TextView text1, text2, text3, text4;
    private EditText text5, text6;
    private ImageView fangdajing1;
    private TextView fangdajing2, fangdajing3, fangdajing4, fangdajing5, fangdajing6, fangdajing7;
    private RatingBar ratingbar;
    /**
     * xialakuang1 to xialakuang6 hold the rows drawn from FANHUI_MZ through FANHUI_MZ6, in that
     * order.
     */
    private LinearLayout xialakuang1, xialakuang2, xialakuang3, xialakuang4, xialakuang5, xialakuang6;
    /**
     * XX_DengJi stays empty until the rating bar reports a change, and SetXinZ refuses to submit
     * while it is empty. FDJ_ID1 records which lookup was opened last: "1" to "6" for the staff
     * slots and "175" for the customer lookup. XianShiHuoQuZhaoHuiRen uses it to pick the
     * container to redraw. KH_ID is the value sent as CusNo.
     */
    private String XX_DengJi = "", FDJ_ID1 = "", KH_ID = "", FangDaJing1_Ming = "";

    /**
     * The LIE_ID_M/LIE_ID_ID fields and their numbered twins only carry the name and ID of the row
     * being deleted. They hold those values between reading them by index and removing them by
     * value.
     */
    private String LIE_ID_M = "", LIE_ID_ID = "";
    /**
     * Slot 1 pair. The result handler replaces both lists with the ones the lookup returns instead
     * of appending, and SetXinZ joins the IDs into SaleStaff.
     */
    private ArrayList<String> FANHUI_ID = new ArrayList();
    private ArrayList<String> FANHUI_MZ = new ArrayList();
    private String LIE_ID_M2 = "", LIE_ID_ID2 = "";
    /**
     * Slot 2 pair, joined into ChargeStaff. onCreate seeds it with getStaffno and getStaffname, so
     * it is the only pair that starts non-empty.
     */
    private ArrayList<String> FANHUI_ID2 = new ArrayList();
    private ArrayList<String> FANHUI_MZ2 = new ArrayList();
    private String LIE_ID_M3 = "", LIE_ID_ID3 = "";
    /**
     * Slot 3 pair, replaced by lookup results carrying FDJ_ID1 "3" and joined into ZhuDaoStaff.
     */
    private ArrayList<String> FANHUI_ID3 = new ArrayList();
    private ArrayList<String> FANHUI_MZ3 = new ArrayList();
    private String LIE_ID_M4 = "", LIE_ID_ID4 = "";
    /**
     * Slot 4 pair, replaced by lookup results carrying FDJ_ID1 "4" and joined into HaoCaiStaff.
     */
    private ArrayList<String> FANHUI_ID4 = new ArrayList();
    private ArrayList<String> FANHUI_MZ4 = new ArrayList();
    private String LIE_ID_M5 = "", LIE_ID_ID5 = "";
    /**
     * Slot 5 pair, replaced by lookup results carrying FDJ_ID1 "5" and joined into YiQiStaff.
     */
    private ArrayList<String> FANHUI_ID5 = new ArrayList();
    private ArrayList<String> FANHUI_MZ5 = new ArrayList();
    private String LIE_ID_M6 = "", LIE_ID_ID6 = "";
    /**
     * Slot 6 pair, replaced by lookup results carrying FDJ_ID1 "6" and joined into HuaXueStaff.
     */
    private ArrayList<String> FANHUI_ID6 = new ArrayList();
    private ArrayList<String> FANHUI_MZ6 = new ArrayList();

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // setContentView must come before initview, because every findViewById there searches this
        // layout and would return null without it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.abcd2_xiaoshoujihuixinzeng);
        // The three extras are read before initview, which copies KHMC into text3, KHBH into KH_ID
        // and JHMC into text5. Reading them later would leave those views and KH_ID with the field
        // defaults. getStringExtra returns null for an absent key.
        KHBH = getIntent().getStringExtra("KHBH");
        KHMC = getIntent().getStringExtra("KHMC");
        JHMC = getIntent().getStringExtra("JHMC");
        initview();
        // Preselects the current staff number and name in slot 2. onStart runs after onCreate and
        // draws this entry as the first row of xialakuang2.
        FANHUI_ID2.add(getStaffno());
        FANHUI_MZ2.add(getStaffname());
    }

    @Override
    protected void onStart() {
        // Both redraws run on every start, including the first. At that point FDJ_ID1 is still
        // empty, so XianShiHuoQuZhaoHuiRen matches no slot and XianShiHuoQuZhaoHuiRen2 draws all
        // rows. The delete dialogs also call onStart directly to refresh the rows.
        super.onStart();
        XianShiHuoQuZhaoHuiRen();
        XianShiHuoQuZhaoHuiRen2();
    }

    private ImageView xzxiaoshoujihui_fh;
    private LinearLayout quren_anniu;

    /**
     * Binds every view and registers this activity as the click listener. onClick dispatches on
     * the view id, so any clickable view added here needs a matching case there.
     */
    private void initview() {

        xzxiaoshoujihui_fh = (ImageView) findViewById(R.id.xzxiaoshoujihui_fh);
        xzxiaoshoujihui_fh.setOnClickListener(this);
        text1 = (TextView) findViewById(R.id.text1);
        text2 = (TextView) findViewById(R.id.text2);
        text2.setOnClickListener(this);
        text3 = (TextView) findViewById(R.id.text3);
        text3.setText(KHMC);
        // KH_ID starts as the passed-in KHBH. It changes only when the customer lookup returns
        // result code 666.
        KH_ID = KHBH;
        text4 = (TextView) findViewById(R.id.text4);
        text4.setOnClickListener(this);
        // Default text for text4. SetXinZ maps this exact text to UseType 0, so a form where the
        // picker was never opened still sends a defined value.
        text4.setText("已启用");
        text5 = (EditText) findViewById(R.id.text5);
        text5.setText(JHMC);
        text6 = (EditText) findViewById(R.id.text6);
        fangdajing1 = (ImageView) findViewById(R.id.fangdajing1);
        fangdajing1.setOnClickListener(this);
        fangdajing2 = (TextView) findViewById(R.id.fangdajing2);
        fangdajing2.setOnClickListener(this);
        fangdajing3 = (TextView) findViewById(R.id.fangdajing3);
        fangdajing3.setOnClickListener(this);
        fangdajing4 = (TextView) findViewById(R.id.fangdajing4);
        fangdajing4.setOnClickListener(this);
        fangdajing5 = (TextView) findViewById(R.id.fangdajing5);
        fangdajing5.setOnClickListener(this);
        fangdajing6 = (TextView) findViewById(R.id.fangdajing6);
        fangdajing6.setOnClickListener(this);
        fangdajing7 = (TextView) findViewById(R.id.fangdajing7);
        fangdajing7.setOnClickListener(this);
        ratingbar = (RatingBar) findViewById(R.id.ratingbar);
        ratingbar.setOnClickListener(this);
        xialakuang1 = (LinearLayout) findViewById(R.id.xialakuang1);
        xialakuang2 = (LinearLayout) findViewById(R.id.xialakuang2);
        xialakuang3 = (LinearLayout) findViewById(R.id.xialakuang3);
        xialakuang4 = (LinearLayout) findViewById(R.id.xialakuang4);
        xialakuang5 = (LinearLayout) findViewById(R.id.xialakuang5);
        xialakuang6 = (LinearLayout) findViewById(R.id.xialakuang6);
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
        // Stores the rating as text. For example, 3.5 stars becomes "3.5", which is sent unchanged
        // as the Grade attribute. Until the first change XX_DengJi stays empty and SetXinZ stops
        // with a prompt.
        ratingbar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                ratingbar.setRating(rating);
                showToast("您选择了" + rating + "个星星");
                XX_DengJi = Float.toString(rating);
            }
        });


    }

    @Override
    public void onClick(View v) {
        // Dispatch is by view id. An id without a case, such as the rating bar's, does nothing
        // here, so the rating is captured only by the change listener set in initview.
        switch (v.getId()) {
            case R.id.xzxiaoshoujihui_fh:
                // Leaving this way discards everything entered. Nothing is stored until the
                // confirm button's SetXinZ call succeeds.
                finish();
                break;
            case R.id.text2:
                JinZhanJieDuan();
                break;
            case R.id.text4:
                QiYongChuangTai();
                break;

            // The customer lookup uses request code 111 and sets FDJ_ID1 to "175". That value
            // matches none of the six slots, so later XianShiHuoQuZhaoHuiRen calls redraw nothing
            // until a staff lookup or a delete sets a slot again.
            case R.id.fangdajing1:
                Intent intent = new Intent();
                FDJ_ID1 = "175";
                intent.putExtra("FDJ_ID1", FDJ_ID1);
                intent.setClass(ABCD_XinZeng2_XiaoShouJiHui.this, XSXS_FangDaJing_Activity.class);
                startActivityForResult(intent, 111);
                break;
            // fangdajing2 to fangdajing7 all open XinZengXianSuo_FDJ with request code 99 and
            // differ only in FDJ_ID1, "1" through "6". The result handler reads that extra back
            // from the returned intent to decide which list pair to replace, so the lookup screen
            // has to send it back.
            case R.id.fangdajing2:
                Intent intent1 = new Intent();
                FDJ_ID1 = "1";
                intent1.putExtra("FDJ_ID1", FDJ_ID1);
                intent1.setClass(ABCD_XinZeng2_XiaoShouJiHui.this, XinZengXianSuo_FDJ.class);
                startActivityForResult(intent1, 99);
                break;
            case R.id.fangdajing3:
                Intent intent2 = new Intent();
                FDJ_ID1 = "2";
                intent2.putExtra("FDJ_ID1", FDJ_ID1);
                intent2.setClass(ABCD_XinZeng2_XiaoShouJiHui.this, XinZengXianSuo_FDJ.class);
                startActivityForResult(intent2, 99);
                break;
            case R.id.fangdajing4:
                Intent intent3 = new Intent();
                FDJ_ID1 = "3";
                intent3.putExtra("FDJ_ID1", FDJ_ID1);
                intent3.setClass(ABCD_XinZeng2_XiaoShouJiHui.this, XinZengXianSuo_FDJ.class);
                startActivityForResult(intent3, 99);
                break;
            case R.id.fangdajing5:
                Intent intent4 = new Intent();
                FDJ_ID1 = "4";
                intent4.putExtra("FDJ_ID1", FDJ_ID1);
                intent4.setClass(ABCD_XinZeng2_XiaoShouJiHui.this, XinZengXianSuo_FDJ.class);
                startActivityForResult(intent4, 99);
                break;
            case R.id.fangdajing6:
                Intent intent5 = new Intent();
                FDJ_ID1 = "5";
                intent5.putExtra("FDJ_ID1", FDJ_ID1);
                intent5.setClass(ABCD_XinZeng2_XiaoShouJiHui.this, XinZengXianSuo_FDJ.class);
                startActivityForResult(intent5, 99);
                break;
            case R.id.fangdajing7:
                Intent intent6 = new Intent();
                FDJ_ID1 = "6";
                intent6.putExtra("FDJ_ID1", FDJ_ID1);
                intent6.setClass(ABCD_XinZeng2_XiaoShouJiHui.this, XinZengXianSuo_FDJ.class);
                startActivityForResult(intent6, 99);
                break;

            // All validation happens inside SetXinZ, so a failed check only shows a prompt and
            // keeps the form open with its input.
            case R.id.quren_anniu:
                SetXinZ();
                break;

            // Each of the three photo buttons opens the same dialog with camera, gallery and
            // cancel choices. Only the request codes differ: 11/12, 112/122 and 113/123. Those
            // codes decide which of tuD, tuD2 and tuD3, and which button label, the result fills.
            case R.id.zhaopian_anniu1:
                AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
                builder1.setPositiveButton("拍照", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The file name is "IMG_" plus the yyyyMMdd_HHmmss timestamp plus ".jpg".
                        // imgName and file are shared fields, so the result handler finds this
                        // photo only while no other capture has been started since. Two captures
                        // within the same second get the same name.
                        Date date = new Date();
                        imgName = "IMG_" + format.format(date) + ".jpg";
                        file = new File(saveDir, imgName);


                        try {
                            // Creates an empty placeholder that the camera writes into. If the
                            // capture is cancelled, the result handler deletes it through the file
                            // field. A failure here is only logged, and the camera is still
                            // launched.
                            file.createNewFile();//创建文件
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
                            // Below N the camera can be given the plain file URI.
                            uri = Uri.fromFile(new File(saveDir, imgName));
                        }
                        // EXTRA_OUTPUT makes the camera write the full-size image to that location
                        // instead of returning a thumbnail. That is why the result handler reads
                        // the photo from saveDir plus imgName rather than from the result intent.
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                        startActivityForResult(intent, REQUESTCODEONEONE);
                    }
                });
                builder1.setNeutralButton("手机照片", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The result is handled by querying the returned content URI for its DATA
                        // path. The crop and return-data extras are set, but the handler reads no
                        // bitmap from the result intent.
                        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        intent.setType("image/*");
                        intent.putExtra("crop", true);
                        intent.putExtra("return-data", true);
                        startActivityForResult(intent, REQUESTCODEONETWO);

                    }
                });
                // A null listener only dismisses the dialog. No request starts, and whatever photo
                // this button already holds is kept.
                builder1.setNegativeButton("取消", null);
                builder1.create().show();

                break;


            // Same flow as the first photo button, routed to REQUESTCODEONEONE2 and
            // REQUESTCODEONETWO2 so the result fills tuD2 and the zhaopian_anniu2 label.
            case R.id.zhaopian_anniu2:
                AlertDialog.Builder builder12 = new AlertDialog.Builder(this);
                builder12.setPositiveButton("拍照", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Date date = new Date();
                        imgName = "IMG_" + format.format(date) + ".jpg";
                        file = new File(saveDir, imgName);


                        try {
                            file.createNewFile();//创建文件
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
                        startActivityForResult(intent, REQUESTCODEONEONE2);
                    }
                });
                builder12.setNeutralButton("手机照片", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        intent.setType("image/*");
                        intent.putExtra("crop", true);
                        intent.putExtra("return-data", true);
                        startActivityForResult(intent, REQUESTCODEONETWO2);

                    }
                });
                builder12.setNegativeButton("取消", null);
                builder12.create().show();

                break;
            // Same flow for the third photo, routed to REQUESTCODEONEONE3 and REQUESTCODEONETWO3
            // so the result fills tuD3 and the zhaopian_anniu3 label.
            case R.id.zhaopian_anniu3:
                AlertDialog.Builder builder13 = new AlertDialog.Builder(this);
                builder13.setPositiveButton("拍照", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Date date = new Date();
                        imgName = "IMG_" + format.format(date) + ".jpg";
                        file = new File(saveDir, imgName);


                        try {
                            file.createNewFile();//创建文件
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
                        startActivityForResult(intent, REQUESTCODEONEONE3);
                    }
                });
                builder13.setNeutralButton("手机照片", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        intent.setType("image/*");
                        intent.putExtra("crop", true);
                        intent.putExtra("return-data", true);
                        startActivityForResult(intent, REQUESTCODEONETWO3);

                    }
                });
                builder13.setNegativeButton("取消", null);
                builder13.create().show();

                break;


        }
    }


    /**
     * Offers three stage labels for text2. SetXinZ compares text2 against these exact strings and
     * maps them, in this order, to FollowType 0, 1 and 2. Renaming or reordering an entry here
     * needs the same change in SetXinZ.
     */
    private void JinZhanJieDuan() {
        ArrayList<String> data = new ArrayList<>();
        data.add("确认需求");
        data.add("已联系");
        data.add("关闭");

        SingleOptionsPicker.openOptionsPicker(this, data, 1, text2);
    }


    /**
     * Offers two labels for text4. SetXinZ maps the first to UseType 0 and the second to 1, and
     * any other text also gives 0.
     */
    private void QiYongChuangTai() {
        ArrayList<String> data = new ArrayList<>();
        data.add("已启用");
        data.add("未启用");

        SingleOptionsPicker.openOptionsPicker(this, data, 1, text4);
    }


    /**
     * Request codes keep the photo slots apart: 11, 112 and 113 are camera captures, and 12, 122
     * and 123 are gallery picks. They must stay distinct from 99 and 111, used by the lookup
     * screens, because onActivityResult switches on one shared value.
     */
    private static final int REQUESTCODE = 1;
    private static final int REQUESTCODEONEONE = 11;
    private static final int REQUESTCODEONETWO = 12;
    private static final int REQUESTCODEONEONE2 = 112;
    private static final int REQUESTCODEONETWO2 = 122;
    private static final int REQUESTCODEONEONE3 = 113;
    private static final int REQUESTCODEONETWO3 = 123;


    /**
     * file and imgName describe only the most recent camera launch, and all three photo slots
     * share them.
     */
    private File file;
    /**
     * Gives names with second resolution, in the pattern yyyyMMdd_HHmmss.
     */
    private SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd_HHmmss");
    /**
     * Photos go to DCIM/Camera on primary external storage. The camera result branches rebuild the
     * full path as saveDir plus "/" plus imgName.
     */
    private String saveDir = Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera";//文件路径
    private String imgName;
    private TextView zhaopian_anniu1, zhaopian_anniu2, zhaopian_anniu3;
    /**
     * Last measured size in bytes, taken with FileInputStream.available(). For a freshly opened
     * local file this is the number of bytes left to read, which is the whole file.
     */
    private int picSize;
    private String picPath;
    /**
     * Written only by the REQUESTCODE branch, which clears both.
     */
    private String chooseUserName;
    private String chooseUserId;
    private EditText zhaopian_bz1, zhaopian_bz2, zhaopian_bz3;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        switch (requestCode) {
            case REQUESTCODEONETWO3:
                if (resultCode == RESULT_OK) {
                    // getData() is the picked item's content URI. The query asks for DATA, a
                    // filesystem path, and DISPLAY_NAME. The path feeds the size, Base64 and label
                    // steps below.
                    Uri uri = intent.getData();
                    String[] proj = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.DISPLAY_NAME};
                    // A null cursor skips the whole branch, leaving tuD3 and the button label as
                    // they were.
                    Cursor cursor = getContentResolver().query(uri, proj, null, null, null);
                    if (cursor != null) {
                        int i = cursor.getColumnIndexOrThrow(proj[0]);
                        // moveToFirst positions on the row for the picked URI. Column i then
                        // yields the path that FileInputStream and bitmapToString open.
                        cursor.moveToFirst();
                        Log.e("图片路径", cursor.getString(i));
                        Log.e("图片名", cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME)));
                        FileInputStream fis = null;
                        try {
                            fis = new FileInputStream(cursor.getString(i));
                            // If the path cannot be opened, fis stays null and picSize keeps its
                            // previous value. bitmapToString still runs and returns null if the
                            // file cannot be decoded.
                            picSize = fis.available();
                            Log.e("图片大小", picSize + "");
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        LianLuoDanImageEntity piv = new LianLuoDanImageEntity();
                        piv.setImgName(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME)));
                        piv.setImgPath(cursor.getString(i));
                        // tuD3 receives the downsampled JPEG as Base64, or null when decoding
                        // fails. SetXinZ then treats a null as no third photo. The display name
                        // set as the button label is what SetXinZ sends as this photo's name.
                        tuD3 = bitmapToString(cursor.getString(i));
                        zhaopian_anniu3.setText(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME)));
                        try {
                            if (fis != null) { piv.setImgSize(fis.available() + ""); }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }


                    }
                }
                break;
            case REQUESTCODEONEONE3:
                if (resultCode == RESULT_OK) {
                    try {
                        // The path is rebuilt from saveDir and the shared imgName, which matches
                        // the location the camera was told to write to.
                        picPath = saveDir + "/" + imgName;
                        // If the file is missing, the FileNotFoundException is caught by the
                        // IOException handler below. In that case tuD3 and the label are not
                        // updated and the scan broadcast is not sent.
                        picSize = new FileInputStream(picPath).available();
                        Log.e("图片大小", picSize + "");
                        LianLuoDanImageEntity piv = new LianLuoDanImageEntity();
                        piv.setImgName(imgName);
                        piv.setImgPath(picPath);
                        piv.setImgSize(picSize + "");
                        // insertImage copies the file into the media store as its own entry. The
                        // scan broadcast then asks the media scanner to index the original path as
                        // well.
                        MediaStore.Images.Media.insertImage(getContentResolver(), picPath, imgName, "");
                        Intent intent1 = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                        intent1.setData(Uri.fromFile(new File(picPath)));
                        tuD3 = bitmapToString(picPath);
                        zhaopian_anniu3.setText(imgName);
                        sendBroadcast(intent1);

                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    // On cancel or failure, the empty placeholder created before launch is removed
                    // from the camera folder.
                    if (file != null) file.delete();
                }
                break;
            // Gallery pick for the second photo: the same steps as for the third, storing into
            // tuD2 and the zhaopian_anniu2 label.
            case REQUESTCODEONETWO2:
                if (resultCode == RESULT_OK) {
                    Uri uri = intent.getData();
                    String[] proj = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.DISPLAY_NAME};
                    Cursor cursor = getContentResolver().query(uri, proj, null, null, null);
                    if (cursor != null) {
                        int i = cursor.getColumnIndexOrThrow(proj[0]);
                        cursor.moveToFirst();
                        Log.e("图片路径", cursor.getString(i));
                        Log.e("图片名", cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME)));
                        FileInputStream fis = null;
                        try {
                            fis = new FileInputStream(cursor.getString(i));
                            picSize = fis.available();
                            Log.e("图片大小", picSize + "");
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        LianLuoDanImageEntity piv = new LianLuoDanImageEntity();
                        piv.setImgName(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME)));
                        piv.setImgPath(cursor.getString(i));
                        // tuD2 becomes null if the picked file cannot be decoded, and SetXinZ then
                        // leaves the second slot out.
                        tuD2 = bitmapToString(cursor.getString(i));
                        zhaopian_anniu2.setText(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME)));
                        try {
                            if (fis != null) { piv.setImgSize(fis.available() + ""); }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }


                    }
                }
                break;
            // Camera capture for the second photo: the same steps as for the third, storing into
            // tuD2 and the zhaopian_anniu2 label.
            case REQUESTCODEONEONE2:
                if (resultCode == RESULT_OK) {
                    try {
                        picPath = saveDir + "/" + imgName;
                        picSize = new FileInputStream(picPath).available();
                        Log.e("图片大小", picSize + "");
                        LianLuoDanImageEntity piv = new LianLuoDanImageEntity();
                        piv.setImgName(imgName);
                        piv.setImgPath(picPath);
                        piv.setImgSize(picSize + "");
                        MediaStore.Images.Media.insertImage(getContentResolver(), picPath, imgName, "");
                        Intent intent1 = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                        intent1.setData(Uri.fromFile(new File(picPath)));
                        tuD2 = bitmapToString(picPath);
                        zhaopian_anniu2.setText(imgName);
                        sendBroadcast(intent1);

                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    // Deletes the placeholder of the latest capture. Because file is shared, this
                    // is whichever capture was launched last.
                    if (file != null) file.delete();
                }
                break;


            // Camera capture for the first photo, filling tuD and the zhaopian_anniu1 label.
            case REQUESTCODEONEONE:
                if (resultCode == RESULT_OK) {
                    try {
                        picPath = saveDir + "/" + imgName;
                        picSize = new FileInputStream(picPath).available();
                        Log.e("图片大小", picSize + "");
                        LianLuoDanImageEntity piv = new LianLuoDanImageEntity();
                        piv.setImgName(imgName);
                        piv.setImgPath(picPath);
                        piv.setImgSize(picSize + "");
                        MediaStore.Images.Media.insertImage(getContentResolver(), picPath, imgName, "");
                        Intent intent1 = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                        intent1.setData(Uri.fromFile(new File(picPath)));
                        tuD = bitmapToString(picPath);
                        zhaopian_anniu1.setText(imgName);
                        sendBroadcast(intent1);

                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    if (file != null) file.delete();
                }
                break;
            // Gallery pick for the first photo, filling tuD and the zhaopian_anniu1 label with the
            // display name.
            case REQUESTCODEONETWO:
                if (resultCode == RESULT_OK) {
                    Uri uri = intent.getData();
                    String[] proj = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.DISPLAY_NAME};
                    Cursor cursor = getContentResolver().query(uri, proj, null, null, null);
                    if (cursor != null) {
                        int i = cursor.getColumnIndexOrThrow(proj[0]);
                        cursor.moveToFirst();
                        Log.e("图片路径", cursor.getString(i));
                        Log.e("图片名", cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME)));
                        FileInputStream fis = null;
                        try {
                            fis = new FileInputStream(cursor.getString(i));
                            picSize = fis.available();
                            Log.e("图片大小", picSize + "");
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        LianLuoDanImageEntity piv = new LianLuoDanImageEntity();
                        piv.setImgName(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME)));
                        piv.setImgPath(cursor.getString(i));
                        tuD = bitmapToString(cursor.getString(i));
                        zhaopian_anniu1.setText(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME)));
                        try {
                            if (fis != null) { piv.setImgSize(fis.available() + ""); }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }


                    }
                }
                break;
            // Result code 2 clears both chosen-user fields, and other result codes leave them
            // unchanged.
            case REQUESTCODE:
                if (resultCode == 2) {
                    chooseUserName = "";
                    chooseUserId = "";

                }
                break;
            // The customer lookup answers with 666 and the extras YG_ID and YG_MZ. YG_ID becomes
            // KH_ID, sent as CusNo. YG_MZ becomes the text of text3, which SetXinZ requires to be
            // non-empty.
            case 111:
                if (resultCode == 666) {
                    KH_ID = intent.getStringExtra("YG_ID");
                    FangDaJing1_Ming = intent.getStringExtra("YG_MZ");

                    text3.setText(FangDaJing1_Ming);

                }
                break;
            case 99:
                // Staff lookups answer with 22. The returned FDJ_ID1 picks the pair to replace,
                // and both lists are swapped for the returned ones, so new picks replace earlier
                // ones instead of adding to them. The result must carry FDJ_ID1, because equals is
                // called on it directly.
                if (resultCode == 22) {
                    FDJ_ID1 = intent.getStringExtra("FDJ_ID1");
                    if (FDJ_ID1.equals("1")) {
                        FANHUI_ID = (ArrayList<String>) intent.getSerializableExtra("FANHUI_ID");
                        FANHUI_MZ = (ArrayList<String>) intent.getSerializableExtra("FANHUI_MZ");

                    } else if (FDJ_ID1.equals("2")) {
                        FANHUI_ID2 = (ArrayList<String>) intent.getSerializableExtra("FANHUI_ID");
                        FANHUI_MZ2 = (ArrayList<String>) intent.getSerializableExtra("FANHUI_MZ");

                    } else if (FDJ_ID1.equals("3")) {
                        FANHUI_ID3 = (ArrayList<String>) intent.getSerializableExtra("FANHUI_ID");
                        FANHUI_MZ3 = (ArrayList<String>) intent.getSerializableExtra("FANHUI_MZ");


                    } else if (FDJ_ID1.equals("4")) {
                        FANHUI_ID4 = (ArrayList<String>) intent.getSerializableExtra("FANHUI_ID");
                        FANHUI_MZ4 = (ArrayList<String>) intent.getSerializableExtra("FANHUI_MZ");


                    } else if (FDJ_ID1.equals("5")) {
                        FANHUI_ID5 = (ArrayList<String>) intent.getSerializableExtra("FANHUI_ID");
                        FANHUI_MZ5 = (ArrayList<String>) intent.getSerializableExtra("FANHUI_MZ");


                    } else if (FDJ_ID1.equals("6")) {
                        FANHUI_ID6 = (ArrayList<String>) intent.getSerializableExtra("FANHUI_ID");
                        FANHUI_MZ6 = (ArrayList<String>) intent.getSerializableExtra("FANHUI_MZ");


                    }
                    // Redraws only the container of the slot named by FDJ_ID1. The other five keep
                    // their rows.
                    XianShiHuoQuZhaoHuiRen();


                }
                break;

        }


    }

    /**
     * Encodes a bitmap as JPEG at quality 100 and returns it as Base64 text. It returns null when
     * the bitmap is null or an IOException occurs. Base64.DEFAULT breaks the output into lines.
     */
    public static String bitmapToBase64(Bitmap bitmap) {
        String result = null;
        ByteArrayOutputStream baos = null;
        try {
            if (bitmap != null) {
                baos = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                baos.flush();
                // Closing a ByteArrayOutputStream has no effect on its buffer, so toByteArray
                // still returns the full data afterwards. The second flush and close in finally
                // have no effect for the same reason.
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

    /**
     * Written by the download thread started in returnBitMap.
     */
    Bitmap bitmap;

    /**
     * Opens the URL on a new thread, decodes the response body into the bitmap field and closes
     * the stream. IO errors are only logged, and the field keeps its previous value.
     */
    public Bitmap returnBitMap(final String url) {


        Runnable runnable = new Runnable() {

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
                    //将返回的输入流转换成bitmap图片
                    bitmap = BitmapFactory.decodeStream(is);
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        };
        new Thread(runnable).start();
        return bitmap;
    }


    /**
     * Base64 JPEG text for photo slots 1 to 3, null until a photo has been decoded. SetXinZ joins
     * the present ones with "|" in slot order.
     */
    private String tuD;
    private String tuD2;
    private String tuD3;

    /**
     * Produces the form in which a photo is uploaded. decodeBitmap downsamples the file, the
     * result is recompressed as JPEG at quality 40, and the bytes are Base64-encoded. Returns null
     * when the file cannot be decoded, and that null marks the slot as empty for SetXinZ.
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
     * Decodes in two passes. The first only reads the dimensions without allocating pixels. The
     * second decodes with a sample size based on the longer side divided by 650. Example:
     * 4000x3000 gives 4000 / 650 = 6.15, truncated to 6, and the decoder rounds a sample size down
     * to a power of two, so it scales by 4. A 600x400 image gives 0.92, which truncates to 0, is
     * raised to 1, and decodes at full size.
     */
    public Bitmap decodeBitmap(String path) {
        BitmapFactory.Options op = new BitmapFactory.Options();

        op.inJustDecodeBounds = true;


        BitmapFactory.decodeFile(path, op);

        float realWidth = op.outWidth;

        float realHeight = op.outHeight;

        System.out.println("真实图片高度：" + realHeight + "宽度:" + realWidth);

        float scale = realHeight > realWidth ? realHeight : realWidth;

        scale = scale / 650;

        // The cast truncates the value, and anything below 1 becomes 1. A failed bounds read
        // leaves outWidth and outHeight at -1, giving a negative scale, which also ends at 1.
        op.inSampleSize = (int) scale > 0 ? (int) scale : 1;

        // Must be cleared before the second pass. Otherwise decodeFile again returns null and
        // fills in only the dimensions.
        op.inJustDecodeBounds = false;

        // Null when the file is missing or is not a decodable image. bitmapToString passes that
        // null on to the photo slot.
        Bitmap bm = BitmapFactory.decodeFile(path, op);
        if (bm == null) {
            return null;
        }

        int width = bm.getWidth();
        int hight = bm.getHeight();

        System.out.println("缩略图高度：" + hight + "宽度:" + width);

        return bm;
    }


    /**
     * Holds the server's reply list after a successful save, just before the activity finishes.
     */
    private ArrayList<XZRCRW> xinzeng = new ArrayList<>();

    /**
     * The field defaults are replaced in onCreate by the intent extras, which are null for any key
     * the caller did not supply.
     */
    private String KHBH = "";
    private String KHMC = "";
    private String JHMC = "";

    // 转义XML属性值中的特殊字符
    private static String escapeXml(String value) {
        // A null value becomes an empty string, so the attribute is still written, but empty.
        if (value == null) {
            return "";
        }
        // "&" must be replaced first. For "a<b" the result is "a&lt;b". If "&" were replaced last,
        // that "&lt;" would turn into "&amp;lt;". Replacing both quote kinds lets the value sit
        // inside the single-quoted attributes built in SetXinZ.
        return value.replace("&", "&amp;")
                .replace("<", "&lt;")
                .replace(">", "&gt;")
                .replace("'", "&apos;")
                .replace("\"", "&quot;");
    }


    /**
     * Runs on the confirm button. It builds the photo and remark strings, checks grade, customer
     * name and record name in that order, joins the six staff lists, and maps the two picker texts
     * to codes. Then it sends one request. A failed check shows a prompt and returns before
     * anything is sent.
     */
    private void SetXinZ() {

        String zhaopian = "", zhaopian_MZ = "", beizhu = "";
        // The first pass yields a three-part string only when all three photos are present, and
        // starts empty otherwise. The later blocks overwrite it for each two- or one-photo
        // combination. Example: tuD and tuD3 set and tuD2 null gives empty here, then the tuD/tuD3
        // block yields "tuD|tuD3" with the names "label1|label3".
        if (ValidateUtil.isNull(tuD) || ValidateUtil.isNull(tuD2) || ValidateUtil.isNull(tuD3)) {
            zhaopian = "";
            zhaopian_MZ = "";
        } else {
            // Photos and names are joined in the same slot order, so the k-th name belongs to the
            // k-th Base64 part.
            zhaopian = (tuD + "|" + tuD2 + "|" + tuD3);
            zhaopian_MZ = (zhaopian_anniu1.getText().toString() + "|" + zhaopian_anniu2.getText().toString() + "|" + zhaopian_anniu3.getText().toString());

        }
        // Two-photo case, first and second slots present.
        if (!ValidateUtil.isNull(tuD) && !ValidateUtil.isNull(tuD2) && ValidateUtil.isNull(tuD3)) {
            zhaopian = (tuD + "|" + tuD2);
            zhaopian_MZ = (zhaopian_anniu1.getText().toString() + "|" + zhaopian_anniu2.getText().toString());

        }
        // Two-photo case, second and third slots present.
        if (ValidateUtil.isNull(tuD) && !ValidateUtil.isNull(tuD2) && !ValidateUtil.isNull(tuD3)) {
            zhaopian = (tuD2 + "|" + tuD3);
            zhaopian_MZ = (zhaopian_anniu2.getText().toString() + "|" + zhaopian_anniu3.getText().toString());

        }
        // Two-photo case, first and third slots present, skipping the empty middle slot.
        if (!ValidateUtil.isNull(tuD) && ValidateUtil.isNull(tuD2) && !ValidateUtil.isNull(tuD3)) {
            zhaopian = (tuD + "|" + tuD3);
            zhaopian_MZ = (zhaopian_anniu1.getText().toString() + "|" + zhaopian_anniu3.getText().toString());

        }

        // Single-photo cases give a string without any separator.
        if (!ValidateUtil.isNull(tuD) && ValidateUtil.isNull(tuD2) && ValidateUtil.isNull(tuD3)) {
            zhaopian = (tuD);
            zhaopian_MZ = (zhaopian_anniu1.getText().toString());

        }
        if (ValidateUtil.isNull(tuD) && !ValidateUtil.isNull(tuD2) && ValidateUtil.isNull(tuD3)) {
            zhaopian = (tuD2);
            zhaopian_MZ = (zhaopian_anniu2.getText().toString());

        }if (ValidateUtil.isNull(tuD) && ValidateUtil.isNull(tuD2) && !ValidateUtil.isNull(tuD3)) {
            zhaopian = (tuD3);
            zhaopian_MZ = (zhaopian_anniu3.getText().toString());

        }

        // Remarks are always sent as three parts, even when empty. With only the second remark
        // filled the result is "|text|". Remark positions therefore stay tied to the three
        // buttons, not to the compacted photo list.
        beizhu = zhaopian_bz1.getText().toString() + "|" + zhaopian_bz2.getText().toString() + "|" + zhaopian_bz3.getText().toString();
        // The grade is checked first, so when several fields are missing only the grade prompt
        // appears. Nothing has been sent at this point.
        if (ValidateUtil.isNull(XX_DengJi)) {
            showToast("请选择机会等级！");
            return;
        }
        if (ValidateUtil.isNull(text3.getText().toString())) {
            showToast("客户名称不能为空！");
            return;
        }
        if (ValidateUtil.isNull(text5.getText().toString())) {
            showToast("机会名称不能为空！");
            return;
        }

        String SaleStaff = "";
        String ChargeStaff = "";
        String ZhuDaoStaff = "";
        String HaoCaiStaff = "";
        String YiQiStaff = "";
        String HuaXueStaff = "";

        // Joins IDs with commas and no trailing separator. For example, A1, B2 and C3 become
        // "A1,B2,C3". A null or empty list leaves the value empty.
        if (FANHUI_ID == null || FANHUI_ID.size() == 0) {

        } else {
            for (int i = 0; i < FANHUI_ID.size(); i++) {
                if (i == 0) {
                    SaleStaff = FANHUI_ID.get(i).toString();
                } else {
                    SaleStaff += "," + FANHUI_ID.get(i).toString();
                }
            }
        }
        // Slot 2 IDs, including the preselected current staff unless that row was deleted, become
        // ChargeStaff.
        if (FANHUI_ID2 == null || FANHUI_ID2.size() == 0) {

        } else {
            for (int i = 0; i < FANHUI_ID2.size(); i++) {
                if (i == 0) {
                    ChargeStaff = FANHUI_ID2.get(i).toString();
                } else {
                    ChargeStaff += "," + FANHUI_ID2.get(i).toString();
                }
            }
        }

        // Slot 3 IDs become ZhuDaoStaff with the same comma joining.
        if (FANHUI_ID3 == null || FANHUI_ID3.size() == 0) {

        } else {
            for (int i = 0; i < FANHUI_ID3.size(); i++) {
                if (i == 0) {
                    ZhuDaoStaff = FANHUI_ID3.get(i).toString();
                } else {
                    ZhuDaoStaff += "," + FANHUI_ID3.get(i).toString();
                }
            }
        }

        // Slot 4 IDs become HaoCaiStaff with the same comma joining.
        if (FANHUI_ID4 == null || FANHUI_ID4.size() == 0) {

        } else {
            for (int i = 0; i < FANHUI_ID4.size(); i++) {
                if (i == 0) {
                    HaoCaiStaff = FANHUI_ID4.get(i).toString();
                } else {
                    HaoCaiStaff += "," + FANHUI_ID4.get(i).toString();
                }
            }
        }

        // Slot 5 IDs become YiQiStaff with the same comma joining.
        if (FANHUI_ID5 == null || FANHUI_ID5.size() == 0) {

        } else {
            for (int i = 0; i < FANHUI_ID5.size(); i++) {
                if (i == 0) {
                    YiQiStaff = FANHUI_ID5.get(i).toString();
                } else {
                    YiQiStaff += "," + FANHUI_ID5.get(i).toString();
                }
            }
        }
        // Slot 6 IDs become HuaXueStaff with the same comma joining.
        if (FANHUI_ID6 == null || FANHUI_ID6.size() == 0) {

        } else {
            for (int i = 0; i < FANHUI_ID6.size(); i++) {
                if (i == 0) {
                    HuaXueStaff = FANHUI_ID6.get(i).toString();
                } else {
                    HuaXueStaff += "," + FANHUI_ID6.get(i).toString();
                }
            }
        }


        // Text matching none of the three stage labels, such as an empty text2, keeps the default
        // "0".
        String FollowType = "0";
        if (text2.getText().toString().equals("确认需求")) {
            FollowType = "0";
        } else if (text2.getText().toString().equals("已联系")) {
            FollowType = "1";
        } else if (text2.getText().toString().equals("关闭")) {
            FollowType = "2";
        }
        // Text matching neither label also keeps "0".
        String UseType = "0";
        if (text4.getText().toString().equals("已启用")) {
            UseType = "0";
        } else if (text4.getText().toString().equals("未启用")) {
            UseType = "1";
        }

        // Builds a single DataM element inside root, with each value in a single-quoted attribute.
        // The user-typed CID, ChanceName and OrderNo go through escapeXml. GroupNo is always empty
        // and Flag always 1, and StaffNo and AuStaff both carry getStaffno().
        String xmlData = "<root>" +
                "<DataM FollowType='" + FollowType + "' " +
                "CID='" + escapeXml(text1.getText().toString()) + "' " +
                "GroupNo='' " +
                "CusNo='" + KH_ID + "' " +
                "StaffNo='" + getStaffno() + "' " +
                "AuStaff='" + getStaffno() + "' " +
                "UseType='" + UseType + "' " +
                "Grade='" + XX_DengJi + "' " +
                "ChanceName='" + escapeXml(text5.getText().toString()) + "' " +
                "SaleStaff='" + SaleStaff + "' " +
                "ChargeStaff='" + ChargeStaff + "' " +
                "ZhuDaoStaff='" + ZhuDaoStaff + "' " +
                "HaoCaiStaff='" + HaoCaiStaff + "' " +
                "YiQiStaff='" + YiQiStaff + "' " +
                "HuaXueStaff='" + HuaXueStaff + "' " +
                "OrderNo='" + escapeXml(text6.getText().toString()) + "' " +
                "Flag='1'/></root>";

        // The arguments are the XML, the joined photo string, the joined photo names, the staff
        // number and the remarks, in that order.
        XiaoShouJiHui1 salesRequest = new XiaoShouJiHui1(
                xmlData,
                zhaopian,
                zhaopian_MZ,
                getStaffno(), beizhu);

        // On success the reply list is kept, a success prompt is shown and the screen closes. On
        // error the exception message is shown and the form stays open for another attempt. Both
        // paths do their UI work inside MyPost.post.
        new NewSender_CRM().send(salesRequest, new RequestListener<XZRCRW>() {
            @Override
            public void onReceived(final BaseResultEntity<XZRCRW> result, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        xinzeng = (ArrayList<XZRCRW>) result.getRespResult();
                        showToast("销售机会保存成功！");
                        finish();


                    }
                });
            }

            @Override
            public void onError(final Exception e, final IRequest<?> request) {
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
     * Redraws the rows of one slot, chosen by FDJ_ID1 from "1" to "6". Any other value, including
     * the initial empty string and the customer lookup's "175", redraws nothing. Each row shows
     * one name from the slot's name list and has its own delete button.
     */
    private void XianShiHuoQuZhaoHuiRen() {
        if (FDJ_ID1.equals("1")) {
            // Clearing first keeps the container in step with the list. Without it, each redraw
            // would append another copy of the rows.
            xialakuang1.removeAllViews();

            for (int i = 0; i < FANHUI_MZ.size(); i++) {
                View view = LayoutInflater.from(this).inflate(R.layout.huizhaoren_suipian, null);
                TextView xiala_text = (TextView) view.findViewById(R.id.xiala_text);
                LinearLayout shanchu_annou = (LinearLayout) view.findViewById(R.id.shanchu_annou);

                xiala_text.setText(FANHUI_MZ.get(i).toString());

                xialakuang1.addView(view);
                // finalI fixes the row's index for its click handler. It stays valid because every
                // deletion calls onStart, which rebuilds all rows with fresh indexes.
                int finalI = i;
                shanchu_annou.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Marks slot 1 as current, so the XianShiHuoQuZhaoHuiRen part of the
                        // refresh after deletion targets this container.
                        FDJ_ID1 = "1";
                        new AlertDialog.Builder(ABCD_XinZeng2_XiaoShouJiHui.this)
                                .setMessage("删除")
                                .setPositiveButton("确认删除", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        // The ID and name are read at the row's index, then
                                        // removed by value. ArrayList.remove(Object) drops the
                                        // first equal element, so with duplicate values the
                                        // earliest equal entry goes. Removing from both lists
                                        // keeps the pair parallel.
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
                                        // Calling onStart directly redraws every container from
                                        // the updated lists.
                                        onStart();
                                    }
                                })
                                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {

                                    }
                                })
                                .show();
                    }
                });

            }


        } else if (FDJ_ID1.equals("2")) {
            // Slot 2: the same steps on FANHUI_MZ2/FANHUI_ID2 and xialakuang2.
            xialakuang2.removeAllViews();

            for (int i = 0; i < FANHUI_MZ2.size(); i++) {
                View view = LayoutInflater.from(this).inflate(R.layout.huizhaoren_suipian, null);
                TextView xiala_text = (TextView) view.findViewById(R.id.xiala_text);
                LinearLayout shanchu_annou = (LinearLayout) view.findViewById(R.id.shanchu_annou);
                xiala_text.setText(FANHUI_MZ2.get(i).toString());
                xialakuang2.addView(view);
                // The captured index again relies on the full rebuild that follows each deletion.
                int finalI = i;
                shanchu_annou.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        FDJ_ID1 = "2";
                        new AlertDialog.Builder(ABCD_XinZeng2_XiaoShouJiHui.this)
                                .setMessage("删除")
                                .setPositiveButton("确认删除", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Removing the preselected current staff here empties
                                        // ChargeStaff unless a lookup adds entries again.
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
                                })
                                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {

                                    }
                                })
                                .show();
                    }
                });
            }


        } else if (FDJ_ID1.equals("3")) {
            // Slot 3: the same steps on FANHUI_MZ3/FANHUI_ID3 and xialakuang3.
            xialakuang3.removeAllViews();

            for (int i = 0; i < FANHUI_MZ3.size(); i++) {
                View view = LayoutInflater.from(this).inflate(R.layout.huizhaoren_suipian, null);
                TextView xiala_text = (TextView) view.findViewById(R.id.xiala_text);
                LinearLayout shanchu_annou = (LinearLayout) view.findViewById(R.id.shanchu_annou);
                xiala_text.setText(FANHUI_MZ3.get(i).toString());
                xialakuang3.addView(view);
                int finalI = i;
                shanchu_annou.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        FDJ_ID1 = "3";
                        new AlertDialog.Builder(ABCD_XinZeng2_XiaoShouJiHui.this)
                                .setMessage("删除")
                                .setPositiveButton("确认删除", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        LIE_ID_ID3 = FANHUI_ID3.get(finalI).toString();
                                        LIE_ID_M3 = FANHUI_MZ3.get(finalI).toString();
                                        if (FANHUI_ID3.size() < 1) {
                                            FANHUI_ID3.remove(LIE_ID_ID3);
                                        } else {
                                            FANHUI_ID3.remove(LIE_ID_ID3);
                                        }
                                        if (FANHUI_MZ3.size() < 1) {
                                            FANHUI_MZ3.remove(LIE_ID_M3);
                                        } else {
                                            FANHUI_MZ3.remove(LIE_ID_M3);
                                        }
                                        onStart();
                                    }
                                })
                                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {

                                    }
                                })
                                .show();
                    }
                });
            }


        } else if (FDJ_ID1.equals("4")) {
            // Slot 4: the same steps on FANHUI_MZ4/FANHUI_ID4 and xialakuang4.
            xialakuang4.removeAllViews();

            for (int i = 0; i < FANHUI_MZ4.size(); i++) {
                View view = LayoutInflater.from(this).inflate(R.layout.huizhaoren_suipian, null);
                TextView xiala_text = (TextView) view.findViewById(R.id.xiala_text);
                LinearLayout shanchu_annou = (LinearLayout) view.findViewById(R.id.shanchu_annou);
                xiala_text.setText(FANHUI_MZ4.get(i).toString());
                xialakuang4.addView(view);
                int finalI = i;
                shanchu_annou.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        FDJ_ID1 = "4";
                        new AlertDialog.Builder(ABCD_XinZeng2_XiaoShouJiHui.this)
                                .setMessage("删除")
                                .setPositiveButton("确认删除", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        LIE_ID_ID4 = FANHUI_ID4.get(finalI).toString();
                                        LIE_ID_M4 = FANHUI_MZ4.get(finalI).toString();
                                        if (FANHUI_ID4.size() < 1) {
                                            FANHUI_ID4.remove(LIE_ID_ID4);
                                        } else {
                                            FANHUI_ID4.remove(LIE_ID_ID4);
                                        }
                                        if (FANHUI_MZ4.size() < 1) {
                                            FANHUI_MZ4.remove(LIE_ID_M4);
                                        } else {
                                            FANHUI_MZ4.remove(LIE_ID_M4);
                                        }
                                        onStart();
                                    }
                                })
                                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {

                                    }
                                })
                                .show();
                    }
                });
            }


        } else if (FDJ_ID1.equals("5")) {
            // Slot 5: the same steps on FANHUI_MZ5/FANHUI_ID5 and xialakuang5.
            xialakuang5.removeAllViews();

            for (int i = 0; i < FANHUI_MZ5.size(); i++) {
                View view = LayoutInflater.from(this).inflate(R.layout.huizhaoren_suipian, null);
                TextView xiala_text = (TextView) view.findViewById(R.id.xiala_text);
                LinearLayout shanchu_annou = (LinearLayout) view.findViewById(R.id.shanchu_annou);
                xiala_text.setText(FANHUI_MZ5.get(i).toString());
                xialakuang5.addView(view);
                int finalI = i;
                shanchu_annou.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        FDJ_ID1 = "5";
                        new AlertDialog.Builder(ABCD_XinZeng2_XiaoShouJiHui.this)
                                .setMessage("删除")
                                .setPositiveButton("确认删除", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        LIE_ID_ID5 = FANHUI_ID5.get(finalI).toString();
                                        LIE_ID_M5 = FANHUI_MZ5.get(finalI).toString();
                                        if (FANHUI_ID5.size() < 1) {
                                            FANHUI_ID5.remove(LIE_ID_ID5);
                                        } else {
                                            FANHUI_ID5.remove(LIE_ID_ID5);
                                        }
                                        if (FANHUI_MZ5.size() < 1) {
                                            FANHUI_MZ5.remove(LIE_ID_M5);
                                        } else {
                                            FANHUI_MZ5.remove(LIE_ID_M5);
                                        }
                                        onStart();
                                    }
                                })
                                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {

                                    }
                                })
                                .show();
                    }
                });
            }


        } else if (FDJ_ID1.equals("6")) {
            // Slot 6: the same steps on FANHUI_MZ6/FANHUI_ID6 and xialakuang6.
            xialakuang6.removeAllViews();

            for (int i = 0; i < FANHUI_MZ6.size(); i++) {
                View view = LayoutInflater.from(this).inflate(R.layout.huizhaoren_suipian, null);
                TextView xiala_text = (TextView) view.findViewById(R.id.xiala_text);
                LinearLayout shanchu_annou = (LinearLayout) view.findViewById(R.id.shanchu_annou);
                xiala_text.setText(FANHUI_MZ6.get(i).toString());
                xialakuang6.addView(view);
                int finalI = i;
                shanchu_annou.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        FDJ_ID1 = "6";
                        new AlertDialog.Builder(ABCD_XinZeng2_XiaoShouJiHui.this)
                                .setMessage("删除")
                                .setPositiveButton("确认删除", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        LIE_ID_ID6 = FANHUI_ID6.get(finalI).toString();
                                        LIE_ID_M6 = FANHUI_MZ6.get(finalI).toString();
                                        if (FANHUI_ID6.size() < 1) {
                                            FANHUI_ID6.remove(LIE_ID_ID6);
                                        } else {
                                            FANHUI_ID6.remove(LIE_ID_ID6);
                                        }
                                        if (FANHUI_MZ6.size() < 1) {
                                            FANHUI_MZ6.remove(LIE_ID_M6);
                                        } else {
                                            FANHUI_MZ6.remove(LIE_ID_M6);
                                        }
                                        onStart();
                                    }
                                })
                                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {

                                    }
                                })
                                .show();
                    }
                });
            }


        }


    }

    /**
     * Redraws all six containers regardless of FDJ_ID1, so after onStart every slot matches its
     * lists. It builds the same rows and delete dialogs as XianShiHuoQuZhaoHuiRen, block by block.
     */
    private void XianShiHuoQuZhaoHuiRen2() {
        xialakuang1.removeAllViews();

        for (int i = 0; i < FANHUI_MZ.size(); i++) {
            View view = LayoutInflater.from(this).inflate(R.layout.huizhaoren_suipian, null);
            TextView xiala_text = (TextView) view.findViewById(R.id.xiala_text);
            LinearLayout shanchu_annou = (LinearLayout) view.findViewById(R.id.shanchu_annou);

            xiala_text.setText(FANHUI_MZ.get(i).toString());

            xialakuang1.addView(view);
            int finalI = i;
            shanchu_annou.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Setting the slot before the dialog makes the follow-up
                    // XianShiHuoQuZhaoHuiRen call redraw this container too.
                    FDJ_ID1 = "1";
                    new AlertDialog.Builder(ABCD_XinZeng2_XiaoShouJiHui.this)
                            .setMessage("删除")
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
                                    // The refresh rebuilds every row, so the indexes captured by
                                    // the remaining rows match the shortened lists.
                                    onStart();
                                }
                            })
                            .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {

                                }
                            })
                            .show();
                }
            });

        }


        // Slot 2 block, drawn from FANHUI_MZ2. On the first start it shows the preselected current
        // staff entry.
        xialakuang2.removeAllViews();

        for (int i = 0; i < FANHUI_MZ2.size(); i++) {
            View view = LayoutInflater.from(this).inflate(R.layout.huizhaoren_suipian, null);
            TextView xiala_text = (TextView) view.findViewById(R.id.xiala_text);
            LinearLayout shanchu_annou = (LinearLayout) view.findViewById(R.id.shanchu_annou);
            xiala_text.setText(FANHUI_MZ2.get(i).toString());
            xialakuang2.addView(view);
            int finalI = i;
            shanchu_annou.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    FDJ_ID1 = "2";
                    new AlertDialog.Builder(ABCD_XinZeng2_XiaoShouJiHui.this)
                            .setMessage("删除")
                            .setPositiveButton("确认删除", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    // Row index finalI must be valid for both FANHUI_ID2 and
                                    // FANHUI_MZ2, which holds while the two lists stay parallel.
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
                            })
                            .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {

                                }
                            })
                            .show();
                }
            });
        }


        // Slot 3 block, drawn from FANHUI_MZ3 into xialakuang3.
        xialakuang3.removeAllViews();

        for (int i = 0; i < FANHUI_MZ3.size(); i++) {
            View view = LayoutInflater.from(this).inflate(R.layout.huizhaoren_suipian, null);
            TextView xiala_text = (TextView) view.findViewById(R.id.xiala_text);
            LinearLayout shanchu_annou = (LinearLayout) view.findViewById(R.id.shanchu_annou);
            xiala_text.setText(FANHUI_MZ3.get(i).toString());
            xialakuang3.addView(view);
            int finalI = i;
            shanchu_annou.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    FDJ_ID1 = "3";
                    new AlertDialog.Builder(ABCD_XinZeng2_XiaoShouJiHui.this)
                            .setMessage("删除")
                            .setPositiveButton("确认删除", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    LIE_ID_ID3 = FANHUI_ID3.get(finalI).toString();
                                    LIE_ID_M3 = FANHUI_MZ3.get(finalI).toString();
                                    if (FANHUI_ID3.size() < 1) {
                                        FANHUI_ID3.remove(LIE_ID_ID3);
                                    } else {
                                        FANHUI_ID3.remove(LIE_ID_ID3);
                                    }
                                    if (FANHUI_MZ3.size() < 1) {
                                        FANHUI_MZ3.remove(LIE_ID_M3);
                                    } else {
                                        FANHUI_MZ3.remove(LIE_ID_M3);
                                    }
                                    onStart();
                                }
                            })
                            .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {

                                }
                            })
                            .show();
                }
            });
        }


        // Slot 4 block, drawn from FANHUI_MZ4 into xialakuang4.
        xialakuang4.removeAllViews();

        for (int i = 0; i < FANHUI_MZ4.size(); i++) {
            View view = LayoutInflater.from(this).inflate(R.layout.huizhaoren_suipian, null);
            TextView xiala_text = (TextView) view.findViewById(R.id.xiala_text);
            LinearLayout shanchu_annou = (LinearLayout) view.findViewById(R.id.shanchu_annou);
            xiala_text.setText(FANHUI_MZ4.get(i).toString());
            xialakuang4.addView(view);
            int finalI = i;
            shanchu_annou.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    FDJ_ID1 = "4";
                    new AlertDialog.Builder(ABCD_XinZeng2_XiaoShouJiHui.this)
                            .setMessage("删除")
                            .setPositiveButton("确认删除", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    LIE_ID_ID4 = FANHUI_ID4.get(finalI).toString();
                                    LIE_ID_M4 = FANHUI_MZ4.get(finalI).toString();
                                    if (FANHUI_ID4.size() < 1) {
                                        FANHUI_ID4.remove(LIE_ID_ID4);
                                    } else {
                                        FANHUI_ID4.remove(LIE_ID_ID4);
                                    }
                                    if (FANHUI_MZ4.size() < 1) {
                                        FANHUI_MZ4.remove(LIE_ID_M4);
                                    } else {
                                        FANHUI_MZ4.remove(LIE_ID_M4);
                                    }
                                    onStart();
                                }
                            })
                            .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {

                                }
                            })
                            .show();
                }
            });
        }


        // Slot 5 block, drawn from FANHUI_MZ5 into xialakuang5.
        xialakuang5.removeAllViews();

        for (int i = 0; i < FANHUI_MZ5.size(); i++) {
            View view = LayoutInflater.from(this).inflate(R.layout.huizhaoren_suipian, null);
            TextView xiala_text = (TextView) view.findViewById(R.id.xiala_text);
            LinearLayout shanchu_annou = (LinearLayout) view.findViewById(R.id.shanchu_annou);
            xiala_text.setText(FANHUI_MZ5.get(i).toString());
            xialakuang5.addView(view);
            int finalI = i;
            shanchu_annou.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    FDJ_ID1 = "5";
                    new AlertDialog.Builder(ABCD_XinZeng2_XiaoShouJiHui.this)
                            .setMessage("删除")
                            .setPositiveButton("确认删除", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    LIE_ID_ID5 = FANHUI_ID5.get(finalI).toString();
                                    LIE_ID_M5 = FANHUI_MZ5.get(finalI).toString();
                                    if (FANHUI_ID5.size() < 1) {
                                        FANHUI_ID5.remove(LIE_ID_ID5);
                                    } else {
                                        FANHUI_ID5.remove(LIE_ID_ID5);
                                    }
                                    if (FANHUI_MZ5.size() < 1) {
                                        FANHUI_MZ5.remove(LIE_ID_M5);
                                    } else {
                                        FANHUI_MZ5.remove(LIE_ID_M5);
                                    }
                                    onStart();
                                }
                            })
                            .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {

                                }
                            })
                            .show();
                }
            });
        }


        // Slot 6 block, drawn from FANHUI_MZ6 into xialakuang6.
        xialakuang6.removeAllViews();

        for (int i = 0; i < FANHUI_MZ6.size(); i++) {
            View view = LayoutInflater.from(this).inflate(R.layout.huizhaoren_suipian, null);
            TextView xiala_text = (TextView) view.findViewById(R.id.xiala_text);
            LinearLayout shanchu_annou = (LinearLayout) view.findViewById(R.id.shanchu_annou);
            xiala_text.setText(FANHUI_MZ6.get(i).toString());
            xialakuang6.addView(view);
            int finalI = i;
            shanchu_annou.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    FDJ_ID1 = "6";
                    new AlertDialog.Builder(ABCD_XinZeng2_XiaoShouJiHui.this)
                            .setMessage("删除")
                            .setPositiveButton("确认删除", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    // Read by index and removed by value, as in the other slots,
                                    // then onStart redraws all six containers.
                                    LIE_ID_ID6 = FANHUI_ID6.get(finalI).toString();
                                    LIE_ID_M6 = FANHUI_MZ6.get(finalI).toString();
                                    if (FANHUI_ID6.size() < 1) {
                                        FANHUI_ID6.remove(LIE_ID_ID6);
                                    } else {
                                        FANHUI_ID6.remove(LIE_ID_ID6);
                                    }
                                    if (FANHUI_MZ6.size() < 1) {
                                        FANHUI_MZ6.remove(LIE_ID_M6);
                                    } else {
                                        FANHUI_MZ6.remove(LIE_ID_M6);
                                    }
                                    onStart();
                                }
                            })
                            .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {

                                }
                            })
                            .show();
                }
            });
        }

    }


}
