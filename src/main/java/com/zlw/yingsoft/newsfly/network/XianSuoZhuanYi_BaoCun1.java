/*
 * Sends a staff number and a record ID and reports only the reply message. The constructor queues
 * both values, results keeps just respMessage, and getFunctionName gives the operation name. A
 * reply that cannot be parsed makes results return null, so callers must check for it.
 */
package com.zlw.yingsoft.newsfly.network;

import com.zlw.yingsoft.newsfly.entity.XZRCRW;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.ChauffeurBaseRequest;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

public class XianSuoZhuanYi_BaoCun1 extends ChauffeurBaseRequest<XZRCRW> {



    // appCRMClueChangeStaff

    public XianSuoZhuanYi_BaoCun1(String strStaffNo, String strLID) {
        // Appended as strStaffNo then strLID to the inherited paremeters list.
        paremeters.add(new BasicNameValuePair("strStaffNo", strStaffNo));
        paremeters.add(new BasicNameValuePair("strLID", strLID));



    }

    @Override
    public BaseResultEntity<XZRCRW> results(String result) {

        XZRCRW entity = new XZRCRW();



        try {
            // Cuts the reply to its outermost braces; missing braces or a missing respMessage key
            // send control to the catch.
            result = result.substring(result.indexOf("{"), result.lastIndexOf("}") + 1);
            JSONObject jsonObject1 = new JSONObject(result);
            String message = jsonObject1.getString("respMessage");
            entity.setRespMessage(message);

        } catch (Exception e) {
            e.printStackTrace();
            // Returns null instead of an entity, unlike the list requests that return an empty
            // list.
            return null;
        }


        return entity;

    }

    @Override
    public String getFunctionName() {
        return "appCRMClueChangeStaff";
    }


}
