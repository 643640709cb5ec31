/*
 * Holds a text string with fixed per-character cell sizes, counting characters up to 0xFF as
 * half-width and the rest as full-width. The counts, font cells, integer scales and direction feed
 * updateSize, which turns dot sizes into millimetres and swaps width and height for quarter turns.
 * onDraw fits the text into the view's unrotated box and lays it along a path chosen by direction.
 * cmdBytes packs position, height, a style bitfield and the GBK-encoded text into a command array.
 * Setters that change geometry recount or resize before invalidating, so drawing and export see
 * fresh sizes.
 */
package com.lvrenyang.label;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.io.UnsupportedEncodingException;

public class DSItemHardtext extends DSItemView {
    
    protected String mStr;
    
    // 半角字符字体宽高
    protected int nObcFontHeight;
    protected int nObcFontWidth;
    // 全角字符字体宽高
    protected int nTbcFontHeight;
    protected int nTbcFontWidth;
    protected boolean bBold;
    protected boolean bUnderline;
    protected boolean bHighlight;
    protected boolean bStrikethrough;
    /**
     * Quarter-turn code: 0 and 2 keep the width-by-height layout and 1 and 3 swap it. Other values
     * are ignored by updateSize and add no offset in cmdBytes.
     */
    protected int nDirection;
    protected int nWidthScale;
    protected int nHeightScale;

    /**
     * Recomputed by updateCharCount from mStr and needed whenever mStr changes, because the width
     * in updateSize and cmdBytes is derived from these counts.
     */
    protected int nObcCount;
    protected int nTbcCount;
    
    private Paint paint = new Paint();
    private Path path = new Path();

    protected DSItemHardtext(Context context, String str, double mmx, double mmy, double dpiw, double dpih, double scale) {
        super(context, DSItemType.HARDTEXT);
        
        setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        
        mStr = str;
        
        nObcFontHeight = 24;
        nObcFontWidth = 12;
        
        nTbcFontHeight = 24;
        nTbcFontWidth = 24;
        
        bBold = false;
        bUnderline = false;
        bHighlight = false;
        bStrikethrough = false;
        nDirection = 0;
        
        nWidthScale = 1;
        nHeightScale = 1;
        
        // The counts must exist before updateSize, which reads them to get the width.
        updateCharCount();
        
        setItemDpi(dpiw, dpih);
        setItemPosition(mmx, mmy);
        setItemScale(scale);
        updateSize();
    }
    
    /**
     * Classifies each UTF-16 char by value, so "A中" gives one half-width and one full-width count.
     * A null string leaves both counts at zero, which gives a zero width.
     */
    private void updateCharCount() {
        nObcCount = 0;
        nTbcCount = 0;
        
        if(null != mStr) for(int i = 0; i < mStr.length(); ++i)
        {
            char ch = mStr.charAt(i);
            if(ch <= 0xFF) nObcCount++;
            else nTbcCount++;
        }
    }

    /**
     * Uses only the heights of the character kinds actually present, so an all-half-width string
     * takes the half-width height even if the full-width height were larger. An empty string
     * passes the first test and returns the full-width height.
     */
    private int getMaxFontHeight() {
        if(0 == nObcCount) return nTbcFontHeight;
        if(0 == nTbcCount) return nObcFontHeight;
        return Math.max(nObcFontHeight, nTbcFontHeight);
    }
    
    private void updateSize() {
        double dpiw = getItemDpiW();
        double dpih = getItemDpiH();
        
        // Width in dots: for "AB中" with default cells it is 2 × 12 + 1 × 24 = 48 dots. At 203.2
        // dpi this becomes 48 / 203.2 × 25.4 = 6 mm, and the 24-dot height becomes 3 mm, before
        // the integer scales multiply them.
        double width = nObcCount * nObcFontWidth + nTbcCount * nTbcFontWidth;
        double height = getMaxFontHeight();
        
        width = width / dpiw * 25.4 * nWidthScale;
        height = height / dpih * 25.4 * nHeightScale;
        
        switch (nDirection) {
        case 0:
        case 2:
            setItemSize(width, height);
            break;
        case 1:
        case 3:
            setItemSize(height, width);
            break;
        // An unknown direction leaves the previous item size in place.
        default:
            break;
        }
    }
    
    /**
     * Unlike the other setters this one has no equality check, so it recounts and resizes on every
     * call.
     */
    public void setText(String text) {
        mStr = text;
        
        updateCharCount();
        updateSize();
        invalidate();
    }
    
    public String getText() {
        return mStr;
    }
    
    public void setDirection(int direction) {
        if(nDirection != direction) {
            nDirection = direction;
            updateSize();
            invalidate();
        }
    }
    
    public int getDirection() {
        return nDirection;
    }
    
    /**
     * Style flags affect only the exported bitfield and the redraw, not the size, so updateSize is
     * not called.
     */
    public void setBold(boolean bold) {
        if(bBold != bold) {
            bBold = bold;
            invalidate();
        }
    }
    
    public boolean getBold() {
        return bBold;
    }
    
    public void setUnderline(boolean underline) {
        if(bUnderline != underline) {
            bUnderline = underline;
            invalidate();
        }
    }
    
    public boolean getUnderline() {
        return bUnderline;
    }
    
    public void setHighlight(boolean highlight) {
        if(bHighlight != highlight) {
            bHighlight = highlight;
            invalidate();
        }
    }
    
    public boolean getHighlight() {
        return bHighlight;
    }
    
    public void setStrikethrough(boolean strikethrough) {
        if(bStrikethrough != strikethrough) {
            bStrikethrough = strikethrough;
            invalidate();
        }
    }
    
    public boolean getStrikethrough() {
        return bStrikethrough;
    }
    
    public void setWidthScale(int ws) {
        if(nWidthScale != ws) {
            nWidthScale = ws;
            updateSize();
            invalidate();
        }
    }
    
    public int getWidthScale() {
        return nWidthScale;
    }
    
    public void setHeightScale(int hs) {
        if(nHeightScale != hs) {
            nHeightScale = hs;
            updateSize();
            invalidate();
        }
    }
    
    public int getHeightScale() {
        return nHeightScale;
    }

    @Override
    public DSItemHardtextData getViewData() {
        DSItemHardtextData hardData = new DSItemHardtextData();
        
        hardData.itemType = this.itemType;
        hardData.itemName = this.itemName;
        hardData.mmx = this.mmx;
        hardData.mmy = this.mmy;
        hardData.mmw = this.mmw;
        hardData.mmh = this.mmh;
        hardData.dpiw = this.dpiw;
        hardData.dpih = this.dpih;
        hardData.scale = this.scale;
        
        hardData.nObcCount = nObcCount;
        hardData.nObcFontHeight = nObcFontHeight;
        hardData.nObcFontWidth = nObcFontWidth;
        
        hardData.nTbcCount = nTbcCount;
        hardData.nTbcFontHeight = nTbcFontHeight;
        hardData.nTbcFontWidth = nTbcFontWidth;
        
        hardData.bBold = bBold;
        hardData.bUnderline = bUnderline;
        hardData.bHighlight = bHighlight;
        hardData.bStrikethrough = bStrikethrough;
        
        hardData.nDirection = nDirection;
        
        hardData.nWidthScale = nWidthScale;
        hardData.nHeightScale = nHeightScale;
        
        hardData.mStr = mStr;
        
        return hardData;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Paint and path are reused across draws and are reset first, so text size, scale and
        // earlier segments do not carry over.
        paint.reset();
        path.reset();
        
        //width, height 不会考虑旋转
        int width = this.getWidth();
        int height = this.getHeight();
        
        // The view size already includes the rotation, so for directions 1 and 3 width and height
        // are swapped back to get the text's own run length and line height.
        int realWidth = ((nDirection == 0 || nDirection == 2) ? width : height);
        int realHeight = ((nDirection == 0 || nDirection == 2) ? height : width);
        
        // Steps the text size down one pixel at a time from the box height until the
        // ascent-to-descent span is strictly below the box height. It then stretches or squeezes
        // horizontally so the measured string spans exactly realWidth. If no size fits, the paint
        // keeps its reset defaults.
        for (float i = realHeight; i > 0; i -= 1.0f) {
            
            paint.setTextSize(i);
            Paint.FontMetricsInt metrics = paint.getFontMetricsInt();
            
            float textHeight = metrics.descent - metrics.ascent;
            if(textHeight < realHeight) {
                paint.setTextScaleX(realWidth / paint.measureText(mStr));
                break;
            }
        }
        
        
        Paint.FontMetricsInt metrics = paint.getFontMetricsInt();
        
        // Baseline offset that centres the line vertically: with realHeight 30, ascent -20 and
        // descent 5 it is (30 - 25) / 2 - (-20) = 22 pixels from the leading edge.
        int textHeight = (realHeight - (metrics.descent - metrics.ascent)) / 2 - metrics.ascent;
        // Each branch lays the baseline along the side that matches the direction, so
        // drawTextOnPath turns the glyphs with it. The 90, 180 and 270 cases run top-to-bottom,
        // right-to-left and bottom-to-top.
        if(nDirection == 0) { // 0
            path.moveTo(0, textHeight);
            path.lineTo(realWidth, textHeight);
        } else if(nDirection == 1) { // 90
            path.moveTo(realHeight - textHeight, 0);
            path.lineTo(realHeight - textHeight, realWidth);
        } else if(nDirection == 2) { // 180
            path.moveTo(realWidth, realHeight - textHeight);
            path.lineTo(0, realHeight - textHeight);
        } else if(nDirection == 3) { // 270
            path.moveTo(textHeight, realWidth);
            path.lineTo(textHeight, 0);
        }

        canvas.drawTextOnPath(mStr, path, 0, 0, paint);
        
        super.onDraw(canvas);
    }
    
    @Override
    protected byte[] cmdBytes() {
        // If GBK encoding is unavailable, an empty array is returned instead of a command.
        byte[] strBytes = null;
        
        try {
            strBytes = mStr.getBytes("GBK");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        
        if(null == strBytes) {
            return new byte[0];
        }
        
        // Eleven header bytes, then the encoded text, then one extra trailing byte left at zero by
        // array initialisation.
        byte[] returnData = new byte[11 + strBytes.length + 1];
        
        // Position converted from millimetres to dots, ignoring the on-screen scale: 10 mm at
        // 203.2 dpi gives 80.
        int x = (int) (getItemPositionMmx() / 25.4 * getItemDpiW());
        int y = (int) (getItemPositionMmy() / 25.4 * getItemDpiH());
        
        // Scaled text extent in dots. For direction 2 with w 48 and h 24, the anchor moves to (x +
        // 48, y + 24).
        int w = (nObcCount * nObcFontWidth + nTbcCount * nTbcFontWidth) * nWidthScale;
        int h = nTbcFontHeight * nHeightScale;
        
        switch(nDirection) {
        case 0: break;      // 0
        case 1: x += h; break;      // 90
        case 2: x += w; y += h; break;      // 180
        case 3: y += w; break;      // 270
        default:break;
        }
        
        // After the offsets are applied, h is reset to the unscaled full-width height, which is
        // what the header carries. The scale factors travel in the bitfield instead.
        h = nTbcFontHeight;
        
        // Bitfield layout: bits 0–3 hold bold, underline, highlight and strikethrough, bits 4–5
        // the direction, bits 8–11 the width scale and bits 12–15 the height scale. Bold with
        // direction 1 and scales 2 and 1 gives 0x01 | 0x10 | 0x200 | 0x1000 = 0x1211.
        int property = 0;
        property |= ((bBold ? 1 : 0) << 0);
        property |= ((bUnderline ? 1 : 0) << 1);
        property |= ((bHighlight ? 1 : 0) << 2);
        property |= ((bStrikethrough ? 1 : 0) << 3);
        property |= ((nDirection & 0x03) << 4);
        property |= ((nWidthScale & 0x0f) << 8);
        property |= ((nHeightScale & 0x0f) << 12);
        
        // Coordinates, height and bitfield are written as 16-bit little-endian pairs, so values
        // above 65535 lose their upper bits.
        returnData[0] = 0x1a;
        returnData[1] = 0x54;
        returnData[2] = 1;
        returnData[3] = (byte) (x & 0xFF);
        returnData[4] = (byte) ((x >> 8) & 0xFF);
        returnData[5] = (byte) (y & 0xFF);
        returnData[6] = (byte) ((y >> 8) & 0xFF);
        returnData[7] = (byte) (h & 0xFF);
        returnData[8] = (byte) ((h >> 8) & 0xFF);
        returnData[9] = (byte) (property & 0xFF);
        returnData[10] = (byte) ((property >> 8) & 0xFF);

        // The text follows the header at offset 11, and the final byte stays zero.
        System.arraycopy(strBytes, 0, returnData, 11, strBytes.length);
        
        return returnData;
    }
}
