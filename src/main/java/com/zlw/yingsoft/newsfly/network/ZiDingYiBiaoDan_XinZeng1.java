/*
 * Fetches the field definitions used to create a new document of a given custom form. The
 * constructor queues the access token and document code. results parses the reply's respResult0
 * array into one entity per field and collects them into the response's result list. If any field
 * lacks a required key, the whole parse stops, and the caller gets an empty list instead of a
 * partial one.
 */
package com.zlw.yingsoft.newsfly.network;

import com.zlw.yingsoft.newsfly.entity.ZiDingYiBiaoDan_XinZeng;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.ChauffeurBaseRequest;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class ZiDingYiBiaoDan_XinZeng1 extends ChauffeurBaseRequest<ZiDingYiBiaoDan_XinZeng>
{
	
	
	public ZiDingYiBiaoDan_XinZeng1(String strAccessToken,String strDocCode)
	{
		paremeters.add(new BasicNameValuePair("strAccessToken", strAccessToken));
		paremeters.add(new BasicNameValuePair("strDocCode", strDocCode));

	}
	@Override
	public BaseResultEntity<ZiDingYiBiaoDan_XinZeng> results(String result)
	{
		List<ZiDingYiBiaoDan_XinZeng> resultList = new ArrayList<ZiDingYiBiaoDan_XinZeng>();
		ZiDingYiBiaoDan_XinZeng responseAttendance = new ZiDingYiBiaoDan_XinZeng();
		try
		{			
			JSONObject jsonObj;
			// Keeps the text from the first "{" to the last "}", which drops any wrapper around
			// the JSON object.
			String rs = result.substring(result.indexOf("{"), result.lastIndexOf("}") + 1);
			jsonObj = new JSONObject(rs);
			responseAttendance.setRespMessage(jsonObj.getString("respMessage"));
			JSONArray array = jsonObj.getJSONArray("respResult0");
			// An empty array, or one whose first element equals the string "{}", returns at once
			// with respResult never set. The failure path differs: it sets an empty list.
			if(array.length()<=0||array.get(0).equals("{}")){
				return responseAttendance;
			}else{
				for (int i = 0; i < array.length(); i++)
				{
					JSONObject result_JiFenTianJia_Item = array.getJSONObject(i);
					ZiDingYiBiaoDan_XinZeng item = new ZiDingYiBiaoDan_XinZeng();

					// These eight keys are read with getString, which throws on a missing key.
					// Control then goes to the catch, and the fields already parsed are discarded.
					item.setFldName(result_JiFenTianJia_Item.getString("FldName"));
					item.setFldChiName(result_JiFenTianJia_Item.getString("FldChiName"));
					item.setDataType(result_JiFenTianJia_Item.getString("DataType"));
					item.setLength(result_JiFenTianJia_Item.getString("Length"));
					item.setIfMust(result_JiFenTianJia_Item.getString("IfMust"));
					item.setIfSelect(result_JiFenTianJia_Item.getString("IfSelect"));
					item.setIfLongText(result_JiFenTianJia_Item.getString("IfLongText"));
					item.setTotalFld(result_JiFenTianJia_Item.getString("TotalFld"));
					// IfEnabled is optional; a missing one is stored as "", so the field stays editable.
					item.setIfEnabled(result_JiFenTianJia_Item.optString("IfEnabled"));

					// QueryNo and Memo fall back to the text "0" when absent, so every parsed
					// field carries a value for both.
					if(result_JiFenTianJia_Item.has("QueryNo")){
						item.setQueryNo(result_JiFenTianJia_Item.getString("QueryNo"));
					}else{
						item.setQueryNo("0");
					}

					if(result_JiFenTianJia_Item.has("Memo")){
						item.setMemo(result_JiFenTianJia_Item.getString("Memo"));
					}else{
						item.setMemo("0");
					}

					resultList.add(item);

				}
				responseAttendance.setRespResult(resultList);
			}

		}
		catch (Exception e)
		{
			e.printStackTrace();
			responseAttendance.setRespResult(new ArrayList<ZiDingYiBiaoDan_XinZeng>());
		}
		
		return responseAttendance;
	}

	@Override
	public String getFunctionName()
	{
		return "appDocCreate";
	}



}
