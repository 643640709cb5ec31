/*
 * Stand-in for the Baidu location SDK's LocationClient. There is no positioning service here:
 * the position comes from Java system properties
 *   newsfly.location.lat   latitude  (default 39.915)
 *   newsfly.location.lng   longitude (default 116.404)
 *   newsfly.location.addr  address the GeoCoder stand-in answers with (default 北京市东城区东长安街)
 * start() delivers a fix to the registered listeners on the main thread after the call returns,
 * then again every scan span (when it is 1000 ms or more) until stop().
 */
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    private final Runnable deliver = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            BDLocation location = new BDLocation(setting("newsfly.location.lat", 39.915),
                    setting("newsfly.location.lng", 116.404));
            for (BDLocationListener l : new ArrayList<BDLocationListener>(listeners)) {
                l.onReceiveLocation(location);
            }
            if (started && option.scanSpan >= 1000) {
                handler.postDelayed(this, option.scanSpan);
            }
        }
    };

    public LocationClient(Context context) {
    }

    private static double setting(String name, double def) {
        try {
            return Double.parseDouble(System.getProperty(name, String.valueOf(def)));
        } catch (NumberFormatException e) {
            return def;
        }
    }

    public void registerLocationListener(BDLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void start() {
        if (!started) {
            started = true;
            handler.post(deliver);
        }
    }

    public void stop() {
        started = false;
        handler.removeCallbacks(deliver);
    }
}
