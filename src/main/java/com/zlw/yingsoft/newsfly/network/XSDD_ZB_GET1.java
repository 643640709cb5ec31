/*
 * Requests the order header for a customer code and parses each row of respResult into an
 * XSDD_ZB_GET with eleven header fields, such as document number, customer, contacts, salesperson
 * and totals. XSDD_ZB_GET1_1 uses the same function name and the same two parameters. This class
 * reads respResult, while that one reads respResult0.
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
 * 获取销售订单头
 */
public class XSDD_ZB_GET1 extends ChauffeurBaseRequest<XSDD_ZB_GET> {

    public XSDD_ZB_GET1(String strAccessToken, String strCusNo) {
        this.paremeters.add(new BasicNameValuePair("strAccessToken", strAccessToken));
        this.paremeters.add(new BasicNameValuePair("strCusNo", strCusNo));
    }

    @Override
    public BaseResultEntity<XSDD_ZB_GET> results(String result) {
        List<XSDD_ZB_GET> resultList = new ArrayList<XSDD_ZB_GET>();
        XSDD_ZB_GET wzjgt = new XSDD_ZB_GET();
        try {
            String rt = result.substring(result.indexOf("{"), result.lastIndexOf("}") + 1);
            JSONObject json = new JSONObject(rt);
            wzjgt.setRespMessage(json.getString("respMessage"));
            JSONArray jarray = json.getJSONArray("respResult");
            // No elements, or a first element equal to the string "{}", gives an empty header
            // list.
            if (jarray.length() > 0 && !jarray.get(0).equals("{}")) {
                for (int i = 0; i < jarray.length(); i++) {
                    JSONObject job = jarray.getJSONObject(i);
                    XSDD_ZB_GET wzj = new XSDD_ZB_GET();
                    // Every key is required. If one row is missing any of the eleven keys,
                    // getString throws and the catch block replaces the whole list with an empty
                    // one.
                    wzj.setDocNo(job.getString("DocNo"));     //订单号
                    wzj.setCusName(job.getString("CusName"));  //客户名称
                    wzj.setLinkMan(job.getString("LinkMan"));   //联系人
                    wzj.setLinkManTel(job.getString("LinkManTel"));  //联系人电话
                    wzj.setStaffName(job.getString("StaffName"));  //业务员
                    wzj.setStaffNo(job.getString("StaffNo"));   //业务员编号
                    // address1 is read with a lower-case key, unlike its neighbours.
                    wzj.setAddress1(job.getString("address1"));  //工程地址
                    wzj.setShouHName(job.getString("ShouHName"));  //收货人
                    wzj.setLinkTel(job.getString("LinkTel"));  //联系电话
                    // Both totals stay as strings. No number parsing is done here, so non-numeric
                    // text does not fail the parse.
                    wzj.setAmount(job.getString("Amount"));     //总金额
                    wzj.setTaxAmount(job.getString("TaxAmount"));  //含税总金额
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
