/*
 * Loads the stored data for one document number. Every field of each respResult object is copied
 * into a MoRenShuJu_MoBan: sender and receiver contacts and addresses, item details, charges,
 * collection settings and carrier fields. Each key is read with getString, with no defaults, so
 * the server must send all of them for a row to be accepted.
 */
package com.zlw.yingsoft.newsfly.network;

import com.zlw.yingsoft.newsfly.entity.MoRenShuJu_MoBan;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.ChauffeurBaseRequest;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class MoRenShuJu_MoBan1 extends ChauffeurBaseRequest<MoRenShuJu_MoBan> {

	public MoRenShuJu_MoBan1(String strDocNo) {
		paremeters.add(new BasicNameValuePair("strDocNo", strDocNo));
	}

	@Override
	public BaseResultEntity<MoRenShuJu_MoBan> results(String data) {
		// This list is attached to the outer entity before the loop, and rows are appended to it
		// afterwards.
		List<MoRenShuJu_MoBan> car1 = new ArrayList<MoRenShuJu_MoBan>();		
		MoRenShuJu_MoBan car = new MoRenShuJu_MoBan();
		try {
			String sb = data.substring(data.indexOf("{"),
					data.lastIndexOf("}") + 1);
			JSONObject json = new JSONObject(sb);
			car.setRespMessage(json.getString("respMessage"));	
			JSONArray json_x = json.getJSONArray("respResult");
			// Set before the array checks, so an empty array, or one led by the string "{}", still
			// yields an empty list.
			car.setRespResult(car1);
			if (json_x.length() > 0) {
				if (!json_x.get(0).equals("{}")) {
					for (int i = 0; i < json_x.length(); i++) {
						JSONObject json_x1 = json_x.getJSONObject(i);
						MoRenShuJu_MoBan car_x1 = new MoRenShuJu_MoBan();
						// Each key is mandatory: getString throws on an absent key, so one
						// incomplete row sends parsing to the catch.
						car_x1.setDocNo(json_x1.getString("DocNo"));
						car_x1.setSenderName(json_x1.getString("SenderName"));
						car_x1.setSenderCompany(json_x1.getString("SenderCompany"));
						car_x1.setSenderPhone(json_x1.getString("SenderPhone"));
						car_x1.setSenderMobile(json_x1.getString("SenderMobile"));
						car_x1.setSenderProv(json_x1.getString("SenderProv"));
						car_x1.setSenderCity(json_x1.getString("SenderCity"));
						car_x1.setSenderCounty(json_x1.getString("SenderCounty"));
						car_x1.setSenderAddress(json_x1.getString("SenderAddress"));
						car_x1.setSenderZipcode(json_x1.getString("SenderZipcode"));
						car_x1.setReceiverCompany(json_x1.getString("ReceiverCompany"));
						car_x1.setReceiverPhone(json_x1.getString("ReceiverPhone"));
						car_x1.setReceiverMobile(json_x1.getString("ReceiverMobile"));
						car_x1.setReceiverProv(json_x1.getString("ReceiverProv"));
						car_x1.setReceiverCity(json_x1.getString("ReceiverCity"));
						car_x1.setReceiverCounty(json_x1.getString("ReceiverCounty"));
						car_x1.setReceiverAddress(json_x1.getString("ReceiverAddress"));
						car_x1.setReceiverZipcode(json_x1.getString("ReceiverZipcode"));
						car_x1.setItemName(json_x1.getString("ItemName"));
						// Quantities, weights, prices and charges are kept as the strings sent; no
						// number parsing happens here.
						car_x1.setItemQuantity(json_x1.getString("ItemQuantity"));
						car_x1.setItemRemark(json_x1.getString("ItemRemark"));
						car_x1.setStarttime(json_x1.getString("Starttime"));
						car_x1.setEndtime(json_x1.getString("Endtime"));
						car_x1.setWeight(json_x1.getString("Weight"));
						car_x1.setSize(json_x1.getString("Size"));
						car_x1.setQuantity(json_x1.getString("Quantity"));
						car_x1.setPrice(json_x1.getString("Price"));
						car_x1.setFreight(json_x1.getString("Freight"));
						car_x1.setPremium(json_x1.getString("Premium"));
						car_x1.setPackCharges(json_x1.getString("PackCharges"));
						car_x1.setOtherCharges(json_x1.getString("OtherCharges"));
						car_x1.setOrderSum(json_x1.getString("OrderSum"));
						car_x1.setCollectMoneytype(json_x1.getString("CollectMoneytype"));
						car_x1.setCollectSum(json_x1.getString("CollectSum"));
						car_x1.setRemark(json_x1.getString("Remark"));
						car_x1.setReceiverName(json_x1.getString("ReceiverName"));
						car_x1.setOrderCode(json_x1.getString("OrderCode"));
						car_x1.setDatoubi(json_x1.getString("Datoubi"));
						car_x1.setMark(json_x1.getString("Mark"));
						car_x1.setSeqNo(json_x1.getString("SeqNo"));
						car_x1.setTrafficCompany(json_x1.getString("TrafficCompany"));
						
						car1.add(car_x1);
					}
				}				
			}			
			
			
		} catch (Exception e) {
			// A new empty list replaces the partly filled one. If row three fails, rows one and
			// two are discarded as well.
			e.printStackTrace();
			car.setRespResult(new ArrayList<MoRenShuJu_MoBan>());
		}
		return car;
	}

	@Override
	public String getFunctionName() {
		return "appGetBase";
	}

}
