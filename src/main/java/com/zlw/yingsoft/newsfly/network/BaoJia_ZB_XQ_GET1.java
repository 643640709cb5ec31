/*
 * Fetches the line items of one quotation by document number and code and maps each respResult
 * element to a BaoJia_ZB_XQ_GET holding thirteen string fields. The flow matches the other parsers
 * here. The constructor queues the form pairs, and results trims the reply to its outer braces and
 * stores respMessage. It builds one object per row and falls back to an empty list on any
 * exception.
 */
package com.zlw.yingsoft.newsfly.network;

import com.zlw.yingsoft.newsfly.entity.BaoJia_ZB_XQ_GET;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.ChauffeurBaseRequest;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 我的报价单子表详细
 * 
 */
public class BaoJia_ZB_XQ_GET1 extends ChauffeurBaseRequest<BaoJia_ZB_XQ_GET>{

	public BaoJia_ZB_XQ_GET1 (String strAccessToken,String strDocNo,String strDocCode){		
		paremeters.add(new BasicNameValuePair("strAccessToken", strAccessToken));
		paremeters.add(new BasicNameValuePair("strDocNo", strDocNo));
		paremeters.add(new BasicNameValuePair("strDocCode", strDocCode));
		
		
	}
	@Override
	public String getFunctionName() {
		return "new_wahInquirePriceGetD_APP";
	}

	@Override
	public BaseResultEntity<BaoJia_ZB_XQ_GET> results(String response) {

		List<BaoJia_ZB_XQ_GET> Ls = new ArrayList<BaoJia_ZB_XQ_GET>();
		BaoJia_ZB_XQ_GET D = new BaoJia_ZB_XQ_GET();

		JSONArray jsonArr = null;

		try {
			// Text outside the first '{' and last '}' is dropped; a reply with no braces makes
			// substring throw, landing in the catch.
			int pos = response.indexOf("{");
			int last = response.lastIndexOf("}");
			response = response.substring(pos, last + 1);
			
			JSONObject json = new JSONObject(response);
			D.setRespMessage(json.getString("respMessage"));
			
			jsonArr = json.getJSONArray("respResult");
			if (jsonArr.length() > 0) {
				if (!jsonArr.get(0).equals("{}")) {
					for (int i = 0; i < jsonArr.length(); i++) {

						JSONObject jObject = jsonArr.getJSONObject(i);
						BaoJia_ZB_XQ_GET Data = new BaoJia_ZB_XQ_GET();					
						
						
						// Each of these thirteen keys must exist in every row; one missing key
						// fails all rows, not just that line.
						Data.setStkNo(jObject.getString("StkNo"));
						Data.setTrnQty(jObject.getString("TrnQty"));
						Data.setTaxRate(jObject.getString("TaxRate"));
						
						
						Data.setUnit(jObject.getString("Unit"));
						Data.setPrice(jObject.getString("Price"));
						Data.setDiscountRate(jObject.getString("DiscountRate"));
						
						
						Data.setMemo(jObject.getString("Memo"));
						Data.setTaxAmount(jObject.getString("TaxAmount"));
						Data.setSubTotal(jObject.getString("SubTotal"));
						
						
						Data.setSeqno(jObject.getString("Seqno"));
						Data.setOldPrice(jObject.getString("OldPrice"));
						Data.setStkName(jObject.getString("StkName"));
						
						
						Data.setSpec(jObject.getString("Spec"));
						
						
						Ls.add(Data);
						
					}
					
				}
			}
			D.setRespResult(Ls);
		}
		catch (Exception e) {
			e.printStackTrace();
			// respMessage may already hold the reply's message while the result list is emptied.
			D.setRespResult(new ArrayList<BaoJia_ZB_XQ_GET>());
		}
		return D;
	}
}
