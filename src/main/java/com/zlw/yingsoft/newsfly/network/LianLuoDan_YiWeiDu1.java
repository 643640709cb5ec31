/*
 * Gets the list of staff who have read a contact form from appContactStaffGet. Each row gives
 * StaffNo, StaffName, IfAdd, LastReadDate and IfUse as strings in a LianLuoDan_YiWeiDu. results
 * collects these rows under an outer LianLuoDan_YiWeiDu that also holds respMessage.
 */
package com.zlw.yingsoft.newsfly.network;

import com.zlw.yingsoft.newsfly.entity.LianLuoDan_YiWeiDu;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.ChauffeurBaseRequest;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * appContactStaffGet 获取已阅读联络单人员列表
 */
public class LianLuoDan_YiWeiDu1 extends ChauffeurBaseRequest<LianLuoDan_YiWeiDu> {
    public LianLuoDan_YiWeiDu1(String AccessToken, String strDocNo) {
        // Only the access token and document number are sent; no paging parameters are used for
        // this list.
        paremeters.add(new BasicNameValuePair("strAccessToken", AccessToken));
        paremeters.add(new BasicNameValuePair("strDocNo", strDocNo));
    }

    @Override
    public String getFunctionName() {
        return "appContactStaffGet";
    }

    @Override
    public BaseResultEntity<LianLuoDan_YiWeiDu> results(String jsonStr) {

        List<LianLuoDan_YiWeiDu> YiWeiDu = new ArrayList<LianLuoDan_YiWeiDu>();
        LianLuoDan_YiWeiDu jkResultEntity = new LianLuoDan_YiWeiDu();

        try {
            // Only the span from the first "{" to the last "}" is parsed, so wrapper text around
            // the JSON is ignored.
            String newS = jsonStr.substring(jsonStr.indexOf("{"), jsonStr.lastIndexOf("}") + 1);
            JSONObject jsonObject = new JSONObject(newS);
            jkResultEntity.setRespMessage(jsonObject.getString("respMessage"));

            JSONArray respResult = jsonObject.getJSONArray("respResult");

            // An empty array, or a first element that is the string "{}", counts as no readers and
            // nothing is parsed.
            if (respResult.length() > 0 && !respResult.get(0).equals("{}")) {

                for (int i = 0; i < respResult.length(); i++) {
                    JSONObject jsonObject1 = respResult.getJSONObject(i);

                    LianLuoDan_YiWeiDu jkResultEntity1 = new LianLuoDan_YiWeiDu();

                    // All five fields are required, because getString throws on a missing key and
                    // the catch then discards every row.
                    jkResultEntity1.setStaffNo(jsonObject1.getString("StaffNo"));
                    jkResultEntity1.setIfAdd(jsonObject1.getString("IfAdd"));
                    jkResultEntity1.setLastReadDate(jsonObject1.getString("LastReadDate"));
                    jkResultEntity1.setStaffName(jsonObject1.getString("StaffName"));
                    jkResultEntity1.setIfUse(jsonObject1.getString("IfUse"));

                    YiWeiDu.add(jkResultEntity1);

                }
                jkResultEntity.setRespResult(YiWeiDu);
            }
        } catch (Exception e) {
            // On failure the list becomes empty, while respMessage keeps any value that was read
            // before the error.
            e.printStackTrace();
            jkResultEntity.setRespResult(new ArrayList<LianLuoDan_YiWeiDu>());
        }

        return jkResultEntity;
    }
}
