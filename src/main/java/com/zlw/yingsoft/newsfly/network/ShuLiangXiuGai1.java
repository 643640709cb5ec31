/*
 * Fetches the detail rows of one document for the quantity-edit screen. The constructor sends the
 * document number as strDocNo, and getFunctionName names the server procedure. results turns the
 * reply text into one outer ShuLiangXiuGai whose respResult holds a ShuLiangXiuGai for each row,
 * carrying StkNo, StkName, Spec, UseNum and Memo. Callers read respMessage for the server's status
 * text and respResult for the rows.
 */
package com.zlw.yingsoft.newsfly.network;

import com.zlw.yingsoft.newsfly.entity.ShuLiangXiuGai;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.ChauffeurBaseRequest;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 数量修改界面获取明细的网络请求
 */
public class ShuLiangXiuGai1 extends ChauffeurBaseRequest<ShuLiangXiuGai> {


    public ShuLiangXiuGai1(String strDocNo) {
        paremeters.add(new BasicNameValuePair("strDocNo", strDocNo));
        	}

    @Override
    public String getFunctionName() {
        return "new_pip_tbConstruct_StkGet_APP";
    }
    @Override
    public BaseResultEntity<ShuLiangXiuGai> results(String result) {
        ShuLiangXiuGai entity = null;
        List<ShuLiangXiuGai> LI_List = new ArrayList<ShuLiangXiuGai>();
        entity = new ShuLiangXiuGai();
        try {
            // Cuts from the first "{" to the last "}" inclusive, so any text around the JSON is
            // dropped. If the reply has no "{", indexOf returns -1, substring throws, and the
            // catch returns an empty list.
            String Json = result.substring(result.indexOf("{"), result.lastIndexOf("}") + 1);
            JSONObject jsonObject = new JSONObject(Json);
            entity.setRespMessage(jsonObject.getString("respMessage"));
            JSONArray object = jsonObject.getJSONArray("respResult");
            if (object.length() > 0) {
                // Only the literal string "{}" as the first element means no rows. A real
                // JSONObject never equals a String, so normal rows pass this check.
                if (!object.get(0).equals("{}")) {
                    for (int i = 0; i < object.length(); i++) {
                        JSONObject oo = object.getJSONObject(i);
                        ShuLiangXiuGai zcy = new ShuLiangXiuGai();
                        zcy.setStkNo(oo.getString("StkNo"));
                        zcy.setStkName(oo.getString("StkName"));
                        zcy.setSpec(oo.getString("Spec"));
                        zcy.setUseNum(oo.getString("UseNum"));
                        // Memo is optional and defaults to "0". The other four keys are required:
                        // a missing one makes getString throw, and the code ends up in the catch.
                        if (oo.has("Memo")) {
                            zcy.setMemo(oo.getString("Memo"));
                        }else{
                            zcy.setMemo("0");
                        }
                        LI_List.add(zcy);
                    }
                    // respResult is set only here. An empty array, or a "{}" first element, leaves
                    // it at the entity's default value.
                    entity.setRespResult(LI_List);
                }
            }

        } catch (Exception e) {
            entity.setRespResult(new ArrayList<ShuLiangXiuGai>());
            e.printStackTrace();
        }
        return entity;
    }
}
