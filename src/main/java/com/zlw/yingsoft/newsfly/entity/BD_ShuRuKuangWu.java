/*
 * A result entity with four string fields and key constants whose text matches the field names. It
 * has no parcel code of its own and no logic beyond getters and setters.
 */
package com.zlw.yingsoft.newsfly.entity;

import com.zlw.yingsoft.newsfly.request.BaseResultEntity;

public class BD_ShuRuKuangWu extends BaseResultEntity<BD_ShuRuKuangWu> {
    /**
     * Each constant's text is the exact name of its field, for example "Seqno" for Seqno.
     */
    public static final String DDLVALUEVISIBLE = "ddlValueVisible"; //下拉框下拉项
    public static final String TXTFLDVISIBLE = "txtFldVisible"; //下拉框文本框
    public static final String SEQNO = "Seqno";
    public static final String SELECTVALUE = "SelectValue"; //预设值或值

    /**
     * All four values are kept as text, so any yes/no or numeric meaning must be interpreted by
     * the caller.
     */
    private String ddlValueVisible;
    private String txtFldVisible;
    private String Seqno;
    private String SelectValue;

    public String getDdlValueVisible() {
        return ddlValueVisible;
    }

    public void setDdlValueVisible(String ddlValueVisible) {
        this.ddlValueVisible = ddlValueVisible;
    }

    public String getTxtFldVisible() {
        return txtFldVisible;
    }

    public void setTxtFldVisible(String txtFldVisible) {
        this.txtFldVisible = txtFldVisible;
    }

    public String getSeqno() {
        return Seqno;
    }

    public void setSeqno(String seqno) {
        Seqno = seqno;
    }

    public String getSelectValue() {
        return SelectValue;
    }

    public void setSelectValue(String selectValue) {
        SelectValue = selectValue;
    }
}
