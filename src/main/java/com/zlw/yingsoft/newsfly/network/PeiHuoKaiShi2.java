/*
 * Sends a document number, a staff number and a type to the server and keeps only the reply's
 * respMessage in a QuanJIngTu_ShanChu. No result list is parsed on success.
 */
package com.zlw.yingsoft.newsfly.network;

import com.zlw.yingsoft.newsfly.entity.QuanJIngTu_ShanChu;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.ChauffeurBaseRequest;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

public class PeiHuoKaiShi2 extends ChauffeurBaseRequest<QuanJIngTu_ShanChu> {

	public PeiHuoKaiShi2(String DocNo,String StaffNo,String Type) {
		paremeters.add(new BasicNameValuePair("strDocNo", DocNo));
		paremeters.add(new BasicNameValuePair("strStaffNo", StaffNo));
		paremeters.add(new BasicNameValuePair("strType", Type));
	}

	@Override
	public BaseResultEntity<QuanJIngTu_ShanChu> results(String responseBody) {
		List<QuanJIngTu_ShanChu> list = new ArrayList<QuanJIngTu_ShanChu>();
		QuanJIngTu_ShanChu entity = new QuanJIngTu_ShanChu();
		try {
			// Strips the text outside the outermost braces before parsing; a reply with no "{"
			// throws here.
			int resBodyS = responseBody.indexOf("{");
			int resBodyE = responseBody.lastIndexOf("}");
			responseBody = responseBody.substring(resBodyS, resBodyE + 1);
			JSONObject jsonObject = new JSONObject(responseBody);
			
			entity.setRespMessage(jsonObject.getString("respMessage"));
		} catch (Exception e) {
			e.printStackTrace();
			// On failure the entity carries an empty result list, and respMessage is left as if it
			// had never been set.
			entity.setRespResult(new ArrayList<QuanJIngTu_ShanChu>());
		}
		return entity;
	}

	@Override
	public String getFunctionName() {
		return "new_pip_SendStkUpdate_APP";
	}

}
