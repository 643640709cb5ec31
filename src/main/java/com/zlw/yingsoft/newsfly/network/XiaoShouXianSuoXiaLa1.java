/*
 * Builds a request carrying two name–value parameters, strNo and strSearch, and parses the JSON
 * reply into a XiaoShouXianSuoXiaLa that holds respMessage and a list of rows. The constructor
 * fills the inherited paremeters list. results trims the raw text to its outermost braces, reads
 * respMessage, then maps each respResult element into a new XiaoShouXianSuoXiaLa. getFunctionName
 * returns a fixed function name.
 */
package com.zlw.yingsoft.newsfly.network;

import com.zlw.yingsoft.newsfly.entity.XiaoShouXianSuoXiaLa;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.ChauffeurBaseRequest;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class XiaoShouXianSuoXiaLa1 extends ChauffeurBaseRequest<XiaoShouXianSuoXiaLa> {
    public XiaoShouXianSuoXiaLa1(String strNo, String strSearch) {
        paremeters.add(new BasicNameValuePair("strNo", strNo));
        paremeters.add(new BasicNameValuePair("strSearch", strSearch));
    }

    @Override
    public BaseResultEntity<XiaoShouXianSuoXiaLa> results(String results) {
        List<XiaoShouXianSuoXiaLa> list = new ArrayList<>();
        XiaoShouXianSuoXiaLa xiaoShouXianSuoXiaLa1 = new XiaoShouXianSuoXiaLa();
        try {
            // Keeps the text from the first { through the last } inclusive, so any wrapper text is
            // dropped: "ab{"x":1}cd" becomes {"x":1}. If the reply has no brace, indexOf gives -1,
            // substring throws, and the catch runs.
            results = results.substring(results.indexOf("{"), results.lastIndexOf("}") + 1);
            JSONObject jsonObject = new JSONObject(results);
            xiaoShouXianSuoXiaLa1.setRespMessage(jsonObject.getString("respMessage"));
            JSONArray jsonArray = jsonObject.getJSONArray("respResult");
            // An empty array skips the loop and leaves respResult unassigned rather than an empty
            // list. The loop is also skipped when element 0 equals the string {}.
            if(jsonArray.length() > 0 && !jsonArray.get(0).equals("{}")) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                    XiaoShouXianSuoXiaLa xiaoShouXianSuoXiaLa = new XiaoShouXianSuoXiaLa();
                    // Each of the four keys falls back to "0" when absent, so a row without SID
                    // still produces an entry instead of throwing.
                    if (jsonObject1.has("SID")) {
                        xiaoShouXianSuoXiaLa.setSID1(jsonObject1.getString("SID"));
                    } else {
                        xiaoShouXianSuoXiaLa.setSID1("0");
                    }

                    if (jsonObject1.has("SName")) {
                        xiaoShouXianSuoXiaLa.setSName(jsonObject1.getString("SName"));
                    } else {
                        xiaoShouXianSuoXiaLa.setSName("0");
                    }

                    if (jsonObject1.has("IndNo")) {
                        xiaoShouXianSuoXiaLa.setIndNo(jsonObject1.getString("IndNo"));
                    } else {
                        xiaoShouXianSuoXiaLa.setIndNo("0");
                    }

                    if (jsonObject1.has("IndName")) {
                        xiaoShouXianSuoXiaLa.setIndName(jsonObject1.getString("IndName"));
                    } else {
                        xiaoShouXianSuoXiaLa.setIndName("0");
                    }

                    list.add(xiaoShouXianSuoXiaLa);
                }
                // The list is attached only after every row has parsed. A failure partway throws
                // to the catch, which attaches an empty list instead.
                xiaoShouXianSuoXiaLa1.setRespResult(list);
            }
        }catch (Exception e){
            e.printStackTrace();
            // respMessage keeps whatever was read before the failure, so a bad respResult still
            // reports the server message beside an empty list.
            xiaoShouXianSuoXiaLa1.setRespResult(new ArrayList<XiaoShouXianSuoXiaLa>());
        }
        return xiaoShouXianSuoXiaLa1;
    }

    @Override
    public String getFunctionName() {
        return "AppCrmXSXSXLKGet";
    }
}
