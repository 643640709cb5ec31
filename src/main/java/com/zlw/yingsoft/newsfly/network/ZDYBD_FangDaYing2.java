/*
 * Sends the same function and parameters as ZDYBD_FangDaYing1 but parses the respResult2 section,
 * which has two levels. Each outer element holds a rows value that is parsed again into a list of
 * Key/Value pairs. Every outer element becomes one ZDYBD_FangDaYing_Z whose List2 holds those
 * pairs, and the collected entries are stored through setRespResult2 rather than setRespResult.
 */
package com.zlw.yingsoft.newsfly.network;

import com.zlw.yingsoft.newsfly.entity.ZDYBD_FangDaYing_Z;
import com.zlw.yingsoft.newsfly.entity.ZiDingYiBiaoDan_ZiBiao_1;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.ChauffeurBaseRequest;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 网络定义表单放大镜
 */
public class ZDYBD_FangDaYing2 extends ChauffeurBaseRequest<ZDYBD_FangDaYing_Z> {

    public ZDYBD_FangDaYing2(String strQueryNo, String strStaffNo,
                             String strSearch, String PageIndex, String PageSize){
        paremeters.add(new BasicNameValuePair("strQueryNo",strQueryNo));
        paremeters.add(new BasicNameValuePair("strStaffNo",strStaffNo));
        paremeters.add(new BasicNameValuePair("strSearch",strSearch));
        paremeters.add(new BasicNameValuePair("PageIndex",PageIndex));
        paremeters.add(new BasicNameValuePair("PageSize",PageSize));
    }



    @Override
    public String getFunctionName() {
        return "new_appsysGetQueryCondition";
    }

    @Override
    public BaseResultEntity<ZDYBD_FangDaYing_Z> results(String val) {
        List<ZDYBD_FangDaYing_Z> contentList = new ArrayList<ZDYBD_FangDaYing_Z>();
        ZDYBD_FangDaYing_Z mConsignee=new ZDYBD_FangDaYing_Z();
        try {
            // Cuts the reply from the first "{" to the last "}" inclusive. A reply without "{"
            // throws into the catch.
            String jsonString=val.substring(val.indexOf("{"),val.lastIndexOf("}")+1);
            JSONObject jsonObject=new JSONObject(jsonString);
            mConsignee.setRespMessage(jsonObject.getString("respMessage"));//返回信息
            JSONArray data=jsonObject.getJSONArray("respResult2");
            if (data.length()>0){
                if (!data.get(0).equals("{}")){
                    for (int i=0;i<data.length();i++){
                        JSONObject DATA=data.getJSONObject(i);
                        ZDYBD_FangDaYing_Z consignee=new ZDYBD_FangDaYing_Z();
                        // rows is read with getString and parsed a second time as a JSONArray. If
                        // it is missing or is not array text, the whole parse falls to the catch.
                        JSONArray datas=new JSONArray(DATA.getString("rows"));
                        ArrayList<ZiDingYiBiaoDan_ZiBiao_1> contentLists = new ArrayList<ZiDingYiBiaoDan_ZiBiao_1>();
                        if (datas.length()>0){
                            // This is the same "{}" guard as the outer loop. An empty rows array
                            // still produces an entry with an empty List2, so every outer element
                            // keeps its position. For example,
                            // [{"rows":"[]"},{"rows":"[{\"Key\":\"a\",\"Value\":\"b\"}]"}] gives
                            // two entries, the first with no pairs and the second with one pair
                            // a/b.
                            if (!datas.get(0).equals("{}")){
                                for (int j=0;j<datas.length();j++){
                                    JSONObject DATAS=datas.getJSONObject(j);
                                    ZiDingYiBiaoDan_ZiBiao_1 consignees=new ZiDingYiBiaoDan_ZiBiao_1();
                                    // Key and Value are both required in each inner row; either
                                    // one missing throws and ends the whole parse.
                                    consignees.setKey(DATAS.getString("Key"));//key
                                    consignees.setValue(DATAS.getString("Value"));//value
                                    contentLists.add(consignees);
                                }
                            }
                        }
                        consignee.setList2(contentLists);
                        contentList.add(consignee);
                    }
                }
            }
            mConsignee.setRespResult2(contentList);
        } catch (Exception e) {
            e.printStackTrace();
            // The catch fills respResult with an empty list, while success fills respResult2.
            // After a failure, respResult2 is left as the entity's default.
            mConsignee.setRespResult(new ArrayList<ZDYBD_FangDaYing_Z>());
        }
        return mConsignee;
    }
}
