/*
 * Sends an access token, staff number and item number, and parses the reply into BaoBiao_QuanXian
 * beans that each hold one data string per returned row. The constructor queues the parameters,
 * results() parses, and getFunctionName() supplies the function name.
 */
package com.zlw.yingsoft.newsfly.network;

import com.zlw.yingsoft.newsfly.entity.BaoBiao_QuanXian;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.ChauffeurBaseRequest;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class BaoBiao_QuanXian1 extends ChauffeurBaseRequest<BaoBiao_QuanXian> {
	public BaoBiao_QuanXian1(String strAccessToken, String strStaffNo,
			String strItemNo) {
		paremeters.add(new BasicNameValuePair("strAccessToken", strAccessToken));
		paremeters.add(new BasicNameValuePair("strStaffNo", strStaffNo));
		paremeters.add(new BasicNameValuePair("strItemNo", strItemNo));
	}

	@Override
	public BaseResultEntity<BaoBiao_QuanXian> results(String result) {
		List<BaoBiao_QuanXian> list = new ArrayList<BaoBiao_QuanXian>();
		BaoBiao_QuanXian item = new BaoBiao_QuanXian();
		try {
			String jsonString = result.substring(result.indexOf("{"),
					result.lastIndexOf("}") + 1);
			JSONObject jsonObject = new JSONObject(jsonString);
			item.setRespMessage(jsonObject.getString("respMessage"));
			JSONArray jsonArray = jsonObject.getJSONArray("respResult");
			if (jsonArray.length()>0) {
				// As in the sibling parsers, the first element is compared with the string "{}"
				// before any row is read.
				if (!(jsonArray.get(0)).equals("{}")) {
					for (int j = 0; j < jsonArray.length(); j++) {
						JSONObject jo = jsonArray.getJSONObject(j);
						BaoBiao_QuanXian bean = new BaoBiao_QuanXian();
						 // The key read is "data:" with the colon included. A row without that
						 // exact key throws, and the catch empties the list.
						 bean.setData(jo.getString("data:"));
						list.add(bean);
					}
					// The list is set only after the loop, so for an empty respResult this method
					// leaves respResult unset.
					item.setRespResult(list);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			item.setRespResult(new ArrayList<BaoBiao_QuanXian>());
		}

		return item;
	}

	@Override
	public String getFunctionName() {
		return "appFormRPTQueryLookAuth";
	}

}
