/*
 * Submits a requisition to new_wahDispendSave_APP as a single XML string and reads back only
 * respMessage into an XZRCRW, or returns null if the reply cannot be parsed.
 */
package com.zlw.yingsoft.newsfly.network;

import com.zlw.yingsoft.newsfly.entity.XZRCRW;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.ChauffeurBaseRequest;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

/**
 * new_wahDispendSave_APP 领用
 */
public class LingYongBaoCun1 extends ChauffeurBaseRequest<XZRCRW> {

    public LingYongBaoCun1(String res) {
        // The whole payload goes in the single strXml parameter; this class neither builds nor
        // checks the XML.
        paremeters.add(new BasicNameValuePair("strXml", res));
    }

    @Override
    public String getFunctionName() {

        return "new_wahDispendSave_APP";
    }

    @Override
    public BaseResultEntity<XZRCRW> results(String jsonStr) {

        XZRCRW jkResultEntity = new XZRCRW();
        try {
            // Parses the text between the first "{" and the last "}"; a reply without a "{"
            // throws, and the method then returns null.
            String newS = jsonStr.substring(jsonStr.indexOf("{"), jsonStr.lastIndexOf("}") + 1);
            JSONObject jsonObject = new JSONObject(newS);
            jkResultEntity.setRespMessage(jsonObject.getString("respMessage"));
            return jkResultEntity;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
