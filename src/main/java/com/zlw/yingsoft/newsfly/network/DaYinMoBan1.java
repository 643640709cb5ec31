/*
 * Fetches the print templates for a document code and staff number. The constructor adds both as
 * request parameters, and results parses the reply into one DaYinMoBan that carries respMessage
 * plus a list of DaYinMoBan items, each with a template name, value and version.
 */
package com.zlw.yingsoft.newsfly.network;

import com.zlw.yingsoft.newsfly.entity.DaYinMoBan;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.ChauffeurBaseRequest;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

//获取打印模板
public class DaYinMoBan1 extends ChauffeurBaseRequest<DaYinMoBan> {

    //参数及方法名：	appsysClientPrintGetInfoApp（strDocCode,strStaffNo）

    public DaYinMoBan1(String strDocCode, String strStaffNo) {
        paremeters.add(new BasicNameValuePair("strDocCode", strDocCode));
        paremeters.add(new BasicNameValuePair("strStaffNo", strStaffNo));


    }


    @Override
    public BaseResultEntity<DaYinMoBan> results(String strJson) {
        List<DaYinMoBan> daYinMoBans = new ArrayList<>();
        DaYinMoBan daYinMoBan = new DaYinMoBan();
        try {
            // Example: a reply <x>{"respMessage":"ok","respResult":[]}</x> is cut to the JSON
            // object between the first '{' and the last '}'.
            strJson = strJson.substring(strJson.indexOf("{"), strJson.lastIndexOf("}") + 1);
            JSONObject jsonObject = new JSONObject(strJson);
            daYinMoBan.setRespMessage(jsonObject.getString("respMessage"));
            JSONArray jsonArray = jsonObject.getJSONArray("respResult");
            // An empty array skips the loop, so respResult is not assigned at all.
            if(jsonArray.length()>0){
                // A first element equal to the string "{}" also ends parsing early, again without
                // assigning respResult.
                if(jsonArray.get(0).equals("{}")){
                    return daYinMoBan;
                }
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject j = jsonArray.getJSONObject(i);
                    DaYinMoBan t = new DaYinMoBan();
                    t.setTempletName(j.getString("TempletName"));
                    t.setTempletValue(j.getString("TempletValue"));
                    t.setVersion(j.getString("Version"));
                    daYinMoBans.add(t);
                }
                daYinMoBan.setRespResult(daYinMoBans);
            }
        } catch (Exception ex) {
            // Any missing key or malformed element aborts the whole list: respResult becomes
            // empty, while respMessage keeps any value already set.
            ex.printStackTrace();
            daYinMoBan.setRespResult(new ArrayList<DaYinMoBan>());
        }
        return daYinMoBan;
    }

    @Override
    public String getFunctionName() {
        return "appsysClientPrintGetInfoApp";
    }
}
