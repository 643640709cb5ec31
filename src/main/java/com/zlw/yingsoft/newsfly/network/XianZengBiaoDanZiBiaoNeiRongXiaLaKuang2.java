/*
 * Looks up the 简称 value for an item and sequence number and returns it as
 * XianZengBiaoDanZiBiaoNeiRongXiaLaKuang records. The constructor queues the two keys, results
 * parses the reply, and getFunctionName names the operation. Each respResult element fills only
 * the 简称 field, and any failure ends in an empty list.
 */
package com.zlw.yingsoft.newsfly.network;

import com.zlw.yingsoft.newsfly.entity.XianZengBiaoDanZiBiaoNeiRongXiaLaKuang;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.ChauffeurBaseRequest;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 功能描述：新增表单子表内容，获取下拉框选项的简称
 */
public class XianZengBiaoDanZiBiaoNeiRongXiaLaKuang2 extends ChauffeurBaseRequest<XianZengBiaoDanZiBiaoNeiRongXiaLaKuang> {

    // APP_RPTListSelValueGet

    public XianZengBiaoDanZiBiaoNeiRongXiaLaKuang2(String strItemNo, String strSeqNo) {
        // strItemNo is appended before strSeqNo on the inherited paremeters list.
        paremeters.add(new BasicNameValuePair("strItemNo", strItemNo));
        paremeters.add(new BasicNameValuePair("strSeqNo", strSeqNo));
    }

    @Override
    public BaseResultEntity<XianZengBiaoDanZiBiaoNeiRongXiaLaKuang> results(String result) {
        List<XianZengBiaoDanZiBiaoNeiRongXiaLaKuang> list = new ArrayList<>();

        XianZengBiaoDanZiBiaoNeiRongXiaLaKuang entity = new XianZengBiaoDanZiBiaoNeiRongXiaLaKuang();
        try {
            // Trims the reply to its outermost braces so surrounding wrapper text does not reach
            // the JSON parser.
            result = result.substring(result.indexOf("{"), result.lastIndexOf("}") + 1);
            JSONObject jsonObject1 = new JSONObject(result);
            String message = jsonObject1.getString("respMessage");
            entity.setRespMessage(message);
            JSONArray jsonArray = jsonObject1.getJSONArray("respResult");

            if (jsonArray.length() > 0) {
                // When the first element equals the string "{}", no records are made.
                if (!jsonArray.get(0).equals("{}")) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        XianZengBiaoDanZiBiaoNeiRongXiaLaKuang subEntity = new XianZengBiaoDanZiBiaoNeiRongXiaLaKuang();
                        // getString throws if an element has no 简称 key, which sends control to the
                        // catch.
                        subEntity.set简称(jsonObject.getString("简称"));

                        list.add(subEntity);
                    }
                    // The list is set only when the array is non-empty and the "{}" check passes.
                    entity.setRespResult(list);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception replaces the list with an empty one.
            entity.setRespResult(new ArrayList<XianZengBiaoDanZiBiaoNeiRongXiaLaKuang>());
        }

        return entity;
    }

    @Override
    public String getFunctionName() {
        return "APP_RPTListSelValueGet";
    }
}
