/*
 * Parses the industry-type list reply into CRM_HangYe entries holding IndNo and IndName. The reply
 * is cut to its outermost braces and respMessage is copied. Each respResult element becomes a
 * CRM_HangYe, and the list is attached to one outer CRM_HangYe, which is returned.
 */
package com.zlw.yingsoft.newsfly.network;

import com.zlw.yingsoft.newsfly.entity.CRM_HangYe;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.ChauffeurBaseRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 查询行业类型
 */
public class CRM_HangYe1 extends ChauffeurBaseRequest<CRM_HangYe> {


    @Override
    public BaseResultEntity<CRM_HangYe> results(String result) {
        List<CRM_HangYe> goUnloads = new ArrayList<>();
        CRM_HangYe crmHangYe = new CRM_HangYe();

        try {
            // Cutting from the first "{" to the last "}" lets the parser ignore text wrapped
            // around the JSON.
            int index1 = result.indexOf("{");
            int index2 = result.lastIndexOf("}");
            String result1 = result.substring(index1, index2 + 1);

            //解析json数据
            JSONObject json = new JSONObject(result1);
            crmHangYe.setRespMessage(json.getString("respMessage"));
            JSONArray respResultsArray = json.getJSONArray("respResult");

            // respResult is assigned only when the array has rows and the first one does not equal
            // "{}".
            if (respResultsArray.length() > 0 && !respResultsArray.get(0).equals("{}")) {
                for (int i = 0; i < respResultsArray.length(); i++) {
                    JSONObject tempJson = respResultsArray.getJSONObject(i);
                    CRM_HangYe hangYe = new CRM_HangYe();

                    hangYe.setIndNo(tempJson.getString("IndNo"));
                    hangYe.setIndName(tempJson.getString("IndName"));

                     goUnloads.add(hangYe);

                }
                crmHangYe.setRespResult(goUnloads);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception, including a row lacking IndNo or IndName, replaces the result with an
            // empty list while keeping respMessage if it was read.
            crmHangYe.setRespResult(new ArrayList<>());
        }

        return crmHangYe;
    }

    @Override
    public String getFunctionName() {
        // This function name is unique to this class among the requests here.
        return "appCrmIndustry";
    }
}
