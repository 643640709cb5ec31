/*
 * Sends a document number to the remote function "pip_tbAZKH_Del" and reads back only respMessage
 * from the reply. results returns null, not an entity, when the reply cannot be trimmed or parsed,
 * so callers must check for null.
 */
package com.zlw.yingsoft.newsfly.network;

import com.zlw.yingsoft.newsfly.entity.BaseEntity;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.ChauffeurBaseRequest;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

public class PiptbAZKHDelRequest extends ChauffeurBaseRequest<BaseEntity> {
    public PiptbAZKHDelRequest(String strDocNo) {
        paremeters.add(new BasicNameValuePair("strDocNo", strDocNo));
    }

    @Override
    public String getFunctionName() {
        return "pip_tbAZKH_Del";
    }

    @Override
    public BaseResultEntity<BaseEntity> results(String response) {
        BaseEntity rb = new BaseEntity();
        try {
            // Only the text between the first { and the last } is parsed; a reply with no { makes
            // substring throw, and null is returned.
            response = response.substring(response.indexOf("{"),
                    response.lastIndexOf("}") + 1);
            JSONObject jsonObject = new JSONObject(response);
            rb.setRespMessage(jsonObject.getString("respMessage"));
            return rb;
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }

    }
}
