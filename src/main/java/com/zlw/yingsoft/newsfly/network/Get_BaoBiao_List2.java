/*
 * Sends one item number and parses the reply into a Get_BaoBiao_List container with respMessage
 * and rows carrying ItemNo, Seqno, Name, DataType and SelValue.
 */
package com.zlw.yingsoft.newsfly.network;

import com.zlw.yingsoft.newsfly.entity.Get_BaoBiao_List;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.ChauffeurBaseRequest;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class Get_BaoBiao_List2 extends ChauffeurBaseRequest<Get_BaoBiao_List>{
	public Get_BaoBiao_List2(String astrItemNo)
	{
		paremeters.add(new BasicNameValuePair("strItemNo", astrItemNo));
	}

	@Override
	public BaseResultEntity<Get_BaoBiao_List> results(String str) {

		Get_BaoBiao_List tabHoast = new Get_BaoBiao_List();
		List<Get_BaoBiao_List> list = new ArrayList<Get_BaoBiao_List>();

		try {
			// Keeps the text from the first { through the last }; a reply with no braces throws
			// and takes the catch path.
			String jsonString = str.substring(str.indexOf("{"),
					str.lastIndexOf("}") + 1);
			JSONObject jsonObject = new JSONObject(jsonString);
			tabHoast.setRespMessage(jsonObject.getString("respMessage"));
			JSONArray jsonArray = jsonObject.getJSONArray("respResult");
			if (jsonArray.length() > 0) {
				// The string "{}" as the first element means no rows, and the loop is skipped.
				if (!jsonArray.get(0).equals("{}")) {
					for (int i = 0; i < jsonArray.length(); i++) {
						JSONObject object = jsonArray.getJSONObject(i);
						Get_BaoBiao_List baoBiao_list = new Get_BaoBiao_List();

						// Each getString throws when its key is missing, so one bad row empties
						// the whole result through the catch.
						baoBiao_list.setItemNo(object.getString("ItemNo"));
						baoBiao_list.setSeqno(object.getString("Seqno"));
						baoBiao_list.setName(object.getString("Name"));
						baoBiao_list.setDataType(object.getString("DataType"));
						baoBiao_list.setSelValue(object.getString("SelValue"));

						list.add(baoBiao_list);
					}
					// The list is attached after all rows are read, so a failure in the loop never
					// leaves a partial list on the container.
					tabHoast.setRespResult(list);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			tabHoast.setRespResult(new ArrayList<Get_BaoBiao_List>());
		}
		return tabHoast;
	}
	
	@Override
	public String getFunctionName() {
		// Fixed function name returned for this request.
		return "APP_RPTListItemNoGet";
	}

}
