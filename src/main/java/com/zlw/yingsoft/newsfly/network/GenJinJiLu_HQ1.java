/*
 * Looks up records by an ID and a type and returns them as GenJinJiLu_HQ items with staff, date,
 * follow-type and content fields. The constructor queues strID, then strType. results cuts the
 * reply to its outer braces, parses it, keeps respMessage and copies seven string keys from each
 * respResult object.
 */
package com.zlw.yingsoft.newsfly.network;

import com.zlw.yingsoft.newsfly.entity.GenJinJiLu_HQ;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.ChauffeurBaseRequest;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class GenJinJiLu_HQ1 extends ChauffeurBaseRequest<GenJinJiLu_HQ> {
	public GenJinJiLu_HQ1(String strID,String strType) {
		paremeters.add(new BasicNameValuePair("strID",strID));
		paremeters.add(new BasicNameValuePair("strType",strType));

	}

	@Override
	public BaseResultEntity<GenJinJiLu_HQ> results(String result) {
		List<GenJinJiLu_HQ> lstdata=new ArrayList<GenJinJiLu_HQ>();
		GenJinJiLu_HQ entity=new GenJinJiLu_HQ();
		try{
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
						GenJinJiLu_HQ data=new GenJinJiLu_HQ();
						// This key is lowercase "staffname", while the staff number key is
						// "StaffNo"; org.json keys are case-sensitive, so the spelling has to
						// match the reply exactly.
						data.setStaffname(obj.getString("staffname"));
						data.setStaffNo(obj.getString("StaffNo"));
						data.setTrnDate(obj.getString("TrnDate"));
						data.setFollowType(obj.getString("FollowType"));
						data.setVisitDate(obj.getString("VisitDate"));
						data.setNextDate(obj.getString("NextDate"));
						data.setContent(obj.getString("Content"));

						lstdata.add(data);
					}

					// This is set only inside the non-empty branch, so an empty array leaves
					// respResult unset.
					entity.setRespResult(lstdata);
				}
			}
		}
		catch (Exception e){
			e.printStackTrace();
			entity.setRespResult(new ArrayList<GenJinJiLu_HQ>());
		}

		return entity;
	}

	@Override
	public String getFunctionName() {
		return "new_crmFollowRecordGet_APP";
	}


}
