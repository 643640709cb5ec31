/*
 * Writes a print log entry for a document: the constructor sends its document code, document
 * number, staff number and type, and results reduces the reply to a DaYin holding respMessage
 * alone.
 */
package com.zlw.yingsoft.newsfly.network;

import com.zlw.yingsoft.newsfly.entity.DaYin;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.ChauffeurBaseRequest;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

//打印日志
public class DaYinRiZhi1 extends ChauffeurBaseRequest<DaYin> {

    //参数及方法名：	WritePrintLog（strDocCode,strDocNo,strStaffNo,strType）

    public DaYinRiZhi1(String strDocCode,String strDocNo, String strStaffNo, String strType) {
        paremeters.add(new BasicNameValuePair("strDocCode", strDocCode));
        paremeters.add(new BasicNameValuePair("strDocNo", strDocNo));
        paremeters.add(new BasicNameValuePair("strStaffNo", strStaffNo));
        paremeters.add(new BasicNameValuePair("strType", strType));
    }


    @Override
    public BaseResultEntity<DaYin> results(String strJson) {
        DaYin daYin = new DaYin();
        try {
            // Cuts the reply down to its outermost braces before parsing; a reply without '{' or
            // without respMessage ends in the catch with a null result, so callers have to handle
            // null.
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
        return "WritePrintLog";
    }
}
