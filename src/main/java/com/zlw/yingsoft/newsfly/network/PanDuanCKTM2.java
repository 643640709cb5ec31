/*
 * Fetches stock rows for a bar code in a depot, sending an access token, the bar code, the depot
 * and a type. results maps each respResult element to a PanDuanCKTM with EndQty, BarCode, StkNo
 * and Seq, all read as strings, and wraps them in one PanDuanCKTM that also carries respMessage.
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

public class PanDuanCKTM2 extends ChauffeurBaseRequest<PanDuanCKTM> {

	public PanDuanCKTM2(String strAccessToken, String strBarCode,String strDepot,String strType) {
		paremeters.add(new BasicNameValuePair("strAccessToken", strAccessToken));
		paremeters.add(new BasicNameValuePair("strBarCode", strBarCode));
		paremeters.add(new BasicNameValuePair("strDepot", strDepot));
		paremeters.add(new BasicNameValuePair("strType", strType));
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
			// An empty respResult array skips the loop and leaves respResult unset on the entity,
			// unlike the failure path, where an empty list is set.
			if (jsonArray.length() > 0) {
				if (!jsonArray.get(0).equals("{}")) {
					for (int i = 0; i < jsonArray.length(); i++) {
						JSONObject JSON = jsonArray.getJSONObject(i);
						PanDuanCKTM spm = new PanDuanCKTM();
						spm.setEndQty(JSON.getString("EndQty"));
						spm.setBarCode(JSON.getString("BarCode"));
						spm.setStkNo(JSON.getString("StkNo"));
						spm.setSeq(JSON.getString("Seq"));
						list.add(spm);
					}
					entity.setRespResult(list);
				}
			}
		} catch (Exception e) {
			// Reached by any parse error; respMessage stays set if it was read before the error,
			// e.g. a reply with respMessage but no respResult array.
			e.printStackTrace();
			entity.setRespResult(new ArrayList<PanDuanCKTM>());
		}
		return entity;
	}

	@Override
	public String getFunctionName() {
		return "PD_wahGetStkDepot";
	}

}
