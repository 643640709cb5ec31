/*
 * Builds a paged request from strStaffNo, strSearch, PageIndex and PageSize and maps each object
 * in the reply's respResult array to a SHFGL_Get_GongChengShi with staff and department fields.
 * The constructor adds the four parameters, results parses the reply string, and getFunctionName
 * returns the fixed name.
 */
package com.zlw.yingsoft.newsfly.network;

import com.zlw.yingsoft.newsfly.entity.SHFGL_Get_GongChengShi;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.ChauffeurBaseRequest;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 公司人员信息
 *
 */
public class SHFGL_Get_GongChengShi1 extends
        ChauffeurBaseRequest<SHFGL_Get_GongChengShi> {

    /**
     * PageIndex and PageSize arrive as strings with no check here, so the caller must format the
     * page numbers.
     */
    public SHFGL_Get_GongChengShi1(String strStaffNo, String strSearch, String PageIndex, String PageSize) {
        paremeters.add(new BasicNameValuePair("strStaffNo",
                strStaffNo));

        paremeters.add(new BasicNameValuePair("strSearch",
                strSearch));

        paremeters.add(new BasicNameValuePair("PageIndex",
                PageIndex));
        paremeters.add(new BasicNameValuePair("PageSize",
                PageSize));
    }

    @Override
    public BaseResultEntity<SHFGL_Get_GongChengShi> results(String responseString) {
        List<SHFGL_Get_GongChengShi> list = new ArrayList<SHFGL_Get_GongChengShi>();
        SHFGL_Get_GongChengShi item = new SHFGL_Get_GongChengShi();
        try {
            // Only the text between the first '{' and the last '}' is parsed, which drops anything
            // the reply carries around the JSON object.
            String all = responseString.substring(responseString.indexOf("{"), responseString.lastIndexOf("}") + 1);
            JSONObject json = new JSONObject(all);
            item.setRespMessage(json.getString("respMessage"));
            JSONArray array = json.getJSONArray("respResult");
            if (array.length() > 0)
                if (!array.get(0).equals("{}")) {
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject object = array.getJSONObject(i);
                        SHFGL_Get_GongChengShi TM = new SHFGL_Get_GongChengShi();
                        // Each row must contain all eight keys exactly as spelled, including the
                        // lowercase rownum, deptname and titlename, because getString throws on a
                        // missing key.
                        TM.setRownum(object.getString("rownum"));
                        TM.setStaffNo(object.getString("StaffNo"));
                        TM.setStaffName(object.getString("StaffName"));
                        TM.setDeptNo(object.getString("DeptNo"));
                        TM.setDeptname(object.getString("deptname"));
                        TM.setTitlename(object.getString("titlename"));
                        TM.setWorkCardNo(object.getString("WorkCardNo"));
                        TM.setUserID(object.getString("UserID"));
                        list.add(TM);
                    }
                    // The list is set only after the loop. An empty array, or a first element
                    // equal to the string "{}", leaves it unset, while a thrown error sets an
                    // empty list instead.
                    item.setRespResult(list);
                }
        } catch (Exception e) {
            e.printStackTrace();
            item.setRespResult(new ArrayList<SHFGL_Get_GongChengShi>());
        }
        return item;
    }

    @Override
    public String getFunctionName() {
        return "appcrmbasStaffGet";
    }
}
