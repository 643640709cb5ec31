/*
 * Parses the customer-value level list into CRM_KeHuJiaZhi entries with ImNo, ImName, Memo and
 * OrderBy. results trims the reply to its outer braces, copies respMessage, and builds an entry
 * for each respResult element. Every path returns the same outer kehujiazhi instance, whether it
 * is filled, left without a list, or given an empty list after an exception.
 */
package com.zlw.yingsoft.newsfly.network;

import com.zlw.yingsoft.newsfly.entity.CRM_KeHuJiaZhi;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.ChauffeurBaseRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 查询客户价值
 */
public class CRM_KeHuJiaZhi1 extends ChauffeurBaseRequest<CRM_KeHuJiaZhi> {

    @Override
    public BaseResultEntity<CRM_KeHuJiaZhi> results(String result) {
        List<CRM_KeHuJiaZhi> cusValue = new ArrayList<CRM_KeHuJiaZhi>();
        CRM_KeHuJiaZhi kehujiazhi = new CRM_KeHuJiaZhi();

        try {
            // Trimming to the first "{" through the last "}" removes wrapper text; a reply with no
            // "{" makes substring throw into the catch.
            int index1 = result.indexOf("{");
            int index2 = result.lastIndexOf("}");
            String result1 = result.substring(index1, index2 + 1);

            JSONObject obj = new JSONObject(result1);
            kehujiazhi.setRespMessage(obj.getString("respMessage"));

            JSONArray respResultArray = obj.getJSONArray("respResult");

            if (respResultArray.length() > 0 && !respResultArray.get(0).equals("{}")) {
                for (int i = 0; i < respResultArray.length(); i++) {
                    JSONObject tempJson = respResultArray.getJSONObject(i);

                    CRM_KeHuJiaZhi himplementation = new CRM_KeHuJiaZhi();
                    // ImNo: 等级代号, ImName: 等级名称, Memo: 备注, OrderBy: 排序值
                    himplementation.setImNo(tempJson.getString("ImNo"));
                    himplementation.setImName(tempJson.getString("ImName"));
                    himplementation.setMemo(tempJson.getString("Memo"));
                    himplementation.setOrderBy(tempJson.getString("OrderBy"));
                    cusValue.add(himplementation);
                }
                kehujiazhi.setRespResult(cusValue);
                // This early return and the two later ones return the same object; only what
                // respResult holds differs.
                return kehujiazhi;
            }

        } catch (Exception e) {
            e.printStackTrace();
            kehujiazhi.setRespResult(new ArrayList<CRM_KeHuJiaZhi>());
            // Rows parsed before a failure are discarded in favour of an empty list.
            return kehujiazhi;
        }
        // Reached when the array is empty or its first element equals "{}", in which case
        // respResult was not set by this method.
        return kehujiazhi;
    }

    @Override
    public String getFunctionName() {
        return "appCrmCusValue";
    }

}
