/*
 * Sends four string fields under the name appCrmClipDelete and wraps respMessage from the reply in
 * a ShangChuan_GongZuoRiLi. The constructor stores the fields in the inherited paremeters list.
 * results trims the reply to its outermost braces before parsing it as JSON, and it returns null
 * when anything in that step throws.
 */
package com.zlw.yingsoft.newsfly.network;

import com.zlw.yingsoft.newsfly.entity.ShangChuan_GongZuoRiLi;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.ChauffeurBaseRequest;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

public class ShanChuTu1 extends ChauffeurBaseRequest<ShangChuan_GongZuoRiLi> {
    /**
     * The keys equal the parameter names and are appended in this order.
     */
    public ShanChuTu1( String strDocNo,  String strPath,String strSeqNo,String strType) {
        paremeters.add(new BasicNameValuePair("strDocNo", strDocNo));
        paremeters.add(new BasicNameValuePair("strPath", strPath));
        paremeters.add(new BasicNameValuePair("strSeqNo", strSeqNo));
        paremeters.add(new BasicNameValuePair("strType", strType));
    }


    @Override
    public BaseResultEntity<ShangChuan_GongZuoRiLi> results(String result) {
        ShangChuan_GongZuoRiLi shangChuan_gongZuoRiLi=new ShangChuan_GongZuoRiLi();
        try {
            result = result.substring(result.indexOf("{"),
                    result.lastIndexOf("}") + 1);
            JSONObject jsonObject = new JSONObject(result);
            shangChuan_gongZuoRiLi.setRespMessage(jsonObject.getString("respMessage"));
            return shangChuan_gongZuoRiLi;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Only an exception leads here, for example a reply with no '{' or no respMessage key, so
        // callers must handle null.
        return null;
    }

    @Override
    public String getFunctionName() {
        return "appCrmClipDelete";
    }
}
