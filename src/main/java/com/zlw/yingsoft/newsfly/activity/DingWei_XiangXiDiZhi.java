/*
 * Fills in the street address of the device's position and lets the user edit it. onCreate
 * prepares a GeoCoder and starts a LocationClient. The first location fix stops the client and
 * asks the GeoCoder for the address of that point. The reverse-geocode callback writes the address
 * into the text box only while the box is still empty. 确定 returns the trimmed, non-empty text, and
 * onDestroy stops the client.
 */
package com.zlw.yingsoft.newsfly.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.zlw.yingsoft.newsfly.R;
import com.zlw.yingsoft.newsfly.util.ValidateUtil;

/**
 * Looks up the street address of the current position and lets the user correct it; 确定 returns
 * it to the caller under DangQianDiZhi with result code 666.
 */
public class DingWei_XiangXiDiZhi extends BaseActivity implements View.OnClickListener {
    private EditText dizhi;
    /**
     * Started in onCreate and stopped after the first fix and again in onDestroy, so location
     * updates end when the screen closes.
     */
    private LocationClient client;
    private GeoCoder geoCoder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dingwei_xiangxidizhi);
        findViewById(R.id.fanhui_).setOnClickListener(this);
        findViewById(R.id.queding).setOnClickListener(this);
        dizhi = (EditText) findViewById(R.id.dizhi);
        geoCoder = GeoCoder.newInstance();
        geoCoder.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
            @Override
            public void onGetGeoCodeResult(GeoCodeResult result) {
            }

            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
                // A missing or failed lookup shows a toast and leaves the text box as it is.
                if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
                    showToast("抱歉，未能找到当前定位结果");
                } else if (ValidateUtil.isNull(dizhi.getText().toString())) {
                    // An address the user has begun to type is kept.
                    dizhi.setText(result.getAddress());
                }
            }
        });
        client = new LocationClient(getApplicationContext());
        client.registerLocationListener(new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                // Stopping at the first fix means only one address lookup runs for each opening of
                // the screen.
                client.stop();
                geoCoder.reverseGeoCode(new ReverseGeoCodeOption()
                        .location(new LatLng(location.getLatitude(), location.getLongitude())));
            }
        });
        // Location is requested only after both listeners are registered, so the first fix cannot
        // arrive before its handler is in place.
        client.start();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.fanhui_) {
            finish();
            return;
        }
        // Trimmed first, so text made only of spaces counts as empty and is refused.
        String address = dizhi.getText().toString().trim();
        if (ValidateUtil.isNull(address)) {
            showToast("请填写详细地址");
            return;
        }
        // Result code 666 with the address under DangQianDiZhi is what the caller reads.
        setResult(666, new Intent().putExtra("DangQianDiZhi", address));
        finish();
    }

    @Override
    protected void onDestroy() {
        client.stop();
        super.onDestroy();
    }
}
