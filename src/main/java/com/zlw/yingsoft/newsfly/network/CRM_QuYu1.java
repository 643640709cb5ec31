/*
 * Parses the top-level area list returned by appCrmAreaTop, which takes no parameters. results
 * reads respMessage first. It then maps AreaNo, AreaName, StaffNo, Tel and IfCusVen of each
 * respResult object onto a fresh CRM_QuYu and sets the filled list as the model's respResult.
 */
package com.zlw.yingsoft.newsfly.network;

import com.zlw.yingsoft.newsfly.entity.CRM_QuYu;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.ChauffeurBaseRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 一级区域信息
 *
 */
public class CRM_QuYu1 extends ChauffeurBaseRequest<CRM_QuYu> {

	@Override
	public BaseResultEntity<CRM_QuYu> results(String result) {
		List<CRM_QuYu> list = new ArrayList<CRM_QuYu>();
	    CRM_QuYu model = new CRM_QuYu();
		try {
			result = result.substring(result.indexOf("{"), result.lastIndexOf("}") + 1);
			JSONObject jsonObj = new JSONObject(result);
			model.setRespMessage(jsonObj.getString("respMessage"));
			JSONArray jsonArry = jsonObj.getJSONArray("respResult");
			// An empty respResult array, or one whose first element equals the string "{}", skips
			// the loop, so setRespResult is not called here and only respMessage is filled.
			if (jsonArry.length() > 0) {
				if (!jsonArry.get(0).equals("{}")) {
					for (int i = 0; i < jsonArry.length(); i++) {
		                JSONObject jsonObj_temp = jsonArry.getJSONObject(i);
		                CRM_QuYu model_temp = new CRM_QuYu();
		                model_temp.setAreaNo(jsonObj_temp.getString("AreaNo"));
		                model_temp.setAreaName(jsonObj_temp.getString("AreaName"));
		                model_temp.setStaffNo(jsonObj_temp.getString("StaffNo"));
		                model_temp.setTel(jsonObj_temp.getString("Tel"));
		                model_temp.setIfCusVen(jsonObj_temp.getString("IfCusVen"));
		                list.add(model_temp);
					}
					model.setRespResult(list);
				}
			}
		} catch (Exception e) {
			// A failure, such as a missing key in one object, discards rows already read and
			// leaves an empty list; respMessage keeps its value if it was read first.
			e.printStackTrace();
			model.setRespResult(new ArrayList<CRM_QuYu>());
		}
		return model;
	}

	@Override
	public String getFunctionName() {
		return "appCrmAreaTop";
	}
}
