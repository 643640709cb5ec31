/*
 * Groups references to six Android widgets, four EditText and two TextView, each with a getter and
 * a setter, on a BaseResultEntity subclass. It stores the widget objects themselves rather than
 * their text, so a getter returns the live view, and reading its text gives whatever that view
 * holds at the time of the call.
 */
package com.zlw.yingsoft.newsfly.entity;

import android.widget.EditText;
import android.widget.TextView;

import com.zlw.yingsoft.newsfly.request.BaseResultEntity;

public class PeiJianHaoCai_SPJiHe extends BaseResultEntity<PeiJianHaoCai_SPJiHe> {

    /**
     * Every widget field starts null until its setter runs, so calling getText() on an unset one
     * throws a NullPointerException.
     */
    private EditText HXQty;

    public EditText getHXQty() {
        return HXQty;
    }

    public void setHXQty(EditText HXQty) {
        this.HXQty = HXQty;
    }


    private EditText HXReason;

    public EditText getHXReason() {
        return HXReason;
    }

    public void setHXReason(EditText HXReason) {
        this.HXReason = HXReason;
    }

    private TextView jcsl;

    public TextView getJcsl() {
        return jcsl;
    }

    public void setJcsl(TextView jcsl) {
        this.jcsl = jcsl;
    }

    private EditText edt1;

    public EditText getEdt1() {
        return edt1;
    }

    public void setEdt1(EditText edt1) {
        this.edt1 = edt1;
    }

    private EditText edt2;

    public EditText getEdt2() {
        return edt2;
    }

    public void setEdt2(EditText edt2) {
        this.edt2 = edt2;
    }

    private TextView bh;

    public TextView getBh() {
        return bh;
    }

    public void setBh(TextView bh) {
        this.bh = bh;
    }
}
