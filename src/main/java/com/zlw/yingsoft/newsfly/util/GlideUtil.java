/*
 * Wraps Glide image loading in static helpers, each of which picks a numeric mode code and
 * forwards to the protected nine-argument loadImage. That dispatcher replaces any placeholder or
 * error argument of -1 with R.mipmap.icon_error_url. It then builds a new RequestOptions for the
 * chosen mode, such as a size override, circle crop, rounded corners, blur, grayscale or a forced
 * decode type, and loads into the ImageView. Every mode except the caller-options mode turns off
 * the disk cache. loadImg and loadImageListener skip the dispatcher and call Glide directly with
 * its default options.
 */
package com.zlw.yingsoft.newsfly.util;

import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.zlw.yingsoft.newsfly.R;

import jp.wasabeef.glide.transformations.BlurTransformation;
import jp.wasabeef.glide.transformations.GrayscaleTransformation;

public class GlideUtil {

    /**
     * Passing -1 for both drawables leaves the dispatcher to fill in the default error icon for
     * the placeholder and the error image.
     */
    public static void loadImage(ImageView imageView, Object url) {
        loadImage(imageView, url, -1, -1);
    }

    public static void loadImage(ImageView imageView, Object url,
                                 int placeholderDrawable, int errorDrawable) {
        // Mode 1 is the plain load; width, height and radius are -1 and options is null because
        // mode 1 reads none of them.
        loadImage(imageView, url, placeholderDrawable, errorDrawable, -1, -1, null, -1, 1);
    }

    public static void loadImageSize(ImageView imageView, Object url, int width, int height) {
        loadImageSize(imageView, url, width, height, -1, -1);
    }

    public static void loadImageSize(ImageView imageView, Object url, int width, int height,
                                     int placeholderDrawable, int errorDrawable) {
        // Mode 2 hands width and height to override, so Glide decodes to that pixel size instead
        // of the view's measured size.
        loadImage(imageView, url, placeholderDrawable, errorDrawable, width, height, null, -1, 2);
    }

    public static void loadImage(ImageView imageView, Object url, RequestOptions options) {
        loadImage(imageView, url, options, -1, -1);
    }

    public static void loadImage(ImageView imageView, Object url, RequestOptions options,
                                 int defaultDrawable, int errorDrawable) {
        // Mode 3 applies the caller's options as they are; the placeholder and error values
        // resolved in the dispatcher are never attached in this mode.
        loadImage(imageView, url, defaultDrawable, errorDrawable, -1, -1, options, -1, 3);
    }

    public static void loadImageBitmap(ImageView imageView, Object url) {
        loadImageBitmap(imageView, url, -1, -1);
    }

    public static void loadImageBitmap(ImageView imageView, Object url,
                                       int placeholderDrawable, int errorDrawable) {
        // Mode 4 forces a Bitmap decode through asBitmap, so animated sources show only a still
        // frame.
        loadImage(imageView, url, placeholderDrawable, errorDrawable, -1, -1, null, -1, 4);
    }

    public static void loadImageFile(ImageView imageView, Object url) {
        loadImageFile(imageView, url, -1, -1);
    }

    public static void loadImageFile(ImageView imageView, Object url,
                                     int placeholderDrawable, int errorDrawable) {
        // Mode 5 requests the resource as a File through asFile and then targets the ImageView.
        loadImage(imageView, url, placeholderDrawable, errorDrawable, -1, -1, null, -1, 5);
    }

    public static void loadImageDrawable(ImageView imageView, Object url) {
        loadImageDrawable(imageView, url, -1, -1);
    }

    public static void loadImageDrawable(ImageView imageView, Object url,
                                         int placeholderDrawable, int errorDrawable) {
        // Mode 6 uses asDrawable, which is the type a bare load already returns, so it differs
        // from mode 1 only in being explicit.
        loadImage(imageView, url, placeholderDrawable, errorDrawable, -1, -1, null, -1, 6);
    }

    public static void loadCircleImage(ImageView imageView, Object url) {
        loadCircleImage(imageView, url, -1, -1);
    }

    public static void loadCircleImage(ImageView imageView, Object url,
                                       int placeholderDrawable, int errorDrawable) {
        // Mode 7 adds circleCrop, which crops the image to a circle centered in the bitmap.
        loadImage(imageView, url, placeholderDrawable, errorDrawable, -1, -1, null, -1, 7);
    }

    public static void loadRadiusImage(ImageView imageView, Object url, int radius) {
        loadRadiusImage(imageView, url, radius, -1, -1);
    }

    /**
     * Example: radius 12 selects mode 8 with RoundedCorners(12), while radius 0 or -5 selects mode
     * 1, so the radius is passed along but ignored.
     */
    public static void loadRadiusImage(ImageView imageView, Object url,
                                       int radius, int placeholderDrawable, int errorDrawable) {
        // RoundedCorners 只接受正半径，否则按普通方式加载
        loadImage(imageView, url, placeholderDrawable, errorDrawable, -1, -1, null, radius, radius > 0 ? 8 : 1);
    }

    public static void loadImageVABW(ImageView imageView, Object url) {
        loadImageVABW(imageView, url, -1, -1);
    }

    public static void loadImageVABW(ImageView imageView, Object url,
                                   int placeholderDrawable, int errorDrawable) {
        // Mode 9 chains blur and then grayscale; mode 10 is grayscale only and mode 11 is blur
        // only.
        loadImage(imageView, url, placeholderDrawable, errorDrawable, -1, -1, null, -1, 9);
    }

    public static void loadImageVague(ImageView imageView, Object url) {
        loadImageVague(imageView, url, -1, -1);
    }

    public static void loadImageVague(ImageView imageView, Object url,
                                   int placeholderDrawable, int errorDrawable) {
        loadImage(imageView, url, placeholderDrawable, errorDrawable, -1, -1, null, -1, 11);
    }

    public static void loadImageBW(ImageView imageView, Object url) {
        loadImageBW(imageView, url, -1, -1);
    }

    public static void loadImageBW(ImageView imageView, Object url,
                                   int placeholderDrawable, int errorDrawable) {
        loadImage(imageView, url, placeholderDrawable, errorDrawable, -1, -1, null, -1, 10);
    }

    /**
     * Callers pick the behavior through addition; a code outside 1 to 11 matches no case, so
     * nothing is loaded and the view keeps its current image.
     */
    protected static void loadImage(ImageView imageView, Object url,
                                    int placeholderDrawable, int errorDrawable,
                                    int width, int height, RequestOptions options, int radius, int addition) {

        // -1 is the "not given" sentinel, so a real resource id of -1 cannot be passed; both
        // drawables fall back to the same error icon.
        if (placeholderDrawable == -1) {
            placeholderDrawable = R.mipmap.icon_error_url;
        }
        if (errorDrawable == -1) {
            errorDrawable = R.mipmap.icon_error_url;
        }

        // Each case builds a new RequestOptions, so settings never carry over from one call to the
        // next.
        switch (addition) {
            case 1:
                // With DiskCacheStrategy.NONE nothing is read from or written to Glide's disk
                // cache, so each load that misses the memory cache fetches from the source again.
                Glide.with(imageView).load(url)
                        .apply(new RequestOptions()
                                .placeholder(placeholderDrawable)
                                .error(errorDrawable)
                                .diskCacheStrategy(DiskCacheStrategy.NONE))
                        .into(imageView);
                break;
            case 2:
                // override receives width and height unchecked; loadImageSize is the only shown
                // caller that sets them.
                Glide.with(imageView).load(url)
                        .apply(new RequestOptions()
                                .placeholder(placeholderDrawable)
                                .error(errorDrawable)
                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                .override(width, height))
                        .into(imageView);
                break;
            case 3:
                // Only the caller's options apply here, so the caller decides disk caching,
                // placeholder and error images.
                Glide.with(imageView).load(url)
                        .apply(options)
                        .into(imageView);
                break;
            case 4:
                // asBitmap must come before load because it sets the resource type of the request
                // builder that load returns.
                Glide.with(imageView).asBitmap()
                        .load(url)
                        .apply(new RequestOptions()
                                .placeholder(placeholderDrawable)
                                .error(errorDrawable)
                                .diskCacheStrategy(DiskCacheStrategy.NONE))
                        .into(imageView);
                break;
            case 5:
                // The placeholder and error images still apply in this mode because they are set
                // on the options, independent of the File resource type.
                Glide.with(imageView).asFile()
                        .load(url)
                        .apply(new RequestOptions()
                                .placeholder(placeholderDrawable)
                                .error(errorDrawable)
                                .diskCacheStrategy(DiskCacheStrategy.NONE))
                        .into(imageView);
                break;
            case 6:
                Glide.with(imageView).asDrawable()
                        .load(url)
                        .apply(new RequestOptions()
                                .placeholder(placeholderDrawable)
                                .error(errorDrawable)
                                .diskCacheStrategy(DiskCacheStrategy.NONE))
                        .into(imageView);
                break;
            case 7:
                // circleCrop sets its own transformation, and it is the only one in this case.
                Glide.with(imageView).load(url)
                        .apply(new RequestOptions()
                                .placeholder(placeholderDrawable)
                                .error(errorDrawable)
                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                .circleCrop())
                        .into(imageView);
                break;
            case 8:
                // RoundedCorners is reached only with radius above zero because loadRadiusImage
                // routes other values to mode 1.
                Glide.with(imageView).load(url)
                        .apply(new RequestOptions()
                                .placeholder(placeholderDrawable)
                                .error(errorDrawable)
                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                .transform(new RoundedCorners(radius)))
                        .into(imageView);
                break;
            case 9:
                // transforms applies the transformations in the order given, so the blur runs on
                // the color image before it is turned gray.
                Glide.with(imageView).load(url)
                        .apply(new RequestOptions()
                                .placeholder(placeholderDrawable)
                                .error(errorDrawable)
                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                .transforms(new BlurTransformation(), new GrayscaleTransformation()))
                        .into(imageView);
                break;
            case 10:
                Glide.with(imageView).load(url)
                        .apply(new RequestOptions()
                                .placeholder(placeholderDrawable)
                                .error(errorDrawable)
                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                .transforms(new GrayscaleTransformation()))
                        .into(imageView);
                break;
            case 11:
                Glide.with(imageView).load(url)
                        .apply(new RequestOptions()
                                .placeholder(placeholderDrawable)
                                .error(errorDrawable)
                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                .transforms(new BlurTransformation()))
                        .into(imageView);
                break;
        }
    }

    /**
     * 加载或预加载图片资源
     * @param addition 1：通过 SimpleTarget 加载到 imageView，其他：仅预加载图片资源
     */
    public static void loadImg(final ImageView imageView, Object url, int addition) {
        // Only code 1 puts the image in the view; every other value, including 0 or negatives,
        // only preloads.
        if (addition == 1) {

            // SimpleTarget ignores the view's size and placeholders, so the drawable arrives at
            // its source size and is set by hand in onResourceReady.
            SimpleTarget<Drawable> simpleTarget = new SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                    // Runs when the drawable is ready; nothing is shown while the load is pending
                    // or if it fails, because this target does not override the failure callback.
                    imageView.setImageDrawable(resource);
                }
            };

            // No RequestOptions are applied here, so Glide's default caching is used, unlike the
            // disk-cache-off modes of the dispatcher.
            Glide.with(imageView).load(url).into(simpleTarget);
        } else {
            // preload loads the resource into Glide's caches without a view, so a later load of
            // the same url can be served faster.
            Glide.with(imageView).load(url).preload();
        }
    }


    /**
     * This is an instance method, unlike the other helpers, so it needs a GlideUtil object to be
     * called.
     */
    public void loadImageListener(ImageView imageView, Object url) {
        Glide.with(imageView).load(url)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target,
                                                boolean isFirstResource) {
                        // Returning false lets Glide go on with its normal failure handling on the
                        // target, such as showing any error drawable.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target,
                                                   DataSource dataSource, boolean isFirstResource) {
                        // Returning false lets Glide set the resource on the ImageView itself;
                        // returning true would leave the view unchanged.
                        return false;
                    }
                })
                .into(imageView);
    }
}
