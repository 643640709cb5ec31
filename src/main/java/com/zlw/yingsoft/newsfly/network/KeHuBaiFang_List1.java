/*
 * Runs a paged customer search filtered by customer number, name, salesman, telephone, product,
 * address and staff number, and maps each respResult element into a KeHuBaiFang_List of eight
 * string fields. Every field, CusNo included, is copied only when its key exists and otherwise set
 * to the string "0", so a record never fails for a missing key. The list and respMessage return on
 * a separate KeHuBaiFang_List; any parse failure returns an empty list with whatever respMessage
 * was already set.
 */
package com.zlw.yingsoft.newsfly.network;

import com.zlw.yingsoft.newsfly.entity.KeHuBaiFang_List;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.ChauffeurBaseRequest;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 *
 * 客户查询
 *
 *
 */
public class KeHuBaiFang_List1 extends ChauffeurBaseRequest<KeHuBaiFang_List> {

    /**
     * Ten string arguments map one-to-one onto parameter names in the order written; the filter
     * values are passed through unchecked, and paging goes out as PageIndex and PageSize.
     */
    public KeHuBaiFang_List1(String strAccessToken, String strCusNo, String strCusName, String strSaleMan, String strTel, String strProduce, String strAddress, String strStaffNo, String strPageIndex, String strPageSize) {

        paremeters.add(new BasicNameValuePair("strAccessToken", strAccessToken));
        paremeters.add(new BasicNameValuePair("strCusNo", strCusNo));
        paremeters.add(new BasicNameValuePair("strCusName", strCusName));
        paremeters.add(new BasicNameValuePair("strSaleMan", strSaleMan));
        paremeters.add(new BasicNameValuePair("strTel", strTel));
        paremeters.add(new BasicNameValuePair("strProduce", strProduce));
        paremeters.add(new BasicNameValuePair("strAddress", strAddress));
        paremeters.add(new BasicNameValuePair("strStaffNo", strStaffNo));
        paremeters.add(new BasicNameValuePair("PageIndex", strPageIndex));
        paremeters.add(new BasicNameValuePair("PageSize", strPageSize));
    }

    @Override
    public BaseResultEntity<KeHuBaiFang_List> results(String jsonStr) {
        List<KeHuBaiFang_List> list = new ArrayList<>();
        KeHuBaiFang_List baseResultEntity = new KeHuBaiFang_List();
        try {
            // Keeps only the span from the first '{' to the last '}'; a reply with no braces makes
            // substring or the JSONObject constructor throw into the catch.
            String substring = jsonStr.substring(jsonStr.indexOf("{"), jsonStr.lastIndexOf("}") + 1);
            JSONObject jsonObject = new JSONObject(substring);

            baseResultEntity.setRespMessage(jsonObject.getString("respMessage"));
            JSONArray jsonArray = jsonObject.getJSONArray("respResult");
            // Records are read only when the array is non-empty and its first element is not the
            // string "{}".
            if (jsonArray.length() > 0 && !jsonArray.get(0).equals("{}")) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject object = jsonArray.getJSONObject(i);
                    KeHuBaiFang_List user = new KeHuBaiFang_List();
                    // This read yields an empty string when rownum is absent, and the has() fallback
                    // just below then sets it.
                    user.setRownum(object.optString("rownum"));
                    if (object.has("rownum")) {
                        user.setRownum(object.getString("rownum"));
                    } else {
                        user.setRownum("0");
                    }
                    // CusNo is guarded like every other field here, so a record without it still
                    // enters the list with CusNo "0".
                    if (object.has("CusNo")) {
                        user.setCusNo(object.getString("CusNo"));
                    } else {
                        user.setCusNo("0");
                    }
                    if (object.has("CusName")) {
                        user.setCusName(object.getString("CusName"));
                    } else {
                        user.setCusName("0");
                    }
                    if (object.has("AreaNo")) {
                        user.setAreaNo(object.getString("AreaNo"));
                    } else {
                        user.setAreaNo("0");
                    }
                    if (object.has("SaleMan")) {
                        user.setSaleMan(object.getString("SaleMan"));
                    } else {
                        user.setSaleMan("0");
                    }

                    if (object.has("AreaName")) {
                        user.setAreaName(object.getString("AreaName"));
                    } else {
                        user.setAreaName("0");
                    }

                    if (object.has("SaleManName")) {
                        user.setSaleManName(object.getString("SaleManName"));
                    } else {
                        user.setSaleManName("0");
                    }

                    // IfTrade stays a string; a record lacking it reads as "0", the same value an
                    // explicit "0" would give.
                    if (object.has("IfTrade")) {
                        user.setIfTrade(object.getString("IfTrade"));
                    } else {
                        user.setIfTrade("0");
                    }

                    list.add(user);
                }
            }
            // Set after the if, so an empty array still yields an empty list rather than an unset
            // result.
            baseResultEntity.setRespResult(list);
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception discards records collected so far and sets a new empty list.
            baseResultEntity.setRespResult(new ArrayList<KeHuBaiFang_List>());

        }
        return baseResultEntity;
    }

    @Override
    public String getFunctionName() {
        return "new_cusReturnCtmViewGet_APP";
    }
}
