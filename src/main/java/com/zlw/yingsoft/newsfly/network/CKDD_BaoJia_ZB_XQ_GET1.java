/*
 * Builds the new_wahInquirePriceGetD_APP request from an access token, a document number and a
 * document code, then parses the reply into detail lines. Each row has thirteen required keys,
 * read with getString. Four depot keys are optional and fall back to the string "0" when absent.
 * The outer entity gets respMessage and then the line list, which is set whenever parsing does not
 * throw.
 */
package com.zlw.yingsoft.newsfly.network;

import com.zlw.yingsoft.newsfly.entity.DD_BaoJia_ZB_XQ_GET;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.ChauffeurBaseRequest;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class CKDD_BaoJia_ZB_XQ_GET1 extends ChauffeurBaseRequest<DD_BaoJia_ZB_XQ_GET> {
    public CKDD_BaoJia_ZB_XQ_GET1(String strAccessToken, String strDocNo, String strDocCode) {
        // The pairs go into the inherited paremeters list in this order: token, document number,
        // document code.
        paremeters.add(new BasicNameValuePair("strAccessToken",strAccessToken));
        paremeters.add(new BasicNameValuePair("strDocNo",strDocNo));
        paremeters.add(new BasicNameValuePair("strDocCode",strDocCode));
    }

    @Override
    public BaseResultEntity<DD_BaoJia_ZB_XQ_GET> results(String json) {
        List<DD_BaoJia_ZB_XQ_GET> all_DD_BaoJia_ZB_D_List = new ArrayList<>();
        DD_BaoJia_ZB_XQ_GET dd_baoJia_zb_XQ_GET= new DD_BaoJia_ZB_XQ_GET();
        try {
            JSONObject result;
            // For <x>{"d":4}</x>, s is 3 and e is 9, so substring(3, 10) holds only the object.
            // Without a "{", s is -1 and the catch takes over.
            int s = json.indexOf("{");
            int e = json.lastIndexOf("}");
            String data = json.substring(s, e+1);
            result = new JSONObject(data);
            dd_baoJia_zb_XQ_GET.setRespMessage(result.getString("respMessage"));
            JSONArray ja = result.getJSONArray("respResult");
            // An empty array, or one whose first element is the string "{}", skips the loop. The
            // list then stays empty.
            if (ja.length() > 0 && !ja.get(0).equals("{}")) {
                DD_BaoJia_ZB_XQ_GET dd_baoJia_zb_XQ_GET2;
                for(int i = 0; i < ja.length(); ++i) {
                    JSONObject allThings = ja.getJSONObject(i);
                    dd_baoJia_zb_XQ_GET2 = new DD_BaoJia_ZB_XQ_GET();
                    // A row missing any of the thirteen required keys throws. The catch then
                    // returns no lines at all, not the rows parsed so far.
                    dd_baoJia_zb_XQ_GET2.setStkNo(allThings.getString("StkNo"));
                    dd_baoJia_zb_XQ_GET2.setTrnQty(allThings.getString("TrnQty"));
                    dd_baoJia_zb_XQ_GET2.setTaxRate(allThings.getString("TaxRate"));
                    dd_baoJia_zb_XQ_GET2.setUnit(allThings.getString("Unit"));
                    dd_baoJia_zb_XQ_GET2.setPrice(allThings.getString("Price"));
                    dd_baoJia_zb_XQ_GET2.setDiscountRate(allThings.getString("DiscountRate"));
                    dd_baoJia_zb_XQ_GET2.setMemo(allThings.getString("Memo"));
                    dd_baoJia_zb_XQ_GET2.setTaxAmount(allThings.getString("TaxAmount"));
                    dd_baoJia_zb_XQ_GET2.setSubTotal(allThings.getString("SubTotal"));
                    dd_baoJia_zb_XQ_GET2.setSeqno(allThings.getString("Seqno"));
                    dd_baoJia_zb_XQ_GET2.setStkName(allThings.getString("StkName"));
                    dd_baoJia_zb_XQ_GET2.setSpec(allThings.getString("Spec"));
                    dd_baoJia_zb_XQ_GET2.setFromDocNo(allThings.getString("FromDocNo"));

                    //DepotName
                    if (allThings.has("DepotName")) {
                        dd_baoJia_zb_XQ_GET2.setDepotName(allThings.getString("DepotName"));
                    }else{
                        dd_baoJia_zb_XQ_GET2.setDepotName("0");
                    }

                    //AimDepotName
                    if (allThings.has("AimDepotName")) {
                        dd_baoJia_zb_XQ_GET2.setAimDepotName(allThings.getString("AimDepotName"));
                    }else{
                        dd_baoJia_zb_XQ_GET2.setAimDepotName("0");
                    }

                    //Depot
                    if (allThings.has("Depot")) {
                        dd_baoJia_zb_XQ_GET2.setDepot(allThings.getString("Depot"));
                    }else{
                        dd_baoJia_zb_XQ_GET2.setDepot("0");
                    }

                    //AimDepot
                    if (allThings.has("AimDepot")) {
                        dd_baoJia_zb_XQ_GET2.setAimDepot(allThings.getString("AimDepot"));
                    }else{
                        dd_baoJia_zb_XQ_GET2.setAimDepot("0");
                    }


                    // A row is appended only after all seventeen setters have run without
                    // throwing.
                    all_DD_BaoJia_ZB_D_List.add(dd_baoJia_zb_XQ_GET2);
                }
            }
            // This line runs even when the guard skipped the loop. An empty reply array therefore
            // still yields an empty, attached list.
            dd_baoJia_zb_XQ_GET.setRespResult(all_DD_BaoJia_ZB_D_List);
        } catch (Exception ex) {
            ex.printStackTrace();
            // respMessage keeps any value already read, while the list is reset to empty.
            dd_baoJia_zb_XQ_GET.setRespResult(new ArrayList<DD_BaoJia_ZB_XQ_GET>());
        }

        return dd_baoJia_zb_XQ_GET;
    }

    @Override
    public String getFunctionName() {
        return "new_wahInquirePriceGetD_APP";
    }
}
