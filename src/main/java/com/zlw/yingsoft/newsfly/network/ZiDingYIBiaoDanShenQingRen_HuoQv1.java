/*
 * Looks up staff through appCustomFormFixedDDLStaffGet, passing an access token plus a staff
 * number and staff name, and maps each respResult element to a ZiDingYIBiaoDanShenQingRen_HuoQv
 * with StaffNo and StaffName. results always ends with a non-null list on the holder: the parsed
 * entries, an empty list when respResult has no elements, or an empty list after any parse error.
 */
package com.zlw.yingsoft.newsfly.network;

import com.zlw.yingsoft.newsfly.entity.ZiDingYIBiaoDanShenQingRen_HuoQv;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.ChauffeurBaseRequest;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

//自定义表单___审请人___获取
public class ZiDingYIBiaoDanShenQingRen_HuoQv1 extends ChauffeurBaseRequest<ZiDingYIBiaoDanShenQingRen_HuoQv> {

	@Override
	public String getFunctionName() {
		return "appCustomFormFixedDDLStaffGet";
	}

	/**
	 * strAccessToken 用户AccessToken
	 * strStaffNo 员工代号
	 * strStaffName 员工名称
	 */
	public ZiDingYIBiaoDanShenQingRen_HuoQv1(String strAccessToken, String strStaffNo, String strStaffName) {
		// The three arguments are appended to the inherited paremeters list under these names and
		// in this order.
		paremeters.add(new BasicNameValuePair("strAccessToken", strAccessToken));
		paremeters.add(new BasicNameValuePair("strStaffNo", strStaffNo));
		paremeters.add(new BasicNameValuePair("strStaffName", strStaffName));
	}

	@Override
	public BaseResultEntity<ZiDingYIBiaoDanShenQingRen_HuoQv> results(String string) {
		//定义泛型类
		List<ZiDingYIBiaoDanShenQingRen_HuoQv> datalist = new ArrayList<ZiDingYIBiaoDanShenQingRen_HuoQv>();
		ZiDingYIBiaoDanShenQingRen_HuoQv info = new ZiDingYIBiaoDanShenQingRen_HuoQv();
		try {
			//解析开始
			int start = string.indexOf("{");
			int end = string.lastIndexOf("}");
			// Keeps the first { through the last }, so text wrapped around the JSON is ignored; a
			// reply without { makes substring throw.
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
					ZiDingYIBiaoDanShenQingRen_HuoQv gongsi = new ZiDingYIBiaoDanShenQingRen_HuoQv();

					// Both keys must be present; a missing one throws and the catch drops every
					// entry read so far.
					gongsi.setStaffNo(joson.getString("StaffNo"));
					gongsi.setStaffName(joson.getString("StaffName"));

					datalist.add(gongsi);
				}
			}
				// Set after the branch, so an empty respResult still yields an empty list rather
				// than an unset result.
				info.setRespResult(datalist);

		} catch (Exception e) {
			e.printStackTrace();
			// Only the list is reset here; respMessage keeps whatever was read before the failure.
			info.setRespResult(new ArrayList<ZiDingYIBiaoDanShenQingRen_HuoQv>());
		}
		return info;
	}

}
