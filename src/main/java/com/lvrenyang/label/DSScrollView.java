package com.lvrenyang.label;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Holds the label page and scrolls both ways: a drag on the free area moves the page, within the
 * page size plus padding. Items on the page take their own touches first.
 */
public class DSScrollView extends FrameLayout {
	private float lastX, lastY;

	protected DSScrollView(Context context) {
		super(context);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_MOVE) {
			View page = getChildAt(0);
			int maxX = Math.max(0, page.getWidth() + getPaddingLeft() + getPaddingRight() - getWidth());
			int maxY = Math.max(0, page.getHeight() + getPaddingTop() + getPaddingBottom() - getHeight());
			int x = (int) Math.min(maxX, Math.max(0, getScrollX() - (event.getX() - lastX)));
			int y = (int) Math.min(maxY, Math.max(0, getScrollY() - (event.getY() - lastY)));
			scrollTo(x, y);
			// the rulers of the label view follow the scroll
			((View) getParent()).invalidate();
		}
		lastX = event.getX();
		lastY = event.getY();
		return true;
	}
}
