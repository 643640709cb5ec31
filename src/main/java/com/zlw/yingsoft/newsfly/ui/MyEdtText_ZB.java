/*
 * EditText that also holds one caller-set string, TotalFld, through a plain getter and setter; it
 * starts as null and none of the view's own behavior uses it.
 */
package com.zlw.yingsoft.newsfly.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class MyEdtText_ZB extends EditText {

    public MyEdtText_ZB(Context context) {
        super(context);
    }

    public MyEdtText_ZB(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyEdtText_ZB(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private String TotalFld;
    public String getTotalFld() {
        return TotalFld;
    }

    public void setTotalFld(String totalFld) {
        TotalFld = totalFld;
    }
}
