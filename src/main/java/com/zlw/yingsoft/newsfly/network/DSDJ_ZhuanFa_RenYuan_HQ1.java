/*
 * Fetches the staff members a pending document can be forwarded to, sending only a staff number
 * under appPendingBillForwardStaffGet. results returns one DSDJ_ZhuanFa_RenYuan_HQ holding
 * respMessage and a list built from respResult. Each entry copies seven string fields: StaffNo,
 * StaffName, UserId, Password, IfUse, UserType and IfFire. On any failure the same holder is
 * returned with an empty list, never null.
 */
package com.zlw.yingsoft.newsfly.network;

import com.zlw.yingsoft.newsfly.entity.DSDJ_ZhuanFa_RenYuan_HQ;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.ChauffeurBaseRequest;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Function:转发的人员信息的获取
 */
public class DSDJ_ZhuanFa_RenYuan_HQ1 extends ChauffeurBaseRequest<DSDJ_ZhuanFa_RenYuan_HQ> {

    /**
     * Only the staff number is sent; unlike the other pending-document requests, no access token
     * is added.
     */
    public DSDJ_ZhuanFa_RenYuan_HQ1( String strStaffNo) {
        paremeters.add(new BasicNameValuePair("strStaffNo", strStaffNo));
    }

    @Override
    public String getFunctionName() {
        return "appPendingBillForwardStaffGet";
    }

    @Override
    public BaseResultEntity<DSDJ_ZhuanFa_RenYuan_HQ> results(String result) {

        List<DSDJ_ZhuanFa_RenYuan_HQ> dsdj_zhuanFa_renYuan_hqDetailItems = new ArrayList<DSDJ_ZhuanFa_RenYuan_HQ>();
        DSDJ_ZhuanFa_RenYuan_HQ dsdj_zhuanFa_renYuan_hqDetailItem = new DSDJ_ZhuanFa_RenYuan_HQ();

        try {
            String json = result.substring(result.indexOf("{"),
                    result.lastIndexOf("}") + 1);
            JSONObject jsonObject = new JSONObject(json);

            dsdj_zhuanFa_renYuan_hqDetailItem.setRespMessage(jsonObject.getString("respMessage"));
            JSONArray jsonArray = jsonObject.getJSONArray("respResult");
            // The list is attached before the loop, so rows added below belong to the returned
            // holder.
            dsdj_zhuanFa_renYuan_hqDetailItem.setRespResult(dsdj_zhuanFa_renYuan_hqDetailItems);
            // Skips the loop when respResult is empty or its first element is the literal string
            // "{}".
            if (jsonArray.length() > 0 && !jsonArray.get(0).equals("{}")) {

                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jo = jsonArray.getJSONObject(i);
                    DSDJ_ZhuanFa_RenYuan_HQ dsdj_zhuanFa_renYuan_hq = new DSDJ_ZhuanFa_RenYuan_HQ();
                    // Each of the seven keys must be present in every row. One missing key ends
                    // the loop, and the catch throws away the rows read so far.
                    dsdj_zhuanFa_renYuan_hq.setStaffNo(jo.getString("StaffNo"));
                    dsdj_zhuanFa_renYuan_hq.setStaffName(jo.getString("StaffName"));
                    dsdj_zhuanFa_renYuan_hq.setUserId(jo.getString("UserId"));
                    dsdj_zhuanFa_renYuan_hq.setPassword(jo.getString("Password"));
                    dsdj_zhuanFa_renYuan_hq.setIfUse(jo.getString("IfUse"));
                    dsdj_zhuanFa_renYuan_hq.setUserType(jo.getString("UserType"));
                    dsdj_zhuanFa_renYuan_hq.setIfFire(jo.getString("IfFire"));

                    dsdj_zhuanFa_renYuan_hqDetailItems.add(dsdj_zhuanFa_renYuan_hq);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Replaces any partial list with an empty one. A respMessage read before the failure
            // is kept.
            dsdj_zhuanFa_renYuan_hqDetailItem.setRespResult(new ArrayList<DSDJ_ZhuanFa_RenYuan_HQ>());
        }
        return dsdj_zhuanFa_renYuan_hqDetailItem;
    }

}
