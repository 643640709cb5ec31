/*
 * Fetches the header of one document, identified by document number and document code, and maps
 * each respResult element into a DD_BaoJia_XQ_GET with forty string fields. These cover customer,
 * staff, dates, tax and amount totals, converted amounts and contact details. The constructor adds
 * the token, number and code to the inherited paremeters list. results returns one
 * DD_BaoJia_XQ_GET whose respMessage is the reply's and whose respResult is the row list.
 * DD_BaoJia_ZB_XQ_GET1 takes the same three arguments and fetches the line rows.
 */
package com.zlw.yingsoft.newsfly.network;

import com.zlw.yingsoft.newsfly.entity.DD_BaoJia_XQ_GET;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.ChauffeurBaseRequest;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

/** 新增————订单报价单-详情Get */
public class DD_BaoJia_XQ_GET1  extends ChauffeurBaseRequest<DD_BaoJia_XQ_GET> {

	/**
	 * @param strDocNo
	 *            订单编号
	 */
	public DD_BaoJia_XQ_GET1(String strAccessToken,String strDocNo, String strDocCode) {
			paremeters.add(new BasicNameValuePair("strAccessToken", strAccessToken));
			paremeters.add(new BasicNameValuePair("strDocNo", strDocNo));
			paremeters.add(new BasicNameValuePair("strDocCode", strDocCode));
		}

		@Override
		public BaseResultEntity<DD_BaoJia_XQ_GET> results(String response) {
			List<DD_BaoJia_XQ_GET> list=new ArrayList<DD_BaoJia_XQ_GET>();
			DD_BaoJia_XQ_GET dd_baoJia_xq_get=new DD_BaoJia_XQ_GET();
			try{
				// Trims to the outermost braces, so a reply like ab{"x":1}cd parses as {"x":1}. A
				// reply with no { throws into the catch.
				response = response.substring(response.indexOf("{"),response.lastIndexOf("}")+1);
			JSONObject result=new JSONObject(response);
			dd_baoJia_xq_get.setRespMessage(result.getString("respMessage"));

			JSONArray jsonArray=result.getJSONArray("respResult");
			// A reply with an empty array, or one whose first element is the string {}, yields an
			// empty row list rather than an error.
			if(jsonArray.length() > 0 && !jsonArray.get(0).equals("{}")) {
				for(int i=0;i<jsonArray.length();i++){
					JSONObject jb=jsonArray.getJSONObject(i);
					DD_BaoJia_XQ_GET t=new DD_BaoJia_XQ_GET();
					// Each of the forty keys must exist in every row, or getString throws and the
					// whole list is dropped. Note that the key distribution is lower-case while
					// the others start with a capital.
					t.setDocNo(jb.getString("DocNo"));
					t.setDocCode(jb.getString("DocCode"));
					t.setDocNoBeg(jb.getString("DocNoBeg"));
					t.setStaffNo(jb.getString("StaffNo"));
					t.setAuStaff(jb.getString("AuStaff"));
					t.setTrnDate(jb.getString("TrnDate"));
					t.setPostDate(jb.getString("PostDate"));
					t.setSendDate(jb.getString("SendDate"));
					t.setIfPost(jb.getString("IfPost"));
					t.setFlowState(jb.getString("FlowState"));
					t.setGroupNo(jb.getString("GroupNo"));
					t.setIfDel(jb.getString("IfDel"));
					t.setAccPeriod(jb.getString("AccPeriod"));
					t.setCusNo(jb.getString("CusNo"));
					t.setMemo(jb.getString("Memo"));
					t.setTaxKind(jb.getString("TaxKind"));
					t.setAmount(jb.getString("Amount"));
					t.setTaxAmount(jb.getString("TaxAmount"));
					t.setTAmount(jb.getString("TAmount"));
					t.setAttachSeqno(jb.getString("AttachSeqno"));
					t.setAddress(jb.getString("Address"));
					t.setTel(jb.getString("Tel"));
					t.setTel1(jb.getString("Tel1"));
					t.setFax(jb.getString("Fax"));
					t.setOrderDate(jb.getString("OrderDate"));
					t.setBankNo(jb.getString("BankNo"));
					t.setLinkMan(jb.getString("LinkMan"));
					t.setExRate(jb.getString("ExRate"));
					t.setAmountTrn(jb.getString("AmountTrn"));
					t.setTAmountTrn(jb.getString("TAmountTrn"));
					t.setTaxAmountTrn(jb.getString("TaxAmountTrn"));
					t.setMDisCountTrn(jb.getString("MDisCountTrn"));
					t.setTaxNo(jb.getString("TaxNo"));
					t.setDocType(jb.getString("DocType"));
					t.setAuStaffName(jb.getString("AuStaffName"));
					t.setStaffName(jb.getString("StaffName"));
					t.setLinkTel(jb.getString("LinkTel"));
					t.setShouHName(jb.getString("ShouHName"));
					t.setDistribution(jb.getString("distribution"));
					t.setCusName(jb.getString("CusName"));

					list.add(t);
				}
			}
			// The list is attached only after all rows parse. Otherwise the catch attaches a fresh
			// empty list, and respMessage keeps whatever was read before the error.
			dd_baoJia_xq_get.setRespResult(list);
			}catch(Exception e){
				e.printStackTrace();
				dd_baoJia_xq_get.setRespResult(new ArrayList<DD_BaoJia_XQ_GET>());
			}
			return dd_baoJia_xq_get;
		}

		@Override
		public String getFunctionName() {
			return "new_wahInquirePriceGetM_APP";
		}

}
