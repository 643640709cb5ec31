/*
 * Asks the server for a page of salesperson records that match a query number and search text, and
 * maps each returned row into a YeWuYuan_GET. The constructor queues the access token, query
 * number, page index, page size and search string as named parameters. results then cuts the JSON
 * object out of the reply, reads respMessage and walks the respResult array. Every field is
 * guarded with has(), so a row that lacks some keys still yields an entry instead of failing the
 * whole parse.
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
 * 业务员查询
 */
public class YeWuYuan_GET1 extends ChauffeurBaseRequest<YeWuYuan_GET> {

    /**
     * PageIndex and PageSize travel as strings exactly as given; nothing here checks or converts
     * them.
     */
    public YeWuYuan_GET1(String strAccessToken, String strQueryNo, String PageIndex, String PageSize, String strSearch){
        paremeters.add(new BasicNameValuePair("strAccessToken",strAccessToken));
        paremeters.add(new BasicNameValuePair("strQueryNo",strQueryNo));
        paremeters.add(new BasicNameValuePair("PageIndex",PageIndex));
        paremeters.add(new BasicNameValuePair("PageSize",PageSize));
        paremeters.add(new BasicNameValuePair("strSearch",strSearch));
    }

    @Override
    public String getFunctionName() {
        return "new_SearchQueryNoGet_APP";
    }

    @Override
    public BaseResultEntity<YeWuYuan_GET> results(String val) {
        List<YeWuYuan_GET> contentList=new ArrayList<YeWuYuan_GET>();
        YeWuYuan_GET mConsignee=new YeWuYuan_GET();
        try {
            // Cuts the reply from the first "{" to the last "}" inclusive. A reply with no "{"
            // gives indexOf -1, and substring throws into the catch.
            String jsonString=val.substring(val.indexOf("{"),val.lastIndexOf("}")+1);
            JSONObject jsonObject=new JSONObject(jsonString);
            mConsignee.setRespMessage(jsonObject.getString("respMessage"));//返回信息
            JSONArray data=jsonObject.getJSONArray("respResult");
            if (data.length()>0){
                // Skipped when the first element equals the string "{}", which leaves contentList
                // empty.
                if (!data.get(0).equals("{}")){
                    for (int i=0;i<data.length();i++){
                        JSONObject DATA=data.getJSONObject(i);
                        // With the "0" fallback, a consumer cannot tell a missing key from a real
                        // "0". For example, a row {"FullName":"A"} gives FullName "A" and every
                        // other field "0".
                        YeWuYuan_GET consignee=new YeWuYuan_GET();
                        // 缺少的字段默认填 "0"
                        if (DATA.has("rownum")){
                            consignee.setRownum(DATA.getString("rownum"));//行号
                        }else {
                            consignee.setRownum("0");
                        }
                        if (DATA.has("FullName")){
                            consignee.setFullName(DATA.getString("FullName"));//全名
                        }else {
                            consignee.setFullName("0");
                        }
                        if (DATA.has("PerNo")){
                            // has() only checks that the key is present. A present key is still
                            // read with getString, and if that throws, the whole parse falls to
                            // the catch.
                            consignee.setPerNo(DATA.getString("PerNo"));
                        }else {
                            consignee.setPerNo("0");
                        }
                        if (DATA.has("StaffNo")){
                            consignee.setStaffNo(DATA.getString("StaffNo"));
                        }else {
                            consignee.setStaffNo("0");
                        }
                        if (DATA.has("StaffName")){
                            consignee.setStaffName(DATA.getString("StaffName"));
                        }else {
                            consignee.setStaffName("0");
                        }
                        if (DATA.has("deptname")){
                            consignee.setDeptname(DATA.getString("deptname"));//部门
                        }else {
                            consignee.setDeptname("0");
                        }
                        if (DATA.has("titlename")){
                            consignee.setTitlename(DATA.getString("titlename"));//职务
                        }else {
                            consignee.setTitlename("0");
                        }
                        if (DATA.has("WorkCardNo")){
                            consignee.setWorkCardNo(DATA.getString("WorkCardNo"));//员工号
                        }else {
                            consignee.setWorkCardNo("0");
                        }
                        if (DATA.has("AbrName")){
                            consignee.setAbrName(DATA.getString("AbrName"));
                        }else {
                            consignee.setAbrName("0");
                        }
                        if (DATA.has("CusNo")){
                            consignee.setCusNo(DATA.getString("CusNo"));
                        }else {
                            consignee.setCusNo("0");
                        }
                        if (DATA.has("StkName")){
                            consignee.setStkName(DATA.getString("StkName"));//仓库名称
                        }else {
                            consignee.setStkName("0");
                        }
                        if (DATA.has("StkNo")){
                            consignee.setStkNo(DATA.getString("StkNo"));//仓库编号
                        }else {
                            consignee.setStkNo("0");
                        }
                        if (DATA.has("GroupNo")){
                            consignee.setGroupNo(DATA.getString("GroupNo"));//地区组号
                        }else {
                            consignee.setGroupNo("0");
                        }
                        if (DATA.has("GroupNames")){
                            consignee.setGroupNames(DATA.getString("GroupNames"));
                        }else {
                            consignee.setGroupNames("0");
                        }

                        // A row is added even when every key was missing, in which case all
                        // fourteen fields hold "0".
                        contentList.add(consignee);
                    }
                }
            }
            mConsignee.setRespResult(contentList);
        } catch (Exception e) {
            // A reply that cannot be cut or parsed, or that lacks respMessage or respResult, ends
            // here with an empty list. Rows parsed before the failure are discarded.
            e.printStackTrace();
            mConsignee.setRespResult(new ArrayList<YeWuYuan_GET>());
        }
        return mConsignee;
    }
}
