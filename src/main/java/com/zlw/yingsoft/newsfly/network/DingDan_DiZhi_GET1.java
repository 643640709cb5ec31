/*
 * Requests all delivery addresses stored for one customer number through
 * new_cusCustomerAddressAllGet_APP and maps the reply into DingDan_DiZhi_GET entries. The
 * constructor queues the access token and customer number as request parameters. results cuts the
 * JSON body out of the raw reply, copies respMessage onto a holder object, and collects one entity
 * per respResult element with its address, receiver name and phone.
 */
package com.zlw.yingsoft.newsfly.network;

import com.zlw.yingsoft.newsfly.entity.DingDan_DiZhi_GET;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.ChauffeurBaseRequest;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class DingDan_DiZhi_GET1 extends ChauffeurBaseRequest<DingDan_DiZhi_GET> {

	@Override
	public String getFunctionName() {
		return "new_cusCustomerAddressAllGet_APP";
	}

	public DingDan_DiZhi_GET1(String strAccessToken, String strCusNo) {
		paremeters.add(new BasicNameValuePair("strAccessToken", strAccessToken));
		paremeters.add(new BasicNameValuePair("strCusNo", strCusNo));

	}

	@Override
	public BaseResultEntity<DingDan_DiZhi_GET> results(String result) {
		List<DingDan_DiZhi_GET> resultList = new ArrayList<DingDan_DiZhi_GET>();
		DingDan_DiZhi_GET dingdan_diZhi_getE = new DingDan_DiZhi_GET();

		try {

			result = result.substring(result.indexOf("{"), result.lastIndexOf("}") + 1);
			JSONObject json = new JSONObject(result);
			dingdan_diZhi_getE.setRespMessage(json.getString("respMessage"));
			JSONArray jsonArray = json.getJSONArray("respResult");
			// With an empty array, or a first element equal to the string {}, no list is attached
			// at all, so respResult keeps the holder's default rather than becoming an empty list.
			if(jsonArray.length() > 0 && !jsonArray.get(0).equals("{}")){
				for(int i = 0; i < jsonArray.length(); i++){
					JSONObject object = jsonArray.getJSONObject(i);
					DingDan_DiZhi_GET entity = new DingDan_DiZhi_GET();
					// All three keys are required. A missing one throws, skips the setRespResult
					// call and falls to the catch, which attaches an empty list.
					entity.setSendAddress(object.getString("SendAddress"));
					entity.setShouHName(object.getString("ShouHName"));
					entity.setLinkTel(object.getString("LinkTel"));
					resultList.add(entity);
				}
				dingdan_diZhi_getE.setRespResult(resultList);
			}

		} catch (Exception ex) {
			ex.printStackTrace();
			dingdan_diZhi_getE.setRespResult(new ArrayList<DingDan_DiZhi_GET>());
		}
		return dingdan_diZhi_getE;
	}
}
