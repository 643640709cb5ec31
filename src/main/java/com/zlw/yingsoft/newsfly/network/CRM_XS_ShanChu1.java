/*
 * Builds the "new_CRMClueDel_APP" request with a single strID parameter. Its reply is parsed down
 * to respMessage, and null is returned when the reply cannot be parsed.
 */
package com.zlw.yingsoft.newsfly.network;

import com.zlw.yingsoft.newsfly.entity.AnZhuangShiJianBaoCun;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.ChauffeurBaseRequest;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

public class CRM_XS_ShanChu1 extends ChauffeurBaseRequest<AnZhuangShiJianBaoCun> {
    @Override
    public String getFunctionName() {
        return "new_CRMClueDel_APP";
    }
    public CRM_XS_ShanChu1(String strID){
        // The id is recorded in the inherited paremeters list when the object is built; nothing
        // else here reads or changes it.
        paremeters.add(new BasicNameValuePair("strID", strID));
    }
 
    @Override
    public BaseResultEntity<AnZhuangShiJianBaoCun> results(String result) {
        AnZhuangShiJianBaoCun response=new AnZhuangShiJianBaoCun();
        try{
            result=result.substring(result.indexOf("{"),result.lastIndexOf("}")+1);
            JSONObject obj=new JSONObject(result);
            response.setRespMessage(obj.getString("respMessage"));
            return response;
        }catch(Exception e){
            e.printStackTrace();
            return null;
        }
    }
 
}
