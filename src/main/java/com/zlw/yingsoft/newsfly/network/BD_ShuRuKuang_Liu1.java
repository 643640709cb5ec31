/*
 * Sends one document code and turns the reply into a BD_ShuRuKuang_Liu that holds the reply
 * message and a list of beans, one per returned row, each with table, field, type, key, length and
 * query/show/edit flags. The constructor queues the code on the inherited paremeters list,
 * results() parses the reply text, and getFunctionName() supplies the function name to the base
 * class. Unlike most sibling parsers here, the result list is attached before the array is read,
 * so respResult is set even when no rows follow.
 */
package com.zlw.yingsoft.newsfly.network;

import com.zlw.yingsoft.newsfly.entity.BD_ShuRuKuang_Liu;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.ChauffeurBaseRequest;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class BD_ShuRuKuang_Liu1 extends ChauffeurBaseRequest<BD_ShuRuKuang_Liu> {
	public BD_ShuRuKuang_Liu1(String strDocCode) {

	    paremeters.add(new BasicNameValuePair("strDocCode", strDocCode));
	}
	@Override
	public BaseResultEntity<BD_ShuRuKuang_Liu> results(String result) {
	    List<BD_ShuRuKuang_Liu> list = new ArrayList<BD_ShuRuKuang_Liu>();
	    BD_ShuRuKuang_Liu item = new BD_ShuRuKuang_Liu();
	    try {
	        // Keeps the text from the first '{' to the last '}', so text around the JSON is
	        // dropped: 'x{"respMessage":"ok","respResult":[]}y' becomes the braced part. With no
	        // '{' at all, indexOf gives -1, substring throws and the catch path runs.
	        String jsonString = result.substring(result.indexOf("{"),
	                result.lastIndexOf("}") + 1);
	        JSONObject jsonObject = new JSONObject(jsonString);
	        item.setRespMessage(jsonObject.getString("respMessage"));
	        JSONArray jsonArray = jsonObject.getJSONArray("respResult");
	        // If no rows come back, the list stays empty.
	        item.setRespResult(list);
	        if (jsonArray.length()>0) {
	        if (!(jsonArray.get(0)).equals("{}")) {
	        for (int j = 0; j < jsonArray.length(); j++) {
	            JSONObject jo = jsonArray.getJSONObject(j);
	            BD_ShuRuKuang_Liu bean = new BD_ShuRuKuang_Liu();
	            // Every key is read with getString, so one row missing any of these thirteen keys
	            // throws and the catch replaces the whole result with an empty list.
	            bean.setTblName(jo.getString("TblName"));
	            bean.setFldName(jo.getString("FldName"));
	            bean.setCFldName(jo.getString("CFldName"));
	            bean.setxType(jo.getString("xType"));
	            bean.setIfPrimaryKey(jo.getString("IfPrimaryKey"));
	            bean.setIfForeignKey(jo.getString("IfForeignKey"));
	            bean.setForeignTbl(jo.getString("ForeignTbl"));
	            bean.setLength(jo.getString("Length"));
	            bean.setIfQuery(jo.getString("IfQuery"));
	            bean.setQueryID(jo.getString("QueryID"));
	            bean.setIfFind(jo.getString("IfFind"));
	            bean.setIfShow(jo.getString("IfShow"));
	            bean.setIfEdit(jo.getString("IfEdit"));
	            list.add(bean);
	        }
	        }}
	    } catch (Exception e) {
		       e.printStackTrace();
		       // A new empty list is set here, so rows added before the failure are dropped from
		       // the result.
		       item.setRespResult(new ArrayList<BD_ShuRuKuang_Liu>());
	    }

	    return item;
	}

	@Override
	public String getFunctionName() {
		return "appDdlDetailFldGet";
	}
}
