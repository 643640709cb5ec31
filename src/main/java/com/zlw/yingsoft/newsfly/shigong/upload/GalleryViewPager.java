/*
 * Gallery pager that lets a zoomable page keep horizontal drags for itself and hands them to the
 * ViewPager only when the page allows it. Both touch hooks run handleMotionEvent to get the travel
 * since the last ACTION_DOWN, then consult mCurrentView, which must be set before any touch
 * arrives. Paging proceeds in three cases: the page reports it can scroll, the page sits at its
 * right edge and the finger moves left, or the page sits at its left edge and the finger moves
 * right.
 */
package com.zlw.yingsoft.newsfly.shigong.upload;

import android.content.Context;
import android.graphics.PointF;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class GalleryViewPager extends ViewPager {
    /**
     * The page currently shown; its pagerCanScroll, onLeftSide and onRightSide drive every routing
     * decision below.
     */
    public TouchImageView mCurrentView;
    /**
     * Down position of the current gesture, shared by both touch hooks.
     */
    PointF last;

    public GalleryViewPager(Context context) {
        super(context);
    }

    public GalleryViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Returns {dx, dy} from the down point for move and up events, and null for down and every
     * other action. Move and up rely on an earlier ACTION_DOWN having set last.
     */
    private float[] handleMotionEvent(MotionEvent ev) {
        int action = ev.getAction() & MotionEvent.ACTION_MASK;
        float[] dist = null;
        switch (action) {
            case MotionEvent.ACTION_DOWN: {
                last = new PointF(ev.getX(0), ev.getY(0)); // Save the current position
                break;
            }

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_MOVE: {
                PointF current = new PointF(ev.getX(0), ev.getY(0));
                float distX = current.x - last.x;
                float distY = current.y - last.y;
                dist = new float[]{distX, distY};
                break;
            }
        }

        return dist;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction() & MotionEvent.ACTION_MASK;

        if (action == MotionEvent.ACTION_UP) {
            // On release the pager always sees the up event, so a drag it already started can
            // settle even when this method then returns false.
            super.onTouchEvent(event);
        }
        float[] dist = handleMotionEvent(event);

        if (mCurrentView.pagerCanScroll()) {
            return super.onTouchEvent(event);
        } else if (dist != null && mCurrentView.onRightSide && dist[0] < 0) {
            return super.onTouchEvent(event); // Allow the ViewPager event to be processed
        } else if (dist != null && mCurrentView.onLeftSide && dist[0] > 0) {
            return super.onTouchEvent(event); // Allow the ViewPager event to be processed
        } else if (dist == null && (mCurrentView.onLeftSide || mCurrentView.onRightSide)) {
            // On a down event there is no travel yet, so the pager receives the gesture start
            // whenever the page is at either edge.
            return super.onTouchEvent(event); // Allow the ViewPager event to be processed
        }
        // Otherwise the event stays with the page; for example, a leftward drag (dx < 0) while
        // only onLeftSide is set.
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {

        int action = event.getAction() & MotionEvent.ACTION_MASK;

        if (action == MotionEvent.ACTION_UP) {
            super.onInterceptTouchEvent(event);
        }

        // Uses the same routing as onTouchEvent, so the pager intercepts only the gestures it
        // would also be allowed to handle.
        float[] dist = handleMotionEvent(event);

        if (mCurrentView.pagerCanScroll()) {
            return super.onInterceptTouchEvent(event);
        } else if ((dist != null && mCurrentView.onRightSide && dist[0] < 0)) {
            return super.onInterceptTouchEvent(event); // Allow the ViewPager event to be processed
        } else if (dist != null && mCurrentView.onLeftSide && dist[0] > 0) {
            return super.onInterceptTouchEvent(event); // Allow the ViewPager event to be processed
        } else if (dist == null && (mCurrentView.onLeftSide || mCurrentView.onRightSide)) {
            return super.onInterceptTouchEvent(event); // Allow the ViewPager event to be processed
        }

        return false;


    }
}
