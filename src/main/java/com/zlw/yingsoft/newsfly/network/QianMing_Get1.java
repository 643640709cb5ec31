/*
 * Fetches the record for one document number from "pip_tbConstruct_AppGet" and turns each element
 * of respResult0 into a QianMing_Get holding only its SignaPath. These rows are returned inside
 * another QianMing_Get that also carries respMessage. Parse failures are printed and give an empty
 * list, so the caller never receives null from results.
 */
package com.zlw.yingsoft.newsfly.network;

import com.zlw.yingsoft.newsfly.entity.QianMing_Get;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.ChauffeurBaseRequest;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class QianMing_Get1 extends ChauffeurBaseRequest<QianMing_Get> {

    public QianMing_Get1(String strDocNo) {
        paremeters.add(new BasicNameValuePair("strDocNo", strDocNo));
    }

    @Override
    public String getFunctionName() {
        return "pip_tbConstruct_AppGet";
    }

    @Override
    public BaseResultEntity<QianMing_Get> results(String response) {
        List<QianMing_Get> result0 = new ArrayList<QianMing_Get>();
        QianMing_Get rb = new QianMing_Get();

        try {
            // Strips any text before the first { and after the last } so that only the JSON object
            // is parsed.
            response = response.substring(response.indexOf("{"),
                    response.lastIndexOf("}") + 1);
            JSONObject jsonObject = new JSONObject(response);
            rb.setRespMessage(jsonObject.getString("respMessage"));
            JSONArray ary0 = jsonObject.getJSONArray("respResult0");

            // The list is attached only when the array is non-empty and its first element is not
            // the string "{}"; otherwise respResult stays unset.
            if (ary0.length() > 0) {
                if (!ary0.get(0).equals("{}")) {
                    // result0 is assigned to rb only after every row is read, so one row missing
                    // SignaPath loses all of them to the catch.
                    for (int i = 0; i < ary0.length(); i++) {
                        JSONObject iObj = ary0.getJSONObject(i);
                        QianMing_Get r0 = new QianMing_Get();
                        r0.setSignaPath(iObj.getString("SignaPath"));
                        result0.add(r0);
                    }
                    rb.setRespResult(result0);
                }
            }
            return rb;
        } catch (Exception ex) {
            ex.printStackTrace();
            // On any failure the caller gets an empty list, plus respMessage if it was parsed
            // before the error.
            rb.setRespResult(new ArrayList<QianMing_Get>());
        }
        return rb;
    }


}
