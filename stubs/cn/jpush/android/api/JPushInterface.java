/*
 * Stand-in for JPush's JPushInterface: there is no push service here, so init() only records
 * that the app asked for one (and logs it in debug mode). No network is used.
 */
package cn.jpush.android.api;

import android.content.Context;
import android.util.Log;

public class JPushInterface {
    private static boolean debugMode;
    private static Context appContext;

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void init(Context context) {
        appContext = context.getApplicationContext();
        if (debugMode) {
            Log.d("JPush", "init for " + appContext.getPackageName() + ": no push service here");
        }
    }
}
