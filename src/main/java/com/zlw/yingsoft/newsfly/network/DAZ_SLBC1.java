/*
 * Sends a document number, a sequence number and a quantity, with no access token. It returns a
 * DAZ_SLBC holding the reply's respMessage, or null if the reply has no JSON object or no
 * respMessage.
 */
package com.zlw.yingsoft.newsfly.network;

import com.zlw.yingsoft.newsfly.entity.DAZ_SLBC;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.ChauffeurBaseRequest;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

public class DAZ_SLBC1 extends ChauffeurBaseRequest<DAZ_SLBC> {

	public DAZ_SLBC1(String strDocNo, String strSeqNo,
			String strQty) {
		paremeters.add(new BasicNameValuePair("strDocNo", strDocNo));
		paremeters.add(new BasicNameValuePair("strSeqNo", strSeqNo));
		paremeters.add(new BasicNameValuePair("strQty", strQty));
	}

	@Override
	public BaseResultEntity<DAZ_SLBC> results(String response) {
		DAZ_SLBC dazSLBC = new DAZ_SLBC();
		try {
			// The trim to the outer braces throws when the reply holds no {, and the catch below
			// then falls through to null.
			response = response.substring(response.indexOf("{"),response.lastIndexOf("}")+1);
			JSONObject result=new JSONObject(response);
			dazSLBC.setRespMessage(result.getString("respMessage"));
			return dazSLBC;
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Here a failure is shown by null rather than by an entity with an empty message.
		return null;
	}

	@Override
	public String getFunctionName() {
		return "appCrmCusSerManQtySave";
	}

}
