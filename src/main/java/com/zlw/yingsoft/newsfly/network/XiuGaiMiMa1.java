/*
 * Sends five parameters, plUserNameVisible, strStaffNo, strUserID, strOldPass and strNewPass, in
 * that order, and reads only respMessage from the reply into a XiuGaiMiMa. The constructor fills
 * the inherited paremeters list, results parses the reply, and getFunctionName returns a fixed
 * function name.
 */
package com.zlw.yingsoft.newsfly.network;

import com.zlw.yingsoft.newsfly.entity.XiuGaiMiMa;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.ChauffeurBaseRequest;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

public class XiuGaiMiMa1 extends ChauffeurBaseRequest<XiuGaiMiMa> {
    public XiuGaiMiMa1(String plUserNameVisible, String strStaffNo, String strUserID, String strOldPass, String strNewPass) {
        // Values are added unchanged in the order listed. Nothing here checks for null or compares
        // the old value with the new one.
        paremeters.add(new BasicNameValuePair("plUserNameVisible", plUserNameVisible));
        paremeters.add(new BasicNameValuePair("strStaffNo", strStaffNo));
        paremeters.add(new BasicNameValuePair("strUserID", strUserID));
        paremeters.add(new BasicNameValuePair("strOldPass", strOldPass));
        paremeters.add(new BasicNameValuePair("strNewPass", strNewPass));
    }

    @Override
    public BaseResultEntity<XiuGaiMiMa> results(String results) {
        XiuGaiMiMa xiuGaiMiMa = new XiuGaiMiMa();
        try {
            // Trims the reply to the span between the first { and the last }. A reply with no
            // braces throws and goes to the catch.
            results = results.substring(results.indexOf("{"), results.lastIndexOf("}") + 1);
            JSONObject jsonObject = new JSONObject(results);
            xiuGaiMiMa.setRespMessage(jsonObject.getString("respMessage"));
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure, such as a missing respMessage, returns null, so callers must check for
            // null before reading the message.
            return null;
        }
        return xiuGaiMiMa;
    }

    @Override
    public String getFunctionName() {
        return "appPassWordUpdate";
    }
}
