/*
 * Saves a bulletin by sending twenty-one string form fields to "appBulletinSave", covering title,
 * content, category, comment/live/file flags, selection and signing options, and one file's name,
 * data, size and memo. The constructor queues every field on the inherited paremeters list.
 * results reads back only respMessage and returns null if the reply cannot be parsed.
 */
package com.zlw.yingsoft.newsfly.network;

import com.zlw.yingsoft.newsfly.entity.GongWenShangChuan;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.ChauffeurBaseRequest;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

public class GongWenShangChuan1 extends
		ChauffeurBaseRequest<GongWenShangChuan> {

	/**
	 * Every value, including intCategoryNo and the check flags, is passed as a String and sent
	 * unchanged under a key equal to its parameter name, e.g. strFileSize goes out as
	 * "strFileSize".
	 */
	public GongWenShangChuan1(String strStaffNo, String strDocNo,
			String strTitle, String intCategoryNo, String strContent,
			String chkIfAddComment, String lblIfLive, String chkIfAddFile,
			 String  UserHostAddressIP, 
			 String  txtSel, 
			 String  cxbIfChild, 
			 String  IfSignCheck, 
			 String  IfSignStaff, 
			 String  IfSignS, 
			 String  SignDate, 
			 String  strtxtSelStaff, 
			 String  strFlag, 
			 String  strFileName, 
			 String  strFile, 
			 String  strFileSize, 
			 String  strFileMemo) {
		paremeters.add(new BasicNameValuePair("strStaffNo", strStaffNo));
		paremeters.add(new BasicNameValuePair("strDocNo", strDocNo));
		paremeters.add(new BasicNameValuePair("strTitle", strTitle));
		paremeters.add(new BasicNameValuePair("intCategoryNo", intCategoryNo));
		paremeters.add(new BasicNameValuePair("strContent", strContent));
		paremeters.add(new BasicNameValuePair("chkIfAddComment",
				chkIfAddComment));
		paremeters.add(new BasicNameValuePair("lblIfLive", lblIfLive));
		paremeters.add(new BasicNameValuePair("chkIfAddFile", chkIfAddFile));
		paremeters.add(new BasicNameValuePair("UserHostAddressIP",
				UserHostAddressIP));
		paremeters.add(new BasicNameValuePair("txtSel", txtSel));
		paremeters.add(new BasicNameValuePair("cxbIfChild", cxbIfChild));
		paremeters.add(new BasicNameValuePair("IfSignCheck", IfSignCheck));
		paremeters.add(new BasicNameValuePair("IfSignStaff", IfSignStaff));
		paremeters.add(new BasicNameValuePair("IfSignS", IfSignS));
		paremeters.add(new BasicNameValuePair("SignDate", SignDate));
		paremeters.add(new BasicNameValuePair("strtxtSelStaff", strtxtSelStaff));
		paremeters.add(new BasicNameValuePair("strFlag", strFlag));
		paremeters.add(new BasicNameValuePair("strFileName", strFileName));
		paremeters.add(new BasicNameValuePair("strFile", strFile));
		paremeters.add(new BasicNameValuePair("strFileSize", strFileSize));
		paremeters.add(new BasicNameValuePair("strFileMemo", strFileMemo));

	}

	@Override
	public String getFunctionName() {
		return "appBulletinSave";
	}

	@Override
	public BaseResultEntity<GongWenShangChuan> results(String json_msg) {
		GongWenShangChuan baseResultEntity = new GongWenShangChuan();
		try {
			// keep only the JSON object part of the response
			int start = json_msg.indexOf("{");
			int end = json_msg.lastIndexOf("}");

			json_msg = json_msg.substring(start, end + 1);
			JSONObject root = new JSONObject(json_msg);
			// respResult is not read; a reply without respMessage throws and leads to the null
			// return below.
			baseResultEntity.setRespMessage(root.getString("respMessage"));

		} catch (Exception e) {
			e.printStackTrace();
			// Callers get null here rather than an empty wrapper, so they must handle it before
			// using the result.
			return null;
		}
		return baseResultEntity;
	}
}
