/*
 * Posts a staff number and an XML string and reads back only respMessage from the JSON reply. A
 * parse failure returns null rather than an entity, so callers must check for null.
 */
package com.zlw.yingsoft.newsfly.network;

import com.zlw.yingsoft.newsfly.entity.XinZenngBaoJiaDan;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.ChauffeurBaseRequest;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

public class LunPanBaoCun1 extends ChauffeurBaseRequest<XinZenngBaoJiaDan> {

	public LunPanBaoCun1(String strStaffNo,String strXml) {
		paremeters.add(new BasicNameValuePair("strStaffNo", strStaffNo));
		paremeters.add(new BasicNameValuePair("strXml", strXml));
	}
	@Override
	public BaseResultEntity<XinZenngBaoJiaDan> results(String data) {
		XinZenngBaoJiaDan car = new XinZenngBaoJiaDan();
		try {
			// Trims any text outside the outermost braces; with no "{" in the reply, the call
			// throws and null is returned.
			String sb = data.substring(data.indexOf("{"),
					data.lastIndexOf("}") + 1);
			JSONObject json = new JSONObject(sb);
			car.setRespMessage(json.getString("respMessage"));	
			
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		return car;
	}

	@Override
	public String getFunctionName() {
		return "appLPSave";
	}

}
