/*
 * Shows a list of scanned barcode entries and lets the user adjust each entry's quantity before
 * sending the list back to the caller. The entries arrive as the parcelable extra "TiaoMa_List2",
 * and each one becomes an inflated row in a LinearLayout. The row's listeners write quantity
 * changes straight into the list item at that row's index. Confirming returns the mutated list
 * with XG_TM, SXH and SeqNo under result code 557. GetSAN fetches SaoMiao_TM rows for STK, and
 * BD_HuoQu_ER rebuilds the rows from that response. Those rows match list entries by barcode plus
 * SXH against BH_ShuLiang, and append a new entry when none match.
 */
package com.zlw.yingsoft.newsfly.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cjj.MaterialRefreshLayout;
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

/**
 * 扫一扫-扫条码
 */
public class anpu_SaoMiao_SanYeMian extends BaseActivity implements View.OnClickListener{
    private Button sanback_bdy;//返回按钮
    private Button queren;
    private RecyclerView daishendanju_list;
    private LinearLayout biaodansanshuju_xianshikuang;
    private MaterialRefreshLayout ds_freshLayout;
    private String TMH1 = "";
    /**
     * Stock number passed to SaoMiao_TM1 in GetSAN. It is stored as KuCunBianHao on entries added
     * by BD_HuoQu_ER and appended after the barcode to form the key written by SheBeiHao_GouGei.
     */
    private String STK = "";
    /**
     * Stored as BH_ShuLiang on every entry that BD_HuoQu_ER's rows append.
     */
    private int XH = 0;//序号
    /**
     * Compared with each entry's BH_ShuLiang converted to text, to pick the entry a BD_HuoQu_ER
     * row edits; it is also returned on confirm.
     */
    private String SXH = "";
    private String CANGKU = "";
    private String SeqNo = "";
    /**
     * Shared state for every row listener, edited in place by index or appended to. onCreate
     * replaces this initial empty list with the intent's list.
     */
    private ArrayList<SaoMiaoGuoZhang> TiaoMa_List2 = new ArrayList<>();

    /**
     * Result code handed to setResult when the user confirms.
     */
    private int ERWEIMA_ANHAO=557;
    private ProgressDialog doalog;

    private String FH_TMS = "";
    private String FH_TMS1 = "";
    private String FH_TMS2 = "";

    /**
     * Response rows from GetSAN; BD_HuoQu_ER inflates one view per element.
     */
    private ArrayList<SaoMiao_TM> s_tianma = new ArrayList<SaoMiao_TM>();
    private String TM_SL = "";
    private String SL = "";
    /**
     * Barcode of the last BD_HuoQu_ER row whose quantity was written into the list; returned on
     * confirm.
     */
    private String XG_TM = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.saomiaochuku_zhuye_san);
        Intent intent = getIntent();
        // The caller must supply this extra, because initview reads its size with no null check.
        TiaoMa_List2 = intent.getParcelableArrayListExtra("TiaoMa_List2");
        initview();
    }

    private void initview() {

        // Created here; GetSAN and BD_HuoQu_ER show and dismiss it around the request and row
        // rebuild.
        doalog = ProgressDialog.showDialog(this);
        sanback_bdy = (Button)findViewById(R.id.sanback_bdy);
        sanback_bdy.setOnClickListener(this);
        queren = (Button)findViewById(R.id.queren);
        queren.setOnClickListener(this);
        biaodansanshuju_xianshikuang = (LinearLayout)findViewById(R.id.biaodansanshuju_xianshikuang);

        // One row per received entry, appended in list order. The index is copied to num so each
        // row's listeners edit only the entry at their own position.
        for(int i1 = 0;i1<TiaoMa_List2.size();i1++){
            SaoMiaoGuoZhang s_gz = TiaoMa_List2.get(i1);
            View viewxianshi = LayoutInflater.from(this).inflate(R.layout.anpu_suipian_biaodanyisan,null);
            final TextView bd_san_1 = (TextView)viewxianshi.findViewById(R.id.bd_san_1);
            final TextView bd_san_2 = (TextView)viewxianshi.findViewById(R.id.bd_san_2);
            final TextView kucunbianhao = (TextView)viewxianshi.findViewById(R.id.kucunbianhao);
            final TextView cangkubianhao = (TextView)viewxianshi.findViewById(R.id.cangkubianhao);
            final TextView bd_san_3 = (TextView)viewxianshi.findViewById(R.id.bd_san_3);
            final TextView bd_san_4 = (TextView)viewxianshi.findViewById(R.id.bd_san_4);
            final TextView bd_san_5 = (TextView)viewxianshi.findViewById(R.id.bd_san_5);
            Button jian = (Button)viewxianshi.findViewById(R.id.jian);
            Button jia = (Button)viewxianshi.findViewById(R.id.jia);
            final EditText shuru_shuliangzi = (EditText)viewxianshi.findViewById(R.id.shuru_shuliangzi);
            final LinearLayout shurushuliang_kuang = (LinearLayout)viewxianshi.findViewById(R.id.shurushuliang_kuang);
            final LinearLayout shuliangjiajian_kuang = (LinearLayout)viewxianshi.findViewById(R.id.shuliangjiajian_kuang);
            Button querenShuliang = (Button)viewxianshi.findViewById(R.id.quren_shuliang_anniu);

            bd_san_1.setText(TiaoMa_List2.get(i1).getTiaoMa());
            // Quantity is a double, so the text reads like "3.0" rather than "3".
            bd_san_4.setText(TiaoMa_List2.get(i1).getShuLiang()+"");
            kucunbianhao.setText(TiaoMa_List2.get(i1).getKuCunBianHao());
            cangkubianhao.setText(TiaoMa_List2.get(i1).getCangKuBianHao_XX());

            // Tapping the quantity hides the plus/minus box and shows the typed-input box; the
            // confirm button below swaps them back.
            bd_san_4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    shuliangjiajian_kuang.setVisibility(View.GONE);
                    shurushuliang_kuang.setVisibility(View.VISIBLE);
                }
            });
            final int num = i1;
            querenShuliang.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    shuliangjiajian_kuang.setVisibility(View.VISIBLE);
                    shurushuliang_kuang.setVisibility(View.GONE);
                    // Empty input becomes "0" so parseDouble gets a number; any other non-numeric
                    // text still makes parseDouble throw NumberFormatException.
                    if (ValidateUtil.isNull(shuru_shuliangzi.getText().toString())) {
                        shuru_shuliangzi.setText("0");
                    }
                    bd_san_4.setText(shuru_shuliangzi.getText().toString());
                    double d = Double.parseDouble(bd_san_4.getText().toString());
                    // Negative values stay on screen but are not stored: typing -2 shows "-2"
                    // while the entry keeps its previous quantity.
                    if (d >= 0) {
                        // Writes only when the row still shows this entry's barcode. Only
                        // setShuLiang changes state here; the KuCunBianHao call stores the value
                        // it just read.
                        if (TiaoMa_List2.get(num).getTiaoMa().equals(bd_san_1.getText().toString())) {
                            final SaoMiaoGuoZhang sm = new SaoMiaoGuoZhang();
                            sm.setKuCunBianHao(TiaoMa_List2.get(num).getKuCunBianHao());
                            sm.setShuLiang(d);
                            TiaoMa_List2.get(num).setShuLiang(d);
                            TiaoMa_List2.get(num).setKuCunBianHao(TiaoMa_List2.get(num).getKuCunBianHao());
                        }
                    }
                }
            });
            jian.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (TiaoMa_List2.get(num).getTiaoMa().equals(bd_san_1.getText().toString())) {
                        double d1 = Double.parseDouble(bd_san_4.getText().toString());
                        double d2 = 1.0;
                        // Only an exact zero is blocked; any other displayed value goes to
                        // mulsDouble.
                        if (d1 == 0) {
                            showToast("进出数量不能小于0");
                        } else {
                            if (TiaoMa_List2.size() > 0) {
                                // mulsDouble comes from BaseActivity and receives the current
                                // quantity and 1.0. Its result becomes both the entry's quantity
                                // and the row text.
                                double dt = mulsDouble(d1, d2);
                                bd_san_4.setText(dt + "");
                                TiaoMa_List2.get(num).setShuLiang(dt);
                                TiaoMa_List2.get(num).setKuCunBianHao(TiaoMa_List2.get(num).getKuCunBianHao());
                                bd_san_4.setText(TiaoMa_List2.get(num).getShuLiang() + "");
                            }
                        }
                    }
                }
            });
            jia.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (TiaoMa_List2.get(num).getTiaoMa().equals(bd_san_1.getText().toString())) {
                        double d = Double.parseDouble(bd_san_4.getText().toString());
                        // addDouble from BaseActivity receives the shown quantity and 1. For
                        // example, "2.0" goes in as 2.0 and 1, and the result is stored on the
                        // entry and shown in the row.
                        double  dt = addDouble(d, 1);
                        SaoMiaoGuoZhang sm = new SaoMiaoGuoZhang();
                        sm.setShuLiang(dt);
                        TiaoMa_List2.get(num).setShuLiang(dt);
                        TiaoMa_List2.get(num).setKuCunBianHao(TiaoMa_List2.get(num).getKuCunBianHao());
                        bd_san_4.setText(dt + "");
                    }
                }
            });
            biaodansanshuju_xianshikuang.addView(viewxianshi);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.sanback_bdy:
                finish();
                break;
            // The list travels back as one Serializable/Parcelable extra containing every in-place
            // edit, along with the last changed barcode and the two sequence strings.
            case R.id.queren:
                Intent intent = new Intent();
                intent.putExtra("TiaoMa_List2", TiaoMa_List2);
                intent.putExtra("XG_TM", XG_TM);
                intent.putExtra("SXH", SXH);
                intent.putExtra("SeqNo", SeqNo);
                setResult(ERWEIMA_ANHAO, intent);
                finish();
        }
    }

    /**
     * Sends SaoMiao_TM1 built from STK through NewSender_SM. Both callbacks go through MyPost.post
     * before touching the dialog or views.
     */
    private void GetSAN() {
        doalog.show();
        SaoMiao_TM1 san = new SaoMiao_TM1(STK);
        final NewSender_SM sanm = new NewSender_SM();
        sanm.send(san, new RequestListener<SaoMiao_TM>() {
            @Override
            public void onReceived(final BaseResultEntity<SaoMiao_TM> result,final IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        doalog.dismiss();
                        // Casts the response to ArrayList; an empty result only shows a toast and
                        // leaves the current rows untouched.
                        s_tianma = (ArrayList<SaoMiao_TM>) result.getRespResult();
                        if(s_tianma.size()>0){
                            BD_HuoQu_ER();
                        }else{
                            showToast("暂无数据");
                        }
                    }
                });
            }
            @Override
            public void onError(final Exception e,final IRequest<?> request) {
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
 * Returns true for null, "" or whitespace-only text. For example, "  " trims to "" and counts as
 * blank.
 */
private static boolean isNullEmptyBlank(String str) {
    if (str == null || "".equals(str) || "".equals(str.trim()))
        return true;
    return false;
}
    /**
     * Clears the container and builds one row per s_tianma element, keyed by its barcode TM. Each
     * row's quantity edits find the TiaoMa_List2 entry whose barcode equals TM and whose
     * BH_ShuLiang text equals SXH.
     */
    private void BD_HuoQu_ER() {
        doalog.show();
        biaodansanshuju_xianshikuang.removeAllViews();
        for (int i1 = 0; i1 < s_tianma.size(); i1++) {
            final SaoMiao_TM entity_san = s_tianma.get(i1);
            final String TM = entity_san.getBarCode();
            View viewxianshi = LayoutInflater.from(this).inflate(R.layout.anpu_suipian_biaodanyisan, null);
            final TextView bd_san_1 = (TextView) viewxianshi.findViewById(R.id.bd_san_1);
            final TextView bd_san_2 = (TextView) viewxianshi.findViewById(R.id.bd_san_2);
            final TextView bd_san_3 = (TextView) viewxianshi.findViewById(R.id.bd_san_3);
            final EditText bd_san_4 = (EditText) viewxianshi.findViewById(R.id.bd_san_4);
            final TextView bd_san_5 = (TextView) viewxianshi.findViewById(R.id.bd_san_5);
            Button jian = (Button) viewxianshi.findViewById(R.id.jian);
            Button jia = (Button) viewxianshi.findViewById(R.id.jia);

            // Tapping the device-number field opens a dialog to enter a value for this row's
            // barcode.
            bd_san_5.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final AlertDialog dialog = new AlertDialog.Builder(anpu_SaoMiao_SanYeMian.this).create();
                    LayoutInflater factory = LayoutInflater.from(anpu_SaoMiao_SanYeMian.this);
                    final View textEntryView = factory.inflate(R.layout.alert_dialog, null);
                    dialog.setView(textEntryView);
                    dialog.show();
                    // Replaces the dialog's content with alert_dialog_sm after show(), so the
                    // button and input lookups below must come after this call to find those
                    // views.
                    dialog.getWindow().setContentView(R.layout.alert_dialog_sm);
                    Button btnAdd = (Button) dialog.findViewById(R.id.btn_add);
                    Button btnCancel = (Button) dialog.findViewById(R.id.btn_cancel);
                    final EditText etContent = (EditText) dialog.findViewById(R.id.et_content);

                    btnAdd.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Blank input sets an error on the field and keeps the dialog open.
                            if (isNullEmptyBlank(etContent.getText().toString())) {
                                etContent.setError("输入内如不能为空");
                            } else {
                                // The key joins barcode and stock number, so barcode "A1" with STK
                                // "S9" gives "A1_S9".
                                String sheBei = TM+"_"+STK;
                                SheBeiHao_GouGei(sheBei, etContent.getText().toString());
                                bd_san_5.setText(etContent.getText().toString());//将输入内容传给设备号显示出
                                dialog.dismiss();
                            }
                        }
                    });
                    btnCancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                }
            });

            bd_san_1.setText(entity_san.getBarCode());
            // Prefills the quantity from entries matching barcode and SXH; if several match, the
            // last one checked sets the text.
            for (int i = 0; i < TiaoMa_List2.size(); i++) {
                if (entity_san.getBarCode().equals(TiaoMa_List2.get(i).getTiaoMa())) {
                    if (SXH.equals(TiaoMa_List2.get(i).getBH_ShuLiang() + "")) {
                        bd_san_4.setText(TiaoMa_List2.get(i).getShuLiang() + "");
                    }
                }
            }
            biaodansanshuju_xianshikuang.addView(viewxianshi);

            // Fires on every change to the quantity, including the setText calls made by the plus
            // and minus buttons. The same quantity is then written to the matching entry a second
            // time.
            bd_san_4.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Replacing empty text with "0" triggers this watcher once more, and that
                    // second pass parses "0".
                    if (ValidateUtil.isNull(bd_san_4.getText().toString())) {
                        bd_san_4.setText("0");
                    } else {
                        double d = Double.parseDouble(bd_san_4.getText().toString());
                        double d1 = Double.parseDouble(entity_san.getEndQty());
                        // Negative input is shown but never stored.
                        if (d >= 0) {
                            // With no entries yet, the first valid quantity creates the entry for
                            // this barcode.
                            if (TiaoMa_List2.size() == 0) {
                                SaoMiaoGuoZhang sm = new SaoMiaoGuoZhang();
                                sm.setTiaoMa(TM);
                                sm.setCangKu(CANGKU);
                                sm.setKuCunBianHao(STK);
                                sm.setSeqNo(SeqNo);
                                sm.setBH_ShuLiang(XH);
                                sm.setShuLiang(d);
                                TiaoMa_List2.add(sm);
                                XG_TM = entity_san.getBarCode();
                            } else {
                                // Updates the first entry matching barcode and SXH. If the loop
                                // reaches the last index without a match, it appends a new entry.
                                // For example, with entries for B and C, row A checks index 0,
                                // then reaches the last index 1 and appends A.
                                for (int i = 0; i < TiaoMa_List2.size(); i++) {
                                    if (TM.equals(TiaoMa_List2.get(i).getTiaoMa()) && SXH.equals(TiaoMa_List2.get(i).getBH_ShuLiang() + "")) {
                                        TiaoMa_List2.get(i).setShuLiang(d);
                                        XG_TM = entity_san.getBarCode();
                                        break;
                                    } else if (TM.equals(TiaoMa_List2.get(i).getTiaoMa()) && SXH.equals(TiaoMa_List2.get(i).getBH_ShuLiang() + "")) {
                                        continue;
                                    } else {
                                        if (i == TiaoMa_List2.size() - 1) {
                                            SaoMiaoGuoZhang sm = new SaoMiaoGuoZhang();
                                            sm.setTiaoMa(TM);
                                            sm.setCangKu(CANGKU);
                                            sm.setKuCunBianHao(STK);
                                            sm.setBH_ShuLiang(XH);
                                            sm.setSeqNo(SeqNo);
                                            sm.setShuLiang(d);
                                            TiaoMa_List2.add(sm);
                                            XG_TM = entity_san.getBarCode();
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            });

            // Zero blocks the change with a toast. Otherwise only the first entry matching barcode
            // and SXH is updated, and if none matches nothing is stored.
            jian.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    double d1 = Double.parseDouble(bd_san_4.getText().toString());
                    if (d1 == 0) {
                        showToast("进出数量不能小于0");
                    } else {
                        for (int i = 0; i < TiaoMa_List2.size(); i++) {
                            if (TM.equals(TiaoMa_List2.get(i).getTiaoMa()) && SXH.equals(TiaoMa_List2.get(i).getBH_ShuLiang() + "")) {
                                double d2 = 1.0;
                                d1 = mulsDouble(d1, d2);
                                bd_san_4.setText("" + d1);
                                TiaoMa_List2.get(i).setShuLiang(d1);
                                bd_san_4.setText(TiaoMa_List2.get(i).getShuLiang() + "");
                                XG_TM = entity_san.getBarCode();
                                break;
                            }
                        }
                    }
                }
            });

            // With an empty list, appends an entry holding the shown quantity plus 1. Otherwise it
            // sets the matching entry to the shown quantity plus 1, so a row showing 2.0 stores
            // 3.0, or it appends a new entry after the last index.
            jia.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    double d1 = Double.parseDouble(bd_san_4.getText().toString());
                    double d2 = Double.parseDouble(entity_san.getEndQty());
                    if (TiaoMa_List2.size() == 0) {
                        double d3 = 1.0;
                        d1 = addDouble(d1, d3);

                        SaoMiaoGuoZhang sm = new SaoMiaoGuoZhang();
                        sm.setTiaoMa(TM);
                        sm.setKuCunBianHao(STK);
                        sm.setCangKu(CANGKU);
                        sm.setBH_ShuLiang(XH);
                        sm.setSeqNo(SeqNo);
                        sm.setShuLiang(d1);
                        TiaoMa_List2.add(sm);
                        XG_TM = entity_san.getBarCode();
                        bd_san_4.setText("" + d1);
                    } else {
                        for (int i = 0; i < TiaoMa_List2.size(); i++) {
                            if (TM.equals(TiaoMa_List2.get(i).getTiaoMa()) && SXH.equals(TiaoMa_List2.get(i).getBH_ShuLiang() + "")) {
                                TiaoMa_List2.get(i).setShuLiang(d1 + 1);
                                bd_san_4.setText(TiaoMa_List2.get(i).getShuLiang() + "");
                                XG_TM = entity_san.getBarCode();
                                break;
                            } else if (TM.equals(TiaoMa_List2.get(i).getTiaoMa()) && SXH.equals(TiaoMa_List2.get(i).getBH_ShuLiang() + "")) {
                                continue;
                            } else {
                                if (i == TiaoMa_List2.size() - 1) {
                                    double d3 = 1.0;
                                    d1 = d1 + d3;
                                    SaoMiaoGuoZhang sm = new SaoMiaoGuoZhang();
                                    sm.setTiaoMa(TM);
                                    sm.setKuCunBianHao(STK);
                                    sm.setCangKu(CANGKU);
                                    sm.setBH_ShuLiang(XH);
                                    sm.setSeqNo(SeqNo);
                                    sm.setShuLiang(d1);
                                    TiaoMa_List2.add(sm);
                                    bd_san_4.setText("" + d1);
                                    XG_TM = entity_san.getBarCode();
                                    break;
                                }
                            }
                        }
                    }
                }
            });
            // Runs at the end of every iteration. GetSAN only calls this method with a non-empty
            // list, so the dialog shown at the top gets closed.
            doalog.dismiss();
        }
    }

    /**
     * Stores the typed device number in userInfo under the barcode_stock key, with 86400
     * (24*60*60) as the third argument.
     */
    private void SheBeiHao_GouGei(String keys,String values) {
        userInfo.put(keys, values, 24 * 60 * 60);
    }
}
