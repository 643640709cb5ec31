/*
 * Runs a stocktaking screen for one depot, which is passed in the Intent extra "Depot". Item codes
 * arrive in four ways: the camera scanner (CaptureActivity), the external scanner screen
 * (MiNiSaoMiaoQing), a typed code, or a pick from a server search. Each code is routed into
 * SaoMiao_XianShi, which creates or increments a local record through PD_ShangPin_SJ and then
 * redraws the list. The field ShangPin_Hao is shared state: every count, decrement, set and delete
 * looks up the record by Depot plus ShangPin_Hao, so callers must assign it first. After each
 * accepted scan the chosen scanner is relaunched, so scanning loops until the scanner returns
 * without a code.
 */
package com.zlw.yingsoft.newsfly.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.zlw.yingsoft.newsfly.R;
import com.zlw.yingsoft.newsfly.entity.BaoJia_ZB_FDJ_GET;
import com.zlw.yingsoft.newsfly.entity.PanDian_ShangPin;
import com.zlw.yingsoft.newsfly.entity.PanDuanCKTM;
import com.zlw.yingsoft.newsfly.network.BaoJia_ZiBiao_GET1;
import com.zlw.yingsoft.newsfly.network.PanDuanCKTM2;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.IRequest;
import com.zlw.yingsoft.newsfly.request.MyPost;
import com.zlw.yingsoft.newsfly.request.NewSender;
import com.zlw.yingsoft.newsfly.request.RequestListener;
import com.zlw.yingsoft.newsfly.sqlite.PD_CangKu;
import com.zlw.yingsoft.newsfly.sqlite.PD_ShangPin_SJ;
import com.zlw.yingsoft.newsfly.ui.ProgressDialog;
import com.zlw.yingsoft.newsfly.util.ValidateUtil;
import com.zlw.yingsoft.newsfly.zxing.CaptureActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Counting screen for one depot. The visible list is always redrawn from the local store, never
 * patched in place.
 */
public class XJ_PD_ShangPian extends BaseActivity implements View.OnClickListener {
    //仓库
    private String Depot = "";
    //结果返回码
    private String RESULTCODE = "22";

    /**
     * Local store helper. Every read, save and delete of counted items goes through it, keyed by
     * depot and item code.
     */
    private PD_ShangPin_SJ shangpin;
    private PD_CangKu canku;
    /**
     * Rows currently drawn by XianShi_FangFa. Each row's listeners read this list by the index
     * captured when the row was built, so the list must stay in the same order as the views.
     */
    private ArrayList<PanDian_ShangPin> shangpin_pandian = new ArrayList<>();
    //上个界面返回按钮
    private ImageView fanhui_;
    //前往盘点提交界面
    private LinearLayout qianwangpandiantijiaozhuye;
    //商品编号
    private String ShangPin_Hao = "";
    //判断商品在仓库中是否存在
    private PanDuanCKTM panduan;
    private String JIA_JIAN = "";
    private String JIA_JIAN2 = "";

    /**
     * One dialog is reused by both network requests. It is shown before each send and dismissed in
     * both the success and error callbacks.
     */
    private ProgressDialog dialog;

    //手输条码
    private LinearLayout shoushutiaoma;
    //商品条码列表
    private LinearLayout shangpin_tiaoma_list;

    /**
     * Scroll wrapper of shangpin_tiaoma_list. Each branch in onClick shows or hides the two
     * together.
     */
    private ScrollView shangpin_tiaoma_list0;

    //扫描商品
    private LinearLayout saomiaoshangpin;
    //手输输入框
    private LinearLayout shuru_kuang;
    //手输输入框中的输入内容
    private EditText shuru_zi;
    //手输输入框中的回车按钮
    private TextView shuru_anniu;
    //手动输入按钮
    private LinearLayout shoudongshuru;
    //手动输入按钮3
    private LinearLayout shoudongshuru3;
    //异常按钮
    private LinearLayout yichang_anniu;
    //搜索框
    private LinearLayout sousuo_kuang;
    //选择框
    private LinearLayout xuanze_list;
    //搜索框中输入编号或者名称
    private EditText sousuo_neirong;
    //选择框中的“x”
    private TextView chahao_anniu;
    //搜索条件下拉条
    private ScrollView sousuo_scrollview;
    //加载更多
    private boolean isLoadMore = true;
    private boolean isHaveMore = false;//设置是否可以加载更多的标志；false为不加更多
    private boolean isZhongBiao = false;
    //分页
    private int pageIndex = 1;
    /**
     * Sent as the page size, together with pageIndex, in the search request built by
     * SouSuo_XuanZe.
     */
    private int pageSize = 20;//每页数量
    //扫描方式："1"为手机摄像扫描，"2"为扫描器扫描
    private String SaoMiaoGongNengXuanXiang = "";
    //基础资料(BaoJia_ZB_FDJ_GET)
    private ArrayList<BaoJia_ZB_FDJ_GET> baojia_zb_fdj_get = new ArrayList<>();

    /**
     * Depot must be read and the helpers created before initview. onStart runs afterwards and
     * needs both the helpers and the bound views to draw the list.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xin_pd_saomiaoshangpin_layout);
        //拿取传过来的Depot值
        Intent intent = getIntent();
        // getStringExtra returns null when the extra is absent. Whatever arrives here becomes the
        // depot key for every local lookup, save and delete on this screen.
        Depot = intent.getStringExtra("Depot");
        canku = new PD_CangKu(this);
        shangpin = new PD_ShangPin_SJ(this);
        initview();
    }

    /**
     * Redraws the whole list each time the screen becomes visible, for example on return from a
     * scanner or the exception screen. SaoMiao_XianShi also calls it directly to force a redraw.
     */
    @Override
    protected void onStart() {
        super.onStart();
        XianShi_FangFa();
    }

    /**
     * Binds the fixed views and registers this activity as their click listener. Row layouts are
     * inflated later, in the drawing methods.
     */
    private void initview() {
        // Created once here and reused by SouSuo_XuanZe and PanDuanCangKuTiaoMa2.
        dialog = ProgressDialog.showDialog(this);
        //上个界面返回按钮
        fanhui_ = (ImageView) findViewById(R.id.fanhui_);
        fanhui_.setOnClickListener(this);
        //前往盘点提交界面
        qianwangpandiantijiaozhuye = (LinearLayout) findViewById(R.id.qianwangpandiantijiaozhuye);
        qianwangpandiantijiaozhuye.setOnClickListener(this);
        //手输条码
        shoushutiaoma = (LinearLayout) findViewById(R.id.shoushutiaoma);
        shoushutiaoma.setOnClickListener(this);
        //商品条码列表
        shangpin_tiaoma_list = (LinearLayout) findViewById(R.id.shangpin_tiaoma_list);

        shangpin_tiaoma_list0 = (ScrollView) findViewById(R.id.shangpin_tiaoma_list0);
        //扫描商品
        saomiaoshangpin = (LinearLayout) findViewById(R.id.saomiaoshangpin);
        saomiaoshangpin.setOnClickListener(this);
        //手输输入框
        shuru_kuang = (LinearLayout) findViewById(R.id.shuru_kuang);
        //手输输入框中的输入内容
        shuru_zi = (EditText) findViewById(R.id.shuru_zi);
        //手输输入框中的回车按钮
        shuru_anniu = (TextView) findViewById(R.id.shuru_anniu);
        shuru_anniu.setOnClickListener(this);
        //手动输入
        shoudongshuru = (LinearLayout) findViewById(R.id.shoudongshuru);
        shoudongshuru.setOnClickListener(this);

        shoudongshuru3 = (LinearLayout) findViewById(R.id.shoudongshuru3);
        shoudongshuru3.setOnClickListener(this);


        yichang_anniu = (LinearLayout) findViewById(R.id.yichang_anniu);
        yichang_anniu.setOnClickListener(this);
        //搜索框
        sousuo_kuang = (LinearLayout) findViewById(R.id.sousuo_kuang);
        //选择框
        xuanze_list = (LinearLayout) findViewById(R.id.xuanze_list);
        //搜索框中输入编号或者名称
        sousuo_neirong = (EditText) findViewById(R.id.sousuo_neirong);
        //选择框中的“x”
        chahao_anniu = (TextView) findViewById(R.id.chahao_anniu);
        chahao_anniu.setOnClickListener(this);

        //搜索条件下拉条
        sousuo_scrollview = (ScrollView) findViewById(R.id.sousuo_scrollview);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Both the back arrow and the submit-screen button simply close this screen.
            case R.id.fanhui_:
                finish();
                break;
            case R.id.qianwangpandiantijiaozhuye:
                finish();
                break;
            // Toggles the manual barcode box and clears old text when it opens.
            case R.id.shoushutiaoma:
                if (shuru_kuang.getVisibility() == View.GONE) {
                    shuru_zi.setText("");
                    shuru_kuang.setVisibility(View.VISIBLE);
                } else {
                    shuru_kuang.setVisibility(View.GONE);
                }
                break;
            // On the first press the user picks a scan mode, and later presses reuse that choice
            // without asking. Both modes start the scanner with request code 99, the only code
            // onActivityResult accepts.
            case R.id.saomiaoshangpin:
                if (ValidateUtil.isNull(SaoMiaoGongNengXuanXiang)) {
                    AlertDialog alertDialog = new AlertDialog.Builder(this).setMessage("请选择扫描方式：")
                            .setPositiveButton("手机摄像扫描", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    SaoMiaoGongNengXuanXiang = "1";
                                    Intent intent = new Intent();
                                    intent.setClass(XJ_PD_ShangPian.this, CaptureActivity.class);
                                    XJ_PD_ShangPian.this.startActivityForResult(intent, 99);
                                }
                            }).setNegativeButton("扫描器扫描", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    SaoMiaoGongNengXuanXiang = "2";
                                    Intent intent = new Intent();
                                    intent.setClass(XJ_PD_ShangPian.this, MiNiSaoMiaoQing.class);
                                    XJ_PD_ShangPian.this.startActivityForResult(intent, 99);
                                }
                            }).show();
                } else {
                    if (SaoMiaoGongNengXuanXiang.equals("1")) {
                        Intent intent = new Intent();
                        intent.setClass(XJ_PD_ShangPian.this, CaptureActivity.class);
                        XJ_PD_ShangPian.this.startActivityForResult(intent, 99);
                    } else if (SaoMiaoGongNengXuanXiang.equals("2")) {
                        Intent intent = new Intent();
                        intent.setClass(XJ_PD_ShangPian.this, MiNiSaoMiaoQing.class);
                        XJ_PD_ShangPian.this.startActivityForResult(intent, 99);
                    }
                }
                break;
            case R.id.shuru_anniu:
                // Rejects an empty code before any length check or lookup.
                if (ValidateUtil.isNull(shuru_zi.getText().toString())) {
                    showToast("条码内容不能为空！");
                    return;
                }
                shuru_kuang.setVisibility(View.GONE);
                ShangPin_Hao = shuru_zi.getText().toString();
                // Codes shorter than 10 characters are rejected. For example, "123456789" (9
                // chars) only shows a toast, while "1234567890" is counted.
                if (ShangPin_Hao.length() < 10) {
                    showToast("条码数据长度有误,请重新扫描！");
                } else {
                    String Monoid = ShangPin_Hao;
                    showToast(ShangPin_Hao + "，扫描成功！");
                    // A typed code passes "1" as the total quantity and reuses the code itself as
                    // StkNo, the same way a scanned code is handled.
                    SaoMiao_XianShi("1", Monoid);
                }
                break;
            // Opens the exception barcode screen for the same depot.
            case R.id.yichang_anniu:
                Intent intent0 = new Intent();

                intent0.putExtra("Depot", Depot);
                intent0.setClass(this, PD_YiChangTiaoMa_Activity.class);

                this.startActivity(intent0);
                break;
            // The close mark re-shows the choice list and reruns the search with the current text.
            case R.id.chahao_anniu:
                xuanze_list.setVisibility(View.VISIBLE);
                SouSuo_XuanZe();
                break;
            // Toggles the manual entry box and always closes the search box first. The item list
            // is hidden while the entry box is open.
            case R.id.shoudongshuru:
                sousuo_kuang.setVisibility(View.GONE);
                if (shuru_kuang.getVisibility() == View.GONE) {
                    shuru_kuang.setVisibility(View.VISIBLE);
                    shangpin_tiaoma_list.setVisibility(View.GONE);

                    shangpin_tiaoma_list0.setVisibility(View.GONE);

                    sousuo_scrollview.setVisibility(View.GONE);
                } else {
                    shuru_kuang.setVisibility(View.GONE);
                    shangpin_tiaoma_list.setVisibility(View.VISIBLE);

                    shangpin_tiaoma_list0.setVisibility(View.VISIBLE);
                }
                break;
            // Toggles the search panel and always closes the manual box first. Opening the panel
            // runs a search immediately, so results appear without typing.
            case R.id.shoudongshuru3:
                shuru_kuang.setVisibility(View.GONE);
                if (sousuo_kuang.getVisibility() == View.GONE) {
                    sousuo_kuang.setVisibility(View.VISIBLE);
                    sousuo_scrollview.setVisibility(View.VISIBLE);
                    shangpin_tiaoma_list.setVisibility(View.GONE);

                    shangpin_tiaoma_list0.setVisibility(View.GONE);

                    SouSuo_XuanZe();
                } else {
                    sousuo_kuang.setVisibility(View.GONE);
                    sousuo_scrollview.setVisibility(View.GONE);
                    shangpin_tiaoma_list.setVisibility(View.VISIBLE);

                    shangpin_tiaoma_list0.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    /**
     * Only request 99 with result code 66 is handled. Any other result, such as backing out of the
     * scanner, is ignored, and that ends the rescan loop started by SaoMiao_XianShi.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 99 && resultCode == 66) {
            // The scanners return the code under the extra "TIAOMASHU". It is stored in
            // ShangPin_Hao before SaoMiao_XianShi, which looks up the record by that field.
            ShangPin_Hao = data.getStringExtra("TIAOMASHU");
            if (ShangPin_Hao.length() < 10) {
                showToast("条码数据长度有误,请重新扫描！");
            } else {
                String Monoid = ShangPin_Hao;
                showToast(ShangPin_Hao + "，扫描成功！");
                SaoMiao_XianShi("1", Monoid);
            }
        }
    }

    //搜索选择
    private void SouSuo_XuanZe() {
        dialog.show();
        String where = "";
        if (ValidateUtil.isNull(sousuo_neirong.getText().toString())) {

        } else {
            //单引号转义，防止SQL注入
            where = " a.StkNo like '%" + sousuo_neirong.getText().toString().replace("'", "''") + "%'";
        }

        sousuo_kuang.setVisibility(View.VISIBLE);
        sousuo_scrollview.setVisibility(View.VISIBLE);


        // Arguments are the token, "2", the page number, the page size and the where clause, all
        // passed as strings.
        BaoJia_ZiBiao_GET1 baojia_ziBiao_get1 = new BaoJia_ZiBiao_GET1(
                getToKen(), "2", pageIndex + "", pageSize + "", where
        );
        NewSender sender = new NewSender();
        sender.send(baojia_ziBiao_get1, new RequestListener<BaoJia_ZB_FDJ_GET>() {
            @Override
            public void onReceived(final BaseResultEntity<BaoJia_ZB_FDJ_GET> result, IRequest<?> request) {
                // The callback hands its work to MyPost.post, and the views are touched only
                // inside that Runnable.
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        dialog.dismiss();
                        // The whole result list replaces the previous one before it is redrawn.
                        // The cast assumes the entity returns an ArrayList.
                        baojia_zb_fdj_get = (ArrayList<BaoJia_ZB_FDJ_GET>) result.getRespResult();

                        XianShi_SouSuo();
                    }
                });
            }

            @Override
            public void onError(final Exception e, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        dialog.dismiss();
                        showToast(e.getMessage());
                    }
                });
            }
        });

    }

    /**
     * Rebuilds the choice list from baojia_zb_fdj_get. Each row shows StkNo, StkName and Spec, and
     * an empty value is shown as "".
     */
    private void XianShi_SouSuo() {
        xuanze_list.removeAllViews();
        for (int i = 0; i < baojia_zb_fdj_get.size(); i++) {
            final BaoJia_ZB_FDJ_GET entity = baojia_zb_fdj_get.get(i);
            View view = LayoutInflater.from(this).inflate(R.layout.baojia_zibiao_suipian, null);
            TextView zi1 = (TextView) view.findViewById(R.id.zi1);
            TextView zi2 = (TextView) view.findViewById(R.id.zi2);
            TextView zi3 = (TextView) view.findViewById(R.id.zi3);
            if (ValidateUtil.isNull(entity.getStkNo())) {
                zi1.setText("");
            } else {
                zi1.setText(entity.getStkNo());
            }
            if (ValidateUtil.isNull(entity.getStkName())) {
                zi2.setText("");
            } else {
                zi2.setText(entity.getStkName());
            }
            if (ValidateUtil.isNull(entity.getSpec())) {
                zi3.setText("");
            } else {
                zi3.setText(entity.getSpec());
            }
            xuanze_list.addView(view);
            // Tapping a row closes the search, makes that StkNo the current code, and asks the
            // server for its stock in this depot. The item list becomes visible again before the
            // reply arrives.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    sousuo_scrollview.setVisibility(View.GONE);
                    sousuo_kuang.setVisibility(View.GONE);
                    ShangPin_Hao = entity.getStkNo();
                    PanDuanCangKuTiaoMa2(entity.getStkNo(), "WL");

                    shangpin_tiaoma_list.setVisibility(View.VISIBLE);

                    shangpin_tiaoma_list0.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    /**
     * Fetches one item's stock and records it as a scan. "WL" means the current depot, so callers
     * can avoid passing Depot explicitly.
     */
    private void PanDuanCangKuTiaoMa2(String StkNoId, String KuCun) {
        dialog.show();
        if (KuCun.equals("WL")) {
            KuCun = Depot;
        }
        PanDuanCKTM2 panduanckhao2 = new PanDuanCKTM2(
                getToKen(), StkNoId, KuCun, ""
        );
        NewSender sender = new NewSender();
        sender.send(panduanckhao2, new RequestListener<PanDuanCKTM>() {
            @Override
            public void onReceived(final BaseResultEntity<PanDuanCKTM> result, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        dialog.dismiss();
                        // Takes the single result. Its EndQty becomes the total shown for the
                        // item, and its StkNo is stored with the record.
                        panduan = result.getRespSingResult();
                        String Shu = panduan.getEndQty();
                        String Hao = panduan.getStkNo();
                        // Unlike a barcode scan, which passes "1", a search pick records the
                        // server's stock as the total.
                        SaoMiao_XianShi(Shu, Hao);
                    }
                });
            }

            @Override
            public void onError(final Exception e, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        dialog.dismiss();
                        showToast(e.getMessage());
                    }
                });
            }
        });
    }

    /**
     * 扫描显示方法
     */
    private void SaoMiao_XianShi(String Shu, String Hao) {
        // Records one count of the current item and redraws. The lookup uses the field
        // ShangPin_Hao, not the Hao argument, so every caller sets that field beforehand.
        PanDian_ShangPin shangpinrm = shangpin.getShangPin(Depot, ShangPin_Hao);
        // A record with no depot number counts as not yet counted. It is filled in as a new entry:
        // counted quantity "1", total Shu, item number Hao.
        if (ValidateUtil.isNull(shangpinrm) || ValidateUtil.isNull(shangpinrm.getPD_CangKuHao())) {//如果不存在则插入并下边显示
            shangpinrm.setPD_ShuLiang("1");
            shangpinrm.setPD_CangKuHao(Depot);
            shangpinrm.setPD_ShangPinHao(ShangPin_Hao);
            shangpinrm.setPD_ShuLiang_zl(Shu);
            shangpinrm.setStkNo(Hao);
            shangpin.pdsp_save(shangpinrm);
            List<PanDian_ShangPin> pianpanshangpin_1 = new ArrayList<>();
            // Draws the rows stored under this item code. The onStart call right after it redraws
            // the full depot list, which replaces these views.
            pianpanshangpin_1 = shangpin.getDataByDocNo(shangpinrm.getPD_ShangPinHao());
            shangpin_tiaoma_list.removeAllViews();
            for (int i = 0; i < pianpanshangpin_1.size(); i++) {
                View view = LayoutInflater.from(this).inflate(R.layout.pd_shanpin_suipian, null);
                TextView pd_sp_text1 = (TextView) view.findViewById(R.id.pd_sp_text1);
                TextView zongshuliang = (TextView) view.findViewById(R.id.zongshuliang);
                Button pd_sp_text2 = (Button) view.findViewById(R.id.pd_sp_text2);
                Button pd_sp_text3 = (Button) view.findViewById(R.id.pd_sp_text3);
                Button shanchu_anniu = (Button) view.findViewById(R.id.shanchu_anniu);
                TextView pd_sp_sl = (TextView) view.findViewById(R.id.pd_sp_sl);

                pd_sp_text1.setText(pianpanshangpin_1.get(i).getPD_ShangPinHao());
                pd_sp_sl.setText(pianpanshangpin_1.get(i).getPD_ShuLiang());
                // The total column shows Shu as passed in, not the value just read back.
                zongshuliang.setText(Shu);
                shangpin_tiaoma_list.addView(view);
            }
            // Calling onStart directly reruns XianShi_FangFa, so the list shows the depot's full
            // set of rows with their listeners.
            onStart();
        } else {//否则在已有的数量上加一
            // Existing record: the stored count is parsed and raised by one. For example, "3.0"
            // becomes 4.0 and is saved as "4.0", because a double is joined to "".
            double pd_shangpinshuliang = Double.parseDouble(shangpinrm.getPD_ShuLiang());
            double pd_shangpinshuliang_zl = Double.parseDouble(shangpinrm.getPD_ShuLiang_zl());
            pd_shangpinshuliang = pd_shangpinshuliang + 1;

            shangpinrm.setPD_ShuLiang(pd_shangpinshuliang + "");

            shangpin.pdsp_save(shangpinrm);
            List<PanDian_ShangPin> pianpanshangpin_1 = new ArrayList<>();
            pianpanshangpin_1 = shangpin.getDataByDocNo(shangpinrm.getPD_ShangPinHao());
            shangpin_tiaoma_list.removeAllViews();
            for (int i = 0; i < pianpanshangpin_1.size(); i++) {
                View view = LayoutInflater.from(this).inflate(R.layout.pd_shanpin_suipian, null);
                TextView pd_sp_text1 = (TextView) view.findViewById(R.id.pd_sp_text1);
                TextView zongshuliang = (TextView) view.findViewById(R.id.zongshuliang);
                Button pd_sp_text2 = (Button) view.findViewById(R.id.pd_sp_text2);
                Button pd_sp_text3 = (Button) view.findViewById(R.id.pd_sp_text3);
                TextView pd_sp_sl = (TextView) view.findViewById(R.id.pd_sp_sl);

                pd_sp_text1.setText(pianpanshangpin_1.get(i).getPD_ShangPinHao());
                pd_sp_sl.setText(pianpanshangpin_1.get(i).getPD_ShuLiang());
                zongshuliang.setText(Shu);

                shangpin_tiaoma_list.addView(view);
            }
            // Redraws the full depot list here as well, replacing the rows drawn just above.
            onStart();
        }

        //再次扫描
        if (SaoMiaoGongNengXuanXiang.equals("1")) {
            Intent intent = new Intent();
            intent.setClass(XJ_PD_ShangPian.this, CaptureActivity.class);
            XJ_PD_ShangPian.this.startActivityForResult(intent, 99);
        } else if (SaoMiaoGongNengXuanXiang.equals("2")) {
            Intent intent = new Intent();
            intent.setClass(XJ_PD_ShangPian.this, MiNiSaoMiaoQing.class);
            XJ_PD_ShangPian.this.startActivityForResult(intent, 99);
        }
    }

    //减方法
    private void Jian_FangFa() {
        PanDian_ShangPin shangpinrm = shangpin.getShangPin(Depot, ShangPin_Hao);
        Double pd_shangpinshuliang = Double.parseDouble(shangpinrm.getPD_ShuLiang());
        if (pd_shangpinshuliang < 1) {
            showToast("数量不能小于零");
        } else {
            pd_shangpinshuliang = pd_shangpinshuliang - 1;
            shangpinrm.setPD_ShuLiang(pd_shangpinshuliang + "");
            shangpin.pdsp_save(shangpinrm);
        }


        // Rows for this code are drawn here and then replaced by the caller's XianShi_FangFa.
        ArrayList<PanDian_ShangPin> pianpanshangpin_1 = new ArrayList<>();
        pianpanshangpin_1 = (ArrayList<PanDian_ShangPin>) shangpin.getDataByDocNo(shangpinrm.getPD_ShangPinHao());
        shangpin_tiaoma_list.removeAllViews();
        for (int i = 0; i < pianpanshangpin_1.size(); i++) {
            View view = LayoutInflater.from(this).inflate(R.layout.pd_shanpin_suipian, null);
            TextView pd_sp_text1 = (TextView) view.findViewById(R.id.pd_sp_text1);
            TextView zongshuliang = (TextView) view.findViewById(R.id.zongshuliang);
            Button pd_sp_text2 = (Button) view.findViewById(R.id.pd_sp_text2);
            Button pd_sp_text3 = (Button) view.findViewById(R.id.pd_sp_text3);
            Button shanchu_anniu = (Button) view.findViewById(R.id.shanchu_anniu);
            TextView pd_sp_sl = (TextView) view.findViewById(R.id.pd_sp_sl);

            pd_sp_text1.setText(pianpanshangpin_1.get(i).getPD_ShangPinHao());
            pd_sp_sl.setText(pianpanshangpin_1.get(i).getPD_ShuLiang());
            zongshuliang.setText(pianpanshangpin_1.get(i).getPD_ShuLiang_zl());
            shangpin_tiaoma_list.addView(view);
        }
    }

    //设置输入数量方法
    private void JianTing_FangFa(String shuliang) {
        Double shuliang_dou = 0.0;
        PanDian_ShangPin shangpinrm = shangpin.getShangPin(Depot, ShangPin_Hao);
        if (ValidateUtil.isNull(shuliang)) {
        } else {
            // Double.valueOf throws NumberFormatException on text that is not a number.
            shuliang_dou = Double.valueOf(shuliang);
        }
        if (shuliang_dou < 0) {
            showToast("数量不能小于零");
        } else {
            shangpinrm.setPD_ShuLiang(shuliang_dou + "");
            shangpin.pdsp_save(shangpinrm);
        }

        ArrayList<PanDian_ShangPin> pianpanshangpin_1 = new ArrayList<>();
        pianpanshangpin_1 = (ArrayList<PanDian_ShangPin>) shangpin.getDataByDocNo(shangpinrm.getPD_ShangPinHao());
        shangpin_tiaoma_list.removeAllViews();
        for (int i = 0; i < pianpanshangpin_1.size(); i++) {
            View view = LayoutInflater.from(this).inflate(R.layout.pd_shanpin_suipian, null);
            TextView pd_sp_text1 = (TextView) view.findViewById(R.id.pd_sp_text1);
            TextView zongshuliang = (TextView) view.findViewById(R.id.zongshuliang);
            Button pd_sp_text2 = (Button) view.findViewById(R.id.pd_sp_text2);
            Button pd_sp_text3 = (Button) view.findViewById(R.id.pd_sp_text3);
            Button shanchu_anniu = (Button) view.findViewById(R.id.shanchu_anniu);
            TextView pd_sp_sl = (TextView) view.findViewById(R.id.pd_sp_sl);

            pd_sp_text1.setText(pianpanshangpin_1.get(i).getPD_ShangPinHao());
            pd_sp_sl.setText(pianpanshangpin_1.get(i).getPD_ShuLiang());
            zongshuliang.setText(pianpanshangpin_1.get(i).getPD_ShuLiang_zl());
            shangpin_tiaoma_list.addView(view);
        }
    }


    /**
     * Draws every record stored for this depot, one pd_shanpin_suipian_x row each, and wires the
     * row buttons. Each handler first sets ShangPin_Hao to its own row's code, calls the matching
     * helper, then calls this method again to redraw.
     */
    private void XianShi_FangFa() {
        // Here the lookup is by Depot, while the count helpers pass an item code to the same
        // method.
        shangpin_pandian = (ArrayList<PanDian_ShangPin>) shangpin.getDataByDocNo(Depot);
        shangpin_tiaoma_list.removeAllViews();
        for (int i = 0; i < shangpin_pandian.size(); i++) {
            View view = LayoutInflater.from(this).inflate(R.layout.pd_shanpin_suipian_x, null);
            TextView pd_sp_text1 = (TextView) view.findViewById(R.id.pd_sp_text1);
            TextView zongshuliang = (TextView) view.findViewById(R.id.zongshuliang);
            Button pd_sp_text2 = (Button) view.findViewById(R.id.pd_sp_text2);
            Button pd_sp_text3 = (Button) view.findViewById(R.id.pd_sp_text3);
            Button shanchu_anniu = (Button) view.findViewById(R.id.shanchu_anniu);
            TextView pd_sp_sl = (TextView) view.findViewById(R.id.pd_sp_sl);

            LinearLayout shuliangjiajian_kuang = (LinearLayout) view.findViewById(R.id.shuliangjiajian_kuang);
            LinearLayout shurushuliang_kuang = (LinearLayout) view.findViewById(R.id.shurushuliang_kuang);
            Button quren_shuliang_anniu = (Button) view.findViewById(R.id.quren_shuliang_anniu);
            final EditText shuru_shuliangzi = (EditText) view.findViewById(R.id.shuru_shuliangzi);
            TextView pd_sp_text4 = (TextView) view.findViewById(R.id.pd_sp_text4);

            pd_sp_text1.setText(shangpin_pandian.get(i).getPD_ShangPinHao());
            pd_sp_sl.setText(shangpin_pandian.get(i).getPD_ShuLiang());
            zongshuliang.setText(shangpin_pandian.get(i).getPD_ShuLiang_zl());

            shangpin_tiaoma_list.addView(view);

            // Row index captured for the listeners below. They read shangpin_pandian at this
            // position.
            final int shu = i;
            /**
             * 数量的输入框点击事件，点击显示数量输入框
             */
            pd_sp_sl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    shuliangjiajian_kuang.setVisibility(View.GONE);
                    shurushuliang_kuang.setVisibility(View.VISIBLE);
                }
            });
            /**
             * 输入框确认按钮的点击事件
             */
            quren_shuliang_anniu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    shuliangjiajian_kuang.setVisibility(View.VISIBLE);
                    shurushuliang_kuang.setVisibility(View.GONE);
                    if (ValidateUtil.isNull(shuru_shuliangzi.getText().toString())) {
                        shuru_shuliangzi.setText("0");
                    }
                    ShangPin_Hao = shangpin_pandian.get(shu).getPD_ShangPinHao();
                    pd_sp_sl.setText(shuru_shuliangzi.getText().toString());
                    JianTing_FangFa(pd_sp_sl.getText().toString());
                    XianShi_FangFa();
                }
            });
            /**
             * 减法的点击事件
             */
            pd_sp_text2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ShangPin_Hao = shangpin_pandian.get(shu).getPD_ShangPinHao();
                    Jian_FangFa();
                    XianShi_FangFa();
                }
            });
            /**
             * 再次扫描的点击事件
             */
            pd_sp_text3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ShangPin_Hao = shangpin_pandian.get(shu).getPD_ShangPinHao();
                    SaoMiao_XianShi(shangpin_pandian.get(shu).getPD_ShuLiang_zl(), shangpin_pandian.get(shu).getStkNo());
                    XianShi_FangFa();
                }
            });
            /**
             * 删除按钮的点击事件
             */
            shanchu_anniu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AlertDialog alertDialog = new AlertDialog.Builder(XJ_PD_ShangPian.this).setMessage("是否删除")
                            .setPositiveButton("确认删除", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    ShangPin_Hao = shangpin_pandian.get(shu).getPD_ShangPinHao();
                                    shangpin.deleteImage_2(Depot, ShangPin_Hao);
                                    XianShi_FangFa();
                                }
                            }).setNegativeButton("取消删除", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {

                                }
                            }).show();
                }
            });
        }
    }
}
