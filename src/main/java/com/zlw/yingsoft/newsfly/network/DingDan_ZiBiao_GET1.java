/*
 * Looks up detail lines for a query number and search text through new_QueryNoGetSearch_APP and
 * maps each respResult element into a DingDan_ZB_FDJ_GET. The constructor queues token, query
 * number and search text. results extracts the JSON body, keeps respMessage and copies thirteen
 * string fields per line, among them stock number and name, unit, quantity, price, tax rate and
 * discount rate.
 */
package com.zlw.yingsoft.newsfly.network;

import com.zlw.yingsoft.newsfly.entity.DingDan_ZB_FDJ_GET;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.ChauffeurBaseRequest;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class DingDan_ZiBiao_GET1 extends ChauffeurBaseRequest<DingDan_ZB_FDJ_GET> {

	@Override
	public String getFunctionName() {
		return "new_QueryNoGetSearch_APP";
	}

	public DingDan_ZiBiao_GET1(String strAccessToken, String strQueryNo, String strSearch) {
		paremeters.add(new BasicNameValuePair("strAccessToken", strAccessToken));
		paremeters.add(new BasicNameValuePair("strQueryNo", strQueryNo));
		paremeters.add(new BasicNameValuePair("strSearch", strSearch));

	}

	@Override
	public BaseResultEntity<DingDan_ZB_FDJ_GET> results(String result) {
		List<DingDan_ZB_FDJ_GET> resultList = new ArrayList<DingDan_ZB_FDJ_GET>();
		DingDan_ZB_FDJ_GET dingdan_ZiBiao_GETE = new DingDan_ZB_FDJ_GET();

		try {

			result = result.substring(result.indexOf("{"), result.lastIndexOf("}") + 1);
			JSONObject json = new JSONObject(result);
			dingdan_ZiBiao_GETE.setRespMessage(json.getString("respMessage"));
			JSONArray jsonArray = json.getJSONArray("respResult");
			if(jsonArray.length() > 0 && !jsonArray.get(0).equals("{}")){
				for(int i = 0; i < jsonArray.length(); i++){
					JSONObject object = jsonArray.getJSONObject(i);
					DingDan_ZB_FDJ_GET entity = new DingDan_ZB_FDJ_GET();
					// All thirteen keys are required. If any line lacks one, getString throws, and
					// the whole reply ends as an empty list via the catch rather than as the lines
					// read so far.
					entity.setDocNo(object.getString("DocNo"));
					entity.setSeqNo(object.getString("SeqNo"));
					entity.setDocCode(object.getString("DocCode"));
					entity.setStkNo(object.getString("StkNo"));
					entity.setStkName(object.getString("StkName"));
					entity.setSpec(object.getString("Spec"));
					entity.setUnit(object.getString("Unit"));
					entity.setTrnQty2(object.getString("TrnQty2"));
					entity.setPrice(object.getString("Price"));
					entity.setTaxRate(object.getString("TaxRate"));
					entity.setDiscountRate(object.getString("DiscountRate"));
					entity.setMemo(object.getString("Memo"));
					entity.setUnitBase(object.getString("UnitBase"));
					resultList.add(entity);
				}
			}

			// Reached on every successful parse, so an empty array, or one led by the string {},
			// still gives an attached empty list.
			dingdan_ZiBiao_GETE.setRespResult(resultList);

		} catch (Exception ex) {
			ex.printStackTrace();
			// Because setRespResult was not reached, this is the only list attached on failure;
			// respMessage is kept if it was read before the error.
			dingdan_ZiBiao_GETE.setRespResult(new ArrayList<DingDan_ZB_FDJ_GET>());
		}
		return dingdan_ZiBiao_GETE;
	}
}
