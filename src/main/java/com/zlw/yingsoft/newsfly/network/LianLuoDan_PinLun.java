/*
 * Saves a comment on a contact form through appContactCommentSave, sending the document number,
 * staff number, title, content and IP as strings. results keeps only respMessage from the reply,
 * in a ZongHe. It returns null when the reply cannot be parsed, so callers must check for null.
 */
package com.zlw.yingsoft.newsfly.network;

import com.zlw.yingsoft.newsfly.entity.ZongHe;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.ChauffeurBaseRequest;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

/**
 * appContactCommentSave 保存联络单评论
 */
public class LianLuoDan_PinLun extends ChauffeurBaseRequest<ZongHe> {
    public LianLuoDan_PinLun(String strDocNo, String strStaffNo, String strTitle, String strContent, String strIP) {
        paremeters.add(new BasicNameValuePair("strDocNo", strDocNo));
        paremeters.add(new BasicNameValuePair("strStaffNo", strStaffNo));
        paremeters.add(new BasicNameValuePair("strTitle", strTitle));
        paremeters.add(new BasicNameValuePair("strContent", strContent));
        paremeters.add(new BasicNameValuePair("strIP", strIP));
    }

    @Override
    public String getFunctionName() {
        return "appContactCommentSave";
    }

    @Override
    public BaseResultEntity<ZongHe> results(String jsonStr) {
        ZongHe jkResultEntity = new ZongHe();

        try {
            // Only the span from the first "{" to the last "}" is parsed; a reply without a "{"
            // throws here.
            String newS = jsonStr.substring(jsonStr.indexOf("{"), jsonStr.lastIndexOf("}") + 1);
            JSONObject jsonObject = new JSONObject(newS);
            jkResultEntity.setRespMessage(jsonObject.getString("respMessage"));

            return jkResultEntity;
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Reached only after an exception; unlike the list requests, no empty entity is built on
        // failure.
        return null;
    }
}
