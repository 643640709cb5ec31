/*
 * Sends strAccessToken and strDocCode and parses a reply carrying two arrays, respResult and
 * respResult2, into one XinZengBiaoDan_ZiBiaoNeiRongPanDuan that also holds respMessage. Both
 * arrays use the same fourteen-key row layout, read with getString, and each row becomes its own
 * entity. results fills list from the first array and list1 from the second, attaching each right
 * after its loop. The constructor fills the inherited paremeters list, and getFunctionName returns
 * a fixed function name.
 */
package com.zlw.yingsoft.newsfly.network;

import com.zlw.yingsoft.newsfly.entity.XinZengBiaoDan_ZiBiaoNeiRongPanDuan;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.ChauffeurBaseRequest;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class XinZengBiaoDan_ZiBiaoNeiRongPanDuan1 extends ChauffeurBaseRequest<XinZengBiaoDan_ZiBiaoNeiRongPanDuan> {
    public XinZengBiaoDan_ZiBiaoNeiRongPanDuan1(String strAccessToken, String strDocCode) {
        paremeters.add(new BasicNameValuePair("strAccessToken", strAccessToken));
        paremeters.add(new BasicNameValuePair("strDocCode", strDocCode));
    }

    @Override
    public BaseResultEntity<XinZengBiaoDan_ZiBiaoNeiRongPanDuan> results(String results) {
        // list receives rows from respResult and list1 receives rows from respResult2. Keeping
        // them apart lets the entity expose the two arrays separately through setRespResult and
        // setRespResult2.
        List<XinZengBiaoDan_ZiBiaoNeiRongPanDuan> list = new ArrayList<>();
        List<XinZengBiaoDan_ZiBiaoNeiRongPanDuan> list1 = new ArrayList<>();
        XinZengBiaoDan_ZiBiaoNeiRongPanDuan xinZengBiaoDan_ziBiaoNeiRongPanDuan = new XinZengBiaoDan_ZiBiaoNeiRongPanDuan();
        try {
            // Trims to the outermost braces, so "x{...}y" becomes "{...}". A reply without braces
            // throws here and both lists end up empty.
            results = results.substring(results.indexOf("{"), results.lastIndexOf("}") + 1);
            JSONObject jsonObject = new JSONObject(results);
            xinZengBiaoDan_ziBiaoNeiRongPanDuan.setRespMessage(jsonObject.getString("respMessage"));
            JSONArray jsonArray = jsonObject.getJSONArray("respResult");
            // Rows are read only for a non-empty array whose first element does not equal the
            // string {}. Otherwise list stays empty.
            if(jsonArray.length() > 0 && !jsonArray.get(0).equals("{}")) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                    XinZengBiaoDan_ZiBiaoNeiRongPanDuan xinZengBiaoDan_ziBiaoNeiRongPanDuan1 = new XinZengBiaoDan_ZiBiaoNeiRongPanDuan();
                    // Each of the fourteen getString calls throws when its key is missing, so one
                    // incomplete row aborts the whole parse, the second array included.
                    xinZengBiaoDan_ziBiaoNeiRongPanDuan1.setDocCode(jsonObject1.getString("DocCode"));
                    xinZengBiaoDan_ziBiaoNeiRongPanDuan1.setSeqNo(jsonObject1.getString("SeqNo"));
                    xinZengBiaoDan_ziBiaoNeiRongPanDuan1.setTblName(jsonObject1.getString("TblName"));
                    xinZengBiaoDan_ziBiaoNeiRongPanDuan1.setFldName(jsonObject1.getString("FldName"));
                    xinZengBiaoDan_ziBiaoNeiRongPanDuan1.setFldChiName(jsonObject1.getString("FldChiName"));
                    xinZengBiaoDan_ziBiaoNeiRongPanDuan1.setDataType(jsonObject1.getString("DataType"));
                    xinZengBiaoDan_ziBiaoNeiRongPanDuan1.setLength(jsonObject1.getString("Length"));
                    xinZengBiaoDan_ziBiaoNeiRongPanDuan1.setIfMust(jsonObject1.getString("IfMust"));
                    xinZengBiaoDan_ziBiaoNeiRongPanDuan1.setIfSelect(jsonObject1.getString("IfSelect"));
                    xinZengBiaoDan_ziBiaoNeiRongPanDuan1.setQueryNo(jsonObject1.getString("QueryNo"));
                    xinZengBiaoDan_ziBiaoNeiRongPanDuan1.setFormula(jsonObject1.getString("Formula"));
                    xinZengBiaoDan_ziBiaoNeiRongPanDuan1.setAuCode(jsonObject1.getString("AuCode"));
                    xinZengBiaoDan_ziBiaoNeiRongPanDuan1.setDisStaff(jsonObject1.getString("DisStaff"));
                    xinZengBiaoDan_ziBiaoNeiRongPanDuan1.setLinAddress(jsonObject1.getString("LinAddress"));

                    list.add(xinZengBiaoDan_ziBiaoNeiRongPanDuan1);
                }
            }
            // Unlike the other list parsers in this document, respResult is assigned even when no
            // rows were read, so it becomes an empty list rather than staying unassigned.
            xinZengBiaoDan_ziBiaoNeiRongPanDuan.setRespResult(list);
            // respResult2 is read only after the first list has been attached. If this key is
            // missing, the catch replaces that attached list with an empty one.
            JSONArray jsonArray1 = jsonObject.getJSONArray("respResult2");
            if(jsonArray1.length() > 0 && !jsonArray1.get(0).equals("{}")) {
                for (int i = 0; i < jsonArray1.length(); i++) {
                    JSONObject jsonObject2 = jsonArray1.getJSONObject(i);
                    XinZengBiaoDan_ZiBiaoNeiRongPanDuan xinZengBiaoDan_ziBiaoNeiRongPanDuan2 = new XinZengBiaoDan_ZiBiaoNeiRongPanDuan();
                    // This mapping repeats the first loop key for key, so any change to the row
                    // layout has to be made in both loops to keep the two lists alike.
                    xinZengBiaoDan_ziBiaoNeiRongPanDuan2.setDocCode(jsonObject2.getString("DocCode"));
                    xinZengBiaoDan_ziBiaoNeiRongPanDuan2.setSeqNo(jsonObject2.getString("SeqNo"));
                    xinZengBiaoDan_ziBiaoNeiRongPanDuan2.setTblName(jsonObject2.getString("TblName"));
                    xinZengBiaoDan_ziBiaoNeiRongPanDuan2.setFldName(jsonObject2.getString("FldName"));
                    xinZengBiaoDan_ziBiaoNeiRongPanDuan2.setFldChiName(jsonObject2.getString("FldChiName"));
                    xinZengBiaoDan_ziBiaoNeiRongPanDuan2.setDataType(jsonObject2.getString("DataType"));
                    xinZengBiaoDan_ziBiaoNeiRongPanDuan2.setLength(jsonObject2.getString("Length"));
                    xinZengBiaoDan_ziBiaoNeiRongPanDuan2.setIfMust(jsonObject2.getString("IfMust"));
                    xinZengBiaoDan_ziBiaoNeiRongPanDuan2.setIfSelect(jsonObject2.getString("IfSelect"));
                    xinZengBiaoDan_ziBiaoNeiRongPanDuan2.setQueryNo(jsonObject2.getString("QueryNo"));
                    xinZengBiaoDan_ziBiaoNeiRongPanDuan2.setFormula(jsonObject2.getString("Formula"));
                    xinZengBiaoDan_ziBiaoNeiRongPanDuan2.setAuCode(jsonObject2.getString("AuCode"));
                    xinZengBiaoDan_ziBiaoNeiRongPanDuan2.setDisStaff(jsonObject2.getString("DisStaff"));
                    xinZengBiaoDan_ziBiaoNeiRongPanDuan2.setLinAddress(jsonObject2.getString("LinAddress"));

                    list1.add(xinZengBiaoDan_ziBiaoNeiRongPanDuan2);
                }
            }
            // Reached only when both arrays parsed. An empty or skipped respResult2 gives an empty
            // list here, not an unassigned one.
            xinZengBiaoDan_ziBiaoNeiRongPanDuan.setRespResult2(list1);
        }catch (Exception e){
            e.printStackTrace();
            // Both lists are reset on any failure, so callers see either both arrays parsed or
            // both empty, with respMessage kept if it was read first.
            xinZengBiaoDan_ziBiaoNeiRongPanDuan.setRespResult(new ArrayList<XinZengBiaoDan_ZiBiaoNeiRongPanDuan>());
            xinZengBiaoDan_ziBiaoNeiRongPanDuan.setRespResult2(new ArrayList<XinZengBiaoDan_ZiBiaoNeiRongPanDuan>());
        }
        return xinZengBiaoDan_ziBiaoNeiRongPanDuan;
    }

    @Override
    public String getFunctionName() {
        return "appDocCreateDetails";
    }
}
