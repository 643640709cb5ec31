/*
 * Fetches area entries under a parent area number, with a search text. Each returned row becomes
 * an AddressEntity holding AreaName and AreaNo, and all of them are nested in one result entity
 * together with respMessage.
 */
package com.zlw.yingsoft.newsfly.network;

import com.zlw.yingsoft.newsfly.entity.AddressEntity;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.ChauffeurBaseRequest;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class AddressRequest extends ChauffeurBaseRequest<AddressEntity> {
    @Override
    public String getFunctionName() {
        return "CusGetAreaTree";
    }


    public AddressRequest(String strAccessToken, String strParentNo ,String strSearch) {
        paremeters.add(new BasicNameValuePair("strAccessToken", strAccessToken));
        // The wire keys are "chrParentNo" and "chrSearch" even though the Java parameters are
        // strParentNo and strSearch; only these keys reach the server.
        paremeters.add(new BasicNameValuePair("chrParentNo", strParentNo));
        paremeters.add(new BasicNameValuePair("chrSearch", strSearch));

    }

    @Override
    public BaseResultEntity<AddressEntity> results(String result) {

        AddressEntity u2 = new AddressEntity();
        List<AddressEntity> list = new ArrayList<>();
        try {
            String json = result.substring(result.indexOf("{"), result.lastIndexOf("}") + 1);
            JSONObject jsonObject = new JSONObject(json);
            u2.setRespMessage(jsonObject.getString("respMessage"));
            JSONArray jsonArray = jsonObject.getJSONArray("respResult");
            if (jsonArray.length() > 0 && !jsonArray.get(0).equals("{}")) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject object = jsonArray.getJSONObject(i);
                    AddressEntity u3 = new AddressEntity();
                    // Both keys are required in every row; a row missing either one throws, and
                    // the catch then replaces the whole list with an empty one.
                    u3.setAreaName(object.getString("AreaName"));
                   u3.setAreaNo(object.getString("AreaNo"));
                    list.add(u3);
                }
                // Attached only when rows exist, so an empty array, or one starting with the
                // string "{}", leaves respResult unset here.
                u2.setRespResult(list);
            }
        } catch (Exception e) {
            e.printStackTrace();
            u2.setRespResult(new ArrayList<AddressEntity>());
        }
        return u2;
    }

}
