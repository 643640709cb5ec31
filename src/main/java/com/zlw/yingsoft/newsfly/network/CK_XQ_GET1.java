/*
 * Builds the new_wahInquirePriceGetM_APP request and parses the reply into document header
 * records. The constructor queues the token, the document number and the document code. results
 * trims the reply to its braces, reads respMessage, and copies each respResult element into a
 * CK_XQ_GET. CusName is the only field read with optString, so it is the only key that may be
 * absent.
 */
package com.zlw.yingsoft.newsfly.network;

import com.zlw.yingsoft.newsfly.entity.CK_XQ_GET;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.ChauffeurBaseRequest;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class CK_XQ_GET1 extends ChauffeurBaseRequest<CK_XQ_GET> {
    public CK_XQ_GET1(String strAccessToken, String strDocNo, String strDocCode) {
        // The pairs are queued in the same order as in CKDD_BaoJia_ZB_XQ_GET1: token, document
        // number, document code.
        paremeters.add(new BasicNameValuePair("strAccessToken",strAccessToken));
        paremeters.add(new BasicNameValuePair("strDocNo",strDocNo));
        paremeters.add(new BasicNameValuePair("strDocCode",strDocCode));
    }

    @Override
    public BaseResultEntity<CK_XQ_GET> results(String json) {
        List<CK_XQ_GET> all_CK_XQ_GET = new ArrayList<>();
        CK_XQ_GET ck_xq_get= new CK_XQ_GET();
        try {
            JSONObject result;
            // For ab{"e":5}, s is 2 and e is 8, so substring(2, 9) keeps only {"e":5}.
            int s = json.indexOf("{");
            int e = json.lastIndexOf("}");
            String data = json.substring(s, e+1);
            result = new JSONObject(data);
            ck_xq_get.setRespMessage(result.getString("respMessage"));
            JSONArray ja = result.getJSONArray("respResult");
            // The guard looks only at element 0. Each element is still read with getJSONObject,
            // which throws if that element is not an object.
            if (ja.length() > 0 && !ja.get(0).equals("{}")) {
                CK_XQ_GET ck_xq_get2;
                for(int i = 0; i < ja.length(); ++i) {
                    JSONObject allThings = ja.getJSONObject(i);
                    ck_xq_get2 = new CK_XQ_GET();
                    // The twenty-two keys read with getString are not optional. A single missing
                    // one in any row empties the whole result.
                    ck_xq_get2.setTrnDate(allThings.getString("TrnDate"));
                    ck_xq_get2.setAuStaff(allThings.getString("AuStaff"));
                    ck_xq_get2.setTaxKind(allThings.getString("TaxKind"));
                    ck_xq_get2.setLinkMan(allThings.getString("LinkMan"));
                    ck_xq_get2.setLinkManTel(allThings.getString("LinkManTel"));
                    ck_xq_get2.setCusNo(allThings.getString("CusNo"));
                    ck_xq_get2.setAccPeriod(allThings.getString("AccPeriod"));
                    ck_xq_get2.setExRate(allThings.getString("ExRate"));
                    ck_xq_get2.setStaffNo(allThings.getString("StaffNo"));
                    ck_xq_get2.setDocType(allThings.getString("DocType"));
                    ck_xq_get2.setAddress(allThings.getString("Address"));
                    ck_xq_get2.setLinkTel(allThings.getString("LinkTel"));
                    ck_xq_get2.setShouHName(allThings.getString("ShouHName"));
                    ck_xq_get2.setAmount(allThings.getString("Amount"));
                    ck_xq_get2.setDocNo(allThings.getString("DocNo"));
                    ck_xq_get2.setAuStaffName(allThings.getString("AuStaffName"));
                    ck_xq_get2.setTel1(allThings.getString("Tel1"));
                    ck_xq_get2.setStaffName(allThings.getString("StaffName"));
                    ck_xq_get2.setTAmountTrn(allThings.getString("TAmountTrn"));
                    ck_xq_get2.setTaxAmountTrn(allThings.getString("TaxAmountTrn"));
                    ck_xq_get2.setMemo(allThings.getString("Memo"));
                    ck_xq_get2.setSaleDocNo(allThings.getString("SaleDocNo"));
                    // optString returns a default rather than throwing. A row without CusName
                    // therefore still parses, and it is read only after the required keys have
                    // succeeded.
                    ck_xq_get2.setCusName(allThings.optString("CusName"));
                    all_CK_XQ_GET.add(ck_xq_get2);
                }
            }
            // This line runs even when the loop was skipped, so the caller gets an empty list
            // rather than none.
            ck_xq_get.setRespResult(all_CK_XQ_GET);
        } catch (Exception ex) {
            ex.printStackTrace();
            // A single bad row discards every row parsed before it.
            ck_xq_get.setRespResult(new ArrayList<CK_XQ_GET>());
        }

        return ck_xq_get;
    }

    @Override
    public String getFunctionName() {
        // CKDD_BaoJia_ZB_XQ_GET1 takes the same three parameters but returns
        // new_wahInquirePriceGetD_APP instead.
        return "new_wahInquirePriceGetM_APP";
    }
}
