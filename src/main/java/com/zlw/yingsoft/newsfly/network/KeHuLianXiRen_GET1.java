/*
 * Builds a request for the contacts of one customer number, authorised by an access token, and
 * parses the reply. The reply is trimmed to its outer braces. respMessage is copied, and each
 * respResult entry becomes a KeHuLianXiRen_GET holding CusNo, AttachMan, Tel, Sex and DeptName.
 * Those entries are collected into RespResult of a separate KeHuLianXiRen_GET that acts as the
 * container.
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

public class KeHuLianXiRen_GET1 extends ChauffeurBaseRequest<KeHuLianXiRen_GET> {
    /**
     * Only the token and the customer number are sent; there are no paging pairs.
     */
    public KeHuLianXiRen_GET1( String strAccessToken,String strCusNo) {
        paremeters.add(new BasicNameValuePair("strAccessToken", strAccessToken));
        paremeters.add(new BasicNameValuePair("strCusNo", strCusNo));

    }

    @Override
    public BaseResultEntity<KeHuLianXiRen_GET> results(String jsonRequest) {
        List<KeHuLianXiRen_GET> wlRecordList = new ArrayList<KeHuLianXiRen_GET>();
        KeHuLianXiRen_GET wangLuoItem = new KeHuLianXiRen_GET();
        try {
            // Keeps the text from the first "{" to the last "}". A reply without "{" makes
            // substring throw into the catch.
            String str_json = jsonRequest.substring(jsonRequest.indexOf("{"), jsonRequest.lastIndexOf("}") + 1);
            JSONObject jsonObject = new JSONObject(str_json);
            wangLuoItem.setRespMessage(jsonObject.getString("respMessage"));
            JSONArray jsonArray = jsonObject.getJSONArray("respResult");
            // With an empty array or a leading "{}" string, RespResult is an empty list.
            if (jsonArray.length() > 0 && !(jsonArray.get(0).equals("{}"))) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject children = jsonArray.getJSONObject(i);
                    KeHuLianXiRen_GET childrenWangLuoItem = new KeHuLianXiRen_GET();
                    // All five keys are required; if any row lacks one, getString throws and
                    // RespResult is replaced by an empty list.
                    childrenWangLuoItem.setCusNo(children.getString("CusNo"));
                    childrenWangLuoItem.setAttachMan(children.getString("AttachMan"));
                    childrenWangLuoItem.setTel(children.getString("Tel"));
                    childrenWangLuoItem.setSex(children.getString("Sex"));
                    childrenWangLuoItem.setDeptName(children.getString("DeptName"));
                    wlRecordList.add(childrenWangLuoItem);
                }
            }
            // RespResult is set only after every row parsed, so a partial list is never stored
            // here.
            wangLuoItem.setRespResult(wlRecordList);
        } catch (Exception e) {
            e.printStackTrace();
            wangLuoItem.setRespResult(new ArrayList<KeHuLianXiRen_GET>());
        }
        return wangLuoItem;
    }

    @Override
    public String getFunctionName() {
        // This function name differs from the KeHuBaiFang_fdj classes, which all send the same
        // other name.
        return "new_cusQueryCustomerD_Attach_APP";
    }
}
