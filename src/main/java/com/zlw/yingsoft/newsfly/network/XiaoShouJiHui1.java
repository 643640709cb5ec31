/*
 * Saves a sales opportunity with one attached file and reports only the reply message. The
 * constructor queues the XML body, file content, file name, staff number and file memo; results
 * keeps respMessage, and getFunctionName names the operation. An unparseable reply makes results
 * return null, so callers must handle that case.
 */
package com.zlw.yingsoft.newsfly.network;

import com.zlw.yingsoft.newsfly.entity.XZRCRW;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.ChauffeurBaseRequest;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

/**
 * 功能描述：保存销售机会（含附件）
 */
public class XiaoShouJiHui1 extends ChauffeurBaseRequest<XZRCRW> {

    public XiaoShouJiHui1(String strXML, String strFile, String strFileName, String strStaffNo, String strFileMemo) {
        // The XML body and file content are sent as plain string values in the same parameter list
        // as the staff number and memo.
        paremeters.add(new BasicNameValuePair("strXML", strXML));
        paremeters.add(new BasicNameValuePair("strFile", strFile));
        paremeters.add(new BasicNameValuePair("strFileName", strFileName));
        paremeters.add(new BasicNameValuePair("strStaffNo", strStaffNo));
        paremeters.add(new BasicNameValuePair("strFileMemo", strFileMemo));
    }

    @Override
    public BaseResultEntity<XZRCRW> results(String result) {

        XZRCRW entity = new XZRCRW();
        try {
            // Cuts the reply to its outermost braces before parsing; a missing brace or missing
            // respMessage key ends in the catch.
            result = result.substring(result.indexOf("{"), result.lastIndexOf("}") + 1);
            JSONObject jsonObject1 = new JSONObject(result);
            String message = jsonObject1.getString("respMessage");
            entity.setRespMessage(message);
        } catch (Exception e) {
            e.printStackTrace();
            // Returns null on any exception, so the caller sees no entity and no message.
            return null;
        }

        return entity;
    }

    @Override
    public String getFunctionName() {
        return "new_CrmChanceMSave_APP";
    }
}
