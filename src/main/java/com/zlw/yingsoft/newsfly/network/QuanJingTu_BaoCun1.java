/*
 * Builds a request carrying strDocNo, strFileName and strFile as strings and reads the reply's
 * respMessage into an SH_AnZhuang_ShangChuanTu. The constructor fills the three parameters,
 * results parses the reply, and getFunctionName returns the fixed name.
 */
package com.zlw.yingsoft.newsfly.network;

import com.zlw.yingsoft.newsfly.entity.SH_AnZhuang_ShangChuanTu;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.ChauffeurBaseRequest;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

/**
 * 全景图-保存
 */
public class QuanJingTu_BaoCun1 extends
        ChauffeurBaseRequest<SH_AnZhuang_ShangChuanTu> {

    public QuanJingTu_BaoCun1(String strDocNo,String strFileName,String strFile) {
        paremeters.add(new BasicNameValuePair("strDocNo",
                strDocNo));
        paremeters.add(new BasicNameValuePair("strFileName",
                strFileName));
        paremeters.add(new BasicNameValuePair("strFile",
                strFile));
    }

    @Override
    public BaseResultEntity<SH_AnZhuang_ShangChuanTu> results(String responseString) {
        SH_AnZhuang_ShangChuanTu item = new SH_AnZhuang_ShangChuanTu();
        try {
            String all = responseString.substring(responseString.indexOf("{"), responseString.lastIndexOf("}") + 1);
            JSONObject json = new JSONObject(all);
            item.setRespMessage(json.getString("respMessage"));

        } catch (Exception e) {
            e.printStackTrace();
            // Any failure returns null instead of an item, including a reply without braces or
            // without a respMessage key, so callers must check for null.
            return null;
        }
        return item;
    }

    @Override
    public String getFunctionName() {
        return "pip_tbFixPhoto_APPAdd";
    }
}
