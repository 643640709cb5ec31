/*
 * Saves a CRM dynamic entry by sending nine strings under appCRMDynamicAdd: ids, customer and
 * staff numbers, types, text content, a file name, file content and an upload type. results keeps
 * only respMessage from the reply in a DTXZBC and returns null if parsing fails.
 */
package com.zlw.yingsoft.newsfly.network;

import com.zlw.yingsoft.newsfly.entity.DTXZBC;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.ChauffeurBaseRequest;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

/**
 * Function:CRM动态增加保存
 */
public class DTXZBC1 extends ChauffeurBaseRequest<DTXZBC> {

    public DTXZBC1(String strID, String strCusNo, String strStaffNo, String strType, String strddlType,
                    String strTxtContent, String strFileName, String strFile, String strUpType) {

        // Pairs are appended in the constructor's argument order, each value as given by the
        // caller.
        paremeters.add(new BasicNameValuePair("strID", strID));
        paremeters.add(new BasicNameValuePair("strCusNo", strCusNo));
        paremeters.add(new BasicNameValuePair("strStaffNo", strStaffNo));
        paremeters.add(new BasicNameValuePair("strType", strType));
        paremeters.add(new BasicNameValuePair("strddlType", strddlType));
        paremeters.add(new BasicNameValuePair("strTxtContent", strTxtContent));
        paremeters.add(new BasicNameValuePair("strFileName", strFileName));
        // strFile goes out as a plain string value like the rest; no encoding or size check
        // happens in this class.
        paremeters.add(new BasicNameValuePair("strFile", strFile));
        paremeters.add(new BasicNameValuePair("strUpType", strUpType));
    }

    @Override
    public String getFunctionName() {
        return "appCRMDynamicAdd";
    }

    @Override
    public BaseResultEntity<DTXZBC> results(String result) {
        DTXZBC dtxzbc = new DTXZBC();
        try {
            // Cuts the reply down to the span from its first "{" to its last "}" before handing it
            // to JSONObject.
            String json = result.substring(result.indexOf("{"),
                    result.lastIndexOf("}") + 1);
            JSONObject jsonObject = new JSONObject(json);

            dtxzbc.setRespMessage(jsonObject.getString("respMessage"));
            return dtxzbc;

        } catch (Exception e) {
            e.printStackTrace();
            // A missing brace, bad JSON or an absent respMessage key all end in null here.
            return null;
        }

    }
}
