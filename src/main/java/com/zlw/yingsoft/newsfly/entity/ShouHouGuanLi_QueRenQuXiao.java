/*
 * Adds no fields or methods; all of its behavior comes from BaseResultEntity, typed to itself.
 */
package com.zlw.yingsoft.newsfly.entity;

import com.zlw.yingsoft.newsfly.request.BaseResultEntity;

public class ShouHouGuanLi_QueRenQuXiao extends BaseResultEntity<ShouHouGuanLi_QueRenQuXiao> {

}
