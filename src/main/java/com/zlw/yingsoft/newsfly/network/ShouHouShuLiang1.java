/*
 * Fetches after-sales counts for one staff number from appCrmCusSerManCount and copies eight
 * string counters from each respResult entry into a ShouHouShuLiang. The report holds respMessage
 * plus the list of these items.
 */
package com.zlw.yingsoft.newsfly.network;

import com.zlw.yingsoft.newsfly.entity.ShouHouShuLiang;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.ChauffeurBaseRequest;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

/**售后数量*/
public class ShouHouShuLiang1 extends ChauffeurBaseRequest<ShouHouShuLiang> {

	public ShouHouShuLiang1(String strStaffNo) {
		paremeters.add(new BasicNameValuePair("strStaffNo", strStaffNo));
	}

	@Override
	public BaseResultEntity<ShouHouShuLiang> results(String jsonString) {
		List<ShouHouShuLiang> list = new ArrayList<>();
		ShouHouShuLiang report = new ShouHouShuLiang();
		try {
			//截取符合的数据为一个JSON数据
			int f = jsonString.indexOf("{");
			int l = jsonString.lastIndexOf("}");
			jsonString = jsonString.substring(f, l + 1);
			JSONObject jsonObWhole = new JSONObject(jsonString);
			String respMessage = jsonObWhole.getString("respMessage");
			report.setRespMessage(respMessage);
			//获取respResult为JSONArray
			JSONArray jsonArray = jsonObWhole.getJSONArray("respResult");

			if (jsonArray.length() > 0) {
				if (!jsonArray.get(0).equals("{}")) {
					for (int i = 0; i < jsonArray.length(); i++) {
						//获取JSONObject内容
						JSONObject jsonObject = jsonArray.getJSONObject(i);
						ShouHouShuLiang item = new ShouHouShuLiang();
						item.setPendInstall(jsonObject.getString("PendInstall"));
						// The key "alreadyInstall" starts lowercase while its neighbours do not,
						// and lookups are case-sensitive.
						item.setAlreadyInstall(jsonObject.getString("alreadyInstall"));
						item.setMainTenance(jsonObject.getString("MainTenance"));
						item.setRepaired(jsonObject.getString("Repaired"));

						// The four setters ending in 1 read the keys WXZ, AZZ, AZWWC and WXWWC,
						// which carry no such suffix.
						item.setWXZ1(jsonObject.getString("WXZ"));
						item.setAZZ1(jsonObject.getString("AZZ"));
						item.setAZWWC1(jsonObject.getString("AZWWC"));
						item.setWXWWC1(jsonObject.getString("WXWWC"));
						list.add(item);
					}
					// The list is set only after every entry has parsed; an empty array or a "{}"
					// first entry leaves respResult unset by this method.
					report.setRespResult(list);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			// On failure the partly built list is discarded and an empty one is set; the report
			// itself is still returned.
			report.setRespResult(new ArrayList<ShouHouShuLiang>());
		}

		return report;
	}

	@Override
	public String getFunctionName() {
		return "appCrmCusSerManCount";
	}

}
