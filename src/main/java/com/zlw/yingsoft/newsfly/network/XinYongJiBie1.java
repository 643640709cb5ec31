/*
 * Sends strAccessToken and parses the JSON reply into a XinYongJiBie holding respMessage plus a
 * list built from respResult, where each entry takes SeqNo, CusFld_D_2 and AllName. The
 * constructor fills the inherited paremeters list, results does the parsing, and getFunctionName
 * returns a fixed function name.
 */
package com.zlw.yingsoft.newsfly.network;

import com.zlw.yingsoft.newsfly.entity.XinYongJiBie;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.ChauffeurBaseRequest;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class XinYongJiBie1 extends ChauffeurBaseRequest<XinYongJiBie> {
    public XinYongJiBie1(String strAccessToken) {
        paremeters.add(new BasicNameValuePair("strAccessToken", strAccessToken));
    }

    @Override
    public BaseResultEntity<XinYongJiBie> results(String result) {
        XinYongJiBie xinYongJiBie = new XinYongJiBie();
        List<XinYongJiBie> list = new ArrayList<>();
        try {
            // Drops any text outside the first { and the last }. With no brace, substring throws
            // and the catch runs.
            result = result.substring(result.indexOf("{"), result.lastIndexOf("}") + 1);
            JSONObject jsonObject = new JSONObject(result);
            xinYongJiBie.setRespMessage(jsonObject.getString("respMessage"));
            JSONArray jsonArray = jsonObject.getJSONArray("respResult");
            // When the array is empty, respResult is never assigned here, so it keeps the entity's
            // initial value.
            if(jsonArray.length() > 0 && !jsonArray.get(0).equals("{}")) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                    XinYongJiBie xinYongJiBie2 = new XinYongJiBie();
                    // All three keys are required. A missing one throws, and the catch discards
                    // the rows read so far.
                    xinYongJiBie2.setSeqNo(jsonObject1.getString("SeqNo"));
                    xinYongJiBie2.setCusFld_D_2(jsonObject1.getString("CusFld_D_2"));
                    xinYongJiBie2.setAllName(jsonObject1.getString("AllName"));
                    list.add(xinYongJiBie2);
                }
                xinYongJiBie.setRespResult(list);
            }
        }catch (Exception e){
            e.printStackTrace();
            // The entity is still returned on failure, with an empty list and any respMessage
            // already read.
            xinYongJiBie.setRespResult(new ArrayList<XinYongJiBie>());
        }

        return xinYongJiBie;
    }

    @Override
    public String getFunctionName() {
        return "new_CusTbl45_D_APP";
    }
}
