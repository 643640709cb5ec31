/*
 * Fetches the appCrmPhotoClass list and maps each respResult element to a ZhaoPanFenLei carrying
 * SID and SName. This class adds no request parameters of its own. results reads respMessage
 * first, builds the list only when respResult is non-empty, and replaces it with an empty list on
 * any parse error.
 */
package com.zlw.yingsoft.newsfly.network;

import com.zlw.yingsoft.newsfly.entity.ZhaoPanFenLei;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.ChauffeurBaseRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

// 找盘___新增___保存___分类
public class ZhaoPanFenLei1 extends ChauffeurBaseRequest<ZhaoPanFenLei> {
    @Override
    public String getFunctionName() {
        return "appCrmPhotoClass";
    }

    @Override
    public BaseResultEntity<ZhaoPanFenLei> results(String string) {
        //定义泛型类
        List<ZhaoPanFenLei> datalist = new ArrayList<ZhaoPanFenLei>();
        ZhaoPanFenLei info = new ZhaoPanFenLei();
        try {
            //解析开始
            int start = string.indexOf("{");
            int end = string.lastIndexOf("}");
            // Cuts the reply to the span from the first { to the last }, so surrounding text does
            // not reach the JSON parser.
            String json = string.substring(start, end + 1);
            JSONObject jo = new JSONObject(json);
            JSONArray jarray;
            info.setRespMessage(jo.getString("respMessage"));
            //respResult请求返回实体类
            jarray = jo.getJSONArray("respResult");
            // The list is attached only in this branch; an empty respResult array leaves the
            // holder's respResult unset.
            if (jarray.length() > 0 && !jarray.get(0).equals("{}")) {
                //Data重新获取实体类
                for (int i = 0; i < jarray.length(); i++) {
                    //遍历数组实体类
                    JSONObject joson = jarray.getJSONObject(i);
                    ZhaoPanFenLei gongsi = new ZhaoPanFenLei();
                    // The SID value is stored through setSID1.
                    gongsi.setSID1(joson.getString("SID"));
                    // A missing SID or SName throws for that element and sends the whole parse to
                    // the catch, discarding items already read.
                    gongsi.setSName(joson.getString("SName"));
                    datalist.add(gongsi);
                }
                info.setRespResult(datalist);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // respMessage may already be set when this runs; only the list is replaced with an
            // empty one.
            info.setRespResult(new ArrayList<ZhaoPanFenLei>());
        }
        return info;
    }
}
