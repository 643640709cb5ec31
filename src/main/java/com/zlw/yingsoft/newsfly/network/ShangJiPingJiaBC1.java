/*
 * Sends six string fields under the name new_cusReturnJLpingjia_APP and returns a
 * XinZenngBaoJiaDan that carries only respMessage from the reply. The constructor loads the
 * inherited paremeters list. results cuts the reply to its outermost braces, parses it, and
 * returns null straight from the catch when any step throws.
 */
package com.zlw.yingsoft.newsfly.network;

import com.zlw.yingsoft.newsfly.entity.XinZenngBaoJiaDan;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.ChauffeurBaseRequest;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

public class ShangJiPingJiaBC1 extends ChauffeurBaseRequest<XinZenngBaoJiaDan> {
    /**
     * Only the access token keeps its "str" prefix as a key. The other five values go out as
     * ReturnID, StaffName, PingJia, JLFanKui and IfKaoHe, not under the Java parameter names.
     */
    public ShangJiPingJiaBC1(String strAccessToken, String strReturnID, String strStaffName, String strPingJia, String strJLFanKui, String strIfKaoHe) {
        paremeters.add(new BasicNameValuePair("strAccessToken", strAccessToken));
        paremeters.add(new BasicNameValuePair("ReturnID", strReturnID));
        paremeters.add(new BasicNameValuePair("StaffName", strStaffName));
        paremeters.add(new BasicNameValuePair("PingJia", strPingJia));
        paremeters.add(new BasicNameValuePair("JLFanKui", strJLFanKui));
        paremeters.add(new BasicNameValuePair("IfKaoHe", strIfKaoHe));
    }

    @Override
    public BaseResultEntity<XinZenngBaoJiaDan> results(String result) {

        XinZenngBaoJiaDan xinZenngBaoJiaDan = new XinZenngBaoJiaDan();
        try {

            // Everything before the first '{' and after the last '}' is dropped, so wrapping text
            // around the JSON does not reach the parser.
            result = result.substring(result.indexOf("{"),
                    result.lastIndexOf("}") + 1);
            JSONObject jsonObject = new JSONObject(result);
            xinZenngBaoJiaDan.setRespMessage(jsonObject.getString("respMessage"));
            return xinZenngBaoJiaDan;
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure, such as a missing respMessage key, ends here with null, so callers must
            // check for it.
            return null;
        }
    }

    @Override
    public String getFunctionName() {
        return "new_cusReturnJLpingjia_APP";
    }
}
