/*
 * Builds the web-service call that approves, sends back or rejects a document. The constructor
 * stores the token, document code, number, staff number and memo as parameters, and keeps type for
 * getFunctionName, which picks the server function. results keeps only the JSON object inside the
 * reply and reads its respMessage.
 */
package com.zlw.yingsoft.newsfly.activity;

import com.zlw.yingsoft.newsfly.entity.BaseEntity;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.ChauffeurBaseRequest;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

/**
 * Moves a document along its approval flow. Type "1" approves it (appVerifyGet), "2" sends it back
 * to the previous approver (appPreGet), "3" rejects it outright (appRefuseGet).
 */
public class DocFlowRequest extends ChauffeurBaseRequest<BaseEntity> {

    /**
     * Chooses the server function. Only "2" and "3" change it from the approve call.
     */
    private String type;

    public DocFlowRequest(String strAccessToken, String strDocCode, String strDocNo, String strStaffNo,
                          String txtVerifyMemo, String type) {
        this.type = type;
        paremeters.add(new BasicNameValuePair("strAccessToken", strAccessToken));
        paremeters.add(new BasicNameValuePair("strDocCode", strDocCode));
        paremeters.add(new BasicNameValuePair("strDocNo", strDocNo));
        paremeters.add(new BasicNameValuePair("strStaffNo", strStaffNo));
        paremeters.add(new BasicNameValuePair("txtVerifyMemo", txtVerifyMemo));
    }

    @Override
    public BaseResultEntity<BaseEntity> results(String json) {
        BaseEntity entity = new BaseEntity();
        try {
            // Keeps the text from the first "{" to the last "}", so anything around the JSON
            // object is dropped. If the reply has no "{", substring throws, and the entity comes
            // back without a message.
            json = json.substring(json.indexOf("{"), json.lastIndexOf("}") + 1);
            entity.setRespMessage(new JSONObject(json).getString("respMessage"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return entity;
    }

    @Override
    public String getFunctionName() {
        // Any type other than "2" or "3", null included, is sent as an approval.
        return "2".equals(type) ? "appPreGet" : "3".equals(type) ? "appRefuseGet" : "appVerifyGet";
    }
}
