/*
 * Stand-in for the support library's OrientationHelper: the app only reads its VERTICAL constant.
 */
package android.support.v7.widget;

public abstract class OrientationHelper {
    public static final int VERTICAL = RecyclerView.VERTICAL;

    private OrientationHelper() {
    }
}
