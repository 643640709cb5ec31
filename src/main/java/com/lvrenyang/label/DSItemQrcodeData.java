package com.lvrenyang.label;

import org.simpleframework.xml.Default;

@Default(required = false)
public class DSItemQrcodeData extends DSItemViewData {
	public int nVersion, nEcc, nUnitWidth, nDirection;
	public String mStr;
}
