package com.mexxen.barcode;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Mexxen handheld's barcode scanner (a device). A code given to {@link #read} (or
 * to {@link #scan}, which reaches every scanner still open) is kept as the last code read and handed
 * to each registered listener as a "SCANNER_READ" event, as the scan key of the device would. A scanner
 * opened by a screen that is finishing or gone gets no more codes, as Android drops the receivers of
 * a destroyed screen; nor does one of an earlier run of the app (a test starts a new one each time).
 */
public class BarcodeManager {
    private static final List<BarcodeManager> OPEN = new ArrayList<BarcodeManager>();
    private final List<BarcodeListener> listeners = new ArrayList<BarcodeListener>();
    private String barcode;
    private boolean scanning = true;
    private final Context context;

    public BarcodeManager(Context context) {
        this.context = context;
        OPEN.add(this);
    }

    /** Reads a code on every scanner that is open and not stopped. */
    public static void scan(String code) {
        Context app = OPEN.isEmpty() ? null : OPEN.get(OPEN.size() - 1).context.getApplicationContext();
        for (BarcodeManager m : new ArrayList<BarcodeManager>(OPEN)) {
            if (m.context.getApplicationContext() != app
                    || m.context instanceof Activity && (((Activity) m.context).isFinishing() || ((Activity) m.context).isDestroyed())) {
                OPEN.remove(m);
            } else if (m.scanning) {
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
