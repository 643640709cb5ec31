/*
 * Sends a document number together with a name value and a telephone value to the remote function
 * "pip_tbConstruct_YZ", and reports back only respMessage. results returns null rather than an
 * entity whenever the reply has no braces, is not valid JSON, or lacks respMessage.
 */
package com.zlw.yingsoft.newsfly.network;

import com.zlw.yingsoft.newsfly.entity.BaseEntity;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.ChauffeurBaseRequest;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

/**
 * 业主修改
 */
public class PiptbYZRequest extends ChauffeurBaseRequest<BaseEntity> {
    public PiptbYZRequest(String strDocNo, String strYZName, String strYZTel) {
        paremeters.add(new BasicNameValuePair("strDocNo", strDocNo));
        paremeters.add(new BasicNameValuePair("strYZName", strYZName));
        paremeters.add(new BasicNameValuePair("strYZTel", strYZTel));
    }

    @Override
    public String getFunctionName() {
        return "pip_tbConstruct_YZ";
    }

    @Override
    public BaseResultEntity<BaseEntity> results(String response) {
        BaseEntity rb = new BaseEntity();
        try {
            // Text outside the outermost braces is dropped before parsing; the reply's result
            // data, if any, is never read.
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
