/*
 * Type entry with a sequence number and a type name, held as strings behind getters and setters.
 * Unlike the entities around it, it declares no writeToParcel, Parcel constructor or CREATOR of
 * its own.
 */
package com.zlw.yingsoft.newsfly.entity;

import com.zlw.yingsoft.newsfly.request.BaseResultEntity;

public class SGTypeEntity extends BaseResultEntity<SGTypeEntity>  {
    /**
     * Key strings spelled exactly like the two fields.
     */
    public static final String SEQNO = "SeqNo";
    public static final String TYPENAME = "TypeName";



    private String SeqNo;

    private String TypeName;



    public String getSeqNo() {
        return SeqNo;
    }

    public void setSeqNo(String SeqNo) {
        this.SeqNo = SeqNo;
    }

    public String getTypeName(){
        return TypeName;
    }

    public void setTypeName(String TypeName){this.TypeName = TypeName;}






}
