/*
 * Asks for counts of pending items for a staff member. The constructor sends the access token,
 * staff number and category value, and results builds one DaiShenDanJuShuLiang whose respResult
 * list holds count entries with contact, bill and bulletin counts, each kept as text.
 */
package com.zlw.yingsoft.newsfly.network;

import com.zlw.yingsoft.newsfly.entity.DaiShenDanJuShuLiang;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.ChauffeurBaseRequest;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class DaiShenDanJuShuLiang1 extends ChauffeurBaseRequest<DaiShenDanJuShuLiang> {
    //参数及方法名：	appRecordCount（strAccessToken,strStaffNo,ddlCategoryNoValue）
    //	返回参数：	ContactCount, BillCount, BulletinCount

    public DaiShenDanJuShuLiang1(String strAccessToken,String strStaffNo, String ddlCategoryNoValue) {
        paremeters.add(new BasicNameValuePair("strAccessToken", strAccessToken));
        paremeters.add(new BasicNameValuePair("strStaffNo", strStaffNo));
        paremeters.add(new BasicNameValuePair("ddlCategoryNoValue", ddlCategoryNoValue));

    }


    @Override
    public BaseResultEntity<DaiShenDanJuShuLiang> results(String strJson) {
        List<DaiShenDanJuShuLiang> daiShenDanJuShuLiangs = new ArrayList<>();
        DaiShenDanJuShuLiang daiShenDanJuShuLiang = new DaiShenDanJuShuLiang();
        try {
            // Text before the first '{' and after the last '}' is discarded; for example,
            // abc{...}xyz is parsed as {...}.
            strJson = strJson.substring(strJson.indexOf("{"), strJson.lastIndexOf("}") + 1);
            JSONObject jsonObject = new JSONObject(strJson);
            daiShenDanJuShuLiang.setRespMessage(jsonObject.getString("respMessage"));
            JSONArray jsonArray = jsonObject.getJSONArray("respResult");
            // An empty array, or a first element equal to the string "{}", leaves respResult
            // unassigned, so the counts are present only when at least one object comes back.
            if(jsonArray.length()>0){
                if(jsonArray.get(0).equals("{}")){
                    return daiShenDanJuShuLiang;
                }
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject j = jsonArray.getJSONObject(i);
                    DaiShenDanJuShuLiang t = new DaiShenDanJuShuLiang();
                    // Counts are stored as strings exactly as received; a missing key throws, and
                    // the catch replaces the list with an empty one.
                    t.setContactCount(j.getString("ContactCount"));
                    t.setBillCount(j.getString("BillCount"));
                    t.setBulletinCount(j.getString("BulletinCount"));
                    daiShenDanJuShuLiangs.add(t);
                }
                daiShenDanJuShuLiang.setRespResult(daiShenDanJuShuLiangs);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            daiShenDanJuShuLiang.setRespResult(new ArrayList<DaiShenDanJuShuLiang>());
        }
        return daiShenDanJuShuLiang;
    }

    @Override
    public String getFunctionName() {
        return "appRecordCount";
    }
}
