/*
 * Requests the dynamic record list for one ID and type and parses the reply into CRM_DongTai_Liet
 * objects. The constructor stores strID and strType as request parameters in the inherited
 * paremeters list. results trims the reply to its outer JSON object, copies respMessage, and
 * builds one CRM_DongTai_Liet per respResult element. It attaches that list to an outer instance,
 * which is returned. On any exception the outer instance gets an empty list, and respMessage is
 * kept if it was already read.
 */
package com.zlw.yingsoft.newsfly.network;

import com.zlw.yingsoft.newsfly.entity.CRM_DongTai_Liet;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.ChauffeurBaseRequest;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class CRM_DongTai_Liet1 extends ChauffeurBaseRequest<CRM_DongTai_Liet> {

    /**
     * Each construction adds two name-value pairs to paremeters, under the keys "strID" and
     * "strType" in that order.
     */
    public CRM_DongTai_Liet1(String strID, String strType) {
        paremeters.add(new BasicNameValuePair("strID", strID));
        paremeters.add(new BasicNameValuePair("strType", strType));
    }

    @Override
    public BaseResultEntity<CRM_DongTai_Liet> results(String result) {
        List<CRM_DongTai_Liet> goUnloads = new ArrayList<CRM_DongTai_Liet>();
        CRM_DongTai_Liet crmDongTaiLiet = new CRM_DongTai_Liet();
        try {
            // The substring from the first "{" to the last "}" inclusive removes text around the
            // JSON; if the reply has no "{", substring(-1, …) throws and the catch yields an empty
            // list.
            int index1 = result.indexOf("{");
            int index2 = result.lastIndexOf("}");
            String result1 = result.substring(index1, index2 + 1);

            //解析json数据
            JSONObject json = new JSONObject(result1);
            crmDongTaiLiet.setRespMessage(json.getString("respMessage"));
            JSONArray respResultsArray = json.getJSONArray("respResult");

            if (respResultsArray.length() > 0 && !respResultsArray.get(0).equals("{}")) {
                for (int i = 0; i < respResultsArray.length(); i++) {
                    JSONObject tempJson = respResultsArray.getJSONObject(i);
                    CRM_DongTai_Liet dongTaiLiet = new CRM_DongTai_Liet();

                    // Each of the twelve keys is read with getString, which throws when a key is
                    // absent, so one incomplete row sends the whole parse to the catch.
                    dongTaiLiet.setCusNo(tempJson.getString("CusNo"));
                    dongTaiLiet.setSeqNo(tempJson.getString("SeqNo"));
                    dongTaiLiet.setStaffNo(tempJson.getString("StaffNo"));
                    dongTaiLiet.setTrnDate(tempJson.getString("TrnDate"));
                    dongTaiLiet.setStaffName(tempJson.getString("StaffName"));
                    dongTaiLiet.setFileName(tempJson.getString("FileName"));
                    dongTaiLiet.setMemo(tempJson.getString("Memo"));
                    dongTaiLiet.setFilePath(tempJson.getString("FilePath"));
                    dongTaiLiet.setEventApp(tempJson.getString("EventApp"));
                    dongTaiLiet.setEvent(tempJson.getString("Event"));
                    dongTaiLiet.setFileCount(tempJson.getString("FileCount"));
                    dongTaiLiet.setFilePath1(tempJson.getString("FilePath1"));

                     goUnloads.add(dongTaiLiet);

                }
                // Set only after the loop finishes, so a failure partway through discards rows
                // already built. If the array is empty or its first element equals "{}", this line
                // is skipped and respResult is left as the new object had it.
                crmDongTaiLiet.setRespResult(goUnloads);
            }
        } catch (Exception e) {
            e.printStackTrace();
            crmDongTaiLiet.setRespResult(new ArrayList<CRM_DongTai_Liet>());
        }

        return crmDongTaiLiet;
    }

    @Override
    public String getFunctionName() {
        return "appCRMDynamicList";
    }
}
