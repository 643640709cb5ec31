package com.lvrenyang.qrcode;

import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.google.zxing.qrcode.encoder.ByteMatrix;
import com.google.zxing.qrcode.encoder.Encoder;

import java.util.EnumMap;
import java.util.Map;

/**
 * Stand-in for the printer SDK's QR encoder, done with zxing. The error level runs 0..3 for
 * L, M, Q, H; the type number is the QR version, 1..40.
 */
public class QRCode {
    private final Boolean[][] modules;

    private QRCode(ByteMatrix m) {
        modules = new Boolean[m.getHeight()][m.getWidth()];
        for (int y = 0; y < m.getHeight(); y++) {
            for (int x = 0; x < m.getWidth(); x++) {
                modules[y][x] = m.get(x, y) == 1;
            }
        }
    }

    /** Modules as [y][x], true for a dark module. */
    public Boolean[][] getModules() {
        return modules;
    }

    public static int getMinimumQRCodeTypeNumber(String text, int ecc) {
        try {
            return Encoder.encode(text, level(ecc), hints(0)).getVersion().getVersionNumber();
        } catch (WriterException e) {
            return 40;
        }
    }

    /** The code at the given type number, or null when the text does not fit it. */
    public static QRCode getFixedSizeQRCode(String text, int ecc, int typeNumber) {
        try {
            return new QRCode(Encoder.encode(text, level(ecc), hints(typeNumber)).getMatrix());
        } catch (WriterException e) {
            return null;
        }
    }

    private static ErrorCorrectionLevel level(int ecc) {
        return ErrorCorrectionLevel.values()[Math.max(0, Math.min(3, ecc))];
    }

    private static Map<EncodeHintType, Object> hints(int typeNumber) {
        Map<EncodeHintType, Object> h = new EnumMap<EncodeHintType, Object>(EncodeHintType.class);
        h.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        if (typeNumber > 0) {
            h.put(EncodeHintType.QR_VERSION, typeNumber);
        }
        return h;
    }
}
