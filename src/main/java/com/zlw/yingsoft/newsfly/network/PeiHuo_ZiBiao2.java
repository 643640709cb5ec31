/*
 * Loads the stock lines of one document. The constructor sends strDocNo, and results returns a
 * ShuLiangXiuGai whose list holds one ShuLiangXiuGai per respResult element, with StkName, Spec,
 * UseNum and StkNo. The list is attached before the loop fills it, and any parse error swaps in an
 * empty list.
 */
package com.zlw.yingsoft.newsfly.network;

import com.zlw.yingsoft.newsfly.entity.ShuLiangXiuGai;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.ChauffeurBaseRequest;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class PeiHuo_ZiBiao2 extends
           ChauffeurBaseRequest<ShuLiangXiuGai> {

		   public PeiHuo_ZiBiao2(String strDocNo) {
			   paremeters.add(new BasicNameValuePair("strDocNo", strDocNo));
		   }

	@Override
	public BaseResultEntity<ShuLiangXiuGai> results(String responseBody) {
		ShuLiangXiuGai SM = new ShuLiangXiuGai();
		List<ShuLiangXiuGai> list = new ArrayList<ShuLiangXiuGai>();
		try {
			int resBodyS = responseBody.indexOf("{");
			int resBodyE = responseBody.lastIndexOf("}");
			responseBody = responseBody.substring(resBodyS, resBodyE + 1);
			JSONObject jsonObject = new JSONObject(responseBody);
			SM.setRespMessage(jsonObject.getString("respMessage"));
			JSONArray jsonArray = jsonObject.getJSONArray("respResult");
			// Attaching the list now means an empty array or a "{}" first element still yields an
			// empty list, not an unset one.
			SM.setRespResult(list);
			if (jsonArray.length() > 0) {
				// A first element equal to the string "{}" means no items.
				if (!jsonArray.get(0).equals("{}")) {
					for (int i = 0; i < jsonArray.length(); i++) {
						JSONObject JSON = jsonArray.getJSONObject(i);
						ShuLiangXiuGai shuLiangXiuGai = new ShuLiangXiuGai();
						// Each of these keys must be present in every element; a missing one makes
						// getString throw and empties the whole result.
						shuLiangXiuGai.setStkName(JSON.getString("StkName"));
						shuLiangXiuGai.setSpec(JSON.getString("Spec"));
						shuLiangXiuGai.setUseNum(JSON.getString("UseNum"));
						shuLiangXiuGai.setUseNum(JSON.getString("UseNum"));
						shuLiangXiuGai.setStkNo(JSON.getString("StkNo"));
						list.add(shuLiangXiuGai);
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			SM.setRespResult(new ArrayList<ShuLiangXiuGai>());
		}
		return SM;
	}

	@Override
	public String getFunctionName() {
		return "new_PeiFaHuo_StkViewGet_APP";
	}

}
