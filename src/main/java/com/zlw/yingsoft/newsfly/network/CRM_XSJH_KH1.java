/*
 * Requests a customer list without adding parameters of its own and maps each respResult row into
 * a CRM_XSJH_KH with CusNo, AbrName, AreaName, IndName, StateMemo and Address, all read as
 * strings. The outer entity carries respMessage plus the rows; results parses and getFunctionName
 * names the remote function.
 */
package com.zlw.yingsoft.newsfly.network;

import com.zlw.yingsoft.newsfly.entity.CRM_XSJH_KH;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.ChauffeurBaseRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 选择客户
 *
 */
public class CRM_XSJH_KH1 extends
        ChauffeurBaseRequest<CRM_XSJH_KH> {


    @Override
    public BaseResultEntity<CRM_XSJH_KH> results(String infobody) {
        List<CRM_XSJH_KH> list = new ArrayList<>();
        CRM_XSJH_KH newsDetailEntity = new CRM_XSJH_KH();
        try {
            // Trims to the span from the first '{' to the last '}'; a reply with no '{' throws in
            // substring and goes to the catch.
            String jsonString = infobody.substring(infobody.indexOf("{"), infobody.lastIndexOf("}") + 1);
            org.json.JSONObject object = new org.json.JSONObject(jsonString);
            String respMessage = object.getString("respMessage");
            newsDetailEntity.setRespMessage(respMessage);
            JSONArray respResult = object.getJSONArray("respResult");
            // An empty array leaves the list unattached; only respMessage is set in that case.
            if (respResult.length() > 0 && !respResult.get(0).equals("{}")) {
                for (int i = 0; i < respResult.length(); i++) {
                    JSONObject obj = respResult.getJSONObject(i);
                    CRM_XSJH_KH entity = new CRM_XSJH_KH();

                    // Each of the six keys must be present in every row, or getString throws and
                    // no rows are kept.
                    entity.setCusNo(obj.getString("CusNo"));
                    entity.setAbrName(obj.getString("AbrName"));
                    entity.setAreaName(obj.getString("AreaName"));
                    entity.setIndName(obj.getString("IndName"));
                    entity.setStateMemo(obj.getString("StateMemo"));
                    entity.setAddress(obj.getString("Address"));


                    list.add(entity);
                }
                newsDetailEntity.setRespResult(list);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // On any error the result is a new empty list, dropping rows read before the failure.
            newsDetailEntity.setRespResult(new ArrayList<>());
        }
        return newsDetailEntity;
    }

    @Override
    public String getFunctionName() {
        return "appCrmChooseCustomer";
    }
}
