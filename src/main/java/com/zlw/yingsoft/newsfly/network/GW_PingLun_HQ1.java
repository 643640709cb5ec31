/*
 * Fetches a page of records tied to one document number, optionally filtered by search text. The
 * constructor queues the document number, search text, page index and page size in that order.
 * results trims the reply to its outer braces, parses it and keeps respMessage. It maps each
 * respResult object to a GW_PingLun_HQ with nine string fields such as Title, Content, TrnDate,
 * ComputerIP, IfDel and StaffName.
 */
package com.zlw.yingsoft.newsfly.network;

import com.zlw.yingsoft.newsfly.entity.GW_PingLun_HQ;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.ChauffeurBaseRequest;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class GW_PingLun_HQ1 extends ChauffeurBaseRequest<GW_PingLun_HQ> {
	public GW_PingLun_HQ1(String strDocNo,String strSearch,String PageIndex,String PageSize) {
		paremeters.add(new BasicNameValuePair("strDocNo",strDocNo));
		paremeters.add(new BasicNameValuePair("strSearch",strSearch));
		paremeters.add(new BasicNameValuePair("PageIndex",PageIndex));
		paremeters.add(new BasicNameValuePair("PageSize",PageSize));
	}

	@Override
	public BaseResultEntity<GW_PingLun_HQ> results(String result) {
		List<GW_PingLun_HQ> lstdata=new ArrayList<GW_PingLun_HQ>();
		GW_PingLun_HQ entity=new GW_PingLun_HQ();
		try{
			int st=result.indexOf("{");
			int stp=result.lastIndexOf("}")+1;
			String result2=result.substring(st,stp);

			JSONObject json=new JSONObject(result2);
			entity.setRespMessage(json.getString("respMessage"));

			JSONArray arr=json.getJSONArray("respResult");

			if (arr.length()>0){
				// Objects are read only when the first element is not the string "{}"; an empty
				// array, or one that starts with "{}", leaves respResult unset.
				if (!arr.get(0).equals("{}")) {
					for (int i=0;i<arr.length();i++){
						JSONObject obj = arr.getJSONObject(i);
						GW_PingLun_HQ data=new GW_PingLun_HQ();
						data.setDocNo(obj.getString("DocNo"));
						data.setSeqno(obj.getString("Seqno"));
						data.setStaffNo(obj.getString("StaffNo"));
						data.setTitle(obj.getString("Title"));
						data.setContent(obj.getString("Content"));
						data.setTrnDate(obj.getString("TrnDate"));
						data.setComputerIP(obj.getString("ComputerIP"));
						// IfDel is copied as text, and no rows are filtered out here because of
						// it.
						data.setIfDel(obj.getString("IfDel"));
						data.setStaffName(obj.getString("StaffName"));

						lstdata.add(data);
					}
					entity.setRespResult(lstdata);
				}
			}
		}
		catch (Exception e){
			e.printStackTrace();
			entity.setRespResult(new ArrayList<GW_PingLun_HQ>());
		}

		return entity;
	}

	@Override
	public String getFunctionName() {
		return "appBulletinCommentGet";
	}


}
