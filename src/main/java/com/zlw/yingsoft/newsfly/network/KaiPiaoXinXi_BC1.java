/*
 * Sends one XML string as the strXml parameter and reads the reply into a KaiPiaoXinXi_BC holding
 * respMessage and one entity per element of respResult; any parse failure leaves respResult as an
 * empty list.
 */
package com.zlw.yingsoft.newsfly.network;

import com.zlw.yingsoft.newsfly.entity.KaiPiaoXinXi_BC;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.ChauffeurBaseRequest;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 *
 * 保存信息；
 *
 *
 */
public class KaiPiaoXinXi_BC1 extends ChauffeurBaseRequest<KaiPiaoXinXi_BC> {

    public KaiPiaoXinXi_BC1(String strXml) {

        paremeters.add(new BasicNameValuePair("strXml", strXml));
    }

    @Override
    public BaseResultEntity<KaiPiaoXinXi_BC> results(String jsonStr) {
        List<KaiPiaoXinXi_BC> list = new ArrayList<>();
        KaiPiaoXinXi_BC baseResultEntity = new KaiPiaoXinXi_BC();
        try {
            String substring = jsonStr.substring(jsonStr.indexOf("{"), jsonStr.lastIndexOf("}") + 1);
            JSONObject jsonObject = new JSONObject(substring);

            baseResultEntity.setRespMessage(jsonObject.getString("respMessage"));
            JSONArray jsonArray = jsonObject.getJSONArray("respResult");
            // The loop runs only when the array has elements and its first element is not the
            // string "{}"; an empty array leaves respResult unset.
            if (jsonArray.length() > 0 && !jsonArray.get(0).equals("{}")) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject object = jsonArray.getJSONObject(i);
                    KaiPiaoXinXi_BC user = new KaiPiaoXinXi_BC();
                    // No fields are copied from the element, so each added entity is blank and the
                    // list size equals the array length; getJSONObject still throws if an element
                    // is not an object.
                    list.add(user);
                }
                baseResultEntity.setRespResult(list);
            }
        } catch (Exception e) {
            e.printStackTrace();
            baseResultEntity.setRespResult(new ArrayList<KaiPiaoXinXi_BC>());

        }
        return baseResultEntity;
    }

    @Override
    public String getFunctionName() {
        return "appcrmcusCustomerMSave";
    }
}
