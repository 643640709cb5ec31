/*
 * Sends a document number under the function name new_wahBorrowDelete_APP and reports only the
 * reply's respMessage in a plain BaseEntity. A reply that cannot be parsed gives null instead of
 * an entity.
 */
package com.zlw.yingsoft.newsfly.network;

import com.zlw.yingsoft.newsfly.entity.BaseEntity;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.ChauffeurBaseRequest;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

public class JieHuoDan_ShanChu1 extends ChauffeurBaseRequest<BaseEntity> {
	
	public JieHuoDan_ShanChu1(String strDocNo) {
		paremeters.add(new BasicNameValuePair("strDocNo", strDocNo));
	}
	
	@Override
	public BaseResultEntity<BaseEntity> results(String result) {
		BaseEntity model = new BaseEntity();
		try {
			result = result.substring(result.indexOf("{"), result.lastIndexOf("}") + 1);
			JSONObject jo = new JSONObject(result);
			model.setRespMessage(jo.getString("respMessage"));
			return model;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	@Override
	public String getFunctionName() {
		return "new_wahBorrowDelete_APP";
	}
}
