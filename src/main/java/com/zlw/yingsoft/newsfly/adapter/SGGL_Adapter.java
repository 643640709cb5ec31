package com.zlw.yingsoft.newsfly.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Pager over ready-made page views, one per photo.
 */
public class SGGL_Adapter extends PagerAdapter {
    private List<View> views;

    /** position is the page the caller opens first; the pages themselves do not depend on it. */
    public SGGL_Adapter(List<View> views, int position) {
        this.views = views;
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The page view itself is the key handed to the pager, and isViewFromObject compares it by
        // identity.
        container.addView(views.get(position));
        return views.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Only detaches the view. It stays in views for when its page is shown again.
        container.removeView((View) object);
    }
}
