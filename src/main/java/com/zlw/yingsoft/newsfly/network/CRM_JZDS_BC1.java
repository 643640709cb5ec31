/*
 * Submits a competitor record as an XML string and reads back only respMessage. The constructor
 * puts strXML into the inherited parameter list. results returns a CRM_XSJH_BC holding the
 * message, or null if the reply lacks braces or respMessage.
 */
package com.zlw.yingsoft.newsfly.network;

import com.zlw.yingsoft.newsfly.entity.CRM_XSJH_BC;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.ChauffeurBaseRequest;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

/**
 * 新增修改竞争对手→Submit
 */
public class CRM_JZDS_BC1 extends ChauffeurBaseRequest<CRM_XSJH_BC> {


    public CRM_JZDS_BC1(String strXML) {
        // The XML text is passed unchanged as one parameter value named "strXML".
        paremeters.add(new BasicNameValuePair("strXML", strXML));
    }

    @Override
    public BaseResultEntity<CRM_XSJH_BC> results(String result) {

        CRM_XSJH_BC crm_jh_bc = new CRM_XSJH_BC();
        try {
            int index1 = result.indexOf("{");
            int index2 = result.lastIndexOf("}");
            String result1 = result.substring(index1, index2 + 1);

            JSONObject jsonObject = new JSONObject(result1);
            // Only respMessage is read; respResult on the returned object is not touched.
            crm_jh_bc.setRespMessage(jsonObject.getString("respMessage"));

            return crm_jh_bc;

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only after an exception, so callers get null rather than an object.
        return null;
    }

    @Override
    public String getFunctionName() {
        return "appCrmCompeteOpport";
    }
}
