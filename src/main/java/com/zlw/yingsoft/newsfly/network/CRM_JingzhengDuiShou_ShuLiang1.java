/*
 * Asks for the competitor count for one staff number and returns it as CRM_XiaoShouJiHui_ShuLiang
 * entries. The constructor adds strStaffNo as the only request parameter. results trims the reply
 * to its outer braces, copies respMessage, and turns each respResult element into an entry holding
 * its Count string. The entries go on one outer instance, which is returned, or an empty list is
 * set if parsing fails.
 */
package com.zlw.yingsoft.newsfly.network;

import com.zlw.yingsoft.newsfly.entity.CRM_XiaoShouJiHui_ShuLiang;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.ChauffeurBaseRequest;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class CRM_JingzhengDuiShou_ShuLiang1 extends ChauffeurBaseRequest<CRM_XiaoShouJiHui_ShuLiang> {

    public CRM_JingzhengDuiShou_ShuLiang1(String strStaffNo) {
        // Adds one pair under the key "strStaffNo", with the value passed through unchanged.
        paremeters.add(new BasicNameValuePair("strStaffNo", strStaffNo));
    }

    @Override
    public BaseResultEntity<CRM_XiaoShouJiHui_ShuLiang> results(String result) {
        List<CRM_XiaoShouJiHui_ShuLiang> goUnloads = new ArrayList<CRM_XiaoShouJiHui_ShuLiang>();
        CRM_XiaoShouJiHui_ShuLiang shuLiang = new CRM_XiaoShouJiHui_ShuLiang();
        try {
            int index1 = result.indexOf("{");
            int index2 = result.lastIndexOf("}");
            String result1 = result.substring(index1, index2 + 1);

            //解析json数据
            JSONObject json = new JSONObject(result1);
            shuLiang.setRespMessage(json.getString("respMessage"));
            JSONArray respResultsArray = json.getJSONArray("respResult");

            // Each element becomes its own entry, so a reply with several elements yields several
            // counts, each kept as a string.
            if (respResultsArray.length() > 0 && !respResultsArray.get(0).equals("{}")) {
                for (int i = 0; i < respResultsArray.length(); i++) {
                    JSONObject tempJson = respResultsArray.getJSONObject(i);
                    CRM_XiaoShouJiHui_ShuLiang xiaoShouJiHui_shuLiang = new CRM_XiaoShouJiHui_ShuLiang();

                    // Count: 竞争对手总数
                    xiaoShouJiHui_shuLiang.setCount(tempJson.getString("Count"));

                     goUnloads.add(xiaoShouJiHui_shuLiang);

                }
                // Skipped when the array is empty or its first element equals "{}", which leaves
                // respResult as the new object initialized it.
                shuLiang.setRespResult(goUnloads);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // A missing Count key in any element also lands here, and entries already built are
            // dropped.
            shuLiang.setRespResult(new ArrayList<>());
        }

        return shuLiang;
    }

    @Override
    public String getFunctionName() {
        return "appcrmCompeteOppCount";
    }
}
