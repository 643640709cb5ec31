/*
 * Deletes a customer credit application by document number and reports only the server's
 * respMessage.
 */
package com.zlw.yingsoft.newsfly.network;

import com.zlw.yingsoft.newsfly.entity.BaseEntity;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.ChauffeurBaseRequest;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

public class KuHuXinYongShenQing_ShanChu1 extends
		ChauffeurBaseRequest<BaseEntity> {

	/**
	 * Sends just the document number; no access token pair is added.
	 */
	public KuHuXinYongShenQing_ShanChu1(String strDocNo) {
		paremeters.add(new BasicNameValuePair("strDocNo", strDocNo));

	}

	@Override
	public BaseResultEntity<BaseEntity> results(String json) {
		BaseEntity baseEntity = new BaseEntity();

		try {
			// Trims the reply to its outer braces before parsing.
			json = json.substring(json.indexOf("{"), json.lastIndexOf("}") + 1);
			JSONObject jsonobject = new JSONObject(json);

			baseEntity.setRespMessage(jsonobject.getString("respMessage"));


		} catch (Exception e) {
			e.printStackTrace();
			// Any exception here makes the method return null.
			return null;

		}
		return baseEntity;
	}

	@Override
	public String getFunctionName() {

		// The remote function name for the delete call.
		return "new_cusCreditApplyMDel_APP";
	}

}
