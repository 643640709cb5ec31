/*
 * Requests one page of records for a staff number from "appCrmGetSign_App", passing search, order,
 * page index and page size as strings. Each element of respResult0 becomes a QiaoDao_XinXiHuoQv,
 * which copies rows, staff number, date, memo, two location values, staff name, photo path and
 * QDCS. The rows live in the respResult of a separate wrapper entity, which also holds
 * respMessage. Unlike the sibling readers, the list is attached before the loop, so an empty or
 * "{}" array still returns an empty list.
 */
package com.zlw.yingsoft.newsfly.network;

import com.zlw.yingsoft.newsfly.entity.QiaoDao_XinXiHuoQv;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.ChauffeurBaseRequest;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class QiaoDao_XinXiHuoQv1 extends ChauffeurBaseRequest<QiaoDao_XinXiHuoQv> {

    public QiaoDao_XinXiHuoQv1(String strStaffNo, String strSearch, String strOrderBy,
                               String strPageIndex, String strPageSize) {
        // The staff number is sent under the key "staffNo", while the other four values use keys
        // with the str prefix.
        paremeters.add(new BasicNameValuePair("staffNo", strStaffNo));
        paremeters.add(new BasicNameValuePair("strSearch", strSearch));
        paremeters.add(new BasicNameValuePair("strOrderBy", strOrderBy));
        paremeters.add(new BasicNameValuePair("strPageIndex", strPageIndex));
        paremeters.add(new BasicNameValuePair("strPageSize", strPageSize));
    }

    @Override
    public String getFunctionName() {
        return "appCrmGetSign_App";
    }

    @Override
    public BaseResultEntity<QiaoDao_XinXiHuoQv> results(String response) {
        List<QiaoDao_XinXiHuoQv> result0 = new ArrayList<QiaoDao_XinXiHuoQv>();
        QiaoDao_XinXiHuoQv rb = new QiaoDao_XinXiHuoQv();

        try {
            // Keeps the text from the first { to the last }; with no { the substring throws and
            // the catch supplies an empty list.
            response = response.substring(response.indexOf("{"),
                    response.lastIndexOf("}") + 1);
            JSONObject jsonObject = new JSONObject(response);
            rb.setRespMessage(jsonObject.getString("respMessage"));
            JSONArray ary0 = jsonObject.getJSONArray("respResult0");
            // Setting result0 before filling it means the rows added in the loop show up in rb
            // through the same list. An empty array therefore gives the caller an empty list, not
            // an unset value.
            rb.setRespResult(result0);

            if (ary0.length() > 0) {
                if (!ary0.get(0).equals("{}")) {
                    for (int i = 0; i < ary0.length(); i++) {
                        JSONObject iObj = ary0.getJSONObject(i);
                        QiaoDao_XinXiHuoQv qiaodao = new QiaoDao_XinXiHuoQv();
                        // Every field, including rows, is read with getString. A missing key in
                        // any row throws, and the catch replaces the list, dropping rows already
                        // parsed.
                        qiaodao.setRows(iObj.getString("rows"));
                        qiaodao.setStaffNo(iObj.getString("StaffNo"));
                        qiaodao.setTrnDate(iObj.getString("TrnDate"));
                        qiaodao.setMemo(iObj.getString("Memo"));
                        qiaodao.setLocationX(iObj.getString("LocationX"));
                        qiaodao.setLocationY(iObj.getString("LocationY"));
                        qiaodao.setStaffName(iObj.getString("StaffName"));
                        qiaodao.setPhotoPath(iObj.getString("PhotoPath"));
                        // The reply key QDCS is stored through setQDCS1.
                        qiaodao.setQDCS1(iObj.getString("QDCS"));
                        result0.add(qiaodao);
                    }
                }
            }
            return rb;
        } catch (Exception ex) {
            ex.printStackTrace();
            // The new list replaces result0 in rb, so rows parsed before the failure are not
            // returned; respMessage keeps its value if it was read.
            rb.setRespResult(new ArrayList<QiaoDao_XinXiHuoQv>());
        }
        return rb;
    }
}
