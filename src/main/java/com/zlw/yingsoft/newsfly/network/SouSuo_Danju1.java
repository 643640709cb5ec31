/*
 * Runs a paged document query and returns each matching document as a BD_YiJi_FenLei that holds a
 * list of BD_YiJi_FenLei1 key/value pairs. The constructor forwards fifteen filter and paging
 * arguments as form parameters, and getFunctionName names appCustomDataList. results walks a
 * two-level reply: an outer respResult array of documents, each with a rows field that holds an
 * array of Key/Value objects.
 */
package com.zlw.yingsoft.newsfly.network;

import com.zlw.yingsoft.newsfly.entity.BD_YiJi_FenLei;
import com.zlw.yingsoft.newsfly.entity.BD_YiJi_FenLei1;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.ChauffeurBaseRequest;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 查询单据信息
 */
public class SouSuo_Danju1 extends ChauffeurBaseRequest<BD_YiJi_FenLei> {


    /**
     * Each argument is sent under the key of the same name, except PageIndex_str and PageSize_str,
     * which go out as PageIndex and PageSize. Values are passed as given, so paging numbers must
     * already be strings.
     */
    public SouSuo_Danju1(String staffNo, String docCode, String rdoValue, String strYear, String strMonth, String txtFldVisible, String txtFldText, String ddlValueVisible, String ddlValueSelectedValue, String ddlValueText, String ddlFldSelectedValue, String txtDetailFldText, String ddlDetailFldValue, String PageIndex_str, String PageSize_str) {
        paremeters.add(new BasicNameValuePair("staffNo", staffNo));
        paremeters.add(new BasicNameValuePair("docCode", docCode));
        paremeters.add(new BasicNameValuePair("rdoValue", rdoValue));
        paremeters.add(new BasicNameValuePair("strYear", strYear));
        paremeters.add(new BasicNameValuePair("strMonth", strMonth));
        paremeters.add(new BasicNameValuePair("txtFldVisible", txtFldVisible));
        paremeters.add(new BasicNameValuePair("txtFldText", txtFldText));
        paremeters.add(new BasicNameValuePair("ddlValueVisible", ddlValueVisible));
        paremeters.add(new BasicNameValuePair("ddlValueSelectedValue", ddlValueSelectedValue));
        paremeters.add(new BasicNameValuePair("ddlValueText", ddlValueText));
        paremeters.add(new BasicNameValuePair("ddlFldSelectedValue", ddlFldSelectedValue));
        paremeters.add(new BasicNameValuePair("txtDetailFldText", txtDetailFldText));
        paremeters.add(new BasicNameValuePair("ddlDetailFldValue", ddlDetailFldValue));
        paremeters.add(new BasicNameValuePair("PageIndex", PageIndex_str));
        paremeters.add(new BasicNameValuePair("PageSize", PageSize_str));
    }

    @Override
    public String getFunctionName() {
        return "appCustomDataList";
    }

    @Override
    public BaseResultEntity<BD_YiJi_FenLei> results(String result) {
        BD_YiJi_FenLei entity = null;
        List<BD_YiJi_FenLei> zcy_list = new ArrayList<BD_YiJi_FenLei>();
        entity = new BD_YiJi_FenLei();
        try {
            String Json = result.substring(result.indexOf("{"), result.lastIndexOf("}") + 1);
            JSONObject jsonObject = new JSONObject(Json);
            entity.setRespMessage(jsonObject.getString("respMessage"));
            JSONArray object = jsonObject.getJSONArray("respResult");
            // The list is attached before it is filled, so items added in the loop appear in the
            // result. An empty reply still yields an empty list rather than no list.
            entity.setRespResult(zcy_list);
            if (object.length() > 0) {
                // The literal string "{}" as first element means no documents, and the list
                // stays empty.
                if (!object.get(0).equals("{}")) {
                    for (int i = 0; i < object.length(); i++) {
                        JSONObject oo = object.getJSONObject(i);
                        BD_YiJi_FenLei zcy = new BD_YiJi_FenLei();
                        ArrayList<BD_YiJi_FenLei1> zcy1_list = new ArrayList<BD_YiJi_FenLei1>();
                        // The rows value is read as text and parsed again as a JSON array. For
                        // example, rows = [{"Key":"No","Value":"D1"}] gives one BD_YiJi_FenLei
                        // whose list holds the single pair No/D1. A "{}" first element here gives
                        // that document an empty pair list.
                        JSONArray object1 = new JSONArray(oo.getString("rows"));
                        if (object1.length() > 0) {
                            if (!object1.get(0).equals("{}")) {
                                for (int j = 0; j < object1.length(); j++) {
                                    JSONObject oo1 = object1.getJSONObject(j);
                                    BD_YiJi_FenLei1 zcy1 = new BD_YiJi_FenLei1();
                                    zcy1.setKey(oo1.getString("Key"));
                                    zcy1.setValue(oo1.getString("Value"));
                                    zcy1_list.add(zcy1);
                                }
                            }
                        }
                        zcy.setList(zcy1_list);
                        zcy_list.add(zcy);
                    }
                }
            }

        } catch (Exception e) {
            // Any parse failure, including a missing Key or Value, discards the documents already
            // added and returns an empty list. respMessage keeps whatever was read before the
            // failure.
            entity.setRespResult(new ArrayList<BD_YiJi_FenLei>());
            e.printStackTrace();
        }
        return entity;
    }
}
