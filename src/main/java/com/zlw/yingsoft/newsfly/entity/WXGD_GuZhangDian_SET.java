/*
 * Declares no members; it exists only as a distinct BaseResultEntity subtype.
 */
package com.zlw.yingsoft.newsfly.entity;

import com.zlw.yingsoft.newsfly.request.BaseResultEntity;

public class WXGD_GuZhangDian_SET extends BaseResultEntity<WXGD_GuZhangDian_SET> {

}
