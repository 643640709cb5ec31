/*
 * Requests one page of "appCRMSaleChoiseList" rows and parses them into CRM_XiaoShouJiHui_LieBiao
 * entities. The constructor records staff number, type, query, page index and page size as
 * parameters. results reads respMessage, hands the row list to the response before filling it,
 * then copies eleven fields from each respResult element. A parse error replaces the list with a
 * fresh empty one, so the response is never null.
 */
package com.zlw.yingsoft.newsfly.network;

import com.zlw.yingsoft.newsfly.entity.CRM_XiaoShouJiHui_LieBiao;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.ChauffeurBaseRequest;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class CRM_XiaoShouJiHui_LieBiao1 extends ChauffeurBaseRequest<CRM_XiaoShouJiHui_LieBiao> {
    @Override
    public String getFunctionName() {
        return "appCRMSaleChoiseList";
    }
    /**
     * The fourth argument, PageIndexStrStaffNo, is stored under the key "PageIndex", and PageSize
     * under "PageSize".
     */
    public CRM_XiaoShouJiHui_LieBiao1(String strStaffNo, String strType, String strQuery, String PageIndexStrStaffNo,String PageSize){
        paremeters.add(new BasicNameValuePair("strStaffNo", strStaffNo));  //strStaffNo    工号
        paremeters.add(new BasicNameValuePair("strType", strType));
        paremeters.add(new BasicNameValuePair("strQuery", strQuery));  //查询条件
        paremeters.add(new BasicNameValuePair("PageIndex", PageIndexStrStaffNo));
        paremeters.add(new BasicNameValuePair("PageSize", PageSize));
    }
 
    @Override
    public BaseResultEntity<CRM_XiaoShouJiHui_LieBiao> results(String result) {
        List<CRM_XiaoShouJiHui_LieBiao> sparePart=new ArrayList<CRM_XiaoShouJiHui_LieBiao>();
        CRM_XiaoShouJiHui_LieBiao response=new CRM_XiaoShouJiHui_LieBiao();
        try{
            result=result.substring(result.indexOf("{"),result.lastIndexOf("}")+1);
            JSONObject obj=new JSONObject(result);
            response.setRespMessage(obj.getString("respMessage"));
            JSONArray js=obj.getJSONArray("respResult");
            // Unlike the other list requests here, setRespResult is called before the loop, so
            // respResult is assigned even when the array is empty. Rows added later show through
            // it only if the setter keeps this same list object.
            response.setRespResult(sparePart);
            // An empty array, or a first element equal to "{}", leaves the list empty.
            if(js.length()>0&&!js.get(0).equals("{}")){
                for (int i = 0; i < js.length(); i++) {
                    JSONObject js1=js.getJSONObject(i);
                    CRM_XiaoShouJiHui_LieBiao CRM_XiaoShouJiHui_LieBiao = new CRM_XiaoShouJiHui_LieBiao();

                    // Keys are case-sensitive, so "rownum" and "Fullname" must match the reply
                    // exactly; any missing key throws into the catch.
                    CRM_XiaoShouJiHui_LieBiao.setRownum(js1.getString("rownum"));
                    CRM_XiaoShouJiHui_LieBiao.setSaleStaffName(js1.getString("SaleStaffName"));
                    CRM_XiaoShouJiHui_LieBiao.setChargeStaffName(js1.getString("ChargeStaffName"));
                    CRM_XiaoShouJiHui_LieBiao.setFollowTypeName(js1.getString("FollowTypeName"));
                    CRM_XiaoShouJiHui_LieBiao.setUseTypeName(js1.getString("UseTypeName"));
                    CRM_XiaoShouJiHui_LieBiao.setChanceName(js1.getString("ChanceName"));
                    // The reply key is "CID" but the setter is setCID1; a rename on either side
                    // must keep this pairing.
                    CRM_XiaoShouJiHui_LieBiao.setCID1(js1.getString("CID"));
                    CRM_XiaoShouJiHui_LieBiao.setCreateDate(js1.getString("CreateDate"));
                    CRM_XiaoShouJiHui_LieBiao.setAmount(js1.getString("Amount"));
                    CRM_XiaoShouJiHui_LieBiao.setStaffName(js1.getString("StaffName"));
                    CRM_XiaoShouJiHui_LieBiao.setFullname(js1.getString("Fullname"));

                    sparePart.add(CRM_XiaoShouJiHui_LieBiao);
                }
            }
        }catch(Exception e){
            e.printStackTrace();
            // Assigns a new empty list in place of any rows already added, while respMessage keeps
            // the value read above.
            response.setRespResult(new ArrayList<CRM_XiaoShouJiHui_LieBiao>());
        }
        return response;
    }
 
}
