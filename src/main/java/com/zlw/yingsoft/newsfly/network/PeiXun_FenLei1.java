/*
 * Builds an appleaCataTreeGet request from an access token and a search string, and parses the
 * reply into PeiXun_FenLei rows. The constructor fills the inherited paremeters list. results
 * turns the reply text into one entity whose respMessage and respResult hold the message and the
 * rows.
 */
package com.zlw.yingsoft.newsfly.network;

import com.zlw.yingsoft.newsfly.entity.PeiXun_FenLei;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.ChauffeurBaseRequest;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class PeiXun_FenLei1 extends ChauffeurBaseRequest<PeiXun_FenLei>{
	//appleaCataTreeGet
	public PeiXun_FenLei1(String strAccessToken,String strSearch) {
		
	    paremeters.add(new BasicNameValuePair("strAccessToken", strAccessToken));
	    paremeters.add(new BasicNameValuePair("strSearch", strSearch));
	}

	@Override
	public String getFunctionName() {

		return "appleaCataTreeGet";
	}

	@Override
	public BaseResultEntity<PeiXun_FenLei> results(String json) {
				List<PeiXun_FenLei> list = new ArrayList<PeiXun_FenLei>();
				PeiXun_FenLei entity = new PeiXun_FenLei();
				try {

					JSONObject obj;
					// Keeps only the text from the first '{' to the last '}', so "ab{...}cd"
					// becomes "{...}". If there is no '{', the index is -1, substring throws, and
					// the catch returns an empty list.
					json = json.substring(json.indexOf("{"), json.lastIndexOf("}") + 1);
					obj = new JSONObject(json);
					entity.setRespMessage(obj.getString("respMessage"));
					JSONArray info0 = obj.getJSONArray("respResult");
					// If the array is empty or its first element is the string "{}", respResult is
					// left unset rather than set to an empty list.
					if (info0.length() > 0 && !info0.get(0).equals("{}")) {
						for (int i = 0; i < info0.length(); i++) {

							JSONObject json0 = info0.getJSONObject((i));
							PeiXun_FenLei enty = new PeiXun_FenLei();
							enty.setCID1(json0.getString("CID"));
							enty.setCataName(json0.getString("CataName"));
							enty.setCataNo(json0.getString("CataNo"));
							enty.setIfData(json0.getString("IfData"));
							enty.setParentID(json0.getString("ParentID"));
							list.add(enty);
						}
						entity.setRespResult(list);
					}

				} catch (Exception e) {
					e.printStackTrace();
					entity.setRespResult(new ArrayList<PeiXun_FenLei>());
				}
				return entity;
	}

	
}
