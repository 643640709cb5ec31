/*
 * Sends one item number and parses a reply with two arrays: respResult gives the main report rows
 * (SQL parts, page, chart style, page size, load flag), and respResultCon gives condition rows.
 * Each main BaoBiao_ZhuBiao gets a list of BaoBiao_ZiBiao condition beans built from
 * respResultCon. The constructor queues the item number, results() parses, and getFunctionName()
 * supplies the function name.
 */
package com.zlw.yingsoft.newsfly.network;

import com.zlw.yingsoft.newsfly.entity.BaoBiao_ZhuBiao;
import com.zlw.yingsoft.newsfly.entity.BaoBiao_ZiBiao;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.ChauffeurBaseRequest;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class BaoBiao_ZhuBiao1 extends ChauffeurBaseRequest<BaoBiao_ZhuBiao> {
	public BaoBiao_ZhuBiao1(String strItemNo) {
		paremeters.add(new BasicNameValuePair("strItemNo", strItemNo));
	}
	 
	@Override
	public BaseResultEntity<BaoBiao_ZhuBiao> results(String result) {
		List<BaoBiao_ZhuBiao> list = new ArrayList<BaoBiao_ZhuBiao>();
		BaoBiao_ZhuBiao item = new BaoBiao_ZhuBiao();
		try {
			String jsonString = result.substring(result.indexOf("{"),
					result.lastIndexOf("}") + 1);
			JSONObject jsonObject = new JSONObject(jsonString);
			item.setRespMessage(jsonObject.getString("respMessage"));
			JSONArray jsonArray = jsonObject.getJSONArray("respResult");
			// respResultCon is fetched before any main row is read, so a reply without it fails as
			// a whole and ends with an empty list, even when respResult has rows.
			JSONArray respResult1 = jsonObject.getJSONArray("respResultCon");

			if (jsonArray.length()>0) {
				if (!(jsonArray.get(0)).equals("{}")) {
					for (int j = 0; j < jsonArray.length(); j++) {
					    JSONObject jo = jsonArray.getJSONObject(j);
					    BaoBiao_ZhuBiao bean = new BaoBiao_ZhuBiao();
					    bean.setItemNo(jo.getString("ItemNo"));
					    bean.setType(jo.getString("Type"));
					    bean.setSQLString(jo.getString("SQLString"));
					    bean.setSQLWhere(jo.getString("SQLWhere"));
					    bean.setSQLOrder(jo.getString("SQLOrder"));
					    bean.setMemo(jo.getString("Memo"));
					    bean.setRptPage(jo.getString("RptPage"));
					    bean.setChartStyle(jo.getString("ChartStyle"));
	                    bean.setPageSize(jo.getString("PageSize"));
					    bean.setIfLoad(jo.getString("IfLoad"));
					    // every main row receives the full list of query conditions
					    ArrayList<BaoBiao_ZiBiao> listRow = new ArrayList<BaoBiao_ZiBiao>();
	                    // The conditions are parsed again for each main row, so 2 main rows and 3
	                    // conditions create 6 BaoBiao_ZiBiao objects, 3 in each row's own list.
	                    // They are not filtered by ItemNo.
	                    if (respResult1.length()>0) {
	                    // Here the first condition is compared with the string "[]", while the
	                    // main rows are compared with "{}".
	                    if (!(respResult1.get(0)).equals("[]")) {
							for (int k = 0; k < respResult1.length(); k++) {
								JSONObject jo1 = respResult1.getJSONObject(k);
								BaoBiao_ZiBiao bean1 = new BaoBiao_ZiBiao();
								bean1.setItemNo(jo1.getString("ItemNo"));
								bean1.setSeqno(jo1.getString("Seqno"));
								bean1.setName(jo1.getString("Name"));
								bean1.setDataType(jo1.getString("DataType"));
								bean1.setFldName(jo1.getString("FldName"));
								bean1.setConnect(jo1.getString("Connect"));
								bean1.setSelValue(jo1.getString("SelValue"));
								bean1.setDefValue(jo1.getString("DefValue"));
								bean1.setNecessary(jo1.getString("Necessary"));
								bean1.setIndex(jo1.getString("Index"));
								bean1.setDes(jo1.getString("Des"));
								bean1.setDataTypeMemo(jo1.getString("DataTypeMemo"));
								listRow.add(bean1);
							}
						}}
						bean.setList1(listRow);
						list.add(bean);
					}
						// The list is set only once every main row and its conditions have parsed.
						// For an empty respResult it is never set here.
						item.setRespResult(list);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			// A missing key in any main or condition row ends with an empty list and discards
			// everything parsed before it.
			item.setRespResult(new ArrayList<BaoBiao_ZhuBiao>());
		}
		return item;
	}

	@Override
	public String getFunctionName() {
		return "appRPTListFixedAndQueryGet";
	}
}
