/*
 * Requests the detail of one sales opportunity identified by a CID and turns the reply into entity
 * objects. The constructor puts the CID into the inherited parameter list, getFunctionName names
 * the remote function, and results parses the returned text. It cuts out the outermost JSON
 * object, keeps respMessage, and maps each element of respResult1 onto a new
 * XiaoShouJiHuiXaingQing. The entity class is returned as the result, so it is a BaseResultEntity
 * subtype holding both the message and the record list.
 */
package com.zlw.yingsoft.newsfly.network;

import com.zlw.yingsoft.newsfly.entity.XiaoShouJiHuiXaingQing;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.ChauffeurBaseRequest;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class XiaoShouJiHuiXaingQing1 extends ChauffeurBaseRequest<XiaoShouJiHuiXaingQing> {

    /**
     * Nothing here checks the CID, so an empty or null value is passed on unchanged under the key
     * "CID".
     */
    public XiaoShouJiHuiXaingQing1(String CID) {
        super();
        paremeters.add(new BasicNameValuePair("CID", CID));
    }

    @Override
    public String getFunctionName() {
        // XiaoShouJiHuiXaingQing2 uses this same function name and CID key but reads a different
        // array from the reply.
        return "appCRMSaleChoiseDetail";
    }

    @Override
    public BaseResultEntity<XiaoShouJiHuiXaingQing> results(String result) {
        List<XiaoShouJiHuiXaingQing> list = new ArrayList<>();
        XiaoShouJiHuiXaingQing baseResultEntity = new XiaoShouJiHuiXaingQing();
        try {
            // Keeps only the text from the first '{' through the last '}', so anything around the
            // JSON object is dropped. If there is no '{', the index is -1, substring throws, and
            // control lands in the catch below.
            String str = result.substring(result.indexOf("{"),
                    result.lastIndexOf("}") + 1);
            JSONObject j = new JSONObject(str);
            // respMessage is stored before the array is read, so it keeps its value even when a
            // later step throws.
            baseResultEntity.setRespMessage(j.getString("respMessage"));
            JSONArray array = j.getJSONArray("respResult1");
            // The loop runs only when the array has elements and its first element is not the
            // string "{}". Otherwise respResult is never set here and keeps whatever the new
            // entity starts with.
            if (array.length() > 0 && !array.get(0).equals("{}")) {
                for (int k = 0; k < array.length(); k++) {
                    JSONObject object = array.getJSONObject(k);
                    XiaoShouJiHuiXaingQing sj = new XiaoShouJiHuiXaingQing();
                    // Every key is read with getString, which throws when the key is absent, so
                    // one record missing any of these fields aborts the whole parse. The server's
                    // CID is stored through setCID1.
                    sj.setCID1(object.getString("CID"));
                    sj.setChanceName(object.getString("ChanceName"));
                    sj.setFinallyCusName(object.getString("FinallyCusName"));
                    sj.setJieChuFang(object.getString("JieChuFang"));
                    sj.setZTBNo(object.getString("ZTBNo"));
                    sj.setYingYongDian(object.getString("YingYongDian"));
                    sj.setKeHuXinYongDengJi(object.getString("KeHuXinYongDengJi"));
                    sj.setProjectType(object.getString("ProjectType"));
                    sj.setAssetsType(object.getString("AssetsType"));
                    sj.setCusName(object.getString("CusName"));
                    sj.setIfZTB(object.getString("IfZTB"));
                    sj.setFinaPrice(object.getString("FinaPrice"));
                    sj.setCreateDate(object.getString("CreateDate"));
                    sj.setJieDate(object.getString("JieDate"));
                    sj.setInDate(object.getString("InDate"));
                    sj.setAnZhuangRiQi(object.getString("AnZhuangRiQi"));
                    sj.setDSQty(object.getString("DSQty"));
                    sj.setDSAmount(object.getString("DSAmount"));
                    sj.setMemo(object.getString("Memo"));
                    sj.setAmount(object.getString("Amount"));
                    sj.setGongHuoRiQi(object.getString("GongHuoRiQi"));
                    sj.setStaffName(object.getString("StaffName"));
                    sj.setIfClose(object.getString("IfClose"));
                    sj.setFollowType(object.getString("FollowType"));
                    sj.setGrade(object.getString("Grade"));
                    sj.setOrderNo(object.getString("OrderNo"));
                    sj.setUseType(object.getString("UseType"));
                    sj.setSaleStaff(object.getString("SaleStaff"));
                    sj.setSaleStaffName(object.getString("SaleStaffName"));
                    sj.setChargeStaff(object.getString("ChargeStaff"));
                    sj.setChargeStaffName(object.getString("ChargeStaffName"));
                    sj.setZhuDaoStaff(object.getString("ZhuDaoStaff"));
                    sj.setZhuDaoStaffName(object.getString("ZhuDaoStaffName"));
                    sj.setHaoCaiStaff(object.getString("HaoCaiStaff"));
                    sj.setHaoCaiStaffName(object.getString("HaoCaiStaffName"));
                    sj.setYiQiStaff(object.getString("YiQiStaff"));
                    sj.setYiQiStaffName(object.getString("YiQiStaffName"));
                    sj.setHuaXueStaff(object.getString("HuaXueStaff"));
                    sj.setHuaXueStaffName(object.getString("HuaXueStaffName"));
                    sj.setHuaXueStaffName(object.getString("HuaXueStaffName"));
                    sj.setCusNo(object.getString("CusNo"));
                    sj.setAuStaffName(object.getString("AuStaffName"));
                    list.add(sj);
                }

                // The list is attached only after every record has been built.
                baseResultEntity.setRespResult(list);
            }

        } catch (Exception e) {
            // Any failure, for example a missing key in the third record, discards the two records
            // already built. The result becomes a new empty list while respMessage keeps the value
            // read earlier.
            e.printStackTrace();
            baseResultEntity.setRespResult(new ArrayList<XiaoShouJiHuiXaingQing>());
        }

        return baseResultEntity;
    }


}
