package com.zlw.yingsoft.newsfly.util;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Leaves a gap of the given dp between the rows of a one-column list; with includeEdge the first
 * row's top, the last row's bottom and both sides get the same gap.
 */
public class GridItemDecoration extends RecyclerView.ItemDecoration {
    private final boolean includeEdge;
    private final int space;

    public GridItemDecoration(Context context, boolean includeEdge, int spaceDp) {
        this.includeEdge = includeEdge;
        // dp to pixels, e.g. 8dp at density 2.75 gives 22px.
        this.space = Math.round(spaceDp * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int edge = includeEdge ? space : 0;
        // The gap sits above every row but the first, which gets the edge; only the last row gets
        // a bottom edge. Without includeEdge the first row's top and all sides are 0.
        outRect.set(edge, position == 0 ? edge : space, edge, position == state.getItemCount() - 1 ? edge : 0);
    }
}
