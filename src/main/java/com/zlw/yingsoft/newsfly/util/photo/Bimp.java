package com.zlw.yingsoft.newsfly.util.photo;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Bitmap loading for the photo screens.
 */
public class Bimp {
    /** Longest side, in pixels, of a bitmap loaded for editing. */
    public static final int MAX_SIDE = 1280;

    /**
     * The image at path, scaled down by a power of two until neither side exceeds MAX_SIDE, or
     * null when it cannot be decoded.
     */
    public static Bitmap revitionImageSize2(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Reads only the size; no pixels are allocated.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        // E.g. 4000x3000: sample 2 leaves 2000 wide, still above 1280, so sample 4 gives 1000x750.
        // A size that cannot be read stops the loop at 1.
        while (options.outWidth / sample > MAX_SIDE || options.outHeight / sample > MAX_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }
}
