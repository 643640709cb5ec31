/*
 * Runs a paged staff search for a query number through new_SearchQueryNoGet_APP and maps matches
 * into FangDaJing entries. The constructor queues query number, page index, page size and search
 * text. results extracts the JSON body, stores respMessage and builds one entry per respResult
 * element. Each entry holds staff number and name, department number, group name, mobile phone and
 * ActQty.
 */
package com.zlw.yingsoft.newsfly.network;

import com.zlw.yingsoft.newsfly.entity.FangDaJing;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.ChauffeurBaseRequest;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class FangDaJing1 extends ChauffeurBaseRequest<FangDaJing> {

	@Override
	public String getFunctionName() {
		return "new_SearchQueryNoGet_APP";
	}

	public FangDaJing1(String strQueryNo, String PageIndex, String PageSize, String strSearch) {
		paremeters.add(new BasicNameValuePair("strQueryNo", strQueryNo));
		paremeters.add(new BasicNameValuePair("PageIndex", PageIndex));
		paremeters.add(new BasicNameValuePair("PageSize",PageSize));
		paremeters.add(new BasicNameValuePair("strSearch", strSearch));
	}

	@Override
	public BaseResultEntity<FangDaJing> results(String result) {
		List<FangDaJing> resultList = new ArrayList<FangDaJing>();
		FangDaJing fangDaJing = new FangDaJing();
		
		try {
			result = result.substring(result.indexOf("{"), result.lastIndexOf("}") + 1);
			JSONObject json = new JSONObject(result);
			fangDaJing.setRespMessage(json.getString("respMessage"));
			JSONArray respResultArray = json.getJSONArray("respResult");
			// No list is attached when the array is empty or begins with the string {}, so callers
			// can find respResult unset rather than empty.
			if(respResultArray.length() > 0 && !respResultArray.get(0).equals("{}")){
				for(int i = 0; i < respResultArray.length(); i++){
					JSONObject object = respResultArray.getJSONObject(i);
					FangDaJing fangDaJing2 = new FangDaJing();
					// All six keys must be present; a missing one throws, and the catch attaches
					// an empty list instead.
					fangDaJing2.setStaffNo(object.getString("StaffNo"));
					fangDaJing2.setStaffName(object.getString("StaffName"));
					fangDaJing2.setDeptNo(object.getString("DeptNo"));
					fangDaJing2.setGroupName(object.getString("GroupName"));
					fangDaJing2.setMobileTel(object.getString("MobileTel"));
					fangDaJing2.setActQty(object.getString("ActQty"));
					resultList.add(fangDaJing2);
				}
				// Set only after every element parsed, so a partial list is never attached here.
				fangDaJing.setRespResult(resultList);
			}			
		} catch (Exception e) {
			e.printStackTrace();
			fangDaJing.setRespResult(new ArrayList<FangDaJing>());
		}
		return fangDaJing;

	}

}
