/*
 * Parses a list reply into JLLX rows of event number, event, memo and order value, with
 * respMessage kept on the holder. No constructor adds parameters, so this class puts none into the
 * request.
 */
package com.zlw.yingsoft.newsfly.network;

import com.zlw.yingsoft.newsfly.entity.JLLX;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.ChauffeurBaseRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class JLLX1 extends ChauffeurBaseRequest<JLLX> {

	@Override
	public BaseResultEntity<JLLX> results(String result) {
		List<JLLX> list = new ArrayList<JLLX>();
		JLLX model = new JLLX();
		try {
			result = result.substring(result.indexOf("{"), result.lastIndexOf("}") + 1);
			JSONObject jo = new JSONObject(result);
			model.setRespMessage(jo.getString("respMessage"));
			JSONArray jr = jo.getJSONArray("respResult");
			// If no rows come back, the list stays empty.
			model.setRespResult(list);
			if (jr.length() > 0 && !jr.get(0).equals("{}")) {
				for (int i = 0; i < jr.length(); i++) {
					JSONObject item = jr.getJSONObject(i);
					JLLX modelitem = new JLLX();
					modelitem.setEventNo(item.getString("EventNo"));
					modelitem.setEvent(item.getString("Event"));
					modelitem.setMemo(item.getString("Memo"));
					modelitem.setOrderBy(item.getString("OrderBy"));
					list.add(modelitem);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			// A failure partway through the loop replaces the partly filled list with a new empty
			// one, so rows read before the error are dropped.
			model.setRespResult(new ArrayList<JLLX>());
		}
		return model;
	}

	@Override
	public String getFunctionName() {
		return "appCRMDynamicByRecordType";
	}
}
