package com.mexxen.barcode;

import java.util.EventObject;

/** Stand-in for the Mexxen scanner's event; its order names what happened, e.g. "SCANNER_READ". */
public class BarcodeEvent extends EventObject {
    private final String order;

    public BarcodeEvent(Object source, String order) {
        super(source);
        this.order = order;
    }

    public String getOrder() {
        return order;
    }
}
