/*
 * Gates calls to android.util.Log behind shared public static switches: a message is written only
 * when the master switch all and the flag for its level are both true. Each level has a form that
 * uses defaultTag and one that takes its own tag. The flags and defaultTag are mutable fields
 * shared by the whole process, so changing one affects every later call.
 */
package com.zlw.yingsoft.newsfly.util.log;

import android.util.Log;

public class LogUtil {
    public static String defaultTag = "app_log";
    public static boolean all = true; // 所有开关
    /**
     * Per-level switches, each checked together with all; setting all to false silences every
     * level whatever these hold.
     */
    public static boolean i = true;
    public static boolean d = true;
    public static boolean e = true;
    public static boolean v = true;
    public static boolean w = true;

    public static void i(String msg) {
        if (all && LogUtil.i) {
            Log.i(defaultTag, msg);
        }
    }

    public static void i(String tag, String msg) {

        if (all && LogUtil.i) {
            Log.i(tag, msg);
        }
    }

    public static void d(String msg) {
        if (all && LogUtil.d) {
            Log.d(defaultTag, msg);
        }
    }

    public static void d(String tag, String msg) {
        if (all && LogUtil.d) {
            Log.d(tag, msg);
        }
    }

    public static void e(String msg) {
        if (all && LogUtil.e) {
            // Only this overload wraps Log.e in a try block; an exception is printed to standard
            // error instead of reaching the caller.
            try {
                Log.e(defaultTag, msg);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void e(String tag, String msg) {
        if (all && LogUtil.e) {
            Log.e(tag, msg);
        }
    }

    public static void v(String msg) {
        if (all && LogUtil.v) {
            Log.v(defaultTag, msg);
        }
    }

    public static void v(String tag, String msg) {
        if (all && LogUtil.v) {
            Log.v(tag, msg);
        }
    }

    public static void w(String msg) {
        if (all && LogUtil.w) {
            Log.w(defaultTag, msg);
        }
    }

    public static void w(String tag, String msg) {
        if (all && LogUtil.w) {
            Log.w(tag, msg);
        }
    }
}
