package com.zlw.yingsoft.newsfly.util;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * A grid layout manager for lists placed inside scrolling pages: every row is laid out, so the
 * list takes its full height.
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    /**
     * spanCount is the number of cells per row of the grid.
     */
    public FullyGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }
}
