/*
 * Looks up the transport company for a staff number and document number and collects the
 * TrafficCompany value of each respResult row into a list of YunShuGongSi. The reply is handled
 * with the same cut-then-parse steps as the other requests here.
 */
package com.zlw.yingsoft.newsfly.network;

import com.zlw.yingsoft.newsfly.entity.YunShuGongSi;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.ChauffeurBaseRequest;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 运输公司
 */
public class YunShuGongSi1 extends ChauffeurBaseRequest<YunShuGongSi> {

    public YunShuGongSi1(String strStaffNo, String strDocNo){
        paremeters.add(new BasicNameValuePair("strStaffNo",strStaffNo));
        paremeters.add(new BasicNameValuePair("strDocNo",strDocNo));
    }

    @Override
    public String getFunctionName() {
        return "appTrafficInfoGet";
    }

    @Override
    public BaseResultEntity<YunShuGongSi> results(String val) {
        List<YunShuGongSi> contentList=new ArrayList<YunShuGongSi>();
        YunShuGongSi mConsignee=new YunShuGongSi();
        try {
            // Cuts the reply from the first "{" to the last "}" inclusive. A reply without "{"
            // throws into the catch.
            String jsonString=val.substring(val.indexOf("{"),val.lastIndexOf("}")+1);
            JSONObject jsonObject=new JSONObject(jsonString);
            mConsignee.setRespMessage(jsonObject.getString("respMessage"));//返回信息
            JSONArray data=jsonObject.getJSONArray("respResult");
            if (data.length()>0){
                if (!data.get(0).equals("{}")){
                    for (int i=0;i<data.length();i++){
                        JSONObject DATA=data.getJSONObject(i);
                        YunShuGongSi consignee=new YunShuGongSi();
                        // A row without TrafficCompany makes getString throw, which abandons every
                        // row and goes to the catch.
                        consignee.setTrafficCompany(DATA.getString("TrafficCompany"));//运输公司
                        contentList.add(consignee);
                    }
                    // The list is attached only when the array has rows and its first element is
                    // not the string "{}". For an empty array, this method never sets respResult,
                    // so the entity's own default stays.
                    mConsignee.setRespResult(contentList);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // On failure an empty list is attached, even if earlier rows had parsed.
            mConsignee.setRespResult(new ArrayList<YunShuGongSi>());
        }
        return mConsignee;
    }
}
