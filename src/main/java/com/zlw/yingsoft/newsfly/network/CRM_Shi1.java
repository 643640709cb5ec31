/*
 * Loads the cities of one province via appCrmCity and parses them into CRM_Shi items. The
 * constructor adds strProvinceid to paremeters. results reads respMessage and then copies cityid
 * and city from every respResult object into a new CRM_Shi collected on the returned model.
 */
package com.zlw.yingsoft.newsfly.network;

import com.zlw.yingsoft.newsfly.entity.CRM_Shi;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.ChauffeurBaseRequest;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 地市信息
 *
 */
public class CRM_Shi1 extends ChauffeurBaseRequest<CRM_Shi> {

    public CRM_Shi1(String strProvinceid) {
        paremeters.add(new BasicNameValuePair("strProvinceid", strProvinceid));
    }

    @Override
    public BaseResultEntity<CRM_Shi> results(String result) {
        List<CRM_Shi> list = new ArrayList<CRM_Shi>();
        CRM_Shi model = new CRM_Shi();
        try {
            // With a response like "ok{...}", the two indexOf calls cut away the leading "ok", so
            // text wrapped around the JSON does not break parsing.
            result = result.substring(result.indexOf("{"), result.lastIndexOf("}") + 1);
            JSONObject jsonObj = new JSONObject(result);
            model.setRespMessage(jsonObj.getString("respMessage"));
            JSONArray jsonArry = jsonObj.getJSONArray("respResult");
            if (jsonArry.length() > 0) {
                if (!jsonArry.get(0).equals("{}")) {
                    for (int i = 0; i < jsonArry.length(); i++) {
                        JSONObject jsonObj_temp = jsonArry.getJSONObject(i);
                        CRM_Shi model_temp = new CRM_Shi();
                        model_temp.setCityid(jsonObj_temp.getString("cityid"));
                        model_temp.setCity(jsonObj_temp.getString("city"));
                        list.add(model_temp);
                    }
                    // respResult is set only when the loop completes; if something inside the loop
                    // throws, the catch sets an empty list instead.
                    model.setRespResult(list);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            model.setRespResult(new ArrayList<CRM_Shi>());
        }
        return model;
    }

    @Override
    public String getFunctionName() {
        return "appCrmCity";
    }
}
