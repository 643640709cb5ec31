/*
 * Sends a staff number, type and memo under "carScanning" and keeps only respMessage from the
 * reply. No list is built.
 */
package com.zlw.yingsoft.newsfly.network;

import com.zlw.yingsoft.newsfly.entity.BaseEntity;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.ChauffeurBaseRequest;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

public class CarScanningRequest extends ChauffeurBaseRequest<BaseEntity> {
	@Override
	public String getFunctionName() {
		return "carScanning";
	}

	public CarScanningRequest(String strStaffNo,String strType,String strMemo) {
		paremeters.add(new BasicNameValuePair("strStaffNo", strStaffNo));
		paremeters.add(new BasicNameValuePair("strType", strType));
		paremeters.add(new BasicNameValuePair("strMemo", strMemo));

	}

	@Override
	public BaseResultEntity<BaseEntity> results(String strResult) {
		BaseEntity entityResult = new BaseEntity();
		try {
			String tempString = strResult.substring(strResult.indexOf("{"),
					strResult.lastIndexOf("}") + 1);
			JSONObject jsonObject = new JSONObject(tempString);
			entityResult.setRespMessage(jsonObject.getString("respMessage"));

			// Success returns an entity that carries only respMessage.
			return entityResult;
		} catch (Exception e) {
			e.printStackTrace();
			// Unlike the list requests, failure returns null, so callers must check for null
			// before reading the message.
			return null;
		}
	}
}
