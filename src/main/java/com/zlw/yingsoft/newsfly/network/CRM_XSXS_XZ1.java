/*
 * Builds the "appCrmClueSaveNew" request and reads back only the reply's respMessage. The
 * constructor queues five named parameters in the inherited paremeters list, in order: strXML,
 * strFile, strFileName, strStaffNo, strFileMemo. results returns the entity with the message set,
 * or null if the text cannot be parsed.
 */
package com.zlw.yingsoft.newsfly.network;

import com.zlw.yingsoft.newsfly.entity.CRM_XSXS_XZ;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.ChauffeurBaseRequest;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

public class CRM_XSXS_XZ1 extends ChauffeurBaseRequest<CRM_XSXS_XZ> {
    @Override
    public String getFunctionName() {
        return "appCrmClueSaveNew";
    }
    public CRM_XSXS_XZ1(String strXML, String strFile, String strFileName, String strStaffNo, String strFileMemo){
        paremeters.add(new BasicNameValuePair("strXML", strXML));
        paremeters.add(new BasicNameValuePair("strFile", strFile));
        paremeters.add(new BasicNameValuePair("strFileName", strFileName));
        paremeters.add(new BasicNameValuePair("strStaffNo", strStaffNo));
        paremeters.add(new BasicNameValuePair("strFileMemo", strFileMemo));
    }
 
    @Override
    public BaseResultEntity<CRM_XSXS_XZ> results(String result) {
        CRM_XSXS_XZ response=new CRM_XSXS_XZ();
        try{
            result=result.substring(result.indexOf("{"),result.lastIndexOf("}")+1);
            JSONObject obj=new JSONObject(result);
            response.setRespMessage(obj.getString("respMessage"));
            return response;
        }catch(Exception e){
            e.printStackTrace();
            // Unlike the list requests, a failure here returns null rather than an entity, so
            // callers must check before use.
            return null;
        }
    }
 
}
