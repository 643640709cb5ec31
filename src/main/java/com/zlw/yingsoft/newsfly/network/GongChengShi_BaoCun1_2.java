/*
 * Posts an XML string to "appcrmRepairD_ServerEngineerAdd" and parses the reply into a
 * GongChengShi_BaoCun wrapper. The constructor adds only strXml. results copies respMessage and
 * adds one empty entity per element of respResult. A parsing failure is caught and gives an empty
 * list.
 */
package com.zlw.yingsoft.newsfly.network;

import com.zlw.yingsoft.newsfly.entity.GongChengShi_BaoCun;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.ChauffeurBaseRequest;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class GongChengShi_BaoCun1_2 extends
		ChauffeurBaseRequest<GongChengShi_BaoCun> {

	public GongChengShi_BaoCun1_2(String strXml) {
		paremeters.add(new BasicNameValuePair("strXml", strXml));

	}

	@Override
	public String getFunctionName() {
		return "appcrmRepairD_ServerEngineerAdd";
	}

	@Override
	public BaseResultEntity<GongChengShi_BaoCun> results(String json_msg) {
		List<GongChengShi_BaoCun> results = new ArrayList<GongChengShi_BaoCun>();
		GongChengShi_BaoCun baseResultEntity = new GongChengShi_BaoCun();
		try {
			// keep only the JSON object part of the response
			int start = json_msg.indexOf("{");
			int end = json_msg.lastIndexOf("}");

			json_msg = json_msg.substring(start, end + 1);
			JSONObject root = new JSONObject(json_msg);
			baseResultEntity.setRespMessage(root.getString("respMessage"));
			JSONArray list = root.getJSONArray("respResult");
			if (list.length() > 0 && !list.get(0).equals("{}")) {
				// No element data is read; for a two-element array respResult holds two blank
				// entities.
				for (int i = 0; i < list.length(); i++) {
					JSONObject json = list.getJSONObject(i);
					GongChengShi_BaoCun result = new GongChengShi_BaoCun();

					results.add(result);
				}
				// Not reached for an empty array or one whose first element is the string "{}", so
				// respResult stays as the new entity had it.
				baseResultEntity.setRespResult(results);
			}

		} catch (Exception e) {
			e.printStackTrace();
			baseResultEntity.setRespResult(new ArrayList<GongChengShi_BaoCun>());
		}
		return baseResultEntity;
	}
}
