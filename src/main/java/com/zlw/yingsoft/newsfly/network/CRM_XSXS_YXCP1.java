/*
 * Parses the reply to "appCrmClueIntentProduct" into a CRM_XSXS_YXCP response. Its list rows carry
 * StkNo, StkName, Spec and unit from each respResult element. Brace trimming, the message read and
 * the empty-list fallback follow the same steps as the other list requests here.
 */
package com.zlw.yingsoft.newsfly.network;

import com.zlw.yingsoft.newsfly.entity.CRM_XSXS_YXCP;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.ChauffeurBaseRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class CRM_XSXS_YXCP1 extends ChauffeurBaseRequest<CRM_XSXS_YXCP> {
    @Override
    public String getFunctionName() {
        return "appCrmClueIntentProduct";
    }
 
    @Override
    public BaseResultEntity<CRM_XSXS_YXCP> results(String result) {
        List<CRM_XSXS_YXCP> sparePart=new ArrayList<CRM_XSXS_YXCP>();
        CRM_XSXS_YXCP response=new CRM_XSXS_YXCP();
        try{
            result=result.substring(result.indexOf("{"),result.lastIndexOf("}")+1);
            JSONObject obj=new JSONObject(result);
            response.setRespMessage(obj.getString("respMessage"));
            JSONArray js=obj.getJSONArray("respResult");
            if(js.length()>0&&!js.get(0).equals("{}")){
                for (int i = 0; i < js.length(); i++) {
                    JSONObject js1=js.getJSONObject(i);
                    CRM_XSXS_YXCP CRM_XSXS_YXCP = new CRM_XSXS_YXCP();

                    CRM_XSXS_YXCP.setStkNo(js1.getString("StkNo"));
                    CRM_XSXS_YXCP.setStkName(js1.getString("StkName"));
                    CRM_XSXS_YXCP.setSpec(js1.getString("Spec"));
                    // The key is lowercase "unit", unlike the capitalised keys above. JSONObject
                    // keys are case-sensitive, so a reply sending "Unit" would throw here and end
                    // with an empty list.
                    CRM_XSXS_YXCP.setUnit(js1.getString("unit"));
                    sparePart.add(CRM_XSXS_YXCP);
                }
                response.setRespResult(sparePart);
            }
        }catch(Exception e){
            e.printStackTrace();
            // Stores an empty list; respMessage, if it was read before the failure, stays set on
            // the response.
            response.setRespResult(new ArrayList<CRM_XSXS_YXCP>());
        }
        return response;
    }
 
}
