/*
 * Sends an access token and a customer number, and parses the reply into a BF_KeHuLianXiRen_Get
 * that holds the message and one bean per contact row with CusNo, Seqno and AttachMan. The
 * constructor queues both parameters in order on the inherited list, results() parses, and
 * getFunctionName() supplies the function name.
 */
package com.zlw.yingsoft.newsfly.network;

import com.zlw.yingsoft.newsfly.entity.BF_KeHuLianXiRen_Get;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.ChauffeurBaseRequest;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

//解析客户联系人信息的JSON数据
public class BF_KeHuLianXiRen_Get1 extends ChauffeurBaseRequest<BF_KeHuLianXiRen_Get> {

	public BF_KeHuLianXiRen_Get1(String strAccessToken, String strCusNo) {
		paremeters.add(new BasicNameValuePair("strAccessToken", strAccessToken));
		paremeters.add(new BasicNameValuePair("strCusNo", strCusNo));
	}

	@Override
	public BaseResultEntity<BF_KeHuLianXiRen_Get> results(String result) {
		List<BF_KeHuLianXiRen_Get> list = new ArrayList<BF_KeHuLianXiRen_Get>();
		BF_KeHuLianXiRen_Get item = new BF_KeHuLianXiRen_Get();
		try {
			String jsonString = result.substring(result.indexOf("{"),
					result.lastIndexOf("}") + 1);
			JSONObject jsonObject = new JSONObject(jsonString);
			item.setRespMessage(jsonObject.getString("respMessage"));
			JSONArray jsonArray = jsonObject.getJSONArray("respResult");
			// The list is attached only after the loop finishes, so for an empty respResult this
			// method never sets respResult and the entity keeps its own value, while respMessage
			// is still set.
			if (jsonArray.length() > 0) {
				if (!(jsonArray.get(0)).equals("{}")) {
					for (int j = 0; j < jsonArray.length(); j++) {
						JSONObject jo = jsonArray.getJSONObject(j);
						BF_KeHuLianXiRen_Get bean = new BF_KeHuLianXiRen_Get();
						bean.setCusNo(jo.getString("CusNo"));
						bean.setSeqno(jo.getString("Seqno"));
						bean.setAttachMan(jo.getString("AttachMan"));
						list.add(bean);
					}
					item.setRespResult(list);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			// Any failure, including one row missing a key, ends with a fresh empty list, so no
			// partial rows are returned.
			item.setRespResult(new ArrayList<BF_KeHuLianXiRen_Get>());
		}

		return item;
	}

	@Override
	public String getFunctionName() {
		return "new_cusReturnLinkManGet_APP";
	}
}
