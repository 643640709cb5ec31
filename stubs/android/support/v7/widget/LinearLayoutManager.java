/*
 * Stand-in for the support library's LinearLayoutManager: a vertical list, one item per row
 * (the app lays every list out vertically).
 */
package android.support.v7.widget;

import android.content.Context;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public static final int VERTICAL = RecyclerView.VERTICAL;

    public LinearLayoutManager(Context context) {
    }

    public void setOrientation(int orientation) {
        // The support class also lays out HORIZONTAL; this stub refuses it.
        if (orientation != VERTICAL) {
            throw new UnsupportedOperationException("only vertical lists are laid out here");
        }
    }

    public void setSmoothScrollbarEnabled(boolean enabled) {
        // The list's scroll offset is always counted in pixels, so the scroll bar is always smooth.
    }
}
