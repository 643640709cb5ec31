/*
 * Fetches one page of a staff member's document list, filtered by a search string, and maps each
 * respResult element into a JieHuoDan_List row. Page index and size travel as strings exactly as
 * given, and no range is checked. Both the success and failure paths assign a list to respResult.
 */
package com.zlw.yingsoft.newsfly.network;

import com.zlw.yingsoft.newsfly.entity.JieHuoDan_List;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.ChauffeurBaseRequest;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class JieHuoDan_List1 extends ChauffeurBaseRequest<JieHuoDan_List> {
	public JieHuoDan_List1(String staffNo, String strSearch, String PageIndex, String PageSize) {
		paremeters.add(new BasicNameValuePair("strStaffNo", staffNo));
		paremeters.add(new BasicNameValuePair("strSearch", strSearch));
		paremeters.add(new BasicNameValuePair("PageIndex", PageIndex));
		paremeters.add(new BasicNameValuePair("PageSize", PageSize));
	}

	@Override
	public BaseResultEntity<JieHuoDan_List> results(String result) {
		List<JieHuoDan_List> list = new ArrayList<JieHuoDan_List>();
		JieHuoDan_List model = new JieHuoDan_List();
		try {
			result = result.substring(result.indexOf("{"), result.lastIndexOf("}") + 1);
			JSONObject jo = new JSONObject(result);
			model.setRespMessage(jo.getString("respMessage"));
			JSONArray jr = jo.getJSONArray("respResult");
			// An empty page, or a first element "{}", gives an empty respResult.
			if (jr.length() > 0 && !jr.get(0).equals("{}")) {
				for (int i = 0; i < jr.length(); i++) {
					JSONObject item = jr.getJSONObject(i);
					JieHuoDan_List modelitem = new JieHuoDan_List();
					modelitem.setDocNo(item.getString("DocNo"));
					modelitem.setAuStaff(item.getString("AuStaff"));
					modelitem.setTrnDate(item.getString("TrnDate"));
					modelitem.setStaffName(item.getString("StaffName"));
					modelitem.setMemo(item.getString("Memo"));
					modelitem.setTDetail(item.getString("TDetail"));
					modelitem.setFlowState(item.getString("FlowState"));
					modelitem.setIfPost(item.getString("IfPost"));
					modelitem.setDocType(item.getString("DocType"));
					modelitem.setUseMemo(item.getString("UseMemo"));
					modelitem.setStaffNo(item.getString("StaffNo"));
					// Here DocNoBeg is read with getString, so a row without it fails the whole
					// page, whereas JIeHuoDanXQ_SJ1 reads it with optString. TDetail is read only
					// in this list form.
					modelitem.setDocNoBeg(item.getString("DocNoBeg"));
					list.add(modelitem);
				}
			}
			// Assigned after the loop on every successful parse, so an empty page still gets an
			// empty list rather than none.
			model.setRespResult(list);
		} catch (Exception e) {
			e.printStackTrace();
			model.setRespResult(new ArrayList<JieHuoDan_List>());
		}
		return model;
	}

	@Override
	public String getFunctionName() {
		return "new_wahBorrowGet_App";
	}
}
