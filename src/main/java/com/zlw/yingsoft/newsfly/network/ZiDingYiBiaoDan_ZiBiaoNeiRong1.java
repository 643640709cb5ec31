/*
 * Fetches a custom form document's detail data and keeps it as raw JSON text rather than parsed
 * fields. The constructor queues the token, document number and document code. results copies the
 * respResult and respResult2 arrays, each into a single entity's jsonString, and wraps each entity
 * in a one-item list.
 */
package com.zlw.yingsoft.newsfly.network;

import com.zlw.yingsoft.newsfly.entity.ZiDingYiBiaoDan_ZiBiaoNeiRong;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.ChauffeurBaseRequest;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class ZiDingYiBiaoDan_ZiBiaoNeiRong1 extends ChauffeurBaseRequest<ZiDingYiBiaoDan_ZiBiaoNeiRong>
{
	
	
	public ZiDingYiBiaoDan_ZiBiaoNeiRong1(String strAccessToken,String strDocNo,String strDocCode)
	{
		paremeters.add(new BasicNameValuePair("strAccessToken", strAccessToken));
		paremeters.add(new BasicNameValuePair("strDocNo", strDocNo));
		paremeters.add(new BasicNameValuePair("strDocCode", strDocCode));
	}
	@Override
	public BaseResultEntity<ZiDingYiBiaoDan_ZiBiaoNeiRong> results(String result)
	{
		List<ZiDingYiBiaoDan_ZiBiaoNeiRong> resultList = new ArrayList<ZiDingYiBiaoDan_ZiBiaoNeiRong>();
		List<ZiDingYiBiaoDan_ZiBiaoNeiRong> resultList2 = new ArrayList<ZiDingYiBiaoDan_ZiBiaoNeiRong>();
		ZiDingYiBiaoDan_ZiBiaoNeiRong responseAttendance = new ZiDingYiBiaoDan_ZiBiaoNeiRong();
		try
		{			
			JSONObject jsonObj;
			String rs = result.substring(result.indexOf("{"), result.lastIndexOf("}") + 1);
			jsonObj = new JSONObject(rs);
			responseAttendance.setRespMessage(jsonObj.getString("respMessage"));
			JSONArray array = jsonObj.getJSONArray("respResult");


			// One item is added even when the array is empty or its first element equals the
			// string "{}". In that case its jsonString is left unset.
			ZiDingYiBiaoDan_ZiBiaoNeiRong item = new ZiDingYiBiaoDan_ZiBiaoNeiRong();
			if (array.length() <= 0 || array.get(0).equals("{}"))
			{

			}
			else
			{
				// toString re-serializes the whole array into one string. For example,
				// [{"a":1},{"a":2}] becomes a single string holding both objects.
				item.setJsonString(array.toString());
			}
			resultList.add(item);
			responseAttendance.setRespResult(resultList);

			ZiDingYiBiaoDan_ZiBiaoNeiRong item2 = new ZiDingYiBiaoDan_ZiBiaoNeiRong();


			// This array is read after respResult is stored. If the key is missing, the catch
			// replaces respResult with an empty list and respResult2 is not set.
			JSONArray array2 = jsonObj.getJSONArray("respResult2");

			if (array2.length() <= 0 || array2.get(0).equals("{}"))
			{

			}
			else
			{
				item2.setJsonString(array2.toString());
			}
			resultList2.add(item2);
			responseAttendance.setRespResult2(resultList2);

		}
		catch (Exception e)
		{
			e.printStackTrace();
			responseAttendance.setRespResult(new ArrayList<ZiDingYiBiaoDan_ZiBiaoNeiRong>());

		}
		
		return responseAttendance;
	}

	@Override
	public String getFunctionName()
	{
		return "appCustomDataDetailsData";
	}

}
