/*
 * Parses the currency-list reply into CRM_BiBie objects. results cuts the raw reply down to the
 * span from the first "{" to the last "}", reads respMessage, then turns each element of
 * respResult into its own CRM_BiBie. It puts that list on one outer CRM_BiBie, which is returned.
 * Any parse failure is printed and leaves an empty list instead.
 */
package com.zlw.yingsoft.newsfly.network;

import com.zlw.yingsoft.newsfly.entity.CRM_BiBie;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.ChauffeurBaseRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class CRM_BiBie1 extends ChauffeurBaseRequest<CRM_BiBie> {

    @Override
    public BaseResultEntity<CRM_BiBie> results(String result) {
        List<CRM_BiBie> goUnloads = new ArrayList<CRM_BiBie>();
        CRM_BiBie crmCurrency = new CRM_BiBie();
        try {
            // Keeping only the first "{" through the last "}" drops wrapper text around the JSON;
            // for x{"a":1}y the parsed text is {"a":1}. With no "{" the index is -1, substring
            // throws, and the catch below handles it.
            int index1 = result.indexOf("{");
            int index2 = result.lastIndexOf("}");
            String result1 = result.substring(index1, index2 + 1);

            //解析json数据
            JSONObject json = new JSONObject(result1);
            crmCurrency.setRespMessage(json.getString("respMessage"));
            JSONArray respResultsArray = json.getJSONArray("respResult");

            // When the array is empty or its first element equals "{}", respResult is not assigned
            // here and keeps whatever the new object holds.
            if (respResultsArray.length() > 0 && !respResultsArray.get(0).equals("{}")) {
                for (int i = 0; i < respResultsArray.length(); i++) {
                    JSONObject tempJson = respResultsArray.getJSONObject(i);
                    CRM_BiBie crmBiBie = new CRM_BiBie();

                    // MnyNo: 币别代号, MnyName: 币别名称, SEQNO: 排序号码,
                    // Type: 币别类型, typememo: 币别类型备注
                    crmBiBie.setMnyNo(tempJson.getString("MnyNo"));
                    crmBiBie.setMnyName(tempJson.getString("MnyName"));
                    // The JSON key "SEQNO" is stored through setSEQNO1.
                    crmBiBie.setSEQNO1(tempJson.getString("SEQNO"));
                    crmBiBie.setType(tempJson.getString("Type"));
                    crmBiBie.setTypememo(tempJson.getString("typememo"));
                     goUnloads.add(crmBiBie);

                }
                // The list is attached only after every row has parsed; a missing key in any row
                // jumps to the catch, which puts an empty list in its place, so partial rows are
                // never returned.
                crmCurrency.setRespResult(goUnloads);
            }
        } catch (Exception e) {
            e.printStackTrace();
            crmCurrency.setRespResult(new ArrayList<CRM_BiBie>());
        }

        return crmCurrency;
    }

    @Override
    public String getFunctionName() {
        // Fixed function name; it differs from the one returned by every other request class here.
        return "appCrmCusCurrency";
    }
}
