/*
 * Builds an appcrmRepairMInstallM_Auto request from a document number and a type string, then
 * parses the reply. Each respResult element becomes a GongChengShi_BaoCun with no fields copied
 * from it. The returned list therefore reflects only how many rows came back. respMessage is the
 * one value read from the reply's content.
 */
package com.zlw.yingsoft.newsfly.network;

import com.zlw.yingsoft.newsfly.entity.GongChengShi_BaoCun;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.ChauffeurBaseRequest;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class BoHui1  extends ChauffeurBaseRequest<GongChengShi_BaoCun> {
    public BoHui1(String strDocNo, String strType) {
        // strDocNo is queued before strType in the inherited paremeters list.
        paremeters.add(new BasicNameValuePair("strDocNo",strDocNo));
        paremeters.add(new BasicNameValuePair("strType",strType));
    }

    @Override
    public BaseResultEntity<GongChengShi_BaoCun> results(String json) {
        List<GongChengShi_BaoCun> all_GongChengShi_BaoCun = new ArrayList<>();
        GongChengShi_BaoCun gongChengShi_BaoCun= new GongChengShi_BaoCun();
        try {
            JSONObject result;
            int s = json.indexOf("{");
            int e = json.lastIndexOf("}");
            String data = json.substring(s, e+1);
            result = new JSONObject(data);
            gongChengShi_BaoCun.setRespMessage(result.getString("respMessage"));
            JSONArray ja = result.getJSONArray("respResult");
            if (ja.length() > 0 && !ja.get(0).equals("{}")) {
                GongChengShi_BaoCun gongChengShi_BaoCun2;
                for(int i = 0; i < ja.length(); ++i) {
                    // getJSONObject still runs on each element. An element that is not an object
                    // throws, and the catch then empties the result.
                    JSONObject allThings = ja.getJSONObject(i);
                    gongChengShi_BaoCun2 = new GongChengShi_BaoCun();

                    all_GongChengShi_BaoCun.add(gongChengShi_BaoCun2);
                }
                // The list is attached only inside the guard. An empty array, or a "{}" first
                // element, leaves respResult unset by this method.
                gongChengShi_BaoCun.setRespResult(all_GongChengShi_BaoCun);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            // A parse failure anywhere, including at the braces step, ends with an empty list.
            gongChengShi_BaoCun.setRespResult(new ArrayList<GongChengShi_BaoCun>());
        }

        return gongChengShi_BaoCun;
    }

    @Override
    public String getFunctionName() {
        return "appcrmRepairMInstallM_Auto";
    }
}
