/*
 * Parses the "appCrmCusStaff" reply into CRM_YeWuYuan entities, copying five string fields from
 * each respResult element. Having no constructor, the class adds no request parameters of its own.
 * A reply that cannot be parsed gives an empty list with the trace printed.
 */
package com.zlw.yingsoft.newsfly.network;

import com.zlw.yingsoft.newsfly.entity.CRM_YeWuYuan;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.ChauffeurBaseRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class CRM_YeWuYuan1 extends ChauffeurBaseRequest<CRM_YeWuYuan> {
	@Override
	public String getFunctionName() {
		return "appCrmCusStaff";
	}

	@Override
	public BaseResultEntity<CRM_YeWuYuan> results(String strResult) {
		List<CRM_YeWuYuan> lst = new ArrayList<CRM_YeWuYuan>();
		CRM_YeWuYuan entityResult = new CRM_YeWuYuan();
		try {
			// Trims any text around the outermost braces before parsing, so "x{"a":1}y" becomes
			// {"a":1}.
			String tempString = strResult.substring(
					strResult.indexOf("{"),
					strResult.lastIndexOf("}") + 1);
			JSONObject jsonObject = new JSONObject(tempString);
			entityResult.setRespMessage(jsonObject.getString("respMessage"));
			JSONArray jsonArray = jsonObject.getJSONArray("respResult");
			if (jsonArray.length() > 0) {
				if (!jsonArray.get(0).equals("{}")) {
					for (int i = 0; i < jsonArray.length(); i++) {
						jsonObject = jsonArray.getJSONObject(i);
						CRM_YeWuYuan entity = new CRM_YeWuYuan();
						// getString throws when a key is absent. Each element therefore needs all
						// five keys, or the whole list falls back to empty.
						entity.setStaffNo(jsonObject.getString("StaffNo"));
						entity.setStaffName(jsonObject.getString("StaffName"));
						entity.setIfPurchaser(jsonObject.getString("IfPurchaser"));
						entity.setIfSaleman(jsonObject.getString("IfSaleman"));
						entity.setDeptNo(jsonObject.getString("DeptNo"));
						lst.add(entity);
					}
					entityResult.setRespResult(lst);
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
			entityResult.setRespResult(new ArrayList<CRM_YeWuYuan>());
		}
		return entityResult;
	}
}
