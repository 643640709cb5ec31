/*
 * Saves feedback by sending a single XML string through appcrmRepairD_FeedBackSave and reads back
 * the outcome. results extracts the JSON body and keeps respMessage. For each respResult element
 * it adds a FanKuiShuoMing_SC that carries no fields, so the list only reflects how many elements
 * came back.
 */
package com.zlw.yingsoft.newsfly.network;

import com.zlw.yingsoft.newsfly.entity.FanKuiShuoMing_SC;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.ChauffeurBaseRequest;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class FanKuiShuoMing_SC1 extends ChauffeurBaseRequest<FanKuiShuoMing_SC> {
    @Override
    public String getFunctionName() {
        return "appcrmRepairD_FeedBackSave";
    }

    public FanKuiShuoMing_SC1(String strXml) {
        paremeters.add(new BasicNameValuePair("strXml", strXml));
    }

    @Override
    public BaseResultEntity<FanKuiShuoMing_SC> results(String result) {

        List<FanKuiShuoMing_SC> resultList = new ArrayList<FanKuiShuoMing_SC>();
        FanKuiShuoMing_SC fanKuiShuoMing = new FanKuiShuoMing_SC();

        try {
            result = result.substring(result.indexOf("{"), result.lastIndexOf("}") + 1);
            JSONObject json = new JSONObject(result);
            fanKuiShuoMing.setRespMessage(json.getString("respMessage"));
            JSONArray respResultArray = json.getJSONArray("respResult");
            // Skipped when the array is empty or starts with the string {}. In that case no list
            // is attached at all, whereas the failure path attaches an empty one.
            if (respResultArray.length() > 0 && !respResultArray.get(0).equals("{}")) {
                for (int i = 0; i < respResultArray.length(); i++) {
                    JSONObject object = respResultArray.getJSONObject(i);
                    // No field of the element is copied, but an element that is not a JSON object
                    // still throws in getJSONObject and ends in the catch.
                    FanKuiShuoMing_SC fanKuiShuoMing2 = new FanKuiShuoMing_SC();
                    resultList.add(fanKuiShuoMing2);
                }
                // Attached only after the loop completes, so a list is present only after a full
                // successful pass.
                fanKuiShuoMing.setRespResult(resultList);
            }
        } catch (Exception e) {
            e.printStackTrace();
            fanKuiShuoMing.setRespResult(new ArrayList<FanKuiShuoMing_SC>());
        }
        return fanKuiShuoMing;

    }

}
