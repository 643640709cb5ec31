/*
 * Sends the access token and two XML strings to a save function and returns a XinZenngBaoJiaDan
 * that carries only the reply's respMessage. It returns null when the reply cannot be parsed.
 */
package com.zlw.yingsoft.newsfly.network;

import com.zlw.yingsoft.newsfly.entity.XinZenngBaoJiaDan;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.ChauffeurBaseRequest;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

/**
 *  出库————保存
 */
public class ChuKu_BaoCun1 extends ChauffeurBaseRequest<XinZenngBaoJiaDan> {

	public ChuKu_BaoCun1(String strAccessToken, String strXml, String strXml2) {
		paremeters.add(new BasicNameValuePair("strAccessToken", strAccessToken));
		paremeters.add(new BasicNameValuePair("strXml", strXml));
		paremeters.add(new BasicNameValuePair("strXml", strXml2));
	}

	@Override
	public BaseResultEntity<XinZenngBaoJiaDan> results(String response) {
		XinZenngBaoJiaDan xinZenngBaoJiaDan=new XinZenngBaoJiaDan();
		try {
			// A reply without braces, or one whose JSON lacks respMessage, throws here and leads
			// to the null return below.
			response = response.substring(response.indexOf("{"),response.lastIndexOf("}")+1);
			JSONObject result=new JSONObject(response);
			xinZenngBaoJiaDan.setRespMessage(result.getString("respMessage"));
			return xinZenngBaoJiaDan;
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Callers must check for null, since any parse failure gives null rather than an empty
		// result object.
		return null;
	}

	@Override
	public String getFunctionName() {
		return "new_wahInvoiceSave_APP";
	}

}
