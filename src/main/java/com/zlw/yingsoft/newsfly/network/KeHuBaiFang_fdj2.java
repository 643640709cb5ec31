/*
 * Sends a token-bearing paged lookup and parses its reply into a two-level result. The raw reply
 * is cut to its outer braces and respMessage is read. Then each respResult1 element's Table text
 * is parsed into rows whose StkNo and StkName fill ZiDingYiBiaoDan_ZiBiao_1 items. Each element's
 * rows go into the list2 of one ZDYBD_FangDaYing_Z, and those elements make up RespResult2 of the
 * returned container.
 */
package com.zlw.yingsoft.newsfly.network;

import com.zlw.yingsoft.newsfly.entity.ZDYBD_FangDaYing_Z;
import com.zlw.yingsoft.newsfly.entity.ZiDingYiBiaoDan_ZiBiao_1;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.ChauffeurBaseRequest;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class KeHuBaiFang_fdj2 extends ChauffeurBaseRequest<ZDYBD_FangDaYing_Z> {
    public KeHuBaiFang_fdj2(String strAccessToken,String strQueryNo, String strStaffNo, String strSearch, String pageIndex, String pageSize) {
        // Six pairs are appended in this order, with strAccessToken first.
        paremeters.add(new BasicNameValuePair("strAccessToken", strAccessToken));
        paremeters.add(new BasicNameValuePair("strQueryNo", strQueryNo));
        paremeters.add(new BasicNameValuePair("strStaffNo", strStaffNo));
        paremeters.add(new BasicNameValuePair("strSearch", strSearch));
        paremeters.add(new BasicNameValuePair("PageIndex", pageIndex));
        paremeters.add(new BasicNameValuePair("PageSize", pageSize));
    }

    @Override
    public BaseResultEntity<ZDYBD_FangDaYing_Z> results(String jsonRequest) {
        List<ZDYBD_FangDaYing_Z> wlRecordList1 = new ArrayList<ZDYBD_FangDaYing_Z>();
        List<ZDYBD_FangDaYing_Z> wlRecordList2 = new ArrayList<ZDYBD_FangDaYing_Z>();
        ZDYBD_FangDaYing_Z wangLuoItem = new ZDYBD_FangDaYing_Z();
        try {
            // Drops anything outside the outermost braces. For ab{"x":"y"}c, the "{" is at 2 and
            // the last "}" at 10, giving substring(2, 11).
            String str_json = jsonRequest.substring(jsonRequest.indexOf("{"), jsonRequest.lastIndexOf("}") + 1);
            JSONObject jsonObject = new JSONObject(str_json);
            wangLuoItem.setRespMessage(jsonObject.getString("respMessage"));
            // Setting RespResult2 before the loop means it is set even if the loop later throws.
            wangLuoItem.setRespResult2(wlRecordList2);
            JSONArray jsonArray = jsonObject.getJSONArray("respResult1");
            // An empty respResult1, or one whose first entry is the string "{}", yields an empty
            // RespResult2.
            if (jsonArray.length() > 0 && !(jsonArray.get(0).equals("{}"))) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject object = jsonArray.getJSONObject(i);
                    ZDYBD_FangDaYing_Z shouJiRecordItem = new ZDYBD_FangDaYing_Z();

                    // The nested rows come from Table read as text and parsed again. A missing
                    // Table key throws and stops all parsing.
                    JSONArray jsonP = new JSONArray(object.getString("Table"));
                    ArrayList<ZiDingYiBiaoDan_ZiBiao_1> shouJiRecordList = new ArrayList<ZiDingYiBiaoDan_ZiBiao_1>();
                    if (jsonP.length() > 0 && !(jsonP.get(0).equals("{}"))) {
                        for (int k = 0; k < jsonP.length(); k++) {
                            JSONObject children = jsonP.getJSONObject(k);
                            ZiDingYiBiaoDan_ZiBiao_1 childrenshouJiRecordItem = new ZiDingYiBiaoDan_ZiBiao_1();
                            // getString throws when StkNo or StkName is absent, so one incomplete
                            // row sends the whole reply to the catch.
                            childrenshouJiRecordItem.setStkNo(children.getString("StkNo"));
                            childrenshouJiRecordItem.setStkName(children.getString("StkName"));
                            shouJiRecordList.add(childrenshouJiRecordItem);
                        }
                    }
                    shouJiRecordItem.setList2(shouJiRecordList);
                    wlRecordList2.add(shouJiRecordItem);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // On failure RespResult becomes an empty list, but this method never fills RespResult
            // otherwise.
            wangLuoItem.setRespResult(new ArrayList<ZDYBD_FangDaYing_Z>());
        }
        return wangLuoItem;
    }

    @Override
    public String getFunctionName() {
        // This is the function name shared by every KeHuBaiFang_fdj class in this package.
        return "new_appsysGetQueryCondition";
    }
}
