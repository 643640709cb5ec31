/*
 * Sends a query number, staff number, search text and paging values, then parses the reply into
 * one ZDYBD_FangDaYing_Z. That entity holds respMessage and a list of entries, and each entry
 * carries its own list of depot code and depot name pairs. The reply is a JSON object whose
 * respResult1 array holds objects with a "Table" field. That field is a JSON array sent as a
 * string, so it is parsed a second time.
 */
package com.zlw.yingsoft.newsfly.network;

import com.zlw.yingsoft.newsfly.entity.ZDYBD_FangDaYing_Z;
import com.zlw.yingsoft.newsfly.entity.ZiDingYiBiaoDan_ZiBiao_1;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.ChauffeurBaseRequest;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class LingYongCangKuHuoQu1 extends ChauffeurBaseRequest<ZDYBD_FangDaYing_Z> {

	/**
	 * The five values are added as form pairs under these exact keys, which the server reads by
	 * name. PageIndex and PageSize go out as strings, unchanged.
	 */
	public LingYongCangKuHuoQu1(String strQueryNo,String strStaffNo ,String strSearch,String PageIndex,String PageSize) {
		paremeters.add(new BasicNameValuePair("strQueryNo", strQueryNo));
		paremeters.add(new BasicNameValuePair("strStaffNo", strStaffNo));
		paremeters.add(new BasicNameValuePair("strSearch", strSearch));
		paremeters.add(new BasicNameValuePair("PageIndex", PageIndex));
		paremeters.add(new BasicNameValuePair("PageSize", PageSize));
	}

	@Override
	public BaseResultEntity<ZDYBD_FangDaYing_Z> results(String data) {
		List<ZDYBD_FangDaYing_Z> data_shuzu = new ArrayList<ZDYBD_FangDaYing_Z>();
		List<ZDYBD_FangDaYing_Z> data_shuzu2 = new ArrayList<ZDYBD_FangDaYing_Z>();
		ZDYBD_FangDaYing_Z car = new ZDYBD_FangDaYing_Z();
		try {
			// Keeps the span from the first "{" to the last "}", so text around the JSON is
			// dropped. For example, "<string>{\"a\":1}</string>" becomes "{\"a\":1}". With no "{"
			// the substring call throws and the catch below takes over.
			String sb = data.substring(data.indexOf("{"),	data.lastIndexOf("}") + 1);
			JSONObject json = new JSONObject(sb);
			car.setRespMessage(json.getString("respMessage"));	
			// The rows are stored with setRespResult2, not setRespResult, set first so that a
			// reply without respResult1 gives an empty list. Only the failure path below touches
			// respResult.
			car.setRespResult2(data_shuzu);
			JSONArray json_x = json.getJSONArray("respResult1");
			if (json_x.length() > 0) {
				if (!json_x.get(0).equals("{}")) {
					for (int i = 0; i < json_x.length(); i++) {
						JSONObject json_x1 = json_x.getJSONObject(i);
						ZDYBD_FangDaYing_Z car_x = new ZDYBD_FangDaYing_Z();
						// "Table" is read with getString and parsed again. For example,
						// "[{\"Depot\":\"01\",\"DepotName\":\"Main\"}]" gives one depot entry with
						// code 01.
						JSONArray json_x2 = new JSONArray(json_x1.getString("Table"));
						ArrayList<ZiDingYiBiaoDan_ZiBiao_1> data_shuzu_x = new ArrayList<ZiDingYiBiaoDan_ZiBiao_1>();
						if (json_x2.length() > 0) {
							if (!json_x2.get(0).equals("{}")) {
								for (int j = 0; j < json_x2.length(); j++) {
									JSONObject json_x11 = json_x2.getJSONObject(j);
									ZiDingYiBiaoDan_ZiBiao_1 car_x1 = new ZiDingYiBiaoDan_ZiBiao_1();
								
									car_x1.setDepot(json_x11.getString("Depot"));
									car_x1.setDepotName(json_x11.getString("DepotName"));
									
									data_shuzu_x.add(car_x1);
								}
							}
						}
						// Each outer entry gets a depot list even when its table was empty or
						// began with the string "{}"; in that case the list is empty.
						car_x.setList2(data_shuzu_x);
						
						data_shuzu.add(car_x);
					}
				}				
			}			
		} catch (Exception e) {
			// Reached by a missing key, malformed JSON or a non-object element. The entity is
			// still returned, with respResult set to an empty list.
			e.printStackTrace();
			car.setRespResult(data_shuzu2);
		}
		return car;
	}

	@Override
	public String getFunctionName() {
		return "new_appsysGetQueryCondition";
	}

}
