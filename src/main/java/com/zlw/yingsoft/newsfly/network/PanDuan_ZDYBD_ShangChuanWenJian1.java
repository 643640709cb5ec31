/*
 * Checks whether files may be uploaded for a document code, sending an access token and the code.
 * The reply's array is read from the key respResultIfUpfile, not respResult. Each element's data
 * string becomes one PanDuan_ZDYBD_ShangChuanWenJian in a list held by the returned entity
 * alongside respMessage.
 */
package com.zlw.yingsoft.newsfly.network;

import com.zlw.yingsoft.newsfly.entity.PanDuan_ZDYBD_ShangChuanWenJian;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.ChauffeurBaseRequest;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class PanDuan_ZDYBD_ShangChuanWenJian1 extends ChauffeurBaseRequest<PanDuan_ZDYBD_ShangChuanWenJian> {

	public PanDuan_ZDYBD_ShangChuanWenJian1(String strAccessToken, String strDocCode) {
		paremeters.add(new BasicNameValuePair("strAccessToken", strAccessToken));
		paremeters.add(new BasicNameValuePair("strDocCode", strDocCode));
	}

	@Override
	public BaseResultEntity<PanDuan_ZDYBD_ShangChuanWenJian> results(String responseBody) {
		List<PanDuan_ZDYBD_ShangChuanWenJian> list = new ArrayList<PanDuan_ZDYBD_ShangChuanWenJian>();
		PanDuan_ZDYBD_ShangChuanWenJian entity = new PanDuan_ZDYBD_ShangChuanWenJian();
		try {
			int resBodyS = responseBody.indexOf("{");
			int resBodyE = responseBody.lastIndexOf("}");
			responseBody = responseBody.substring(resBodyS, resBodyE + 1);
			JSONObject jsonObject = new JSONObject(responseBody);
			
			entity.setRespMessage(jsonObject.getString("respMessage"));
			// If the reply carries its array under respResult instead, getJSONArray throws and the
			// result is an empty list with respMessage already filled.
			JSONArray jsonArray = jsonObject.getJSONArray("respResultIfUpfile");
			if (jsonArray.length() > 0) {
				if (!jsonArray.get(0).equals("{}")) {
					for (int i = 0; i < jsonArray.length(); i++) {
						JSONObject JSON = jsonArray.getJSONObject(i);
						PanDuan_ZDYBD_ShangChuanWenJian spm = new PanDuan_ZDYBD_ShangChuanWenJian();
						spm.setData(JSON.getString("data"));
						list.add(spm);
					}
					entity.setRespResult(list);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			// Every failure ends here with an empty list, so callers see no elements rather than
			// an exception.
			entity.setRespResult(new ArrayList<PanDuan_ZDYBD_ShangChuanWenJian>());
		}
		return entity;
	}

	@Override
	public String getFunctionName() {
		return "appIfAddUpFile";
	}

}
