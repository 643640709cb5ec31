/*
 * Stand-in for the support library's DefaultItemAnimator: the stand-in RecyclerView shows changes
 * at once, so this animator has nothing to do.
 */
package android.support.v7.widget;

public class DefaultItemAnimator extends RecyclerView.ItemAnimator {
}
