/*
 * Sends an access token, a search text and a staff number, and parses the reply's respResult array
 * into GetPeiXun_List rows under one GetPeiXun_List container that also holds respMessage. Each
 * row field is read only when its key is present, and the string "0" fills any absent key, so a
 * row with missing fields still appears.
 */
package com.zlw.yingsoft.newsfly.network;

import com.zlw.yingsoft.newsfly.entity.GetPeiXun_List;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.ChauffeurBaseRequest;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class GetPeiXun_List1 extends ChauffeurBaseRequest<GetPeiXun_List>{
	/**
	 * The three values are added to the inherited paremeters list in the order strAccessToken,
	 * strSearch, strStaffNo.
	 */
	public GetPeiXun_List1(String astrAccessToken, String astrSearch, String astrStaffNo)
	{
		paremeters.add(new BasicNameValuePair("strAccessToken", astrAccessToken));
		paremeters.add(new BasicNameValuePair("strSearch", astrSearch));
		paremeters.add(new BasicNameValuePair("strStaffNo", astrStaffNo));
	}

	@Override
	public BaseResultEntity<GetPeiXun_List> results(String str) {

		List<GetPeiXun_List> list1 = new ArrayList<GetPeiXun_List>();
		GetPeiXun_List tabHoast = new GetPeiXun_List();

		try {
			// Takes the span from the first { to the last }, inclusive, dropping any text around
			// the JSON; a reply without braces throws and falls to the catch.
			String jsonString = str.substring(str.indexOf("{"), str.lastIndexOf("}") + 1);
			JSONObject jsonObject = new JSONObject(jsonString);
			tabHoast.setRespMessage(jsonObject.getString("respMessage"));
			JSONArray jsonArray = jsonObject.getJSONArray("respResult");
			if (jsonArray.length() > 0) {
				// Only a first element that is the literal string "{}" marks an empty result; an
				// empty array also skips the loop.
				if (!jsonArray.get(0).equals("{}"))
				{
					for (int i = 0; i < jsonArray.length(); i++) {
						JSONObject object = jsonArray.getJSONObject(i);
						GetPeiXun_List wangJiao_luyin = new GetPeiXun_List();
						// Each has check guards one key, so a missing key becomes "0" instead of
						// throwing, and one absent field never drops the row or the list. LID and
						// CID are stored through setLID1 and setCID1.
						if(object.has("LID"))
							wangJiao_luyin.setLID1(object.getString("LID"));
						else
							wangJiao_luyin.setLID1("0");
						if(object.has("LTitle"))
							wangJiao_luyin.setLTitle(object.getString("LTitle"));
						else
							wangJiao_luyin.setLTitle("0");
						if(object.has("CID"))
							wangJiao_luyin.setCID1(object.getString("CID"));
						else
							wangJiao_luyin.setCID1("0");

						if(object.has("Memo"))
							wangJiao_luyin.setMemo(object.getString("Memo"));
						else
							wangJiao_luyin.setMemo("0");
						if(object.has("Content"))
						wangJiao_luyin.setContent(object.getString("Content"));
						else
							wangJiao_luyin.setContent("0");
						if(object.has("LPath"))
							wangJiao_luyin.setLPath(object.getString("LPath"));
						else
							wangJiao_luyin.setLPath("0");
						if(object.has("TrnDate"))
							wangJiao_luyin.setTrnDate(object.getString("TrnDate"));
						else
							wangJiao_luyin.setTrnDate("0");
						if(object.has("AuStaff"))
							wangJiao_luyin.setAuStaff(object.getString("AuStaff"));
						else
							wangJiao_luyin.setAuStaff("0");
						if(object.has("CataName"))
							wangJiao_luyin.setCataName(object.getString("CataName"));
						else
							wangJiao_luyin.setCataName("0");
						if(object.has("LType"))
							wangJiao_luyin.setLType(object.getString("LType"));
						else
							wangJiao_luyin.setLType("0");
						if(object.has("IfClose"))
							wangJiao_luyin.setIfClose(object.getString("IfClose"));
						else
							wangJiao_luyin.setIfClose("0");
						if(object.has("ReadCount"))
							wangJiao_luyin.setReadCount(object.getString("ReadCount"));
						else
							wangJiao_luyin.setReadCount("0");
						if(object.has("StaffName"))
							wangJiao_luyin.setStaffName(object.getString("StaffName"));
						else
							wangJiao_luyin.setStaffName("0");
						if(object.has("IfRead"))
							wangJiao_luyin.setIfRead(object.getString("IfRead"));
						else
							wangJiao_luyin.setIfRead("0");

						list1.add(wangJiao_luyin);
					}
				}
			}
			// The list is attached only after the loop completes, so a failure in the middle of
			// the loop never leaves a partial list on the container.
			tabHoast.setRespResult(list1);
		} catch (Exception e) {
			e.printStackTrace();
			// Reached on unparsable text, a missing respMessage or respResult, or an element that
			// is not an object; the result then has an empty list.
			tabHoast.setRespResult(new ArrayList<GetPeiXun_List>());
		}
		return tabHoast;
	}

	@Override
	public String getFunctionName() {
		// Fixed function name returned for this request.
		return "appleaLearnGet";
	}

}
