/*
 * Sends appCrmSaleManContactAdd with a customer number, person name, phone, post and the stWechat
 * value, and reads back only respMessage. The returned ZengJiaKeHuLianXiRen holds just that
 * message; any parse failure makes results return null.
 */
package com.zlw.yingsoft.newsfly.network;

import com.zlw.yingsoft.newsfly.entity.ZengJiaKeHuLianXiRen;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.ChauffeurBaseRequest;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

//客户___基本___新增业务员___保存
public class ZengJiaKeHuLianXiRen1 extends ChauffeurBaseRequest<ZengJiaKeHuLianXiRen> {

    @Override
    public String getFunctionName() {
        return "appCrmSaleManContactAdd";
    }

    public ZengJiaKeHuLianXiRen1(String strCusNo, String strPerName, String strPerTel, String strPost, String stWechat) {
        // Each argument becomes one name/value pair in the inherited paremeters list, in this
        // order.
        paremeters.add(new BasicNameValuePair("strCusNo", strCusNo));
        paremeters.add(new BasicNameValuePair("strPerName", strPerName));
        paremeters.add(new BasicNameValuePair("strPerTel", strPerTel));
        paremeters.add(new BasicNameValuePair("strPost", strPost));
        paremeters.add(new BasicNameValuePair("stWechat", stWechat));
    }

    @Override
    public BaseResultEntity<ZengJiaKeHuLianXiRen> results(String string) {
        ZengJiaKeHuLianXiRen info = new ZengJiaKeHuLianXiRen();
        try {
            //解析开始
            int start = string.indexOf("{");
            int end = string.lastIndexOf("}");
            // Trims the reply to its outermost braces; without a { the index is -1 and substring
            // throws into the catch.
            String json = string.substring(start, end + 1);
            JSONObject jo = new JSONObject(json);
            info.setRespMessage(jo.getString("respMessage"));
            return info;
        } catch (Exception e) {
            e.printStackTrace();
            // Returns null rather than an empty entity, so a caller must check for null before
            // reading the message.
            return null;
        }
    }
}
