/*
 * Asks appGrdViewGet for a document's lines, identified by staff number and document number. It
 * maps each respResult entry into an SMCK_ErBiao row that includes RKBarCode but not the quantity
 * and traffic fields read by SMCK_ErBiao1. The rows and respMessage are returned in one
 * SMCK_ErBiao. The constructor fills the inherited paremeters list, and results cuts the JSON
 * object out of the raw reply before mapping it.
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

public class SMCK_ErBiaojt1 extends ChauffeurBaseRequest<SMCK_ErBiao> {
    public SMCK_ErBiaojt1(String strstaffNo ,String strdocno){
        paremeters.add(new BasicNameValuePair("strStaffNo",strstaffNo));
        paremeters.add(new BasicNameValuePair("strDocNo",strdocno));
    }

    @Override
    public BaseResultEntity<SMCK_ErBiao> results(String rawResult) {
        List<SMCK_ErBiao> results = new ArrayList<SMCK_ErBiao>();
        SMCK_ErBiao data =new SMCK_ErBiao();
        try {
            int beginpos = rawResult.indexOf("{");
            int endpos = rawResult.lastIndexOf("}");
            // A reply lacking either brace, or a null reply, throws here and is handled by the
            // catch.
            String s = rawResult.substring(beginpos, endpos + 1);
            JSONObject jsonObject = new JSONObject(s);
            data.setRespMessage(jsonObject.getString("respMessage"));
            JSONArray respResult = jsonObject.getJSONArray("respResult");
            // Attaching the list before filling it means a successful parse of an empty array
            // still returns an empty list.
            data.setRespResult(results);
            if (respResult.length() > 0) {
                // A first element equal to "{}" marks an empty answer, and the list stays empty.
                if (!respResult.get(0).equals("{}")) {
                    for (int i = 0; i < respResult.length(); i++) {
                        JSONObject jsonObject1 = respResult.getJSONObject(i);
                        SMCK_ErBiao data1 = new SMCK_ErBiao();
                        // These nine keys are all required; one missing key throws, and the catch
                        // discards every row read so far.
                        data1.setDocNo(jsonObject1.getString("DocNo"));
                        data1.setStkNo(jsonObject1.getString("StkNo"));
                        data1.setStkName(jsonObject1.getString("StkName"));
                        data1.setSpec(jsonObject1.getString("Spec"));
                        data1.setDepotName(jsonObject1.getString("DepotName"));
                        data1.setTrnQty(jsonObject1.getString("TrnQty"));
                        data1.setSeqNo(jsonObject1.getString("SeqNo"));
                        data1.setStkBarCode(jsonObject1.getString("StkBarCode"));
                        data1.setRKBarCode(jsonObject1.getString("RKBarCode"));
                        // BarCode may be absent; the row then gets the string "0" and parsing
                        // continues.
                        if(jsonObject1.has("BarCode")) {
                            data1.setBarCode(jsonObject1.getString("BarCode"));
                        }else{
                            data1.setBarCode("0");
                        }
                        results.add(data1);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Replaces the shared, partly filled list with a new empty one, so callers never see a
            // half-read result.
            data.setRespResult(new ArrayList<SMCK_ErBiao>());
        }
        return data;
    }

    @Override
    public String getFunctionName() {
        return "appGrdViewGet";
    }
}
