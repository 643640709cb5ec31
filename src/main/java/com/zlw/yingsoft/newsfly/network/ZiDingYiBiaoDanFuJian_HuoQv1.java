/*
 * Fetches a document's attachment list through appCustomDataFile, passing an access token,
 * document number and document code, and maps each respResult element to a
 * ZiDingYiBiaoDanFuJian_HuoQv. Every item needs seven string fields, from Seqno through StaffName.
 * The list is always attached: parsed items, empty when respResult is empty, or empty after any
 * parse error.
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

//自定义表单___附件___获取
public class ZiDingYiBiaoDanFuJian_HuoQv1 extends ChauffeurBaseRequest<ZiDingYiBiaoDanFuJian_HuoQv> {

	@Override
	public String getFunctionName() {
		return "appCustomDataFile";
	}

	/**
	 * strAccessToken 用户AccessToken
	 * strDocNo 单据号码
	 * strDocCode 单据代码
	 */
	public ZiDingYiBiaoDanFuJian_HuoQv1(String strAccessToken, String strDocNo, String strDocCode) {
		// Note that the document number comes before the document code here, and the pairs go into
		// the inherited paremeters list in that order.
		paremeters.add(new BasicNameValuePair("strAccessToken", strAccessToken));
		paremeters.add(new BasicNameValuePair("strDocNo", strDocNo));
		paremeters.add(new BasicNameValuePair("strDocCode", strDocCode));
	}

	@Override
	public BaseResultEntity<ZiDingYiBiaoDanFuJian_HuoQv> results(String string) {
		//定义泛型类
		List<ZiDingYiBiaoDanFuJian_HuoQv> datalist = new ArrayList<ZiDingYiBiaoDanFuJian_HuoQv>();
		ZiDingYiBiaoDanFuJian_HuoQv info = new ZiDingYiBiaoDanFuJian_HuoQv();
		try {
			//解析开始
			int start = string.indexOf("{");
			int end = string.lastIndexOf("}");
			// Trims the reply to its outermost braces; text before the first { or after the last }
			// is ignored.
			String json = string.substring(start, end + 1);
			JSONObject jo = new JSONObject(json);

			JSONArray jarray;
			info.setRespMessage(jo.getString("respMessage"));

			//respResult请求返回实体类
			jarray = jo.getJSONArray("respResult");
			if (jarray.length() > 0 && !jarray.get(0).equals("{}")) {
				//Data重新获取实体类
				for (int i = 0; i < jarray.length(); i++) {
					//遍历数组实体类
					JSONObject joson = jarray.getJSONObject(i);
					ZiDingYiBiaoDanFuJian_HuoQv gongsi = new ZiDingYiBiaoDanFuJian_HuoQv();
					// All seven keys are required: if any one is missing in any element, getString
					// throws and the catch replaces the whole list with an empty one.
					gongsi.setSeqno(joson.getString("Seqno"));
					gongsi.setFilePath(joson.getString("FilePath"));
					gongsi.setFileName(joson.getString("FileName"));
					gongsi.setMemo(joson.getString("Memo"));
					gongsi.setFileSize(joson.getString("FileSize"));
					gongsi.setTrnDate(joson.getString("TrnDate"));
					gongsi.setStaffName(joson.getString("StaffName"));

					datalist.add(gongsi);
				}
			}
			// Set after the branch, so even an empty respResult yields a non-null, empty list.
			info.setRespResult(datalist);

		} catch (Exception e) {
			e.printStackTrace();
			// respMessage may already hold the server text; only the list is reset.
			info.setRespResult(new ArrayList<ZiDingYiBiaoDanFuJian_HuoQv>());
		}
		return info;
	}

}
