/*
 * Stand-in for MPAndroidChart's Chart: a view that draws its data (by the subclass), the legend,
 * the description and, after a tap selected a value, the marker; it tells the listener what a tap
 * selected. With no data it says so.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.ArrayList;
import java.util.List;

public abstract class Chart<T extends ChartData<? extends DataSet<? extends Entry>>> extends View {
    protected T mData;
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final float density;
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private OnChartValueSelectedListener listener;
    private MarkerView marker;
    protected Entry selected;

    public Chart(Context context) {
        this(context, null);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
    }

    public void setData(T data) {
        mData = data;
        selected = null;
        notifyDataSetChanged();
    }

    public T getData() {
        return mData;
    }

    public void notifyDataSetChanged() {
        if (mData != null) {
            mData.notifyDataChanged();
        }
        invalidate();
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener l) {
        listener = l;
    }

    public void setMarker(MarkerView marker) {
        this.marker = marker;
    }

    /** The chart as drawn now, or null before it has a size. */
    public Bitmap getChartBitmap() {
        // A view with no size gives null here, and the chart is always drawn on white.
        // MPAndroidChart's version creates the bitmap anyway, so a zero width or height throws,
        // and it draws the view's background drawable when there is one.
        if (getWidth() == 0 || getHeight() == 0) {
            return null;
        }
        Bitmap b = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        c.drawColor(Color.WHITE);
        draw(c);
        return b;
    }

    /** Draws the entries inside area. */
    protected abstract void drawData(Canvas c, RectF area);

    /** The entry a tap at (x, y) selects, or null; also gives its data set's index in set[0]. */
    protected abstract Entry entryAt(float x, float y, int[] set);

    /** Where the marker of a selected entry points. */
    protected abstract float[] position(Entry e);

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int h = MeasureSpec.getMode(heightSpec) == MeasureSpec.EXACTLY ? MeasureSpec.getSize(heightSpec)
                : resolveSize((int) (300 * density), heightSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthSpec), h);
    }

    @Override
    protected void onDraw(Canvas c) {
        paint.setTextSize(12 * density);
        if (mData == null || mData.getEntryCount() == 0) {
            paint.setColor(Color.rgb(247, 189, 51));
            paint.setTextAlign(Paint.Align.CENTER);
            c.drawText("No chart data available.", getWidth() / 2f, getHeight() / 2f, paint);
            paint.setTextAlign(Paint.Align.LEFT);
            return;
        }
        List<String> labels = new ArrayList<String>();
        List<Integer> colors = new ArrayList<Integer>();
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            mData.getDataSetByIndex(i).addLegend(labels, colors);
        }
        float pad = 8 * density;
        drawData(c, new RectF(pad, pad, getWidth() - pad, getHeight() - pad - legend.getRoom(density, labels.size())));
        if (!labels.isEmpty()) {
            legend.draw(c, paint, density, getWidth(), getHeight(), labels, colors);
        }
        if (description.isEnabled() && description.getText().length() > 0) {
            paint.setColor(Color.BLACK);
            paint.setTextSize(8 * density);
            paint.setTextAlign(Paint.Align.RIGHT);
            c.drawText(description.getText(), getWidth() - pad, getHeight() - pad, paint);
            paint.setTextAlign(Paint.Align.LEFT);
        }
        if (selected != null && marker != null) {
            float[] p = position(selected);
            marker.draw(c, p[0], p[1]);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP && mData != null) {
            int[] set = new int[1];
            // A tap on the value that is already selected selects it again and calls
            // onValueSelected once more. In MPAndroidChart, such a tap clears the highlight and
            // calls onNothingSelected.
            selected = entryAt(event.getX(), event.getY(), set);
            if (selected != null) {
                Highlight h = new Highlight(selected.getX(), selected.getY(), set[0]);
                if (marker != null) {
                    marker.refreshContent(selected, h);
                }
                if (listener != null) {
                    listener.onValueSelected(selected, h);
                }
            } else if (listener != null) {
                listener.onNothingSelected();
            }
            invalidate();
            performClick();
        }
        return true;
    }
}
