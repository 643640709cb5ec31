/*
 * Asks PD_appGrdViewGetNew for the lines of one document, identified by staff number and document
 * number. It maps each respResult entry into an SMCK_ErBiao row, and wraps the rows with
 * respMessage in one SMCK_ErBiao. The constructor fills the inherited paremeters list, and results
 * cuts the JSON object out of the raw reply before mapping thirteen required string fields plus an
 * optional BarCode.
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

public class SMCK_ErBiao1 extends ChauffeurBaseRequest<SMCK_ErBiao> {
    public SMCK_ErBiao1(String strstaffNo ,String strdocno){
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
            // From xx{...}yy only the part from the first { to the last } is parsed; a reply
            // lacking either brace throws and the catch returns an empty list.
            String s = rawResult.substring(beginpos, endpos + 1);
            JSONObject jsonObject = new JSONObject(s);
            data.setRespMessage(jsonObject.getString("respMessage"));
            JSONArray respResult = jsonObject.getJSONArray("respResult");
            if (respResult.length() > 0) {
                if (!respResult.get(0).equals("{}")) {
                    for (int i = 0; i < respResult.length(); i++) {
                        JSONObject jsonObject1 = respResult.getJSONObject(i);
                        SMCK_ErBiao data1 = new SMCK_ErBiao();
                        // Each of these thirteen keys is required: a single missing one throws,
                        // and the catch then discards every row.
                        data1.setAllTrnQty(jsonObject1.getString("AllTrnQty"));
                        data1.setTrafficCompany(jsonObject1.getString("TrafficCompany"));
                        data1.setTrafficDocNo(jsonObject1.getString("TrafficDocNo"));
                        data1.setDocNo(jsonObject1.getString("DocNo"));
                        data1.setStkNo(jsonObject1.getString("StkNo"));
                        data1.setStkName(jsonObject1.getString("StkName"));
                        data1.setSpec(jsonObject1.getString("Spec"));
                        data1.setDepotName(jsonObject1.getString("DepotName"));
                        data1.setTrnQty(jsonObject1.getString("TrnQty"));
                        data1.setSeqNo(jsonObject1.getString("SeqNo"));
                        data1.setStkBarCode(jsonObject1.getString("StkBarCode"));
                        data1.setMINCreateDate(jsonObject1.getString("MINCreateDate"));
                        data1.setDocCode(jsonObject1.getString("DocCode"));
                        // BarCode alone is optional: when the key is absent the row gets the
                        // string "0" instead of failing the whole parse.
                        if(jsonObject1.has("BarCode")) {
                            data1.setBarCode(jsonObject1.getString("BarCode"));
                        }else{
                            data1.setBarCode("0");
                        }
                        results.add(data1);
                    }
                    // Rows are attached only after the whole array parsed; an empty array or a {}
                    // first element leaves respResult unset by this method.
                    data.setRespResult(results);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure after respMessage was read keeps that message but replaces the rows with
            // a new empty list.
            data.setRespResult(new ArrayList<SMCK_ErBiao>());
        }
        return data;
    }

    @Override
    public String getFunctionName() {
        return "PD_appGrdViewGetNew";
    }
}
