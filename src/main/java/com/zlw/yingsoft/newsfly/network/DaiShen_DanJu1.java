/*
 * Fetches one page of the staff member's pending documents. The constructor sends the access
 * token, staff number, a search string, a document number, and the page index and size as text.
 * results turns the reply into one DaiShen_DanJu whose respResult list holds one entry per
 * document, with its code, number, title, sender, send time, approval flag and related fields.
 */
package com.zlw.yingsoft.newsfly.network;

import com.zlw.yingsoft.newsfly.entity.DaiShen_DanJu;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.ChauffeurBaseRequest;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class DaiShen_DanJu1 extends ChauffeurBaseRequest<DaiShen_DanJu> {

    public DaiShen_DanJu1(String strAccessToken,String strStaffNo, String strSearch,
                          String strDocNo, String PageIndex, String PageSize) {
        paremeters.add(new BasicNameValuePair("strAccessToken", strAccessToken));
        // Sent under the key StaffNo, without the str prefix used by strAccessToken, strSearch and
        // strDocNo.
        paremeters.add(new BasicNameValuePair("StaffNo", strStaffNo));
        paremeters.add(new BasicNameValuePair("strSearch", strSearch));
        paremeters.add(new BasicNameValuePair("strDocNo", strDocNo));
        paremeters.add(new BasicNameValuePair("PageIndex", PageIndex));
        paremeters.add(new BasicNameValuePair("PageSize", PageSize));

    }


    @Override
    public BaseResultEntity<DaiShen_DanJu> results(String strJson) {
        List<DaiShen_DanJu> daiShen_danJus = new ArrayList<>();
        DaiShen_DanJu daiShen_danJu = new DaiShen_DanJu();
        try {
            strJson = strJson.substring(strJson.indexOf("{"), strJson.lastIndexOf("}") + 1);
            JSONObject jsonObject = new JSONObject(strJson);
            daiShen_danJu.setRespMessage(jsonObject.getString("respMessage"));
            JSONArray jsonArray = jsonObject.getJSONArray("respResult");
            // The list is attached before the rows are parsed, so both an empty array and the
            // early return below still give callers an empty list rather than none; rows are then
            // added into this same list object.
            daiShen_danJu.setRespResult(daiShen_danJus);
            if(jsonArray.length()>0){
                // The first element "{}" marks an empty page.
                if(jsonArray.get(0).equals("{}")){
                    return daiShen_danJu;
                }
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject j = jsonArray.getJSONObject(i);
                    DaiShen_DanJu t = new DaiShen_DanJu();
                    // Every key read here must be present on each element; one missing key throws,
                    // and the catch swaps in a new empty list, dropping the rows already added.
                    t.setRows(j.getString("rows"));
                    t.setDocCode(j.getString("DocCode"));
                    t.setDocNo(j.getString("DocNo"));
                    t.setTitle(j.getString("Title"));
                    t.setReadAddress(j.getString("ReadAddress"));
                    t.setSendName(j.getString("SendName"));
                    t.setSendTime(j.getString("SendTime"));
                    t.setAuName(j.getString("AuName"));
                    t.setVerFlag(j.getString("VerFlag"));
                    t.setCusVen(j.getString("CusVen"));
                    t.setIfSystemDoc(j.getString("IfSystemDoc"));
                    t.setItemNo(j.getString("ItemNo"));
                    daiShen_danJus.add(t);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            daiShen_danJu.setRespResult(new ArrayList<DaiShen_DanJu>());
        }
        return daiShen_danJu;
    }

    @Override
    public String getFunctionName() {
        return "appMyPendingList";
    }
}
