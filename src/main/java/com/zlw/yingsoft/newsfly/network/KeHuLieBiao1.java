/*
 * Builds a paged request for a customer list and parses the reply into one KeHuLieBiao container.
 * The reply is trimmed to its outer braces and respMessage is read. Each respResult entry then
 * becomes a KeHuLieBiao with rownum, CusNo and abrname, collected into the container's RespResult
 * list.
 */
package com.zlw.yingsoft.newsfly.network;

import com.zlw.yingsoft.newsfly.entity.KeHuLieBiao;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.ChauffeurBaseRequest;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class KeHuLieBiao1 extends ChauffeurBaseRequest<KeHuLieBiao> {
    /**
     * Only the page pairs are sent, with no token or search text.
     */
    public KeHuLieBiao1(String pageIndex, String pageSize) {
        paremeters.add(new BasicNameValuePair("PageIndex", pageIndex));
        paremeters.add(new BasicNameValuePair("PageSize", pageSize));
    }

    @Override
    public BaseResultEntity<KeHuLieBiao> results(String jsonRequest) {
        List<KeHuLieBiao> wlRecordList = new ArrayList<KeHuLieBiao>();
        KeHuLieBiao wangLuoItem = new KeHuLieBiao();
        try {
            // A reply without "{" makes indexOf return -1 and substring throw, which the catch
            // turns into an empty RespResult.
            String str_json = jsonRequest.substring(jsonRequest.indexOf("{"), jsonRequest.lastIndexOf("}") + 1);
            JSONObject jsonObject = new JSONObject(str_json);
            wangLuoItem.setRespMessage(jsonObject.getString("respMessage"));
            JSONArray jsonArray = jsonObject.getJSONArray("respResult");
            // RespResult is set before rows are added, so it is already set if a row later throws;
            // the catch then replaces it with a new empty list.
            wangLuoItem.setRespResult(wlRecordList);
            // An empty array, or a leading "{}" string, leaves the list empty.
            if (jsonArray.length() > 0 && !(jsonArray.get(0).equals("{}"))) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject children = jsonArray.getJSONObject(i);
                    KeHuLieBiao childrenWangLuoItem = new KeHuLieBiao();
                    // getString throws on a missing rownum, CusNo or abrname, so each row needs
                    // all three keys.
                    childrenWangLuoItem.setRownum(children.getString("rownum"));
                    childrenWangLuoItem.setCusNo(children.getString("CusNo"));
                    childrenWangLuoItem.setAbrname(children.getString("abrname"));
                    wlRecordList.add(childrenWangLuoItem);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            wangLuoItem.setRespResult(new ArrayList<KeHuLieBiao>());
        }
        return wangLuoItem;
    }

    @Override
    public String getFunctionName() {
        // This function name differs from the one the KeHuBaiFang_fdj classes send.
        return "appCRMCustomerRemindList";
    }
}
