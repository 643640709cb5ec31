/*
 * Sends a document number and collects each returned row's SignaPath into an A_QianMing_Get
 * entity. The rows are nested under a result entity that also carries respMessage.
 */
package com.zlw.yingsoft.newsfly.network;

import com.zlw.yingsoft.newsfly.entity.A_QianMing_Get;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.ChauffeurBaseRequest;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class A_QianMing_Get1 extends ChauffeurBaseRequest<A_QianMing_Get> {
    @Override
    public String getFunctionName() {
        return "pip_tbConstruct_AppGet";
    }


    public A_QianMing_Get1(String strDocNo) {
        paremeters.add(new BasicNameValuePair("strDocNo", strDocNo));
    }

    @Override
    public BaseResultEntity<A_QianMing_Get> results(String result) {
        List<A_QianMing_Get> list = new ArrayList<>();
        A_QianMing_Get u2 = new A_QianMing_Get();
        try {
            String json = result.substring(result.indexOf("{"), result.lastIndexOf("}") + 1);
            JSONObject jsonObject = new JSONObject(json);
            u2.setRespMessage(jsonObject.getString("respMessage"));

            // Rows come from the key "respResult0", not "respResult"; if that key is absent, the
            // JSONException goes to the catch, which sets an empty list.
            JSONArray jsonArray = jsonObject.getJSONArray("respResult0");
            if (jsonArray.length() > 0 && !jsonArray.get(0).equals("{}")) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject object = jsonArray.getJSONObject(i);
                    A_QianMing_Get u3 = new A_QianMing_Get();
                    u3.setSignaPath(object.getString("SignaPath"));
                    list.add(u3);
                }
                // The list is attached only when rows were read; an empty array, or one starting
                // with the string "{}", leaves respResult unset by this method.
                u2.setRespResult(list);
            }
        } catch (Exception e) {
            e.printStackTrace();
            u2.setRespResult(new ArrayList<A_QianMing_Get>());
        }
        return u2;
    }
}
