/*
 * Requests drop-down data for a table and field and builds XianZengBiaoDanZiBiaoNeiRongXiaLaKuang
 * records from the reply. The constructor queues token, table and field parameters, results parses
 * the reply, and getFunctionName returns the same operation name as Xiala_ShuJuHuoQv1. Each
 * respResult element supplies table, field, sequence number and the selectable value. A parse
 * failure sets an empty list.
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
 * 功能描述：新增表单子表内容，获取下拉框数据
 */
public class XianZengBiaoDanZiBiaoNeiRongXiaLaKuang1 extends ChauffeurBaseRequest<XianZengBiaoDanZiBiaoNeiRongXiaLaKuang> {

    // appGetPullDownData

    public XianZengBiaoDanZiBiaoNeiRongXiaLaKuang1(String strAccessToken, String strTblName, String strFldName) {
        // Appends token, table and field, in that order, to the inherited paremeters list.
        paremeters.add(new BasicNameValuePair("strAccessToken", strAccessToken));
        paremeters.add(new BasicNameValuePair("strTblName", strTblName));
        paremeters.add(new BasicNameValuePair("strFldName", strFldName));
    }

    @Override
    public BaseResultEntity<XianZengBiaoDanZiBiaoNeiRongXiaLaKuang> results(String result) {
        List<XianZengBiaoDanZiBiaoNeiRongXiaLaKuang> list = new ArrayList<>();

        XianZengBiaoDanZiBiaoNeiRongXiaLaKuang entity = new XianZengBiaoDanZiBiaoNeiRongXiaLaKuang();
        try {
            // Keeps only the JSON between the first "{" and the last "}"; if a brace is missing,
            // substring throws and the result list becomes empty.
            result = result.substring(result.indexOf("{"), result.lastIndexOf("}") + 1);
            JSONObject jsonObject1 = new JSONObject(result);
            String message = jsonObject1.getString("respMessage");
            entity.setRespMessage(message);
            JSONArray jsonArray = jsonObject1.getJSONArray("respResult");

            if (jsonArray.length() > 0) {
                // A first element equal to the string "{}" treats the whole array as having no
                // options.
                if (!jsonArray.get(0).equals("{}")) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        XianZengBiaoDanZiBiaoNeiRongXiaLaKuang subEntity = new XianZengBiaoDanZiBiaoNeiRongXiaLaKuang();
                        // Every key is read with getString, so one element lacking a key throws
                        // and drops all options built so far.
                        subEntity.setTblName(jsonObject.getString("TblName"));
                        subEntity.setFldName(jsonObject.getString("FldName"));
                        subEntity.setSeqno(jsonObject.getString("Seqno"));
                        subEntity.setSelectValue(jsonObject.getString("SelectValue"));

                        list.add(subEntity);
                    }
                    // The only call to setRespResult on the success path sits inside both checks,
                    // so an empty respResult leaves the list unset.
                    entity.setRespResult(list);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Sets an empty list after any exception; respMessage stays set if it was already
            // read.
            entity.setRespResult(new ArrayList<XianZengBiaoDanZiBiaoNeiRongXiaLaKuang>());
        }

        return entity;
    }

    @Override
    public String getFunctionName() {
        return "appGetPullDownData";
    }
}
