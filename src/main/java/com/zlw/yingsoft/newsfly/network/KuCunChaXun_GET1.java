/*
 * Queries a stock item's quantity per depot by item number and maps the rows to BaoJia_ZB_FDJ_GET
 * entities. The constructor stores the access token and item number. results() trims the reply to
 * its JSON object, keeps respMessage and reads the array under "respResult0". Every field in a row
 * falls back to "0" when its key is absent. Any parse failure gives an empty list.
 */
package com.zlw.yingsoft.newsfly.network;

import com.zlw.yingsoft.newsfly.entity.BaoJia_ZB_FDJ_GET;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.ChauffeurBaseRequest;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class KuCunChaXun_GET1 extends ChauffeurBaseRequest<BaoJia_ZB_FDJ_GET> {
	/**
	 * Two pairs in order: access token, then the stock number that selects the item.
	 */
	public KuCunChaXun_GET1(String strAccessToken, String strStkNo) {
		paremeters.add(new BasicNameValuePair("strAccessToken", strAccessToken));
		paremeters.add(new BasicNameValuePair("strStkNo", strStkNo));

	}

	@Override
	public BaseResultEntity<BaoJia_ZB_FDJ_GET> results(String json) {
		List<BaoJia_ZB_FDJ_GET> mList = new ArrayList<BaoJia_ZB_FDJ_GET>();
		BaoJia_ZB_FDJ_GET baseEntity = new BaoJia_ZB_FDJ_GET();
		try {

			// Keeps the substring from the first "{" to the last "}"; a reply without braces
			// throws and falls into the catch.
			json = json.substring(json.indexOf("{"), json.lastIndexOf("}") + 1);
			JSONObject jsonobject = new JSONObject(json);

			baseEntity.setRespMessage(jsonobject.getString("respMessage"));
			// The rows are read from "respResult0", not "respResult"; a reply without that key
			// throws and gives an empty list.
			JSONArray jarr = jsonobject.getJSONArray("respResult0");

			// Maps rows only when the array is non-empty and its first element does not equal
			// "{}".
			if (jarr.length() > 0 && !jarr.get(0).equals("{}")) {
				for (int i = 0; i < jarr.length(); i++) {

					JSONObject json_array = jarr.getJSONObject(i);
					BaoJia_ZB_FDJ_GET entity = new BaoJia_ZB_FDJ_GET();
					// Each field defaults to "0" when its key is missing. For example, a row with
					// only StkNo and EndQty gives "0" for the other eleven fields.
					if (json_array.has("rownum")) {
						entity.setRownum(json_array.getString("rownum"));
					} else {
						entity.setRownum("0");
					}
					if (json_array.has("StaffName")) {
						entity.setStaffName(json_array.getString("StaffName"));
					} else {
						entity.setStaffName("0");
					}
					if (json_array.has("deptname")) {
						entity.setDeptname(json_array.getString("deptname"));
					} else {
						entity.setDeptname("0");
					}
					if (json_array.has("Memo")) {
						entity.setMemo(json_array.getString("Memo"));
					} else {
						entity.setMemo("0");
					}
					if (json_array.has("Depot")) {
						entity.setDepot(json_array.getString("Depot"));
					} else {
						entity.setDepot("0");
					}
					if (json_array.has("DepotName")) {
						entity.setDepotName(json_array.getString("DepotName"));
					} else {
						entity.setDepotName("0");
					}
					if (json_array.has("StaffNo")) {
						entity.setStaffNo(json_array.getString("StaffNo"));
					} else {
						entity.setStaffNo("0");
					}
					if (json_array.has("StkNo")) {
						entity.setStkNo(json_array.getString("StkNo"));
					} else {
						entity.setStkNo("0");
					}
					if (json_array.has("StkName")) {
						entity.setStkName(json_array.getString("StkName"));
					} else {
						entity.setStkName("0");
					}
					if (json_array.has("Spec")) {
						entity.setSpec(json_array.getString("Spec"));
					} else {
						entity.setSpec("0");
					}
					if (json_array.has("unit")) {
						entity.setUnit(json_array.getString("unit"));
					} else {
						entity.setUnit("0");
					}
					if (json_array.has("saleTaxRate")) {
						entity.setSaleTaxRate(json_array.getString("saleTaxRate"));
					} else {
						entity.setSaleTaxRate("0");
					}
					// EndQty is kept as a string, like the other numbers here.
					if (json_array.has("EndQty")) {
						entity.setEndQty(json_array.getString("EndQty"));
					} else {
						entity.setEndQty("0");
					}

					mList.add(entity);
				}
			}
			// Assigned after the guard, so an empty array still yields an empty list.
			baseEntity.setRespResult(mList);

		} catch (Exception e) {
			// Any exception swaps in an empty list; respMessage keeps any value already set.
			e.printStackTrace();
			baseEntity.setRespResult(new ArrayList<BaoJia_ZB_FDJ_GET>());
		}

		return baseEntity;

	}

	@Override
	public String getFunctionName() {
		// The remote function name for the depot stock query.
		return "new_wahDepotStockGet_App";
	}
}
