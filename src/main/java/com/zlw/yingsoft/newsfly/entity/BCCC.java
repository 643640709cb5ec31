/*
 * A result entity that stores three Android TextView references behind getters and setters, and
 * adds no other logic.
 */
package com.zlw.yingsoft.newsfly.entity;

import android.widget.TextView;

import com.zlw.yingsoft.newsfly.request.BaseResultEntity;

public class BCCC extends BaseResultEntity<BCCC> {

    /**
     * Fields hold view objects rather than text, so whatever is set here is what comes back.
     */
    private TextView bc1;
    private TextView bc2;
    private TextView bc3;

    public TextView getBc1() {
        return bc1;
    }

    public void setBc1(TextView bc1) {
        this.bc1 = bc1;
    }

    public TextView getBc2() {
        return bc2;
    }

    public void setBc2(TextView bc2) {
        this.bc2 = bc2;
    }

    public TextView getBc3() {
        return bc3;
    }

    public void setBc3(TextView bc3) {
        this.bc3 = bc3;
    }
}
