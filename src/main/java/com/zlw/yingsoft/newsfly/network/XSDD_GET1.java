/*
 * Requests one page of sales orders for a query number and search text, and parses each reply row
 * into a YeWuYuan_GET. Every row field is optional: each has() check falls back to the text "0",
 * so rows with missing keys still parse. The list is attached after the loop, and any exception
 * still empties it in the catch block.
 */
package com.zlw.yingsoft.newsfly.network;

import com.zlw.yingsoft.newsfly.entity.YeWuYuan_GET;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.ChauffeurBaseRequest;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 获取销售订单列表
 */
public class XSDD_GET1 extends ChauffeurBaseRequest<YeWuYuan_GET> {

    /**
     * The five pairs are queued in argument order. PageIndex and PageSize are passed as given,
     * with no check.
     */
    public XSDD_GET1(String strAccessToken, String strQueryNo, String PageIndex, String PageSize, String strSearch) {

        this.paremeters.add(new BasicNameValuePair("strAccessToken", strAccessToken));
        this.paremeters.add(new BasicNameValuePair("strQueryNo", strQueryNo));
        this.paremeters.add(new BasicNameValuePair("PageIndex", PageIndex));
        this.paremeters.add(new BasicNameValuePair("PageSize", PageSize));
        this.paremeters.add(new BasicNameValuePair("strSearch", strSearch));
    }

    @Override
    public BaseResultEntity<YeWuYuan_GET> results(String result) {
        List<YeWuYuan_GET> resultList = new ArrayList<YeWuYuan_GET>();
        YeWuYuan_GET wzjgt = new YeWuYuan_GET();
        try {
            // For a reply like x{...}y, only {...} is parsed. A reply with no '{' throws and ends
            // in the catch block.
            String rt = result.substring(result.indexOf("{"), result.lastIndexOf("}") + 1);
            JSONObject json = new JSONObject(rt);
            wzjgt.setRespMessage(json.getString("respMessage"));
            JSONArray jarray = json.getJSONArray("respResult");
            // Zero elements, or a first element equal to the string "{}", means no orders.
            if (jarray.length() > 0 && !jarray.get(0).equals("{}")) {
                for (int i = 0; i < jarray.length(); i++) {
                    // getJSONObject still throws if an element is not an object, and that empties
                    // the whole list despite the per-field defaults.
                    JSONObject job = jarray.getJSONObject(i);
                    YeWuYuan_GET wzj = new YeWuYuan_GET();
                    // Worked case: a row {"DocNo":"A1"} yields DocNo "A1" and "0" for the other
                    // eight fields, including Amount and TrnDate. A filled-in "0" therefore cannot
                    // be told apart from a real zero sent by the server.
                    if (job.has("rownum")) {
                        wzj.setRownum(job.getString("rownum"));
                    } else {
                        wzj.setRownum("0");
                    }
                    if (job.has("StaffNo")) {
                        wzj.setStaffNo(job.getString("StaffNo"));
                    } else {
                        wzj.setStaffNo("0");
                    }
                    if (job.has("DocNo")) {
                        wzj.setDocNo(job.getString("DocNo"));
                    } else {
                        wzj.setDocNo("0");
                    }
                    if (job.has("FullName")) {
                        wzj.setFullName(job.getString("FullName"));
                    } else {
                        wzj.setFullName("0");
                    }
                    if (job.has("StaffName")) {
                        wzj.setStaffName(job.getString("StaffName"));
                    } else {
                        wzj.setStaffName("0");
                    }
                    if (job.has("TrnDate")) {
                        wzj.setTrnDate(job.getString("TrnDate"));
                    } else {
                        wzj.setTrnDate("0");
                    }
                    if (job.has("Amount")) {
                        wzj.setAmount(job.getString("Amount"));
                    } else {
                        wzj.setAmount("0");
                    }
                    if (job.has("PayWise")) {
                        wzj.setPayWise(job.getString("PayWise"));
                    } else {
                        wzj.setPayWise("0");
                    }
                    if (job.has("orderdate")) {
                        wzj.setOrderdate(job.getString("orderdate"));
                    } else {
                        wzj.setOrderdate("0");
                    }
                    resultList.add(wzj);
                }
            }
            // The list is set only after all rows parse, so a failure never leaves a partial list
            // attached.
            wzjgt.setRespResult(resultList);
        } catch (
                Exception e) {
            e.printStackTrace();
            wzjgt.setRespResult(new ArrayList<YeWuYuan_GET>());
        }
        return wzjgt;
    }

    @Override
    public String getFunctionName() {
        return "new_SearchQueryNoGet_APP";
    }
}
