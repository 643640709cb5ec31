/*
 * Asks for a part's pricing for one customer and stock number and parses each respResult row into
 * a BaoJian_ZiBiaoDanJia with Price, DiscountRate and LastPrice strings. The reply is trimmed to
 * its outer braces, respMessage is stored first, and any failure yields an empty list.
 */
package com.zlw.yingsoft.newsfly.network;

import com.zlw.yingsoft.newsfly.entity.BaoJian_ZiBiaoDanJia;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.ChauffeurBaseRequest;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 截取配件单价
 * 
 */
public class BaoJian_ZiBiaoDanJia1 extends ChauffeurBaseRequest<BaoJian_ZiBiaoDanJia>
{
	public BaoJian_ZiBiaoDanJia1(String strAccessToken,String strCusNo,String strStkNo) {
		paremeters.add(new BasicNameValuePair("strAccessToken", strAccessToken));
		paremeters.add(new BasicNameValuePair("strCusNo", strCusNo));
		paremeters.add(new BasicNameValuePair("strStkNo", strStkNo));
		

	}

	@Override
	public String getFunctionName() {
		return "new_wahInquireGetPrice_APP";
	}
	
	@Override
	public BaseResultEntity<BaoJian_ZiBiaoDanJia> results(String response) {
		
		
		List<BaoJian_ZiBiaoDanJia> Ls = new ArrayList<BaoJian_ZiBiaoDanJia>();
		BaoJian_ZiBiaoDanJia D = new BaoJian_ZiBiaoDanJia();

		JSONArray jsonArr = null;

		try
		{
			// For input like x{"respMessage":"ok","respResult":[...]}y only the braced part is
			// parsed; without braces substring throws and the catch runs.
			int pos = response.indexOf("{");
			int last = response.lastIndexOf("}");
			response = response.substring(pos, last + 1);
			JSONObject json = new JSONObject(response);
			D.setRespMessage(json.getString("respMessage"));
			
			jsonArr = json.getJSONArray("respResult");
			
			if (jsonArr.length() > 0) {
				if (!jsonArr.get(0).equals("{}")) {
					for (int i = 0; i < jsonArr.length(); i++)
					{
						 
						JSONObject jObject = jsonArr.getJSONObject(i);
						
							BaoJian_ZiBiaoDanJia Data = new BaoJian_ZiBiaoDanJia();	
							
							// All three keys are required; a missing one throws and empties the
							// whole list.
							Data.setPrice(jObject.getString("Price"));
							Data.setDiscountRate(jObject.getString("DiscountRate"));
							Data.setLastPrice(jObject.getString("LastPrice"));
							
							Ls.add(Data);	
				
					}
				}
			}
			D.setRespResult(Ls);

		} catch (Exception e) {
			e.printStackTrace();
			D.setRespResult(new ArrayList<BaoJian_ZiBiaoDanJia>());
			// Returns the holder with an empty list, never null, unlike the delete request.
			return D;
		}
	
		return D;
	}

}
