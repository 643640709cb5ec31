/*
 * Asks whether the audit button should be shown for one custom-form document, identified by
 * document code and number, for a staff member with an access token. results collects the
 * AuditButtonDisplay string of each respResult row into a list on the returned entity.
 * Interpreting that string is left to the caller.
 */
package com.zlw.yingsoft.newsfly.network;

import com.zlw.yingsoft.newsfly.entity.ZDYBD_PanDuan_ShenHeZi_XianShi;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.ChauffeurBaseRequest;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 网络定义表单 判断审核按钮显示
 */
public class ZDYBD_PanDuan_ShenHeZi_XianShi1 extends ChauffeurBaseRequest<ZDYBD_PanDuan_ShenHeZi_XianShi> {

    public ZDYBD_PanDuan_ShenHeZi_XianShi1(String strAccessToken,String strStaffNo, String strDocCode, String strDocNo){
        paremeters.add(new BasicNameValuePair("strAccessToken",strAccessToken));
        paremeters.add(new BasicNameValuePair("strStaffNo",strStaffNo));
        paremeters.add(new BasicNameValuePair("strDocCode",strDocCode));
        paremeters.add(new BasicNameValuePair("strDocNo",strDocNo));
    }

    @Override
    public String getFunctionName() {
        return "appCustomFormAuditButtonDisplay";
    }

    @Override
    public BaseResultEntity<ZDYBD_PanDuan_ShenHeZi_XianShi> results(String val) {
        List<ZDYBD_PanDuan_ShenHeZi_XianShi> contentList=new ArrayList<ZDYBD_PanDuan_ShenHeZi_XianShi>();
        ZDYBD_PanDuan_ShenHeZi_XianShi mConsignee=new ZDYBD_PanDuan_ShenHeZi_XianShi();
        try {
            // Cuts the reply from the first "{" to the last "}" inclusive. A reply with no "{"
            // throws into the catch.
            String jsonString=val.substring(val.indexOf("{"),val.lastIndexOf("}")+1);
            JSONObject jsonObject=new JSONObject(jsonString);
            mConsignee.setRespMessage(jsonObject.getString("respMessage"));//返回信息
            JSONArray data=jsonObject.getJSONArray("respResult");
            if (data.length()>0){
                // Skipped when the array is empty or its first element equals the string "{}".
                if (!data.get(0).equals("{}")){
                    for (int i=0;i<data.length();i++){
                        JSONObject DATA=data.getJSONObject(i);
                        ZDYBD_PanDuan_ShenHeZi_XianShi consignee=new ZDYBD_PanDuan_ShenHeZi_XianShi();
                        // The flag stays a string exactly as the server sent it. A row without
                        // AuditButtonDisplay makes getString throw, and the catch replaces the
                        // list.
                        consignee.setAuditButtonDisplay(DATA.getString("AuditButtonDisplay"));//审核按钮显示
                        contentList.add(consignee);
                    }
                    // Attached only in this branch, so an empty respResult array leaves the
                    // entity's respResult as its default.
                    mConsignee.setRespResult(contentList);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // On failure an empty list is attached, and respMessage keeps any value already read.
            mConsignee.setRespResult(new ArrayList<ZDYBD_PanDuan_ShenHeZi_XianShi>());
        }
        return mConsignee;
    }
}
