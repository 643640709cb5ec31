package com.mexxen.barcode;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Mexxen handheld's barcode scanner (a device). A code given to {@link #read} (or
 * to {@link #scan}, which reaches every scanner still open) is kept as the last code read and handed
 * to each registered listener as a "SCANNER_READ" event, as the scan key of the device would.
 */
public class BarcodeManager {
    private static final List<BarcodeManager> OPEN = new ArrayList<BarcodeManager>();
    private final List<BarcodeListener> listeners = new ArrayList<BarcodeListener>();
    private String barcode;
    private boolean scanning = true;

    public BarcodeManager(Context context) {
        OPEN.add(this);
    }

    /** Reads a code on every scanner that is open and not stopped. */
    public static void scan(String code) {
        for (BarcodeManager m : new ArrayList<BarcodeManager>(OPEN)) {
            if (m.scanning) {
                m.read(code);
            }
        }
    }

    public void read(String code) {
        barcode = code;
        for (BarcodeListener l : new ArrayList<BarcodeListener>(listeners)) {
            l.barcodeEvent(new BarcodeEvent(this, "SCANNER_READ"));
        }
    }

    public void addListener(BarcodeListener listener) {
        listeners.add(listener);
    }

    public String getBarcode() {
        return barcode;
    }

    public void startScanner() {
        scanning = true;
    }

    public void stopScanner() {
        scanning = false;
    }

    /** Releases the scanner: its listeners get no more codes. */
    public void dismiss() {
        listeners.clear();
        OPEN.remove(this);
    }
}
