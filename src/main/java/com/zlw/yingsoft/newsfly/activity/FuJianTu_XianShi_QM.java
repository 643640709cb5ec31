package com.zlw.yingsoft.newsfly.activity;

/**
 * Shows an order's signature picture ("TU_9_1" is its server path), like any attachment picture.
 */
public class FuJianTu_XianShi_QM extends FuJianTu_XianShi {
}
