/*
 * Requests the county list for one area and parses it into CRM_Qu entries. The constructor queues
 * strAreaID as the only request parameter, and getFunctionName names the appCrmCounty call.
 * results copies areaid and area from each respResult object into a new CRM_Qu, and these are
 * collected under the returned model.
 */
package com.zlw.yingsoft.newsfly.network;

import com.zlw.yingsoft.newsfly.entity.CRM_Qu;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.ChauffeurBaseRequest;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 县区信息
 *
 */
public class CRM_Qu1 extends ChauffeurBaseRequest<CRM_Qu> {

	public CRM_Qu1(String strAreaID) {
		paremeters.add(new BasicNameValuePair("strAreaID", strAreaID));
	}

	@Override
	public BaseResultEntity<CRM_Qu> results(String result) {
		List<CRM_Qu> list = new ArrayList<CRM_Qu>();
	    CRM_Qu model = new CRM_Qu();
		try {
			// If the text has no "{", indexOf returns -1 and substring throws; the catch below
			// turns that into an empty result list with no respMessage.
			result = result.substring(result.indexOf("{"), result.lastIndexOf("}") + 1);
			JSONObject jsonObj = new JSONObject(result);
			model.setRespMessage(jsonObj.getString("respMessage"));
			JSONArray jsonArry = jsonObj.getJSONArray("respResult");
			if (jsonArry.length() > 0) {
				if (!jsonArry.get(0).equals("{}")) {
					for (int i = 0; i < jsonArry.length(); i++) {
		                JSONObject jsonObj_temp = jsonArry.getJSONObject(i);
		                CRM_Qu model_temp = new CRM_Qu();
		                model_temp.setAreaid(jsonObj_temp.getString("areaid"));
		                model_temp.setArea(jsonObj_temp.getString("area"));
		                list.add(model_temp);
					}
					model.setRespResult(list);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			model.setRespResult(new ArrayList<CRM_Qu>());
		}
		return model;
	}

	@Override
	public String getFunctionName() {
		return "appCrmCounty";
	}
}
