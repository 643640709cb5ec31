/*
 * Builds a request from strSeqNo, strStaffNo, strState, strBegDate and strEndDate and maps each
 * object in the reply's respResult0 array to a RiLiHuoQv. The constructor adds the five parameters
 * in that order. results parses the reply string, and getFunctionName returns the fixed name.
 */
package com.zlw.yingsoft.newsfly.network;

import com.zlw.yingsoft.newsfly.entity.RiLiHuoQv;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.ChauffeurBaseRequest;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 日历获取
 *
 */
public class RiLiHuoQv1 extends ChauffeurBaseRequest<RiLiHuoQv> {
    public RiLiHuoQv1(String strSeqNo, String strStaffNo, String strState, String strBegDate, String strEndDate) {
        paremeters.add(new BasicNameValuePair("strSeqNo", strSeqNo));
        paremeters.add(new BasicNameValuePair("strStaffNo", strStaffNo));
        paremeters.add(new BasicNameValuePair("strState", strState));
        paremeters.add(new BasicNameValuePair("strBegDate", strBegDate));
        paremeters.add(new BasicNameValuePair("strEndDate", strEndDate));
    }

    @Override
    public BaseResultEntity<RiLiHuoQv> results(String responseString) {
        List<RiLiHuoQv> list = new ArrayList<RiLiHuoQv>();
        RiLiHuoQv item = new RiLiHuoQv();
        try {
            // Parses only the span from the first '{' to the last '}' inclusive. With no '{' in
            // the reply, indexOf gives -1, substring throws, and the catch takes over.
            String all = responseString.substring(responseString.indexOf("{"), responseString.lastIndexOf("}") + 1);
            JSONObject json = new JSONObject(all);
            item.setRespMessage(json.getString("respMessage"));
            JSONArray array = json.getJSONArray("respResult0");
            // Because the list is attached before the loop, an empty array, or a first element
            // that is the string "{}", still leaves an empty list in the result.
            item.setRespResult(list);
            if (array.length() > 0)
                if (!array.get(0).equals("{}")) {
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject object = array.getJSONObject(i);
                        RiLiHuoQv TM = new RiLiHuoQv();
                        // Every row needs all seven keys. A missing one makes getString throw, and
                        // the catch then discards every row read so far.
                        TM.setSeqNo(object.getString("SeqNo"));
                        TM.setState(object.getString("State"));
                        TM.setBegDate(object.getString("BegDate"));
                        TM.setStopDate(object.getString("StopDate"));
                        TM.setTitle(object.getString("Title"));
                        TM.setMemo(object.getString("Memo"));
                        TM.setStaffNo(object.getString("StaffNo"));

                        list.add(TM);
                    }
                }
        } catch (Exception e) {
            e.printStackTrace();
            item.setRespResult(new ArrayList<RiLiHuoQv>());
        }

        return item;
    }
    @Override
    public String getFunctionName() {
        return "appCrmAirDateGet";
    }

}
