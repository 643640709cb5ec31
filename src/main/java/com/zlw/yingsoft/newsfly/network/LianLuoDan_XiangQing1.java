/*
 * Loads the details of one contact form from appContactDetails for a given token, staff number and
 * document number. results parses the reply into an outer LianLuoDan_XiangQing that holds
 * respMessage and a list of detail rows. Each row copies twenty string fields, from DocNo and
 * Title through the top-placement times, FeedBackTime, AuStaffName and Sort.
 */
package com.zlw.yingsoft.newsfly.network;

import com.zlw.yingsoft.newsfly.entity.LianLuoDan_XiangQing;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.ChauffeurBaseRequest;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * appContactDetails 联络单的详情
 */
public class LianLuoDan_XiangQing1 extends ChauffeurBaseRequest<LianLuoDan_XiangQing> {
    /**
     * The three values are sent as strings under strAccessToken, strStaffNo and strDocNo.
     */
    public LianLuoDan_XiangQing1(String AccessToken, String strStaffNo, String strDocNo) {
        paremeters.add(new BasicNameValuePair("strAccessToken", AccessToken));
        paremeters.add(new BasicNameValuePair("strStaffNo", strStaffNo));
        paremeters.add(new BasicNameValuePair("strDocNo", strDocNo));
    }

    @Override
    public String getFunctionName() {
        return "appContactDetails";
    }

    @Override
    public BaseResultEntity<LianLuoDan_XiangQing> results(String jsonStr) {

        List<LianLuoDan_XiangQing> XiangQing = new ArrayList<LianLuoDan_XiangQing>();
        LianLuoDan_XiangQing jkResultEntity = new LianLuoDan_XiangQing();

        try {
            // Trims the reply to its outermost braces; for ab{"x":1}cd the parser receives
            // {"x":1}.
            String newS = jsonStr.substring(jsonStr.indexOf("{"), jsonStr.lastIndexOf("}") + 1);
            JSONObject jsonObject = new JSONObject(newS);
            jkResultEntity.setRespMessage(jsonObject.getString("respMessage"));

            JSONArray respResult = jsonObject.getJSONArray("respResult");

            // Skips parsing when the array is empty or its first element is the literal string
            // "{}".
            if (respResult.length() > 0 && !respResult.get(0).equals("{}")) {

                // The loop accepts any number of rows, and each one is copied field by field in
                // the same way.
                for (int i = 0; i < respResult.length(); i++) {
                    JSONObject jsonObject1 = respResult.getJSONObject(i);

                    LianLuoDan_XiangQing jkResultEntity1 = new LianLuoDan_XiangQing();

                    // Each getString throws on a missing key, so a reply lacking any one of the
                    // twenty fields in any row ends in the catch with an empty list.
                    jkResultEntity1.setDocNo(jsonObject1.getString("DocNo"));
                    jkResultEntity1.setAuStaff(jsonObject1.getString("AuStaff"));
                    jkResultEntity1.setTitle(jsonObject1.getString("Title"));
                    jkResultEntity1.setInstancy(jsonObject1.getString("Instancy"));
                    jkResultEntity1.setContent(jsonObject1.getString("Content"));
                    jkResultEntity1.setIFAddUser(jsonObject1.getString("IFAddUser"));
                    jkResultEntity1.setSecret(jsonObject1.getString("Secret"));
                    jkResultEntity1.setTrnDate(jsonObject1.getString("TrnDate"));
                    jkResultEntity1.setReadCount(jsonObject1.getString("ReadCount"));
                    jkResultEntity1.setSendCount(jsonObject1.getString("SendCount"));
                    jkResultEntity1.setAffixCount(jsonObject1.getString("AffixCount"));
                    jkResultEntity1.setComputerIP(jsonObject1.getString("ComputerIP"));
                    jkResultEntity1.setCategoryNo(jsonObject1.getString("CategoryNo"));
                    jkResultEntity1.setIfDel(jsonObject1.getString("IfDel"));
                    jkResultEntity1.setIfTop(jsonObject1.getString("IfTop"));
                    jkResultEntity1.setBegTopTime(jsonObject1.getString("BegTopTime"));
                    jkResultEntity1.setEndTopTime(jsonObject1.getString("EndTopTime"));
                    jkResultEntity1.setFeedBackTime(jsonObject1.getString("FeedBackTime"));
                    jkResultEntity1.setAuStaffName(jsonObject1.getString("AuStaffName"));
                    jkResultEntity1.setSort(jsonObject1.getString("Sort"));

                    XiangQing.add(jkResultEntity1);

                }
                jkResultEntity.setRespResult(XiangQing);
            }
        } catch (Exception e) {
            // Any rows already built are dropped; the caller gets the outer entity with an empty
            // list and whatever respMessage was read.
            e.printStackTrace();
            jkResultEntity.setRespResult(new ArrayList<LianLuoDan_XiangQing>());
        }

        return jkResultEntity;
    }
}
