/*
 * Requests query conditions through new_appsysGetQueryCondition with a query number, staff login,
 * search text, page index and page size, all passed as strings. results maps each respResult
 * element to a ZDYBD_FangDaYing_Z holding ReturnFld. The list is set only when respResult has
 * elements, and any parse error replaces it with an empty list.
 */
package com.zlw.yingsoft.newsfly.network;

import com.zlw.yingsoft.newsfly.entity.ZDYBD_FangDaYing_Z;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.ChauffeurBaseRequest;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

//表单___查询条件
public class ZiDingYiBiaoDan_XXX extends ChauffeurBaseRequest<ZDYBD_FangDaYing_Z> {

	@Override
	public String getFunctionName() {
		return "new_appsysGetQueryCondition";
	}

	/**
	 * strQueryNo 报表查询代号
	 * strStaffNo 员工登入账号
	 * strSearch 搜寻文字
	 * PageIndex 页索引
	 * PageSize 项目数量
	 */
	public ZiDingYiBiaoDan_XXX(String strQueryNo, String strStaffNo, String strSearch, String PageIndex, String PageSize) {
		// The five arguments go into the inherited paremeters list in this order; PageIndex and
		// PageSize are sent as text, with no numeric check here.
		paremeters.add(new BasicNameValuePair("strQueryNo", strQueryNo));
		paremeters.add(new BasicNameValuePair("strStaffNo", strStaffNo));
		paremeters.add(new BasicNameValuePair("strSearch", strSearch));
		paremeters.add(new BasicNameValuePair("PageIndex", PageIndex));
		paremeters.add(new BasicNameValuePair("PageSize", PageSize));
	}

	@Override
	public BaseResultEntity<ZDYBD_FangDaYing_Z> results(String string) {
		//定义泛型类
		List<ZDYBD_FangDaYing_Z> datalist = new ArrayList<ZDYBD_FangDaYing_Z>();
		ZDYBD_FangDaYing_Z info = new ZDYBD_FangDaYing_Z();
		try {
			//解析开始
			int start = string.indexOf("{");
			int end = string.lastIndexOf("}");
			// Keeps the first { through the last }, so a reply such as ab{"x":1} is parsed as
			// {"x":1}.
			String json = string.substring(start, end + 1);
			JSONObject jo = new JSONObject(json);

			JSONArray jarray;
			info.setRespMessage(jo.getString("respMessage"));

			//respResult请求返回实体类
			jarray = jo.getJSONArray("respResult");
			// An empty respResult array skips this branch and leaves the holder's respResult
			// unset.
			if (jarray.length() > 0 && !jarray.get(0).equals("{}")) {
				//Data重新获取实体类
				for (int i = 0; i < jarray.length(); i++) {
					//遍历数组实体类
					JSONObject joson = jarray.getJSONObject(i);
					ZDYBD_FangDaYing_Z gongsi = new ZDYBD_FangDaYing_Z();

					// A missing ReturnFld throws and the catch discards every item read so far.
					gongsi.setReturnFld(joson.getString("ReturnFld"));
					datalist.add(gongsi);
				}
				info.setRespResult(datalist);
			}
		} catch (Exception e) {
			e.printStackTrace();
			// Only the list is reset here; respMessage keeps whatever was read before the failure.
			info.setRespResult(new ArrayList<ZDYBD_FangDaYing_Z>());
		}
		return info;
	}

}
