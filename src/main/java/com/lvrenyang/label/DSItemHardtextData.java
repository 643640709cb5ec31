package com.lvrenyang.label;

import org.simpleframework.xml.Default;

@Default(required = false)
public class DSItemHardtextData extends DSItemViewData {
	public int nObcCount, nObcFontHeight, nObcFontWidth;
	public int nTbcCount, nTbcFontHeight, nTbcFontWidth;
	public boolean bBold, bUnderline, bHighlight, bStrikethrough;
	public int nDirection, nWidthScale, nHeightScale;
	public String mStr;
}
