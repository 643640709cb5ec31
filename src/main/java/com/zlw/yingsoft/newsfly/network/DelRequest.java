/*
 * Sends a single strSeqNo to pip_tbFixPhoto_Del and reports only respMessage from the reply.
 * results returns null instead of an entity when the reply cannot be parsed, so callers must check
 * for null.
 */
package com.zlw.yingsoft.newsfly.network;

import com.zlw.yingsoft.newsfly.entity.BaseEntity;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.ChauffeurBaseRequest;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

/**
 * 删除修理图片
 *
 */
public class DelRequest extends ChauffeurBaseRequest<BaseEntity> {
    /**
     * 
     * @param strSeqNo 图片序号
     */
    public DelRequest(String strSeqNo) {
        super();
        paremeters.add(new BasicNameValuePair("strSeqNo", strSeqNo));
    }
    @Override
    public String getFunctionName() {
        return "pip_tbFixPhoto_Del";
    }
    /**
     * A BaseEntity serves as the result, and no list is read. A missing '{', unparseable JSON or
     * an absent respMessage all lead to null rather than an empty entity.
     */
    @Override
    public BaseResultEntity<BaseEntity> results(String response) {
        BaseEntity entity = new BaseEntity();
        try {
            response=response.substring(response.indexOf("{"), response.lastIndexOf("}")+1);
            JSONObject jsonObject = new JSONObject(response);

            entity.setRespMessage(jsonObject.getString("respMessage"));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return entity;
    }
    
}
