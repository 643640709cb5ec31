/*
 * Builds a paged query request and parses its reply. The constructor stores an access token, a
 * query number, a page index and a page size as name/value pairs in the inherited paremeters list.
 * results turns the reply text into one YeWuYuan_GET that carries respMessage and a list of row
 * entities. Each row copies nine string fields and uses "0" for any key the row lacks.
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

/***
 * 获取业务员
 */
public class AXSDD_GET1 extends ChauffeurBaseRequest<YeWuYuan_GET> {
    @Override
    public String getFunctionName() {
        return "new_QueryNoGet_APP";
    }


    /**
     * Page index and page size are passed through as strings, unchanged; no paging arithmetic
     * happens here.
     */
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
            // Keeps only the text from the first "{" to the last "}", so
            // "<x>{"respMessage":"ok","respResult":[]}</x>" parses as the inner object; with no
            // "{" present, indexOf gives -1 and substring throws into the catch.
            String json = result.substring(result.indexOf("{"), result.lastIndexOf("}") + 1);
            JSONObject jsonObject = new JSONObject(json);
            u2.setRespMessage(jsonObject.getString("respMessage"));
            JSONArray jsonArray = jsonObject.getJSONArray("respResult");
            // Rows are read only when the array is non-empty and its first element is not the
            // literal string "{}"; otherwise the list stays empty but is still attached below.
            if (jsonArray.length() > 0 && !jsonArray.get(0).equals("{}")) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject object = jsonArray.getJSONObject(i);
                    YeWuYuan_GET u3 = new YeWuYuan_GET();
                    // Each field falls back to the text "0" when its key is absent, so a row
                    // {"StaffNo":"7"} yields StaffNo "7" and "0" in the other eight fields.
                    if (object.has("rownum"))
                        u3.setRownum(object.getString("rownum"));
                    else u3.setRownum("0");
                    if (object.has("StaffNo"))
                        u3.setStaffNo(object.getString("StaffNo"));
                    else u3.setStaffNo("0");
                    if (object.has("DocNo"))
                        u3.setDocNo(object.getString("DocNo"));
                    else u3.setDocNo("0");
                    if (object.has("FullName"))
                        u3.setFullName(object.getString("FullName"));
                    else u3.setFullName("0");
                    if (object.has("StaffName"))
                        u3.setStaffName(object.getString("StaffName"));
                    else u3.setStaffName("0");
                    if (object.has("TrnDate"))
                        u3.setTrnDate(object.getString("TrnDate"));
                    else u3.setTrnDate("0");
                    if (object.has("Amount"))
                        u3.setAmount(object.getString("Amount"));
                    else u3.setAmount("0");
                    if (object.has("PayWise"))
                        u3.setPayWise(object.getString("PayWise"));
                    else u3.setPayWise("0");
                    if (object.has("orderdate"))
                        u3.setOrderdate(object.getString("orderdate"));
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
