package com.lvrenyang.label;

import org.simpleframework.xml.Default;

/**
 * Saved state of a label item (see DSLabelView.write/read); subclasses add their own settings.
 */
@Default(required = false)
public class DSItemViewData {
	public int itemType;
	public String itemName;
	public double mmx, mmy, mmw, mmh, dpiw, dpih, scale;
}
