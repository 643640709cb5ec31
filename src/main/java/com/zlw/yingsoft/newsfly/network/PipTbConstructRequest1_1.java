/*
 * Sends pip_tbConstruct_Get eight filter strings, with no access token or paging, and parses the
 * reply's respResult rows into OrderEntity objects. Each row is stamped with a Value taken from
 * respResult1. The constructor fills the inherited paremeters list, and results returns one entity
 * carrying respMessage and the rows. Unlike PipTbConstructRequest, every row field read here is
 * required, so one missing key empties the whole result.
 */
package com.zlw.yingsoft.newsfly.network;

import com.zlw.yingsoft.newsfly.entity.OrderEntity;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.ChauffeurBaseRequest;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class PipTbConstructRequest1_1 extends ChauffeurBaseRequest<OrderEntity> {

	public PipTbConstructRequest1_1(String strDocNo, String strStaffNo,
			String strStatus, String strCusNo, String FixAddress,
			String strDestineDate1, String strDestineDate2, String strBusSource) {
		 
		   paremeters.add(new BasicNameValuePair("strDocNo", strDocNo));
		   paremeters.add(new BasicNameValuePair("strStaffNo", strStaffNo));
		   paremeters.add(new BasicNameValuePair("strStatus", strStatus));
		   paremeters.add(new BasicNameValuePair("strCusNo", strCusNo));
		   paremeters.add(new BasicNameValuePair("FixAddress", FixAddress));
		   paremeters.add(new BasicNameValuePair("strDestineDate1", strDestineDate1));
		   paremeters.add(new BasicNameValuePair("strDestineDate2", strDestineDate2));
		   paremeters.add(new BasicNameValuePair("strBusSource", strBusSource));
		   
	}

	@Override
	public String getFunctionName() {

		return "pip_tbConstruct_Get";
	}

	@Override
	public BaseResultEntity<OrderEntity> results(String json) {
		
		OrderEntity entity = new OrderEntity();
		List<OrderEntity> list = new ArrayList<OrderEntity>();
		try {
			json = json.substring(json.indexOf("{"), json.lastIndexOf("}") + 1);
			JSONObject obj = new JSONObject(json);
			entity.setRespMessage(obj.getString("respMessage"));
			
			// respResult1 is fetched even when respResult is empty. If the key is absent,
			// getJSONArray throws and the result becomes an empty list.
			JSONArray info1 = obj.getJSONArray("respResult1");
			JSONArray info2 = obj.getJSONArray("respResult");

			if(info2.length() > 0 && !info2.get(0).equals("{}"))
			{
				for (int i = 0; i < info2.length(); i++) {
					JSONObject json0 = info2.getJSONObject((i));
					OrderEntity enty = new OrderEntity();
					// Each getString throws on a missing key, and the catch then discards all
					// rows. So a reply missing, say, FixNo2 in one row yields an empty list.
					enty.setBusSource(json0.getString("BusSource"));
					enty.setCusNo(json0.getString("CusNo"));
					enty.setDocNo(json0.getString("DocNo"));
					enty.setFixAddress(json0.getString("FixAddress"));
					enty.setLinkMan(json0.getString("LinkMan"));
					enty.setLinkPhone(json0.getString("LinkPhone"));
					enty.setCommunity(json0.getString("Community"));
					enty.setDestineDate1(json0.getString("DestineDate1"));
					enty.setSupervision(json0.getString("Supervision"));
					enty.setLinkInMan(json0.getString("LinkInMan"));
					enty.setLinkInPhone(json0.getString("LinkInPhone"));
					enty.setRequire(json0.getString("Require"));
					enty.setDestineMoney(json0.getString("DestineMoney"));
					enty.setRechannelName(json0.getString("RechannelName"));
					enty.setType(json0.getString("Type"));
					enty.setAreaName(json0.getString("AreaName"));
					enty.setAreaNo(json0.getString("AreaNo"));
					enty.setFixNo1(json0.getString("FixNo1"));
					enty.setFixNo2(json0.getString("FixNo2"));
					enty.setRechannel(json0.getString("Rechannel"));
					enty.setStatus(json0.getString("Status"));
					enty.setTypeName(json0.getString("TypeName"));
					// Every row gets the same Value, read from the first object of respResult1. If
					// that array is empty, getJSONObject(0) throws and the result is emptied.
					enty.setValue((info1.getJSONObject(0).getString("Value")));
							

					list.add(enty);
				}
				// respResult is set only after all rows parse; an empty array, or a first element
				// equal to the string "{}", leaves it unset.
				entity.setRespResult(list);
			}
		} catch (Exception e) {
			e.printStackTrace();
			entity.setRespResult(new ArrayList<OrderEntity>());
		}

		return entity;
		
		
	}

}
