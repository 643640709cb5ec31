/*
 * Fetches document types for one document code from new_sysGetDocType_APP and maps each JSON row
 * to a LeiBie_HuoQu carrying SeqNo, DocCode, TypeName and ChooseStaffNo. results returns an outer
 * LeiBie_HuoQu that holds respMessage and the row list. The list is set on both the success path
 * and the failure path, and it is empty when nothing could be read.
 */
package com.zlw.yingsoft.newsfly.network;

import com.zlw.yingsoft.newsfly.entity.LeiBie_HuoQu;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.ChauffeurBaseRequest;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class LeiBie_HuoQu1 extends ChauffeurBaseRequest<LeiBie_HuoQu> {

    public LeiBie_HuoQu1(String strDocCode) {
        paremeters.add(new BasicNameValuePair("strDocCode", strDocCode));

    }

    @Override
    public String getFunctionName() {

        return "new_sysGetDocType_APP";
    }

    @Override
    public BaseResultEntity<LeiBie_HuoQu> results(String jsonStr) {

        List<LeiBie_HuoQu> XiaoStaff = new ArrayList<LeiBie_HuoQu>();
        LeiBie_HuoQu jkResultEntity = new LeiBie_HuoQu();
        try {
            // Any text outside the first "{" and the last "}" is dropped before parsing.
            String newS = jsonStr.substring(jsonStr.indexOf("{"), jsonStr.lastIndexOf("}") + 1);
            JSONObject jsonObject = new JSONObject(newS);
            jkResultEntity.setRespMessage(jsonObject.getString("respMessage"));

            JSONArray respResult = jsonObject.getJSONArray("respResult");

            // The length check skips an empty array, and the equals check skips a first element
            // that is the string "{}"; a parsed JSONObject element is not equal to a String, so
            // real rows pass.
            if (respResult.length() > 0 && !respResult.get(0).equals("{}")) {
                for (int i = 0; i < respResult.length(); i++) {
                    // getJSONObject throws if an element is not an object, and that sends the
                    // whole parse to the catch.
                    JSONObject jsonObject1 = respResult.getJSONObject(i);

                    LeiBie_HuoQu jkResultEntity1 = new LeiBie_HuoQu();

                    jkResultEntity1.setSeqNo(jsonObject1.getString("SeqNo"));
                    jkResultEntity1.setDocCode(jsonObject1.getString("DocCode"));
                    jkResultEntity1.setTypeName(jsonObject1.getString("TypeName"));
                    jkResultEntity1.setChooseStaffNo(jsonObject1.getString("ChooseStaffNo"));

                    XiaoStaff.add(jkResultEntity1);
                }
            }
            jkResultEntity.setRespResult(XiaoStaff);
        } catch (Exception e) {
            // On any failure, the rows collected so far are discarded and an empty list is
            // attached instead.
            e.printStackTrace();
            jkResultEntity.setRespResult(new ArrayList<LeiBie_HuoQu>());
        }

        return jkResultEntity;
    }
}
