/*
 * Sends a query number, page index, page size and search text, and converts the reply into records
 * holding CusNo, FullName and AbrName. The constructor appends the four values as name-value
 * pairs, in that order, to the inherited paremeters list. results trims the reply to its outermost
 * braces, parses it and stores respMessage. It then maps every respResult object to a
 * GET_KeHuBianHao, putting "0" in any of the three fields an object lacks.
 */
package com.zlw.yingsoft.newsfly.network;

import com.zlw.yingsoft.newsfly.entity.GET_KeHuBianHao;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.ChauffeurBaseRequest;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class GET_KeHuBianHao1 extends ChauffeurBaseRequest<GET_KeHuBianHao> {
    public GET_KeHuBianHao1(String strQueryNo, String PageIndex, String PageSize, String strSearch) {
        paremeters.add(new BasicNameValuePair("strQueryNo", strQueryNo));
        paremeters.add(new BasicNameValuePair("PageIndex", PageIndex));
        paremeters.add(new BasicNameValuePair("PageSize", PageSize));
        paremeters.add(new BasicNameValuePair("strSearch", strSearch));
    }

    @Override
    public BaseResultEntity<GET_KeHuBianHao> results(String result) {
        GET_KeHuBianHao entity = new GET_KeHuBianHao();

        List<GET_KeHuBianHao> lstdata = new ArrayList<GET_KeHuBianHao>();
        try {
            // Text before the first '{' or after the last '}' is dropped, so wrapping around the
            // JSON does not stop parsing.
            int st = result.indexOf("{");
            int stp = result.lastIndexOf("}") + 1;
            String result2 = result.substring(st, stp);

            JSONObject json = new JSONObject(result2);
            entity.setRespMessage(json.getString("respMessage"));

            JSONArray arr = json.getJSONArray("respResult");
            if (arr.length() > 0) {
                // If the first element equals the string "{}", the result counts as empty: the
                // loop is skipped and an empty list is stored.
                if (!arr.get(0).equals("{}")) {
                    for (int i = 0; i < arr.length(); i++) {
                        JSONObject obj = arr.getJSONObject(i);
                        GET_KeHuBianHao data = new GET_KeHuBianHao();
                        if (obj.has("CusNo")) {
                            data.setCusNo(obj.getString("CusNo"));
                        } else {
                            data.setCusNo("0");
                        }
                        if (obj.has("FullName")) {
                            data.setFullName(obj.getString("FullName"));
                        } else {
                            data.setFullName("0");
                        }
                        if (obj.has("AbrName")) {
                            data.setAbrName(obj.getString("AbrName"));
                        } else {
                            data.setAbrName("0");
                        }
                        lstdata.add(data);
                    }
                }
            }
            // This is set after the branches, so an empty array still gives an empty list rather
            // than none.
            entity.setRespResult(lstdata);
        } catch (Exception e) {
            e.printStackTrace();
            // Any parse failure discards the items read so far, and respMessage stays as it was if
            // it was read before the error.
            entity.setRespResult(new ArrayList<GET_KeHuBianHao>());
        }

        return entity;
    }

    @Override
    public String getFunctionName() {
        return "new_SearchQueryNoGet_APP";
    }


}
