/*
 * Requests a list of staff without adding parameters of its own and maps each respResult row into
 * a CRM_XSXS_FZXX with staff number, name, department number and name, title name and work card
 * number, all read as strings. The outer entity carries respMessage plus the rows; results parses
 * and getFunctionName names the remote function.
 */
package com.zlw.yingsoft.newsfly.network;

import com.zlw.yingsoft.newsfly.entity.CRM_XSXS_FZXX;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.ChauffeurBaseRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 负责人接口
 *
 */
public class CRM_XSXS_FZXX1 extends
        ChauffeurBaseRequest<CRM_XSXS_FZXX> {


    @Override
    public BaseResultEntity<CRM_XSXS_FZXX> results(String infobody) {
        List<CRM_XSXS_FZXX> list = new ArrayList<>();
        CRM_XSXS_FZXX newsDetailEntity = new CRM_XSXS_FZXX();
        try {
            // Trims to the span from the first '{' to the last '}'; with no '{' substring throws
            // and control goes to the catch.
            String jsonString = infobody.substring(infobody.indexOf("{"), infobody.lastIndexOf("}") + 1);
            org.json.JSONObject object = new org.json.JSONObject(jsonString);
            String respMessage = object.getString("respMessage");
            newsDetailEntity.setRespMessage(respMessage);
            JSONArray respResult = object.getJSONArray("respResult");
            // An empty array leaves the list unattached, so only respMessage is set.
            if (respResult.length() > 0 && !respResult.get(0).equals("{}")) {
                for (int i = 0; i < respResult.length(); i++) {
                    JSONObject obj = respResult.getJSONObject(i);
                    CRM_XSXS_FZXX entity = new CRM_XSXS_FZXX();

                    // Key lookups are case-sensitive, and the reply's keys mix cases: deptname and
                    // titlename are all lower case while the rest start with capitals. Any missing
                    // key throws and aborts every row.
                    entity.setStaffNo(obj.getString("StaffNo"));
                    entity.setStaffName(obj.getString("StaffName"));
                    entity.setDeptNo(obj.getString("DeptNo"));
                    entity.setDeptname(obj.getString("deptname"));
                    entity.setTitlename(obj.getString("titlename"));
                    entity.setWorkCardNo(obj.getString("WorkCardNo"));

                    list.add(entity);
                }
                newsDetailEntity.setRespResult(list);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // On any error the result is a fresh empty list, dropping rows parsed so far.
            newsDetailEntity.setRespResult(new ArrayList<>());
        }
        return newsDetailEntity;
    }

    @Override
    public String getFunctionName() {
        return "appCrmClueResponSale";
    }
}
