/*
 * Sends a comment on a document, made of staff number, document number, title, content and IP, and
 * reads back only the reply's respMessage.
 */
package com.zlw.yingsoft.newsfly.network;

import com.zlw.yingsoft.newsfly.entity.Gw_PingLun_FaBu;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.ChauffeurBaseRequest;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

public class Gw_PingLun_FaBu1 extends ChauffeurBaseRequest<Gw_PingLun_FaBu> {
	
	public Gw_PingLun_FaBu1(String strStaffNo, String strDocNo, String strTitle, String strContent, String strIP) {
		paremeters.add(new BasicNameValuePair("strStaffNo", strStaffNo));
		paremeters.add(new BasicNameValuePair("strDocNo", strDocNo));
		paremeters.add(new BasicNameValuePair("strTitle", strTitle));
		paremeters.add(new BasicNameValuePair("strContent", strContent));
		paremeters.add(new BasicNameValuePair("strIP", strIP));
	}
	
	@Override
	public BaseResultEntity<Gw_PingLun_FaBu> results(String result) {
		Gw_PingLun_FaBu model = new Gw_PingLun_FaBu();
		try {
			result = result.substring(result.indexOf("{"), result.lastIndexOf("}") + 1);
			JSONObject jo = new JSONObject(result);
			model.setRespMessage(jo.getString("respMessage"));
			return model;
		} catch (Exception e) {
			e.printStackTrace();
			// Unlike the list parsers, a failure here returns null rather than a model, so callers
			// must check for null before reading the message.
			return null;
		}
	}

	@Override
	public String getFunctionName() {
		return "appBulletinCommentAdd";
	}
}
