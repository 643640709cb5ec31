/*
 * Fetches the list for one staff number and maps each respResult object to a LunPan_GetShuJu with
 * document number, catalog name, stock number, depot and send date. Every field is optional: a
 * missing key is filled with "0". As a result, only malformed JSON or a non-object element leads
 * to the empty-list fallback.
 */
package com.zlw.yingsoft.newsfly.network;

import com.zlw.yingsoft.newsfly.entity.LunPan_GetShuJu;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.ChauffeurBaseRequest;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class LunPan_GetShuJu2 extends ChauffeurBaseRequest<LunPan_GetShuJu> {

	public LunPan_GetShuJu2(String strStaffNo) {
		paremeters.add(new BasicNameValuePair("strStaffNo", strStaffNo));
	}

	@Override
	public BaseResultEntity<LunPan_GetShuJu> results(String data) {
		LunPan_GetShuJu car = new LunPan_GetShuJu();
		List<LunPan_GetShuJu> data_shuzu = new ArrayList<LunPan_GetShuJu>();
		try {
			String sb = data.substring(data.indexOf("{"),
					data.lastIndexOf("}") + 1);
			JSONObject json = new JSONObject(sb);
			car.setRespMessage(json.getString("respMessage"));	
			JSONArray json_x = json.getJSONArray("respResult");
			if (json_x.length() > 0) {
				// When the first element is the string "{}", no rows are read and respResult is
				// not set here.
				if (!json_x.get(0).equals("{}")) {
					for (int i = 0; i < json_x.length(); i++) {
						JSONObject json_x1 = json_x.getJSONObject(i);
						LunPan_GetShuJu car_x1 = new LunPan_GetShuJu();
						
						// has() is checked before getString. For example, {"DocNo":"A1"} gives
						// DocNo "A1" and "0" for each of the other four fields.
						if(json_x1.has("DocNo")){
							car_x1.setDocNo(json_x1.getString("DocNo"));
						}else{
							car_x1.setDocNo("0");
						}	
						
						if(json_x1.has("CatalogName")){
							car_x1.setCatalogName(json_x1.getString("CatalogName"));
						}else{
							car_x1.setCatalogName("0");
						}
						
						if(json_x1.has("StkNo")){
							car_x1.setStkNo(json_x1.getString("StkNo"));
						}else{
							car_x1.setStkNo("0");
						}
						
						if(json_x1.has("Depot")){
							car_x1.setDepot(json_x1.getString("Depot"));
						}else{
							car_x1.setDepot("0");
						}
						
						if(json_x1.has("SendDate")){
							car_x1.setSendDate(json_x1.getString("SendDate"));
						}else{
							car_x1.setSendDate("0");
						}
						
						
						data_shuzu.add(car_x1);
					}
					car.setRespResult(data_shuzu);
				}
			}			
			
		} catch (Exception e) {
			// Reached by unparseable text or an array element that is not an object; the outer
			// entity is returned with an empty list.
			e.printStackTrace();
			ArrayList<LunPan_GetShuJu> data_shuzu_kong = new ArrayList<LunPan_GetShuJu>();
			car.setRespResult(data_shuzu_kong);
		}
		return car;
	}

	@Override
	public String getFunctionName() {
		return "appLPListGet";
	}

}
