package com.zlw.yingsoft.newsfly.weixin_fenxiang;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

/**
 * Helpers for sharing to WeChat.
 */
public class Util {

    /** The bitmap as PNG bytes (a WeChat thumbnail); with needRecycle the bitmap is freed after. */
    public static byte[] bmpToByteArray(Bitmap bmp, boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            // Recycled only after compress has read the pixels; the bitmap cannot be drawn
            // afterwards.
            bmp.recycle();
        }
        return output.toByteArray();
    }
}
