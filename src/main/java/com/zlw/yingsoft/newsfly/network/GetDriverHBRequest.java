/*
 * Searches with one text value and returns DriverEntity rows holding TrnDate1, CarNo, UntilMil and
 * Memo. The constructor queues strSearch. results trims the reply to its outer braces, parses it,
 * keeps respMessage and reads the rows from the array under respResult0 rather than respResult.
 */
package com.zlw.yingsoft.newsfly.network;

import com.zlw.yingsoft.newsfly.entity.DriverEntity;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.ChauffeurBaseRequest;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class GetDriverHBRequest extends ChauffeurBaseRequest<DriverEntity> {


    public GetDriverHBRequest( String strSearch) {
        paremeters.add(new BasicNameValuePair("strSearch", strSearch));
    }

    @Override
    public BaseResultEntity<DriverEntity> results(String result) {
        List<DriverEntity> lstdata = new ArrayList<DriverEntity>();
        DriverEntity entity = new DriverEntity();
        try {
            int st = result.indexOf("{");
            int stp = result.lastIndexOf("}") + 1;
            String result2 = result.substring(st, stp);

            JSONObject json = new JSONObject(result2);
            entity.setRespMessage(json.getString("respMessage"));

            // If the reply has no respResult0 key, getJSONArray throws and the entity ends up with
            // an empty list.
            JSONArray arr = json.getJSONArray("respResult0");
            // The list is attached before the loop, so an empty array or a leading "{}" string
            // still leaves an empty list on the entity.
            entity.setRespResult(lstdata);

            if (arr.length() > 0) {
                if (!arr.get(0).equals("{}")) {
                    for (int i = 0; i < arr.length(); i++) {
                        JSONObject obj = arr.getJSONObject(i);
                        DriverEntity data = new DriverEntity();
                        data.setTrnDate1(obj.getString("TrnDate1"));
                        data.setCarNo(obj.getString("CarNo"));
                        data.setUntilMil(obj.getString("UntilMil"));
                        data.setMemo(obj.getString("Memo"));
                        lstdata.add(data);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();

            // This replaces any rows already added, so a failure partway through the loop yields
            // no partial data.
            entity.setRespResult(new ArrayList<DriverEntity>());
        }

        return entity;
    }

    @Override
    public String getFunctionName() {
        return "carReportGet";
    }


}
