/*
 * Sends a task's ID, address, staff number, type, memo, time window and staff list to
 * appCRMTastAdd. The constructor queues nine name/value pairs, and results returns an XZRCRW
 * holding just the reply's respMessage.
 */
package com.zlw.yingsoft.newsfly.network;

import com.zlw.yingsoft.newsfly.entity.XZRCRW;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.ChauffeurBaseRequest;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

/**
 * 任务添加任务并下发APP
 */
public class XZRCRW1 extends ChauffeurBaseRequest<XZRCRW> {
    /**
     * Pairs are queued in argument order under names that match the parameters. Begin and end
     * times are passed as plain text, so their format is whatever the caller supplies.
     */
    public XZRCRW1(String strID, String strAddress, String strStaffNo, String strddlType, String strMemo, String strCtype, String strBegintime, String strEndTime, String strStaffList) {
        this.paremeters.add(new BasicNameValuePair("strID", strID));
        this.paremeters.add(new BasicNameValuePair("strAddress", strAddress));
        this.paremeters.add(new BasicNameValuePair("strStaffNo", strStaffNo));
        this.paremeters.add(new BasicNameValuePair("strddlType", strddlType));
        this.paremeters.add(new BasicNameValuePair("strMemo", strMemo));
        this.paremeters.add(new BasicNameValuePair("strCtype", strCtype));
        this.paremeters.add(new BasicNameValuePair("strBegintime", strBegintime));
        this.paremeters.add(new BasicNameValuePair("strEndTime", strEndTime));
        this.paremeters.add(new BasicNameValuePair("strStaffList", strStaffList));
    }

    @Override
    public BaseResultEntity<XZRCRW> results(String result) {
        XZRCRW xzrcrw = new XZRCRW();
        try {
            // The reply is trimmed to the text between the first '{' and the last '}' before
            // parsing.
            String rt = result.substring(result.indexOf("{"), result.lastIndexOf("}") + 1);
            JSONObject json = new JSONObject(rt);
            xzrcrw.setRespMessage(json.getString("respMessage"));
            return xzrcrw;
        } catch (Exception e) {
            e.printStackTrace();
            // Returns null instead of an entity when the reply cannot be parsed or lacks
            // respMessage, so callers must check for null.
            return null;
        }
    }

    @Override
    public String getFunctionName() {
        return "appCRMTastAdd";
    }
}
