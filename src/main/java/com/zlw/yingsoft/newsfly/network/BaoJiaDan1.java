/*
 * Builds the paged quotation-list request and turns its JSON reply into a BaoJiaDan result. The
 * constructor queues five form pairs, and getFunctionName supplies the function name. results
 * trims the raw reply to its outer braces and reads respMessage. It then maps each respResult row
 * into its own BaoJiaDan and sets the collected list on the returned holder.
 */
package com.zlw.yingsoft.newsfly.network;

import com.zlw.yingsoft.newsfly.entity.BaoJiaDan;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.ChauffeurBaseRequest;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 我的报价单列表
 * 
 */
public class BaoJiaDan1 extends ChauffeurBaseRequest<BaoJiaDan> {
/**
 * Argument names differ from the keys they fill: staData is sent as strAccessToken, company as
 * strStaffNo, floNo as strSearch, item as PageIndex and prim as PageSize, so callers must pass
 * values in that order.
 */
public BaoJiaDan1(String staData,String company,String floNo,String item,String prim) {
		paremeters.add(new BasicNameValuePair("strAccessToken", staData));
		paremeters.add(new BasicNameValuePair("strStaffNo", company));
		paremeters.add(new BasicNameValuePair("strSearch", floNo));
		paremeters.add(new BasicNameValuePair("PageIndex", item));
		paremeters.add(new BasicNameValuePair("PageSize", prim));

	}

	@Override
	public String getFunctionName() {
		return "new_wahInquirePriceGet_APP";
	}

	@Override
	public BaseResultEntity<BaoJiaDan> results(String response) {

		List<BaoJiaDan> Ls = new ArrayList<BaoJiaDan>();
		BaoJiaDan D = new BaoJiaDan();

		JSONArray jsonArr = null;

		try {
			// Keeps only the span from the first '{' to the last '}', so a reply like abc{...}xyz
			// parses as {...}. With no brace, indexOf gives -1, substring throws and the catch
			// below runs.
			int pos = response.indexOf("{");
			int last = response.lastIndexOf("}");
			response = response.substring(pos, last + 1);
			JSONObject json = new JSONObject(response);
			
			D.setRespMessage(json.getString("respMessage"));
			
			jsonArr = json.getJSONArray("respResult");
			if (jsonArr.length() > 0) {
				// Rows are read only when the array is non-empty and its first element is not the
				// string "{}"; otherwise an empty list is stored.
				if (!jsonArr.get(0).equals("{}")) {
					for (int i = 0; i < jsonArr.length(); i++) {

						// Each key read below is required: getString throws on a missing key,
						// which abandons all rows, not just this one.
						BaoJiaDan Data = new BaoJiaDan();

						JSONObject jObject = jsonArr.getJSONObject(i);
					
					    Data.setRownum(jObject.getString("rownum"));
						Data.setAmount(jObject.getString("Amount"));
						Data.setCusName(jObject.getString("CusName"));					
					    Data.setIfClose(jObject.getString("IfClose"));
					   
					    Data.setDocNo(jObject.getString("DocNo"));
					    Data.setTrnDate(jObject.getString("TrnDate"));
					    Data.setMemo(jObject.getString("Memo"));
					    
					    Data.setFlowState(jObject.getString("FlowState"));
					    Data.setAuStaffName(jObject.getString("AuStaffName"));
					    Data.setLastLinkDate(jObject.getString("LastLinkDate"));
					    
					    Data.setAttachStaff(jObject.getString("AttachStaff")); // 经办人全称
					    Data.setAuditState(jObject.getString("AuditState")); // 审批状态
						
						Ls.add(Data);
						
					}
				}
			}
			D.setRespResult(Ls);

		}
		catch (Exception e)
		{
			e.printStackTrace();
			// respMessage keeps whatever was set before the error, but the list is replaced by an
			// empty one, so callers never see partly parsed rows.
			D.setRespResult(new ArrayList<BaoJiaDan>());
		}
		
		return D;
	}

}
