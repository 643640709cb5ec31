/*
 * Lets a user attach photos to one order, grouped by a construction-image type, and uploads them
 * to the server one after another. onStart fetches the type list first, then reads this order's
 * saved photo records from ImageSqlite and builds one grid section per type that has photos.
 * Camera shots, gallery picks and edited images each become an ImageEntity that is saved to the
 * local store before the grid is rebuilt. Upload takes the first stored record, deletes it when
 * the server replies and moves on to the next until none remain. A panorama path sends one
 * downscaled Base64 image and closes the screen on success. A Baidu location fix is
 * reverse-geocoded into address, which is stamped onto new records and their watermark.
 */
package com.zlw.yingsoft.newsfly.activity;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.RecoverySystem;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.zlw.yingsoft.newsfly.R;
import com.zlw.yingsoft.newsfly.adapter.UpLoadImageAdapter;
import com.zlw.yingsoft.newsfly.application.DemoApplication;
import com.zlw.yingsoft.newsfly.entity.BaseEntity;
import com.zlw.yingsoft.newsfly.entity.ImageEntity;
import com.zlw.yingsoft.newsfly.entity.LianLuoDanImageEntity;
import com.zlw.yingsoft.newsfly.entity.OrderEntity;
import com.zlw.yingsoft.newsfly.entity.SH_AnZhuang_ShangChuanTu;
import com.zlw.yingsoft.newsfly.entity.UpLoadTypeEntity;
import com.zlw.yingsoft.newsfly.network.AppFileUploadWXRequest;
import com.zlw.yingsoft.newsfly.network.QuanJingTu_BaoCun1;
import com.zlw.yingsoft.newsfly.network.TypeGetRequest;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.IRequest;
import com.zlw.yingsoft.newsfly.request.MyPost;
import com.zlw.yingsoft.newsfly.request.NewSender;
import com.zlw.yingsoft.newsfly.request.RequestListener;
import com.zlw.yingsoft.newsfly.shigong.upload.FileUpload;
import com.zlw.yingsoft.newsfly.shigong.upload.HttpClientUtil;
import com.zlw.yingsoft.newsfly.shigong.upload.ImageSqlite;
import com.zlw.yingsoft.newsfly.ui.MyGridView;
import com.zlw.yingsoft.newsfly.ui.ProgressDialog;
import com.zlw.yingsoft.newsfly.ui.TypeAbstractSpinerAdapter;
import com.zlw.yingsoft.newsfly.ui.TypeSpinerPopWindow;
import com.zlw.yingsoft.newsfly.util.GetPathFromUri4kitkat;
import com.zlw.yingsoft.newsfly.util.ImageUtil;
import com.zlw.yingsoft.newsfly.util.ValidateUtil;
import com.zlw.yingsoft.newsfly.util.log.LogUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.kobjects.base64.Base64;

/**
 * 上传图片
 */
public class UpLoadImageActivity extends BaseActivity implements
        View.OnClickListener, TypeAbstractSpinerAdapter.IOnItemSelectListener {
    private LinearLayout addphoto_linearlayout;
    private RelativeLayout chooselocalimage, camera, luxiang, quanjingtu;
    private Button uploadbtn;
    private Button reback;
    private EditText edit_type;
    private String picPath;// 照片路径
    private int picSize;// 图片大小
    private String imgName;// 图片名称
    private int curren;

    /**
     * Camera photos are written here, and initview creates the directory if it is missing, so the
     * capture intent has a real parent folder to write into.
     */
    private String saveDir = Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera";// 保存路径
    private SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd_HHmmss");// 格式化系统时间

    private SimpleDateFormat formattwo = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");// 格式化系统时间
    private SimpleDateFormat formatthree = new SimpleDateFormat("yyyy-MM-dd HH:mm");// 格式化系统时间
    private SimpleDateFormat formatthree1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");// 格式化系统时间

    private ProgressDialog dialog;// 进度条
    private File file;
    private ImageSqlite imageSqlite;
    /**
     * This order's photo records as last read from ImageSqlite by getImageLIst; it is replaced on
     * every reload, and upLoadAS always takes element 0 of it.
     */
    private ArrayList<ImageEntity> list = new ArrayList<ImageEntity>();
    private ArrayList<ImageEntity> uplist = new ArrayList<ImageEntity>();

    private DemoApplication app;
    private OrderEntity oentity;
    /**
     * Starts empty; onStart and the type field use that emptiness to decide whether the type list
     * still has to be fetched from the server.
     */
    private ArrayList<UpLoadTypeEntity> typelist = new ArrayList<UpLoadTypeEntity>();
    private TypeSpinerPopWindow typeSpinerPopWindow;

    private static final int REQUESTCODEONEONE = 11;
    private static final int REQUESTCODEONETWO = 12;

    /**
     * Request code for the panorama picker, which is handled apart from the normal photo flow and
     * does not go through the local store.
     */
    private static final int REQUESTCODEONETWO_QJT = 13;

    // 百度位置定位
    private LocationClient mLocClient;
    private BDLocationListener bdLocationListener;
    private GeoCoder mSearch = null;
    /**
     * Filled asynchronously by the reverse-geocode callback, so photos captured before the first
     * fix arrives are saved with a null address.
     */
    private String address;
    /**
     * Sequence number of the type picked in the popup; it is stored as typeNo on each record and
     * sent with the upload, and an empty value blocks saving a result.
     */
    private String strBaseType;

    // 全景图
    private String QJT_T_D = "";
    private String QJT_T_M = "";
    private TextView progress;// 进度
    private int bianji_T = 0;
    private ArrayList<SH_AnZhuang_ShangChuanTu> shangchuantu = new ArrayList<SH_AnZhuang_ShangChuanTu>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.upload_layout);
        // The order passed in by the caller; its document number keys every local record and
        // request, so a missing extra fails at the first use.
        oentity = getIntent().getParcelableExtra("entity");
        // 初始化布局
        initview();
        initLitense();
        initdata();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
        }

    }

    @Override
    protected void onStart() {
        super.onStart();
        // The first start fetches the types, and getImageLIst then runs from that callback; later
        // starts, such as returning from ChooseImageActivity or the video screen, only reload the
        // records so new ones show.
        if (typelist.size() == 0) {
            getTypeList();
        } else {
            getImageLIst();
        }
    }

    private void initdata() {
        // The geocoder's reverse callback is the only writer of address; an error or null result
        // leaves the previous value in place.
        mSearch = GeoCoder.newInstance();
        mSearch.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
            @Override
            public void onGetGeoCodeResult(GeoCodeResult result) {
            }

            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
                if (result == null
                        || result.error != SearchResult.ERRORNO.NO_ERROR) {
                    showToast("抱歉，未能找到当前定位结果");
                    return;
                }
                address = result.getAddress();
            }
        });
        // 获取位置
        getLocation();
        // 开始定位
        // 声明LocationClient类
        mLocClient = new LocationClient(UpLoadImageActivity.this
                .getApplicationContext());
        // 注册监听函数
        mLocClient.registerLocationListener(bdLocationListener);
        // getLocation just above has to run before registerLocationListener, because it is what
        // creates bdLocationListener; in the reverse order a null listener would be registered.
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);// 是否打开GPS
        option.setCoorType("bd09ll");// 设置坐标类型
        // A one-second interval asks for repeated fixes, but the listener stops the client after
        // the first non-null location, so in practice only one fix is used.
        option.setScanSpan(1000);// 设置定位时间间隔
        option.setPriority(1);// 设置获取位置类型
        option.disableCache(true);
        mLocClient.setLocOption(option);
        mLocClient.start();
    }

    // 获取经纬度
    private void getLocation() {
        bdLocationListener = new BDLocationListener() {

            public void onReceivePoi(BDLocation location) {

            }

            @Override
            public void onReceiveLocation(BDLocation location) {
                if (location == null) {
                    return;
                }

                // The latitude and longitude go to the geocoder as read; the client was set to
                // "bd09ll" coordinates just above, which is the kind the Baidu search API takes.
                final LatLng latLong = new LatLng(location.getLatitude(),
                        location.getLongitude());
                // 获取反向定位信息
                mSearch.reverseGeoCode(new ReverseGeoCodeOption()
                        .location(latLong));
                // Stopping here keeps this to a single fix per screen; address is not refreshed
                // later while the activity stays open.
                mLocClient.stop();

            }


        };
    }

    @SuppressLint("WrongViewCast")
    private void initview() {
        reback = (Button) findViewById(R.id.reback);
        addphoto_linearlayout = (LinearLayout) findViewById(R.id.addphoto_linearlayout);
        chooselocalimage = (RelativeLayout) findViewById(R.id.chooselocalimage);
        camera = (RelativeLayout) findViewById(R.id.camera);
        luxiang = (RelativeLayout) findViewById(R.id.luxiang);
        quanjingtu = (RelativeLayout) findViewById(R.id.quanjingtu);
        uploadbtn = (Button) findViewById(R.id.uploadbtn);
        edit_type = (EditText) findViewById(R.id.edit_type);
        progress = (TextView) findViewById(R.id.progress);

        // 初始化imageSqlite
        imageSqlite = new ImageSqlite(UpLoadImageActivity.this);
        // 创建路径
        File file = new File(saveDir);
        // mkdirs also creates any missing parent folders; its return value is ignored, so a
        // failure only shows up later, when the camera file is created.
        if (!file.exists()) {
            file.mkdirs();
        }
        // 初始化进度条
        dialog = ProgressDialog.showDialog(UpLoadImageActivity.this);
        // 实例化
        typeSpinerPopWindow = new TypeSpinerPopWindow(this);
        typeSpinerPopWindow.setItemListener(this);
    }

    private void initLitense() {
        edit_type.setOnClickListener(this);
        chooselocalimage.setOnClickListener(this);
        camera.setOnClickListener(this);
        uploadbtn.setOnClickListener(this);
        reback.setOnClickListener(this);
        luxiang.setOnClickListener(this);// 录像
        quanjingtu.setOnClickListener(this);// 全景图

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.edit_type:
                // If the first fetch failed or returned nothing, tapping the field retries it
                // instead of opening an empty popup.
                if (typelist.size() == 0) {
                    getTypeList();
                } else {
                    typeSpinerPopWindow.refreshData(typelist, 0);
                    typeSpinerPopWindow.setWidth(edit_type.getWidth());
                    typeSpinerPopWindow.showAsDropDown(edit_type);
                }
                break;
            case R.id.chooselocalimage:
                // Every action that adds or uploads photos is gated on a type being chosen, since
                // each record is filed under the current type text and strBaseType.
                if (ValidateUtil.isNull(edit_type.getText().toString())) {
                    showToast("请先选择施工图类型！");
                    return;
                }
                Intent intentone = new Intent(UpLoadImageActivity.this,
                        ChooseImageActivity.class);
                intentone.putExtra("orderNo", oentity.getDocNo());
                intentone.putExtra("imgType", edit_type.getText().toString());
                intentone.putExtra("imgTypeNo", strBaseType);
                startActivity(intentone);
                break;
            case R.id.camera:
                // 现场拍照
                if (ValidateUtil.isNull(edit_type.getText().toString())) {
                    showToast("请先选择施工图类型！");
                    return;
                }
                // The name uses the pattern yyyyMMdd_HHmmss with no milliseconds, so two shots in
                // the same second map to the same file.
                Date date = new Date();
                imgName = "IMG_" + format.format(date) + ".jpg";// 照片名称
                // 起个文件名字
                file = new File(saveDir, imgName);
                // 创建新的空文件
                try {
                    // An empty file is created before launching the camera so it exists at the
                    // EXTRA_OUTPUT path; an IOException is only logged and the intent is still
                    // sent.
                    file.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                Intent cameraIntent = new Intent(
                        MediaStore.ACTION_IMAGE_CAPTURE);
                // 指定存储路径，这样就可以保存原图了
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
                // imgName and file stay in fields until onActivityResult, which rebuilds the path
                // from them, so they must not change while the camera is open.
                startActivityForResult(cameraIntent, REQUESTCODEONEONE);
                break;
            case R.id.uploadbtn:
                if (ValidateUtil.isNull(edit_type.getText().toString())) {
                    showToast("请先选择施工图类型！");
                    return;
                }
                // The upload button is only visible when list is non-empty, and this sends just
                // the first record; the chain in upLoadAS then carries on through the rest.
                upLoadAS(list.get(0));
                break;
            case R.id.luxiang:
                if (ValidateUtil.isNull(edit_type.getText().toString())) {
                    showToast("请先选择施工图类型！");
                    return;
                }
                Intent intentluxiang = new Intent(UpLoadImageActivity.this,
                        SGVedioActivity.class);
                intentluxiang.putExtra("entity", oentity);
                intentluxiang.putExtra("typeNo", strBaseType);
                startActivity(intentluxiang);
                break;
            case R.id.quanjingtu:
                // The panorama picker is not gated on a type, unlike the other actions, and its
                // result goes straight to the server rather than to the local store.
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                intent.setType("image/*");  //在手机里开启图片类型的文件选择器
                intent.putExtra("crop", true);  //在这里你可以添加裁剪的配置。
                intent.putExtra("return-data", true);
                //开启相册文件选择器
                startActivityForResult(intent, REQUESTCODEONETWO_QJT);
                break;
            case R.id.reback:
                finish();
                System.gc();
                break;

            default:
                break;
        }
    }

    /**
     * The progress dialog stays up until the server answers; on success typelist is replaced and
     * the grid is built, while on an empty result nothing is drawn and typelist stays empty.
     */
    private void getTypeList() {
        dialog.show();
        TypeGetRequest request = new TypeGetRequest();
        new NewSender().send(request, new RequestListener<UpLoadTypeEntity>() {

            @Override
            public void onReceived(
                    final BaseResultEntity<UpLoadTypeEntity> result,
                    IRequest<?> request) {
                MyPost.post(new Runnable() {

                    @Override
                    public void run() {
                        dialog.dismiss();
                        // The callback is posted to the UI thread through MyPost because it
                        // touches views and the dialog.
                        if (result.getRespResult().size() > 0) {
                            typelist = (ArrayList<UpLoadTypeEntity>) result
                                    .getRespResult();
                            // 获取该订单下存储的图片列表
                            getImageLIst();
                        }

                    }
                });
            }

            @Override
            public void onError(final Exception e, IRequest<?> request) {
                MyPost.post(new Runnable() {

                    @Override
                    public void run() {
                        dialog.dismiss();
                        showToast(e.getMessage());
                    }
                });

            }
        });
    }

    // 初始化图片列表
    private void getImageLIst() {
        // The container is cleared first so each reload rebuilds every section from scratch
        // instead of appending duplicates.
        addphoto_linearlayout.removeAllViews();
        list = (ArrayList<ImageEntity>) imageSqlite
                .getAllImageForOrderNo(oentity.getDocNo());
        // Visibility follows every stored record for the order, including ones whose type matches
        // no entry in typelist and so get no grid section.
        if (list.size() > 0) {
            uploadbtn.setVisibility(View.VISIBLE);
        } else {
            uploadbtn.setVisibility(View.GONE);
        }
        // 循环typelist
        for (int i = 0; i < typelist.size(); i++) {
            // 存放该类型的图片
            ArrayList<ImageEntity> listmq = new ArrayList<ImageEntity>();
            for (int j = 0; j < list.size(); j++) {

                // Grouping matches on the type's display name, not its number, so a record keeps
                // its section only while the server returns the same name.
                if (list.get(j).getType().equals(typelist.get(i).getTypeName())) {
                    listmq.add(list.get(j));
                }
            }

            // Types with no photos get no section; for example, with three types and photos only
            // under the second, one grid is added.
            if (listmq.size() > 0) {
                addViewGridInLinear(typelist.get(i).getTypeName(), listmq);
            }
        }
    }

    int position;

    /**
     * Picks a power-free integer sample factor from the bounds in options, which must already hold
     * outWidth and outHeight from a bounds-only decode.
     */
    private int calculateInSampleSize(BitmapFactory.Options options, int reqWidth,
                                      int reqHeight) {
        // 源图片的高度和宽度
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;
        if (height > reqHeight || width > reqWidth) {
            // 计算出实际宽高和目标宽高的比率
            final int heightRatio = Math.round((float) height
                    / (float) reqHeight);
            // With a 4000x3000 image and a 1000x600 target, heightRatio = round(3000/600) = 5 and
            // widthRatio = round(4000/1000) = 4, and the smaller ratio, 4, is chosen.
            final int widthRatio = Math.round((float) width / (float) reqWidth);
            // 选择宽和高中最小的比率作为inSampleSize的值，这样可以保证最终图片的宽和高
            // 一定都会大于等于目标的宽和高。
            inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
        }
        // An image that already fits both limits keeps the factor 1, meaning no downsampling.
        return inSampleSize;
    }

    /**
     * 上传成功后调起写短信的界面
     */
    private void sendmsg() {
        // Nothing happens unless the user confirms; the SMS app then opens with the recipient and
        // body filled in, and the user still has to send it.
        showDialog(
                null,
                "图片上传成功，是否发送短信？",
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        Intent sms_intent = new Intent(Intent.ACTION_SENDTO);
                        sms_intent.setData(Uri.parse("smsto:"
                                + oentity.getLinkPhone()));
                        // The message is assembled from the order's source name, two string
                        // resources, the current time in the Chinese date pattern and the customer
                        // number encoded in Base64.
                        sms_intent
                                .putExtra(
                                        "sms_body",
                                        "尊敬的"
                                                + oentity.getBusSource()
                                                + getResources().getString(
                                                R.string.msg_one)
                                                + formattwo.format(new Date())
                                                + getResources().getString(
                                                R.string.msg_two)
                                                + Base64.encode(oentity.getCusNo()
                                                .getBytes()));
                        startActivity(sms_intent);
                    }
                });
    }

    UpLoadImageAdapter adapter;
    ArrayList<ImageEntity> photolist = null;
    private ArrayList<ImageEntity> editlist = null;

    /**
     * Builds one titled grid section for a type and wires it up: a tap opens the editor for that
     * photo, and a long press offers to delete its record.
     */
    private void addViewGridInLinear(String strphototype,
                                     final ArrayList<ImageEntity> photolist) {
        // The field keeps only the list of the most recently added section. The clicked section's
        // list is recorded separately on click for the 205 result handler.
        this.photolist = photolist;
        Log.e("photolist", photolist.size() + "");
        View view = LayoutInflater.from(this).inflate(
                R.layout.gridview_in_linearlayout, null);
        TextView phototype = (TextView) view.findViewById(R.id.phototype);
        MyGridView gv = (MyGridView) view.findViewById(R.id.gridview);
        phototype.setText(strphototype);
        adapter = new UpLoadImageAdapter(photolist, UpLoadImageActivity.this);
        gv.setAdapter(adapter);
        addphoto_linearlayout.addView(view);

        gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> adapterView, View view,
                                    int position, long id) {
                // The tapped position and the section's own list are saved in fields because the
                // editor's result comes back through onActivityResult, where only those fields are
                // in reach.
                UpLoadImageActivity.this.position = position;
                editlist = photolist;
                String imagePath = photolist.get(position).getSaveDir();
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putString("fileUrl", imagePath);
                intent.putExtras(bundle);
                intent.setClass(UpLoadImageActivity.this,
                        EditPictureActivity.class);
                startActivityForResult(intent, 205);
            }
        });

        gv.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

            @Override
            public boolean onItemLongClick(AdapterView<?> adapterView, View itemView,
                                           int itemPosition, long id) {
                // The entity is captured before the dialog so the confirmed delete targets the
                // pressed item even if the grid is rebuilt meanwhile.
                final ImageEntity entity = photolist.get(itemPosition);
                showDialog(null, "确定要删除这张图片吗？",
                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                // 删除这一条图片存储的缓存地址
                                imageSqlite.delthis(entity);
                                // 重新加载列表
                                getImageLIst();
                            }
                        });
                // Returning true consumes the long press, so a normal item click does not also
                // fire.
                return true;
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUESTCODEONEONE:
                // On RESULT_OK the camera has written the full-size photo to the path prepared in
                // onClick.
                if (resultCode == RESULT_OK) {
                    try {
                        picPath = saveDir + "/" + imgName;
                        // Opening a stream only to call available() gives the size for the log;
                        // the stream is never read or closed here, and a missing file ends in the
                        // IOException branch.
                        picSize = new FileInputStream(picPath).available();
                        Log.e("图片大小", picSize + "");
                        ImageEntity entity = new ImageEntity();
                        entity.setImgName(imgName);
                        entity.setSaveDir(picPath);
                        entity.setType(edit_type.getText().toString());
                        entity.setTypeNo(strBaseType);
                        entity.setAddress(address);
                        entity.setTimer(formatthree.format(new Date()));
                        entity.setOrderNo(oentity.getDocNo());
                        // The type check comes after the entity is built but before save, so
                        // without a type number nothing is stored and the photo stays only on
                        // disk.
                        if (ValidateUtil.isNull(strBaseType)) {
                            showToast("请选择类型再选择图片");
                            return;
                        }
                        // The record is saved before the gallery insert, so the grid shows the
                        // photo even if the media-store calls that follow fail.
                        imageSqlite.save(entity);
                        // 刷新图片列表
                        getImageLIst();
                        /**
                         * 通知系统相册刷新
                         * */
                        MediaStore.Images.Media.insertImage(
                                getContentResolver(), picPath, imgName, "");
                        // The scan broadcast asks the media scanner to index the new file so it
                        // appears in the system gallery.
                        Intent intent = new Intent(
                                Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                        intent.setData(Uri.fromFile(new File(picPath)));
                        sendBroadcast(intent);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    // A cancelled or failed capture removes the empty placeholder file made before
                    // launch.
                    if (file != null) file.delete();
                }
                break;
            case REQUESTCODEONETWO:
                // Turns a returned content URI into a record: the cursor supplies the display name
                // and GetPathFromUri4kitkat the file path that is stored as saveDir.
                if (resultCode == RESULT_OK) {
                    // 获得图片的uri
                    Uri originalUri = data.getData();
                    Log.w("", "-----file iiis: " + originalUri.getPath());
                    Log.w("", "-----file iiiiiis: " + originalUri.toString());

                    // The query result is used without a null check and with only moveToFirst, so
                    // the URI must resolve to at least one row.
                    Cursor cursor = this.getContentResolver().query(originalUri,
                            new String[]{"_id", "_data", "title",
                                    "mime_type", "_display_name"}, null, null,
                            "title");
                    cursor.moveToFirst();
                    String path = GetPathFromUri4kitkat.getPath(this, originalUri);
                    Log.e("---path", path);
                    // 存入缓存
                    ImageEntity entity = new ImageEntity();
                    entity.setImgName(cursor.getString(cursor
                            .getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME)));
                    entity.setSaveDir(path);
                    entity.setType(edit_type.getText().toString());
                    entity.setTypeNo(strBaseType);
                    entity.setOrderNo(oentity.getDocNo());
                    entity.setAddress(address);
                    entity.setTimer(formatthree.format(new Date()));
                    if (ValidateUtil.isNull(strBaseType)) {
                        showToast("请选择类型再选择图片");
                        return;
                    }
                    imageSqlite.save(entity);
                    // 刷新图片列表
                    getImageLIst();
                }
                break;
            case REQUESTCODEONETWO_QJT:
                if (resultCode == RESULT_OK) {
                    // The DATA column gives the file path directly, which works for media-store
                    // URIs that expose that column.
                    Uri uri = data.getData();
                    String[] proj = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.DISPLAY_NAME};
                    Cursor cursor = getContentResolver().query(uri, proj, null, null, null);
                    if (cursor != null) {
                        int column_index = cursor.getColumnIndexOrThrow(proj[0]);
                        cursor.moveToFirst();
                        Log.e("图片路径", cursor.getString(column_index));
                        Log.e("图片名", cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME)));
                        // The stream is opened only to check that the file is readable and to read
                        // its size; is stays null when the open fails, which is tested next.
                        FileInputStream is = null;
                        try {
                            is = new FileInputStream(cursor.getString(column_index));
                            picSize = is.available();
                            Log.e("图片大小", picSize + "");
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        // break leaves the switch case, so nothing is encoded or sent for a file
                        // that could not be opened.
                        if (is == null) {
                            showToast("图片上传失败");
                            break;
                        }
                        LianLuoDanImageEntity entity = new LianLuoDanImageEntity();
                        entity.setImgName(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME)));
                        entity.setImgPath(cursor.getString(column_index));
                        // The panorama is sent as a downscaled JPEG from decodeBitmap, not as the
                        // original bytes; for example, a 6000x3000 image gets sample size 15 and
                        // decodes to about 400x200.
                        QJT_T_D = bitmapToString(cursor.getString(column_index));
                        QJT_T_M = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME));
                        // 提交全景图
                        QuanJing_Tu();
                        try {
                            entity.setImgSize(is.available() + "");
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
                break;
            case 205:
                // 205 is the request code used when opening EditPictureActivity, and 206 is the
                // result code that carries back the edited file's path in fileUrl.
                if (resultCode == 206) {
                    //此处调用的是编辑图片
                    Bundle bundle = data.getExtras();
                    if (bundle != null) {
                        String mfileUrl = bundle.getString("fileUrl");
                        // This updates the in-memory entry only; the next getImageLIst replaces
                        // list and every section from the store, so the durable change is the new
                        // record saved below.
                        editlist.get(position).setSaveDir(mfileUrl);
                        ImageEntity entity = new ImageEntity();
                        // The edited image gets a new record named from the current time with
                        // seconds (yyyy-MM-dd HH:mm:ss) and is filed under the currently selected
                        // type rather than the original photo's type.
                        entity.setImgName(formatthree1.format(new Date()));
                        entity.setSaveDir(mfileUrl);
                        entity.setOrderNo(oentity.getDocNo());
                        entity.setAddress(address);
                        entity.setTypeNo(strBaseType);
                        entity.setType(edit_type.getText().toString());
                        entity.setTimer(formatthree.format(new Date()));
                        // The type check stops saving the record only; the in-memory entry above
                        // was already changed.
                        if (ValidateUtil.isNull(strBaseType)) {
                            showToast("请选择类型再选择图片");
                            return;
                        }
                        imageSqlite.save(entity);
                        // 刷新图片列表
                        getImageLIst();
                        LogUtil.e("消息", "编辑后的路径为：" + mfileUrl);
                    } else {
                        LogUtil.e("消息", "图片编辑失败");
                    }


                }
                break;
        }

    }

    /**
     * 提交全景图片
     */
    private void QuanJing_Tu() {
        // The request carries the order number, the image name and its Base64 data, so QJT_T_M and
        // QJT_T_D must be set before this is called.
        QuanJingTu_BaoCun1 quanjingtu = new QuanJingTu_BaoCun1(oentity.getDocNo(), QJT_T_M, QJT_T_D);
        NewSender newSender = new NewSender();
        newSender.send(quanjingtu, new RequestListener<SH_AnZhuang_ShangChuanTu>() {
            @Override
            public void onReceived(final BaseResultEntity<SH_AnZhuang_ShangChuanTu> result, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        // The response list is kept in the field, and the screen then closes at
                        // once, returning to the caller.
                        shangchuantu = (ArrayList<SH_AnZhuang_ShangChuanTu>) result.getRespResult();
                        showToast("全景图上传成功");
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

    /**
     * Downscales the file through decodeBitmap, encodes it as JPEG at full quality and returns
     * Android Base64 text with line breaks (DEFAULT flags).
     */
    private String bitmapToString(String filePath) {

        Bitmap bm = decodeBitmap(filePath);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bm.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        byte[] b = baos.toByteArray();
        // DEFAULT inserts a newline every 76 output characters, so the receiver has to accept
        // wrapped Base64.
        return android.util.Base64.encodeToString(b, android.util.Base64.DEFAULT);
    }

    @Override
    public void onItemClick(int pos) {
        // The chosen type's display name drives grouping and the required-type checks, while its
        // sequence number becomes the typeNo sent to the server.
        if (pos >= 0 && pos <= typelist.size()) {
            UpLoadTypeEntity value = typelist.get(pos);
            edit_type.setText(value.getTypeName());
            strBaseType = value.getSeqNo();
        }
    }

    /**
     * 按照规定的高和宽来进行图片压缩
     */
    public Bitmap decodeBitmap(String path) {

        // The first pass with inJustDecodeBounds true reads only the dimensions and allocates no
        // pixels, so the sample size can be chosen before the real decode.
        BitmapFactory.Options op = new BitmapFactory.Options();
        op.inJustDecodeBounds = true;

        BitmapFactory.decodeFile(path, op);// 获取尺寸信息
        //获取比例大小
        float srcWidth = op.outWidth;
        float srcHeight = op.outHeight;
        System.out.println("真实图片高度：" + srcHeight + "宽度:" + srcWidth);
        //宽和高最大的一个值
        float be = 0;
        // Taking the longer side as the base scales both orientations the same way; a 3000x4000
        // portrait and a 4000x3000 landscape both give 4000.
        if (srcHeight > srcWidth) {//如果高度高的话根据高度固定大小缩放

            be = srcHeight;
        } else {//如果宽度高的话根据宽度固定大小缩放

            be = srcWidth;
        }
        // Integer division rounds down, so 4000/400 gives scale 10; any side under 400 gives 0,
        // which is raised to 1 so the image is decoded at full size.
        int scale = (int) (be / 400f);
        //设置缩放比例，都比目标尺寸小就不用缩放
        op.inSampleSize = scale > 0 ? scale : 1;
        // The second decode must have bounds-only mode off, or it would again return no bitmap.
        op.inJustDecodeBounds = false;
        // 重新读入图片，读取缩放后的bitmap，注意这次要把options.inJustDecodeBounds 设为 false
        Bitmap bitmap = BitmapFactory.decodeFile(path, op);

        //此时获取的图片尺寸已经被缩放到规定尺寸了
        int zoomWidth = bitmap.getWidth();
        // The decoder may round the sample size, so the result is only roughly the long side
        // divided by the sample; for 4000 at sample 10 it is about 400.
        int zoomHeight = bitmap.getHeight();
        System.out.println("缩略图高度：" + zoomHeight + "宽度:" + zoomWidth);
        return bitmap;
    }

    /**
     * 上传图片
     *
     * @param imageEntity
     */
    private void upLoadAS(final ImageEntity imageEntity) {
        // Shows the dialog, encodes the record's file and sends it; each success deletes that
        // record, reloads the list and calls this method again for the new first element, so
        // records go up one at a time.
        try {
            dialog.show();
            String mypicturestr = null;
            // png、jpg图片加上水印
            if (imageEntity.getSaveDir().contains(".png")
                    || imageEntity.getSaveDir().contains(".jpg")) {

                // Paths containing .png or .jpg anywhere are re-encoded with watermark, type,
                // address and time stamped on; any other file is sent byte for byte.
                mypicturestr = encodeBase64FileThis(
                        imageEntity.getSaveDir(), imageEntity.getType(),
                        imageEntity.getAddress(), imageEntity.getTimer());

            } else {
                // Other files are read whole into memory in 1 KB chunks and encoded with the
                // kobjects Base64, so large files can raise the OutOfMemoryError handled below.
                FileInputStream inputStream = new FileInputStream(
                        imageEntity.getSaveDir());
                Log.e("长度picSize", inputStream.available() + "");
                ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                byte[] buffer = new byte[1024];
                int len = 0;
                while ((len = inputStream.read(buffer)) >= 0) {
                    outputStream.write(buffer, 0, len);
                }
                // This branch uses a different Base64 encoder from the watermark branch, so the
                // text format sent can differ between the two kinds of file.
                mypicturestr = Base64.encode(outputStream.toByteArray());
            }
            // The request is keyed by the order's customer number and document number together
            // with the record's name and type number.
            AppFileUploadWXRequest fuRequest = new AppFileUploadWXRequest(
                    oentity.getCusNo(), imageEntity.getImgName(),
                    mypicturestr, oentity.getDocNo(), imageEntity.getTypeNo());
            new NewSender()
                    .send(fuRequest, new RequestListener<BaseEntity>() {

                        @Override
                        public void onReceived(
                                BaseResultEntity<BaseEntity> result,
                                IRequest<?> request) {
                            MyPost.post(new Runnable() {

                                @Override
                                public void run() {
                                    // Work happens on the UI thread via MyPost because it touches
                                    // the dialog, the store and the grid views.
                                    dialog.dismiss();
                                    // 删除这一条图片存储的缓存地址
                                    imageSqlite.delthis(imageEntity);
                                    // 重新加载列表
                                    getImageLIst();
                                    // An empty reload ends the chain; otherwise the next call
                                    // shows the dialog again and uploads the new first record.
                                    if (list.size() == 0) {
                                        dialog.dismiss();
                                    } else {
                                        upLoadAS(list.get(0));
                                    }
                                }

                            });

                        }

                        @Override
                        public void onError(final Exception e, IRequest<?> request) {
                            MyPost.post(new Runnable() {

                                @Override
                                public void run() {
                                    // On failure the chain stops and the current record stays in
                                    // the store, so pressing upload again restarts from it.
                                    dialog.dismiss();
                                    showToast(e.getMessage());
                                }
                            });

                        }
                    });

        } catch (FileNotFoundException e) {
            // Each failure dismisses the dialog and shows a toast, so a broken file ends the chain
            // without deleting its record.
            e.printStackTrace();
            dialog.dismiss();
            showToast("图片上传失败");
        } catch (java.lang.OutOfMemoryError e) {
            // OutOfMemoryError is not an Exception, so it needs its own catch; without one it
            // would escape the general catch below.
            dialog.dismiss();
            showToast("文件过大导致上传失败");
        } catch (IOException e) {
            e.printStackTrace();
            dialog.dismiss();
            showToast("图片上传失败");
        } catch (Exception e) {
            e.printStackTrace();
            dialog.dismiss();
            showToast("图片上传失败");
        }

    }

    /**
     * 水印编码
     */
    private String encodeBase64FileThis(String filename, String text,
                                        String address, String timer) throws Exception {
        // Builds the watermarked upload image: decodes a reduced copy, scales the logo resource to
        // fit, draws it at the top right and the type, address and time in the bottom corners,
        // then compresses it to roughly 80 KB.
        String add;
        String tim;
        // An empty stored address falls back to the latest geocoded one, and an empty stored time
        // falls back to the current time.
        if (ValidateUtil.isNull(address)) {
            add = this.address;
        } else {
            add = address;
        }
        if (ValidateUtil.isNull(timer)) {
            tim = formatthree.format(new Date());
        } else {
            tim = timer;
        }
        float simpleWidth;// 设置图片宽度
        float simpleHeight;// 设置图片高度
        // The watermark logo is decoded at its resource size; only the scaled copy made from it is
        // drawn on the photo.
        Bitmap shuiyin = BitmapFactory.decodeResource(getResources(), R.mipmap.shuiyin);
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = false;
        // inPurgeable and inInputShareable are only honoured on older Android versions and have no
        // effect on newer ones.
        opts.inPurgeable = true;
        opts.inInputShareable = true;
        Bitmap bitmap;
        try {
            // A fixed factor of 5 cuts each side to about a fifth; a 4000x3000 photo decodes to
            // about 800x600.
            opts.inSampleSize = 5;
            bitmap = BitmapFactory.decodeFile(filename, opts);
            simpleWidth = bitmap.getWidth();
            simpleHeight = bitmap.getHeight();
            // In portrait the logo is two fifths of the width; in landscape it drops to four
            // fifteenths, so 800 wide gives about 213 pixels.
            float sizeone = (simpleWidth * 2 / 5);
            if (simpleHeight < simpleWidth) {
                sizeone = simpleWidth * 4 / 15;
            }
            // The logo height follows its own aspect ratio; a 200x100 logo scaled to 213 wide
            // becomes about 107 high.
            float sizetwo = sizeone * shuiyin.getHeight() / shuiyin.getWidth();
            Matrix matrix = new Matrix();
            matrix.postScale(sizeone / shuiyin.getWidth(), sizetwo
                    / shuiyin.getHeight());
            // createBitmap with the matrix makes a new scaled copy of the logo, with filtering
            // because the last argument is true.
            Bitmap newshuiyin = Bitmap.createBitmap(shuiyin, 0, 0, shuiyin.getWidth(), shuiyin.getHeight(), matrix, true);

            // Each ImageUtil step returns the bitmap used by the next, so the order is logo, type
            // text, address, then time.
            bitmap = ImageUtil.createWaterMaskRightTop(this,
                    bitmap, newshuiyin, 0, 0);
            bitmap = ImageUtil.drawTextToLeftBottom(this, bitmap,
                    text, 12, Color.WHITE, 0, 5);
            bitmap = ImageUtil.drawTextToRightBottom(this, bitmap,
                    add, 8, Color.WHITE, 0, 5);
            bitmap = ImageUtil.drawTextToRightBottom(this, bitmap,
                    tim, 8, Color.WHITE, 0, 16);
        } catch (OutOfMemoryError e) {
            // If the first attempt runs out of memory, the whole decode is redone at a factor of 8
            // with the logo set to a third of the width and larger text offsets.
            opts.inSampleSize = 8;
            bitmap = BitmapFactory.decodeFile(filename, opts);
            // In this fallback the logo width is a third of the image width in both orientations;
            // 500 pixels wide gives a logo about 167 wide.
            simpleWidth = ((float) bitmap.getWidth() / 3);// 按照比例的关系来进行处理
            float sizetwo = simpleWidth * shuiyin.getHeight() / shuiyin.getWidth();
            Matrix matrix = new Matrix();
            matrix.postScale(simpleWidth / shuiyin.getWidth(), sizetwo / shuiyin.getHeight());
            Bitmap newbitmap = Bitmap.createBitmap(shuiyin, 0, 0, shuiyin.getWidth(), shuiyin.getHeight(), matrix, true);
            // 水印添加
            bitmap = ImageUtil.createWaterMaskRightTop(this,
                    bitmap, newbitmap, 0, 0);
            bitmap = ImageUtil.drawTextToLeftBottom(this, bitmap,
                    text, 12, Color.WHITE, 0, 5);
            bitmap = ImageUtil.drawTextToRightBottom(this, bitmap,
                    add, 12, Color.WHITE, 0, 5);
            bitmap = ImageUtil.drawTextToRightBottom(this, bitmap,
                    tim, 12, Color.WHITE, 0, 25);
        }

        // The first pass is at quality 100, and the loop below only runs while the result is over
        // 80 KB.
        ByteArrayOutputStream byos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byos);
        // Each pass clears the buffer and re-encodes the bitmap at 10 less quality; a 300 KB start
        // might need passes at 90, 80 and 70 before it drops under 80 KB.
        int integer = 100;
        // 压缩到80KB以内
        while ((byos.toByteArray().length / 1024) > 80) {
            // 重置
            byos.reset();
            // 降低10的质量
            integer -= 10;
            // 在进行压缩
            bitmap.compress(Bitmap.CompressFormat.JPEG, integer, byos);
        }
        // The bytes are copied out before recycle, since a recycled bitmap must not be used again.
        byte[] bytestr = byos.toByteArray();
        bitmap.recycle();
        System.gc();
        // Returns Android Base64 with DEFAULT flags, so the text is wrapped in lines like the
        // panorama encoding.
        return android.util.Base64.encodeToString(bytestr, android.util.Base64.DEFAULT);
    }

    /**
     * Multipart upload of one record with progress callbacks; after the request finishes it
     * deletes the record it was built with and reloads the grid.
     */
    private class MyAsyncTask extends AsyncTask<ImageEntity, Integer, String> {
        private ImageEntity imageentity;

        public MyAsyncTask(ImageEntity imageentity) {
            this.imageentity = imageentity;
        }

        @Override
        protected void onPreExecute() {
            dialog.show();
        }

        @Override
        protected String doInBackground(ImageEntity... params) {
            // msg holds the server response and stays null if both attempts fail.
            String msg = null;
            // Progress values are pushed through publishProgress so they can reach the UI thread;
            // onProgressUpdate currently ignores them, and cumulative sizes are only logged.
            HttpClientUtil.ProgressListener listener = new HttpClientUtil.ProgressListener() {

                @Override
                public void progress(int progress) {
                    Log.i("uplpad", String.valueOf(progress));
                    publishProgress(progress);
                }

                @Override
                public void cumulative(long cumulativeSize) {
                    Log.i("uplpad", String.valueOf(cumulativeSize));
                }
            };
            // The endpoint is built from getWeburl with the AppFileUploadWX method path, and the
            // encoding is UTF-8.
            try {
                msg = FileUpload.post(oentity.getCusNo(), oentity.getDocNo(),
                        "http://" + getWeburl() + "/websv_inout.asmx/AppFileUploadWX", params[0], "UTF-8",
                        (RecoverySystem.ProgressListener) listener);
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("异常1", e.getMessage());
                // If the first post throws, the upload is tried once more through posttwo with the
                // same arguments, and the task returns null when that also fails.
                try {
                    msg = FileUpload.posttwo(oentity.getCusNo(),
                            oentity.getDocNo(),
                            "http://" + getWeburl()
                                    + "/websv_inout.asmx/AppFileUploadWX",
                            params[0], "UTF-8", (RecoverySystem.ProgressListener) listener);
                } catch (Exception e2) {
                    e2.printStackTrace();
                    Log.e("异常11", e.getMessage());
                    return null;
                }
                return msg;
            }
            return msg;
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
        }

        /**
         * Runs on the UI thread; the dialog is dismissed only when the reloaded list is empty.
         */
        @Override
        protected void onPostExecute(String result) {
            // 删除这一条图片存储的缓存地址
            imageSqlite.delthis(imageentity);
            // 重新加载列表
            getImageLIst();
            if (list.size() == 0) {
                dialog.dismiss();
            }
        }
    }

}
