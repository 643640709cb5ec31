/*
 * Builds the appFormRPTQuery request from an access token and an item number, then parses its
 * reply into search-field descriptions. The constructor queues two name-value pairs in the
 * inherited paremeters list. results later trims the reply to its outermost braces and reads
 * respMessage. It then maps every respResult element to an entity of twelve string fields. The
 * outer entity carries both the message and the list.
 */
package com.zlw.yingsoft.newsfly.network;

import com.zlw.yingsoft.newsfly.entity.BiaoBan_BaoBiao_SouSuoKuang;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.ChauffeurBaseRequest;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class BiaoBan_BaoBiao_SouSuoKuang1 extends ChauffeurBaseRequest<BiaoBan_BaoBiao_SouSuoKuang> {
    public BiaoBan_BaoBiao_SouSuoKuang1(String strAccessToken, String strItemNo ) {
        // The pairs are queued in this order: the token first, then the item number.
        paremeters.add(new BasicNameValuePair("strAccessToken", strAccessToken));
        paremeters.add(new BasicNameValuePair("strItemNo",strItemNo));
    }

    @Override
    public BaseResultEntity<BiaoBan_BaoBiao_SouSuoKuang> results(String json) {
        List<BiaoBan_BaoBiao_SouSuoKuang> all_BiaoBan_BaoBiao_SouSuoKuang = new ArrayList<>();
        BiaoBan_BaoBiao_SouSuoKuang biaoBan_BaoBiao_sousuokuang= new BiaoBan_BaoBiao_SouSuoKuang();
        try {
            JSONObject result;
            // For a reply such as <r>{"a":1}</r>, s is 3 and e is 9, so substring(3, 10) yields
            // the object alone. Without any "{", s is -1 and substring throws into the catch.
            int s = json.indexOf("{");
            int e = json.lastIndexOf("}");
            String data = json.substring(s, e+1);
            result = new JSONObject(data);
            biaoBan_BaoBiao_sousuokuang.setRespMessage(result.getString("respMessage"));
            JSONArray ja = result.getJSONArray("respResult");
            // The list is attached before it is filled, so rows added in the loop appear through
            // the same reference. Once parsing reaches this point, the entity holds a list, even
            // if that list is empty.
            biaoBan_BaoBiao_sousuokuang.setRespResult(all_BiaoBan_BaoBiao_SouSuoKuang);
            // An empty array, or a first element equal to the string "{}", skips the loop.
            // The list is then left empty.
            if (ja.length() > 0 && !ja.get(0).equals("{}")) {
                BiaoBan_BaoBiao_SouSuoKuang biaoBan_BaoBiao_sousuokuang2;
                for(int i = 0; i < ja.length(); ++i) {
                    // getJSONObject throws if an element is not an object. Every getString below
                    // throws if its key is absent. Either case sends control to the catch.
                    JSONObject allThings = ja.getJSONObject(i);
                    biaoBan_BaoBiao_sousuokuang2 = new BiaoBan_BaoBiao_SouSuoKuang();
                    biaoBan_BaoBiao_sousuokuang2.setItemNo(allThings.getString("ItemNo"));
                    biaoBan_BaoBiao_sousuokuang2.setSeqno(allThings.getString("Seqno"));
                    biaoBan_BaoBiao_sousuokuang2.setName(allThings.getString("Name"));
                    biaoBan_BaoBiao_sousuokuang2.setDataType(allThings.getString("DataType"));
                    biaoBan_BaoBiao_sousuokuang2.setFldName(allThings.getString("FldName"));
                    biaoBan_BaoBiao_sousuokuang2.setConnect(allThings.getString("Connect"));
                    biaoBan_BaoBiao_sousuokuang2.setSelValue(allThings.getString("SelValue"));
                    biaoBan_BaoBiao_sousuokuang2.setDefValue(allThings.getString("DefValue"));
                    biaoBan_BaoBiao_sousuokuang2.setNecessary(allThings.getString("Necessary"));
                    biaoBan_BaoBiao_sousuokuang2.setIndex(allThings.getString("Index"));
                    biaoBan_BaoBiao_sousuokuang2.setDes(allThings.getString("Des"));
                    biaoBan_BaoBiao_sousuokuang2.setDataTypeMemo(allThings.getString("DataTypeMemo"));
                    all_BiaoBan_BaoBiao_SouSuoKuang.add(biaoBan_BaoBiao_sousuokuang2);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            // A fresh empty list replaces the one attached above. Rows parsed before the failure
            // are therefore not returned, and respMessage keeps any value already set.
            biaoBan_BaoBiao_sousuokuang.setRespResult(new ArrayList<BiaoBan_BaoBiao_SouSuoKuang>());
        }

        return biaoBan_BaoBiao_sousuokuang;
    }

    @Override
    public String getFunctionName() {
        return "appFormRPTQuery";
    }
}
