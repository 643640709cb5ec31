package com.zlw.yingsoft.newsfly.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import com.zlw.yingsoft.newsfly.entity.SM_DianZiMianDan_MoBan;
import com.zlw.yingsoft.newsfly.network.SM_DianZiMianDan_MoBan1;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.IRequest;
import com.zlw.yingsoft.newsfly.request.MyPost;
import com.zlw.yingsoft.newsfly.request.NewSender_SM;
import com.zlw.yingsoft.newsfly.request.RequestListener;
import com.zlw.yingsoft.newsfly.util.ValidateUtil;
import java.util.ArrayList;

public class anpu_SaoMiaoChuKu_ZhuYe2 extends BaseActivity implements View.OnClickListener{


    private TextView ShuRuDanjuhao;

    private String LY_danjuhao = "";
    private String LY_kuaidigongsiming = "";
    private ArrayList<SM_DianZiMianDan_MoBan> mobanhuoqu = new ArrayList<>();
    private String LYMB1 = "";
    private String LYMB2 = "";
    private String LYMB3 = "";
    private String LYMB4 = "";
    private String LYMB5 = "";
    private String LYMB6 = "";
    private String LYMB7 = "";
    private String LYMB8 = "";
    private String LYMB9 = "";
    private String LYMB10 = "";
    private String LYMB101 = "";
    private String LYMB11 = "";
    private String LYMB12 = "";
    private String LYMB13 = "";
    private String LYMB14 = "";

    // 按单据号获取电子面单模板，拼接后交给打印页面
    private void GetMoBan(){
        // The request is keyed only by the bill number typed into ShuRuDanjuhao; the second
        // argument is always an empty string here.
        SM_DianZiMianDan_MoBan1 tt = new SM_DianZiMianDan_MoBan1(ShuRuDanjuhao.getText().toString(),"");
        NewSender_SM newSender_su = new NewSender_SM();

        newSender_su.send(tt, new RequestListener<SM_DianZiMianDan_MoBan>() {
            @Override
            public void onReceived(final BaseResultEntity<SM_DianZiMianDan_MoBan> response, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        // Results arrive inside the MyPost runnable, so toasts, field updates and
                        // the page launch all happen there rather than in the listener callback.
                        mobanhuoqu = (ArrayList<SM_DianZiMianDan_MoBan>)response.getRespResult();
                        // When this check fails, the method returns before the Intent is built, so
                        // the print page is never opened.
                        if (ValidateUtil.isNull(mobanhuoqu.size())) {
                            showToast("此单据暂无模板数据！");
                            return;
                        }
                        for (int i=0;i<mobanhuoqu.size();i++) {
                            // 只处理 IfPrint 为 "0" 的记录
                            if (mobanhuoqu.get(i).getIfPrint().equals("0"))
                                if (i == 0){
                                    // The Mark check applies only to the first record; later
                                    // records are appended even when their Mark is empty.
                                    if (ValidateUtil.isNull(mobanhuoqu.get(0).getMark())) {
                                        showToast("此单据暂无模板数据！");
                                        return;
                                    }
                                    // The courier company name comes from the first record only;
                                    // LYMB11 collects it for every record.
                                    LY_kuaidigongsiming = mobanhuoqu.get(i).getTrafficCompany();
                                    // These fields are instance state, so values from an earlier
                                    // call stay until a first record with IfPrint "0" overwrites
                                    // them.
                                    LYMB1 = mobanhuoqu.get(i).getMark();//标记
                                    LYMB2 = mobanhuoqu.get(i).getDatoubi();//大头笔
                                    LYMB3 = mobanhuoqu.get(i).getReceiverCompany();//收件人公司
                                    LYMB4 = mobanhuoqu.get(i).getReceiverName();//收件人
                                    LYMB5 = mobanhuoqu.get(i).getReceiverPhone();//收件人电话
                                    // Address parts are joined with no separator, in province,
                                    // city, county, street order.
                                    LYMB6 = mobanhuoqu.get(i).getReceiverProv() + mobanhuoqu.get(i).getReceiverCity()
                                            + mobanhuoqu.get(i).getReceiverCounty() + mobanhuoqu.get(i).getReceiverAddress();//收件人地址
                                    LYMB7 = mobanhuoqu.get(i).getSenderName();//寄件人名称
                                    LYMB8 = mobanhuoqu.get(i).getSenderPhone();//寄件人电话
                                    LYMB9 = mobanhuoqu.get(i).getSenderProv() + mobanhuoqu.get(i).getSenderCity()
                                            + mobanhuoqu.get(i).getSenderCounty() + mobanhuoqu.get(i).getSenderAddress();//寄件人地址
                                    LYMB10 = mobanhuoqu.get(i).getOrderCode();//客户订单
                                    // LYMB101 holds the same order codes as LYMB10, but each is
                                    // wrapped in single quotes. For codes X and Y, LYMB10 is "X,Y"
                                    // and LYMB101 is "'X','Y'".
                                    LYMB101 = "'" + mobanhuoqu.get(i).getOrderCode()+"'";//客户订单
                                    LYMB11 = mobanhuoqu.get(i).getTrafficCompany();//快递公司
                                    LYMB12 = mobanhuoqu.get(i).getSenderCompany();//寄件人公司
                                    LYMB13 = mobanhuoqu.get(i).getDestRouteLabel();//路由信息标记
                                    LYMB14 = mobanhuoqu.get(i).getPdfinfo();//PDF信息
                                }else {
                                    // Later records add a comma and then their value, so the
                                    // fields become comma lists in record order. For marks A and
                                    // B, LYMB1 is "A,B". Every list must keep the same order so
                                    // that position n refers to the same record in all fields.
                                    LYMB1 += "," + mobanhuoqu.get(i).getMark();
                                    LYMB2 += "," + mobanhuoqu.get(i).getDatoubi();
                                    LYMB3 += "," + mobanhuoqu.get(i).getReceiverCompany();
                                    LYMB4 += "," + mobanhuoqu.get(i).getReceiverName();
                                    LYMB5 += "," + mobanhuoqu.get(i).getReceiverPhone();
                                    // Address parts are joined inside one list entry, so a comma
                                    // within an address part would shift the later positions of
                                    // LYMB6 or LYMB9.
                                    LYMB6 += "," + mobanhuoqu.get(i).getReceiverProv() + mobanhuoqu.get(i).getReceiverCity()
                                            + mobanhuoqu.get(i).getReceiverCounty() + mobanhuoqu.get(i).getReceiverAddress();
                                    LYMB7 += "," + mobanhuoqu.get(i).getSenderName();
                                    LYMB8 += "," + mobanhuoqu.get(i).getSenderPhone();
                                    LYMB9 += "," + mobanhuoqu.get(i).getSenderProv() + mobanhuoqu.get(i).getSenderCity()
                                            + mobanhuoqu.get(i).getSenderCounty() + mobanhuoqu.get(i).getSenderAddress();
                                    LYMB10 += "," + mobanhuoqu.get(i).getOrderCode();
                                    LYMB101 += ",'" + mobanhuoqu.get(i).getOrderCode()+"'";
                                    LYMB11 += "," + mobanhuoqu.get(i).getTrafficCompany();//快递公司
                                    LYMB12 += "," + mobanhuoqu.get(i).getSenderCompany();//寄件人公司
                                    LYMB13 += "," + mobanhuoqu.get(i).getDestRouteLabel();//路由信息标记
                                    LYMB14 += "," + mobanhuoqu.get(i).getPdfinfo();//PDF信息
                                }
                        }
                        // The extra keys must match the names that Activity_Main reads.
                        // LY_danjuhao is sent as stored and is never updated in this method.
                        Intent intent = new Intent();
                        intent.putExtra("LYMB1", LYMB1);
                        intent.putExtra("LYMB2", LYMB2);
                        intent.putExtra("LYMB3", LYMB3);
                        intent.putExtra("LYMB4", LYMB4);
                        intent.putExtra("LYMB5", LYMB5);
                        intent.putExtra("LYMB6", LYMB6);
                        intent.putExtra("LYMB7", LYMB7);
                        intent.putExtra("LYMB8", LYMB8);
                        intent.putExtra("LYMB9", LYMB9);
                        intent.putExtra("LYMB10", LYMB10);
                        intent.putExtra("LYMB101", LYMB101);
                        intent.putExtra("LYMB11", LYMB11);
                        intent.putExtra("LYMB12", LYMB12);
                        intent.putExtra("LYMB13", LYMB13);
                        intent.putExtra("LYMB14", LYMB14);
                        intent.putExtra("LY_danjuhao", LY_danjuhao);
                        intent.putExtra("LY_kuaidigongsiming", LY_kuaidigongsiming);
                        intent.setClass(anpu_SaoMiaoChuKu_ZhuYe2.this, Activity_Main.class);
                        startActivity(intent);
                    }
                });
            }

            @Override
            public void onError(final Exception e, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        // The failure is reported only as a toast showing the exception message;
                        // no page is opened.
                        showToast(e.getMessage());
                    }
                });
            }
        });
    }
}
