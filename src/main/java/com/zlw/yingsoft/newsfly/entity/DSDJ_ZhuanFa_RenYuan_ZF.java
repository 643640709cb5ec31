/*
 * Declares no fields, only an empty constructor; its content comes from BaseResultEntity typed to
 * itself.
 */
package com.zlw.yingsoft.newsfly.entity;

import com.zlw.yingsoft.newsfly.request.BaseResultEntity;

public class DSDJ_ZhuanFa_RenYuan_ZF extends BaseResultEntity<DSDJ_ZhuanFa_RenYuan_ZF> {

    public DSDJ_ZhuanFa_RenYuan_ZF() {
    }

}
