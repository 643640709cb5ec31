/*
 * Parses the response of the appCRMCustomerRemindCount call into a CRM_KeHu_ShuLiang result.
 * results trims the raw text to its outermost braces and reads respMessage. It then turns the
 * Count of each respResult entry into its own CRM_KeHu_ShuLiang and attaches that list to the
 * returned model.
 */
package com.zlw.yingsoft.newsfly.network;

import com.zlw.yingsoft.newsfly.entity.CRM_KeHu_ShuLiang;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.ChauffeurBaseRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * CRM客户提醒数量
 */
public class CRM_KeHu_ShuLiang1 extends ChauffeurBaseRequest<CRM_KeHu_ShuLiang> {

	@Override
	public BaseResultEntity<CRM_KeHu_ShuLiang> results(String result) {
		List<CRM_KeHu_ShuLiang> list = new ArrayList<CRM_KeHu_ShuLiang>();
	    CRM_KeHu_ShuLiang model = new CRM_KeHu_ShuLiang();
		try {
			// Keeps the text from the first "{" through the last "}". For example, "ab{"x":1}c"
			// gives indexOf 2 and lastIndexOf 8, so substring(2, 9) yields {"x":1}.
			result = result.substring(result.indexOf("{"), result.lastIndexOf("}") + 1);
			JSONObject jsonObj = new JSONObject(result);
			model.setRespMessage(jsonObj.getString("respMessage"));
			JSONArray jsonArry = jsonObj.getJSONArray("respResult");
			if (jsonArry.length() > 0) {
				if (!jsonArry.get(0).equals("{}")) {
					for (int i = 0; i < jsonArry.length(); i++) {
		                JSONObject jsonObj_temp = jsonArry.getJSONObject(i);
		                CRM_KeHu_ShuLiang model_temp = new CRM_KeHu_ShuLiang();
		                model_temp.setCount(jsonObj_temp.getString("Count"));
		                list.add(model_temp);
					}
					model.setRespResult(list);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			model.setRespResult(new ArrayList<CRM_KeHu_ShuLiang>());
		}
		return model;
	}

	@Override
	public String getFunctionName() {
		return "appCRMCustomerRemindCount";
	}
}
