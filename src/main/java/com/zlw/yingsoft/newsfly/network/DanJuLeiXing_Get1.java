/*
 * Asks new_AllOutDepotTypeGet_APP for the types tied to a staff number and returns them as
 * DanJuLeiXing_Get rows holding DocCode and DocName. results trims the reply to its outer JSON
 * object, records respMessage, attaches the result list and then walks respResult to fill it.
 */
package com.zlw.yingsoft.newsfly.network;

import com.zlw.yingsoft.newsfly.entity.DanJuLeiXing_Get;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.ChauffeurBaseRequest;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 获取单据类型
 *
 */
public class DanJuLeiXing_Get1 extends ChauffeurBaseRequest<DanJuLeiXing_Get> {
    /**
     * 
     * @param strAccessToken 授权标识
     * @param strStaffNo 员工工号
     */
    public DanJuLeiXing_Get1(String strAccessToken,String strStaffNo) {
        // Only the token and the staff number are sent.
        super();
        paremeters.add(new BasicNameValuePair("strAccessToken", strAccessToken));
        paremeters.add(new BasicNameValuePair("strStaffNo", strStaffNo));
    }
    @Override
    public BaseResultEntity<DanJuLeiXing_Get> results(String response) {
        List<DanJuLeiXing_Get> danJuLeiXing_Getss=new ArrayList<>();
        DanJuLeiXing_Get danJuLeiXing_Get=new DanJuLeiXing_Get();
        try {
            response=response.substring(response.indexOf("{"), response.lastIndexOf("}")+1);
            JSONObject jsonObject = new JSONObject(response);
            danJuLeiXing_Get.setRespMessage(jsonObject.getString("respMessage"));
            // If respResult is absent, getJSONArray throws before any list is attached, and the
            // catch supplies an empty one.
            JSONArray jsonArray=jsonObject.getJSONArray("respResult");
            // When there are no rows, the list stays empty.
            danJuLeiXing_Get.setRespResult(danJuLeiXing_Getss);
            if (jsonArray.length()<=0||jsonArray.get(0).equals("{}")) {

            }else{
                // Each element must be a JSON object with both DocCode and DocName; otherwise the
                // catch runs.
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject object = jsonArray.getJSONObject(i);
                    DanJuLeiXing_Get get=new DanJuLeiXing_Get();
                   get.setDocCode(object.getString("DocCode"));
                   get.setDocName(object.getString("DocName"));
                   danJuLeiXing_Getss.add(get);
                   
                }
            }
        } catch (Exception e) {
            // A fresh list is set here instead of danJuLeiXing_Getss, so rows parsed before the
            // failure are dropped.
            danJuLeiXing_Get.setRespResult(new ArrayList<DanJuLeiXing_Get>());
            e.printStackTrace();
        }
        return danJuLeiXing_Get;
    }
    @Override
    public String getFunctionName() {
        return "new_AllOutDepotTypeGet_APP";
    }
}
