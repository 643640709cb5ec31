/*
 * Sends a stock-transfer save request built from the staff number, source and target depot, stock
 * number and two document-type values, and reads back only the server's respMessage. Unlike the
 * list requests beside it, results returns null when the reply cannot be parsed.
 */
package com.zlw.yingsoft.newsfly.network;

import com.zlw.yingsoft.newsfly.entity.YiKu_BaoCun;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.ChauffeurBaseRequest;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

/**
 *  网络 移库保存
 */

public class YiKu_BaoCun1 extends ChauffeurBaseRequest<YiKu_BaoCun> {

    public YiKu_BaoCun1(String strAccessToken, String strStaffNo, String strDepot, String strAimDepot,String strStkNo, String strDocType, String strDBDocType){
        paremeters.add(new BasicNameValuePair("strAccessToken",strAccessToken));
        paremeters.add(new BasicNameValuePair("strStaffNo",strStaffNo));
        paremeters.add(new BasicNameValuePair("strDepot",strDepot));
        paremeters.add(new BasicNameValuePair("strAimDepot",strAimDepot));
        paremeters.add(new BasicNameValuePair("strStkNo",strStkNo));
        paremeters.add(new BasicNameValuePair("strDocType",strDocType));
        paremeters.add(new BasicNameValuePair("strDBDocType",strDBDocType));
    }

    @Override
    public String getFunctionName() {
        return "new_TurnDepotEdit_APP";
    }


    @Override
    public BaseResultEntity<YiKu_BaoCun> results(String val) {
        YiKu_BaoCun mConsignee=new YiKu_BaoCun();
        try {
            // Cuts the reply from the first "{" to the last "}" inclusive. A reply without "{"
            // throws here and goes to the catch.
            String jsonString=val.substring(val.indexOf("{"),val.lastIndexOf("}")+1);
            JSONObject jsonObject=new JSONObject(jsonString);
            mConsignee.setRespMessage(jsonObject.getString("respMessage"));//返回信息
        } catch (Exception e) {
            e.printStackTrace();
            // Callers must check for null. A reply with no JSON object, or with no respMessage,
            // yields null rather than an entity with an empty message.
            mConsignee=null;
        }
        return mConsignee;
    }


}
