/*
 * Loads two lists of items from a custom form's data-details reply, where each item holds a list
 * of key/value pairs. The constructor queues the access token and document code. results reads
 * respResultColumnsName into respResult and respResultColumnsName2 into respResult1, using the
 * same nested parse for both. The first list is stored before the second array is read. Even so, a
 * failure in either part makes the catch reset both lists to empty.
 */
package com.zlw.yingsoft.newsfly.network;

import com.zlw.yingsoft.newsfly.entity.ZiDingYiBiaoDan_ZiBiao;
import com.zlw.yingsoft.newsfly.entity.ZiDingYiBiaoDan_ZiBiao_1;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.ChauffeurBaseRequest;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class ZiDingYiBiaoDan_ZiBiao11 extends ChauffeurBaseRequest<ZiDingYiBiaoDan_ZiBiao>
{


	public ZiDingYiBiaoDan_ZiBiao11(String strAccessToken, String strDocCode)
	{

		paremeters.add(new BasicNameValuePair("strAccessToken", strAccessToken));
		paremeters.add(new BasicNameValuePair("strDocCode", strDocCode));

	}
	@Override
	public BaseResultEntity<ZiDingYiBiaoDan_ZiBiao> results(String result)
	{
		// resultList feeds respResult and resultList1 feeds respResult1, and the two are filled
		// independently.
		List<ZiDingYiBiaoDan_ZiBiao> resultList = new ArrayList<ZiDingYiBiaoDan_ZiBiao>();
		List<ZiDingYiBiaoDan_ZiBiao> resultList1 = new ArrayList<ZiDingYiBiaoDan_ZiBiao>();
		ZiDingYiBiaoDan_ZiBiao responseAttendance = new ZiDingYiBiaoDan_ZiBiao();
		try
		{
			JSONObject jsonObj;
			String rs = result.substring(result.indexOf("{"), result.lastIndexOf("}") + 1);
			jsonObj = new JSONObject(rs);
			responseAttendance.setRespMessage(jsonObj.getString("respMessage"));
			JSONArray array = jsonObj.getJSONArray("respResultColumnsName");

			// An empty array, or one whose first element equals the string "{}", skips the loop.
			// resultList then stays empty, but respResult is still set below.
			if (array.length() <= 0 || array.get(0).equals("{}"))
			{

			}
			else
			{

				for (int i = 0; i < array.length(); i++)
				{
					JSONObject result_xiaoxiliebiao_Item = array.getJSONObject(i);
					ZiDingYiBiaoDan_ZiBiao item = new ZiDingYiBiaoDan_ZiBiao();
					// The rows value is taken as text and parsed again into an array. For example,
					// "rows":"[{\"Key\":\"a\",\"Value\":\"1\"}]" yields one pair with key a and
					// value 1.
					JSONArray array2 = new JSONArray(result_xiaoxiliebiao_Item.getString("rows"));
					ArrayList<ZiDingYiBiaoDan_ZiBiao_1> resultList2 = new ArrayList<ZiDingYiBiaoDan_ZiBiao_1>();
					// The same emptiness rule applies to each item. An item with no usable rows is
					// still added, with an empty pair list.
					if (array2.length() <= 0 || array2.get(0).equals("{}"))
					{

					}
					else
					{
						for (int i2 = 0; i2 < array2.length(); i2++)
						{
							JSONObject result_TuShihuantu_TuPian_Item = array2.getJSONObject(i2);
							ZiDingYiBiaoDan_ZiBiao_1 item2 = new ZiDingYiBiaoDan_ZiBiao_1();
							item2.setKey(result_TuShihuantu_TuPian_Item.getString("Key"));
							item2.setValue(result_TuShihuantu_TuPian_Item.getString("Value"));
							resultList2.add(item2);
						}
					}
					// Each outer item keeps its own pair list, in the order the reply gives them.
					item.setList(resultList2);
					resultList.add(item);
				}
			}
			responseAttendance.setRespResult(resultList);

			// This array is read only after respResult is set. A missing respResultColumnsName2
			// key throws here, and the catch then overwrites the already filled respResult with an
			// empty list.
			JSONArray array23 = jsonObj.getJSONArray("respResultColumnsName2");

			if (array23.length() <= 0 || array23.get(0).equals("{}"))
			{

			}
			else
			{

				// Mirrors the first loop, but fills resultList1 through the per-item list
				// resultList3.
				for (int i = 0; i < array23.length(); i++)
				{
					JSONObject result_xiaoxiliebiao_Item = array23.getJSONObject(i);
					ZiDingYiBiaoDan_ZiBiao item = new ZiDingYiBiaoDan_ZiBiao();
					JSONArray array2 = new JSONArray(result_xiaoxiliebiao_Item.getString("rows"));
					ArrayList<ZiDingYiBiaoDan_ZiBiao_1> resultList3 = new ArrayList<ZiDingYiBiaoDan_ZiBiao_1>();
					if (array2.length() <= 0 || array2.get(0).equals("{}"))
					{

					}
					else
					{
						for (int i2 = 0; i2 < array2.length(); i2++)
						{
							JSONObject result_TuShihuantu_TuPian_Item = array2.getJSONObject(i2);
							ZiDingYiBiaoDan_ZiBiao_1 item2 = new ZiDingYiBiaoDan_ZiBiao_1();
							item2.setKey(result_TuShihuantu_TuPian_Item.getString("Key"));
							item2.setValue(result_TuShihuantu_TuPian_Item.getString("Value"));
							resultList3.add(item2);
						}
					}
					item.setList(resultList3);
					resultList1.add(item);
				}
			}
			responseAttendance.setRespResult1(resultList1);

		}
		catch (Exception e)
		{
			// Both lists are reset together, so after a failure both are empty rather than one
			// filled and one empty.
			e.printStackTrace();
			responseAttendance.setRespResult(new ArrayList<ZiDingYiBiaoDan_ZiBiao>());
			responseAttendance.setRespResult1(new ArrayList<ZiDingYiBiaoDan_ZiBiao>());
		}
		
		return responseAttendance;
	}

	@Override
	public String getFunctionName()
	{
		return "appCustomDataDetails";
	}



}
