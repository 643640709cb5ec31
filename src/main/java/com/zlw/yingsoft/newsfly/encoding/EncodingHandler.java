/*
 * Turns a string into a QR code bitmap with ZXing. The text is re-encoded and encoded into a
 * square BitMatrix, then each set module becomes an opaque black pixel and unset ones stay
 * transparent. Any failure returns null instead of throwing.
 */
package com.zlw.yingsoft.newsfly.encoding;

import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import java.util.Hashtable;

/**
 * 生成二维码工具类
 *
 */
public final class EncodingHandler {
    /**
     * Opaque black in Android ARGB form: alpha 0xff, RGB zero.
     */
    private static final int BLACK = 0xff000000;

    /**
     * 生成二维码
     *
     * @param str 传入的字符串
     * @param widthAndHeight 二维码的大小
     */
    public static Bitmap createQRCode(String str, int widthAndHeight)
            throws WriterException {
        Hashtable<EncodeHintType, String> hints = new Hashtable<EncodeHintType, String>();
        hints.put(EncodeHintType.CHARACTER_SET, "iso-8859-1");
        try {
            str = new String(str.getBytes("UTF-8"), "GBK");
            BitMatrix matrix = new MultiFormatWriter().encode(str,
                    BarcodeFormat.QR_CODE, widthAndHeight, widthAndHeight);
            int width = matrix.getWidth();
            int height = matrix.getHeight();
            // Java fills this with zeros, and 0 in ARGB_8888 is fully transparent, so only set
            // modules need writing.
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    if (matrix.get(x, y)) {
                        // Row-major index: with width 200, module (3, 2) goes to 2*200+3 = 403.
                        pixels[y * width + x] = BLACK;
                    }
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(width, height,
                    Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            return bitmap;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

}
