/*
 * Fetches the attachments of a bulletin, given an access token and document number, from
 * "appBulletinUpFileGet". results turns each element of respResult into a GongWen_FuJian_HQ with
 * seven text fields, path, name, memo, size, date, staff name and sequence number, and returns
 * them with respMessage on a wrapper of the same type. Any parsing failure yields the wrapper with
 * an empty list.
 */
package com.zlw.yingsoft.newsfly.network;

import com.zlw.yingsoft.newsfly.entity.GongWen_FuJian_HQ;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.ChauffeurBaseRequest;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class GongWen_FuJian_HQ1 extends
		ChauffeurBaseRequest<GongWen_FuJian_HQ> {

	public GongWen_FuJian_HQ1(String strAccessToken,String strDocNo) {
		paremeters.add(new BasicNameValuePair("strAccessToken", strAccessToken));
		paremeters.add(new BasicNameValuePair("strDocNo", strDocNo));
	}

	@Override
	public String getFunctionName() {
		return "appBulletinUpFileGet";
	}

	@Override
	public BaseResultEntity<GongWen_FuJian_HQ> results(String json_msg) {
		List<GongWen_FuJian_HQ> results = new ArrayList<GongWen_FuJian_HQ>();
		GongWen_FuJian_HQ baseResultEntity = new GongWen_FuJian_HQ();
		try {
			// keep only the JSON object part of the response
			int start = json_msg.indexOf("{");
			int end = json_msg.lastIndexOf("}");

			json_msg = json_msg.substring(start, end + 1);
			JSONObject root = new JSONObject(json_msg);
			baseResultEntity.setRespMessage(root.getString("respMessage"));
			JSONArray list = root.getJSONArray("respResult");
			// Attached before filling, so an empty reply gives an empty list, and rows appended
			// below appear in respResult.
			baseResultEntity.setRespResult(results);
			if (list.length() > 0 && !list.get(0).equals("{}")) {
				for (int i = 0; i < list.length(); i++) {
					JSONObject json = list.getJSONObject(i);
					GongWen_FuJian_HQ result = new GongWen_FuJian_HQ();

					// Keys are case-sensitive: "Seqno" is read, not "seqno"; any of the seven keys
					// missing throws, and the catch replaces the list with an empty one.
					result.setSeqno(json.getString("Seqno"));
					result.setFilePath(json.getString("FilePath"));
					result.setFileName(json.getString("FileName"));
					result.setMemo(json.getString("Memo"));
					result.setFileSize(json.getString("FileSize"));
					result.setTrnDate(json.getString("TrnDate"));
					result.setStaffName(json.getString("StaffName"));
					results.add(result);
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
			baseResultEntity.setRespResult(new ArrayList<GongWen_FuJian_HQ>());
		}
		return baseResultEntity;
	}
}
