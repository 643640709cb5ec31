/*
 * Sends a document number and a staff number, then reads each returned row's IfSave string into an
 * AnZhuangBaoCunQuanXian. The rows are collected under a result entity that also holds
 * respMessage.
 */
package com.zlw.yingsoft.newsfly.network;

import com.zlw.yingsoft.newsfly.entity.AnZhuangBaoCunQuanXian;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.ChauffeurBaseRequest;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class AnZhuangBaoCunQuanXian1 extends ChauffeurBaseRequest<AnZhuangBaoCunQuanXian> {

    @Override
    public String getFunctionName() {
        return "appCrmInstallSaveAuth";
    }

    public AnZhuangBaoCunQuanXian1(String strDocNo, String strStaffNo) {
        paremeters.add(new BasicNameValuePair("strDocNo", strDocNo));
        paremeters.add(new BasicNameValuePair("strStaffNo", strStaffNo));
    }

    @Override
    public BaseResultEntity<AnZhuangBaoCunQuanXian> results(String result) {
        List<AnZhuangBaoCunQuanXian> list = new ArrayList<>();
        AnZhuangBaoCunQuanXian u2 = new AnZhuangBaoCunQuanXian();
        try {
            String json = result.substring(result.indexOf("{"), result.lastIndexOf("}") + 1);
            JSONObject jsonObject = new JSONObject(json);
            u2.setRespMessage(jsonObject.getString("respMessage"));

            JSONArray jsonArray = jsonObject.getJSONArray("respResult");
            // An empty array, or one whose first element is the string "{}", produces no rows and
            // leaves respResult unset; the catch path, by contrast, sets an empty list.
            if (jsonArray.length() > 0 && !jsonArray.get(0).equals("{}")) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject object = jsonArray.getJSONObject(i);
                    AnZhuangBaoCunQuanXian u3 = new AnZhuangBaoCunQuanXian();
                    u3.setIfSave(object.getString("IfSave"));
                    list.add(u3);
                }
                u2.setRespResult(list);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // On any failure, such as a row without IfSave, the result carries an empty list
            // instead of the rows parsed so far.
            u2.setRespResult(new ArrayList<AnZhuangBaoCunQuanXian>());
        }
        return u2;
    }
}
