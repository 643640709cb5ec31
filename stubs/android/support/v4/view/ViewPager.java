/*
 * Stand-in for the support library's ViewPager: shows one page of its PagerAdapter at a time,
 * filling the pager. setCurrentItem, or a horizontal swipe of 25dp or more, turns to another page
 * and destroys the one left (no neighbouring pages are kept and no scrolling is animated).
 */
package android.support.v4.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

public class ViewPager extends ViewGroup {
    private PagerAdapter mAdapter;
    private int mCurItem;
    private Object mCurObject;
    private final int mTouchSlop;
    private final float mSwipeDistance;
    private float mDownX;
    private boolean mDragging;

    public ViewPager(Context context) {
        this(context, null);
    }

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledPagingTouchSlop();
        mSwipeDistance = 25 * context.getResources().getDisplayMetrics().density;
    }

    public void setAdapter(PagerAdapter adapter) {
        if (mAdapter != null && mCurObject != null) {
            mAdapter.destroyItem(this, mCurItem, mCurObject);
        }
        mAdapter = adapter;
        mCurObject = null;
        mCurItem = 0;
        setCurrentItem(0);
    }

    public void setCurrentItem(int item) {
        if (mAdapter == null || mAdapter.getCount() == 0) {
            return;
        }
        item = Math.max(0, Math.min(mAdapter.getCount() - 1, item));
        if (mCurObject != null && item == mCurItem) {
            return;
        }
        if (mCurObject != null) {
            mAdapter.destroyItem(this, mCurItem, mCurObject);
        }
        mCurItem = item;
        mCurObject = mAdapter.instantiateItem(this, item);
        mAdapter.setPrimaryItem(this, item, mCurObject);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        setMeasuredDimension(getDefaultSize(0, widthSpec), getDefaultSize(0, heightSpec));
        int w = MeasureSpec.makeMeasureSpec(
                getMeasuredWidth() - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY);
        int h = MeasureSpec.makeMeasureSpec(
                getMeasuredHeight() - getPaddingTop() - getPaddingBottom(), MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(w, h);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(getPaddingLeft(), getPaddingTop(), getPaddingLeft() + child.getMeasuredWidth(),
                    getPaddingTop() + child.getMeasuredHeight());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownX = e.getX();
            mDragging = false;
        } else if (e.getActionMasked() == MotionEvent.ACTION_MOVE
                && Math.abs(e.getX() - mDownX) > mTouchSlop) {
            mDragging = true;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownX = e.getX();
            mDragging = true;
        } else if (e.getActionMasked() == MotionEvent.ACTION_UP && mDragging) {
            mDragging = false;
            float dx = e.getX() - mDownX;
            // Only distance counts here: the support library's ViewPager turns on a 25dp swipe
            // only when it is also fast, and otherwise when the page is dragged past about half
            // its width.
            if (Math.abs(dx) >= mSwipeDistance) {
                setCurrentItem(mCurItem + (dx < 0 ? 1 : -1));
            }
        }
        return true;
    }
}
