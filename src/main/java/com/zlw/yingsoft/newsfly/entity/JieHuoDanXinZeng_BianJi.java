/*
 * Builds a request that carries one XML string under the parameter name strXml and turns the text
 * reply into a BaseEntity that holds only respMessage.
 */
package com.zlw.yingsoft.newsfly.entity;

import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.ChauffeurBaseRequest;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

/**
 * 接货单新增 编辑
 */
public class JieHuoDanXinZeng_BianJi extends ChauffeurBaseRequest<BaseEntity> {

    public JieHuoDanXinZeng_BianJi(String strXml) {
        super();
        paremeters.add(new BasicNameValuePair("strXml", strXml));
    }

    /**
     * Takes the text from the first "{" to the last "}" inclusive, so x{"respMessage":"ok"}y
     * yields respMessage "ok". Missing braces, bad JSON, a missing key or null data each throw,
     * which prints the stack trace and returns null.
     */
    @Override
    public BaseResultEntity<BaseEntity> results(String data) {
        BaseEntity baseResultEntity = new BaseEntity();
        try {
            String json = data.substring(data.indexOf("{"), data.lastIndexOf("}") + 1);
            JSONObject jsonObject = new JSONObject(json);
            String respMessage = jsonObject.getString("respMessage");
            baseResultEntity.setRespMessage(respMessage);
            return baseResultEntity;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public String getFunctionName() {
        return "new_wahBorrowSave_APP";
    }
}
