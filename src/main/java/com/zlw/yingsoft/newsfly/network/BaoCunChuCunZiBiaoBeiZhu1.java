/*
 * Sends an access token, stock number, depot and memo, and returns a CRM_XSXS_XZ that carries only
 * the reply's respMessage. No list is read from the reply.
 */
package com.zlw.yingsoft.newsfly.network;

import com.zlw.yingsoft.newsfly.entity.CRM_XSXS_XZ;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.ChauffeurBaseRequest;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

public class BaoCunChuCunZiBiaoBeiZhu1 extends ChauffeurBaseRequest<CRM_XSXS_XZ> {
	public BaoCunChuCunZiBiaoBeiZhu1(String strAccessToken, String strStkNo,
			String strDepot, String strMemo) {
		paremeters.add(new BasicNameValuePair("strAccessToken", strAccessToken));
		paremeters.add(new BasicNameValuePair("strStkNo", strStkNo));
		paremeters.add(new BasicNameValuePair("strDepot", strDepot));
		paremeters.add(new BasicNameValuePair("strMemo", strMemo));
	}

	@Override
	public BaseResultEntity<CRM_XSXS_XZ> results(String result) {
		CRM_XSXS_XZ data = new CRM_XSXS_XZ();
		try {
			// Keeps the text between the first '{' and the last '}'. Without braces, substring
			// throws and the method returns null.
			String jsonString = result.substring(result.indexOf("{"),
					result.lastIndexOf("}") + 1);
			JSONObject jsonObject = new JSONObject(jsonString);
			data.setRespMessage(jsonObject.getString("respMessage"));
		}catch (Exception e) {
			e.printStackTrace();
			// Returns null instead of an entity when parsing fails, so callers must check for null
			// before reading the message.
			return null;
		}

		return data;
	}

	@Override
	public String getFunctionName() {
		return "new_wahDepotStockSave_App";
	}

}
