/*
 * Calls the same function as DanJuChaXun_XiangQing_GET1 with the same token, strDocCode and
 * strDocNo, but parses the respResult1 array of the reply. Each element becomes a
 * DanJuChaXun_XiangQing_GET with StkNo, StkName, Spec, TrnQty, Price, Amount and Memo. respMessage
 * is copied onto the returned wrapper before the array is read, so it survives a later parse
 * failure.
 */
package com.zlw.yingsoft.newsfly.network;

import com.zlw.yingsoft.newsfly.entity.DanJuChaXun_XiangQing_GET;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.ChauffeurBaseRequest;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 取单据明细信息
 *
 */
public class DanJuChaXun_XiangQing_GET2 extends ChauffeurBaseRequest<DanJuChaXun_XiangQing_GET> {
    /**
     * @param strDocCode 查询类型 
     * @param strDocNo 单据号码
     */
    public DanJuChaXun_XiangQing_GET2(String strAccessToken,String strDocCode,String strDocNo) {
        // The keys match DanJuChaXun_XiangQing_GET1 exactly; only the parsing in results differs.
        super();
        paremeters.add(new BasicNameValuePair("strAccessToken", strAccessToken));
        paremeters.add(new BasicNameValuePair("strDocCode", strDocCode));
        paremeters.add(new BasicNameValuePair("strDocNo",strDocNo));
    }
    @Override
    public BaseResultEntity<DanJuChaXun_XiangQing_GET> results(String response) {
        List<DanJuChaXun_XiangQing_GET> danJuLeiXing_Getss=new ArrayList<>();
        DanJuChaXun_XiangQing_GET danJuLeiXing_Get=new DanJuChaXun_XiangQing_GET();
        try {
            response=response.substring(response.indexOf("{"), response.lastIndexOf("}")+1);
            JSONObject jsonObject = new JSONObject(response);
            danJuLeiXing_Get.setRespMessage(jsonObject.getString("respMessage"));
            // Reads respResult1 rather than respResult. If the reply lacks this key, getJSONArray
            // throws and the caller gets an empty list with respMessage already set.
            JSONArray jsonArray=jsonObject.getJSONArray("respResult1");
            if (jsonArray.length()<=0||jsonArray.get(0).equals("{}")) {
            	
            }else{
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject object = jsonArray.getJSONObject(i);
                    DanJuChaXun_XiangQing_GET get=new DanJuChaXun_XiangQing_GET();
                   // Amount and Memo are also filled by DanJuChaXun_XiangQing_GET1, but the stock
                   // fields are set only here. One missing key among the seven empties the whole
                   // list through the catch.
                   get.setStkNo(object.getString("StkNo"));
                   get.setStkName(object.getString("StkName"));
                   get.setSpec(object.getString("Spec"));
                   get.setTrnQty(object.getString("TrnQty"));
                   get.setPrice(object.getString("Price"));
                   get.setAmount(object.getString("Amount"));
                   get.setMemo(object.getString("Memo"));
                   danJuLeiXing_Getss.add(get);
                    
                }
            }
            danJuLeiXing_Get.setRespResult(danJuLeiXing_Getss);
        } catch (Exception e) {
            danJuLeiXing_Get.setRespResult(new ArrayList<DanJuChaXun_XiangQing_GET>());
            e.printStackTrace();
        }
        return danJuLeiXing_Get;
    }
    @Override
    public String getFunctionName() {
        return "new_AllOutDepotViewGet_APP";
    }
}
