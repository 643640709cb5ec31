/*
 * Requests construction orders from pip_tbConstruct_Get with filters for document, staff, status,
 * customer, address, two destine dates, business source, and a page index and size, and turns the
 * rows under respResult0 into OrderEntity objects. The constructor loads all eleven arguments into
 * the inherited paremeters list in order. results builds one OrderEntity that carries respMessage
 * plus the list of row entities. Every row field is optional here: a missing key becomes the
 * string "0" instead of failing the parse.
 */
package com.zlw.yingsoft.newsfly.network;

import com.zlw.yingsoft.newsfly.entity.OrderEntity;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.ChauffeurBaseRequest;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class PipTbConstructRequest extends ChauffeurBaseRequest<OrderEntity> {

    /**
     * All eleven arguments are strings, including PageIndex and PageSize, and each becomes one
     * name/value pair. Most keys carry a str prefix but FixAddress, PageIndex and PageSize do not,
     * so copy the key literals exactly when adding a parameter.
     */
    public PipTbConstructRequest(String strAccessToken, String strDocNo, String strStaffNo,
                                 String strStatus, String strCusNo, String FixAddress, String strDestineDate1,
                                 String strDestineDate2, String strBusSource,String PageIndex,String PageSize) {
        paremeters.add(new BasicNameValuePair("strAccessToken", strAccessToken));
        paremeters.add(new BasicNameValuePair("strDocNo", strDocNo));
        paremeters.add(new BasicNameValuePair("strStaffNo", strStaffNo));
        paremeters.add(new BasicNameValuePair("strStatus", strStatus));
        paremeters.add(new BasicNameValuePair("strCusNo", strCusNo));
        paremeters.add(new BasicNameValuePair("FixAddress", FixAddress));
        paremeters.add(new BasicNameValuePair("strDestineDate1", strDestineDate1));
        paremeters.add(new BasicNameValuePair("strDestineDate2", strDestineDate2));
        paremeters.add(new BasicNameValuePair("strBusSource", strBusSource));
        paremeters.add(new BasicNameValuePair("PageIndex", PageIndex));
        paremeters.add(new BasicNameValuePair("PageSize", PageSize));

    }

    @Override
    public String getFunctionName() {

        // This is the same function name that PipTbConstructRequest1_1 returns; the two differ in
        // the parameters they add and in which reply arrays they parse.
        return "pip_tbConstruct_Get";
    }

    @Override
    public BaseResultEntity<OrderEntity> results(String json) {

        OrderEntity entity = new OrderEntity();
        List<OrderEntity> list = new ArrayList<OrderEntity>();
        try {
            // Cuts the reply down to the span from the first '{' to the last '}', so "xx{...}yy"
            // becomes "{...}". Text with no '{' gives index -1, substring throws, and the catch
            // returns an empty list.
            json = json.substring(json.indexOf("{"), json.lastIndexOf("}") + 1);
            JSONObject obj = new JSONObject(json);
            entity.setRespMessage(obj.getString("respMessage"));

            // Rows are read from respResult0, not respResult as in the sibling requests. If that
            // key is missing, getJSONArray throws and the result ends up empty.
            JSONArray info1 = obj.getJSONArray("respResult0");
            // The list is attached before any row is parsed, so an empty array, or one starting
            // with the string "{}", still sets respResult to this list instead of leaving it
            // unset.
            entity.setRespResult(list);
            // The loop runs only if the array has elements and its first element is not the string
            // "{}"; the check looks at element 0 only.
            if (info1.length() > 0 && !info1.get(0).equals("{}")) {
                for (int i = 0; i < info1.length(); i++) {
                    // getJSONObject throws if an element is not an object. Control then goes to
                    // the catch, which replaces the result with an empty list and drops any rows
                    // already added.
                    JSONObject json0 = info1.getJSONObject((i));
                    OrderEntity enty = new OrderEntity();
                    // Each field follows the same pattern: take the value when the key is present,
                    // otherwise store "0". For example, a row with only DocNo gets DocNo from the
                    // reply and "0" in every other field, so each setter receives a string rather
                    // than no value.
                    if (json0.has("BusSource")) {
                        enty.setBusSource(json0.getString("BusSource"));
                    } else {
                        enty.setBusSource("0");

                    }
                    if (json0.has("CusNo")) {
                        enty.setCusNo(json0.getString("CusNo"));
                    } else {
                        enty.setCusNo("0");
                    }
                    if (json0.has("DocNo")) {
                        enty.setDocNo(json0.getString("DocNo"));
                    } else {
                        enty.setDocNo("0");
                    }
                    if (json0.has("FixAddress")) {
                        enty.setFixAddress(json0.getString("FixAddress"));
                    } else {
                        enty.setFixAddress("0");
                    }
                    if (json0.has("FixUser")) {
                        enty.setFixUser(json0.getString("FixUser"));
                    } else {
                        enty.setFixUser("0");
                    }
                    if (json0.has("LinkMan")) {
                        enty.setLinkMan(json0.getString("LinkMan"));
                    } else {
                        enty.setLinkMan("0");
                    }
                    if (json0.has("LinkPhone")) {
                        enty.setLinkPhone(json0.getString("LinkPhone"));
                    } else {
                        enty.setLinkPhone("0");
                    }
                    if (json0.has("Community")) {
                        enty.setCommunity(json0.getString("Community"));
                    } else {
                        enty.setCommunity("0");
                    }
                    if (json0.has("DestineDate1")) {
                        enty.setDestineDate1(json0.getString("DestineDate1"));
                    } else {
                        enty.setDestineDate1("0");
                    }
                    if (json0.has("Supervision")) {
                        enty.setSupervision(json0.getString("Supervision"));
                    } else {
                        enty.setSupervision("0");
                    }
                    if (json0.has("LinkInMan")) {
                        enty.setLinkInMan(json0.getString("LinkInMan"));
                    } else {
                        enty.setLinkInMan("0");
                    }
                    if (json0.has("LinkInPhone")) {
                        enty.setLinkInPhone(json0.getString("LinkInPhone"));
                    } else {
                        enty.setLinkInPhone("0");
                    }
                    if (json0.has("Require")) {
                        enty.setRequire(json0.getString("Require"));
                    } else {
                        enty.setRequire("0");
                    }
                    if (json0.has("DestineMoney")) {
                        enty.setDestineMoney(json0.getString("DestineMoney"));
                    } else {
                        enty.setDestineMoney("0");
                    }
                    if (json0.has("RechannelName")) {
                        enty.setRechannelName(json0.getString("RechannelName"));
                    } else {
                        enty.setRechannelName("0");
                    }
                    if (json0.has("Type")) {
                        enty.setType(json0.getString("Type"));
                    } else {
                        enty.setType("0");
                    }
                    if (json0.has("Status")) {
                        enty.setStatus(json0.getString("Status"));
                    } else {
                        enty.setStatus("0");
                    }
                    if (json0.has("TypeName")) {
                        enty.setTypeName(json0.getString("TypeName"));
                    } else {
                        enty.setTypeName("0");
                    }
                    if (json0.has("PipNo")) {
                        enty.setPipNo(json0.getString("PipNo"));
                    } else {
                        enty.setPipNo("0");
                    }if (json0.has("PhotoCount")) {
                        enty.setPhotoCount(json0.getString("PhotoCount"));
                    } else {
                        enty.setPhotoCount("0");
                    }
                    if (json0.has("TrnDate")) {
                        enty.setTrnDate(json0.getString("TrnDate"));
                    } else {
                        enty.setTrnDate("0");
                    }
                    if (json0.has("AreaName")) {
                        enty.setAreaName(json0.getString("AreaName"));
                    } else {
                        enty.setAreaName("0");
                    }
                    if (json0.has("DestineDate")) {
                        enty.setDestineDate(json0.getString("DestineDate"));
                    } else {
                        enty.setDestineDate("0");
                    }
                    if (json0.has("BusSource11")) {
                        enty.setBusSource11(json0.getString("BusSource11"));
                    } else {
                        enty.setBusSource11("0");
                    }
                    if (json0.has("AreaName")) {
                        enty.setAreaName(json0.getString("AreaName"));
                    } else {
                        enty.setAreaName("0");
                    }
                    if (json0.has("PriceMemo")) {
                        enty.setPriceMemo(json0.getString("PriceMemo"));
                    } else {
                        enty.setPriceMemo("0");
                    }
                    if (json0.has("TrueDate")) {
                        enty.setTrueDate(json0.getString("TrueDate"));
                    } else {
                        enty.setTrueDate("0");
                    }
                    // Read back by EditOrderActivity when the order is edited.
                    enty.setAreaNo(json0.optString("AreaNo", "0"));
                    // For a missing key, optString with a fallback gives the same result as the
                    // has/else blocks above: "0".
                    enty.setRechannel(json0.optString("Rechannel", "0"));
                    enty.setFixNo1(json0.optString("FixNo1", "0"));
                    enty.setFixNo2(json0.optString("FixNo2", "0"));

                    // Rows are appended to the list that was attached to the outer entity at the
                    // start of the try block.
                    list.add(enty);
                }
            }
        } catch (Exception e) {
            // Any parse failure, including one midway through the rows, replaces respResult with a
            // new empty list. A respMessage set before the failure is kept.
            e.printStackTrace();
            entity.setRespResult(new ArrayList<OrderEntity>());
        }

        return entity;

    }

}
