/*
 * Fetches one customer's detail record by customer number and maps the reply's respResult array to
 * KeHuXaingQing entities. The constructor stores the single strCusNo pair. results() trims the raw
 * reply to its outer JSON object, keeps respMessage and reads about thirty fields per row. Unlike
 * the search request, every field is mandatory here, so one missing key makes the whole result an
 * empty list.
 */
package com.zlw.yingsoft.newsfly.network;

import com.zlw.yingsoft.newsfly.entity.KeHuXaingQing;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.ChauffeurBaseRequest;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class KeHuXaingQing1 extends ChauffeurBaseRequest<KeHuXaingQing> {
	/**
	 * Only the customer number is sent; this constructor adds no access token pair.
	 */
	public KeHuXaingQing1(String strcusno) {
		paremeters.add(new BasicNameValuePair("strCusNo", strcusno));
	}

	@Override
	public BaseResultEntity<KeHuXaingQing> results(String json) {
		List<KeHuXaingQing> mList = new ArrayList<KeHuXaingQing>();
		KeHuXaingQing baseEntity = new KeHuXaingQing();
		try {

			// Cuts out the text between the first "{" and the last "}" inclusive. A reply with no
			// braces throws here and goes to the catch block.
			json = json.substring(json.indexOf("{"), json.lastIndexOf("}") + 1);
			JSONObject jsonobject = new JSONObject(json);

			baseEntity.setRespMessage(jsonobject.getString("respMessage"));
			JSONArray jarr = jsonobject.getJSONArray("respResult");

			// Rows are mapped only when the array has elements and its first element does not
			// equal "{}".
			if (jarr.length() > 0 && !jarr.get(0).equals("{}")) {
				for (int i = 0; i < jarr.length(); i++) {

					JSONObject json_array = jarr.getJSONObject(i);
					KeHuXaingQing entity = new KeHuXaingQing();
					// getString throws when a key is absent, so each of these keys must be present
					// in every row. Key spelling and case must match the reply exactly, such as
					// "Cusno", "regdate" and "imname".
					entity.setCusno(json_array.getString("Cusno"));
					entity.setFullname(json_array.getString("Fullname"));
					entity.setFullNameEng(json_array.getString("FullNameEng"));
					entity.setAbrname(json_array.getString("Abrname"));
					entity.setAbrNameENg(json_array.getString("AbrNameENg"));
					entity.setBoss(json_array.getString("Boss"));
					entity.setStaffs(json_array.getString("Staffs"));
					entity.setIndName(json_array.getString("IndName"));
					entity.setBargainOnTime1(json_array
							.getString("BargainOnTime1"));
					entity.setFax(json_array.getString("Fax"));
					entity.setHttp(json_array.getString("Http"));

					entity.setMnyName(json_array.getString("MnyName"));
					entity.setRegdate(json_array.getString("regdate"));
					entity.setAreaName(json_array.getString("AreaName"));
					entity.setImname(json_array.getString("imname"));
					entity.setSourcename(json_array.getString("sourcename"));
					entity.setAddress(json_array.getString("Address"));
					entity.setTel1(json_array.getString("Tel1"));
					entity.setEmail(json_array.getString("Email"));
					entity.setBasedDate(json_array.getString("BasedDate"));
					entity.setBankroll(json_array.getString("Bankroll"));

					entity.setQualityName(json_array.getString("QualityName"));
					entity.setSalename(json_array.getString("salename"));
					entity.setPost(json_array.getString("Post"));
					entity.setTel2(json_array.getString("Tel2"));
					entity.setMemo(json_array.getString("Memo"));
					entity.setBargainontime(json_array
							.getString("bargainontime"));
					entity.setSaleTypeMemo(json_array.getString("SaleTypeMemo"));

					entity.setCreditline(json_array.getString("Creditline"));
					entity.setStateMemo(json_array.getString("StateMemo"));

					mList.add(entity);
				}
				// The list is attached only inside this branch, after all rows parsed without
				// error.
				baseEntity.setRespResult(mList);
			}

		} catch (Exception e) {
			// On any failure the result becomes an empty list, while any respMessage already read
			// is kept.
			e.printStackTrace();
			baseEntity.setRespResult(new ArrayList<KeHuXaingQing>());
		}

		return baseEntity;

	}

	@Override
	public String getFunctionName() {
		// The remote function name for the customer detail call.
		return "appCRMCustomerDetail";
	}
}
