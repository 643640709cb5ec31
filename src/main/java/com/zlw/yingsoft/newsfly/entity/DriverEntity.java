/*
 * Holds the four text fields TrnDate1, CarNo, UntilMil and Memo, each with a plain getter and
 * setter and no validation.
 */
package com.zlw.yingsoft.newsfly.entity;

import com.zlw.yingsoft.newsfly.request.BaseResultEntity;

public class DriverEntity
        extends BaseResultEntity<DriverEntity> {
    /**
     * All four stay Strings, so TrnDate1 and UntilMil are never parsed here, and a null is stored
     * as given.
     */
    private String TrnDate1;
    private String CarNo;
    private String UntilMil;
    private String Memo;

    /**
     * Each constant's text equals the name of its field.
     */
    public final static String TRNDATE1 = "TrnDate1";
    public final static String CARNO = "CarNo";
    public final static String UNTILMIL = "UntilMil";
    public final static String MEMO = "Memo";

    public String getTrnDate1() {
        return TrnDate1;
    }

    public void setTrnDate1(String value) {
        TrnDate1 = value;
    }

    public String getCarNo() {
        return CarNo;
    }

    public void setCarNo(String value) {
        CarNo = value;
    }

    public String getUntilMil() {
        return UntilMil;
    }

    public void setUntilMil(String value) {
        UntilMil = value;
    }

    public String getMemo() {
        return Memo;
    }

    public void setMemo(String value) {
        Memo = value;
    }
}
