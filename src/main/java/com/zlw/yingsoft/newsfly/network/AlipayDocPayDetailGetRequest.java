/*
 * Sends a document number and a search string, then maps each returned row's CreateDate, UserID,
 * total_amount and PayDate into a JiLuEntity. The rows are collected under one result entity that
 * carries respMessage.
 */
package com.zlw.yingsoft.newsfly.network;

import com.zlw.yingsoft.newsfly.entity.JiLuEntity;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.ChauffeurBaseRequest;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class AlipayDocPayDetailGetRequest extends ChauffeurBaseRequest<JiLuEntity> {
    @Override
    public String getFunctionName() {
        return "AlipayDocPayDetailGet";
    }


    public AlipayDocPayDetailGetRequest(String strDocNo, String strSearch) {
        paremeters.add(new BasicNameValuePair("strDocNo", strDocNo));
        paremeters.add(new BasicNameValuePair("strSearch", strSearch));
    }

    @Override
    public BaseResultEntity<JiLuEntity> results(String result) {

        JiLuEntity u2 = new JiLuEntity();

        List<JiLuEntity> list = new ArrayList<>();
        try {
            // Trims the reply to the span from the first "{" to the last "}" before parsing, so
            // any text around the JSON object is ignored.
            String json = result.substring(result.indexOf("{"), result.lastIndexOf("}") + 1);
            JSONObject jsonObject = new JSONObject(json);
            u2.setRespMessage(jsonObject.getString("respMessage"));
            JSONArray jsonArray = jsonObject.getJSONArray("respResult");
            if (jsonArray.length() > 0 && !jsonArray.get(0).equals("{}")) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject object = jsonArray.getJSONObject(i);
                    JiLuEntity u3 = new JiLuEntity();
                    // All four keys must be present in every row; total_amount is lower-case with
                    // an underscore, while the others are capitalised. A single missing key sends
                    // control to the catch, which discards all parsed rows.
                    u3.setCreateDate(object.getString("CreateDate"));
                    u3.setUserID(object.getString("UserID"));
                    u3.setTotal_amount(object.getString("total_amount"));
                    u3.setPayDate(object.getString("PayDate"));
                    list.add(u3);
                }
                u2.setRespResult(list);
            }
        } catch (Exception e) {
            e.printStackTrace();
            u2.setRespResult(new ArrayList<JiLuEntity>());
        }
        return u2;
    }

}
