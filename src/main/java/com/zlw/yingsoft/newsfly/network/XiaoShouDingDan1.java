/*
 * Fetches one page of sales orders for a staff member and parses it into XiaoShouDingDan records.
 * The constructor queues an access token, staff number, search text, page index and page size;
 * results parses the reply and getFunctionName names the operation. Each respResult element
 * supplies fifteen order fields, from row number and amount to audit state. The list is set on
 * every successful parse, and an exception replaces it with an empty one.
 */
package com.zlw.yingsoft.newsfly.network;

import com.zlw.yingsoft.newsfly.entity.XiaoShouDingDan;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.ChauffeurBaseRequest;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 功能描述：我的个人中心 ->  销售订单
 */

public class XiaoShouDingDan1 extends ChauffeurBaseRequest<XiaoShouDingDan> {

    public XiaoShouDingDan1(String strAccessToken, String strStaffNo, String strSearch, String PageIndex, String PageSize) {
        // PageIndex and PageSize are passed as strings exactly as given; nothing here checks them
        // or turns them into numbers.
        paremeters.add(new BasicNameValuePair("strAccessToken", strAccessToken));
        paremeters.add(new BasicNameValuePair("strStaffNo", strStaffNo));
        paremeters.add(new BasicNameValuePair("strSearch", strSearch));
        paremeters.add(new BasicNameValuePair("PageIndex", PageIndex));
        paremeters.add(new BasicNameValuePair("PageSize", PageSize));
    }

    @Override
    public BaseResultEntity<XiaoShouDingDan> results(String result) {
        List<XiaoShouDingDan> list = new ArrayList<>();

        XiaoShouDingDan entity = new XiaoShouDingDan();
        try {
            // Keeps only the span from the first "{" to the last "}"; a reply without braces
            // throws and is handled by the catch.
            result = result.substring(result.indexOf("{"), result.lastIndexOf("}") + 1);
            JSONObject jsonObject1 = new JSONObject(result);
            String message = jsonObject1.getString("respMessage");
            entity.setRespMessage(message);
            JSONArray jsonArray = jsonObject1.getJSONArray("respResult");

            if (jsonArray.length() > 0) {
                // A first element equal to the string "{}" skips the loop, so the page yields no
                // orders.
                if (!jsonArray.get(0).equals("{}")) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        XiaoShouDingDan subEntity = new XiaoShouDingDan();
                        // All fifteen fields use getString, so an order lacking any one key aborts
                        // the whole page, not just that row.
                        subEntity.setRownum(jsonObject.getString("rownum"));
                        subEntity.setAmount(jsonObject.getString("Amount"));
                        subEntity.setIfClose(jsonObject.getString("IfClose"));
                        subEntity.setDocNo(jsonObject.getString("DocNo"));
                        subEntity.setFlowState(jsonObject.getString("FlowState"));
                        subEntity.setTrnDate(jsonObject.getString("TrnDate"));
                        subEntity.setMemo(jsonObject.getString("memo"));
                        subEntity.setCusName(jsonObject.getString("CusName"));
                        subEntity.setFullName(jsonObject.getString("FullName"));
                        subEntity.setStaffName(jsonObject.getString("StaffName"));
                        subEntity.setIfCloseState(jsonObject.getString("IfCloseState"));
                        subEntity.setCusStaffNo(jsonObject.getString("CusStaffNo"));
                        subEntity.setInquireDocNo(jsonObject.getString("InquireDocNo"));
                        subEntity.setDocType(jsonObject.getString("DocType"));
                        subEntity.setAuditState(jsonObject.getString("AuditState"));

                        list.add(subEntity);
                    }
                }
            }
            // Set after the checks, so an empty or "{}" page still returns an empty list rather
            // than none.
            entity.setRespResult(list);
        } catch (Exception e) {
            e.printStackTrace();
            // Discards any rows parsed before the exception; respMessage keeps its value if it was
            // already read.
            entity.setRespResult(new ArrayList<XiaoShouDingDan>());
        }

        return entity;
    }

    @Override
    public String getFunctionName() {
        return "new_wahInvoiceGet_APP";
    }
}
