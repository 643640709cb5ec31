/*
 * Sends express waybill data and reads back the server's reply. The constructor sends two values
 * under the keys expressno and data. results maps the whole reply object onto a
 * ShunFeng_YuanTongMianDanBaoCun with Gson, and that entity becomes the single element of its own
 * respResult list. When a nested order is present and the message begins with "true", the order's
 * LogisticCode is logged.
 */
package com.zlw.yingsoft.newsfly.network;

import com.google.gson.Gson;
import com.zlw.yingsoft.newsfly.entity.ShunFeng_YuanTongMianDanBaoCun;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.ChauffeurBaseRequest;
import com.zlw.yingsoft.newsfly.util.log.LogUtil;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class ShunFeng_YuanTongMianDanBaoCun1 extends ChauffeurBaseRequest<ShunFeng_YuanTongMianDanBaoCun> {

    public ShunFeng_YuanTongMianDanBaoCun1(String strXml, String xmlStr) {
        paremeters.add(new BasicNameValuePair("expressno", strXml));
        paremeters.add(new BasicNameValuePair("data", xmlStr));
    }

    @Override
    public String getFunctionName() {
        return "AppwahOutStockDKuaiDiSaveNew";
    }

    @Override
    public BaseResultEntity<ShunFeng_YuanTongMianDanBaoCun> results(String result) {
        // This line runs outside the try. A reply with no braces therefore throws
        // StringIndexOutOfBoundsException out of results instead of reaching the catch.
        String Json = result.substring(result.indexOf("{"), result.lastIndexOf("}") + 1);
        JSONObject object = null;
        ShunFeng_YuanTongMianDanBaoCun entity = null;
        try {
            object = new JSONObject(Json);
            object.toString();
            // Gson maps the reply onto the entity class's fields, so no keys are read by hand
            // here.
            entity = new Gson().fromJson(object.toString(), ShunFeng_YuanTongMianDanBaoCun.class);
            if (entity != null) {
                List<ShunFeng_YuanTongMianDanBaoCun> FH_List = new ArrayList<>();
                String respMessage = entity.getMessage();
                ShunFeng_YuanTongMianDanBaoCun zcy = entity.getOrder();
                if (zcy != null) {
                    if (respMessage.startsWith("true")) {
                        LogUtil.e("消息", "状态：" + respMessage + "结果：" + zcy.getLogisticCode());
                    }
                }
                // This line is logged after every successful parse, whether or not the order log
                // above also ran.
                LogUtil.e("消息", "状态：" + respMessage + "结果：" + "null");
                FH_List.add(entity);
                entity.setRespResult(FH_List);
            } else {
                LogUtil.e("消息", "解析失败");
            }

        } catch (JSONException e) {
            e.printStackTrace();
            // A JSONException thrown before Gson ran leaves entity null, so a new entity is made
            // to carry the empty list.
            if (entity == null) {
                entity = new ShunFeng_YuanTongMianDanBaoCun();
            }
            entity.setRespResult(new ArrayList<ShunFeng_YuanTongMianDanBaoCun>());
        }

        return entity;
    }
}
