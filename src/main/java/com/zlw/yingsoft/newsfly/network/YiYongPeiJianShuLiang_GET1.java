/*
 * Requests a page of used-parts quantities for a staff member, filtered by search text and sorted
 * by a caller-supplied order value. Each respResult row becomes a YiYongPeiJianShuLiang_GET. The
 * constructor queues staff number, search, order, page index and page size, and results copies ten
 * string fields per row. Every field is read with getString, so one missing key in any row empties
 * the whole result.
 */
package com.zlw.yingsoft.newsfly.network;

import com.zlw.yingsoft.newsfly.entity.YiYongPeiJianShuLiang_GET;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.ChauffeurBaseRequest;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 已用配件数量
 */
public class YiYongPeiJianShuLiang_GET1 extends ChauffeurBaseRequest<YiYongPeiJianShuLiang_GET> {

    public YiYongPeiJianShuLiang_GET1(String strStaffNo, String strSearch, String strOrderBy,
                                      String PageIndex, String PageSize){
        // strOrderBy and the paging values are forwarded as given; no sorting or paging happens on
        // this side.
        paremeters.add(new BasicNameValuePair("strStaffNo",strStaffNo));
        paremeters.add(new BasicNameValuePair("strSearch",strSearch));
        paremeters.add(new BasicNameValuePair("strOrderBy",strOrderBy));
        paremeters.add(new BasicNameValuePair("PageIndex",PageIndex));
        paremeters.add(new BasicNameValuePair("PageSize",PageSize));

    }

    @Override
    public String getFunctionName() {
        return "appcrmwahTransPJ";
    }

    @Override
    public BaseResultEntity<YiYongPeiJianShuLiang_GET> results(String val) {
        List<YiYongPeiJianShuLiang_GET> contentList=new ArrayList<YiYongPeiJianShuLiang_GET>();
        YiYongPeiJianShuLiang_GET mConsignee=new YiYongPeiJianShuLiang_GET();
        try {
            // Cuts the reply from the first "{" to the last "}" inclusive, so surrounding text is
            // ignored. A reply without "{" throws into the catch.
            String jsonString=val.substring(val.indexOf("{"),val.lastIndexOf("}")+1);
            JSONObject jsonObject=new JSONObject(jsonString);
            mConsignee.setRespMessage(jsonObject.getString("respMessage"));//返回信息
            JSONArray data=jsonObject.getJSONArray("respResult");
            if (data.length()>0){
                // An empty array, or a first element equal to the string "{}", attaches an empty
                // list.
                if (!data.get(0).equals("{}")){
                    for (int i=0;i<data.length();i++){
                        JSONObject DATA=data.getJSONObject(i);
                        YiYongPeiJianShuLiang_GET consignee=new YiYongPeiJianShuLiang_GET();
                        // Quantities such as LendQty, InstallUseQty and LastQty stay text, not
                        // numbers, so callers must convert them before any arithmetic.
                        consignee.setRownum(DATA.getString("rownum"));//编号
                        consignee.setStkNo(DATA.getString("StkNo"));//仓库编号
                        consignee.setStkName(DATA.getString("StkName"));//名称
                        consignee.setSpec(DATA.getString("Spec"));//规格
                        consignee.setLendQty(DATA.getString("LendQty"));//借出数量
                        consignee.setInstallTrnQty(DATA.getString("InstallTrnQty"));
                        consignee.setInstallUseQty(DATA.getString("InstallUseQty"));
                        consignee.setRepairTrnQty(DATA.getString("RepairTrnQty"));
                        consignee.setRepairUseQty(DATA.getString("RepairUseQty"));
                        consignee.setLastQty(DATA.getString("LastQty"));
                        contentList.add(consignee);
                    }
                }
            }
            mConsignee.setRespResult(contentList);
        } catch (Exception e) {
            e.printStackTrace();
            // Any parse failure, such as a row lacking RepairUseQty, replaces the whole list with
            // an empty one. Rows parsed so far are lost, while a respMessage already read is kept.
            mConsignee.setRespResult(new ArrayList<YiYongPeiJianShuLiang_GET>());
        }
        return mConsignee;
    }
}
