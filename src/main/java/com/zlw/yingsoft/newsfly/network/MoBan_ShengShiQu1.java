/*
 * Sends a free-text address and parses the reply's "result" array into MoBan_ShengShiQu items,
 * each with a code and a fullName. The reply's "message" is stored alongside them. A failure at
 * any point replaces the list with an empty one.
 */
package com.zlw.yingsoft.newsfly.network;

import com.zlw.yingsoft.newsfly.entity.MoBan_ShengShiQu;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.ChauffeurBaseRequest;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class MoBan_ShengShiQu1 extends ChauffeurBaseRequest<MoBan_ShengShiQu> {

	public MoBan_ShengShiQu1(String address) {
		paremeters.add(new BasicNameValuePair("address", address));
	}

	@Override
	public BaseResultEntity<MoBan_ShengShiQu> results(String data) {
		List<MoBan_ShengShiQu> car1 = new ArrayList<MoBan_ShengShiQu>();
		MoBan_ShengShiQu car = new MoBan_ShengShiQu();
		try {
			String sb = data.substring(data.indexOf("{"),
					data.lastIndexOf("}") + 1);
			JSONObject json = new JSONObject(sb);
			car.setMessage(json.getString("message"));	
			// Reads "result", not "respResult". Every element must be an object with both code and
			// fullName, or the whole list is dropped in the catch.
			JSONArray json_x = json.getJSONArray("result");
			if (json_x.length() > 0) {
				if (!json_x.get(0).equals("{}")) {
					for (int i = 0; i < json_x.length(); i++) {
						JSONObject json_x1 = json_x.getJSONObject(i);
						MoBan_ShengShiQu car_x1 = new MoBan_ShengShiQu();
						car_x1.setCode(json_x1.getString("code"));
						car_x1.setFullName(json_x1.getString("fullName"));
						car1.add(car_x1);
					}
					// Not reached when the array is empty or starts with the string "{}", so
					// respResult stays unset in those cases.
					car.setRespResult(car1);
				}
			}	
			
			
		} catch (Exception e) {
			e.printStackTrace();
			car.setRespResult(new ArrayList<MoBan_ShengShiQu>());
		}
		return car;
	}

	@Override
	public String getFunctionName() {
		return "appGetArea";
	}

}
