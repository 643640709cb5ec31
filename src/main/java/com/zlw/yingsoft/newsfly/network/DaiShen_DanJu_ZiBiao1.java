/*
 * Loads the detail tables of one pending document, identified by its number and code plus an
 * access token. results parses two arrays from the reply, respResult and respResult1, in the same
 * way: each element becomes a DaiShen_DanJu_ZiBiao_a whose list holds the key/value pairs of that
 * element's Row. Both resulting lists are attached to one DaiShen_DanJu_ZiBiao_a together with
 * respMessage.
 */
package com.zlw.yingsoft.newsfly.network;

import com.zlw.yingsoft.newsfly.entity.DaiShen_DanJu_ZiBiao;
import com.zlw.yingsoft.newsfly.entity.DaiShen_DanJu_ZiBiao_a;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.ChauffeurBaseRequest;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class DaiShen_DanJu_ZiBiao1 extends ChauffeurBaseRequest<DaiShen_DanJu_ZiBiao_a> {
    //参数及方法名：	appFlowDocDGet（strAccessToken,strDocNo,strDocCode）
    public DaiShen_DanJu_ZiBiao1(String strAccessToken,String strDocNo, String strDocCode) {
        paremeters.add(new BasicNameValuePair("strAccessToken", strAccessToken));
        paremeters.add(new BasicNameValuePair("strDocNo", strDocNo));
        paremeters.add(new BasicNameValuePair("strDocCode", strDocCode));
    }


    @Override
    public BaseResultEntity<DaiShen_DanJu_ZiBiao_a> results(String strJson) {
        // Separate lists are kept for respResult and respResult1, so rows from the two arrays are
        // never mixed.
        List<DaiShen_DanJu_ZiBiao_a> daiShenDanJuZiBiaoas = new ArrayList<>();
        List<DaiShen_DanJu_ZiBiao_a> daiShenDanJuZiBiaoas_1 = new ArrayList<>();
        DaiShen_DanJu_ZiBiao_a daiShen_danJu_ziBiao_a = new DaiShen_DanJu_ZiBiao_a();
        try {
            strJson = strJson.substring(strJson.indexOf("{"), strJson.lastIndexOf("}") + 1);
            JSONObject jsonObject = new JSONObject(strJson);
            daiShen_danJu_ziBiao_a.setRespMessage(jsonObject.getString("respMessage"));
            JSONArray jsonArray = jsonObject.getJSONArray("respResult");
            // An empty array, or a first element equal to the string "{}", skips the loop, but
            // respResult is still assigned the empty list below.
            if(jsonArray.length()>0) {
                if (!jsonArray.get(0).equals("{}")) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject j = jsonArray.getJSONObject(i);
                        DaiShen_DanJu_ZiBiao_a t = new DaiShen_DanJu_ZiBiao_a();
                        // Row's value is taken as text and parsed again as a JSON array; text that
                        // isn't a JSON array throws and ends the whole parse.
                        JSONArray Rows = new JSONArray(j.getString("Row"));
                        ArrayList<DaiShen_DanJu_ZiBiao> daiShenDanJuZiBiao = new ArrayList<>();
                        if (Rows.length() > 0) {
                            // A Row whose first entry is the string "{}" still yields an element,
                            // with an empty list, rather than being skipped, so the element count
                            // still matches the array length.
                            if (!Rows.get(0).equals("{}")) {
                                for (int y = 0; y < Rows.length(); y++) {
                                    JSONObject k = Rows.getJSONObject(y);
                                    DaiShen_DanJu_ZiBiao daiShenDanJuZiBia = new DaiShen_DanJu_ZiBiao();
                                    daiShenDanJuZiBia.setKey(k.getString("Key"));
                                    daiShenDanJuZiBia.setValue(k.getString("Value"));
                                    daiShenDanJuZiBiao.add(daiShenDanJuZiBia);
                                }
                            }
                        }
                        t.setList(daiShenDanJuZiBiao);
                        daiShenDanJuZiBiaoas.add(t);
                    }
                }
            }
            daiShen_danJu_ziBiao_a.setRespResult(daiShenDanJuZiBiaoas);

            // respResult1 is required: if the reply lacks it, getJSONArray throws after respResult
            // has been set, and the catch then replaces respResult with an empty list.
            JSONArray jsonArray1 = jsonObject.getJSONArray("respResult1");
            if(jsonArray1.length()>0) {
                if (!jsonArray1.get(0).equals("{}")) {
                    for (int i = 0; i < jsonArray1.length(); i++) {
                        JSONObject j = jsonArray1.getJSONObject(i);
                        DaiShen_DanJu_ZiBiao_a t = new DaiShen_DanJu_ZiBiao_a();
                        JSONArray Rows = new JSONArray(j.getString("Row"));
                        ArrayList<DaiShen_DanJu_ZiBiao> daiShenDanJuZiBiao = new ArrayList<>();
                        if (Rows.length() > 0) {
                            if (!Rows.get(0).equals("{}")) {
                                for (int y = 0; y < Rows.length(); y++) {
                                    JSONObject k = Rows.getJSONObject(y);
                                    DaiShen_DanJu_ZiBiao daiShenDanJuZiBia = new DaiShen_DanJu_ZiBiao();
                                    daiShenDanJuZiBia.setKey(k.getString("Key"));
                                    daiShenDanJuZiBia.setValue(k.getString("Value"));
                                    daiShenDanJuZiBiao.add(daiShenDanJuZiBia);
                                }
                            }
                        }
                        t.setList(daiShenDanJuZiBiao);
                        daiShenDanJuZiBiaoas_1.add(t);
                    }
                }
            }
            daiShen_danJu_ziBiao_a.setRespResult1(daiShenDanJuZiBiaoas_1);
        } catch (Exception ex) {
            // Only respResult is reset here; respResult1 is assigned only when both arrays parse,
            // so after a failure it is never assigned by this method.
            ex.printStackTrace();
            daiShen_danJu_ziBiao_a.setRespResult(new ArrayList<DaiShen_DanJu_ZiBiao_a>());
        }
        return daiShen_danJu_ziBiao_a;
    }

    @Override
    public String getFunctionName() {
        return "appFlowDocDGet";
    }
}
