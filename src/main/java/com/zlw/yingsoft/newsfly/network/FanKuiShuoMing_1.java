/*
 * Fetches one page of feedback notes for a document through appcrmRepairD_FeedBackGet and maps
 * them into FanKuiShuoMing_ entries. The constructor queues document number, search text, page
 * index and page size. results extracts the JSON body, stores respMessage and attaches the result
 * list before filling it. It then adds one entry per respResult element with row number, document
 * and sequence numbers, content, date and staff number.
 */
package com.zlw.yingsoft.newsfly.network;

import com.zlw.yingsoft.newsfly.entity.FanKuiShuoMing_;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.ChauffeurBaseRequest;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class FanKuiShuoMing_1 extends ChauffeurBaseRequest<FanKuiShuoMing_> {
    @Override
    public String getFunctionName() {
        return "appcrmRepairD_FeedBackGet";
    }

    public FanKuiShuoMing_1(String strDocNo, String strSearch, String PageIndex, String PageSize) {
        paremeters.add(new BasicNameValuePair("strDocNo", strDocNo));
        paremeters.add(new BasicNameValuePair("strSearch", strSearch));
        paremeters.add(new BasicNameValuePair("PageIndex", PageIndex));
        paremeters.add(new BasicNameValuePair("PageSize", PageSize));
    }

    @Override
    public BaseResultEntity<FanKuiShuoMing_> results(String result) {

        List<FanKuiShuoMing_> resultList = new ArrayList<FanKuiShuoMing_>();
        FanKuiShuoMing_ fanKuiShuoMing = new FanKuiShuoMing_();

        try {
            result = result.substring(result.indexOf("{"), result.lastIndexOf("}") + 1);
            JSONObject json = new JSONObject(result);
            fanKuiShuoMing.setRespMessage(json.getString("respMessage"));
            JSONArray respResultArray = json.getJSONArray("respResult");
            // An empty array leaves the list empty.
            fanKuiShuoMing.setRespResult(resultList);
            // Elements are read only if the array has at least one and its first is not the
            // literal string {}; otherwise the attached list stays empty.
            if (respResultArray.length() > 0 && !respResultArray.get(0).equals("{}")) {
                for (int i = 0; i < respResultArray.length(); i++) {
                    JSONObject object = respResultArray.getJSONObject(i);
                    FanKuiShuoMing_ fanKuiShuoMing2 = new FanKuiShuoMing_();
                    // All six keys are required, so one element missing any of them throws
                    // mid-loop and the catch discards the entries already added.
                    fanKuiShuoMing2.setRownum(object.getString("rownum"));
                    fanKuiShuoMing2.setDocNo(object.getString("DocNo"));
                    fanKuiShuoMing2.setSeqNo(object.getString("SeqNo"));
                    fanKuiShuoMing2.setContent(object.getString("Content"));
                    fanKuiShuoMing2.setTrnDate(object.getString("TrnDate"));
                    fanKuiShuoMing2.setStaffNo(object.getString("StaffNo"));
                    resultList.add(fanKuiShuoMing2);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // The fresh empty list replaces the partly filled one attached above; respMessage
            // survives when it was read before the error.
            fanKuiShuoMing.setRespResult(new ArrayList<FanKuiShuoMing_>());
        }
        return fanKuiShuoMing;

    }

}
