/*
 * Parses the reply to "appCrmClueInvalidReason" into a CRM_XSXS_XSWXYY response. respMessage is
 * read first, then one entity is built per respResult element from ResonNo, ResonName, Memo and
 * OrderBy, with the keys spelled as they stand.
 */
package com.zlw.yingsoft.newsfly.network;

import com.zlw.yingsoft.newsfly.entity.CRM_XSXS_XSWXYY;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.ChauffeurBaseRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class CRM_XSXS_XSWXYY1 extends ChauffeurBaseRequest<CRM_XSXS_XSWXYY> {
    @Override
    public String getFunctionName() {
        return "appCrmClueInvalidReason";
    }
 
    @Override
    public BaseResultEntity<CRM_XSXS_XSWXYY> results(String result) {
        List<CRM_XSXS_XSWXYY> sparePart=new ArrayList<CRM_XSXS_XSWXYY>();
        CRM_XSXS_XSWXYY response=new CRM_XSXS_XSWXYY();
        try{
            result=result.substring(result.indexOf("{"),result.lastIndexOf("}")+1);
            JSONObject obj=new JSONObject(result);
            // Set before the array is read, so a reply lacking respResult still returns this
            // message alongside the empty list set in the catch.
            response.setRespMessage(obj.getString("respMessage"));
            JSONArray js=obj.getJSONArray("respResult");
            if(js.length()>0&&!js.get(0).equals("{}")){
                for (int i = 0; i < js.length(); i++) {
                    // getJSONObject throws if an element is not an object, so a single string or
                    // number in the array sends the whole parse to the catch.
                    JSONObject js1=js.getJSONObject(i);
                    CRM_XSXS_XSWXYY CRM_XSXS_XS = new CRM_XSXS_XSWXYY();

                    CRM_XSXS_XS.setResonNo(js1.getString("ResonNo"));
                    CRM_XSXS_XS.setResonName(js1.getString("ResonName"));
                    CRM_XSXS_XS.setMemo(js1.getString("Memo"));
                    CRM_XSXS_XS.setOrderBy(js1.getString("OrderBy"));

                    sparePart.add(CRM_XSXS_XS);
                }
                response.setRespResult(sparePart);
            }
        }catch(Exception e){
            e.printStackTrace();
            response.setRespResult(new ArrayList<CRM_XSXS_XSWXYY>());
        }
        return response;
    }
 
}
