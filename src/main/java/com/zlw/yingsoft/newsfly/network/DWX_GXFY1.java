/*
 * Updates the repair amount of one repair document by sending its number and the amount as strings
 * under appCrmRepairUpDAmt. results returns a DWX_GXFY with respMessage, or null when the reply
 * cannot be parsed.
 */
package com.zlw.yingsoft.newsfly.network;

import com.zlw.yingsoft.newsfly.entity.DWX_GXFY;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.ChauffeurBaseRequest;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

/**
 * Function: 维修单更新费用的接口
 */
public class DWX_GXFY1 extends ChauffeurBaseRequest<DWX_GXFY> {

    public DWX_GXFY1(String strDocNo, String strRepAmt) {

        paremeters.add(new BasicNameValuePair("strDocNo", strDocNo));
        // The amount is sent as text exactly as passed; no number format is checked here.
        paremeters.add(new BasicNameValuePair("strRepAmt", strRepAmt));
    }

    @Override
    public String getFunctionName() {
        return "appCrmRepairUpDAmt";
    }

    @Override
    public BaseResultEntity<DWX_GXFY> results(String result) {
        DWX_GXFY updateCost = new DWX_GXFY();

        try {
            String json = result.substring(result.indexOf("{"),
                    result.lastIndexOf("}") + 1);
            JSONObject jsonObject = new JSONObject(json);
            updateCost.setRespMessage(jsonObject.getString("respMessage"));
            return updateCost;
        } catch (Exception e) {
            e.printStackTrace();
            // Any parse failure, including a missing respMessage key, makes results return null.
            return null;
        }
    }

}
