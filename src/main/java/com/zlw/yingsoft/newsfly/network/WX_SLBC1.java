/*
 * Saves quantity data by sending one string as strXml to appcrmRepairD_StkSave and returning the
 * reply's respMessage in a WX_SLBC.
 */
package com.zlw.yingsoft.newsfly.network;

import com.zlw.yingsoft.newsfly.entity.WX_SLBC;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.ChauffeurBaseRequest;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

/**
 * 数量保存的网络请求
 */
public class WX_SLBC1 extends ChauffeurBaseRequest<WX_SLBC> {

    public WX_SLBC1(String xmlStr ) {
        paremeters.add(new BasicNameValuePair("strXml", xmlStr));

}

    @Override
    public String getFunctionName() {
        return "appcrmRepairD_StkSave";
    }

    @Override
    public BaseResultEntity<WX_SLBC> results(String result) {

        WX_SLBC entity = null;
        entity = new WX_SLBC();

        try {
            String Json = result.substring(result.indexOf("{"), result.lastIndexOf("}") + 1);

            JSONObject jsonObject = new JSONObject(Json);
            // Only the status message is read; respResult is never set.
            entity.setRespMessage(jsonObject.getString("respMessage"));
        } catch (Exception e) {
            // A reply without braces or without respMessage gives null, so callers must check for
            // null before use.
            entity = null;
            e.printStackTrace();
        }
        return entity;
    }

}
