/*
 * Sends an access token and a selection value, and parses the reply into BaoBiao_ChaXun_XiaLaKuang
 * beans, one per returned row, each holding the 代码 and 简称 values. The constructor queues the
 * parameters, results() parses, and getFunctionName() supplies the function name.
 */
package com.zlw.yingsoft.newsfly.network;

import com.zlw.yingsoft.newsfly.entity.BaoBiao_ChaXun_XiaLaKuang;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.ChauffeurBaseRequest;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class BaoBiao_ChaXun_XiaLaKuang1 extends ChauffeurBaseRequest<BaoBiao_ChaXun_XiaLaKuang> {
	public BaoBiao_ChaXun_XiaLaKuang1(String strAccessToken, String strSelValue) {
		paremeters.add(new BasicNameValuePair("strAccessToken", strAccessToken));
		paremeters.add(new BasicNameValuePair("strSelValue", strSelValue));
	}

	@Override
	public BaseResultEntity<BaoBiao_ChaXun_XiaLaKuang> results(String result) {
		List<BaoBiao_ChaXun_XiaLaKuang> list = new ArrayList<BaoBiao_ChaXun_XiaLaKuang>();
		BaoBiao_ChaXun_XiaLaKuang item = new BaoBiao_ChaXun_XiaLaKuang();
		try {
			String jsonString = result.substring(result.indexOf("{"),
					result.lastIndexOf("}") + 1);
			JSONObject jsonObject = new JSONObject(jsonString);
			item.setRespMessage(jsonObject.getString("respMessage"));
			JSONArray jsonArray = jsonObject.getJSONArray("respResult");

			if (jsonArray.length()>0) {
				// Rows are read only when the array is non-empty and its first element does not
				// equal the string "{}". Otherwise respResult is left unset here, while
				// respMessage has already been stored.
				if (!(jsonArray.get(0)).equals("{}")) {
					for (int j = 0; j < jsonArray.length(); j++) {
						JSONObject jo = jsonArray.getJSONObject(j);
						BaoBiao_ChaXun_XiaLaKuang bean = new BaoBiao_ChaXun_XiaLaKuang();
						// The JSON keys are the Chinese names themselves, and they are copied into
						// setters that carry a 1 suffix.
						bean.set代码1(jo.getString("代码"));
						bean.set简称1(jo.getString("简称"));
						list.add(bean);
					}
					item.setRespResult(list);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			// A missing key in any row, or a reply without braces, ends here with an empty list in
			// place of any rows parsed so far.
			item.setRespResult(new ArrayList<BaoBiao_ChaXun_XiaLaKuang>());
		}

		return item;
	}

	@Override
	public String getFunctionName() {
		return "appFormRPTQueryTypeEqual3";
	}

}
