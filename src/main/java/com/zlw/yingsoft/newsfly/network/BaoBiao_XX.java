/*
 * Sends an access token, document number and document code, and parses a two-level reply into
 * ZDYBD_XiangQing beans. Each respResult element carries its own Key/Value list of
 * ZDYBD_XiangQing_KY objects, built from that element's rows array. The parsing matches the paged
 * report list parser, except that the outer list is attached before any element is read.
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

//报表_查询_查看报表信息
public class BaoBiao_XX extends ChauffeurBaseRequest<ZDYBD_XiangQing>{

	public BaoBiao_XX(String strAccessToken, String strDocNo, String strDocCode) {
		paremeters.add(new BasicNameValuePair("strAccessToken",strAccessToken));
		paremeters.add(new BasicNameValuePair("strDocNo", strDocNo));
		paremeters.add(new BasicNameValuePair("strDocCode", strDocCode));
	}

	@Override
	public BaseResultEntity<ZDYBD_XiangQing> results(String result) {
		List<ZDYBD_XiangQing> list = new ArrayList<ZDYBD_XiangQing>();
		ZDYBD_XiangQing item = new ZDYBD_XiangQing();
		try {
			String jsonString = result.substring(result.indexOf("{"),
					result.lastIndexOf("}") + 1);
			JSONObject jsonObject = new JSONObject(jsonString);
			item.setRespMessage(jsonObject.getString("respMessage"));
			JSONArray jsonArray = jsonObject.getJSONArray("respResult");
			// An empty respResult leaves the list empty.
			item.setRespResult(list);
			if (jsonArray.length()>0) {
				if (!(jsonArray.get(0)).equals("{}")) {
					for (int j = 0; j < jsonArray.length(); j++) {
						JSONObject jo = jsonArray.getJSONObject(j);
						ZDYBD_XiangQing bean = new ZDYBD_XiangQing();
						// The rows value is read as text and parsed again as a JSON array, so its
						// Key/Value entries stay with their own outer element.
						JSONArray jsonArray1 = new JSONArray(jo.getString("rows"));
						ArrayList<ZDYBD_XiangQing_KY> listRow = new ArrayList<ZDYBD_XiangQing_KY>();
                        if (jsonArray1.length()>0) {
                        if (!(jsonArray1.get(0)).equals("{}")) {
							for (int k = 0; k < jsonArray1.length(); k++) {
								JSONObject jk =jsonArray1.getJSONObject(k);
								ZDYBD_XiangQing_KY bean1 = new ZDYBD_XiangQing_KY();
								bean1.setKey(jk.getString("Key"));
								bean1.setValue(jk.getString("Value"));
								listRow.add(bean1);
							}
						}}
						// An outer element with an empty rows array is still added, with an empty
						// list.
						bean.setList(listRow);
						list.add(bean);
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			// A failure in any nested row swaps in an empty list, so the rows added so far are not
			// returned.
			item.setRespResult(new ArrayList<ZDYBD_XiangQing>());
		}

		return item;
	}

	@Override
	public String getFunctionName() {
		return "apprptReportGet";
	}

}
