/*
 * Builds the print-save request: the constructor packs the XML payload as the single strXml
 * parameter, getFunctionName names the remote method, and results turns the reply text into a
 * DaYin holding only respMessage, or null when the reply can't be parsed.
 */
package com.zlw.yingsoft.newsfly.network;

import com.zlw.yingsoft.newsfly.entity.DaYin;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.ChauffeurBaseRequest;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

//打印保存
public class DaYin1 extends ChauffeurBaseRequest<DaYin> {

    //参数及方法名：	AppClientPrintSave（strXml）

    public DaYin1(String strXml) {
        paremeters.add(new BasicNameValuePair("strXml", strXml));
    }


    @Override
    public BaseResultEntity<DaYin> results(String strJson) {
        DaYin daYin = new DaYin();
        try {
            // Keeps only the span from the first '{' to the last '}', so any wrapper text around
            // the JSON is dropped; with no '{' in the reply, the substring call throws and the
            // method returns null.
            strJson = strJson.substring(strJson.indexOf("{"), strJson.lastIndexOf("}") + 1);
            JSONObject jsonObject = new JSONObject(strJson);
            daYin.setRespMessage(jsonObject.getString("respMessage"));
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
        return daYin;
    }

    @Override
    public String getFunctionName() {
        return "AppClientPrintSave";
    }
}
