/*
 * Screen for adding a follow-up entry: it loads the list of record types from the server each time
 * the screen starts, shows them in a panel that opens and closes, takes one photo from the camera
 * or the gallery, and sends the text, type, image name and image in one save request. The photo is
 * decoded at reduced size, compressed to JPEG and Base64-encoded into tuD. GetJL fills jiluleixing
 * and XianShi turns it into rows that set LX_ID. onActivityResult sets tuD and the zxtp label, and
 * SETBC reads them, so a photo must be chosen before saving for the image to be sent.
 */
package com.zlw.yingsoft.newsfly.activity;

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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zlw.yingsoft.newsfly.R;
import com.zlw.yingsoft.newsfly.entity.DTXZBC;
import com.zlw.yingsoft.newsfly.entity.JLLX;
import com.zlw.yingsoft.newsfly.entity.LianLuoDanImageEntity;
import com.zlw.yingsoft.newsfly.network.DTXZBC1;
import com.zlw.yingsoft.newsfly.network.JLLX1;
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

public class XinZengDongTai extends BaseActivity implements View.OnClickListener {
    public static final int NONE = 0;
    /**
     * Request code whose result code 2 clears chooseUserName and chooseUserId in onActivityResult.
     */
    private static final int REQUESTCODE = 1;
    private static final int REQUESTCODEONEONE = 11; //拍照
    private static final int REQUESTCODEONETWO = 12; //手机照片
    private ImageView zxdt_fh; //返回
    private LinearLayout lxk; //记录类型框
    private TextView zxtp, jllx;
    private EditText gjjl;
    private LinearLayout quren_anniu; //确认
    private String GongWen_ID = ""; //公文ID
    private String CRM_BianHao = ""; //跟进编号
    /**
     * Replaced as a whole by each successful GetJL response, then redrawn by XianShi.
     */
    private ArrayList<JLLX> jiluleixing = new ArrayList<JLLX>();
    /**
     * Stays empty until XianShi takes the first type as the default, or until the user taps a row.
     */
    private String LX_ID = ""; //记录类型ID
    private File file;
    private String picPath, imgName;
    private int picSize;
    private String imageBufferStr = "";
    private String chooseUserName;
    private String chooseUserId;
    /**
     * Holds the Base64 JPEG of the last chosen photo, or null if none was chosen or decoding
     * failed; SETBC sends it as it is.
     */
    private String tuD, tuM;
    private ArrayList<LianLuoDanImageEntity> lianLuoDanImgList = new ArrayList<LianLuoDanImageEntity>();
    /**
     * Names camera files by timestamp to the second, so two shots taken in the same second get the
     * same file name.
     */
    private SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd_HHmmss");

    /**
     * Camera shots are written here, and after capture the path is rebuilt from this folder and
     * imgName to read the file back.
     */
    private String saveDir = Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera";
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
    private SimpleDateFormat sdf_t1 = new SimpleDateFormat("yyyyMMHHmmss");
    private ArrayList<DTXZBC> baocun = new ArrayList<DTXZBC>();
    /**
     * Byte count of the compressed JPEG, set as a side effect of bitmapToString.
     */
    private String tuSize="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.crm_xzdongtai_activity);
        Intent Intent = getIntent();
        // getStringExtra returns null when the extra is absent, which replaces the empty-string
        // default and is passed on to SETBC unchanged.
        GongWen_ID = Intent.getStringExtra("GongWen_ID"); //公文ID获取
        CRM_BianHao = Intent.getStringExtra("CRM_BianHao"); //跟进编号获取
        initview();
    }

    /**
     * This runs again each time the screen returns to the foreground, including after the camera
     * or gallery closes, so the type list is fetched and rebuilt each time.
     */
    @Override
    protected void onStart() {
        super.onStart();
        GetJL(); //记录类型获取
    }

    private void initview() {
        zxdt_fh = (ImageView) findViewById(R.id.zxdt_fh);
        zxdt_fh.setOnClickListener(this);
        lxk = (LinearLayout) findViewById(R.id.lxk);
        jllx = (TextView) findViewById(R.id.jllx);
        jllx.setOnClickListener(this);
        zxtp = (TextView) findViewById(R.id.zxtp);
        zxtp.setOnClickListener(this);
        gjjl = (EditText) findViewById(R.id.gjjl);
        quren_anniu = (LinearLayout) findViewById(R.id.quren_anniu);
        quren_anniu.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.zxdt_fh: //返回
                finish();
                break;
            case R.id.jllx:
                // Tapping the type label toggles the panel between shown and hidden.
                if (lxk.getVisibility() == View.GONE) {
                    lxk.setVisibility(View.VISIBLE);
                } else {
                    lxk.setVisibility(View.GONE);
                }
                // Rebuilding the list keeps the label and LX_ID on the type chosen earlier.
                XianShi();
                break;
            case R.id.zxtp:
                AlertDialog.Builder builder = new AlertDialog.Builder(XinZengDongTai.this);
                builder.setPositiveButton("拍照", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Date date = new Date();
                        // For example, a shot taken at 14:05:09 gets a name of the form
                        // IMG_yyyyMMdd_140509.jpg.
                        imgName = "IMG_" + format.format(date) + ".jpg";
                        file = new File(saveDir, imgName);
                        try {
                            // An empty file is created before the camera starts; if this fails it
                            // is only logged and the camera is launched anyway.
                            file.createNewFile();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        Uri uri;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            ContentValues contentValues = new ContentValues(1);
                            contentValues.put(MediaStore.Images.Media.DATA,
                                    new File(saveDir, imgName).getAbsolutePath());
                            uri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                                    contentValues);
                        } else {
                            uri = Uri.fromFile(new File(saveDir, imgName));
                        }
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                        startActivityForResult(intent, REQUESTCODEONEONE);
                    }
                });
                builder.setNeutralButton("手机照片", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Intent.ACTION_PICK,
                                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        intent.setType("image/*");
                        // These extras ask the picker for cropping and inline data, but the result
                        // is read only through data.getData() below.
                        intent.putExtra("crop", true);
                        intent.putExtra("return-data", true);
                        startActivityForResult(intent, REQUESTCODEONETWO);
                    }
                });
                builder.setNegativeButton("取消", null);
                builder.create().show();
                break;

            case R.id.quren_anniu: //添加
                // Both the image name label and the follow-up text must be non-empty; if either
                // one is empty, no request is sent.
                if (ValidateUtil.isNull(zxtp.getText().toString())||ValidateUtil.isNull(gjjl.getText().toString())){
                    showToast("新增动态图片和跟进记录不能都为空");
                    return;
                }
                SETBC();
                break;
        }
    }

    /**
     * 功能：记录类型获取
     */
    private void GetJL() {
        JLLX1 jllx = new JLLX1();
        NewSender_CRM sender = new NewSender_CRM();
        sender.send(jllx, new RequestListener<JLLX>() {
            @Override
            public void onReceived(final BaseResultEntity<JLLX> result, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        // The fetched list replaces the old one before the rows are redrawn.
                        jiluleixing = (ArrayList<JLLX>) result.getRespResult();
                        XianShi();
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
     * 功能：记录类型显示
     */
    private void XianShi() {
        // Clearing first keeps repeated calls from GetJL and from the label tap from adding
        // duplicate rows.
        lxk.removeAllViews();
        for (int i = 0; i < jiluleixing.size(); i++) {
            final JLLX jillx = jiluleixing.get(i);
            View dwuser = LayoutInflater.from(this).inflate(R.layout.renyuanliebiao_suipian, null);
            TextView fsq = (TextView) dwuser.findViewById(R.id.zi);
            fsq.setText(jillx.getEvent());
            // The first entry is the default type until the user taps a row; a type chosen
            // earlier is kept.
            if (i == 0 && ValidateUtil.isNull(LX_ID)) {
                LX_ID = jillx.getEventNo();
                jllx.setText(jillx.getEvent());
            }
            lxk.addView(dwuser);
            dwuser.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each row captures its own entry, so tapping it sets that type's number and
                    // name and closes the panel.
                    LX_ID = jillx.getEventNo(); //选择的记录类型ID
                    jllx.setText(jillx.getEvent());
                    lxk.setVisibility(View.GONE);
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
            case REQUESTCODEONEONE:
                // 在相机界面点击完成后调用的
                if (resultCode == Activity.RESULT_OK) {
                    //获取拍摄的文件路径
                    try {
                        // The path is rebuilt from saveDir and imgName, the same values used to
                        // create the file before capture; available() on a freshly opened
                        // FileInputStream gives the file's byte size.
                        picPath = saveDir + "/" + imgName;
                        FileInputStream fis = new FileInputStream(picPath);
                        picSize = fis.available();
                        Log.e("图片大小", "" + picSize);
                        LianLuoDanImageEntity imgEntity = new LianLuoDanImageEntity();
                        imgEntity.setImgName(imgName);
                        imgEntity.setImgPath(picPath);
                        imgEntity.setImgSize("" + picSize);
                        // 将图片插入系统图库，imgName为文件名称
                        MediaStore.Images.Media.insertImage(getContentResolver(), picPath, imgName, "");
                        Intent intent2 = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);   // 这个广播的目的就是更新图库
                        Uri contentUri = Uri.fromFile(new File(picPath));
                        // tuD is set before the label, so if decoding fails the label still shows
                        // the name while tuD is null.
                        tuD = bitmapToString(picPath);
                        zxtp.setText(imgName);
                        intent2.setData(contentUri);
                        sendBroadcast(intent2);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    //删除临时文件
                    if (file != null) file.delete();
                }
                break;
            case REQUESTCODEONETWO:
                if (resultCode == Activity.RESULT_OK) {
                    Uri uri = data.getData();
                    String[] filePathColumn = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.DISPLAY_NAME};
                    // The DATA column gives the file path on disk and DISPLAY_NAME gives the
                    // label; if the query returns no cursor, the pick is ignored.
                    Cursor cursor = getContentResolver().query(uri, filePathColumn, null, null, null);
                    if (cursor != null) {
                        int columnIndex = cursor.getColumnIndexOrThrow(filePathColumn[0]);
                        cursor.moveToFirst();
                        String filePath = cursor.getString(columnIndex);
                        Log.e("图片路径", filePath);
                        Log.e("图片名", cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME)));
                        FileInputStream fis2 = null;
                        try {
                            fis2 = new FileInputStream(cursor.getString(columnIndex));
                            picSize = fis2.available();
                            Log.e("图片大小", "" + picSize);
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        LianLuoDanImageEntity imgEntity2 = new LianLuoDanImageEntity();
                        imgEntity2.setImgName(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME)));
                        imgEntity2.setImgPath(cursor.getString(columnIndex));
                        // Gallery images go through the same downscale, compress and encode path
                        // as camera shots.
                        tuD = bitmapToString(cursor.getString(columnIndex));
                        zxtp.setText(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME)));
                        try {
                            // fis2 is still null if opening the file failed above, so the size is
                            // only read when it was opened.
                            if (fis2 != null) {
                                imgEntity2.setImgSize("" + fis2.available());
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
                break;
        }
    }

    /**
     * 图片转BASE64
     *
     * @param path 图片文件路径
     */
    private String bitmapToString(String path) {
        // A null bitmap, for a missing or undecodable file, gives a null result and leaves tuSize
        // unchanged.
        Bitmap bm = decodeBitmap(path);
        if (bm == null) {
            return null;
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // JPEG quality 40 trades detail for a smaller upload; the length of the compressed data,
        // not the original file size, is what ends up in tuSize.
        bm.compress(Bitmap.CompressFormat.JPEG, 40, baos);
        byte[] b = baos.toByteArray();
        tuSize=""+b.length;
        // Base64.DEFAULT adds line breaks to the output, and the string is sent with them.
        return Base64.encodeToString(b, Base64.DEFAULT);
    }

    /**
     * Decoding happens in two passes: the first reads only the dimensions, and the second decodes
     * pixels with a sample size chosen from the longer side against 650.
     */
    public Bitmap decodeBitmap(String path) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;// 只读边,不读内容
        BitmapFactory.decodeFile(path, opts);
        float w, h;
        w = opts.outWidth;
        h = opts.outHeight;
        System.out.println("真实图片高度：" + h + "宽度:" + w);
        // Example: a 2000x3000 image has h as the longer side, so be = 3000/650 ≈ 4.6,
        // inSampleSize becomes 4, and the result is 500x750. A 1000x800 image gives be ≈ 1.5,
        // which truncates to 1, so it is decoded at full size.
        float pixels = 650f;
        float be = 1.0f;
        if (w > h && w > pixels) {// 如果宽度大的话根据宽度固定大小缩放
            be = w / pixels;
        } else if (w <= h && h > pixels) {// 如果高度高的话根据高度固定大小缩放
            be = h / pixels;
        }
        if (be <= 0)
            be = 1;
        // The float is truncated, so the longer side can still be just under twice 650 after
        // decoding.
        opts.inSampleSize = (int) be;// 设置缩放比例
        opts.inJustDecodeBounds = false;// 读取图片内容
        Bitmap bm = BitmapFactory.decodeFile(path, opts);
        if (bm == null) {
            return null;
        }
        int widthw = bm.getWidth();
        int heighth = bm.getHeight();
        System.out.println("缩略图高度：" + heighth + "宽度:" + widthw);
        return bm;

    }

    /**
     * 功能：新增保存
     */
    private void SETBC() {
        // The fields are sent in the order the request takes them: GongWen_ID, an empty string,
        // the staff number, CRM_BianHao, LX_ID, the follow-up text, the image name from the label,
        // the Base64 image and "0".
        DTXZBC1 req = new DTXZBC1(GongWen_ID,
                "",
                getStaffno(),
                CRM_BianHao,
                LX_ID,
                gjjl.getText().toString(),
                zxtp.getText().toString(),
                tuD,"0");
        NewSender_CRM sender = new NewSender_CRM();
        sender.send(req, new RequestListener<DTXZBC>() {
            @Override
            public void onReceived(final BaseResultEntity<DTXZBC> result, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        // On success the response is stored, a toast is shown and the screen
                        // closes.
                        baocun = (ArrayList<DTXZBC>) result.getRespResult();
                        showToast("保存成功");
                        finish();
                    }
                });
            }

            @Override
            public void onError(final Exception e, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        // On failure the screen stays open with all input kept, so saving can be
                        // tried again.
                        showToast(e.getMessage());
                    }
                });
            }
        });
    }

}
