/*
 * Asks appCRMMackedActDetail for one record keyed by strMID and turns the respResult array into
 * ShiChangHuoDongXaingQing items, each holding fifteen string fields copied from the same-named
 * JSON keys. A single report object carries both respMessage and the list.
 */
package com.zlw.yingsoft.newsfly.network;

import com.zlw.yingsoft.newsfly.entity.ShiChangHuoDongXaingQing;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.ChauffeurBaseRequest;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class ShiChangHuoDongXaingQing1 extends ChauffeurBaseRequest<ShiChangHuoDongXaingQing> {

	public ShiChangHuoDongXaingQing1(String strMID) {
		paremeters.add(new BasicNameValuePair("strMID", strMID));
	}

	@Override
	public BaseResultEntity<ShiChangHuoDongXaingQing> results(String jsonString) {
		// Items collect here and are attached to the report only after the loop finishes, so a
		// failure part way leaves the items parsed so far unattached.
		List<ShiChangHuoDongXaingQing> list = new ArrayList<>();
		ShiChangHuoDongXaingQing report = new ShiChangHuoDongXaingQing();
		try {
			//截取符合的数据为一个JSON数据
			int f = jsonString.indexOf("{");
			int l = jsonString.lastIndexOf("}");
			jsonString = jsonString.substring(f, l + 1);
			JSONObject jsonObWhole = new JSONObject(jsonString);
			String respMessage = jsonObWhole.getString("respMessage");
			report.setRespMessage(respMessage);
			//获取respResult为JSONArray
			JSONArray jsonArray = jsonObWhole.getJSONArray("respResult");

			if (jsonArray.length() > 0) {
				// Parsing is skipped when the first entry equals the string "{}"; then, and when
				// the array is empty, this method sets no respResult at all.
				if (!jsonArray.get(0).equals("{}")) {
					for (int i = 0; i < jsonArray.length(); i++) {
						//获取JSONObject内容
						JSONObject jsonObject = jsonArray.getJSONObject(i);
						ShiChangHuoDongXaingQing item = new ShiChangHuoDongXaingQing();
						// Each getString throws if its key is absent, which drops into the catch
						// and discards the whole list, not just this item.
						item.setActName(jsonObject.getString("ActName"));
						item.setActContent(jsonObject.getString("ActContent"));
						item.setCallStaff(jsonObject.getString("CallStaff"));
						item.setMabeStaff(jsonObject.getString("MabeStaff"));
						item.setActStaff(jsonObject.getString("ActStaff"));
						item.setActCost(jsonObject.getString("ActCost"));
						item.setCost(jsonObject.getString("Cost"));
						item.setStaffName(jsonObject.getString("StaffName"));
						item.setBegDate(jsonObject.getString("BegDate"));
						item.setEndDate(jsonObject.getString("EndDate"));
						item.setActStatusName(jsonObject.getString("ActStatusName"));
						item.setMemo(jsonObject.getString("Memo"));
						item.setAuStaffName(jsonObject.getString("AuStaffName"));
						item.setCreateDate(jsonObject.getString("CreateDate"));
						item.setLastDate(jsonObject.getString("LastDate"));
						list.add(item);
					}
					report.setRespResult(list);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			// On failure the report is still returned, with an empty list.
			report.setRespResult(new ArrayList<ShiChangHuoDongXaingQing>());
		}

		return report;
	}

	@Override
	public String getFunctionName() {
		return "appCRMMackedActDetail";
	}

}
