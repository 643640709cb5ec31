package com.lvrenyang.label;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Rectangle item: outer width and height and the border width in mm. It prints as its four sides,
 * each sent with the line command that DSItemLine uses.
 */
public class DSItemBox extends DSItemView {

    protected double mmWidth;
    protected double mmHeight;
    protected double mmBorderWidth;
    /** 0 white, any other value black, as for a line. */
    protected int nBorderColor;

    private Paint paint = new Paint();

    protected DSItemBox(Context context, double mmx, double mmy, double dpiw, double dpih, double scale) {
        super(context, DSItemType.BOX);
        setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mmWidth = 20;
        mmHeight = 10;
        mmBorderWidth = 0.5;
        nBorderColor = 1;
        setItemDpi(dpiw, dpih);
        setItemPosition(mmx, mmy);
        setItemScale(scale);
        setItemSize(mmWidth, mmHeight);
    }

    public void setBoxWidth(double width) {
        mmWidth = width;
        setItemSize(mmWidth, mmHeight);
        invalidate();
    }

    public void setBoxHeight(double height) {
        mmHeight = height;
        setItemSize(mmWidth, mmHeight);
        invalidate();
    }

    public void setBorderWidth(double width) {
        mmBorderWidth = width;
        invalidate();
    }

    public void setBorderColor(int color) {
        nBorderColor = color;
        invalidate();
    }

    @Override
    public DSItemBoxData getViewData() {
        DSItemBoxData d = new DSItemBoxData();
        d.itemType = itemType;
        d.itemName = itemName;
        d.mmx = mmx;
        d.mmy = mmy;
        d.mmw = mmw;
        d.mmh = mmh;
        d.dpiw = dpiw;
        d.dpih = dpih;
        d.scale = scale;
        d.mmWidth = mmWidth;
        d.mmHeight = mmHeight;
        d.mmBorderWidth = mmBorderWidth;
        d.nBorderColor = nBorderColor;
        return d;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.reset();
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(nBorderColor == 0 ? Color.WHITE : Color.BLACK);
        float bw = (float) (mmBorderWidth / 25.4 * getItemDpiW() * getItemScale());
        paint.setStrokeWidth(bw);
        canvas.drawRect(bw / 2, bw / 2, getWidth() - bw / 2, getHeight() - bw / 2, paint);
        super.onDraw(canvas);
    }

    @Override
    protected byte[] cmdBytes() {
        // Corners in printer dots; the sides run along the middle of the border.
        double half = mmBorderWidth / 2;
        int x1 = (int) ((getItemPositionMmx() + half) / 25.4 * getItemDpiW());
        int y1 = (int) ((getItemPositionMmy() + half) / 25.4 * getItemDpiH());
        int x2 = (int) ((getItemPositionMmx() + mmWidth - half) / 25.4 * getItemDpiW());
        int y2 = (int) ((getItemPositionMmy() + mmHeight - half) / 25.4 * getItemDpiH());
        int size = (int) Math.round(mmBorderWidth / 25.4 * getItemDpiW());
        int[][] sides = {{x1, y1, x2, y1}, {x2, y1, x2, y2}, {x2, y2, x1, y2}, {x1, y2, x1, y1}};
        byte[] data = new byte[14 * 4];
        for (int i = 0; i < 4; i++) {
            int o = i * 14;
            data[o] = 0x1a;
            data[o + 1] = 0x5c;
            data[o + 2] = 1;
            for (int j = 0; j < 4; j++) {
                data[o + 3 + j * 2] = (byte) (sides[i][j] & 0xFF);
                data[o + 4 + j * 2] = (byte) ((sides[i][j] >> 8) & 0xFF);
            }
            data[o + 11] = (byte) (size & 0xFF);
            data[o + 12] = (byte) ((size >> 8) & 0xFF);
            data[o + 13] = (byte) (nBorderColor & 0xFF);
        }
        return data;
    }
}
