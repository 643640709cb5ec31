/*
 * Requests appGrdDetailGet for a staff number and a document number. It maps each respResult
 * entry's eight string fields into an SMCK_BiaoSan row, and wraps the rows and the reply's
 * respMessage in one SMCK_BiaoSan. The constructor fills the inherited paremeters list, and
 * results parses the raw text once per call.
 */
package com.zlw.yingsoft.newsfly.network;

import com.zlw.yingsoft.newsfly.entity.SMCK_BiaoSan;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.ChauffeurBaseRequest;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class SMCK_BiaoSan1 extends ChauffeurBaseRequest<SMCK_BiaoSan> {
    public SMCK_BiaoSan1(String strstaffNo,String strDocno){
        // The key is sent as strStaffNo even though the argument is spelled strstaffNo; only the
        // key string reaches the reply side.
        paremeters.add(new BasicNameValuePair("strStaffNo",strstaffNo));
        paremeters.add(new BasicNameValuePair("strDocNo",strDocno));
    }

    @Override
    public BaseResultEntity<SMCK_BiaoSan> results(String rawResult) {
        List<SMCK_BiaoSan> results = new ArrayList<SMCK_BiaoSan>();
        SMCK_BiaoSan data = new SMCK_BiaoSan();
        try {
            int beginpos = rawResult.indexOf("{");
            int endpos = rawResult.lastIndexOf("}");
            // Parsing starts at the first { and ends at the last }, so any wrapper text is cut
            // away. A reply with neither brace throws into the catch.
            String s = rawResult.substring(beginpos, endpos + 1);
            JSONObject jsonObject = new JSONObject(s);
            data.setRespMessage(jsonObject.getString("respMessage"));
            JSONArray respResult = jsonObject.getJSONArray("respResult");
            if (respResult.length() > 0) {
                // Rows are read only when the first element is not the string {}, and each element
                // must be an object, or getJSONObject throws.
                if (!respResult.get(0).equals("{}")) {
                    for (int i = 0; i < respResult.length(); i++) {
                        JSONObject jsonObject1 = respResult.getJSONObject(i);
                        SMCK_BiaoSan data1 = new SMCK_BiaoSan();
                        data1.setBarCode(jsonObject1.getString("BarCode"));
                        data1.setCreateDate(jsonObject1.getString("CreateDate"));
                        data1.setEndQty(jsonObject1.getString("EndQty"));
                        data1.setInOutQty(jsonObject1.getString("InOutQty"));
                        data1.setStkNo(jsonObject1.getString("StkNo"));
                        data1.setMemo1(jsonObject1.getString("Memo1"));
                        data1.setMemo2(jsonObject1.getString("Memo2"));
                        data1.setSeqNo(jsonObject1.getString("SeqNo"));
                        results.add(data1);
                    }
                    // The list is set only after every row parsed; an empty array or the {} marker
                    // leaves respResult unset by this method.
                    data.setRespResult(results);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // A row missing any of the eight keys ends here, and every row read so far is
            // discarded for a new empty list.
            data.setRespResult(new ArrayList<SMCK_BiaoSan>());
        }
        return data;
    }

    @Override
    public String getFunctionName() {
        return "appGrdDetailGet";
    }
}
