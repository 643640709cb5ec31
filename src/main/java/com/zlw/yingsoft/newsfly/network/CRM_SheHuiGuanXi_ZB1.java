/*
 * Loads relationship types through appCrmRelationType, which takes no parameters, and returns them
 * as CRM_SheHuiGuanXi_ZB items. results copies RelationNo, RelationName, Memo, Mark and OrderBy
 * from each respResult object and keeps the server's array order. OrderBy is stored as text and is
 * not used for sorting here.
 */
package com.zlw.yingsoft.newsfly.network;

import com.zlw.yingsoft.newsfly.entity.CRM_SheHuiGuanXi_ZB;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.ChauffeurBaseRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 关系类型信息
 *
 */
public class CRM_SheHuiGuanXi_ZB1 extends ChauffeurBaseRequest<CRM_SheHuiGuanXi_ZB> {

	@Override
	public BaseResultEntity<CRM_SheHuiGuanXi_ZB> results(String result) {
		List<CRM_SheHuiGuanXi_ZB> list = new ArrayList<CRM_SheHuiGuanXi_ZB>();
	    CRM_SheHuiGuanXi_ZB model = new CRM_SheHuiGuanXi_ZB();
		try {
			// A null response throws NullPointerException on substring, and the catch handles it
			// like any parse error by returning an empty list.
			result = result.substring(result.indexOf("{"), result.lastIndexOf("}") + 1);
			JSONObject jsonObj = new JSONObject(result);
			model.setRespMessage(jsonObj.getString("respMessage"));
			JSONArray jsonArry = jsonObj.getJSONArray("respResult");
			if (jsonArry.length() > 0) {
				if (!jsonArry.get(0).equals("{}")) {
					for (int i = 0; i < jsonArry.length(); i++) {
		                JSONObject jsonObj_temp = jsonArry.getJSONObject(i);
		                CRM_SheHuiGuanXi_ZB model_temp = new CRM_SheHuiGuanXi_ZB();
		                model_temp.setRelationNo(jsonObj_temp.getString("RelationNo"));
		                model_temp.setRelationName(jsonObj_temp.getString("RelationName"));
		                model_temp.setMemo(jsonObj_temp.getString("Memo"));
		                model_temp.setMark(jsonObj_temp.getString("Mark"));
		                model_temp.setOrderBy(jsonObj_temp.getString("OrderBy"));
		                list.add(model_temp);
					}
					// Here the list is set only after the loop, so an empty array leaves
					// respResult unset, whereas a caught failure sets an empty list.
					model.setRespResult(list);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			model.setRespResult(new ArrayList<CRM_SheHuiGuanXi_ZB>());
		}
		return model;
	}

	@Override
	public String getFunctionName() {
		return "appCrmRelationType";
	}
}
