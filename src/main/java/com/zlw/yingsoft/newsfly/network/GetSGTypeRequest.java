/*
 * Sends an access token and a base type, and turns the reply into an SGTypeEntity container whose
 * list holds one SGTypeEntity per row, each with SeqNo and TypeName.
 */
package com.zlw.yingsoft.newsfly.network;

import com.zlw.yingsoft.newsfly.entity.SGTypeEntity;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.ChauffeurBaseRequest;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class GetSGTypeRequest extends ChauffeurBaseRequest<SGTypeEntity> {
	public GetSGTypeRequest(String AccessToken,String	BaseType)
	{
		paremeters.add(new BasicNameValuePair("strAccessToken",AccessToken));
		paremeters.add(new BasicNameValuePair("strBaseType",BaseType));
	}
	
	@Override
	public BaseResultEntity<SGTypeEntity> results(String str) {
		
		List<SGTypeEntity> list = new ArrayList<SGTypeEntity>();
		
		SGTypeEntity cHECKList = new SGTypeEntity();
		
		try {
			// Parses only the text between the first { and the last }, inclusive.
			String jsonString = str.substring(str.indexOf("{"),
					str.lastIndexOf("}") + 1);
			JSONObject jsonObject = new JSONObject(jsonString);
			cHECKList.setRespMessage(jsonObject.getString("respMessage"));
			// Rows are read from the key respResult0; if that key is absent, getJSONArray throws
			// and the catch returns an empty list.
			JSONArray jsonArray = jsonObject.getJSONArray("respResult0");
			if (jsonArray.length() > 0) {
				// A first element equal to the string "{}" means no rows.
				if (!jsonArray.get(0).equals("{}")) {
					for (int i = 0; i < jsonArray.length(); i++) {
						JSONObject object = jsonArray.getJSONObject(i);
						SGTypeEntity cHECKList2 = new SGTypeEntity();
						cHECKList2.setSeqNo(object.getString("SeqNo"));
						cHECKList2.setTypeName(object.getString("TypeName"));

						list.add(cHECKList2);
					}
				}
			}
			// Set after the loop, so a missing SeqNo or TypeName in any row leaves only the empty
			// list from the catch.
			cHECKList.setRespResult(list);
		} catch (Exception e) {
			e.printStackTrace();
			cHECKList.setRespResult(new ArrayList<SGTypeEntity>());
		}
		return cHECKList;
	}
	
	@Override
	public String getFunctionName() {
		// Fixed function name returned for this request.
		return "pip_tbBaseTypeGetAll";
	}
}
