/*
 * Sends an access token, a strDocCode and a strDocNo under the name appFlowGet, and turns the
 * reply into a ShenHeLiuChengHuoQv wrapper that holds respMessage and a list of
 * ShenHeLiuChengHuoQv rows with ten string fields each. The constructor fills the inherited
 * paremeters list. results parses the trimmed reply and builds one row per element of respResult.
 * The wrapper always ends up with a list: filled, empty, or a fresh empty one after an error.
 */
package com.zlw.yingsoft.newsfly.network;

import com.zlw.yingsoft.newsfly.entity.ShenHeLiuChengHuoQv;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.ChauffeurBaseRequest;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class ShenHeLiuChengHuoQv1 extends ChauffeurBaseRequest<ShenHeLiuChengHuoQv> {
    /**
     * The three pairs are appended in this order, each keyed by its parameter name.
     */
    public ShenHeLiuChengHuoQv1( String strAccessToken,String strDocCode,String strDocNo) {
        paremeters.add(new BasicNameValuePair("strAccessToken", strAccessToken));
        paremeters.add(new BasicNameValuePair("strDocCode", strDocCode));
        paremeters.add(new BasicNameValuePair("strDocNo", strDocNo));
    }


    @Override
    public BaseResultEntity<ShenHeLiuChengHuoQv> results(String result) {
        List<ShenHeLiuChengHuoQv> list = new ArrayList<>();
        ShenHeLiuChengHuoQv shenHeLiuChengHuoQv = new ShenHeLiuChengHuoQv();
        try {
            // Keeps only the text from the first '{' through the last '}'; a reply without '{'
            // throws here and goes to the catch.
            result = result.substring(result.indexOf("{"),
                    result.lastIndexOf("}") + 1);
            JSONObject jsonObject = new JSONObject(result);
            shenHeLiuChengHuoQv.setRespMessage(jsonObject.getString("respMessage"));
            JSONArray respResult = jsonObject.getJSONArray("respResult");
            // The branch is skipped when the array is empty or its first element is the string
            // "{}". For example, ["{}"] gives zero rows.
            if (respResult.length() > 0 && !respResult.get(0).equals("{}")) {
                for (int i = 0; i < respResult.length(); i++) {
                    JSONObject o = respResult.getJSONObject(i);
                    ShenHeLiuChengHuoQv shenHeLiuChengHuoQv1 = new ShenHeLiuChengHuoQv();
                    // Each of these ten getString calls throws if its key is absent, so one
                    // incomplete row fails the whole parse.
                    shenHeLiuChengHuoQv1.setSeqno(o.getString("Seqno"));
                    shenHeLiuChengHuoQv1.setAuditDate(o.getString("AuditDate"));
                    shenHeLiuChengHuoQv1.setMemo(o.getString("Memo"));
                    shenHeLiuChengHuoQv1.setAuName(o.getString("AuName"));
                    shenHeLiuChengHuoQv1.setStaffName(o.getString("StaffName"));
                    shenHeLiuChengHuoQv1.setStaffNo(o.getString("StaffNo"));
                    shenHeLiuChengHuoQv1.setIfPost(o.getString("IfPost"));
                    shenHeLiuChengHuoQv1.setFlowState(o.getString("FlowState"));
                    shenHeLiuChengHuoQv1.setParaValue(o.getString("ParaValue"));
                    shenHeLiuChengHuoQv1.setStateT(o.getString("StateT"));
                    list.add(shenHeLiuChengHuoQv1);
                }
                shenHeLiuChengHuoQv.setRespResult(list);
            }else{
                // Setting the still-empty list on this path means callers never need to handle a
                // missing list after a successful parse.
                shenHeLiuChengHuoQv.setRespResult(list);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // A failure midway replaces the partly filled list with a new empty one, so no rows
            // from a bad reply survive; respMessage keeps its value if it was read first.
            shenHeLiuChengHuoQv.setRespResult(new ArrayList<>());
        }
        return shenHeLiuChengHuoQv;
    }

    @Override
    public String getFunctionName() {
        return "appFlowGet";
    }
}
