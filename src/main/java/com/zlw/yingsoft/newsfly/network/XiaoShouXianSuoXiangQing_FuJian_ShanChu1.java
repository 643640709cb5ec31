/*
 * Sends a single strSeqNo parameter and reads only respMessage from the reply into a
 * GongWenShanChu; no result rows are parsed. The constructor fills the inherited paremeters list,
 * and getFunctionName returns a fixed function name.
 */
package com.zlw.yingsoft.newsfly.network;

import com.zlw.yingsoft.newsfly.entity.GongWenShanChu;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.ChauffeurBaseRequest;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

public class XiaoShouXianSuoXiangQing_FuJian_ShanChu1 extends ChauffeurBaseRequest<GongWenShanChu>{
    public XiaoShouXianSuoXiangQing_FuJian_ShanChu1(String strSeqNo) {
        paremeters.add(new BasicNameValuePair("strSeqNo", strSeqNo));
    }

    @Override
    public BaseResultEntity<GongWenShanChu> results(String results) {
        GongWenShanChu xiaoShouXianSuoXiangQing_fuJian = new GongWenShanChu();
        try {
            // Trims the reply to the span between its first { and last } before parsing.
            results = results.substring(results.indexOf("{"), results.lastIndexOf("}") + 1);
            JSONObject jsonObject = new JSONObject(results);
            xiaoShouXianSuoXiangQing_fuJian.setRespMessage(jsonObject.getString("respMessage"));
        }catch (Exception e){
            e.printStackTrace();
            // Any failure, including a missing respMessage or a reply without braces, yields null,
            // so callers must check for null before reading the message.
            return null;
        }
        return xiaoShouXianSuoXiangQing_fuJian;
    }

    @Override
    public String getFunctionName() {
        return "new_CrmD_FileDel_APP";
    }
}
