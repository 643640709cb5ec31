/*
 * Sends one strXml parameter and parses only respMessage into a QuanJIngTu_ShanChu. It differs
 * from XiuGaiBaoCun1 only in the function name getFunctionName returns. The constructor fills the
 * inherited paremeters list.
 */
package com.zlw.yingsoft.newsfly.network;

import com.zlw.yingsoft.newsfly.entity.QuanJIngTu_ShanChu;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.ChauffeurBaseRequest;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

public class XiuGaiBaoCun2 extends ChauffeurBaseRequest<QuanJIngTu_ShanChu> {
    public XiuGaiBaoCun2(String strXml) {
        paremeters.add(new BasicNameValuePair("strXml", strXml));
    }

    @Override
    public BaseResultEntity<QuanJIngTu_ShanChu> results(String results) {
        List<QuanJIngTu_ShanChu> list = new ArrayList<>();
        QuanJIngTu_ShanChu entity = new QuanJIngTu_ShanChu();
        try {
            // Removes any text outside the outermost braces before parsing. If { or } is absent,
            // substring throws.
            results = results.substring(results.indexOf("{"), results.lastIndexOf("}") + 1);
            JSONObject jsonObject = new JSONObject(results);
            entity.setRespMessage(jsonObject.getString("respMessage"));
        }catch (Exception e){
            e.printStackTrace();
            // On failure the entity is still returned, with an empty respResult. On success
            // respResult is never assigned here, so callers should rely on respMessage.
            entity.setRespResult(new ArrayList<QuanJIngTu_ShanChu>());
        }
        return entity;
    }

    @Override
    public String getFunctionName() {
        return "new_pip_tbConstruct_AddPrg_APP";
    }
}
