/*
 * Parses the appCrmDept reply into departments, each holding a DeptNo and a DeptName string. No
 * constructor adds parameters, so the request carries none of its own. The outer entity holds
 * respMessage and the department list.
 */
package com.zlw.yingsoft.newsfly.network;

import com.zlw.yingsoft.newsfly.entity.BuMen;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.ChauffeurBaseRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class BuMen1 extends ChauffeurBaseRequest<BuMen> {

    @Override
    public BaseResultEntity<BuMen> results(String json) {
        List<BuMen> all_BuMen = new ArrayList<>();
        BuMen buMen= new BuMen();
        try {
            JSONObject result;
            int s = json.indexOf("{");
            int e = json.lastIndexOf("}");
            String data = json.substring(s, e+1);
            result = new JSONObject(data);
            buMen.setRespMessage(result.getString("respMessage"));
            JSONArray ja = result.getJSONArray("respResult");
            // Only the first element is compared with the string "{}". Any later element that is
            // not an object throws inside the loop.
            if (ja.length() > 0 && !ja.get(0).equals("{}")) {
                BuMen buMen2;
                for(int i = 0; i < ja.length(); ++i) {
                    JSONObject allThings = ja.getJSONObject(i);
                    buMen2 = new BuMen();
                    buMen2.setDeptNo(allThings.getString("DeptNo"));
                    buMen2.setDeptName(allThings.getString("DeptName"));
                    all_BuMen.add(buMen2);
                }
                // This is reached only after every element has parsed. With an empty array, the
                // list is never attached.
                buMen.setRespResult(all_BuMen);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            // A missing DeptNo or DeptName in any row leads here and yields an empty list.
            buMen.setRespResult(new ArrayList<BuMen>());
        }

        return buMen;
    }

    @Override
    public String getFunctionName() {
        return "appCrmDept";
    }
}
