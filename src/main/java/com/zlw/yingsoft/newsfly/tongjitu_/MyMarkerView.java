/*
 * MPAndroidChart calls refreshContent before it draws the marker for a highlighted entry. The
 * entry's y value is written into the text view, which is looked up once in the constructor.
 */
package com.zlw.yingsoft.newsfly.tongjitu_;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.zlw.yingsoft.newsfly.R;

import java.text.DecimalFormat;

/**
 * The marker shown over a tapped chart value: the value, in the layout's tvContent.
 */
public class MyMarkerView extends MarkerView {
    private final TextView tvContent;

    public MyMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
        tvContent = (TextView) findViewById(R.id.tvContent);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // The pattern groups thousands and keeps at most two decimals, dropping trailing zeros; in
        // an English locale 12345.6 shows as 12,345.6 and 3.0 as 3.
        tvContent.setText(new DecimalFormat("#,##0.##").format(e.getY()));
        super.refreshContent(e, highlight);
    }
}
