/*
 * Builds a paged lookup request and turns its JSON reply into a two-level result. The constructor
 * stores five arguments as name-value pairs. results trims the raw reply, reads respMessage, and
 * walks respResult1. Each element's Table is parsed into rows carrying BrandNo and BrandName, held
 * in one ZDYBD_FangDaYing_Z's list2. All those elements go into RespResult2 of the returned
 * container.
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

public class KeHuBaiFang_fdj1 extends ChauffeurBaseRequest<ZDYBD_FangDaYing_Z> {
    public KeHuBaiFang_fdj1(String strQueryNo, String strStaffNo, String strSearch, String pageIndex, String pageSize) {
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
            // Keeps the text from the first "{" to the last "}", dropping any wrapper: for
            // <x>{"a":1}</x> this is substring(3, 10). A reply with no "{" makes indexOf return
            // -1, and substring then throws into the catch.
            String str_json = jsonRequest.substring(jsonRequest.indexOf("{"), jsonRequest.lastIndexOf("}") + 1);
            JSONObject jsonObject = new JSONObject(str_json);
            wangLuoItem.setRespMessage(jsonObject.getString("respMessage"));
            JSONArray jsonArray = jsonObject.getJSONArray("respResult1");
            // get returns the raw element, so only the literal string "{}" matches here. A
            // JSONObject first element never does, which means only an empty array or a leading
            // "{}" string skips the loop.
            if (jsonArray.length() > 0 && !(jsonArray.get(0).equals("{}"))) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject object = jsonArray.getJSONObject(i);
                    ZDYBD_FangDaYing_Z shouJiRecordItem = new ZDYBD_FangDaYing_Z();

                    // Table is read through getString and its text is parsed again as an array.
                    // Text that is not an array throws and ends the whole parse.
                    JSONArray jsonP = new JSONArray(object.getString("Table"));
                    ArrayList<ZiDingYiBiaoDan_ZiBiao_1> shouJiRecordList = new ArrayList<ZiDingYiBiaoDan_ZiBiao_1>();
                    if (jsonP.length() > 0 && !(jsonP.get(0).equals("{}"))) {
                        for (int k = 0; k < jsonP.length(); k++) {
                            JSONObject children = jsonP.getJSONObject(k);
                            ZiDingYiBiaoDan_ZiBiao_1 childrenshouJiRecordItem = new ZiDingYiBiaoDan_ZiBiao_1();
                            childrenshouJiRecordItem.setBrandNo(children.getString("BrandNo"));
                            childrenshouJiRecordItem.setBrandName(children.getString("BrandName"));
                            shouJiRecordList.add(childrenshouJiRecordItem);
                        }
                    }
                    shouJiRecordItem.setList2(shouJiRecordList);
                    wlRecordList2.add(shouJiRecordItem);
                }
            }
            // This runs only after every element has parsed, so on any failure this method never
            // sets RespResult2.
            wangLuoItem.setRespResult2(wlRecordList2);
        } catch (Exception e) {
            e.printStackTrace();
            wangLuoItem.setRespResult(new ArrayList<ZDYBD_FangDaYing_Z>());
        }
        return wangLuoItem;
    }

    @Override
    public String getFunctionName() {
        // Every KeHuBaiFang_fdj class in this package returns this same name; they differ in their
        // arguments and in the row fields they read.
        return "new_appsysGetQueryCondition";
    }
}
