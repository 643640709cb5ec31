/*
 * Sends a quotation delete request by document number and reads back only the response message.
 * The constructor queues the token and document number, and results trims the reply to its outer
 * braces and copies respMessage into a GongWenShanChu.
 */
package com.zlw.yingsoft.newsfly.network;

import com.zlw.yingsoft.newsfly.entity.GongWenShanChu;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.ChauffeurBaseRequest;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

/*
 * 
 * 
 * 报价单删除
 * 
 */
public class BaoJiaDanShanChu1 extends ChauffeurBaseRequest<GongWenShanChu>
{
	public BaoJiaDanShanChu1(String accesstoke,String dno) {
		paremeters.add(new BasicNameValuePair("strAccessToken", accesstoke));
		paremeters.add(new BasicNameValuePair("strDocNo", dno));

	}

	@Override
	public String getFunctionName() {
		return "new_wahInquirePriceDel_APP";
	}

	
	@Override
	public BaseResultEntity<GongWenShanChu> results(String response) {
		
		GongWenShanChu GD = new GongWenShanChu();
		
		try {
			int pos = response.indexOf("{");
			int last = response.lastIndexOf("}");
			response = response.substring(pos, last + 1);
			JSONObject json = new JSONObject(response);
			GD.setRespMessage(json.getString("respMessage"));
			
		}
		catch (Exception e) {
			e.printStackTrace();
		
			// Unlike the list parsers, a parse failure yields null rather than an empty holder, so
			// callers must check for null.
			return null;
		}
		return GD;
	}

}
