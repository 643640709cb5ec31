/*
 * Sends appCRMQuestionType without adding any parameters of its own. It maps each reply entry's
 * SID and SName into a SHGL_WenTiLeiXing row, and returns the rows inside one SHGL_WenTiLeiXing
 * that also holds respMessage.
 */
package com.zlw.yingsoft.newsfly.network;

import com.zlw.yingsoft.newsfly.entity.SHGL_WenTiLeiXing;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.ChauffeurBaseRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class SHGL_WenTiLeiXing1 extends ChauffeurBaseRequest<SHGL_WenTiLeiXing> {
    @Override
    public BaseResultEntity<SHGL_WenTiLeiXing> results(String rawResult) {
        List<SHGL_WenTiLeiXing> results = new ArrayList<SHGL_WenTiLeiXing>();
        SHGL_WenTiLeiXing data = new SHGL_WenTiLeiXing();
        try {
            int beginpos = rawResult.indexOf("{");
            int endpos = rawResult.lastIndexOf("}");
            // Only the span from the first { to the last } is parsed, so text around the object is
            // ignored, and a reply lacking either brace throws into the catch.
            String s = rawResult.substring(beginpos, endpos + 1);
            JSONObject jsonObject = new JSONObject(s);
            data.setRespMessage(jsonObject.getString("respMessage"));
            JSONArray respResult = jsonObject.getJSONArray("respResult");
            if (respResult.length() > 0) {
                if (!respResult.get(0).equals("{}")) {
                    for (int i = 0; i < respResult.length(); i++) {
                        JSONObject jsonObject1 = respResult.getJSONObject(i);
                        SHGL_WenTiLeiXing data1 = new SHGL_WenTiLeiXing();
                        data1.setSID1(jsonObject1.getString("SID"));
                        data1.setSName(jsonObject1.getString("SName"));
                        results.add(data1);
                    }
                    // The list is attached only when rows were read; for an empty array or the {}
                    // marker, this method never sets respResult.
                    data.setRespResult(results);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure, such as a row without SID, swaps in a new empty list and drops rows
            // already read.
            data.setRespResult(new ArrayList<SHGL_WenTiLeiXing>());
        }
        return data;
    }

    @Override
    public String getFunctionName() {
        return "appCRMQuestionType";
    }
}
