/*
 * Sends six string fields under the name appCrmAirDateSave and returns a ShangChuan_GongZuoRiLi
 * that holds the reply's respMessage. It uses the same result type as ShanChuTu1. The constructor
 * appends the fields to the inherited paremeters list. results trims the raw reply to the span
 * from its first '{' to its last '}', parses that span, and yields null on any exception.
 */
package com.zlw.yingsoft.newsfly.network;

import com.zlw.yingsoft.newsfly.entity.ShangChuan_GongZuoRiLi;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.ChauffeurBaseRequest;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

public class ShangChuan_GongZuoRiLi1 extends ChauffeurBaseRequest<ShangChuan_GongZuoRiLi> {
    /**
     * Each of the six pairs uses its parameter name as the key, and the pairs are added in
     * signature order without validation.
     */
    public ShangChuan_GongZuoRiLi1( String strSeqNo,  String strState,String strTitle,String strStopDate,String strMemo,String strStaffNo) {
        paremeters.add(new BasicNameValuePair("strSeqNo", strSeqNo));
        paremeters.add(new BasicNameValuePair("strState", strState));
        paremeters.add(new BasicNameValuePair("strTitle", strTitle));
        paremeters.add(new BasicNameValuePair("strStopDate", strStopDate));
        paremeters.add(new BasicNameValuePair("strMemo", strMemo));
        paremeters.add(new BasicNameValuePair("strStaffNo", strStaffNo));
    }


    @Override
    public BaseResultEntity<ShangChuan_GongZuoRiLi> results(String result) {
      ShangChuan_GongZuoRiLi shangChuan_gongZuoRiLi=new ShangChuan_GongZuoRiLi();
        try {
            // If the reply has no '{', indexOf gives -1 and substring throws; that case ends in
            // the catch with a null result.
            result = result.substring(result.indexOf("{"),
                    result.lastIndexOf("}") + 1);
            JSONObject jsonObject = new JSONObject(result);
            shangChuan_gongZuoRiLi.setRespMessage(jsonObject.getString("respMessage"));
            return shangChuan_gongZuoRiLi;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This line is reached only after an exception, so a null return marks a reply that could
        // not be parsed.
        return null;
    }

    @Override
    public String getFunctionName() {
        return "appCrmAirDateSave";
    }
}
