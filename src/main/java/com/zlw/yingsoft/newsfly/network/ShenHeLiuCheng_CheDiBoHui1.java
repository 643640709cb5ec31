/*
 * Sends an access token, a strDocCode, a strDocNo, a strStaffNo and a txtVerifyMemo under the name
 * appRefuseGet. It returns a ShenHeLiuCheng_ShenHe that holds respMessage from the reply. The
 * constructor fills the inherited paremeters list in order. results trims the reply to its
 * outermost braces, parses it, and returns null when anything throws.
 */
package com.zlw.yingsoft.newsfly.network;

import com.zlw.yingsoft.newsfly.entity.ShenHeLiuCheng_ShenHe;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.ChauffeurBaseRequest;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

public class ShenHeLiuCheng_CheDiBoHui1 extends ChauffeurBaseRequest<ShenHeLiuCheng_ShenHe> {

    /**
     * The last key is txtVerifyMemo, not a str-prefixed name; every key equals its parameter name
     * exactly.
     */
    public ShenHeLiuCheng_CheDiBoHui1(String strAccessToken, String strDocCode, String strDocNo, String strStaffNo, String txtVerifyMemo) {
        paremeters.add(new BasicNameValuePair("strAccessToken", strAccessToken));
        paremeters.add(new BasicNameValuePair("strDocCode", strDocCode));
        paremeters.add(new BasicNameValuePair("strDocNo", strDocNo));
        paremeters.add(new BasicNameValuePair("strStaffNo", strStaffNo));
        paremeters.add(new BasicNameValuePair("txtVerifyMemo", txtVerifyMemo));
    }
    @Override
    public BaseResultEntity<ShenHeLiuCheng_ShenHe> results(String result) {
        ShenHeLiuCheng_ShenHe shenHeLiuCheng_shenHe =new ShenHeLiuCheng_ShenHe();
        try {
            result = result.substring(result.indexOf("{"),
                    result.lastIndexOf("}") + 1);
            JSONObject jsonObject = new JSONObject(result);
            shenHeLiuCheng_shenHe.setRespMessage(jsonObject.getString("respMessage"));

            return  shenHeLiuCheng_shenHe;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only through the catch, for example when the reply has no '{' or lacks
        // respMessage, so callers must check for null.
        return null;
    }

    @Override
    public String getFunctionName() {
        return "appRefuseGet";
    }
}
