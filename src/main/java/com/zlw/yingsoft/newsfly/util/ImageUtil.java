/*
 * Draws watermarks onto photos. Each public method converts its dp paddings and sizes with dp2px,
 * gets a drawable bitmap from mutable, and draws once on a new Canvas. The two text methods build
 * their paint in textPaint; a null text returns the input untouched.
 */
package com.zlw.yingsoft.newsfly.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

/**
 * Watermarks for photos: an image in the top right corner and lines of text along the bottom.
 * Sizes and paddings are in dp. Each call returns the drawn bitmap (a mutable copy when the
 * given one is immutable).
 */
public class ImageUtil {

    public static Bitmap createWaterMaskRightTop(Context context, Bitmap src, Bitmap watermark,
                                                 int paddingRight, int paddingTop) {
        Bitmap out = mutable(src);
        // The left edge is measured back from the right, e.g. 1080 px wide, a 200 px watermark and
        // 10 dp at density 3 give 1080 - 200 - 30 = 850.
        new Canvas(out).drawBitmap(watermark,
                out.getWidth() - watermark.getWidth() - dp2px(context, paddingRight),
                dp2px(context, paddingTop), null);
        return out;
    }

    public static Bitmap drawTextToLeftBottom(Context context, Bitmap bitmap, String text, int size,
                                              int color, int paddingLeft, int paddingBottom) {
        if (text == null) {
            return bitmap;
        }
        Bitmap out = mutable(bitmap);
        // The y passed to drawText is the text baseline, so letter descenders reach below the
        // bottom padding.
        new Canvas(out).drawText(text, dp2px(context, paddingLeft),
                out.getHeight() - dp2px(context, paddingBottom), textPaint(context, size, color));
        return out;
    }

    public static Bitmap drawTextToRightBottom(Context context, Bitmap bitmap, String text, int size,
                                               int color, int paddingRight, int paddingBottom) {
        if (text == null) {
            return bitmap;
        }
        Paint paint = textPaint(context, size, color);
        Rect bounds = new Rect();
        // The measured width puts the text's right end paddingRight from the bitmap's right edge.
        paint.getTextBounds(text, 0, text.length(), bounds);
        Bitmap out = mutable(bitmap);
        new Canvas(out).drawText(text, out.getWidth() - bounds.width() - dp2px(context, paddingRight),
                out.getHeight() - dp2px(context, paddingBottom), paint);
        return out;
    }

    private static Paint textPaint(Context context, int size, int color) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setTextSize(dp2px(context, size));
        return paint;
    }

    private static Bitmap mutable(Bitmap bitmap) {
        // A mutable input is drawn on in place and returned as is; only an immutable one is copied
        // as ARGB_8888.
        return bitmap.isMutable() ? bitmap : bitmap.copy(Bitmap.Config.ARGB_8888, true);
    }

    private static int dp2px(Context context, float dp) {
        // Rounds to the nearest pixel, e.g. 12 dp at density 2.75 gives 33.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
