/*
 * Fetches group records for one staff number from "appGroupStaff_Get" and turns the respResult0
 * array of the reply into QianDao_BuMen rows. Each row copies fifteen string fields, from GroupNo,
 * GroupName and ParentNo through address, phone, fax and several flag values. The rows are
 * returned in a separate QianDao_BuMen that also carries respMessage. A parse failure yields an
 * empty list rather than null.
 */
package com.zlw.yingsoft.newsfly.network;

import com.zlw.yingsoft.newsfly.entity.QianDao_BuMen;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.ChauffeurBaseRequest;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class QianDao_BuMen1 extends ChauffeurBaseRequest<QianDao_BuMen> {

    public QianDao_BuMen1(String strStaffNo) {
        paremeters.add(new BasicNameValuePair("strStaffNo", strStaffNo));
    }

    @Override
    public String getFunctionName() {
        return "appGroupStaff_Get";
    }

    @Override
    public BaseResultEntity<QianDao_BuMen> results(String response) {
        List<QianDao_BuMen> result0 = new ArrayList<QianDao_BuMen>();
        QianDao_BuMen rb = new QianDao_BuMen();

        try {
            // Keeps only the text from the first { to the last }; a reply without { throws here
            // and ends in the catch.
            response = response.substring(response.indexOf("{"),
                    response.lastIndexOf("}") + 1);
            JSONObject jsonObject = new JSONObject(response);
            rb.setRespMessage(jsonObject.getString("respMessage"));
            // Rows are read from the key respResult0, not respResult. If that key is absent,
            // getJSONArray throws and the caller gets an empty list.
            JSONArray ary0 = jsonObject.getJSONArray("respResult0");

            // An empty array, or a first element equal to the string "{}", leaves respResult unset
            // instead of setting an empty list.
            if (ary0.length() > 0) {
                if (!ary0.get(0).equals("{}")) {
                    // getString throws on any missing key, and result0 is attached only after the
                    // loop. So one incomplete row discards every row, and the catch's empty list
                    // is returned instead.
                    for (int i = 0; i < ary0.length(); i++) {
                        JSONObject iObj = ary0.getJSONObject(i);
                        QianDao_BuMen r0 = new QianDao_BuMen();
                        r0.setGroupNo(iObj.getString("GroupNo"));
                        r0.setGroupName(iObj.getString("GroupName"));
                        r0.setParentNo(iObj.getString("ParentNo"));
                        r0.setType(iObj.getString("Type"));
                        r0.setAddress(iObj.getString("Address"));
                        r0.setTel1(iObj.getString("Tel1"));
                        r0.setTel2(iObj.getString("Tel2"));
                        r0.setFaxNo(iObj.getString("FaxNo"));
                        r0.setWorkFunction(iObj.getString("WorkFunction"));
                        r0.setTaxNo(iObj.getString("TaxNo"));
                        r0.setEmail(iObj.getString("Email"));
                        r0.setIfShop(iObj.getString("IfShop"));
                        r0.setOrderBy(iObj.getString("OrderBy"));
                        r0.setIfAccount(iObj.getString("IfAccount"));
                        r0.setIfBBS(iObj.getString("IfBBS"));
                        result0.add(r0);
                    }
                    rb.setRespResult(result0);
                }
            }
            return rb;
        } catch (Exception ex) {
            ex.printStackTrace();
            // A fresh empty list is returned on failure; respMessage stays set if it was read
            // before the exception.
            rb.setRespResult(new ArrayList<QianDao_BuMen>());
        }
        return rb;
    }
}
