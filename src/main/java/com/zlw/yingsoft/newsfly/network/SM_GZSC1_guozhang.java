/*
 * Same request shape as SM_GZSC1, with the same seven keys and the same reply handling, but it
 * reports the name appSaveNewAP. The constructor fills the inherited paremeters list in argument
 * order. results extracts the outermost braces of the reply, parses them, and copies respMessage
 * into a new SM_GZSC. Any failure yields null.
 */
package com.zlw.yingsoft.newsfly.network;

import com.zlw.yingsoft.newsfly.entity.SM_GZSC;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.ChauffeurBaseRequest;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

public class SM_GZSC1_guozhang  extends ChauffeurBaseRequest<SM_GZSC> {

    /**
     * The seven pairs are added in the order shown, keyed by the parameter names, with no checks.
     */
    public SM_GZSC1_guozhang(String strStaffNo, String strDocNo, String strDocCode,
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
            // A reply without '{' makes indexOf return -1 and substring throw; the catch below
            // turns that into a null result.
            result = result.substring(result.indexOf("{"),
                    result.lastIndexOf("}") + 1);
            JSONObject jsonObject = new JSONObject(result);
            sm_gzsc.setRespMessage(jsonObject.getString("respMessage"));
            return sm_gzsc;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Any exception in the try leads here, so a null return means the reply could not be read.
        return null;
    }

    @Override
    public String getFunctionName() {
        return "appSaveNewAP";
    }
}
