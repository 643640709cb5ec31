/*
 * Fetches the file list for one document number. The constructor queues the access token, and the
 * second argument is sent as strDocNo. getFunctionName names appwahOrderFileGet. results parses
 * each reply row into a ZiDingYiBiaoDanFuJian_HuoQv with seven file fields and wraps the rows in
 * one entity together with the response message.
 */
package com.zlw.yingsoft.newsfly.network;

import com.zlw.yingsoft.newsfly.entity.ZiDingYiBiaoDanFuJian_HuoQv;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.ChauffeurBaseRequest;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 获取文件列表
 */
public class XJZiDingYiBiaoDanFuJian_HuoQv1 extends ChauffeurBaseRequest<ZiDingYiBiaoDanFuJian_HuoQv> {
    public XJZiDingYiBiaoDanFuJian_HuoQv1(String strAccessToken, String str) {
        this.paremeters.add(new BasicNameValuePair("strAccessToken", strAccessToken));
        this.paremeters.add(new BasicNameValuePair("strDocNo", str));
    }

    @Override
    public BaseResultEntity<ZiDingYiBiaoDanFuJian_HuoQv> results(String result) {
        List<ZiDingYiBiaoDanFuJian_HuoQv> resultList = new ArrayList<ZiDingYiBiaoDanFuJian_HuoQv>();
        ZiDingYiBiaoDanFuJian_HuoQv wzjgt = new ZiDingYiBiaoDanFuJian_HuoQv();
        try {
            // Only the text from the first '{' to the last '}' is parsed.
            String rt = result.substring(result.indexOf("{"), result.lastIndexOf("}") + 1);
            JSONObject json = new JSONObject(rt);
            wzjgt.setRespMessage(json.getString("respMessage"));
            JSONArray jarray = json.getJSONArray("respResult");
            // An empty array, or a first element equal to the string "{}", leaves zero rows.
            if (jarray.length() > 0 && !jarray.get(0).equals("{}")) {
                for (int i = 0; i < jarray.length(); i++) {
                    JSONObject job = jarray.getJSONObject(i);
                    ZiDingYiBiaoDanFuJian_HuoQv wzj = new ZiDingYiBiaoDanFuJian_HuoQv();
                    wzj.setSeqno(job.getString("Seqno"));
                    wzj.setFilePath(job.getString("FilePath"));
                    wzj.setFileName(job.getString("FileName"));
                    wzj.setMemo(job.getString("Memo"));
                    wzj.setFileSize(job.getString("FileSize"));
                    wzj.setTrnDate(job.getString("TrnDate"));
                    wzj.setStaffName(job.getString("StaffName"));
                    resultList.add(wzj);
                }
            }
            // The list is attached only after every row has parsed. If any row lacks one of the
            // seven keys, getString throws and the catch block sets an empty list instead, while
            // respMessage keeps its parsed value.
            wzjgt.setRespResult(resultList);
        } catch (Exception e) {
            e.printStackTrace();
            wzjgt.setRespResult(new ArrayList<ZiDingYiBiaoDanFuJian_HuoQv>());
        }
        return wzjgt;
    }

    @Override
    public String getFunctionName() {
        return "appwahOrderFileGet";
    }
}
