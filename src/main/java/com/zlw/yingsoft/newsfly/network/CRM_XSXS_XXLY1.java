/*
 * Converts the reply to "appCrmClueInfoSource" into a CRM_XSXS_XXLY. The result holds respMessage
 * and a list of rows taken from InfoNo, InfoName, Memo and OrderBy of each respResult element.
 * Failures of any kind end in the catch, which still lets the method return the response object.
 */
package com.zlw.yingsoft.newsfly.network;

import com.zlw.yingsoft.newsfly.entity.CRM_XSXS_XXLY;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.ChauffeurBaseRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class CRM_XSXS_XXLY1 extends ChauffeurBaseRequest<CRM_XSXS_XXLY> {
    @Override
    public String getFunctionName() {
        return "appCrmClueInfoSource";
    }
 
    @Override
    public BaseResultEntity<CRM_XSXS_XXLY> results(String result) {
        List<CRM_XSXS_XXLY> sparePart=new ArrayList<CRM_XSXS_XXLY>();
        CRM_XSXS_XXLY response=new CRM_XSXS_XXLY();
        try{
            result=result.substring(result.indexOf("{"),result.lastIndexOf("}")+1);
            JSONObject obj=new JSONObject(result);
            response.setRespMessage(obj.getString("respMessage"));
            JSONArray js=obj.getJSONArray("respResult");
            if(js.length()>0&&!js.get(0).equals("{}")){
                for (int i = 0; i < js.length(); i++) {
                    JSONObject js1=js.getJSONObject(i);
                    CRM_XSXS_XXLY CRM_XSXS_XS = new CRM_XSXS_XXLY();

                    CRM_XSXS_XS.setInfoNo(js1.getString("InfoNo"));
                    CRM_XSXS_XS.setInfoName(js1.getString("InfoName"));
                    CRM_XSXS_XS.setMemo(js1.getString("Memo"));
                    CRM_XSXS_XS.setOrderBy(js1.getString("OrderBy"));

                    sparePart.add(CRM_XSXS_XS);
                }
                // The list is attached only after every element has parsed, so this method never
                // hands back a partly filled list.
                response.setRespResult(sparePart);
            }
        }catch(Exception e){
            // Also reached for a null input, since result.indexOf then throws a
            // NullPointerException; the trace is printed and an empty list stored.
            e.printStackTrace();
            response.setRespResult(new ArrayList<CRM_XSXS_XXLY>());
        }
        return response;
    }
 
}
