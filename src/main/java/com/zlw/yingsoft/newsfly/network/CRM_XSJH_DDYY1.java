/*
 * Requests a list without adding any parameters of its own and maps each respResult row into a
 * CRM_XSJH_DDYY with LoseNo, LoseName, Memo and OrderBy, all read as strings. The outer entity
 * carries respMessage plus the row list; results does the parsing and getFunctionName gives the
 * fixed function name.
 */
package com.zlw.yingsoft.newsfly.network;

import com.zlw.yingsoft.newsfly.entity.CRM_XSJH_DDYY;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.ChauffeurBaseRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 流失原因表
 *
 */
public class CRM_XSJH_DDYY1 extends
        ChauffeurBaseRequest<CRM_XSJH_DDYY> {


    @Override
    public BaseResultEntity<CRM_XSJH_DDYY> results(String infobody) {
        List<CRM_XSJH_DDYY> list = new ArrayList<CRM_XSJH_DDYY>();
        CRM_XSJH_DDYY newsDetailEntity = new CRM_XSJH_DDYY();
        try {
            // Trims the reply to the span from the first '{' to the last '}'; with no '{'
            // substring throws and the catch runs.
            String jsonString = infobody.substring(infobody.indexOf("{"), infobody.lastIndexOf("}") + 1);
            org.json.JSONObject object = new org.json.JSONObject(jsonString);
            String respMessage = object.getString("respMessage");
            newsDetailEntity.setRespMessage(respMessage);
            JSONArray respResult = object.getJSONArray("respResult");
            // For an empty array no list is attached, so respResult keeps whatever the entity
            // starts with.
            if (respResult.length() > 0 && !respResult.get(0).equals("{}")) {
                for (int i = 0; i < respResult.length(); i++) {
                    JSONObject obj = respResult.getJSONObject(i);
                    CRM_XSJH_DDYY entity = new CRM_XSJH_DDYY();

                    // All four keys must be present in every row; a missing one makes getString
                    // throw and aborts every row.
                    entity.setLoseNo(obj.getString("LoseNo"));
                    entity.setLoseName(obj.getString("LoseName"));
                    entity.setMemo(obj.getString("Memo"));
                    entity.setOrderBy(obj.getString("OrderBy"));


                    list.add(entity);
                }
                newsDetailEntity.setRespResult(list);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // On any error the result becomes a fresh empty list, discarding rows already read.
            newsDetailEntity.setRespResult(new ArrayList<>());
        }
        return newsDetailEntity;
    }

    @Override
    public String getFunctionName() {
        return "appCrmSaleOpportByLoseReason";
    }
}
