/*
 * Pairs a SeqNo with a TypeName, both plain strings with a getter, a setter and a key constant
 * spelled exactly like the field; nothing is parsed or checked.
 */
package com.zlw.yingsoft.newsfly.entity;

import com.zlw.yingsoft.newsfly.request.BaseResultEntity;

public class UpLoadTypeEntity extends BaseResultEntity<UpLoadTypeEntity> {
    public final static String  SEQNO="SeqNo";
    public final static String TYPENAME="TypeName";
    private String SeqNo;
    private String TypeName;

    public String getSeqNo() {
        return SeqNo;
    }

    public void setSeqNo(String value) {
        this.SeqNo = value;
    }

    public String getTypeName() {
        return TypeName;
    }

    public void setTypeName(String value) {
        this.TypeName = value;
    }
}
