/*
 * Result type for deleting a panorama image, with no fields of its own.
 */
package com.zlw.yingsoft.newsfly.entity;

import com.zlw.yingsoft.newsfly.request.BaseResultEntity;

/**
 * 全景图删除
 */
 public class QuanJIngTu_ShanChu extends BaseResultEntity<QuanJIngTu_ShanChu> {


     public QuanJIngTu_ShanChu(){
         super();
     }
}
