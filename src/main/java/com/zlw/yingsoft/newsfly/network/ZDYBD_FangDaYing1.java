/*
 * Fetches query definition rows for a custom form and maps each respResult row into a
 * ZDYBD_FangDaYing_Z. Each entry carries twenty strings: table, SQL text, hidden, query and return
 * field groups, titles in two languages, ordering, conditions and no-record prompts. The
 * constructor queues query number, staff number, search text, page index and page size. results
 * cuts the JSON object out of the reply, reads respMessage and then the rows. ZDYBD_FangDaYing2
 * sends the same function and parameters but reads the respResult2 section instead.
 */
package com.zlw.yingsoft.newsfly.network;

import com.zlw.yingsoft.newsfly.entity.ZDYBD_FangDaYing_Z;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.ChauffeurBaseRequest;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 网络定义表单放大镜
 */
public class ZDYBD_FangDaYing1 extends ChauffeurBaseRequest<ZDYBD_FangDaYing_Z> {

    public ZDYBD_FangDaYing1(String strQueryNo, String strStaffNo,
                             String strSearch, String PageIndex, String PageSize){
        paremeters.add(new BasicNameValuePair("strQueryNo",strQueryNo));
        paremeters.add(new BasicNameValuePair("strStaffNo",strStaffNo));
        paremeters.add(new BasicNameValuePair("strSearch",strSearch));
        paremeters.add(new BasicNameValuePair("PageIndex",PageIndex));
        paremeters.add(new BasicNameValuePair("PageSize",PageSize));
    }

    @Override
    public String getFunctionName() {
        return "new_appsysGetQueryCondition";
    }

    @Override
    public BaseResultEntity<ZDYBD_FangDaYing_Z> results(String val) {
        List<ZDYBD_FangDaYing_Z> contentList = new ArrayList<ZDYBD_FangDaYing_Z>();
        ZDYBD_FangDaYing_Z mConsignee=new ZDYBD_FangDaYing_Z();
        try {
            // Cuts the reply from the first "{" to the last "}" inclusive. A reply with no "{"
            // gives indexOf -1, and substring throws into the catch.
            String jsonString=val.substring(val.indexOf("{"),val.lastIndexOf("}")+1);
            JSONObject jsonObject=new JSONObject(jsonString);
            mConsignee.setRespMessage(jsonObject.getString("respMessage"));//返回信息
            JSONArray data=jsonObject.getJSONArray("respResult");
            if (data.length()>0){
                // Skipped when the first element equals the string "{}".
                if (!data.get(0).equals("{}")){
                    for (int i=0;i<data.length();i++){
                        JSONObject DATA=data.getJSONObject(i);
                        ZDYBD_FangDaYing_Z consignee=new ZDYBD_FangDaYing_Z();
                        // Each of the twenty keys is read with getString, with no has() guard. A
                        // row missing any one of them, such as NoRecordPromptEng, aborts the loop
                        // and sends control to the catch.
                        consignee.setQueryNo(DATA.getString("QueryNo"));//自定义表名编号
                        consignee.setVerFlag(DATA.getString("VerFlag"));//版本号
                        consignee.setMainTable(DATA.getString("MainTable"));//主表
                        consignee.setSQLString(DATA.getString("SQLString"));//查询内容
                        consignee.setHideFld(DATA.getString("HideFld"));//隐藏字段组
                        consignee.setQueryFld(DATA.getString("QueryFld"));//查询字段组
                        consignee.setQueryTitle(DATA.getString("QueryTitle"));//标题名称
                        consignee.setQueryType(DATA.getString("QueryType"));//查询类型
                        consignee.setQueryPara(DATA.getString("QueryPara"));//查询依次条件字段组
                        consignee.setReturnFld(DATA.getString("ReturnFld"));//返回对象
                        consignee.setTItle(DATA.getString("TItle"));//标题
                        consignee.setNoRecordPrompt(DATA.getString("NoRecordPrompt"));//无记录提示
                        consignee.setOrderBy(DATA.getString("OrderBy"));//排序字段
                        consignee.setQueryWhere(DATA.getString("QueryWhere"));//条件
                        consignee.setFldTitle(DATA.getString("FldTitle"));//表头列标题正对应字段值得别名
                        consignee.setIfSystem(DATA.getString("IfSystem"));//是否系统
                        consignee.setTitleEng(DATA.getString("TitleEng"));//英文标题
                        consignee.setFldTitleEng(DATA.getString("FldTitleEng"));//英文注释
                        consignee.setQueryTitleEng(DATA.getString("QueryTitleEng"));//英文查询字段
                        consignee.setNoRecordPromptEng(DATA.getString("NoRecordPromptEng"));//英文无数据提示
                        contentList.add(consignee);
                    }
                    // The list is attached only inside this branch. An empty array, or a first
                    // element equal to "{}", leaves respResult unset by this method.
                    mConsignee.setRespResult(contentList);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // On failure the list becomes an empty one. Rows already parsed are dropped, but
            // respMessage, if it was read, remains.
            mConsignee.setRespResult(new ArrayList<ZDYBD_FangDaYing_Z>());
        }
        return mConsignee;
    }
}
