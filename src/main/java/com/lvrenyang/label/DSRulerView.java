/*
 * Draws millimetre ticks for a visible span given in millimetres: full length at every 10 mm and
 * half length elsewhere, with the count of tens written in red at each non-negative 10 mm mark.
 * The span is spread across the width when direction is 0 and across the height when it is 1.
 */
package com.lvrenyang.label;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

public class DSRulerView extends View {

	private double sTick;
	private double eTick;
	
	private Paint paint = new Paint();
	
	/**
	 * 0 is horizontal and 1 is vertical; any other value draws nothing.
	 */
	public int direction;
	
	protected DSRulerView(Context context) {
		super(context);
	}
	
	/**
	 * Only a change in either end of the span triggers invalidate, so repeated identical spans
	 * cause no extra redraws.
	 */
	public void setTick(double sTick, double eTick) {
		boolean needsRedraw = false;
		if (this.sTick != sTick) {
			needsRedraw = true;
			this.sTick = sTick;
		}
		if (this.eTick != eTick) {
			needsRedraw = true;
			this.eTick = eTick;
		}
		
		if (needsRedraw) {
			this.invalidate();
		}
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		paint.reset();

		if (direction == 0) {
			int w = getWidth();
			int h = getHeight();
			float range = (float) (eTick - sTick);
			paint.setColor(0xff0000ff);
			// Ticks fall on each whole mm from the truncated start up to the end. For a span of -6
			// to 42 mm over 480 px, that is 10 px per mm, and the 0 mm mark lands at x = 60.
			for (int mm = (int) sTick; mm < eTick; ++mm) {
				double x = w / range * (mm - sTick);
				if (mm % 10 == 0) {
					canvas.drawLine((float)x, 0, (float)x, h / 1.0f, paint);
				} else {
					canvas.drawLine((float)x, 0, (float)x, h / 2.0f, paint);
				}
			}
			paint.setColor(0xffff0000);
			paint.setTextSize(h / 2);
			for (int mm = (int) sTick; mm < eTick; ++mm) {
				double x = w / range * (mm - sTick);
				if (mm % 10 == 0) {
					if (mm >= 0) {
						canvas.drawText(String.format("%d", mm / 10), (float)x, h, paint);
					}
				}
			}
		} else if (direction == 1) {
			int w = getWidth();
			int h = getHeight();
			float range = (float) (eTick - sTick);
			paint.setColor(0xff0000ff);
			for (int mm = (int) sTick; mm < eTick; ++mm) {
				double y = h / range * (mm - sTick);
				if (mm % 10 == 0) {
					canvas.drawLine(0, (float)y, w / 1.0f, (float)y, paint);
				} else {
					canvas.drawLine(0, (float)y, w / 2.0f, (float)y, paint);
				}
			}
			paint.setColor(0xffff0000);
			paint.setTextSize(w / 2);
			for (int mm = (int) sTick; mm < eTick; ++mm) {
				double y = h / range * (mm - sTick);
				if (mm % 10 == 0) {
					if (mm >= 0) {
						// The label's baseline is pushed 20 px below the tick so the text sits
						// under the line instead of above it.
						canvas.drawText(String.format("%d", mm / 10), w / 2, (float)y + 20, paint);
					}
				}
			}
		}
	}

}
