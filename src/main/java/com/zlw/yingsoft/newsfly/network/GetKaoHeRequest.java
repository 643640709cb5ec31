/*
 * Builds a request that carries one staff code and turns the server's JSON reply into a
 * KaoHeEntity container holding respMessage and a list of KaoHeEntity rows. The constructor stores
 * the parameter in the inherited paremeters list. results then takes the raw reply text, cuts out
 * the outermost braces, reads respMessage, and maps every element of respResult to a new row with
 * 25 GFF values, 25 GFM values, 25 ImageUrl values and a few other fields. Any parse failure
 * leaves the container with an empty list.
 */
package com.zlw.yingsoft.newsfly.network;

import com.zlw.yingsoft.newsfly.entity.KaoHeEntity;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.ChauffeurBaseRequest;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class GetKaoHeRequest extends ChauffeurBaseRequest<KaoHeEntity>{
	/**
	 * The staff code goes into the inherited paremeters list under the name strBKHStaff, and no
	 * other parameter is added.
	 */
	public GetKaoHeRequest(String BKHStaff)
	{
		paremeters.add(new BasicNameValuePair("strBKHStaff", BKHStaff));
	}

	@Override
	public BaseResultEntity<KaoHeEntity> results(String str) {

		// One object serves as the outer container for respMessage and the row list, while each
		// row is a separate KaoHeEntity inside that list.
		KaoHeEntity schedulingLists = new KaoHeEntity();

		List<KaoHeEntity> list = new ArrayList<KaoHeEntity>();

		try {
			// Keeps the text from the first { through the last }, so surrounding text is dropped;
			// for example ab{"x":1}cd becomes {"x":1}. A reply with no braces makes substring or
			// the JSONObject constructor throw, which ends in the catch.
			String jsonString = str.substring(str.indexOf("{"),
					str.lastIndexOf("}") + 1);
			JSONObject jsonObject = new JSONObject(jsonString);
			// getString and getJSONArray throw when the key is missing, so a reply without
			// respMessage or respResult goes to the catch.
			schedulingLists.setRespMessage(jsonObject.getString("respMessage"));
			JSONArray jsonArray = jsonObject.getJSONArray("respResult");
			// The list is attached before it is filled, and rows added later in the loop appear in
			// the result because the container holds this same list object.
			schedulingLists.setRespResult(list);
			// An empty array, or one whose first element is the string "{}", means no data.
			if (jsonArray.length() > 0) {
				// equals compares the element with the string "{}", so an element that is a JSON
				// object, even an empty one, does not match and the rows are read.
				if (!jsonArray.get(0).equals("{}")) {
					for (int i = 0; i < jsonArray.length(); i++) {
						// getJSONObject throws if an element is not an object, and each getString
						// below throws if its key is missing; either case abandons the whole list
						// through the catch.
						JSONObject object = jsonArray.getJSONObject(i);
						KaoHeEntity schedulingList = new KaoHeEntity();
						schedulingList.setDocNo(object.getString("DocNo"));
						schedulingList.setTrnDate(object.getString("TrnDate"));
						schedulingList.setTrnDate1(object.getString("TrnDate1"));
						schedulingList.setBKHStaff(object.getString("BKHStaff"));
						schedulingList.setBKHStaffName(object.getString("BKHStaffName"));
						schedulingList.setKHStaffName(object.getString("KHStaffName"));

						// GFF1 through GFF25 map in order onto the setters One through
						// Twelty_five; for example GFF20 goes to setTwelty and GFF21 to
						// setTwelty_one.
						schedulingList.setOne(object.getString("GFF1"));
						schedulingList.setTwo(object.getString("GFF2"));
						schedulingList.setThree(object.getString("GFF3"));
						schedulingList.setFour(object.getString("GFF4"));
						schedulingList.setFive(object.getString("GFF5"));
						schedulingList.setSix(object.getString("GFF6"));
						schedulingList.setSeven(object.getString("GFF7"));
						schedulingList.setEight(object.getString("GFF8"));
						schedulingList.setNine(object.getString("GFF9"));
						schedulingList.setTen(object.getString("GFF10"));
						schedulingList.setEleven(object.getString("GFF11"));
						schedulingList.setTwelve(object.getString("GFF12"));
						schedulingList.setThirteen(object.getString("GFF13"));
						schedulingList.setFourteen(object.getString("GFF14"));
						schedulingList.setFifteen(object.getString("GFF15"));
						schedulingList.setSixteen(object.getString("GFF16"));
						schedulingList.setSeventeen(object.getString("GFF17"));
						schedulingList.setEightteen(object.getString("GFF18"));
						schedulingList.setNineteen(object.getString("GFF19"));
						schedulingList.setTwelty(object.getString("GFF20"));
						schedulingList.setTwelty_one(object.getString("GFF21"));
						schedulingList.setTwelty_two(object.getString("GFF22"));
						schedulingList.setTwelty_three(object.getString("GFF23"));
						schedulingList.setTwelty_four(object.getString("GFF24"));
						schedulingList.setTwelty_five(object.getString("GFF25"));

						// GFM1 through GFM25 follow the same numbering onto the _beizhu setters.
						schedulingList.setOne_beizhu(object.getString("GFM1"));
						schedulingList.setTwo_beizhu(object.getString("GFM2"));
						schedulingList.setThree_beizhu(object.getString("GFM3"));
						schedulingList.setFour_beizhu(object.getString("GFM4"));
						schedulingList.setFive_beizhu(object.getString("GFM5"));
						schedulingList.setSix_beizhu(object.getString("GFM6"));
						schedulingList.setSeven_beizhu(object.getString("GFM7"));
						schedulingList.setEight_beizhu(object.getString("GFM8"));
						schedulingList.setNine_beizhu(object.getString("GFM9"));
						schedulingList.setTen_beizhu(object.getString("GFM10"));
						schedulingList.setEleven_beizhu(object.getString("GFM11"));
						schedulingList.setTwelve_beizhu(object.getString("GFM12"));
						schedulingList.setThirteen_beizhu(object.getString("GFM13"));
						schedulingList.setFourteen_beizhu(object.getString("GFM14"));
						schedulingList.setFifteen_beizhu(object.getString("GFM15"));
						schedulingList.setSixteen_beizhu(object.getString("GFM16"));
						schedulingList.setSeventeen_beizhu(object.getString("GFM17"));
						schedulingList.setEightteen_beizhu(object.getString("GFM18"));
						schedulingList.setNineteen_beizhu(object.getString("GFM19"));
						schedulingList.setTwelty_beizhu(object.getString("GFM20"));
						schedulingList.setTwelty_one_beizhu(object.getString("GFM21"));
						schedulingList.setTwelty_two_beizhu(object.getString("GFM22"));
						schedulingList.setTwelty_three_beizhu(object.getString("GFM23"));
						schedulingList.setTwelty_four_beizhu(object.getString("GFM24"));
						schedulingList.setTwelty_five_beizhu(object.getString("GFM25"));

						// ImageUrl1 through ImageUrl25 map onto setPath1 through setPath25 with
						// the same number.
						schedulingList.setPath1(object.getString("ImageUrl1"));
						schedulingList.setPath2(object.getString("ImageUrl2"));
						schedulingList.setPath3(object.getString("ImageUrl3"));
						schedulingList.setPath4(object.getString("ImageUrl4"));
						schedulingList.setPath5(object.getString("ImageUrl5"));
						schedulingList.setPath6(object.getString("ImageUrl6"));
						schedulingList.setPath7(object.getString("ImageUrl7"));
						schedulingList.setPath8(object.getString("ImageUrl8"));
						schedulingList.setPath9(object.getString("ImageUrl9"));
						schedulingList.setPath10(object.getString("ImageUrl10"));
						schedulingList.setPath11(object.getString("ImageUrl11"));
						schedulingList.setPath12(object.getString("ImageUrl12"));
						schedulingList.setPath13(object.getString("ImageUrl13"));
						schedulingList.setPath14(object.getString("ImageUrl14"));
						schedulingList.setPath15(object.getString("ImageUrl15"));
						schedulingList.setPath16(object.getString("ImageUrl16"));
						schedulingList.setPath17(object.getString("ImageUrl17"));
						schedulingList.setPath18(object.getString("ImageUrl18"));
						schedulingList.setPath19(object.getString("ImageUrl19"));
						schedulingList.setPath20(object.getString("ImageUrl20"));
						schedulingList.setPath21(object.getString("ImageUrl21"));
						schedulingList.setPath22(object.getString("ImageUrl22"));
						schedulingList.setPath23(object.getString("ImageUrl23"));
						schedulingList.setPath24(object.getString("ImageUrl24"));
						schedulingList.setPath25(object.getString("ImageUrl25"));
						schedulingList.setAddress(object.getString("Address"));

						list.add(schedulingList);
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			// A new empty list replaces the partly filled one, so a failure on the third row
			// returns no rows rather than the first two; respMessage keeps any value set before
			// the failure.
			schedulingLists.setRespResult(new ArrayList<KaoHeEntity>());
		}
		return schedulingLists;
	}
	
	@Override
	public String getFunctionName() {
		// Fixed function name returned for this request; each request class here returns its own
		// name.
		return "pip_tbAZKH_Get";
	}
	
}
