package com.lvrenyang.label;

import org.simpleframework.xml.Default;

@Default(required = false)
public class DSItemLineData extends DSItemViewData {
	public double mmLineLength, mmLineWidth, dbDegree;
	public int nLineColor;
}
