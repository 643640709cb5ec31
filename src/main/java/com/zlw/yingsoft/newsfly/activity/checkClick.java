/*
 * Debounces clicks through one static timestamp shared by all callers: returns true and records
 * the time only when 1000 ms or more have passed since the last accepted click.
 */
package com.zlw.yingsoft.newsfly.activity;

public class checkClick {
    private static final long CLICK_DELAY = 1000;
    private static long mOldClickTime = 0;

    /**
     * 测试是否为快速点击
     */
    public static boolean isClickEvent() {
        long time = System.currentTimeMillis();
        long timeD = time - mOldClickTime;
        if (timeD < CLICK_DELAY) {
            return false;
        }
        mOldClickTime = time;
        return true;
    }

}
