/*
 * Looks up stock numbers for a scanned bar code. The constructor queues the bar code as the only
 * request parameter. results turns the server's reply into one PanDianShuJu_TM_Get holding the
 * reply message and a list of items, each carrying only StkNo; parse failures are absorbed and
 * leave an empty list.
 */
package com.zlw.yingsoft.newsfly.network;

import com.zlw.yingsoft.newsfly.entity.PanDianShuJu_TM_Get;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.ChauffeurBaseRequest;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class PanDianShuJu_TM_Get2 extends
           ChauffeurBaseRequest<PanDianShuJu_TM_Get> {

		   public PanDianShuJu_TM_Get2(String strBarCode) {
			   paremeters.add(new BasicNameValuePair("strBarCode", strBarCode));
		   }

	@Override
	public BaseResultEntity<PanDianShuJu_TM_Get> results(String responseBody) {
		PanDianShuJu_TM_Get SM = new PanDianShuJu_TM_Get();
		List<PanDianShuJu_TM_Get> list = new ArrayList<PanDianShuJu_TM_Get>();
		try {
			// Cuts the reply down to the text from the first "{" to the last "}", so anything
			// wrapped around the JSON object is dropped; with no "{" at all, indexOf gives -1 and
			// substring throws, which lands in the catch.
			int resBodyS = responseBody.indexOf("{");
			int resBodyE = responseBody.lastIndexOf("}");
			responseBody = responseBody.substring(resBodyS, resBodyE + 1);
			JSONObject jsonObject = new JSONObject(responseBody);
			SM.setRespMessage(jsonObject.getString("respMessage"));
			JSONArray jsonArray = jsonObject.getJSONArray("respResult");
			if (jsonArray.length() > 0) {
				if (!jsonArray.get(0).equals("{}")) {
					for (int i = 0; i < jsonArray.length(); i++) {
						JSONObject JSON = jsonArray.getJSONObject(i);
						PanDianShuJu_TM_Get shuJu = new PanDianShuJu_TM_Get();
						shuJu.setStkNo(JSON.getString("StkNo"));
						list.add(shuJu);
					}
					SM.setRespResult(list);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			SM.setRespResult(new ArrayList<PanDianShuJu_TM_Get>());
		}
		return SM;
	}

	@Override
	public String getFunctionName() {
		return "appLPStkNoGet";
	}

}
