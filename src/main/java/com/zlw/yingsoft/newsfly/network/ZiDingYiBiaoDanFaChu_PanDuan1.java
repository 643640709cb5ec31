/*
 * Calls appCustomFormCheckAuthGet with an access token, staff number, module code, document number
 * and strflag, and reads the reply into a ZiDingYiBiaoDanFaChu_PanDuan holder. Each respResult
 * element yields an item carrying the btnSend value. The list is set only when respResult has
 * elements; on any parse error it becomes an empty list.
 */
package com.zlw.yingsoft.newsfly.network;

import com.zlw.yingsoft.newsfly.entity.ZiDingYiBiaoDanFaChu_PanDuan;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.ChauffeurBaseRequest;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

//自定义表单___发出___判断功能权限
public class ZiDingYiBiaoDanFaChu_PanDuan1 extends ChauffeurBaseRequest<ZiDingYiBiaoDanFaChu_PanDuan> {

	@Override
	public String getFunctionName() {
		return "appCustomFormCheckAuthGet";
	}

	/**
	 * strAccessToken 用户AccessToken
	 * strStaffNo 员工代号
	 * strDocCode 模组代号
	 * strDocNo 单据代号
	 * strflag 功能代号
	 */
	public ZiDingYiBiaoDanFaChu_PanDuan1(String strAccessToken, String strStaffNo, String strDocCode, String strDocNo, String strflag) {
		// The five arguments are appended to the inherited paremeters list in this order, under
		// the names shown.
		paremeters.add(new BasicNameValuePair("strAccessToken", strAccessToken));
		paremeters.add(new BasicNameValuePair("strStaffNo", strStaffNo));
		paremeters.add(new BasicNameValuePair("strDocCode", strDocCode));
		paremeters.add(new BasicNameValuePair("strDocNo", strDocNo));
		paremeters.add(new BasicNameValuePair("strflag", strflag));
	}

	@Override
	public BaseResultEntity<ZiDingYiBiaoDanFaChu_PanDuan> results(String string) {
		//定义泛型类
		List<ZiDingYiBiaoDanFaChu_PanDuan> datalist = new ArrayList<ZiDingYiBiaoDanFaChu_PanDuan>();
		ZiDingYiBiaoDanFaChu_PanDuan info = new ZiDingYiBiaoDanFaChu_PanDuan();
		try {
			//解析开始
			int start = string.indexOf("{");
			int end = string.lastIndexOf("}");
			// Keeps text from the first { to the last } inclusive; with no { the index is -1 and
			// substring throws into the catch.
			String json = string.substring(start, end + 1);
			JSONObject jo = new JSONObject(json);

			JSONArray jarray;
			info.setRespMessage(jo.getString("respMessage"));

			//respResult请求返回实体类
			jarray = jo.getJSONArray("respResult");
			if (jarray.length() > 0 && !jarray.get(0).equals("{}")) {
				//Data重新获取实体类
				for (int i = 0; i < jarray.length(); i++) {
					//遍历数组实体类
					JSONObject joson = jarray.getJSONObject(i);
					ZiDingYiBiaoDanFaChu_PanDuan gongsi = new ZiDingYiBiaoDanFaChu_PanDuan();
					// btnSend is read as a string; if it is missing, the element throws and the
					// catch discards the whole list.
					gongsi.setBtnSend(joson.getString("btnSend"));

					datalist.add(gongsi);
				}
				// Attached only inside the branch, so an empty respResult array leaves the
				// holder's respResult unset.
				info.setRespResult(datalist);
			}
		} catch (Exception e) {
			e.printStackTrace();
			// Only the list is reset; respMessage keeps any value read before the failure.
			info.setRespResult(new ArrayList<ZiDingYiBiaoDanFaChu_PanDuan>());
		}
		return info;
	}

}
