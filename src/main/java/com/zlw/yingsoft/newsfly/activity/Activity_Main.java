package com.zlw.yingsoft.newsfly.activity;

/**
 * Waybill printing opened from the scan screens, which also pass the sender company (LYMB12) and
 * the route label (LYMB13); the layout and printing are those of LanYa_DaYin_Activity.
 */
public class Activity_Main extends LanYa_DaYin_Activity {
}
