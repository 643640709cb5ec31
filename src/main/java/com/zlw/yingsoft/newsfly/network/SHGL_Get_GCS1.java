/*
 * Builds the request for the remote function APPcrmD_ServerEngineerGet with two named parameters,
 * and turns its text reply into one SHGL_Get_GCS. That result carries the reply message and a list
 * of SHGL_Get_GCS rows. The constructor fills the inherited paremeters list. results then cuts the
 * JSON object out of the raw reply, reads respMessage, and maps each respResult entry's five
 * string fields into a new row.
 */
package com.zlw.yingsoft.newsfly.network;

import com.zlw.yingsoft.newsfly.entity.SHGL_Get_GCS;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.ChauffeurBaseRequest;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class SHGL_Get_GCS1 extends ChauffeurBaseRequest<SHGL_Get_GCS> {
    public SHGL_Get_GCS1(String strNo, String strSearch){
        paremeters.add(new BasicNameValuePair("strNo", strNo));
        paremeters.add(new BasicNameValuePair("strSearch", strSearch));
    }

    @Override
    public BaseResultEntity<SHGL_Get_GCS> results(String rawResult) {
        List<SHGL_Get_GCS> results = new ArrayList<SHGL_Get_GCS>();
        SHGL_Get_GCS data = new SHGL_Get_GCS();
        try {
            int beginpos = rawResult.indexOf("{");
            int endpos = rawResult.lastIndexOf("}");
            // Keeps the text from the first { to the last } inclusive: for xx{"a":1}yy the bounds
            // are 2 and 8, and substring(2, 9) gives {"a":1}. A null reply, or one without both
            // braces, throws and lands in the catch.
            String s = rawResult.substring(beginpos, endpos + 1);
            JSONObject jsonObject = new JSONObject(s);
            data.setRespMessage(jsonObject.getString("respMessage"));
            JSONArray respResult = jsonObject.getJSONArray("respResult");
            // The list is attached before it is filled, so rows added below appear in data, and an
            // empty array still yields an empty list.
            data.setRespResult(results);
            if (respResult.length() > 0) {
                // A first element equal to the string "{}" marks an empty answer.
                if (!respResult.get(0).equals("{}")) {
                    for (int i = 0; i < respResult.length(); i++) {
                        JSONObject jsonObject1 = respResult.getJSONObject(i);
                        SHGL_Get_GCS data1 = new SHGL_Get_GCS();
                        data1.setDocNo(jsonObject1.getString("DocNo"));
                        data1.setStaffNo(jsonObject1.getString("StaffNo"));
                        data1.setIfMaster(jsonObject1.getString("IfMaster"));
                        data1.setStaffName(jsonObject1.getString("StaffName"));
                        data1.setMobileTel(jsonObject1.getString("MobileTel"));
                        results.add(data1);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // A missing key in any row replaces the partly filled list with a new empty one, while
            // respMessage keeps the value set before the failure.
            data.setRespResult(new ArrayList<SHGL_Get_GCS>());
        }
        return data;
    }

    @Override
    public String getFunctionName() {
        return "APPcrmD_ServerEngineerGet";
    }
}
