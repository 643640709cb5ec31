package com.lvrenyang.label;

import org.simpleframework.xml.Default;

/**
 * Saved bitmap item; the bitmap itself is Base64 text of a PNG.
 */
@Default(required = false)
public class DSItemBitmapData extends DSItemViewData {
	public int nWidthScale, nHeightScale, nDirection;
	public double mmImgWidth, mmImgHeight;
	public String mBitmap;
}
