package com.zlw.yingsoft.newsfly.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.Date;

/**
 * A dialog to choose a date and a time of day on number wheels (year, month, day, hour, minute);
 * 确定 hands the chosen moment, to the minute, to the listener.
 */
public class DateTimeDialog implements NumberPicker.OnValueChangeListener {

    public interface MyOnDateSetListener {
        void onDateSet(Date date);
    }

    /**
     * Indexes match the wheels: year, month 1–12, day, hour, minute. The day maximum of 31 is
     * narrowed per month by onValueChange.
     */
    private static final int[] MIN = {1970, 1, 1, 0, 0};
    private static final int[] MAX = {2100, 12, 31, 23, 59};
    private final NumberPicker[] wheels = new NumberPicker[5];
    private final AlertDialog dialog;

    /** The wheels start at date, or at the present moment when date is null. */
    public DateTimeDialog(Context context, Date date, MyOnDateSetListener listener) {
        this(context, date, listener, new boolean[]{true, true, true, true, true});
    }

    /** shown says which of year, month, day, hour and minute get a wheel; hidden ones keep their start value. */
    DateTimeDialog(Context context, Date date, final MyOnDateSetListener listener, boolean[] shown) {
        Calendar c = Calendar.getInstance();
        if (date != null) {
            c.setTime(date);
        }
        // Calendar months are 0-based while the wheel shows 1–12, so MONTH 0 shows as 1.
        int[] start = {c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH),
                c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE)};
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER);
        for (int i = 0; i < wheels.length; i++) {
            wheels[i] = new NumberPicker(context);
            wheels[i].setMinValue(MIN[i]);
            wheels[i].setMaxValue(MAX[i]);
            wheels[i].setValue(start[i]);
            // The listener is attached after setValue, so building the wheels fires no change
            // callbacks.
            wheels[i].setOnValueChangedListener(this);
            // A hidden wheel still keeps its start value, and that value goes into the result.
            wheels[i].setVisibility(shown[i] ? View.VISIBLE : View.GONE);
            row.addView(wheels[i]);
        }
        // Must run after the loop, since it reads the year, month and day wheels. The null picker
        // is never used.
        onValueChange(null, 0, 0);
        dialog = new AlertDialog.Builder(context).setView(row)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        Calendar chosen = Calendar.getInstance();
                        // clear() zeroes seconds and milliseconds, so the result is exact to the
                        // minute.
                        chosen.clear();
                        // Converts the 1–12 wheel month back to Calendar's 0-based month.
                        chosen.set(wheels[0].getValue(), wheels[1].getValue() - 1, wheels[2].getValue(),
                                wheels[3].getValue(), wheels[4].getValue());
                        listener.onDateSet(chosen.getTime());
                    }
                })
                .setNegativeButton("取消", null)
                .create();
    }

    /** Keeps the day wheel within the days of the chosen month. */
    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        Calendar c = Calendar.getInstance();
        // Uses day 1 so the month cannot roll over. getActualMaximum then gives the true length,
        // 29 for February in a leap year. NumberPicker lowers a day past the new maximum to it, so
        // 31 becomes 30 in April.
        c.clear();
        c.set(wheels[0].getValue(), wheels[1].getValue() - 1, 1);
        wheels[2].setMaxValue(c.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    /** Shows the dialog, or closes it when it is showing. */
    public void hideOrShow() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        } else {
            dialog.show();
        }
    }
}
