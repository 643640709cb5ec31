/*
 * Parses the work-progress list reply into CRM_GongZuoJinZhan entries, each with WorkNo, WorkName,
 * Memo and OrderBy. results strips text outside the outer braces, reads respMessage and converts
 * every respResult element. It returns one outer instance carrying the list, and exceptions are
 * printed and turn the list into an empty one.
 */
package com.zlw.yingsoft.newsfly.network;

import com.zlw.yingsoft.newsfly.entity.CRM_GongZuoJinZhan;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.ChauffeurBaseRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 查询工作进度列表
 */
public class CRM_GongZuoJinZhan1 extends ChauffeurBaseRequest<CRM_GongZuoJinZhan> {


    @Override
    public BaseResultEntity<CRM_GongZuoJinZhan> results(String result) {
        List<CRM_GongZuoJinZhan> goUnloads = new ArrayList<>();
        CRM_GongZuoJinZhan crmGongZuoJinZhan = new CRM_GongZuoJinZhan();

        try {
            // For a reply like data{...}end, index1 and index2 frame {...}, so JSONObject gets
            // only the object text.
            int index1 = result.indexOf("{");
            int index2 = result.lastIndexOf("}");
            String result1 = result.substring(index1, index2 + 1);

            //解析json数据
            JSONObject json = new JSONObject(result1);
            crmGongZuoJinZhan.setRespMessage(json.getString("respMessage"));
            JSONArray respResultsArray = json.getJSONArray("respResult");

            // No rows, or a first element equal to "{}", skips the assignment below, so respResult
            // stays at the new object's initial value.
            if (respResultsArray.length() > 0 && !respResultsArray.get(0).equals("{}")) {
                for (int i = 0; i < respResultsArray.length(); i++) {
                    JSONObject tempJson = respResultsArray.getJSONObject(i);
                    CRM_GongZuoJinZhan jinZhan = new CRM_GongZuoJinZhan();

                    jinZhan.setWorkNo(tempJson.getString("WorkNo"));
                    jinZhan.setWorkName(tempJson.getString("WorkName"));
                    jinZhan.setMemo(tempJson.getString("Memo"));
                    jinZhan.setOrderBy(tempJson.getString("OrderBy"));

                     goUnloads.add(jinZhan);

                }
                crmGongZuoJinZhan.setRespResult(goUnloads);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Reached on a missing "{", a malformed object, or a missing key in any row; rows
            // built before the failure are dropped.
            crmGongZuoJinZhan.setRespResult(new ArrayList<>());
        }

        return crmGongZuoJinZhan;
    }

    @Override
    public String getFunctionName() {
        return "appCrmWorkProgress";
    }
}
