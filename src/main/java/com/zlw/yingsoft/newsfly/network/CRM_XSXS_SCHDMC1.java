/*
 * Requests the list of market activity names without adding parameters of its own and maps each
 * respResult row into a CRM_XSXS_SCHDMC with an MID value and an ActName. The outer entity carries
 * respMessage plus the rows; results parses and getFunctionName names the remote function.
 */
package com.zlw.yingsoft.newsfly.network;

import com.zlw.yingsoft.newsfly.entity.CRM_XSXS_SCHDMC;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.ChauffeurBaseRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 选择市场活动接口
 *
 */
public class CRM_XSXS_SCHDMC1 extends
        ChauffeurBaseRequest<CRM_XSXS_SCHDMC> {

    @Override
    public BaseResultEntity<CRM_XSXS_SCHDMC> results(String infobody) {
        List<CRM_XSXS_SCHDMC> list = new ArrayList<>();
        CRM_XSXS_SCHDMC newsDetailEntity = new CRM_XSXS_SCHDMC();
        try {
            // Trims to the span from the first '{' to the last '}'; a reply with no '{' makes
            // substring throw and falls into the catch.
            String jsonString = infobody.substring(infobody.indexOf("{"), infobody.lastIndexOf("}") + 1);
            org.json.JSONObject object = new org.json.JSONObject(jsonString);
            String respMessage = object.getString("respMessage");
            newsDetailEntity.setRespMessage(respMessage);
            JSONArray respResult = object.getJSONArray("respResult");
            // An empty array leaves the list unattached, so only respMessage is set.
            if (respResult.length() > 0 && !respResult.get(0).equals("{}")) {
                for (int i = 0; i < respResult.length(); i++) {
                    JSONObject obj = respResult.getJSONObject(i);
                    CRM_XSXS_SCHDMC entity = new CRM_XSXS_SCHDMC();

                    // MID is stored through setMID1; both keys must be present, or getString
                    // throws and every row is dropped.
                    entity.setMID1(obj.getString("MID"));
                    entity.setActName(obj.getString("ActName"));

                    list.add(entity);
                }
                newsDetailEntity.setRespResult(list);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // On any error the result is a fresh empty list, discarding rows read so far.
            newsDetailEntity.setRespResult(new ArrayList<>());
        }
        return newsDetailEntity;
    }

    @Override
    public String getFunctionName() {
        return "appCrmClueGetMarketActName";
    }
}
