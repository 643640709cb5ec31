package com.lvrenyang.io;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

/**
 * Stand-in for the printer SDK's image helpers: scaling, grey levels, black/white threshold,
 * packing dots into raster bytes, and Base64 text for a bitmap.
 */
public class ImageProcessing {

    public static Bitmap resizeImage(Bitmap bitmap, int w, int h) {
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, w), Math.max(1, h), true);
    }

    public static Bitmap resizeImage(Bitmap bitmap, float scaleW, float scaleH) {
        return resizeImage(bitmap, Math.round(bitmap.getWidth() * scaleW), Math.round(bitmap.getHeight() * scaleH));
    }

    /** Grey level 0 (black) to 255 (white) of each ARGB pixel; transparent counts as white paper. */
    public static byte[] GrayImage(int[] pixels) {
        byte[] gray = new byte[pixels.length];
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i], a = p >>> 24;
            int lum = (((p >> 16) & 0xff) * 299 + ((p >> 8) & 0xff) * 587 + (p & 0xff) * 114) / 1000;
            gray[i] = (byte) (255 - a * (255 - lum) / 255);
        }
        return gray;
    }

    /** A dot is printed (true) where the grey level is below the middle. */
    public static void format_K_threshold(int w, int h, byte[] gray, boolean[] dots) {
        for (int i = 0; i < w * h; i++) {
            dots[i] = (gray[i] & 0xff) < 128;
        }
    }

    /** Packs each row of dots into bytes, 8 dots a byte, the leftmost dot in the high bit. */
    public static byte[] Image1ToRasterData(int w, int h, boolean[] dots) {
        int bw = (w + 7) / 8;
        byte[] data = new byte[bw * h];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                if (dots[y * w + x]) {
                    data[y * bw + x / 8] |= (byte) (0x80 >> (x % 8));
                }
            }
        }
        return data;
    }

    public static String BitmapToBase64String(Bitmap bitmap, int flags) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return Base64.encodeToString(out.toByteArray(), flags);
    }

    public static Bitmap Base64StringToBitmap(String text) {
        byte[] b = Base64.decode(text, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(b, 0, b.length);
    }
}
