/*
 * Fetches shift rows for a staff member from appMyMonthDutyGet, given year, month and day as
 * strings, and turns each element of respResult into a DangYueChuQin. Each row carries DeptNo,
 * IfFire, StaffName, StaffNo, Rest, the Am, Pm and Night start and end values, DutyDate, Memo and
 * AddRess. results follows the same steps as DangRiChuQin_XianShi1: trim to the outer JSON object,
 * copy respMessage, attach the list, then fill it.
 */
package com.zlw.yingsoft.newsfly.network;

import com.zlw.yingsoft.newsfly.entity.DangYueChuQin;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.ChauffeurBaseRequest;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 本月考勤排班
 *
 */
public class DangYueChuQin1 extends ChauffeurBaseRequest<DangYueChuQin> {
    /**
     * 
     * @param strAccessToken 授权标识
     * @param strStaffNo 用户ID
     * @param intYear 年
     * @param intMonth 月
     * @param intDay 日
     */
    public DangYueChuQin1(String strAccessToken, String strStaffNo,
			String intYear, String intMonth, String intDay) {
		// Year, month and day travel as strings under int-prefixed keys. Nothing here checks,
		// converts or pads them, so the caller's formatting reaches the server as is.
		super();
		paremeters.add(new BasicNameValuePair("strAccessToken", strAccessToken));
		paremeters.add(new BasicNameValuePair("strStaffNo", strStaffNo));
		paremeters.add(new BasicNameValuePair("intYear", intYear));
		paremeters.add(new BasicNameValuePair("intMonth", intMonth));
		paremeters.add(new BasicNameValuePair("intDay", intDay));
	}

	@Override
    public BaseResultEntity<DangYueChuQin> results(String response) {
        List<DangYueChuQin> danRiChuQin_XianShi= new ArrayList<>();
        DangYueChuQin dangRiChuQin_XianShi = new DangYueChuQin();
        try {
            // Keeps only the text between the first '{' and the last '}': for abc{"x":1}def the
            // parser sees {"x":1}. With no '{' present, substring throws and the catch handles it.
            response = response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1);
            JSONObject jsonObject = new JSONObject(response);
            dangRiChuQin_XianShi.setRespMessage(jsonObject.getString("respMessage"));
            JSONArray jsonArray = jsonObject.getJSONArray("respResult");
            // The list is attached before it is filled, the same order as in
            // DangRiChuQin_XianShi1.
            dangRiChuQin_XianShi.setRespResult(danRiChuQin_XianShi);
            // When there are no rows, the list is left empty, as in DangRiChuQin_XianShi1.
            if (jsonArray.length()<=0||jsonArray.get(0).equals("{}")) {

            }else{
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject object = jsonArray.getJSONObject(i);
                    DangYueChuQin dangYueChuQin=new DangYueChuQin();
                    // Fourteen keys are read per row, and all of them are required. getString
                    // throws on any absent key, and the catch then drops every row, including
                    // those from earlier elements.
                    dangYueChuQin.setDeptNo(object.getString("DeptNo"));
                    dangYueChuQin.setIfFire(object.getString("IfFire"));
                    dangYueChuQin.setStaffName(object.getString("StaffName"));
                    dangYueChuQin.setRest(object.getString("Rest"));
                    dangYueChuQin.setStaffNo(object.getString("StaffNo"));
                    dangYueChuQin.setPmStart(object.getString("PmStart"));
                    dangYueChuQin.setPmEnd(object.getString("PmEnd"));
                    dangYueChuQin.setAmStart(object.getString("AmStart"));
                    dangYueChuQin.setAmEnd(object.getString("AmEnd"));
                    dangYueChuQin.setNightStart(object.getString("NightStart"));
                    dangYueChuQin.setNightEnd(object.getString("NightEnd"));
                    dangYueChuQin.setDutyDate(object.getString("DutyDate"));
                    dangYueChuQin.setMemo(object.getString("Memo"));
                    dangYueChuQin.setAddRess(object.getString("AddRess"));
                    danRiChuQin_XianShi.add(dangYueChuQin);
                    
                }
            }
           
        } catch (Exception e) {
            // A new empty list replaces the attached one, while respMessage keeps any value
            // already read.
            dangRiChuQin_XianShi.setRespResult(new ArrayList<DangYueChuQin>());
            e.printStackTrace();
        }
        return dangRiChuQin_XianShi;
    }
    @Override
    public String getFunctionName() {
        return "appMyMonthDutyGet";
    }
}
