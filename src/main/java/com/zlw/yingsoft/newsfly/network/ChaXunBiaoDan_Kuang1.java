/*
 * Sends one document code under "appDdlFldGet" and maps each element of the respResultDDLFld array
 * to a ChaXunBiaoDan_Kuang holding thirteen string attributes. These include table and field
 * names, key flags, a length, and query, find, show and edit flags. The constructor adds
 * strDocCode, and results does the parsing. Any exception falls back to an empty list.
 */
package com.zlw.yingsoft.newsfly.network;

import com.zlw.yingsoft.newsfly.entity.ChaXunBiaoDan_Kuang;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.ChauffeurBaseRequest;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class ChaXunBiaoDan_Kuang1 extends ChauffeurBaseRequest<ChaXunBiaoDan_Kuang> {
	@Override
	public String getFunctionName() {
		return "appDdlFldGet";
	}

	public ChaXunBiaoDan_Kuang1(String strDocCode)
	{
		paremeters.add(new BasicNameValuePair("strDocCode", strDocCode));
	}
	@Override
	public BaseResultEntity<ChaXunBiaoDan_Kuang> results(String strResult) {
		List<ChaXunBiaoDan_Kuang> lst = new ArrayList<ChaXunBiaoDan_Kuang>();
		ChaXunBiaoDan_Kuang entityResult = new ChaXunBiaoDan_Kuang();
		try {
			String tempString = strResult.substring(
					strResult.indexOf("{"),
					strResult.lastIndexOf("}") + 1);
			JSONObject jsonObject = new JSONObject(tempString);
			entityResult.setRespMessage(jsonObject.getString("respMessage"));
			// Rows come from "respResultDDLFld" rather than "respResult". Without that key,
			// getJSONArray throws.
			JSONArray jsonArray = jsonObject.getJSONArray("respResultDDLFld");
			if (jsonArray.length() > 0) {
				if (!jsonArray.get(0).equals("{}")) {
					for (int i = 0; i < jsonArray.length(); i++) {
						jsonObject = jsonArray.getJSONObject(i);
						ChaXunBiaoDan_Kuang entity = new ChaXunBiaoDan_Kuang();
						// Every one of the thirteen keys read below must be present in each
						// element. getString throws on a missing key, and the catch then drops all
						// rows.
						entity.setTblName(jsonObject.getString("TblName"));
						entity.setFldName(jsonObject.getString("FldName"));
						entity.setCFldName(jsonObject.getString("CFldName"));

						// The key and the setter both use a lower-case x, unlike the other fields.
						entity.setxType(jsonObject.getString("xType"));
						entity.setIfPrimaryKey(jsonObject.getString("IfPrimaryKey"));
						entity.setIfForeignKey(jsonObject.getString("IfForeignKey"));
						entity.setForeignTbl(jsonObject.getString("ForeignTbl"));
						// Length is stored as a string, not a number.
						entity.setLength(jsonObject.getString("Length"));
						entity.setIfQuery(jsonObject.getString("IfQuery"));
						entity.setQueryID(jsonObject.getString("QueryID"));
						entity.setIfFind(jsonObject.getString("IfFind"));
						entity.setIfShow(jsonObject.getString("IfShow"));
						entity.setIfEdit(jsonObject.getString("IfEdit"));
						lst.add(entity);
					}
					entityResult.setRespResult(lst);
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
			// Replaces the partially filled list, so the result holds either every row or none.
			entityResult.setRespResult(new ArrayList<ChaXunBiaoDan_Kuang>());
		}
		return entityResult;
	}
}
