/*
 * Sends XML text as strXML to a save function and reads back only respMessage into a CRM_XSJH_BC;
 * no result list is parsed from the reply.
 */
package com.zlw.yingsoft.newsfly.network;

import com.zlw.yingsoft.newsfly.entity.CRM_XSJH_BC;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.ChauffeurBaseRequest;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

/**
 * 保存销售机会
 *
 */
public class CRM_XSJH_BC1 extends ChauffeurBaseRequest<CRM_XSJH_BC> {

    /**
     * @param strXML 要保存的数据（XML）
     */
    public CRM_XSJH_BC1(String strXML) {
        super();
        this.paremeters.add(new BasicNameValuePair("strXML", strXML));
    }

    @Override
    public BaseResultEntity<CRM_XSJH_BC> results(String infobody) {
        CRM_XSJH_BC newsDetailEntity = new CRM_XSJH_BC();
        try {
            // Keeps the span from the first '{' to the last '}'; a reply without '{' makes
            // substring throw and falls into the catch.
            String jsonString = infobody.substring(infobody.indexOf("{"), infobody.lastIndexOf("}") + 1);
            JSONObject object = new JSONObject(jsonString);
            String respMessage = object.getString("respMessage");
            newsDetailEntity.setRespMessage(respMessage);
        } catch (Exception e) {
            e.printStackTrace();
            // A failed parse returns null, not an empty entity, so callers must check for null
            // before reading respMessage.
            return null;
        }
        return newsDetailEntity;
    }

    @Override
    public String getFunctionName() {
        return "appCrmSaleOpportSaveNew";
    }
}
