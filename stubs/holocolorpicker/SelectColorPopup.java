/*
 * Stand-in for the holocolorpicker colour popup SelectColorPopup: a popup with a row of colour
 * swatches and a confirm button. The button has the id R.id.submit and goes to the listener given;
 * getColor() is the colour last tapped (red at first), which the button also shows.
 */
package holocolorpicker;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.zlw.yingsoft.newsfly.R;

public class SelectColorPopup extends PopupWindow {
    private static final int[] COLORS = {Color.RED, 0xFFFF9800, Color.YELLOW, Color.GREEN,
            Color.CYAN, Color.BLUE, 0xFF9C27B0, Color.BLACK, Color.WHITE};
    private int color = Color.RED;

    public SelectColorPopup(Activity context, View.OnClickListener listener) {
        super(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.DKGRAY);
        LinearLayout row = new LinearLayout(context);
        int size = (int) (48 * context.getResources().getDisplayMetrics().density);
        final Button submit = new Button(context);
        for (final int c : COLORS) {
            View swatch = new View(context);
            swatch.setBackgroundColor(c);
            swatch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    color = c;
                    submit.setTextColor(c);
                }
            });
            row.addView(swatch, new LinearLayout.LayoutParams(0, size, 1));
        }
        root.addView(row);
        submit.setId(R.id.submit);
        submit.setText("确定");
        submit.setTextColor(color);
        submit.setOnClickListener(listener);
        root.addView(submit);
        setContentView(root);
        setWidth(LayoutParams.MATCH_PARENT);
        setHeight(LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0x00));
    }

    public int getColor() {
        return color;
    }
}
