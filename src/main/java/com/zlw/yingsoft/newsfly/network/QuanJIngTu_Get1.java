/*
 * Builds a request whose only parameter is strDocNo and parses the reply into a QuanJIngTu_Get
 * holding respMessage and a list of rows from the respResult0 array. The constructor fills the
 * parameter, getFunctionName returns the fixed function name, and results turns a reply string
 * into the result item.
 */
package com.zlw.yingsoft.newsfly.network;

import com.zlw.yingsoft.newsfly.entity.QuanJIngTu_Get;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.ChauffeurBaseRequest;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 全景图-获取
 */
public class QuanJIngTu_Get1 extends
        ChauffeurBaseRequest<QuanJIngTu_Get> {

    public QuanJIngTu_Get1(String strDocNo) {
        paremeters.add(new BasicNameValuePair("strDocNo",
                strDocNo));
    }

    @Override
    public BaseResultEntity<QuanJIngTu_Get> results(String responseString) {
        List<QuanJIngTu_Get> list = new ArrayList<>();
        QuanJIngTu_Get item = new QuanJIngTu_Get();
        try {
            // Keeps only the text from the first '{' to the last '}' inclusive, so a reply such as
            // xx{"respMessage":"ok"}yy parses as the inner object. With no '{' present, indexOf
            // gives -1, substring throws, and the catch takes over.
            String all = responseString.substring(responseString.indexOf("{"), responseString.lastIndexOf("}") + 1);
            JSONObject json = new JSONObject(all);
            item.setRespMessage(json.getString("respMessage"));
            JSONArray array = json.getJSONArray("respResult0");
            // The list is attached before any row is added and is filled afterwards, so an empty
            // array still leaves an empty list set.
            item.setRespResult(list);
            if (array.length() > 0) {
                // Rows are parsed only when the first element is not equal to the string "{}".
                if (!array.get(0).equals("{}")) {
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject object = array.getJSONObject(i);
                        QuanJIngTu_Get TM = new QuanJIngTu_Get();
                        // Each row needs all five keys; getString throws on a missing one and ends
                        // the loop.
                        TM.setSeqNo(object.getString("SeqNo"));
                        TM.setDocNo(object.getString("DocNo"));
                        TM.setAddDate(object.getString("AddDate"));
                        TM.setImageUrl(object.getString("ImageUrl"));
                        TM.setImageUrl1(object.getString("ImageUrl1"));

                        list.add(TM);
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            // A message already read is kept, but the rows are replaced by a new empty list, so
            // rows parsed before the error are dropped.
            item.setRespResult(new ArrayList<QuanJIngTu_Get>());
        }
        return item;
    }

    @Override
    public String getFunctionName() {
        return "pip_tbFixPhoto_AppGet";
    }
}
