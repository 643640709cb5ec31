/*
 * Sends a query number, staff number, search text and paging values with the access token, and
 * maps the JSON reply into a ZDYBD_FangDaYing_Z. results trims the reply to its outer object and
 * stores respMessage. Each element of respResult1 holds a Table field, which is a JSON array
 * carried as a string. That array is parsed into ZiDingYiBiaoDan_ZiBiao_1 rows with sales-order
 * fields such as DocNo, FullName, Amount, PayWise and CusNo. The rows are kept on a new
 * ZDYBD_FangDaYing_Z through setList2, and that object is added to the outer list.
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

/** 出库销售升级-放大镜获取————销售订单 */
public class ChuKuXSDD_FangDaJing_GET1 extends ChauffeurBaseRequest<ZDYBD_FangDaYing_Z> {

	public ChuKuXSDD_FangDaJing_GET1(String strAccessToken,String strQueryNo, String strStaffNo, String strSearch, String PageIndex, String PageSize) {
		paremeters.add(new BasicNameValuePair("strAccessToken", strAccessToken));
		paremeters.add(new BasicNameValuePair("strQueryNo", strQueryNo));
		paremeters.add(new BasicNameValuePair("strStaffNo", strStaffNo));
		paremeters.add(new BasicNameValuePair("strSearch", strSearch));
		paremeters.add(new BasicNameValuePair("PageIndex", PageIndex));
		paremeters.add(new BasicNameValuePair("PageSize", PageSize));
	}

	@Override
	public BaseResultEntity<ZDYBD_FangDaYing_Z> results(String response) {
		List<ZiDingYiBiaoDan_ZiBiao_1> list = new ArrayList<ZiDingYiBiaoDan_ZiBiao_1>();
		List<ZDYBD_FangDaYing_Z> list1 = new ArrayList<ZDYBD_FangDaYing_Z>();
		ZDYBD_FangDaYing_Z ZDYBD_FDY = new ZDYBD_FangDaYing_Z();
		try {
			// As in the other requests, a reply without braces makes substring throw, which lands
			// in the catch.
			response = response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1);
			JSONObject jd = new JSONObject(response);
			ZDYBD_FDY.setRespMessage(jd.getString("respMessage"));
			// Reads "respResult1", not "respResult", and the parsed rows are stored with
			// setRespResult2, set first so that a reply without rows gives an empty list.
			ZDYBD_FDY.setRespResult2(list1);
			JSONArray ja = jd.getJSONArray("respResult1");
			if (ja.length() > 0 && !ja.get(0).equals("{}")) {
				for (int h = 0; h < ja.length(); h++) {
					JSONObject jo = ja.getJSONObject(h);
					ZDYBD_FangDaYing_Z z = new ZDYBD_FangDaYing_Z();
					// Table is a string, so it is parsed a second time into its own array. A
					// missing Table, or text that is not a JSON array, throws and stops the outer
					// loop.
					JSONArray list2 = new JSONArray(jo.getString("Table"));
					ArrayList<ZiDingYiBiaoDan_ZiBiao_1> alist = new ArrayList<ZiDingYiBiaoDan_ZiBiao_1>();
					// Each outer element gets its own alist. The list stays empty when Table is
					// empty or starts with the string {}, but the element still adds one entry to
					// list1.
					if (list2.length() > 0 && !list2.get(0).equals("{}")) {
						for (int i = 0; i < list2.length(); i++) {
							JSONObject jb = list2.getJSONObject(i);
							ZiDingYiBiaoDan_ZiBiao_1 zz = new ZiDingYiBiaoDan_ZiBiao_1();
							zz.setDocNo(jb.getString("DocNo"));
							zz.setFullName(jb.getString("FullName"));
							zz.setStaffName(jb.getString("StaffName"));
							zz.setTrnDate(jb.getString("TrnDate"));
							zz.setAmount(jb.getString("Amount"));
							zz.setPayWise(jb.getString("PayWise"));
							zz.setOrderdate(jb.getString("orderdate"));
							zz.setCusNo(jb.getString("CusNo"));
							alist.add(zz);
						}
					}
					z.setList2(alist);
					// list1 is already attached to respResult2, so each entry added here is
					// visible in the returned object straight away.
					list1.add(z);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			// respResult2 keeps the rows read before the error.
			ZDYBD_FDY.setRespResult(new ArrayList<>());
		}
		// The same object is returned on success and on failure. Parsed rows sit in respResult2,
		// and respResult is set only in the catch.
		return ZDYBD_FDY;
	}

	@Override
	public String getFunctionName() {
		return "new_appsysGetQueryCondition";
	}
}
