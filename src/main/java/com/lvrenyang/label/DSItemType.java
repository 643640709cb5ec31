package com.lvrenyang.label;

/**
 * Kind of a label item; the number is what a saved page stores in itemType.
 */
public enum DSItemType {
	HARDTEXT(1), TEXT(2), BARCODE(3), QRCODE(4), BITMAP(5), LINE(6), BOX(7);

	private final int value;

	DSItemType(int value) {
		this.value = value;
	}

	public int getIntValue() {
		return value;
	}

	public static DSItemType valueOf(int value) {
		for (DSItemType t : values()) {
			if (t.value == value)
				return t;
		}
		return null;
	}
}
