/*
 * Wraps Glide so a caller can show an image from any model Glide accepts, such as a URL, file or
 * resource id, in an ImageView with one static call. The overloads from loadImage through
 * loadImageBW only fill in defaults and a numeric type code, then pass everything to the protected
 * loadImage, whose switch builds the Glide request for that code. A placeholder or error value of
 * -1 means the shared icon_error_url mipmap is used, and every type except 3 turns off the disk
 * cache. loadImg and loadImageListener build their own requests without that dispatcher.
 */
package com.zlw.yingsoft.newsfly.util.image;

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
     * Plain load (type 1); the two -1 values ask the dispatcher for the default icon_error_url
     * placeholder and error image.
     */
    public static void loadImage(ImageView imageView, Object object) {
        loadImage(imageView, object, -1, -1);
    }

    public static void loadImage(ImageView imageView, Object object, int placeholder, int error) {
       loadImage(imageView,object,placeholder,error,-1,-1,null,-1,1);
    }

    /**
     * Type 2: Glide decodes to width x height pixels instead of the view's measured size, so 200,
     * 100 ends up as override(200, 100).
     */
    public static void loadImageSize(ImageView imageView, Object object, int width, int height) {
        loadImageSize(imageView, object, width, height, -1, -1);
    }

    public static void loadImageSize(ImageView imageView, Object object, int width, int height, int placeholder, int error) {
        loadImage(imageView, object, placeholder, error, width, height, null, -1, 2);
    }

    /**
     * Type 3: the caller's RequestOptions are applied as given, so caching, placeholder and
     * transforms come from them.
     */
    public static void loadImage(ImageView imageView, Object object, RequestOptions options) {
        loadImage(imageView, object, options, -1, -1);
    }

    public static void loadImage(ImageView imageView, Object object, RequestOptions options, int placeholder, int error) {
        loadImage(imageView, object, placeholder, error, -1, -1, options, -1, 3);
    }

    /**
     * Type 4 requests the result as a Bitmap rather than a Drawable before it reaches the view.
     */
    public static void loadImageBitmap(ImageView imageView, Object object) {
        loadImageBitmap(imageView, object, -1, -1);
    }

    public static void loadImageBitmap(ImageView imageView, Object object, int placeholder, int error) {
        loadImage(imageView, object, placeholder, error, -1, -1, null, -1, 4);
    }

    /**
     * Type 5 builds the request with asFile().
     */
    public static void loadImageFile(ImageView imageView, Object object) {
        loadImageFile(imageView, object, -1, -1);
    }

    public static void loadImageFile(ImageView imageView, Object object, int placeholder, int error) {
        loadImage(imageView, object, placeholder, error, -1, -1, null, -1, 5);
    }

    public static void loadImageDrawable(ImageView imageView, String object, Object obj) {
        loadImageDrawable(imageView, obj, -1, -1);
    }

    /**
     * Type 6 states the Drawable result type explicitly with asDrawable().
     */
    public static void loadImageDrawable(ImageView imageView, Object object, int placeholder, int error) {
        loadImage(imageView, object, placeholder, error, -1, -1, null, -1, 6);
    }

    /**
     * Type 7 crops the image to a circle with circleCrop().
     */
    public static void loadCircleImage(ImageView imageView, Object object) {
        loadCircleImage(imageView, object, -1, -1);
    }

    public static void loadCircleImage(ImageView imageView, Object object, int placeholder, int error) {
        loadImage(imageView, object, placeholder, error, -1, -1, null, -1, 7);
    }

    /**
     * Type 8: radius travels as the radio argument to RoundedCorners; radius 12 with no images
     * reaches the dispatcher as (-1, -1, -1, -1, null, 12, 8), and both -1 images become
     * icon_error_url.
     */
    public static void loadRadiusImage(ImageView imageView, Object object, int radius) {
        loadRadiusImage(imageView, object, radius, -1, -1);
    }

    public static void loadRadiusImage(ImageView imageView, Object object, int radius, int placeholder, int error) {
        loadImage(imageView, object, placeholder, error, -1, -1, null, radius, 8);
    }

    /**
     * Type 9 applies blur followed by grayscale.
     */
    public static void loadImageVABW(ImageView imageView, Object object) {
        loadImageVABW(imageView, object, -1, -1);
    }

    public static void loadImageVABW(ImageView imageView, Object object, int placeholder, int error) {
        loadImage(imageView, object, placeholder, error, -1, -1, null, -1, 9);
    }

    /**
     * Type 11 applies blur alone; the type codes do not follow the order of these methods, so blur
     * alone is 11 and grayscale alone is 10.
     */
    public static void loadImageVague(ImageView imageView, Object object) {
        loadImageVague(imageView, object, -1, -1);
    }

    public static void loadImageVague(ImageView imageView, Object object, int placeholder, int error) {
        loadImage(imageView, object, placeholder, error, -1, -1, null, -1, 11);
    }

    /**
     * Type 10 applies grayscale alone.
     */
    public static void loadImageBW(ImageView imageView, Object object) {
        loadImageBW(imageView, object, -1, -1);
    }

    public static void loadImageBW(ImageView imageView, Object object, int placeholder, int error) {
        loadImage(imageView, object, placeholder, error, -1, -1, null, -1, 10);
    }


    /**
     * @param imageView 显示图片的ImageView
     * @param object    图片的地址或者本地资源
     * @param type      类型  1 normal   2 大小LoadSize   3 完全自定义options   4 bitmap格式 5 file格式 6 Drawable格式  7 圆形  8 圆角  9 模糊+黑白  10 黑白  11 模糊
     */
    protected static void loadImage(
            ImageView imageView, Object object, int placeholder, int error
            , int wSize, int hSize, RequestOptions options, int radio, int type) {
        // -1 is the marker for a resource id that was not given, so a caller cannot ask for no
        // placeholder this way; -1 always becomes icon_error_url.
        if (placeholder == -1) {
            placeholder = R.mipmap.icon_error_url;
        }
        if (error == -1) {
            error = R.mipmap.icon_error_url;
        }
        // Each case starts from Glide.with(imageView), tying the load to the view's lifecycle, and
        // into(imageView) replaces any earlier request on that view; a type outside 1 to 11
        // matches no case and nothing is loaded.
        switch (type) {
            case 1:
                // DiskCacheStrategy.NONE means nothing is read from or written to Glide's disk
                // cache, so a remote image is fetched again once it is no longer in memory.
                Glide.with(imageView)
                        .load(object)
                        .apply(new RequestOptions()
                                .placeholder(placeholder)
                                .error(error)
                                .diskCacheStrategy(DiskCacheStrategy.NONE))
                        .into(imageView);
                break;
            case 2:
                // Only this case uses wSize and hSize; the other callers pass -1 and those values
                // go unread.
                Glide.with(imageView)
                        .load(object)
                        .apply(new RequestOptions()
                                .placeholder(placeholder)
                                .error(error)
                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                .override(wSize, hSize))
                        .into(imageView);
                break;
            // Only this case reads options; placeholder, error image and caching for this request
            // come from what the caller put in them.
            case 3:
                Glide.with(imageView)
                        .load(object)
                        .apply(options)
                        .into(imageView);
                break;
            case 4:
                Glide.with(imageView)
                        .asBitmap()
                        .load(object)
                        .apply(new RequestOptions()
                                .placeholder(placeholder)
                                .error(error)
                                .diskCacheStrategy(DiskCacheStrategy.NONE))
                        .into(imageView);
                break;
            case 5:
                Glide.with(imageView)
                        .asFile()
                        .load(object)
                        .apply(new RequestOptions()
                                .placeholder(placeholder)
                                .error(error)
                                .diskCacheStrategy(DiskCacheStrategy.NONE))
                        .into(imageView);
                break;
            case 6:
                Glide.with(imageView)
                        .asDrawable()
                        .load(object)
                        .apply(new RequestOptions()
                                .placeholder(placeholder)
                                .error(error)
                                .diskCacheStrategy(DiskCacheStrategy.NONE))
                        .into(imageView);
                break;
            case 7:
                Glide.with(imageView)
                        .load(object)
                        .apply(new RequestOptions()
                                .placeholder(placeholder)
                                .error(error)
                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                .circleCrop())
                        .into(imageView);
                break;
            case 8:
                // Only this case uses radio, the corner radius in pixels handed to RoundedCorners.
                Glide.with(imageView)
                        .load(object)
                        .apply(new RequestOptions()
                                .placeholder(placeholder)
                                .error(error)
                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                .transform(new RoundedCorners(radio))
                        )
                        .into(imageView);
                break;
            case 9:
                // transforms applies the transformations in the order given, so the image is
                // blurred first and then turned gray.
                Glide.with(imageView)
                        .load(object)
                        .apply(new RequestOptions()
                                .placeholder(placeholder)
                                .error(error)
                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                .transforms(new BlurTransformation(), new GrayscaleTransformation())
                        )
                        .into(imageView);
                break;
            case 10:
                Glide.with(imageView)
                        .load(object)
                        .apply(new RequestOptions()
                                .placeholder(placeholder)
                                .error(error)
                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                .transforms(new GrayscaleTransformation())
                        )
                        .into(imageView);
                break;
            case 11:
                Glide.with(imageView)
                        .load(object)
                        .apply(new RequestOptions()
                                .placeholder(placeholder)
                                .error(error)
                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                .transforms(new BlurTransformation())
                        )
                        .into(imageView);
                break;
        }

    }

    /**
     * @param imageView
     * @param path
     * @param mode  1 为 正常加载 ,mode== 1 时 imageView对象必须存在,且为可用对象
     * 其他值 为 预加载
     */
    public static void loadImg(ImageView imageView, final Object path, int mode) {
        // mode 1 loads the image and shows it; any other value only warms Glide's cache.
        if (mode == 1) {
            // The SimpleTarget receives the decoded Drawable and sets it on the view itself; with
            // its default constructor Glide loads at the image's original size rather than the
            // view's size.
            SimpleTarget<Drawable> target = new SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                    imageView.setImageDrawable(resource);
                }
            };
            Glide.with(imageView).load(path).into(target);
        } else {
            // preload() decodes the image into Glide's memory cache without showing it, so a later
            // load of the same path can be served from memory.
            Glide.with(imageView).load(path).preload();
        }
    }

    /**
     * Not static, so unlike the other methods it needs a GlideUtil instance.
     */
    public void loadImageListener(ImageView imageView, Object object) {
        Glide.with(imageView)
                .load(object)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // Both callbacks return false, so Glide still carries out its usual
                        // handling and sets the result or error image on the view; returning true
                        // would stop that.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        return false;
                    }
                })
                .into(imageView);
    }
}
