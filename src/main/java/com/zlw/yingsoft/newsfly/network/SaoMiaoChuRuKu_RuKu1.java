/*
 * Sends the same seven fields as SM_GZSC1 under the name PD_appSaveNewAP and returns an SM_GZSC
 * that carries only respMessage from the reply. Values flow from the constructor into the
 * inherited paremeters list. results trims the raw text to the span between its first '{' and its
 * last '}' and parses that span as JSON. Any parse or lookup failure makes results return null.
 */
package com.zlw.yingsoft.newsfly.network;

import com.zlw.yingsoft.newsfly.entity.SM_GZSC;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.ChauffeurBaseRequest;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

public class SaoMiaoChuRuKu_RuKu1  extends ChauffeurBaseRequest<SM_GZSC> {

    /**
     * Keys match the parameter names exactly and are appended in this order; null or empty values
     * are not rejected.
     */
    public SaoMiaoChuRuKu_RuKu1(String strStaffNo, String strDocNo, String strDocCode,
                                String strXml, String strType, String strMemo, String strIfQC) {
        paremeters.add(new BasicNameValuePair("strStaffNo", strStaffNo));
        paremeters.add(new BasicNameValuePair("strDocNo", strDocNo));
        paremeters.add(new BasicNameValuePair("strDocCode", strDocCode));
        paremeters.add(new BasicNameValuePair("strXml", strXml));
        paremeters.add(new BasicNameValuePair("strType", strType));
        paremeters.add(new BasicNameValuePair("strMemo", strMemo));
        paremeters.add(new BasicNameValuePair("strIfQC", strIfQC));
    }

    @Override
    public BaseResultEntity<SM_GZSC> results(String result) {
        SM_GZSC sm_gzsc=new SM_GZSC();
        try {
            // Text outside the outermost braces is discarded, so "ok{...}" parses as "{...}".
            result = result.substring(result.indexOf("{"),
                    result.lastIndexOf("}") + 1);
            JSONObject jsonObject = new JSONObject(result);
            sm_gzsc.setRespMessage(jsonObject.getString("respMessage"));
            return sm_gzsc;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Only exceptions reach this return, so callers see null rather than an SM_GZSC with an
        // empty message.
        return null;
    }

    @Override
    public String getFunctionName() {
        return "PD_appSaveNewAP";
    }
}
