/*
 * Builds a request from strAccessToken and strDocNo and reads only the reply's respMessage into a
 * GongWenShanChu. results returns null whenever the reply cannot be parsed.
 */
package com.zlw.yingsoft.newsfly.network;

import com.zlw.yingsoft.newsfly.entity.GongWenShanChu;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.ChauffeurBaseRequest;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

/**
 * 出库单删除
 */
public class SC_ChuKuDan1 extends ChauffeurBaseRequest<GongWenShanChu> {
    public SC_ChuKuDan1( String strAccessToken,String strDocNo) {
        paremeters.add(new BasicNameValuePair("strAccessToken", strAccessToken));
        paremeters.add(new BasicNameValuePair("strDocNo", strDocNo));
    }

    @Override
    public BaseResultEntity<GongWenShanChu> results(String responseString) {
        GongWenShanChu item = new GongWenShanChu();
        try {
            String all = responseString.substring(responseString.indexOf("{"),responseString.lastIndexOf("}")+1);
            JSONObject json = new JSONObject(all);
            item.setRespMessage(json.getString("respMessage"));
        } catch (Exception e) {
            e.printStackTrace();
            // Returning null on any failure, including a missing respMessage key, means callers
            // get no item and must test for null before reading the message.
            return null;
        }
        return item;
    }

    @Override
    public String getFunctionName() {
        return "new_wahOutStockDelete_APP";
    }

}
