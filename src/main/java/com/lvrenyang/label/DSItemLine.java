/*
 * Models a straight stroke given by a length and stroke width in millimetres and an angle in
 * degrees, with colour 0 meaning white and any other value black. updateSize computes the bounding
 * box of the rotated stroke and the start and end points inside it. onDraw scales those points to
 * pixels, while cmdBytes offsets them by the item position and converts them to printer dots.
 * Setters for length, width and angle recompute that geometry before invalidating, while colour
 * only triggers a redraw.
 */
package com.lvrenyang.label;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class DSItemLine extends DSItemView {
    
    protected double mmLineLength;
    protected double mmLineWidth;

    protected int nLineColor;
    
    protected double dbDegree;
    
    /**
     * Stroke endpoints in millimetres relative to the item's top-left corner. updateSize sets
     * them, and both onDraw and cmdBytes read them.
     */
    protected double mmsx;
    protected double mmsy;
    protected double mmex;
    protected double mmey;
    
    private Paint paint = new Paint();
    
    protected DSItemLine(Context context, double mmx, double mmy, 
            double dpiw, double dpih, double scale) {
        super(context, DSItemType.LINE);
        
        setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        
        mmLineLength = 20;
        mmLineWidth = 0.5;
        nLineColor = 1;
        dbDegree = 0.0;
        
        setItemDpi( dpiw, dpih);
        setItemPosition(mmx, mmy);
        setItemScale(scale);
        updateSize();
    }
    
    /**
     * The box size is the projection of the length-by-width rectangle: with the defaults it is 20
     * by 0.5 mm at 0 degrees and 0.5 by 20 mm at 90 degrees.
     */
    private void updateSize() {
        double w = Math.abs(mmLineLength * Math.cos(dbDegree * (Math.PI / 180.0))) 
                + Math.abs(mmLineWidth * Math.sin(dbDegree * (Math.PI / 180.0)));
        
        double h = Math.abs(mmLineLength * Math.sin(dbDegree * (Math.PI / 180.0))) 
                + Math.abs(mmLineWidth * Math.cos(dbDegree * (Math.PI / 180.0)));

        // From 0 up to 90 degrees the stroke runs from lower-left to upper-right, inset by half
        // the stroke width so it stays inside the box. At 0 degrees with the defaults that is (0,
        // 0.25) to (20, 0.25).
        if(dbDegree >= 0 && dbDegree < 90) {
            mmsx = Math.abs(mmLineWidth * Math.sin(dbDegree * (Math.PI / 180.0))) / 2;
            mmsy = h - Math.abs(mmLineWidth * Math.cos(dbDegree * (Math.PI / 180.0))) / 2;
            
            mmex = w - Math.abs(mmLineWidth * Math.sin(dbDegree * (Math.PI / 180.0))) / 2;
            mmey = Math.abs(mmLineWidth * Math.cos(dbDegree * (Math.PI / 180.0))) / 2;
        } else if(dbDegree >= 90 && dbDegree < 180) {
            mmsx = Math.abs(mmLineWidth * Math.sin(dbDegree * (Math.PI / 180.0))) / 2;
            mmsy = Math.abs(mmLineWidth * Math.cos(dbDegree * (Math.PI / 180.0))) / 2;
            
            mmex = w - Math.abs(mmLineWidth * Math.sin(dbDegree * (Math.PI / 180.0))) / 2;
            mmey = h - Math.abs(mmLineWidth * Math.cos(dbDegree * (Math.PI / 180.0))) / 2;
        }
        setItemSize(w, h);
    }
    
    public void setLineLength(double length) {
        if(mmLineLength != length) {
            mmLineLength = length;
            updateSize();
            invalidate();
        }
    }
    
    public double getLineLength() {
        return mmLineLength;
    }
    
    public void setLineWidth(double width) {
        if(mmLineWidth != width) {
            mmLineWidth = width;
            updateSize();
            invalidate();
        }
    }
    
    public double getLineWidth() {
        return mmLineWidth;
    }
    
    public void setLineColor(int color) {
        if(nLineColor != color) {
            nLineColor = color;
            invalidate();
        }
    }
    
    public int getLineColor() {
        return nLineColor;
    }

    public void setDegree(double degree) {
        if(dbDegree != degree) {
            dbDegree = degree;
            updateSize();
            invalidate();
        }
    }
    
    public double getDegree() {
        return dbDegree;
    }
    
    @Override
    public DSItemLineData getViewData() {
        DSItemLineData lineData = new DSItemLineData();
        
        lineData.itemType = this.itemType;
        lineData.itemName = this.itemName;
        lineData.mmx = this.mmx;
        lineData.mmy = this.mmy;
        lineData.mmw = this.mmw;
        lineData.mmh = this.mmh;
        lineData.dpiw = this.dpiw;
        lineData.dpih = this.dpih;
        lineData.scale = this.scale;
        
        lineData.mmLineLength = this.mmLineLength;
        lineData.mmLineWidth = this.mmLineWidth;
        lineData.nLineColor = this.nLineColor;
        lineData.dbDegree = this.dbDegree;

        return lineData;
    }
    
    @Override
    protected void onDraw(Canvas canvas) {
        paint.reset();
        
        // The stroke width in pixels uses the horizontal dpi and the view scale. Each endpoint
        // uses the dpi of its own axis.
        float width = (float) (mmLineWidth / 25.4 * getItemDpiW() * getItemScale());
        paint.setStrokeWidth(width);
        
        // Only 0 maps to white; every other value draws black.
        if(nLineColor == 0) {
            paint.setColor(Color.WHITE);
        } else {
            paint.setColor(Color.BLACK);
        }
        
        canvas.drawLine(
                (float) (mmsx / 25.4 * getItemDpiW() * getItemScale()), 
                (float) (mmsy / 25.4 * getItemDpiH() * getItemScale()), 
                (float) (mmex / 25.4 * getItemDpiW() * getItemScale()), 
                (float) (mmey / 25.4 * getItemDpiH() * getItemScale()), 
                paint);
        super.onDraw(canvas);
    }
    
    @Override
    protected byte[] cmdBytes() {
        // Fixed 14-byte command: three header bytes, four 16-bit little-endian coordinates, a
        // 16-bit stroke size and a one-byte type.
        byte[] returnData = new byte[14];
        
        // Absolute endpoints in dots without the on-screen scale: a position of 10 mm plus mmsx 0
        // at 203.2 dpi gives x1 = 80.
        int x1 = (int) ((getItemPositionMmx() + mmsx) / 25.4 * getItemDpiW());
        int y1 = (int) ((getItemPositionMmy() + mmsy) / 25.4 * getItemDpiH());
        int x2 = (int) ((getItemPositionMmx() + mmex) / 25.4 * getItemDpiW());
        int y2 = (int) ((getItemPositionMmy() + mmey) / 25.4 * getItemDpiH());
        // The stroke size is rounded rather than truncated, so 0.5 mm at 203.2 dpi is exactly 4
        // dots.
        int linesize = (int) Math.round((mmLineWidth / 25.4 * getItemDpiW()));
        // The colour value is passed through unchanged as the type byte.
        int type = nLineColor;
        
        returnData[0] = 0x1a;
        returnData[1] = 0x5c;
        returnData[2] = 1;
        returnData[3] = (byte) (x1 & 0xFF);
        returnData[4] = (byte) ((x1 >> 8) & 0xFF);
        returnData[5] = (byte) (y1 & 0xFF);
        returnData[6] = (byte) ((y1 >> 8) & 0xFF);
        returnData[7] = (byte) (x2 & 0xFF);
        returnData[8] = (byte) ((x2 >> 8) & 0xFF);
        returnData[9] = (byte) (y2 & 0xFF);
        returnData[10] = (byte) ((y2 >> 8) & 0xFF);
        returnData[11] = (byte) (linesize & 0xFF);
        returnData[12] = (byte) ((linesize >> 8) & 0xFF);
        returnData[13] = (byte) (type & 0xFF);

        return returnData;
    }
    
}
