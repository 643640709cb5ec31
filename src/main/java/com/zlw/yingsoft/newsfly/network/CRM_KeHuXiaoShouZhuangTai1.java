/*
 * Parses the customer sales-status list into CRM_KeHuXiaoShouZhuangTai entries. results strips
 * text around the outer JSON object, copies respMessage, and for every respResult element stores
 * XXZTNo and XXZT on a new entry. The entries are attached to one outer instance, which is
 * returned, and a parse error at any point is printed and leaves an empty list.
 */
package com.zlw.yingsoft.newsfly.network;

import com.zlw.yingsoft.newsfly.entity.CRM_KeHuXiaoShouZhuangTai;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.ChauffeurBaseRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 查询客户销售状态
 */
public class CRM_KeHuXiaoShouZhuangTai1 extends ChauffeurBaseRequest<CRM_KeHuXiaoShouZhuangTai> {


    @Override
    public BaseResultEntity<CRM_KeHuXiaoShouZhuangTai> results(String result) {
        List<CRM_KeHuXiaoShouZhuangTai> goUnloads = new ArrayList<>();
        CRM_KeHuXiaoShouZhuangTai crm_keHuXiaoShouZhuangTai = new CRM_KeHuXiaoShouZhuangTai();

        try {
            // For x{...}y the substring keeps {...}; a reply without "{" gives index1 = -1, and
            // substring throws.
            int index1 = result.indexOf("{");
            int index2 = result.lastIndexOf("}");
            String result1 = result.substring(index1, index2 + 1);

            //解析json数据
            JSONObject json = new JSONObject(result1);
            crm_keHuXiaoShouZhuangTai.setRespMessage(json.getString("respMessage"));
            JSONArray respResultsArray = json.getJSONArray("respResult");

            // An empty array or a first element equal to "{}" means no list is assigned by this
            // method.
            if (respResultsArray.length() > 0 && !respResultsArray.get(0).equals("{}")) {
                for (int i = 0; i < respResultsArray.length(); i++) {
                    JSONObject tempJson = respResultsArray.getJSONObject(i);
                    CRM_KeHuXiaoShouZhuangTai keHuXiaoShouZhuangTai = new CRM_KeHuXiaoShouZhuangTai();

                    // XXZTNo: 客户销售状态代号, XXZT: 客户销售状态名称
                    keHuXiaoShouZhuangTai.setXXZTNo(tempJson.getString("XXZTNo"));
                    // The JSON key "XXZT" is stored through setXXZT1.
                    keHuXiaoShouZhuangTai.setXXZT1(tempJson.getString("XXZT"));

                     goUnloads.add(keHuXiaoShouZhuangTai);

                }
                crm_keHuXiaoShouZhuangTai.setRespResult(goUnloads);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Replaces any rows already parsed, so once a list is set, callers see either every
            // row or none.
            crm_keHuXiaoShouZhuangTai.setRespResult(new ArrayList<>());
        }

        return crm_keHuXiaoShouZhuangTai;
    }

    @Override
    public String getFunctionName() {
        // Constant function name for this request; each class here returns its own.
        return "appCrmCusSaleTstate";
    }
}
