/*
 * Builds a "carReportGet_Doc" request from an access token and a number, then parses the reply
 * into CarDocEntity objects holding DocNo, CusName and AmountTrn strings. Rows are read from
 * respResult0, and failures give an empty list.
 */
package com.zlw.yingsoft.newsfly.network;

import com.zlw.yingsoft.newsfly.entity.CarDocEntity;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.ChauffeurBaseRequest;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class CarDocRequest extends ChauffeurBaseRequest<CarDocEntity> {
	@Override
	public String getFunctionName() {
		return "carReportGet_Doc";
	}
	public CarDocRequest(String strAccessToken,String strNo){
		// strAccessToken is added first, then strNo. Both go in as given.
		paremeters.add(new BasicNameValuePair("strAccessToken", strAccessToken));
		paremeters.add(new BasicNameValuePair("strNo",strNo));
	}

	@Override
	public BaseResultEntity<CarDocEntity> results(String strResult) {
		CarDocEntity entityResult = new CarDocEntity();
		List<CarDocEntity> lst = new ArrayList<CarDocEntity>();
		try {
			String tempString = strResult.substring(strResult.indexOf("{"),
					strResult.lastIndexOf("}") + 1);
			JSONObject jsonObject = new JSONObject(tempString);
			entityResult.setRespMessage(jsonObject.getString("respMessage"));

			// This reply keeps its rows under "respResult0", not "respResult". A reply without
			// that key throws and yields an empty list.
			JSONArray jsonArray = jsonObject.getJSONArray("respResult0");
			if (jsonArray.length() > 0) {
				if(!jsonArray.get(0).equals("{}")){
					for (int i = 0; i < jsonArray.length(); i++) {
						jsonObject = jsonArray.getJSONObject(i);
						CarDocEntity entity = new CarDocEntity();
						entity.setDocNo(jsonObject.getString("DocNo"));
						entity.setCusName(jsonObject.getString("CusName"));
						// AmountTrn is kept as a string, so any number handling is left to the
						// caller.
						entity.setAmountTrn(jsonObject.getString("AmountTrn"));
						lst.add(entity);
					}
					entityResult.setRespResult(lst);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			entityResult.setRespResult(new ArrayList<CarDocEntity>());
		}
		return entityResult;
	}
}
