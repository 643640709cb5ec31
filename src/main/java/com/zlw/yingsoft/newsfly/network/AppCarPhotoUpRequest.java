/*
 * Uploads a photo as name/value pairs: access token, file name, file content string, date,
 * location, staff number and document number. Only the reply's respMessage is returned, wrapped in
 * a BaseEntity.
 */
package com.zlw.yingsoft.newsfly.network;

import com.zlw.yingsoft.newsfly.entity.BaseEntity;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.ChauffeurBaseRequest;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

public class AppCarPhotoUpRequest extends ChauffeurBaseRequest<BaseEntity> {
    @Override
    public String getFunctionName() {
        return "AppCarPhotoUp";
    }

    public AppCarPhotoUpRequest(String strAccessToken, String strFileName, String strFile, String strdate,
                                String strLocation, String strStaffNo, String strDocNo) {
        paremeters.add(new BasicNameValuePair("strAccessToken", strAccessToken));
        paremeters.add(new BasicNameValuePair("strFileName", strFileName));
        // strFile is added as a string value exactly as given; any conversion of the image into
        // text must happen before this constructor is called.
        paremeters.add(new BasicNameValuePair("strFile", strFile));
        paremeters.add(new BasicNameValuePair("strdate", strdate));
        paremeters.add(new BasicNameValuePair("strLocation", strLocation));
        paremeters.add(new BasicNameValuePair("strStaffNo", strStaffNo));
        paremeters.add(new BasicNameValuePair("strDocNo", strDocNo));
    }

    @Override
    public BaseResultEntity<BaseEntity> results(String result) {
        BaseEntity u2 = new BaseEntity();
        try {
            String json = result.substring(result.indexOf("{"), result.lastIndexOf("}") + 1);
            JSONObject jsonObject = new JSONObject(json);
            u2.setRespMessage(jsonObject.getString("respMessage"));
            return u2;
        } catch (Exception e) {
            e.printStackTrace();
            // Parse failures return null rather than an entity with an empty message.
            return null;
        }
    }
}
