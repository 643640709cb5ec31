/*
 * Builds the paged query request for new_appsysGetQueryCondition and turns its reply into a
 * two-level result. The constructor queues six name/value pairs on the inherited paremeters list,
 * and getFunctionName names the remote function. results reads respResult1 as a list of groups and
 * parses each group's Table string as that group's rows. It returns one ZDYBD_FangDaYing_Z whose
 * respResult2 holds one group object per entry, each carrying its row list through setList2.
 */
package com.zlw.yingsoft.newsfly.network;

import com.zlw.yingsoft.newsfly.entity.ZDYBD_FangDaYing_Z;
import com.zlw.yingsoft.newsfly.entity.ZiDingYiBiaoDan_ZiBiao_1;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.ChauffeurBaseRequest;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class DingDanXinZeng_BaiJIaDan1 extends ChauffeurBaseRequest<ZDYBD_FangDaYing_Z> {

	@Override
	public String getFunctionName() {
		return "new_appsysGetQueryCondition";
	}

	public DingDanXinZeng_BaiJIaDan1(String strAccessToken, String strQueryNo, String strStaffNo, String strSearch,
                                     String PageIndex, String PageSize) {
		paremeters.add(new BasicNameValuePair("strAccessToken", strAccessToken));
		paremeters.add(new BasicNameValuePair("strQueryNo", strQueryNo));
		paremeters.add(new BasicNameValuePair("strStaffNo",strStaffNo));
		paremeters.add(new BasicNameValuePair("strSearch",strSearch));
		paremeters.add(new BasicNameValuePair("PageIndex",PageIndex));
		paremeters.add(new BasicNameValuePair("PageSize",PageSize));
	}

	@Override
	public BaseResultEntity<ZDYBD_FangDaYing_Z> results(String result) {
		List<ZDYBD_FangDaYing_Z> resultList = new ArrayList<ZDYBD_FangDaYing_Z>();
		ZDYBD_FangDaYing_Z z = new ZDYBD_FangDaYing_Z();

		try {
			// Keeps only the text from the first { to the last } inclusive, so any wrapper around
			// the JSON body is dropped. A reply with no { gives index -1 and a null reply throws;
			// both end in the catch below.
			result = result.substring(result.indexOf("{"), result.lastIndexOf("}") + 1);
			JSONObject json = new JSONObject(result);
			z.setRespMessage(json.getString("respMessage"));
			JSONArray jsonArray = json.getJSONArray("respResult1");
			// Groups are read only when the array is non-empty and its first element is not the
			// literal string {}, which this check treats as no data.
			if(jsonArray.length() > 0 && !jsonArray.get(0).equals("{}")){
				for(int i = 0; i < jsonArray.length(); i++){
					JSONObject object1 = jsonArray.getJSONObject(i);
					ZDYBD_FangDaYing_Z zdybd = new ZDYBD_FangDaYing_Z();
					// each entry carries its rows as a JSON string under "Table"
					JSONArray array = new JSONArray(object1.getString("Table"));
					ArrayList<ZiDingYiBiaoDan_ZiBiao_1> list1 = new ArrayList<ZiDingYiBiaoDan_ZiBiao_1>();
					// The same no-data rule is applied to the rows inside each Table.
					if(array.length() > 0 && !array.get(0).equals("{}")){
						for(int j = 0; j < array.length(); j++){
							JSONObject object = array.getJSONObject(j);
							ZiDingYiBiaoDan_ZiBiao_1 zybd = new ZiDingYiBiaoDan_ZiBiao_1();
							// getString throws on a missing key, so one row lacking any of these
							// five fields aborts the whole parse into the catch.
							zybd.setDocNo(object.getString("DocNo"));
							zybd.setTrnDate(object.getString("TrnDate"));
							zybd.setStaffName(object.getString("StaffName"));
							zybd.setCusNo(object.getString("CusNo"));
							zybd.setCusName(object.getString("CusName"));
							list1.add(zybd);
						}
					}
					zdybd.setList2(list1);
					resultList.add(zdybd);

				}
			}
			// Set only after both loops finish, so a failure partway leaves respResult2 unset; an
			// empty array still yields an empty list here.
			z.setRespResult2(resultList);

		} catch (Exception ex) {
			ex.printStackTrace();
			// On failure only respResult gets an empty list. respMessage keeps whatever was read
			// before the error, and the same object is returned rather than null.
			z.setRespResult(new ArrayList<ZDYBD_FangDaYing_Z>());
		}
		return z;
	}
}
