package com.zlw.yingsoft.newsfly.network;

import com.zlw.yingsoft.newsfly.entity.YeWuYuan_GET;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.ChauffeurBaseRequest;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

/***
 * 获取业务员
 */
public class AXSDD_GET1 extends ChauffeurBaseRequest<YeWuYuan_GET> {
    @Override
    public String getFunctionName() {
        return "new_QueryNoGet_APP";
    }


    public AXSDD_GET1(String strAccessToken, String strQueryNo, String PageIndex, String PageSize) {
        paremeters.add(new BasicNameValuePair("strAccessToken", strAccessToken));
        paremeters.add(new BasicNameValuePair("strQueryNo", strQueryNo));
        paremeters.add(new BasicNameValuePair("PageIndex", PageIndex));
        paremeters.add(new BasicNameValuePair("PageSize", PageSize));
    }

    @Override
    public BaseResultEntity<YeWuYuan_GET> results(String result) {
        List<YeWuYuan_GET> list = new ArrayList<>();
        YeWuYuan_GET u2 = new YeWuYuan_GET();
        try {
            String json = result.substring(result.indexOf("{"), result.lastIndexOf("}") + 1);
            JSONObject jsonObject = new JSONObject(json);
            u2.setRespMessage(jsonObject.getString("respMessage"));
            JSONArray jsonArray = jsonObject.getJSONArray("respResult");
            if (jsonArray.length() > 0 && !jsonArray.get(0).equals("{}")) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject index = jsonArray.getJSONObject(i);
                    YeWuYuan_GET u3 = new YeWuYuan_GET();
                    if (index.has("rownum"))
                        u3.setRownum(index.getString("rownum"));
                    else u3.setRownum("0");
                    if (index.has("StaffNo"))
                        u3.setStaffNo(index.getString("StaffNo"));
                    else u3.setStaffNo("0");
                    if (index.has("DocNo"))
                        u3.setDocNo(index.getString("DocNo"));
                    else u3.setDocNo("0");
                    if (index.has("FullName"))
                        u3.setFullName(index.getString("FullName"));
                    else u3.setFullName("0");
                    if (index.has("StaffName"))
                        u3.setStaffName(index.getString("StaffName"));
                    else u3.setStaffName("0");
                    if (index.has("TrnDate"))
                        u3.setTrnDate(index.getString("TrnDate"));
                    else u3.setTrnDate("0");
                    if (index.has("Amount"))
                        u3.setAmount(index.getString("Amount"));
                    else u3.setAmount("0");
                    if (index.has("PayWise"))
                        u3.setPayWise(index.getString("PayWise"));
                    else u3.setPayWise("0");
                    if (index.has("orderdate"))
                        u3.setOrderdate(index.getString("orderdate"));
                    else u3.setOrderdate("0");
                    list.add(u3);
                }
            }
            u2.setRespResult(list);
        } catch (Exception e) {
            e.printStackTrace();
            u2.setRespResult(new ArrayList<YeWuYuan_GET>());
        }
        return u2;
    }
}
