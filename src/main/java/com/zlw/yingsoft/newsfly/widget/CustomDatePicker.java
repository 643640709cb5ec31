package com.zlw.yingsoft.newsfly.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.Locale;

/**
 * 时间选择器: a dialog of year, month, day (and, with showSpecificTime, hour and minute) wheels,
 * kept between the start and end times given as "yyyy-MM-dd HH:mm". The chosen time goes to the
 * ResultHandler as "yyyy-MM-dd HH:mm", or "yyyy-MM-dd" without the time wheels.
 */
public class CustomDatePicker {

    public interface ResultHandler {
        void handle(String time);
    }

    /**
     * Bounds for year, month, day, hour and minute; the day's maximum is narrowed to the month's
     * length in apply.
     */
    private static final int[] MIN = {0, 1, 1, 0, 0}, MAX = {9999, 12, 31, 23, 59};
    private final NumberPicker[] pickers = new NumberPicker[5];
    private final int[] start, end;
    private final AlertDialog dialog;
    private boolean specificTime = true, loop;

    public CustomDatePicker(Context context, final ResultHandler handler, String startDate, String endDate) {
        // The fallbacks apply when the text holds no valid date.
        start = parse(startDate, new int[]{1900, 1, 1, 0, 0});
        end = parse(endDate, new int[]{2100, 12, 31, 23, 59});
        LinearLayout row = new LinearLayout(context);
        for (int i = 0; i < 5; i++) {
            pickers[i] = new NumberPicker(context);
            pickers[i].setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    // Any change re-applies all ranges, since year and month change the day count
                    // and the bounds of later wheels.
                    apply(values());
                }
            });
            row.addView(pickers[i], new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        dialog = new AlertDialog.Builder(context).setTitle("选择时间").setView(row)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        int[] v = values();
                        // Locale.CHINA gives ASCII digits with zero padding, e.g. 2024-03-07.
                        String time = String.format(Locale.CHINA, "%04d-%02d-%02d", v[0], v[1], v[2]);
                        handler.handle(specificTime ? time + String.format(Locale.CHINA, " %02d:%02d", v[3], v[4]) : time);
                    }
                }).create();
    }

    public void showSpecificTime(boolean show) {
        specificTime = show;
        pickers[3].setVisibility(show ? NumberPicker.VISIBLE : NumberPicker.GONE);
        pickers[4].setVisibility(show ? NumberPicker.VISIBLE : NumberPicker.GONE);
    }

    public void setIsLoop(boolean isLoop) {
        loop = isLoop;
        for (NumberPicker p : pickers) {
            p.setWrapSelectorWheel(isLoop);
        }
    }

    /**
     * Opens the wheels on the given time; text that holds no date (empty, a label) opens them on
     * the end time, and a time out of range on the nearest bound.
     */
    public void show(String time) {
        // The end time is the fallback, so text without a date opens on the end.
        int[] v = parse(time, end.clone());
        if (compare(v, start) < 0) v = start.clone();
        if (compare(v, end) > 0) v = end.clone();
        apply(v);
        dialog.show();
    }

    private int[] values() {
        int[] v = new int[5];
        for (int i = 0; i < 5; i++) {
            v[i] = pickers[i].getValue();
        }
        return v;
    }

    /** Sets each wheel's range (narrowed while the wheels before it sit on a bound) and value. */
    private void apply(int[] v) {
        boolean atStart = true, atEnd = true;
        Calendar cal = Calendar.getInstance();
        for (int i = 0; i < 5; i++) {
            int min = MIN[i], max = MAX[i];
            if (i == 2) {
                // Day 1 is set so the month cannot roll over; on the 31st, setting February would
                // land in March. E.g. February 2024 gives 29.
                cal.set(v[0], v[1] - 1, 1);
                max = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
            }
            // A wheel is narrowed only while every wheel before it equals the bound; e.g. start
            // 2020-05-10 limits months to 5..12 in 2020 but not in 2021.
            if (atStart) min = Math.max(min, start[i]);
            if (atEnd) max = Math.min(max, end[i]);
            // Clamped to the new range, e.g. March 31 moved to February becomes the 29th or 28th.
            v[i] = Math.max(min, Math.min(max, v[i]));
            NumberPicker p = pickers[i];
            // The minimum drops to 0 before the maximum changes, so the wheel never holds a
            // minimum above its new maximum between the calls.
            p.setMinValue(0);
            p.setMaxValue(max);
            p.setMinValue(min);
            p.setValue(v[i]);
            // Set after the range, so wrapping follows loop for the new range.
            p.setWrapSelectorWheel(loop);
            atStart &= v[i] == start[i];
            atEnd &= v[i] == end[i];
        }
    }

    /** Reads year, month, day, hour and minute from the numbers in the text, e.g. "2024-3-07 9:05". */
    private static int[] parse(String text, int[] fallback) {
        // Splits on non-digits: "2024-3-07 9:05" gives 2024, 3, 7, 9, 5. Text starting with a
        // non-digit gives an empty first part and is rejected; with only three numbers, hour and
        // minute stay 0.
        String[] parts = text == null ? new String[0] : text.trim().split("\\D+");
        if (parts.length < 3 || parts[0].isEmpty()) return fallback;
        int[] v = new int[5];
        try {
            for (int i = 0; i < 5 && i < parts.length; i++) {
                v[i] = Integer.parseInt(parts[i]);
            }
        } catch (NumberFormatException e) {
            return fallback;
        }
        for (int i = 0; i < 5; i++) {
            // The day is checked only against 31; apply clamps it to the month.
            if (v[i] < MIN[i] || v[i] > MAX[i]) return fallback;
        }
        return v;
    }

    private static int compare(int[] a, int[] b) {
        for (int i = 0; i < 5; i++) {
            // Compares year first, then each field down to the minute.
            if (a[i] != b[i]) return a[i] < b[i] ? -1 : 1;
        }
        return 0;
    }
}
