/*
 * Queries the list of upload types and maps each reply row to an UpLoadTypeEntity with SeqNo and
 * TypeName. No constructor is declared, so this request adds no parameters of its own. results
 * reads its rows from the respResult0 array rather than respResult.
 */
package com.zlw.yingsoft.newsfly.network;

import com.zlw.yingsoft.newsfly.entity.UpLoadTypeEntity;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.ChauffeurBaseRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 类型查询的网络请求
 */
public class TypeGetRequest extends ChauffeurBaseRequest<UpLoadTypeEntity> {

    @Override
    public String getFunctionName() {
        return "pip_tbBaseTypeGet";
    }

    @Override
    public BaseResultEntity<UpLoadTypeEntity> results(String result) {
        UpLoadTypeEntity entity = null;
        List<UpLoadTypeEntity> entity_list = new ArrayList<UpLoadTypeEntity>();
        entity = new UpLoadTypeEntity();
        try {
            String Json = result.substring(result.indexOf("{"), result.lastIndexOf("}") + 1);
            JSONObject jsonObject = new JSONObject(Json);
            entity.setRespMessage(jsonObject.getString("respMessage"));
            // The rows key is respResult0. A reply that only has respResult makes getJSONArray
            // throw, and the catch then returns an empty list.
            JSONArray object = jsonObject.getJSONArray("respResult0");
            entity.setRespResult(entity_list);
            // An empty array or a "{}" first element leaves the list empty.
            if (object.length() > 0 && !object.get(0).equals("{}")) {
                for (int i = 0; i < object.length(); i++) {
                    JSONObject oo = object.getJSONObject(i);
                    UpLoadTypeEntity zcy = new UpLoadTypeEntity();


                    zcy.setSeqNo(oo.getString("SeqNo"));
                    zcy.setTypeName(oo.getString("TypeName"));
                    entity_list.add(zcy);
                }
            }

        } catch (Exception e) {
            // Replaces the list attached earlier, so rows parsed before a failure are dropped.
            entity.setRespResult(new ArrayList<UpLoadTypeEntity>());
            e.printStackTrace();
        }
        return entity;
    }
}
