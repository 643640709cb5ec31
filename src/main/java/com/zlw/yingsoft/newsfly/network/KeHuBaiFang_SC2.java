/*
 * Sends a customer number and a return date as parameters and reads only respMessage from the
 * reply into a GongWenShanChu.
 */
package com.zlw.yingsoft.newsfly.network;

import com.zlw.yingsoft.newsfly.entity.GongWenShanChu;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.ChauffeurBaseRequest;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

/**
 * 客户访问记录服务>>客户访问>>客户访问记录查询>>删除
 */
public class KeHuBaiFang_SC2 extends ChauffeurBaseRequest<GongWenShanChu> {

    public KeHuBaiFang_SC2(String strCusNo, String strReturnDate) {

        paremeters.add(new BasicNameValuePair("strCusNo", strCusNo));
        paremeters.add(new BasicNameValuePair("strReturnDate", strReturnDate));
    }

    @Override
    public BaseResultEntity<GongWenShanChu> results(String jsonStr) {
        GongWenShanChu baseResultEntity = new GongWenShanChu();
        try {
            String substring = jsonStr.substring(jsonStr.indexOf("{"), jsonStr.lastIndexOf("}") + 1);
            JSONObject jsonObject = new JSONObject(substring);

            // No respResult is read, so the returned entity carries just the message.
            baseResultEntity.setRespMessage(jsonObject.getString("respMessage"));
            return baseResultEntity;
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure, including a reply without braces or without respMessage, returns null
            // rather than an entity, so callers must check for null before reading the message.
            return null;
        }
    }

    @Override
    public String getFunctionName() {
        return "new_cusReturnLinkManDel_APP";
    }
}
