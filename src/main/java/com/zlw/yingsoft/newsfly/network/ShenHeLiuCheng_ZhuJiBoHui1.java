/*
 * Sends the same five values as the approval request to appPreGet instead, and reads only
 * respMessage from the reply.
 */
package com.zlw.yingsoft.newsfly.network;

import com.zlw.yingsoft.newsfly.entity.ShenHeLiuCheng_ShenHe;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.ChauffeurBaseRequest;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

/**逐级驳回*/
public class ShenHeLiuCheng_ZhuJiBoHui1 extends ChauffeurBaseRequest<ShenHeLiuCheng_ShenHe> {
	public ShenHeLiuCheng_ZhuJiBoHui1(String strAccessToken, String strDocCode,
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
		try {
			//去掉返回的多余字符
			int f = jsonString.indexOf("{");
			int l = jsonString.lastIndexOf("}");
			// For a reply like ab{"respMessage":"ok"}c, f is 2 and l is 21, so substring(2, 22)
			// keeps exactly the braced object; the +1 is needed because the end index is
			// exclusive.
			jsonString =jsonString.substring(f,l+1);
			JSONObject jsonObject = new JSONObject(jsonString);
			String respMessage = jsonObject.getString("respMessage");
			report.setRespMessage(respMessage);
			return report;
		} catch (Exception e) {
			e.printStackTrace();
			// Returns null on any failure, including a reply with no "{", where indexOf gives -1
			// and substring throws.
			return null;
		}
	}

	@Override
	public String getFunctionName() {
		return "appPreGet";
	}

}
