/*
 * Fetches the detail of one customer visit record, keyed by customer number and return date, and
 * maps each respResult element into a KeHuBaiFangXaingQing with ten string fields. The parsed list
 * and respMessage travel back on a separate KeHuBaiFangXaingQing used as the result holder; a
 * parse failure anywhere yields an empty list.
 */
package com.zlw.yingsoft.newsfly.network;

import com.zlw.yingsoft.newsfly.entity.KeHuBaiFangXaingQing;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.ChauffeurBaseRequest;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 *
 * 客户访问记录服务详情
 *
 *
 */
public class KeHuBaiFangXaingQing2 extends ChauffeurBaseRequest<KeHuBaiFangXaingQing> {

    public KeHuBaiFangXaingQing2(String strCusNo, String strReturnDate) {

        paremeters.add(new BasicNameValuePair("strCusNo", strCusNo));
        // The date is sent as the caller's string unchanged; no format is checked here.
        paremeters.add(new BasicNameValuePair("strReturnDate", strReturnDate));
    }

    @Override
    public BaseResultEntity<KeHuBaiFangXaingQing> results(String jsonStr) {
        List<KeHuBaiFangXaingQing> list = new ArrayList<>();
        KeHuBaiFangXaingQing baseResultEntity = new KeHuBaiFangXaingQing();
        try {
            String substring = jsonStr.substring(jsonStr.indexOf("{"), jsonStr.lastIndexOf("}") + 1);
            JSONObject jsonObject = new JSONObject(substring);

            baseResultEntity.setRespMessage(jsonObject.getString("respMessage"));
            JSONArray jsonArray = jsonObject.getJSONArray("respResult");
            if (jsonArray.length() > 0 && !jsonArray.get(0).equals("{}")) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject object = jsonArray.getJSONObject(i);
                    KeHuBaiFangXaingQing user = new KeHuBaiFangXaingQing();
                    // Every key is required: getString throws on a missing one, and the catch then
                    // discards all records parsed so far.
                    user.setKeHuManyidu(object.getString("KeHuManyidu"));
                    user.setReturnDateEnd(object.getString("ReturnDateEnd"));
                    user.setTelSJ(object.getString("TelSJ"));
                    user.setKeywords(object.getString("Keywords"));
                    user.setResult(object.getString("Result"));
                    user.setMemo(object.getString("Memo"));
                    user.setFromDocNo(object.getString("FromDocNo"));
                    user.setCusQuestion(object.getString("CusQuestion"));
                    user.setContent(object.getString("Content"));
                    user.setReturnDate(object.getString("ReturnDate"));


                    list.add(user);
                }
            }
            // Placed after the if, so an empty array or one starting with the string "{}" still
            // sets an empty list instead of leaving respResult unset.
            baseResultEntity.setRespResult(list);
        } catch (Exception e) {
            e.printStackTrace();
            baseResultEntity.setRespResult(new ArrayList<KeHuBaiFangXaingQing>());

        }
        return baseResultEntity;
    }

    @Override
    public String getFunctionName() {
        return "new_cusReturnCtmReadGet_APP";
    }
}
