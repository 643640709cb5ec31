/*
 * Sends a customer record of twenty-one string fields plus the access token, and reads back only
 * the reply message. The constructor copies each argument into the inherited paremeters list under
 * a key equal to its parameter name. results trims the reply to its outer JSON object and wraps
 * respMessage in a BaseEntity, and returns null when that fails.
 */
package com.zlw.yingsoft.newsfly.network;

import com.zlw.yingsoft.newsfly.entity.BaseEntity;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.ChauffeurBaseRequest;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

public class CusAppFileUploadRequest extends ChauffeurBaseRequest<BaseEntity> {

    /**
     * Every argument is passed through as a string with no checks. The pairs are not added in
     * argument order: strDocNo, strAreaNo and strBusGroup come last, although they appear earlier
     * in the signature.
     */
    public CusAppFileUploadRequest(String strAccessToken, String strAreaNo, String strDocNo, String strCusNo, String strBusSource, String strFixAddress, String strCommunity, String strSupervision, String strLinkMan, String strLinkPhone, String strInLinkman , String strInLinkPhone, String strFixNo1, String strFixNo2, String strRechannel, String strDestineDate, String strType, String strTrnDate, String strFlag, String strRequire, String strDestineMoney, String strBusGroup) {
        paremeters.add(new BasicNameValuePair("strAccessToken", strAccessToken));
        paremeters.add(new BasicNameValuePair("strCusNo", strCusNo));
        paremeters.add(new BasicNameValuePair("strBusSource", strBusSource));
        paremeters.add(new BasicNameValuePair("strFixAddress", strFixAddress));
        paremeters.add(new BasicNameValuePair("strCommunity", strCommunity));
        paremeters.add(new BasicNameValuePair("strSupervision", strSupervision));
        paremeters.add(new BasicNameValuePair("strLinkMan", strLinkMan));
        paremeters.add(new BasicNameValuePair("strLinkPhone", strLinkPhone));
        paremeters.add(new BasicNameValuePair("strInLinkman", strInLinkman));
        paremeters.add(new BasicNameValuePair("strInLinkPhone", strInLinkPhone));
        paremeters.add(new BasicNameValuePair("strFixNo1", strFixNo1));
        paremeters.add(new BasicNameValuePair("strFixNo2", strFixNo2));
        paremeters.add(new BasicNameValuePair("strRechannel", strRechannel));
        paremeters.add(new BasicNameValuePair("strDestineDate", strDestineDate));
        paremeters.add(new BasicNameValuePair("strType", strType));
        paremeters.add(new BasicNameValuePair("strTrnDate", strTrnDate));
        paremeters.add(new BasicNameValuePair("strFlag", strFlag));
        paremeters.add(new BasicNameValuePair("strRequire", strRequire));
        paremeters.add(new BasicNameValuePair("strDestineMoney", strDestineMoney));
        paremeters.add(new BasicNameValuePair("strDocNo",  strDocNo));
        paremeters.add(new BasicNameValuePair("strAreaNo", strAreaNo));
        paremeters.add(new BasicNameValuePair("strBusGroup",  strBusGroup));

    }

    @Override
    public BaseResultEntity<BaseEntity> results(String response) {
        BaseEntity baseEntity = new BaseEntity();
        try {
            // Keeps the first { through the last }, so text around the JSON is discarded. If there
            // is no brace, substring throws into the catch.
            response = response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1);
            JSONObject result = new JSONObject(response);
            baseEntity.setRespMessage(result.getString("respMessage"));
            return baseEntity;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // null, not an empty BaseEntity, signals a reply that failed to parse or had no
        // respMessage.
        return null;
    }

    @Override
    public String getFunctionName() {
        return "CusAppFileUpload";
    }

}
