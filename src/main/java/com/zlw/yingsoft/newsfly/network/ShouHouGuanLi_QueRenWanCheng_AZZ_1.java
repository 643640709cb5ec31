/*
 * Works like the repair completion request but targets appcrmInstallMSave_Auto: one document
 * number goes out, and respMessage comes back in a ShouHouGuanLi_QueRenQuXiao.
 */
package com.zlw.yingsoft.newsfly.network;

import com.zlw.yingsoft.newsfly.entity.ShouHouGuanLi_QueRenQuXiao;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.ChauffeurBaseRequest;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

/**安装确认完成*/
public class ShouHouGuanLi_QueRenWanCheng_AZZ_1 extends ChauffeurBaseRequest<ShouHouGuanLi_QueRenQuXiao> {
	public ShouHouGuanLi_QueRenWanCheng_AZZ_1(String DocNo){
		paremeters.add(new BasicNameValuePair("strDocNo",DocNo));
	}

	@Override
	public BaseResultEntity<ShouHouGuanLi_QueRenQuXiao> results(String jsonString) {
		ShouHouGuanLi_QueRenQuXiao report = new ShouHouGuanLi_QueRenQuXiao();
		try {
			//去掉返回的多余字符
			int f = jsonString.indexOf("{");
			int l = jsonString.lastIndexOf("}");
			jsonString =jsonString.substring(f,l+1);
			// Braces that do not enclose valid JSON throw here and the method returns null; a
			// reply with no "{" fails earlier, at substring.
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
		// This function name is the only difference from the repair completion request.
		return "appcrmInstallMSave_Auto";
	}

}
