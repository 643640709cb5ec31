/*
 * Fetches the depot list for the all-warehouses screen. One search value goes out as strSearch,
 * and results turns each reply row's Depot field into a SuoYouCangKu inside the outer entity's
 * respResult.
 */
package com.zlw.yingsoft.newsfly.network;

import com.zlw.yingsoft.newsfly.entity.SuoYouCangKu;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.ChauffeurBaseRequest;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 所有仓库界面网络请求
 */
public class SuoYouCangKu1 extends ChauffeurBaseRequest<SuoYouCangKu> {


    public SuoYouCangKu1(String staffNo) {
        // The argument is named staffNo but is sent under the key strSearch.
        paremeters.add(new BasicNameValuePair("strSearch", staffNo));
        	}

    @Override
    public String getFunctionName() {
        return "PD_appwahGetStkDepot";
    }
    @Override
    public BaseResultEntity<SuoYouCangKu> results(String result) {
        SuoYouCangKu entity = null;
        List<SuoYouCangKu> li_List = new ArrayList<SuoYouCangKu>();
        entity = new SuoYouCangKu();
        try {
            String Json = result.substring(result.indexOf("{"), result.lastIndexOf("}") + 1);
            JSONObject jsonObject = new JSONObject(Json);
            entity.setRespMessage(jsonObject.getString("respMessage"));
            JSONArray object = jsonObject.getJSONArray("respResult");
            if (object.length() > 0) {
                if (!object.get(0).equals("{}")) {
                    for (int i = 0; i < object.length(); i++) {
                        JSONObject oo = object.getJSONObject(i);
                        SuoYouCangKu zcy = new SuoYouCangKu();
                        zcy.setDepot(oo.getString("Depot"));
                        li_List.add(zcy);
                    }
                }
            }
            // Set after the loop on every path that does not throw. An empty array, or a "{}"
            // first element, therefore gives an empty list rather than leaving respResult unset.
            entity.setRespResult(li_List);

        } catch (Exception e) {
            // A row without Depot makes getString throw and lands here, discarding the rows
            // already read.
            entity.setRespResult(new ArrayList<SuoYouCangKu>());
            e.printStackTrace();
        }
        return entity;
    }
}
