/*
 * Holds two String values, DocType and TypeName, each with a getter, a setter and a key constant
 * spelling its field name. Unlike the Parcelable entities here, it declares no parcel methods or
 * CREATOR of its own.
 */
package com.zlw.yingsoft.newsfly.entity;

import com.zlw.yingsoft.newsfly.request.BaseResultEntity;

public class GongWenLeiXing extends BaseResultEntity<GongWenLeiXing> {


    public static final String DOCTYPE = "DocType";
    public static final String TYPENAME = "TypeName";


    private String DocType;
    private String TypeName;

    public String getDocType() {
        return DocType;
    }

    public void setDocType(String docType) {
        DocType = docType;
    }

    public String getTypeName() {
        return TypeName;
    }

    public void setTypeName(String typeName) {
        TypeName = typeName;
    }
}
