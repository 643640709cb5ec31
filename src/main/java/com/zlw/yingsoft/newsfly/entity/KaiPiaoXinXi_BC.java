/*
 * Declares no members, so it has only what BaseResultEntity, parameterized with itself, provides.
 */
package com.zlw.yingsoft.newsfly.entity;

import com.zlw.yingsoft.newsfly.request.BaseResultEntity;

public class KaiPiaoXinXi_BC extends BaseResultEntity<KaiPiaoXinXi_BC> {


}
