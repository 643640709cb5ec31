/*
 * Builds a new_tbConstruct_Ping_APP request for a document number and a staff number, and parses
 * the reply into PingLunPanDuan rows holding IfPing, DocNo, Rechannel, Ifxd and PingFenQty. The
 * constructor fills the inherited paremeters list. results returns one entity that carries
 * respMessage and the rows.
 */
package com.zlw.yingsoft.newsfly.network;

import com.zlw.yingsoft.newsfly.entity.PingLunPanDuan;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.ChauffeurBaseRequest;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class PingFenPanDuan1 extends ChauffeurBaseRequest<PingLunPanDuan>{
	//new_tbConstruct_Ping_APP	 判断是否评论
	public PingFenPanDuan1(String strDocNo,String strStaffNo) {
	    paremeters.add(new BasicNameValuePair("strDocNo", strDocNo));
	    paremeters.add(new BasicNameValuePair("strStaffNo", strStaffNo));
	}


	@Override
	public String getFunctionName() {

		return "new_tbConstruct_Ping_APP";
	}
	@Override
	public BaseResultEntity<PingLunPanDuan> results(String json) {
		List<PingLunPanDuan> list = new ArrayList<PingLunPanDuan>();
		PingLunPanDuan entity = new PingLunPanDuan();
		try {

			JSONObject obj;
			json = json.substring(json.indexOf("{"), json.lastIndexOf("}") + 1);
			obj = new JSONObject(json);
			entity.setRespMessage(obj.getString("respMessage"));
			JSONArray info0 = obj.getJSONArray("respResult");
			// An empty array, or one whose first element is the string "{}", leaves respResult
			// unset.
			if (info0.length() > 0 && !info0.get(0).equals("{}")) {
				for (int i = 0; i < info0.length(); i++) {

					JSONObject json0 = info0.getJSONObject((i));
					PingLunPanDuan enty = new PingLunPanDuan();
					// IfPing and DocNo are required: if either key is missing, getString throws
					// and the catch replaces every parsed row with an empty list.
					enty.setIfPing(json0.getString("IfPing"));
					enty.setDocNo(json0.getString("DocNo"));
					// The three optional fields below fall back to "0" when absent, so a reply
					// without them still yields a row.
					if (json0.has("Rechannel")) {
						enty.setRechannel(json0.getString("Rechannel"));
					} else {
						enty.setRechannel("0");
					}
					if (json0.has("Ifxd")) {
						enty.setIfxd(json0.getString("Ifxd"));
					} else {
						enty.setIfxd("0");
					}
					if (json0.has("PingFenQty")) {
						enty.setPingFenQty(json0.getString("PingFenQty"));
					} else {
						enty.setPingFenQty("0");
					}
					list.add(enty);

				}
				entity.setRespResult(list);
			}

		} catch (Exception e) {
			e.printStackTrace();
			entity.setRespResult(new ArrayList<PingLunPanDuan>());
		}
		return entity;
	
	}

}
