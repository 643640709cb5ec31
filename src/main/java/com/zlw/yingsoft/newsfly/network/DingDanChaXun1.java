/*
 * Pages through records from new_InvoicQueryGet_APP by token, strQuery, staff number, page index
 * and page size, and maps each element of respResult into a DingDanChaXun. Unlike the other list
 * requests in these files, every row field is optional: a missing key is filled with the string
 * "0" instead of failing the whole parse. results returns early with an empty list when there are
 * no rows; otherwise it builds the list in one pass.
 */
package com.zlw.yingsoft.newsfly.network;

import com.zlw.yingsoft.newsfly.entity.DingDanChaXun;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.ChauffeurBaseRequest;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Nothing here adds parameters after construction, so each instance stands for one page, and the
 * next page needs a new instance with a different pageIndex.
 */
public class DingDanChaXun1 extends ChauffeurBaseRequest<DingDanChaXun> {
    /**
     * 
     * @param strAccessToken 授权标识
     * @param strQuery  查询类型
     * @param strStaffNo  建单员
     */
    public DingDanChaXun1(String strAccessToken, String strQuery,
                         String strStaffNo,String pageIndex,String pageSize) {
        // The page keys are spelled pageIndex and pageSize, lower-case, whereas
        // DanJuChaXun_List_get1 sends PageIndex and PageSize. The server receives exactly these
        // names.
        super();
        paremeters.add(new BasicNameValuePair("strAccessToken", strAccessToken));
        paremeters.add(new BasicNameValuePair("strQuery", strQuery));
        paremeters.add(new BasicNameValuePair("strStaffNo", strStaffNo));
        paremeters.add(new BasicNameValuePair("pageIndex", pageIndex));
        paremeters.add(new BasicNameValuePair("pageSize", pageSize));
    }

    @Override
    public BaseResultEntity<DingDanChaXun> results(String response) {
        List<DingDanChaXun> xuns = new ArrayList<>();
        DingDanChaXun danChaXun = new DingDanChaXun();
        try {
            // Keeps only the outermost JSON object of the reply. A reply with no '{' makes
            // substring throw, and the catch returns an empty list.
            response = response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1);
            JSONObject jsonObject = new JSONObject(response);
            danChaXun.setRespMessage(jsonObject.getString("respMessage"));

            JSONArray jsonArray = jsonObject.getJSONArray("respResult");
            // There are two early exits, both returning the wrapper with the still-empty list: one
            // when the array has no elements, one when its first element equals the string "{}".
            // Only a non-empty array whose first element is anything else reaches the loop.
            if (jsonArray.length() > 0) {
                if (jsonArray.get(0).equals("{}")) {
                    danChaXun.setRespResult(xuns);
                    return danChaXun;
                }
            } else {
                danChaXun.setRespResult(xuns);
                return danChaXun;
            }
            // One variable is reused, but a new object is created on every pass, so each list
            // entry is a separate instance.
            DingDanChaXun chaXun = null;
            for (int i = 0; i < jsonArray.length(); i++) {
                // getJSONObject still throws if an element is not a JSON object. The catch then
                // discards every row parsed so far.
                JSONObject object = jsonArray.getJSONObject(i);
                chaXun = new DingDanChaXun();
                // Every key is guarded by has. For a row {"DocNo":"A1","Amount":"12.5"}, the
                // entity gets DocNo "A1", Amount "12.5" and "0" in the other nine fields.
                if (object.has("DocNo")){
                	chaXun.setDocNo(object.getString("DocNo"));
                }else{
                	chaXun.setDocNo("0");
                }
                if (object.has("CusDocNo")){
                	chaXun.setCusDocNo(object.getString("CusDocNo"));
                }else{
                	chaXun.setCusDocNo("0");
                }
                if (object.has("CusNo")){
                	chaXun.setCusNo(object.getString("CusNo"));
                }else{
                	chaXun.setCusNo("0");
                }
                if (object.has("CusName")){
                	chaXun.setCusName(object.getString("CusName"));
                }else{
                	chaXun.setCusName("0");
                }
                if (object.has("Amount")){
                	chaXun.setAmount(object.getString("Amount"));
                }else{
                	chaXun.setAmount("0");
                }
                if (object.has("FlowStateMemo")){
                	chaXun.setFlowStateMemo(object.getString("FlowStateMemo"));
                }else{
                	chaXun.setFlowStateMemo("0");
                }
                if (object.has("CKAmount")){
                	chaXun.setCKAmount(object.getString("CKAmount"));
                }else{
                	chaXun.setCKAmount("0");
                }
                if (object.has("Traffic")){
                	chaXun.setTraffic(object.getString("Traffic"));
                }else{
                	chaXun.setTraffic("0");
                }
                if (object.has("InvAmount")){
                	chaXun.setInvAmount(object.getString("InvAmount"));
                }else{
                	chaXun.setInvAmount("0");
                }
                if (object.has("RushAmount")){
                	chaXun.setRushAmount(object.getString("RushAmount"));
                }else{
                	chaXun.setRushAmount("0");
                }
                if (object.has("WDAmount")){
                	chaXun.setWDAmount(object.getString("WDAmount"));
                }else{
                	chaXun.setWDAmount("0");
                }
                xuns.add(chaXun);
            }
            danChaXun.setRespResult(xuns);
        } catch (Exception e) {
            // On failure, respMessage keeps any value already read, and a fresh empty list is set.
            danChaXun.setRespResult(new ArrayList<DingDanChaXun>());
            e.printStackTrace();
        }
        return danChaXun;
    }

    @Override
    public String getFunctionName() {
        return "new_InvoicQueryGet_APP";
    }

}
