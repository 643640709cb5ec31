/*
 * Loads one page of sales leads for a member id. The constructor passes the id, page index and
 * page size as text. results maps each element of respResult onto a XiaoShouXianSuo, carrying
 * contact data, owner names, and the dynCount and TaskCount values.
 */
package com.zlw.yingsoft.newsfly.network;

import com.zlw.yingsoft.newsfly.entity.XiaoShouXianSuo;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.ChauffeurBaseRequest;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class XiaoShouXianSuo1 extends ChauffeurBaseRequest<XiaoShouXianSuo> {

    /**
     * PageIndex and PageSize are sent as given; nothing here checks that they hold numbers.
     */
    public XiaoShouXianSuo1(String mid, String PageIndex, String PageSize) {
        super();
        paremeters.add(new BasicNameValuePair("intMID", mid));
        paremeters.add(new BasicNameValuePair("PageIndex", PageIndex));
        paremeters.add(new BasicNameValuePair("PageSize", PageSize));
    }

    @Override
    public String getFunctionName() {
        return "appCRMMacketActByClueGet";
    }

    @Override
    public BaseResultEntity<XiaoShouXianSuo> results(String result) {
        List<XiaoShouXianSuo> list = new ArrayList<>();
        XiaoShouXianSuo baseResultEntity = new XiaoShouXianSuo();
        try {
            String str = result.substring(result.indexOf("{"),
                    result.lastIndexOf("}") + 1);
            JSONObject j = new JSONObject(str);
            baseResultEntity.setRespMessage(j.getString("respMessage"));
            JSONArray array = j.getJSONArray("respResult");
            // The list is attached before the loop and filled in place. An empty array, or one
            // starting with the string "{}", therefore still returns an empty list rather than
            // leaving respResult unset as the sibling parsers do.
            baseResultEntity.setRespResult(list);
            if (array.length() > 0 && !array.get(0).equals("{}")) {
                for (int k = 0; k < array.length(); k++) {
                    JSONObject object = array.getJSONObject(k);
                    XiaoShouXianSuo sj = new XiaoShouXianSuo();
                    sj.setRownum(object.getString("rownum"));
                    sj.setStaffName(object.getString("StaffName"));
                    sj.setCusName(object.getString("CusName"));
                    sj.setDeptTitle(object.getString("DeptTitle"));
                    sj.setAuStaff(object.getString("AuStaff"));
                    sj.setIfActedName(object.getString("IfActedName"));
                    sj.setTel(object.getString("Tel"));
                    sj.setEmailQQ(object.getString("EmailQQ"));
                    sj.setCreateDate(object.getString("CreateDate"));
                    sj.setAuStaffName(object.getString("AuStaffName"));
                    sj.setDynCount(object.getString("dynCount"));
                    sj.setTaskCount(object.getString("TaskCount"));
                    // A record missing any key, for example LID, makes getString throw. The catch
                    // then swaps in a new empty list, dropping rows already added.
                    sj.setLID1(object.getString("LID"));
                    list.add(sj);
                }

            }

        } catch (Exception e) {
            e.printStackTrace();
            baseResultEntity.setRespResult(new ArrayList<XiaoShouXianSuo>());
        }

        return baseResultEntity;
    }


}
