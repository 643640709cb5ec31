/*
 * Calls appCustomFormSend with an access token, module code, draft number and staff number, and
 * reads the reply into a ZiDingYIBiapDanXiangQingYe_FaBu holder. Each respResult element becomes
 * an item holding only NewDocNo. The list is attached even when empty, and any parse error
 * replaces it with an empty list, so the holder never ends with a null list.
 */
package com.zlw.yingsoft.newsfly.network;

import com.zlw.yingsoft.newsfly.entity.ZiDingYIBiapDanXiangQingYe_FaBu;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.ChauffeurBaseRequest;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

//自定义表单___详情页___发布
public class ZiDingYIBiapDanXiangQingYe_FaBu1 extends ChauffeurBaseRequest<ZiDingYIBiapDanXiangQingYe_FaBu> {

	@Override
	public String getFunctionName() {
		return "appCustomFormSend";
	}

	/**
	 * strAccessToken 用户AccessToken
	 * strDocCode 模组代号
	 * strDocNo 草稿单号
	 * strStaffNo 员工代号
	 */
	public ZiDingYIBiapDanXiangQingYe_FaBu1(String strAccessToken, String strDocCode, String strDocNo, String strStaffNo) {
		// Arguments are added to the inherited paremeters list in this order, one pair per
		// argument.
		paremeters.add(new BasicNameValuePair("strAccessToken", strAccessToken));
		paremeters.add(new BasicNameValuePair("strDocCode", strDocCode));
		paremeters.add(new BasicNameValuePair("strDocNo", strDocNo));
		paremeters.add(new BasicNameValuePair("strStaffNo", strStaffNo));
	}

	@Override
	public BaseResultEntity<ZiDingYIBiapDanXiangQingYe_FaBu> results(String string) {
		//定义泛型类
		List<ZiDingYIBiapDanXiangQingYe_FaBu> datalist = new ArrayList<ZiDingYIBiapDanXiangQingYe_FaBu>();
		ZiDingYIBiapDanXiangQingYe_FaBu info = new ZiDingYIBiapDanXiangQingYe_FaBu();
		try {
			//解析开始
			int start = string.indexOf("{");
			int end = string.lastIndexOf("}");
			// Trims the reply to its outermost braces: for xy{"a":2} start is 2, end is 8 and the
			// parsed text is {"a":2}.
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
					ZiDingYIBiapDanXiangQingYe_FaBu gongsi = new ZiDingYIBiapDanXiangQingYe_FaBu();

					// An element without NewDocNo throws and sends the whole parse to the catch.
					gongsi.setNewDocNo(joson.getString("NewDocNo"));

					datalist.add(gongsi);
				}
			}
			// Placed after the branch, so a reply with an empty respResult gives an empty list
			// rather than leaving the result unset.
			info.setRespResult(datalist);

		} catch (Exception e) {
			e.printStackTrace();
			// respMessage may already be filled when a later step fails; only the list is
			// replaced.
			info.setRespResult(new ArrayList<ZiDingYIBiapDanXiangQingYe_FaBu>());
		}
		return info;
	}

}
