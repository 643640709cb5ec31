/*
 * Asks for one order to be deleted by document number through new_wahDelInvoice_APP and returns
 * the reply's respMessage in a GongWenShanChu entity.
 */
package com.zlw.yingsoft.newsfly.network;

import com.zlw.yingsoft.newsfly.entity.GongWenShanChu;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.ChauffeurBaseRequest;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

/**
 * APP 删除订单
 */
public class XS_DingDan1 extends ChauffeurBaseRequest<GongWenShanChu> {
    public XS_DingDan1(String strAccessToken, String strDocNo) {
        this.paremeters.add(new BasicNameValuePair("strAccessToken", strAccessToken));
        this.paremeters.add(new BasicNameValuePair("strDocNo", strDocNo));

    }

    @Override
    public BaseResultEntity<GongWenShanChu> results(String result) {
        GongWenShanChu YuanGongSH = new GongWenShanChu();
        try {
            String rt = result.substring(result.indexOf("{"), result.lastIndexOf("}") + 1);
            JSONObject json = new JSONObject(rt);
            YuanGongSH.setRespMessage(json.getString("respMessage"));
            return YuanGongSH;
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure, such as a reply with no braces or no respMessage key, returns null
            // rather than an entity, so callers must null-check. The outcome of the deletion
            // reaches the caller only through the message text.
            return null;
        }
    }

    @Override
    public String getFunctionName() {
        return "new_wahDelInvoice_APP";
    }
}
