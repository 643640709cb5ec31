/*
 * Declares a BaseResultEntity subtype that adds no fields or methods.
 */
package com.zlw.yingsoft.newsfly.entity;

import com.zlw.yingsoft.newsfly.request.BaseResultEntity;

public class SH_AnZhuang_ShangChuanTu extends BaseResultEntity<SH_AnZhuang_ShangChuanTu> {
}
