/*
 * Carries out the forward action for one document. It sends staff number, document code, document
 * number, a memo and the selected staff value under appPendingBillSureButtom. Only respMessage is
 * read back into a DSDJ_ZhuanFa_RenYuan_ZF, and results yields null when the reply cannot be
 * parsed.
 */
package com.zlw.yingsoft.newsfly.network;

import com.zlw.yingsoft.newsfly.entity.DSDJ_ZhuanFa_RenYuan_ZF;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.ChauffeurBaseRequest;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

/**
 * Function: 转发的执行动作的接口
 */
public class DSDJ_ZhuanFa_RenYuan_ZF1 extends ChauffeurBaseRequest<DSDJ_ZhuanFa_RenYuan_ZF> {
    public DSDJ_ZhuanFa_RenYuan_ZF1(String strStaffNo, String strDocCode, String strDocNo, String txtVerifyMemo, String strlstSelStaffValue) {
        paremeters.add(new BasicNameValuePair("strStaffNo", strStaffNo));
        paremeters.add(new BasicNameValuePair("strDocCode", strDocCode));
        paremeters.add(new BasicNameValuePair("strDocNo", strDocNo));
        paremeters.add(new BasicNameValuePair("txtVerifyMemo", txtVerifyMemo));
        // The selected staff value is passed through as one string; this class neither splits nor
        // joins it.
        paremeters.add(new BasicNameValuePair("strlstSelStaffValue", strlstSelStaffValue));
    }

    @Override
    public String getFunctionName() {
        return "appPendingBillSureButtom";
    }

    @Override
    public BaseResultEntity<DSDJ_ZhuanFa_RenYuan_ZF> results(String result) {

        DSDJ_ZhuanFa_RenYuan_ZF dsdj_zhuanFa_renYuan_zf = new DSDJ_ZhuanFa_RenYuan_ZF();

        try {
            // Text before the first "{" or after the last "}" is ignored, so only the outermost
            // JSON object is parsed.
            String json = result.substring(result.indexOf("{"),
                    result.lastIndexOf("}") + 1);
            JSONObject jsonObject = new JSONObject(json);
            dsdj_zhuanFa_renYuan_zf.setRespMessage(jsonObject.getString("respMessage"));
            return dsdj_zhuanFa_renYuan_zf;
       } catch (Exception e) {
            e.printStackTrace();
            // A null result is how callers learn the reply was unusable; the exception itself is
            // only printed.
            return null;
       }
    }

}
