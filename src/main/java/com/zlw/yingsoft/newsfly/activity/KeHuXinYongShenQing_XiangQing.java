/*
 * Shows one customer credit application, loads its details and approval history from the server,
 * and lets the user approve, reject, or save it back. onCreate reads the passed entity, then
 * initview binds the views and fetches the details, and getLiuChengList fetches the approval
 * records. The detail load and the list pickers fill shared fields (TZLX, XYKZXZ, FKPD_ID,
 * XYJB_ID, TZCH, TZSY) that BaoCun later copies into the XML it saves. One ProgressDialog is
 * shared by every request, and each success or error callback dismisses it.
 */
package com.zlw.yingsoft.newsfly.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zlw.yingsoft.newsfly.R;
import com.zlw.yingsoft.newsfly.entity.BaseEntity;
import com.zlw.yingsoft.newsfly.entity.FuKuanTiaoJian;
import com.zlw.yingsoft.newsfly.entity.GET_KeHuXinYongShenQing;
import com.zlw.yingsoft.newsfly.entity.KeHuXinYongShenQing_XQ;
import com.zlw.yingsoft.newsfly.entity.LiuChengEntity;
import com.zlw.yingsoft.newsfly.entity.XinYongJiBie;
import com.zlw.yingsoft.newsfly.network.FuKuanTiaoJian1;
import com.zlw.yingsoft.newsfly.network.KeHuXinYongShenQing_XQ1;
import com.zlw.yingsoft.newsfly.network.LiuChengRequest;
import com.zlw.yingsoft.newsfly.network.XinYongJiBie1;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.IRequest;
import com.zlw.yingsoft.newsfly.request.MyPost;
import com.zlw.yingsoft.newsfly.request.NewSender;
import com.zlw.yingsoft.newsfly.request.RequestListener;
import com.zlw.yingsoft.newsfly.ui.ProgressDialog;
import com.zlw.yingsoft.newsfly.util.ValidateUtil;

import java.util.ArrayList;

/**
 * 客户信用审批详情
 */
public class KeHuXinYongShenQing_XiangQing extends BaseActivity implements View.OnClickListener {

    /**
     * The panels ending in _kuang are pop-down choice lists that onClick shows or hides;
     * xinyong_k0 to xinyong_k5 change visibility with the type picked under leixing_kuang.
     */
    private LinearLayout typelinear, addliucheng, fukuantiaojian_kuang, leixing_kuang, xinyong_k0, xinyong_k1,
            xinyong_k2, xinyong_k3, xinyong_k4, xinyong_k5, xinyongjibie_kuang, xinyongkongzhi_kuang, buttom;
    private Button xinzeng_anniu;
    private Button shenhe, zhujibohui, chedibohui, reback;
    private Button btn_cancel, btn_sure;
    private DatePicker date;
    private TextView riqi, riqi1, leixing_anniu, kehubianhao_anniu, kehumingcheng, xinyongedu, xinyongqixian,
            fukuantiaojian_anniu, xinyongjibie_anniu, danjubianhao, beizhu, xinyongkongzhi, leixing1, leixing2, leixing3,
            xyzi_1, xyzi_2, xyzi_3, shenheliucheng;
    private EditText editreason;
    /**
     * Holds the last detail record returned by get_XiangQing; it stays null until that request
     * succeeds.
     */
    private KeHuXinYongShenQing_XQ xiangqing_get;

    /**
     * KHBH_ID, KHBH_ED and KHBH_MC are set only in onActivityResult when the customer picker
     * returns, and are then copied into the matching text views.
     */
    private String KHBH_ID = "";
    private String KHBH_ED = "";
    private String KHBH_MC = "";
    /**
     * Credit control code taken from the detail record and sent as credittype by BaoCun; the
     * xyzi_1 to xyzi_3 picks change only the xinyongkongzhi label, not this code.
     */
    private String XYKZXZ = "";
    /**
     * Replaced wholesale by each getqiandaolist response and redrawn by XianShi.
     */
    private ArrayList<FuKuanTiaoJian> fukuantiaojian = new ArrayList<FuKuanTiaoJian>();
    private ArrayList<XinYongJiBie> xinyongjibie = new ArrayList<XinYongJiBie>();
    /**
     * FKPD_ID and XYJB_ID start from the detail record and are overwritten when a row is tapped in
     * the payment-term or credit-level list; BaoCun sends them as payno and SQXYJB.
     */
    private String FKPD_ID = "";
    private String XYJB_ID = "";
    private ProgressDialog dialog;
    /**
     * Receives the save response list before the screen closes; nothing else in this class reads
     * it.
     */
    private ArrayList<BaseEntity> baocun = new ArrayList<BaseEntity>();
    private CheckBox gouxuan1, gouxuan2;
    /**
     * TZCH and TZSY hold "1" or "0" from the two checkboxes; TZLX holds "0", "1" or "2" from the
     * type picks, or the detail record's type.
     */
    private String TZCH = "";
    private String TZSY = "";
    private String TZLX = "";
    /**
     * Document number copied from the passed entity and used as the key for the detail request.
     */
    private String DocNo = "";
    /**
     * GX1 and GX2 keep the raw stop flags from the detail record; only the comparison with "0"
     * decides each checkbox.
     */
    String GX1 = "";
    String GX2 = "";
    /**
     * Parcelable read from the "entity" extra; its DocNo and DocCode identify the document for the
     * detail, flow and submit requests.
     */
    private GET_KeHuXinYongShenQing entity;
    private ArrayList<LiuChengEntity> liuchenglist = new ArrayList<LiuChengEntity>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xq_kehuxinyongshenqing_layout);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            entity = bundle.getParcelable("entity");
        }
        // This needs an "entity" extra; without extras, entity stays null and this call throws
        // before any view is bound.
        DocNo = entity.getDocNo();
        // initview must run before getLiuChengList, because it creates the dialog that
        // getLiuChengList shows.
        initview();
        getLiuChengList();
    }

    private void initview() {
        buttom = (LinearLayout) findViewById(R.id.buttom);
        addliucheng = (LinearLayout) findViewById(R.id.addliucheng);
        typelinear = (LinearLayout) findViewById(R.id.typelinear);
        shenheliucheng = (TextView) findViewById(R.id.shenheliucheng);
        editreason = (EditText) findViewById(R.id.editreason);
        shenhe = (Button) findViewById(R.id.shenhe);
        shenhe.setOnClickListener(this);
        zhujibohui = (Button) findViewById(R.id.zhujibohui);
        zhujibohui.setOnClickListener(this);
        chedibohui = (Button) findViewById(R.id.chedibohui);
        chedibohui.setOnClickListener(this);
        // Created before any request is sent, since every callback below dismisses this same
        // instance.
        dialog = ProgressDialog.showDialog(this);
        reback = (Button) findViewById(R.id.reback);
        reback.setOnClickListener(this);
        xinzeng_anniu = (Button) findViewById(R.id.xinzeng_anniu);
        riqi = (TextView) findViewById(R.id.riqi);
        riqi1 = (TextView) findViewById(R.id.riqi1);
        leixing_anniu = (TextView) findViewById(R.id.leixing_anniu);
        kehubianhao_anniu = (TextView) findViewById(R.id.kehubianhao_anniu);
        leixing_kuang = (LinearLayout) findViewById(R.id.leixing_kuang);
        leixing1 = (TextView) findViewById(R.id.leixing1);
        leixing2 = (TextView) findViewById(R.id.leixing2);
        leixing3 = (TextView) findViewById(R.id.leixing3);
        xinyong_k1 = (LinearLayout) findViewById(R.id.xinyong_k1);
        xinyong_k2 = (LinearLayout) findViewById(R.id.xinyong_k2);
        xinyong_k3 = (LinearLayout) findViewById(R.id.xinyong_k3);
        xinyong_k4 = (LinearLayout) findViewById(R.id.xinyong_k4);
        xinyong_k5 = (LinearLayout) findViewById(R.id.xinyong_k5);
        xinyong_k0 = (LinearLayout) findViewById(R.id.xinyong_k0);
        xinyongedu = (TextView) findViewById(R.id.xinyongedu);
        kehumingcheng = (TextView) findViewById(R.id.kehumingcheng);
        fukuantiaojian_anniu = (TextView) findViewById(R.id.fukuantiaojian_anniu);
        fukuantiaojian_kuang = (LinearLayout) findViewById(R.id.fukuantiaojian_kuang);
        xinyongjibie_anniu = (TextView) findViewById(R.id.xinyongjibie_anniu);
        xinyongjibie_kuang = (LinearLayout) findViewById(R.id.xinyongjibie_kuang);
        danjubianhao = (TextView) findViewById(R.id.danjubianhao);
        xinyongkongzhi = (TextView) findViewById(R.id.xinyongkongzhi);
        beizhu = (TextView) findViewById(R.id.beizhu);
        xinyongqixian = (TextView) findViewById(R.id.xinyongqixian);
        xinyongkongzhi_kuang = (LinearLayout) findViewById(R.id.xinyongkongzhi_kuang);
        xyzi_1 = (TextView) findViewById(R.id.xyzi_1);
        xyzi_2 = (TextView) findViewById(R.id.xyzi_2);
        xyzi_3 = (TextView) findViewById(R.id.xyzi_3);
        gouxuan1 = (CheckBox) findViewById(R.id.gouxuan1);
        gouxuan2 = (CheckBox) findViewById(R.id.gouxuan2);
        // Checking sets TZCH to "1"; unchecking sets it to "0" and also disables the box, so once
        // the box is cleared it cannot be re-checked by tapping.
        gouxuan1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    gouxuan1.setClickable(true);
                    gouxuan1.setEnabled(true);
                    TZCH = "1";
                } else {
                    gouxuan1.setClickable(false);
                    gouxuan1.setEnabled(false);
                    TZCH = "0";
                }

            }
        });
        // Same pattern as gouxuan1, but it drives TZSY.
        gouxuan2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    gouxuan2.setClickable(true);
                    gouxuan2.setEnabled(true);
                    TZSY = "1";
                } else {
                    gouxuan2.setClickable(false);
                    gouxuan2.setEnabled(false);
                    TZSY = "0";
                }
            }
        });
        // Runs last, after every view is bound, because its callback writes into nearly all of
        // them.
        get_XiangQing();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.reback:
                finish();
                break;
            case R.id.zhujibohui:// 驳回至上一主计
                // Both reject types require a non-empty reason; if the check fails, only the toast
                // appears and no request is sent.
                if (ValidateUtil.isNull(editreason.getText().toString())) {
                    showToast("请在备注栏输入驳回原因！");
                } else {
                    submit("2");
                }
                break;
            case R.id.xinzeng_anniu:
                // Saves the current field values through BaoCun instead of sending a flow action.
                BaoCun();
                break;
            case R.id.shenhe:// 审核
                // Approval sends type "1" and, unlike the two reject buttons, needs no reason.
                submit("1");
                break;
            case R.id.chedibohui:// 撤底驳回
                if (ValidateUtil.isNull(editreason.getText().toString())) {
                    showToast("请在备注栏输入驳回原因！");
                } else {
                    submit("3");
                }
                break;
            case R.id.leixing_anniu:
                // Each toggle works the same way: a GONE panel becomes VISIBLE, and any other
                // state becomes GONE.
                if (leixing_kuang.getVisibility() == View.GONE) {
                    leixing_kuang.setVisibility(View.VISIBLE);
                } else {
                    leixing_kuang.setVisibility(View.GONE);
                }
                break;
            case R.id.leixing1:
                // Type "0" shows the five detail rows k1 to k5 and hides k0; the other two types
                // do the reverse. Each pick also closes the type panel.
                xinyong_k1.setVisibility(View.VISIBLE);
                xinyong_k2.setVisibility(View.VISIBLE);
                xinyong_k3.setVisibility(View.VISIBLE);
                xinyong_k4.setVisibility(View.VISIBLE);
                xinyong_k5.setVisibility(View.VISIBLE);
                xinyong_k0.setVisibility(View.GONE);
                leixing_anniu.setText("信用调整");
                TZLX = "0";
                leixing_kuang.setVisibility(View.GONE);
                break;
            case R.id.leixing2:
                xinyong_k1.setVisibility(View.GONE);
                xinyong_k2.setVisibility(View.GONE);
                xinyong_k3.setVisibility(View.GONE);
                xinyong_k4.setVisibility(View.GONE);
                xinyong_k5.setVisibility(View.GONE);
                xinyong_k0.setVisibility(View.VISIBLE);
                leixing_anniu.setText("临时调整（额度）");
                TZLX = "1";
                leixing_kuang.setVisibility(View.GONE);
                break;
            case R.id.leixing3:
                xinyong_k1.setVisibility(View.GONE);
                xinyong_k2.setVisibility(View.GONE);
                xinyong_k3.setVisibility(View.GONE);
                xinyong_k4.setVisibility(View.GONE);
                xinyong_k5.setVisibility(View.GONE);
                xinyong_k0.setVisibility(View.VISIBLE);
                leixing_anniu.setText("临时调整（期限）");
                TZLX = "2";
                leixing_kuang.setVisibility(View.GONE);
                break;
            case R.id.kehubianhao_anniu:
                // Opens the customer picker with request code 111 and extra FDJ_ID "9";
                // onActivityResult accepts the answer only for that code with result 222.
                Intent _intent = new Intent();
                _intent.putExtra("FDJ_ID", "9");
                _intent.setClass(KeHuXinYongShenQing_XiangQing.this, KeHuBianHao.class);
                startActivityForResult(_intent, 111);
                break;
            case R.id.riqi1:
                // A new dialog and DatePicker are built on every tap; the date field keeps the
                // picker from the latest tap.
                final Dialog dBuilder1 = new Dialog(this, R.style.DialogStyle);
                View view_date = LayoutInflater.from(this).inflate(R.layout.dialog_date, null);
                date = (DatePicker) view_date.findViewById(R.id.date);
                btn_sure = (Button) view_date.findViewById(R.id.btn_sure);
                btn_cancel = (Button) view_date.findViewById(R.id.btn_cancel);
                btn_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dBuilder1.dismiss();
                    }
                });
                btn_sure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String mm = "", dd = "";
                        // DatePicker months are zero-based. For example, index 2 is padded to
                        // "02", parsed back to 2, and then raised to 3, so the month is written as
                        // "3" with no leading zero, while day 5 is written as "05".
                        mm = date.getMonth() > 9 ? "" + date.getMonth() : "0" + date.getMonth();
                        int m = Integer.parseInt(mm) + 1;
                        mm = m + "";
                        dd = date.getDayOfMonth() > 9 ? "" + date.getDayOfMonth() : "0" + date.getDayOfMonth();
                        riqi1.setText("" + date.getYear() + "-" + mm + "-" + dd);
                        dBuilder1.dismiss();
                    }
                });
                dBuilder1.setContentView(view_date);
                dBuilder1.show();
                break;
            case R.id.xyzi_1:
                // These three picks set only the visible label and close the panel; XYKZXZ keeps
                // the code from the detail record.
                xinyongkongzhi.setText("限制");
                xinyongkongzhi_kuang.setVisibility(View.GONE);
                break;
            case R.id.xyzi_2:
                xinyongkongzhi.setText("仅有提示");
                xinyongkongzhi_kuang.setVisibility(View.GONE);
                break;
            case R.id.xyzi_3:
                xinyongkongzhi.setText("不限制");
                xinyongkongzhi_kuang.setVisibility(View.GONE);
                break;
            case R.id.xinyongkongzhi:
                if (xinyongkongzhi_kuang.getVisibility() == View.GONE) {
                    xinyongkongzhi_kuang.setVisibility(View.VISIBLE);
                } else {
                    xinyongkongzhi_kuang.setVisibility(View.GONE);
                }
                break;
            case R.id.fukuantiaojian_anniu:
                if (fukuantiaojian_kuang.getVisibility() == View.GONE) {
                    fukuantiaojian_kuang.setVisibility(View.VISIBLE);
                } else {
                    fukuantiaojian_kuang.setVisibility(View.GONE);
                }
                // The payment terms are fetched again on every tap, including the tap that hides
                // the panel; the response redraws the rows.
                getqiandaolist();
                break;
            case R.id.xinyongjibie_anniu:
                if (xinyongjibie_kuang.getVisibility() == View.GONE) {
                    xinyongjibie_kuang.setVisibility(View.VISIBLE);
                } else {
                    xinyongjibie_kuang.setVisibility(View.GONE);
                }
                // Works like the payment-term toggle, with a new fetch on each tap.
                getxinyongjibielist();
                break;
        }
    }

    //审核1,主计驳回2,撤底驳回3
    private void submit(String type) {
        // The dialog stays up until one of the two callbacks dismisses it.
        dialog.show();
        // Sends the document code and number from the passed entity, the staff number, the current
        // reason text and the action type code.
        final DocFlowRequest request=new DocFlowRequest(getToKen(),entity.getDocCode(),entity.getDocNo(),getStaffno(),editreason.getText().toString(),type);
        NewSender sender=new NewSender();
        sender.send(request, new RequestListener<BaseEntity>() {
            @Override
            public void onReceived(final BaseResultEntity<BaseEntity> result, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        dialog.dismiss();
                        showToast(result.getRespMessage());
                        // Any received result, whatever its message, closes the screen after the
                        // message is shown.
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
                        // On error the screen stays open, so the user can retry.
                        showToast(e.getMessage());
                    }
                });
            }
        });
    }

    private void get_XiangQing() {
        // Detail request keyed by DocNo; the response fills the views and the shared code fields.
        final KeHuXinYongShenQing_XQ1 xq =new KeHuXinYongShenQing_XQ1(getToKen(),DocNo);
        NewSender sender=new NewSender();
        sender.send(xq,new RequestListener<KeHuXinYongShenQing_XQ>() {
            @Override
            public void onReceived(final BaseResultEntity<KeHuXinYongShenQing_XQ> baseEntity, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        // The dialog shown by getLiuChengList is closed here too, so whichever of
                        // the two startup requests answers first hides it.
                        dialog.dismiss();
                        xiangqing_get = baseEntity.getRespSingResult();
                        riqi.setText(xiangqing_get.getTrnDate());
                        danjubianhao.setText(xiangqing_get.getDocNo());
                        kehubianhao_anniu.setText(xiangqing_get.getCusNo());
                        kehumingcheng.setText(xiangqing_get.getCusName());
                        leixing_anniu.setText(xiangqing_get.getLblType());
                        // This replaces TZLX with the stored type but does not change which
                        // xinyong_k rows are visible.
                        TZLX = xiangqing_get.getType();
                        xinyongedu.setText(xiangqing_get.getCreditAmt());
                        xinyongkongzhi.setText(xiangqing_get.getLblCreditTypeName());
                        XYKZXZ = xiangqing_get.getCreditType();
                        GX1 = xiangqing_get.getIfStopSale();
                        GX2 = xiangqing_get.getIfStopUse();
                        // Any value other than "0", including an empty string, checks the box.
                        // This fires the listener when the state changes, which then updates TZCH.
                        if (GX1.equals("0")) {
                            gouxuan1.setChecked(false);
                        } else {
                            gouxuan1.setChecked(true);
                        }
                        if (GX2.equals("0")) {
                            gouxuan2.setChecked(false);
                        } else {
                            gouxuan2.setChecked(true);
                        }
                        xinyongqixian.setText(xiangqing_get.getCreditDays());
                        fukuantiaojian_anniu.setText(xiangqing_get.getPayterms());
                        // Keeps the stored payment-term code, so a save without a new pick sends
                        // the original value.
                        FKPD_ID = xiangqing_get.getPayNo();
                        xinyongjibie_anniu.setText(xiangqing_get.getAllName());
                        // The stored level is read from SQXYJB and written back under the same
                        // attribute name by BaoCun.
                        XYJB_ID = xiangqing_get.getSQXYJB();
                        beizhu.setText(xiangqing_get.getMemo());
                        riqi1.setText(xiangqing_get.getAddCreditAmtDate());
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

    private void getqiandaolist() {
        final FuKuanTiaoJian1 jian = new FuKuanTiaoJian1(getToKen());
        NewSender sender = new NewSender();
        sender.send(jian, new RequestListener<FuKuanTiaoJian>() {
            @Override
            public void onReceived(final BaseResultEntity<FuKuanTiaoJian> result, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        dialog.dismiss();
                        // The response list is cast to ArrayList and replaces the field before the
                        // rows are rebuilt.
                        fukuantiaojian = (ArrayList<FuKuanTiaoJian>) result.getRespResult();
                        XianShi();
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

    private void XianShi() {
        // Clearing first stops repeated fetches from stacking duplicate rows.
        fukuantiaojian_kuang.removeAllViews();
        for (int i = 0; i < fukuantiaojian.size(); i++) {
            final FuKuanTiaoJian entity_mb = fukuantiaojian.get(i);
            View view = LayoutInflater.from(this).inflate(R.layout.fukuantiaojian_item, null);
            TextView fukuan_zi = (TextView) view.findViewById(R.id.fukuan_zi);
            fukuan_zi.setText(entity_mb.getPayTerms());
            fukuantiaojian_kuang.addView(view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap stores this row's PayNo for saving, copies its text to the button and
                    // closes the panel.
                    FKPD_ID = entity_mb.getPayNo();
                    fukuantiaojian_anniu.setText(entity_mb.getPayTerms());
                    fukuantiaojian_kuang.setVisibility(View.GONE);
                }
            });
        }
    }

    private void getxinyongjibielist() {
        final XinYongJiBie1 bie = new XinYongJiBie1(getToKen());
        NewSender sender = new NewSender();
        sender.send(bie, new RequestListener<XinYongJiBie>() {
            @Override
            public void onReceived(final BaseResultEntity<XinYongJiBie> result, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        dialog.dismiss();
                        xinyongjibie = (ArrayList<XinYongJiBie>) result.getRespResult();
                        XianShi2();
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

    private void XianShi2() {
        // Same rebuild as XianShi, reusing the payment-term row layout, but for credit levels.
        xinyongjibie_kuang.removeAllViews();
        for (int i = 0; i < xinyongjibie.size(); i++) {
            final XinYongJiBie entity_mb = xinyongjibie.get(i);
            View view = LayoutInflater.from(this).inflate(R.layout.fukuantiaojian_item, null);
            TextView fukuan_zi = (TextView) view.findViewById(R.id.fukuan_zi);
            fukuan_zi.setText(entity_mb.getAllName());
            xinyongjibie_kuang.addView(view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The level's SeqNo becomes XYJB_ID, which BaoCun sends as SQXYJB.
                    XYJB_ID = entity_mb.getSeqNo();
                    xinyongjibie_anniu.setText(entity_mb.getAllName());
                    xinyongjibie_kuang.setVisibility(View.GONE);
                }
            });
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request or result codes are ignored. On a match, data must be non-null, because
        // its extras are read directly.
        if (requestCode == 111 && resultCode == 222) {
            KHBH_ID = data.getStringExtra("KHBH_ID");
            KHBH_ED = data.getStringExtra("KHBH_ED");
            KHBH_MC = data.getStringExtra("KHBH_MC");
            kehubianhao_anniu.setText(KHBH_ID);
            xinyongedu.setText(KHBH_ED);
            kehumingcheng.setText(KHBH_MC);
        }
    }

    // Escapes a value for use inside a single-quoted XML attribute; null stays null.
    private static String escapeXml(String value) {
        // escapeXml is applied to every value that BaoCun places inside a single-quoted attribute.
        if (value == null) {
            return null;
        }
        // The ampersand is replaced first so the entities added by later steps are not escaped
        // twice. For example "<" must become "&lt;", not "&amp;lt;".
        return value.replace("&", "&amp;")
                .replace("<", "&lt;")
                .replace(">", "&gt;")
                .replace("'", "&apos;")
                .replace("\"", "&quot;");
    }

    /**
     * Builds one self-closing cuscreditapplym element inside root from the current screen text and
     * the shared code fields, then sends it with the token.
     */
    private void BaoCun() {
        // Each value goes through escapeXml, so a quote inside a value cannot end its attribute
        // early. A null from escapeXml is joined in as the four letters "null". accperiod and XYJB
        // are always sent empty, and flag is always "1".
        String _data = "<root><cuscreditapplym docno='" + escapeXml(this.danjubianhao.getText().toString()) +
                "' trndate='" + escapeXml(this.riqi.getText().toString()) +
                "' staffno='" + escapeXml(this.getStaffno ()) +
                "' accperiod=''" +
                " cusno='" + escapeXml(this.kehubianhao_anniu.getText().toString()) +
                "' creditamt='" + escapeXml(this.xinyongedu.getText().toString()) +
                "' AddCreditAmtDate='" + escapeXml(riqi1.getText().toString()) +
                "' ifstopsale='" + escapeXml(TZCH)
                + "' ifstopuse='" + escapeXml(TZSY) +
                "' payno='" + escapeXml(this.FKPD_ID) +
                "' credittype='" + escapeXml(this.XYKZXZ) +
                "' memo='" + escapeXml(this.beizhu.getText().toString()) +
                "' flag='1" +
                "' Type='" + escapeXml(TZLX) +
                "' creditdays='" + escapeXml(this.xinyongqixian.getText().toString()) +
                "' XYJB='" +
                "' SQXYJB='" + escapeXml(XYJB_ID) + "'/>" +
                "</root>";
        // The XML string is the whole save payload; the server decides what is stored.
        KuHuXinYongShenQing_XinZeng1 zeng = new KuHuXinYongShenQing_XinZeng1(getToKen(),_data);
        NewSender sender = new NewSender();
        sender.send(zeng, new RequestListener<BaseEntity>() {
            @Override
            public void onReceived(final BaseResultEntity<BaseEntity> result, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        dialog.dismiss();
                        // The response list is cast and kept in baocun, then the success toast is
                        // shown and the screen closes.
                        baocun = (ArrayList<BaseEntity>) result.getRespResult();
                        showToast("保存成功");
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

    private void getLiuChengList() {
        // Shows the shared dialog, which the detail request may dismiss before this request
        // answers.
        dialog.show();
        final LiuChengRequest request = new LiuChengRequest(getToKen(), entity.getDocCode(), entity.getDocNo());
        NewSender sender = new NewSender();
        sender.send(request, new RequestListener<LiuChengEntity>() {
            @Override
            public void onReceived(final BaseResultEntity<LiuChengEntity> result, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        dialog.dismiss();
                        // An empty list leaves the earlier liuchenglist and its rows unchanged;
                        // only a non-empty list replaces them.
                        if (result.getRespResult().size() > 0) {
                            liuchenglist = (ArrayList<LiuChengEntity>) result.getRespResult();
                            setliuchenglist();
                        }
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

    private void setliuchenglist() {
        // Clearing first keeps each redraw to exactly one row per approval record.
        addliucheng.removeAllViews();
        for (int i = 0; i < liuchenglist.size(); i++) {
            View view = LayoutInflater.from(this).inflate(R.layout.liucheng_item, null);
            TextView auname = (TextView) view.findViewById(R.id.auname);
            TextView staffname = (TextView) view.findViewById(R.id.staffname);
            TextView auditdate = (TextView) view.findViewById(R.id.auditdate);
            TextView memo = (TextView) view.findViewById(R.id.memo);
            // This local entity hides the activity's entity field inside the loop.
            LiuChengEntity entity = liuchenglist.get(i);
            auname.setText(entity.getAuName());
            staffname.setText(entity.getStaffName());
            auditdate.setText(entity.getAuditDate());
            memo.setText(entity.getMemo());
            addliucheng.addView(view);
        }
    }
}
