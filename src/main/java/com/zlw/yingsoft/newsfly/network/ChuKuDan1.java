/*
 * Sends a paged search for stock-out document rows and turns the JSON reply into one ChuKuDan that
 * holds the reply message and a list of row ChuKuDan objects. The constructor puts the token,
 * staff number, search text and page values into the inherited paremeters list. results trims the
 * reply to its outer JSON object, reads respMessage, then maps each respResult element field by
 * field. getFunctionName gives the fixed function name used for this request.
 */
package com.zlw.yingsoft.newsfly.network;

import com.zlw.yingsoft.newsfly.entity.ChuKuDan;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.ChauffeurBaseRequest;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

/** 出库单 */
public class ChuKuDan1 extends ChauffeurBaseRequest<ChuKuDan> {

	/**
	 * Page index and size arrive as strings and are added unchanged, so a blank or non-numeric
	 * value is not caught here.
	 */
	public ChuKuDan1(String strAccessToken, String strStaffNo, String strSearch, String PageIndex, String PageSize) {
		paremeters.add(new BasicNameValuePair("strAccessToken", strAccessToken));
		paremeters.add(new BasicNameValuePair("strStaffNo", strStaffNo));
		paremeters.add(new BasicNameValuePair("strSearch", strSearch));
		paremeters.add(new BasicNameValuePair("PageIndex", PageIndex));
		paremeters.add(new BasicNameValuePair("PageSize", PageSize));
	}

	@Override
	public BaseResultEntity<ChuKuDan> results(String response) {
		List<ChuKuDan> list = new ArrayList<ChuKuDan>();
		ChuKuDan chuKuDan = new ChuKuDan();
		try {
			// Keeps the text from the first { to the last } inclusive, so anything wrapped around
			// the JSON is dropped: ab{"x":1}cd becomes {"x":1}. With no { at all, indexOf gives
			// -1, substring throws, and the catch below handles it.
			response = response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1);
			JSONObject jd = new JSONObject(response);
			chuKuDan.setRespMessage(jd.getString("respMessage"));

			JSONArray ja = jd.getJSONArray("respResult");
			// An empty array, or one whose first element is the string {}, counts as no rows and
			// leaves the list empty.
			if(ja.length() > 0 && !ja.get(0).equals("{}")) {
				for (int h = 0; h < ja.length(); h++) {
					JSONObject jo = ja.getJSONObject(h);
					ChuKuDan k = new ChuKuDan();

					// getString throws when a key is missing, so a single row without any one of
					// these fields ends the whole parse in the catch.
					k.setRownum(jo.getString("rownum"));
					k.setAmount(jo.getString("Amount"));
					k.setCusName(jo.getString("CusName"));
					k.setDocNo(jo.getString("DocNo"));
					k.setTrnDate(jo.getString("TrnDate"));
					k.setMemo(jo.getString("Memo"));
					k.setFlowState(jo.getString("FlowState"));
					k.setCusDocNo(jo.getString("CusDocNo"));
					k.setStaffName(jo.getString("StaffName"));
					k.setSendAddress(jo.getString("SendAddress"));
					k.setAuStaff(jo.getString("AuStaff"));
					k.setStaffNo(jo.getString("StaffNo"));
					k.setAuStaffName(jo.getString("AuStaffName"));
					k.setAuditState(jo.getString("AuditState"));
					list.add(k);
				}
			}
			// The list is attached only after every row has parsed. On a failure the catch
			// attaches a fresh empty list instead, so partial rows are never returned.
			chuKuDan.setRespResult(list);
		}catch(Exception e) {
			e.printStackTrace();
			chuKuDan.setRespResult(new ArrayList<ChuKuDan>());
		}
		return chuKuDan;
	}

	@Override
	public String getFunctionName() {
		return "new_wahOutStockGet_APP";
	}
}
