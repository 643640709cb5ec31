/*
 * Reads the reply to "appCrmClueProduct" into a CRM_XSXS_ZXCP whose respResult list holds one
 * entity per array element, filled from SFNo, SFName, Memo and OrderBy. The method never returns
 * null: errors print a stack trace and leave an empty list.
 */
package com.zlw.yingsoft.newsfly.network;

import com.zlw.yingsoft.newsfly.entity.CRM_XSXS_ZXCP;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.ChauffeurBaseRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class CRM_XSXS_ZXCP1 extends ChauffeurBaseRequest<CRM_XSXS_ZXCP> {
    @Override
    public String getFunctionName() {
        return "appCrmClueProduct";
    }
 
    @Override
    public BaseResultEntity<CRM_XSXS_ZXCP> results(String result) {
        List<CRM_XSXS_ZXCP> sparePart=new ArrayList<CRM_XSXS_ZXCP>();
        CRM_XSXS_ZXCP response=new CRM_XSXS_ZXCP();
        try{
            // Everything before the first "{" and after the last "}" is dropped before parsing, so
            // a wrapper such as <s>{...}</s> leaves {...}.
            result=result.substring(result.indexOf("{"),result.lastIndexOf("}")+1);
            JSONObject obj=new JSONObject(result);
            response.setRespMessage(obj.getString("respMessage"));
            JSONArray js=obj.getJSONArray("respResult");
            if(js.length()>0&&!js.get(0).equals("{}")){
                for (int i = 0; i < js.length(); i++) {
                    JSONObject js1=js.getJSONObject(i);
                    // The local variable shares its name with the class; in the lines below the
                    // name means this variable, so each setter fills the current row.
                    CRM_XSXS_ZXCP CRM_XSXS_ZXCP = new CRM_XSXS_ZXCP();

                    CRM_XSXS_ZXCP.setSFNo(js1.getString("SFNo"));
                    CRM_XSXS_ZXCP.setSFName(js1.getString("SFName"));
                    CRM_XSXS_ZXCP.setMemo(js1.getString("Memo"));
                    CRM_XSXS_ZXCP.setOrderBy(js1.getString("OrderBy"));

                    sparePart.add(CRM_XSXS_ZXCP);
                }
                response.setRespResult(sparePart);
            }
        }catch(Exception e){
            e.printStackTrace();
            response.setRespResult(new ArrayList<CRM_XSXS_ZXCP>());
        }
        return response;
    }
 
}
