/*
 * Fetches log entries for an ID and type and maps each respResult element into a
 * JinZhanRiZhi_JinZhanRiZhi row. The rows are gathered on a holder of the same type that also
 * keeps respMessage, so that class serves both as the returned holder and as each row.
 */
package com.zlw.yingsoft.newsfly.network;

import com.zlw.yingsoft.newsfly.entity.JinZhanRiZhi_JinZhanRiZhi;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.ChauffeurBaseRequest;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class JinZhanRiZhi_JinZhanRiZhi1 extends ChauffeurBaseRequest<JinZhanRiZhi_JinZhanRiZhi> {
	public JinZhanRiZhi_JinZhanRiZhi1(String strID, String strType) {
		paremeters.add(new BasicNameValuePair("strID", strID));
		paremeters.add(new BasicNameValuePair("strType", strType));
	}

	@Override
	public BaseResultEntity<JinZhanRiZhi_JinZhanRiZhi> results(String result) {
		List<JinZhanRiZhi_JinZhanRiZhi> list_item = new ArrayList<JinZhanRiZhi_JinZhanRiZhi>();
		JinZhanRiZhi_JinZhanRiZhi model = new JinZhanRiZhi_JinZhanRiZhi();
		try {
			result = result.substring(result.indexOf("{"), result.lastIndexOf("}") + 1);
			JSONObject jo = new JSONObject(result);
			model.setRespMessage(jo.getString("respMessage"));
			JSONArray jr = jo.getJSONArray("respResult");
			if (jr.length() > 0 && !jr.get(0).equals("{}")) {
				for (int i = 0; i < jr.length(); i++) {
					JSONObject item = jr.getJSONObject(i);
					JinZhanRiZhi_JinZhanRiZhi item_m = new JinZhanRiZhi_JinZhanRiZhi();
					item_m.setID(item.getString("ID"));
					item_m.setType(item.getString("Type"));
					// Keys are matched case-sensitively and exactly as written, so "LindID" must
					// appear in that spelling in each row or the parse fails.
					item_m.setLindID(item.getString("LindID"));
					item_m.setStaffNo(item.getString("StaffNo"));
					item_m.setLogTime(item.getString("LogTime"));
					item_m.setAccess(item.getString("Access"));
					item_m.setStaffName(item.getString("StaffName"));
					item_m.setGW(item.getString("GW"));
					item_m.setBM(item.getString("BM"));
					list_item.add(item_m);
				}
				// Only a non-empty array assigns the list. Otherwise respResult is left as this
				// method found it, while a thrown exception assigns an empty list.
				model.setRespResult(list_item);
			}
		} catch (Exception e) {
			e.printStackTrace();
			model.setRespResult(new ArrayList<JinZhanRiZhi_JinZhanRiZhi>());
		}
		return model;
	}

	@Override
	public String getFunctionName() {
		return "new_CRMAllLogGet_APP";
	}
}
