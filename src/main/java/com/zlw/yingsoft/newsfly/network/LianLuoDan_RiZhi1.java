/*
 * Fetches the view log of one contact form from appContactLog, sending only the document number.
 * Each reply row becomes a LianLuoDan_RiZhi holding the viewer's StaffNo and StaffName, FirstDate,
 * LastDate and VisitCount, all as strings. The rows are collected into an outer LianLuoDan_RiZhi
 * that also carries respMessage.
 */
package com.zlw.yingsoft.newsfly.network;

import com.zlw.yingsoft.newsfly.entity.LianLuoDan_RiZhi;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.ChauffeurBaseRequest;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * appContactLog 联络单的浏览日志
 */
public class LianLuoDan_RiZhi1 extends ChauffeurBaseRequest<LianLuoDan_RiZhi> {
    public LianLuoDan_RiZhi1(String strDocNo) {
        // The document number is the only request parameter; no access token is sent with this
        // call.
        paremeters.add(new BasicNameValuePair("strDocNo", strDocNo));
    }

    @Override
    public String getFunctionName() {
        return "appContactLog";
    }

    @Override
    public BaseResultEntity<LianLuoDan_RiZhi> results(String jsonStr) {

        List<LianLuoDan_RiZhi> ZongHe = new ArrayList<LianLuoDan_RiZhi>();
        LianLuoDan_RiZhi jkResultEntity = new LianLuoDan_RiZhi();

        try {
            // Keeps the text from the first "{" to the last "}"; without a "{" the substring call
            // throws into the catch.
            String newS = jsonStr.substring(jsonStr.indexOf("{"), jsonStr.lastIndexOf("}") + 1);
            JSONObject jsonObject = new JSONObject(newS);
            jkResultEntity.setRespMessage(jsonObject.getString("respMessage"));

            JSONArray respResult = jsonObject.getJSONArray("respResult");

            // The rows are parsed only when the array has elements and its first element is not
            // the string "{}".
            if (respResult.length() > 0 && !respResult.get(0).equals("{}")) {

                for (int i = 0; i < respResult.length(); i++) {
                    JSONObject jsonObject1 = respResult.getJSONObject(i);

                    LianLuoDan_RiZhi jkResultEntity1 = new LianLuoDan_RiZhi();

                    // VisitCount and both dates are kept as raw strings; nothing here parses them
                    // into numbers or dates.
                    jkResultEntity1.setDocNo(jsonObject1.getString("DocNo"));
                    jkResultEntity1.setStaffNo(jsonObject1.getString("StaffNo"));
                    jkResultEntity1.setFirstDate(jsonObject1.getString("FirstDate"));
                    jkResultEntity1.setLastDate(jsonObject1.getString("LastDate"));
                    jkResultEntity1.setVisitCount(jsonObject1.getString("VisitCount"));
                    jkResultEntity1.setStaffName(jsonObject1.getString("StaffName"));

                    ZongHe.add(jkResultEntity1);

                }
                jkResultEntity.setRespResult(ZongHe);
            }
        } catch (Exception e) {
            // A missing key or a malformed reply leaves an empty list, even if some rows were
            // already parsed.
            e.printStackTrace();
            jkResultEntity.setRespResult(new ArrayList<LianLuoDan_RiZhi>());
        }

        return jkResultEntity;
    }
}
