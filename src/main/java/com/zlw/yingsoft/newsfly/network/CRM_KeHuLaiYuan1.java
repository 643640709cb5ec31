/*
 * Parses the customer-source list reply into CRM_KeHuLaiYuan entries with a source code and name.
 * results takes the text between the first "{" and the last "}", reads respMessage and maps every
 * respResult element to an entry. It returns one outer instance that holds the list.
 */
package com.zlw.yingsoft.newsfly.network;

import com.zlw.yingsoft.newsfly.entity.CRM_KeHuLaiYuan;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.ChauffeurBaseRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class CRM_KeHuLaiYuan1 extends ChauffeurBaseRequest<CRM_KeHuLaiYuan> {


    @Override
    public BaseResultEntity<CRM_KeHuLaiYuan> results(String result) {
        List<CRM_KeHuLaiYuan> goUnloads = new ArrayList<CRM_KeHuLaiYuan>();
        CRM_KeHuLaiYuan crmLaiYuan = new CRM_KeHuLaiYuan();
        try {
            // Text before the first "{" and after the last "}" is dropped so only the JSON object
            // is parsed.
            int index1 = result.indexOf("{");
            int index2 = result.lastIndexOf("}");
            String result1 = result.substring(index1, index2 + 1);

            //解析json数据
            JSONObject json = new JSONObject(result1);
            crmLaiYuan.setRespMessage(json.getString("respMessage"));
            JSONArray respResultsArray = json.getJSONArray("respResult");

            // With no rows, or a first element equal to "{}", no list is assigned here.
            if (respResultsArray.length() > 0 && !respResultsArray.get(0).equals("{}")) {
                for (int i = 0; i < respResultsArray.length(); i++) {
                    JSONObject tempJson = respResultsArray.getJSONObject(i);
                    CRM_KeHuLaiYuan laiYuan = new CRM_KeHuLaiYuan();

                    // SourceNo: 客户来源代号, SourceName: 客户来源名称
                    laiYuan.setSourceNo(tempJson.getString("SourceNo"));
                    laiYuan.setSourceName(tempJson.getString("SourceName"));

                     goUnloads.add(laiYuan);

                }
                // Assigned after the loop, so the list is all-or-nothing: a row missing SourceNo
                // or SourceName sends control to the catch.
                crmLaiYuan.setRespResult(goUnloads);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // The empty list replaces anything parsed; respMessage stays if it was read before the
            // failure.
            crmLaiYuan.setRespResult(new ArrayList<>());
        }

        return crmLaiYuan;
    }

    @Override
    public String getFunctionName() {
        return "appCrmCusSource";
    }
}
