/*
 * Builds a paged query under "new_appsysGetQueryCondition" from five strings and parses the reply
 * into JiLuEntity objects that keep only the QueryNo of each element. Any other keys in the reply
 * elements are ignored, and a parse failure yields an empty list.
 */
package com.zlw.yingsoft.newsfly.network;

import com.zlw.yingsoft.newsfly.entity.JiLuEntity;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.ChauffeurBaseRequest;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class CangKuTiaoMaYanZheng1 extends ChauffeurBaseRequest<JiLuEntity> {
	@Override
	public String getFunctionName() {
		return "new_appsysGetQueryCondition";
	}

	/**
	 * All five values are added as given, in this order, without conversion or range checks on the
	 * page index and size.
	 */
	public CangKuTiaoMaYanZheng1(String strQueryNo,String strStaffNo,String strSearch,
								 String strPageIndex,String strPageSize) {
		paremeters.add(new BasicNameValuePair("strQueryNo", strQueryNo));
		paremeters.add(new BasicNameValuePair("strStaffNo", strStaffNo));
		paremeters.add(new BasicNameValuePair("strSearch", strSearch));
		// The page keys are "PageIndex" and "PageSize", without the str prefix used by the first
		// three keys.
		paremeters.add(new BasicNameValuePair("PageIndex", strPageIndex));
		paremeters.add(new BasicNameValuePair("PageSize", strPageSize));
	}

	@Override
	public BaseResultEntity<JiLuEntity> results(String strResult) {
		JiLuEntity entityResult = new JiLuEntity();
		List<JiLuEntity> lst = new ArrayList<JiLuEntity>();
		try {
			String tempString = strResult.substring(strResult.indexOf("{"),
					strResult.lastIndexOf("}") + 1);
			JSONObject jsonObject = new JSONObject(tempString);
			entityResult.setRespMessage(jsonObject.getString("respMessage"));

			JSONArray jsonArray = jsonObject.getJSONArray("respResult");
			if (jsonArray.length() > 0) {
				// Any non-empty array whose first element is not the string "{}" is walked.
				// getJSONObject throws if an element is not an object, and the list is then
				// emptied.
				if (!jsonArray.get(0).equals("{}")) {
					for (int i = 0; i < jsonArray.length(); i++) {
						jsonObject = jsonArray.getJSONObject(i);
						JiLuEntity entity = new JiLuEntity();
						entity.setQueryNo(jsonObject.getString("QueryNo"));
						lst.add(entity);
					}
					entityResult.setRespResult(lst);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			// Replaces the partial list, so one bad element drops every row read before it.
			entityResult.setRespResult(new ArrayList<JiLuEntity>());
		}
		return entityResult;
	}
}
