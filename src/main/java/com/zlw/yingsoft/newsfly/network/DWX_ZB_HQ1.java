/*
 * Fetches the detail rows of one repair document under appCrmRepairDGet, sending the document
 * number and strPJ. It returns a DWX_ZB holder whose list has one DWX_ZB per respResult row, each
 * copying eighteen string fields. The entity type is the one DWX_ZB1 fills, but the two requests
 * read different keys, so rows from each carry different fields. On failure the holder gets an
 * empty list instead of null.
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
 * Function:维修单明细的获取
 */
public class DWX_ZB_HQ1 extends ChauffeurBaseRequest<DWX_ZB> {

    public DWX_ZB_HQ1(String strDocNo, String strPJ) {
        paremeters.add(new BasicNameValuePair("strDocNo", strDocNo));
        // strPJ is sent unchanged; this class does not interpret it.
        paremeters.add(new BasicNameValuePair("strPJ", strPJ));
    }

    @Override
    public String getFunctionName() {
        return "appCrmRepairDGet";
    }

    @Override
    public BaseResultEntity<DWX_ZB> results(String result) {

        List<DWX_ZB> zbDetailItems = new ArrayList<DWX_ZB>();
        DWX_ZB zbDetailItem = new DWX_ZB();
        try {
            String json = result.substring(result.indexOf("{"),
                    result.lastIndexOf("}") + 1);
            JSONObject jsonObject1 = new JSONObject(json);

            zbDetailItem.setRespMessage(jsonObject1.getString("respMessage"));
            JSONArray jsonArray = jsonObject1.getJSONArray("respResult");
            // The list belongs to the holder from this point, so every row appended below is
            // returned with it.
            zbDetailItem.setRespResult(zbDetailItems);
            // The rows are read only if respResult is non-empty and its first element is not the
            // literal string "{}".
            if (jsonArray.length() > 0 && !jsonArray.get(0).equals("{}")) {

                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jo = jsonArray.getJSONObject(i);
                    DWX_ZB zbItem = new DWX_ZB();
                    // Every one of the eighteen keys must be present in each row. A single missing
                    // key sends control to the catch, which discards all rows read.
                    zbItem.setDocNo(jo.getString("DocNo"));
                    zbItem.setSeqno(jo.getString("Seqno"));
                    zbItem.setStkNo(jo.getString("StkNo"));
                    zbItem.setQty(jo.getString("Qty"));
                    zbItem.setUseQty(jo.getString("UseQty"));
                    zbItem.setMNo(jo.getString("MNo"));
                    zbItem.setZNo(jo.getString("ZNo"));
                    zbItem.setPDate(jo.getString("PDate"));
                    zbItem.setDDate(jo.getString("DDate"));
                    zbItem.setBRPerod(jo.getString("BRPerod"));
                    zbItem.setIfPJ(jo.getString("IfPJ"));
                    zbItem.setMemo(jo.getString("Memo"));
                    zbItem.setFromDocCode(jo.getString("FromDocCode"));
                    zbItem.setFromDocNo(jo.getString("FromDocNo"));
                    zbItem.setFromSeqno(jo.getString("FromSeqno"));
                    zbItem.setSpec(jo.getString("Spec"));
                    zbItem.setStkName(jo.getString("StkName"));
                    zbItem.setPrice(jo.getString("Price"));

                    zbDetailItems.add(zbItem);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // The empty list means callers see no rows on failure rather than a partial set.
            zbDetailItem.setRespResult(new ArrayList<DWX_ZB>());
        }
        return zbDetailItem;
    }


}
