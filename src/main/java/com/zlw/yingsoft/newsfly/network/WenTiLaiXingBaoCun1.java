/*
 * Sends a document number, a type and a question type to appcrmRepairMInstallMQuesType_Auto and
 * reads back only the respMessage text from the reply.
 */
package com.zlw.yingsoft.newsfly.network;

import com.zlw.yingsoft.newsfly.entity.WX_SLBC;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.ChauffeurBaseRequest;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

/**
 * 保存问题类别
 */
public class WenTiLaiXingBaoCun1 extends ChauffeurBaseRequest<WX_SLBC> {

    public WenTiLaiXingBaoCun1(String strDocNo, String strType, String strQuesType) {
        this.paremeters.add(new BasicNameValuePair("strDocNo", strDocNo));
        this.paremeters.add(new BasicNameValuePair("strType", strType));
        this.paremeters.add(new BasicNameValuePair("strQuesType", strQuesType));
    }

    @Override
    public BaseResultEntity<WX_SLBC> results(String result) {
        WX_SLBC slbc = new WX_SLBC();
        try {
            String rt = result.substring(result.indexOf("{"), result.lastIndexOf("}") + 1);
            JSONObject json = new JSONObject(rt);
            slbc.setRespMessage(json.getString("respMessage"));
            return slbc;
        } catch (Exception e) {
            e.printStackTrace();
            // On any parse failure, including a reply with no braces or no respMessage key,
            // results returns null instead of an entity, so callers must check for null before
            // reading the message.
            return null;
        }
    }

    @Override
    public String getFunctionName() {
        return "appcrmRepairMInstallMQuesType_Auto";
    }

}
