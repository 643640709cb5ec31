/*
 * Declares no members; it only binds BaseResultEntity's type parameter to itself.
 */
package com.zlw.yingsoft.newsfly.entity;

import com.zlw.yingsoft.newsfly.request.BaseResultEntity;

public class SouSuo_Danju extends BaseResultEntity<SouSuo_Danju> {

}
