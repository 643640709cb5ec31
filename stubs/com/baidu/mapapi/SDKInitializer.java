/*
 * Stand-in for the Baidu map SDK's SDKInitializer: there is no map engine to start, so it only
 * keeps the application context.
 */
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    private static Context context;

    public static void initialize(Context appContext) {
        context = appContext.getApplicationContext();
    }
}
