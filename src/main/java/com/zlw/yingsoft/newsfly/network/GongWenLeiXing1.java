/*
 * Loads the bulletin document types available to a staff member and turns each JSON element into a
 * GongWenLeiXing carrying DocType and TypeName. The constructor adds strStaffNo, and
 * getFunctionName returns "appBulletinTypeGet". results fills a wrapper of the same type with
 * respMessage and the list of types, and swaps in an empty list if parsing fails.
 */
package com.zlw.yingsoft.newsfly.network;

import com.zlw.yingsoft.newsfly.entity.GongWenLeiXing;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.ChauffeurBaseRequest;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class GongWenLeiXing1 extends
		ChauffeurBaseRequest<GongWenLeiXing> {

	public GongWenLeiXing1(String strStaffNo) {
		paremeters.add(new BasicNameValuePair("strStaffNo", strStaffNo));
	}

	@Override
	public String getFunctionName() {
		return "appBulletinTypeGet";
	}

	@Override
	public BaseResultEntity<GongWenLeiXing> results(String json_msg) {
		List<GongWenLeiXing> results = new ArrayList<GongWenLeiXing>();
		GongWenLeiXing baseResultEntity = new GongWenLeiXing();
		try {
			// keep only the JSON object part of the response
			int start = json_msg.indexOf("{");
			int end = json_msg.lastIndexOf("}");

			json_msg = json_msg.substring(start, end + 1);
			JSONObject root = new JSONObject(json_msg);
			baseResultEntity.setRespMessage(root.getString("respMessage"));
			JSONArray list = root.getJSONArray("respResult");
			// The list is attached before the loop fills it, so rows added below show up in
			// respResult, and an empty reply still gives an empty list rather than an unset one.
			baseResultEntity.setRespResult(results);
			if (list.length() > 0 && !list.get(0).equals("{}")) {
				for (int i = 0; i < list.length(); i++) {
					JSONObject json = list.getJSONObject(i);
					GongWenLeiXing result = new GongWenLeiXing();

					result.setDocType(json.getString("DocType"));
					result.setTypeName(json.getString("TypeName"));
					results.add(result);
				}
			}

		} catch (Exception e) {
			// A row without DocType or TypeName makes getString throw, and the partly filled list
			// is replaced by a new empty one.
			e.printStackTrace();
			baseResultEntity.setRespResult(new ArrayList<GongWenLeiXing>());
		}
		return baseResultEntity;
	}
}
