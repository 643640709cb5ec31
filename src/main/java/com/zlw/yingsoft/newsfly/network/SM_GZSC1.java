/*
 * Sends seven string fields for the remote name appSaveNew and reads only respMessage from the
 * reply. The constructor appends the fields to the inherited paremeters list in order. results
 * cuts the reply to the span from its first '{' to its last '}', parses that span, and returns an
 * SM_GZSC that holds the message, or null if any step throws.
 */
package com.zlw.yingsoft.newsfly.network;

import com.zlw.yingsoft.newsfly.entity.SM_GZSC;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.ChauffeurBaseRequest;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

public class SM_GZSC1  extends ChauffeurBaseRequest<SM_GZSC> {

    /**
     * Each argument goes out under a key identical to its parameter name; none is validated or
     * defaulted.
     */
    public SM_GZSC1(String strStaffNo, String strDocNo, String strDocCode,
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
            result = result.substring(result.indexOf("{"),
                    result.lastIndexOf("}") + 1);
            JSONObject jsonObject = new JSONObject(result);
            sm_gzsc.setRespMessage(jsonObject.getString("respMessage"));
            return sm_gzsc;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This line is reached only after an exception, such as a reply with no braces or no
        // respMessage key, so callers must null-check the result.
        return null;
    }

    @Override
    public String getFunctionName() {
        return "appSaveNew";
    }
}
