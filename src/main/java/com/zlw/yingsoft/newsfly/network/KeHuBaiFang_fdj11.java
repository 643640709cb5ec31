/*
 * Builds a paged lookup request that also carries an access token, and parses the reply into a
 * two-level result. results trims the reply to its outer braces, reads respMessage, and turns each
 * respResult1 element's Table rows into ZiDingYiBiaoDan_ZiBiao_1 items. Each row's CusNo goes in
 * through setBrandNo and its FullName through setBrandName. Each element's rows sit in one
 * ZDYBD_FangDaYing_Z's list2, and those elements fill RespResult2 of the returned container.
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

public class KeHuBaiFang_fdj11 extends ChauffeurBaseRequest<ZDYBD_FangDaYing_Z> {
    public KeHuBaiFang_fdj11(String strAccessToken, String strQueryNo, String strStaffNo, String strSearch, String pageIndex, String pageSize) {
        // The token pair goes first in the inherited paremeters list, ahead of the same five pairs
        // that fdj1 adds.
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
            // Cuts from the first "{" to just past the last "}". If the reply has no "{", the -1
            // index makes substring throw, and the catch takes over.
            String str_json = jsonRequest.substring(jsonRequest.indexOf("{"), jsonRequest.lastIndexOf("}") + 1);
            JSONObject jsonObject = new JSONObject(str_json);
            wangLuoItem.setRespMessage(jsonObject.getString("respMessage"));
            // RespResult2 is set before respResult1 is read, so it is already set even when a
            // later step throws.
            wangLuoItem.setRespResult2(wlRecordList2);
            JSONArray jsonArray = jsonObject.getJSONArray("respResult1");
            // The loop is skipped for an empty array, or when the first element is the plain
            // string "{}". A parsed object in that position does not match.
            if (jsonArray.length() > 0 && !(jsonArray.get(0).equals("{}"))) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject object = jsonArray.getJSONObject(i);
                    ZDYBD_FangDaYing_Z shouJiRecordItem = new ZDYBD_FangDaYing_Z();

                    // Table's value is fetched as text and parsed a second time. A malformed Table
                    // aborts every remaining element.
                    JSONArray jsonP = new JSONArray(object.getString("Table"));
                    ArrayList<ZiDingYiBiaoDan_ZiBiao_1> shouJiRecordList = new ArrayList<ZiDingYiBiaoDan_ZiBiao_1>();
                    if (jsonP.length() > 0 && !(jsonP.get(0).equals("{}"))) {
                        for (int k = 0; k < jsonP.length(); k++) {
                            JSONObject children = jsonP.getJSONObject(k);
                            ZiDingYiBiaoDan_ZiBiao_1 childrenshouJiRecordItem = new ZiDingYiBiaoDan_ZiBiao_1();
                            // The row fields differ from fdj4, which reads the same two keys but
                            // stores them through setCusNo and setFullName.
                            childrenshouJiRecordItem.setBrandNo(children.getString("CusNo"));
                            childrenshouJiRecordItem.setBrandName(children.getString("FullName"));
                            shouJiRecordList.add(childrenshouJiRecordItem);
                        }
                    }
                    shouJiRecordItem.setList2(shouJiRecordList);
                    wlRecordList2.add(shouJiRecordItem);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Only RespResult is reset on failure; RespResult2 and respMessage keep whatever was
            // set before the exception.
            wangLuoItem.setRespResult(new ArrayList<ZDYBD_FangDaYing_Z>());
        }
        return wangLuoItem;
    }

    @Override
    public String getFunctionName() {
        return "new_appsysGetQueryCondition";
    }
}
