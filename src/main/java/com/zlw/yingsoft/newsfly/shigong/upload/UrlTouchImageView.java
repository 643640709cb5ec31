/*
 * Wraps a single TouchImageView that fills the layout. setUrl hands the URL to GlideUtil, and
 * getImageView exposes the inner view so callers can read its zoom state and edge flags.
 */
package com.zlw.yingsoft.newsfly.shigong.upload;

import android.content.Context;
import android.widget.RelativeLayout;

import com.zlw.yingsoft.newsfly.util.image.GlideUtil;

/**
 * A zoomable image (TouchImageView) that loads its picture from a URL.
 */
public class UrlTouchImageView extends RelativeLayout {
    private final TouchImageView mImageView;

    public UrlTouchImageView(Context context) {
        super(context);
        mImageView = new TouchImageView(context);
        addView(mImageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public TouchImageView getImageView() {
        return mImageView;
    }

    public void setUrl(String url) {
        GlideUtil.loadImage(mImageView, url);
    }
}
