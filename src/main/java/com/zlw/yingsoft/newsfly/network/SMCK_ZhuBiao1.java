/*
 * Requests appGrdDocGet with a staff number and a search string, and returns the matching document
 * headers. Each respResult entry becomes an SMCK_ZhuBiao row of twelve required string fields plus
 * an optional TrafficDocNo. The rows are wrapped with respMessage in one SMCK_ZhuBiao. The
 * constructor fills the inherited paremeters list, and results parses the raw reply once per call.
 */
package com.zlw.yingsoft.newsfly.network;

import com.zlw.yingsoft.newsfly.entity.SMCK_ZhuBiao;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.ChauffeurBaseRequest;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class SMCK_ZhuBiao1 extends ChauffeurBaseRequest<SMCK_ZhuBiao> {
    public  SMCK_ZhuBiao1(String strstaffNo,String strSearch){
        paremeters.add(new BasicNameValuePair("strStaffNo",strstaffNo));
        paremeters.add(new BasicNameValuePair("strSearch",strSearch));
    }

    @Override
    public BaseResultEntity<SMCK_ZhuBiao> results(String rawResult) {
        List<SMCK_ZhuBiao> results = new ArrayList<SMCK_ZhuBiao>();
        SMCK_ZhuBiao data =new SMCK_ZhuBiao();
        try {
            int beginpos = rawResult.indexOf("{");
            int endpos = rawResult.lastIndexOf("}");
            // The parsed text runs from the first { to the last } inclusive, so for xx{"a":1}yy
            // substring(2, 9) keeps {"a":1}. A reply without both braces throws into the catch.
            String s = rawResult.substring(beginpos, endpos + 1);
            JSONObject jsonObject = new JSONObject(s);
            data.setRespMessage(jsonObject.getString("respMessage"));
            JSONArray respResult = jsonObject.getJSONArray("respResult");
            if (respResult.length() > 0) {
                // A first element that is the string {} marks an empty answer, and no rows are
                // read.
                if (!respResult.get(0).equals("{}")) {
                    for (int i = 0; i < respResult.length(); i++) {
                        JSONObject jsonObject1 = respResult.getJSONObject(i);
                        SMCK_ZhuBiao data1 = new SMCK_ZhuBiao();
                        // All twelve of these keys are required; one missing key throws, and the
                        // catch drops the rows already read.
                        data1.setDocCode(jsonObject1.getString("DocCode"));
                        data1.setDocNo(jsonObject1.getString("DocNo"));
                        data1.setTitle(jsonObject1.getString("Title"));
                        data1.setReadAddress(jsonObject1.getString("ReadAddress"));
                        data1.setSendName(jsonObject1.getString("SendName"));
                        data1.setSendTime(jsonObject1.getString("SendTime"));
                        data1.setAuName(jsonObject1.getString("AuName"));
                        data1.setVerFlag(jsonObject1.getString("VerFlag"));
                        data1.setCusVen(jsonObject1.getString("CusVen"));
                        data1.setIfSystemDoc(jsonObject1.getString("IfSystemDoc"));
                        data1.setTrnQty(jsonObject1.getString("TrnQty"));
                        data1.setTrafficCompany(jsonObject1.getString("TrafficCompany"));
                        // TrafficDocNo alone is optional: when the key is absent the row stores
                        // "0" rather than failing the parse.
                        if(jsonObject1.has("TrafficDocNo")) {
                            data1.setTrafficDocNo(jsonObject1.getString("TrafficDocNo"));
                        }else {
                            data1.setTrafficDocNo("0");
                        }
                        results.add(data1);
                    }
                }
            }
            // Set after the checks rather than inside them, so every parse that gets this far
            // returns a list. An empty array or the {} marker gives an empty one.
            data.setRespResult(results);
        } catch (Exception e) {
            e.printStackTrace();
            // On failure the caller still gets a non-null empty list, plus any respMessage read
            // before the error.
            data.setRespResult(new ArrayList<SMCK_ZhuBiao>());
        }
        return data;
    }

    @Override
    public String getFunctionName() {
        return "appGrdDocGet";
    }
}
