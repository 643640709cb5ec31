/*
 * Asks the server for the depots tied to a number, a type and a depot value, and turns the reply
 * into a PanDuanCKTM that holds respMessage and a list of entries with Depot and DepotName. The
 * constructor fills the parameters; results extracts the JSON object from the raw reply, then
 * reads respResult item by item.
 */
package com.zlw.yingsoft.newsfly.network;

import com.zlw.yingsoft.newsfly.entity.PanDuanCKTM;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.ChauffeurBaseRequest;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class PanDuanCKTM1 extends ChauffeurBaseRequest<PanDuanCKTM> {

	public PanDuanCKTM1(String strNo, String strType,String strDepot) {
		paremeters.add(new BasicNameValuePair("strNo", strNo));
		paremeters.add(new BasicNameValuePair("strType", strType));
		paremeters.add(new BasicNameValuePair("strDepot", strDepot));
	}

	@Override
	public BaseResultEntity<PanDuanCKTM> results(String responseBody) {
		List<PanDuanCKTM> list = new ArrayList<PanDuanCKTM>();
		PanDuanCKTM entity = new PanDuanCKTM();
		try {
			int resBodyS = responseBody.indexOf("{");
			int resBodyE = responseBody.lastIndexOf("}");
			responseBody = responseBody.substring(resBodyS, resBodyE + 1);
			JSONObject jsonObject = new JSONObject(responseBody);
			
			entity.setRespMessage(jsonObject.getString("respMessage"));
			JSONArray jsonArray = jsonObject.getJSONArray("respResult");
			if (jsonArray.length() > 0) {
				if (!jsonArray.get(0).equals("{}")) {
					for (int i = 0; i < jsonArray.length(); i++) {
						JSONObject JSON = jsonArray.getJSONObject(i);
						PanDuanCKTM spm = new PanDuanCKTM();
						spm.setDepot(JSON.getString("Depot"));
						spm.setDepotName(JSON.getString("DepotName"));
						list.add(spm);
					}
					// The list is attached only after every item has parsed; if any item lacks
					// Depot or DepotName, getString throws and the catch attaches an empty list
					// instead, discarding the items read so far.
					entity.setRespResult(list);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			entity.setRespResult(new ArrayList<PanDuanCKTM>());
		}
		return entity;
	}

	@Override
	public String getFunctionName() {
		return "app_wahGetStkDepot";
	}

}
