/*
 * Shows one document handed in by the launching intent and lets the current staff member act on
 * it. onCreate binds the views, picks which action controls are visible from the document's flow
 * state, then starts three independent requests: header fields (GetZhuBiao, rerun by onStart),
 * detail rows (Get_ZB_XQ, drawn by XianShi) and the audit trail (GetShenHeLiuCheng, drawn by
 * ShenHeXianShi). All three share one progress dialog, so the first reply that dismisses it hides
 * it while others may still be pending. The send button and the three audit buttons each post one
 * request built from the document number and staff number, and close the screen on success.
 */
package com.zlw.yingsoft.newsfly.activity;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zlw.yingsoft.newsfly.R;
import com.zlw.yingsoft.newsfly.entity.BJDDCk_FaChu;
import com.zlw.yingsoft.newsfly.entity.BaseEntity;
import com.zlw.yingsoft.newsfly.entity.DD_BaoJia_ZB_XQ_GET;
import com.zlw.yingsoft.newsfly.entity.JieHuoDan_List;
import com.zlw.yingsoft.newsfly.entity.LeiBie_HuoQu;
import com.zlw.yingsoft.newsfly.entity.ShenHeLiuChengHuoQv;
import com.zlw.yingsoft.newsfly.entity.ShenHeLiuCheng_ShenHe;
import com.zlw.yingsoft.newsfly.network.BJDDCk_FaChu1;
import com.zlw.yingsoft.newsfly.network.CKDD_BaoJia_ZB_XQ_GET1;
import com.zlw.yingsoft.newsfly.network.JIeHuoDanXQ_SJ1;
import com.zlw.yingsoft.newsfly.network.ShenHeLiuChengHuoQv1;
import com.zlw.yingsoft.newsfly.network.ShenHeLiuCheng_CheDiBoHui1;
import com.zlw.yingsoft.newsfly.network.ShenHeLiuCheng_ShenHe1;
import com.zlw.yingsoft.newsfly.network.ShenHeLiuCheng_ZhuJiBoHui1;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.IRequest;
import com.zlw.yingsoft.newsfly.request.MyPost;
import com.zlw.yingsoft.newsfly.request.NewSender;
import com.zlw.yingsoft.newsfly.request.RequestListener;
import com.zlw.yingsoft.newsfly.ui.ProgressDialog;
import com.zlw.yingsoft.newsfly.util.ValidateUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

import org.apache.commons.lang3.StringEscapeUtils;

public class JieHuoDan_XiangQing extends BaseActivity implements View.OnClickListener {
    private Button reback, baojia_fachu, zibiao_add, xinzeng_anniu;
    private LinearLayout zibiaoxianshi_kuang, leibie_kuang, jiehuo_kuang, jiehuo_1, jiehuo_2, jiehuo_3, shenheliucheng_huoqvkuang, shenhe_kuang;
    private String KHBH_ID = "";
    private String KHBH_ED = "";
    private String KHBH_MC = "";
    private String XYKZXZ = "";
    private ArrayList<LeiBie_HuoQu> liebiaohuoqu = new ArrayList<>();
    private String LEIBIE_ID = "";
    private String ZB1 = "";
    private String ZB2 = "";
    private String ZB3 = "";
    private String ZB3_1 = "";
    private String ZB4 = "";
    private String ZB5 = "";
    private String ZB01 = "";
    private String ZB02 = "";
    private String ZB6 = "";
    private String ZB7 = "";
    private ArrayList<BaseEntity> baocun = new ArrayList<>();
    private String TZCH = "";
    private String TZSY = "";
    private String TZLX = "";
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    private ArrayList<BJDDCk_FaChu> fachu = new ArrayList<>();
    /**
     * ZIBIAO1 through ZIBIAO7, plus the two _1 lists, are parallel lists. Entry i of each holds
     * the matching widget from the i-th detail row. Every row must add to all nine lists together,
     * or the indexes stop lining up.
     */
    private ArrayList<EditText> ZIBIAO1 = new ArrayList<>();
    private ArrayList<TextView> ZIBIAO2 = new ArrayList<>();
    private ArrayList<TextView> ZIBIAO3 = new ArrayList<>();
    private ArrayList<EditText> ZIBIAO4 = new ArrayList<>();
    private ArrayList<EditText> ZIBIAO5 = new ArrayList<>();
    private ArrayList<EditText> ZIBIAO4_1 = new ArrayList<>();
    private ArrayList<EditText> ZIBIAO5_1 = new ArrayList<>();
    private ArrayList<TextView> ZIBIAO6 = new ArrayList<>();
    private ArrayList<EditText> ZIBIAO7 = new ArrayList<>();
    /**
     * entity is the caller's copy, read for its document number, flow state and staff fields.
     * entity_xq is the fuller record that GetZhuBiao fetches to fill the header.
     */
    private JieHuoDan_List entity;
    private JieHuoDan_List entity_xq;
    /**
     * One dialog instance serves every request in this screen. Show and dismiss calls are not
     * counted, so any single dismiss hides it for all pending requests.
     */
    private ProgressDialog dialog;
    private ArrayList<DD_BaoJia_ZB_XQ_GET> baojia_zb_xq_get = new ArrayList<>();
    private TextView zb0, zb1, zb2, zb3, zb4, zb5, zb6, zb7, zb8, zb9, zb10, zb11, zb12, zb13, zb14, zb15, zb16, danjubianhao, jhd_shenhe_bohui_1, jhd_shenhe_bohui_2, jhd_shenhe_bohui_3;
    private ArrayList<ShenHeLiuChengHuoQv> shenheliuchenghuoqv = new ArrayList<>();
    private ArrayList<ShenHeLiuCheng_ShenHe> shenheliucheng_shenhe = new ArrayList<>();
    private EditText shenhebohui_neirong;
    private Button btn_sure, btn_cancel;
    /**
     * Passed right after the token to every audit-flow request. Get_ZB_XQ and FaChu_FF pass the
     * same value, "11", as a literal instead of using this field.
     */
    private String BIANHAO1 = "11";
    private DatePicker date;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.jiehuodan_xiangqing);
        // The caller is expected to put the document under the key "entity". initview and every
        // request read it, so it has to be present.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            entity = bundle.getParcelable("entity");
        }
        // initview must come first. It creates the dialog and binds the views that every callback
        // writes to, and it already starts the detail-row request.
        initview();
        // The catch only covers exceptions raised during the call itself. Failures that the sender
        // later reports go to that request's onError.
        try {
            GetShenHeLiuCheng();
        } catch (Exception e) {
            showDialog(null,e.getMessage(),null);
        }
    }

    private void initview() {
        // The dialog is created before any request is started, because Get_ZB_XQ,
        // GetShenHeLiuCheng and GetZhuBiao all call show on it.
        dialog = ProgressDialog.showDialog(this);
        reback = (Button) findViewById(R.id.reback);
        reback.setOnClickListener(this);
        baojia_fachu = (Button) findViewById(R.id.baojia_fachu);
        baojia_fachu.setOnClickListener(this);
        zibiao_add = (Button) findViewById(R.id.zibiao_add);
        zibiao_add.setOnClickListener(this);
        xinzeng_anniu = (Button) findViewById(R.id.xinzeng_anniu);
        xinzeng_anniu.setOnClickListener(this);
        zb0 = (TextView) findViewById(R.id.zb0);
        zb1 = (TextView) findViewById(R.id.zb1);
        zb2 = (TextView) findViewById(R.id.zb2);
        zb3 = (TextView) findViewById(R.id.zb3);
        zb3.setOnClickListener(this);
        zb4 = (TextView) findViewById(R.id.zb4);
        zb4.setOnClickListener(this);
        zb5 = (TextView) findViewById(R.id.zb5);
        zb6 = (TextView) findViewById(R.id.zb6);
        zb7 = (TextView) findViewById(R.id.zb7);
        zb8 = (TextView) findViewById(R.id.zb8);
        zb9 = (TextView) findViewById(R.id.zb9);
        zb10 = (TextView) findViewById(R.id.zb10);
        zb11 = (TextView) findViewById(R.id.zb11);
        zb12 = (TextView) findViewById(R.id.zb12);
        zb12.setOnClickListener(this);
        zb13 = (TextView) findViewById(R.id.zb13);
        zb14 = (TextView) findViewById(R.id.zb14);
        zb15 = (TextView) findViewById(R.id.zb15);
        zb15.setOnClickListener(this);
        zb16 = (TextView) findViewById(R.id.zb16);
        danjubianhao = (TextView) findViewById(R.id.danjubianhao);
        zibiaoxianshi_kuang = (LinearLayout) findViewById(R.id.zibiaoxianshi_kuang);
        leibie_kuang = (LinearLayout) findViewById(R.id.leibie_kuang);
        jiehuo_kuang = (LinearLayout) findViewById(R.id.jiehuo_kuang);
        jiehuo_1 = (LinearLayout) findViewById(R.id.jiehuo_1);
        jiehuo_1.setOnClickListener(this);
        jiehuo_2 = (LinearLayout) findViewById(R.id.jiehuo_2);
        jiehuo_2.setOnClickListener(this);
        jiehuo_3 = (LinearLayout) findViewById(R.id.jiehuo_3);
        jiehuo_3.setOnClickListener(this);
        shenheliucheng_huoqvkuang = (LinearLayout) findViewById(R.id.shenheliucheng_huoqvkuang);
        shenhebohui_neirong = (EditText) findViewById(R.id.shenhebohui_neirong);
        jhd_shenhe_bohui_1 = (TextView) findViewById(R.id.jhd_shenhe_bohui_1);
        jhd_shenhe_bohui_1.setOnClickListener(this);
        jhd_shenhe_bohui_2 = (TextView) findViewById(R.id.jhd_shenhe_bohui_2);
        jhd_shenhe_bohui_2.setOnClickListener(this);
        jhd_shenhe_bohui_3 = (TextView) findViewById(R.id.jhd_shenhe_bohui_3);
        jhd_shenhe_bohui_3.setOnClickListener(this);
        shenhe_kuang = (LinearLayout) findViewById(R.id.shenhe_kuang);
        ZB6 = entity.getStaffNo();
        // With flow state "0" the shenhe_kuang panel is hidden, and the send button shows only if
        // the logged-in staff number equals auStaff. For example, staff "A01" viewing a document
        // whose auStaff is "A01" sees the button, and anyone else does not. Any other state hides
        // the send button and leaves shenhe_kuang as the layout defines it.
        if (entity.getFlowState().equals("0")) {
            String staffno = getStaffno();
            String auStaff = entity.getAuStaff();
            shenhe_kuang.setVisibility(View.GONE);
            if (staffno.equals(auStaff)) {
                baojia_fachu.setVisibility(View.VISIBLE);
            } else {
                baojia_fachu.setVisibility(View.GONE);
            }
        } else {
            baojia_fachu.setVisibility(View.GONE);
        }
        // Detail rows are requested here, once per activity instance. XianShi appends rows without
        // clearing the container, so a second run would duplicate them.
        Get_ZB_XQ();
    }

    @Override
    protected void onStart() {
        // This runs on every return to the foreground, so the header is fetched again each time.
        // Repeating it is harmless because GetZhuBiao only overwrites the same TextViews.
        super.onStart();
        GetZhuBiao();
    }

    private void GetZhuBiao() {
        // The dialog is dismissed when either the reply or an error arrives.
        dialog.show();
        // Only the document number is sent. The reply is one record, read with getRespSingResult
        // rather than as a list.
        JIeHuoDanXQ_SJ1 sj = new JIeHuoDanXQ_SJ1(entity.getDocNo());
        NewSender sender = new NewSender();
        sender.send(sj, new RequestListener<JieHuoDan_List>() {

            @Override
            public void onReceived(final BaseResultEntity<JieHuoDan_List> result, IRequest<?> request) {
                // Every callback in this class does its view work inside a runnable given to
                // MyPost.post, not in the listener body itself.
                MyPost.post(new Runnable() {

                    @Override
                    public void run() {
                        dialog.dismiss();
                        // entity_xq is replaced on each reply, while entity keeps the caller's
                        // copy. The header views are filled from the fresh record, with
                        // null-checks only where ValidateUtil is used elsewhere.
                        entity_xq = result.getRespSingResult();
                        zb0.setText(entity_xq.getDocNoBeg());
                        zb1.setText(entity_xq.getTrnDate());
                        zb2.setText(entity_xq.getDocNo());
                        zb3.setText(entity_xq.getStaffName());
                        zb4.setText(entity_xq.getDocType());
                        zb5.setText(entity_xq.getTrafficCompany());
                        zb6.setText(entity_xq.getTrafficDocNo());
                        zb7.setText(entity_xq.getTotalStkWeight());
                        zb8.setText(entity_xq.getTrafficMemo());
                        zb9.setText(entity_xq.getExpressAmt());
                        zb10.setText(entity_xq.getSendAddress());
                        zb11.setText(entity_xq.getUseMemo());
                        zb12.setText(entity_xq.getFld001());
                        zb16.setText(entity_xq.getMemo());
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

    private void Get_ZB_XQ() {
        dialog.show();
        // Requests the detail rows by token, document number and "11". The reply list is stored
        // whole in baojia_zb_xq_get and then drawn by XianShi.
        CKDD_BaoJia_ZB_XQ_GET1 get = new CKDD_BaoJia_ZB_XQ_GET1(getToKen(), entity.getDocNo(), "11");
        NewSender sender = new NewSender();
        sender.send(get, new RequestListener<DD_BaoJia_ZB_XQ_GET>() {
            @Override
            public void onReceived(final BaseResultEntity<DD_BaoJia_ZB_XQ_GET> result, final IRequest<?> sender) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        // The field is replaced rather than appended to. XianShi still appends
                        // views, so the screen depends on this reply arriving only once.
                        baojia_zb_xq_get = (ArrayList<DD_BaoJia_ZB_XQ_GET>) result.getRespResult();
                        dialog.dismiss();
                        XianShi();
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
     * Builds one read-only row per detail record and appends it below any rows already in
     * zibiaoxianshi_kuang. Each EditText is made unfocusable in both normal and touch mode so it
     * can't be edited. Each row's delete button is hidden. Fields that ValidateUtil reports as
     * null become empty text, and an empty reply adds no rows.
     */
    private void XianShi() {
        int size = ZIBIAO1.size();
        for (int i = 0; i < baojia_zb_xq_get.size(); i++) {
            DD_BaoJia_ZB_XQ_GET get = baojia_zb_xq_get.get(i);
            View view1 = LayoutInflater.from(this).inflate(R.layout.jiehuodan_zibiao, null);
            EditText zibiao1 = (EditText) view1.findViewById(R.id.zibiao1);
            zibiao1.setFocusable(false);//设置输入框不可编辑
            zibiao1.setFocusableInTouchMode(false);
            TextView zibiao2 = (TextView) view1.findViewById(R.id.zibiao2);
            TextView zibiao3 = (TextView) view1.findViewById(R.id.zibiao3);
            EditText zibiao4 = (EditText) view1.findViewById(R.id.zibiao4);
            zibiao4.setFocusable(false);//设置输入框不可编辑
            zibiao4.setFocusableInTouchMode(false);
            EditText zibiao5 = (EditText) view1.findViewById(R.id.zibiao5);
            zibiao5.setFocusable(false);//设置输入框不可编辑
            zibiao5.setFocusableInTouchMode(false);
            EditText zibiao4_1 = (EditText) view1.findViewById(R.id.zibiao4_1);
            zibiao4_1.setFocusable(false);//设置输入框不可编辑
            zibiao4_1.setFocusableInTouchMode(false);
            EditText zibiao5_1 = (EditText) view1.findViewById(R.id.zibiao5_1);
            zibiao5_1.setFocusable(false);//设置输入框不可编辑
            zibiao5_1.setFocusableInTouchMode(false);
            TextView zibiao6 = (TextView) view1.findViewById(R.id.zibiao6);
            EditText zibiao7 = (EditText) view1.findViewById(R.id.zibiao7);
            zibiao7.setFocusable(false);//设置输入框不可编辑
            zibiao7.setFocusableInTouchMode(false);
            Button shanchuzb = (Button) view1.findViewById(R.id.shanchuzb);
            shanchuzb.setVisibility(View.GONE);//删除按钮隐藏
            if (ValidateUtil.isNull(get.getStkNo())) {
                zibiao1.setText("");
            } else {
                zibiao1.setText(get.getStkNo());
            }
            if (ValidateUtil.isNull(get.getStkName())) {
                zibiao2.setText("");
            } else {
                zibiao2.setText(get.getStkName());
            }
            if (ValidateUtil.isNull(get.getSpec())) {
                zibiao3.setText("");
            } else {
                zibiao3.setText(get.getSpec());
            }
            // The depot code in zibiao4_1 is written only when the depot name is present. A record
            // with a code but a null name shows both fields empty. The target-depot pair below
            // follows the same rule, keyed on the target depot name.
            if (ValidateUtil.isNull(get.getDepotName())) {
                zibiao4.setText("");
                zibiao4_1.setText("");
            } else {
                zibiao4.setText(get.getDepotName());
                zibiao4_1.setText(get.getDepot());
            }
            if (ValidateUtil.isNull(get.getAimDepotName())) {
                zibiao5.setText("");
                zibiao5_1.setText("");
            } else {
                zibiao5.setText(get.getAimDepotName());
                zibiao5_1.setText(get.getAimDepot());
            }
            if (ValidateUtil.isNull(get.getUnit())) {
                zibiao6.setText("");
            } else {
                zibiao6.setText(get.getUnit());
            }
            if (ValidateUtil.isNull(get.getTrnQty())) {
                zibiao7.setText("");
            } else {
                zibiao7.setText(get.getTrnQty());
            }
            // This row's widgets go into all nine lists at the same position, keeping the lists
            // index-aligned with the views added to zibiaoxianshi_kuang.
            ZIBIAO1.add(zibiao1);
            ZIBIAO2.add(zibiao2);
            ZIBIAO3.add(zibiao3);
            ZIBIAO4.add(zibiao4);
            ZIBIAO5.add(zibiao5);
            ZIBIAO4_1.add(zibiao4_1);
            ZIBIAO5_1.add(zibiao5_1);
            ZIBIAO6.add(zibiao6);
            ZIBIAO7.add(zibiao7);
            zibiaoxianshi_kuang.addView(view1);
        }
    }

    @Override
    public void onClick(View view) {
        // Dispatches by view id. reback closes the screen, baojia_fachu calls FaChu_FF, and
        // jhd_shenhe_bohui_1, _2 and _3 call SetShenHE, SetShenZhuJiBoHui and SetShenCheDiBoHui
        // respectively.
        switch (view.getId()) {
            case R.id.reback:
                finish();
                break;
            case R.id.baojia_fachu:
                FaChu_FF();
                break;
            case R.id.jhd_shenhe_bohui_1:
                SetShenHE();
                break;
            case R.id.jhd_shenhe_bohui_2:
                SetShenZhuJiBoHui();
                break;
            case R.id.jhd_shenhe_bohui_3:
                SetShenCheDiBoHui();
                break;
        }
    }

    private void FaChu_FF() {
        // Sends the document using the token, "11", the document number and the current staff
        // number. No progress dialog is shown here. On success a toast appears and the screen
        // closes. On error the message is toasted and the screen stays open, so the user can press
        // the button again.
        BJDDCk_FaChu1 chu = new BJDDCk_FaChu1(getToKen(), "11", entity.getDocNo(), getStaffno());
        NewSender sender = new NewSender();
        sender.send(chu, new RequestListener<BJDDCk_FaChu>() {
            @Override
            public void onReceived(final BaseResultEntity<BJDDCk_FaChu> result, final IRequest<?> sender) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        fachu = (ArrayList<BJDDCk_FaChu>) result.getRespResult();
                        showToast("发出成功");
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
                    }
                });
            }
        });
    }

    /**
     * Appends one blank row from the same layout XianShi uses. Unlike XianShi, it leaves the
     * inputs editable, since their focusability is never turned off; the delete button is still
     * hidden. Its widgets are added to all nine parallel lists so the indexes stay aligned with
     * the rows on screen.
     */
    private void ZiBiao() {
        int size = ZIBIAO1.size();
        View view1 = LayoutInflater.from(this).inflate(R.layout.jiehuodan_zibiao, null);
        EditText zibiao1 = (EditText) view1.findViewById(R.id.zibiao1);
        TextView zibiao2 = (TextView) view1.findViewById(R.id.zibiao2);
        TextView zibiao3 = (TextView) view1.findViewById(R.id.zibiao3);
        EditText zibiao4 = (EditText) view1.findViewById(R.id.zibiao4);
        EditText zibiao5 = (EditText) view1.findViewById(R.id.zibiao5);
        EditText zibiao4_1 = (EditText) view1.findViewById(R.id.zibiao4_1);
        EditText zibiao5_1 = (EditText) view1.findViewById(R.id.zibiao5_1);
        TextView zibiao6 = (TextView) view1.findViewById(R.id.zibiao6);
        EditText zibiao7 = (EditText) view1.findViewById(R.id.zibiao7);
        Button shanchuzb = (Button) view1.findViewById(R.id.shanchuzb);
        shanchuzb.setVisibility(View.GONE);//删除按钮隐藏
        ZIBIAO1.add(zibiao1);
        ZIBIAO2.add(zibiao2);
        ZIBIAO3.add(zibiao3);
        ZIBIAO4.add(zibiao4);
        ZIBIAO5.add(zibiao5);
        ZIBIAO4_1.add(zibiao4_1);
        ZIBIAO5_1.add(zibiao5_1);
        ZIBIAO6.add(zibiao6);
        ZIBIAO7.add(zibiao7);
        zibiaoxianshi_kuang.addView(view1);
    }

    /**
     * 获取审核流程
     */
    private void GetShenHeLiuCheng() {
        // Fetches the audit trail with BIANHAO1 and the document number, then hands the list to
        // ShenHeXianShi. On error only the dialog is dismissed, with no toast, so the trail area
        // keeps whatever it already showed.
        dialog.show();
        ShenHeLiuChengHuoQv1 qv = new ShenHeLiuChengHuoQv1(getToKen(), BIANHAO1, entity.getDocNo());
        NewSender sender = new NewSender();
        sender.send(qv, new RequestListener<ShenHeLiuChengHuoQv>() {
            @Override
            public void onReceived(final BaseResultEntity<ShenHeLiuChengHuoQv> result, final IRequest<?> sender) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        dialog.dismiss();
                        shenheliuchenghuoqv = (ArrayList<ShenHeLiuChengHuoQv>) result.getRespResult();
                        ShenHeXianShi();
                    }
                });
            }

            @Override
            public void onError(final Exception e, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        dialog.dismiss();
                    }
                });
            }
        });
    }

    /**
     * 审核展示
     */
    private void ShenHeXianShi() {
        // Clearing first makes the panel show exactly the latest list, so repeated calls don't
        // stack rows. An empty list leaves the panel blank.
        shenheliucheng_huoqvkuang.removeAllViews();
        for (int i = 0; i < shenheliuchenghuoqv.size(); i++) {
            ShenHeLiuChengHuoQv qv = shenheliuchenghuoqv.get(i);
            View view1 = LayoutInflater.from(this).inflate(R.layout.shenheliucheng_suipian, null);
            TextView textlc_1 = (TextView) view1.findViewById(R.id.textlc_1);
            TextView textlc_2 = (TextView) view1.findViewById(R.id.textlc_2);
            TextView textlc_3 = (TextView) view1.findViewById(R.id.textlc_3);
            TextView textlc_4 = (TextView) view1.findViewById(R.id.textlc_4);
            TextView textlc_5 = (TextView) view1.findViewById(R.id.textlc_5);
            textlc_1.setText(qv.getAuName());
            textlc_2.setText(qv.getStaffName());
            // A null audit date is shown as empty text. Name, staff and memo are set directly from
            // the record.
            if (ValidateUtil.isNull(qv.getAuditDate())) {
                textlc_3.setText("");
            } else {
                textlc_3.setText(qv.getAuditDate());
            }
            textlc_4.setText(qv.getMemo());
            // The state text arrives HTML-escaped. unescapeHtml4 first turns entities back into
            // tags, then Html.fromHtml renders them as styled text. For example,
            // &lt;b&gt;OK&lt;/b&gt; becomes <b>OK</b> and shows a bold OK. Without the unescape
            // step the tags would appear as literal characters.
            textlc_5.setText(Html.fromHtml(StringEscapeUtils.unescapeHtml4(qv.getStateT())));
            shenheliucheng_huoqvkuang.addView(view1);
        }
    }

    /**
     * 通过
     */
    private void SetShenHE() {
        // Submits the token, BIANHAO1, document number, staff number and the text typed into
        // shenhebohui_neirong. If nothing was typed, that text is an empty string. Unlike the
        // other two audit methods, it does not show the progress dialog. Success closes the
        // screen; an error is toasted and the screen stays open for another attempt.
        ShenHeLiuCheng_ShenHe1 he = new ShenHeLiuCheng_ShenHe1(getToKen(), BIANHAO1, entity.getDocNo(), getStaffno(), shenhebohui_neirong.getText().toString());
        NewSender sender = new NewSender();
        sender.send(he, new RequestListener<ShenHeLiuCheng_ShenHe>() {
            @Override
            public void onReceived(final BaseResultEntity<ShenHeLiuCheng_ShenHe> result, final IRequest<?> sender) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        shenheliucheng_shenhe = (ArrayList<ShenHeLiuCheng_ShenHe>) result.getRespResult();
                        showToast("审核提交成功");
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
                    }
                });
            }
        });
    }

    /**
     * 逐级驳回
     */
    private void SetShenZhuJiBoHui() {
        // Takes the same arguments as SetShenHE but sends them through ShenHeLiuCheng_ZhuJiBoHui1.
        // Here the shared dialog is shown until the reply or error arrives, and both paths dismiss
        // it before toasting.
        dialog.show();
        ShenHeLiuCheng_ZhuJiBoHui1 hui = new ShenHeLiuCheng_ZhuJiBoHui1(getToKen(), BIANHAO1, entity.getDocNo(), getStaffno(), shenhebohui_neirong.getText().toString());
        NewSender sender = new NewSender();
        sender.send(hui, new RequestListener<ShenHeLiuCheng_ShenHe>() {
            @Override
            public void onReceived(final BaseResultEntity<ShenHeLiuCheng_ShenHe> result, final IRequest<?> sender) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        dialog.dismiss();
                        shenheliucheng_shenhe = (ArrayList<ShenHeLiuCheng_ShenHe>) result.getRespResult();
                        showToast("逐级驳回提交成功");
                        finish();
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
     * 彻底驳回
     */
    private void SetShenCheDiBoHui() {
        // Differs from SetShenZhuJiBoHui only in the request class, ShenHeLiuCheng_CheDiBoHui1,
        // and the success toast text. The same remark text, staff number and document number are
        // sent, and a success likewise closes the screen.
        dialog.show();
        ShenHeLiuCheng_CheDiBoHui1 hui = new ShenHeLiuCheng_CheDiBoHui1(getToKen(), BIANHAO1, entity.getDocNo(), getStaffno(), shenhebohui_neirong.getText().toString());
        NewSender sender = new NewSender();
        sender.send(hui, new RequestListener<ShenHeLiuCheng_ShenHe>() {
            @Override
            public void onReceived(final BaseResultEntity<ShenHeLiuCheng_ShenHe> result, final IRequest<?> sender) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        dialog.dismiss();
                        shenheliucheng_shenhe = (ArrayList<ShenHeLiuCheng_ShenHe>) result.getRespResult();
                        showToast("彻底驳回提交成功");
                        finish();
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
}
