/*
 * Uploads one file as a string field, together with a customer number, file name, document number
 * and base-type value. The reply's respMessage is handed back in a BaseEntity.
 */
package com.zlw.yingsoft.newsfly.network;

import com.zlw.yingsoft.newsfly.entity.BaseEntity;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.ChauffeurBaseRequest;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

/***
 *上传图片
 */
public class AppFileUploadWXRequest extends ChauffeurBaseRequest<BaseEntity> {
    @Override
    public String getFunctionName() {
        return "AppFileUploadWX";
    }

    public AppFileUploadWXRequest(String strCusNo, String strFileName, String strFile, String strDocNo, String strBaseType) {
        paremeters.add(new BasicNameValuePair("strCusNo", strCusNo));
        paremeters.add(new BasicNameValuePair("strFileName", strFileName));
        paremeters.add(new BasicNameValuePair("strFile", strFile));
        paremeters.add(new BasicNameValuePair("strDocNo", strDocNo));
        paremeters.add(new BasicNameValuePair("strBaseType", strBaseType));
    }

    /**
     * Returns null when no JSON object with respMessage can be cut from the reply, so a non-null
     * result means respMessage was present.
     */
    @Override
    public BaseResultEntity<BaseEntity> results(String result) {
        BaseEntity u2 = new BaseEntity();
        try {
            String json = result.substring(result.indexOf("{"), result.lastIndexOf("}") + 1);
            JSONObject jsonObject = new JSONObject(json);
            u2.setRespMessage(jsonObject.getString("respMessage"));
            return u2;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }


}
