/*
 * Requests the sale-stage list without adding parameters of its own and maps each respResult row
 * into a CRM_XSJH_XSJD with ResultNo, Result, Color, Memo and OrderBy, all read as strings. The
 * outer entity carries respMessage plus the rows; results parses and getFunctionName names the
 * remote function.
 */
package com.zlw.yingsoft.newsfly.network;

import com.zlw.yingsoft.newsfly.entity.CRM_XSJH_XSJD;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.ChauffeurBaseRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 选择销售阶段
 *
 */
public class CRM_XSJH_XSJD1 extends
        ChauffeurBaseRequest<CRM_XSJH_XSJD> {


    @Override
    public BaseResultEntity<CRM_XSJH_XSJD> results(String infobody) {
        List<CRM_XSJH_XSJD> list = new ArrayList<CRM_XSJH_XSJD>();
        CRM_XSJH_XSJD newsDetailEntity = new CRM_XSJH_XSJD();
        try {
            // Trims to the span from the first '{' to the last '}'; with no '{' substring throws
            // and the catch runs.
            String jsonString = infobody.substring(infobody.indexOf("{"), infobody.lastIndexOf("}") + 1);
            org.json.JSONObject object = new org.json.JSONObject(jsonString);
            String respMessage = object.getString("respMessage");
            newsDetailEntity.setRespMessage(respMessage);
            JSONArray respResult = object.getJSONArray("respResult");
            // An empty array leaves the list unattached, so only respMessage is set.
            if (respResult.length() > 0 && !respResult.get(0).equals("{}")) {
                for (int i = 0; i < respResult.length(); i++) {
                    JSONObject obj = respResult.getJSONObject(i);
                    CRM_XSJH_XSJD entity = new CRM_XSJH_XSJD();

                    // All five keys are required per row; Color is kept as whatever string the
                    // reply holds, and a missing key aborts every row via the catch.
                    entity.setResultNo(obj.getString("ResultNo"));
                    entity.setResult(obj.getString("Result"));
                    entity.setColor(obj.getString("Color"));
                    entity.setMemo(obj.getString("Memo"));
                    entity.setOrderBy(obj.getString("OrderBy"));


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
        return "appCrmSaleOpportBySaleStage";
    }
}
