/*
 * Sends six parameters to the remote function "appCrmSignSave": a staff number, memo, location,
 * transaction date, file name and file string. It returns a QianDao_BaoCun holding only the
 * reply's respMessage. The file travels as an ordinary string name/value pair alongside the other
 * fields. results returns null when the reply cannot be trimmed to braces, cannot be parsed, or
 * has no respMessage.
 */
package com.zlw.yingsoft.newsfly.network;

import com.zlw.yingsoft.newsfly.entity.QianDao_BaoCun;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.ChauffeurBaseRequest;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

public class QianDao_BaoCun1 extends ChauffeurBaseRequest<QianDao_BaoCun> {

    public QianDao_BaoCun1(String strStaffNo, String strMemo, String strLocation,
                           String strTrnDate,String strFileName, String strFile) {
        paremeters.add(new BasicNameValuePair("strStaffNo", strStaffNo));
        paremeters.add(new BasicNameValuePair("strMemo",strMemo));
        paremeters.add(new BasicNameValuePair("strLocation", strLocation));
        paremeters.add(new BasicNameValuePair("strTrnDate",strTrnDate));
        paremeters.add(new BasicNameValuePair("strFileName",strFileName));
        paremeters.add(new BasicNameValuePair("strFile", strFile));
    }

    @Override
    public String getFunctionName() {
        return "appCrmSignSave";
    }

    @Override
    public BaseResultEntity<QianDao_BaoCun> results(String response) {
        QianDao_BaoCun rb = new QianDao_BaoCun();
        try {
            // Cuts the reply down to its outermost {...}; a missing { makes substring throw, and
            // the method returns null.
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
