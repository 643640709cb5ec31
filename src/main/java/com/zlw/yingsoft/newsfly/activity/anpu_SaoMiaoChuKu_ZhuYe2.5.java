package com.zlw.yingsoft.newsfly.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.zlw.yingsoft.newsfly.entity.SMCK_ErBiao;
import com.zlw.yingsoft.newsfly.entity.SMCK_ZhuBiao;
import com.zlw.yingsoft.newsfly.entity.SaoMiaoGuoZhang;
import com.zlw.yingsoft.newsfly.network.SMCK_ZhuBiao1;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.IRequest;
import com.zlw.yingsoft.newsfly.request.MyPost;
import com.zlw.yingsoft.newsfly.request.NewSender_SM;
import com.zlw.yingsoft.newsfly.request.RequestListener;
import com.zlw.yingsoft.newsfly.sqlite.SM_ZhuBiao_Yi_;
import com.zlw.yingsoft.newsfly.util.ValidateUtil;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * Screen for entering barcodes by hand. The first code entered is taken as the document number and
 * loads the second-level table, and every later code is tallied into TiaoMa_List2.
 */
public class anpu_SaoMiaoChuKu_ZhuYe2 extends BaseActivity implements View.OnClickListener {


    private ArrayList<SMCK_ZhuBiao> yichenghuoqv_bd = new ArrayList<>();

    private ArrayList<SMCK_ErBiao> ercenghuoqv = new ArrayList<>();

    private String TiaoMa_Hao = "";
    private String PanDuanDanJuHao = "";

    private ArrayList<String> TiaoMa_List = new ArrayList<String>();
    private ArrayList<SaoMiaoGuoZhang> TiaoMa_List2 = new ArrayList<SaoMiaoGuoZhang>();

    private SM_ZhuBiao_Yi_ sm_zhubiao_yi;

    private String CHU_RU_KU = "";

    private String ZHUA_HOU3 = "";
    private String ZHUA_HOU4 = "";
    private String ZHUA_HOU6 = "";
    private String ZHUA_HOU2 = "";

    //默认的索引数字
    private int index = 0;


    /**
     * 获取主表数据并存入本地数据库
     */

    private void GetYI_BD() {
        // The local table is cleared before the request, so if the request fails the local main
        // table stays empty, because onError does nothing.
        sm_zhubiao_yi.deleteImage();
        SMCK_ZhuBiao1 biao = new SMCK_ZhuBiao1(getStaffno(), "");
        new NewSender_SM()
                .send(biao, new RequestListener<SMCK_ZhuBiao>() {
                    public void onReceived(final BaseResultEntity<SMCK_ZhuBiao> result,
                                           IRequest<?> request) {
                        MyPost.post(new Runnable() {
                            public void run() {
                                // The result list replaces yichenghuoqv_bd as a whole, and every
                                // row is then saved one by one on the posted runnable.
                                yichenghuoqv_bd = (ArrayList<SMCK_ZhuBiao>) result.getRespResult();
                                for (int i = 0; i < yichenghuoqv_bd.size(); i++) {
                                    sm_zhubiao_yi.save(yichenghuoqv_bd.get(i));
                                }
                            }
                        });
                    }

                    public void onError(Exception e, IRequest<?> request) {
                        MyPost.post(new Runnable() {
                            public void run() {
                            }
                        });
                    }
                });

    }


    /**
     * 手输条码
     */
    private void ShouShou_FF() {

        TiaoMa_Hao = shushu_neirong.getText().toString();

        // When CHU_RU_KU is "8", a code is only accepted if it appears in the bar array of some
        // second-level row. Every path that finds no match ends in toast _9.
        if (CHU_RU_KU.equals("8")) {


            for (int i = 0; i < ercenghuoqv.size(); i++) {

                if (arrayisContantString(ercenghuoqv.get(i).getBarArray(), TiaoMa_Hao)) {

                    SaoMiaoGuoZhang save = new SaoMiaoGuoZhang();

                    if (!ValidateUtil.isNull(rukuxinghao.getText().toString())) {
                        save.setKuCunBianHao(rukuxinghao.getText().toString());
                    }

                    TiaoMa_List.add(TiaoMa_Hao);
                    // The first accepted code is treated as the document number, not counted. It
                    // is still the first entry of TiaoMa_List, so TiaoMa_List.toString() shows it
                    // in brackets, for example "[A1]".
                    if (TiaoMa_List.size() == 1) {
                        PanDuanDanJuHao = TiaoMa_List.toString();
                        showToast("单据号" + PanDuanDanJuHao.toString());
                        GetER(TiaoMa_Hao);  //获取二级表
                        shushu_neirong.setText("");
                        shushu_tm.setVisibility(View.GONE);
                        // This toast is shown even though the code was accepted as the document
                        // number.
                        showToast("手机系统提示, 条码已扫满或没有此条码_8！");
                        return;
                    } else {
                        //输入二级表的条码当作入库型号
                        showToast(TiaoMa_Hao);
                        save.setTiaoMa(TiaoMa_Hao);
                        // For the first counted code, the row gets its warehouse and stock number
                        // from row j, the first row whose bar array holds the code. SeqNo comes
                        // from row i, the row the outer loop matched.
                        if (TiaoMa_List2.size() == 0) {
                            for (int j = 0; j < ercenghuoqv.size(); j++) {
                                if (arrayisContantString(ercenghuoqv.get(j).getBarArray(), TiaoMa_Hao)) {
                                    save.setCangKu(ercenghuoqv.get(j).getDepotName());
                                    save.setShuLiang(1);
                                    save.setBH_ShuLiang(1);//显示二级表的序号
                                    save.setSeqNo(ercenghuoqv.get(i).getSeqNo());
                                    save.setKuCunBianHao(ercenghuoqv.get(j).getStkNo());//重要数据
                                    save.setZHUA_HOU2(ZHUA_HOU2);
                                    save.setZHUA_HOU3(ZHUA_HOU3);
                                    save.setZHUA_HOU4(ZHUA_HOU4);
                                    save.setZHUA_HOU6(ZHUA_HOU6);
                                    TiaoMa_List2.add(save);
                                    // The total is the sum of ShuLiang over all tallied rows. For
                                    // example, rows holding 2, 1 and 3 give 6.0, which is shown as
                                    // "6.0000".
                                    double Zhuabiao_shuliang = 0;
                                    for (int k = 0; k < TiaoMa_List2.size(); k++) {
                                        Zhuabiao_shuliang = addDouble(Zhuabiao_shuliang, TiaoMa_List2.get(k).getShuLiang());
                                    }
                                    String system_BD_shu = Zhuabiao_shuliang + "";
                                    shushu_neirong.setText("");
                                    shushu_tm.setVisibility(View.GONE);
                                    String Shu_system_BD_shu = new DecimalFormat("0.0000").format(new BigDecimal(system_BD_shu));
                                    saomiaoshuliang.setText(Shu_system_BD_shu);

                                    // After the first count, the second-level table is reloaded
                                    // using the document number shown in bfy_1.
                                    GetER(bfy_1.getText().toString());

                                    return;
                                }
                            }
                            showToast("手机系统提示, 条码已扫满或没有此条码_7！");
                            return;
                        } else {
                            for (int a = 0; a < TiaoMa_List2.size(); a++) {
                                // b is the 1-based position of the matched second-level row. A
                                // tally row counts toward row i only when its BH_ShuLiang equals
                                // b.
                                int b = i + 1;
                                String BH_ShuLiang_one = b + "";
                                String BH_ShuLiang_two = TiaoMa_List2.get(a).getBH_ShuLiang() + "";
                                if (TiaoMa_Hao.equals(TiaoMa_List2.get(a).getTiaoMa()) && BH_ShuLiang_one.equals(BH_ShuLiang_two)) {
                                    double ShuLiang = 0;
                                    // The sum covers all tally rows with the same position b, but
                                    // the stock-number test looks only at row a, so it does not
                                    // filter per order.
                                    for (SaoMiaoGuoZhang order : TiaoMa_List2) {
                                        //第i条记录的二级仓库型号等于扫描获得的二级仓库型号；
                                        if (TiaoMa_List2.get(a).getKuCunBianHao().equals(ercenghuoqv.get(i).getStkNo()) &&
                                                BH_ShuLiang_one.equals(order.getBH_ShuLiang() + "")) {
                                            ShuLiang = ShuLiang + order.getShuLiang();
                                        }
                                    }
                                    //如果大于or等于实际命令的数量
                                    if (ShuLiang >= (int) Double.parseDouble(ercenghuoqv.get(i).getTrnQty())) {
                                        break;
                                    }
                                    TiaoMa_List2.get(a).setShuLiang(TiaoMa_List2.get(a).getShuLiang() + 1);

                                    double Zhuabiao_shuliang = 0;
                                    for (int k = 0; k < TiaoMa_List2.size(); k++) {
                                        Zhuabiao_shuliang = addDouble(Zhuabiao_shuliang, TiaoMa_List2.get(k).getShuLiang());
                                    }

                                    String system_BD_shu = Zhuabiao_shuliang + "";
                                    shushu_neirong.setText("");
                                    shushu_tm.setVisibility(View.GONE);
                                    String Shu_system_BD_shu = new DecimalFormat("0.0000").format(new BigDecimal(system_BD_shu));
                                    saomiaoshuliang.setText(Shu_system_BD_shu);

                                    BD_HuoQu_ER_two(index);

                                    return;
                                } else {
                                    // A new tally row is only added after the last tally row has
                                    // been checked without a match. It gets position b and starts
                                    // at quantity 1.
                                    if (a == TiaoMa_List2.size() - 1) {
                                        if (!TiaoMa_Hao.equals(TiaoMa_List2.get(a).getTiaoMa()) || !BH_ShuLiang_one.equals(BH_ShuLiang_two)) {
                                            save.setCangKu(ercenghuoqv.get(i).getDepotName());
                                            save.setShuLiang(1);
                                            save.setBH_ShuLiang(b);//显示二级表的序号
                                            save.setSeqNo(ercenghuoqv.get(i).getSeqNo());
                                            save.setKuCunBianHao(ercenghuoqv.get(i).getStkNo());//重要数据
                                            save.setZHUA_HOU2(ZHUA_HOU2);
                                            save.setZHUA_HOU3(ZHUA_HOU3);
                                            save.setZHUA_HOU4(ZHUA_HOU4);
                                            save.setZHUA_HOU6(ZHUA_HOU6);
                                            TiaoMa_List2.add(save);
                                            double Zhuabiao_shuliang = 0;
                                            for (int k = 0; k < TiaoMa_List2.size(); k++) {
                                                Zhuabiao_shuliang = addDouble(Zhuabiao_shuliang, TiaoMa_List2.get(k).getShuLiang());
                                            }

                                            String system_BD_shu = Zhuabiao_shuliang + "";
                                            shushu_neirong.setText("");
                                            shushu_tm.setVisibility(View.GONE);
                                            String Shu_system_BD_shu = new DecimalFormat("0.0000").format(new BigDecimal(system_BD_shu));
                                            saomiaoshuliang.setText(Shu_system_BD_shu);

                                            BD_HuoQu_ER_two(index);
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

            showToast("手机系统提示, 条码已扫满或没有此条码_9！");
            return;

        } else {
            // Outside mode "8", any code is accepted without a check against the second-level
            // table.
            SaoMiaoGuoZhang save = new SaoMiaoGuoZhang();

            if (!ValidateUtil.isNull(rukuxinghao.getText().toString())) {
                save.setKuCunBianHao(rukuxinghao.getText().toString());
            }

            TiaoMa_List.add(TiaoMa_Hao);
            if (TiaoMa_List.size() == 1) {
                PanDuanDanJuHao = TiaoMa_List.toString();
                showToast("单据号" + PanDuanDanJuHao.toString());
                GetER(TiaoMa_Hao);  //获取二级表
                shushu_neirong.setText("");
                shushu_tm.setVisibility(View.GONE);
            } else {
                showToast(TiaoMa_Hao);
                save.setTiaoMa(TiaoMa_Hao);

                if (TiaoMa_List2.size() == 0) {
                    // The first counted code starts at 1. It also keeps any stock number typed in
                    // rukuxinghao.
                    save.setShuLiang(1);
                    TiaoMa_List2.add(save);
                } else {
                    for (int a = 0; a < TiaoMa_List2.size(); a++) {
                        // A code that is already tallied adds 1 to its row. An unseen code is only
                        // appended once the last row is reached, so each code keeps at most one
                        // row.
                        if (TiaoMa_Hao.equals((TiaoMa_List2.get(a).getTiaoMa()))) {
                            TiaoMa_List2.get(a).setShuLiang(TiaoMa_List2.get(a).getShuLiang() + 1);
                            break;
                        } else {
                            if (a == TiaoMa_List2.size() - 1) {
                                if (!TiaoMa_Hao.equals(TiaoMa_List2.get(a).getTiaoMa())) {
                                    save.setShuLiang(1);
                                    TiaoMa_List2.add(save);
                                }
                                break;
                            }
                        }
                    }
                }

                shushu_neirong.setText("");
                shushu_tm.setVisibility(View.GONE);
            }

            // In this branch, the displayed total is recomputed even right after the
            // document-number step. At that point TiaoMa_List2 may still be empty, which shows
            // "0.0000".
            double Zhuabiao_shuliang = 0;
            for (int k = 0; k < TiaoMa_List2.size(); k++) {
                Zhuabiao_shuliang = addDouble(Zhuabiao_shuliang, TiaoMa_List2.get(k).getShuLiang());
            }

            String system_BD_shu = Zhuabiao_shuliang + "";
            String Shu_system_BD_shu = new DecimalFormat("0.0000").format(new BigDecimal(system_BD_shu));
            saomiaoshuliang.setText(Shu_system_BD_shu);
        }
    }

    private TextView saomiaoshuliang;
    private TextView rukuxinghao;

    private TextView bfy_1;
    private EditText shushu_neirong;
    private LinearLayout shushu_tm;
}
