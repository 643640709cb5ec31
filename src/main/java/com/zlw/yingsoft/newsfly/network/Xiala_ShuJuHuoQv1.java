/*
 * Fetches drop-down values for a table and field and parses them into Xiala_ShuJuHuoQv records.
 * The constructor queues an access token, table name and field name; results parses the reply and
 * getFunctionName names the operation. Each respResult element gives table, field, sequence number
 * and the selectable value.
 */
package com.zlw.yingsoft.newsfly.network;

import com.zlw.yingsoft.newsfly.entity.Xiala_ShuJuHuoQv;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.ChauffeurBaseRequest;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 功能描述：下拉数据获取
 */
public class Xiala_ShuJuHuoQv1 extends ChauffeurBaseRequest<Xiala_ShuJuHuoQv>{

    public Xiala_ShuJuHuoQv1(String strAccessToken, String strTblName, String strFldName) {
        // Token, table and field names are appended in that order to the inherited paremeters
        // list.
        paremeters.add(new BasicNameValuePair("strAccessToken", strAccessToken));
        paremeters.add(new BasicNameValuePair("strTblName", strTblName));
        paremeters.add(new BasicNameValuePair("strFldName", strFldName));
    }

    @Override
    public BaseResultEntity<Xiala_ShuJuHuoQv> results(String result) {
        List<Xiala_ShuJuHuoQv> list = new ArrayList<>();

        Xiala_ShuJuHuoQv entity = new Xiala_ShuJuHuoQv();
        try {
            // Trims the reply to the span from the first "{" to the last "}"; text with no braces
            // throws and lands in the catch.
            result = result.substring(result.indexOf("{"), result.lastIndexOf("}") + 1);
            JSONObject jsonObject1 = new JSONObject(result);
            String message = jsonObject1.getString("respMessage");
            entity.setRespMessage(message);
            JSONArray jsonArray = jsonObject1.getJSONArray("respResult");

            if (jsonArray.length() > 0) {
                // Only reached with a non-empty array whose first element is not the string "{}".
                if (!jsonArray.get(0).equals("{}")) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        Xiala_ShuJuHuoQv subEntity = new Xiala_ShuJuHuoQv();
                        subEntity.setTblName(jsonObject.getString("TblName"));
                        subEntity.setFldName(jsonObject.getString("FldName"));
                        subEntity.setSeqno(jsonObject.getString("Seqno"));
                        subEntity.setSelectValue(jsonObject.getString("SelectValue"));

                        list.add(subEntity);
                    }
                    // The list is set only inside both conditions; with an empty array,
                    // setRespResult is never called on this path.
                    entity.setRespResult(list);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // On any exception an empty list is set, even if the array held records.
            entity.setRespResult(new ArrayList<Xiala_ShuJuHuoQv>());
        }

        return entity;
    }

    @Override
    public String getFunctionName() {
        return "appGetPullDownData";
    }
}
