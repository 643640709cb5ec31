/*
 * Fetches one page of activity records for a staff member via appCRMMackedActList and parses each
 * row into a CRM_SCHD_Liet. The constructor adds strStaffNo, PageIndex and PageSize to paremeters.
 * results reads respMessage and then fills a list that is attached to the model before any row is
 * parsed.
 */
package com.zlw.yingsoft.newsfly.network;

import com.zlw.yingsoft.newsfly.entity.CRM_SCHD_Liet;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.ChauffeurBaseRequest;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * CRM市场活动列表
 */
public class CRM_SCHD_Liet1 extends ChauffeurBaseRequest<CRM_SCHD_Liet> {

	/**
	 * Page values are passed on as strings exactly as given; for example, PageIndex "2" with
	 * PageSize "10" sends those two texts unchanged.
	 */
	public CRM_SCHD_Liet1(String strStaffNo, String PageIndex, String PageSize) {
		paremeters.add(new BasicNameValuePair("strStaffNo", strStaffNo));
		paremeters.add(new BasicNameValuePair("PageIndex", PageIndex));
		paremeters.add(new BasicNameValuePair("PageSize", PageSize));
	}

	@Override
	public BaseResultEntity<CRM_SCHD_Liet> results(String result) {
		List<CRM_SCHD_Liet> list = new ArrayList<CRM_SCHD_Liet>();
	    CRM_SCHD_Liet model = new CRM_SCHD_Liet();
		try {
			result = result.substring(result.indexOf("{"), result.lastIndexOf("}") + 1);
			JSONObject jsonObj = new JSONObject(result);
			model.setRespMessage(jsonObj.getString("respMessage"));
			JSONArray jsonArry = jsonObj.getJSONArray("respResult");
			// Attaching the list before the loop means respResult is a non-null list even when the
			// array is empty or starts with "{}". Rows added below appear through the same
			// reference.
			model.setRespResult(list);
			if (jsonArry.length() > 0) {
				if (!jsonArry.get(0).equals("{}")) {
					for (int i = 0; i < jsonArry.length(); i++) {
		                JSONObject jsonObj_temp = jsonArry.getJSONObject(i);
		                CRM_SCHD_Liet model_temp = new CRM_SCHD_Liet();
		                // Keys are case sensitive: rownum and dynCount are lower-case while the
		                // rest start upper-case, and the MID key is stored through setMID1.
		                model_temp.setRownum(jsonObj_temp.getString("rownum"));
		                model_temp.setMID1(jsonObj_temp.getString("MID"));
		                model_temp.setActName(jsonObj_temp.getString("ActName"));
		                model_temp.setStaffNo(jsonObj_temp.getString("StaffNo"));
		                model_temp.setAuStaff(jsonObj_temp.getString("AuStaff"));
		                model_temp.setCreateDate(jsonObj_temp.getString("CreateDate"));
		                model_temp.setBegDate(jsonObj_temp.getString("BegDate"));
		                model_temp.setEndDate(jsonObj_temp.getString("EndDate"));
		                model_temp.setActStatus(jsonObj_temp.getString("ActStatus"));
		                model_temp.setActContent(jsonObj_temp.getString("ActContent"));
		                model_temp.setCost(jsonObj_temp.getString("Cost"));
		                model_temp.setCallStaff(jsonObj_temp.getString("CallStaff"));
		                model_temp.setMabeStaff(jsonObj_temp.getString("MabeStaff"));
		                model_temp.setActStaff(jsonObj_temp.getString("ActStaff"));
		                model_temp.setActCost(jsonObj_temp.getString("ActCost"));
		                model_temp.setMemo(jsonObj_temp.getString("Memo"));
		                model_temp.setLastStaff(jsonObj_temp.getString("LastStaff"));
		                model_temp.setLastDate(jsonObj_temp.getString("LastDate"));
		                model_temp.setStaffName(jsonObj_temp.getString("StaffName"));
		                model_temp.setActStateName(jsonObj_temp.getString("ActStateName"));
		                model_temp.setDynCount(jsonObj_temp.getString("dynCount"));
		                model_temp.setTaskCount(jsonObj_temp.getString("TaskCount"));
		                model_temp.setClueCount(jsonObj_temp.getString("ClueCount"));
		                list.add(model_temp);
					}
				}
			}
		} catch (Exception e) {
			// If any row throws, the catch replaces the partly filled list with a new empty one,
			// so a failure returns no rows rather than a partial page.
			e.printStackTrace();
			model.setRespResult(new ArrayList<CRM_SCHD_Liet>());
		}
		return model;
	}

	@Override
	public String getFunctionName() {
		return "appCRMMackedActList";
	}
}
