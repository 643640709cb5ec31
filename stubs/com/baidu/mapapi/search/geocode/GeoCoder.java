/*
 * Stand-in for the Baidu map SDK's GeoCoder. There is no map service here: a reverse geocode
 * answers, on the main thread and after the call returns (as the SDK does), with the address of
 * the position setting, the Java system property newsfly.location.addr (see
 * com.baidu.location.LocationClient for the position itself). An empty address gives the
 * RESULT_NOT_FOUND error.
 */
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

public class GeoCoder {
    public static final String ADDRESS_PROPERTY = "newsfly.location.addr";
    public static final String DEFAULT_ADDRESS = "北京市东城区东长安街";

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetGeoCoderResultListener listener;

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        if (option == null || option.location == null) {
            return false;
        }
        // The option's position is not used: every position gets the same address, unlike the SDK.
        final ReverseGeoCodeResult result = new ReverseGeoCodeResult(
                System.getProperty(ADDRESS_PROPERTY, DEFAULT_ADDRESS));
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetReverseGeoCodeResult(result);
                }
            }
        });
        return true;
    }
}
