/*
 * Sends a file value for one document, identified by its number and code, together with the
 * caller's access token and staff number. results keeps only respMessage from the reply in a
 * YiKu_BaoCun and returns null when parsing fails.
 */
package com.zlw.yingsoft.newsfly.network;

import com.zlw.yingsoft.newsfly.entity.YiKu_BaoCun;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.ChauffeurBaseRequest;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

public class DaiShenDanJu_Tu_BC extends ChauffeurBaseRequest<YiKu_BaoCun> {
    //参数及方法名：	new_sysdaishen_APP（strAccessToken, strDocNo, strStaffNo，strDocCode, strFileValue）

    public DaiShenDanJu_Tu_BC(String strAccessToken, String strDocNo, String strStaffNo,
                              String strDocCode, String strFileValue) {
        paremeters.add(new BasicNameValuePair("strAccessToken", strAccessToken));
        paremeters.add(new BasicNameValuePair("strDocNo", strDocNo));
        paremeters.add(new BasicNameValuePair("strStaffNo", strStaffNo));
        paremeters.add(new BasicNameValuePair("strDocCode", strDocCode));
        paremeters.add(new BasicNameValuePair("strFileValue", strFileValue));

    }


    @Override
    public BaseResultEntity<YiKu_BaoCun> results(String strJson) {
        YiKu_BaoCun yiKu_baoCun = new YiKu_BaoCun();
        try {
            // Parses only the span between the first '{' and the last '}'; any failure here, or a
            // missing respMessage key, yields null rather than an entity with an empty message.
            strJson = strJson.substring(strJson.indexOf("{"), strJson.lastIndexOf("}") + 1);
            JSONObject jsonObject = new JSONObject(strJson);
            yiKu_baoCun.setRespMessage(jsonObject.getString("respMessage"));
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
        return yiKu_baoCun;
    }

    @Override
    public String getFunctionName() {
        return "new_sysdaishen_APP";
    }
}
