/*
 * Fetches the header detail of one quotation, identified by document number and code, and maps the
 * JSON reply into BaoJia_XQ_GET rows. The constructor queues the token, strDocNo and strDocCode
 * pairs. results cuts the reply down to the span between its first '{' and last '}' and stores
 * respMessage. It then copies 47 string fields of each respResult element into a new object and
 * sets the collected list on the holder.
 */
package com.zlw.yingsoft.newsfly.network;

import com.zlw.yingsoft.newsfly.entity.BaoJia_XQ_GET;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.ChauffeurBaseRequest;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 我的报价单详细
 * 
 */
public class BaoJia_XQ_GET1 extends ChauffeurBaseRequest<BaoJia_XQ_GET>{

	public BaoJia_XQ_GET1 (String strAccessToken,String strDocNo,String strDocCode){		
		paremeters.add(new BasicNameValuePair("strAccessToken", strAccessToken));
		paremeters.add(new BasicNameValuePair("strDocNo", strDocNo));
		paremeters.add(new BasicNameValuePair("strDocCode", strDocCode));
		
		
	}
	@Override
	public String getFunctionName() {
		return "new_wahInquirePriceGetM_APP";
	}

	@Override
	public BaseResultEntity<BaoJia_XQ_GET> results(String response) {

		List<BaoJia_XQ_GET> Ls = new ArrayList<BaoJia_XQ_GET>();
		BaoJia_XQ_GET D = new BaoJia_XQ_GET();

		JSONArray jsonArr = null;

		try {
			// Text before the first '{' and after the last '}' is dropped. A reply with no braces,
			// or a null reply, throws here and ends in the catch with an empty list.
			int pos = response.indexOf("{");
			int last = response.lastIndexOf("}");
			response = response.substring(pos, last + 1);
			
			JSONObject json = new JSONObject(response);
			// respMessage is set before respResult is read, so it is kept even when the later row
			// parsing fails.
			D.setRespMessage(json.getString("respMessage"));
			
			jsonArr = json.getJSONArray("respResult");
			if (jsonArr.length() > 0) {
				// The loop is skipped when the array is empty or its first element equals the
				// string "{}", leaving an empty list.
				if (!jsonArr.get(0).equals("{}")) {
					for (int i = 0; i < jsonArr.length(); i++) {

						// getJSONObject throws if an element is not a JSON object, which ends the
						// whole parse through the catch.
						JSONObject jObject = jsonArr.getJSONObject(i);
						BaoJia_XQ_GET Data = new BaoJia_XQ_GET();
						
						  
						// All 47 keys are required and read as strings. The last three are looked
						// up in lowercase exactly as written; keys match case-sensitively, so a
						// mismatch throws and empties the whole result.
						Data.setDocNo(jObject.getString("DocNo"));
						Data.setDocCode(jObject.getString("DocCode"));
						Data.setDocNoBeg(jObject.getString("DocNoBeg"));
						
						  
						Data.setStaffNo(jObject.getString("StaffNo"));
						Data.setAuStaff(jObject.getString("AuStaff"));
						Data.setTrnDate(jObject.getString("TrnDate"));
						
                        
						Data.setPostDate(jObject.getString("PostDate"));
						Data.setSendDate(jObject.getString("SendDate"));
						Data.setIfPost(jObject.getString("IfPost"));
						
                        
						Data.setFlowState(jObject.getString("FlowState"));
						Data.setGroupNo(jObject.getString("GroupNo"));
						Data.setIfDel(jObject.getString("IfDel"));
						
                        
						Data.setAccPeriod(jObject.getString("AccPeriod"));
						Data.setCusNo(jObject.getString("CusNo"));
						Data.setMemo(jObject.getString("Memo"));
						
                        
						Data.setIfSale(jObject.getString("IfSale"));
						Data.setTaxKind(jObject.getString("TaxKind"));
						Data.setAmount(jObject.getString("Amount"));
						
                        
						Data.setTaxAmount(jObject.getString("TaxAmount"));
						Data.setTAmount(jObject.getString("TAmount"));
						Data.setInvDocNo(jObject.getString("InvDocNo"));
						
                        
						Data.setAttachSeqno(jObject.getString("AttachSeqno"));
						Data.setCarriage(jObject.getString("Carriage"));
						Data.setCompany(jObject.getString("Company"));
						
                        
						Data.setAddress(jObject.getString("Address"));
						Data.setTel(jObject.getString("Tel"));
						Data.setTel1(jObject.getString("Tel1"));
						
                        
						Data.setFax(jObject.getString("Fax"));
						Data.setOrderDate(jObject.getString("OrderDate"));
						Data.setBankName(jObject.getString("BankName"));
						
                        
						Data.setBankNo(jObject.getString("BankNo"));
						Data.setLinkMan(jObject.getString("LinkMan"));
						Data.setExRate(jObject.getString("ExRate"));
						
                        
						Data.setValidityDate(jObject.getString("ValidityDate"));
						Data.setAmountTrn(jObject.getString("AmountTrn"));
						Data.setTAmountTrn(jObject.getString("TAmountTrn"));
						
                        
						Data.setTaxAmountTrn(jObject.getString("TaxAmountTrn"));
						Data.setMDisCountTrn(jObject.getString("MDisCountTrn"));
						Data.setCheckAddr(jObject.getString("CheckAddr"));
						
                       
						Data.setTaxNo(jObject.getString("TaxNo"));
						Data.setDelayInfo(jObject.getString("DelayInfo"));
						Data.setIfFreight(jObject.getString("IfFreight"));
						
                        
						Data.setIfPanCost(jObject.getString("IfPanCost"));
						Data.setDocType(jObject.getString("DocType"));
						Data.setAustaffname(jObject.getString("austaffname"));
						
                        
						Data.setStaffname(jObject.getString("staffname"));
						Data.setCusname(jObject.getString("cusname"));
						
						Ls.add(Data);
					}
					
				}
			}
			// Reached only when every row parsed; the list is stored even if it is empty.
			D.setRespResult(Ls);
		}
		catch (Exception e) {
			e.printStackTrace();
			// Any exception, whether from a missing brace, a missing key or a null response,
			// leaves an empty list instead of partial rows.
			D.setRespResult(new ArrayList<BaoJia_XQ_GET>());
		}
		return D;
	}
}
