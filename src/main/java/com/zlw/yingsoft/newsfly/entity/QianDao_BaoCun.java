/*
 * Result type for saving a sign-in; it adds no fields to BaseResultEntity.
 */
package com.zlw.yingsoft.newsfly.entity;

import com.zlw.yingsoft.newsfly.request.BaseResultEntity;

/**
 * 签到保存
 */
 public class QianDao_BaoCun extends BaseResultEntity<QianDao_BaoCun> {

     public QianDao_BaoCun(){
         super();
     }
}
