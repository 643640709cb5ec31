/*
 * Builds a paged document query for the remote function new_AllOutDepotGet_APP and turns the reply
 * into DanJuChaXun_List_get rows. The constructor fills the inherited paremeters list with
 * fourteen name/value pairs. Later, results receives the raw response text, cuts out the outermost
 * JSON object, copies respMessage onto a wrapper entity and creates one entity per element of
 * respResult. getFunctionName supplies the function name that goes with those parameters.
 */
package com.zlw.yingsoft.newsfly.network;

import com.zlw.yingsoft.newsfly.entity.DanJuChaXun_List_get;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.ChauffeurBaseRequest;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Nothing in this class adds pairs after construction, so each instance carries one fixed filter
 * and one page, and another page needs another instance.
 */
public class DanJuChaXun_List_get1 extends
		ChauffeurBaseRequest<DanJuChaXun_List_get> {
	/**
	 * 
	 * @param strAccessToken
	 *            授权标识
	 * @param strDocCode
	 *            查询类型
	 * @param strStaffNo
	 *            建单员ID
	 * @param strDocNo
	 *            单据号码
	 * @param strStaffName
	 *            建单员
	 * @param strIfPost
	 *            是否记账
	 * @param strVenCusNo
	 *            供应商代码
	 * @param strStkNo
	 *            商品代码
	 * @param strBegTrnDate
	 *            建单起始日期
	 * @param strEndTrnDate
	 *            建单截止日期
	 * @param strBegPostDate
	 *            过帐起始日期
	 * @param strEndPostDate
	 *            过帐截止日期
	 * @param PageIndex
	 *            页码
	 * @param PageSize
	 *            每页条数
	 */
	public DanJuChaXun_List_get1(String strAccessToken, String strDocCode,
			String strStaffNo, String strDocNo, String strStaffName,
			String strIfPost, String strVenCusNo, String strStkNo,
			String strBegTrnDate, String strEndTrnDate, String strBegPostDate,
			String strEndPostDate, String PageIndex, String PageSize) {
		// Every value is sent as a string exactly as the caller formatted it, page numbers and
		// dates included, with one pair per argument in the order below.
		super();
		paremeters.add(new BasicNameValuePair("strAccessToken", strAccessToken));
		paremeters.add(new BasicNameValuePair("strDocCode", strDocCode));
		paremeters.add(new BasicNameValuePair("strStaffNo", strStaffNo));
		paremeters.add(new BasicNameValuePair("strDocNo", strDocNo));
		paremeters.add(new BasicNameValuePair("strStaffName", strStaffName));
		paremeters.add(new BasicNameValuePair("strIfPost", strIfPost));
		paremeters.add(new BasicNameValuePair("strVenCusNo", strVenCusNo));
		paremeters.add(new BasicNameValuePair("strStkNo", strStkNo));
		paremeters.add(new BasicNameValuePair("strBegTrnDate", strBegTrnDate));
		paremeters.add(new BasicNameValuePair("strEndTrnDate", strEndTrnDate));
		paremeters.add(new BasicNameValuePair("strBegPostDate", strBegPostDate));
		paremeters.add(new BasicNameValuePair("strEndPostDate", strEndPostDate));
		paremeters.add(new BasicNameValuePair("PageIndex", PageIndex));
		paremeters.add(new BasicNameValuePair("PageSize", PageSize));
	}

	/**
	 * Returns the wrapper on every path. On success its respResult holds one entity per row; on
	 * any failure it holds an empty list but keeps any respMessage already read.
	 */
	@Override
	public BaseResultEntity<DanJuChaXun_List_get> results(String response) {
		List<DanJuChaXun_List_get> danJuLeiXing_Getss = new ArrayList<>();
		DanJuChaXun_List_get danJuChaXun_List_get = new DanJuChaXun_List_get();
		try {
			// Keeps the text from the first '{' to the last '}', dropping anything around the
			// JSON: for xx{"a":1}yy the slice is {"a":1}. If the text has no '{', indexOf gives
			// -1, substring throws and the catch below takes over.
			response = response.substring(response.indexOf("{"),
					response.lastIndexOf("}") + 1);
			JSONObject jsonObject = new JSONObject(response);
			danJuChaXun_List_get.setRespMessage(jsonObject.getString("respMessage"));
			JSONArray jsonArray = jsonObject.getJSONArray("respResult");
			// There are no rows when the array is empty or its first element equals the string
			// "{}", and the list then stays empty.
			if (jsonArray.length() <= 0 || jsonArray.get(0).equals("{}")) {

			} else {
				for (int i = 0; i < jsonArray.length(); i++) {
					JSONObject object = jsonArray.getJSONObject(i);
					DanJuChaXun_List_get lei_Get = new DanJuChaXun_List_get();
					// getString throws on a missing key, which jumps to the catch and discards
					// every row built so far, not just this one.
					lei_Get.setDocName(object.getString("DocName"));
					lei_Get.setDocNo(object.getString("DocNo"));
					lei_Get.setStaffName(object.getString("StaffName"));
					lei_Get.setTrnDate(object.getString("TrnDate"));
					lei_Get.setDocCode(object.getString("DocCode"));
					lei_Get.setMemo(object.getString("Memo"));
					lei_Get.setStateMemo(object.getString("StateMemo"));
					danJuLeiXing_Getss.add(lei_Get);
				}
			}
			danJuChaXun_List_get.setRespResult(danJuLeiXing_Getss);
		} catch (Exception e) {
			danJuChaXun_List_get.setRespResult(new ArrayList<DanJuChaXun_List_get>());
			e.printStackTrace();
		}
		return danJuChaXun_List_get;
	}

	@Override
	public String getFunctionName() {
		return "new_AllOutDepotGet_APP";
	}
}
