package com.zlw.yingsoft.newsfly.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * EditText for the quantity, price, tax and discount cells of a stock-out row. Rows loaded from a
 * sales order are typed into directly; rows that open an input box on a tap set a click listener,
 * and then the cell no longer takes focus, so the first tap already opens the box.
 */
public class ExtendedEditText extends EditText {

    public ExtendedEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        super.setOnClickListener(l);
        // Clearing the listener with null makes the cell focusable on touch again, so it can be
        // typed into.
        setFocusableInTouchMode(l == null);
    }
}
