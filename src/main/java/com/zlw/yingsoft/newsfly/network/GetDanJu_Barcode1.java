/*
 * Requests the line items of one document for a staff number and turns them into SMCK_ErBiao rows
 * with stock, depot, quantity, barcode and shipping fields. The constructor queues the staff
 * number and the document number. results trims the reply to its outer braces, parses it, saves
 * respMessage and fills one row per respResult object. Fourteen keys are read as required; eight
 * more are optional and fall back to "0" when they are absent.
 */
package com.zlw.yingsoft.newsfly.network;

import com.zlw.yingsoft.newsfly.entity.SMCK_ErBiao;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.ChauffeurBaseRequest;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class GetDanJu_Barcode1 extends ChauffeurBaseRequest<SMCK_ErBiao> {
        /**
         * The values are added as given, staff number first, to the list held by the base request.
         */
        public GetDanJu_Barcode1(String strStaffNo, String strDocNo) {
        paremeters.add(new BasicNameValuePair("strStaffNo", strStaffNo));
        paremeters.add(new BasicNameValuePair("strDocNo", strDocNo));
    }

    @Override
    public BaseResultEntity<SMCK_ErBiao> results(String result) {
        List<SMCK_ErBiao> lstdata = new ArrayList<SMCK_ErBiao>();
        SMCK_ErBiao entity = new SMCK_ErBiao();
        try {
            // Anything outside the outermost braces is discarded; a reply with no '{' makes
            // substring throw.
            int st = result.indexOf("{");
            int stp = result.lastIndexOf("}") + 1;
            String result2 = result.substring(st, stp);

            JSONObject json = new JSONObject(result2);
            entity.setRespMessage(json.getString("respMessage"));

            JSONArray arr = json.getJSONArray("respResult");

            // The list is attached before it is filled, so rows added in the loop show up in the
            // entity through the same reference.
            entity.setRespResult(lstdata);
            if (arr.length() > 0) {
                // A first element equal to the string "{}" means there are no rows, and the
                // attached list stays empty.
                if (!arr.get(0).equals("{}")) {
                    for (int i = 0; i < arr.length(); i++) {
                        JSONObject obj = arr.getJSONObject(i);
                        SMCK_ErBiao data = new SMCK_ErBiao();

                        // The keys from here through RKBarCode are required: if an object lacks
                        // one, getString throws, and the catch below drops every row already
                        // added.
                        data.setAllTrnQty(obj.getString("AllTrnQty"));
                        data.setTrafficCompany(obj.getString("TrafficCompany"));
                        data.setTrafficDocNo(obj.getString("TrafficDocNo"));


                        data.setDocNo(obj.getString("DocNo"));
                        data.setStkNo(obj.getString("StkNo"));
                        data.setStkName(obj.getString("StkName"));
                        data.setSpec(obj.getString("Spec"));
                        data.setDepotName(obj.getString("DepotName"));
                        data.setTrnQty(obj.getString("TrnQty"));

                        data.setSeqNo(obj.getString("SeqNo"));
                        data.setStkBarCode(obj.getString("StkBarCode"));
                        data.setMINCreateDate(obj.getString("MINCreateDate"));
                        data.setDocCode(obj.getString("DocCode"));

                        data.setRKBarCode(obj.getString("RKBarCode"));



                        // 缺省字段置为 "0"
                        if (obj.has("TDBarCode")) {
                            data.setTDBarCode(obj.getString("TDBarCode"));
                        } else {
                            data.setTDBarCode("0");
                        }
                        if (obj.has("TypeMemo")) {
                            data.setTypeMemo(obj.getString("TypeMemo"));
                        } else {
                            data.setTypeMemo("0");
                        }

                        if (obj.has("ZCBarCode")) {
                            data.setZCBarCode(obj.getString("ZCBarCode"));
                        } else {
                            data.setZCBarCode("0");
                        }

                        if (obj.has("IfFirstBlood")) {
                            data.setIfFirstBlood(obj.getString("IfFirstBlood"));//是否首血
                        } else {
                            data.setIfFirstBlood("0");
                        }

                        if (obj.has("BarCode")) {
                            data.setBarCode(obj.getString("BarCode"));
                        } else {
                            data.setBarCode("0");
                        }

                        if (obj.has("IfNew")) {
                            data.setIfNew(obj.getString("IfNew"));
                        } else {
                            data.setIfNew("0");
                        }

                        if (obj.has("DBDocType")) {
                            data.setDBDocType(obj.getString("DBDocType"));
                        } else {
                            data.setDBDocType("0");
                        }

                        if (obj.has("DocType")) {
                            data.setDocType(obj.getString("DocType"));
                        } else {
                            data.setDocType("0");
                        }


                        lstdata.add(data);
                    }

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // A fresh empty list replaces the partly filled one, so callers never see a truncated
            // set of rows.
            entity.setRespResult(new ArrayList<SMCK_ErBiao>());
        }

        return entity;
    }

    @Override
    public String getFunctionName() {
        // This fixed identifier goes back to the base request and does not depend on the
        // constructor arguments.
        return "PD_appGrdViewGetNew";
    }


}
