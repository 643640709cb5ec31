/*
 * Takes a staff number under the function name "appCRMClueCount" and parses the reply into the
 * same CRM_XiaoShouJiHui_ShuLiang type as the sale-choice count request, one entity per respResult
 * element holding its Count string. Failures are printed and produce an empty list rather than an
 * exception.
 */
package com.zlw.yingsoft.newsfly.network;

import com.zlw.yingsoft.newsfly.entity.CRM_XiaoShouJiHui_ShuLiang;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.ChauffeurBaseRequest;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class CRM_XiaoShouXianSuo_ShuLiang1 extends ChauffeurBaseRequest<CRM_XiaoShouJiHui_ShuLiang> {
	@Override
	public String getFunctionName() {
		return "appCRMClueCount";
	}

	public CRM_XiaoShouXianSuo_ShuLiang1(String stuStaffNo)
	{
		// Sent under the key "strStaffNo". The value is not checked here.
		paremeters.add(new BasicNameValuePair("strStaffNo", stuStaffNo));
	}
	@Override
	public BaseResultEntity<CRM_XiaoShouJiHui_ShuLiang> results(String strResult) {
		List<CRM_XiaoShouJiHui_ShuLiang> lst = new ArrayList<CRM_XiaoShouJiHui_ShuLiang>();
		CRM_XiaoShouJiHui_ShuLiang entityResult = new CRM_XiaoShouJiHui_ShuLiang();
		try {
			String tempString = strResult.substring(
					strResult.indexOf("{"),
					strResult.lastIndexOf("}") + 1);
			JSONObject jsonObject = new JSONObject(tempString);
			entityResult.setRespMessage(jsonObject.getString("respMessage"));
			JSONArray jsonArray = jsonObject.getJSONArray("respResult");
			if (jsonArray.length() > 0) {
				// Elements are parsed only when the first is not the string "{}". An empty array
				// or that marker leaves respResult unset, unlike the empty list set on failure.
				if (!jsonArray.get(0).equals("{}")) {
					for (int i = 0; i < jsonArray.length(); i++) {
						jsonObject = jsonArray.getJSONObject(i);
						CRM_XiaoShouJiHui_ShuLiang entity = new CRM_XiaoShouJiHui_ShuLiang();
						entity.setCount(jsonObject.getString("Count"));
						lst.add(entity);
					}
					entityResult.setRespResult(lst);
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
			// Replaces any partial list, so a missing Count key in a later element discards the
			// earlier entities too.
			entityResult.setRespResult(new ArrayList<CRM_XiaoShouJiHui_ShuLiang>());
		}
		return entityResult;
	}
}
