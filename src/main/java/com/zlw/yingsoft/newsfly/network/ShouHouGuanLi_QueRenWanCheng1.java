/*
 * Sends only a document number to appcrmRepairMSave_Auto and returns a ShouHouGuanLi_QueRenQuXiao
 * report carrying the reply's respMessage, the same result type the cancel request uses.
 */
package com.zlw.yingsoft.newsfly.network;

import com.zlw.yingsoft.newsfly.entity.ShouHouGuanLi_QueRenQuXiao;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.ChauffeurBaseRequest;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

/**确认完成*/
public class ShouHouGuanLi_QueRenWanCheng1 extends ChauffeurBaseRequest<ShouHouGuanLi_QueRenQuXiao> {
	public ShouHouGuanLi_QueRenWanCheng1(String DocNo){
		paremeters.add(new BasicNameValuePair("strDocNo",DocNo));
	}

	@Override
	public BaseResultEntity<ShouHouGuanLi_QueRenQuXiao> results(String jsonString) {
		ShouHouGuanLi_QueRenQuXiao report = new ShouHouGuanLi_QueRenQuXiao();
		try {
			//去掉返回的多余字符
			int f = jsonString.indexOf("{");
			int l = jsonString.lastIndexOf("}");
			// Keeps the text from the first "{" to the last "}" inclusive, dropping anything
			// before or after the JSON object.
			jsonString =jsonString.substring(f,l+1);
			JSONObject jsonObject = new JSONObject(jsonString);
			String respMessage = jsonObject.getString("respMessage");
			report.setRespMessage(respMessage);
			return report;
		} catch (Exception e) {
			e.printStackTrace();
			// Any failure yields null, not a report.
			return null;
		}
	}

	@Override
	public String getFunctionName() {
		return "appcrmRepairMSave_Auto";
	}

}
