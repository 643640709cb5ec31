/*
 * Requests a list without adding parameters of its own and maps each respResult row into a
 * CRM_XSJH_JHLY with SourceNo, SourceName, Memo and OrderBy, all read as strings. The outer entity
 * carries respMessage plus the row list; results does the parsing and getFunctionName names the
 * remote function.
 */
package com.zlw.yingsoft.newsfly.network;

import com.zlw.yingsoft.newsfly.entity.CRM_XSJH_JHLY;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.ChauffeurBaseRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 计划来源
 *
 */
public class CRM_XSJH_JHLY1 extends
        ChauffeurBaseRequest<CRM_XSJH_JHLY> {


    @Override
    public BaseResultEntity<CRM_XSJH_JHLY> results(String infobody) {
        List<CRM_XSJH_JHLY> list = new ArrayList<CRM_XSJH_JHLY>();
        CRM_XSJH_JHLY newsDetailEntity = new CRM_XSJH_JHLY();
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
                    CRM_XSJH_JHLY entity = new CRM_XSJH_JHLY();

                    // Every row must have all four keys; one missing key makes getString throw and
                    // abandons the whole loop.
                    entity.setSourceNo(obj.getString("SourceNo"));
                    entity.setSourceName(obj.getString("SourceName"));
                    entity.setMemo(obj.getString("Memo"));
                    entity.setOrderBy(obj.getString("OrderBy"));


                    list.add(entity);
                }
                newsDetailEntity.setRespResult(list);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // On any error the result becomes a fresh empty list, so rows parsed before the
            // failure are lost.
            newsDetailEntity.setRespResult(new ArrayList<>());
        }
        return newsDetailEntity;
    }

    @Override
    public String getFunctionName() {
        return "appCrmSaleOpportByResource";
    }
}
