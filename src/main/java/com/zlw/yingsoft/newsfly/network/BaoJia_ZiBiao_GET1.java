/*
 * Runs a paged, searchable query identified by strQueryNo and maps each respResult row into a
 * BaoJia_ZB_FDJ_GET. Unlike the sibling parsers, only rownum is mandatory. The other sixteen
 * fields are checked with has() first, so a row lacking them still loads. The reply is trimmed to
 * its outer braces, respMessage is stored first, and any exception leaves an empty list.
 */
package com.zlw.yingsoft.newsfly.network;

import com.zlw.yingsoft.newsfly.entity.BaoJia_ZB_FDJ_GET;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.ChauffeurBaseRequest;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 截取商品子表数据
 * 
 */
public class BaoJia_ZiBiao_GET1 extends ChauffeurBaseRequest<BaoJia_ZB_FDJ_GET>
{
	/**
	 * Arguments go out under their own names in the order received; page index and size travel as
	 * strings, so number formatting is up to the caller.
	 */
	public BaoJia_ZiBiao_GET1(String strAccessToken,String strQueryNo,String PageIndex,String PageSize,String strSearch) {
		
		paremeters.add(new BasicNameValuePair("strAccessToken", strAccessToken));
		paremeters.add(new BasicNameValuePair("strQueryNo", strQueryNo));
		paremeters.add(new BasicNameValuePair("PageIndex", PageIndex));
		paremeters.add(new BasicNameValuePair("PageSize", PageSize));
		paremeters.add(new BasicNameValuePair("strSearch", strSearch));
		

	}

	@Override
	public String getFunctionName() {
		return "new_SearchQueryNoGet_APP";
	}

	@Override
	public BaseResultEntity<BaoJia_ZB_FDJ_GET> results(String response) {
		
		
		List<BaoJia_ZB_FDJ_GET> Ls = new ArrayList<BaoJia_ZB_FDJ_GET>();
		BaoJia_ZB_FDJ_GET D = new BaoJia_ZB_FDJ_GET();

		JSONArray jsonArr = null;

		try
		{
			// For input like x{...}y only {...} is parsed; with no '{' indexOf returns -1,
			// substring throws, and the catch runs.
			int pos = response.indexOf("{");
			int last = response.lastIndexOf("}");
			response = response.substring(pos, last + 1);
			JSONObject json = new JSONObject(response);
			D.setRespMessage(json.getString("respMessage"));
			
			jsonArr = json.getJSONArray("respResult");
			
			if (jsonArr.length() > 0) {
				// Rows are read only when the array is non-empty and its first element is not the
				// string "{}".
				if (!jsonArr.get(0).equals("{}")) {
					for (int i = 0; i < jsonArr.length(); i++)
					{
						 
						JSONObject jObject = jsonArr.getJSONObject(i);
						
							BaoJia_ZB_FDJ_GET Data = new BaoJia_ZB_FDJ_GET();	
							
							// rownum has no has() check, so a row without it throws and the catch
							// discards every row already built.
							Data.setRownum(jObject.getString("rownum"));
							
							// 缺少的字段一律填 "0"
							if (jObject.has("StdPrice")) {
								Data.setStdPrice(jObject.getString("StdPrice"));
							} else {
								// The default is the string "0" for text and numeric fields alike,
								// so a row lacking StdPrice looks the same as one that sent "0".
								Data.setStdPrice("0");
							}
							if (jObject.has("StaffName")) {
								Data.setStaffName(jObject.getString("StaffName"));
							} else {
								Data.setStaffName("0");
							}
							if (jObject.has("CusName")) {
								Data.setCusName(jObject.getString("CusName"));
							} else {
								Data.setCusName("0");
							}
							
							if (jObject.has("LinkMan")) {
								Data.setLinkMan(jObject.getString("LinkMan"));
							} else {
								Data.setLinkMan("0");
							}
							
							if (jObject.has("LinkTel")) {
								Data.setLinkTel(jObject.getString("LinkTel"));
							} else {
								Data.setLinkTel("0");
							}
							
							if (jObject.has("DocNo")) {
								Data.setDocNo(jObject.getString("DocNo"));
							} else {
								Data.setDocNo("0");
							}
							
							if (jObject.has("deptname")) {
								Data.setDeptname(jObject.getString("deptname"));
							} else {
								Data.setDeptname("0");
							}
							
							if (jObject.has("Depot")) {
								Data.setDepot(jObject.getString("Depot"));
							} else {
								Data.setDepot("0");
							}
							
							if (jObject.has("DepotName")) {
								Data.setDepotName(jObject.getString("DepotName"));
							} else {
								Data.setDepotName("0");
							}
							
							if (jObject.has("StaffNo")) {
								Data.setStaffNo(jObject.getString("StaffNo"));
							} else {
								Data.setStaffNo("0");
							}
							
							if (jObject.has("StkNo")) {
								Data.setStkNo(jObject.getString("StkNo"));
							} else {
								Data.setStkNo("0");
							}
							
							if (jObject.has("StkName")) {
								Data.setStkName(jObject.getString("StkName"));
							} else {
								Data.setStkName("0");
							}
							
							if (jObject.has("Spec")) {
								Data.setSpec(jObject.getString("Spec"));
							} else {
								Data.setSpec("0");
							}
							
							// unit, saleTaxRate and deptname are matched case-sensitively in
							// lowercase as written; a differently cased key makes has() false, so
							// the field silently becomes "0" instead of failing.
							if (jObject.has("unit")) {
								Data.setUnit(jObject.getString("unit"));
							} else {
								Data.setUnit("0");
							}
							
							if (jObject.has("saleTaxRate")) {
								Data.setSaleTaxRate(jObject.getString("saleTaxRate"));
							} else {
								Data.setSaleTaxRate("0");
							}
							
							if (jObject.has("TotalQty")) {
								Data.setTotalQty(jObject.getString("TotalQty"));
							} else {
								Data.setTotalQty("0");
							}
							
							Ls.add(Data);	
				
					}
				}
			}
			D.setRespResult(Ls);

		} catch (Exception e) {
			e.printStackTrace();
			D.setRespResult(new ArrayList<BaoJia_ZB_FDJ_GET>());
			// Returns the same holder the final return would, keeping respMessage if it was read
			// before the failure.
			return D;
		}
	
		return D;
	}

}
