/*
 * Builds a paged request for a document list and turns its reply into entities. The constructor
 * stores five name/value pairs in the inherited parameter list, and getFunctionName supplies the
 * fixed name appBulletinListsGet. results parses the raw reply text into one W_GongWen_Get that
 * holds the response message and a list of row entities. Parse errors are caught inside results,
 * which prints the stack trace and leaves an empty row list.
 */
package com.zlw.yingsoft.newsfly.network;

import com.zlw.yingsoft.newsfly.entity.W_GongWen_Get;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.ChauffeurBaseRequest;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 公文列表获取
 */
public class W_GongWen_Get1 extends ChauffeurBaseRequest<W_GongWen_Get> {

    /**
     * Pairs are added in argument order. The category argument is sent under the key
     * strddlCategoryNoValue rather than under its parameter's name. PageIndex and PageSize go out
     * as given, with no range check.
     */
    public W_GongWen_Get1(String strAccessToken, String strStaffNo, String strddlCategoryNoText, String PageIndex, String PageSize) {
        this.paremeters.add(new BasicNameValuePair("strAccessToken", strAccessToken));
        this.paremeters.add(new BasicNameValuePair("strStaffNo", strStaffNo));
        this.paremeters.add(new BasicNameValuePair("strddlCategoryNoValue", strddlCategoryNoText));
        this.paremeters.add(new BasicNameValuePair("PageIndex", PageIndex));
        this.paremeters.add(new BasicNameValuePair("PageSize", PageSize));
    }

    @Override
    public BaseResultEntity<W_GongWen_Get> results(String result) {
        List<W_GongWen_Get> resultList = new ArrayList<W_GongWen_Get>();
        W_GongWen_Get wzjgt = new W_GongWen_Get();
        try {
            // Only the span from the first '{' through the last '}' is parsed, so a reply such as
            // x{"respMessage":"ok"}y becomes {"respMessage":"ok"}. A reply with no '{' makes
            // indexOf return -1, and substring then throws into the catch block.
            String rt = result.substring(result.indexOf("{"), result.lastIndexOf("}") + 1);
            JSONObject json = new JSONObject(rt);
            wzjgt.setRespMessage(json.getString("respMessage"));
            JSONArray jarray = json.getJSONArray("respResult");
            // The list is attached before it is filled, so rows added in the loop show up in the
            // returned entity. If a later row fails, the catch block swaps in a fresh empty list,
            // so the caller never receives a partly filled list.
            wzjgt.setRespResult(resultList);
            // An empty array, or one whose first element is the string "{}", is taken as no rows.
            if (jarray.length() > 0 && !jarray.get(0).equals("{}")) {
                for (int i = 0; i < jarray.length(); i++) {
                    JSONObject job = jarray.getJSONObject(i);
                    W_GongWen_Get wzj = new W_GongWen_Get();
                    // getString throws when a key is absent, so one row missing any of these
                    // fifteen keys empties the whole list while respMessage keeps its value. The
                    // last two keys are spelled with a lower-case first letter (ifEdit, ifdel).
                    wzj.setFlowState(job.getString("FlowState"));
                    wzj.setDocNo(job.getString("DocNo"));
                    wzj.setTitle(job.getString("Title"));
                    wzj.setAffixCount(job.getString("AffixCount"));
                    wzj.setAuStaff(job.getString("AuStaff"));
                    wzj.setTrnDate(job.getString("TrnDate"));
                    wzj.setSendDate(job.getString("SendDate"));
                    wzj.setIfPost(job.getString("IfPost"));
                    wzj.setIfNew(job.getString("IfNew"));
                    wzj.setIfNewComment(job.getString("IfNewComment"));
                    wzj.setStaffName(job.getString("StaffName"));
                    wzj.setIfSign(job.getString("IfSign"));
                    wzj.setIfSigned(job.getString("IfSigned"));
                    wzj.setIfEdit(job.getString("ifEdit"));//按钮是否可见  1可见   0不可见
                    wzj.setIfdel(job.getString("ifdel"));
                    resultList.add(wzj);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            wzjgt.setRespResult(new ArrayList<W_GongWen_Get>());
        }
        return wzjgt;
    }

    @Override
    public String getFunctionName() {
        return "appBulletinListsGet";
    }
}
