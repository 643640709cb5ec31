/*
 * Stand-in for MPAndroidChart's LineChart: each set a line through its entries, a circle at each
 * entry and its value above it.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

public class LineChart extends BarLineChartBase<LineData> {
    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void drawValues(Canvas c) {
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            LineDataSet set = mData.getDataSetByIndex(s);
            Path path = new Path();
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                if (i == 0) {
                    path.moveTo(px(e.getX()), py(e.getY()));
                } else {
                    path.lineTo(px(e.getX()), py(e.getY()));
                }
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(set.getLineWidth() * density);
            paint.setColor(set.getColor(0));
            c.drawPath(path, paint);
            paint.setStyle(Paint.Style.FILL);
            paint.setStrokeWidth(0);
            paint.setTextAlign(Paint.Align.CENTER);
            // Every entry gets a circle and its value in dark grey, with no way to turn either
            // off; MPAndroidChart lets each set hide circles and values and set its own value
            // colour.
            for (Entry e : set.getValues()) {
                paint.setColor(set.getCircleColor());
                c.drawCircle(px(e.getX()), py(e.getY()), 4 * density, paint);
                paint.setColor(Color.DKGRAY);
                c.drawText(mData.getValueFormatter().getFormattedValue(e.getY()), px(e.getX()), py(e.getY()) - 6 * density, paint);
            }
        }
    }
}
