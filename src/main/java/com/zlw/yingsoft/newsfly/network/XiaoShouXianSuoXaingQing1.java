/*
 * Fetches the full detail of one sales lead for a staff number and lead id. It maps each element
 * of respResult onto a XiaoShouXianSuoXaingQing with customer, contact, address, date, demand,
 * staff and amount fields. The constructor fills the inherited parameter list, getFunctionName
 * names the remote call, and results turns the reply text into the entity. That entity also
 * carries respMessage and the list.
 */
package com.zlw.yingsoft.newsfly.network;

import com.zlw.yingsoft.newsfly.entity.XiaoShouXianSuoXaingQing;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.ChauffeurBaseRequest;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class XiaoShouXianSuoXaingQing1 extends ChauffeurBaseRequest<XiaoShouXianSuoXaingQing> {

    /**
     * strStaffNo and strLID are sent under their own names without checks. The parser does not
     * compare the returned LID with strLID.
     */
    public XiaoShouXianSuoXaingQing1(String strStaffNo, String strLID) {
        super();
        paremeters.add(new BasicNameValuePair("strStaffNo", strStaffNo));
        paremeters.add(new BasicNameValuePair("strLID", strLID));
    }

    @Override
    public String getFunctionName() {
        return "appCRMClueDetail";
    }

    @Override
    public BaseResultEntity<XiaoShouXianSuoXaingQing> results(String result) {
        List<XiaoShouXianSuoXaingQing> list = new ArrayList<>();
        XiaoShouXianSuoXaingQing baseResultEntity = new XiaoShouXianSuoXaingQing();
        try {
            // Cuts the reply down to the span between the first '{' and the last '}'; a reply
            // without braces throws and goes to the catch.
            String str = result.substring(result.indexOf("{"),
                    result.lastIndexOf("}") + 1);
            JSONObject j = new JSONObject(str);
            baseResultEntity.setRespMessage(j.getString("respMessage"));
            JSONArray array = j.getJSONArray("respResult");
            // When the array is empty or its first element is the string "{}", setRespResult is
            // not called and the entity keeps its initial respResult.
            if (array.length() > 0 && !array.get(0).equals("{}")) {
                for (int k = 0; k < array.length(); k++) {
                    JSONObject object = array.getJSONObject(k);
                    XiaoShouXianSuoXaingQing sj = new XiaoShouXianSuoXaingQing();
                    // All 32 keys are read with getString. A record lacking any one of them, for
                    // example LIDAmt, stops the loop, and the catch returns an empty list.
                    sj.setCusName(object.getString("CusName"));
                    sj.setStaffName(object.getString("StaffName"));
                    sj.setDeptTitle(object.getString("DeptTitle"));
                    sj.setTel(object.getString("Tel"));
                    sj.setMobilePhone(object.getString("MobilePhone"));
                    sj.setEmailQQ(object.getString("EmailQQ"));
                    sj.setProvince(object.getString("Province"));
                    sj.setCity(object.getString("City"));
                    sj.setCusAddress(object.getString("CusAddress"));
                    sj.setCusSourceMemo(object.getString("CusSourceMemo"));
                    sj.setMemo(object.getString("Memo"));
                    sj.setBegDate(object.getString("BegDate"));
                    sj.setEndDate(object.getString("EndDate"));
                    sj.setXQQty(object.getString("XQQty"));
                    sj.setAskSpec(object.getString("AskSpec"));
                    sj.setNeedStk(object.getString("NeedStk"));
                    sj.setIfDel(object.getString("IfDel"));
                    sj.setDealerName(object.getString("DealerName"));
                    sj.setAskStk(object.getString("AskStk"));
                    sj.setDescription(object.getString("Description"));
                    // Unlike XiaoShouXianSuo1, the lead id is stored through setLID here, not
                    // setLID1.
                    sj.setLID(object.getString("LID"));
                    sj.setLIDName(object.getString("LIDName"));
                    sj.setIfActed(object.getString("IfActed"));
                    sj.setFindStaff(object.getString("FindStaff"));
                    sj.setFindStaffName(object.getString("FindStaffName"));
                    sj.setLIDGrade(object.getString("LIDGrade"));
                    sj.setChargeStaff(object.getString("ChargeStaff"));
                    sj.setChargeStaffName(object.getString("ChargeStaffName"));
                    sj.setCusNo(object.getString("CusNo"));
                    sj.setLIDAmt(object.getString("LIDAmt"));
                    sj.setAuStaffName(object.getString("AuStaffName"));
                    sj.setCreateDate(object.getString("CreateDate"));
                    list.add(sj);
                }

                // Reached only after every record has parsed, so the result is either the complete
                // list or the empty one set below.
                baseResultEntity.setRespResult(list);
            }

        } catch (Exception e) {
            // respMessage, read before the array, keeps its value when this path runs.
            e.printStackTrace();
            baseResultEntity.setRespResult(new ArrayList<XiaoShouXianSuoXaingQing>());
        }

        return baseResultEntity;
    }


}
