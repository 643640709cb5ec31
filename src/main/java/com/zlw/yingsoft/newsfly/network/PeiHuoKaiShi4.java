/*
 * Sends a document number and a staff number and returns a QuanJIngTu_ShanChu holding only the
 * reply's respMessage; unlike PeiHuoKaiShi2, it sends no type value.
 */
package com.zlw.yingsoft.newsfly.network;

import com.zlw.yingsoft.newsfly.entity.QuanJIngTu_ShanChu;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.ChauffeurBaseRequest;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

public class PeiHuoKaiShi4 extends ChauffeurBaseRequest<QuanJIngTu_ShanChu> {

	public PeiHuoKaiShi4(String DocNo,String StaffNo) {
		paremeters.add(new BasicNameValuePair("strDocNo", DocNo));
		paremeters.add(new BasicNameValuePair("strStaffNo", StaffNo));
	}

	@Override
	public BaseResultEntity<QuanJIngTu_ShanChu> results(String responseBody) {
		List<QuanJIngTu_ShanChu> list = new ArrayList<QuanJIngTu_ShanChu>();
		QuanJIngTu_ShanChu entity = new QuanJIngTu_ShanChu();
		try {
			int resBodyS = responseBody.indexOf("{");
			int resBodyE = responseBody.lastIndexOf("}");
			responseBody = responseBody.substring(resBodyS, resBodyE + 1);
			JSONObject jsonObject = new JSONObject(responseBody);
			
			// Only respMessage is read and other keys in the reply are ignored; a reply lacking
			// this key ends in the catch.
			entity.setRespMessage(jsonObject.getString("respMessage"));
		} catch (Exception e) {
			e.printStackTrace();
			// The failure path sets an empty list, the only case in which this method sets
			// respResult.
			entity.setRespResult(new ArrayList<QuanJIngTu_ShanChu>());
		}
		return entity;
	}

	@Override
	public String getFunctionName() {
		return "new_PeiHuoShow_APP";
	}

}
