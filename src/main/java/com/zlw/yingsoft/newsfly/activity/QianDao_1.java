/*
 * Starts a Baidu location client on create. The first non-null fix is reverse-geocoded, the client
 * is stopped, and the address is shown and kept in DiZhi. A camera thumbnail, if taken, is stored
 * as Base64 JPEG in TuPian. Submitting needs DiZhi and sends the staff number, remark, address,
 * time, photo file name and photo, with the button disabled while the request is out. On a reply
 * the form clears and the address is saved under DingWeiDiZhi; the other buttons open related
 * screens.
 */
package com.zlw.yingsoft.newsfly.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.zlw.yingsoft.newsfly.entity.QianDao_BaoCun;
import com.zlw.yingsoft.newsfly.network.QianDao_BaoCun1;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.IRequest;
import com.zlw.yingsoft.newsfly.request.MyPost;
import com.zlw.yingsoft.newsfly.request.NewSender;
import com.zlw.yingsoft.newsfly.request.RequestListener;
import com.zlw.yingsoft.newsfly.util.ValidateUtil;

import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 签到: signs in at the located address with a remark and an optional photo, and leads on to the
 * sign-in query (QianDao_2), today's attendance (DangRiChuQin) and the month's attendance rate
 * (DangYueChuQinLv).
 */
public class QianDao_1 extends BaseActivity implements View.OnClickListener {
    private TextView qd_weizhi;
    private EditText qd_beizhu;
    private ImageView qd_paizhao;
    private Button qd_tijiao;
    private LocationClient mLocClient;
    /**
     * Turns the location fix into a text address. Its listener is set before the location client
     * starts, so it is ready when the first fix arrives.
     */
    private GeoCoder mSearch;
    /** The reverse-geocoded address; a sign-in is refused until it is known. */
    private String DiZhi = "";
    /**
     * The photo as Base64 JPEG. "" means no photo, which also leaves the sent file name empty.
     */
    private String TuPian = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qiandao_1);
        // All four navigation buttons share this activity as their listener; onClick dispatches by
        // view id.
        int[] ids = {R.id.fanhui_, R.id.qd_chaxun, R.id.qd_dangri, R.id.qd_dangyue};
        for (int id : ids) {
            findViewById(id).setOnClickListener(this);
        }
        qd_weizhi = (TextView) findViewById(R.id.qd_weizhi);
        qd_beizhu = (EditText) findViewById(R.id.qd_beizhu);
        qd_paizhao = (ImageView) findViewById(R.id.qd_paizhao);
        qd_paizhao.setOnClickListener(this);
        qd_tijiao = (Button) findViewById(R.id.qd_tijiao);
        qd_tijiao.setOnClickListener(this);
        mSearch = GeoCoder.newInstance();
        mSearch.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
            // Only reverse geocoding is requested, so forward results are ignored.
            public void onGetGeoCodeResult(GeoCodeResult result) {
            }

            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
                // On failure DiZhi keeps its old value ("" at first), so sign-in stays refused.
                // The client is already stopped, so no new fix is requested.
                if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
                    qd_weizhi.setText("抱歉，未能找到当前定位结果");
                } else {
                    DiZhi = result.getAddress();
                    qd_weizhi.setText(DiZhi);
                }
            }
        });
        mLocClient = new LocationClient(getApplicationContext());
        mLocClient.registerLocationListener(new BDLocationListener() {
            public void onReceiveLocation(BDLocation location) {
                // A null location leaves the client running, so a later fix can still be used.
                if (location != null) {
                    mSearch.reverseGeoCode(new ReverseGeoCodeOption().location(new LatLng(location.getLatitude(), location.getLongitude())));
                    // Stopping after the first usable fix means only one geocode request is made
                    // per screen.
                    mLocClient.stop();
                }
            }
        });
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        // Asks for Baidu's bd09ll latitude/longitude, so the fix can be passed straight to the
        // geocoder.
        option.setCoorType("bd09ll");
        mLocClient.setLocOption(option);
        mLocClient.start();
    }

    @Override
    protected void onDestroy() {
        // Stops the client in case no usable fix arrived before the screen closed.
        mLocClient.stop();
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fanhui_:
                finish();
                break;
            case R.id.qd_chaxun:
                startActivity(new Intent(this, QianDao_2.class));
                break;
            case R.id.qd_dangri:
                startActivity(new Intent(this, DangRiChuQin.class));
                break;
            case R.id.qd_dangyue:
                startActivity(new Intent(this, DangYueChuQinLv.class));
                break;
            case R.id.qd_paizhao:
                Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // resolveActivity returns null when no app can take a photo. Checking first avoids
                // starting an intent nothing can handle.
                if (camera.resolveActivity(getPackageManager()) == null) {
                    showToast("无法打开相机！");
                } else {
                    // Request code 1 is what onActivityResult checks for.
                    startActivityForResult(camera, 1);
                }
                break;
            case R.id.qd_tijiao:
                QianDao();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // With no output file given, the camera returns a small bitmap under the "data" extra. The
        // instanceof test also rejects a cancelled or empty result.
        if (requestCode == 1 && resultCode == RESULT_OK && data != null && data.getExtras() != null
                && data.getExtras().get("data") instanceof Bitmap) {
            Bitmap bm = (Bitmap) data.getExtras().get("data");
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // JPEG at quality 80 keeps the Base64 payload small; Base64.DEFAULT inserts line
            // breaks into the encoded text.
            bm.compress(Bitmap.CompressFormat.JPEG, 80, baos);
            TuPian = Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT);
            qd_paizhao.setImageBitmap(bm);
        }
    }

    private void QianDao() {
        if (ValidateUtil.isNull(DiZhi)) {
            showToast("正在定位，请稍后再签到！");
            return;
        }
        Date now = new Date();
        // The file name is the staff number plus a yyyyMMddHHmmss stamp plus ".jpg". Both formats
        // use the same now, so the file name and the sign-in time agree to the second.
        String fileName = ValidateUtil.isNull(TuPian) ? ""
                : getStaffno() + new SimpleDateFormat("yyyyMMddHHmmss").format(now) + ".jpg";
        QianDao_BaoCun1 request = new QianDao_BaoCun1(getStaffno(), qd_beizhu.getText().toString().trim(), DiZhi,
                new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(now), fileName, TuPian);
        // Disabled to block repeated submits; both reply paths turn it back on.
        qd_tijiao.setEnabled(false);
        new NewSender().send(request, new RequestListener<QianDao_BaoCun>() {
            @Override
            public void onReceived(BaseResultEntity<QianDao_BaoCun> result, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        qd_tijiao.setEnabled(true);
                        // Any reply that reaches onReceived is handled as a completed sign-in.
                        // DiZhi is kept, so a second sign-in needs no new fix.
                        userInfo_xqf.edit().putString("DingWeiDiZhi", DiZhi).commit();
                        qd_beizhu.setText("");
                        TuPian = "";
                        qd_paizhao.setImageDrawable(null);
                        showToast("签到成功");
                    }
                });
            }

            @Override
            public void onError(final Exception e, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        qd_tijiao.setEnabled(true);
                        showToast(e.getMessage());
                    }
                });
            }
        });
    }
}
