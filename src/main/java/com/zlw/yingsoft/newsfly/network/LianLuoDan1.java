/*
 * Requests one page of the staff member's contact forms through appMyContact and turns the reply
 * into LianLuoDan rows. The constructor sends the access token, staff number, page index and page
 * size, all as strings. results wraps respMessage and the parsed rows in an outer LianLuoDan. Its
 * list is empty when the array is empty, when the first element is "{}", or when parsing fails.
 */
package com.zlw.yingsoft.newsfly.network;

import com.zlw.yingsoft.newsfly.entity.LianLuoDan;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.ChauffeurBaseRequest;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * appMyContact 我的联络单
 */
public class LianLuoDan1 extends ChauffeurBaseRequest<LianLuoDan> {
    /**
     * PageIndex and PageSize are passed through as text exactly as given; no range check is made
     * here.
     */
    public LianLuoDan1(String AccessToken, String StaffNo, String PageIndex, String PageSize) {
        paremeters.add(new BasicNameValuePair("strAccessToken", AccessToken));
        paremeters.add(new BasicNameValuePair("StaffNo", StaffNo));
        paremeters.add(new BasicNameValuePair("PageIndex", PageIndex));
        paremeters.add(new BasicNameValuePair("PageSize", PageSize));
    }

    @Override
    public String getFunctionName() {
        return "appMyContact";
    }

    @Override
    public BaseResultEntity<LianLuoDan> results(String jsonStr) {

        List<LianLuoDan> ZongHe = new ArrayList<LianLuoDan>();
        LianLuoDan jkResultEntity = new LianLuoDan();

        try {
            // Cuts the reply down to its outermost braces; a reply with no "{" makes indexOf
            // return -1, and substring then throws into the catch.
            String newS = jsonStr.substring(jsonStr.indexOf("{"), jsonStr.lastIndexOf("}") + 1);
            JSONObject jsonObject = new JSONObject(newS);
            jkResultEntity.setRespMessage(jsonObject.getString("respMessage"));

            JSONArray respResult = jsonObject.getJSONArray("respResult");

            // Parsing is skipped for an empty array and for a first element that is the literal
            // string "{}".
            if (respResult.length() > 0 && !respResult.get(0).equals("{}")) {

                for (int i = 0; i < respResult.length(); i++) {
                    JSONObject jsonObject1 = respResult.getJSONObject(i);

                    LianLuoDan jkResultEntity1 = new LianLuoDan();

                    // Every field is read with getString, which throws if the key is missing, so
                    // one incomplete row makes the whole page come back empty. Each value is
                    // stored as a string, including counts such as ReadCount and SendCount.
                    jkResultEntity1.setRows(jsonObject1.getString("rows"));
                    jkResultEntity1.setDocNo(jsonObject1.getString("DocNo"));
                    jkResultEntity1.setAuStaff(jsonObject1.getString("AuStaff"));
                    jkResultEntity1.setTitle(jsonObject1.getString("Title"));
                    jkResultEntity1.setAffixCount(jsonObject1.getString("AffixCount"));
                    jkResultEntity1.setInstancy(jsonObject1.getString("Instancy"));
                    jkResultEntity1.setTrnDate(jsonObject1.getString("TrnDate"));
                    jkResultEntity1.setReadCount(jsonObject1.getString("ReadCount"));
                    jkResultEntity1.setSendCount(jsonObject1.getString("SendCount"));
                    jkResultEntity1.setStaffNo(jsonObject1.getString("StaffNo"));
                    jkResultEntity1.setIfAdd(jsonObject1.getString("IfAdd"));
                    jkResultEntity1.setIfNew(jsonObject1.getString("IfNew"));
                    jkResultEntity1.setIfNewComment(jsonObject1.getString("IfNewComment"));
                    jkResultEntity1.setAuStaffName(jsonObject1.getString("AuStaffName"));

                    ZongHe.add(jkResultEntity1);

                }

            }
            // Attached after the loop, so the list is set even when no row was added.
            jkResultEntity.setRespResult(ZongHe);
        } catch (Exception e) {
            // On any exception, the partly filled list is replaced with a fresh empty one;
            // respMessage keeps whatever was read before the failure.
            e.printStackTrace();
            jkResultEntity.setRespResult(new ArrayList<LianLuoDan>());
        }

        return jkResultEntity;
    }
}
