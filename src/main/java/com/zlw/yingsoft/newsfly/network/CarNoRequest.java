/*
 * Builds a "carBaseInfoGet" request from one search string and parses the reply into CarNoEntity
 * objects that each hold a CarNo string. Rows come from "respResult0". On any exception, an empty
 * list is returned and the trace is printed.
 */
package com.zlw.yingsoft.newsfly.network;

import com.zlw.yingsoft.newsfly.entity.CarNoEntity;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.ChauffeurBaseRequest;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class CarNoRequest extends ChauffeurBaseRequest<CarNoEntity> {
	@Override
	public String getFunctionName() {
		return "carBaseInfoGet";
	}
	public CarNoRequest(String strSearch){
		// The search text is added unchanged, including null or empty values.
		paremeters.add(new BasicNameValuePair("strSearch", strSearch));
	}

	@Override
	public BaseResultEntity<CarNoEntity> results(String strResult) {
		CarNoEntity entityResult = new CarNoEntity();
		List<CarNoEntity> lst = new ArrayList<CarNoEntity>();
		try {
			String tempString = strResult.substring(strResult.indexOf("{"),
					strResult.lastIndexOf("}") + 1);
			JSONObject jsonObject = new JSONObject(tempString);
			entityResult.setRespMessage(jsonObject.getString("respMessage"));

			JSONArray jsonArray = jsonObject.getJSONArray("respResult0");
			if (jsonArray.length() > 0) {
				// An empty array, or a first element equal to the string "{}", skips the loop and
				// leaves respResult unset.
				if(!jsonArray.get(0).equals("{}")){
					for (int i = 0; i < jsonArray.length(); i++) {
						jsonObject = jsonArray.getJSONObject(i);
						CarNoEntity entity = new CarNoEntity();
						entity.setCarNo(jsonObject.getString("CarNo"));
						lst.add(entity);
					}
					entityResult.setRespResult(lst);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			entityResult.setRespResult(new ArrayList<CarNoEntity>());
		}
		return entityResult;
	}
}
