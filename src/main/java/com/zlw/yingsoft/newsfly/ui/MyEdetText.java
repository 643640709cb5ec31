/*
 * EditText that also carries three strings, HangShu, FldName and Formula, which code holding the
 * view can set and read back. The getters and setters only store and return them. The view itself
 * never reads these values, and each starts as null.
 */
package com.zlw.yingsoft.newsfly.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class MyEdetText extends EditText {

    public MyEdetText(Context context) {
        super(context);
    }

    public MyEdetText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyEdetText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private String HangShu;
    public String getHangShu() {
        return HangShu;
    }

    public void setHangShu(String hangShu) {
        HangShu = hangShu;
    }

    private String FldName;
    public String getFldName() {
        return FldName;
    }
    public void setFldName(String fldName) {
        FldName = fldName;
    }

    private String Formula;
    public String getFormula() {
        return Formula;
    }
    public void setFormula(String formula) {
        Formula = formula;
    }
}
