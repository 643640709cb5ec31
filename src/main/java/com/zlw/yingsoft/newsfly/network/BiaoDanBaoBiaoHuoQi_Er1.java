/*
 * Builds an appSetRPTTreeGet request carrying only an item number, then parses the reply into
 * report items with the same five fields as the list call. BiaoDanBaoBiaoHuoQi_San1 calls the same
 * function, but unlike it, this class adds no access token. The outer entity gets respMessage
 * first and then the list, which is set whenever parsing does not throw.
 */
package com.zlw.yingsoft.newsfly.network;

import com.zlw.yingsoft.newsfly.entity.BiaoDanBaoBiaoHuoQi_Er;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.ChauffeurBaseRequest;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class BiaoDanBaoBiaoHuoQi_Er1 extends ChauffeurBaseRequest<BiaoDanBaoBiaoHuoQi_Er> {
    public BiaoDanBaoBiaoHuoQi_Er1(String strItemNo ) {
        // This is the only pair queued in the inherited paremeters list.
        paremeters.add(new BasicNameValuePair("strItemNo",strItemNo));
    }

    @Override
    public BaseResultEntity<BiaoDanBaoBiaoHuoQi_Er> results(String json) {
        List<BiaoDanBaoBiaoHuoQi_Er> all_BiaoDanBaoBiaoHuoQi_Er = new ArrayList<>();
        BiaoDanBaoBiaoHuoQi_Er biaoDanBaoBiaoHuoQi_er= new BiaoDanBaoBiaoHuoQi_Er();
        try {
            JSONObject result;
            // For ok{"b":2}, s is 2 and e is 8, so substring(2, 9) keeps just {"b":2}.
            int s = json.indexOf("{");
            int e = json.lastIndexOf("}");
            String data = json.substring(s, e+1);
            result = new JSONObject(data);
            biaoDanBaoBiaoHuoQi_er.setRespMessage(result.getString("respMessage"));
            JSONArray ja = result.getJSONArray("respResult");
            // The guard inspects only element 0. Every later element is still read with
            // getJSONObject, which throws if that element is not an object.
            if (ja.length() > 0 && !ja.get(0).equals("{}")) {
                BiaoDanBaoBiaoHuoQi_Er biaoDanBaoBiaoHuoQi_er2;
                for(int i = 0; i < ja.length(); ++i) {
                    JSONObject allThings = ja.getJSONObject(i);
                    biaoDanBaoBiaoHuoQi_er2 = new BiaoDanBaoBiaoHuoQi_Er();
                    biaoDanBaoBiaoHuoQi_er2.setItemIndex(allThings.getString("ItemIndex"));
                    biaoDanBaoBiaoHuoQi_er2.setItemNo(allThings.getString("ItemNo"));
                    biaoDanBaoBiaoHuoQi_er2.setItemName(allThings.getString("ItemName"));
                    biaoDanBaoBiaoHuoQi_er2.setPageName(allThings.getString("PageName"));
                    biaoDanBaoBiaoHuoQi_er2.setIfParent(allThings.getString("IfParent"));
                    all_BiaoDanBaoBiaoHuoQi_Er.add(biaoDanBaoBiaoHuoQi_er2);
                }
            }
            // This line runs whether or not the loop ran. An empty array, or one led by "{}",
            // therefore yields an empty list rather than an unset one.
            biaoDanBaoBiaoHuoQi_er.setRespResult(all_BiaoDanBaoBiaoHuoQi_Er);
        } catch (Exception ex) {
            ex.printStackTrace();
            // On any exception, the caller gets an empty list instead of the rows parsed so far.
            biaoDanBaoBiaoHuoQi_er.setRespResult(new ArrayList<BiaoDanBaoBiaoHuoQi_Er>());
        }

        return biaoDanBaoBiaoHuoQi_er;
    }

    @Override
    public String getFunctionName() {
        return "appSetRPTTreeGet";
    }
}
