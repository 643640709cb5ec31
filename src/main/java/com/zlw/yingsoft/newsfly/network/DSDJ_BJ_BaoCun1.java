/*
 * Saves one changed field of a document by sending five strings under appPendSave: access token,
 * document number, table name, field name and new value. The constructor fills the inherited
 * paremeters list and getFunctionName supplies the function name. results turns the raw reply text
 * into a DSDJ_BJ_BaoCun that carries only respMessage, or returns null when that fails.
 */
package com.zlw.yingsoft.newsfly.network;

import com.zlw.yingsoft.newsfly.entity.DSDJ_BJ_BaoCun;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.ChauffeurBaseRequest;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

/**
 * Function:单据字段修改的保存
 */
public class DSDJ_BJ_BaoCun1 extends ChauffeurBaseRequest<DSDJ_BJ_BaoCun> {

    public DSDJ_BJ_BaoCun1(String strAccessToken, String strDocNo, String strTblName,
                           String strFldName, String strValue) {
        paremeters.add(new BasicNameValuePair("strAccessToken", strAccessToken));
        paremeters.add(new BasicNameValuePair("strDocNo", strDocNo));
        paremeters.add(new BasicNameValuePair("strTblName", strTblName));
        paremeters.add(new BasicNameValuePair("strFldName", strFldName));
        paremeters.add(new BasicNameValuePair("strValue", strValue));
    }

    @Override
    public String getFunctionName() {
        return "appPendSave";
    }

    @Override
    public BaseResultEntity<DSDJ_BJ_BaoCun> results(String result) {
        DSDJ_BJ_BaoCun dsdj_bj_bj_baoCun = new DSDJ_BJ_BaoCun();
        try {
            // Keeps the text from the first "{" through the last "}", so a reply like
            // x{"respMessage":"ok"}y is parsed as {"respMessage":"ok"}. With no brace, indexOf
            // gives -1 and substring throws.
            String json = result.substring(result.indexOf("{"),
                    result.lastIndexOf("}") + 1);
            JSONObject jsonObject = new JSONObject(json);
            dsdj_bj_bj_baoCun.setRespMessage(jsonObject.getString("respMessage"));
            return dsdj_bj_bj_baoCun;

        } catch (Exception e) {
            e.printStackTrace();
            // Any exception ends here, including a missing respMessage key, so callers must check
            // for null before reading the message.
            return null;
        }
    }

}
