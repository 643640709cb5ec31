/*
 * Fetches the types of pending documents for one staff member under appMyPendTypeGet. It returns
 * one DSDJ_CXTJ_HQ that holds respMessage and a list of DocCode and Title pairs taken from
 * respResult. The holder is always returned: a parse failure leaves it with an empty list instead
 * of null.
 */
package com.zlw.yingsoft.newsfly.network;

import com.zlw.yingsoft.newsfly.entity.DSDJ_CXTJ_HQ;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.ChauffeurBaseRequest;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Function: 待审单据类型的获取
 */
public class DSDJ_CXTJ_HQ1 extends ChauffeurBaseRequest<DSDJ_CXTJ_HQ> {

    public DSDJ_CXTJ_HQ1(String strAccessToken, String strStaffNo) {
        paremeters.add(new BasicNameValuePair("strAccessToken", strAccessToken));
        // The staff number is sent under the key StaffNo, without the str prefix the other
        // parameter uses.
        paremeters.add(new BasicNameValuePair("StaffNo", strStaffNo));
    }

    @Override
    public String getFunctionName() {
        return "appMyPendTypeGet";
    }

    @Override
    public BaseResultEntity<DSDJ_CXTJ_HQ> results(String result) {

        List<DSDJ_CXTJ_HQ> dsdj_cxtj_hqDetailItems = new ArrayList<DSDJ_CXTJ_HQ>();
        DSDJ_CXTJ_HQ dsdj_cxtj_hqDetailItem = new DSDJ_CXTJ_HQ();

        try {
            String json = result.substring(result.indexOf("{"),
                    result.lastIndexOf("}") + 1);
            JSONObject jsonObject = new JSONObject(json);

            dsdj_cxtj_hqDetailItem.setRespMessage(jsonObject.getString("respMessage"));
            JSONArray jsonArray = jsonObject.getJSONArray("respResult");
            // Attaching the list before the loop means each item added below is already part of
            // the returned holder.
            dsdj_cxtj_hqDetailItem.setRespResult(dsdj_cxtj_hqDetailItems);
            // A respResult of [{"DocCode":"A","Title":"B"}] yields one item with those two values.
            // An empty array skips the loop and leaves the list empty.
            if (jsonArray.length() > 0 && !jsonArray.get(0).equals("{}")) {

                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jo = jsonArray.getJSONObject(i);
                    DSDJ_CXTJ_HQ dsdj_cxtj_hq = new DSDJ_CXTJ_HQ();
                    dsdj_cxtj_hq.setDocCode(jo.getString("DocCode"));
                    dsdj_cxtj_hq.setTitle(jo.getString("Title"));

                    dsdj_cxtj_hqDetailItems.add(dsdj_cxtj_hq);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // A reply without braces or a row missing a key lands here. The fresh empty list
            // replaces any rows read so far, and respMessage keeps its value if it was set before
            // the failure.
            dsdj_cxtj_hqDetailItem.setRespResult(new ArrayList<DSDJ_CXTJ_HQ>());
        }
        return dsdj_cxtj_hqDetailItem;
    }

}
