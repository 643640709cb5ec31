/*
 * Builds a paged customer search request and turns its reply into a list of customer rows. The
 * constructor stores the access token, query number, page and search text as name-value pairs.
 * results() cuts the JSON object out of the raw reply, keeps respMessage and maps each element of
 * respResult to a KeHuMingCheng_GET. Any key missing from a row is filled with the string "0". Any
 * parse failure leaves an empty result list.
 */
package com.zlw.yingsoft.newsfly.network;

import com.zlw.yingsoft.newsfly.entity.KeHuMingCheng_GET;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.ChauffeurBaseRequest;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class KeHuMingCheng_GET1 extends
		ChauffeurBaseRequest<KeHuMingCheng_GET> {
	
	/**
	 * Adds five pairs in a fixed order: token, query number, page index, page size, search text.
	 * Page index and size arrive as strings, so the caller formats the numbers.
	 */
	public KeHuMingCheng_GET1(String strAccessToken, String strQueryNo,
			String PageIndex, String PageSize, String strSearch) {
		paremeters.add(new BasicNameValuePair("strAccessToken", strAccessToken));
		paremeters.add(new BasicNameValuePair("strQueryNo", strQueryNo));
		paremeters.add(new BasicNameValuePair("PageIndex", PageIndex));
		paremeters.add(new BasicNameValuePair("PageSize", PageSize));
		paremeters.add(new BasicNameValuePair("strSearch", strSearch));

	}

	@Override
	public BaseResultEntity<KeHuMingCheng_GET> results(String json) {
		List<KeHuMingCheng_GET> mList = new ArrayList<KeHuMingCheng_GET>();
		KeHuMingCheng_GET baseEntity = new KeHuMingCheng_GET();
		try {

			// Keeps only the text from the first "{" to the last "}", so text around the object is
			// dropped; for example, "<string>{"respMessage":"ok"}</string>" becomes
			// {"respMessage":"ok"}. If there is no "{", indexOf gives -1, substring throws, and
			// the catch below runs.
			json = json.substring(json.indexOf("{"), json.lastIndexOf("}") + 1);
			JSONObject jsonobject = new JSONObject(json);

			baseEntity.setRespMessage(jsonobject.getString("respMessage"));
			JSONArray jarr = jsonobject.getJSONArray("respResult");

			// Rows are read only when the array is not empty and its first element does not equal
			// the string "{}".
			if (jarr.length() > 0 && !jarr.get(0).equals("{}")) {
				for (int i = 0; i < jarr.length(); i++) {

					JSONObject json_array = jarr.getJSONObject(i);
					KeHuMingCheng_GET entity = new KeHuMingCheng_GET();
					// Each field falls back to "0" when the key is absent. For example, a row
					// {"CusNo":"C01"} yields CusNo "C01" and "0" for the other sixteen fields.
					if (json_array.has("rownum")) {
						entity.setRownum(json_array.getString("rownum"));
					} else {
						entity.setRownum("0");
					}
					if (json_array.has("CusNo")) {
						entity.setCusNo(json_array.getString("CusNo"));
					} else {
						entity.setCusNo("0");
					}
					if (json_array.has("FullName")) {
						entity.setFullName(json_array.getString("FullName"));
					} else {
						entity.setFullName("0");
					}
					if (json_array.has("AttachMan")) {
						entity.setAttachMan(json_array.getString("AttachMan"));
					} else {
						entity.setAttachMan("0");
					}
					if (json_array.has("Tel")) {
						entity.setTel(json_array.getString("Tel"));
					} else {
						entity.setTel("0");
					}

					if (json_array.has("AreaName")) {
						entity.setAreaName(json_array.getString("AreaName"));
					} else {
						entity.setAreaName("0");
					}
					if (json_array.has("PayNo")) {
						entity.setPayNo(json_array.getString("PayNo"));
					} else {
						entity.setPayNo("0");
					}
					if (json_array.has("TaxKind")) {
						entity.setTaxKind(json_array.getString("TaxKind"));
					} else {
						entity.setTaxKind("0");
					}
					if (json_array.has("CusName")) {
						entity.setCusName(json_array.getString("CusName"));
					} else {
						entity.setCusName("0");
					}
					if (json_array.has("paywise")) {
						entity.setPaywise(json_array.getString("paywise"));
					} else {
						entity.setPaywise("0");
					}

					if (json_array.has("SaleMan")) {
						entity.setSaleMan(json_array.getString("SaleMan"));
					} else {
						entity.setSaleMan("0");
					}
					if (json_array.has("StaffName")) {
						entity.setStaffName(json_array.getString("StaffName"));
					} else {
						entity.setStaffName("0");
					}
					if (json_array.has("Address")) {
						entity.setAddress(json_array.getString("Address"));
					} else {
						entity.setAddress("0");
					}
					if (json_array.has("SendAddress")) {
						entity.setSendAddress(json_array
								.getString("SendAddress"));
					} else {
						entity.setSendAddress("0");
					}
					if (json_array.has("Depot")) {
						entity.setDepot(json_array.getString("Depot"));
					} else {
						entity.setDepot("0");
					}
					if (json_array.has("Fax")) {
						entity.setFax(json_array.getString("Fax"));
					} else {
						entity.setFax("0");
					}

					if (json_array.has("SaleManName")) {
						entity.setSaleManName(json_array
								.getString("SaleManName"));
					} else {
						entity.setSaleManName("0");
					}

					mList.add(entity);
				}
			}
			// Set even when no rows were read, so an empty array gives an empty list rather than
			// no list.
			baseEntity.setRespResult(mList);

		} catch (Exception e) {
			// Any exception, including a missing respMessage or respResult, replaces the list with
			// an empty one. respMessage keeps whatever was read before the failure.
			e.printStackTrace();
			baseEntity.setRespResult(new ArrayList<KeHuMingCheng_GET>());
		}

		return baseEntity;

	}

	@Override
	public String getFunctionName() {
		// Names the remote function that these parameters go with.
		return "new_SearchQueryNoGet_APP";
	}
}
