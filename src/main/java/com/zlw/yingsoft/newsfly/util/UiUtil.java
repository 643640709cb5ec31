package com.zlw.yingsoft.newsfly.util;

import android.content.Context;
import android.hardware.Camera;

/**
 * UI helpers set up once by the application.
 */
public class UiUtil {
    private static Context context;

    public static void init(Context appContext) {
        // The application context is kept, so the static field never holds an activity.
        context = appContext.getApplicationContext();
    }

    /**
     * True when the back camera can be opened now (it is free and the app may use it). The camera
     * is released again at once.
     */
    public static boolean isCameraCanUse() {
        Camera camera = null;
        try {
            // Null when there is no back camera; a RuntimeException when it is in use or not
            // permitted.
            camera = Camera.open();
            return camera != null;
        } catch (RuntimeException e) {
            return false;
        } finally {
            if (camera != null) {
                // Released in finally, so the camera is never held after the check, also when true
                // is returned.
                camera.release();
            }
        }
    }
}
