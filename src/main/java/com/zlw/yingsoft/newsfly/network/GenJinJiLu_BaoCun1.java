/*
 * Submits one XML string and reports only the server's respMessage; no result list is read.
 */
package com.zlw.yingsoft.newsfly.network;

import com.zlw.yingsoft.newsfly.entity.XZRCRW;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.ChauffeurBaseRequest;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

public class GenJinJiLu_BaoCun1 extends ChauffeurBaseRequest<XZRCRW>{

	public GenJinJiLu_BaoCun1(String strXML) {

		paremeters.add(new BasicNameValuePair("strXML",strXML));
	}
	@Override
	public BaseResultEntity<XZRCRW> results(String result)
	{
		XZRCRW entity=new XZRCRW();
		try {
			int st=result.indexOf("{");
			int stp=result.lastIndexOf("}")+1;
			String result2=result.substring(st,stp);
			JSONObject json=new JSONObject(result2);
			// Any respResult in the reply is ignored.
			entity.setRespMessage(json.getString("respMessage"));

		} catch (Exception e) {
			e.printStackTrace();
			// Unlike the list requests, any failure returns null instead of an entity, so callers
			// must check for null before reading the message.
			return null;
		}
		return entity;
	}
	@Override
	public String getFunctionName() {
		 return "new_CrmFollowRecordSave_APP";
	}


}
