/*
 * Asks whether fields of a document may be edited. It sends token, staff number, document number
 * and document code under appCustomFormCanBeModifField. The reply becomes one DSDJ_BiaoJiPanDuan
 * that holds respMessage plus a list of field entries read from respResultMain, each with FldName,
 * FldChiName, TblName, DataType and IfSelect. results never returns null: after a failure the
 * holder still comes back, with either a replacement message or an empty list.
 */
package com.zlw.yingsoft.newsfly.network;

import com.zlw.yingsoft.newsfly.entity.DSDJ_BiaoJiPanDuan;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.ChauffeurBaseRequest;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Function:判断单据字段是否可以修改的接口
 */
public class DSDJ_BiaoJiPanDuan1 extends ChauffeurBaseRequest<DSDJ_BiaoJiPanDuan> {

    public DSDJ_BiaoJiPanDuan1(String strAccessToken, String strStaffNo, String strDocNo, String strDocCode) {
        paremeters.add(new BasicNameValuePair("strAccessToken", strAccessToken));
        paremeters.add(new BasicNameValuePair("strStaffNo", strStaffNo));
        paremeters.add(new BasicNameValuePair("strDocNo", strDocNo));
        paremeters.add(new BasicNameValuePair("strDocCode", strDocCode));
    }

    @Override
    public String getFunctionName() {
        return "appCustomFormCanBeModifField";
    }

    @Override
    public BaseResultEntity<DSDJ_BiaoJiPanDuan> results(String result) {

        List<DSDJ_BiaoJiPanDuan> dsdj_bj_pdDetailItems = new ArrayList<DSDJ_BiaoJiPanDuan>();
        DSDJ_BiaoJiPanDuan dsdj_bj_pdDetailItem = new DSDJ_BiaoJiPanDuan();

        try {
            String json = result.substring(result.indexOf("{"),
                    result.lastIndexOf("}") + 1);
            JSONObject jsonObject1 = new JSONObject(json);

            dsdj_bj_pdDetailItem.setRespMessage(jsonObject1.getString("respMessage"));
            JSONArray jsonArray = jsonObject1.getJSONArray("respResultMain");
            // The list is attached before it is filled, so each entry added in the loop is already
            // visible through the holder.
            dsdj_bj_pdDetailItem.setRespResult(dsdj_bj_pdDetailItems);
            // The loop runs only when the array is non-empty and its first element is not the
            // literal string "{}". An empty array leaves an empty list.
            if (jsonArray.length() > 0 && !jsonArray.get(0).equals("{}")) {

                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jo = jsonArray.getJSONObject(i);
                    DSDJ_BiaoJiPanDuan dsdj_bj_pdItem = new DSDJ_BiaoJiPanDuan();
                    // getString throws if any of these five keys is missing in a row, which stops
                    // the loop and jumps to the catch.
                    dsdj_bj_pdItem.setFldName(jo.getString("FldName"));
                    dsdj_bj_pdItem.setFldChiName(jo.getString("FldChiName"));
                    dsdj_bj_pdItem.setTblName(jo.getString("TblName"));
                    dsdj_bj_pdItem.setDataType(jo.getString("DataType"));
                    dsdj_bj_pdItem.setIfSelect(jo.getString("IfSelect"));
                    dsdj_bj_pdDetailItems.add(dsdj_bj_pdItem);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            if(e.getMessage().indexOf("暂无数据")!=-1){
                dsdj_bj_pdDetailItem.setRespMessage("主表暂无数据！");
            }else{
                dsdj_bj_pdDetailItem.setRespResult(new ArrayList<DSDJ_BiaoJiPanDuan>());
            }
        }
        return dsdj_bj_pdDetailItem;
    }

}
