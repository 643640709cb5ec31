/*
 * Builds a paged lookup request without an access token and parses the reply into a two-level
 * result. results cuts the reply to its outer braces and records respMessage. It then turns each
 * respResult1 element's Table rows into ZiDingYiBiaoDan_ZiBiao_1 items filled from StaffNo and
 * StaffName. Each element's rows are stored as list2 of one ZDYBD_FangDaYing_Z, and all such
 * elements form RespResult2 of the returned container.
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

public class KeHuBaiFang_fdj3 extends ChauffeurBaseRequest<ZDYBD_FangDaYing_Z> {
    public KeHuBaiFang_fdj3(String strQueryNo, String strStaffNo, String strSearch, String pageIndex, String pageSize) {
        // These five keys match fdj1 and fdj4; unlike fdj11 and fdj2, no strAccessToken pair is
        // added.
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
            // The reply is trimmed from the first "{" through the last "}". Text before or after
            // the object is discarded, and a reply with no "{" throws here.
            String str_json = jsonRequest.substring(jsonRequest.indexOf("{"), jsonRequest.lastIndexOf("}") + 1);
            JSONObject jsonObject = new JSONObject(str_json);
            wangLuoItem.setRespMessage(jsonObject.getString("respMessage"));
            // Set ahead of parsing, so RespResult2 is present even if a later element fails.
            wangLuoItem.setRespResult2(wlRecordList2);
            JSONArray jsonArray = jsonObject.getJSONArray("respResult1");
            // Only an empty array, or a first entry equal to the string "{}", skips building
            // elements.
            if (jsonArray.length() > 0 && !(jsonArray.get(0).equals("{}"))) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject object = jsonArray.getJSONObject(i);
                    ZDYBD_FangDaYing_Z shouJiRecordItem = new ZDYBD_FangDaYing_Z();

                    // Table is taken as a string and parsed once more into an array. Each of its
                    // entries must be a JSON object, or getJSONObject throws.
                    JSONArray jsonP = new JSONArray(object.getString("Table"));
                    ArrayList<ZiDingYiBiaoDan_ZiBiao_1> shouJiRecordList = new ArrayList<ZiDingYiBiaoDan_ZiBiao_1>();
                    if (jsonP.length() > 0 && !(jsonP.get(0).equals("{}"))) {
                        for (int k = 0; k < jsonP.length(); k++) {
                            JSONObject children = jsonP.getJSONObject(k);
                            ZiDingYiBiaoDan_ZiBiao_1 childrenshouJiRecordItem = new ZiDingYiBiaoDan_ZiBiao_1();
                            // Both keys must be present in every row; a missing one throws and the
                            // catch ends parsing.
                            childrenshouJiRecordItem.setStaffNo(children.getString("StaffNo"));
                            childrenshouJiRecordItem.setStaffName(children.getString("StaffName"));
                            shouJiRecordList.add(childrenshouJiRecordItem);
                        }
                    }
                    shouJiRecordItem.setList2(shouJiRecordList);
                    wlRecordList2.add(shouJiRecordItem);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Failure replaces RespResult with an empty list and leaves respMessage as already
            // read.
            wangLuoItem.setRespResult(new ArrayList<ZDYBD_FangDaYing_Z>());
        }
        return wangLuoItem;
    }

    @Override
    public String getFunctionName() {
        return "new_appsysGetQueryCondition";
    }
}
