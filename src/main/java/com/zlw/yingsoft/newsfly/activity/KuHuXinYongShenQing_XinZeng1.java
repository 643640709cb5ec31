/*
 * Builds the "new_cusCreditApplyMAdd_APP" request, which sends an access token and an XML payload,
 * then reads respMessage from the JSON in the reply. Parsing keeps only the text from the first
 * "{" to the last "}". Any failure, including a reply with no braces or no respMessage, is caught
 * and returns null.
 */
package com.zlw.yingsoft.newsfly.activity;

import com.zlw.yingsoft.newsfly.entity.BaseEntity;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.ChauffeurBaseRequest;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

public class KuHuXinYongShenQing_XinZeng1 extends ChauffeurBaseRequest<BaseEntity> {
    public KuHuXinYongShenQing_XinZeng1(String token, String strXml) {
        paremeters.add(new BasicNameValuePair("strAccessToken", token));
        paremeters.add(new BasicNameValuePair("strXml", strXml));
    }

    @Override
    public BaseResultEntity<BaseEntity> results(String str) {
        BaseEntity baseEntity = new BaseEntity();
        try {
            JSONObject jsonObject = null;
            // A reply without any "{" makes indexOf return -1, so substring throws; the catch
            // block below turns that into a null result.
            String rs = str.substring(str.indexOf("{"), str.lastIndexOf("}") + 1);
            jsonObject = new JSONObject(rs);
            baseEntity.setRespMessage(jsonObject.getString("respMessage"));
            return baseEntity;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public String getFunctionName() {
        return "new_cusCreditApplyMAdd_APP";
    }
}
