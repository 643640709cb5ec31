/*
 * Builds a paged request from nine string parameters and maps each object in the reply's
 * respResult array to an SHGL_DWX_YWX with several dozen string fields. The constructor adds the
 * parameters in their declared order. results extracts the JSON object, reads respMessage, then
 * fills one entity per row, and getFunctionName returns the fixed name. Nearly every field is a
 * required key; only the four cost fields fall back to "0" when absent.
 */
package com.zlw.yingsoft.newsfly.network;

import com.zlw.yingsoft.newsfly.entity.SHGL_DWX_YWX;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.ChauffeurBaseRequest;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 客户信息维修
 *
 */
public class SHGL_DWX_YWX1 extends
        ChauffeurBaseRequest<SHGL_DWX_YWX> {

    /**
     * Each value is stored under its own name, for example PageIndex and PageSize without the str
     * prefix. All values are strings, so page numbers must already be formatted by the caller.
     */
    public SHGL_DWX_YWX1(String strStaffNo,String strAddress,String strCusNo, String strTState, String PageIndex, String PageSize,
                             String strEndDate,String strEnger,String strStk) {
        paremeters.add(new BasicNameValuePair("strStaffNo",
                strStaffNo));
        paremeters.add(new BasicNameValuePair("strAddress",
                strAddress));
        paremeters.add(new BasicNameValuePair("strCusNo",
                strCusNo));
        paremeters.add(new BasicNameValuePair("strTState",
                strTState));

        paremeters.add(new BasicNameValuePair("PageIndex",
                PageIndex));
        paremeters.add(new BasicNameValuePair("PageSize",
                PageSize));
        paremeters.add(new BasicNameValuePair("strEndDate",
                strEndDate));
        paremeters.add(new BasicNameValuePair("strEnger",
                strEnger));
        paremeters.add(new BasicNameValuePair("strStk",
                strStk));
    }

    @Override
    public BaseResultEntity<SHGL_DWX_YWX> results(String responseString) {
        List<SHGL_DWX_YWX> list = new ArrayList<SHGL_DWX_YWX>();
        SHGL_DWX_YWX item = new SHGL_DWX_YWX();
        try {
            // Trims the reply to the span from the first '{' to the last '}', so a reply like
            // abc{...}xyz parses as the inner object. A reply without braces makes substring throw
            // into the catch.
            String all = responseString.substring(responseString.indexOf("{"), responseString.lastIndexOf("}") + 1);
            JSONObject json = new JSONObject(all);
            item.setRespMessage(json.getString("respMessage"));
            JSONArray array = json.getJSONArray("respResult");
            // Because the list is attached before filling, an empty array, or a first element
            // equal to the string "{}", still leaves an empty list in the result.
            item.setRespResult(list);
            if(array.length()>0)
            if(!array.get(0).equals("{}")){
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.getJSONObject(i);
                SHGL_DWX_YWX TM = new SHGL_DWX_YWX();
                // Every key read with getString is required. If any is missing, getString throws,
                // the rest of the page is not read, and the catch replaces the whole list with an
                // empty one.
                TM.setRownum(object.getString("rownum"));
                TM.setDocNo(object.getString("DocNo"));
                TM.setDocCode(object.getString("DocCode"));
                TM.setAuStaff(object.getString("AuStaff"));
                TM.setTrnDate(object.getString("TrnDate"));
                TM.setPostDate(object.getString("PostDate"));
                TM.setSendDate(object.getString("SendDate"));
                TM.setAccPeriod(object.getString("AccPeriod"));
                TM.setIfPost(object.getString("IfPost"));
                TM.setFlowState(object.getString("FlowState"));
                TM.setCusNo(object.getString("CusNo"));
                TM.setTAddress(object.getString("TAddress"));
                TM.setTel(object.getString("Tel"));
                TM.setPostCode(object.getString("PostCode"));
                TM.setLinkMan(object.getString("LinkMan"));
                TM.setLinkTel(object.getString("LinkTel"));
                TM.setStaffNo(object.getString("StaffNo"));
                TM.setBegDate(object.getString("BegDate"));
                TM.setEndDate(object.getString("EndDate"));
                TM.setRepairType(object.getString("RepairType"));
                TM.setRepairAmt(object.getString("RepairAmt"));
                TM.setMemo(object.getString("Memo"));
                TM.setTState(object.getString("TState"));
                TM.setRepairStaffno(object.getString("RepairStaffno"));
                TM.setFileNum(object.getString("FileNum"));
                TM.setSName(object.getString("SName"));
                TM.setGuZhangSID(object.getString("GuZhangSID"));
                TM.setIfMaster(object.getString("IfMaster"));
                TM.setMalfunction(object.getString("Malfunction"));
                TM.setCusName(object.getString("CusName"));
                // Setter names do not all match their keys: IID goes to setIID1 here, and further
                // down YHID, SJWP and GHPJ go to setters ending in 1.
                TM.setIID1(object.getString("IID"));
                TM.setStkNameAll(object.getString("StkNameAll"));
                TM.setFinCusNo(object.getString("FinCusNo"));
                TM.setLaterReason(object.getString("LaterReason"));
                TM.setHKDate(object.getString("HKDate"));
                TM.setHKAmount(object.getString("HKAmount"));
                TM.setReStaffName(object.getString("ReStaffName"));
                TM.setReTel(object.getString("ReTel"));
                TM.setMobileTel1(object.getString("MobileTel1"));
                TM.setSEStaffName(object.getString("SEStaffName"));
                TM.setRepContent(object.getString("RepContent"));
                TM.setRepairEng(object.getString("RepairEng"));
                TM.setQuestionType(object.getString("QuestionType"));
                TM.setQuesType(object.getString("QuesType"));
                TM.setAudStaff(object.getString("AudStaff"));
                TM.setSerStaff(object.getString("SerStaff"));

                // The keys from FPType onward are also required; only the cost fields below are
                // guarded with has.
                TM.setFPType(object.getString("FPType"));
                TM.setCusName(object.getString("CusName"));
                TM.setShuihao(object.getString("Shuihao"));
                TM.setDistributor(object.getString("Distributor"));
                TM.setKHHang(object.getString("KHHang"));
                TM.setYHID1(object.getString("YHID"));
                TM.setOrdersDate(object.getString("OrdersDate"));
                TM.setAddTel(object.getString("AddTel"));
                TM.setSFAmount(object.getString("SFAmount"));
                TM.setRepType(object.getString("RepType"));
                TM.setSerType(object.getString("SerType"));
                TM.setSJWP1(object.getString("SJWP"));
                TM.setRepairTime(object.getString("RepairTime"));
                TM.setAddNameTel(object.getString("AddNameTel"));
                TM.setProvinceid(object.getString("provinceid"));
                TM.setCitieid(object.getString("citieid"));
                TM.setSQName(object.getString("SQName"));
                TM.setGHPJ1(object.getString("GHPJ"));

                TM.setReMemo(object.getString("ReMemo"));
                TM.setFinishDate(object.getString("FinishDate"));
                TM.setLaterReason(object.getString("LaterReason"));
                // The four cost fields are optional. Each is read only when its key exists and is
                // otherwise set to "0", so a row without CostDept still parses instead of aborting
                // the page.
                if(object.has("CostDeptName")) {
                    TM.setCostDeptName(object.getString("CostDeptName"));
                }else {
                    TM.setCostDeptName("0");
                }
                if(object.has("CostStaffName")) {
                    TM.setCostStaffName(object.getString("CostStaffName"));
                }else {
                    TM.setCostStaffName("0");
                }
                if(object.has("CostDept")) {
                    TM.setCostDept(object.getString("CostDept"));
                }else {
                    TM.setCostDept("0");
                }
                if(object.has("CostStaffNo")) {
                    TM.setCostStaffNo(object.getString("CostStaffNo"));
                }else {
                    TM.setCostStaffNo("0");
                }

                list.add(TM);
            }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // The message already read is kept, but the rows are replaced with a new empty list.
            // For example, an error on the fifth row discards the four rows before it.
            item.setRespResult(new ArrayList<SHGL_DWX_YWX>());
        }
        return item;
    }

    @Override
    public String getFunctionName() {
        return "appCrmRepairMList";
    }

}
