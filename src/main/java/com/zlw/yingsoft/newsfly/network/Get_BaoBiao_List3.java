/*
 * Sends an item number, a values string and a staff number, and parses a two-level reply in which
 * each respResult element holds a rows string that is itself a JSON array of Key/Value objects.
 * results builds one ZDYBD_FangDaYing_Z per element, sets its pairs as ZiDingYiBiaoDan_ZiBiao_1
 * entries through setList2, and stores the outer list with setRespResult2.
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

public class Get_BaoBiao_List3 extends ChauffeurBaseRequest<ZDYBD_FangDaYing_Z>{
	public Get_BaoBiao_List3(String astrItemNo, String astrValues, String astrStaffNo)
	{
		paremeters.add(new BasicNameValuePair("strItemNo", astrItemNo));
		paremeters.add(new BasicNameValuePair("strValues", astrValues));
		paremeters.add(new BasicNameValuePair("strStaffNo", astrStaffNo));
	}

	@Override
	public BaseResultEntity<ZDYBD_FangDaYing_Z> results(String str) {
		ArrayList<ZiDingYiBiaoDan_ZiBiao_1> fangdaying_edis = new ArrayList<ZiDingYiBiaoDan_ZiBiao_1>();
		List<ZDYBD_FangDaYing_Z> list = new ArrayList<ZDYBD_FangDaYing_Z>();
		ZDYBD_FangDaYing_Z tabHoast = new ZDYBD_FangDaYing_Z();

		try {
			// Keeps only the text from the first { to the last }, inclusive.
			String jsonString = str.substring(str.indexOf("{"),
					str.lastIndexOf("}") + 1);
			JSONObject jsonObject = new JSONObject(jsonString);
			tabHoast.setRespMessage(jsonObject.getString("respMessage"));
			JSONArray jsonArray = jsonObject.getJSONArray("respResult");
			if (jsonArray.length() > 0) {
				if (!jsonArray.get(0).equals("{}"))
				{
					for (int i = 0; i < jsonArray.length(); i++) {
						JSONObject object = jsonArray.getJSONObject(i);
						ZDYBD_FangDaYing_Z fangdaying = new ZDYBD_FangDaYing_Z();
						// each result row carries its key/value pairs as a JSON array string
						JSONArray array = new JSONArray(object.getString("rows"));
						ArrayList<ZiDingYiBiaoDan_ZiBiao_1> fangdaying_ed = new ArrayList<ZiDingYiBiaoDan_ZiBiao_1>();
						// The inner array follows the same rule as the outer one: if it is empty
						// or its first element is the string "{}", the pair list stays empty, but
						// the row itself is still added.
						if (array.length() > 0) {
							if (!array.get(0).equals("{}")) {
								// For example, a rows value of [{"Key":"a","Value":"1"}] gives one
								// pair with key a and value 1.
								for (int i1 = 0; i1 < array.length(); i1++) {
									JSONObject object2 = array.getJSONObject(i1);
									ZiDingYiBiaoDan_ZiBiao_1 fangdaying_ed1 = new ZiDingYiBiaoDan_ZiBiao_1();
									fangdaying_ed1.setKey(object2.getString("Key"));
									fangdaying_ed1.setValue(object2.getString("Value"));
									fangdaying_ed.add(fangdaying_ed1);
								}
							}
						}
						fangdaying.setList2(fangdaying_ed);
						list.add(fangdaying);
					}
				}
			}
			// The list is stored only after every element parses; any exception, including a
			// malformed rows string or a missing Key or Value, goes to the catch.
			tabHoast.setRespResult2(list);
		} catch (Exception e) {
			e.printStackTrace();
			tabHoast.setRespResult(new ArrayList<ZDYBD_FangDaYing_Z>());
		}
		return tabHoast;
	}
	
	@Override
	public String getFunctionName() {
		// Fixed function name returned for this request.
		return "APP_RPTListViewGet";
	}

}
