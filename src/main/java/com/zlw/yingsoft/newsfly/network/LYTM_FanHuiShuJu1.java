/*
 * Queries the server function new_wahBarCodeStatStkGet_APP for one bar code and turns its JSON
 * reply into a LYTM_FanHuiShuJu. The constructor queues the bar code as the only request parameter
 * and getFunctionName names the remote call. results then builds an outer entity that holds
 * respMessage and a list of rows, each with StkNo, StkName and TrnQty.
 */
package com.zlw.yingsoft.newsfly.network;

import com.zlw.yingsoft.newsfly.entity.LYTM_FanHuiShuJu;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.ChauffeurBaseRequest;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class LYTM_FanHuiShuJu1 extends ChauffeurBaseRequest<LYTM_FanHuiShuJu> {

    public LYTM_FanHuiShuJu1(String strBarCoder) {
        // The bar code is sent as given under the key strBarCoder in the inherited paremeters
        // list.
        paremeters.add(new BasicNameValuePair("strBarCoder", strBarCoder));
    }

    @Override
    public String getFunctionName() {

        return "new_wahBarCodeStatStkGet_APP";
    }

    @Override
    public BaseResultEntity<LYTM_FanHuiShuJu> results(String jsonStr) {

        List<LYTM_FanHuiShuJu> XiaoStaff = new ArrayList<LYTM_FanHuiShuJu>();
        LYTM_FanHuiShuJu jkResultEntity = new LYTM_FanHuiShuJu();
        try {
            // Keeps only the text from the first "{" to the last "}", so for ab{"x":1}cd the
            // parser sees {"x":1}; with no "{" indexOf returns -1, substring throws and the catch
            // runs.
            String newS = jsonStr.substring(jsonStr.indexOf("{"), jsonStr.lastIndexOf("}") + 1);
            JSONObject jsonObject = new JSONObject(newS);
            jkResultEntity.setRespMessage(jsonObject.getString("respMessage"));

            JSONArray respResult = jsonObject.getJSONArray("respResult");

            // An empty array, or one whose first element is the literal string "{}", is treated as
            // no data and the list stays empty.
            if (respResult.length() > 0 && !respResult.get(0).equals("{}")) {
                for (int i = 0; i < respResult.length(); i++) {
                    JSONObject jsonObject1 = respResult.getJSONObject(i);

                    LYTM_FanHuiShuJu jkResultEntity1 = new LYTM_FanHuiShuJu();

                    jkResultEntity1.setStkNo(jsonObject1.getString("StkNo"));
                    jkResultEntity1.setStkName(jsonObject1.getString("StkName"));
                    jkResultEntity1.setTrnQty(jsonObject1.getString("TrnQty"));

                    XiaoStaff.add(jkResultEntity1);
                }
            }
            jkResultEntity.setRespResult(XiaoStaff);
        } catch (Exception e) {
            // A missing key in any row, or a malformed reply, drops the rows read so far and
            // returns an empty list, while respMessage stays set if it was read before the
            // failure.
            e.printStackTrace();
            jkResultEntity.setRespResult(new ArrayList<LYTM_FanHuiShuJu>());
        }

        return jkResultEntity;
    }
}
