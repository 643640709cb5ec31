/*
 * Sends strAccessToken and strXml and parses only respMessage from the reply into a
 * XinZenngBaoJiaDan. The constructor fills the inherited paremeters list, results handles the
 * reply, and getFunctionName returns a fixed function name.
 */
package com.zlw.yingsoft.newsfly.network;

import com.zlw.yingsoft.newsfly.entity.XinZenngBaoJiaDan;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.ChauffeurBaseRequest;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

public class XinZenngDingDan1 extends ChauffeurBaseRequest<XinZenngBaoJiaDan> {
    public XinZenngDingDan1(String strAccessToken, String strXml) {
        paremeters.add(new BasicNameValuePair("strAccessToken", strAccessToken));
        paremeters.add(new BasicNameValuePair("strXml",strXml));
    }

    @Override
    public BaseResultEntity<XinZenngBaoJiaDan> results(String results) {
        XinZenngBaoJiaDan entity = new XinZenngBaoJiaDan();
        try {
            // Limits the text to the first { through the last } inclusive. A reply lacking either
            // brace makes substring throw.
            results = results.substring(results.indexOf("{"), results.lastIndexOf("}") + 1);
            JSONObject jsonObject = new JSONObject(results);
            entity.setRespMessage(jsonObject.getString("respMessage"));
        }catch (Exception e){
            e.printStackTrace();
            // Returns null on any failure, so callers cannot read a message from a failed parse
            // and must check for null first.
            return null;
        }
        return entity;
    }

    @Override
    public String getFunctionName() {
        return "new_wahInvoiceSave_APP";
    }
}
