/*
 * Requests invoice details for one customer number and maps each respResult element into a
 * KaiPiaoXinXi_HQ with fourteen string fields, collected on a KaiPiaoXinXi_HQ that also holds
 * respMessage. Trimming to the outer braces, parsing and mapping all happen inside one try, so any
 * failure yields an empty result list while a respMessage read before the failure is kept.
 */
package com.zlw.yingsoft.newsfly.network;

import com.zlw.yingsoft.newsfly.entity.KaiPiaoXinXi_HQ;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.ChauffeurBaseRequest;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 *
 * 获取开票信息
 *
 *
 */
public class KaiPiaoXinXi_HQ1 extends ChauffeurBaseRequest<KaiPiaoXinXi_HQ> {

    public KaiPiaoXinXi_HQ1(String strCusNo) {

        paremeters.add(new BasicNameValuePair("strCusNo", strCusNo));
    }

    @Override
    public BaseResultEntity<KaiPiaoXinXi_HQ> results(String jsonStr) {
        List<KaiPiaoXinXi_HQ> list = new ArrayList<>();
        KaiPiaoXinXi_HQ baseResultEntity = new KaiPiaoXinXi_HQ();
        try {
            String substring = jsonStr.substring(jsonStr.indexOf("{"), jsonStr.lastIndexOf("}") + 1);
            JSONObject jsonObject = new JSONObject(substring);

            baseResultEntity.setRespMessage(jsonObject.getString("respMessage"));
            JSONArray jsonArray = jsonObject.getJSONArray("respResult");
            if (jsonArray.length() > 0 && !jsonArray.get(0).equals("{}")) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject object = jsonArray.getJSONObject(i);
                    KaiPiaoXinXi_HQ user = new KaiPiaoXinXi_HQ();
                    // All fourteen keys are read with getString, which throws when a key is
                    // absent, so one incomplete record empties the whole result.
                    user.setTaitou(object.getString("Taitou"));
                    user.setShuihao(object.getString("Shuihao"));
                    user.setKHHang(object.getString("KHHang"));
                    // The JSON keys YHID, SJWP and GHPJ feed setters whose names carry a trailing
                    // 1, so renaming either side must keep this pairing.
                    user.setYHID1(object.getString("YHID"));
                    user.setAddTel(object.getString("AddTel"));
                    user.setMemo(object.getString("Memo"));
                    user.setFPType(object.getString("FPType"));
                    user.setSFXMAmount(object.getString("SFXMAmount"));
                    user.setSJWP1(object.getString("SJWP"));
                    user.setAddNameTel(object.getString("AddNameTel"));
                    user.setSQName(object.getString("SQName"));
                    user.setGHPJ1(object.getString("GHPJ"));
                    user.setReMemo(object.getString("ReMemo"));
                    user.setSFAmount(object.getString("SFAmount"));
                    list.add(user);
                }
                // Set only inside the non-empty branch; an empty respResult array leaves the
                // entity's result untouched.
                baseResultEntity.setRespResult(list);
            }
        } catch (Exception e) {
            e.printStackTrace();
            baseResultEntity.setRespResult(new ArrayList<KaiPiaoXinXi_HQ>());

        }
        return baseResultEntity;
    }

    @Override
    public String getFunctionName() {
        return "appcrmcusCustomerM";
    }
}
