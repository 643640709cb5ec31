/*
 * Sends a request that forwards a document to a staff member and keeps the server's respMessage.
 * The constructor stores the token, document number and target staff number. results() trims the
 * reply to its JSON object, reads respMessage and builds one empty AddressEntity per respResult
 * element. On failure it returns an empty list.
 */
package com.zlw.yingsoft.newsfly.network;

import com.zlw.yingsoft.newsfly.entity.AddressEntity;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.ChauffeurBaseRequest;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class LLD_ZhuanFa1 extends ChauffeurBaseRequest<AddressEntity> {

	/**
	 * Three pairs in order: token, document number, staff number.
	 */
	public LLD_ZhuanFa1(String strAccessToken, String strDocNo, String strStaffNo) {
		paremeters.add(new BasicNameValuePair("strAccessToken", strAccessToken));
		paremeters.add(new BasicNameValuePair("strDocNo", strDocNo));
		paremeters.add(new BasicNameValuePair("strStaffNo", strStaffNo));

	}

	@Override
	public BaseResultEntity<AddressEntity> results(String json) {
		AddressEntity baseEntity = new AddressEntity();
		List<AddressEntity> mList = new ArrayList<AddressEntity>();
		try {
			// Keeps only the text between the first "{" and the last "}".
			json = json.substring(json.indexOf("{"), json.lastIndexOf("}") + 1);
			JSONObject jsonobject = new JSONObject(json);
			baseEntity.setRespMessage(jsonobject.getString("respMessage"));
			JSONArray jarr = jsonobject.getJSONArray("respResult");

			if (jarr.length() > 0 && !jarr.get(0).equals("{}")) {

				for (int i = 0; i < jarr.length(); i++) {

					JSONObject json_array = jarr.getJSONObject(i);
					// Each entity is added without any fields set, so each list element is a blank
					// AddressEntity.
					AddressEntity entity = new AddressEntity();

					mList.add(entity);

				}

				baseEntity.setRespResult(mList);

			}

		} catch (Exception e) {
			// Any exception, such as a missing respResult key, sets an empty list.
			e.printStackTrace();
			baseEntity.setRespResult(new ArrayList<AddressEntity>());

		}

		return baseEntity;

	}

	@Override
	public String getFunctionName() {
		// The remote function name for the forward call.
		return "appContactstaffzfSave";
	}

}
