/*
 * Sends a report list-view request built from an access token, item number, values string and
 * staff number, and turns the JSON reply into a ZDYBD_FangDaYing_Z wrapper. The constructor queues
 * four form parameters on the inherited paremeters list. getFunctionName supplies
 * "APP_RPTListViewGet". results keeps the reply's respMessage and builds a list of rows, each
 * holding Key/Value pairs in its list2. A failure while parsing is caught, so callers receive the
 * wrapper rather than an exception.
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

public class Get_BaoBiao_List3_1 extends
		ChauffeurBaseRequest<ZDYBD_FangDaYing_Z> {

	/**
	 * Each argument is sent under a key equal to its own parameter name.
	 */
	public Get_BaoBiao_List3_1(String strAccessToken, String strItemNo,
			String strValues, String strStaffNo) {
		paremeters.add(new BasicNameValuePair("strAccessToken", strAccessToken));
		paremeters.add(new BasicNameValuePair("strItemNo", strItemNo));
		paremeters.add(new BasicNameValuePair("strValues", strValues));
		paremeters.add(new BasicNameValuePair("strStaffNo", strStaffNo));

	}

	@Override
	public String getFunctionName() {
		return "APP_RPTListViewGet";
	}

	@Override
	public BaseResultEntity<ZDYBD_FangDaYing_Z> results(String json_msg) {
		List<ZDYBD_FangDaYing_Z> results = new ArrayList<ZDYBD_FangDaYing_Z>();
		ZDYBD_FangDaYing_Z baseResultEntity = new ZDYBD_FangDaYing_Z();
		try {
			// keep only the JSON object part of the response
			int start = json_msg.indexOf("{");
			int end = json_msg.lastIndexOf("}");

			// With no '{' in the reply, start is -1 and substring throws, which the catch below
			// handles; for x{"a":1}y the text kept is {"a":1}.
			json_msg = json_msg.substring(start, end + 1);
			JSONObject root = new JSONObject(json_msg);
			baseResultEntity.setRespMessage(root.getString("respMessage"));
			JSONArray list = root.getJSONArray("respResult");
			// Rows are built only when the array is non-empty and its first element is not the
			// string "{}"; otherwise respResult2 gets the empty list.
			if (list.length() > 0 && !list.get(0).equals("{}")) {
				for (int i = 0; i < list.length(); i++) {
					JSONObject json = list.getJSONObject(i);
					ZDYBD_FangDaYing_Z result = new ZDYBD_FangDaYing_Z();
					ArrayList<ZiDingYiBiaoDan_ZiBiao_1> list2 = new ArrayList<ZiDingYiBiaoDan_ZiBiao_1>();
					if (list.length() > 0 && !list.get(0).equals("{}")) {
						for (int j = 0; j < list.length(); j++) {
							JSONObject json2 = list.getJSONObject(j);
							ZiDingYiBiaoDan_ZiBiao_1 result2 = new ZiDingYiBiaoDan_ZiBiao_1();
							result2.setKey(json2.getString("Key"));
							result2.setValue(json2.getString("Value"));
							list2.add(result2);
						}

					}
					result.setList2(list2);
					results.add(result);

				}
			}
			baseResultEntity.setRespResult2(results);

		} catch (Exception e) {
			e.printStackTrace();
			// Only respResult is reset here; respMessage keeps whatever was set before the
			// failure.
			baseResultEntity.setRespResult(new ArrayList<ZDYBD_FangDaYing_Z>());
		}
		return baseResultEntity;
	}
}
