/*
 * Loads the province list via appCrmProvince, which sends no parameters, and parses the provinceid
 * and province of each respResult object into a CRM_Sheng held by the returned model.
 */
package com.zlw.yingsoft.newsfly.network;

import com.zlw.yingsoft.newsfly.entity.CRM_Sheng;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.ChauffeurBaseRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 省份信息
 *
 */
public class CRM_Sheng1 extends ChauffeurBaseRequest<CRM_Sheng> {

	@Override
	public BaseResultEntity<CRM_Sheng> results(String result) {
		List<CRM_Sheng> list = new ArrayList<CRM_Sheng>();
	    CRM_Sheng model = new CRM_Sheng();
		try {
			result = result.substring(result.indexOf("{"), result.lastIndexOf("}") + 1);
			JSONObject jsonObj = new JSONObject(result);
			model.setRespMessage(jsonObj.getString("respMessage"));
			JSONArray jsonArry = jsonObj.getJSONArray("respResult");
			if (jsonArry.length() > 0) {
				if (!jsonArry.get(0).equals("{}")) {
					for (int i = 0; i < jsonArry.length(); i++) {
		                JSONObject jsonObj_temp = jsonArry.getJSONObject(i);
		                CRM_Sheng model_temp = new CRM_Sheng();
		                // Ids are kept as strings, so no number parsing can fail here; only a
		                // missing key throws.
		                model_temp.setProvinceid(jsonObj_temp.getString("provinceid"));
		                model_temp.setProvince(jsonObj_temp.getString("province"));
		                list.add(model_temp);
					}
					model.setRespResult(list);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			// After a failure the caller still gets a model, with an empty respResult and a
			// respMessage that is set only if it was read before the error.
			model.setRespResult(new ArrayList<CRM_Sheng>());
		}
		return model;
	}

	@Override
	public String getFunctionName() {
		return "appCrmProvince";
	}
}
