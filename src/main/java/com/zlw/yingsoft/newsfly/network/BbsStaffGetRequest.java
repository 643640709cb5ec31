/*
 * Turns the text reply of the bbsStaffGet call into one result entity holding a message and a list
 * of staff entries. The reply is cut down to its outermost braces and parsed with org.json. Each
 * element of respResult then becomes an entity carrying AuthorName and StaffNo. This class adds no
 * request parameters of its own.
 */
package com.zlw.yingsoft.newsfly.network;

import com.zlw.yingsoft.newsfly.entity.UserBeiKaoHeEntity;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.ChauffeurBaseRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class BbsStaffGetRequest extends ChauffeurBaseRequest<UserBeiKaoHeEntity> {

    @Override
    public BaseResultEntity<UserBeiKaoHeEntity> results(String json) {
        UserBeiKaoHeEntity userKaoHeEntity = new UserBeiKaoHeEntity();
        List<UserBeiKaoHeEntity> userKaoHeEntities = new ArrayList<>();
        try{
            // Text outside the first "{" and the last "}" is dropped. For ab{"x":1}c, s is 2 and e
            // is 8, so substring(2, 9) keeps {"x":1}. A reply with no "{" gives s of -1, and
            // substring throws into the catch.
            int s = json.indexOf("{");
            int e = json.lastIndexOf("}");

            String data = json.substring(s, e+1);
            JSONObject result = new JSONObject(data);

            userKaoHeEntity.setRespMessage(result.getString("respMessage"));
            JSONArray ja = result.getJSONArray("respResult");
            if (ja.length() > 0 && !ja.get(0).equals("{}")) {
                UserBeiKaoHeEntity userKaoHeEntity1;
                for(int i = 0; i < ja.length(); ++i) {
                    JSONObject jo = ja.getJSONObject(i);
                    userKaoHeEntity1 = new UserBeiKaoHeEntity();
                    userKaoHeEntity1.setAuthorName(jo.getString("AuthorName"));
                    userKaoHeEntity1.setStaffNo(jo.getString("StaffNo"));
                    userKaoHeEntities.add(userKaoHeEntity1);
                }
                // The list is attached only inside the guard. With an empty array, or a first
                // element that is the string "{}", this method never sets respResult.
                userKaoHeEntity.setRespResult(userKaoHeEntities);
            }

        }catch (Exception ex){
            ex.printStackTrace();
            // A missing key, an element that is not an object, or text that does not parse all
            // land here. respMessage may already be set, but the list becomes an empty one.
            userKaoHeEntity.setRespResult(new ArrayList<UserBeiKaoHeEntity>());
        }
        return userKaoHeEntity;
    }

    @Override
    public String getFunctionName() {
        return "bbsStaffGet";
    }
}
