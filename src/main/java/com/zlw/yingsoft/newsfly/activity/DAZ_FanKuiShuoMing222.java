package com.zlw.yingsoft.newsfly.activity;

/**
 * The install feedback screen as the to-install detail opens it (extras CD1, CD11).
 */
public class DAZ_FanKuiShuoMing222 extends DAZ_FanKuiShuoMing {
}
