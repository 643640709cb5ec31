/*
 * Calls the same function as the order-header request, with the same access token and strCusNo
 * pairs, but parses the detail lines found under respResult0. Each line becomes an XSDD_ZB_GET
 * filled with ten item fields, from stock number through discount rate. The header fields are not
 * set by this parse.
 */
package com.zlw.yingsoft.newsfly.network;

import com.zlw.yingsoft.newsfly.entity.XSDD_ZB_GET;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.ChauffeurBaseRequest;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 销售订单子表  进入界面
 */
public class XSDD_ZB_GET1_1 extends ChauffeurBaseRequest<XSDD_ZB_GET> {
    public XSDD_ZB_GET1_1(String strAccessToken, String strCusNo) {
        this.paremeters.add(new BasicNameValuePair("strAccessToken", strAccessToken));
        this.paremeters.add(new BasicNameValuePair("strCusNo", strCusNo));
    }

    @Override
    public BaseResultEntity<XSDD_ZB_GET> results(String result) {
        List<XSDD_ZB_GET> resultList = new ArrayList<XSDD_ZB_GET>();
        XSDD_ZB_GET wzjgt = new XSDD_ZB_GET();
        try {
            // Only the span from the first '{' to the last '}' is parsed.
            String rt = result.substring(result.indexOf("{"), result.lastIndexOf("}") + 1);
            JSONObject json = new JSONObject(rt);
            wzjgt.setRespMessage(json.getString("respMessage"));
            // This reads respResult0, not respResult. A reply that lacks this key throws, which
            // leaves respMessage set and an empty list.
            JSONArray jarray = json.getJSONArray("respResult0");
            if (jarray.length() > 0 && !jarray.get(0).equals("{}")) {
                for (int i = 0; i < jarray.length(); i++) {
                    JSONObject job = jarray.getJSONObject(i);
                    XSDD_ZB_GET wzj = new XSDD_ZB_GET();
                    // All ten keys are required, and a missing one discards every line already
                    // read. Quantities, prices and rates are kept as text without conversion.
                    wzj.setStkNo(job.getString("StkNo"));  //物品编号
                    wzj.setStkName(job.getString("StkName")); //品牌
                    wzj.setSpec(job.getString("Spec"));  //尺寸
                    wzj.setUnit(job.getString("Unit"));  //单位
                    wzj.setTrnQty(job.getString("TrnQty"));  //数量
                    wzj.setPrice(job.getString("Price"));   //单价
                    wzj.setTaxRate(job.getString("TaxRate"));  //税率（%）
                    wzj.setSubTotal(job.getString("SubTotal"));  //金额
                    wzj.setMemo(job.getString("Memo"));      //备注
                    wzj.setDiscountRate(job.getString("DiscountRate"));  //折率（%）
                    resultList.add(wzj);
                }
            }
            wzjgt.setRespResult(resultList);
        } catch (
                Exception e) {
            e.printStackTrace();
            wzjgt.setRespResult(new ArrayList<XSDD_ZB_GET>());
        }
        return wzjgt;
    }

    @Override
    public String getFunctionName() {
        return "new_wahTransViewTrnEX_InStock_APP";
    }
}
