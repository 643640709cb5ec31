/*
 * Runs a paged search of customer visit records by access token, customer number, staff number and
 * search text, and maps each respResult element into a KeHuBaiFang_2List. Only CusNo is required
 * in a record; every other field is copied when its key exists and set to the string "0"
 * otherwise, so records with partial data still parse. The list and respMessage are returned on a
 * separate KeHuBaiFang_2List, with an empty list whenever the reply cannot be parsed.
 */
package com.zlw.yingsoft.newsfly.network;

import com.zlw.yingsoft.newsfly.entity.KeHuBaiFang_2List;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.ChauffeurBaseRequest;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 *
 * 客户访问记录查询
 *
 *
 */
public class KeHuBaiFang_2List2 extends ChauffeurBaseRequest<KeHuBaiFang_2List>  {

    /**
     * Six parameters go into the inherited paremeters list in the order given; the page values
     * stay strings and are not checked for range or number format here.
     */
    public KeHuBaiFang_2List2(String strAccessToken, String strCusNo, String strStaffNo, String strSearch, String strPageIndex, String strPageSize) {
        paremeters.add(new BasicNameValuePair("strAccessToken", strAccessToken));
        paremeters.add(new BasicNameValuePair("strCusNo", strCusNo));
        paremeters.add(new BasicNameValuePair("strStaffNo", strStaffNo));
        paremeters.add(new BasicNameValuePair("strSearch", strSearch));
        // The paging keys are sent as PageIndex and PageSize, without the str prefix the other
        // four keys use.
        paremeters.add(new BasicNameValuePair("PageIndex", strPageIndex));
        paremeters.add(new BasicNameValuePair("PageSize", strPageSize));
    }

    @Override
    public BaseResultEntity<KeHuBaiFang_2List> results(String jsonStr) {
        List<KeHuBaiFang_2List> list = new ArrayList<>();
        KeHuBaiFang_2List baseResultEntity = new KeHuBaiFang_2List();
        try {
            // Cuts the reply down to the span from the first '{' to the last '}'; if either brace
            // is missing, substring or the JSONObject constructor throws and the catch returns an
            // empty list.
            String substring = jsonStr.substring(jsonStr.indexOf("{"), jsonStr.lastIndexOf("}") + 1);
            JSONObject jsonObject = new JSONObject(substring);

            // Read before the array, so a message present in the reply is kept even when a later
            // record throws.
            baseResultEntity.setRespMessage(jsonObject.getString("respMessage"));
            JSONArray jsonArray = jsonObject.getJSONArray("respResult");
            // The body runs only for a non-empty array whose first element is not the string "{}";
            // otherwise the still-empty list is set below.
            if (jsonArray.length() > 0 && !jsonArray.get(0).equals("{}")) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject object = jsonArray.getJSONObject(i);
                    KeHuBaiFang_2List user = new KeHuBaiFang_2List();
                    // CusNo is the one key read without a has() guard, so a record missing it
                    // throws and the whole result becomes an empty list.
                    user.setCusNo(object.getString("CusNo"));

                    // Each guarded field follows the same pattern: has() true copies the value,
                    // has() false stores "0". For a record {"CusNo":"C1","FullName":"A"}, FullName
                    // becomes "A" while ReturnDateEnd, CusName and the rest become "0".
                    if (object.has("ReturnDateEnd")) {
                        user.setReturnDateEnd(object.getString("ReturnDateEnd"));
                    } else {
                        // Because the fallback is the string "0", a caller cannot tell an absent
                        // key from a field whose real value is "0".
                        user.setReturnDateEnd("0");
                    }
                    if (object.has("FullName")) {
                        user.setFullName(object.getString("FullName"));
                    } else {
                        user.setFullName("0");
                    }
                    if (object.has("CusName")) {
                        user.setCusName(object.getString("CusName"));
                    } else {
                        user.setCusName("0");
                    }
                    if (object.has("ReturnDate")) {
                        user.setReturnDate(object.getString("ReturnDate"));
                    } else {
                        user.setReturnDate("0");
                    }
                    if (object.has("Content")) {
                        user.setContent(object.getString("Content"));
                    } else {
                        user.setContent("0");
                    }
                    if (object.has("CusQuestion")) {
                        user.setCusQuestion(object.getString("CusQuestion"));
                    } else {
                        user.setCusQuestion("0");
                    }
                    // Satisfaction here and KeHuManyidu further down are separate keys stored in
                    // separate fields; one does not fill the other.
                    if (object.has("Satisfaction")) {
                        user.setSatisfaction(object.getString("Satisfaction"));
                    } else {
                        user.setSatisfaction("0");
                    }
                    if (object.has("Result")) {
                        user.setResult(object.getString("Result"));
                    } else {
                        user.setResult("0");
                    }
                    if (object.has("StaffNo")) {
                        user.setStaffNo(object.getString("StaffNo"));
                    } else {
                        user.setStaffNo("0");
                    }

                    // AuStaff and AuStaffName are both read; each defaults to "0" on its own, so
                    // one can be present while the other holds the placeholder.
                    if (object.has("AuStaff")) {
                        user.setAuStaff(object.getString("AuStaff"));
                    } else {
                        user.setAuStaff("0");
                    }

                    if (object.has("CreateDate")) {
                        user.setCreateDate(object.getString("CreateDate"));
                    } else {
                        user.setCreateDate("0");
                    }
                    if (object.has("StaffName")) {
                        user.setStaffName(object.getString("StaffName"));
                    } else {
                        user.setStaffName("0");
                    }
                    if (object.has("LinkMan")) {
                        user.setLinkMan(object.getString("LinkMan"));
                    } else {
                        user.setLinkMan("0");
                    }
                    if (object.has("LinkManTel")) {
                        user.setLinkManTel(object.getString("LinkManTel"));
                    } else {
                        user.setLinkManTel("0");
                    }

                    // CallingNo, CalledNo, CallDate and ConverSation are independent keys, and any
                    // subset of them may be present in a record.
                    if (object.has("CallingNo")) {
                        user.setCallingNo(object.getString("CallingNo"));
                    } else {
                        user.setCallingNo("0");
                    }

                    if (object.has("CalledNo")) {
                        user.setCalledNo(object.getString("CalledNo"));
                    } else {
                        user.setCalledNo("0");
                    }
                    if (object.has("CallDate")) {
                        user.setCallDate(object.getString("CallDate"));
                    } else {
                        user.setCallDate("0");
                    }
                    if (object.has("ConverSation")) {
                        user.setConverSation(object.getString("ConverSation"));
                    } else {
                        user.setConverSation("0");
                    }
                    if (object.has("AgentName")) {
                        user.setAgentName(object.getString("AgentName"));
                    } else {
                        user.setAgentName("0");
                    }

                    if (object.has("OtherMan")) {
                        user.setOtherMan(object.getString("OtherMan"));
                    } else {
                        user.setOtherMan("0");
                    }
                    if (object.has("KeHuManyidu")) {
                        user.setKeHuManyidu(object.getString("KeHuManyidu"));
                    } else {
                        user.setKeHuManyidu("0");
                    }

                    if (object.has("ReturnAddress")) {
                        user.setReturnAddress(object.getString("ReturnAddress"));
                    } else {
                        user.setReturnAddress("0");
                    }
                    if (object.has("LinkTime")) {
                        user.setLinkTime(object.getString("LinkTime"));
                    } else {
                        user.setLinkTime("0");
                    }
                    if (object.has("TelSJ")) {
                        user.setTelSJ(object.getString("TelSJ"));
                    } else {
                        user.setTelSJ("0");
                    }
                    if (object.has("Keywords")) {
                        user.setKeywords(object.getString("Keywords"));
                    } else {
                        user.setKeywords("0");
                    }
                    if (object.has("ReturnType")) {
                        user.setReturnType(object.getString("ReturnType"));
                    } else {
                        user.setReturnType("0");
                    }

                    if (object.has("Memo")) {
                        user.setMemo(object.getString("Memo"));
                    } else {
                        user.setMemo("0");
                    }
                    if (object.has("AuStaffName")) {
                        user.setAuStaffName(object.getString("AuStaffName"));
                    } else {
                        user.setAuStaffName("0");
                    }

                    // ReturnID is kept as a string like every other field, including its "0"
                    // default.
                    if (object.has("ReturnID")) {
                        user.setReturnID(object.getString("ReturnID"));
                    } else {
                        user.setReturnID("0");
                    }
                    if (object.has("StaffDate")) {
                        user.setStaffDate(object.getString("StaffDate"));
                    } else {
                        user.setStaffDate("0");
                    }
                    if (object.has("SaleFanKui")) {
                        user.setSaleFanKui(object.getString("SaleFanKui"));
                    } else {
                        user.setSaleFanKui("0");
                    }

                    if (object.has("PingJia")) {
                        user.setPingJia(object.getString("PingJia"));
                    } else {
                        user.setPingJia("0");
                    }
                    if (object.has("JLFanKui")) {
                        user.setJLFanKui(object.getString("JLFanKui"));
                    } else {
                        user.setJLFanKui("0");
                    }
                    // IfKaoHe is the last field read; it too is stored as a string defaulting to
                    // "0", not parsed as a boolean.
                    if (object.has("IfKaoHe")) {
                        user.setIfKaoHe(object.getString("IfKaoHe"));
                    } else {
                        user.setIfKaoHe("0");
                    }
                    list.add(user);
                }
            }
            // Outside the if, so an empty or "{}"-led array still gives the caller an empty list
            // rather than an unset result.
            baseResultEntity.setRespResult(list);
        } catch (Exception e) {
            e.printStackTrace();
            // A fresh empty list replaces any records already collected, so a failure partway
            // never returns a partial page.
            baseResultEntity.setRespResult(new ArrayList<KeHuBaiFang_2List>());

        }
        return baseResultEntity;
    }

    @Override
    public String getFunctionName() {
        return "new_cusReturnViewGet_APP";
    }
}
