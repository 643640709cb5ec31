/*
 * Holds only a DocNo key constant and a private rows string field.
 */
package com.zlw.yingsoft.newsfly.entity;

import com.zlw.yingsoft.newsfly.request.BaseResultEntity;

public class LianLuoDan_FuJian extends BaseResultEntity<LianLuoDan> {
    public static final String DOCNO = "DocNo";
    private String rows;
}
