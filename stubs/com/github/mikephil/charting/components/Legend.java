/*
 * Stand-in for MPAndroidChart's Legend: a colour box and label per series, in a row or a column,
 * drawn over the chart at its alignment when drawn inside, else in the room kept below the chart.
 */
package com.github.mikephil.charting.components;

import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.List;

public class Legend {
    public enum LegendVerticalAlignment { TOP, CENTER, BOTTOM }

    public enum LegendHorizontalAlignment { LEFT, CENTER, RIGHT }

    public enum LegendOrientation { HORIZONTAL, VERTICAL }

    LegendVerticalAlignment verticalAlignment = LegendVerticalAlignment.BOTTOM;
    LegendHorizontalAlignment horizontalAlignment = LegendHorizontalAlignment.LEFT;
    LegendOrientation orientation = LegendOrientation.HORIZONTAL;
    boolean drawInside;
    float xOffset = 5f, yOffset = 3f, yEntrySpace, textSize = 10f;

    public void setVerticalAlignment(LegendVerticalAlignment a) {
        verticalAlignment = a;
    }

    public void setHorizontalAlignment(LegendHorizontalAlignment a) {
        horizontalAlignment = a;
    }

    public void setOrientation(LegendOrientation o) {
        orientation = o;
    }

    public void setDrawInside(boolean inside) {
        drawInside = inside;
    }

    public void setXOffset(float dp) {
        xOffset = dp;
    }

    public void setYOffset(float dp) {
        yOffset = dp;
    }

    public void setYEntrySpace(float dp) {
        yEntrySpace = dp;
    }

    public void setTextSize(float sp) {
        textSize = sp;
    }

    private float line(float d) {
        return (textSize * 1.5f + yEntrySpace) * d;
    }

    /** The height kept below the chart for n labels (none when drawn inside). */
    public float getRoom(float d, int n) {
        // Room is only ever kept below the chart, whatever the vertical alignment.
        return drawInside || n == 0 ? 0 : yOffset * d + line(d) * (orientation == LegendOrientation.VERTICAL ? n : 1);
    }

    public void draw(Canvas c, Paint p, float d, int w, int h, List<String> labels, List<Integer> colors) {
        p.setTextSize(textSize * d);
        p.setStyle(Paint.Style.FILL);
        boolean column = orientation == LegendOrientation.VERTICAL;
        float box = textSize * d, line = line(d), width = 0;
        for (String s : labels) {
            float lw = box * 1.5f + p.measureText(s) + box;
            width = column ? Math.max(width, lw) : width + lw;
        }
        float height = column ? line * labels.size() : line;
        float x = horizontalAlignment == LegendHorizontalAlignment.RIGHT ? w - xOffset * d - width
                : horizontalAlignment == LegendHorizontalAlignment.CENTER ? (w - width) / 2 : xOffset * d;
        // An outside legend always sits at the bottom edge and ignores its vertical alignment and
        // yOffset; MPAndroidChart puts an outside legend with TOP alignment above the chart.
        float y = !drawInside || verticalAlignment == LegendVerticalAlignment.BOTTOM ? h - height
                : verticalAlignment == LegendVerticalAlignment.TOP ? yOffset * d : (h - height) / 2;
        for (int i = 0; i < labels.size(); i++) {
            p.setColor(colors.get(i));
            c.drawRect(x, y + (line - box) / 2, x + box, y + (line + box) / 2, p);
            p.setColor(0xFF333333);
            // Labels are always dark grey, and each colour box is the size of the text, not a
            // separate form size as in MPAndroidChart.
            c.drawText(labels.get(i), x + box * 1.5f, y + line / 2 + box / 3, p);
            if (column) {
                y += line;
            } else {
                x += box * 2.5f + p.measureText(labels.get(i));
            }
        }
    }
}
