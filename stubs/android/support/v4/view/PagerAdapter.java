/*
 * Stand-in for the support library's PagerAdapter: makes and removes the pages a ViewPager shows.
 */
package android.support.v4.view;

import android.view.View;
import android.view.ViewGroup;

public abstract class PagerAdapter {

    public abstract int getCount();

    public abstract boolean isViewFromObject(View view, Object object);

    /** Adds the page's view to the container and returns the object that stands for the page. */
    public Object instantiateItem(ViewGroup container, int position) {
        throw new UnsupportedOperationException("Required method instantiateItem was not overridden");
    }

    /** Removes the page's view from the container. */
    public void destroyItem(ViewGroup container, int position, Object object) {
        throw new UnsupportedOperationException("Required method destroyItem was not overridden");
    }

    /** Told which page is now the one shown. */
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
    }
}
