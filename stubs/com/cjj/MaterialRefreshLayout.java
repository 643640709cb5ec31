/*
 * Stand-in for com.cjj's MaterialRefreshLayout: a FrameLayout that, pulled down 70dp while its
 * content cannot scroll up, calls its listener's onRefresh; pulled up 70dp with load-more on and
 * the content at its end, calls onRefreshLoadMore. Each stays under way (and is not started again)
 * until finishRefresh / finishRefreshLoadMore. No wave header is drawn.
 */
package com.cjj;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class MaterialRefreshLayout extends FrameLayout {
    private MaterialRefreshListener mListener;
    private boolean mLoadMore;
    private boolean mRefreshing;
    private boolean mLoadingMore;
    private final float mPullDistance;
    private final int mTouchSlop;
    private float mDownY;

    public MaterialRefreshLayout(Context context) {
        this(context, null);
    }

    public MaterialRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPullDistance = 70 * context.getResources().getDisplayMetrics().density;
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setMaterialRefreshListener(MaterialRefreshListener listener) {
        mListener = listener;
    }

    public void setLoadMore(boolean isLoadMore) {
        mLoadMore = isLoadMore;
    }

    public void finishRefresh() {
        mRefreshing = false;
    }

    public void finishRefreshLoadMore() {
        mLoadingMore = false;
    }

    private boolean contentCanScroll(int direction) {
        return getChildCount() > 0 && getChildAt(0).canScrollVertically(direction);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = e.getY();
        } else if (e.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float dy = e.getY() - mDownY;
            return dy > mTouchSlop && !contentCanScroll(-1)
                    || dy < -mTouchSlop && mLoadMore && !contentCanScroll(1);
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = e.getY();
        } else if (e.getActionMasked() == MotionEvent.ACTION_UP && mListener != null
                && !mRefreshing && !mLoadingMore) {
            float dy = e.getY() - mDownY;
            if (dy >= mPullDistance) {
                mRefreshing = true;
                mListener.onRefresh(this);
            } else if (dy <= -mPullDistance && mLoadMore) {
                mLoadingMore = true;
                mListener.onRefreshLoadMore(this);
            }
        }
        return true;
    }
}
