/*
 * Loads the header content of one document awaiting approval, identified by its number and code
 * plus the caller's access token. results turns the reply into one DaiShenDanJu_xiangqing whose
 * respResult list holds key/value pairs, one per field, in the order the reply lists them.
 */
package com.zlw.yingsoft.newsfly.network;

import com.zlw.yingsoft.newsfly.entity.DaiShenDanJu_xiangqing;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.ChauffeurBaseRequest;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

//待审单据详情-单据内容1
public class DaiShenDanJu_xiangqing1 extends ChauffeurBaseRequest<DaiShenDanJu_xiangqing> {
    //参数及方法名：	appFlowDocMGet（strAccessToken,strDocNo,strDocCode）

    public DaiShenDanJu_xiangqing1(String strAccessToken, String strDocNo, String strDocCode) {
        paremeters.add(new BasicNameValuePair("strAccessToken", strAccessToken));
        paremeters.add(new BasicNameValuePair("strDocNo", strDocNo));
        paremeters.add(new BasicNameValuePair("strDocCode", strDocCode));

    }


    @Override
    public BaseResultEntity<DaiShenDanJu_xiangqing> results(String strJson) {
        List<DaiShenDanJu_xiangqing> daiShenDanJu_xiangqings = new ArrayList<>();
        DaiShenDanJu_xiangqing daiShenDanJu_xiangqing = new DaiShenDanJu_xiangqing();
        try {
            // Drops any wrapper around the JSON object; a reply with no braces throws here and
            // ends in the catch with an empty list.
            strJson = strJson.substring(strJson.indexOf("{"), strJson.lastIndexOf("}") + 1);
            JSONObject jsonObject = new JSONObject(strJson);
            daiShenDanJu_xiangqing.setRespMessage(jsonObject.getString("respMessage"));
            JSONArray jsonArray = jsonObject.getJSONArray("respResult");
            // Only a non-empty array whose first element is not the string "{}" assigns
            // respResult; otherwise it is left unassigned.
            if(jsonArray.length()>0){
                if(jsonArray.get(0).equals("{}")){
                    return daiShenDanJu_xiangqing;
                }
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject j = jsonArray.getJSONObject(i);
                    DaiShenDanJu_xiangqing t = new DaiShenDanJu_xiangqing();
                    // Key and Value are both required on every element; a single missing entry
                    // throws and empties the whole list.
                    t.setKey(j.getString("Key"));
                    t.setValue(j.getString("Value"));
                    daiShenDanJu_xiangqings.add(t);
                }
                daiShenDanJu_xiangqing.setRespResult(daiShenDanJu_xiangqings);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            daiShenDanJu_xiangqing.setRespResult(new ArrayList<DaiShenDanJu_xiangqing>());
        }
        return daiShenDanJu_xiangqing;
    }

    @Override
    public String getFunctionName() {
        return "appFlowDocMGet";
    }
}
