/*
 * Requests files of a given type for one document from appCrmAfterSaleManage. Each respResult
 * entry is mapped to a ShouHou_Tu_HuoQu with nine string fields, among them file name, path and
 * catalogue.
 */
package com.zlw.yingsoft.newsfly.network;

import com.zlw.yingsoft.newsfly.entity.ShouHou_Tu_HuoQu;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.ChauffeurBaseRequest;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

/**获取图片*/
public class ShouHou_Tu_HuoQu1 extends ChauffeurBaseRequest<ShouHou_Tu_HuoQu> {
	/**
	 * strFileType is added first, then strDocNo, both exactly as passed in.
	 */
	public ShouHou_Tu_HuoQu1(String strFileType, String strDocNo){
		paremeters.add(new BasicNameValuePair("strFileType",strFileType));
		paremeters.add(new BasicNameValuePair("strDocNo",strDocNo));
	}

	@Override
	public BaseResultEntity<ShouHou_Tu_HuoQu> results(String jsonString) {
		List<ShouHou_Tu_HuoQu> list = new ArrayList<>();
		ShouHou_Tu_HuoQu report = new ShouHou_Tu_HuoQu();
		try {
			//截取符合的数据为一个JSON数据
			int f = jsonString.indexOf("{");
			int l = jsonString.lastIndexOf("}");
			jsonString = jsonString.substring(f, l + 1);

			JSONObject jsonObWhole = new JSONObject(jsonString);
			String respMessage = jsonObWhole.getString("respMessage");
			report.setRespMessage(respMessage);
			//获取respResult为JSONArray
			JSONArray jsonArray = jsonObWhole.getJSONArray("respResult");
			// The list is attached before the loop, so entries fill the report's list directly; no
			// entries leaves an empty list, not null.
			report.setRespResult(list);

			if (jsonArray.length() > 0 && !jsonArray.get(0).equals("{}")){
					for (int i = 0; i < jsonArray.length(); i++) {
						JSONObject jsonObject = jsonArray.getJSONObject(i);

						ShouHou_Tu_HuoQu item = new ShouHou_Tu_HuoQu();

						// Every key is read with getString, so one entry missing any of the nine
						// keys aborts the whole parse.
						item.setDocNo(jsonObject.getString("DocNo"));
						item.setSeqno(jsonObject.getString("Seqno"));
						item.setFName(jsonObject.getString("FName"));
						item.setFPath(jsonObject.getString("FPath"));
						item.setStaffNo(jsonObject.getString("StaffNo"));
						item.setUpDate(jsonObject.getString("UpDate"));
						item.setMemo(jsonObject.getString("Memo"));
						item.setCatalogNo(jsonObject.getString("CatalogNo"));
						item.setCataName(jsonObject.getString("CataName"));

						list.add(item);

					}

			}
		} catch (Exception e) {
			e.printStackTrace();
			// The replacement list drops any files parsed before the failure, so callers see zero
			// files rather than a partial set.
			report.setRespResult(new ArrayList<ShouHou_Tu_HuoQu>());
		}
		return report;
	}

	@Override
	public String getFunctionName() {
		return "appCrmAfterSaleManage";
	}

}
