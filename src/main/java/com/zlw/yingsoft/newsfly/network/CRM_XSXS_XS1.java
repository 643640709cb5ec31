/*
 * Parses the reply to "appCrmClueShape" into a CRM_XSXS_XS response holding a message and a list
 * of rows. results trims the raw text to its outer braces and reads respMessage. It then builds
 * one entity per respResult element from ShapeNo, ShapeName, Memo and OrderBy. Any parse failure
 * ends with an empty list on the returned object rather than a null.
 */
package com.zlw.yingsoft.newsfly.network;

import com.zlw.yingsoft.newsfly.entity.CRM_XSXS_XS;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.ChauffeurBaseRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class CRM_XSXS_XS1 extends ChauffeurBaseRequest<CRM_XSXS_XS> {
    @Override
    public String getFunctionName() {
        return "appCrmClueShape";
    }
 
    @Override
    public BaseResultEntity<CRM_XSXS_XS> results(String result) {
        List<CRM_XSXS_XS> sparePart=new ArrayList<CRM_XSXS_XS>();
        CRM_XSXS_XS response=new CRM_XSXS_XS();
        try{
            // Keeps the text from the first "{" to the last "}", so ok{"a":1} followed by a
            // newline becomes {"a":1}. With no "{" the index is -1, and substring throws into the
            // catch.
            result=result.substring(result.indexOf("{"),result.lastIndexOf("}")+1);
            JSONObject obj=new JSONObject(result);
            response.setRespMessage(obj.getString("respMessage"));
            JSONArray js=obj.getJSONArray("respResult");
            if(js.length()>0&&!js.get(0).equals("{}")){
                for (int i = 0; i < js.length(); i++) {
                    JSONObject js1=js.getJSONObject(i);
                    CRM_XSXS_XS CRM_XSXS_XS = new CRM_XSXS_XS();

                    CRM_XSXS_XS.setShapeNo(js1.getString("ShapeNo"));
                    CRM_XSXS_XS.setShapeName(js1.getString("ShapeName"));
                    CRM_XSXS_XS.setMemo(js1.getString("Memo"));
                    CRM_XSXS_XS.setOrderBy(js1.getString("OrderBy"));

                    sparePart.add(CRM_XSXS_XS);
                }
                response.setRespResult(sparePart);
            }
        }catch(Exception e){
            e.printStackTrace();
            response.setRespResult(new ArrayList<CRM_XSXS_XS>());
        }
        return response;
    }
 
}
