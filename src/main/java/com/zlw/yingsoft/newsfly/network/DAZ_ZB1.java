/*
 * Queries detail rows by document number and a strPJ value, without an access token, and maps
 * respResult into DAZ_ZB items. Each item carries stock, quantity, date and source-document
 * fields. results returns one DAZ_ZB whose respMessage comes from the reply and whose respResult
 * holds the parsed rows.
 */
package com.zlw.yingsoft.newsfly.network;

import com.zlw.yingsoft.newsfly.entity.DAZ_ZB;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.ChauffeurBaseRequest;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class DAZ_ZB1 extends
		ChauffeurBaseRequest<DAZ_ZB> {

	public DAZ_ZB1(String strDocNo, String strPJ) {
		paremeters.add(new BasicNameValuePair("strDocNo", strDocNo));
		paremeters.add(new BasicNameValuePair("strPJ", strPJ));
	}

	@Override
	public BaseResultEntity<DAZ_ZB> results(String response) {
		List<DAZ_ZB> list=new ArrayList<DAZ_ZB>();
		DAZ_ZB dazZB=new DAZ_ZB();
		try {
			response = response.substring(response.indexOf("{"),response.lastIndexOf("}")+1);
			JSONObject result=new JSONObject(response);
			dazZB.setRespMessage(result.getString("respMessage"));

			JSONArray jsonArray=result.getJSONArray("respResult");
			// The list is attached before the loop, so rows become visible as they are added. An
			// empty array, or one starting with the string {}, leaves it empty.
			dazZB.setRespResult(list);
			if(jsonArray.length() > 0 && !jsonArray.get(0).equals("{}")) {
				for(int i=0;i<jsonArray.length();i++){
					JSONObject jb=jsonArray.getJSONObject(i);
					DAZ_ZB daz = new DAZ_ZB();
					// Every key below must be present. A missing one makes getString throw and
					// ends the loop.
					daz.setDocNo(jb.getString("DocNo"));
					daz.setSeqno(jb.getString("Seqno"));
					daz.setStkNo(jb.getString("StkNo"));
					daz.setQty(jb.getString("Qty"));
					daz.setUseQty(jb.getString("UseQty"));
					daz.setMNo(jb.getString("MNo"));
					daz.setZNo(jb.getString("ZNo"));
					daz.setPDate(jb.getString("PDate"));
					daz.setDDate(jb.getString("DDate"));
					daz.setBRPerod(jb.getString("BRPerod"));
					daz.setIfPJ(jb.getString("IfPJ"));
					daz.setMemo(jb.getString("Memo"));
					daz.setFromDocCode(jb.getString("FromDocCode"));
					daz.setFromDocNo(jb.getString("FromDocNo"));
					daz.setFromSeqno(jb.getString("FromSeqno"));
					daz.setSpec(jb.getString("Spec"));
					daz.setStkName(jb.getString("StkName"));
					list.add(daz);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			// On any failure the partly filled list is replaced by an empty one, so callers get
			// all rows or none. respMessage stays set if it was read before the error.
			dazZB.setRespResult(new ArrayList<DAZ_ZB>());
		}
		return dazZB;
	}

	@Override
	public String getFunctionName() {
		return "appCrmInstallDGet";
	}

}
