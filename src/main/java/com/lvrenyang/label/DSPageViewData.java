package com.lvrenyang.label;

import org.simpleframework.xml.Default;
import org.simpleframework.xml.Root;

import java.util.ArrayList;
import java.util.List;

/**
 * Saved state of a label page: its size, dpi, scale and version, and its items in order.
 */
@Root(name = "page")
@Default(required = false)
public class DSPageViewData {
	public double mmw, mmh, dpiw, dpih, scale;
	public String version;
	public List<DSItemViewData> items = new ArrayList<DSItemViewData>();
}
