/*
 * Looks up area records by area number through appCrmAreaWrongTop. The constructor adds strAreaNo
 * to the inherited paremeters list. results maps AreaNo, AreaName, ParentNo, Tel and VenCode from
 * each respResult object into CRM_QuYu_e entries on the returned model.
 */
package com.zlw.yingsoft.newsfly.network;

import com.zlw.yingsoft.newsfly.entity.CRM_QuYu_e;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.ChauffeurBaseRequest;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 按区域编号查询区域信息
 *
 */
public class CRM_QuYu_e1 extends ChauffeurBaseRequest<CRM_QuYu_e> {

	public CRM_QuYu_e1(String strAreaNo) {
		paremeters.add(new BasicNameValuePair("strAreaNo", strAreaNo));
	}

	@Override
	public BaseResultEntity<CRM_QuYu_e> results(String result) {
		List<CRM_QuYu_e> list = new ArrayList<CRM_QuYu_e>();
	    CRM_QuYu_e model = new CRM_QuYu_e();
		try {
			result = result.substring(result.indexOf("{"), result.lastIndexOf("}") + 1);
			JSONObject jsonObj = new JSONObject(result);
			model.setRespMessage(jsonObj.getString("respMessage"));
			JSONArray jsonArry = jsonObj.getJSONArray("respResult");
			if (jsonArry.length() > 0) {
				if (!jsonArry.get(0).equals("{}")) {
					for (int i = 0; i < jsonArry.length(); i++) {
		                // getJSONObject throws when an element is not a JSON object, and getString
		                // throws when a key is missing. So one malformed entry sends control to
		                // the catch, and the whole list is replaced by an empty one.
		                JSONObject jsonObj_temp = jsonArry.getJSONObject(i);
		                CRM_QuYu_e model_temp = new CRM_QuYu_e();
		                model_temp.setAreaNo(jsonObj_temp.getString("AreaNo"));
		                model_temp.setAreaName(jsonObj_temp.getString("AreaName"));
		                model_temp.setParentNo(jsonObj_temp.getString("ParentNo"));
		                model_temp.setTel(jsonObj_temp.getString("Tel"));
		                model_temp.setVenCode(jsonObj_temp.getString("VenCode"));
		                list.add(model_temp);
					}
					model.setRespResult(list);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			model.setRespResult(new ArrayList<CRM_QuYu_e>());
		}
		return model;
	}

	@Override
	public String getFunctionName() {
		return "appCrmAreaWrongTop";
	}
}
