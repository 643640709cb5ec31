/*
 * Looks up entries for a sales-opportunity drop-down list. The constructor sends a number and a
 * search text, and results maps each element of respResult onto a XiaoShouJiHuiXiaLiaKuang. Unlike
 * the other parsers here, it checks every key with has before reading it. A record with missing
 * fields is therefore still kept, with "0" in each absent field.
 */
package com.zlw.yingsoft.newsfly.network;

import com.zlw.yingsoft.newsfly.entity.XiaoShouJiHuiXiaLiaKuang;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.ChauffeurBaseRequest;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class XiaoShouJiHuiXiaLiaKuang1 extends ChauffeurBaseRequest<XiaoShouJiHuiXiaLiaKuang> {

    /**
     * mid travels as strNo and ChrModelName as strSearch, so the Java parameter names differ from
     * the keys the server receives.
     */
    public XiaoShouJiHuiXiaLiaKuang1(String mid, String ChrModelName) {
        super();
        paremeters.add(new BasicNameValuePair("strNo", mid));
        paremeters.add(new BasicNameValuePair("strSearch", ChrModelName));
    }

    @Override
    public String getFunctionName() {
        return "AppCrmXSJHXLKGet";
    }

    @Override
    public BaseResultEntity<XiaoShouJiHuiXiaLiaKuang> results(String result) {
        List<XiaoShouJiHuiXiaLiaKuang> list = new ArrayList<>();
        XiaoShouJiHuiXiaLiaKuang baseResultEntity = new XiaoShouJiHuiXiaLiaKuang();
        try {
            // Keeps the text from the first '{' through the last '}'. If either brace is missing,
            // substring or the JSONObject constructor throws, and the catch returns an empty list.
            String str = result.substring(result.indexOf("{"),
                    result.lastIndexOf("}") + 1);
            JSONObject j = new JSONObject(str);
            baseResultEntity.setRespMessage(j.getString("respMessage"));
            JSONArray array = j.getJSONArray("respResult");
            // Nothing is set as respResult when the array is empty or starts with the string "{}".
            if (array.length() > 0 && !array.get(0).equals("{}")) {
                for (int k = 0; k < array.length(); k++) {
                    JSONObject object = array.getJSONObject(k);
                    XiaoShouJiHuiXiaLiaKuang sj = new XiaoShouJiHuiXiaLiaKuang();
                    // Each absent key is filled with the string "0" instead of failing. For
                    // example, {"chrNo":"A1","city":"X"} gives chrNo A1 and city X, with "0" in
                    // the other ten fields.
                    if (object.has("chrNo")){
                        sj.setChrNo( object.getString("chrNo"));
                    }else {
                        sj.setChrNo("0");
                    }
                    if (object.has("chrName")){
                        sj.setChrName(object.getString("chrName"));
                    }else {
                        sj.setChrName("0");
                    }
                    if (object.has("LID")){
                        sj.setLID1(object.getString("LID"));
                    }else {
                        sj.setLID1("0");
                    }
                    if (object.has("CusName")){
                        sj.setCusName(object.getString("CusName"));
                    }else {
                        sj.setCusName("0");
                    }
                    if (object.has("provinceid")){
                        sj.setProvinceid(object.getString("provinceid"));
                    }else {
                        sj.setProvinceid("0");
                    }
                    if (object.has("province")){
                        sj.setProvince(object.getString("province"));
                    }else {
                        sj.setProvince("0");
                    }
                    if (object.has("cityid")){
                        sj.setCityid(object.getString("cityid"));
                    }else {
                        sj.setCityid("0");
                    }
                    if (object.has("city")){
                        sj.setCity(object.getString("city"));
                    }else {
                        sj.setCity("0");
                    }
                    if (object.has("IndNo")){
                        sj.setIndNo(object.getString("IndNo"));
                    }else {
                        sj.setIndNo("0");
                    }
                    if (object.has("IndName")){
                        sj.setIndName(object.getString("IndName"));
                    }else {
                        sj.setIndName("0");
                    }
                    if (object.has("CID")){
                        // The server's CID is stored through setCID1, just as LID goes through
                        // setLID1 above.
                        sj.setCID1(object.getString("CID"));
                    }else {
                        sj.setCID1("0");
                    }
                    if (object.has("ComName")){
                        sj.setComName(object.getString("ComName"));
                    }else {
                        sj.setComName("0");
                    }
                    list.add(sj);
                }

                // Because absent keys are defaulted rather than thrown on, the list normally holds
                // one entry per array element.
                baseResultEntity.setRespResult(list);
            }

        } catch (Exception e) {
            e.printStackTrace();
            // An exception replaces any records built so far with an empty list, while respMessage
            // keeps the value read before it.
            baseResultEntity.setRespResult(new ArrayList<XiaoShouJiHuiXiaLiaKuang>());
        }

        return baseResultEntity;
    }


}
