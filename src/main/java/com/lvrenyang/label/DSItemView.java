/*
 * Base view for a label item whose position and size are kept in millimetres. These are mapped to
 * pixel margins and pixel size through the item dpi and a display scale. Each dpi, position, size
 * or scale setter calls relay, which replaces the FrameLayout params, so the view is re-placed
 * after every change. Touches drag the item inside its DSPageView parent, clamped to the page, and
 * a touch that stays within 5 px toggles selection instead. onDraw outlines the checked and
 * pressed states.
 */
package com.lvrenyang.label;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

public class DSItemView extends View {
	protected String itemName;

	protected int itemType;

	protected double dpiw;
	protected double dpih;
	protected double mmx;
	protected double mmy;
	protected double mmw;
	protected double mmh;
	protected double scale;

	public void setItemName(String name) {
		this.itemName = name;
	}

	public String getItemName() {
		return this.itemName;
	}

	public void setItemDpi(double dpiW, double dpiH) {
		dpiw = dpiW;
		dpih = dpiH;
		relay();
	}

	public void setItemPosition(double mmX, double mmY) {
		mmx = mmX;
		mmy = mmY;
		relay();
	}

	public void setItemSize(double mmW, double mmH) {
		mmw = mmW;
		mmh = mmH;
		relay();
	}

	public void setItemScale(double scale) {
		this.scale = scale;
		relay();
	}

	/**
	 * Pixels equal mm / 25.4 * dpi * scale, truncated. For example, 10 mm at 203 dpi and scale 2
	 * gives 159.84, which becomes 159 px. The new params replace any params set earlier.
	 */
	public void relay() {
		int left = (int) (mmx / 25.4 * dpiw * scale);
		int top = (int) (mmy / 25.4 * dpih * scale);
		int width = (int) (mmw / 25.4 * dpiw * scale);
		int height = (int) (mmh / 25.4 * dpih * scale);

		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width,
				height);
		params.leftMargin = left;
		params.topMargin = top;
		this.setLayoutParams(params);
	}

	private boolean isChecked;
	private boolean isPressing;
	private Paint paint = new Paint();
	private int nGesture;

	/**
	 * Position, size, dpi and scale stay zero until the subclass calls the setters.
	 */
	protected DSItemView(Context context, DSItemType type) {
		super(context);
		itemType = type.getIntValue();
		itemName = "";
	}

	public DSItemType getItemType() {
		return DSItemType.valueOf(itemType);
	}

	public DSItemViewData getViewData() {
		DSItemViewData data = new DSItemViewData();
		data.itemType = this.itemType;
		data.itemName = this.itemName;
		data.mmx = this.mmx;
		data.mmy = this.mmy;
		data.mmw = this.mmw;
		data.mmh = this.mmh;
		data.dpiw = this.dpiw;
		data.dpih = this.dpih;
		data.scale = this.scale;
		return data;
	}

	public double getItemDpiW() {
		return dpiw;
	}

	public double getItemDpiH() {
		return dpih;
	}

	public double getItemPositionMmx() {
		return mmx;
	}

	public double getItemPositionMmy() {
		return mmy;
	}

	public double getItemSizeMmw() {
		return mmw;
	}

	public double getItemSizeMmh() {
		return mmh;
	}

	public double getItemScale() {
		return scale;
	}

	public void setChecked(boolean checked) {
		isChecked = checked;
		invalidate();
	}

	public boolean isChecked() {
		return isChecked;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		paint.reset();

		int w = getWidth();
		int h = getHeight();
		// Each line is inset by half the stroke so the whole 5 px border stays inside the view.
		int strokeW = 5;
		if (isChecked) {
			paint.setColor(Color.RED);
			paint.setStrokeWidth(strokeW);
			float istrokeW = paint.getStrokeWidth() / 2;
			canvas.drawLine(istrokeW, 0, istrokeW, h, paint);
			canvas.drawLine(w - istrokeW, 0, w - istrokeW, h, paint);
			canvas.drawLine(0, istrokeW, w, istrokeW, paint);
			canvas.drawLine(0, h - istrokeW, w, h - istrokeW, paint);
		}

		// Drawn after the checked border, so green covers red while a finger is down.
		if (isPressing) {
			paint.setColor(Color.GREEN);
			paint.setStrokeWidth(strokeW);
			float istrokeW = paint.getStrokeWidth() / 2;
			canvas.drawLine(istrokeW, 0, istrokeW, h, paint);
			canvas.drawLine(w - istrokeW, 0, w - istrokeW, h, paint);
			canvas.drawLine(0, istrokeW, w, istrokeW, paint);
			canvas.drawLine(0, h - istrokeW, w, h - istrokeW, paint);
		}
	}

	private float lastX;
	private float lastY;
	private float downX;
	private float downY;

	@SuppressWarnings("deprecation")
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int action = event.getAction();
		switch (action) {
		case MotionEvent.ACTION_DOWN:
			isPressing = true;
			invalidate();
			// Raw screen coordinates are used because the view itself moves during the drag, and
			// view-relative coordinates would shift under the finger.
			lastX = event.getRawX();
			lastY = event.getRawY();
			downX = lastX;
			downY = lastY;
			nGesture = 0;
			break;
		case MotionEvent.ACTION_MOVE:
			float dx = event.getRawX() - lastX;
			float dy = event.getRawY() - lastY;
			float newLeft = getLeft() + dx;
			float newTop = getTop() + dy;

			// Inverts relay's formula to turn the new pixel position back into millimetres.
			double mmx = newLeft / scale / dpiw
					* 25.4;
			double mmy = newTop / scale / dpih
					* 25.4;

			// keep the item inside the page
			DSPageView pv = (DSPageView) getParent();
			double mmw = pv.getMmw();
			double mmh = pv.getMmh();
			// The far edges are clamped first and the zero floor last, so an item larger than the
			// page ends up at 0.
			if (mmx + this.mmw > mmw)
				mmx = mmw - this.mmw;
			if (mmy + this.mmh > mmh)
				mmy = mmh - this.mmh;
			mmx = mmx < 0 ? 0 : mmx;
			mmy = mmy < 0 ? 0 : mmy;

			setItemPosition(mmx, mmy);
			// lastX and lastY advance on every move so each dx and dy is incremental, while downX
			// and downY stay at the press point.
			lastX = event.getRawX();
			lastY = event.getRawY();
			// Total movement from the press of 5 px or more on either axis marks the touch as a
			// drag, and then lifting the finger does not toggle selection.
			if (Math.abs(event.getRawX() - downX) >= 5 || Math.abs(event.getRawY() - downY) >= 5)
				nGesture = 1;
			break;
		case MotionEvent.ACTION_UP:
			isPressing = false;
			invalidate();
			// Only a touch that never became a drag counts as a click.
			if (nGesture == 0) {
				return performClick();
			}
			break;
		}

		return true;
	}

	@Override
	public boolean performClick() {
		// Toggles selection before View runs its own click handling and any click listener.
		if (isChecked()) {
			setChecked(false);
		} else {
			setChecked(true);
		}
		return super.performClick();
	}

	/**
	 * The base item contributes no bytes; DSItemText overrides this.
	 */
	protected byte[] cmdBytes() {
		return new byte[0];
	}

}
