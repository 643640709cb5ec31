/*
 * Sends a token, staff number, item number, a label sequence and value, and paging values, and
 * parses a two-level reply. Each element of respResult becomes one BaoBiaoXiangQingNeiRong1 whose
 * list holds BaoBiaoXiangQingNeiRong Key/Value pairs taken from that element's rows array. The
 * constructor queues the seven parameters in order, results() parses, and getFunctionName()
 * supplies the function name.
 */
package com.zlw.yingsoft.newsfly.network;

import com.zlw.yingsoft.newsfly.entity.BaoBiaoXiangQingNeiRong;
import com.zlw.yingsoft.newsfly.entity.BaoBiaoXiangQingNeiRong1;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.ChauffeurBaseRequest;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

// 报表_查询_列表页:appFormRPTQueryData
public class BaoBiao_LieBiaoYe1 extends ChauffeurBaseRequest<BaoBiaoXiangQingNeiRong1> {
	/**
	 * PageIndex and PageSize are passed as strings exactly as given, and the constructor does not
	 * check them.
	 */
	public BaoBiao_LieBiaoYe1(String strAccessToken, String strStaffNo,
			String strItemNo, String lblSeqno, String lblValue, String PageIndex,
			String PageSize) {
		paremeters.add(new BasicNameValuePair("strAccessToken", strAccessToken));
		paremeters.add(new BasicNameValuePair("strStaffNo", strStaffNo));
		paremeters.add(new BasicNameValuePair("strItemNo", strItemNo));
		paremeters.add(new BasicNameValuePair("lblSeqno", lblSeqno));
		paremeters.add(new BasicNameValuePair("lblValue", lblValue));
		paremeters.add(new BasicNameValuePair("PageIndex", PageIndex));
		paremeters.add(new BasicNameValuePair("PageSize", PageSize));
	}

	@Override
	public BaseResultEntity<BaoBiaoXiangQingNeiRong1> results(String result) {
		List<BaoBiaoXiangQingNeiRong1> list = new ArrayList<BaoBiaoXiangQingNeiRong1>();
		BaoBiaoXiangQingNeiRong1 item = new BaoBiaoXiangQingNeiRong1();
		try {
			String jsonString = result.substring(result.indexOf("{"),
					result.lastIndexOf("}") + 1);
			JSONObject jsonObject = new JSONObject(jsonString);
			item.setRespMessage(jsonObject.getString("respMessage"));
			JSONArray jsonArray = jsonObject.getJSONArray("respResult");
			if (jsonArray.length()>0) {
				if (!(jsonArray.get(0)).equals("{}")) {
					for (int j = 0; j < jsonArray.length(); j++) {
						JSONObject jo = jsonArray.getJSONObject(j);
						BaoBiaoXiangQingNeiRong1 bean = new BaoBiaoXiangQingNeiRong1();
						// The rows field is read as text and parsed again as an array, so each
						// outer element gets its own Key/Value list.
						JSONArray jsonArray1 = new JSONArray(jo.getString("rows"));
						ArrayList<BaoBiaoXiangQingNeiRong> listRow = new ArrayList<BaoBiaoXiangQingNeiRong>();
						// An outer element whose rows array is empty still becomes a bean with an
						// empty list. For example, two outer elements with 3 and 0 pairs give two
						// beans whose lists hold 3 and 0 entries.
						if (jsonArray1.length()>0) {
						if (!(jsonArray1.get(0)).equals("{}")) {
							for (int k = 0; k < jsonArray1.length(); k++) {
								JSONObject jk =jsonArray1.getJSONObject(k);
								BaoBiaoXiangQingNeiRong bean1 = new BaoBiaoXiangQingNeiRong();
								bean1.setKey(jk.getString("Key"));
								bean1.setValue(jk.getString("Value"));
								listRow.add(bean1);
							}
						}}
						bean.setList(listRow);
						list.add(bean);
					}
					// The list is attached only after all outer elements are read, so a failure in
					// any nested row leaves it unattached.
					item.setRespResult(list);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			// Any failure, at either level, replaces the result with one empty list.
			item.setRespResult(new ArrayList<BaoBiaoXiangQingNeiRong1>());
		}

		return item;
	}

	@Override
	public String getFunctionName() {
		return "appFormRPTQueryData";
	}

}
