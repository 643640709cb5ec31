/*
 * Holds one record of four String fields with plain getters and setters and a key constant per
 * field; unlike its Parcelable neighbours it defines no parcel methods of its own.
 */
package com.zlw.yingsoft.newsfly.entity;

import com.zlw.yingsoft.newsfly.request.BaseResultEntity;

public class Xiala_ShuJuHuoQv extends BaseResultEntity<Xiala_ShuJuHuoQv> {
    private String TblName;

    private String FldName;

    private String Seqno;

    private String SelectValue;

    public String getTblName() {
        return TblName;
    }

    public void setTblName(String value) {
        TblName = value;
    }

    public String getFldName() {
        return FldName;
    }

    public void setFldName(String value) {
        FldName = value;
    }

    public String getSeqno() {
        return Seqno;
    }

    public void setSeqno(String value) {
        Seqno = value;
    }
    public String getSelectValue() {
        return SelectValue;
    }

    public void setSelectValue(String value) {
        SelectValue = value;
    }

    /**
     * Key strings equal to the field names with the same case, such as "Seqno" with a lower-case
     * n.
     */
    public static final String TBLNAME = "TblName";
    public static final String FLDNAME = "FldName";
    public static final String SEQNO = "Seqno";
    public static final String SELECTVALUE = "SelectValue";

}
