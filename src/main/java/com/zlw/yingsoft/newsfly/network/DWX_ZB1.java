/*
 * Requests one page of material rows for a staff number and search text under appcrmwahTrans. It
 * returns one DWX_ZB whose list holds a DWX_ZB for each respResult row, each copying nine fields
 * including quantities, price and the HX values. On failure the holder comes back with an empty
 * list rather than null.
 */
package com.zlw.yingsoft.newsfly.network;

import com.zlw.yingsoft.newsfly.entity.DWX_ZB;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.ChauffeurBaseRequest;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 物料列表的分页获取接口
 */
public class DWX_ZB1 extends ChauffeurBaseRequest<DWX_ZB> {

    public DWX_ZB1(String strStaffNo,String strSearch,String pageIndex,String pageSize) {
        paremeters.add(new BasicNameValuePair("strStaffNo", strStaffNo));
        paremeters.add(new BasicNameValuePair("strSearch", strSearch));
        // These two keys are PageIndex and PageSize, without the str prefix. Their values are sent
        // unchecked, so their range is whatever the caller passes.
        paremeters.add(new BasicNameValuePair("PageIndex", pageIndex));
        paremeters.add(new BasicNameValuePair("PageSize", pageSize));

    }

    @Override
    public String getFunctionName() {
        return "appcrmwahTrans";
    }

    @Override
    public BaseResultEntity<DWX_ZB> results(String result) {
        // DWX_ZB serves both as the outer holder and as the type of each row.
        List<DWX_ZB> zbDetailItems = new ArrayList<DWX_ZB>();
        DWX_ZB zbDetailItem = new DWX_ZB();
        try {
            String json = result.substring(result.indexOf("{"),
                    result.lastIndexOf("}") + 1);
            JSONObject jsonObject1 = new JSONObject(json);

            zbDetailItem.setRespMessage(jsonObject1.getString("respMessage"));
            JSONArray jsonArray = jsonObject1.getJSONArray("respResult");
            // Attached before filling, so rows added in the loop end up in the returned holder.
            zbDetailItem.setRespResult(zbDetailItems);
            // An empty array, or one whose first element is the literal string "{}", leaves the
            // list empty.
            if (jsonArray.length() > 0 && !jsonArray.get(0).equals("{}")) {

                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jo = jsonArray.getJSONObject(i);
                    DWX_ZB zbItem = new DWX_ZB();
                    zbItem.setStkNo(jo.getString("StkNo"));
                    zbItem.setQty(jo.getString("Qty"));
                    zbItem.setUseQty(jo.getString("UseQty"));
                    zbItem.setSpec(jo.getString("Spec"));
                    zbItem.setStkName(jo.getString("StkName"));
                    // This key is lowercase rownum, unlike the capitalised keys around it; a row
                    // without it sends control to the catch.
                    zbItem.setRownum(jo.getString("rownum"));
                    zbItem.setPrice(jo.getString("Price"));
                    zbItem.setHXQty(jo.getString("HXQty"));
                    zbItem.setHXReason(jo.getString("HXReason"));
                    zbDetailItems.add(zbItem);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Drops any rows already read and returns an empty list. respMessage stays as read if
            // the failure came later.
            zbDetailItem.setRespResult(new ArrayList<DWX_ZB>());
        }
        return zbDetailItem;
    }

}
