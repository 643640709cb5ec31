/*
 * Fetches the product lines of a sales opportunity. It calls the same remote function with the
 * same CID parameter as XiaoShouJiHuiXaingQing1, but reads the respResult2 array. For each element
 * it fills only the stock number, name, spec, quantity, amount and standard flag of a
 * XiaoShouJiHuiXaingQing.
 */
package com.zlw.yingsoft.newsfly.network;

import com.zlw.yingsoft.newsfly.entity.XiaoShouJiHuiXaingQing;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.ChauffeurBaseRequest;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class XiaoShouJiHuiXaingQing2 extends ChauffeurBaseRequest<XiaoShouJiHuiXaingQing> {

    public XiaoShouJiHuiXaingQing2(String CID) {
        super();
        paremeters.add(new BasicNameValuePair("CID", CID));
    }

    @Override
    public String getFunctionName() {
        return "appCRMSaleChoiseDetail";
    }

    @Override
    public BaseResultEntity<XiaoShouJiHuiXaingQing> results(String result) {
        List<XiaoShouJiHuiXaingQing> list = new ArrayList<>();
        XiaoShouJiHuiXaingQing baseResultEntity = new XiaoShouJiHuiXaingQing();
        try {
            // Trims the reply to its outermost braces; a reply without '{' makes substring throw
            // and ends in the catch.
            String str = result.substring(result.indexOf("{"),
                    result.lastIndexOf("}") + 1);
            JSONObject j = new JSONObject(str);
            baseResultEntity.setRespMessage(j.getString("respMessage"));
            JSONArray array = j.getJSONArray("respResult2");
            // An empty array, or one whose first element is the string "{}", leaves respResult
            // unset.
            if (array.length() > 0 && !array.get(0).equals("{}")) {
                for (int k = 0; k < array.length(); k++) {
                    JSONObject object = array.getJSONObject(k);
                    XiaoShouJiHuiXaingQing sj = new XiaoShouJiHuiXaingQing();
                    // A record missing any of these six keys makes getString throw, which replaces
                    // the whole result with an empty list.
                    sj.setStkNo(object.getString("StkNo"));
                    sj.setYXQty(object.getString("YXQty"));
                    sj.setYXAmount(object.getString("YXAmount"));
                    sj.setStkName(object.getString("StkName"));
                    sj.setSpec(object.getString("Spec"));
                    sj.setIsStandard(object.getString("IsStandard"));
                    list.add(sj);
                }

                baseResultEntity.setRespResult(list);
            }

        } catch (Exception e) {
            e.printStackTrace();
            baseResultEntity.setRespResult(new ArrayList<XiaoShouJiHuiXaingQing>());
        }

        return baseResultEntity;
    }


}
