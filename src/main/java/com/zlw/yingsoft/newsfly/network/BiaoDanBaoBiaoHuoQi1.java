/*
 * Builds the appFormRPTQueryList request for one staff number plus an access token, then parses
 * the reply into a list of report items. Each respResult element yields an entity with ItemIndex,
 * ItemNo, ItemName, PageName and IfParent as strings. The constructor fills the inherited
 * paremeters list, and results receives the raw reply text. The returned entity pairs respMessage
 * with the item list.
 */
package com.zlw.yingsoft.newsfly.network;

import com.zlw.yingsoft.newsfly.entity.BiaoDanBaoBiaoHuoQi;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.ChauffeurBaseRequest;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class BiaoDanBaoBiaoHuoQi1 extends ChauffeurBaseRequest<BiaoDanBaoBiaoHuoQi> {
    public BiaoDanBaoBiaoHuoQi1(String strAccessToken, String strStaffNo ) {
        paremeters.add(new BasicNameValuePair("strAccessToken", strAccessToken));
        paremeters.add(new BasicNameValuePair("strStaffNo",strStaffNo));
    }

    @Override
    public BaseResultEntity<BiaoDanBaoBiaoHuoQi> results(String json) {
        List<BiaoDanBaoBiaoHuoQi> all_BiaoDanBaoBiaoHuoQi = new ArrayList<>();
        BiaoDanBaoBiaoHuoQi biaoDanBaoBiaoHuoQi= new BiaoDanBaoBiaoHuoQi();
        try {
            JSONObject result;
            // For x{"a":[]}y, s is 1 and e is 8, so substring(1, 9) is the JSON object without the
            // surrounding characters.
            int s = json.indexOf("{");
            int e = json.lastIndexOf("}");
            String data = json.substring(s, e+1);
            result = new JSONObject(data);
            biaoDanBaoBiaoHuoQi.setRespMessage(result.getString("respMessage"));
            JSONArray ja = result.getJSONArray("respResult");
            // When the array is empty or starts with the string "{}", setRespResult is never
            // called here. The entity then keeps whatever list it held from construction.
            if (ja.length() > 0 && !ja.get(0).equals("{}")) {
                BiaoDanBaoBiaoHuoQi biaoDanBaoBiaoHuoQi2;
                for(int i = 0; i < ja.length(); ++i) {
                    JSONObject allThings = ja.getJSONObject(i);
                    biaoDanBaoBiaoHuoQi2 = new BiaoDanBaoBiaoHuoQi();
                    biaoDanBaoBiaoHuoQi2.setItemIndex(allThings.getString("ItemIndex"));
                    biaoDanBaoBiaoHuoQi2.setItemNo(allThings.getString("ItemNo"));
                    biaoDanBaoBiaoHuoQi2.setItemName(allThings.getString("ItemName"));
                    biaoDanBaoBiaoHuoQi2.setPageName(allThings.getString("PageName"));
                    biaoDanBaoBiaoHuoQi2.setIfParent(allThings.getString("IfParent"));
                    all_BiaoDanBaoBiaoHuoQi.add(biaoDanBaoBiaoHuoQi2);
                }
                // This call is reached only after every row has parsed. A missing key in any row
                // jumps to the catch before the list is attached.
                biaoDanBaoBiaoHuoQi.setRespResult(all_BiaoDanBaoBiaoHuoQi);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            // Any failure gives an empty list, so no partial set of rows is returned.
            biaoDanBaoBiaoHuoQi.setRespResult(new ArrayList<BiaoDanBaoBiaoHuoQi>());
        }

        return biaoDanBaoBiaoHuoQi;
    }

    @Override
    public String getFunctionName() {
        return "appFormRPTQueryList";
    }
}
