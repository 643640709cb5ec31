/*
 * Sends a bulletin delete request with an access token and document number to "appBulletinDel" and
 * keeps only the reply's respMessage. No result list is built.
 */
package com.zlw.yingsoft.newsfly.network;

import com.zlw.yingsoft.newsfly.entity.GongWenShanChu;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.ChauffeurBaseRequest;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

public class GongWenShanChu1 extends
		ChauffeurBaseRequest<GongWenShanChu> {

	public GongWenShanChu1(String strAccessToken, String strDocNo) {
		paremeters.add(new BasicNameValuePair("strAccessToken", strAccessToken));
		paremeters.add(new BasicNameValuePair("strDocNo", strDocNo));

	}

	@Override
	public String getFunctionName() {
		return "appBulletinDel";
	}

	@Override
	public BaseResultEntity<GongWenShanChu> results(String json_msg) {
		GongWenShanChu baseResultEntity = new GongWenShanChu();
		try {
			// keep only the JSON object part of the response
			int start = json_msg.indexOf("{");
			int end = json_msg.lastIndexOf("}");

			json_msg = json_msg.substring(start, end + 1);
			JSONObject root = new JSONObject(json_msg);
			baseResultEntity.setRespMessage(root.getString("respMessage"));

		} catch (Exception e) {
			e.printStackTrace();
			// Unlike the list requests, failure gives null instead of a wrapper, so callers must
			// check for null before reading respMessage.
			return null;
		}
		return baseResultEntity;
	}
}
