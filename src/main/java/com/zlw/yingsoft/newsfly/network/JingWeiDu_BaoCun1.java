/*
 * Sends a staff member's longitude, latitude and address text, all as strings, and returns a
 * GongWenShanChu holding just the reply's respMessage; a parse failure returns null.
 */
package com.zlw.yingsoft.newsfly.network;

import com.zlw.yingsoft.newsfly.entity.GongWenShanChu;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.ChauffeurBaseRequest;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

public class JingWeiDu_BaoCun1 extends ChauffeurBaseRequest<GongWenShanChu> {

	/**
	 * No format check is made on the coordinates. The pair names differ in case (strlng, strLat)
	 * and are sent exactly so.
	 */
	public JingWeiDu_BaoCun1(String strStaffNo, String strlng, String strLat, String straddress) {
		paremeters.add(new BasicNameValuePair("strStaffNo", strStaffNo));
		paremeters.add(new BasicNameValuePair("strlng", strlng));
		paremeters.add(new BasicNameValuePair("strLat", strLat));
		paremeters.add(new BasicNameValuePair("straddress", straddress));
	}

	@Override
	public BaseResultEntity<GongWenShanChu> results(String result) {
		GongWenShanChu model = new GongWenShanChu();
		try {
			result = result.substring(result.indexOf("{"), result.lastIndexOf("}") + 1);
			JSONObject jo = new JSONObject(result);
			model.setRespMessage(jo.getString("respMessage"));
			return model;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	@Override
	public String getFunctionName() {
		return "new_crmcrmTrajectory_Save";
	}
}
