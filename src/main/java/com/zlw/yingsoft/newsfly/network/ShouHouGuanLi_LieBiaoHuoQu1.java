/*
 * Sends the after-sales list query (staff, address, customer, state, page index and size, end
 * date, engineer, stock and sales-staff filters) to appCrmCusSerMan. Each respResult entry is
 * mapped into a ShouHouGuanLi_LieBiaoHuoQu with fifty-five string fields read from the same-named
 * keys. The report carries respMessage together with the list.
 */
package com.zlw.yingsoft.newsfly.network;

import com.zlw.yingsoft.newsfly.entity.ShouHouGuanLi_LieBiaoHuoQu;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.ChauffeurBaseRequest;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class ShouHouGuanLi_LieBiaoHuoQu1 extends ChauffeurBaseRequest<ShouHouGuanLi_LieBiaoHuoQu> {

	/**
	 * All ten arguments are strings and are added in this order under the names shown; page index
	 * and size travel as text, so callers format the numbers themselves.
	 */
	public ShouHouGuanLi_LieBiaoHuoQu1(String strStaffNo,String strAddress,
                                       String strCusNo,String strTState,
                                       String PageIndex,String PageSize,String strEndDate,
                                       String strEnger,String strStk,String strXSStaff) {
		paremeters.add(new BasicNameValuePair("strStaffNo",strStaffNo));
		paremeters.add(new BasicNameValuePair("strAddress",strAddress));
		paremeters.add(new BasicNameValuePair("strCusNo",strCusNo));
		paremeters.add(new BasicNameValuePair("strTState",strTState));
		paremeters.add(new BasicNameValuePair("PageIndex", PageIndex));
		paremeters.add(new BasicNameValuePair("PageSize", PageSize));
		paremeters.add(new BasicNameValuePair("strEndDate",strEndDate));
		paremeters.add(new BasicNameValuePair("strEnger", strEnger));
		paremeters.add(new BasicNameValuePair("strStk", strStk));
		paremeters.add(new BasicNameValuePair("strXSStaff", strXSStaff));
	}

	@Override
	public BaseResultEntity<ShouHouGuanLi_LieBiaoHuoQu> results(String jsonString) {
		List<ShouHouGuanLi_LieBiaoHuoQu> list = new ArrayList<>();
		ShouHouGuanLi_LieBiaoHuoQu report = new ShouHouGuanLi_LieBiaoHuoQu();
		try {
			//截取符合的数据为一个JSON数据
			int f = jsonString.indexOf("{");
			int l = jsonString.lastIndexOf("}");
			// For x{"respMessage":"","respResult":[]} the cut starts at index 1 and ends after the
			// final "}", leaving only the object for JSONObject to parse.
			jsonString = jsonString.substring(f, l + 1);

			JSONObject jsonObWhole = new JSONObject(jsonString);
			// respMessage is read before respResult, so a reply that lacks respResult still sets
			// the message before failing into the catch.
			String respMessage = jsonObWhole.getString("respMessage");
			report.setRespMessage(respMessage);
			//获取respResult为JSONArray
			JSONArray jsonArray = jsonObWhole.getJSONArray("respResult");
			// The list is attached before the loop, so items appear on the report as they are
			// added; an empty array or a "{}" first entry leaves an empty, non-null list.
			report.setRespResult(list);

			// The length check comes first so get(0) is never called on an empty array, which
			// would throw.
			if (jsonArray.length() > 0 && !jsonArray.get(0).equals("{}")){
					for (int i = 0; i < jsonArray.length(); i++) {
						// getJSONObject throws if an entry is not an object, which ends the whole
						// parse rather than skipping that entry.
						JSONObject jsonObject = jsonArray.getJSONObject(i);

						ShouHouGuanLi_LieBiaoHuoQu item = new ShouHouGuanLi_LieBiaoHuoQu();
						item.setDocNo(jsonObject.getString("DocNo"));
						item.setDocCode(jsonObject.getString("DocCode"));
						item.setAuStaff(jsonObject.getString("AuStaff"));
						item.setTrnDate(jsonObject.getString("TrnDate"));
						item.setPostDate(jsonObject.getString("PostDate"));
						item.setSendDate(jsonObject.getString("SendDate"));
						item.setAccPeriod(jsonObject.getString("AccPeriod"));
						item.setIfPost(jsonObject.getString("IfPost"));
						item.setFlowState(jsonObject.getString("FlowState"));
						item.setCusNo(jsonObject.getString("CusNo"));
						item.setTAddress(jsonObject.getString("TAddress"));
						item.setTel(jsonObject.getString("Tel"));
						item.setPostCode(jsonObject.getString("PostCode"));
						item.setLinkMan(jsonObject.getString("LinkMan"));
						item.setLinkTel(jsonObject.getString("LinkTel"));
						item.setStaffNo(jsonObject.getString("StaffNo"));
						item.setBegDate(jsonObject.getString("BegDate"));
						item.setEndDate(jsonObject.getString("EndDate"));
						item.setMemo(jsonObject.getString("Memo"));
						item.setTState(jsonObject.getString("TState"));
						// rownum is the only lowercase key in this mapping; JSON keys are
						// case-sensitive, so it must stay as written.
						item.setRownum(jsonObject.getString("rownum"));
						item.setStaffName(jsonObject.getString("StaffName"));
						item.setTStateName(jsonObject.getString("TStateName"));
						item.setFileNum(jsonObject.getString("FileNum"));
						item.setIfMaster(jsonObject.getString("IfMaster"));
						item.setCusName(jsonObject.getString("CusName"));
						item.setCusDocNo(jsonObject.getString("CusDocNo"));
						item.setStkNameAll(jsonObject.getString("StkNameAll"));
						item.setSaleManPhone(jsonObject.getString("SaleManPhone")); // 销售经理联系电话
						item.setLaterReason(jsonObject.getString("LaterReason"));
						item.setXSStaffNo(jsonObject.getString("XSStaffNo"));
						item.setAZAmount(jsonObject.getString("AZAmount"));
						item.setInStaffName(jsonObject.getString("InStaffName"));
						item.setInTel(jsonObject.getString("InTel"));
						item.setInPostCode(jsonObject.getString("InPostCode"));
						item.setInAddress(jsonObject.getString("InAddress"));
						item.setMobileTel(jsonObject.getString("MobileTel"));
						item.setInstallEng(jsonObject.getString("InstallEng"));
						item.setMalfunction(jsonObject.getString("Malfunction"));
						item.setQuestionType(jsonObject.getString("QuestionType"));
						item.setQuesType(jsonObject.getString("QuesType"));
						item.setInstallType(jsonObject.getString("InstallType"));
						item.setWarrantyAmt(jsonObject.getString("WarrantyAmt"));
						item.setWarrantyDate(jsonObject.getString("WarrantyDate"));
						item.setIfSck(jsonObject.getString("IfSck"));
						item.setDLyaoqiu(jsonObject.getString("DLyaoqiu"));
						item.setQTyuans(jsonObject.getString("QTyuans"));
						item.setIfJyq(jsonObject.getString("IfJyq"));
						item.setIfQt(jsonObject.getString("IfQt"));
						item.setOrdersDate(jsonObject.getString("OrdersDate"));
						item.setYGBiaow(jsonObject.getString("YGBiaow"));
						item.setYGType(jsonObject.getString("YGType"));
						item.setTSyangp(jsonObject.getString("TSyangp"));
						item.setIfBjb(jsonObject.getString("IfBjb"));
						item.setShQty(jsonObject.getString("ShQty"));
						list.add(item);

					}

			}
		} catch (Exception e) {
			e.printStackTrace();
			// A fresh empty list replaces the one already attached, so items parsed before the
			// failing entry are dropped; respMessage, if it was already read, is kept.
			report.setRespResult(new ArrayList<ShouHouGuanLi_LieBiaoHuoQu>());
		}
		// The report is returned even when the reply is null or unparsable, since every exception
		// is caught above.
		return report;
	}

	@Override
	public String getFunctionName() {
		return "appCrmCusSerMan";
	}

}
