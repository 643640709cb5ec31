/*
 * Sends the same six named fields as SH_AnZhuang_ShangChuanTu1, but to appCrmRepairUpFileSave. It
 * stores only the reply's respMessage in that class's SH_AnZhuang_ShangChuanTu entity. The
 * constructor fills the inherited paremeters list, and results parses the JSON object found
 * between the first { and the last } of the raw reply.
 */
package com.zlw.yingsoft.newsfly.network;

import com.zlw.yingsoft.newsfly.entity.SH_AnZhuang_ShangChuanTu;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.ChauffeurBaseRequest;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

public class SH_WeiXiu_ShangChuanTu1 extends ChauffeurBaseRequest<SH_AnZhuang_ShangChuanTu> {
    public SH_WeiXiu_ShangChuanTu1(String strDocNo,String strStaffNo,String strFile,String strFileName,String strMemo,String strCatalogNo){
        paremeters.add(new BasicNameValuePair("strDocNo",strDocNo));
        paremeters.add(new BasicNameValuePair("strStaffNo",strStaffNo));
        paremeters.add(new BasicNameValuePair("strFile", strFile));
        paremeters.add(new BasicNameValuePair("strFileName", strFileName));
        paremeters.add(new BasicNameValuePair("strMemo", strMemo));
        paremeters.add(new BasicNameValuePair("strCatalogNo", strCatalogNo));
    }

    @Override
    public BaseResultEntity<SH_AnZhuang_ShangChuanTu> results(String rawResult) {
        SH_AnZhuang_ShangChuanTu data =new SH_AnZhuang_ShangChuanTu();
        try {
            int beginpos = rawResult.indexOf("{");
            int endpos = rawResult.lastIndexOf("}");
            // For ab{"respMessage":"x"} the bounds are 2 and 20, so substring(2, 21) keeps the
            // whole object and drops the leading text.
            String s = rawResult.substring(beginpos, endpos + 1);
            JSONObject jsonObject = new JSONObject(s);
            data.setRespMessage(jsonObject.getString("respMessage"));
        } catch (Exception e) {
            e.printStackTrace();
            // A failed parse returns null instead of an entity, so callers must test for null
            // before reading respMessage.
            return null;
        }
        return data;
    }

    @Override
    public String getFunctionName() {
        return "appCrmRepairUpFileSave";
    }
}
