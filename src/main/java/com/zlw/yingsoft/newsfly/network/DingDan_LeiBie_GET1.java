/*
 * Fetches document types for a document code and type through new_sysGetDocType_APP and parses
 * them into DingDan_LeiBie_GET entries. The constructor queues the token, document code and type
 * parameters. results extracts the JSON body, records respMessage and fills a list with one entity
 * per respResult element. Each of the ten fields is optional here and falls back to the string "0"
 * when its key is absent.
 */
package com.zlw.yingsoft.newsfly.network;

import com.zlw.yingsoft.newsfly.entity.DingDan_LeiBie_GET;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.ChauffeurBaseRequest;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class DingDan_LeiBie_GET1 extends ChauffeurBaseRequest<DingDan_LeiBie_GET> {

	@Override
	public String getFunctionName() {
		return "new_sysGetDocType_APP";
	}

	public DingDan_LeiBie_GET1(String strAccessToken, String strDocCode, String strType) {
		paremeters.add(new BasicNameValuePair("strAccessToken", strAccessToken));
		paremeters.add(new BasicNameValuePair("strDocCode", strDocCode));
		paremeters.add(new BasicNameValuePair("strType", strType));

	}

	@Override
	public BaseResultEntity<DingDan_LeiBie_GET> results(String result) {
		List<DingDan_LeiBie_GET> resultList = new ArrayList<DingDan_LeiBie_GET>();
		DingDan_LeiBie_GET dingdan_leiBie_getE = new DingDan_LeiBie_GET();

		try {

			result = result.substring(result.indexOf("{"), result.lastIndexOf("}") + 1);
			JSONObject json = new JSONObject(result);
			dingdan_leiBie_getE.setRespMessage(json.getString("respMessage"));
			JSONArray jsonArray = json.getJSONArray("respResult");
			// The list is attached before it is filled, so entries added below appear in the
			// result without a second set call. An empty array still yields an empty list instead
			// of no list.
			dingdan_leiBie_getE.setRespResult(resultList);
			if(jsonArray.length() > 0 && !jsonArray.get(0).equals("{}")){
				for(int i = 0; i < jsonArray.length(); i++){
					JSONObject object = jsonArray.getJSONObject(i);
					DingDan_LeiBie_GET entity = new DingDan_LeiBie_GET();
					// Each has check turns a missing key into "0". For example, an element
					// {"SeqNo":"3"} gives seqNo "3" and "0" for the other nine fields, so a sparse
					// element does not reach the catch through a missing field.
					if (object.has("SeqNo")) {
						entity.setSeqNo(object.getString("SeqNo"));
					} else {
						entity.setSeqNo("0");
					}
					if (object.has("DocCode")) {
						entity.setDocCode(object.getString("DocCode"));
					} else {
						entity.setDocCode("0");
					}
					if (object.has("TypeName")) {
						entity.setTypeName(object.getString("TypeName"));
					} else {
						entity.setTypeName("0");
					}
					if (object.has("Memo")) {
						entity.setMemo(object.getString("Memo"));
					} else {
						entity.setMemo("0");
					}

					if (object.has("StaffNo")) {
						entity.setStaffNo(object.getString("StaffNo"));
					} else {
						entity.setStaffNo("0");
					}
					if (object.has("StaffName")) {
						entity.setStaffName(object.getString("StaffName"));
					} else {
						entity.setStaffName("0");
					}
					if (object.has("DocName")) {
						entity.setDocName(object.getString("DocName"));
					} else {
						entity.setDocName("0");
					}
					if (object.has("ChooseStaffNo")) {
						entity.setChooseStaffNo(object.getString("ChooseStaffNo"));
					} else {
						entity.setChooseStaffNo("0");
					}
					if (object.has("ChooseStaffName")) {
						entity.setChooseStaffName(object.getString("ChooseStaffName"));
					} else {
						entity.setChooseStaffName("0");
					}
					if (object.has("ItemName")) {
						entity.setItemName(object.getString("ItemName"));
					} else {
						entity.setItemName("0");
					}

					resultList.add(entity);
				}
			}

		} catch (Exception ex) {
			ex.printStackTrace();
			// A failure after some entries were added swaps in a fresh empty list, so this method
			// does not return a partly filled result.
			dingdan_leiBie_getE.setRespResult(new ArrayList<DingDan_LeiBie_GET>());
		}
		return dingdan_leiBie_getE;
	}
}
