/*
 * Sends one strStkNo value and turns the JSON reply into a SaoMiao_TM wrapper that holds
 * respMessage and a list of SaoMiao_TM rows, each with five string fields. The list is attached to
 * the wrapper before any row is read. An empty reply array, or one that starts with the string
 * "{}", still yields an empty list, and any parse error swaps in a fresh empty list.
 */
package com.zlw.yingsoft.newsfly.network;

import com.zlw.yingsoft.newsfly.entity.SaoMiao_TM;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.ChauffeurBaseRequest;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class SaoMiao_TM1 extends ChauffeurBaseRequest<SaoMiao_TM> {

    public SaoMiao_TM1(String strStkNo) {
        paremeters.add(new BasicNameValuePair("strStkNo", strStkNo));
    }

    @Override
    public BaseResultEntity<SaoMiao_TM> results(String result) {
        List<SaoMiao_TM> list = new ArrayList<>();
        SaoMiao_TM sao = new SaoMiao_TM();
        try {
            result = result.substring(result.indexOf("{"),
                    result.lastIndexOf("}") + 1);
            JSONObject jsonObject = new JSONObject(result);
            sao.setRespMessage(jsonObject.getString("respMessage"));
            JSONArray respResult = jsonObject.getJSONArray("respResult");
            // An empty array, or one whose first element is the empty-object text, leaves
            // the list empty.
            sao.setRespResult(list);
            if (respResult.length() > 0 && !respResult.get(0).equals("{}")) {
                for (int i = 0; i < respResult.length(); i++) {
                    JSONObject o = respResult.getJSONObject(i);
                    SaoMiao_TM tm = new SaoMiao_TM();
                    // A row that lacks any of these five keys throws, and control goes to the
                    // catch.
                    tm.setBarCode(o.getString("BarCode"));
                    tm.setCreateDate(o.getString("CreateDate"));
                    tm.setMemo1(o.getString("Memo1"));
                    tm.setMemo2(o.getString("Memo2"));
                    tm.setEndQty(o.getString("EndQty"));
                    list.add(tm);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // This new list replaces the one attached earlier, so a failure on, say, the third row
            // leaves no rows, not the first two.
            sao.setRespResult(new ArrayList<>());
        }
        return sao;
    }

    @Override
    public String getFunctionName() {
        return "appwahBarCodeStatGetNew";
    }
}
