/*
 * Fetches one document's detail by document number and maps each element of respResult into a
 * JieHuoDan_List row. The rows are collected in a list on a JieHuoDan_List holder that also keeps
 * respMessage. The reply text is trimmed to its outer braces before parsing, and a thrown
 * exception leaves the holder with an empty result list.
 */
package com.zlw.yingsoft.newsfly.network;

import com.zlw.yingsoft.newsfly.entity.JieHuoDan_List;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.ChauffeurBaseRequest;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class JIeHuoDanXQ_SJ1 extends ChauffeurBaseRequest<JieHuoDan_List> {
	
	public JIeHuoDanXQ_SJ1(String strDocNo) {
		paremeters.add(new BasicNameValuePair("strDocNo", strDocNo));
	}
	
	@Override
	public BaseResultEntity<JieHuoDan_List> results(String result) {
		List<JieHuoDan_List> list = new ArrayList<JieHuoDan_List>();
		JieHuoDan_List model = new JieHuoDan_List();
		try {
			result = result.substring(result.indexOf("{"), result.lastIndexOf("}") + 1);
			JSONObject jo = new JSONObject(result);
			model.setRespMessage(jo.getString("respMessage"));
			JSONArray jr = jo.getJSONArray("respResult");
			if (jr.length() > 0 && !jr.get(0).equals("{}")) {
				for (int i = 0; i < jr.length(); i++) {
					// Any item that is not a JSON object or lacks one of the keys read with getString
					// below throws, and all rows collected so far are discarded.
					JSONObject item = jr.getJSONObject(i);
					JieHuoDan_List modelitem = new JieHuoDan_List();
					modelitem.setDocNo(item.getString("DocNo"));
					modelitem.setAuStaff(item.getString("AuStaff"));
					modelitem.setTrnDate(item.getString("TrnDate"));
					modelitem.setStaffName(item.getString("StaffName"));
					modelitem.setMemo(item.getString("Memo"));
					modelitem.setFlowState(item.getString("FlowState"));
					modelitem.setIfPost(item.getString("IfPost"));
					modelitem.setTrafficCompany(item.getString("TrafficCompany"));
					modelitem.setTrafficDocNo(item.getString("TrafficDocNo"));
					modelitem.setSendAddress(item.getString("SendAddress"));
					modelitem.setExpressAmt(item.getString("ExpressAmt"));
					modelitem.setTotalStkWeight(item.getString("TotalStkWeight"));
					modelitem.setTrafficMemo(item.getString("TrafficMemo"));
					modelitem.setDocType(item.getString("DocType"));
					modelitem.setUseMemo(item.getString("UseMemo"));
					modelitem.setStaffNo(item.getString("StaffNo"));
					// DocNoBeg and fld001 use optString, so a reply without them yields empty
					// strings instead of failing the parse. Every other field here is required.
					modelitem.setDocNoBeg(item.optString("DocNoBeg"));
					modelitem.setFld001(item.optString("fld001"));
					list.add(modelitem);
				}
				// The list is assigned only when rows were read. For an empty array, or a first
				// element equal to the string "{}", this method leaves respResult unassigned.
				model.setRespResult(list);
			}
		} catch (Exception e) {
			e.printStackTrace();
			model.setRespResult(new ArrayList<JieHuoDan_List>());
		}
		return model;
	}

	@Override
	public String getFunctionName() {
		return "new_wahBorrowGet_AppEdit";
	}

}
