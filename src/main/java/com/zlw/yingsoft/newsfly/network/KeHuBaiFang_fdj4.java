/*
 * Builds a paged lookup request without a token and parses the reply into a two-level result.
 * results trims the raw reply, reads respMessage, and parses each respResult1 element's Table text
 * into rows. Each row's CusNo and FullName are stored through setCusNo and setFullName on a
 * ZiDingYiBiaoDan_ZiBiao_1. Each element keeps its rows in list2 of one ZDYBD_FangDaYing_Z, and
 * the elements fill RespResult2, which is set only after parsing succeeds.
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

public class KeHuBaiFang_fdj4 extends ChauffeurBaseRequest<ZDYBD_FangDaYing_Z> {
    public KeHuBaiFang_fdj4(String strQueryNo, String strStaffNo, String strSearch, String pageIndex, String pageSize) {
        // The pairs enter the inherited paremeters list in this order, with no access token.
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
            // Cuts from the first "{" to one past the last "}". For <r>{"k":1}</r> this is
            // substring(3, 10). With no "{", substring throws and the catch runs.
            String str_json = jsonRequest.substring(jsonRequest.indexOf("{"), jsonRequest.lastIndexOf("}") + 1);
            JSONObject jsonObject = new JSONObject(str_json);
            wangLuoItem.setRespMessage(jsonObject.getString("respMessage"));
            JSONArray jsonArray = jsonObject.getJSONArray("respResult1");
            // The check is against the literal string "{}", so an empty first object parsed as a
            // JSONObject does not skip the loop.
            if (jsonArray.length() > 0 && !(jsonArray.get(0).equals("{}"))) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject object = jsonArray.getJSONObject(i);
                    ZDYBD_FangDaYing_Z shouJiRecordItem = new ZDYBD_FangDaYing_Z();

                    // Table is read as text and parsed again; any element without Table throws and
                    // aborts the parse.
                    JSONArray jsonP = new JSONArray(object.getString("Table"));
                    ArrayList<ZiDingYiBiaoDan_ZiBiao_1> shouJiRecordList = new ArrayList<ZiDingYiBiaoDan_ZiBiao_1>();
                    if (jsonP.length() > 0 && !(jsonP.get(0).equals("{}"))) {
                        for (int k = 0; k < jsonP.length(); k++) {
                            JSONObject children = jsonP.getJSONObject(k);
                            ZiDingYiBiaoDan_ZiBiao_1 childrenshouJiRecordItem = new ZiDingYiBiaoDan_ZiBiao_1();
                            childrenshouJiRecordItem.setCusNo(children.getString("CusNo"));
                            childrenshouJiRecordItem.setFullName(children.getString("FullName"));
                            shouJiRecordList.add(childrenshouJiRecordItem);
                        }
                    }
                    shouJiRecordItem.setList2(shouJiRecordList);
                    wlRecordList2.add(shouJiRecordItem);
                }
            }
            // Because this comes after the loop, a failure in any element means RespResult2 is
            // never set by this method.
            wangLuoItem.setRespResult2(wlRecordList2);
        } catch (Exception e) {
            e.printStackTrace();
            wangLuoItem.setRespResult(new ArrayList<ZDYBD_FangDaYing_Z>());
        }
        return wangLuoItem;
    }

    @Override
    public String getFunctionName() {
        // Every KeHuBaiFang_fdj class in this package sends this same function name.
        return "new_appsysGetQueryCondition";
    }
}
