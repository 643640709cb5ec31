/*
 * Hosts a label editor: a padded scroll view holding a white page view, with a horizontal ruler
 * over the top edge and a vertical ruler over the left edge. Item views are added to, looked up in
 * and removed from the page, whose millimetre size, dpi and scale fix its pixel size. On every
 * draw, the scroll offset becomes the millimetre span currently in view, and both rulers redraw
 * from that span. The page can be saved to and loaded from XML with Simple XML's Persister, turned
 * into printer command bytes, or handed to UIUtils.getBitmapFromView.
 */
package com.lvrenyang.label;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.FrameLayout;

import com.lvrenyang.io.ImageProcessing;

import java.io.File;
import java.util.ArrayList;

import org.simpleframework.xml.core.Persister;

public class DSLabelView extends FrameLayout {
	
	private DSScrollView mScroll;
	private DSPageView mPage;
	private DSRulerView hRuler;
	private DSRulerView vRuler;
	/**
	 * Pixels of padding on all four sides of the scroll view; the ruler math and both fit-to-size
	 * scales subtract it so that position 0 on the page lines up with 0 mm.
	 */
	private int mScrollPadding;
	/**
	 * Thickness in pixels shared by both rulers: it is the height of the horizontal ruler and the
	 * width of the vertical one.
	 */
	private int mRulerHeight;
	
	public DSLabelView(Context context) {
		super(context);
		// FrameLayout skips onDraw by default, and onDraw here is where the rulers get their tick
		// ranges, so drawing must be switched on.
		setWillNotDraw(false);
		
		// setScroll
		mScrollPadding = 60;
		LayoutParams lp1 = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		mScroll = new DSScrollView(context);
		mScroll.setLayoutParams(lp1);
		mScroll.setPadding(mScrollPadding, mScrollPadding, mScrollPadding, mScrollPadding);
		// The scroll view is added before the rulers, and FrameLayout draws children in the order
		// they were added, so the rulers paint on top of the scrolled page.
		addView(mScroll);
		
		LayoutParams lp2 = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		mPage = new DSPageView(context);
		mPage.setLayoutParams(lp2);
		mPage.setBackgroundColor(0xffffffff);
		mScroll.addView(mPage);
		
		// set hRuler
		mRulerHeight = 40;
		LayoutParams lp3 = new LayoutParams(LayoutParams.MATCH_PARENT, mRulerHeight);
		hRuler = new DSRulerView(context);
		// 0 lays the ticks out along the width; the vertical ruler below uses 1.
		hRuler.direction = 0;
		hRuler.setLayoutParams(lp3);
		addView(hRuler);
		
		// set vRuler
		LayoutParams lp4 = new LayoutParams(mRulerHeight, LayoutParams.MATCH_PARENT);
		vRuler = new DSRulerView(context);
		vRuler.direction = 1;
		vRuler.setLayoutParams(lp4);
		addView(vRuler);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		
		double w = getWidth();
		double h = getHeight();
		double pw = mPage.getWidth();
		double ph = mPage.getHeight();
		double sx = mScroll.getScrollX();
		double sy = mScroll.getScrollY();
		// Converts pixels to millimetres using the page's pixels-per-mm, offset by the padding.
		// With scroll 0, padding 60, page 400 px for 40 mm and a view 480 px wide, the span is -6
		// mm to 42 mm.
		double sTick = (sx - mScrollPadding) / pw * mPage.getMmw();
		double eTick = (sx - mScrollPadding + w) / pw * mPage.getMmw();
		double sTick2 = (sy - mScrollPadding) / ph * mPage.getMmh();
		double eTick2 = (sy - mScrollPadding + h) / ph * mPage.getMmh();

		hRuler.setTick(sTick, eTick);
		vRuler.setTick(sTick2, eTick2);
		
	}
	
	public boolean write(String filename) {
		boolean bRet = false;
		try {
			File file = new File(filename);
			// Serializes the page's size, dpi, scale, version and item data as XML; any exception
			// makes the method return false.
			new Persister().write(mPage.getViewData(), file);
			bRet = true;
		} catch (Exception e) {
		}
		return bRet;
	}
	
	public boolean read(String filename) {
		boolean bRet = false;
		try {
			File file = new File(filename);
			DSPageViewData pageViewData;
			pageViewData = new Persister().read(DSPageViewData.class, file);
			
			// Items are created with the page's current dpi and scale, so the old items are
			// cleared and the saved page size is applied before any item is rebuilt. If an
			// exception occurs partway through, the method returns false and keeps whatever items
			// were already added.
			clearPageItems();
			setPageSize(pageViewData.mmw, pageViewData.mmh, pageViewData.dpiw, pageViewData.dpih, pageViewData.scale);
			setPageVersion(pageViewData.version);
			
			for (int i = 0; i < pageViewData.items.size(); ++i) {
				DSItemViewData itemViewData = pageViewData.items.get(i);
				
				// The stored itemType chooses the concrete data class to cast to. Types that match
				// none of the branches are skipped.
				if (itemViewData.itemType == DSItemType.HARDTEXT.getIntValue()) {
					DSItemHardtextData data = (DSItemHardtextData) itemViewData;
					DSItemHardtext item = addPageItemHardtext(data.mStr);
					item.setDirection(data.nDirection);
					item.setWidthScale(data.nWidthScale);
					item.setHeightScale(data.nHeightScale);
					item.setItemPosition(data.mmx, data.mmy);
					item.setItemName(data.itemName);
				} else if (itemViewData.itemType == DSItemType.TEXT.getIntValue()) {
					DSItemTextData data = (DSItemTextData) itemViewData;
					DSItemText item = addPageItemText(data.mStr);
					item.setDirection(data.nDirection);
					item.setTextSize(data.fTextSize);
					item.setOuterWidth(data.mmOuterWidth);
					item.setWidthScale(data.fWidthScale);
					item.setHeightScale(data.fHeightScale);
					item.setBold(data.bBold);
					item.setItemPosition(data.mmx, data.mmy);
					item.setItemName(data.itemName);
				} else if (itemViewData.itemType == DSItemType.BARCODE.getIntValue()) {
					DSItemBarcodeData data = (DSItemBarcodeData) itemViewData;
					DSItemBarcode item = addPageItemBarcode(data.mStr);
					item.setDirection(data.nDirection);
					item.setUnitWidth(data.nUnitWidth);
					item.setBarcodeHeight(data.mmBarcodeHeight);
					item.setBarcodeType(data.nBarcodeType);
					item.setItemPosition(data.mmx, data.mmy);
					item.setItemName(data.itemName);
				} else if (itemViewData.itemType == DSItemType.QRCODE.getIntValue()) {
					DSItemQrcodeData data = (DSItemQrcodeData) itemViewData;
					DSItemQrcode item = addPageItemQrcode(data.mStr);
					item.setDirection(data.nDirection);
					item.setUnitWidth(data.nUnitWidth);
					item.setVersion(data.nVersion);
					item.setEcc(data.nEcc);
					item.setItemPosition(data.mmx, data.mmy);
					item.setItemName(data.itemName);
				} else if (itemViewData.itemType == DSItemType.BITMAP.getIntValue()) {
					DSItemBitmapData data = (DSItemBitmapData) itemViewData;
					// The stored bitmap is a Base64 string that is decoded back into a Bitmap
					// before the item is created.
					DSItemBitmap item = addPageItemBitmap(ImageProcessing.Base64StringToBitmap(data.mBitmap));
					item.setDirection(data.nDirection);
					item.setImgWidth(data.mmImgWidth);
					item.setImgHeight(data.mmImgHeight);
					item.setWidthScale(data.nWidthScale);
					item.setHeightScale(data.nHeightScale);
					item.setItemPosition(data.mmx, data.mmy);
					item.setItemName(data.itemName);
				} else if (itemViewData.itemType == DSItemType.LINE.getIntValue()) {
					DSItemLineData data = (DSItemLineData) itemViewData;
					DSItemLine item = addPageItemLine();
					item.setLineLength(data.mmLineLength);
					item.setLineWidth(data.mmLineWidth);
					item.setLineColor(data.nLineColor);
					item.setDegree(data.dbDegree);
					item.setItemPosition(data.mmx, data.mmy);
					item.setItemName(data.itemName);
				} else if (itemViewData.itemType == DSItemType.BOX.getIntValue()) {
					DSItemBoxData data = (DSItemBoxData) itemViewData;
					DSItemBox item = addPageItemBox();
					item.setBoxWidth(data.mmWidth);
					item.setBoxHeight(data.mmHeight);
					item.setBorderWidth(data.mmBorderWidth);
					item.setBorderColor(data.nBorderColor);
					item.setItemPosition(data.mmx, data.mmy);
					item.setItemName(data.itemName);
				}
			}
			
			bRet = true;
		} catch (Exception e) {
		}
		return bRet;
	}
	
	/**
	 * Each page setter recomputes the page's pixel size, and the scale setter also rescales the
	 * existing items.
	 */
	public void setPageSize(double mmw, double mmh, double dpiw, double dpih, double scale) {
		mPage.setPageDpi(dpiw, dpih);
		mPage.setPageSize(mmw, mmh);
		mPage.setPageScale(scale);
	}
	
	public String getPageVersion() {
		return mPage.getPageVersion();
	}
	
	public void setPageVersion(String version) {
		mPage.setPageVersion(version);
	}
	
	
	public void setPageScale(double scale) {
		mPage.setPageScale(scale);
	}
	
	public void setPageScaleToFitWidth() {
		double mmw = mPage.getMmw();
		double dpiw = mPage.getDpiw();
		double ftw = this.getWidth() - mScrollPadding * 2;
		// Scale that makes the page's native dot width fill the view minus the padding. With a
		// view 700 px wide, a 50.8 mm page at 203 dpi is 406 dots, and 580 / 406 gives about 1.43.
		double scale = ftw / ((mmw / 25.4) * dpiw);
		
		mPage.setPageScale(scale);
	}
	
	public void setPageScaleToFitHeight() {
		double mmh = mPage.getMmh();
		double dpih = mPage.getDpih();
		double fth = this.getHeight() - mScrollPadding * 2;
		// Same as the width fit, but measured against the view height minus twice the padding.
		double scale = fth / ((mmh / 25.4) * dpih);
		
		mPage.setPageScale(scale);
	}

	public double getPageSizeMmw() {
		return mPage.getMmw();
	}
	
	public double getPageSizeMmh() {
		return mPage.getMmh();
	}
	
	public double getPageScale() {
		return mPage.getScale();
	}
	
	public double getPageDpiW() {
		return mPage.getDpiw();
	}
	
	public double getPageDpiH() {
		return mPage.getDpih();
	}
	
	public ArrayList<DSItemView> getPageItems() {
		ArrayList<DSItemView> list = new ArrayList<DSItemView>();
		// Only children that are DSItemView instances are collected, in child order.
		for (int i = 0; i < mPage.getChildCount(); ++i) {
			if (DSItemView.class.isInstance(mPage.getChildAt(i))) {
				DSItemView item = (DSItemView) mPage.getChildAt(i);
				list.add(item);
			}
		}
		return list;
	}
	
	public DSItemView getPageItem(String itemName) {
		DSItemView ret = null;
		for (int i = 0; i < mPage.getChildCount(); ++i) {
			if (DSItemView.class.isInstance(mPage.getChildAt(i))) {
				DSItemView item = (DSItemView) mPage.getChildAt(i);
				// Returns the first child whose name matches, or null if none does. itemName must
				// be non-null because equals is called on it.
				if (itemName.equals(item.itemName)) {
					ret = item;
					break;
				}
			}
		}
		return ret;
	}
	
	public void deletePageItem(DSItemView item) {
		mPage.removeView(item);
	}
	
	public void clearPageItems() {
		mPage.removeAllViews();
	}
	
	public DSItemHardtext addPageItemHardtext(String string) {
		// Each add method places the new item at 0,0 mm with the page's current dpi and scale; the
		// caller positions it afterwards.
		DSItemHardtext item = new DSItemHardtext(this.getContext(), string, 0.0, 0.0, mPage.getDpiw(), mPage.getDpih(), mPage.getScale());
				
		mPage.addView(item);
		
		return item;
	}
	
	public DSItemText addPageItemText(String string) {
		DSItemText item = new DSItemText(this.getContext(), string, 0.0, 0.0, mPage.getDpiw(), mPage.getDpih(), mPage.getScale());
				
		mPage.addView(item);
		
		return item;
	}
	
	public DSItemBarcode addPageItemBarcode(String string) {
		DSItemBarcode item = new DSItemBarcode(this.getContext(), string, 0.0, 0.0, mPage.getDpiw(), mPage.getDpih(), mPage.getScale());
				
		mPage.addView(item);
		
		return item;
	}
	
	public DSItemQrcode addPageItemQrcode(String string) {
		DSItemQrcode item = new DSItemQrcode(this.getContext(), string, 0.0, 0.0, mPage.getDpiw(), mPage.getDpih(), mPage.getScale());
				
		mPage.addView(item);
		
		return item;
	}
	
	public DSItemBitmap addPageItemBitmap(Bitmap bitmap) {
		DSItemBitmap item = new DSItemBitmap(this.getContext(), bitmap, 0.0, 0.0, mPage.getDpiw(), mPage.getDpih(), mPage.getScale());
				
		mPage.addView(item);
		
		return item;
	}
	
	public DSItemLine addPageItemLine() {
		DSItemLine item = new DSItemLine(this.getContext(), 0.0, 0.0, mPage.getDpiw(), mPage.getDpih(), mPage.getScale());
		
		mPage.addView(item);
		
		return item;
	}
	
	public DSItemBox addPageItemBox() {
		DSItemBox item = new DSItemBox(this.getContext(), 0.0, 0.0, mPage.getDpiw(), mPage.getDpih(), mPage.getScale());
		
		mPage.addView(item);
		
		return item;
	}
	
	public byte[] cmdBytes() {
		// The bytes come from the page's unscaled mm and dpi values plus each item's own commands.
		return mPage.cmdBytes();
	}
	
	public Bitmap toBitmap() {		
		return UIUtils.getBitmapFromView(mPage);
	}
}
