/*
 * Requests the flow records for one document, identified by access token, document code and
 * document number. Each object in the respResult array becomes a LiuChengEntity row with audit
 * name, staff name, audit date, memo and auditing staff number. The outer entity carries
 * respMessage and the row list, and any parse failure yields an empty list instead.
 */
package com.zlw.yingsoft.newsfly.network;

import com.zlw.yingsoft.newsfly.entity.LiuChengEntity;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.ChauffeurBaseRequest;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class LiuChengRequest extends ChauffeurBaseRequest<LiuChengEntity> {

	public LiuChengRequest(String strAccessToken,String strDocCode ,String strDocNo) {
		paremeters.add(new BasicNameValuePair("strAccessToken", strAccessToken));
		paremeters.add(new BasicNameValuePair("strDocCode", strDocCode));
		paremeters.add(new BasicNameValuePair("strDocNo", strDocNo));
	}

	@Override
	public BaseResultEntity<LiuChengEntity> results(String data) {
		LiuChengEntity car = new LiuChengEntity();
		List<LiuChengEntity> data_shuzu = new ArrayList<LiuChengEntity>();
		try {
			// Keeps only the span from the first "{" to the last "}", so a wrapper around the JSON
			// is ignored before parsing.
			String sb = data.substring(data.indexOf("{"),
					data.lastIndexOf("}") + 1);
			JSONObject json = new JSONObject(sb);
			car.setRespMessage(json.getString("respMessage"));	
			JSONArray json_x = json.getJSONArray("respResult");
			if (json_x.length() > 0) {
				// get(0) equals the string "{}" only when the first element is that literal
				// string; such an array is treated as holding no rows.
				if (!json_x.get(0).equals("{}")) {
					for (int i = 0; i < json_x.length(); i++) {
						JSONObject json_x1 = json_x.getJSONObject(i);
						LiuChengEntity car_x1 = new LiuChengEntity();
						car_x1.setAuName(json_x1.getString("AuName"));
						car_x1.setStaffName(json_x1.getString("StaffName"));
						car_x1.setAuditDate(json_x1.getString("AuditDate"));
						car_x1.setMemo(json_x1.getString("Memo"));
						car_x1.setAuStaffNo(json_x1.getString("AuStaffNo"));
						data_shuzu.add(car_x1);
					}
					// The list is attached only after every row has parsed. When the array is
					// empty or led by "{}", no setRespResult call is made here.
					car.setRespResult(data_shuzu);
				}
			}			
			
		} catch (Exception e) {
			// A missing field in any row throws, so rows parsed so far are dropped and an empty
			// list is set instead.
			e.printStackTrace();
			ArrayList<LiuChengEntity> data_shuzu_kong = new ArrayList<LiuChengEntity>();
			car.setRespResult(data_shuzu_kong);
		}
		return car;
	}

	@Override
	public String getFunctionName() {
		return "appFlowGet";
	}

}
