package com.zlw.yingsoft.newsfly.zxing;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.zlw.yingsoft.newsfly.R;
import com.zlw.yingsoft.newsfly.erweima.EncodingUtils;

import java.util.EnumMap;
import java.util.Map;

/**
 * Stand-in for the camera scanner (the camera is a device). The code comes from the intent extra
 * "code" or is typed into the field and confirmed; it is drawn as a QR frame and read back with
 * zxing as a camera frame would be, and the text read goes back to the caller with result code 66
 * under "TIAOMASHU", which is what every caller checks. Back returns RESULT_CANCELED.
 */
public class CaptureActivity extends Activity {
    public static final String EXTRA_CODE = "code";
    /**
     * Callers test for this code before reading "TIAOMASHU".
     */
    public static final int RESULT_SCAN = 66;

    private EditText code;
    private ImageView frame;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.capture);
        code = (EditText) findViewById(R.id.capture_code);
        frame = (ImageView) findViewById(R.id.capture_frame);
        findViewById(R.id.capture_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                scan(code.getText().toString().trim());
            }
        });
        // A code passed in the intent is scanned at once, without typing.
        String given = getIntent().getStringExtra(EXTRA_CODE);
        if (given != null) {
            scan(given);
        }
    }

    private void scan(String text) {
        // Empty text keeps the screen open and returns nothing to the caller.
        if (text.length() == 0) {
            Toast.makeText(this, "请输入条码！", Toast.LENGTH_SHORT).show();
            return;
        }
        Bitmap bm = EncodingUtils.createQRCode(text, 300, 300, null);
        frame.setImageBitmap(bm);
        // A frame that could not be drawn counts as unread.
        String read = bm == null ? null : decode(bm);
        if (read == null) {
            Toast.makeText(this, "未识别到条码，请重新扫描！", Toast.LENGTH_SHORT).show();
            return;
        }
        // The text decoded from the frame is returned, not the typed text, so the result goes
        // through the same read a camera frame would.
        setResult(RESULT_SCAN, new Intent().putExtra("TIAOMASHU", read));
        finish();
    }

    /** Reads a QR code from a frame; null when none is found. */
    private static String decode(Bitmap bm) {
        int w = bm.getWidth(), h = bm.getHeight();
        // One ARGB int per pixel, 300x300 = 90000.
        int[] px = new int[w * h];
        bm.getPixels(px, 0, w, 0, 0, w, h);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        // Reads the decoded bytes as UTF-8, so non-ASCII codes come back as text.
        hints.put(DecodeHintType.CHARACTER_SET, "utf-8");
        try {
            return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                    new RGBLuminanceSource(w, h, px))), hints).getText();
        } catch (Exception e) {
            return null;
        }
    }
}
