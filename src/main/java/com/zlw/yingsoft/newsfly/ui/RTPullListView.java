/*
 * A zero-height TextView header is added once and resized as the finger moves, while a small state
 * machine (DONE, PULL, RELEASE, REFRESHING) picks its text and height. A drag counts only from the
 * Y where the first visible position was first seen to be 0. Lifting the finger in RELEASE pins
 * the header at the threshold height and calls the listener; the list then stays in REFRESHING,
 * ignoring pulls, until onRefreshComplete. Every event is still passed on to ListView.
 */
package com.zlw.yingsoft.newsfly.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

/**
 * ListView with pull-to-refresh: pulling down from the top opens a header row (always position 0,
 * so data rows start at 1); releasing it far enough calls the refresh listener, and
 * onRefreshComplete closes it again.
 */
public class RTPullListView extends ListView {

    public interface OnRefreshListener {
        public void onRefresh();
    }

    private static final int DONE = 0, PULL = 1, RELEASE = 2, REFRESHING = 3;
    private final TextView header;
    private final int threshold;
    private int state = DONE;
    private float startY = -1;
    private OnRefreshListener refreshListener;

    public RTPullListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 60 dp in pixels; on a density-2 screen the header must open 120 px, which takes a 240 px
        // finger drag.
        threshold = (int) (60 * context.getResources().getDisplayMetrics().density);
        header = new TextView(context);
        header.setGravity(Gravity.CENTER);
        header.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, 0));
        addHeaderView(header, null, false);
    }

    public void setonRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void onRefreshComplete() {
        setState(DONE, 0);
    }

    private void setState(int newState, int height) {
        state = newState;
        header.setText(state == RELEASE ? "松开刷新" : state == REFRESHING ? "正在刷新..." : "下拉刷新");
        header.getLayoutParams().height = height;
        header.requestLayout();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // startY is -1 between gestures. It is set on the first DOWN or MOVE seen while
                // the list is at its top, so a drag that scrolls back up to the top starts pulling
                // from that point.
                if (startY < 0 && getFirstVisiblePosition() == 0) {
                    startY = ev.getY();
                }
                if (state != REFRESHING && startY >= 0 && ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
                    // The header opens at half the finger's travel.
                    int pulled = (int) Math.max(0, (ev.getY() - startY) / 2);
                    setState(pulled == 0 ? DONE : pulled >= threshold ? RELEASE : PULL, pulled);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                startY = -1;
                if (state == RELEASE) {
                    setState(REFRESHING, threshold);
                    if (refreshListener != null) {
                        refreshListener.onRefresh();
                    }
                } else if (state == PULL) {
                    setState(DONE, 0);
                }
                break;
        }
        return super.onTouchEvent(ev);
    }
}
