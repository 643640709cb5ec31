/*
 * Fetches the barcode log entries for one document, named by document number and document code,
 * and maps the JSON reply into Get_ZanCunShuJu1 records. The constructor adds strDocNo and
 * strDocCode, getFunctionName returns "PD_appwahBarCodeLogGet", and results copies fifteen fields
 * from each array element into a new record. The same entity type is both the returned wrapper,
 * carrying respMessage and respResult, and the per-row record.
 */
package com.zlw.yingsoft.newsfly.network;

import com.zlw.yingsoft.newsfly.entity.Get_ZanCunShuJu1;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.ChauffeurBaseRequest;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class Get_ZanCunShuJu2  extends ChauffeurBaseRequest<Get_ZanCunShuJu1> {
	
	/**
	 * DocNo is sent as strDocNo and DocCode as strDocCode.
	 */
	public Get_ZanCunShuJu2(String DocNo, String DocCode) {
		paremeters.add(new BasicNameValuePair("strDocNo", DocNo));
		paremeters.add(new BasicNameValuePair("strDocCode", DocCode));

	}

	@Override
	public String getFunctionName() {
		return "PD_appwahBarCodeLogGet";
	}

	@Override
	public BaseResultEntity<Get_ZanCunShuJu1> results(String json_msg) {
		List<Get_ZanCunShuJu1> results = new ArrayList<Get_ZanCunShuJu1>();

		Get_ZanCunShuJu1 baseResultEntity = new Get_ZanCunShuJu1();
		try {
			// keep only the JSON object part of the response
			int start = json_msg.indexOf("{");
			int end = json_msg.lastIndexOf("}");

			json_msg = json_msg.substring(start, end + 1);
			JSONObject root = new JSONObject(json_msg);
			baseResultEntity.setRespMessage(root.getString("respMessage"));
			JSONArray list = root.getJSONArray("respResult");
			// An empty array, or a first element equal to the string "{}", skips this block
			// entirely.
			if (list.length() > 0 && !list.get(0).equals("{}")) {
				for (int i = 0; i < list.length(); i++) {
					JSONObject json = list.getJSONObject(i);
					Get_ZanCunShuJu1 result = new Get_ZanCunShuJu1();
					// Every field follows one rule: a key missing from the element becomes the
					// string "0", never null, so an element {"DocNo":"A1"} gives DocNo "A1" and
					// "0" for the other fourteen fields.
					if (json.has("DocNo")) {
						result.setDocNo(json.getString("DocNo"));
					} else {
						result.setDocNo("0");
					}
					if (json.has("barcode")) {
						result.setBarcode(json.getString("barcode"));
					} else {
						result.setBarcode("0");
					}
					if (json.has("DocCode")) {
						result.setDocCode(json.getString("DocCode"));
					} else {
						result.setDocCode("0");
					}
					if (json.has("itemindex")) {
						result.setItemindex(json.getString("itemindex"));
					} else {
						result.setItemindex("0");
					}
					if (json.has("seqno")) {
						result.setSeqno(json.getString("seqno"));
					} else {
						result.setSeqno("0");
					}
					if (json.has("depot")) {
						result.setDepot(json.getString("depot"));
					} else {
						result.setDepot("0");
					}
					if (json.has("trnqty")) {
						result.setTrnqty(json.getString("trnqty"));
					} else {
						result.setTrnqty("0");
					}
					if (json.has("createdate")) {
						result.setCreatedate(json.getString("createdate"));
					} else {
						result.setCreatedate("0");
					}
					if (json.has("subseqno")) {
						result.setSubseqno(json.getString("subseqno"));
					} else {
						result.setSubseqno("0");
					}if (json.has("memo1")) {
						result.setMemo1(json.getString("memo1"));
					} else {
						result.setMemo1("0");
					}if (json.has("memo2")) {
						result.setMemo2(json.getString("memo2"));
					} else {
						result.setMemo2("0");
					}if (json.has("StkNo")) {
						result.setStkNo(json.getString("StkNo"));
					} else {
						result.setStkNo("0");
					}if (json.has("YC")) {
						result.setYC(json.getString("YC"));
					} else {
						result.setYC("0");
					}if (json.has("Seq")) {
						result.setSeq(json.getString("Seq"));
					} else {
						result.setSeq("0");
					}if (json.has("Property1")) {
						result.setProperty1(json.getString("Property1"));
					} else {
						result.setProperty1("0");
					}
					results.add(result);
				}
				// respResult is set only inside this branch, so on an empty reply it stays as the
				// new entity had it while respMessage is still filled in.
				baseResultEntity.setRespResult(results);
			}

		} catch (Exception e) {
			e.printStackTrace();
			// A malformed reply, a missing respMessage or respResult key, or a non-object element
			// ends here and yields an empty list.
			baseResultEntity.setRespResult(new ArrayList<Get_ZanCunShuJu1>());
		}
		return baseResultEntity;
	}
}
