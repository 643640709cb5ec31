/*
 * Sends a document number and a staff number to new_pip_SendStkAdd_APP and keeps only the reply's
 * respMessage in a QuanJIngTu_ShanChu; no result rows are read from the reply.
 */
package com.zlw.yingsoft.newsfly.network;

import com.zlw.yingsoft.newsfly.entity.QuanJIngTu_ShanChu;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.ChauffeurBaseRequest;

import java.util.ArrayList;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

public class LanYaDaYinBaoCun2 extends ChauffeurBaseRequest<QuanJIngTu_ShanChu> {

    public LanYaDaYinBaoCun2(String strDocNo, String strStaffNo) {
        paremeters.add(new BasicNameValuePair("DocNo", strDocNo));
        paremeters.add(new BasicNameValuePair("StaffNo", strStaffNo));

    }

    @Override
    public String getFunctionName() {

        return "new_pip_SendStkAdd_APP";
    }

    @Override
    public BaseResultEntity<QuanJIngTu_ShanChu> results(String jsonStr) {

        QuanJIngTu_ShanChu jkResultEntity = new QuanJIngTu_ShanChu();
        try {
            // Trims the reply to the span from the first "{" to the last "}" before parsing it, as
            // the list requests in this package do.
            String newS = jsonStr.substring(jsonStr.indexOf("{"), jsonStr.lastIndexOf("}") + 1);
            JSONObject jsonObject = new JSONObject(newS);
            jkResultEntity.setRespMessage(jsonObject.getString("respMessage"));
        } catch (Exception e) {
            e.printStackTrace();
            // Only a failed parse sets respResult, to an empty list; a successful parse leaves it
            // untouched.
            jkResultEntity.setRespResult(new ArrayList<QuanJIngTu_ShanChu>());
        }

        return jkResultEntity;
    }
}
