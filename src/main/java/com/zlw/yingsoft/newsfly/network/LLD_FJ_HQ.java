/*
 * Lists the files attached to a document and maps each respResult row to a
 * ZiDingYiBiaoDanFuJian_HuoQv. The constructor stores the token and document number. results()
 * trims the raw reply to its JSON object, keeps respMessage and reads seven string fields per
 * attachment. The list is attached only when at least one row parses; any exception gives an empty
 * list.
 */
package com.zlw.yingsoft.newsfly.network;

import com.zlw.yingsoft.newsfly.entity.ZiDingYiBiaoDanFuJian_HuoQv;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.ChauffeurBaseRequest;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class LLD_FJ_HQ extends
		ChauffeurBaseRequest<ZiDingYiBiaoDanFuJian_HuoQv> {
	
	
	/**
	 * Adds the access token, then the document number whose attachments are requested.
	 */
	public LLD_FJ_HQ(String strAccessToken,String strDocNo) {
		paremeters.add(new BasicNameValuePair("strAccessToken", strAccessToken));
		paremeters.add(new BasicNameValuePair("strDocNo", strDocNo));

	}

	@Override
	public BaseResultEntity<ZiDingYiBiaoDanFuJian_HuoQv> results(String json) {
		List<ZiDingYiBiaoDanFuJian_HuoQv> mList = new ArrayList<ZiDingYiBiaoDanFuJian_HuoQv>();
		ZiDingYiBiaoDanFuJian_HuoQv baseEntity = new ZiDingYiBiaoDanFuJian_HuoQv();
		try {

			// Cuts the reply down to the span from the first "{" to the last "}".
			json = json.substring(json.indexOf("{"), json.lastIndexOf("}") + 1);
			JSONObject jsonobject = new JSONObject(json);

			baseEntity.setRespMessage(jsonobject.getString("respMessage"));
			JSONArray jarr = jsonobject.getJSONArray("respResult");

			// Rows are mapped only when the array has elements and its first element does not
			// equal "{}".
			if (jarr.length() > 0 && !jarr.get(0).equals("{}")) {
				for (int i = 0; i < jarr.length(); i++) {

					JSONObject json_array = jarr.getJSONObject(i);
					ZiDingYiBiaoDanFuJian_HuoQv entity = new ZiDingYiBiaoDanFuJian_HuoQv();
					// Each of these seven keys must be present in every row, since getString
					// throws on an absent key and the catch then empties the result.
					entity.setSeqno((json_array.getString("Seqno")));//ID;
					entity.setFilePath((json_array.getString("FilePath")));//路径
					entity.setFileName((json_array.getString("FileName")));//名
					entity.setMemo((json_array.getString("Memo")));//备注
					// FileSize and TrnDate stay strings, as the reply supplies them.
					entity.setFileSize((json_array.getString("FileSize")));//文件大小
					entity.setTrnDate((json_array.getString("TrnDate")));//日期
					entity.setStaffName((json_array.getString("StaffName")));//制单人名称
					
					mList.add(entity);
				}
				// Attached only after every row parsed, inside this branch.
				baseEntity.setRespResult(mList);
			}

		} catch (Exception e) {
			// Any parse error gives an empty attachment list.
			e.printStackTrace();
			baseEntity.setRespResult(new ArrayList<ZiDingYiBiaoDanFuJian_HuoQv>());
		}

		return baseEntity;

	}

	@Override
	public String getFunctionName() {
		// The remote function name for reading attachments.
		return "appContactUpFileGet";
	}
}
