/*
 * Sends a staff number as the single strStaffNo parameter and turns the reply into a
 * CRM_XiaoShouJiHui_ShuLiang holding respMessage and a list of entries that each carry one Count
 * value. The constructor fills the inherited paremeters list, results parses the response text,
 * and getFunctionName supplies the fixed function name; all three are members of
 * ChauffeurBaseRequest.
 */
package com.zlw.yingsoft.newsfly.network;

import com.zlw.yingsoft.newsfly.entity.CRM_XiaoShouJiHui_ShuLiang;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.ChauffeurBaseRequest;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 获取市场活动数量
 *
 */
public class CRM_ShiChangHuoDong_ShuLiang1 extends
        ChauffeurBaseRequest<CRM_XiaoShouJiHui_ShuLiang> {
    /**
     * @param strStaffNo 登陆后取得的用户信息
     */
    public CRM_ShiChangHuoDong_ShuLiang1(String strStaffNo) {
        this.paremeters.add(new BasicNameValuePair("strStaffNo", strStaffNo));
    }

    @Override
    public BaseResultEntity<CRM_XiaoShouJiHui_ShuLiang> results(String infobody) {
        List<CRM_XiaoShouJiHui_ShuLiang> list = new ArrayList<>();
        CRM_XiaoShouJiHui_ShuLiang newsDetailEntity = new CRM_XiaoShouJiHui_ShuLiang();
        try {
            // Keeps the span from the first '{' to the last '}', so text around the JSON is
            // dropped; for example abc{"respMessage":"ok"}xyz yields {"respMessage":"ok"}. With no
            // '{', indexOf gives -1, substring throws, and control lands in the catch.
            String jsonString = infobody.substring(infobody.indexOf("{"), infobody.lastIndexOf("}") + 1);
            org.json.JSONObject object = new org.json.JSONObject(jsonString);
            String respMessage = object.getString("respMessage");
            newsDetailEntity.setRespMessage(respMessage);
            JSONArray respResult = object.getJSONArray("respResult");
            // When respResult is an empty array, setRespResult is not called and only the message
            // is set.
            if (respResult.length() > 0 && !respResult.get(0).equals("{}")) {
                for (int i = 0; i < respResult.length(); i++) {
                    JSONObject obj = respResult.getJSONObject(i);
                    CRM_XiaoShouJiHui_ShuLiang entity = new CRM_XiaoShouJiHui_ShuLiang();

                    // getString throws if Count is missing, which abandons the whole loop and
                    // jumps to the catch.
                    entity.setCount(obj.getString("Count"));


                    list.add(entity);
                }
                newsDetailEntity.setRespResult(list);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure, including one part-way through the loop, replaces the result with a new
            // empty list, so rows already read are dropped.
            newsDetailEntity.setRespResult(new ArrayList<CRM_XiaoShouJiHui_ShuLiang>());
        }
        return newsDetailEntity;
    }

    @Override
    public String getFunctionName() {
        return "appCRMMackedActCount";
    }
}
