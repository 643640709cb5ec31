/*
 * Fetches person records and maps each element of respResult onto a XiaoShouJiHui_LXRXX holding
 * name, sex memo, department, title, phones, email, MSN and memo. The same XiaoShouJiHui_LXRXX
 * type is returned as the holder of respMessage and the list.
 */
package com.zlw.yingsoft.newsfly.network;

import com.zlw.yingsoft.newsfly.entity.XiaoShouJiHui_LXRXX;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.ChauffeurBaseRequest;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class XiaoShouJiHui_LXRXX1 extends ChauffeurBaseRequest<XiaoShouJiHui_LXRXX> {

    /**
     * logName is sent under the key strID alongside strType; neither value is checked here.
     */
    public XiaoShouJiHui_LXRXX1(String logName, String strType) {
        super();
        paremeters.add(new BasicNameValuePair("strID", logName));
        paremeters.add(new BasicNameValuePair("strType", strType));
    }

    @Override
    public String getFunctionName() {
        return "new_crmPersonalGet_APP";
    }

    @Override
    public BaseResultEntity<XiaoShouJiHui_LXRXX> results(String result) {
        List<XiaoShouJiHui_LXRXX> list = new ArrayList<>();
        XiaoShouJiHui_LXRXX baseResultEntity = new XiaoShouJiHui_LXRXX();
        try {
            // Only the span from the first '{' to the last '}' is parsed, and a reply without
            // braces throws into the catch.
            String str = result.substring(result.indexOf("{"),
                    result.lastIndexOf("}") + 1);
            JSONObject j = new JSONObject(str);
            baseResultEntity.setRespMessage(j.getString("respMessage"));
            JSONArray array = j.getJSONArray("respResult");
            // An empty array, or a first element equal to the string "{}", leaves respResult
            // unset.
            if (array.length() > 0 && !array.get(0).equals("{}")) {
                for (int k = 0; k < array.length(); k++) {
                    JSONObject object = array.getJSONObject(k);
                    XiaoShouJiHui_LXRXX sj = new XiaoShouJiHui_LXRXX();
                    // getString throws on any missing key, so a single incomplete record yields an
                    // empty result list.
                    sj.setAbrname(object.getString("abrname"));
                    sj.setSexmemo(object.getString("sexmemo"));
                    sj.setDeptNo(object.getString("DeptNo"));
                    sj.setTitleNo(object.getString("TitleNo"));
                    sj.setTel(object.getString("Tel"));
                    sj.setMobile(object.getString("Mobile"));
                    sj.setEmail(object.getString("Email"));
                    sj.setMSN(object.getString("MSN"));
                    sj.setMemo(object.getString("Memo"));
                    list.add(sj);
                }

                baseResultEntity.setRespResult(list);
            }

        } catch (Exception e) {
            e.printStackTrace();
            baseResultEntity.setRespResult(new ArrayList<XiaoShouJiHui_LXRXX>());
        }

        return baseResultEntity;
    }


}
