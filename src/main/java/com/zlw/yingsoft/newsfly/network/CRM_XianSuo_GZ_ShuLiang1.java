/*
 * Requests "appCRMClueCount" for one staff number and parses the reply into BD_ShuRuKuang_Liu
 * rows. Each respResult element supplies four values, WCLnum, YLXnum, YGBnum and WGBnum, which are
 * kept as strings with no numeric conversion. As in the other list requests, respMessage is read
 * first. Any parse error leaves an empty list on a non-null response.
 */
package com.zlw.yingsoft.newsfly.network;

import com.zlw.yingsoft.newsfly.entity.BD_ShuRuKuang_Liu;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.ChauffeurBaseRequest;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class CRM_XianSuo_GZ_ShuLiang1 extends ChauffeurBaseRequest<BD_ShuRuKuang_Liu> {
    @Override
    public String getFunctionName() {
        return "appCRMClueCount";
    }
    public CRM_XianSuo_GZ_ShuLiang1(String strStaffNo){
        // strStaffNo is the only parameter, added to the inherited paremeters list under that
        // exact key.
        paremeters.add(new BasicNameValuePair("strStaffNo", strStaffNo));
    }
 
    @Override
    public BaseResultEntity<BD_ShuRuKuang_Liu> results(String result) {
        List<BD_ShuRuKuang_Liu> sparePart=new ArrayList<BD_ShuRuKuang_Liu>();
        BD_ShuRuKuang_Liu response=new BD_ShuRuKuang_Liu();
        try{
            result=result.substring(result.indexOf("{"),result.lastIndexOf("}")+1);
            JSONObject obj=new JSONObject(result);
            response.setRespMessage(obj.getString("respMessage"));
            JSONArray js=obj.getJSONArray("respResult");
            if(js.length()>0&&!js.get(0).equals("{}")){
                for (int i = 0; i < js.length(); i++) {
                    JSONObject js1=js.getJSONObject(i);
                    BD_ShuRuKuang_Liu BD_ShuRuKuang_Liu = new BD_ShuRuKuang_Liu();

                    // Each row keeps these four values as the text read from the reply; callers
                    // must parse them if they need numbers.
                    BD_ShuRuKuang_Liu.setWCLnum(js1.getString("WCLnum"));
                    BD_ShuRuKuang_Liu.setYLXnum(js1.getString("YLXnum"));
                    BD_ShuRuKuang_Liu.setYGBnum(js1.getString("YGBnum"));
                    BD_ShuRuKuang_Liu.setWGBnum(js1.getString("WGBnum"));
                    sparePart.add(BD_ShuRuKuang_Liu);
                }
                response.setRespResult(sparePart);
            }
        }catch(Exception e){
            e.printStackTrace();
            response.setRespResult(new ArrayList<BD_ShuRuKuang_Liu>());
        }
        return response;
    }
 
}
