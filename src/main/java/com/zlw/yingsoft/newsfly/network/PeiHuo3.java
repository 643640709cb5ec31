/*
 * Loads the orders to be picked for a staff member and type. The constructor sends strStaffNo and
 * strType. results reads respMessage, then turns each element of respResult into an OrderEntity
 * whose string fields are copied from matching keys. Keys absent from an element are filled with
 * "0" instead of failing, so partial records still appear in the list; any other parse error
 * replaces the list with an empty one.
 */
package com.zlw.yingsoft.newsfly.network;

import com.zlw.yingsoft.newsfly.entity.OrderEntity;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.ChauffeurBaseRequest;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class PeiHuo3 extends
           ChauffeurBaseRequest<OrderEntity> {

		   /**
		    * Both values go out under the names strStaffNo and strType, in that order.
		    */
		   public PeiHuo3(String strStaffNo,String strType) {
			   paremeters.add(new BasicNameValuePair("strStaffNo", strStaffNo));
			   paremeters.add(new BasicNameValuePair("strType", strType));
		   }

	@Override
	public BaseResultEntity<OrderEntity> results(String responseBody) {
		OrderEntity SM = new OrderEntity();
		List<OrderEntity> list = new ArrayList<OrderEntity>();
		try {
			int resBodyS = responseBody.indexOf("{");
			int resBodyE = responseBody.lastIndexOf("}");
			responseBody = responseBody.substring(resBodyS, resBodyE + 1);
			JSONObject jsonObject = new JSONObject(responseBody);
			SM.setRespMessage(jsonObject.getString("respMessage"));
			JSONArray jsonArray = jsonObject.getJSONArray("respResult");
			// The list is attached before it is filled, so the elements the loop appends are
			// visible through SM. An empty array or a "{}" first element therefore still yields an
			// empty list rather than no list.
			SM.setRespResult(list);
			// Both checks are combined here: an empty array, or a first element equal to "{}",
			// leaves the list empty.
			if (jsonArray.length() > 0 && !jsonArray.get(0).equals("{}")) {
					for (int i = 0; i < jsonArray.length(); i++) {
						// getJSONObject throws if an element is not an object, which sends control
						// to the catch.
						JSONObject JSON = jsonArray.getJSONObject(i);
						OrderEntity orderEntity = new OrderEntity();
						// Each field below follows one pattern: has() checks the key, a present
						// key is copied with getString, and a missing key yields "0". E.g. an
						// element with only DocNo "A1" gives DocNo "A1" and "0" in each of the
						// other fields set here.
						if (JSON.has("BusSource")) {
							orderEntity.setBusSource(JSON.getString("BusSource"));
						} else {
							orderEntity.setBusSource("0");
						}
						if (JSON.has("CusNo")) {
							orderEntity.setCusNo(JSON.getString("CusNo"));
						} else {
							orderEntity.setCusNo("0");
						}
						if (JSON.has("DocNo")) {
							orderEntity.setDocNo(JSON.getString("DocNo"));
						} else {
							orderEntity.setDocNo("0");
						}
						if (JSON.has("FixAddress")) {
							orderEntity.setFixAddress(JSON.getString("FixAddress"));
						} else {
							orderEntity.setFixAddress("0");
						}
						if (JSON.has("FixUser")) {
							orderEntity.setFixUser(JSON.getString("FixUser"));
						} else {
							orderEntity.setFixUser("0");
						}
						if (JSON.has("LinkMan")) {
							orderEntity.setLinkMan(JSON.getString("LinkMan"));
						} else {
							orderEntity.setLinkMan("0");
						}
						if (JSON.has("LinkPhone")) {
							orderEntity.setLinkPhone(JSON.getString("LinkPhone"));
						} else {
							orderEntity.setLinkPhone("0");
						}
						if (JSON.has("Community")) {
							orderEntity.setCommunity(JSON.getString("Community"));
						} else {
							orderEntity.setCommunity("0");
						}
						// DestineDate1 and DestineDate, which is read further down, are separate
						// keys, each with its own "0" default.
						if (JSON.has("DestineDate1")) {
							orderEntity.setDestineDate1(JSON.getString("DestineDate1"));
						} else {
							orderEntity.setDestineDate1("0");
						}
						if (JSON.has("Supervision")) {
							orderEntity.setSupervision(JSON.getString("Supervision"));
						} else {
							orderEntity.setSupervision("0");
						}
						if (JSON.has("LinkInMan")) {
							orderEntity.setLinkInMan(JSON.getString("LinkInMan"));
						} else {
							orderEntity.setLinkInMan("0");
						}
						if (JSON.has("LinkInPhone")) {
							orderEntity.setLinkInPhone(JSON.getString("LinkInPhone"));
						} else {
							orderEntity.setLinkInPhone("0");
						}
						if (JSON.has("Require")) {
							orderEntity.setRequire(JSON.getString("Require"));
						} else {
							orderEntity.setRequire("0");
						}
						if (JSON.has("DestineMoney")) {
							orderEntity.setDestineMoney(JSON.getString("DestineMoney"));
						} else {
							orderEntity.setDestineMoney("0");
						}
						if (JSON.has("RechannelName")) {
							orderEntity.setRechannelName(JSON.getString("RechannelName"));
						} else {
							orderEntity.setRechannelName("0");
						}
						if (JSON.has("Type")) {
							orderEntity.setType(JSON.getString("Type"));
						} else {
							orderEntity.setType("0");
						}
						if (JSON.has("Status")) {
							orderEntity.setStatus(JSON.getString("Status"));
						} else {
							orderEntity.setStatus("0");
						}
						if (JSON.has("TypeName")) {
							orderEntity.setTypeName(JSON.getString("TypeName"));
						} else {
							orderEntity.setTypeName("0");
						}
						if (JSON.has("PipNo")) {
							orderEntity.setPipNo(JSON.getString("PipNo"));
						} else {
							orderEntity.setPipNo("0");
						}
						// PhotoCount, like every value here, is kept as a string and is not parsed
						// into a number; its default is the string "0".
						if (JSON.has("PhotoCount")) {
							orderEntity.setPhotoCount(JSON.getString("PhotoCount"));
						} else {
							orderEntity.setPhotoCount("0");
						}
						if (JSON.has("TrnDate")) {
							orderEntity.setTrnDate(JSON.getString("TrnDate"));
						} else {
							orderEntity.setTrnDate("0");
						}
						if (JSON.has("AreaName")) {
							orderEntity.setAreaName(JSON.getString("AreaName"));
						} else {
							orderEntity.setAreaName("0");
						}
						if (JSON.has("DestineDate")) {
							orderEntity.setDestineDate(JSON.getString("DestineDate"));
						} else {
							orderEntity.setDestineDate("0");
						}
						// BusSource11 is a separate key from BusSource; the two are copied
						// independently.
						if (JSON.has("BusSource11")) {
							orderEntity.setBusSource11(JSON.getString("BusSource11"));
						} else {
							orderEntity.setBusSource11("0");
						}
						if (JSON.has("AreaName")) {
							orderEntity.setAreaName(JSON.getString("AreaName"));
						} else {
							orderEntity.setAreaName("0");
						}
						if (JSON.has("PriceMemo")) {
							orderEntity.setPriceMemo(JSON.getString("PriceMemo"));
						} else {
							orderEntity.setPriceMemo("0");
						}
						// Records are appended in the array's order, so list index i matches
						// element i.
						list.add(orderEntity);
					}

			}
		} catch (Exception e) {
			e.printStackTrace();
			// The catch discards the list already attached, including records read before the
			// error, and sets a fresh empty one; respMessage keeps whatever was read.
			SM.setRespResult(new ArrayList<OrderEntity>());
		}
		return SM;
	}

	@Override
	public String getFunctionName() {
		return "new_PeiFaHuo_StkGet_APP";
	}

}
