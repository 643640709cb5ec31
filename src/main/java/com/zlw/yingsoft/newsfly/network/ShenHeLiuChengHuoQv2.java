/*
 * Sends only a strDocCode and a strDocNo, with no access token, under the same name appFlowGet
 * that ShenHeLiuChengHuoQv1 uses. It reads the reply into a ShenHeLiuChengHuoQv wrapper with
 * respMessage and a list of ten-field rows. The constructor fills the inherited paremeters list.
 * results trims the reply to its outermost braces, parses it, and builds one row per respResult
 * element. Any exception leaves the wrapper with a fresh empty list.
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

public class ShenHeLiuChengHuoQv2 extends ChauffeurBaseRequest<ShenHeLiuChengHuoQv> {
    /**
     * The two pairs are added in this order under keys equal to the parameter names.
     */
    public ShenHeLiuChengHuoQv2( String strDocCode,String strDocNo) {
        paremeters.add(new BasicNameValuePair("strDocCode", strDocCode));
        paremeters.add(new BasicNameValuePair("strDocNo", strDocNo));
    }


    @Override
    public BaseResultEntity<ShenHeLiuChengHuoQv> results(String result) {
        List<ShenHeLiuChengHuoQv> list = new ArrayList<>();
        ShenHeLiuChengHuoQv shenHeLiuChengHuoQv = new ShenHeLiuChengHuoQv();
        try {
            result = result.substring(result.indexOf("{"),
                    result.lastIndexOf("}") + 1);
            JSONObject jsonObject = new JSONObject(result);
            shenHeLiuChengHuoQv.setRespMessage(jsonObject.getString("respMessage"));
            JSONArray respResult = jsonObject.getJSONArray("respResult");
            // Rows are built only when the array is non-empty and does not start with the string
            // "{}". On the other path this method never calls setRespResult, unlike
            // ShenHeLiuChengHuoQv1.
            if (respResult.length() > 0 && !respResult.get(0).equals("{}")) {
                for (int i = 0; i < respResult.length(); i++) {
                    JSONObject o = respResult.getJSONObject(i);
                    ShenHeLiuChengHuoQv shenHeLiuChengHuoQv1 = new ShenHeLiuChengHuoQv();
                    // A missing key makes getString throw, and the catch then discards every row
                    // read so far.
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
            }
        } catch (Exception e) {
            e.printStackTrace();
            // The new empty list replaces anything set earlier, so a failure on, say, the second
            // row yields zero rows, not one.
            shenHeLiuChengHuoQv.setRespResult(new ArrayList<>());
        }
        return shenHeLiuChengHuoQv;
    }

    @Override
    public String getFunctionName() {
        return "appFlowGet";
    }
}
