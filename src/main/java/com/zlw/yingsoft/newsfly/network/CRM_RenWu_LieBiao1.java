/*
 * Fetches the task list for an id and type via appCRMTastList and converts each returned task into
 * a CRM_RenWu_LieBiao. The constructor adds strID and then strType to paremeters. results isolates
 * the JSON object in the raw response, stores respMessage on the outer model, and copies a fixed
 * set of string fields from every respResult object into a new item. The outer model doubles as
 * the result holder: its respResult receives the item list, while each item carries only task
 * data.
 */
package com.zlw.yingsoft.newsfly.network;

import com.zlw.yingsoft.newsfly.entity.CRM_RenWu_LieBiao;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.ChauffeurBaseRequest;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 任务列表
 */
public class CRM_RenWu_LieBiao1 extends ChauffeurBaseRequest<CRM_RenWu_LieBiao> {

	/**
	 * Both values are added without checks, and they sit in paremeters in the order strID, then
	 * strType.
	 */
	public CRM_RenWu_LieBiao1(String strID, String strType) {
		paremeters.add(new BasicNameValuePair("strID", strID));
		paremeters.add(new BasicNameValuePair("strType", strType));
	}

	@Override
	public BaseResultEntity<CRM_RenWu_LieBiao> results(String result) {
		List<CRM_RenWu_LieBiao> list = new ArrayList<CRM_RenWu_LieBiao>();
	    CRM_RenWu_LieBiao model = new CRM_RenWu_LieBiao();
		try {
			result = result.substring(result.indexOf("{"), result.lastIndexOf("}") + 1);
			JSONObject jsonObj = new JSONObject(result);
			// respMessage is read before the array, so it stays on the model even if a later step
			// throws.
			model.setRespMessage(jsonObj.getString("respMessage"));
			JSONArray jsonArry = jsonObj.getJSONArray("respResult");
			if (jsonArry.length() > 0) {
				// The loop runs only when the array has entries and its first element does not
				// equal the string "{}"; otherwise this method leaves respResult unset.
				if (!jsonArry.get(0).equals("{}")) {
					for (int i = 0; i < jsonArry.length(); i++) {
		                JSONObject jsonObj_temp = jsonArry.getJSONObject(i);
		                CRM_RenWu_LieBiao model_temp = new CRM_RenWu_LieBiao();
		                // Every key below is read with getString, which throws on a missing key.
		                // Such a throw abandons this item and every earlier one, because the catch
		                // swaps in an empty list.
		                model_temp.setCYRYStaffName(jsonObj_temp.getString("CYRYStaffName"));
		                model_temp.setCusNo(jsonObj_temp.getString("CusNo"));
		                model_temp.setSeqNo(jsonObj_temp.getString("SeqNo"));
		                model_temp.setStaffNo(jsonObj_temp.getString("StaffNo"));
		                model_temp.setTrnDate(jsonObj_temp.getString("TrnDate"));
		                model_temp.setAddress(jsonObj_temp.getString("Address"));
		                model_temp.setEventNo(jsonObj_temp.getString("EventNo"));
		                model_temp.setAmount(jsonObj_temp.getString("Amount"));
		                model_temp.setResultNo(jsonObj_temp.getString("ResultNo"));
		                model_temp.setEvent(jsonObj_temp.getString("Event"));
		                model_temp.setMemo(jsonObj_temp.getString("Memo"));
		                model_temp.setDocNo(jsonObj_temp.getString("DocNo"));
		                model_temp.setDocCode(jsonObj_temp.getString("DocCode"));
		                model_temp.setDocNoBeg(jsonObj_temp.getString("DocNoBeg"));
		                model_temp.setPostDate(jsonObj_temp.getString("PostDate"));
		                model_temp.setSendDate(jsonObj_temp.getString("SendDate"));
		                model_temp.setIfPost(jsonObj_temp.getString("IfPost"));
		                model_temp.setFlowState(jsonObj_temp.getString("FlowState"));
		                model_temp.setGroupNo(jsonObj_temp.getString("GroupNo"));
		                model_temp.setAccPeriod(jsonObj_temp.getString("AccPeriod"));
		                model_temp.setTrack(jsonObj_temp.getString("Track"));
		                model_temp.setMayBe(jsonObj_temp.getString("MayBe"));
		                model_temp.setFileName(jsonObj_temp.getString("FileName"));
		                model_temp.setFilePath(jsonObj_temp.getString("FilePath"));
		                model_temp.setFileName1(jsonObj_temp.getString("FileName1"));
		                model_temp.setFilePath1(jsonObj_temp.getString("FilePath1"));
		                model_temp.setCType(jsonObj_temp.getString("CType"));
		                model_temp.setLindID(jsonObj_temp.getString("LindID"));
		                model_temp.setEType(jsonObj_temp.getString("EType"));
		                model_temp.setEndDate(jsonObj_temp.getString("EndDate"));
		                model_temp.setStartDate(jsonObj_temp.getString("StartDate"));
		                model_temp.setStaffName(jsonObj_temp.getString("StaffName"));
		                model_temp.setEventType(jsonObj_temp.getString("EventType"));
		                model_temp.setFileCount(jsonObj_temp.getString("FileCount"));
		                model_temp.setEventApp(jsonObj_temp.getString("EventApp"));
		                list.add(model_temp);
					}
					// The list is attached only after every item has parsed, so this path never
					// hands callers a partly filled list.
					model.setRespResult(list);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			model.setRespResult(new ArrayList<CRM_RenWu_LieBiao>());
		}
		return model;
	}

	@Override
	public String getFunctionName() {
		return "appCRMTastList";
	}
}
