package com.zlw.yingsoft.newsfly.entity;

import com.zlw.yingsoft.newsfly.request.BaseResultEntity;

/**单据保存 实体类
 */

public class DSDJ_BJ_BaoCun extends BaseResultEntity<DSDJ_BJ_BaoCun> {

}
