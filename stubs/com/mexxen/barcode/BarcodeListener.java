package com.mexxen.barcode;

import java.util.EventListener;

/** Stand-in for the Mexxen scanner's listener: told of each event of the scanner. */
public interface BarcodeListener extends EventListener {
    void barcodeEvent(BarcodeEvent event);
}
