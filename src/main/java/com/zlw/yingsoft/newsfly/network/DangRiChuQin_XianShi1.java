/*
 * Fetches one staff member's shift for a given date from appMyDayDutyGet. Each element of
 * respResult becomes a DangRiChuQin_XianShi holding StaffNo, DutyDate, Rest, the AmStart/AmEnd,
 * PmStart/PmEnd and NightStart/NightEnd values, Memo and AddRess. Only strStaffNo and
 * strToShortDate are sent, with no access token. results attaches the result list to the wrapper
 * before filling it, and falls back to an empty list on any parse error.
 */
package com.zlw.yingsoft.newsfly.network;

import com.zlw.yingsoft.newsfly.entity.DangRiChuQin_XianShi;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.ChauffeurBaseRequest;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 当日员工班次
 *
 */
public class DangRiChuQin_XianShi1 extends ChauffeurBaseRequest<DangRiChuQin_XianShi> {
    
    /**
     * 
     * @param strStaffNo 员工ID
     * @param strToShortDate 当前日期
     */
    public DangRiChuQin_XianShi1(String strStaffNo, String strToShortDate) {
        // strToShortDate is passed through unchanged, so its format is whatever the caller
        // produces.
        super();
        paremeters.add(new BasicNameValuePair("strStaffNo", strStaffNo));
        paremeters.add(new BasicNameValuePair("strToShortDate", strToShortDate));
    
    }
    @Override
    public BaseResultEntity<DangRiChuQin_XianShi> results(String response) {
        List<DangRiChuQin_XianShi> danRiChuQin_XianShi = new ArrayList<>();
        DangRiChuQin_XianShi xianShis = new DangRiChuQin_XianShi();
        try {
            // Cuts the reply from the first '{' to the last '}'. A reply without '{' makes
            // substring throw, which ends in the catch with an empty list.
            response = response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1);
            JSONObject jsonObject = new JSONObject(response);
            xianShis.setRespMessage(jsonObject.getString("respMessage"));
            JSONArray jsonArray = jsonObject.getJSONArray("respResult");
            // The list is attached before the loop runs, so the wrapper already refers to it while
            // rows are being added.
            xianShis.setRespResult(danRiChuQin_XianShi);
            // An empty array or a first element equal to "{}" means no shift; the result list is
            // then left empty.
            if (jsonArray.length()<=0||jsonArray.get(0).equals("{}")) {

            }else{
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject object = jsonArray.getJSONObject(i);
                    DangRiChuQin_XianShi dangRiChuQin_XianShi1 = new DangRiChuQin_XianShi();
                    // All eleven values are read with getString, so every key must be present. A
                    // single missing key sends control to the catch.
                    dangRiChuQin_XianShi1.setStaffNo(object.getString("StaffNo"));
                    dangRiChuQin_XianShi1.setDutyDate(object.getString("DutyDate"));
                    dangRiChuQin_XianShi1.setRest(object.getString("Rest"));
                    dangRiChuQin_XianShi1.setPmStart(object.getString("PmStart"));
                    dangRiChuQin_XianShi1.setPmEnd(object.getString("PmEnd"));
                    dangRiChuQin_XianShi1.setAmStart(object.getString("AmStart"));
                    dangRiChuQin_XianShi1.setAmEnd(object.getString("AmEnd"));
                    dangRiChuQin_XianShi1.setNightStart(object.getString("NightStart"));
                    dangRiChuQin_XianShi1.setNightEnd(object.getString("NightEnd"));
                    dangRiChuQin_XianShi1.setMemo(object.getString("Memo"));
                    dangRiChuQin_XianShi1.setAddRess(object.getString("AddRess"));
                    danRiChuQin_XianShi.add(dangRiChuQin_XianShi1);
                    
                }
            }
           
        } catch (Exception e) {
            // The catch swaps in a new empty list, discarding the one attached above along with
            // any rows it already held.
            xianShis.setRespResult(new ArrayList<DangRiChuQin_XianShi>());
            e.printStackTrace();
        }
        return xianShis;
    }
    @Override
    public String getFunctionName() {
        return "appMyDayDutyGet";
    }

}
