/*
 * Saves entered check data: the constructor sends a staff number, an XML payload and a file value,
 * and results keeps only the reply's respMessage in a PanDian_BaoCun.
 */
package com.zlw.yingsoft.newsfly.network;

import com.zlw.yingsoft.newsfly.entity.PanDian_BaoCun;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.ChauffeurBaseRequest;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

public class PanDian_BaoCun1 extends
           ChauffeurBaseRequest<PanDian_BaoCun> {

		   public PanDian_BaoCun1(String strStaffNo,String strXmlD,String strFile) {
			   paremeters.add(new BasicNameValuePair("strStaffNo", strStaffNo));
			   paremeters.add(new BasicNameValuePair("strXmlD", strXmlD));
			   paremeters.add(new BasicNameValuePair("strFile", strFile));
		   }

	@Override
	public BaseResultEntity<PanDian_BaoCun> results(String responseBody) {
		PanDian_BaoCun shuLiangXiuGai = new PanDian_BaoCun();
		try {
			int resBodyS = responseBody.indexOf("{");
			int resBodyE = responseBody.lastIndexOf("}");
			responseBody = responseBody.substring(resBodyS, resBodyE + 1);
			JSONObject jsonObject = new JSONObject(responseBody);
			shuLiangXiuGai.setRespMessage(jsonObject.getString("respMessage"));
		} catch (Exception e) {
			e.printStackTrace();
			// Any failure, including a reply without "respMessage", makes results return null
			// rather than an entity, so callers must test for null before reading the message.
			return null;
		}
		return shuLiangXiuGai;
	}

	@Override
	public String getFunctionName() {
		return "app_wahCheckEnterSave";
	}

}
