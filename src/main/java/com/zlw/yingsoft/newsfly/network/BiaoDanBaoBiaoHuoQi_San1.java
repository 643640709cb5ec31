/*
 * Sends appSetRPTTreeGet with an access token and an item number, then parses the reply into
 * report tree items of five string fields each. BiaoDanBaoBiaoHuoQi_Er1 uses the same function
 * name, but this request places strAccessToken ahead of strItemNo. The empty list is attached to
 * the outer entity before the loop, and rows are appended to that same list afterward.
 */
package com.zlw.yingsoft.newsfly.network;

import com.zlw.yingsoft.newsfly.entity.BiaoDanBaoBiaoHuoQi_San;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.ChauffeurBaseRequest;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class BiaoDanBaoBiaoHuoQi_San1 extends ChauffeurBaseRequest<BiaoDanBaoBiaoHuoQi_San> {
    public BiaoDanBaoBiaoHuoQi_San1(String strAccessToken, String strItemNo ) {
        paremeters.add(new BasicNameValuePair("strAccessToken", strAccessToken));
        paremeters.add(new BasicNameValuePair("strItemNo",strItemNo));
    }

    @Override
    public BaseResultEntity<BiaoDanBaoBiaoHuoQi_San> results(String json) {
        List<BiaoDanBaoBiaoHuoQi_San> all_BiaoDanBaoBiaoHuoQi_San = new ArrayList<>();
        BiaoDanBaoBiaoHuoQi_San biaoDanBaoBiaoHuoQi_San= new BiaoDanBaoBiaoHuoQi_San();
        try {
            JSONObject result;
            // For --{"c":3}--, s is 2 and e is 8, so substring(2, 9) leaves only the object. A
            // reply with no "{" makes substring throw into the catch.
            int s = json.indexOf("{");
            int e = json.lastIndexOf("}");
            String data = json.substring(s, e+1);
            result = new JSONObject(data);
            biaoDanBaoBiaoHuoQi_San.setRespMessage(result.getString("respMessage"));
            JSONArray ja = result.getJSONArray("respResult");
            // The reference is attached first, so every row appended below is visible through the
            // entity. If a later step throws, the catch replaces this list.
            biaoDanBaoBiaoHuoQi_San.setRespResult(all_BiaoDanBaoBiaoHuoQi_San);
            // If the array is empty, or its first element is the string "{}", the list stays
            // empty.
            if (ja.length() > 0 && !ja.get(0).equals("{}")) {
                BiaoDanBaoBiaoHuoQi_San biaoDanBaoBiaoHuoQi_San2;
                for(int i = 0; i < ja.length(); ++i) {
                    // An element that is not an object throws here. Any of the five keys missing
                    // below also throws.
                    JSONObject allThings = ja.getJSONObject(i);
                    biaoDanBaoBiaoHuoQi_San2 = new BiaoDanBaoBiaoHuoQi_San();
                    biaoDanBaoBiaoHuoQi_San2.setItemIndex(allThings.getString("ItemIndex"));
                    biaoDanBaoBiaoHuoQi_San2.setItemNo(allThings.getString("ItemNo"));
                    biaoDanBaoBiaoHuoQi_San2.setItemName(allThings.getString("ItemName"));
                    biaoDanBaoBiaoHuoQi_San2.setPageName(allThings.getString("PageName"));
                    biaoDanBaoBiaoHuoQi_San2.setIfParent(allThings.getString("IfParent"));
                    all_BiaoDanBaoBiaoHuoQi_San.add(biaoDanBaoBiaoHuoQi_San2);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            // The partly filled list is swapped for a new empty one. Rows read before the failing
            // element are discarded, while respMessage stays as set.
            biaoDanBaoBiaoHuoQi_San.setRespResult(new ArrayList<BiaoDanBaoBiaoHuoQi_San>());
        }

        return biaoDanBaoBiaoHuoQi_San;
    }

    @Override
    public String getFunctionName() {
        return "appSetRPTTreeGet";
    }
}
