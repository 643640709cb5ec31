/*
 * Submits a shipping-scan save through new_sysfahuo_APP and reports only the server's message. The
 * constructor queues document number, staff number, document code and file value, with no access
 * token. results reads respMessage from the JSON body of the reply.
 */
package com.zlw.yingsoft.newsfly.network;

import com.zlw.yingsoft.newsfly.entity.YiKu_BaoCun;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.ChauffeurBaseRequest;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

public class FaHuoSaoMiao_BC extends ChauffeurBaseRequest<YiKu_BaoCun> {
    @Override
    public String getFunctionName() {
        return "new_sysfahuo_APP";
    }

    public FaHuoSaoMiao_BC(String strDocNo, String strStaffNo, String strDocCode, String strFileValue) {
        paremeters.add(new BasicNameValuePair("strDocNo", strDocNo));
        paremeters.add(new BasicNameValuePair("strStaffNo", strStaffNo));
        paremeters.add(new BasicNameValuePair("strDocCode", strDocCode));
        paremeters.add(new BasicNameValuePair("strFileValue", strFileValue));

    }

    @Override
    public BaseResultEntity<YiKu_BaoCun> results(String result) {

        YiKu_BaoCun entity4 = new YiKu_BaoCun();
        try {

            // Cuts the reply down to the text between the first { and the last }, inclusive.
            result = result.substring(result.indexOf("{"), result.lastIndexOf("}") + 1);
            JSONObject json = new JSONObject(result);
            entity4.setRespMessage(json.getString("respMessage"));

        } catch (Exception e) {
            e.printStackTrace();
            // Any parse failure, including a reply with no braces or no respMessage key, returns
            // null rather than an entity, so callers must check for null before reading the
            // message.
            return null;
        }
        return entity4;

    }

}
