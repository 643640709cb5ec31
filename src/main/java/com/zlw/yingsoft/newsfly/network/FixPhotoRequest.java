/*
 * Loads photo records for a customer and document through pip_tbFixPhoto_Get. The constructor
 * queues customer and document numbers. results extracts the JSON body, stores respMessage,
 * attaches a list and fills it with one PhotoEntity per element of respResult0, each holding a
 * type name, image URL and sequence number.
 */
package com.zlw.yingsoft.newsfly.network;

import com.zlw.yingsoft.newsfly.entity.PhotoEntity;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.ChauffeurBaseRequest;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class FixPhotoRequest extends ChauffeurBaseRequest<PhotoEntity> {

	@Override
	public String getFunctionName() {
		return "pip_tbFixPhoto_Get";
	}

	public FixPhotoRequest(String strCusNo, String strDocNo) {
		paremeters.add(new BasicNameValuePair("strCusNo", strCusNo));
		paremeters.add(new BasicNameValuePair("strDocNo", strDocNo));
	}

	@Override
	public BaseResultEntity<PhotoEntity> results(String result) {

		PhotoEntity e2 = new PhotoEntity();
		List<PhotoEntity> resultList = new ArrayList<PhotoEntity>();

		try {

			result = result.substring(result.indexOf("{"), result.lastIndexOf("}") + 1);
			JSONObject json = new JSONObject(result);
			e2.setRespMessage(json.getString("respMessage"));
			// The photo rows come from respResult0, not respResult.
			JSONArray jsonArray = json.getJSONArray("respResult0");
			// Attached before filling, so entries added below show up without another set call,
			// and an empty array still leaves an empty list.
			e2.setRespResult(resultList);
			if(jsonArray.length() > 0 && !jsonArray.get(0).equals("{}")){
				for(int i = 0; i < jsonArray.length(); i++){
					JSONObject object = jsonArray.getJSONObject(i);
					PhotoEntity entity = new PhotoEntity();
					entity.setTypeName(object.getString("TypeName"));
					entity.setImageUrl1(object.getString("ImageUrl1"));
					entity.setSeqNo(object.getString("SeqNo"));
					resultList.add(entity);
				}
				// Returns the same e2 the final return would. A failure mid-loop instead reaches
				// the catch, which swaps the partial list for an empty one.
				return e2;
			}

		} catch (Exception ex) {
			ex.printStackTrace();
			e2.setRespResult(new ArrayList<PhotoEntity>());
		}

		return e2;
	}
}
