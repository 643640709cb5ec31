/*
 * Records a start-of-day clock-in by sending staff number, UserHostAddress and Address under
 * appMyDayAmStartAdd. It returns a DaKAa_ShangBan holding respMessage, or null on a parse failure.
 * Apart from the function name, it is built and parsed exactly like the overtime and end-of-day
 * requests.
 */
package com.zlw.yingsoft.newsfly.network;

import com.zlw.yingsoft.newsfly.entity.DaKAa_ShangBan;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.ChauffeurBaseRequest;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

/**
 * Function:打卡上班的接口
 */
public class DaKAa_ShangBan1 extends ChauffeurBaseRequest<DaKAa_ShangBan> {


    public DaKAa_ShangBan1(String strStaffNo, String UserHostAddress, String Address) {
        paremeters.add(new BasicNameValuePair("strStaffNo", strStaffNo));
        // The values go out unchanged under these exact keys; no format of the address strings is
        // checked here.
        paremeters.add(new BasicNameValuePair("UserHostAddress", UserHostAddress));
        paremeters.add(new BasicNameValuePair("Address", Address));
    }

    @Override
    public String getFunctionName() {
        return "appMyDayAmStartAdd";
    }

    @Override
    public BaseResultEntity<DaKAa_ShangBan> results(String result) {

        DaKAa_ShangBan daKAa_shangBan = new DaKAa_ShangBan();

        try {
            // Surrounding text outside the outermost braces is dropped before parsing.
            String json = result.substring(result.indexOf("{"),
                    result.lastIndexOf("}") + 1);
            JSONObject jsonObject = new JSONObject(json);
            daKAa_shangBan.setRespMessage(jsonObject.getString("respMessage"));
            return daKAa_shangBan;
        } catch (Exception e) {
            e.printStackTrace();
            // Missing braces, bad JSON or an absent respMessage key all make results return null.
            return null;
        }
    }

}
