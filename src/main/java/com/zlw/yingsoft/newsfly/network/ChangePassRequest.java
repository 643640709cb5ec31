/*
 * Sends a "basUpStaffPassword" request carrying a staff number, a user ID, an old password and two
 * new-password values, and reads back only respMessage. A parse failure returns null rather than
 * an entity.
 */
package com.zlw.yingsoft.newsfly.network;

import com.zlw.yingsoft.newsfly.entity.BaseEntity;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.ChauffeurBaseRequest;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

public class ChangePassRequest extends ChauffeurBaseRequest<BaseEntity> {
	@Override
	public String getFunctionName() {
		return "basUpStaffPassword";
	}

	public ChangePassRequest(String strStaffNo, String strUserID,
                             String strOldPassWord, String strNewPassWord,
                             String strNewPassWord1) {
		// The five pairs are added in argument order. This class does not compare the two
		// new-password values.
		paremeters.add(new BasicNameValuePair("strStaffNo", strStaffNo));
		paremeters.add(new BasicNameValuePair("strUserID", strUserID));
		paremeters.add(new BasicNameValuePair("strOldPassWord", strOldPassWord));
		paremeters.add(new BasicNameValuePair("strNewPassWord", strNewPassWord));
		paremeters
				.add(new BasicNameValuePair("strNewPassWord1", strNewPassWord1));
	}

	@Override
	public BaseResultEntity<BaseEntity> results(String strResult) {
		BaseEntity entityResult = new BaseEntity();
		try {
			String tempString = strResult.substring(strResult.indexOf("{"),
					strResult.lastIndexOf("}") + 1);
			JSONObject jsonObject = new JSONObject(tempString);
			// The only outcome kept is the respMessage string, and callers must interpret its
			// text.
			entityResult.setRespMessage(jsonObject.getString("respMessage"));

			return entityResult;
		} catch (Exception e) {
			e.printStackTrace();
			// Null stands for a reply that could not be parsed, such as one with no braces or no
			// respMessage key.
			return null;
		}
	}
}
