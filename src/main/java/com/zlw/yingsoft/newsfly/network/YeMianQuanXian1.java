/*
 * Builds the page-permission request for one staff number and turns the server's reply into a
 * YeMianQuanXian that holds a list of entries. Each entry carries a sort number, a page name and a
 * visibility flag. The constructor queues the single strStaffNo parameter, getFunctionName returns
 * a fixed function name to the base request, and results parses the raw reply text.
 */
package com.zlw.yingsoft.newsfly.network;

import com.zlw.yingsoft.newsfly.entity.YeMianQuanXian;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.ChauffeurBaseRequest;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 网络 页面权限
 */
public class YeMianQuanXian1 extends ChauffeurBaseRequest<YeMianQuanXian> {

    public YeMianQuanXian1(String strStaffNo){
        paremeters.add(new BasicNameValuePair("strStaffNo",strStaffNo));
    }


    @Override
    public String getFunctionName() {
        return "NavBarGet";
    }

    @Override
    public BaseResultEntity<YeMianQuanXian> results(String val) {
        List<YeMianQuanXian> contentList=new ArrayList<YeMianQuanXian>();
        YeMianQuanXian mConsignee=new YeMianQuanXian();
        try {
            // Keeps only the text from the first "{" to the last "}" inclusive, so anything around
            // the JSON object is dropped. A reply with no "{" makes indexOf return -1, and
            // substring then throws into the catch.
            String jsonString=val.substring(val.indexOf("{"),val.lastIndexOf("}")+1);
            JSONObject jsonObject=new JSONObject(jsonString);
            mConsignee.setRespMessage(jsonObject.getString("respMessage"));//返回信息
            // Rows are read from respResult0 here, not from respResult as in the other requests.
            JSONArray data=jsonObject.getJSONArray("respResult0");
            if (data.length()>0){
                // An empty array, or one whose first element equals the string "{}", leaves the
                // list empty, but the list is still attached below.
                if (!data.get(0).equals("{}")){
                    for (int i=0;i<data.length();i++){
                        JSONObject DATA=data.getJSONObject(i);
                        YeMianQuanXian consignee=new YeMianQuanXian();
                        consignee.setSeqNo(DATA.getString("SeqNo"));//排序号
                        consignee.setNavName(DATA.getString("NavName"));//页面名称
                        consignee.setIfView(DATA.getString("IfView"));//是否可见
                        contentList.add(consignee);
                    }
                }
            }
            mConsignee.setRespResult(contentList);
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure, including one row missing SeqNo, NavName or IfView, replaces the whole
            // list with an empty one and drops rows already parsed. respMessage keeps its value if
            // it was read first.
            mConsignee.setRespResult(new ArrayList<YeMianQuanXian>());
        }
        return mConsignee;
    }
}
