/*
 * Sends an access token, document code, document number and staff number, and keeps only
 * respMessage from the reply. Unlike the list parsers, results() returns null when the reply
 * cannot be parsed, so callers must check for null before reading the message.
 */
package com.zlw.yingsoft.newsfly.network;

import com.zlw.yingsoft.newsfly.entity.BJDDCk_FaChu;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.ChauffeurBaseRequest;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

public class BJDDCk_FaChu1 extends ChauffeurBaseRequest<BJDDCk_FaChu> {

    public BJDDCk_FaChu1(String strAccessToken, String strDocCode, String strDocNo,
                                String strStaffNo) {
        paremeters.add(new BasicNameValuePair("strAccessToken", strAccessToken));
        paremeters.add(new BasicNameValuePair("strDocCode", strDocCode));
        paremeters.add(new BasicNameValuePair("strDocNo", strDocNo));
        paremeters.add(new BasicNameValuePair("strStaffNo", strStaffNo));
    }

    @Override
    public BaseResultEntity<BJDDCk_FaChu> results(String result) {
        BJDDCk_FaChu data = new BJDDCk_FaChu();
        try {
            // Cuts from the first '{' to the last '}'. A reply without braces makes substring
            // throw, which leads to the null return.
            String jsonString = result.substring(result.indexOf("{"), result.lastIndexOf("}") + 1);
            JSONObject jsonObject = new JSONObject(jsonString);
            data.setRespMessage(jsonObject.getString("respMessage"));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return data;
    }

    @Override
    public String getFunctionName() {
        return "new_wahCusCreditCheck_APP";
    }
}
