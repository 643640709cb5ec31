package com.lvrenyang.label;

/**
 * Barcode symbology of a barcode item; the number is the code the printer command carries.
 */
public enum DSBarcodeType {
	Code128(0);

	private final int value;

	DSBarcodeType(int value) {
		this.value = value;
	}

	public int getIntValue() {
		return value;
	}

	public static DSBarcodeType valueOf(int value) {
		for (DSBarcodeType t : values()) {
			if (t.value == value)
				return t;
		}
		return null;
	}
}
