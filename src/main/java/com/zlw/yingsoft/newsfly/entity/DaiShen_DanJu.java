/*
 * Holds one pending document entry as strings: codes and numbers, title, ReadAddress, sender name
 * and time, AuName, VerFlag, CusVen, IfSystemDoc, ItemNo and a rows value. Callers fill and read
 * it through the get/set pairs. Unlike the Parcelable entities beside it, it declares no CREATOR,
 * writeToParcel or Parcel constructor of its own, so anything beyond plain field access comes from
 * BaseResultEntity typed to itself.
 */
package com.zlw.yingsoft.newsfly.entity;

import com.zlw.yingsoft.newsfly.request.BaseResultEntity;

public class DaiShen_DanJu extends BaseResultEntity<DaiShen_DanJu> {
    
    /** 属性的key */
    public static final String DOCCODE="DocCode";

    public static final String DOCNO="DocNo";

    public static final String TITLE="Title";

    public static final String READADDRESS="ReadAddress";
    /**
     * These keys spell their field names exactly, for example ITEMNO is "ItemNo".
     */
    public static final String ITEMNO="ItemNo";
    public static final String IFSYSTEMDOC="IfSystemDoc";
    

    public static final String SENDNAME="SendName";

    public static final String SENDTIME="SendTime";

    public static final String AUNAME="AuName";

    public static final String VERFLAG="VerFlag";

    public static final String CUSVEN="CusVen";
    
    /**
     * Kept lowercase to match the field rows, since each key's value equals its field's name, case
     * included.
     */
    public static final String ROWS="rows";
    

    //属性对应的变量
    private String rows;
    /**
     * Every field is a String, flags such as VerFlag and IfSystemDoc included, so checks on them
     * compare text rather than booleans.
     */
    private String DocCode;
    private String DocNo;
    private String Title;
    private String ReadAddress;
    private String IfSystemDoc;
    

    private String SendName;

    private String SendTime;

    private String AuName;

    private String VerFlag;

    private String CusVen;
    private String ItemNo;
    
    
    /**
     * The no-argument constructor leaves every field null until a setter runs.
     */
    public DaiShen_DanJu() {
        super();
    }

    /**
     * The rows accessors, like all those below, read or assign the field directly, with no
     * conversion or null check.
     */
    public String getRows() {
        return rows;
    }

    public void setRows(String rows) {
        this.rows = rows;
    }

    
    public String getDocCode() {
        return DocCode;
    }

    public void setDocCode(String value) {
        this.DocCode = value;
    }

    
    public String getDocNo() {
        return DocNo;
    }

    public void setDocNo(String value) {
        this.DocNo = value;
    }

    
    public String getTitle() {
        return Title;
    }

    public void setTitle(String value) {
        this.Title = value;
    }

    
    public String getReadAddress() {
        return ReadAddress;
    }

    public void setReadAddress(String value) {
        this.ReadAddress = value;
    }

    
    public String getSendName() {
        return SendName;
    }

    public void setSendName(String value) {
        this.SendName = value;
    }

    
    public String getSendTime() {
        return SendTime;
    }

    public void setSendTime(String value) {
        this.SendTime = value;
    }

    
    public String getAuName() {
        return AuName;
    }

    public void setAuName(String value) {
        this.AuName = value;
    }

    
    public String getVerFlag() {
        return VerFlag;
    }

    public void setVerFlag(String value) {
        this.VerFlag = value;
    }

    
    public String getCusVen() {
        return CusVen;
    }

    public void setCusVen(String value) {
        this.CusVen = value;
    }
    /**
     * The IfSystemDoc and ItemNo accessors follow the same direct pattern; a value never set reads
     * back as null.
     */
    public String getIfSystemDoc() {
        return IfSystemDoc;
    }

    public void setIfSystemDoc(String value) {
        this.IfSystemDoc = value;
    }
    public String getItemNo() {
        return ItemNo;
    }

    public void setItemNo(String value) {
        this.ItemNo = value;
    }
}
