/*
 * Sends a document number with a file name and file string to the remote function
 * "AppSignaPhotoAdd", and returns a SH_AnZhuang_ShangChuanTu carrying only respMessage. The reply
 * text is trimmed to its outer braces before parsing. A reply without braces, with invalid JSON,
 * or missing respMessage makes results return null.
 */
package com.zlw.yingsoft.newsfly.network;

import com.zlw.yingsoft.newsfly.entity.SH_AnZhuang_ShangChuanTu;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.ChauffeurBaseRequest;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

public class QianMingTu_Shit extends ChauffeurBaseRequest<SH_AnZhuang_ShangChuanTu> {

    public QianMingTu_Shit(String strDocNo, String strFileName, String strFile) {
        paremeters.add(new BasicNameValuePair("strDocNo", strDocNo));
        paremeters.add(new BasicNameValuePair("strFileName",strFileName));
        paremeters.add(new BasicNameValuePair("strFile", strFile));
    }

    @Override
    public String getFunctionName() {
        return "AppSignaPhotoAdd";
    }

    @Override
    public BaseResultEntity<SH_AnZhuang_ShangChuanTu> results(String response) {
        SH_AnZhuang_ShangChuanTu rb = new SH_AnZhuang_ShangChuanTu();
        try {
            // The substring keeps the first { through the last }, so surrounding text does not
            // reach the JSON parser.
            response = response.substring(response.indexOf("{"),
                    response.lastIndexOf("}") + 1);
            JSONObject jsonObject = new JSONObject(response);
            rb.setRespMessage(jsonObject.getString("respMessage"));
            return rb;
        } catch (Exception ex) {
            ex.printStackTrace();
           return null;
        }

    }
}
