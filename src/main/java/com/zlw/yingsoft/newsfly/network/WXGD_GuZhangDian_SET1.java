/*
 * Submits one record of twenty-two string fields to the appCrmInstallOrRepairSave procedure and
 * reads back only the server's respMessage. Unlike the list requests here, a reply that cannot be
 * parsed returns null instead of an entity with an empty list. Callers must therefore check for
 * null before reading respMessage.
 */
package com.zlw.yingsoft.newsfly.network;

import com.zlw.yingsoft.newsfly.entity.WXGD_GuZhangDian_SET;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.ChauffeurBaseRequest;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

/**
 * 维修故障点新增的网络请求
 */
public class WXGD_GuZhangDian_SET1 extends ChauffeurBaseRequest<WXGD_GuZhangDian_SET> {


    /**
     * Each argument goes out under a key identical to its parameter name, in declaration order.
     * Values are sent as given, so dates and amounts such as strBegDate or strRepairAmt must
     * already be strings in their final form.
     */
    public WXGD_GuZhangDian_SET1(String strDocNo, String strGuZhangSID,String strMalfunction,String strBegDate,String strEndDate,String strCusName,
            String strTAddress,String strCusDocNo,String strTel,String strCode,String strLinkMan,String strLinkTel,String strRepairAmt,String strRepairType,
            String strMemo,String strLaterReason,String strReStaffName,String strReTel,String strRepContent,String strStaffNo,String strCostDept,
            String strCostStaffNo) {
        paremeters.add(new BasicNameValuePair("strDocNo",strDocNo));
        paremeters.add(new BasicNameValuePair("strGuZhangSID",strGuZhangSID));
        paremeters.add(new BasicNameValuePair("strMalfunction",strMalfunction));
        paremeters.add(new BasicNameValuePair("strBegDate",strBegDate));
        paremeters.add(new BasicNameValuePair("strEndDate",strEndDate));
        paremeters.add(new BasicNameValuePair("strCusName",strCusName));
        paremeters.add(new BasicNameValuePair("strTAddress",strTAddress));
        paremeters.add(new BasicNameValuePair("strCusDocNo",strCusDocNo));
        paremeters.add(new BasicNameValuePair("strTel",strTel));
        paremeters.add(new BasicNameValuePair("strCode",strCode));
        paremeters.add(new BasicNameValuePair("strLinkMan",strLinkMan));
        paremeters.add(new BasicNameValuePair("strLinkTel",strLinkTel));
        paremeters.add(new BasicNameValuePair("strRepairAmt",strRepairAmt));
        paremeters.add(new BasicNameValuePair("strRepairType",strRepairType));
        paremeters.add(new BasicNameValuePair("strMemo",strMemo));
        paremeters.add(new BasicNameValuePair("strLaterReason",strLaterReason));
        paremeters.add(new BasicNameValuePair("strReStaffName",strReStaffName));
        paremeters.add(new BasicNameValuePair("strReTel",strReTel));
        paremeters.add(new BasicNameValuePair("strRepContent",strRepContent));
        paremeters.add(new BasicNameValuePair("strStaffNo",strStaffNo));
        paremeters.add(new BasicNameValuePair("strCostDept",strCostDept));
        paremeters.add(new BasicNameValuePair("strCostStaffNo",strCostStaffNo));

       }


    @Override
    public String getFunctionName() {
        return "appCrmInstallOrRepairSave";
    }
    @Override
    public BaseResultEntity<WXGD_GuZhangDian_SET> results(String result) {
        WXGD_GuZhangDian_SET entity = null;
        entity = new WXGD_GuZhangDian_SET();
        try {
            // Takes the text between the first "{" and the last "}", dropping anything around the
            // JSON. A reply with no brace at all makes substring throw.
            String Json = result.substring(result.indexOf("{"), result.lastIndexOf("}") + 1);
            JSONObject jsonObject = new JSONObject(Json);
            // Only respMessage is read; respResult is never set on this entity.
            entity.setRespMessage(jsonObject.getString("respMessage"));
        } catch (Exception e) {
            // Any failure, including a missing respMessage key, returns null rather than a partly
            // filled entity.
            entity = null;
            e.printStackTrace();
        }
        return entity;
    }
}
