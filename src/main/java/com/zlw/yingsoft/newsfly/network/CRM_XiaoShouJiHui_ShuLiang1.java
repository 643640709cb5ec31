/*
 * Builds a request under the function name "appCRMSaleChoiseCount" from one staff number and
 * parses the JSON reply into CRM_XiaoShouJiHui_ShuLiang entities, each holding one Count string.
 * The constructor fills the inherited paremeters list, and results copies respMessage and then
 * builds one entity per respResult element.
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

public class CRM_XiaoShouJiHui_ShuLiang1 extends ChauffeurBaseRequest<CRM_XiaoShouJiHui_ShuLiang> {
	@Override
	public String getFunctionName() {
		return "appCRMSaleChoiseCount";
	}

	public CRM_XiaoShouJiHui_ShuLiang1(String stuStaffNo)
	{
		paremeters.add(new BasicNameValuePair("strStaffNo", stuStaffNo));
	}
	@Override
	public BaseResultEntity<CRM_XiaoShouJiHui_ShuLiang> results(String strResult) {
		List<CRM_XiaoShouJiHui_ShuLiang> lst = new ArrayList<CRM_XiaoShouJiHui_ShuLiang>();
		CRM_XiaoShouJiHui_ShuLiang entityResult = new CRM_XiaoShouJiHui_ShuLiang();
		try {
			// Parses only the text from the first "{" to the last "}". For "ab{"x":1}cd" that is
			// {"x":1}. With no "{", substring throws and the catch below applies.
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
						CRM_XiaoShouJiHui_ShuLiang entity = new CRM_XiaoShouJiHui_ShuLiang();
						entity.setCount(jsonObject.getString("Count"));
						lst.add(entity);
					}
					entityResult.setRespResult(lst);
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
			// Entities read before a failure are discarded. respMessage keeps any value already
			// set.
			entityResult.setRespResult(new ArrayList<CRM_XiaoShouJiHui_ShuLiang>());
		}
		return entityResult;
	}
}
