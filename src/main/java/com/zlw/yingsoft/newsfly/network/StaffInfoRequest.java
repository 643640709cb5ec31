/*
 * Performs the login call. The constructor sends the user ID and password as strUserID and
 * passWord, and getFunctionName names appLogin. results turns each object in the reply's
 * respResult array into a UserEntity, all wrapped in one outer UserEntity. Callers read
 * respMessage for the server's status text and respResult for the staff records.
 */
package com.zlw.yingsoft.newsfly.network;

import com.zlw.yingsoft.newsfly.entity.UserEntity;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.ChauffeurBaseRequest;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 登录的网络请求
 */
public class StaffInfoRequest extends ChauffeurBaseRequest<UserEntity> {

    public StaffInfoRequest(String strUserID, String passWord) {
        paremeters.add(new BasicNameValuePair("strUserID", strUserID));
        paremeters.add(new BasicNameValuePair("passWord", passWord));
    }

    @Override
    public String getFunctionName() {
        return "appLogin";
    }

    @Override
    public BaseResultEntity<UserEntity> results(String result) {
        UserEntity entity = null;
        List<UserEntity> fuzhuren_list = new ArrayList<UserEntity>();
        entity = new UserEntity();
        try {
            // Trims anything outside the outermost braces. A reply without "{" makes substring
            // throw, and the catch returns an empty list.
            String Json = result.substring(result.indexOf("{"), result.lastIndexOf("}") + 1);
            JSONObject jsonObject = new JSONObject(Json);
            entity.setRespMessage(jsonObject.getString("respMessage"));
            JSONArray object = jsonObject.getJSONArray("respResult");
            if (object.length() > 0) {
                if (!object.get(0).equals("{}")) {
                    for (int i = 0; i < object.length(); i++) {
                        JSONObject oo = object.getJSONObject(i);
                        UserEntity zcy = new UserEntity();
                        // These six keys are required. If any is missing, getString throws and the
                        // whole result falls back to an empty list, so a partly filled record is
                        // not returned.
                        zcy.setPassword1(oo.getString("Password1"));
                        zcy.setStaffNo(oo.getString("StaffNo"));
                        zcy.setStaffName(oo.getString("StaffName"));
                        zcy.setUserID(oo.getString("UserID"));
                        zcy.setPassword(oo.getString("Password"));
                        zcy.setDeptNo(oo.getString("DeptNo"));


                        // The four optional flags default to the string "0" when absent. For
                        // example, a reply lacking IfCK yields IfCK set to "0" while the other
                        // values come from the reply. IfAP is stored through setIfAP1.
                        if (oo.has("AccessToken")) {
                            zcy.setAccessToken(oo.getString("AccessToken"));
                        } else {
                            zcy.setAccessToken("0");
                        }
                        if (oo.has("IfAP")) {
                            zcy.setIfAP1(oo.getString("IfAP"));
                        } else {
                            zcy.setIfAP1("0");
                        }
                        if (oo.has("IfPd")) {
                            zcy.setIfPd(oo.getString("IfPd"));
                        } else {
                            zcy.setIfPd("0");
                        }
                        if (oo.has("IfCK")) {
                            zcy.setIfCK(oo.getString("IfCK"));
                        } else {
                            zcy.setIfCK("0");
                        }

                        fuzhuren_list.add(zcy);
                    }
                    // Set only when the array is non-empty and its first element is not the string
                    // "{}". A reply with no rows leaves respResult at the entity's default value.
                    entity.setRespResult(fuzhuren_list);
                }
            }

        } catch (Exception e) {
            entity.setRespResult(new ArrayList<UserEntity>());
            e.printStackTrace();
        }
        return entity;
    }
}
