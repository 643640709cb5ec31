/*
 * Builds a local list of warehouses to stock-count and submits the counted goods for all of them
 * in one request. A warehouse is added by camera or scanner-device scan, or by typing text and
 * picking from server search results. Each code is checked with the server through PanDuanCKTM1
 * before it is saved in the PD_CangKu store. Goods counted per warehouse live in PD_ShangPin_SJ,
 * keyed by the warehouse code, and are edited in PD_ShangPian. CK_XianShi rebuilds the list from
 * both stores on every start and after each add or delete. SET_BaoCun turns both stores into an
 * XML detail string, and on success clears them and closes the screen.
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
import android.widget.TextView;

import com.zlw.yingsoft.newsfly.R;
import com.zlw.yingsoft.newsfly.entity.BenDi_CangKuJiHe;
import com.zlw.yingsoft.newsfly.entity.PanDian_BaoCun;
import com.zlw.yingsoft.newsfly.entity.PanDian_ShangPin;
import com.zlw.yingsoft.newsfly.entity.PanDuanCKTM;
import com.zlw.yingsoft.newsfly.network.PanDian_BaoCun1;
import com.zlw.yingsoft.newsfly.network.PanDuanCKTM1;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.IRequest;
import com.zlw.yingsoft.newsfly.request.MyPost;
import com.zlw.yingsoft.newsfly.request.NewSender;
import com.zlw.yingsoft.newsfly.request.RequestListener;
import com.zlw.yingsoft.newsfly.sqlite.PD_CangKu;
import com.zlw.yingsoft.newsfly.sqlite.PD_ShangPin_SJ;
import com.zlw.yingsoft.newsfly.util.ValidateUtil;
import com.zlw.yingsoft.newsfly.zxing.CaptureActivity;

import java.util.ArrayList;

/**
 * 按仓库盘点空间
 */
public class PD_SaoMiaoCangKu extends BaseActivity implements View.OnClickListener {
    // 扫描仓库盘点
    private ImageView fanhui_;
    private LinearLayout saomiaocangku;
    private LinearLayout pandiantijiao;
    /**
     * Last code returned by a scan in onActivityResult; also shown as a toast before it is checked
     * or saved.
     */
    private String CangKu_Hao = "";
    private LinearLayout tiaoma_anniu;
    private LinearLayout kucun_tiaoma_list;
    /**
     * Single result of the most recent server check in PanDuanCangKuTiaoMa1; null there means the
     * code is unknown.
     */
    private PanDuanCKTM panduan;

    private ArrayList<BenDi_CangKuJiHe> cangku_pandian = new ArrayList<BenDi_CangKuJiHe>();// 盘点的仓库信息
    private PD_CangKu canku;

    private ArrayList<PanDian_ShangPin> shangpin_pandian = new ArrayList<PanDian_ShangPin>();// 盘点的商品信息
    private PD_ShangPin_SJ shangpin;
    /**
     * Warehouse code of the row tapped last, passed as the "Depot" extra to PD_ShangPian.
     */
    private String Depot = "";// 仓库

    private LinearLayout shoudongshuru;
    private LinearLayout shuru_kuang;
    private EditText shuru_zi;
    private TextView shuru_anniu;
    private ArrayList<PanDian_BaoCun> pandianbapcun = new ArrayList<PanDian_BaoCun>();// 盘点提交结果
    private LinearLayout sousuo_list;

    /**
     * Latest search results; replaced whole by each CangKuSouSuo response and drawn by
     * SouSuoXianShi.
     */
    private ArrayList<PanDuanCKTM> sousuocangku = new ArrayList<PanDuanCKTM>();

    /**
     * 判断用，防止重复提交
     */
    private String CiShu = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pd_saomiaocangku_layout);

        canku = new PD_CangKu(PD_SaoMiaoCangKu.this);
        shangpin = new PD_ShangPin_SJ(PD_SaoMiaoCangKu.this);
        initview();

    }

    @Override
    protected void onStart() {
        super.onStart();

        CK_XianShi();
    }

    private void initview() {

        fanhui_ = (ImageView) findViewById(R.id.fanhui_);
        fanhui_.setOnClickListener(this);

        saomiaocangku = (LinearLayout) findViewById(R.id.saomiaocangku);
        saomiaocangku.setOnClickListener(this);

        pandiantijiao = (LinearLayout) findViewById(R.id.pandiantijiao);
        pandiantijiao.setOnClickListener(this);

        tiaoma_anniu = (LinearLayout) findViewById(R.id.tiaoma_anniu);
        tiaoma_anniu.setOnClickListener(this);

        kucun_tiaoma_list = (LinearLayout) findViewById(R.id.kucun_tiaoma_list);

        shuru_kuang = (LinearLayout) findViewById(R.id.shuru_kuang);
        shuru_zi = (EditText) findViewById(R.id.shuru_zi);

        shuru_anniu = (TextView) findViewById(R.id.shuru_anniu);

        shuru_anniu.setOnClickListener(this);

        shoudongshuru = (LinearLayout) findViewById(R.id.shoudongshuru);
        shoudongshuru.setOnClickListener(this);

        sousuo_list = (LinearLayout) findViewById(R.id.sousuo_list);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fanhui_:
                finish();
                break;
            // Both scan choices start their activity with request code 99, so onActivityResult
            // handles a camera result and a scanner-device result the same way: each is checked
            // with the server before saving.
            case R.id.saomiaocangku: {// 开始扫描
                new AlertDialog.Builder(this).setMessage("请选择扫描方式：")
                        .setPositiveButton("手机摄像扫描", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                Intent intent3 = new Intent();
                                intent3.setClass(PD_SaoMiaoCangKu.this, CaptureActivity.class);// 扫描的类
                                PD_SaoMiaoCangKu.this.startActivityForResult(intent3, 99);
                            }
                        }).setNegativeButton("扫描器扫描", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        Intent intent3 = new Intent();
                        intent3.setClass(PD_SaoMiaoCangKu.this, MiNiSaoMiaoQing.class);// 扫描的类
                        PD_SaoMiaoCangKu.this.startActivityForResult(intent3, 99);
                    }
                }).show();
            }
            break;
            // CiShu is set to "1" before the request is sent and reset to "0" only in SET_BaoCun's
            // onError, so taps made while a submission is pending do nothing; on success the
            // screen closes instead.
            case R.id.pandiantijiao:
                if (CiShu.equals("0")) {
                    CiShu = "1";
                    SET_BaoCun();
                }
                break;
            case R.id.shuru_anniu:
                // When ValidateUtil.isNull rejects the typed text, a toast is shown and no search
                // is sent.
                if (ValidateUtil.isNull(shuru_zi.getText()
                        .toString())) {
                    showToast("仓库条码内容不能为空！");

                    return;
                } else {// 按输入内容搜索仓库

                    // The input box is hidden and the result list shown before the request goes
                    // out; rows appear once the response arrives.
                    shuru_kuang.setVisibility(View.GONE);
                    sousuo_list.setVisibility(View.VISIBLE);

                    CangKuSouSuo(shuru_zi.getText()
                            .toString(), "0");
                }
                break;
            case R.id.shoudongshuru:
                // Tapping toggles the manual input box and the search list between
                // shown and hidden.
                if (shuru_kuang.getVisibility() == View.GONE) {
                    shuru_kuang.setVisibility(View.VISIBLE);

                    sousuo_list.setVisibility(View.VISIBLE);

                } else {
                    shuru_kuang.setVisibility(View.GONE);
                    sousuo_list.setVisibility(View.GONE);
                }
                break;

            // Opens the barcode screen with startActivity, so no result comes back to
            // onActivityResult.
            case R.id.tiaoma_anniu: {
                Intent intent3 = new Intent();
                intent3.setClass(PD_SaoMiaoCangKu.this, TiaoMa_SaoMiao_Activity.class);
                startActivity(intent3);
            }
            break;
            default:
                break;
        }
    }

    /**
     * 仓库搜索
     */
    private void CangKuSouSuo(String ts, String statues)// ts为内容
    // statues
    // 为状态
    {
        // Old rows are removed at once so stale results are not shown while the new search is
        // pending; status "0" is the only value passed from this screen.
        sousuo_list.removeAllViews();

        PanDuanCKTM1 request = new PanDuanCKTM1(ts, statues, "");

        new NewSender().send(request, new RequestListener<PanDuanCKTM>() {
            @Override
            public void onReceived(final BaseResultEntity<PanDuanCKTM> result, IRequest<?> request) {

                // Both callbacks pass their work to MyPost.post, and only the posted Runnable
                // touches fields and views.
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        sousuocangku = (ArrayList<PanDuanCKTM>) result.getRespResult();// 获得数据
                        SouSuoXianShi();
                    }
                });
            }

            @Override
            public void onError(final Exception e, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        showToast(e.getMessage());
                    }
                });
            }
        });
    }

    // 搜索数据的显示
    private void SouSuoXianShi() {
        // One row per result showing its Depot; tapping a row hides the list and runs the same
        // server check as a scan, so a picked warehouse is saved only if the check returns a
        // match.
        sousuo_list.removeAllViews();
        for (int i = 0; i < sousuocangku.size(); i++) {
            final PanDuanCKTM entity = sousuocangku.get(i);

            View meiyiya = LayoutInflater.from(PD_SaoMiaoCangKu.this)
                    .inflate(R.layout.sousuo_suipian_smck, null);
            TextView pd_ck_text1 = (TextView) meiyiya
                    .findViewById(R.id.pd_ck_text1);

            pd_ck_text1.setText(entity.getDepot());// 仓库号显示

            sousuo_list.addView(meiyiya);

            meiyiya.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    sousuo_list.setVisibility(View.GONE);
                    PanDuanCangKuTiaoMa1(entity.getDepot(), "0");
                }
            });

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 99 (both scan choices) validates the code with the server and stores its name; code
        // 88 saves the scanned code straight to PD_CangKu with no server check and no name, then
        // redraws.
        switch (requestCode) {

            case 99://扫描
                // Only result code 66 carries a "TIAOMASHU" extra; any other result, such as a
                // cancelled scan, is ignored.
                if (resultCode == 66) {
                    CangKu_Hao = data.getStringExtra("TIAOMASHU");// 取得条码数
                    showToast(CangKu_Hao);
                    PanDuanCangKuTiaoMa1(CangKu_Hao, "0");// 判断仓库条码
                }
                break;
            case 88://扫描
                if (resultCode == 66) {
                    CangKu_Hao = data.getStringExtra("TIAOMASHU");// 取得条码数
                    showToast(CangKu_Hao);
                    BenDi_CangKuJiHe entitysm = new BenDi_CangKuJiHe();
                    entitysm.setDepot(CangKu_Hao);
                    canku.pdck_save(entitysm);
                    CK_XianShi();
                }
                break;
        }

    }

    /**
     * 判断仓库条码，并把仓库保存到本地
     */
    private void PanDuanCangKuTiaoMa1(final String CangKu_Hao, String statues) {
        // Uses the same request class as the search, but reads the single result rather than the
        // list.
        PanDuanCKTM1 request = new PanDuanCKTM1(CangKu_Hao, statues, "");

        new NewSender().send(request, new RequestListener<PanDuanCKTM>() {
            @Override
            public void onReceived(final BaseResultEntity<PanDuanCKTM> result, IRequest<?> request) {

                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        // The server's single result supplies the warehouse name. The entered or
                        // scanned code is what gets stored as Depot. A code the server does not
                        // recognise is reported and not saved.
                        panduan = result.getRespSingResult();// 获得数据
                        if (panduan == null) {
                            showToast("仓库条码不存在！");
                            return;
                        }
                        // The entity is saved and the list redrawn only after a match, so an
                        // unknown code leaves the stores unchanged.
                        BenDi_CangKuJiHe entitysm = new BenDi_CangKuJiHe();
                        entitysm.setDepot(CangKu_Hao);
                        entitysm.setMing(panduan.getDepotName());
                        canku.pdck_save(entitysm);
                        CK_XianShi();
                    }
                });
            }

            @Override
            public void onError(final Exception e, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        showToast(e.getMessage());
                    }
                });
            }
        });
    }

    /**
     * 显示本地盘点的仓库列表
     */
    private void CK_XianShi() {

        // Rows are cleared first so each call rebuilds the list rather than appending to it.
        kucun_tiaoma_list.removeAllViews();// 清空
        // If the store read fails, a toast is shown and the loop draws whatever cangku_pandian
        // already held, which is an empty list on the first call.
        try {
            cangku_pandian = (ArrayList<BenDi_CangKuJiHe>) canku.getAllSMSJ();
        } catch (Exception e) {
            showToast(e.getMessage());
        }

        for (int j = 0; j < cangku_pandian.size(); j++) {
            String Text2 = "";
            int Text3 = 0;

            final BenDi_CangKuJiHe entity_ck = cangku_pandian.get(j);
            // 加载显示数据
            shangpin_pandian = (ArrayList<PanDian_ShangPin>) shangpin.getDataByDocNo(entity_ck.getDepot());
            for (int i = 0; i < shangpin_pandian.size(); i++) {
                // Text3 totals the counted quantity of all goods in the warehouse; XJ_PD_ShangPian
                // stores counts such as "2.0", so they are read as decimals. Text2 ends as the
                // number of goods lines, for example "3" for three lines, or "" when there are none.
                Text3 = Text3
                        + (int) Double.parseDouble(shangpin_pandian.get(i).getPD_ShuLiang());
                Text2 = (i + 1) + "";
            }
            //显示数据
            View sjnr_shangpian = LayoutInflater.from(PD_SaoMiaoCangKu.this)
                    .inflate(R.layout.pd_suipian_smck, null);
            TextView text1 = (TextView) sjnr_shangpian
                    .findViewById(R.id.pd_ck_text1);
            TextView text11 = (TextView) sjnr_shangpian
                    .findViewById(R.id.pd_ck_text11);
            TextView text2 = (TextView) sjnr_shangpian
                    .findViewById(R.id.pd_ck_text2);
            TextView text3 = (TextView) sjnr_shangpian
                    .findViewById(R.id.pd_ck_text3);
            LinearLayout renyiyige_ = (LinearLayout) sjnr_shangpian
                    .findViewById(R.id.renyiyige_);

            Button shanchu_anniu = (Button) sjnr_shangpian
                    .findViewById(R.id.shanchu_anniu);

            text1.setText(entity_ck.getDepot());
            text11.setText(entity_ck.getMing());
            text3.setText(Text3 + "");// 商品数量

            text2.setText(Text2);
            kucun_tiaoma_list.addView(sjnr_shangpian);

            // Deleting asks for confirmation, then removes the warehouse row and every goods row
            // stored under its code, and redraws.
            shanchu_anniu.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    new AlertDialog.Builder(PD_SaoMiaoCangKu.this)
                            .setMessage("是否删除")
                            .setPositiveButton("确认删除",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int whichButton) {
                                            // 删除本地仓库数据
                                            canku.deleteImage(entity_ck);
                                            // 删除该仓库的商品数据
                                            shangpin.deleteImage(entity_ck.getDepot());

                                            CK_XianShi();// 刷新界面
                                        }
                                    })
                            .setNegativeButton("取消删除", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog,
                                                    int whichButton) {
                                }
                            }).show();
                }
            });

            // Tapping the row body opens PD_ShangPian for this warehouse; onStart redraws the
            // totals when the user comes back.
            renyiyige_.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    Depot = entity_ck.getDepot();// 获得仓库

                    Intent intent_shangpinxq = new Intent();
                    intent_shangpinxq.putExtra("Depot", Depot);
                    intent_shangpinxq.setClass(PD_SaoMiaoCangKu.this,
                            PD_ShangPian.class);
                    startActivity(intent_shangpinxq);
                }
            });
        }
    }

    // 转义XML属性值中的特殊字符
    private static String escapeXml(String value) {
        // A null value becomes the text "null" and is not escaped.
        if (value == null) {
            return "null";
        }
        // "&" must be replaced first; doing it later would turn the "&" of entities added by the
        // other replacements into "&amp;". A null value becomes the literal text "null", the same
        // text that string concatenation would produce.
        return value.replace("&", "&amp;").replace("'", "&apos;").replace("\"", "&quot;")
                .replace("<", "&lt;").replace(">", "&gt;");
    }

    // 设置上传
    private void SET_BaoCun() {

        // Reads the warehouse store directly; unlike CK_XianShi, this read has no try around it.
        cangku_pandian = (ArrayList<BenDi_CangKuJiHe>) canku.getAllSMSJ();

        String detail = "";
        // Seqno is not reset per warehouse, so sequence numbers run across the whole submission:
        // warehouses with 2 and 3 goods lines get Seqno 1–2 and 3–5.
        int Seqno = 0;
        for (int j = 0; j < cangku_pandian.size(); j++) {

            BenDi_CangKuJiHe entity_ck = cangku_pandian.get(j);// 将仓库实体类放进去

            String Depot2 = cangku_pandian.get(j).getDepot();// 仓库号
            shangpin_pandian = (ArrayList<PanDian_ShangPin>) shangpin
                    .getDataByDocNo(entity_ck.getDepot());// 商品数据放进去
            String StkNo = "";
            for (int i = 0; i < shangpin_pandian.size(); i++) {
                if (i == 0) {
                    StkNo = shangpin_pandian.get(i).getStkNo();
                }
                if (StkNo
                        .indexOf(shangpin_pandian.get(i).getStkNo()) == -1) {
                    StkNo = StkNo
                            + ","
                            + shangpin_pandian.get(i).getStkNo();
                }
                Seqno = Seqno + 1;
                // Each goods line becomes one DataD element with BarCode, Depot, CheckQty, StkNo
                // and a fixed Memo='Android'; BarCode, Depot and StkNo pass through escapeXml,
                // while Seqno and CheckQty are written as they stand.
                detail = detail
                        + "<DataD Seqno='"
                        + Seqno
                        + "' BarCode='"
                        + escapeXml(shangpin_pandian.get(i).getPD_ShangPinHao())
                        + "' Depot='" + escapeXml(Depot2) + "' CheckQty='"
                        + shangpin_pandian.get(i).getPD_ShuLiang()
                        + "' StkNo='"
                        + escapeXml(shangpin_pandian.get(i).getStkNo())
                        + "' Memo='Android' ></DataD>";

            }

        }
        // The request carries the staff number from getStaffno and the joined elements; with no
        // saved warehouses the detail is "" and the request is still sent.
        PanDian_BaoCun1 request = new PanDian_BaoCun1(getStaffno(), detail, "");

        new NewSender().send(request, new RequestListener<PanDian_BaoCun>() {
            @Override
            public void onReceived(final BaseResultEntity<PanDian_BaoCun> result, IRequest<?> request) {

                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        // On success both local stores are emptied before the screen closes, so a
                        // later visit starts with an empty list.
                        pandianbapcun = (ArrayList<PanDian_BaoCun>) result.getRespResult();// 获得数据
                        showToast("盘点提交成功");
                        canku.delete_SuoYouShuJu();
                        shangpin.delete_SuoYouShuJu();
                        finish();
                    }
                });
            }

            @Override
            public void onError(final Exception e, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        showToast(e.getMessage());

                        // After a failure the local data is kept and CiShu returns to "0", so the
                        // user can tap submit again.
                        CiShu = "0";
                    }
                });
            }
        });
    }
}
