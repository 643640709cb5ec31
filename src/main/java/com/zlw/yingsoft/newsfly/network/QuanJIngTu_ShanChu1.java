/*
 * Builds a request from strDocNo, strPath and strSeqNo and reads only the reply's respMessage into
 * a QuanJIngTu_ShanChu. The constructor adds the three parameters in that order, results parses a
 * reply string, and getFunctionName returns the fixed function name.
 */
package com.zlw.yingsoft.newsfly.network;

import com.zlw.yingsoft.newsfly.entity.QuanJIngTu_ShanChu;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.ChauffeurBaseRequest;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

/**
 * 全景图-删除
 */
public class QuanJIngTu_ShanChu1 extends
        ChauffeurBaseRequest<QuanJIngTu_ShanChu> {

    public QuanJIngTu_ShanChu1(String strDocNo,String strPath,String strSeqNo) {
        paremeters.add(new BasicNameValuePair("strDocNo",
                strDocNo));

        paremeters.add(new BasicNameValuePair("strPath",
                strPath));

        paremeters.add(new BasicNameValuePair("strSeqNo",
                strSeqNo));
    }

    @Override
    public BaseResultEntity<QuanJIngTu_ShanChu> results(String responseString) {
        List<QuanJIngTu_ShanChu> list = new ArrayList<>();
        QuanJIngTu_ShanChu item = new QuanJIngTu_ShanChu();
        try {
            // Cuts the reply to the span from the first '{' to the last '}', so any text around
            // the JSON object is ignored.
            String all = responseString.substring(responseString.indexOf("{"), responseString.lastIndexOf("}") + 1);
            JSONObject json = new JSONObject(all);
            item.setRespMessage(json.getString("respMessage"));

        } catch (Exception e) {
            e.printStackTrace();
            // The result list is set only on this failure path; a successful parse sets just the
            // message.
            item.setRespResult(new ArrayList<QuanJIngTu_ShanChu>());
        }
        return item;
    }

    @Override
    public String getFunctionName() {
        return "pip_tbFixPhoto_AppDel";
    }
}
