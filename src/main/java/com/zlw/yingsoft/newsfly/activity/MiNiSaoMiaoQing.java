/*
 * Creates the handheld BarcodeManager on create and listens to its events. The first read event
 * that carries a non-null barcode sets result 66 with that code and finishes. onDestroy dismisses
 * the manager whichever way the screen closes, whether by a scan or by back.
 */
package com.zlw.yingsoft.newsfly.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.mexxen.barcode.BarcodeEvent;
import com.mexxen.barcode.BarcodeListener;
import com.mexxen.barcode.BarcodeManager;
import com.zlw.yingsoft.newsfly.R;

/**
 * Scan with the handheld's scanner: the first code read goes back to the caller with result code
 * 66 under "TIAOMASHU", as the camera scanner does. Back returns without a code.
 */
public class MiNiSaoMiaoQing extends BaseActivity {
    /**
     * The event order that marks a completed read; events with any other order are ignored.
     */
    public static final String SCANNER_READ = "SCANNER_READ";
    private BarcodeManager mBarcodeManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mini_saomiaoqi);
        findViewById(R.id.reback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mBarcodeManager = new BarcodeManager(this);
        mBarcodeManager.addListener(new BarcodeListener() {
            @Override
            public void barcodeEvent(BarcodeEvent event) {
                String code = mBarcodeManager.getBarcode();
                // isFinishing() stops a second read that arrives after the first has already set
                // the result, so the first code wins.
                if (event.getOrder().equals(SCANNER_READ) && code != null && !isFinishing()) {
                    setResult(66, new Intent().putExtra("TIAOMASHU", code));
                    finish();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the scanner manager created in onCreate.
        mBarcodeManager.dismiss();
    }
}
