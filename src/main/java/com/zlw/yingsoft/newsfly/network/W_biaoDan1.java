/*
 * Requests the caller's forms of a given type and name and parses a two-level reply. Each outer
 * row becomes a W_biaoDan that carries a form name and its own list of W_biaoDan_1_2 detail rows.
 * The constructor queues four name/value pairs, and getFunctionName names appMyFormSearchGet.
 * results does the parsing and returns an empty outer list after any parse error.
 */
package com.zlw.yingsoft.newsfly.network;

import com.zlw.yingsoft.newsfly.entity.W_biaoDan;
import com.zlw.yingsoft.newsfly.entity.W_biaoDan_1_2;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.ChauffeurBaseRequest;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * APP查询我的单据
 */
public class W_biaoDan1 extends ChauffeurBaseRequest<W_biaoDan> {
    public W_biaoDan1(String strAccessToken, String strStaffNo, String strFormType, String strFormName) {
        this.paremeters.add(new BasicNameValuePair("strAccessToken", strAccessToken));
        this.paremeters.add(new BasicNameValuePair("strStaffNo", strStaffNo));
        this.paremeters.add(new BasicNameValuePair("strFormType", strFormType));
        this.paremeters.add(new BasicNameValuePair("strFormName", strFormName));
    }

    @Override
    public BaseResultEntity<W_biaoDan> results(String result) {
        List<W_biaoDan> resultList = new ArrayList<W_biaoDan>();
        W_biaoDan wzjgt = new W_biaoDan();
        try {
            // Text outside the first '{' and the last '}' is dropped. A reply with no '{' at all
            // throws and is caught below.
            String rt = result.substring(result.indexOf("{"), result.lastIndexOf("}") + 1);
            JSONObject json = new JSONObject(rt);
            wzjgt.setRespMessage(json.getString("respMessage"));
            JSONArray jarray = json.getJSONArray("respResult");
            wzjgt.setRespResult(resultList);
            // No rows, or a first element equal to "{}", leaves the list empty.
            if (jarray.length() > 0 && !jarray.get(0).equals("{}")) {
                for (int i = 0; i < jarray.length(); i++) {
                    JSONObject job = jarray.getJSONObject(i);
                    W_biaoDan wzj = new W_biaoDan();
                    wzj.setFormName(job.getString("FormName"));

                    // The Row value is read as text and parsed again as a second array, so each
                    // form gets its own nested list.
                    JSONArray arr = new JSONArray(job.getString("Row"));
                    ArrayList<W_biaoDan_1_2> array = new ArrayList<>();
                    // This uses the same empty test as the outer array. Zero elements, or a first
                    // element equal to the string "{}", gives an empty detail list, and that list
                    // is still set on the form.
                    if (arr.length() > 0 && !arr.get(0).equals("{}")) {
                        for (int j = 0; j < arr.length(); j++) {
                            JSONObject job0 = arr.getJSONObject(j);
                            W_biaoDan_1_2 axx = new W_biaoDan_1_2();
                            // All six detail keys are required, including the lower-case number
                            // key. A missing key throws and discards every form already collected.
                            axx.setTblName(job0.getString("TblName"));
                            axx.setNumber(job0.getString("number"));
                            axx.setDocName(job0.getString("DocName"));
                            axx.setDocCode(job0.getString("DocCode"));
                            axx.setAllNumber(job0.getString("AllNumber"));
                            axx.setMyNumber(job0.getString("MyNumber"));
                            array.add(axx);
                        }
                    }

                    wzj.setList(array);
                    resultList.add(wzj);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            wzjgt.setRespResult(new ArrayList<W_biaoDan>());
        }
        return wzjgt;
    }

    @Override
    public String getFunctionName() {
        return "appMyFormSearchGet";
    }

}
