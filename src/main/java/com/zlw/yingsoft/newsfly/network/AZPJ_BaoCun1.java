/*
 * Sends one strXml string under the key "strXml" and reads back only respMessage from the reply,
 * which results wraps in a WX_SLBC.
 */
package com.zlw.yingsoft.newsfly.network;

import com.zlw.yingsoft.newsfly.entity.WX_SLBC;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.ChauffeurBaseRequest;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

/***
 * 提交安装单的 strXml 数据
 */
public class AZPJ_BaoCun1 extends ChauffeurBaseRequest<WX_SLBC> {
    @Override
    public String getFunctionName() {
        return "appcrmInstallD_StkSave";
    }

    public AZPJ_BaoCun1(String strXml) {
        paremeters.add(new BasicNameValuePair("strXml",strXml));
    }

    @Override
    public BaseResultEntity<WX_SLBC> results(String result) {
        WX_SLBC u2 = new WX_SLBC();
        try {
            String json = result.substring(result.indexOf("{"), result.lastIndexOf("}") + 1);
            JSONObject jsonObject = new JSONObject(json);
            u2.setRespMessage(jsonObject.getString("respMessage"));
            return u2;
        } catch (Exception e) {
            e.printStackTrace();
            // Returns null, not an empty entity, when the reply has no braces or lacks
            // respMessage, so callers must check for null.
            return null;
        }
    }
}
