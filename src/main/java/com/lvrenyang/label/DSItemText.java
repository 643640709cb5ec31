/*
 * Turns a text string into a label item. The text is laid out with a StaticLayout into a bitmap
 * and stretched by the width and height factors. The view's size in millimetres is then taken from
 * that bitmap and the item dpi. Each setter that changes text or style rebuilds the bitmap, then
 * calls updateSize, then invalidates, in that order, because updateSize reads the new bitmap.
 * onDraw scales and turns the bitmap by quarter turns to fill the view. cmdBytes packs the same
 * bitmap, one bit per pixel, behind a 13-byte header holding position, padded width, height and
 * direction.
 */
package com.lvrenyang.label;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.widget.FrameLayout;

import com.lvrenyang.io.ImageProcessing;

public class DSItemText extends DSItemView {
	private Typeface tf;
	private float fTextSize;
	private boolean bBold;
	private boolean bUnderline;
	/**
	 * Wrap width in millimetres. It already includes fWidthScale, so createBitmap divides the
	 * scale back out before laying out the text.
	 */
	private double mmOuterWidth;

	private float fSpacingMult;

	private float fSpacingAdd;

	/**
	 * Rotation in quarter turns, 0 to 3. Odd values swap the item's width and height in updateSize
	 * and in onDraw.
	 */
	private int nDirection;

	protected double fWidthScale;

	protected double fHeightScale;

	private Paint paint = new Paint();
	private Matrix matrix = new Matrix();
	private TextPaint textpaint = new TextPaint();
	private Bitmap mBitmap;

	private String mStr;

	/**
	 * Dpi is set before the text is measured because the millimetre conversion divides by
	 * getItemDpiW. The outer width starts as the text's natural width, so lines only wrap at
	 * explicit breaks until setOuterWidth is called.
	 */
	protected DSItemText(Context context, String str, double mmx, double mmy,
			double dpiW, double dpiH, double scale) {
		super(context, DSItemType.TEXT);
		this.setLayoutParams(new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.WRAP_CONTENT,
				FrameLayout.LayoutParams.WRAP_CONTENT));
		this.setItemDpi(dpiW, dpiH);
		this.setItemPosition(mmx, mmy);
		this.setItemScale(scale);

		tf = Typeface.DEFAULT;
		fTextSize = 24f;
		bBold = false;
		bUnderline = false;
		fSpacingMult = 1f;
		fSpacingAdd = 0f;
		nDirection = 0;
		fWidthScale = 1.0f;
		fHeightScale = 1.0f;

		mStr = str;
		mmOuterWidth = caculateWidthMM();
		mBitmap = createBitmap();
		updateSize();
	}
	
	private void reloadTextPaint(){
		textpaint.setColor(Color.BLACK);
		textpaint.setTypeface(tf);
		textpaint.setTextSize(fTextSize);
		textpaint.setFakeBoldText(bBold);
		textpaint.setUnderlineText(bUnderline);
	}

	/**
	 * Measures the widest line in pixels with the current paint, applies fWidthScale, then
	 * converts to millimetres. For example, 203 px at 203 dpi and scale 1 gives 25.4 mm.
	 */
	private double caculateWidthMM() {
		reloadTextPaint();
		double dpx = StaticLayout.getDesiredWidth(mStr, textpaint);
		dpx = dpx * fWidthScale;
		double dpiW = getItemDpiW();
		double mmwidth = dpx / dpiW * 25.4;

		return mmwidth;
	}

	private Bitmap createBitmap() {
		
		reloadTextPaint();

		double dpiW = getItemDpiW();
		// Undoes the width scale so the layout wraps at the unscaled width, and the later resize
		// stretches it back. The +1 covers the int truncation so text at its natural width does
		// not wrap. For example, 25.4 mm at 203 dpi and scale 2 gives 101.5, which becomes 102 px.
		double dpx = mmOuterWidth * dpiW / 25.4 / fWidthScale;
		int width = (int) dpx + 1;

		Layout layout = new StaticLayout(mStr, textpaint, width,
				Layout.Alignment.ALIGN_NORMAL, fSpacingMult, fSpacingAdd, false);
		Bitmap bitmap = UIUtils.getBitmapFromStaticLayout(layout);
		// The bitmap is kept in printer dots after this step, which updateSize and cmdBytes both
		// depend on.
		bitmap = ImageProcessing.resizeImage(bitmap, (float) fWidthScale,
				(float) fHeightScale);

		return bitmap;
	}

	/**
	 * Converts bitmap pixels to millimetres at the item dpi, so 406 x 100 px at 203 dpi gives 50.8
	 * x 12.5 mm. Directions 1 and 3 swap the two sides so the view fits the turned drawing.
	 */
	private void updateSize() {
		double w = mBitmap.getWidth();
		double dpiW = getItemDpiW();
		double mmW = w / dpiW * 25.4;

		double h = mBitmap.getHeight();
		double dpiH = getItemDpiH();
		double mmH = h / dpiH * 25.4;

		switch (nDirection) {
		case 0:
		case 2:
			setItemSize(mmW, mmH);
			break;
		case 1:
		case 3:
			setItemSize(mmH, mmW);
			break;
		}
	}

	/**
	 * Rotation changes only the footprint and the drawing, not the bitmap, so no rebuild is
	 * needed.
	 */
	public void setDirection(int nDirection) {
		if (this.nDirection != nDirection) {
			this.nDirection = nDirection;
			updateSize();
			DSItemText.this.invalidate();
		}
	}

	public int getDirection() {
		return nDirection;
	}

	public void setText(String str) {
		mStr = str;
		mBitmap = createBitmap();
		updateSize();
		DSItemText.this.invalidate();
	}

	public String getText() {
		return mStr;
	}

	public void setTextSize(float textSize) {
		fTextSize = textSize;
		mBitmap = createBitmap();
		updateSize();
		DSItemText.this.invalidate();
	}

	public float getTextSize() {
		return fTextSize;
	}

	public void setOuterWidth(double widthMM) {
		// A zero or negative width restores the text's natural single-line width.
		mmOuterWidth = widthMM <= 0 ? caculateWidthMM() : widthMM;
		mBitmap = createBitmap();
		updateSize();
		DSItemText.this.invalidate();
	}

	public double getOuterWidth() {
		return mmOuterWidth;
	}

	public void setBold(boolean bBold) {
		this.bBold = bBold;
		mBitmap = createBitmap();
		updateSize();
		DSItemText.this.invalidate();
	}

	public boolean getBold() {
		return bBold;
	}

	public void setWidthScale(double widthScale) {
		// Non-positive scales fall back to 1. The stored outer width is kept, so a larger scale
		// narrows the unscaled wrap width in createBitmap.
		this.fWidthScale = widthScale <= 0 ? 1.0f : widthScale;
		mBitmap = createBitmap();
		updateSize();
		DSItemText.this.invalidate();
	}

	public double getWidthScale() {
		return fWidthScale;
	}

	public void setHeightScale(double heightScale) {
		this.fHeightScale = heightScale <= 0 ? 1.0f : heightScale;
		mBitmap = createBitmap();
		updateSize();
		DSItemText.this.invalidate();
	}

	public double getHeightScale() {
		return fHeightScale;
	}

	@Override
	public DSItemTextData getViewData() {
		DSItemTextData data = new DSItemTextData();
		data.itemType = this.itemType;
		data.itemName = this.itemName;
		data.mmx = this.mmx;
		data.mmy = this.mmy;
		data.mmw = this.mmw;
		data.mmh = this.mmh;
		data.dpiw = this.dpiw;
		data.dpih = this.dpih;
		data.scale = this.scale;
		data.fTextSize = this.fTextSize;
		data.bBold = this.bBold;
		data.bUnderline = this.bUnderline;
		data.mmOuterWidth = this.mmOuterWidth;
		data.fSpacingMult = this.fSpacingMult;
		data.fSpacingAdd = this.fSpacingAdd;
		data.nDirection = this.nDirection;
		data.fWidthScale = this.fWidthScale;
		data.fHeightScale = this.fHeightScale;
		data.mStr = this.mStr;
		return data;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// Scales the bitmap to fill the view, using swapped sides for odd directions, then turns
		// it about the origin. The translate then moves it back into the view box. For example,
		// direction 1 leaves the turned image spanning x from -w to 0, and dx = w shifts it into
		// place.
		paint.reset();
		matrix.reset();

		float w = this.getWidth();
		float h = this.getHeight();

		float sx = 0f, sy = 0f;
		float dx = 0f, dy = 0f;

		switch (nDirection) {
		case 0:
		case 2:
			sx = w / mBitmap.getWidth();
			sy = h / mBitmap.getHeight();
			break;
		case 1:
		case 3:
		default:
			sx = h / mBitmap.getWidth();
			sy = w / mBitmap.getHeight();
			break;
		}

		matrix.postScale(sx, sy);
		matrix.postRotate(nDirection * 90);

		switch (nDirection) {
		case 0:
			dx = 0;
			dy = 0;
			break;
		case 1:
			dx = w;
			dy = 0;
			break;
		case 2:
			dx = w;
			dy = h;
			break;
		case 3:
			dx = 0;
			dy = h;
			break;

		}
		matrix.postTranslate(dx, dy);

		canvas.drawBitmap(mBitmap, matrix, paint);
		// Called after the bitmap so the selection and press borders are drawn on top of the text.
		super.onDraw(canvas);
	}

	@Override
	protected byte[] cmdBytes() {
		if (null == mBitmap)
			return new byte[0];

		int w = mBitmap.getWidth();
		int h = mBitmap.getHeight();
		// Rows are packed 8 pixels per byte, rounded up. A 50 px wide bitmap gives 7 bytes per row
		// and a buffer of 7 * h + 13 bytes.
		int ByteWidth = (w + 7) / 8;
		byte[] data = new byte[ByteWidth * h + 13];

		// Converts millimetres to printer dots without the on-screen scale.
		int x = (int) (getItemPositionMmx() / 25.4 * getItemDpiW());
		int y = (int) (getItemPositionMmy() / 25.4 * getItemDpiH());

		// Moves the anchor to the corner where the turned image starts, matching onDraw's
		// translate. Direction 1 adds the bitmap height to x, direction 2 adds both sides, and
		// direction 3 adds the width to y.
		switch (nDirection) {
		case 0:
			break;
		case 1:
			x += h;
			break;
		case 2:
			x += w;
			y += h;
			break;
		case 3:
			y += w;
			break;
		}
		// width is sent padded to a whole number of bytes
		long nWidth = ByteWidth * 8;
		long nHeight = h;
		long attr = 0L;
		// Direction goes into bits 1 and 2 of the attribute word, so direction 3 gives 6.
		attr |= (nDirection & 0x03) << 1;

		data[0] = 0x1A;
		data[1] = 0x21;
		data[2] = 0x01;
		// Each value is written as 16 bits, low byte first.
		data[3] = (byte) ((x >> 0) & 0xff);
		data[4] = (byte) ((x >> 8) & 0xff);
		data[5] = (byte) ((y >> 0) & 0xff);
		data[6] = (byte) ((y >> 8) & 0xff);
		data[7] = (byte) ((nWidth >> 0) & 0xff);
		data[8] = (byte) ((nWidth >> 8) & 0xff);
		data[9] = (byte) ((nHeight >> 0) & 0xff);
		data[10] = (byte) ((nHeight >> 8) & 0xff);
		data[11] = (byte) ((attr >> 0) & 0xff);
		data[12] = (byte) ((attr >> 8) & 0xff);
		
		int nDatSize = ByteWidth * 8 * h;
		int[] pixels = new int[nDatSize];
		// Stretches the bitmap to the padded width so every row fills whole bytes. It is then
		// grayed, thresholded to one boolean per pixel, and packed into raster bytes that follow
		// the header.
		Bitmap resized = ImageProcessing.resizeImage(mBitmap, ByteWidth * 8, h);
		resized.getPixels(pixels, 0, ByteWidth * 8, 0, 0, ByteWidth * 8, h);
		byte[] pGrayData = ImageProcessing.GrayImage(pixels);
		boolean pDestBinary[] = new boolean[nDatSize];
		ImageProcessing.format_K_threshold(ByteWidth * 8, h, pGrayData,
				pDestBinary);

		byte[] pTemp = ImageProcessing.Image1ToRasterData(ByteWidth * 8, h,
				pDestBinary);
		System.arraycopy(pTemp, 0, data, 13, pTemp.length);

		return data;
	}

}
