/*
 * Builds a request that carries a strDocNo and a strSearch value, and turns the JSON reply into
 * one SM_DianZiMianDan_MoBan wrapper that holds respMessage and a list of SM_DianZiMianDan_MoBan
 * rows. The constructor fills the inherited paremeters list. results then cuts the raw reply down
 * to its JSON object and reads each element of respResult into a new row. getFunctionName reports
 * the fixed name appwahOutStockD_KuaiDiGet. Any exception inside the parse is caught, and the
 * wrapper then comes back with an empty row list.
 */
package com.zlw.yingsoft.newsfly.network;

import com.zlw.yingsoft.newsfly.entity.SM_DianZiMianDan_MoBan;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.ChauffeurBaseRequest;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class SM_DianZiMianDan_MoBan1 extends ChauffeurBaseRequest<SM_DianZiMianDan_MoBan> {

    /**
     * Both pairs are appended to the inherited paremeters list in this order, each under a key
     * equal to its argument name; neither argument is checked here.
     */
    public SM_DianZiMianDan_MoBan1(String strDocNo, String strSearch) {
        paremeters.add(new BasicNameValuePair("strDocNo", strDocNo));
        paremeters.add(new BasicNameValuePair("strSearch", strSearch));

    }

    @Override
    public BaseResultEntity<SM_DianZiMianDan_MoBan> results(String result) {
        // The outer object serves only as the wrapper: it gets respMessage and, on success, this
        // list of per-row objects.
        List<SM_DianZiMianDan_MoBan> list = new ArrayList<>();
        SM_DianZiMianDan_MoBan smdm = new SM_DianZiMianDan_MoBan();
        try {
            // Keeps the text from the first '{' through the last '}', so anything around the JSON
            // is dropped; for example, x{"a":1}y becomes {"a":1}. If the reply has no '{', indexOf
            // returns -1, substring throws, and control goes to the catch.
            result = result.substring(result.indexOf("{"),
                    result.lastIndexOf("}") + 1);
            JSONObject jsonObject = new JSONObject(result);
            smdm.setRespMessage(jsonObject.getString("respMessage"));
            JSONArray respResult = jsonObject.getJSONArray("respResult");
            // Rows are read only when the array is non-empty and its first element is not the
            // string "{}". On the other path setRespResult is not called in this method.
            if (respResult.length() > 0 && !respResult.get(0).equals("{}")) {
                for (int i = 0; i < respResult.length(); i++) {
                    JSONObject o = respResult.getJSONObject(i);
                    SM_DianZiMianDan_MoBan mdm = new SM_DianZiMianDan_MoBan();
                    // getString throws when a key is absent, so a row that lacks any one of these
                    // 23 keys ends the whole parse in the catch.
                    mdm.setDocNo(o.getString("DocNo"));
                    mdm.setMark(o.getString("Mark"));
                    mdm.setDatoubi(o.getString("Datoubi"));
                    mdm.setReceiverCompany(o.getString("ReceiverCompany"));
                    mdm.setReceiverName(o.getString("ReceiverName"));
                    mdm.setReceiverPhone(o.getString("ReceiverPhone"));
                    mdm.setReceiverAddress(o.getString("ReceiverAddress"));
                    mdm.setSenderName(o.getString("SenderName"));
                    mdm.setSenderPhone(o.getString("SenderPhone"));
                    mdm.setSenderProv(o.getString("SenderProv"));
                    mdm.setSenderCity(o.getString("SenderCity"));
                    mdm.setSenderCounty(o.getString("SenderCounty"));
                    mdm.setSenderAddress(o.getString("SenderAddress"));
                    mdm.setOrderCode(o.getString("OrderCode"));
                    mdm.setTrafficCompany(o.getString("TrafficCompany"));
                    mdm.setSeqNo(o.getString("SeqNo"));
                    mdm.setReceiverProv(o.getString("ReceiverProv"));
                    mdm.setReceiverCity(o.getString("ReceiverCity"));
                    mdm.setReceiverCounty(o.getString("ReceiverCounty"));
                    mdm.setSenderCompany(o.getString("SenderCompany"));
                    // Unlike the other keys, this one starts with a lowercase letter. JSON keys
                    // are case-sensitive, so the reply must use exactly this spelling.
                    mdm.setDestRouteLabel(o.getString("destRouteLabel"));
                    mdm.setPdfinfo(o.getString("Pdfinfo"));
                    mdm.setIfPrint(o.getString("IfPrint"));
                    list.add(mdm);
                }
                smdm.setRespResult(list);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // A failure partway through the rows replaces the list with a new empty one, so rows
            // parsed before the failure are lost. respMessage keeps its value if it was read
            // first.
            smdm.setRespResult(new ArrayList<>());
        }
        return smdm;
    }

    @Override
    public String getFunctionName() {
        return "appwahOutStockD_KuaiDiGet";
    }
}
