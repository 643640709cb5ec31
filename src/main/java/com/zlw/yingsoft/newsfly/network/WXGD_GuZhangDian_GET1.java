/*
 * Fetches the fault-point list without request parameters. Each reply row's SID and SName are
 * mapped into a WXGD_GuZhangDian_GET, collected in the outer entity's respResult.
 */
package com.zlw.yingsoft.newsfly.network;

import com.zlw.yingsoft.newsfly.entity.WXGD_GuZhangDian_GET;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.ChauffeurBaseRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 故障点获取网络请求
 */
public class WXGD_GuZhangDian_GET1 extends ChauffeurBaseRequest<WXGD_GuZhangDian_GET> {


    /**
     * The fault-point list is fetched without any filter, so there are no parameters to add.
     */
    public WXGD_GuZhangDian_GET1() {
    }
    @Override
    public String getFunctionName() {
        return "appCrmFaultPointGet";
    }
    @Override
    public BaseResultEntity<WXGD_GuZhangDian_GET> results(String result) {
        WXGD_GuZhangDian_GET entity = null;
        List<WXGD_GuZhangDian_GET> fuzhuren_list = new ArrayList<WXGD_GuZhangDian_GET>();
        entity = new WXGD_GuZhangDian_GET();
        try {
            String Json = result.substring(result.indexOf("{"), result.lastIndexOf("}") + 1);
            JSONObject jsonObject = new JSONObject(Json);
            entity.setRespMessage(jsonObject.getString("respMessage"));
            JSONArray object = jsonObject.getJSONArray("respResult");
            if (object.length() > 0) {
                // A "{}" string as the first element, or an empty array, means no fault points and
                // leaves the list empty.
                if (!object.get(0).equals("{}")) {
                    for (int i = 0; i < object.length(); i++) {
                        JSONObject oo = object.getJSONObject(i);
                        WXGD_GuZhangDian_GET zcy = new WXGD_GuZhangDian_GET();
                        // The reply's SID is stored through setSID1. Both keys are required, and a
                        // missing one ends in the catch with an empty list.
                        zcy.setSID1(oo.getString("SID"));
                        zcy.setSName(oo.getString("SName"));
                        fuzhuren_list.add(zcy);
                    }
                }
            }
            entity.setRespResult(fuzhuren_list);

        } catch (Exception e) {
            entity.setRespResult(new ArrayList<WXGD_GuZhangDian_GET>());
            e.printStackTrace();
        }
        return entity;
    }
}
