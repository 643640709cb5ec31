/*
 * Builds a request from strDocNo, strStaffNo and strType, then reads respMessage and one
 * SHFGL_GCS_ShanChu per element of the respResult array. The constructor adds the three
 * parameters, results parses the reply, and getFunctionName returns the fixed name.
 */
package com.zlw.yingsoft.newsfly.network;

import com.zlw.yingsoft.newsfly.entity.SHFGL_GCS_ShanChu;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.ChauffeurBaseRequest;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 安装或维修删除
 */
public class SHFGL_GCS_ShanChu1 extends ChauffeurBaseRequest<SHFGL_GCS_ShanChu> {
    public SHFGL_GCS_ShanChu1( String strDocNo,String strStaffNo,String strType) {
        paremeters.add(new BasicNameValuePair("strDocNo", strDocNo));
        paremeters.add(new BasicNameValuePair("strStaffNo", strStaffNo));
        paremeters.add(new BasicNameValuePair("strType", strType));
    }

    @Override
    public BaseResultEntity<SHFGL_GCS_ShanChu> results(String responseString) {
        List<SHFGL_GCS_ShanChu> list = new ArrayList<SHFGL_GCS_ShanChu>();
        SHFGL_GCS_ShanChu item = new SHFGL_GCS_ShanChu();
        try {
            String all = responseString.substring(responseString.indexOf("{"),responseString.lastIndexOf("}")+1);
            JSONObject json = new JSONObject(all);
            item.setRespMessage(json.getString("respMessage"));
            JSONArray array = json.getJSONArray("respResult");
            if(array.length()>0)
                if(!array.get(0).equals("{}")){
            for (int i = 0; i < array.length(); i++) {
                // Each element must be a JSON object, or getJSONObject throws. No field is copied
                // from it, so the list holds one blank entry per row; three rows give three blank
                // entries.
                JSONObject object = array.getJSONObject(i);
                SHFGL_GCS_ShanChu TM = new SHFGL_GCS_ShanChu();
                list.add(TM);
            }
            // The list is set only after rows were processed. An empty array leaves it unset, and
            // a failure sets an empty list.
            item.setRespResult(list);
                }
        } catch (Exception e) {
            e.printStackTrace();
            item.setRespResult(new ArrayList<SHFGL_GCS_ShanChu>());
        }
        return item;
    }

    @Override
    public String getFunctionName() {
        return "appCrmInstallOrRepairDel";
    }

}
