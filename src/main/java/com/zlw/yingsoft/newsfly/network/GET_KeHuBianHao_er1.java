/*
 * Sends a customer number and a staff number and reads back a list of CreditAmt and CusName
 * values. Both values go into the inherited paremeters list in that order. results strips the
 * reply to its outer braces, parses it, records respMessage and turns each respResult object into
 * a GET_KeHuBianHao_er.
 */
package com.zlw.yingsoft.newsfly.network;

import com.zlw.yingsoft.newsfly.entity.GET_KeHuBianHao_er;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.ChauffeurBaseRequest;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class GET_KeHuBianHao_er1 extends ChauffeurBaseRequest<GET_KeHuBianHao_er> {
    public GET_KeHuBianHao_er1(String strCusNo, String strStaffNo) {
        paremeters.add(new BasicNameValuePair("strCusNo", strCusNo));
        paremeters.add(new BasicNameValuePair("strStaffNo", strStaffNo));
    }

    @Override
    public BaseResultEntity<GET_KeHuBianHao_er> results(String result) {
        GET_KeHuBianHao_er entity = new GET_KeHuBianHao_er();

        List<GET_KeHuBianHao_er> lstdata = new ArrayList<GET_KeHuBianHao_er>();
        try {
            int st = result.indexOf("{");
            int stp = result.lastIndexOf("}") + 1;
            String result2 = result.substring(st, stp);

            JSONObject json = new JSONObject(result2);
            entity.setRespMessage(json.getString("respMessage"));

            JSONArray arr = json.getJSONArray("respResult");
            if (arr.length() > 0) {
                if (!arr.get(0).equals("{}")) {
                    for (int i = 0; i < arr.length(); i++) {
                        JSONObject obj = arr.getJSONObject(i);
                        GET_KeHuBianHao_er data = new GET_KeHuBianHao_er();
                        // Both keys are required: if one is missing, getString throws and the
                        // catch gives an empty list in place of the whole result.
                        data.setCreditAmt(obj.getString("CreditAmt"));
                        data.setCusName(obj.getString("CusName"));
                        lstdata.add(data);
                    }

                    // This is reached only for a non-empty array whose first element is not the
                    // string "{}"; otherwise respResult is left unset on the entity.
                    entity.setRespResult(lstdata);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            entity.setRespResult(new ArrayList<GET_KeHuBianHao_er>());
        }

        return entity;
    }

    @Override
    public String getFunctionName() {
        return "new_CusNochange_APP";
    }


}
