/*
 * Sends one parent number and turns the reply into a list of XZRCRW_CYRYHQ group records. The
 * constructor queues the strParentNo parameter, getFunctionName supplies the fixed operation name,
 * and results parses the reply text. Parsing trims the text to its outer braces, reads
 * respMessage, then maps each respResult element to a new entity with group, type and right
 * fields. Any parse failure leaves an empty result list rather than a partial one.
 */
package com.zlw.yingsoft.newsfly.network;

import com.zlw.yingsoft.newsfly.entity.XZRCRW_CYRYHQ;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.ChauffeurBaseRequest;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 功能描述：执行日程管控，获取参与人员组织ParentNo
 */
public class XZRCRW_CYRYHQ1 extends ChauffeurBaseRequest<XZRCRW_CYRYHQ> {

    public XZRCRW_CYRYHQ1(String strParentNo) {
        // Appends the value, as given, under the name strParentNo to the inherited paremeters
        // list.
        paremeters.add(new BasicNameValuePair("strParentNo", strParentNo));
    }

    @Override
    public BaseResultEntity<XZRCRW_CYRYHQ> results(String result) {
        List<XZRCRW_CYRYHQ> list = new ArrayList<>();

        XZRCRW_CYRYHQ entity = new XZRCRW_CYRYHQ();
        try {
            // Keeps the text from the first "{" to the last "}", so "<string>{...}</string>"
            // becomes "{...}"; with no brace, substring throws and the catch takes over.
            result = result.substring(result.indexOf("{"), result.lastIndexOf("}") + 1);
            JSONObject jsonObject1 = new JSONObject(result);
            String message = jsonObject1.getString("respMessage");
            entity.setRespMessage(message);
            JSONArray jsonArray = jsonObject1.getJSONArray("respResult");

            if (jsonArray.length() > 0) {
                // A first element equal to the string "{}" skips the loop, so the list stays
                // empty.
                if (!jsonArray.get(0).equals("{}")) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        XZRCRW_CYRYHQ subEntity = new XZRCRW_CYRYHQ();

                        // getString throws when a key is missing, so one incomplete element
                        // discards every record built so far.
                        subEntity.setGroupNo(jsonObject.getString("GroupNo"));
                        subEntity.setGroupName(jsonObject.getString("GroupName"));
                        subEntity.setParentNo(jsonObject.getString("ParentNo"));
                        subEntity.setType(jsonObject.getString("Type"));
                        subEntity.setTypememo(jsonObject.getString("typememo"));

                        subEntity.setExecRight(jsonObject.getString("ExecRight"));
                        subEntity.setDeleteRight(jsonObject.getString("DeleteRight"));
                        subEntity.setEditRight(jsonObject.getString("EditRight"));

                        list.add(subEntity);
                    }
                }
            }
            entity.setRespResult(list);
        } catch (Exception e) {
            e.printStackTrace();
            // A respMessage read before the failure stays on the entity; only the list is reset.
            entity.setRespResult(new ArrayList<XZRCRW_CYRYHQ>());
        }

        return entity;
    }

    @Override
    public String getFunctionName() {
        return "appCRMTastByParticipantTop";
    }
}
