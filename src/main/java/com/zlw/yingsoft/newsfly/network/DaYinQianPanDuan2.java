/*
 * Runs the check made before printing an electronic waybill for an order. The constructor sends
 * the order code and type, and results reads the reply into one SM_DianZiMianDan_MoBan carrying
 * respMessage and a list of per-parcel entries. Each entry holds sender and receiver names,
 * phones, companies and address parts, the order and sequence numbers, the carrier, a route label
 * and PDF info.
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

//电子面单打印前判断
public class DaYinQianPanDuan2 extends ChauffeurBaseRequest<SM_DianZiMianDan_MoBan> {

    //参数及方法名：	appwahOutStockD_KuaiDiIfPrint（strOrderCode,strType）//电子面单打印
    public DaYinQianPanDuan2(String orderCode, String type) {
        paremeters.add(new BasicNameValuePair("strOrderCode", orderCode));
        paremeters.add(new BasicNameValuePair("strType", type));
    }

    @Override
    public BaseResultEntity<SM_DianZiMianDan_MoBan> results(String strJson) {
        List<SM_DianZiMianDan_MoBan> sm_dianZiMianDan_moBans = new ArrayList<>();
        SM_DianZiMianDan_MoBan sm_dianZiMianDan_moBan = new SM_DianZiMianDan_MoBan();
        try {
            // Trims the text around the JSON body; if the reply has no '{', indexOf gives -1,
            // substring throws, and the catch below returns an entity with an empty list.
            strJson = strJson.substring(strJson.indexOf("{"), strJson.lastIndexOf("}") + 1);
            JSONObject jsonObject = new JSONObject(strJson);
            sm_dianZiMianDan_moBan.setRespMessage(jsonObject.getString("respMessage"));
            JSONArray jsonArray = jsonObject.getJSONArray("respResult");
            // With an empty respResult array, or a first element equal to the string "{}", the
            // entity is returned with respResult unassigned.
            if(jsonArray.length()>0){
                if(jsonArray.get(0).equals("{}")){
                    return sm_dianZiMianDan_moBan;
                }
                for (int i = 0; i < jsonArray.length(); i++) {
                    // Each element must be an object holding every key read below; getString
                    // throws on any missing key, which discards the whole list, not just this
                    // entry.
                    JSONObject j = jsonArray.getJSONObject(i);
                    SM_DianZiMianDan_MoBan t = new SM_DianZiMianDan_MoBan();
                    t.setDocNo(j.getString("DocNo"));
                    t.setMark(j.getString("Mark"));
                    t.setDatoubi(j.getString("Datoubi"));
                    t.setReceiverCompany(j.getString("ReceiverCompany"));
                    t.setReceiverName(j.getString("ReceiverName"));
                    t.setReceiverPhone(j.getString("ReceiverPhone"));
                    t.setReceiverAddress(j.getString("ReceiverAddress"));
                    t.setSenderName(j.getString("SenderName"));
                    t.setSenderPhone(j.getString("SenderPhone"));
                    t.setSenderProv(j.getString("SenderProv"));
                    t.setSenderCity(j.getString("SenderCity"));
                    t.setSenderCounty(j.getString("SenderCounty"));
                    t.setSenderAddress(j.getString("SenderAddress"));
                    t.setOrderCode(j.getString("OrderCode"));
                    t.setTrafficCompany(j.getString("TrafficCompany"));
                    t.setSeqNo(j.getString("SeqNo"));
                    t.setReceiverProv(j.getString("ReceiverProv"));
                    t.setReceiverCity(j.getString("ReceiverCity"));
                    t.setReceiverCounty(j.getString("ReceiverCounty"));
                    t.setSenderCompany(j.getString("SenderCompany"));
                    // This key is spelled destRouteLabel, starting lower-case unlike the
                    // capitalised keys around it, and lookups are case-sensitive, so it must stay
                    // exactly as written.
                    t.setDestRouteLabel(j.getString("destRouteLabel"));
                    t.setPdfinfo(j.getString("Pdfinfo"));
                    sm_dianZiMianDan_moBans.add(t);
                }
                sm_dianZiMianDan_moBan.setRespResult(sm_dianZiMianDan_moBans);
            }
        } catch (Exception ex) {
            // respMessage may already be set when this runs; only the list is reset to empty.
            ex.printStackTrace();
            sm_dianZiMianDan_moBan.setRespResult(new ArrayList<SM_DianZiMianDan_MoBan>());
        }
        return sm_dianZiMianDan_moBan;
    }

    @Override
    public String getFunctionName() {
        return "appwahOutStockD_KuaiDiIfPrint";
    }
}
