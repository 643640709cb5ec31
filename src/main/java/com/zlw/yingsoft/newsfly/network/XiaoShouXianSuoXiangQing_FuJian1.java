/*
 * Sends strLindID and strType and turns the reply into a XiaoShouXianSuoXiangQing_FuJian. Its
 * respResult lists one entry per element of the respResult0 array, and each entry carries SeqNo,
 * LindID, Type, StaffNo, FileName, FilePath and Memo. The constructor fills the inherited
 * paremeters list, results does the parsing, and getFunctionName returns a fixed function name.
 */
package com.zlw.yingsoft.newsfly.network;

import com.zlw.yingsoft.newsfly.entity.XiaoShouXianSuoXiangQing_FuJian;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.ChauffeurBaseRequest;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class XiaoShouXianSuoXiangQing_FuJian1 extends ChauffeurBaseRequest<XiaoShouXianSuoXiangQing_FuJian> {
    public XiaoShouXianSuoXiangQing_FuJian1(String strLindID, String strType) {
        paremeters.add(new BasicNameValuePair("strLindID", strLindID));
        paremeters.add(new BasicNameValuePair("strType", strType));
    }

    @Override
    public BaseResultEntity<XiaoShouXianSuoXiangQing_FuJian> results(String results) {
        List<XiaoShouXianSuoXiangQing_FuJian> list = new ArrayList<>();
        XiaoShouXianSuoXiangQing_FuJian xiaoShouXianSuoXiangQing_fuJian = new XiaoShouXianSuoXiangQing_FuJian();
        try {
            // Cuts the reply down to its outermost braces. A reply with no { or } makes substring
            // throw and ends in the catch.
            results = results.substring(results.indexOf("{"), results.lastIndexOf("}") + 1);
            JSONObject jsonObject = new JSONObject(results);
            xiaoShouXianSuoXiangQing_fuJian.setRespMessage(jsonObject.getString("respMessage"));
            // The rows sit under respResult0, not respResult. If that key is missing, a
            // JSONException is thrown and the result ends with an empty list.
            JSONArray jsonArray = jsonObject.getJSONArray("respResult0");
            if (jsonArray.length() > 0 && !jsonArray.get(0).equals("{}")) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                    XiaoShouXianSuoXiangQing_FuJian xiaoShouXianSuoXiangQing_fuJian1 = new XiaoShouXianSuoXiangQing_FuJian();
                    // Each getString throws when its key is absent, so one incomplete row discards
                    // every row parsed so far.
                    xiaoShouXianSuoXiangQing_fuJian1.setSeqNo(jsonObject1.getString("SeqNo"));
                    xiaoShouXianSuoXiangQing_fuJian1.setLindID(jsonObject1.getString("LindID"));
                    xiaoShouXianSuoXiangQing_fuJian1.setType(jsonObject1.getString("Type"));
                    xiaoShouXianSuoXiangQing_fuJian1.setStaffNo(jsonObject1.getString("StaffNo"));
                    xiaoShouXianSuoXiangQing_fuJian1.setFileName(jsonObject1.getString("FileName"));
                    xiaoShouXianSuoXiangQing_fuJian1.setFilePath(jsonObject1.getString("FilePath"));
                    xiaoShouXianSuoXiangQing_fuJian1.setMemo(jsonObject1.getString("Memo"));

                    list.add(xiaoShouXianSuoXiangQing_fuJian1);

                }
                // Assigned only for a non-empty array whose first element does not equal the
                // string {}. Otherwise respResult stays unassigned.
                xiaoShouXianSuoXiangQing_fuJian.setRespResult(list);
            }
        }catch (Exception e){
            e.printStackTrace();
            // A failure still returns the entity, not null, holding an empty list and any
            // respMessage already read.
            xiaoShouXianSuoXiangQing_fuJian.setRespResult(new ArrayList<XiaoShouXianSuoXiangQing_FuJian>());
        }
        return xiaoShouXianSuoXiangQing_fuJian;
    }

    @Override
    public String getFunctionName() {
        return "new_CrmD_FileGet_APP";
    }
}
