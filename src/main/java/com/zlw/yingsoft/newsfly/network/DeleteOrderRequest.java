/*
 * Sends one order number as strDocNo to pip_tbConstruct_Del and returns a BaseEntity carrying the
 * reply's respMessage. The result is null when the reply cannot be trimmed or parsed.
 */
package com.zlw.yingsoft.newsfly.network;

import com.zlw.yingsoft.newsfly.entity.BaseEntity;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.ChauffeurBaseRequest;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

/**
 * 删除工程订单
 *
 */
public class DeleteOrderRequest extends ChauffeurBaseRequest<BaseEntity> {

    /**
     * @param docNo 订单编号
     */
    public DeleteOrderRequest(String docNo) {
        // There is no explicit super() call here. Java still runs the superclass no-argument
        // constructor first, so paremeters is set up before this add.
        paremeters.add(new BasicNameValuePair("strDocNo", docNo));
    }

    @Override
    public BaseResultEntity<BaseEntity> results(String response) {
        BaseEntity baseEntity = new BaseEntity();
        try {
            response = response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1);
            JSONObject jsonObject = new JSONObject(response);
            baseEntity.setRespMessage(jsonObject.getString("respMessage"));
        } catch (Exception e) {
            e.printStackTrace();
            // Null, not an empty entity, signals failure, so callers must check it before reading
            // respMessage.
            baseEntity = null;
        }
        return baseEntity;
    }

    @Override
    public String getFunctionName() {
        return "pip_tbConstruct_Del";
    }

}
