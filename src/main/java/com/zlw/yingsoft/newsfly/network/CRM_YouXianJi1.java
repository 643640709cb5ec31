/*
 * Parses the "appCrmGrade" reply into CRM_YouXianJi entities, each holding the XRDJNo and XRDJ
 * strings of one respResult element. No request parameters are added here, and any failure prints
 * its trace and returns an empty list.
 */
package com.zlw.yingsoft.newsfly.network;

import com.zlw.yingsoft.newsfly.entity.CRM_YouXianJi;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.ChauffeurBaseRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class CRM_YouXianJi1 extends ChauffeurBaseRequest<CRM_YouXianJi> {
	@Override
	public String getFunctionName() {
		return "appCrmGrade";
	}

	@Override
	public BaseResultEntity<CRM_YouXianJi> results(String strResult) {
		List<CRM_YouXianJi> lst = new ArrayList<CRM_YouXianJi>();
		CRM_YouXianJi entityResult = new CRM_YouXianJi();
		try {
			String tempString = strResult.substring(
					strResult.indexOf("{"),
					strResult.lastIndexOf("}") + 1);
			JSONObject jsonObject = new JSONObject(tempString);
			entityResult.setRespMessage(jsonObject.getString("respMessage"));
			JSONArray jsonArray = jsonObject.getJSONArray("respResult");
			if (jsonArray.length() > 0) {
				// The loop is skipped when the first element is the string "{}", which leaves
				// respResult unset.
				if (!jsonArray.get(0).equals("{}")) {
					for (int i = 0; i < jsonArray.length(); i++) {
						jsonObject = jsonArray.getJSONObject(i);
						CRM_YouXianJi entity = new CRM_YouXianJi();
						entity.setXRDJNo(jsonObject.getString("XRDJNo"));
						// The key "XRDJ" is stored through setXRDJ1, not through a setter of the
						// same name.
						entity.setXRDJ1(jsonObject.getString("XRDJ"));
						lst.add(entity);
					}
					entityResult.setRespResult(lst);
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
			entityResult.setRespResult(new ArrayList<CRM_YouXianJi>());
		}
		return entityResult;
	}
}
