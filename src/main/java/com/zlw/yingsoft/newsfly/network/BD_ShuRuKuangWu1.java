/*
 * Sends a document code and a field value, then builds one BD_ShuRuKuangWu per returned row with
 * its Seqno and SelectValue. The rows are nested in a result entity that carries respMessage.
 */
package com.zlw.yingsoft.newsfly.network;

import com.zlw.yingsoft.newsfly.entity.BD_ShuRuKuangWu;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.ChauffeurBaseRequest;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class BD_ShuRuKuangWu1 extends ChauffeurBaseRequest<BD_ShuRuKuangWu> {
    @Override
    public String getFunctionName() {
        return "appDDlValueGet";
    }


    public BD_ShuRuKuangWu1(String strDocCode, String strDDLFldValue) {
        paremeters.add(new BasicNameValuePair("strDocCode", strDocCode));
        paremeters.add(new BasicNameValuePair("strDDLFldValue", strDDLFldValue));
    }

    @Override
    public BaseResultEntity<BD_ShuRuKuangWu> results(String result) {
        List<BD_ShuRuKuangWu> list = new ArrayList<>();
        BD_ShuRuKuangWu u2 = new BD_ShuRuKuangWu();
        try {
            String json = result.substring(result.indexOf("{"), result.lastIndexOf("}") + 1);
            JSONObject jsonObject = new JSONObject(json);
            u2.setRespMessage(jsonObject.getString("respMessage"));

            JSONArray jsonArray = jsonObject.getJSONArray("respResult");
            if (jsonArray.length() > 0 && !jsonArray.get(0).equals("{}")) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject object = jsonArray.getJSONObject(i);
                    BD_ShuRuKuangWu u3 = new BD_ShuRuKuangWu();
                    u3.setSeqno(object.getString("Seqno"));
                    u3.setSelectValue(object.getString("SelectValue"));
                    // txtFldVisible and ddlValueVisible are read from the top-level reply object,
                    // not from the row, so every row gets the same two values; if either top-level
                    // key is absent, the exception is caught and the list becomes empty.
                    u3.setTxtFldVisible(jsonObject.getString("txtFldVisible"));
                    u3.setDdlValueVisible(jsonObject.getString("ddlValueVisible"));
                    list.add(u3);
                }
                // Only set when at least one row was read; an empty array, or one starting with
                // the string "{}", leaves respResult unset by this method.
                u2.setRespResult(list);
            }
        } catch (Exception e) {
            e.printStackTrace();
            u2.setRespResult(new ArrayList<BD_ShuRuKuangWu>());
        }
        return u2;
    }
}
