/*
 * Turns the reply to "appCrmClueGrades" into a CRM_XSXS_XSFJ entity. The entity carries
 * respMessage and a list built from each respResult element's ClueNo, ClueName, Memo and OrderBy.
 */
package com.zlw.yingsoft.newsfly.network;

import com.zlw.yingsoft.newsfly.entity.CRM_XSXS_XSFJ;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.ChauffeurBaseRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class CRM_XSXS_XSFJ1 extends ChauffeurBaseRequest<CRM_XSXS_XSFJ> {
    @Override
    public String getFunctionName() {
        return "appCrmClueGrades";
    }
 
    @Override
    public BaseResultEntity<CRM_XSXS_XSFJ> results(String result) {
        List<CRM_XSXS_XSFJ> sparePart=new ArrayList<CRM_XSXS_XSFJ>();
        CRM_XSXS_XSFJ response=new CRM_XSXS_XSFJ();
        try{
            result=result.substring(result.indexOf("{"),result.lastIndexOf("}")+1);
            JSONObject obj=new JSONObject(result);
            response.setRespMessage(obj.getString("respMessage"));
            JSONArray js=obj.getJSONArray("respResult");
            // When the array is empty, or its first element is the string "{}", no list is
            // assigned, so respResult keeps whatever the new entity started with.
            if(js.length()>0&&!js.get(0).equals("{}")){
                for (int i = 0; i < js.length(); i++) {
                    JSONObject js1=js.getJSONObject(i);
                    // The local variable shares its name with a class; in the lines below the name
                    // resolves to the variable, so the setters fill this row.
                    CRM_XSXS_XSFJ CRM_XSXS_XS = new CRM_XSXS_XSFJ();

                    // getString throws if any of these keys is absent; the catch then drops the
                    // rows already collected and stores an empty list.
                    CRM_XSXS_XS.setClueNo(js1.getString("ClueNo"));
                    CRM_XSXS_XS.setClueName(js1.getString("ClueName"));
                    CRM_XSXS_XS.setMemo(js1.getString("Memo"));
                    CRM_XSXS_XS.setOrderBy(js1.getString("OrderBy"));

                    sparePart.add(CRM_XSXS_XS);
                }
                response.setRespResult(sparePart);
            }
        }catch(Exception e){
            e.printStackTrace();
            response.setRespResult(new ArrayList<CRM_XSXS_XSFJ>());
        }
        return response;
    }
 
}
