/*
 * Asks for the range of staff who may take part in a new schedule entry and parses the reply into
 * XZRCRW_CYRYHQ_ER1 staff records. The constructor queues four parameters: a catalog number, the
 * current staff number, and a search number and name. results strips the reply to its outer
 * braces, stores respMessage, and copies six staff, department, title and card fields from each
 * respResult element. getFunctionName names the operation, and any failure yields an empty list.
 */
package com.zlw.yingsoft.newsfly.network;

import com.zlw.yingsoft.newsfly.entity.XZRCRW_CYRYHQ_ER1;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.ChauffeurBaseRequest;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 功能描述：添加日程时，获取参与人员范围
 */
public class XZRCRW_CYRYHQ_ER1_1 extends ChauffeurBaseRequest<XZRCRW_CYRYHQ_ER1> {

    public XZRCRW_CYRYHQ_ER1_1(String m_strCatalogNo, String strStaffNo, String strSearchStaffNo, String strSearchStaffName) {
        // The four pairs are appended in constructor order, each under its own fixed name.
        paremeters.add(new BasicNameValuePair("m_strCatalogNo", m_strCatalogNo));
        paremeters.add(new BasicNameValuePair("strStaffNo", strStaffNo));
        paremeters.add(new BasicNameValuePair("strSearchStaffNo", strSearchStaffNo));
        paremeters.add(new BasicNameValuePair("strSearchStaffName", strSearchStaffName));
    }

    @Override
    public BaseResultEntity<XZRCRW_CYRYHQ_ER1> results(String result) {
        List<XZRCRW_CYRYHQ_ER1> list = new ArrayList<>();

        XZRCRW_CYRYHQ_ER1 entity = new XZRCRW_CYRYHQ_ER1();
        try {
            // Drops any wrapper text outside the outermost braces; if either brace is absent, an
            // exception is thrown and the result list becomes empty.
            result = result.substring(result.indexOf("{"), result.lastIndexOf("}") + 1);
            JSONObject jsonObject1 = new JSONObject(result);
            String message = jsonObject1.getString("respMessage");
            entity.setRespMessage(message);
            JSONArray jsonArray = jsonObject1.getJSONArray("respResult");

            if (jsonArray.length() > 0) {
                // When the first element equals the string "{}", no records are built and an empty
                // list is still set below.
                if (!jsonArray.get(0).equals("{}")) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        XZRCRW_CYRYHQ_ER1 subEntity = new XZRCRW_CYRYHQ_ER1();
                        // A missing key makes getString throw, which abandons the whole list, not
                        // just this element.
                        subEntity.setStaffNo(jsonObject.getString("StaffNo"));
                        subEntity.setStaffName(jsonObject.getString("StaffName"));
                        subEntity.setDeptNo(jsonObject.getString("DeptNo"));
                        subEntity.setDeptname(jsonObject.getString("deptname"));
                        subEntity.setTitlename(jsonObject.getString("titlename"));
                        subEntity.setWorkCardNo(jsonObject.getString("WorkCardNo"));

                        list.add(subEntity);
                    }
                }
            }
            // Set after the loop in every successful parse, so callers get a list even when
            // respResult held nothing.
            entity.setRespResult(list);
        } catch (Exception e) {
            e.printStackTrace();
            // Replaces any partial list; respMessage keeps whatever value was read before the
            // exception.
            entity.setRespResult(new ArrayList<XZRCRW_CYRYHQ_ER1>());
        }

        return entity;
    }

    @Override
    public String getFunctionName() {
        return "appCRMTastByParticipantRightList";
    }
}
