/*
 * Collects scanned items on one screen and sends them as a single request built from a source
 * entry, a target entry and a list of quantities. The user first picks xuanze and xuanze2 from a
 * list that Get_LeiBie loads. The user then scans a code for each side, and PanDuanCangKuTiaoMa1
 * or PanDuanCangKuTiaoMa3 accepts that code only if it appears in the depot list the server
 * returns. Items come either from repeated scans checked by PanDuanCangKuTiaoMa2 or from a picker
 * screen, and both routes merge into the shared tiaohao_list, which ShangPin_XianShi or
 * ShangPin_XianShi2 redraws. ChuKu_BC flattens that list into one delimited string and sends it
 * with both codes and both picks.
 */
package com.zlw.yingsoft.newsfly.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zlw.yingsoft.newsfly.R;
import com.zlw.yingsoft.newsfly.entity.DingDan_LeiBie_GET;
import com.zlw.yingsoft.newsfly.entity.PanDuanCKTM;
import com.zlw.yingsoft.newsfly.entity.ShengChanSaoMiaoTM;
import com.zlw.yingsoft.newsfly.entity.SuoYouCangKu;
import com.zlw.yingsoft.newsfly.entity.YiKu_BaoCun;
import com.zlw.yingsoft.newsfly.network.DingDan_LeiBie_GET1;
import com.zlw.yingsoft.newsfly.network.PanDuanCKTM2;
import com.zlw.yingsoft.newsfly.network.SuoYouCangKu1;
import com.zlw.yingsoft.newsfly.network.YiKu_BaoCun1;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.IRequest;
import com.zlw.yingsoft.newsfly.request.MyPost;
import com.zlw.yingsoft.newsfly.request.NewSender;
import com.zlw.yingsoft.newsfly.request.NewSender_SM;
import com.zlw.yingsoft.newsfly.request.RequestListener;
import com.zlw.yingsoft.newsfly.util.ValidateUtil;

import java.util.ArrayList;

/**
 * The fields below are shared by the click handler, onActivityResult and the network callbacks, so
 * each step reads what earlier steps left in them.
 */
public class List_YiKu extends BaseActivity implements OnClickListener {

    private Button reback, qingkong;

    private TextView tm_zi1, tm_zi3;
    /**
     * Panels shown or hidden as steps succeed: tianma_kuang after the first code passes its check,
     * tianma_kuang3 after the second, shangpin_kuang once rows exist; bjxq_8_kuang2 holds the pick
     * list that both xuanze and xuanze2 toggle.
     */
    private LinearLayout sm_anniu, shangpin_kuang, tianma_kuang, tianma_kuang3, baocun_anniu, sm_anniu2,
            bjxq_8_kuang2;
    /**
     * sm_anniu3 and sm_anniu3_2 are the two ways to add items, and tapping one hides the other.
     */
    private TextView xuanze, xuanze2, sm_anniu3, sm_anniu3_2;

    /**
     * Code returned for request 1111; it is checked by PanDuanCangKuTiaoMa1 and also sent as the
     * second argument of every item lookup in PanDuanCangKuTiaoMa2.
     */
    private String CK_TiaoMa_Hao = "";
    /**
     * Rows added by either entry mode; both render methods and ChuKu_BC read it, and it is cleared
     * by qingkong and after a successful save.
     */
    private ArrayList<ShengChanSaoMiaoTM> tiaohao_list = new ArrayList<ShengChanSaoMiaoTM>();
    private SuoYouCangKu panduan;
    private PanDuanCKTM tiaoma;
    /**
     * Last item code, from either request 2222 or 333.
     */
    private String TiaoMa_Hao = "";
    /**
     * Code returned for request 99 and checked by PanDuanCangKuTiaoMa3.
     */
    private String MBHJ_TiaoMa_Hao = "";
    // 移库保存结果
    private ArrayList<YiKu_BaoCun> yiku_bc = new ArrayList<YiKu_BaoCun>();
    /**
     * Rebuilt from scratch on every ChuKu_BC call.
     */
    private String HE = "";
    /**
     * "1" or "2", telling the row listener in XianShi_1 whether a tap fills xuanze or xuanze2.
     */
    private String LeiBie = "";
    private ArrayList<DingDan_LeiBie_GET> leibie = new ArrayList<DingDan_LeiBie_GET>();
    /**
     * One field for both sides, so it holds only the seqNo of the most recent pick, whichever side
     * it went to.
     */
    private String LEIBIE_ID = "";
    private String Xuan_Sao = "";// 1代表扫码，2代表放大镜选择
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.list_yiku);

        // Views are bound first so that XianShi_1, run from the Get_LeiBie response, finds
        // bjxq_8_kuang2 already set.
        initview();
        Get_LeiBie();
    }

    private void initview() {
        reback = (Button) findViewById(R.id.reback);
        reback.setOnClickListener(this);

        qingkong = (Button) findViewById(R.id.qingkong);
        qingkong.setOnClickListener(this);

        // 扫码
        sm_anniu = (LinearLayout) findViewById(R.id.sm_anniu);
        sm_anniu.setOnClickListener(this);
        sm_anniu2 = (LinearLayout) findViewById(R.id.sm_anniu2);
        sm_anniu2.setOnClickListener(this);
        sm_anniu3 = (TextView) findViewById(R.id.sm_anniu3);
        sm_anniu3.setOnClickListener(this);
        sm_anniu3_2 = (TextView) findViewById(R.id.sm_anniu3_2);
        sm_anniu3_2.setOnClickListener(this);

        tianma_kuang = (LinearLayout) findViewById(R.id.tianma_kuang);

        tm_zi1 = (TextView) findViewById(R.id.tm_zi1);

        shangpin_kuang = (LinearLayout) findViewById(R.id.shangpin_kuang);

        tianma_kuang3 = (LinearLayout) findViewById(R.id.tianma_kuang3);
        baocun_anniu = (LinearLayout) findViewById(R.id.baocun_anniu);
        baocun_anniu.setOnClickListener(this);
        tm_zi3 = (TextView) findViewById(R.id.tm_zi3);

        xuanze = (TextView) findViewById(R.id.xuanze);
        xuanze.setOnClickListener(this);
        xuanze2 = (TextView) findViewById(R.id.xuanze2);
        xuanze2.setOnClickListener(this);

        bjxq_8_kuang2 = (LinearLayout) findViewById(R.id.bjxq_8_kuang2);
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.baocun_anniu:// 保存
                ChuKu_BC();
                break;
            // Clears both picks, both shown codes and all rows, then hides the three panels and
            // re-shows sm_anniu3; CK_TiaoMa_Hao, MBHJ_TiaoMa_Hao and LEIBIE_ID keep their values.
            case R.id.qingkong:
                xuanze.setText("");
                xuanze2.setText("");
                tm_zi1.setText("");
                tm_zi3.setText("");
                tiaohao_list.clear();
                sm_anniu3.setVisibility(View.VISIBLE);
                tianma_kuang.setVisibility(View.GONE);
                shangpin_kuang.setVisibility(View.GONE);
                tianma_kuang3.setVisibility(View.GONE);
                break;
            case R.id.reback:
                finish();
                break;
            case R.id.sm_anniu:
                // A pick in xuanze is required first because PanDuanCangKuTiaoMa1 sends xuanze's
                // text in its request.
                if (ValidateUtil.isNull(xuanze.getText().toString())) {
                    showToast("\u8bf7\u5148\u9009\u62e9\u8c03\u51fa\u7c7b\u522b\uff01");
                    return;
                }
                intent = new Intent();
                intent.setClass(this, MiNiSaoMiaoQing.class);
                // Request code 1111 routes the scanned value to CK_TiaoMa_Hao in onActivityResult.
                startActivityForResult(intent, 1111);
                break;
            case R.id.sm_anniu2:
                // Same guard for the other side, since PanDuanCangKuTiaoMa3 sends xuanze2's text.
                if (ValidateUtil.isNull(xuanze2.getText().toString())) {
                    showToast("\u8bf7\u5148\u9009\u62e9\u8c03\u5165\u7c7b\u522b\uff01");
                    return;
                }
                intent = new Intent();
                intent.setClass(this, MiNiSaoMiaoQing.class);
                // Request code 99 routes the scanned value to MBHJ_TiaoMa_Hao.
                startActivityForResult(intent, 99);
                break;
            case R.id.sm_anniu3:
                sm_anniu3_2.setVisibility(View.GONE);
                Xuan_Sao = "1";
                intent = new Intent();
                intent.setClass(this, MiNiSaoMiaoQing.class);
                // Request code 2222 sends the scanned value to PanDuanCangKuTiaoMa2.
                startActivityForResult(intent, 2222);
                break;
            case R.id.sm_anniu3_2:
                sm_anniu3.setVisibility(View.GONE);
                Xuan_Sao = "2";
                intent = new Intent();
                // The picker is opened with an empty WeiZhi and FDJ_ID "2"; onActivityResult reads
                // its choice from ZB1 under request 333 with result code 999.
                intent.putExtra("WeiZhi", "");
                intent.putExtra("FDJ_ID", "2");
                intent.setClass(this, JieHuoDanFangDaJing_YC.class);
                startActivityForResult(intent, 333);
                break;
            case R.id.xuanze:
                LeiBie = "1";
                // Tapping the same entry twice opens and then closes the panel; tapping the other
                // entry while it is open closes it but still switches LeiBie.
                if (bjxq_8_kuang2.getVisibility() == View.GONE) {
                    bjxq_8_kuang2.setVisibility(View.VISIBLE);
                } else {
                    bjxq_8_kuang2.setVisibility(View.GONE);
                }
                break;
            case R.id.xuanze2:
                LeiBie = "2";
                if (bjxq_8_kuang2.getVisibility() == View.GONE) {
                    bjxq_8_kuang2.setVisibility(View.VISIBLE);
                } else {
                    bjxq_8_kuang2.setVisibility(View.GONE);
                }
                break;
        }
    }

    private void Get_LeiBie() {
        // The token plus fixed arguments; the response list becomes leibie.
        DingDan_LeiBie_GET1 leb = new DingDan_LeiBie_GET1(this.getToKen(), "24", "1");

        NewSender ser = new NewSender();

        ser.send(leb, new RequestListener<DingDan_LeiBie_GET>() {// base是所传递的值
            @Override
            public void onReceived(final BaseResultEntity<DingDan_LeiBie_GET> base, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    public void run() {
                        // The list is replaced rather than appended, so a repeat call rebuilds the
                        // panel from the new data only.
                        leibie = (ArrayList<DingDan_LeiBie_GET>) base.getRespResult();
                        XianShi_1();
                    }
                });
            }

            @Override
            public void onError(final Exception e, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    public void run() {
                        showToast(e.getMessage());
                    }
                });
            }
        });
    }

    private void XianShi_1() {
        // Old rows are removed first so a rebuild does not duplicate them.
        bjxq_8_kuang2.removeAllViews();
        for (int i = 0; i < leibie.size(); i++) {
            final DingDan_LeiBie_GET entity = leibie.get(i);

            View view1 = LayoutInflater.from(this).inflate(R.layout.dingdan_leibie_suipian, null);
            TextView lb_zi = (TextView) view1.findViewById(R.id.lb_zi);
            // A null or empty name is shown as an empty row that can still be tapped.
            if (ValidateUtil.isNull(entity.getItemName())) {
                lb_zi.setText("");
            } else {
                lb_zi.setText(entity.getItemName());
            }

            bjxq_8_kuang2.addView(view1);
            view1.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {

                    // LeiBie is read at tap time, not when the row was built, so the row fills
                    // whichever entry opened the panel last.
                    if (LeiBie.equals("1")) {
                        xuanze.setText(entity.getItemName());
                    } else if (LeiBie.equals("2")) {
                        xuanze2.setText(entity.getItemName());
                    }
                    LEIBIE_ID = entity.getSeqNo();
                    bjxq_8_kuang2.setVisibility(View.GONE);
                }
            });

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1111: // 调出扫描
                // Only result code 66 counts; any other result leaves all state unchanged.
                if (resultCode == 66) {
                    CK_TiaoMa_Hao = data.getStringExtra("TIAOMASHU");
                    PanDuanCangKuTiaoMa1();
                }
                break;
            case 2222: // 商品扫描
                if (resultCode == 66) {
                    TiaoMa_Hao = data.getStringExtra("TIAOMASHU");
                    // The item is looked up together with CK_TiaoMa_Hao, so it uses the source
                    // code scanned earlier, or an empty string if none was scanned yet.
                    PanDuanCangKuTiaoMa2(TiaoMa_Hao, CK_TiaoMa_Hao);
                }
                break;
            case 333: // 其他方式
                // Picker rows are keyed by ZiChuan alone, get an empty TiaoMa, and are not capped
                // against YiYouShuLiang.
                if (resultCode == 999) {
                    TiaoMa_Hao = data.getStringExtra("ZB1");
                    ShengChanSaoMiaoTM tianhao = new ShengChanSaoMiaoTM();
                    String stkNo = TiaoMa_Hao;
                    if (tiaohao_list.size() == 0) {
                        tianhao.setZiChuan(stkNo);
                        tianhao.setShuLiang(1);
                        tianhao.setDanHao(1);
                        tianhao.setTiaoMa("");
                        tiaohao_list.add(tianhao);
                        // ShangPin_XianShi2 is used here, which allows inline edits and does not
                        // reopen a scanner.
                        ShangPin_XianShi2();
                    } else {
                        for (int i = 0; i < tiaohao_list.size(); i++) {
                            // 仓库的
                            int xm2 = tiaohao_list.get(i).getYiYouShuLiang();// 仓库的
                            // 商品的
                            int xm3 = tiaohao_list.get(i).getShuLiang();// 商品的
                            // A repeat value only increments its row; picking the same value three
                            // times gives one row with ShuLiang 3.
                            if (stkNo.equals(tiaohao_list.get(i).getZiChuan())) {
                                tiaohao_list.get(i).setShuLiang(tiaohao_list.get(i).getShuLiang() + 1);
                                ShangPin_XianShi2();
                                break;
                            } else {
                                // A new row is added only after the last row has been compared;
                                // DanHao becomes i + 1 with i the last index, so with two rows the
                                // new one gets 2.
                                if (i == tiaohao_list.size() - 1) {
                                    if (!stkNo.equals(tiaohao_list.get(i).getZiChuan())) {
                                        tianhao.setZiChuan(stkNo);
                                        tianhao.setShuLiang(1);
                                        tianhao.setDanHao(i + 1);
                                        tianhao.setTiaoMa("");
                                        tiaohao_list.add(tianhao);
                                        ShangPin_XianShi2();
                                        break;
                                    }

                                }
                            }

                        }
                    }
                }
                break;
            case 99: // 调入扫描
                if (resultCode == 66) {
                    MBHJ_TiaoMa_Hao = data.getStringExtra("TIAOMASHU");
                    PanDuanCangKuTiaoMa3();
                }
                break;
        }
    }

    /**
     * Redraws the rows for scan mode and then opens the scanner again under 2222, so each accepted
     * scan leads straight to the next one; the loop stops when the scanner returns a code other
     * than 66.
     */
    private void ShangPin_XianShi() {
        shangpin_kuang.setVisibility(View.VISIBLE);
        shangpin_kuang.removeAllViews();
        for (int i = 0; i < tiaohao_list.size(); i++) {
            final int kk = i;
            View view1 = LayoutInflater.from(this).inflate(R.layout.yikuxianshi_suipian, null);
            final TextView text1 = (TextView) view1.findViewById(R.id.text1);
            final TextView text3 = (TextView) view1.findViewById(R.id.text3);
            final TextView text2 = (TextView) view1.findViewById(R.id.text2);
            final LinearLayout shuliangxuanzekuang = (LinearLayout) view1.findViewById(R.id.shuliangxuanzekuang);
            final LinearLayout shuliangxiugaikuang = (LinearLayout) view1.findViewById(R.id.shuliangxiugaikuang);
            final EditText shuruzi = (EditText) view1.findViewById(R.id.shuruzi);
            final Button querenzi = (Button) view1.findViewById(R.id.querenzi);
            // Each row shows TiaoMa, ShuLiang and ZiChuan, and text1 and text3 are read back later
            // to find the row again.
            text1.setText(tiaohao_list.get(kk).getTiaoMa());
            text2.setText(tiaohao_list.get(kk).getShuLiang() + "");
            text3.setText(tiaohao_list.get(kk).getZiChuan());

            // Tapping the quantity swaps the row to its edit box.
            text2.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    shuliangxuanzekuang.setVisibility(View.GONE);
                    shuliangxiugaikuang.setVisibility(View.VISIBLE);
                }
            });

            querenzi.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Empty input is rejected and the edit box stays open.
                    if (ValidateUtil.isNull(shuruzi.getText().toString())) {
                        showToast("\u8bf7\u8f93\u5165\u9700\u8981\u4fee\u6539\u7684\u6570\u91cf\uff01");
                        return;
                    }
                    shuliangxuanzekuang.setVisibility(View.VISIBLE);
                    shuliangxiugaikuang.setVisibility(View.GONE);
                    for (int i = 0; i < tiaohao_list.size(); i++) {
                        // The row is found by matching both the shown TiaoMa and ZiChuan.
                        if (text1.getText().toString().equals(tiaohao_list.get(i).getTiaoMa())
                                && text3.getText().toString().equals(tiaohao_list.get(i).getZiChuan())) {
                            // The input is read with Integer.parseInt, so it must be integer text.
                            int xiugai = Integer.parseInt(shuruzi.getText().toString());
                            // The new quantity may not exceed YiYouShuLiang; with a cap of 5,
                            // input 6 is rejected and 5 is stored.
                            if (xiugai > tiaohao_list.get(i).getYiYouShuLiang()) {
                                showToast("\u8f93\u5165\u6570\u91cf\u4e0d\u80fd\u5927\u4e8e\u603b\u6570\u91cf\uff01");
                                return;
                            }
                            tiaohao_list.get(i).setShuLiang(xiugai);
                            // Redrawing also reopens the scanner, because ShangPin_XianShi ends by
                            // launching it.
                            ShangPin_XianShi();
                        }
                    }
                }
            });
            shangpin_kuang.addView(view1);
        }

        // 连续扫描
        Intent intent = new Intent();
        intent.setClass(this, MiNiSaoMiaoQing.class);
        startActivityForResult(intent, 2222);
    }

    /**
     * Redraws rows for picker mode: the label is set in code, ZiChuan goes in text1, and the
     * quantity is an EditText saved as it is typed.
     */
    private void ShangPin_XianShi2() {
        shangpin_kuang.setVisibility(View.VISIBLE);
        shangpin_kuang.removeAllViews();
        for (int i = 0; i < tiaohao_list.size(); i++) {
            final int kk = i;
            View view1 = LayoutInflater.from(this).inflate(R.layout.yikuxianshi_suipian, null);
            final TextView mc = (TextView) view1.findViewById(R.id.mc);
            final TextView text1 = (TextView) view1.findViewById(R.id.text1);
            final EditText text2 = (EditText) view1.findViewById(R.id.text2);
            mc.setText("\u5e93\u5b58\u7f16\u53f7\uff1a");
            text1.setText(tiaohao_list.get(kk).getZiChuan());
            text2.setText(tiaohao_list.get(kk).getShuLiang() + "");
            text2.addTextChangedListener(new TextWatcher() {

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // An emptied field is set to "0"; that setText runs afterTextChanged again
                    // with "0", which then stores 0, so clearing a field leaves quantity 0.
                    if (ValidateUtil.isNull(text2.getText().toString())) {
                        text2.setText("0");
                        return;
                    }
                    for (int i = 0; i < tiaohao_list.size(); i++) {
                        // The first row with the same ZiChuan is updated; the case 333 merge keeps
                        // ZiChuan unique among rows it adds.
                        if (text1.getText().toString().equals(tiaohao_list.get(i).getZiChuan())) {
                            int xiugai = Integer.parseInt(text2.getText().toString());
                            tiaohao_list.get(i).setShuLiang(xiugai);
                            return;
                        }
                    }
                }
            });
            shangpin_kuang.addView(view1);
        }
    }

    /**
     * Asks NewSender_SM for the depot list tied to xuanze's text and accepts CK_TiaoMa_Hao only if
     * it is in that list.
     */
    private void PanDuanCangKuTiaoMa1() {
        SuoYouCangKu1 bar = new SuoYouCangKu1(xuanze.getText().toString());
        NewSender_SM ser = new NewSender_SM();
        ser.send(bar, new RequestListener<SuoYouCangKu>() {// base是所传递的值
            @Override
            public void onReceived(final BaseResultEntity<SuoYouCangKu> base, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    public void run() {
                        panduan = base.getRespSingResult();

                        // With a null depot list nothing changes and no message appears.
                        if (panduan.getDepot() != null) {
                            // Matching is done on comma-wrapped codes; with a list ",A1,B2," the
                            // code "B2" passes, but "B" fails because ",B," does not occur.
                            if (!panduan.getDepot().contains("," + CK_TiaoMa_Hao + ",")) {
                                tianma_kuang.setVisibility(View.GONE);
                                showToast("\u6ca1\u6709\u6b64\u4ed3\u5e93");
                            } else {
                                tianma_kuang.setVisibility(View.VISIBLE);
                                // tm_zi1 holds the accepted code, and ChuKu_BC sends that text.
                                tm_zi1.setText(CK_TiaoMa_Hao);

                            }
                        }
                    }
                });
            }

            @Override
            public void onError(final Exception e, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    public void run() {
                        showToast(e.getMessage());
                    }
                });
            }
        });
    }

    /**
     * diao is the item code and chu the source code; the reply gives StkNo, EndQty, BarCode and
     * Seq for the row.
     */
    private void PanDuanCangKuTiaoMa2(String diao, String chu) {
        PanDuanCKTM2 bar = new PanDuanCKTM2(this.getToKen(), diao, chu, xuanze.getText().toString());
        NewSender ser = new NewSender();
        ser.send(bar, new RequestListener<PanDuanCKTM>() {// base是所传递的值
            @Override
            public void onReceived(final BaseResultEntity<PanDuanCKTM> base, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    public void run() {
                        tiaoma = base.getRespSingResult();
                        String stkNo = tiaoma.getStkNo();
                        String endQty = tiaoma.getEndQty();
                        String barCode = tiaoma.getBarCode();
                        ShengChanSaoMiaoTM tianhao = new ShengChanSaoMiaoTM();
                        if (tiaohao_list.size() == 0) {
                            tianhao.setZiChuan(stkNo);
                            tianhao.setShuLiang(1);
                            tianhao.setDanHao(1);
                            tianhao.setSeq(tiaoma.getSeq());
                            // EndQty is parsed as a double and truncated to int to form the cap
                            // YiYouShuLiang; "12.0" gives 12 and "3.7" gives 3.
                            tianhao.setYiYouShuLiang((int) Double.parseDouble(endQty));
                            tianhao.setTiaoMa(barCode);
                            tiaohao_list.add(tianhao);
                            ShangPin_XianShi();
                        } else {
                            for (int i = 0; i < tiaohao_list.size(); i++) {
                                // 仓库的
                                int xm2 = tiaohao_list.get(i).getYiYouShuLiang();// 仓库的
                                // 商品的
                                int xm3 = tiaohao_list.get(i).getShuLiang();// 商品的
                                // Scan rows are keyed by BarCode, unlike picker rows, which are
                                // keyed by ZiChuan.
                                if (barCode.equals(tiaohao_list.get(i).getTiaoMa())) {
                                    // The count grows only below the cap; with a cap of 2, the
                                    // second scan makes it 2, while a third leaves it at 2, and
                                    // since ShangPin_XianShi is not called no further scanner
                                    // opens.
                                    if (xm2 > xm3) {
                                        tiaohao_list.get(i).setShuLiang(tiaohao_list.get(i).getShuLiang() + 1);
                                        ShangPin_XianShi();
                                    }
                                    break;
                                } else {
                                    // Reached only after every row has failed to match, so the new
                                    // row is appended once, with DanHao i + 1.
                                    if (i == tiaohao_list.size() - 1) {
                                        if (!barCode.equals(tiaohao_list.get(i).getTiaoMa())) {
                                            tianhao.setZiChuan(stkNo);
                                            tianhao.setShuLiang(1);
                                            tianhao.setSeq(tiaoma.getSeq());
                                            tianhao.setDanHao(i + 1);
                                            tianhao.setYiYouShuLiang((int) Double.parseDouble(endQty));
                                            tianhao.setTiaoMa(barCode);
                                            tiaohao_list.add(tianhao);
                                            ShangPin_XianShi();
                                            break;
                                        }

                                    }
                                }

                            }
                        }
                    }
                });
            }

            @Override
            public void onError(final Exception e, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    public void run() {
                        showToast(e.getMessage());
                    }
                });
            }
        });
    }

    /**
     * Same check as PanDuanCangKuTiaoMa1, but for xuanze2's depot list, MBHJ_TiaoMa_Hao,
     * tianma_kuang3 and tm_zi3.
     */
    private void PanDuanCangKuTiaoMa3() {
        SuoYouCangKu1 bar = new SuoYouCangKu1(xuanze2.getText().toString());
        NewSender_SM ser = new NewSender_SM();
        ser.send(bar, new RequestListener<SuoYouCangKu>() {// base是所传递的值
            @Override
            public void onReceived(final BaseResultEntity<SuoYouCangKu> base, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    public void run() {
                        panduan = base.getRespSingResult();

                        if (panduan.getDepot() != null) {
                            // The same comma-wrapped match; a miss hides tianma_kuang3 so an
                            // earlier accepted code no longer shows.
                            if (!panduan.getDepot().contains("," + MBHJ_TiaoMa_Hao + ",")) {
                                tianma_kuang3.setVisibility(View.GONE);
                                showToast("\u6ca1\u6709\u6b64\u4ed3\u5e93");
                            } else {
                                tianma_kuang3.setVisibility(View.VISIBLE);
                                tm_zi3.setText(MBHJ_TiaoMa_Hao);
                            }
                        }
                    }
                });
            }

            @Override
            public void onError(final Exception e, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    public void run() {
                        showToast(e.getMessage());
                    }
                });
            }
        });
    }

    // 保存
    private void ChuKu_BC() {
        HE = "";
        for (int i = 0; i < tiaohao_list.size(); i++) {
            String tiaoMa = tiaohao_list.get(i).getTiaoMa();
            ValidateUtil.isNull(tiaoMa);
            if (i == 0) {
                // Rows are joined with "!!!" and fields with "~~~" as position, ZiChuan, ShuLiang,
                // Seq; two rows give "1~~~X~~~3~~~S1!!!2~~~Y~~~1~~~S2".
                HE = (i + 1) + "~~~" + tiaohao_list.get(i).getZiChuan() + "~~~" + tiaohao_list.get(i).getShuLiang() + "~~~"
                        + tiaohao_list.get(i).getSeq();
            } else {
                HE = HE + "!!!" + (i + 1) + "~~~" + tiaohao_list.get(i).getZiChuan() + "~~~"
                        + tiaohao_list.get(i).getShuLiang() + "~~~" + tiaohao_list.get(i).getSeq();
            }
        }
        // With no rows, HE stays empty and this check stops the save before the two pick checks
        // run.
        if (ValidateUtil.isNull(HE)) {
            showToast("\u5546\u54c1\u6761\u7801\u4e3a\u7a7a\uff0c\u8bf7\u589e\u52a0\u5546\u54c1\u6761\u7801!");
            return;
        }
        if (ValidateUtil.isNull(xuanze.getText().toString())) {
            showToast("\u8bf7\u9009\u62e9\u8c03\u51fa\u7c7b\u522b");
            return;
        }
        if (ValidateUtil.isNull(xuanze2.getText().toString())) {
            showToast("\u8bf7\u9009\u62e9\u8c03\u5165\u7c7b\u522b");
            return;
        }
        // Sends the token, the staff number, both accepted codes as shown in tm_zi1 and tm_zi3,
        // the joined rows, and both pick texts.
        YiKu_BaoCun1 bcck = new YiKu_BaoCun1(getToKen(), getStaffno(), tm_zi1.getText()
                .toString(), tm_zi3.getText().toString(), HE, xuanze.getText().toString(), xuanze2.getText()
                .toString());
        NewSender ser = new NewSender();
        ser.send(bcck, new RequestListener<YiKu_BaoCun>() {// base是所传递的值
            @Override
            public void onReceived(final BaseResultEntity<YiKu_BaoCun> base, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    public void run() {
                        // On success the reply is kept in yiku_bc, the screen state is reset, and
                        // the activity closes.
                        yiku_bc = (ArrayList<YiKu_BaoCun>) base.getRespResult();
                        showToast("\u4fdd\u5b58\u6210\u529f");
                        tm_zi1.setText("");
                        tm_zi3.setText("");
                        tiaohao_list.clear();
                        tianma_kuang.setVisibility(View.GONE);
                        shangpin_kuang.setVisibility(View.GONE);
                        tianma_kuang3.setVisibility(View.GONE);
                        finish();
                    }
                });
            }

            @Override
            public void onError(final Exception e, IRequest<?> request) {
                // On failure the rows and picks stay in place, so the same data can be sent again.
                MyPost.post(new Runnable() {
                    public void run() {
                        showToast(e.getMessage());
                    }
                });
            }
        });
    }

}
