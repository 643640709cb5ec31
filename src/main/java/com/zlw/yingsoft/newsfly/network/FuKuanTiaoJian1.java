/*
 * Builds a request that carries one access token and turns the reply into a list of PayNo and
 * PayTerms string pairs. The constructor queues the token in the inherited paremeters list.
 * results cuts the reply to its outermost braces, parses it with org.json, stores respMessage and
 * copies each respResult object into a FuKuanTiaoJian.
 */
package com.zlw.yingsoft.newsfly.network;

import com.zlw.yingsoft.newsfly.entity.FuKuanTiaoJian;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.ChauffeurBaseRequest;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class FuKuanTiaoJian1 extends ChauffeurBaseRequest<FuKuanTiaoJian> {
	public FuKuanTiaoJian1(String strAccessToken) {
		paremeters.add(new BasicNameValuePair("strAccessToken",strAccessToken));
	}

	@Override
	public BaseResultEntity<FuKuanTiaoJian> results(String result) {
		FuKuanTiaoJian entity=new FuKuanTiaoJian();

		List<FuKuanTiaoJian> lstdata=new ArrayList<FuKuanTiaoJian>();
		try{
			// If the reply has no '{', st is -1 and substring throws, so the catch below yields an
			// empty list.
			int st=result.indexOf("{");
			int stp=result.lastIndexOf("}")+1;
			String result2=result.substring(st,stp);

			JSONObject json=new JSONObject(result2);
			entity.setRespMessage(json.getString("respMessage"));

			JSONArray arr=json.getJSONArray("respResult");
			if (arr.length()>0){
				if (!arr.get(0).equals("{}")) {
					for (int i=0;i<arr.length();i++){
						JSONObject obj = arr.getJSONObject(i);
						FuKuanTiaoJian data=new FuKuanTiaoJian();
						data.setPayNo(obj.getString("PayNo"));
						data.setPayTerms(obj.getString("PayTerms"));
						lstdata.add(data);
					}

					entity.setRespResult(lstdata);
				}
			}
		}
		catch (Exception e){
			e.printStackTrace();
			entity.setRespResult(new ArrayList<FuKuanTiaoJian>());
		}

		return entity;
	}

	@Override
	public String getFunctionName() {
		return "new_ddlPayNo_APP";
	}


}
