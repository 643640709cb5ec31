/*
 * Builds a request that sends a document number, two staff values, a data string, a flag and an
 * address to the remote function "pip_tbAZKH_Add", and turns the JSON reply into KaoHeEntity
 * objects. The constructor queues six name/value pairs in the inherited paremeters list, and
 * getFunctionName supplies the function name to ChauffeurBaseRequest. results parses the reply
 * text and turns each element of respResult into one KaoHeEntity. Each of these holds dates, staff
 * fields, 25 GFF values, 25 GFM values, 25 image URLs and an address. The rows are returned in the
 * respResult of a separate wrapper entity, which also carries respMessage.
 */
package com.zlw.yingsoft.newsfly.network;

import com.zlw.yingsoft.newsfly.entity.KaoHeEntity;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.ChauffeurBaseRequest;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class PiptbAZKHAddRequest extends ChauffeurBaseRequest<KaoHeEntity> {

    /**
     * Each argument is sent under a key equal to its parameter name, in the order shown, and each
     * value is passed as given.
     */
    public PiptbAZKHAddRequest(String strDocNo,String strBKHStaff,String strKHStaff,
                               String strData,String strFlag,String strAddress) {
        paremeters.add(new BasicNameValuePair("strDocNo", strDocNo));
        paremeters.add(new BasicNameValuePair("strBKHStaff", strBKHStaff));
        paremeters.add(new BasicNameValuePair("strKHStaff",strKHStaff));
        paremeters.add(new BasicNameValuePair("strData", strData));
        paremeters.add(new BasicNameValuePair("strFlag", strFlag));
        paremeters.add(new BasicNameValuePair("strAddress", strAddress));
    }

    @Override
    public String getFunctionName() {
        return "pip_tbAZKH_Add";
    }

    @Override
    public BaseResultEntity<KaoHeEntity> results(String response) {
        // rb is only the wrapper handed back to the caller; it carries respMessage and the row
        // list, while every parsed row gets its own KaoHeEntity.
        KaoHeEntity rb = new KaoHeEntity();
        List<KaoHeEntity> result = new ArrayList<KaoHeEntity>();
        try {
            // Keeps the text from the first { to the last }, so a reply like
            // "<string>{...}</string>" is cut down to "{...}". If there is no { at all, indexOf
            // gives -1, substring throws, and control lands in the catch.
            response = response.substring(response.indexOf("{"),
                    response.lastIndexOf("}") + 1);
            JSONObject jsonObject = new JSONObject(response);
            // org.json getString and getJSONArray throw when a key is absent, so a reply missing
            // respMessage or respResult goes straight to the catch.
            rb.setRespMessage(jsonObject.getString("respMessage"));
            JSONArray ary = jsonObject.getJSONArray("respResult");
            // If the array is empty, or its first element equals the string "{}", no list is
            // attached and rb returns with respResult left unset. The catch branch behaves
            // differently and always sets an empty list.
            if (ary.length() > 0) {
                if (!ary.get(0).equals("{}")) {
                    // Every row reads 82 keys with getString, so a single row missing any one of
                    // them throws, and the whole result is lost, not just that row.
                    for (int i = 0; i < ary.length(); i++) {
                        JSONObject iObj = ary.getJSONObject(i);
                        KaoHeEntity qiaodao = new KaoHeEntity();
                        qiaodao.setDocNo(iObj.getString("DocNo"));
                        qiaodao.setTrnDate(iObj.getString("TrnDate"));
                        qiaodao.setTrnDate1(iObj.getString("TrnDate1"));
                        qiaodao.setBKHStaff(iObj.getString("BKHStaff"));
                        qiaodao.setBKHStaffName(iObj.getString("BKHStaffName"));
                        qiaodao.setKHStaffName(iObj.getString("KHStaffName"));
                        // GFF1 to GFF25 map in order onto setOne through setTwelty_five; for
                        // example, GFF20 goes to setTwelty and GFF21 to setTwelty_one.
                        qiaodao.setOne(iObj.getString("GFF1"));
                        qiaodao.setTwo(iObj.getString("GFF2"));
                        qiaodao.setThree(iObj.getString("GFF3"));
                        qiaodao.setFour(iObj.getString("GFF4"));
                        qiaodao.setFive(iObj.getString("GFF5"));
                        qiaodao.setSix(iObj.getString("GFF6"));
                        qiaodao.setSeven(iObj.getString("GFF7"));
                        qiaodao.setEight(iObj.getString("GFF8"));
                        qiaodao.setNine(iObj.getString("GFF9"));
                        qiaodao.setTen(iObj.getString("GFF10"));
                        qiaodao.setEleven(iObj.getString("GFF11"));
                        qiaodao.setTwelve(iObj.getString("GFF12"));
                        qiaodao.setThirteen(iObj.getString("GFF13"));
                        qiaodao.setFourteen(iObj.getString("GFF14"));
                        qiaodao.setFifteen(iObj.getString("GFF15"));
                        qiaodao.setSixteen(iObj.getString("GFF16"));
                        qiaodao.setSeventeen(iObj.getString("GFF17"));
                        qiaodao.setEightteen(iObj.getString("GFF18"));
                        qiaodao.setNineteen(iObj.getString("GFF19"));
                        qiaodao.setTwelty(iObj.getString("GFF20"));

                        qiaodao.setTwelty_one(iObj.getString("GFF21"));
                        qiaodao.setTwelty_two(iObj.getString("GFF22"));
                        qiaodao.setTwelty_three(iObj.getString("GFF23"));
                        qiaodao.setTwelty_four(iObj.getString("GFF24"));
                        qiaodao.setTwelty_five(iObj.getString("GFF25"));

                        // GFM1 to GFM25 map the same way onto the matching _beizhu setters, so
                        // GFM20 goes to setTwelty_beizhu.
                        qiaodao.setOne_beizhu(iObj.getString("GFM1"));
                        qiaodao.setTwo_beizhu(iObj.getString("GFM2"));
                        qiaodao.setThree_beizhu(iObj.getString("GFM3"));
                        qiaodao.setFour_beizhu(iObj.getString("GFM4"));
                        qiaodao.setFive_beizhu(iObj.getString("GFM5"));
                        qiaodao.setSix_beizhu(iObj.getString("GFM6"));
                        qiaodao.setSeven_beizhu(iObj.getString("GFM7"));
                        qiaodao.setEight_beizhu(iObj.getString("GFM8"));
                        qiaodao.setNine_beizhu(iObj.getString("GFM9"));
                        qiaodao.setTen_beizhu(iObj.getString("GFM10"));
                        qiaodao.setEleven_beizhu(iObj.getString("GFM11"));
                        qiaodao.setTwelve_beizhu(iObj.getString("GFM12"));
                        qiaodao.setThirteen_beizhu(iObj.getString("GFM13"));
                        qiaodao.setFourteen_beizhu(iObj.getString("GFM14"));
                        qiaodao.setFifteen_beizhu(iObj.getString("GFM15"));
                        qiaodao.setSixteen_beizhu(iObj.getString("GFM16"));
                        qiaodao.setSeventeen_beizhu(iObj.getString("GFM17"));
                        qiaodao.setEightteen_beizhu(iObj.getString("GFM18"));
                        qiaodao.setNineteen_beizhu(iObj.getString("GFM19"));
                        qiaodao.setTwelty_beizhu(iObj.getString("GFM20"));
                        qiaodao.setTwelty_one_beizhu(iObj.getString("GFM21"));
                        qiaodao.setTwelty_two_beizhu(iObj.getString("GFM22"));
                        qiaodao.setTwelty_three_beizhu(iObj.getString("GFM23"));
                        qiaodao.setTwelty_four_beizhu(iObj.getString("GFM24"));
                        qiaodao.setTwelty_five_beizhu(iObj.getString("GFM25"));

                        // ImageUrlN is stored with setPathN for N from 1 to 25.
                        qiaodao.setPath1(iObj.getString("ImageUrl1"));
                        qiaodao.setPath2(iObj.getString("ImageUrl2"));
                        qiaodao.setPath3(iObj.getString("ImageUrl3"));
                        qiaodao.setPath4(iObj.getString("ImageUrl4"));
                        qiaodao.setPath5(iObj.getString("ImageUrl5"));
                        qiaodao.setPath6(iObj.getString("ImageUrl6"));
                        qiaodao.setPath7(iObj.getString("ImageUrl7"));
                        qiaodao.setPath8(iObj.getString("ImageUrl8"));
                        qiaodao.setPath9(iObj.getString("ImageUrl9"));
                        qiaodao.setPath10(iObj.getString("ImageUrl10"));
                        qiaodao.setPath11(iObj.getString("ImageUrl11"));
                        qiaodao.setPath12(iObj.getString("ImageUrl12"));
                        qiaodao.setPath13(iObj.getString("ImageUrl13"));
                        qiaodao.setPath14(iObj.getString("ImageUrl14"));
                        qiaodao.setPath15(iObj.getString("ImageUrl15"));
                        qiaodao.setPath16(iObj.getString("ImageUrl16"));
                        qiaodao.setPath17(iObj.getString("ImageUrl17"));
                        qiaodao.setPath18(iObj.getString("ImageUrl18"));
                        qiaodao.setPath19(iObj.getString("ImageUrl19"));
                        qiaodao.setPath20(iObj.getString("ImageUrl20"));
                        qiaodao.setPath21(iObj.getString("ImageUrl21"));
                        qiaodao.setPath22(iObj.getString("ImageUrl22"));
                        qiaodao.setPath23(iObj.getString("ImageUrl23"));
                        qiaodao.setPath24(iObj.getString("ImageUrl24"));
                        qiaodao.setPath25(iObj.getString("ImageUrl25"));
                        qiaodao.setAddress(iObj.getString("Address"));
                        result.add(qiaodao);
                    }
                    // The list is attached only after the loop finishes, so if any row throws
                    // first, the rows parsed so far never reach rb.
                    rb.setRespResult(result);
                }
            }
            return rb;
        } catch (Exception ex) {
            // Any trimming or parsing failure is printed and replaced by an empty result list.
            // respMessage keeps its value if it was read before the failure.
            ex.printStackTrace();
            rb.setRespResult(new ArrayList<KaoHeEntity>());
        }
        return rb;
    }
}
