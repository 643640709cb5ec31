/*
 * Fetches the tab entries of the quantity-edit screen for one document number, sent as strDocNo.
 * Each reply row becomes a ShuLiangXiuGai carrying AddNum, SeqNo, TypeSeqNo and TypeName,
 * collected in the outer entity's respResult. The trimming and parsing steps match the detail
 * request in ShuLiangXiuGai1, but this class calls a different server procedure.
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
 * 数量修改界面获取tab的网络请求
 */
public class ShuLiangXiuGai2 extends ChauffeurBaseRequest<ShuLiangXiuGai> {


    public ShuLiangXiuGai2(String strDocNo) {
        paremeters.add(new BasicNameValuePair("strDocNo", strDocNo));
        }

    @Override
    public String getFunctionName() {
        return "new_pip_tbBaseTypeGet_APP";
    }
    @Override
    public BaseResultEntity<ShuLiangXiuGai> results(String result) {
        ShuLiangXiuGai entity = null;
        List<ShuLiangXiuGai> LI_List = new ArrayList<ShuLiangXiuGai>();
        entity = new ShuLiangXiuGai();
        try {
            String Json = result.substring(result.indexOf("{"), result.lastIndexOf("}") + 1);
            JSONObject jsonObject = new JSONObject(Json);
            entity.setRespMessage(jsonObject.getString("respMessage"));
            JSONArray object = jsonObject.getJSONArray("respResult");
            if (object.length() > 0) {
                if (!object.get(0).equals("{}")) {
                    for (int i = 0; i < object.length(); i++) {
                        JSONObject oo = object.getJSONObject(i);
                        ShuLiangXiuGai zcy = new ShuLiangXiuGai();
                        // All four keys are required. getString throws on a missing one, and the
                        // catch then replaces any partial list with an empty one. respMessage
                        // keeps the value already read.
                        zcy.setAddNum(oo.getString("AddNum"));
                        zcy.setSeqNo(oo.getString("SeqNo"));
                        zcy.setTypeSeqNo(oo.getString("TypeSeqNo"));
                        zcy.setTypeName(oo.getString("TypeName"));
                        LI_List.add(zcy);
                    }
                    // Reached only when the array is non-empty and its first element is not the
                    // string "{}". Otherwise respResult is left unset.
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
