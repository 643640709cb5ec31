/*
 * Builds the appCustomDataDetailsM request from an access token, document code and document
 * number, and turns the reply text into one ZDYBD_XiangQing holder. results trims the reply to its
 * outermost braces, reads respMessage, then walks respResult; each element's rows array becomes a
 * list of ZDYBD_XiangQing_KY key/value pairs attached to a new ZDYBD_XiangQing. Any parse failure
 * resets the result to an empty list.
 */
package com.zlw.yingsoft.newsfly.network;

import com.zlw.yingsoft.newsfly.entity.ZDYBD_XiangQing;
import com.zlw.yingsoft.newsfly.entity.ZDYBD_XiangQing_KY;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.ChauffeurBaseRequest;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

//自定义表单___详情___进入单据
public class ZDYBD_XiangQing1 extends ChauffeurBaseRequest<ZDYBD_XiangQing> {

	@Override
	public String getFunctionName() {
		return "appCustomDataDetailsM";
	}

	/**
	 * strAccessToken 用户AccessToken
	 * strDocCode 单据代码
	 * strDocNo 单据号码
	 */
	public ZDYBD_XiangQing1(String strAccessToken, String strDocCode, String strDocNo) {
		// The three arguments are appended to the inherited paremeters list in this order, under
		// the same key names.
		paremeters.add(new BasicNameValuePair("strAccessToken", strAccessToken));
		paremeters.add(new BasicNameValuePair("strDocCode", strDocCode));
		paremeters.add(new BasicNameValuePair("strDocNo", strDocNo));
	}

	@Override
	public BaseResultEntity<ZDYBD_XiangQing> results(String string) {
		//定义泛型类
		List<ZDYBD_XiangQing> datalist = new ArrayList<ZDYBD_XiangQing>();
		ZDYBD_XiangQing info = new ZDYBD_XiangQing();
		try {
			//解析开始
			int start = string.indexOf("{");
			int end = string.lastIndexOf("}");
			// Keeps the text from the first { through the last }, so anything around the JSON is
			// dropped: for ab{"x":1}c, start is 2, end is 8 and the substring is {"x":1}. With no
			// { at all, start is -1 and substring throws, which the catch handles.
			String json = string.substring(start, end + 1);
			JSONObject jo = new JSONObject(json);

			JSONArray jarray;
			info.setRespMessage(jo.getString("respMessage"));

			//respResult请求返回实体类
			jarray = jo.getJSONArray("respResult");
			// The outer list is attached only inside this branch, so an empty respResult array
			// leaves the holder's respResult unset here.
			if (jarray.length() > 0 && !jarray.get(0).equals("{}")) {
				//Data重新获取实体类
				for (int i = 0; i < jarray.length(); i++) {
					//遍历数组实体类
					JSONObject joson = jarray.getJSONObject(i);
					ZDYBD_XiangQing gongsi = new ZDYBD_XiangQing();
					// rows is read as text and parsed again as an array; a missing rows key or
					// text that is not an array throws and ends the whole parse in the catch.
					JSONArray nestedArray = new JSONArray(joson.getString("rows"));
					//Data重新获取实体类
					ArrayList<ZDYBD_XiangQing_KY> nestedList = new ArrayList<ZDYBD_XiangQing_KY>();

					// An empty rows array still yields an item, with an empty, non-null pair list.
					if (nestedArray.length() > 0 && !nestedArray.get(0).equals("{}")) {
						for (int j = 0; j < nestedArray.length(); j++) {
							JSONObject nestedJson = nestedArray.getJSONObject(j);
							ZDYBD_XiangQing_KY nestedObject = new ZDYBD_XiangQing_KY();
							nestedObject.setKey(nestedJson.getString("Key"));
							nestedObject.setValue(nestedJson.getString("Value"));
							nestedList.add(nestedObject);
						}
					}

					gongsi.setList(nestedList);
					datalist.add(gongsi);
				}
				info.setRespResult(datalist);
			}
		} catch (Exception e) {
			e.printStackTrace();
			// respMessage may already hold the server text when a later step fails; only the list
			// is reset, and items built before the failure are dropped.
			info.setRespResult(new ArrayList<ZDYBD_XiangQing>());
		}
		return info;
	}

}
