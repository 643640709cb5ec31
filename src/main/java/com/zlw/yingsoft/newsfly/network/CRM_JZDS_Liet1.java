/*
 * Requests one page of competitor records for a staff number and parses them into CRM_JZDS_Liet
 * rows. The constructor stores the staff number, page index and page size as request parameters.
 * results trims the reply to its outer JSON object, copies respMessage and attaches the row list
 * before filling it. It then adds one CRM_JZDS_Liet per respResult element, with address, contact,
 * staff and count fields. On any exception the outer object's list is swapped for a new empty one.
 */
package com.zlw.yingsoft.newsfly.network;

import com.zlw.yingsoft.newsfly.entity.CRM_JZDS_Liet;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.ChauffeurBaseRequest;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class CRM_JZDS_Liet1 extends ChauffeurBaseRequest<CRM_JZDS_Liet> {


    /**
     * Page values are passed as strings exactly as given; nothing here checks that they are
     * numeric or positive.
     */
    public CRM_JZDS_Liet1(String strStaffNo, String pageIndex, String pageSize) {
        paremeters.add(new BasicNameValuePair("strStaffNo", strStaffNo));
        // The keys "PageIndex" and "PageSize" start with capitals while the Java parameters do
        // not; the key strings are what go into paremeters.
        paremeters.add(new BasicNameValuePair("PageIndex", pageIndex));
        paremeters.add(new BasicNameValuePair("PageSize", pageSize));
    }

    @Override
    public BaseResultEntity<CRM_JZDS_Liet> results(String result) {
        List<CRM_JZDS_Liet> goUnloads = new ArrayList<CRM_JZDS_Liet>();
        CRM_JZDS_Liet crmJzdsLiet = new CRM_JZDS_Liet();
        try {
            // For ok{...}, index1 is 2 and the substring runs through the last "}"; with no "{",
            // index1 is -1 and substring throws into the catch.
            int index1 = result.indexOf("{");
            int index2 = result.lastIndexOf("}");
            String result1 = result.substring(index1, index2 + 1);

            //解析json数据
            JSONObject json = new JSONObject(result1);
            crmJzdsLiet.setRespMessage(json.getString("respMessage"));
            JSONArray respResultsArray = json.getJSONArray("respResult");
            // Because the list is attached before the loop, an empty array or a leading "{}" still
            // yields an empty list rather than an unassigned respResult, unlike the other list
            // requests in this package.
            crmJzdsLiet.setRespResult(goUnloads);

            // An empty array, or a first element equal to "{}", leaves the list empty.
            if (respResultsArray.length() > 0 && !respResultsArray.get(0).equals("{}")) {
                for (int i = 0; i < respResultsArray.length(); i++) {
                    JSONObject tempJson = respResultsArray.getJSONObject(i);
                    CRM_JZDS_Liet jzdsLiet = new CRM_JZDS_Liet();

                    // The JSON key "CID" is stored through setCID1. All 27 fields are read with
                    // getString, so a row missing any of these keys aborts the whole parse.
                    jzdsLiet.setRownum(tempJson.getString("rownum"));
                    jzdsLiet.setCID1(tempJson.getString("CID"));
                    jzdsLiet.setComName(tempJson.getString("ComName"));
                    jzdsLiet.setStaffNo(tempJson.getString("StaffNo"));
                    jzdsLiet.setAuStaff(tempJson.getString("AuStaff"));
                    jzdsLiet.setCreateDate(tempJson.getString("CreateDate"));
                    jzdsLiet.setDeptNo(tempJson.getString("DeptNo"));
                    jzdsLiet.setProvinceid(tempJson.getString("provinceid"));
                    jzdsLiet.setCityid(tempJson.getString("cityid"));
                    jzdsLiet.setAreaid(tempJson.getString("areaid"));
                    jzdsLiet.setAddress(tempJson.getString("Address"));
                    jzdsLiet.setPostaCode(tempJson.getString("PostaCode"));
                    jzdsLiet.setTel(tempJson.getString("Tel"));
                    jzdsLiet.setFax(tempJson.getString("Fax"));
                    jzdsLiet.setComWebsite(tempJson.getString("ComWebsite"));
                    jzdsLiet.setWeibo(tempJson.getString("Weibo"));
                    jzdsLiet.setTotalNum(tempJson.getString("TotalNum"));
                    jzdsLiet.setPreSales(tempJson.getString("PreSales"));
                    jzdsLiet.setMemo(tempJson.getString("Memo"));
                    jzdsLiet.setProvince(tempJson.getString("province"));
                    jzdsLiet.setCity(tempJson.getString("city"));
                    jzdsLiet.setArea(tempJson.getString("area"));
                    jzdsLiet.setStaffName(tempJson.getString("StaffName"));
                    jzdsLiet.setAuStaffName(tempJson.getString("AuStaffName"));
                    jzdsLiet.setGroupName(tempJson.getString("GroupName"));
                    jzdsLiet.setDynCount(tempJson.getString("dynCount"));
                    jzdsLiet.setTaskCount(tempJson.getString("TaskCount"));

                     // Rows go into the list already attached above, so they appear on crmJzdsLiet
                     // as they are built.
                     goUnloads.add(jzdsLiet);

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // A new empty list replaces the attached one, so rows parsed before a failure are not
            // returned.
            crmJzdsLiet.setRespResult(new ArrayList<CRM_JZDS_Liet>());
        }

        return crmJzdsLiet;
    }

    @Override
    public String getFunctionName() {
        return "appCRMcrmCompeteOppList";
    }
}
