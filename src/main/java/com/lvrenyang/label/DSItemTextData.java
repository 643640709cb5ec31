package com.lvrenyang.label;

import org.simpleframework.xml.Default;

@Default(required = false)
public class DSItemTextData extends DSItemViewData {
	public float fTextSize, fSpacingMult, fSpacingAdd;
	public boolean bBold, bUnderline;
	public double mmOuterWidth, fWidthScale, fHeightScale;
	public int nDirection;
	public String mStr;
}
