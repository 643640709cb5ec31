/*
 * Loads the detail of one customer credit application, identified by its document number. The
 * constructor stores the token and document number. results() trims the reply to its JSON object,
 * keeps respMessage and maps each respResult row to a KeHuXinYongShenQing_XQ. The nineteen fields
 * read per row cover dates, customer, credit amount, type and stop flags. Each key is required, so
 * one absent key yields an empty list.
 */
package com.zlw.yingsoft.newsfly.network;

import com.zlw.yingsoft.newsfly.entity.KeHuXinYongShenQing_XQ;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.ChauffeurBaseRequest;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class KeHuXinYongShenQing_XQ1 extends
		ChauffeurBaseRequest<KeHuXinYongShenQing_XQ> {

	/**
	 * Sends the access token first, then the document number.
	 */
	public KeHuXinYongShenQing_XQ1(String strAccessToken, String strDocNo) {
		paremeters.add(new BasicNameValuePair("strAccessToken", strAccessToken));
		paremeters.add(new BasicNameValuePair("strDocNo", strDocNo));

	}

	@Override
	public BaseResultEntity<KeHuXinYongShenQing_XQ> results(String json) {
		KeHuXinYongShenQing_XQ baseEntity = new KeHuXinYongShenQing_XQ();

		List<KeHuXinYongShenQing_XQ> mList = new ArrayList<KeHuXinYongShenQing_XQ>();
		try {
			// Drops any text before the first "{" and after the last "}". For example, "xx{...}yy"
			// parses as "{...}".
			json = json.substring(json.indexOf("{"), json.lastIndexOf("}") + 1);
			JSONObject jsonobject = new JSONObject(json);

			baseEntity.setRespMessage(jsonobject.getString("respMessage"));
			JSONArray jarr = jsonobject.getJSONArray("respResult");

			// Skips mapping when the array is empty or its first element equals "{}".
			if (jarr.length() > 0 && !jarr.get(0).equals("{}")) {
				for (int i = 0; i < jarr.length(); i++) {

					JSONObject json_array = jarr.getJSONObject(i);
					KeHuXinYongShenQing_XQ entity = new KeHuXinYongShenQing_XQ();
					// All values are stored as strings, including amounts, days and flags such as
					// IfStopSale; converting them is left to the caller.
					entity.setTrnDate((json_array.getString("TrnDate")));// 日期
					entity.setDocNo((json_array.getString("DocNo")));// 单号
					entity.setAuStaffName((json_array.getString("AuStaffName")));// 审核人名称
					entity.setCusNo(json_array.getString("CusNo"));// 客户编号
					entity.setCusName(json_array.getString("CusName"));// 客户名称

					entity.setLblType(json_array.getString("lblType"));// 客户类型
					entity.setCreditAmt(json_array.getString("CreditAmt"));// 客户额度
					entity.setLblCreditTypeName(json_array.getString("lblCreditTypeName"));// 信用额度类型

					entity.setIfStopSale(json_array.getString("IfStopSale"));// 停止销货
					entity.setIfStopUse(json_array.getString("IfStopUse"));// 停止使用

					entity.setCreditDays(json_array.getString("CreditDays"));// 赊账天数
					entity.setPayterms(json_array.getString("payterms"));// 大约货款回收条件
					entity.setAllName(json_array.getString("AllName"));// 是否全辖区

					entity.setMemo(json_array.getString("Memo"));// 备注

					// PayNo is read the same mandatory way as the other fields.
					entity.setAddCreditAmtDate((json_array.getString("AddCreditAmtDate")));// 调上/调下日期：
					entity.setPayNo((json_array.getString("PayNo")));
					entity.setSQXYJB(json_array.getString("SQXYJB"));// 申请信予等级
					entity.setType(json_array.getString("Type"));// 调整类型
					entity.setCreditType(json_array.getString("CreditType"));// 信用额度类型

					mList.add(entity);
				}
				// The list is attached only after the loop finishes, so a failure partway through
				// never leaves a partly filled list.
				baseEntity.setRespResult(mList);
			}
		} catch (Exception e) {
			// An empty list replaces the result on any exception.
			e.printStackTrace();
			baseEntity.setRespResult(new ArrayList<KeHuXinYongShenQing_XQ>());
		}
		return baseEntity;
	}

	@Override
	public String getFunctionName() {

		// The remote function name for the credit application detail call.
		return "new_cusCreditApplyM_APP";
	}

}
