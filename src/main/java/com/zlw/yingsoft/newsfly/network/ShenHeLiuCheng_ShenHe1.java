/*
 * Packs an access token, document code and number, staff number and memo into request parameters
 * for the appVerifyGet function, then reduces the reply to its respMessage string. The constructor
 * fills the inherited parameter list, so it runs before the request is sent.
 */
package com.zlw.yingsoft.newsfly.network;

import com.zlw.yingsoft.newsfly.entity.ShenHeLiuCheng_ShenHe;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.ChauffeurBaseRequest;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

/**审核*/
public class ShenHeLiuCheng_ShenHe1 extends ChauffeurBaseRequest<ShenHeLiuCheng_ShenHe> {
	public ShenHeLiuCheng_ShenHe1(String strAccessToken, String strDocCode,
								  String strDocNo, String strStaffNo, String txtVerifyMemo){
		paremeters.add(new BasicNameValuePair("strAccessToken",strAccessToken));
		paremeters.add(new BasicNameValuePair("strDocCode",strDocCode));
		paremeters.add(new BasicNameValuePair("strDocNo",strDocNo));
		paremeters.add(new BasicNameValuePair("strStaffNo",strStaffNo));
		paremeters.add(new BasicNameValuePair("txtVerifyMemo",txtVerifyMemo));
	}

	@Override
	public BaseResultEntity<ShenHeLiuCheng_ShenHe> results(String jsonString) {
		ShenHeLiuCheng_ShenHe report = new ShenHeLiuCheng_ShenHe();
		// A reply without a brace, JSON that will not parse, or a missing respMessage key all end
		// in the catch, so callers get null instead of an empty report.
		try {
			//去掉返回的多余字符
			int f = jsonString.indexOf("{");
			int l = jsonString.lastIndexOf("}");
			jsonString =jsonString.substring(f,l+1);
			JSONObject jsonObject = new JSONObject(jsonString);
			String respMessage = jsonObject.getString("respMessage");
			report.setRespMessage(respMessage);
			return report;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	@Override
	public String getFunctionName() {
		return "appVerifyGet";
	}

}
