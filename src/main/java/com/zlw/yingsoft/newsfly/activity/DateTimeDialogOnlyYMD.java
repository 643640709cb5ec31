package com.zlw.yingsoft.newsfly.activity;

import android.content.Context;

import java.util.Date;

/**
 * A DateTimeDialog without the time of day: wheels for the year, month and day, each shown when
 * its flag is set.
 */
public class DateTimeDialogOnlyYMD extends DateTimeDialog {

    /**
     * Callers implement this type; the constructor wraps it in the parent's listener and forwards
     * the date.
     */
    public interface MyOnDateSetListener {
        void onDateSet(Date date);
    }

    public DateTimeDialogOnlyYMD(Context context, final MyOnDateSetListener listener, boolean isShowYear,
                                 boolean isShowMonth, boolean isShowDay) {
        super(context, null, new DateTimeDialog.MyOnDateSetListener() {
            @Override
            public void onDateSet(Date date) {
                listener.onDateSet(date);
            }
        }, new boolean[]{isShowYear, isShowMonth, isShowDay, false, false});
    }
}
