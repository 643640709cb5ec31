package com.lvrenyang.label;

import org.simpleframework.xml.Default;

@Default(required = false)
public class DSItemBoxData extends DSItemViewData {
	public double mmWidth, mmHeight, mmBorderWidth;
	public int nBorderColor;
}
