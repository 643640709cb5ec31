/*
 * Supplies the count and removal parts of a PagerAdapter over a PhotoEntity list. Subclasses add
 * each page view in instantiateItem and must return that same view as the key. isViewFromObject
 * compares the key by identity, and destroyItem casts it back to View to remove it.
 */
package com.zlw.yingsoft.newsfly.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.zlw.yingsoft.newsfly.entity.PhotoEntity;

import java.util.List;

/**
 * Pager over a list of photos; subclasses build each page's view in instantiateItem.
 */
public abstract class BasePagerAdapter extends PagerAdapter {
    protected final Context mContext;
    protected final List<PhotoEntity> mResources;

    public BasePagerAdapter(Context context, List<PhotoEntity> resources) {
        mContext = context;
        mResources = resources;
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages rather than throwing.
        return mResources == null ? 0 : mResources.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
