/*
 * Stand-in for the support library's StaggeredGridLayoutManager: the app only reads its VERTICAL
 * constant, so there is no staggered layout here.
 */
package android.support.v7.widget;

public class StaggeredGridLayoutManager extends RecyclerView.LayoutManager {
    public static final int VERTICAL = RecyclerView.VERTICAL;

    /**
     * Unlike the support class, which takes a span count and orientation, this cannot be created.
     */
    private StaggeredGridLayoutManager() {
    }
}
