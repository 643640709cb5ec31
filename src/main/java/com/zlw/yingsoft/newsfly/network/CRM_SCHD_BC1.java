/*
 * Sends the staff number, XML and flag as strStaffNo, strXML and strFlag to appCrmMacketActSave,
 * and returns only the server's respMessage inside a CRM_XSJH_BC.
 */
package com.zlw.yingsoft.newsfly.network;

import com.zlw.yingsoft.newsfly.entity.CRM_XSJH_BC;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.ChauffeurBaseRequest;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

public class CRM_SCHD_BC1 extends ChauffeurBaseRequest<CRM_XSJH_BC> {

    public CRM_SCHD_BC1(String staffNo, String xml, String flag) {
        paremeters.add(new BasicNameValuePair("strStaffNo", staffNo));
        paremeters.add(new BasicNameValuePair("strXML", xml));
        paremeters.add(new BasicNameValuePair("strFlag", flag));
    }

    @Override
    public String getFunctionName() {
        return "appCrmMacketActSave";
    }

    @Override
    public BaseResultEntity<CRM_XSJH_BC> results(String result) {
        CRM_XSJH_BC model = new CRM_XSJH_BC();
        try {
            result = result.substring(result.indexOf("{"), result.lastIndexOf("}") + 1);
            JSONObject jsonObj = new JSONObject(result);
            model.setRespMessage(jsonObj.getString("respMessage"));
            return model;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Unlike the list requests, a parse failure here yields null rather than a model, so
        // callers must check for null before reading respMessage.
        return null;
    }
}
