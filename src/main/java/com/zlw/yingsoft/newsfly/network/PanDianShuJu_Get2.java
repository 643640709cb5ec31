/*
 * Fetches the detail rows for one document number. Each respResult object becomes a
 * PanDianShuJu_Get with sequence number, bar ID, depot, stock number, stock name and ending
 * quantity. The list is attached before parsing, so an empty reply yields an empty list, and a
 * failure swaps in a new empty list.
 */
package com.zlw.yingsoft.newsfly.network;

import com.zlw.yingsoft.newsfly.entity.PanDianShuJu_Get;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.ChauffeurBaseRequest;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class PanDianShuJu_Get2 extends ChauffeurBaseRequest<PanDianShuJu_Get> {

	public PanDianShuJu_Get2(String strDocNo) {
		paremeters.add(new BasicNameValuePair("strDocNo", strDocNo));
	}

	@Override
	public BaseResultEntity<PanDianShuJu_Get> results(String data) {
		PanDianShuJu_Get car = new PanDianShuJu_Get();
		List<PanDianShuJu_Get> data_shuzu = new ArrayList<PanDianShuJu_Get>();
		try {
			String sb = data.substring(data.indexOf("{"),
					data.lastIndexOf("}") + 1);
			JSONObject json = new JSONObject(sb);
			car.setRespMessage(json.getString("respMessage"));	
			JSONArray json_x = json.getJSONArray("respResult");
			// Attached before the array checks, so an array that is empty or led by the string
			// "{}" still gives an empty list.
			car.setRespResult(data_shuzu);
			if (json_x.length() > 0) {
				if (!json_x.get(0).equals("{}")) {
					for (int i = 0; i < json_x.length(); i++) {
						JSONObject json_x1 = json_x.getJSONObject(i);
						PanDianShuJu_Get car_x1 = new PanDianShuJu_Get();
					
						// All six keys are required; a missing one throws, and the catch discards
						// every row parsed so far.
						car_x1.setSeqNo(json_x1.getString("SeqNo"));
						car_x1.setBarID(json_x1.getString("BarID"));
						car_x1.setDepot(json_x1.getString("Depot"));
						car_x1.setStkNo(json_x1.getString("StkNo"));
						car_x1.setStkName(json_x1.getString("StkName"));
						car_x1.setEndQty(json_x1.getString("EndQty"));
						
						data_shuzu.add(car_x1);
					}
				}
			}			
			
		} catch (Exception e) {
			e.printStackTrace();
			ArrayList<PanDianShuJu_Get> data_shuzu_kong = new ArrayList<PanDianShuJu_Get>();
			car.setRespResult(data_shuzu_kong);
		}
		return car;
	}

	@Override
	public String getFunctionName() {
		return "appLPDetailGet";
	}

}
