/*
 * Sends PD_appSaveNewAP_ZC with seven string arguments and reads back only the server's
 * respMessage. No result list is parsed: the returned SM_GZSC carries just the message, and when
 * the reply can't be parsed the method returns null instead of an entity.
 */
package com.zlw.yingsoft.newsfly.network;

import com.zlw.yingsoft.newsfly.entity.SM_GZSC;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.ChauffeurBaseRequest;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

// 工作申池___日程___计划___暂存保存数据___提交
public class ZanCunBaoCun_ShuJu1 extends ChauffeurBaseRequest<SM_GZSC> {

    @Override
    public String getFunctionName() {
        return "PD_appSaveNewAP_ZC";
    }

    public ZanCunBaoCun_ShuJu1(String strStaffNo, String strDocNo, String strDocCode, String strXml, String strType, String strMemo, String strIfQC) {
        // Arguments go into the inherited paremeters list in constructor order, each under its own
        // parameter name.
        paremeters.add(new BasicNameValuePair("strStaffNo", strStaffNo));
        paremeters.add(new BasicNameValuePair("strDocNo", strDocNo));
        paremeters.add(new BasicNameValuePair("strDocCode", strDocCode));
        paremeters.add(new BasicNameValuePair("strXml", strXml));
        paremeters.add(new BasicNameValuePair("strType", strType));
        paremeters.add(new BasicNameValuePair("strMemo", strMemo));
        paremeters.add(new BasicNameValuePair("strIfQC", strIfQC));

    }

    @Override
    public BaseResultEntity<SM_GZSC> results(String string) {
        SM_GZSC info = new SM_GZSC();
        try {
            //解析开始
            int start = string.indexOf("{");
            int end = string.lastIndexOf("}");
            // The substring runs from the first { to the last } inclusive, so text around the JSON
            // object is ignored.
            String json = string.substring(start, end + 1);
            JSONObject jo = new JSONObject(json);

            info.setRespMessage(jo.getString("respMessage"));
            return info;
        } catch (Exception e) {
            e.printStackTrace();
            // Callers get null when the reply has no braces, is not valid JSON or lacks
            // respMessage, so they must check for null before reading the message.
            return null;
        }
    }
}
