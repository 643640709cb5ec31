/*
 * Parses the "appCrmCusClassification" reply into CRM_kehufenlei entities, one per respResult
 * element, each holding QualityNo and QualityName. With no constructor, no request parameters are
 * added.
 */
package com.zlw.yingsoft.newsfly.network;

import com.zlw.yingsoft.newsfly.entity.CRM_kehufenlei;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.ChauffeurBaseRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class CRM_kehufenlei1 extends ChauffeurBaseRequest<CRM_kehufenlei> {
	@Override
	public String getFunctionName() {
		return "appCrmCusClassification";
	}

	@Override
	public BaseResultEntity<CRM_kehufenlei> results(String strResult) {
		List<CRM_kehufenlei> lst = new ArrayList<CRM_kehufenlei>();
		CRM_kehufenlei entityResult = new CRM_kehufenlei();
		try {
			// Text outside the outermost braces is dropped. A reply with no "{" fails here and
			// ends in the catch.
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
						CRM_kehufenlei entity = new CRM_kehufenlei();
						entity.setQualityNo(jsonObject.getString("QualityNo"));
						entity.setQualityName(jsonObject.getString("QualityName"));
						lst.add(entity);
					}
					entityResult.setRespResult(lst);
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
			// Set only on failure. A parsed but empty respResult array leaves the field unset
			// instead.
			entityResult.setRespResult(new ArrayList<CRM_kehufenlei>());
		}
		return entityResult;
	}
}
