/*
 * Submits six string fields (strCID, strStaffNo, strCarNo, strUntilMil, strFlag, strDoc) as
 * name/value pairs. Only respMessage is parsed from the reply, into a plain BaseEntity.
 */
package com.zlw.yingsoft.newsfly.network;

import com.zlw.yingsoft.newsfly.entity.BaseEntity;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.ChauffeurBaseRequest;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

public class AddDriverReportRequest extends ChauffeurBaseRequest<BaseEntity> {
    @Override
    public String getFunctionName() {
        return "carReportAdd";
    }

    public AddDriverReportRequest(String strCID, String strStaffNo, String strCarNo, String strUntilMil, String strFlag,
                                  String strDoc) {
        // Pairs are added in constructor-argument order, with keys equal to the parameter names;
        // every argument is a String, so swapped arguments still compile.
        paremeters.add(new BasicNameValuePair("strCID", strCID));
        paremeters.add(new BasicNameValuePair("strStaffNo", strStaffNo));
        paremeters.add(new BasicNameValuePair("strCarNo", strCarNo));
        paremeters.add(new BasicNameValuePair("strUntilMil", strUntilMil));
        paremeters.add(new BasicNameValuePair("strFlag", strFlag));
        paremeters.add(new BasicNameValuePair("strDoc", strDoc));
    }

    @Override
    public BaseResultEntity<BaseEntity> results(String result) {
        BaseEntity u2 = new BaseEntity();
        try {
            String json = result.substring(result.indexOf("{"), result.lastIndexOf("}") + 1);
            JSONObject jsonObject = new JSONObject(json);
            u2.setRespMessage(jsonObject.getString("respMessage"));
            return u2;
        } catch (Exception e) {
            e.printStackTrace();
            // A reply without braces or without respMessage yields null rather than an entity.
            return null;
        }
    }
}
