/*
 * Sends a delete call for one opportunity ID and reads back only respMessage. The constructor adds
 * strID to the inherited parameter list. results returns an AnZhuangShiJianBaoCun with that
 * message, or null when the reply cannot be parsed.
 */
package com.zlw.yingsoft.newsfly.network;

import com.zlw.yingsoft.newsfly.entity.AnZhuangShiJianBaoCun;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.ChauffeurBaseRequest;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

public class CRM_JH_ShanChu1 extends ChauffeurBaseRequest<AnZhuangShiJianBaoCun> {

    // 机会编号
    public CRM_JH_ShanChu1(String strID) {
        // The parameter key is "strID"; each instance carries only the one pair added here.
        paremeters.add(new BasicNameValuePair("strID", strID));
    }

    @Override
    public BaseResultEntity<AnZhuangShiJianBaoCun> results(String result) {

        AnZhuangShiJianBaoCun crmDel = new AnZhuangShiJianBaoCun();
        try {
            int index1 = result.indexOf("{");
            int index2 = result.lastIndexOf("}");
            String result1 = result.substring(index1, index2 + 1);

            JSONObject jsonObject = new JSONObject(result1);
            // Only respMessage is read; respResult on the returned object is not touched.
            crmDel.setRespMessage(jsonObject.getString("respMessage"));

            return crmDel;

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only after an exception, so callers must handle null here, unlike the list
        // requests, which return an empty list.
        return null;
    }

    @Override
    public String getFunctionName() {
        return "new_crmChanceMDel_APP";
    }

}
