/*
 * Sends an item name and a staff number, then parses the reply into a Get_BaoBiao_List container
 * that carries respMessage and a list of Get_BaoBiao_List rows, each holding ItemName, ItemNo and
 * ChartStyle.
 */
package com.zlw.yingsoft.newsfly.network;

import com.zlw.yingsoft.newsfly.entity.Get_BaoBiao_List;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.ChauffeurBaseRequest;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class Get_BaoBiao_List1 extends ChauffeurBaseRequest<Get_BaoBiao_List>{
	public Get_BaoBiao_List1(String astrItemName, String astrStaffNo)
	{
		paremeters.add(new BasicNameValuePair("strItemName", astrItemName));
		paremeters.add(new BasicNameValuePair("strStaffNo", astrStaffNo));
	}

	@Override
	public BaseResultEntity<Get_BaoBiao_List> results(String str) {

		Get_BaoBiao_List tabHoast = new Get_BaoBiao_List();
		List<Get_BaoBiao_List> list = new ArrayList<Get_BaoBiao_List>();

		try {
			// Trims the reply to the span from the first { to the last }, inclusive; text without
			// braces throws into the catch.
			String jsonString = str.substring(str.indexOf("{"),
					str.lastIndexOf("}") + 1);
			JSONObject jsonObject = new JSONObject(jsonString);
			tabHoast.setRespMessage(jsonObject.getString("respMessage"));
			JSONArray jsonArray = jsonObject.getJSONArray("respResult");
			// The empty list is attached first and filled in place, so the container sees every
			// row added below.
			tabHoast.setRespResult(list);
			if (jsonArray.length() > 0) {
				// A first element equal to the string "{}" marks no data. Then, as with an empty
				// array, the list is left empty.
				if (!jsonArray.get(0).equals("{}"))
				{
					for (int i = 0; i < jsonArray.length(); i++) {
						// An element that is not an object, or a missing ItemName, ItemNo or
						// ChartStyle key, throws, and the catch then swaps in a new empty list.
						JSONObject object = jsonArray.getJSONObject(i);
						Get_BaoBiao_List baoBiao_list = new Get_BaoBiao_List();
						baoBiao_list.setItemName(object.getString("ItemName"));
						baoBiao_list.setItemNo(object.getString("ItemNo"));
						baoBiao_list.setChartStyle(object.getString("ChartStyle"));

						list.add(baoBiao_list);
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			tabHoast.setRespResult(new ArrayList<Get_BaoBiao_List>());
		}
		return tabHoast;
	}
	
	@Override
	public String getFunctionName() {
		// Fixed function name returned for this request.
		return "APP_RPTListItemNameGet";
	}

}
