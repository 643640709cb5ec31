/*
 * Shows the barcode rows stored under one stock key passed in by the previous screen, lets the
 * user set a quantity for each row, and returns the edited selection list as the activity result.
 * onCreate reads the extras (STK, SeqNo, XH, CANGKU and the existing list), and onStart sends a
 * NewSender_SM request whose result callback builds one inflated row per returned entry. Typing,
 * minus and plus all edit the shared list TiaoMa_List2, matching an entry by barcode plus the
 * sequence number XH compared as the string SXH. A match is updated and a miss is appended, and
 * XG_TM records the barcode last changed. Confirm returns list, XG_TM, SXH and SeqNo with code
 * 557, while back finishes without setting a result.
 */
package com.zlw.yingsoft.newsfly.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zlw.yingsoft.newsfly.R;
import com.zlw.yingsoft.newsfly.entity.SaoMiaoGuoZhang;
import com.zlw.yingsoft.newsfly.entity.SaoMiao_TM;
import com.zlw.yingsoft.newsfly.network.SaoMiao_TM1;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.IRequest;
import com.zlw.yingsoft.newsfly.request.MyPost;
import com.zlw.yingsoft.newsfly.request.NewSender_SM;
import com.zlw.yingsoft.newsfly.request.RequestListener;
import com.zlw.yingsoft.newsfly.ui.ProgressDialog;
import com.zlw.yingsoft.newsfly.util.ValidateUtil;

import java.util.ArrayList;

public class SaoMiao_SanYeMian extends BaseActivity implements OnClickListener {
    private Button sanback_bdy, queren;
    private LinearLayout biaodansanshuju_xianshikuang;
    private ProgressDialog doalog;
    private String TMH1 = "";
    private String STK = "";
    private int XH = 0;
    /**
     * String form of XH, because list entries are matched by comparing it with getBH_ShuLiang() +
     * "", e.g. XH 3 gives "3".
     */
    private String SXH = "";
    private String CANGKU = "";
    private String SeqNo = "";
    // 当前页面的list
    private ArrayList<SaoMiaoGuoZhang> TiaoMa_List2 = new ArrayList<SaoMiaoGuoZhang>();
    // 返回结果码
    private int ERWEIMA_ANHAO = 557;
    private String FH_TMS = "";
    private String FH_TMS1 = "";
    private String FH_TMS2 = "";

    /**
     * Rows from the latest response, replaced wholesale each time a response arrives, and read by
     * every row's listeners through entity_san.
     */
    private ArrayList<SaoMiao_TM> s_tianma = new ArrayList<>();
    private String TM_SL = "";
    private String SL = "";
    /**
     * Barcode of the row edited last, returned on confirm; it stays "" if nothing was edited.
     */
    private String XG_TM = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.saomiaochuku_zhuye_san);
        // 上一个页面传来的商品信息
        STK = getIntent().getStringExtra("STK");
        SeqNo = getIntent().getStringExtra("SeqNo");
        XH = getIntent().getIntExtra("XH", 0);
        SXH = XH + "";
        CANGKU = getIntent().getStringExtra("CANGKU");
        // The caller must pass this list: getParcelableArrayListExtra returns null when the extra
        // is absent, and later code calls size() on it.
        TiaoMa_List2 = getIntent().getParcelableArrayListExtra("TiaoMa_List2");
        initview();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every onStart, so coming back to this screen fetches again and rebuilds the
        // rows, refilling quantities from TiaoMa_List2.
        GetSAN();//接口
    }

    //初始化
    private void initview() {
        // One progress dialog is created here and shown or dismissed around the request and the
        // row building.
        doalog = ProgressDialog.showDialog(this);
        sanback_bdy = (Button) findViewById(R.id.sanback_bdy);
        sanback_bdy.setOnClickListener(this);
        queren = (Button) findViewById(R.id.queren);
        queren.setOnClickListener(this);
        biaodansanshuju_xianshikuang = (LinearLayout) findViewById(R.id.biaodansanshuju_xianshikuang);
    }

    @Override
    public void onClick(View arg0) {
        switch (arg0.getId()) {
            case R.id.sanback_bdy:
                finish();
                break;
            case R.id.queren:
                // Only this path sets a result; the back button finishes without one, so the
                // caller receives the default canceled result.
                Intent intent = new Intent();
                intent.putExtra("TiaoMa_List2", TiaoMa_List2);
                intent.putExtra("XG_TM", XG_TM);
                intent.putExtra("SXH", SXH);
                intent.putExtra("SeqNo", SeqNo);
                // The caller tells this return apart by result code 557 taken from ERWEIMA_ANHAO.
                setResult(ERWEIMA_ANHAO, intent);
                finish();
                break;
        }
    }


    /**
     * 获取单据信息======配货出库三级界面======
     */
    private void GetSAN() {
        doalog.show();
        // The request is built from the stock key received in onCreate, so STK must be set before
        // onStart runs.
        SaoMiao_TM1 tm = new SaoMiao_TM1(STK);
        new NewSender_SM().send(tm, new RequestListener<SaoMiao_TM>() {

            @Override
            public void onReceived(final BaseResultEntity<SaoMiao_TM> result, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        // The dialog is dismissed on both the success and error paths before
                        // anything else happens.
                        doalog.dismiss();
                        s_tianma = (ArrayList<SaoMiao_TM>) result.getRespResult();
                        // An empty response leaves the previously built rows on screen, because
                        // only the non-empty branch rebuilds the views.
                        if (s_tianma.size() > 0) {
                            BD_HuoQu_ER();//单独处理数据==条形码
                        } else {
                            showToast("暂无数据");
                        }
                    }
                });
            }

            @Override
            public void onError(final Exception e, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        doalog.dismiss();
                        showToast(e.getMessage());
                    }
                });

            }
        });
    }

    /**
     * 输入框是否为空
     *
     * @param str
     * @return
     */
    private static boolean isNullEmptyBlank(String str) {
        // True for null, "" or whitespace only, e.g. "  " trims to "" and counts as empty.
        if (str == null || "".equals(str) || "".equals(str.trim()))
            return true;
        return false;

    }

    /**
     * 处理集合数据==条形码
     */
    private void BD_HuoQu_ER() {
        doalog.show();
        // Cleared first so a repeated fetch replaces the rows instead of adding a second copy of
        // them.
        biaodansanshuju_xianshikuang.removeAllViews();
        for (int i = 0; i < s_tianma.size(); i++) {
            final SaoMiao_TM entity_san = s_tianma.get(i);
            // Kept final because the dialog, watcher and button listeners below all capture this
            // barcode.
            final String TM = entity_san.getBarCode();
            View view = LayoutInflater.from(this).inflate(R.layout.suipian_biaodanyisan, null);
            TextView bd_san_1, bd_san_2, bd_san_3;
            final EditText bd_san_4;
            final TextView bd_san_5;
            Button jian, jia;
            bd_san_1 = (TextView) view.findViewById(R.id.bd_san_1);
            bd_san_2 = (TextView) view.findViewById(R.id.bd_san_2);
            bd_san_3 = (TextView) view.findViewById(R.id.bd_san_3);
            bd_san_4 = (EditText) view.findViewById(R.id.bd_san_4);
            bd_san_5 = (TextView) view.findViewById(R.id.bd_san_5);
            jian = (Button) view.findViewById(R.id.jian);
            jia = (Button) view.findViewById(R.id.jia);

            // Tapping the memo field opens a dialog, and a non-blank entry is both stored and
            // shown on the row.
            bd_san_5.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    final AlertDialog dialog = new AlertDialog.Builder(
                            SaoMiao_SanYeMian.this).create();
                    View mView = LayoutInflater.from(SaoMiao_SanYeMian.this).inflate(
                            R.layout.alert_dialog, null);
                    dialog.setView(mView);
                    dialog.show();// 一定要放在下面两句之前show()
                    //如果你对象对话框设置的风格不满意，你可以重写你的操作界面,也可以取出它的默认界面修改修改
                    //这里用到了重写界面
                    Window window = dialog.getWindow();
                    // 自定义的alert_dialog_sm应卸载show下，否则是alert_dialog的样式
                    window.setContentView(R.layout.alert_dialog_sm);
                    // 为确认按钮添加事件
                    final Button btn_add = (Button) dialog
                            .findViewById(R.id.btn_add);
                    // 为取消按钮添加事件
                    Button btn_cancel = (Button) dialog
                            .findViewById(R.id.btn_cancel);
                    final EditText et_content = (EditText) dialog
                            .findViewById(R.id.et_content);
                    btn_add.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (isNullEmptyBlank(et_content.getText().toString())) {
                                et_content.setError("输入内如不能为空");
                            } else {
                                // Key combines barcode and stock key, e.g. barcode "A1" and STK
                                // "K9" give "A1_K9".
                                String WangLuoKey = TM + "_" + STK;
                                SheBeiHao_GouGei(WangLuoKey, et_content.getText().toString());
                                // The row shows the new text at once, without fetching again.
                                bd_san_5.setText(et_content.getText().toString());
                                dialog.dismiss();
                            }
                        }
                    });
                    btn_cancel.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();// 销毁动态对话框
                        }
                    });

                }
            });
            bd_san_1.setText(entity_san.getBarCode());
            // A value such as "X 00:00:00" becomes "X ", keeping the trailing space.
            bd_san_2.setText(entity_san.getCreateDate().replace("00:00:00", ""));
            // Quantities come as decimal strings such as "12.0". A trailing ".0" is removed, so
            // that shows as "12".
            bd_san_3.setText(entity_san.getEndQty().replaceAll("\\.0+$", ""));
            // Same pattern as the quantity: "5.00" becomes "5", while "1.50" and "10" stay
            // unchanged because only a dot followed only by zeros is removed.
            bd_san_5.setText(entity_san.getMemo2().replaceAll("\\.0+$", ""));
            // Fills the quantity from the list entry with this barcode and sequence number; if
            // several match, the last one wins, and with no match the field keeps its layout
            // default.
            for (int x = 0; x < TiaoMa_List2.size(); x++) {
                if (entity_san.getBarCode().equals(TiaoMa_List2.get(x).getTiaoMa()) && SXH.equals(TiaoMa_List2.get(x).getBH_ShuLiang() + "")) {
                    // getShuLiang() is joined as a double, so it shows as e.g. "2.0".
                    bd_san_4.setText(TiaoMa_List2.get(x).getShuLiang() + "");
                }
            }
            biaodansanshuju_xianshikuang.addView(view);

            // The watcher is attached after the prefill above, so that setText does not write back
            // into the list.
            bd_san_4.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence sL, int start, int before, int count) {

                }

                @Override
                public void beforeTextChanged(CharSequence sL, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable sL) {
                    // Empty text is reset to "0"; that setText fires this watcher again, and the
                    // nested pass handles "0".
                    if (ValidateUtil.isNull(bd_san_4.getText().toString())) {
                        bd_san_4.setText("0");
                        return;
                    }
                    // parseDouble throws NumberFormatException on text that is not a number, such
                    // as "." or "-".
                    double e1 = Double.parseDouble(bd_san_4.getText().toString());
                    double e2 = Double.parseDouble(entity_san.getEndQty());
                    // With stock "10.0" and 12 typed, a toast is shown, the list is left as it
                    // was, and the field keeps 12.
                    if (e1 > e2) {
                        showToast("进出数量不能超过已有数量");
                        return;
                    }
                    if (e1 >= 0) {
                        // With an empty list the first entry is created directly, since the scan
                        // below would never run.
                        if (TiaoMa_List2.size() == 0) {
                            SaoMiaoGuoZhang en = new SaoMiaoGuoZhang();
                            en.setTiaoMa(TM);
                            en.setCangKu(CANGKU);
                            en.setKuCunBianHao(STK);
                            en.setSeqNo(SeqNo);
                            en.setBH_ShuLiang(XH);
                            en.setShuLiang(e1);
                            TiaoMa_List2.add(en);
                            XG_TM = entity_san.getBarCode();
                            return;
                        }
                        // Scans for a barcode and sequence match; other entries are skipped until
                        // the last index, where a new entry is appended. With two entries for
                        // other barcodes: x=0 continues, and x=1 is last, so an entry is appended.
                        for (int x = 0; x < TiaoMa_List2.size(); x++) {
                            if (TM.equals(TiaoMa_List2.get(x).getTiaoMa()) && SXH.equals(TiaoMa_List2.get(x).getBH_ShuLiang() + "")) {

                                TiaoMa_List2.get(x).setShuLiang(e1);
                                XG_TM = entity_san.getBarCode();
                                return;
                            } else if (TM.equals(TiaoMa_List2.get(x).getTiaoMa()) && SXH.equals(TiaoMa_List2.get(x).getBH_ShuLiang() + "")
                                    ) {

                                continue;
                            } else {
                                if (x != TiaoMa_List2.size() - 1) {
                                    continue;
                                }
                                SaoMiaoGuoZhang en = new SaoMiaoGuoZhang();
                                en.setTiaoMa(TM);
                                en.setCangKu(CANGKU);
                                en.setKuCunBianHao(STK);
                                en.setBH_ShuLiang(XH);
                                en.setSeqNo(SeqNo);
                                en.setShuLiang(e1);
                                TiaoMa_List2.add(en);
                                XG_TM = entity_san.getBarCode();
                                break;
                            }
                        }
                    }
                }
            });
            // Minus acts only when a list entry matches this barcode and sequence; with no match
            // the click changes nothing.
            jian.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    // Reads the field as shown, so a typed value that was refused by the watcher
                    // is still the starting point here.
                    double e1 = Double.parseDouble(bd_san_4.getText().toString());

                    // A field already at 0 is refused with a toast.
                    if (e1 == 0) {
                        showToast("进出数量不能小于0");
                        return;
                    }
                    for (int x = 0; x < TiaoMa_List2.size(); x++) {
                        if (TM.equals(TiaoMa_List2.get(x).getTiaoMa()) && SXH.equals(TiaoMa_List2.get(x).getBH_ShuLiang() + "")) {
                            double SL = mulsDouble(e1, 1);
                            // Each setText fires the watcher, which writes the same value into the
                            // matching entry again.
                            bd_san_4.setText(SL + "");
                            TiaoMa_List2.get(x).setShuLiang(SL);
                            bd_san_4.setText(TiaoMa_List2.get(x).getShuLiang() + "");
                            XG_TM = entity_san.getBarCode();
                            return;
                        }
                    }
                }
            });
            // Plus refuses values at or above stock: with stock "10.0", a field of "9" becomes
            // 10.0, and a field of "10" shows the toast.
            jia.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    double e1 = Double.parseDouble(bd_san_4.getText().toString());
                    double e2 = Double.parseDouble(entity_san.getEndQty());
                    // Plus is refused when the value is already at or above the stock on hand.
                    if (e1 >= e2) {
                        showToast("进出数量不能超过已有数量");
                        return;
                    }
                    // With an empty list the entry is created holding the value addDouble returns
                    // for e1 and 1.
                    if (TiaoMa_List2.size() == 0) {
                        double ee = addDouble(e1, 1);
                        SaoMiaoGuoZhang en = new SaoMiaoGuoZhang();
                        en.setTiaoMa(TM);
                        en.setKuCunBianHao(STK);
                        en.setCangKu(CANGKU);
                        en.setBH_ShuLiang(XH);
                        en.setSeqNo(SeqNo);
                        en.setShuLiang(ee);
                        TiaoMa_List2.add(en);
                        XG_TM = entity_san.getBarCode();
                        // This setText fires the watcher, which finds the entry just added and
                        // stores the same value.
                        bd_san_4.setText(ee + "");
                        return;
                    }
                    for (int x = 0; x < TiaoMa_List2.size(); x++) {

                        if (TM.equals(TiaoMa_List2.get(x).getTiaoMa()) && SXH.equals(TiaoMa_List2.get(x).getBH_ShuLiang() + "")) {

                            // Here the step is plain double addition, e1 + 1.
                            TiaoMa_List2.get(x).setShuLiang(e1 + 1);
                            bd_san_4.setText(TiaoMa_List2.get(x).getShuLiang() + "");
                            XG_TM = entity_san.getBarCode();
                            return;
                        } else if (TM.equals(TiaoMa_List2.get(x).getTiaoMa()) && SXH.equals(TiaoMa_List2.get(x).getBH_ShuLiang() + "")) {

                            continue;
                        } else {

                            if (x != TiaoMa_List2.size() - 1) {
                                continue;
                            }
                            // No entry matched this barcode and sequence, so one is appended with
                            // the field value plus one.
                            double ee = e1 + 1;
                            SaoMiaoGuoZhang en = new SaoMiaoGuoZhang();
                            en.setTiaoMa(TM);
                            en.setKuCunBianHao(STK);
                            en.setCangKu(CANGKU);
                            en.setBH_ShuLiang(XH);
                            en.setSeqNo(SeqNo);
                            en.setShuLiang(ee);
                            TiaoMa_List2.add(en);
                            bd_san_4.setText(ee + "");
                            XG_TM = entity_san.getBarCode();
                            return;

                        }
                    }
                }
            });
            doalog.dismiss();
        }
    }


    /**
     * 设备号
     */
    private void SheBeiHao_GouGei(String func_name, String JianZhi) {
        // Stores the memo under the barcode_stockkey key built in the dialog handler, with 3600 *
        // 24 = 86400 as the third argument; saving again for the same row writes under the same
        // key.
        userInfo.put(func_name, JianZhi, 3600 * 24);
    }
}
