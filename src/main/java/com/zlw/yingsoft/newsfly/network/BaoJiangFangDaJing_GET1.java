/*
 * Loads page data for a query through a two-level reply, in which each element of respResult1
 * carries a Table field holding JSON array text of customer rows. results parses the outer array
 * and builds a fresh ZDYBD_FangDaYing_Z for each element. Its list2 holds that element's customer
 * rows as ZiDingYiBiaoDan_ZiBiao_1 objects. Those holders are collected into the list stored as
 * respResult2 on the returned object.
 */
package com.zlw.yingsoft.newsfly.network;

import com.zlw.yingsoft.newsfly.entity.ZDYBD_FangDaYing_Z;
import com.zlw.yingsoft.newsfly.entity.ZiDingYiBiaoDan_ZiBiao_1;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.ChauffeurBaseRequest;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 根据条件加载页面数据
 *
 */
public class BaoJiangFangDaJing_GET1 extends ChauffeurBaseRequest<ZDYBD_FangDaYing_Z> {

    public BaoJiangFangDaJing_GET1(String accessToken, String queryNo, String staffNo, String search , String pageIndex ,String pageSize) {

        paremeters.add(new BasicNameValuePair("strAccessToken", accessToken));
        paremeters.add(new BasicNameValuePair("strQueryNo", queryNo));
        paremeters.add(new BasicNameValuePair("strStaffNo", staffNo));
        paremeters.add(new BasicNameValuePair("strSearch", search));
        paremeters.add(new BasicNameValuePair("PageIndex", pageIndex));
        paremeters.add(new BasicNameValuePair("PageSize", pageSize));
    }

    @Override
    public String getFunctionName() {

        return "new_appsysGetQueryCondition";

    }

    @Override
    public BaseResultEntity<ZDYBD_FangDaYing_Z> results(String response) {

        ArrayList<ZiDingYiBiaoDan_ZiBiao_1> Lgd = new ArrayList<ZiDingYiBiaoDan_ZiBiao_1>();

        List<ZDYBD_FangDaYing_Z> Ls = new ArrayList<ZDYBD_FangDaYing_Z>();

        ZDYBD_FangDaYing_Z D = new ZDYBD_FangDaYing_Z();

        JSONArray jsonArr2 = null;

        try {


            // Keeps only the text from the first '{' to the last '}'; with no brace, substring
            // throws and the catch runs.
            int pos = response.indexOf("{");
            int last = response.lastIndexOf("}");
            response = response.substring(pos, last + 1);

            JSONObject json = new JSONObject(response);
            D.setRespMessage(json.getString("respMessage"));



            // 返回包含大集合小集合数据的D
            D.setRespResult2(Ls);
            // Ls was attached as respResult2 before any row is parsed, so rows added below appear
            // in the holder without a second set call; respResult itself is set only in the catch.
            jsonArr2 = json.getJSONArray("respResult1");

            if (jsonArr2.length() > 0) {
                if (!jsonArr2.get(0).equals("{}")) {
                    // 开始遍历大集合
                    for (int i = 0; i < jsonArr2.length(); i++) {
                        JSONObject jObject2 = jsonArr2.getJSONObject(i);
                        ZDYBD_FangDaYing_Z D1 = new ZDYBD_FangDaYing_Z();

                        // Table is read with getString and parsed again as its own JSON array, so
                        // it must be valid array text; otherwise the JSONException ends the whole
                        // parse.
                        JSONArray jsonArr1 = new JSONArray(jObject2.getString("Table"));

                        // A new inner list per outer element keeps each D1's rows separate;
                        // reusing one list would share rows across all D1 objects.
                        Lgd = new ArrayList<ZiDingYiBiaoDan_ZiBiao_1>();
                        if (jsonArr1.length() > 0) {
                            if (!jsonArr1.get(0).equals("{}"))
                            {
                                // 开始遍历小集合
                                for (int j = 0; j < jsonArr1.length(); j++) {
                                    JSONObject jObject1 = jsonArr1.getJSONObject(j);

                                    ZiDingYiBiaoDan_ZiBiao_1 gd = new ZiDingYiBiaoDan_ZiBiao_1();

                                    // All seven customer keys are required; one missing key aborts
                                    // parsing of every remaining outer and inner row.
                                    gd.setCusNo(jObject1.getString("CusNo"));//客户编号
                                    gd.setFullName(jObject1.getString("FullName"));//客户名称
                                    gd.setAttachMan(jObject1.getString("AttachMan"));//联系人

                                    gd.setTel(jObject1.getString("Tel"));//客户电话
                                    gd.setTaxKind(jObject1.getString("TaxKind"));//税别
                                    gd.setSaleMan(jObject1.getString("SaleMan"));//业务员

                                 gd.setSaleManName(jObject1.getString("SaleManName"));//业务员名称



                                    Lgd.add(gd);
                                }
                            }
                        }
                        // 小集合遍历完毕，加入到D1
                        D1.setList2(Lgd);

                        // 系统记录加入到集合中
                        Ls.add(D1);
                    }
                }
            }
        } catch (Exception e) {
            // The empty list goes into respResult, not respResult2, so an empty or short
            // respResult2 alone does not signal failure; respMessage may also already be set.
            e.printStackTrace();
            // respResult2 holds the rows read before the error.
            D.setRespResult(new ArrayList<ZDYBD_FangDaYing_Z>());
        }
        return D;
    }
}
