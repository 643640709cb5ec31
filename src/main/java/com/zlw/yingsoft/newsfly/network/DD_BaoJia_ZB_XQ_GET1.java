/*
 * Fetches the line rows of one document, given the same token, document number and code as
 * DD_BaoJia_XQ_GET1. Each respResult element becomes a DD_BaoJia_ZB_XQ_GET holding stock number
 * and name, spec, quantity, unit, price, discount and tax rates, tax amount, subtotal, sequence
 * number and source document number. Parsing follows the same trim, empty check and field-by-field
 * loop as the header request.
 */
package com.zlw.yingsoft.newsfly.network;

import com.zlw.yingsoft.newsfly.entity.DD_BaoJia_ZB_XQ_GET;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.ChauffeurBaseRequest;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

/** 新增————订单报价单-随工单Get */
public class DD_BaoJia_ZB_XQ_GET1 extends ChauffeurBaseRequest<DD_BaoJia_ZB_XQ_GET> {

	/**
	 * @param strDocNo
	 *            订单编号
	 */
	public DD_BaoJia_ZB_XQ_GET1(String strAccessToken,String strDocNo, String strDocCode) {
			paremeters.add(new BasicNameValuePair("strAccessToken", strAccessToken));
			paremeters.add(new BasicNameValuePair("strDocNo", strDocNo));
			paremeters.add(new BasicNameValuePair("strDocCode", strDocCode));
		}

		@Override
		public BaseResultEntity<DD_BaoJia_ZB_XQ_GET> results(String response) {
			List<DD_BaoJia_ZB_XQ_GET> list=new ArrayList<DD_BaoJia_ZB_XQ_GET>();
			DD_BaoJia_ZB_XQ_GET dd_baoJia_zb_xq_get=new DD_BaoJia_ZB_XQ_GET();
			try{
				// The same outer-brace trim as the other requests. A reply lacking a { makes
				// substring throw into the catch.
				response = response.substring(response.indexOf("{"),response.lastIndexOf("}")+1);
			JSONObject result=new JSONObject(response);
			dd_baoJia_zb_xq_get.setRespMessage(result.getString("respMessage"));

			JSONArray jsonArray=result.getJSONArray("respResult");
				// An empty array, or one led by the string {}, skips the loop and yields an empty
				// list.
				if(jsonArray.length() > 0 && !jsonArray.get(0).equals("{}")) {
					for (int i = 0; i < jsonArray.length(); i++) {
					JSONObject jb=jsonArray.getJSONObject(i);
					DD_BaoJia_ZB_XQ_GET t=new DD_BaoJia_ZB_XQ_GET();
					// All thirteen keys are required in each row, and one missing key throws and
					// ends the parse.
					t.setStkNo(jb.getString("StkNo"));
					t.setTrnQty(jb.getString("TrnQty"));
					t.setTaxRate(jb.getString("TaxRate"));
					t.setUnit(jb.getString("Unit"));
					t.setPrice(jb.getString("Price"));
					t.setDiscountRate(jb.getString("DiscountRate"));
					t.setMemo(jb.getString("Memo"));
					t.setTaxAmount(jb.getString("TaxAmount"));
					t.setSubTotal(jb.getString("SubTotal"));
					t.setSeqno(jb.getString("Seqno"));
					t.setStkName(jb.getString("StkName"));
					t.setSpec(jb.getString("Spec"));
					t.setFromDocNo(jb.getString("FromDocNo"));

					list.add(t);
				}
				}
				// The list is set only after the loop completes. On a failure the catch sets a new
				// empty list, so no partial line rows reach the caller.
				dd_baoJia_zb_xq_get.setRespResult(list);
			}catch(Exception e){
				e.printStackTrace();
				dd_baoJia_zb_xq_get.setRespResult(new ArrayList<DD_BaoJia_ZB_XQ_GET>());
			}
			return dd_baoJia_zb_xq_get;
		}

		@Override
		public String getFunctionName() {
			return "new_wahInquirePriceGetD_APP";
		}

}
