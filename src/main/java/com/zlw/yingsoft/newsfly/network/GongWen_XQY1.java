/*
 * Fetches one document's detail by access token and document number and turns the reply into a
 * GongWen_XQY. That object carries respMessage, the document rows, a list of bound group names and
 * a list of bound staff names. The constructor fills the inherited parameter list. results then
 * cuts the JSON object out of the raw reply and reads three arrays in a fixed order: respResult,
 * respResultBindGroup, then respResultBindStaff, each into its own list. A parse failure stops at
 * that point, so arrays after it are never read.
 */
package com.zlw.yingsoft.newsfly.network;

import com.zlw.yingsoft.newsfly.entity.GongWen_XQY;
import com.zlw.yingsoft.newsfly.entity.GongWen_XQY_q;
import com.zlw.yingsoft.newsfly.entity.GongWen_XQY_w;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.ChauffeurBaseRequest;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class GongWen_XQY1 extends ChauffeurBaseRequest<GongWen_XQY> {

	/**
	 * Both values are added as given, with no null or empty check; the pair names are fixed
	 * strings, so renaming them changes what is sent.
	 */
	public GongWen_XQY1(String strAccessToken, String DocNo) {
		paremeters.add(new BasicNameValuePair("strAccessToken", strAccessToken));
		paremeters.add(new BasicNameValuePair("strDocNo", DocNo));
	}

	@Override
	public BaseResultEntity<GongWen_XQY> results(String result) {
		List<GongWen_XQY> list = new ArrayList<GongWen_XQY>();
		List<GongWen_XQY_q> list_q = new ArrayList<GongWen_XQY_q>();
		List<GongWen_XQY_w> list_w = new ArrayList<GongWen_XQY_w>();
		GongWen_XQY model = new GongWen_XQY();
		try {
			// Keeps only the span from the first "{" to the last "}", dropping any text around the
			// JSON. For ab{"x":1}c, indexOf gives 2 and lastIndexOf gives 8, so substring(2, 9)
			// yields {"x":1}. With no "{", indexOf is -1 and substring throws into the catch.
			result = result.substring(result.indexOf("{"), result.lastIndexOf("}") + 1);
			JSONObject jo = new JSONObject(result);
			JSONArray jr;
			model.setRespMessage(jo.getString("respMessage"));
			jr = jo.getJSONArray("respResult");
			// The loop runs only when the array is non-empty and its first element is not the
			// string "{}". Every key read with getString must be present, or the whole parse jumps
			// to the catch.
			if (jr.length() > 0 && !jr.get(0).equals("{}")) {
				for (int i = 0; i < jr.length(); i++) {
					JSONObject item = jr.getJSONObject(i);
					GongWen_XQY modelitem = new GongWen_XQY();
					modelitem.setDocNo(item.getString("DocNo"));
					modelitem.setTitle(item.getString("Title"));
					modelitem.setContent(item.getString("Content"));
					modelitem.setReadCount(item.getString("ReadCount"));
					modelitem.setClickCount(item.getString("ClickCount"));
					modelitem.setIfHide(item.getString("IfHide"));
					modelitem.setComputerIP(item.getString("ComputerIP"));
					modelitem.setAffixCount(item.getString("AffixCount"));
					modelitem.setTrnDate(item.getString("TrnDate"));
					modelitem.setStaffNo(item.getString("StaffNo"));
					modelitem.setCategoryNo(item.getString("CategoryNo"));
					modelitem.setIfAddComment(item.getString("IfAddComment"));
					modelitem.setIfAddFile(item.getString("IfAddFile"));
					modelitem.setIfChild(item.getString("IfChild"));
					modelitem.setDocCode(item.getString("DocCode"));
					modelitem.setAuStaff(item.getString("AuStaff"));
					modelitem.setPostDate(item.getString("PostDate"));
					modelitem.setSendDate(item.getString("SendDate"));
					modelitem.setIfPost(item.getString("IfPost"));
					modelitem.setSignDate(item.getString("SignDate"));
					modelitem.setAuStaffName(item.getString("AuStaffName"));
					modelitem.setTypeName(item.getString("TypeName"));
					modelitem.setGroupName(item.getString("GroupName"));
					list.add(modelitem);
				}
			}
			model.setRespResult(list);
			jr = jo.getJSONArray("respResultBindGroup");
			if (jr.length() > 0 && !jr.get(0).equals("{}")) {
				for (int i = 0; i < jr.length(); i++) {
					JSONObject item = jr.getJSONObject(i);
					GongWen_XQY_q modelitem = new GongWen_XQY_q();
					modelitem.setGroupName(item.getString("GroupName"));
					list_q.add(modelitem);
				}
			}
			model.setRespResultBindGroup(list_q);
			jr = jo.getJSONArray("respResultBindStaff");
			if (jr.length() > 0 && !jr.get(0).equals("{}")) {
				for (int i = 0; i < jr.length(); i++) {
					JSONObject item = jr.getJSONObject(i);
					GongWen_XQY_w modelitem = new GongWen_XQY_w();
					modelitem.setStaffName(item.getString("StaffName"));
					list_w.add(modelitem);
				}
			}
			model.setRespResultBindStaff(list_w);
		} catch (Exception e) {
			e.printStackTrace();
			// Only respResult is reset here. respMessage and any bind list assigned before the
			// failure keep their values.
			model.setRespResult(new ArrayList<GongWen_XQY>());
		}
		return model;
	}

	@Override
	public String getFunctionName() {
		return "appBulletinEditDataGet";
	}

}
