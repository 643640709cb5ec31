/*
 * Sends an operation code, document number and reason string to
 * appCrmInstallOrRepairCompleteOrCancleState and returns a report holding only respMessage.
 */
package com.zlw.yingsoft.newsfly.network;

import com.zlw.yingsoft.newsfly.entity.ShouHouGuanLi_QueRenQuXiao;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.ChauffeurBaseRequest;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

/**确认取消*/
public class ShouHouGuanLi_QueRenQuXiao1 extends ChauffeurBaseRequest<ShouHouGuanLi_QueRenQuXiao> {
	public ShouHouGuanLi_QueRenQuXiao1(String Operation, String DocNo,String strLaterReason){
		// The parameter name is strOperation while the argument is named Operation; only the name
		// given here goes into the request.
		paremeters.add(new BasicNameValuePair("strOperation",Operation));
		paremeters.add(new BasicNameValuePair("strDocNo",DocNo));
		paremeters.add(new BasicNameValuePair("strLaterReason",strLaterReason));
	}

	@Override
	public BaseResultEntity<ShouHouGuanLi_QueRenQuXiao> results(String jsonString) {
		ShouHouGuanLi_QueRenQuXiao report = new ShouHouGuanLi_QueRenQuXiao();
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
			// Null comes back for any parse failure, so callers check for null before reading
			// respMessage.
			return null;
		}
	}

	@Override
	public String getFunctionName() {
		return "appCrmInstallOrRepairCompleteOrCancleState";
	}

}
