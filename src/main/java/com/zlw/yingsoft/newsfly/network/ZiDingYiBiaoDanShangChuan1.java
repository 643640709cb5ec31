/*
 * Submits a custom form through appCustomFormSave: sixteen arguments, covering document identity,
 * staff, date, field names and values, two detail XML strings, a flag and one file's name, data,
 * size and memo, become request parameters. results reads only respMessage into a
 * ZiDingYiBiaoDanShangChuan and returns null when the reply can't be parsed, so callers must check
 * for null before reading the message.
 */
package com.zlw.yingsoft.newsfly.network;

import com.zlw.yingsoft.newsfly.entity.ZiDingYiBiaoDanShangChuan;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.ChauffeurBaseRequest;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

//自定义表单___上传
public class ZiDingYiBiaoDanShangChuan1 extends ChauffeurBaseRequest<ZiDingYiBiaoDanShangChuan> {

    @Override
    public String getFunctionName() {
        return "appCustomFormSave";
    }

    public ZiDingYiBiaoDanShangChuan1(String strAccessToken, String strDocNo, String strDocCode, String ddlStaffNoValue, String strStaffNo, String strTrnDate, String strFld, String strFldValue, String strFldValue1, String strDetailsXml, String strDetailsXml2, String strFlag, String FileName, String FileData, String strFileSize, String strFileMemo) {
        // Pairs are appended to the inherited paremeters list in argument order; each key matches
        // its argument name except for the two file pairs below.
        paremeters.add(new BasicNameValuePair("strAccessToken", strAccessToken));
        paremeters.add(new BasicNameValuePair("strDocNo", strDocNo));
        paremeters.add(new BasicNameValuePair("strDocCode", strDocCode));
        paremeters.add(new BasicNameValuePair("ddlStaffNoValue", ddlStaffNoValue));
        paremeters.add(new BasicNameValuePair("strStaffNo", strStaffNo));
        paremeters.add(new BasicNameValuePair("strTrnDate", strTrnDate));
        paremeters.add(new BasicNameValuePair("strFld", strFld));
        paremeters.add(new BasicNameValuePair("strFldValue", strFldValue));
        paremeters.add(new BasicNameValuePair("strFldValue1", strFldValue1));
        paremeters.add(new BasicNameValuePair("strDetailsXml", strDetailsXml));
        paremeters.add(new BasicNameValuePair("strDetailsXml2", strDetailsXml2));
        paremeters.add(new BasicNameValuePair("strFlag", strFlag));
        // The FileName argument goes out under the key strFileName.
        paremeters.add(new BasicNameValuePair("strFileName", FileName));
        // The FileData argument goes out under the key strFile, as the string it was given.
        paremeters.add(new BasicNameValuePair("strFile", FileData));
        paremeters.add(new BasicNameValuePair("strFileSize", strFileSize));
        paremeters.add(new BasicNameValuePair("strFileMemo", strFileMemo));
    }

    @Override
    public BaseResultEntity<ZiDingYiBiaoDanShangChuan> results(String string) {
        ZiDingYiBiaoDanShangChuan info = new ZiDingYiBiaoDanShangChuan();
        try {
            //解析开始
            int start = string.indexOf("{");
            int end = string.lastIndexOf("}");
            // Cuts the reply from the first { to the last }; if there is no { the index is -1 and
            // substring throws into the catch.
            String json = string.substring(start, end + 1);
            JSONObject jo = new JSONObject(json);
            info.setRespMessage(jo.getString("respMessage"));
            return info;
        } catch (Exception e) {
            e.printStackTrace();
            // Returns null for a reply that has no braces, is not valid JSON or lacks respMessage.
            return null;
        }
    }
}
