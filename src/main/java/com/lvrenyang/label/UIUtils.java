package com.lvrenyang.label;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.text.Layout;
import android.view.View;

/**
 * Draws a text layout or a view into a new bitmap of its size.
 */
public class UIUtils {

	public static Bitmap getBitmapFromStaticLayout(Layout layout) {
		Bitmap bitmap = Bitmap.createBitmap(Math.max(1, layout.getWidth()), Math.max(1, layout.getHeight()),
				Bitmap.Config.ARGB_8888);
		layout.draw(new Canvas(bitmap));
		return bitmap;
	}

	public static Bitmap getBitmapFromView(View view) {
		Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()),
				Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		return bitmap;
	}
}
