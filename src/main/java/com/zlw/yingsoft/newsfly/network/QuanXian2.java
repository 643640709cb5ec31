/*
 * Builds a request from strAccessToken, strStaffNo, strItemNo and strType and parses the reply
 * into QuanXian rows, each holding one CheckAuth value. The constructor adds the four parameters
 * in order. results extracts the JSON object, reads respMessage and then the respResult array, and
 * getFunctionName returns the fixed name.
 */
package com.zlw.yingsoft.newsfly.network;

import com.zlw.yingsoft.newsfly.erweima.QuanXian;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.ChauffeurBaseRequest;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 权限验证
 */
public class QuanXian2 extends ChauffeurBaseRequest<QuanXian> {
    public QuanXian2(String strAccessToken, String strStaffNo, String strItemNo,String strType) {
        paremeters.add(new BasicNameValuePair("strAccessToken", strAccessToken));
        paremeters.add(new BasicNameValuePair("strStaffNo", strStaffNo));
        paremeters.add(new BasicNameValuePair("strItemNo", strItemNo));
        paremeters.add(new BasicNameValuePair("strType", strType));
    }

    @Override
    public BaseResultEntity<QuanXian> results(String responseString) {
        List<QuanXian> list = new ArrayList<QuanXian>();
        QuanXian item = new QuanXian();
        try {
            String all = responseString.substring(responseString.indexOf("{"),responseString.lastIndexOf("}")+1);
            JSONObject json = new JSONObject(all);
            item.setRespMessage(json.getString("respMessage"));
            JSONArray array = json.getJSONArray("respResult");
            // The result list is set only when the array is non-empty and its first element is not
            // the string "{}". On an empty array, neither this branch nor the catch sets it.
            if(array.length()>0)
            if(!array.get(0).equals("{}")){
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.getJSONObject(i);
                QuanXian TM = new QuanXian();
                TM.setCheckAuth(object.getString("CheckAuth"));
                list.add(TM);
            }
            item.setRespResult(list);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // A message read before the failure stays, and the rows become an empty list.
            item.setRespResult(new ArrayList<QuanXian>());
        }

        return item;
    }
    @Override
    public String getFunctionName() {
        return "appCheckAuthGet";
    }

}
