/*
 * Pages through records for one staff number, filtered by search text. The constructor queues the
 * staff number, search text, page index and page size in that order. results trims the reply to
 * its outer braces, parses it and saves respMessage. It then builds one GET_KeHuXinYongShenQing
 * per respResult object from nine string keys, including DocNo, TrnDate, CusName, Type,
 * AuStaffName, Memo and CreditAmt.
 */
package com.zlw.yingsoft.newsfly.network;

import com.zlw.yingsoft.newsfly.entity.GET_KeHuXinYongShenQing;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.ChauffeurBaseRequest;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class GET_KeHuXinYongShenQing1 extends ChauffeurBaseRequest<GET_KeHuXinYongShenQing> {
    public GET_KeHuXinYongShenQing1(String strStaffNo, String strSearch, String PageIndex, String PageSize) {
        paremeters.add(new BasicNameValuePair("strStaffNo", strStaffNo));
        paremeters.add(new BasicNameValuePair("strSearch", strSearch));
        paremeters.add(new BasicNameValuePair("PageIndex", PageIndex));
        paremeters.add(new BasicNameValuePair("PageSize", PageSize));
    }

    @Override
    public BaseResultEntity<GET_KeHuXinYongShenQing> results(String result) {
        List<GET_KeHuXinYongShenQing> lstdata = new ArrayList<GET_KeHuXinYongShenQing>();
        GET_KeHuXinYongShenQing entity = new GET_KeHuXinYongShenQing();
        try {
            int st = result.indexOf("{");
            int stp = result.lastIndexOf("}") + 1;
            String result2 = result.substring(st, stp);

            JSONObject json = new JSONObject(result2);
            entity.setRespMessage(json.getString("respMessage"));

            JSONArray arr = json.getJSONArray("respResult");
            if (arr.length() > 0) {
                // A leading string "{}" stands for no rows; the list then stays empty but is still
                // stored below.
                if (!arr.get(0).equals("{}")) {
                    for (int i = 0; i < arr.length(); i++) {
                        JSONObject obj = arr.getJSONObject(i);
                        GET_KeHuXinYongShenQing data = new GET_KeHuXinYongShenQing();
                        // Every object must have all nine keys; one missing key throws and drops
                        // every row already built.
                        data.setDocNo(obj.getString("DocNo"));
                        data.setTrnDate(obj.getString("TrnDate"));
                        data.setCusName(obj.getString("CusName"));
                        data.setType(obj.getString("Type"));
                        data.setAuStaffName(obj.getString("AuStaffName"));
                        data.setMemo(obj.getString("Memo"));
                        data.setCreditAmt(obj.getString("CreditAmt"));
                        data.setCusFld_D_2(obj.getString("CusFld_D_2"));
                        data.setDocCode(obj.getString("DocCode"));
                        lstdata.add(data);
                    }
                }
            }
            // This runs on every successful parse, so callers get a list, possibly empty, instead
            // of an unset result.
            entity.setRespResult(lstdata);
        } catch (Exception e) {
            // On failure the entity keeps respMessage if it was parsed and gets a fresh empty
            // list.
            e.printStackTrace();
            entity.setRespResult(new ArrayList<GET_KeHuXinYongShenQing>());
        }

        return entity;
    }

    @Override
    public String getFunctionName() {
        return "new_cusCreditApplyMGet_APP";
    }


}
