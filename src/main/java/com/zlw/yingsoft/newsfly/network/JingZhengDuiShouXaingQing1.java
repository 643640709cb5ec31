/*
 * Fetches one record's detail by the strCID value and maps each respResult element into a
 * JingZhengDuiShouXaingQing row. Each row holds company name, address parts, contact fields,
 * counts, memo and group name. The constructor only fills parameters, and results depends on
 * nothing it sets.
 */
package com.zlw.yingsoft.newsfly.network;

import com.zlw.yingsoft.newsfly.entity.JingZhengDuiShouXaingQing;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.ChauffeurBaseRequest;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class JingZhengDuiShouXaingQing1 extends ChauffeurBaseRequest<JingZhengDuiShouXaingQing> {

	@Override
	public BaseResultEntity<JingZhengDuiShouXaingQing> results(String result) {
		List<JingZhengDuiShouXaingQing> list = new ArrayList<JingZhengDuiShouXaingQing>();
		JingZhengDuiShouXaingQing model = new JingZhengDuiShouXaingQing();
		try {
			result = result.substring(result.indexOf("{"), result.lastIndexOf("}") + 1);
			JSONObject jo = new JSONObject(result);
			model.setRespMessage(jo.getString("respMessage"));
			JSONArray jr = jo.getJSONArray("respResult");
			if (jr.length() > 0 && !jr.get(0).equals("{}")) {
				for (int i = 0; i < jr.length(); i++) {
					JSONObject item = jr.getJSONObject(i);
					JingZhengDuiShouXaingQing modelitem = new JingZhengDuiShouXaingQing();
					modelitem.setComName(item.getString("ComName"));
					modelitem.setAddress(item.getString("Address"));
					// The province, city and area keys are lower case while the others start with
					// a capital. JSON keys are case-sensitive, so each must match the reply
					// exactly or getString throws.
					modelitem.setProvince(item.getString("province"));
					modelitem.setCity(item.getString("city"));
					modelitem.setArea(item.getString("area"));
					modelitem.setPostaCode(item.getString("PostaCode"));
					modelitem.setTel(item.getString("Tel"));
					modelitem.setFax(item.getString("Fax"));
					modelitem.setComWebsite(item.getString("ComWebsite"));
					modelitem.setWeibo(item.getString("Weibo"));
					modelitem.setTotalNum(item.getString("TotalNum"));
					modelitem.setPreSales(item.getString("PreSales"));
					modelitem.setMemo(item.getString("Memo"));
					modelitem.setGroupName(item.getString("GroupName"));
					list.add(modelitem);
				}
				// As in the other detail parsers here, an empty array leaves respResult
				// unassigned, and only a thrown exception sets an empty list.
				model.setRespResult(list);
			}
		} catch (Exception e) {
			e.printStackTrace();
			model.setRespResult(new ArrayList<JingZhengDuiShouXaingQing>());
		}
		return model;
	}

	public JingZhengDuiShouXaingQing1(String cID) {
		// The explicit super() is the same call Java would insert.
		super();
		paremeters.add(new BasicNameValuePair("strCID", cID));

	}

	@Override
	public String getFunctionName() {
		return "appCRMcrmCompeteOppDetail";
	}
}
