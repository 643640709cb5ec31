/*
 * Requests one document's detail from new_AllOutDepotViewGet_APP using the access token,
 * strDocCode and strDocNo, and maps the respResult array of the reply into
 * DanJuChaXun_XiangQing_GET entities. Each entity carries DocName, DocNo, StaffName, TrnDate,
 * StateMemo, FullName, Amount, SendAddress and Memo. DanJuChaXun_XiangQing_GET2 sends the same
 * three parameters to the same function but reads respResult1, so the two classes parse different
 * arrays of one reply shape.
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
public class DanJuChaXun_XiangQing_GET1 extends ChauffeurBaseRequest<DanJuChaXun_XiangQing_GET> {
    /**
     * @param strDocCode 查询类型 
     * @param strDocNo 单据号码
     */
    public DanJuChaXun_XiangQing_GET1(String strAccessToken,String strDocCode,String strDocNo) {
        // The keys and their order match DanJuChaXun_XiangQing_GET2 exactly, so both requests can
        // be built from one token, type and number.
        super();
        paremeters.add(new BasicNameValuePair("strAccessToken", strAccessToken));
        paremeters.add(new BasicNameValuePair("strDocCode", strDocCode));
        paremeters.add(new BasicNameValuePair("strDocNo",strDocNo));
    }
    /**
     * Sets only the fields listed below on each row, and the stock fields read by
     * DanJuChaXun_XiangQing_GET2 stay unset here. A null response, or one without '{', fails
     * inside the try and yields an empty list.
     */
    @Override
    public BaseResultEntity<DanJuChaXun_XiangQing_GET> results(String response) {
        List<DanJuChaXun_XiangQing_GET> danJuLeiXing_Getss=new ArrayList<>();
        DanJuChaXun_XiangQing_GET danJuLeiXing_Get=new DanJuChaXun_XiangQing_GET();
        try {
            response=response.substring(response.indexOf("{"), response.lastIndexOf("}")+1);
            JSONObject jsonObject = new JSONObject(response);
            danJuLeiXing_Get.setRespMessage(jsonObject.getString("respMessage"));
            JSONArray jsonArray=jsonObject.getJSONArray("respResult");
            // An empty array, or a first element equal to the string "{}", leaves the result list
            // empty.
            if (jsonArray.length()<=0||jsonArray.get(0).equals("{}")) {
            	
            }else{
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject object = jsonArray.getJSONObject(i);
                    DanJuChaXun_XiangQing_GET get=new DanJuChaXun_XiangQing_GET();
                   // A missing key makes getString throw, and the catch then replaces the whole
                   // list with an empty one, dropping rows already parsed.
                   get.setDocName(object.getString("DocName"));
                   get.setDocNo(object.getString("DocNo"));
                   get.setStaffName(object.getString("StaffName"));
                   get.setTrnDate(object.getString("TrnDate"));
                   get.setStateMemo(object.getString("StateMemo"));
                   get.setFullName(object.getString("FullName"));
                   get.setAmount(object.getString("Amount"));
                   get.setSendAddress(object.getString("SendAddress"));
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
