/*
 * Holds label item views on a page whose pixel size is millimetres / 25.4 × dpi × display scale,
 * and draws a light grey grid line every 10 mm. Setting the dpi, size or scale rewrites its layout
 * params, and a scale change is also passed to every child item. The page collects its children
 * into a DSPageViewData for saving. It also joins a page-begin block, each child's command bytes,
 * a page-end block and a print block into one command array.
 */
package com.lvrenyang.label;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ClickableViewAccessibility")
public class DSPageView extends FrameLayout {
	/**
	 * Page width and height in millimetres; every pixel and dot size derives from these.
	 */
	protected double mmw;
	protected double mmh;
	protected double scale;
	protected double dpiw;
	protected double dpih;
	protected String version;
	
	private Paint paint = new Paint();
	
	protected DSPageView(Context context) {
		super(context);
		setWillNotDraw(false);
		// Starts as an empty string so that getPageVersion never returns null before a version is
		// set.
		version = "";
	}
	
	@Override
	public void removeView(View child) {
		super.removeView(child);
	}
	
	@Override
	public void removeAllViews() {
		super.removeAllViews();
	}
	
	@Override
	public void addView(View child) {
		super.addView(child);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		
		// Ignores the parent's constraints and uses the page size. For example, 50.8 mm at 203 dpi
		// and scale 1 becomes 406 px, truncated to an int.
		double width = mmw / 25.4 * dpiw * scale;
		double height = mmh / 25.4 * dpih * scale;
		int intWidth = (int) width;
		int intHeight = (int) height;
				
		this.setMeasuredDimension(intWidth, intHeight);
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		
		paint.reset();
		paint.setColor(0xffcccccc);
		paint.setStyle(Paint.Style.STROKE);
		
		int lineW = getWidth();
		int lineH = getHeight();
		
		// grid line every 10 mm
		int mm = 0;
		// One line at each multiple of 10 mm strictly below the page width. A width of 50.8 mm
		// gives lines at 0, 10, 20, 30, 40 and 50 mm, and a width of 0 draws none.
		while (mm < mmw) {
			double mmOffset = lineW / mmw * mm;
			canvas.drawLine((float)mmOffset, 0, (float)mmOffset, (float)lineH, paint);
			mm += 10;
		}
		
		int mm2 = 0;
		while (mm2 < mmh) {
			double mm2Offset = lineH / mmh * mm2;
			canvas.drawLine(0, (float)mm2Offset, (float)lineW, (float)mm2Offset, paint);
			mm2 += 10;
		}
		
	}
	
	public DSPageViewData getViewData() {
		
		DSPageViewData data = new DSPageViewData();
		data.mmw = mmw;
		data.mmh = mmh;
		data.dpiw = dpiw;
		data.dpih = dpih;
		data.scale = scale;
		data.version = version;
		for (int i = 0; i < this.getChildCount(); ++i) {
			// Assumes every child is a DSItemView; the cast fails on any other kind of child.
			DSItemView itemView = (DSItemView) this.getChildAt(i);
			DSItemViewData itemViewData = itemView.getViewData();
			data.items.add(itemViewData);
		}
		return data;
	}

	public void setPageDpi(double dpiw, double dpih) {
		this.dpiw = dpiw;
		this.dpih = dpih;
		
		resize();
	}
	
	public void setPageSize(double mmw, double mmh) {
		this.mmw = mmw;
		this.mmh = mmh;
		
		resize();
	}
	
	public void setPageScale(double scale) {
		this.scale = scale;
		
		resize();
		
		// Each child item gets the new scale so it can resize to match the page.
		for (int i = 0; i < this.getChildCount(); ++i) {
			DSItemView itemView = (DSItemView) this.getChildAt(i);
			itemView.setItemScale(scale);
		}
	}
	
	public String getPageVersion() {
		return version;
	}
	
	public void setPageVersion(String version) {
		this.version = version;
	}
	
	public double getMmw() {
		return mmw;
	}
	
	public double getMmh() {
		return mmh;
	}
	
	public double getScale() {
		return scale;
	}
	
	public double getDpiw() {
		return dpiw;
	}
	
	public double getDpih() {
		return dpih;
	}
	
	private void resize() {
		// Depends on layout params already being set, which DSLabelView does before any setter is
		// called.
		ViewGroup.LayoutParams lp = this.getLayoutParams();
		double width = mmw / 25.4 * dpiw * scale;
		double height = mmh / 25.4 * dpih * scale;
		int intWidth = (int) width;
		int intHeight = (int) height;
		lp.width = intWidth;
		lp.height = intHeight;
		setLayoutParams(lp);
	}
	
	protected byte[] cmdBytes() {
		List<byte[]> vectorCmdBytes = new ArrayList<byte[]>();
		// The block order is fixed: page begin, the items in child order, page end, then print.
		vectorCmdBytes.add(cmdBytesPageBegin());
		for (int i = 0; i < getChildCount(); ++i) {
			DSItemView itemView = (DSItemView) getChildAt(i);
			vectorCmdBytes.add(itemView.cmdBytes());
		}
		vectorCmdBytes.add(cmdBytesPageEnd());
		vectorCmdBytes.add(cmdBytesPagePrint());
		
		// A first pass sums the lengths so a single array can be allocated; a second pass copies
		// each block in order.
		int nTotalLength = 0;
		for (int i = 0; i < vectorCmdBytes.size(); ++i) {
			nTotalLength += vectorCmdBytes.get(i).length;
		}
		
		byte[] res = new byte[nTotalLength];
		int offset = 0;
		for (int i = 0; i < vectorCmdBytes.size(); ++i) {
			byte[] cmdBytes = vectorCmdBytes.get(i);
			System.arraycopy(cmdBytes, 0, res, offset, cmdBytes.length);
			offset += cmdBytes.length;
		}
		return res;
	}
	
	private byte[] cmdBytesPageBegin() {
		byte[] bRet = new byte[12];
		// Dot counts use only mm and dpi and ignore the display scale, so the command size does
		// not change with zoom.
		int intWidthDots = (int) Math.round(mmw / 25.4 * dpiw);
		int intHeightDots = (int) Math.round(mmh / 25.4 * dpih);
		bRet[0] = 0x1a;
		bRet[1] = 0x5b;
		bRet[2] = 0x01;
		bRet[3] = (byte) (0 & 0xFF);
		bRet[4] = (byte) (0 & 0xFF);
		bRet[5] = (byte) (0 & 0xFF);
		bRet[6] = (byte) (0 & 0xFF);
		// Stored low byte first. Values above 65535 keep only their lower 16 bits.
		bRet[7] = (byte) (intWidthDots & 0xFF); // width in dots
		bRet[8] = (byte) ((intWidthDots >> 8) & 0xFF); // width in dots
		bRet[9] = (byte) (intHeightDots & 0xFF); // height in dots
		bRet[10] = (byte) ((intHeightDots >> 8) & 0xFF); // height in dots
		bRet[11] = (byte) (0 & 0xFF);
		return bRet;
	}
	
	private byte[] cmdBytesPageEnd() {
		byte[] bRet = new byte[3];
		bRet[0] = 0x1a;
		bRet[1] = 0x5d;
		bRet[2] = 0x00;
		return bRet;
	}
	
	private byte[] cmdBytesPagePrint() {
		byte[] bRet = new byte[4];
		bRet[0] = 0x1a;
		bRet[1] = 0x4f;
		bRet[2] = 0x01;
		bRet[3] = 0x01;
		return bRet;
	}
}
