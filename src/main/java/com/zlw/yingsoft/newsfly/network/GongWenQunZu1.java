/*
 * Loads the groups bound to a document and maps each JSON element to a GongWenQunZu with GroupNo,
 * GroupName and ParentNo. The constructor adds strDocNo, and getFunctionName returns
 * "appBindGroupGet". results stores respMessage and the group list on a wrapper of the same type,
 * falling back to an empty list on any failure.
 */
package com.zlw.yingsoft.newsfly.network;

import com.zlw.yingsoft.newsfly.entity.GongWenQunZu;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.ChauffeurBaseRequest;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class GongWenQunZu1 extends
		ChauffeurBaseRequest<GongWenQunZu> {

	public GongWenQunZu1(String strDocNo) {
		paremeters.add(new BasicNameValuePair("strDocNo", strDocNo));
	}

	@Override
	public String getFunctionName() {
		return "appBindGroupGet";
	}

	@Override
	public BaseResultEntity<GongWenQunZu> results(String json_msg) {
		List<GongWenQunZu> results = new ArrayList<GongWenQunZu>();
		GongWenQunZu baseResultEntity = new GongWenQunZu();
		try {
			// keep only the JSON object part of the response
			int start = json_msg.indexOf("{");
			int end = json_msg.lastIndexOf("}");

			json_msg = json_msg.substring(start, end + 1);
			JSONObject root = new JSONObject(json_msg);
			baseResultEntity.setRespMessage(root.getString("respMessage"));
			JSONArray list = root.getJSONArray("respResult");
			// Bound before the loop, so respResult is an empty list, not unset, when the array is
			// empty or begins with the string "{}".
			baseResultEntity.setRespResult(results);
			if (list.length() > 0 && !list.get(0).equals("{}")) {
				for (int i = 0; i < list.length(); i++) {
					JSONObject json = list.getJSONObject(i);
					GongWenQunZu result = new GongWenQunZu();

					// All three keys must be present; one missing key throws and the catch
					// discards every row read so far.
					result.setGroupNo(json.getString("GroupNo"));
					result.setGroupName(json.getString("GroupName"));
					result.setParentNo(json.getString("ParentNo"));
					results.add(result);
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
			baseResultEntity.setRespResult(new ArrayList<GongWenQunZu>());
		}
		return baseResultEntity;
	}
}
