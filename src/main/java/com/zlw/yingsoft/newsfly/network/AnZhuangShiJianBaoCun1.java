/*
 * Submits one work-order record of 23 string fields as name/value pairs and reads back only
 * respMessage into an AnZhuangShiJianBaoCun. The fields run from document and staff numbers,
 * through install times and fault details, to customer, contact and install-site data. Nothing
 * else from the reply is kept, and a parse failure yields null.
 */
package com.zlw.yingsoft.newsfly.network;

import com.zlw.yingsoft.newsfly.entity.AnZhuangShiJianBaoCun;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.ChauffeurBaseRequest;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

public class AnZhuangShiJianBaoCun1 extends ChauffeurBaseRequest<AnZhuangShiJianBaoCun> {
    @Override
    public String getFunctionName() {
        return "appCrmInstallWorkOrderSave";
    }

    /**
     * All 23 parameters are Strings taken by position, so the compiler cannot catch swapped
     * arguments such as strStaffNo and strXSStaffNo; callers must follow this exact order.
     */
    public AnZhuangShiJianBaoCun1(String strDocNo, String strStaffNo, String strInstaStartTime, String strInstaEndTime,
                                  String strMalfunction, String strFeedBackInfo, String strNotInstaReason, String strIp,
                                  String strTAddress, String strCusName, String strIID, String strTel, String strPostCode,
                                  String strLinkMan, String strLinkTel, String strMemo, String strSaleManPhone, String strLaterReason,
                                  String strXSStaffNo, String strInTel, String strInPostCode, String strInStaffName, String strInAddress) {
        // Each argument becomes a pair whose key matches its parameter name, added in the same
        // order as the signature.
        paremeters.add(new BasicNameValuePair("strDocNo", strDocNo));
        paremeters.add(new BasicNameValuePair("strStaffNo", strStaffNo));
        paremeters.add(new BasicNameValuePair("strInstaStartTime", strInstaStartTime));
        paremeters.add(new BasicNameValuePair("strInstaEndTime", strInstaEndTime));
        paremeters.add(new BasicNameValuePair("strMalfunction", strMalfunction));
        paremeters.add(new BasicNameValuePair("strFeedBackInfo", strFeedBackInfo));
        paremeters.add(new BasicNameValuePair("strNotInstaReason", strNotInstaReason));
        paremeters.add(new BasicNameValuePair("strIp", strIp));
        paremeters.add(new BasicNameValuePair("strTAddress", strTAddress));
        paremeters.add(new BasicNameValuePair("strCusName", strCusName));
        paremeters.add(new BasicNameValuePair("strIID", strIID));
        paremeters.add(new BasicNameValuePair("strTel", strTel));
        paremeters.add(new BasicNameValuePair("strPostCode", strPostCode));
        paremeters.add(new BasicNameValuePair("strLinkMan", strLinkMan));
        paremeters.add(new BasicNameValuePair("strLinkTel", strLinkTel));
        paremeters.add(new BasicNameValuePair("strMemo", strMemo));
        paremeters.add(new BasicNameValuePair("strSaleManPhone", strSaleManPhone));
        paremeters.add(new BasicNameValuePair("strLaterReason", strLaterReason));
        paremeters.add(new BasicNameValuePair("strXSStaffNo", strXSStaffNo));
        paremeters.add(new BasicNameValuePair("strInTel", strInTel));
        paremeters.add(new BasicNameValuePair("strInPostCode", strInPostCode));
        paremeters.add(new BasicNameValuePair("strInStaffName", strInStaffName));
        paremeters.add(new BasicNameValuePair("strInAddress", strInAddress));
    }

    @Override
    public BaseResultEntity<AnZhuangShiJianBaoCun> results(String result) {
        /* *
         * 员工号：strStaffNo
         * 开始安装时间:strInstaStartTime
         * 结束安装时间/服务时间：strInstaEndTime
         * 问题类型：strMalfunction
         * 故障说明：strFeedBackInfo
         * 未安装原因：strNotInstaReason
         * 使用人Ip：strIp
         * 使用人姓名：strCusName
         * ID：strIID
         * 电话：strTel
         * 邮编：strPostCode
         * 联系人：strLinkMan
         * 联系人电话：strLinkTel
         * 备注：strMemo
         * 销售员电话：strSaleManPhone
         * 迟到原因：strLaterReason
         * 销售员工号：strXSStaffNo
         * 安装地点电话：strInTel
         * 安装地点邮政编码：strInPostCode
         * 安装地点负责人：strInStaffName
         * 安装地点：strInAddress*/
        AnZhuangShiJianBaoCun u2 = new AnZhuangShiJianBaoCun();
        try {
            // The reply is cut from the first "{" to the last "}" and then parsed; for
            // "abc{"respMessage":"ok"}def" the parsed object is {"respMessage":"ok"}, and the
            // returned entity carries "ok".
            String json = result.substring(result.indexOf("{"), result.lastIndexOf("}") + 1);
            JSONObject jsonObject = new JSONObject(json);
            u2.setRespMessage(jsonObject.getString("respMessage"));
            return u2;
        } catch (Exception e) {
            e.printStackTrace();
            // Null is returned when the reply is null, has no braces, is not valid JSON or lacks
            // respMessage; callers must test for it before use.
            return null;
        }
    }
}
