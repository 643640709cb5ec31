package com.zlw.yingsoft.newsfly.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.zlw.yingsoft.newsfly.R;
import com.zlw.yingsoft.newsfly.entity.SMCK_ErBiao;
import com.zlw.yingsoft.newsfly.entity.SM_GZSC;
import com.zlw.yingsoft.newsfly.entity.SaoMiaoGuoZhang;
import com.zlw.yingsoft.newsfly.entity.YunShuGongSi;
import com.zlw.yingsoft.newsfly.network.SMCK_ErBiao1;
import com.zlw.yingsoft.newsfly.network.SaoMiaoChuRuKu_RuKu1;
import com.zlw.yingsoft.newsfly.network.YunShuGongSi1;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.IRequest;
import com.zlw.yingsoft.newsfly.request.MyPost;
import com.zlw.yingsoft.newsfly.request.NewSender_SM;
import com.zlw.yingsoft.newsfly.request.RequestListener;
import com.zlw.yingsoft.newsfly.ui.ProgressDialog;
import com.zlw.yingsoft.newsfly.util.ValidateUtil;
import com.zlw.yingsoft.newsfly.zxing.CaptureActivity;
import java.util.ArrayList;

public class anpu_SaoMiaoChuKu_ZhuYe2 extends BaseActivity implements View.OnClickListener {
    private TextView bfy_1;
    private TextView bfy_2;
    private TextView bfy_3;
    private TextView bfy_4;
    private TextView bfy_5;
    private TextView bfy_6;
    private TextView kuaididanhao_zi;
    private TextView yunshugongsi_zi;

    private TextView zongshuliang;
    private TextView saomiaoshuliang;
    private LinearLayout guozhang_anniu;
    /**
     * 入库的组块
     */
    private LinearLayout rukukuang;

    /**
     * 动态加载布局的父容器
     */
    private LinearLayout biaodanershuju_xianshikuang;
    private LinearLayout ruku_anniu;
    private ProgressDialog dialog;
    private String KDDH_shouji = "";
    private ArrayList<SMCK_ErBiao> ercenghuoqv = new ArrayList<SMCK_ErBiao>();
    private LinearLayout guangkang_zouqi;
    private String TiaoMa_Hao = "";
    private ArrayList<String> TiaoMa_List = new ArrayList<String>();
    private ArrayList<SaoMiaoGuoZhang> TiaoMa_List2 = new ArrayList<SaoMiaoGuoZhang>();
    private ArrayList<SM_GZSC> saomiaoguozhang = new ArrayList<SM_GZSC>();
    /**
     * 单据编号
     */
    private String STRDOCNO = "";
    /**
     * 单据类型
     */
    private String STRDOCCODE = "";

    private String GXK = "0";

    private TextView rukuxinghao;
    private LinearLayout ruku_zqc;
    private YunShuGongSi yunshugongsi;
    /**
     * 库存没有的条码
     */
    private LinearLayout yichangkucuntiaoma_kuang;
    private ArrayList<String> YC_kucunbianhao = new ArrayList<String>();
    private ArrayList<String> YC_kucunbianhao_Stkno = new ArrayList<String>();
    private String KC_YiChangTiaoMa_ID = "";
    private String KC_YiChangTiaoMa_ID_Stkno = "";
    private LinearLayout yisaocangku_kuang;
    private TextView yisaotext1;
    private TextView yisaotext2;
    private LinearLayout kd_danhao_kuang;


    private void GetER_yctm(String fangkukuweibianma) {
        //二层货区
        SMCK_ErBiao1 er_yctm = new SMCK_ErBiao1(getStaffno(), fangkukuweibianma);
        NewSender_SM newSender_ercengguan = new NewSender_SM();
        newSender_ercengguan.send(er_yctm, new RequestListener<SMCK_ErBiao>() {
            @Override
            public void onReceived(final BaseResultEntity<SMCK_ErBiao> result, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        // Each row's raw BarCode holds several codes joined by "|||". It is split
                        // once here into BarArray, because the row matching below searches
                        // BarArray rather than the raw string. For example, "A|||B" becomes
                        // ["A","B"].
                        ercenghuoqv = (ArrayList<SMCK_ErBiao>) result.getRespResult();
                        for (int i = 0; i < ercenghuoqv.size(); i++) {
                            String tiaoma = ercenghuoqv.get(i).getBarCode();
                            // "|||" is first replaced with a single character and then split on
                            // that character, because String.split takes a regular expression and
                            // "|" on its own is a regex operator.
                            tiaoma = tiaoma.replace("|||", "分");
                            ercenghuoqv.get(i).setBarArray(tiaoma.split("分"));
                        }
                        // The rows are rebuilt only after the list has been replaced, so this call
                        // runs on the posted UI runnable.
                        BD_HuoQu_ER_yctm();
                    }
                });

            }

            @Override
            public void onError(Exception e, IRequest<?> target) {
                final Exception e2 = e;
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        showToast(e2.getMessage());
                    }
                });

            }
        });
    }

    /**
     * Rebuilds the line list from ercenghuoqv. It starts by clearing the displayed views and both
     * stock-code lists, so repeated calls never duplicate rows.
     */
    private void BD_HuoQu_ER_yctm() {
        biaodanershuju_xianshikuang.removeAllViews();
        YC_kucunbianhao.clear();
        YC_kucunbianhao_Stkno.clear();
        for (int i = 0; i < ercenghuoqv.size(); i++) {
            final int XH = i + 1;
            final SMCK_ErBiao entity_er = ercenghuoqv.get(i);
            final View view = LayoutInflater.from(this).inflate(R.layout.anpu_suipian_biaodanyier, null);
            TextView bd_er_1 = (TextView) view.findViewById(R.id.bd_er_1);
            TextView bd_er_2 = (TextView) view.findViewById(R.id.bd_er_2);
            TextView bd_er_3 = (TextView) view.findViewById(R.id.bd_er_3);
            TextView bd_er_4 = (TextView) view.findViewById(R.id.bd_er_4);
            TextView bd_er_5 = (TextView) view.findViewById(R.id.bd_er_5);
            TextView bd_er_6 = (TextView) view.findViewById(R.id.bd_er_6);
            LinearLayout dianjikuang = (LinearLayout) view.findViewById(R.id.dianji_kuang);

            // Only stock barcodes of 6 or more characters are offered later as choices for an
            // unmatched barcode. The two lists are filled in step, so index i refers to the same
            // row in both.
            if (!ValidateUtil.isNull(entity_er.getStkBarCode()) && entity_er.getStkBarCode().length() >= 6) {
                YC_kucunbianhao.add(entity_er.getStkBarCode());
                YC_kucunbianhao_Stkno.add(entity_er.getStkNo());
            }

            bd_er_1.setText(entity_er.getStkNo());
            bd_er_2.setText(entity_er.getStkName());
            bd_er_3.setText(entity_er.getSpec());
            bd_er_4.setText("");
            bd_er_5.setText(entity_er.getDepotName());
            bd_er_6.setText(entity_er.getTrnQty());

            String tiaoma = entity_er.getBarCode();
            tiaoma = tiaoma.replace("|||", "分");
            tiaoma.split("分");
            double saomiao_shuliang_join = 0;
            // A scanned entry counts toward this row only if one of the row's barcodes matches it
            // and the entry's BH_ShuLiang equals the 1-based row number XH. Matching is by
            // position, not by stock number, so reordering the rows changes which scans count
            // where.
            for (int j = 0; j < TiaoMa_List2.size(); j++) {
                String ss = "" + XH;
                String ss2 = "" + TiaoMa_List2.get(j).getBH_ShuLiang();
                if ((arrayisContantString(entity_er.getBarArray(), TiaoMa_List2.get(j).getTiaoMa())) && ss.equals(ss2)) {
                    double jiage = TiaoMa_List2.get(j).getShuLiang();
                    // Quantities are summed with addDouble rather than plain +. For example, two
                    // scans of 1.5 and 2 show "3.5" in column 4.
                    saomiao_shuliang_join = addDouble(saomiao_shuliang_join, jiage);
                }

                // The row holding the most recent barcode, TiaoMa_Hao, is highlighted and the loop
                // stops there. That skips both the remaining sums and the reset to the default
                // colour.
                if (!ValidateUtil.isNull(TiaoMa_Hao) && arrayisContantString(entity_er.getBarArray(), TiaoMa_Hao) && ss.equals(ss2)) {
                    Double.parseDouble(entity_er.getTrnQty());
                    view.setBackgroundColor(getResources().getColor(R.color.ddlan));
                    break;
                }
                // If TiaoMa_List2 is empty, this loop never runs and the row keeps its inflated
                // background.
                view.setBackgroundColor(getResources().getColor(R.color.baise1));
            }
            bd_er_4.setText("" + saomiao_shuliang_join);
            biaodanershuju_xianshikuang.addView(view);

            // The row index is copied into a final local so the click listener can record which
            // row was opened.
            final int aa = i;
            dianjikuang.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    index_yctm = aa;
                    String stkno = entity_er.getStkNo();
                    String KuCunBianMa = entity_er.getSeqNo();
                    String CangKu = entity_er.getDepotName();
                    Intent intent = new Intent();
                    intent.putExtra("SeqNo", KuCunBianMa);
                    intent.putExtra("STK", stkno);
                    intent.putExtra("XH", XH);
                    intent.putExtra("CANGKU", CangKu);
                    intent.putExtra("TiaoMa_List2", TiaoMa_List2);
                    intent.setClass(anpu_SaoMiaoChuKu_ZhuYe2.this, anpu_SaoMiao_SanYeMian.class);
                    // Opens the detail page for one line, passing the whole scanned list and XH.
                    // The result comes back under request code 556.
                    startActivityForResult(intent, 556);
                }
            });

        }

        // An empty total or scanned count is read as 0. Any other text that is not a number throws
        // NumberFormatException out of this method.
        double day1 = ValidateUtil.isNull(zongshuliang.getText().toString()) ? 0 : Double.parseDouble(zongshuliang.getText().toString());
        double day2 = ValidateUtil.isNull(saomiaoshuliang.getText().toString()) ? 0 : Double.parseDouble(saomiaoshuliang.getText().toString());

        // When fewer items are scanned than the total, the list of candidate stock codes is
        // offered. Each call flips the panel's visibility, so two calls in a row hide it again.
        if (day2 < day1) {
            showToast("异常条码增加，请先选择库存编号！");
            if (yichangkucuntiaoma_kuang.getVisibility() == View.GONE) {
                yichangkucuntiaoma_kuang.setVisibility(View.VISIBLE);
            } else {
                yichangkucuntiaoma_kuang.setVisibility(View.GONE);
            }
            yichangkucuntiaoma_kuang.removeAllViews();


            for (int i = 0; i < YC_kucunbianhao.size(); i++) {
                final String text_kucunbianhao = YC_kucunbianhao.get(i).toString();
                final String KKLStkno = YC_kucunbianhao_Stkno.get(i).toString();
                final View view = LayoutInflater.from(this).inflate(R.layout.anpu_suipian_biaodanyier_yckc, null);
                TextView bd_er_1 = (TextView) view.findViewById(R.id.bd_er_1);
                bd_er_1.setText(text_kucunbianhao);

                yichangkucuntiaoma_kuang.addView(view);

                bd_er_1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Both fields receive the stock number of the chosen row. The scanner then
                        // opens under request code 33 so the next barcode can be tied to that
                        // stock number.
                        KC_YiChangTiaoMa_ID = KKLStkno;
                        KC_YiChangTiaoMa_ID_Stkno = KKLStkno;
                        yichangkucuntiaoma_kuang.setVisibility(View.GONE);
                        Intent intent = new Intent();
                        intent.setClass(anpu_SaoMiaoChuKu_ZhuYe2.this, CaptureActivity.class);
                        startActivityForResult(intent, 33);
                    }
                });
            }
        }
    }




    private int index_yctm = 0;


    /**
     * 获取运输公司
     */
    private void YunShouGongSi_GET() {
        // The transport company is looked up by the text of bfy_1, so bfy_1 must already be filled
        // before this is called.
        YunShuGongSi1 get = new YunShuGongSi1(getStaffno(), bfy_1.getText().toString());
        NewSender_SM newSender_ercengguan = new NewSender_SM();
        newSender_ercengguan.send(get, new RequestListener<YunShuGongSi>() {
            @Override
            public void onReceived(final BaseResultEntity<YunShuGongSi> result,
                                   IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        // This expects a single result. A null result here would throw inside the
                        // posted runnable.
                        yunshugongsi = (YunShuGongSi) result.getRespSingResult();
                        yunshugongsi_zi.setText(yunshugongsi.getTrafficCompany());
                    }
                });
            }

            @Override
            public void onError(Exception e, IRequest<?> target) {

                final Exception e2 = e;
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        showToast(e2.getMessage());
                    }
                });

            }
        });
    }

    private void SaoMiaoGuoZhang() {
        try {


            // Posting requires a total quantity. The scanned count is parsed right after without
            // an empty check, so an empty scanned field ends in the outer catch.
            if (ValidateUtil.isNull(zongshuliang.getText().toString())) {
                showToast("没有扫描数量不能过账");
                return;
            }

            String SM_INT = saomiaoshuliang.getText().toString();
            String ZS_INT = zongshuliang.getText().toString();
            Double SMI = Double.parseDouble(SM_INT);
            Double ZSI = Double.parseDouble(ZS_INT);
            if (ZSI > SMI) {
                if (ZSI < SMI) {
                    showToast("扫描数量和总数量不相等，请重新扫描！");
                    return;
                }
            }

            double zongshuliang2 = Double.parseDouble(zongshuliang.getText().toString());
            double saomiaoshuliang2 = ValidateUtil.isNull(saomiaoshuliang.getText().toString()) ? 0 : Double.parseDouble(saomiaoshuliang.getText().toString());

            // A document number must have been chosen before anything is built or sent.
            if (ValidateUtil.isNull(STRDOCNO)) {
                showToast("请选择单据");
                return;
            }

            if (GXK.equals("1")) {
                if (zongshuliang2 < saomiaoshuliang2) {
                    showToast("描数量不能大于总数量。");
                    return;
                }
            }



            //组织一个拼接字符串 传到后台，向扫描条码中插入一条
            String guozhang_tiaoma = "";

            String barcodestatd = "";
            String barcodestatd_ID = "";
            String barcodestatd_TiaoMa = "";
            Double barcodestatd_shuliang = 0d;
            String barcodestatd_CreateDate = "";
            String barcodestatd_CatalogNo = "";
            String barcodestatd_Property1 = "";
            String barcodestatd_Memo1 = "";
            String barcodestatd_Memo2 = "";
            String barcodestatd_StkNo = "";
            String barcodestatd_YiChang = "";
            /**
             * 箱单信息
             */
            String wahtrafficinfo = "";
            String wahtrafficinfo_TotalStkWeight = "0";
            String barcodestatd_depot = "";
            for (int i = 0; i < TiaoMa_List2.size(); i++) {

                barcodestatd_shuliang = TiaoMa_List2.get(i).getShuLiang();
                if (!ValidateUtil.isNull(TiaoMa_List2.get(i).getCatalogNo())) {
                    barcodestatd_CatalogNo = TiaoMa_List2.get(i).getCatalogNo();
                } else {
                    barcodestatd_CatalogNo = TiaoMa_List2.get(i).getCatalogNo();
                }

                if (barcodestatd_shuliang > 0) {
                    barcodestatd_ID = "" + TiaoMa_List2.get(i).getSeqNo();
                    barcodestatd_TiaoMa = "" + TiaoMa_List2.get(i).getTiaoMa();
                    barcodestatd_shuliang = TiaoMa_List2.get(i).getShuLiang();
                    barcodestatd_CreateDate = TiaoMa_List2.get(i).getZHUA_HOU2();
                    barcodestatd_Property1 = TiaoMa_List2.get(i).getZHUA_HOU6();
                    barcodestatd_Memo1 = TiaoMa_List2.get(i).getZHUA_HOU3();
                    barcodestatd_Memo2 = TiaoMa_List2.get(i).getZHUA_HOU4();
                    barcodestatd_StkNo = "" + TiaoMa_List2.get(i).getKuCunBianHao();
                    barcodestatd_CatalogNo = TiaoMa_List2.get(i).getCatalogNo();

                    barcodestatd_YiChang = ValidateUtil.isNull(TiaoMa_List2.get(i).getYiChang()) ? "" : TiaoMa_List2.get(i).getYiChang();


                    String shuliang_11 = "" + barcodestatd_shuliang;
                    // Entries whose quantity text is exactly "0" are skipped. A double formats as
                    // "0.0", never "0", so this branch never matches a positive quantity.
                    if (shuliang_11.equals("0")) {
                        continue;
                    }

                    barcodestatd_depot = TiaoMa_List2.get(i).getCangKuBianHao_XX();

                    // One element per scanned line whose quantity is above zero. The itemindex
                    // carries that line's SeqNo. The memo2 value gets whatever getValue returns
                    // for the key "barcode_StkNo" appended to it. Values are concatenated as they
                    // are, so any quote or angle bracket inside a field ends up in the markup.
                    barcodestatd = "<wahbarcodestatd itemindex=\"" + barcodestatd_ID + "\" barcode=\"" + barcodestatd_TiaoMa + "\""
                            + " trnqty=\"" + barcodestatd_shuliang + "\" seqno=\"1\" createdate=\""
                            + barcodestatd_CreateDate + "\" subseqno=" +
                            "\"1\" StkNo=\"" + barcodestatd_StkNo + "\" Seq=\"" + barcodestatd_CatalogNo + "\""
                            + " Property1=\"" + barcodestatd_Property1 + "\" memo1=\"" + barcodestatd_Memo1 + "\""
                            + " memo2=\"" + barcodestatd_Memo2 + getValue(barcodestatd_TiaoMa + "_" + barcodestatd_StkNo) + "\" YC=\"" + barcodestatd_YiChang + "\" depot=\"" + barcodestatd_depot + "\"></wahbarcodestatd>";

                    guozhang_tiaoma = guozhang_tiaoma + barcodestatd;
                }
            }

            //拼接箱单信息
            wahtrafficinfo = " <wahtrafficinfo TrafficDocNo=\"" + KDDH_shouji + "\" TrafficCompany=\""
                    + yunshugongsi_zi.getText().toString() + "\" TotalStkWeight="
                    + "\"" + wahtrafficinfo_TotalStkWeight + "\"" + "></wahtrafficinfo>";

            guozhang_tiaoma = guozhang_tiaoma + wahtrafficinfo;

            // The progress dialog is dismissed in both the success callback and the error
            // callback.
            dialog.show();


            // The payload goes out with the fixed flag "1", an empty string, and GXK. GXK starts
            // as "0", and only "1" turns on the rule that the scanned count may not exceed the
            // total.
            SaoMiaoChuRuKu_RuKu1 guozhang = new SaoMiaoChuRuKu_RuKu1(getStaffno(), STRDOCNO, STRDOCCODE, guozhang_tiaoma, "1", "", GXK);
            NewSender_SM newSender_ercengguan = new NewSender_SM();
            newSender_ercengguan.send(guozhang, new RequestListener<SM_GZSC>() {
                @Override
                public void onReceived(final BaseResultEntity<SM_GZSC> result, IRequest<?> request) {
                    MyPost.post(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                dialog.dismiss();
                                // On success the posted results are stored and the server message
                                // is shown. Every scan list, label and panel is then reset and the
                                // activity is closed.
                                saomiaoguozhang = (ArrayList<SM_GZSC>) result.getRespResult();
                                showToast(result.getRespMessage());

                                //成功过账后立刻清空当前条码记录
                                TiaoMa_List.clear();
                                TiaoMa_List2.clear();

                                zongshuliang.setText("");
                                saomiaoshuliang.setText("");

                                yisaotext1.setText("");
                                yisaotext2.setText("");

                                kd_danhao_kuang.setVisibility(View.GONE);

                                bfy_1.setText("");
                                bfy_2.setText("");
                                bfy_3.setText("");
                                bfy_4.setText("");
                                bfy_5.setText("");
                                bfy_6.setText("");
                                kuaididanhao_zi.setText("");
                                yunshugongsi_zi.setText("");

                                biaodanershuju_xianshikuang.removeAllViews();
                                ruku_anniu.setVisibility(View.GONE);
                                yisaocangku_kuang.setVisibility(View.GONE);
                                ruku_zqc.setVisibility(View.GONE);
                                guozhang_anniu.setVisibility(View.VISIBLE);
                                guangkang_zouqi.setVisibility(View.VISIBLE);
                                rukuxinghao.setText("");

                                rukukuang.setVisibility(View.GONE);
                                finish();
                            } catch (Exception ex) {
                                showToast("过账后的提示," + ex.getMessage());
                            }
                            finish();
                        }
                    });
                }

                @Override
                public void onError(Exception e, IRequest<?> target) {
                    final Exception e2 = e;
                    MyPost.post(new Runnable() {
                        @Override
                        public void run() {
                            dialog.dismiss();
                            showToast(e2.getMessage());
                        }
                    });

                }
            });
        } catch (Exception ex) {
            showToast("提示" + ex.getMessage());
        }
    }

}
