/*
 * Sends a customer number and a staff number as request parameters and turns the reply text into a
 * KeHuLianXiRen_GET that carries the reply's respMessage and a list of contact records. The
 * constructor fills the inherited paremeters list, results parses a raw reply string into the
 * entity, and getFunctionName returns the fixed function name this request class reports.
 */
package com.zlw.yingsoft.newsfly.network;

import com.zlw.yingsoft.newsfly.entity.KeHuLianXiRen_GET;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.ChauffeurBaseRequest;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class KKL_KeHuLianXiRen_GET1 extends ChauffeurBaseRequest<KeHuLianXiRen_GET> {

    public KKL_KeHuLianXiRen_GET1(String strCusNo, String strStaffNo) {

        paremeters.add(new BasicNameValuePair("strCusNo", strCusNo));
        paremeters.add(new BasicNameValuePair("strStaffNo", strStaffNo));
    }

    @Override
    public BaseResultEntity<KeHuLianXiRen_GET> results(String jsonStr) {
        List<KeHuLianXiRen_GET> list = new ArrayList<>();
        KeHuLianXiRen_GET baseResultEntity = new KeHuLianXiRen_GET();
        try {
            // Keeps the text from the first '{' through the last '}', so characters around the
            // JSON object are dropped; with no '{' the index is -1 and substring throws, which
            // lands in the catch.
            String substring = jsonStr.substring(jsonStr.indexOf("{"), jsonStr.lastIndexOf("}") + 1);
            JSONObject jsonObject = new JSONObject(substring);

            baseResultEntity.setRespMessage(jsonObject.getString("respMessage"));
            JSONArray jsonArray = jsonObject.getJSONArray("respResult");
            if (jsonArray.length() > 0 && !jsonArray.get(0).equals("{}")) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject object = jsonArray.getJSONObject(i);
                    KeHuLianXiRen_GET user = new KeHuLianXiRen_GET();
                    // getString throws on a missing key, so a record lacking any of these six keys
                    // aborts the loop and the catch replaces the whole result with an empty list.
                    user.setCusNo(object.getString("CusNo"));
                    user.setAttachMan(object.getString("AttachMan"));
                    user.setTel(object.getString("Tel"));
                    user.setSex(object.getString("Sex"));
                    user.setDeptName(object.getString("DeptName"));
                    user.setSexMemo(object.getString("SexMemo"));
                    list.add(user);
                }
                // Set only inside the non-empty branch; an empty respResult array leaves the
                // entity's result unset.
                baseResultEntity.setRespResult(list);
            }
        } catch (Exception e) {
            e.printStackTrace();
            baseResultEntity.setRespResult(new ArrayList<KeHuLianXiRen_GET>());

        }
        return baseResultEntity;
    }

    @Override
    public String getFunctionName() {
        return "new_CRMCustomerD_Attach_APP";
    }
}
