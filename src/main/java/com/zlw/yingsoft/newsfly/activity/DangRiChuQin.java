/*
 * Shows today's attendance for the signed-in staff member and lets them punch in, punch out or log
 * overtime. onCreate reads the device's Wi-Fi IP and then fetches today's records. Each reply is
 * posted through MyPost to ChuQinXianShi, which rebuilds the rows and starts the Baidu location
 * client. The location listener takes one fix, stops the client and asks the GeoCoder for an
 * address, which is stored in DiZhi. ShangBan, XiaBan and JiaBan send the staff number, YH_IP and
 * DiZhi, then fetch the day again so the rows redraw.
 */
package com.zlw.yingsoft.newsfly.activity;

import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.zlw.yingsoft.newsfly.entity.DaKAa_ShangBan;
import com.zlw.yingsoft.newsfly.entity.DangRiChuQin_XianShi;
import com.zlw.yingsoft.newsfly.network.DaKAa_JiaBan1;
import com.zlw.yingsoft.newsfly.network.DaKAa_ShangBan1;
import com.zlw.yingsoft.newsfly.network.DaKAa_XiaBan1;
import com.zlw.yingsoft.newsfly.network.DangRiChuQin_XianShi1;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.IRequest;
import com.zlw.yingsoft.newsfly.request.MyPost;
import com.zlw.yingsoft.newsfly.request.NewSender;
import com.zlw.yingsoft.newsfly.request.RequestListener;
import com.zlw.yingsoft.newsfly.util.ValidateUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 *  当日出勤
 */
public class DangRiChuQin extends BaseActivity implements View.OnClickListener{

    private ImageView fanhui_;
    private LinearLayout dr_chuqinxianshi_kuang;
    /**
     * Day-level format: the attendance query sends only today's date, with no time part.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
      /**
       * Replaced wholesale by each server reply; ChuQinXianShi draws one row per element.
       */
      private ArrayList<DangRiChuQin_XianShi> dangrichuqin_xianshi = new ArrayList<DangRiChuQin_XianShi>();
      /**
       * Holds the reply of the most recent punch, whichever of the three punch methods sent it.
       */
      private ArrayList<DaKAa_ShangBan> shanban = new ArrayList<DaKAa_ShangBan>();
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dangrichuqin);

        initview();

        //获得本地IP地址
       WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if(!wifiManager.isWifiEnabled()){
            wifiManager.setWifiEnabled(true);
        }
        int ipAddress = wifiManager.getConnectionInfo().getIpAddress();
        YH_IP = intToIp(ipAddress);
        GetDangRiChiQin();
    }
    //获得IP地址工具类
    private String intToIp(int ipInt) {
        StringBuilder sb = new StringBuilder();
        sb.append(ipInt & 0xFF).append(".");
        sb.append((ipInt >> 8) & 0xFF).append(".");
        sb.append((ipInt >> 16) & 0xFF).append(".");
        // The shift is arithmetic, but masking with 0xFF keeps each octet in 0..255 even when the
        // top byte has its sign bit set.
        sb.append((ipInt >> 24) & 0xFF);
        return sb.toString();
    }
    private void initview()
    {
        fanhui_ = (ImageView)findViewById(R.id.fanhui_);
        fanhui_.setOnClickListener(this);
        dr_chuqinxianshi_kuang = (LinearLayout)findViewById(R.id.dr_chuqinxianshi_kuang);
    }

    public void onClick(View v) {
        switch (v.getId())
        {
            case R.id.fanhui_:
                finish();
                break;

        }
    }

    /**
     * Sent with every punch; it is set once in onCreate and not read again if the network changes.
     */
    private String YH_IP = "";
    private LocationClient mLocClient;
    /**
     * Time the latest address arrived, in sdfsubmit's second-level format.
     */
    private String strTrnDate;
    private SimpleDateFormat sdfsubmit = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private BDLocationListener bdLocationListener;
    /**
     * Recreated on every onResume; the location listener calls whichever instance is current when
     * a fix arrives.
     */
    private GeoCoder mSearch = null;
    /**
     * Latest reverse-geocoded address; it stays the empty string until the first lookup succeeds.
     */
    private String DiZhi = "";
    @Override
    public void onResume() {
        // 反Geo搜索
        // 地址搜索
        mSearch = GeoCoder.newInstance();
        // A fresh GeoCoder and listener are built on each resume, while the location client below
        // is built only once, so later fixes go to the newest GeoCoder.
        mSearch.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
            public void onGetGeoCodeResult(GeoCodeResult result) {

            }

            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
                // On a failed lookup DiZhi keeps its previous value, so the next punch reuses the
                // last good address.
                if (result == null
                        || result.error != SearchResult.ERRORNO.NO_ERROR) {
                    showToast("抱歉，未能找到当前定位结果");
                } else {

                    strTrnDate = sdfsubmit.format(new Date());
                    DiZhi = result.getAddress();

                }
            }

        });
        // The client made on the first resume is kept, with its listener and whether it runs.
        if (mLocClient != null) {
            super.onResume();
            return;
        }
        // getLocation must run first because it creates bdLocationListener; registering before
        // that would register null.
        getLocation();
        mLocClient = new LocationClient(getApplicationContext());
        mLocClient.registerLocationListener(bdLocationListener);
        LocationClientOption locationClientOption = new LocationClientOption();
        locationClientOption.setOpenGps(true);//GPS
        locationClientOption.setCoorType("bd09ll"); // 设置坐标类型
        // A 3000 ms span asks for repeated fixes, but the listener stops the client after the
        // first usable one, so each start() gives one fix.
        locationClientOption.setScanSpan(3000);
        locationClientOption//可选，设置发起定位请求的间隔，int类型，单位ms
                .setPriority(1);//可选，默认gps优先，设置定位优先级
        locationClientOption.disableCache(true);//禁止启用缓存定位
        mLocClient.setLocOption(locationClientOption);
        super.onResume();

    }
    //定位
    private void getLocation() {
        bdLocationListener = new BDLocationListener() {
            public void onReceivePoi(BDLocation location) {

            }
            public void onReceiveLocation(BDLocation location) {
                // A null fix is ignored and the client keeps running, so it waits for the next
                // scan.
                if (location == null) {
                    return;
                }
                LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());//中心点
                mSearch.reverseGeoCode(new ReverseGeoCodeOption().location(latLng));
                // After this stop, a new fix comes only when ChuQinXianShi calls start() again.
                mLocClient.stop();
            }
        };

    }

    //当日出勤显示
    private void GetDangRiChiQin()
    {
        // Queries by staff number and today's date only; the reply replaces dangrichuqin_xianshi.
        DangRiChuQin_XianShi1 drcqxs = new DangRiChuQin_XianShi1(getStaffno(),sdf.format(new Date()));
        new NewSender().send(drcqxs, new RequestListener<DangRiChuQin_XianShi>()
        {
            @Override
            public void onReceived(BaseResultEntity<DangRiChuQin_XianShi> result, IRequest<?> request)
            {
              final BaseResultEntity<DangRiChuQin_XianShi> finalResult = result;
                MyPost.post(new Runnable() {
                    public void run()
                    {
                        // getRespResult must hold an ArrayList, or this cast throws
                        // ClassCastException.
                        dangrichuqin_xianshi = (ArrayList<DangRiChuQin_XianShi>) finalResult.getRespResult();
                        ChuQinXianShi();

                    }
                });
            }


            @Override
            public void onError(Exception e, IRequest<?> request) {
                final Exception finalE = e;
                MyPost.post(new Runnable() {
                    public void run() {
                        showToast(finalE.getMessage());
                    }
                });
            }
        });
    }
    private void ChuQinXianShi()
    {
        // Old rows are removed first so that refreshes after each punch do not stack duplicate
        // rows.
        dr_chuqinxianshi_kuang.removeAllViews();
        // Each redraw starts the location client for one fresh fix, so DiZhi is updated after
        // every punch.
        mLocClient.start();
        for (int i = 0; i < dangrichuqin_xianshi.size(); i++)
        {
            final DangRiChuQin_XianShi drcqxs = dangrichuqin_xianshi.get(i);

            View view = LayoutInflater.from(this).inflate(R.layout.dangrichuqinxs_suipian_, null);
            TextView drcq_1 = (TextView)view.findViewById(R.id.drcq_1);
            TextView drcq_2 = (TextView)view.findViewById(R.id.drcq_2);
            TextView drcq_3 = (TextView)view.findViewById(R.id.drcq_3);
            TextView dizhi = (TextView)view.findViewById(R.id.dizhi);
            //上班
            TextView shangban = (TextView)view.findViewById(R.id.shangban);
            //加班
            TextView jiaban = (TextView)view.findViewById(R.id.jiaban);
            //下班
            TextView xiaban = (TextView)view.findViewById(R.id.xiaban);

            if(!ValidateUtil.isNull(drcqxs.getAddRess()))
            {
                dizhi.setText(drcqxs.getAddRess());
            }


            // 未打卡时才可点击加班
            if(ValidateUtil.isNull(drcqxs.getRest()))
            {
                // The overtime button is tied to the Rest field, the punch-in button to PmStart
                // and the punch-out button to AmEnd; a field that holds a value shows it and gets
                // no listener, so that button ignores taps.
                drcq_1.setText("");
                jiaban.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        JiaBan();
                    }
                });
            }
            else
            {
                drcq_1.setText(drcqxs.getRest());
            }
            // 未打卡时才可点击上班
            if(ValidateUtil.isNull(drcqxs.getPmStart()))
            {
                drcq_2.setText("");
                shangban.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ShangBan();
                    }
                });
            }
            else
            {
                drcq_2.setText(drcqxs.getPmStart());
            }
            // 未打卡时才可点击下班
            if(ValidateUtil.isNull(drcqxs.getAmEnd()))
            {
                drcq_3.setText("");
                xiaban.setOnClickListener(new View.OnClickListener() {
                      @Override
                      public void onClick(View v) {
                          XiaBan();
                      }
                  });
            }
            else
            {
                drcq_3.setText(drcqxs.getAmEnd());
            }
            dr_chuqinxianshi_kuang.addView(view);
            view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();

            }
            });
        }


    }
    //上班
    private void  ShangBan()
    {
        // Sends the staff number, the Wi-Fi IP from onCreate and DiZhi as it stands at tap time;
        // if no address lookup has returned yet, DiZhi is still empty.
        DaKAa_ShangBan1 shangban = new DaKAa_ShangBan1(getStaffno(),YH_IP,DiZhi);
        new NewSender().send(shangban, new RequestListener<DaKAa_ShangBan>() {
            @Override
            public void onReceived(BaseResultEntity<DaKAa_ShangBan> result, IRequest<?> request)
            {
                final BaseResultEntity<DaKAa_ShangBan> finalResult = result;
                MyPost.post(new Runnable() {
                    public void run()
                    {
                        shanban = (ArrayList<DaKAa_ShangBan>) finalResult.getRespResult();
                        showToast("上班签到成功");
                        // Fetching again redraws the rows, so the tapped button now shows the
                        // recorded time and no longer takes taps.
                        GetDangRiChiQin();
                    }
                });
            }


            @Override
            public void onError(Exception e, IRequest<?> request) {
                final Exception finalE = e;
                MyPost.post(new Runnable() {
                    public void run() {
                        // A failure only shows the exception message; the rows are not redrawn, so
                        // the button stays tappable for another try.
                        showToast(finalE.getMessage());
                    }
                });
            }
        });
    }

    //下班
    private void XiaBan() {
        // Same flow as ShangBan but with the punch-out request; the reply is typed as
        // DaKAa_ShangBan as well.
        DaKAa_XiaBan1 xiaban = new DaKAa_XiaBan1(getStaffno(), YH_IP, DiZhi);
        new NewSender().send(xiaban, new RequestListener<DaKAa_ShangBan>() {
            @Override
            public void onReceived(BaseResultEntity<DaKAa_ShangBan> result, IRequest<?> request) {
                final BaseResultEntity<DaKAa_ShangBan> finalResult = result;
                MyPost.post(new Runnable() {
                    public void run() {
                        shanban = (ArrayList<DaKAa_ShangBan>) finalResult.getRespResult();
                        showToast("下班签到成功");
                        GetDangRiChiQin();
                    }
                });
            }

            @Override
            public void onError(Exception e, IRequest<?> request) {
                final Exception finalE = e;
                MyPost.post(new Runnable() {
                    public void run() {
                        showToast(finalE.getMessage());
                    }
                });
            }
        });

    }

    //加班
    private void JiaBan() {
        // Same flow again with the overtime request, fetching the day again on success.
        DaKAa_JiaBan1 jiaban = new DaKAa_JiaBan1(getStaffno(), YH_IP, DiZhi);
        new NewSender().send(jiaban, new RequestListener<DaKAa_ShangBan>() {
            @Override
            public void onReceived(BaseResultEntity<DaKAa_ShangBan> result, IRequest<?> request) {
                final BaseResultEntity<DaKAa_ShangBan> finalResult = result;
                MyPost.post(new Runnable() {
                    public void run() {
                        shanban = (ArrayList<DaKAa_ShangBan>) finalResult.getRespResult();
                        showToast("下班签到成功");
                        GetDangRiChiQin();
                    }
                });
            }

            @Override
            public void onError(Exception e, IRequest<?> request) {
                final Exception finalE = e;
                MyPost.post(new Runnable() {
                    public void run() {
                        showToast(finalE.getMessage());
                    }
                });
            }
        });
    }

}
