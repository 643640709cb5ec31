/*
 * Posts an XML string plus a send flag to "appcrmInstallD_ServerEngineerAdd" and reads back the
 * server's reply. The constructor adds the two form parameters, and results extracts respMessage
 * and makes one entity per element of respResult. A parsing failure is caught and gives the
 * wrapper with an empty list.
 */
package com.zlw.yingsoft.newsfly.network;

import com.zlw.yingsoft.newsfly.entity.GongChengShi_BaoCun;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.ChauffeurBaseRequest;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class GongChengShi_BaoCun1 extends
		ChauffeurBaseRequest<GongChengShi_BaoCun> {

	public GongChengShi_BaoCun1(String strXml, String strlfSend) {
		paremeters.add(new BasicNameValuePair("strXml", strXml));
		// The argument strlfSend is sent under the key "strIfSend".
		paremeters.add(new BasicNameValuePair("strIfSend", strlfSend));

	}

	@Override
	public String getFunctionName() {
		return "appcrmInstallD_ServerEngineerAdd";
	}

	@Override
	public BaseResultEntity<GongChengShi_BaoCun> results(String json_msg) {
		List<GongChengShi_BaoCun> results = new ArrayList<GongChengShi_BaoCun>();
		GongChengShi_BaoCun baseResultEntity = new GongChengShi_BaoCun();
		try {
			// keep only the JSON object part of the response
			int start = json_msg.indexOf("{");
			int end = json_msg.lastIndexOf("}");

			json_msg = json_msg.substring(start, end + 1);
			JSONObject root = new JSONObject(json_msg);
			baseResultEntity.setRespMessage(root.getString("respMessage"));
			JSONArray list = root.getJSONArray("respResult");
			if (list.length() > 0 && !list.get(0).equals("{}")) {
				// Each element adds a blank GongChengShi_BaoCun, so the list records only how many
				// elements came back; a three-element array gives three empty entities.
				for (int i = 0; i < list.length(); i++) {
					JSONObject json = list.getJSONObject(i);
					GongChengShi_BaoCun result = new GongChengShi_BaoCun();

					results.add(result);
				}
				// Left unset when the array is empty or starts with the string "{}".
				baseResultEntity.setRespResult(results);
			}

		} catch (Exception e) {
			e.printStackTrace();
			baseResultEntity.setRespResult(new ArrayList<GongChengShi_BaoCun>());
		}
		return baseResultEntity;
	}
}
