/*
 * Posts datoubi, main, docno, seqno and trafficcompany values and reads a differently shaped
 * reply. "message" goes to setMessage, and each object in the "data" array gives a MoBanBaoCun
 * holding only its billCode. These bill codes form the result list, and any parse failure yields
 * an empty list.
 */
package com.zlw.yingsoft.newsfly.network;

import com.zlw.yingsoft.newsfly.entity.MoBanBaoCun;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.ChauffeurBaseRequest;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class MoBanBaoCun1 extends ChauffeurBaseRequest<MoBanBaoCun> {

	public MoBanBaoCun1(String datoubi, String main, String docno, String seqno, String trafficcompany) {
		paremeters.add(new BasicNameValuePair("datoubi", datoubi));
		paremeters.add(new BasicNameValuePair("main", main));
		paremeters.add(new BasicNameValuePair("docno", docno));
		paremeters.add(new BasicNameValuePair("seqno", seqno));
		paremeters.add(new BasicNameValuePair("trafficcompany", trafficcompany));
	}

	@Override
	public BaseResultEntity<MoBanBaoCun> results(String data) {
		MoBanBaoCun car = new MoBanBaoCun();
		List<MoBanBaoCun> data_shuzu = new ArrayList<MoBanBaoCun>();
		try {
			String sb = data.substring(data.indexOf("{"),
					data.lastIndexOf("}") + 1);
			JSONObject json = new JSONObject(sb);
			// This reply uses "message", not "respMessage". A missing key throws here and falls to
			// the catch, which returns an empty list.
			car.setMessage(json.getString("message"));	
			JSONArray json_x = json.getJSONArray("data");
			if (json_x.length() > 0) {
				if (!json_x.get(0).equals("{}")) {
					for (int i = 0; i < json_x.length(); i++) {
						JSONObject json_x1 = json_x.getJSONObject(i);
						MoBanBaoCun car_x1 = new MoBanBaoCun();
						car_x1.setBillCode(json_x1.getString("billCode"));
						data_shuzu.add(car_x1);
					}
					// Set only after every element has yielded a billCode. An empty array, or one
					// led by the string "{}", leaves respResult unset.
					car.setRespResult(data_shuzu);
				}
			}			
			
		} catch (Exception e) {
			e.printStackTrace();
			ArrayList<MoBanBaoCun> data_shuzu_kong = new ArrayList<MoBanBaoCun>();
			car.setRespResult(data_shuzu_kong);
		}
		return car;
	}

	@Override
	public String getFunctionName() {
		return "AppwahOutStockDKuaiDiSave";
	}

}
