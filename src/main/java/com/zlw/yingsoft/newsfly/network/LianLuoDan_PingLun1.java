/*
 * Reads one page of comments on a contact form from appContactCommentGet and maps each row to a
 * LianLuoDan_PingLun, with fields such as DocNo, Title, Content, TrnDate, ComputerIP and
 * StaffName. results returns an outer LianLuoDan_PingLun that carries respMessage and the list of
 * parsed comments.
 */
package com.zlw.yingsoft.newsfly.network;

import com.zlw.yingsoft.newsfly.entity.LianLuoDan_PingLun;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.ChauffeurBaseRequest;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * appContactCommentGet 获取联络单评论
 */
public class LianLuoDan_PingLun1 extends ChauffeurBaseRequest<LianLuoDan_PingLun> {
    /**
     * The token, document number and paging values are sent as strings under the keys shown, with
     * no checking here.
     */
    public LianLuoDan_PingLun1(String AccessToken, String strDocNo, String PageIndex, String PageSize) {
        paremeters.add(new BasicNameValuePair("strAccessToken", AccessToken));
        paremeters.add(new BasicNameValuePair("strDocNo", strDocNo));
        paremeters.add(new BasicNameValuePair("PageIndex", PageIndex));
        paremeters.add(new BasicNameValuePair("PageSize", PageSize));
    }

    @Override
    public String getFunctionName() {
        return "appContactCommentGet";
    }

    @Override
    public BaseResultEntity<LianLuoDan_PingLun> results(String jsonStr) {

        List<LianLuoDan_PingLun> ZongHe = new ArrayList<LianLuoDan_PingLun>();
        LianLuoDan_PingLun jkResultEntity = new LianLuoDan_PingLun();

        try {
            // Text before the first "{" and after the last "}" is cut away; for ab{"x":1}cd the
            // parser sees {"x":1}.
            String newS = jsonStr.substring(jsonStr.indexOf("{"), jsonStr.lastIndexOf("}") + 1);
            JSONObject jsonObject = new JSONObject(newS);
            jkResultEntity.setRespMessage(jsonObject.getString("respMessage"));

            JSONArray respResult = jsonObject.getJSONArray("respResult");

            // An empty array, or a first element that is the literal string "{}", is read as
            // having no comments.
            if (respResult.length() > 0 && !respResult.get(0).equals("{}")) {

                for (int i = 0; i < respResult.length(); i++) {
                    JSONObject jsonObject1 = respResult.getJSONObject(i);

                    LianLuoDan_PingLun jkResultEntity1 = new LianLuoDan_PingLun();

                    // Each getString throws when its key is absent, so a single row missing any of
                    // the ten fields sends the whole parse to the catch.
                    jkResultEntity1.setDocNo(jsonObject1.getString("DocNo"));
                    jkResultEntity1.setContentAPP(jsonObject1.getString("ContentAPP"));
                    jkResultEntity1.setSeqno(jsonObject1.getString("Seqno"));
                    jkResultEntity1.setStaffNo(jsonObject1.getString("StaffNo"));
                    jkResultEntity1.setTitle(jsonObject1.getString("Title"));
                    jkResultEntity1.setContent(jsonObject1.getString("Content"));
                    jkResultEntity1.setTrnDate(jsonObject1.getString("TrnDate"));
                    jkResultEntity1.setComputerIP(jsonObject1.getString("ComputerIP"));
                    jkResultEntity1.setIfDel(jsonObject1.getString("IfDel"));
                    jkResultEntity1.setStaffName(jsonObject1.getString("StaffName"));

                    ZongHe.add(jkResultEntity1);

                }
                jkResultEntity.setRespResult(ZongHe);
            }
        } catch (Exception e) {
            // A failure replaces any partial list with an empty one, while respMessage stays set
            // if it was read first.
            e.printStackTrace();
            jkResultEntity.setRespResult(new ArrayList<LianLuoDan_PingLun>());
        }

        return jkResultEntity;
    }
}
