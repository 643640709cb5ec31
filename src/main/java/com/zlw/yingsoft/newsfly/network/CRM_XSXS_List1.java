/*
 * Sends a staff number, a list type, a search text and two paging values, then maps each
 * respResult row into a CRM_XSXS_List with fourteen string fields. The constructor queues five
 * parameters on the inherited paremeters list, results parses the reply, and getFunctionName names
 * the remote function. Unlike most of the list requests here, the row list is attached before the
 * loop, so the entity carries a list even when the reply has no rows.
 */
package com.zlw.yingsoft.newsfly.network;

import com.zlw.yingsoft.newsfly.entity.CRM_XSXS_List;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.ChauffeurBaseRequest;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 线索列表接口
 *
 */
public class CRM_XSXS_List1 extends
        ChauffeurBaseRequest<CRM_XSXS_List> {
    /**
     * @param strStaffNo 取得用户登陆信息
     * @param strType    列表类型
     * @param strSearch  搜索条件
     * @param pageIndex  分页参数
     * @param pageSize   分页参数
     */
    public CRM_XSXS_List1(String strStaffNo, String strType, String strSearch, String pageIndex, String pageSize) {
        super();
        // Five pairs are added in this order; the paging keys are written PageIndex and PageSize,
        // with capitals, although the constructor arguments start lower case.
        this.paremeters.add(new BasicNameValuePair("strStaffNo", strStaffNo));
        this.paremeters.add(new BasicNameValuePair("strType", strType));
        this.paremeters.add(new BasicNameValuePair("strSearch", strSearch));
        // Paging values are passed through as strings; nothing here checks that they are numbers.
        this.paremeters.add(new BasicNameValuePair("PageIndex", pageIndex));
        this.paremeters.add(new BasicNameValuePair("PageSize", pageSize));
    }

    @Override
    public BaseResultEntity<CRM_XSXS_List> results(String infobody) {
        List<CRM_XSXS_List> list = new ArrayList<>();
        CRM_XSXS_List newsDetailEntity = new CRM_XSXS_List();
        try {
            // Trims to the span from the first '{' to the last '}'; with no '{' substring throws
            // and control goes to the catch.
            String jsonString = infobody.substring(infobody.indexOf("{"), infobody.lastIndexOf("}") + 1);
            org.json.JSONObject object = new org.json.JSONObject(jsonString);
            String respMessage = object.getString("respMessage");
            newsDetailEntity.setRespMessage(respMessage);
            JSONArray respResult = object.getJSONArray("respResult");
            // The list is attached before it is filled; rows added below appear in the entity
            // through this same list reference, and an empty array still leaves an empty list set.
            newsDetailEntity.setRespResult(list);
            if (respResult.length() > 0 && !respResult.get(0).equals("{}")) {
                for (int i = 0; i < respResult.length(); i++) {
                    JSONObject obj = respResult.getJSONObject(i);
                    CRM_XSXS_List entity = new CRM_XSXS_List();

                    // Each of these fourteen keys must be present in every row; one missing key
                    // makes getString throw and the catch replaces the whole list.
                    entity.setRownum(obj.getString("rownum"));
                    // The LID value goes into setLID1, while LIDName further down goes into
                    // setLIDName.
                    entity.setLID1(obj.getString("LID"));
                    entity.setStaffName(obj.getString("StaffName"));
                    entity.setCusName(obj.getString("CusName"));
                    entity.setDeptTitle(obj.getString("DeptTitle"));
                    entity.setAuStaff(obj.getString("AuStaff"));
                    entity.setIfActedName(obj.getString("IfActedName"));
                    entity.setTel(obj.getString("Tel"));
                    entity.setEmailQQ(obj.getString("EmailQQ"));
                    entity.setCreateDate(obj.getString("CreateDate"));
                    entity.setAuStaffName(obj.getString("AuStaffName"));
                    entity.setLIDName(obj.getString("LIDName"));
                    entity.setFindStaffName(obj.getString("FindStaffName"));
                    entity.setChargeStaffName(obj.getString("ChargeStaffName"));


                    list.add(entity);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // On any error a new empty list replaces the one attached above, so rows added before
            // the failure are no longer visible.
            newsDetailEntity.setRespResult(new ArrayList<>());
        }
        return newsDetailEntity;
    }

    @Override
    public String getFunctionName() {
        return "appCRMClueList";
    }
}
