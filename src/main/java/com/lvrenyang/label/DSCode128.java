package com.lvrenyang.label;

import com.google.zxing.oned.Code128Writer;

/**
 * Code 128 encoder for the barcode item: bars and spaces as one flag a module, true for a bar.
 */
public class DSCode128 {
	/** An empty array when the text cannot be encoded (e.g. empty or not ASCII). */
	public boolean[] Encode(String str) {
		try {
			return new Code128Writer().encode(str);
		} catch (IllegalArgumentException e) {
			return new boolean[0];
		}
	}
}
