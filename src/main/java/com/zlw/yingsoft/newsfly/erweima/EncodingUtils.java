/*
 * Turns a string into a black-and-white QR code bitmap and can draw a logo in its centre.
 * createQRCode asks ZXing's QRCodeWriter for a module matrix of the requested size, using UTF-8
 * and the highest error correction. It copies that matrix pixel by pixel into an ARGB bitmap. If a
 * logo is given, it passes that bitmap to addLogo, which paints the code and a shrunken logo onto
 * a new canvas. Empty content, a WriterException or a drawing error comes back as null instead of
 * an image.
 */
package com.zlw.yingsoft.newsfly.erweima;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.HashMap;
import java.util.Map;

/**
 * <p>
 * <b>说明：</b>
 * 解决问题：
 * 1.制作自己的二维码<br>
 */

public class EncodingUtils {
    /**
     * 根据字符串，生成指定宽高的二维码图片，中间可以添加一个logo
     *
     * @param content    二维码的数据源
     * @param widthPix   二维码宽度
     * @param heightPix  二维码高度
     * @param logoBitmap 二维码logo图片
     * @return 二维码图片
     */
    public static Bitmap createQRCode(String content, int widthPix, int heightPix, Bitmap logoBitmap) {
        try {
            // Null or empty content returns null before any encoding, so callers must check the
            // result.
            if (content == null || "".equals(content)) {
                return null;
            }
            Map<EncodeHintType, Object> hints = new HashMap<>();
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");//设置编码方式
            // Level H keeps the code readable with roughly 30% of it damaged, which leaves room
            // for a logo covering the middle.
            hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
            BitMatrix bm = (new QRCodeWriter()).encode(content, BarcodeFormat.QR_CODE, widthPix, heightPix, hints);
            // Row-major buffer: pixel (x, y) sits at y * widthPix + x, so on a 200-wide code the
            // point (5, 2) is index 405.
            int[] pixels = new int[widthPix * heightPix];
            for (int y = 0; y < heightPix; y++) {
                for (int x = 0; x < widthPix; x++) {
                    if (bm.get(x, y)) {
                        // Set modules become opaque black and all others opaque white, with full
                        // alpha in both.
                        pixels[y * widthPix + x] = 0xff000000;
                    } else {
                        pixels[y * widthPix + x] = 0xffffffff;
                    }
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(widthPix, heightPix, Bitmap.Config.ARGB_8888);
            // The stride equals widthPix because the buffer has no padding between rows.
            bitmap.setPixels(pixels, 0, widthPix, 0, 0, widthPix, heightPix);
            if (logoBitmap != null) {
                bitmap = addLogo(bitmap, logoBitmap);
            }
            return bitmap;
        } catch (WriterException e) {
            e.printStackTrace();
        }
        return null;
    }

    /** *
     * 在原有二维码图片上添加logo图片
     *
     * @param srcBitmap  原有二维码图片
     * @param logoBitmap logo图片
     * @return 带有logo的二维码图片
     */
    private static Bitmap addLogo(Bitmap srcBitmap, Bitmap logoBitmap) {
        if (srcBitmap == null) {
            return null;
        }
        if (logoBitmap == null) {
            return srcBitmap;
        }
        int srcWidth = srcBitmap.getWidth();
        int srcHeight = srcBitmap.getHeight();
        int logoWidth = logoBitmap.getWidth();
        int logoHeight = logoBitmap.getHeight();
        // A zero-size code yields null. A zero-size logo returns the code unchanged before
        // logoWidth is used as a divisor in the scale.
        if (srcWidth == 0 || srcHeight == 0) {
            return null;
        }
        if (logoWidth == 0 || logoHeight == 0) {
            return srcBitmap;
        }
        //进行放大缩小的比例
        float scaleSize = srcWidth * 1.0f / 5 / logoWidth;
        Bitmap bitmap = Bitmap.createBitmap(srcWidth, srcHeight, Bitmap.Config.ARGB_8888);
        try {
            Canvas canvas = new Canvas(bitmap);
            // The code is drawn before scaling, so it keeps its full size and only the logo is
            // shrunk.
            canvas.drawBitmap(srcBitmap, 0, 0, null);
            // Scaling around the centre by srcWidth / 5 / logoWidth makes the logo one fifth of
            // the code's width and keeps it centred. Example: a 500 px code and a 200 px logo give
            // scale 0.5, so the logo is drawn 100 px wide. Height uses the same factor, so the
            // logo keeps its aspect ratio.
            canvas.scale(scaleSize, scaleSize, srcWidth / 2, srcHeight / 2);
            canvas.drawBitmap(logoBitmap, (srcWidth - logoWidth) / 2, (srcHeight - logoHeight) / 2, null);
            canvas.save();
            canvas.restore();
        } catch (Exception e) {
            bitmap = null;
            e.getStackTrace();
        }
        return bitmap;
    }
}
