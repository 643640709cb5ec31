package com.lvrenyang.label;

import org.simpleframework.xml.Default;

@Default(required = false)
public class DSItemBarcodeData extends DSItemViewData {
	public double mmBarcodeHeight;
	public int nBottomTextHeight, nBottomTextPadding, nUnitWidth, nDirection, nBarcodeType;
	public String mStr;
}
