/*
 * Builds the "appCrmCusAdd" request from twenty-one string arguments and parses the reply down to
 * its respMessage. The constructor adds each argument to the inherited paremeters list under a key
 * equal to its parameter name, in declaration order. results trims the reply to its outer braces,
 * reads respMessage, and returns null if any step throws.
 */
package com.zlw.yingsoft.newsfly.network;

import com.zlw.yingsoft.newsfly.entity.CRM_XianZengKeHu;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.ChauffeurBaseRequest;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

public class CRM_XianZengKeHu1 extends ChauffeurBaseRequest<CRM_XianZengKeHu> {
    @Override
    public String getFunctionName() {
        return "appCrmCusAdd";
    }
    /**
     * All arguments are strings and are stored unchanged. The parameters are positional, so
     * swapping two of them still compiles but puts each value under the other's key.
     */
    public CRM_XianZengKeHu1(String strStaffNo,String strFile,String strFileName, String strFileSize,String strFileMemo,String strSeqno,String strPartOne,String strflag,String strRelation,String strRelationNo,String strRelationMemo,String strPerIndex,String strPerAbrname,String strPerSex,String strPerTitleno,String strPerTel,String strPerExt,String strPerMobile,String strPerEditFax,String strPerMSN,String strPerEditEmail){
        paremeters.add(new BasicNameValuePair("strStaffNo", strStaffNo)); //获取当前用户编号
        paremeters.add(new BasicNameValuePair("strFile", strFile));
        paremeters.add(new BasicNameValuePair("strFileName", strFileName));
        paremeters.add(new BasicNameValuePair("strFileSize", strFileSize));
        paremeters.add(new BasicNameValuePair("strFileMemo", strFileMemo));
        paremeters.add(new BasicNameValuePair("strSeqno", strSeqno));
        paremeters.add(new BasicNameValuePair("strPartOne", strPartOne));
        // The key "strflag" keeps a lowercase f unlike its neighbours; it is stored exactly as
        // written.
        paremeters.add(new BasicNameValuePair("strflag", strflag));
        paremeters.add(new BasicNameValuePair("strRelation", strRelation));
        paremeters.add(new BasicNameValuePair("strRelationNo", strRelationNo));
        paremeters.add(new BasicNameValuePair("strRelationMemo", strRelationMemo));
        paremeters.add(new BasicNameValuePair("strPerIndex", strPerIndex));
        paremeters.add(new BasicNameValuePair("strPerAbrname", strPerAbrname));
        paremeters.add(new BasicNameValuePair("strPerSex", strPerSex));
        paremeters.add(new BasicNameValuePair("strPerTitleno", strPerTitleno));
        paremeters.add(new BasicNameValuePair("strPerTel", strPerTel));
        paremeters.add(new BasicNameValuePair("strPerExt", strPerExt));
        paremeters.add(new BasicNameValuePair("strPerMobile", strPerMobile));
        paremeters.add(new BasicNameValuePair("strPerEditFax", strPerEditFax));
        paremeters.add(new BasicNameValuePair("strPerMSN", strPerMSN));
        paremeters.add(new BasicNameValuePair("strPerEditEmail", strPerEditEmail));
    }
 
    @Override
    public BaseResultEntity<CRM_XianZengKeHu> results(String result) {
        CRM_XianZengKeHu response=new CRM_XianZengKeHu();
        try{
            result=result.substring(result.indexOf("{"),result.lastIndexOf("}")+1);
            JSONObject obj=new JSONObject(result);
            // A reply without respMessage throws here, so the method returns null instead of an
            // entity.
            response.setRespMessage(obj.getString("respMessage"));
            return response;
        }catch(Exception e){
            e.printStackTrace();
            // Callers must handle null, since there is no empty-entity fallback as in the list
            // requests.
            return null;
        }
    }
 
}
