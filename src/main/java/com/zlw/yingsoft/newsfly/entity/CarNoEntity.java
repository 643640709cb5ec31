/*
 * Holds one car number, CarNo, filled from the server reply and read with getCarNo.
 */
package com.zlw.yingsoft.newsfly.entity;

import com.zlw.yingsoft.newsfly.request.BaseResultEntity;

/**
 * 车牌号: one car number from carBaseInfoGet.
 */
public class CarNoEntity extends BaseResultEntity<CarNoEntity> {
    private String CarNo;

    public String getCarNo() {
        return CarNo;
    }

    public void setCarNo(String CarNo) {
        this.CarNo = CarNo;
    }
}
