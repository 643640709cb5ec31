/*
 * Sends one industry number as strIndNo and maps each respResult row into a CRM_XSXS_HY_e with
 * eight string fields: IndNo, IndName, Memo, OrderBy, ParentNo, NewCode, AreaNo and AreaName. The
 * constructor adds the parameter to the inherited paremeters list, results parses the reply, and
 * getFunctionName names the remote function; all three are members of ChauffeurBaseRequest.
 */
package com.zlw.yingsoft.newsfly.network;

import com.zlw.yingsoft.newsfly.entity.CRM_XSXS_HY_e;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.ChauffeurBaseRequest;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 选择行业接口  二级行业
 *
 */
public class CRM_XSXS_HY_e1 extends
        ChauffeurBaseRequest<CRM_XSXS_HY_e> {
    /**
     * @param strIndNo 上一级的行业取得的行业
     */
    public CRM_XSXS_HY_e1(String strIndNo) {
        super();
        // The value is added as given, with no check for null or empty.
        this.paremeters.add(new BasicNameValuePair("strIndNo", strIndNo));
    }

    @Override
    public BaseResultEntity<CRM_XSXS_HY_e> results(String infobody) {
        List<CRM_XSXS_HY_e> list = new ArrayList<CRM_XSXS_HY_e>();
        CRM_XSXS_HY_e newsDetailEntity = new CRM_XSXS_HY_e();
        try {
            // Trims to the span from the first '{' to the last '}'; for example
            // x{"respMessage":"ok"}y yields {"respMessage":"ok"}. With no '{' substring throws and
            // the catch runs.
            String jsonString = infobody.substring(infobody.indexOf("{"), infobody.lastIndexOf("}") + 1);
            org.json.JSONObject object = new org.json.JSONObject(jsonString);
            String respMessage = object.getString("respMessage");
            newsDetailEntity.setRespMessage(respMessage);
            JSONArray respResult = object.getJSONArray("respResult");
            // An empty array leaves the list unattached, so only respMessage is set.
            if (respResult.length() > 0 && !respResult.get(0).equals("{}")) {
                for (int i = 0; i < respResult.length(); i++) {
                    JSONObject obj = respResult.getJSONObject(i);
                    CRM_XSXS_HY_e entity = new CRM_XSXS_HY_e();

                    // All eight keys must be present in every row; if even one is missing in a
                    // single row, getString throws and the whole list is replaced in the catch.
                    entity.setIndNo(obj.getString("IndNo"));
                    entity.setIndName(obj.getString("IndName"));
                    entity.setMemo(obj.getString("Memo"));
                    entity.setOrderBy(obj.getString("OrderBy"));
                    entity.setParentNo(obj.getString("ParentNo"));
                    entity.setNewCode(obj.getString("NewCode"));
                    entity.setAreaNo(obj.getString("AreaNo"));
                    entity.setAreaName(obj.getString("AreaName"));


                    list.add(entity);
                }
                newsDetailEntity.setRespResult(list);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // On any error the result is a new empty list, so partially read rows are dropped.
            newsDetailEntity.setRespResult(new ArrayList<CRM_XSXS_HY_e>());
        }
        return newsDetailEntity;
    }

    @Override
    public String getFunctionName() {
        return "appCrmClueByIndustrySecond";
    }
}
