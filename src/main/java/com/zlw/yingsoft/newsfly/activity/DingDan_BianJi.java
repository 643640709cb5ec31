/*
 * Loads an existing order named by the intent extra "BIANHAO" as one header and a list of lines,
 * then shows them in editable views. It recalculates line amounts, tax and both header totals as
 * figures change, and posts the order back as one XML string. Each row's views sit in twelve
 * parallel lists, SHUL0 to SHUL11, and one index means one row in all of them, so rows are added
 * to and removed from every list together. Picker screens return choices, which are written into
 * the header or into the row at the index sent as "WeiZhi".
 */
package com.zlw.yingsoft.newsfly.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zlw.yingsoft.newsfly.R;
import com.zlw.yingsoft.newsfly.entity.DD_BaoJia_XQ_GET;
import com.zlw.yingsoft.newsfly.entity.DD_BaoJia_ZB_XQ_GET;
import com.zlw.yingsoft.newsfly.entity.DingDan_DiZhi_GET;
import com.zlw.yingsoft.newsfly.entity.DingDan_LeiBie_GET;
import com.zlw.yingsoft.newsfly.entity.KeHuLianXiRen_GET;
import com.zlw.yingsoft.newsfly.entity.X_ZiBiao_JiHe;
import com.zlw.yingsoft.newsfly.entity.XinZenngBaoJiaDan;
import com.zlw.yingsoft.newsfly.network.DD_BaoJia_XQ_GET1;
import com.zlw.yingsoft.newsfly.network.DD_BaoJia_ZB_XQ_GET1;
import com.zlw.yingsoft.newsfly.network.DingDan_DiZhi_GET1;
import com.zlw.yingsoft.newsfly.network.DingDan_LeiBie_GET1;
import com.zlw.yingsoft.newsfly.network.KeHuLianXiRen_GET1;
import com.zlw.yingsoft.newsfly.network.XinZenngDingDan1;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.IRequest;
import com.zlw.yingsoft.newsfly.request.MyPost;
import com.zlw.yingsoft.newsfly.request.NewSender;
import com.zlw.yingsoft.newsfly.request.RequestListener;
import com.zlw.yingsoft.newsfly.ui.ProgressDialog;
import com.zlw.yingsoft.newsfly.util.ValidateUtil;

import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.apache.commons.lang3.StringEscapeUtils;

/**
 * Clicks on the header's buttons and text fields arrive in onClick below. Row views get their own
 * anonymous listeners, built when each row is created.
 */
public class DingDan_BianJi extends BaseActivity implements View.OnClickListener {
    private Button bj_fanhui;
    private Button baocun_anniu;//保存按钮
    private TextView bjxq_2, bjxq_3, bjxq_4, bjxq_5, bjxq_7, bjxq_8, bjxq_10, bjxq_11;
    private EditText bjxq_6, bjxq_9, bjxq_12, bjxq_9_1, bjxq_9_2, bjxq_sss;
    private String KHLXR_ID = "";
    /**
     * Row views are appended to all twelve SHUL lists at the same moment and removed from all of
     * them by the row's delete button, so index i always addresses one row. The watchers find a
     * row with SHUL5.indexOf and then read price, tax rate and discount at that same index. SHUL10
     * holds the editable memo field; each other list holds TextViews whose text is also what the
     * save writes.
     */
    private ArrayList<TextView> SHUL0 = new ArrayList<TextView>();//保单编码
    private ArrayList<TextView> SHUL1 = new ArrayList<TextView>();//库存编码
    private ArrayList<TextView> SHUL2 = new ArrayList<TextView>();//商品名称
    private ArrayList<TextView> SHUL3 = new ArrayList<TextView>();//原币单价
    private ArrayList<TextView> SHUL4 = new ArrayList<TextView>();//计量单位
    private ArrayList<TextView> SHUL5 = new ArrayList<TextView>();//数量
    private ArrayList<TextView> SHUL6 = new ArrayList<TextView>();//单价
    private ArrayList<TextView> SHUL7 = new ArrayList<TextView>();//税率%
    private ArrayList<TextView> SHUL8 = new ArrayList<TextView>();//折扣%
    private ArrayList<TextView> SHUL9 = new ArrayList<TextView>();//金额
    private ArrayList<TextView> SHUL11 = new ArrayList<TextView>();//税额
    private ArrayList<EditText> SHUL10 = new ArrayList<EditText>();//备注
    private ArrayList<X_ZiBiao_JiHe> xin_zibiaojihe = new ArrayList<X_ZiBiao_JiHe>();
    private LinearLayout bjxq_8_kuang, bjxq_9_kuang, bjxq_5_kuang, bjxq_5_kuang1;
    private LinearLayout bjxq_9_kuang2, bjxq_8_kuang2, zibiao_kuang;
    private DatePicker date;
    private Button btn_sure, btn_cancel;
    private TextView zibiao_add;
    private ImageView sousuo_anniu;
    private DD_BaoJia_XQ_GET baojia_xq_get;//接收订单主表信息
    private ProgressDialog doalog;//加载弹窗
    /**
     * sdf gives the dashed year-month-day form shown in bjxq_3 and written as TrnDate. sd1 gives
     * the six-digit year-and-month string written as AccPeriod in the header and in every row; the
     * save formats it from the current date.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    private SimpleDateFormat sd1 = new SimpleDateFormat("yyyyMM");
    DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    private ArrayList<XinZenngBaoJiaDan> xinzeng = new ArrayList<XinZenngBaoJiaDan>();//保存订单数据回调
    /**
     * Each ZhuB fragment closes the previous attribute's quote and opens the next one. Writing
     * fragment, value, fragment, value in order therefore yields a root element that starts with
     * DataM DocNo='…' TrnDate='…'. Fragments that already end in a value, such as MDisCountTrn='0,
     * Carriage='0 and Flag='2, are followed directly by the next fragment and so give fixed
     * attribute values. ZhuB18 ends the self-closing element.
     */
    private String ZhuB1 = "<root><DataM DocNo='";
    private String ZhuB2 = "' TrnDate='";
    private String ZhuB3 = "' AuStaff='";
    private String ZhuB4 = "' TaxKind='";
    private String ZhuB5 = "' LinkMan='";
    private String ZhuB6 = "' LinkManTel='";
    private String ZhuB7 = "' CusNo='";
    private String ZhuB8 = "' AccPeriod='";
    private String ZhuB9 = "' ExRate='";
    private String ZhuB10 = "' StaffNo='";
    private String ZhuB11 = "' DocType='";
    private String ZhuB12 = "' Address='";
    private String ZhuB12_1 = "' LinkTel='";
    private String ZhuB12_2 = "' ShouHName='";
    private String ZhuB13 = "' AmountTrn='";
    private String ZhuB14 = "' TAmountTrn='";
    private String ZhuB15 = "' TaxAmountTrn='";
    private String ZhuB16 = "' Memo='";
    private String ZhuB16_1 = "' MDisCountTrn='0";
    private String ZhuB16_2 = "' AttachSeqno='";
    private String ZhuB16_3 = "' Carriage='0";
    private String ZhuB16_4 = "' Company='";
    private String ZhuB16_5 = "' BankName='";
    private String ZhuB16_6 = "' CusManager='";
    private String ZhuB16_7 = "' QuotedPriceDocNo='";
    private String ZhuB16_8 = "' CheckAddr='";
    private String ZhuB16_9 = "' TaxNo='";
    private String ZhuB16_10 = "' DelayInfo='";
    private String ZhuB16_11 = "' IfFreight='";
    private String ZhuB16_12 = "' IfPanCost='";
    private String ZhuB16_13 = "' IfImportant='";
    private String ZhuB16_14 = "' distribution='";
    private String ZhuB17 = "' Flag='2";
    private String ZhuB18 = "'/>";
    /**
     * The ZiB fragments build one self-closing wahTransEX element per row in the same
     * fragment-then-value way. ZiB1 is followed at once by ZiB2, so DocNo is written empty. The
     * fragments ending in literals fix FromDocCode, OldPrice, ExRate, BomID, ShortModulus, Depot,
     * AimDepot and Flag. ZiB18 is appended once, after the last row, to close the root.
     */
    private String ZiB1 = "<wahTransEX DocNo='";
    private String ZiB2 = "' StkNo='";
    private String ZiB3 = "' AccPeriod='";
    private String ZiB4 = "' TrnQty='";
    private String ZiB5 = "' TaxKind='";
    private String ZiB6 = "' TaxRate='";
    private String ZiB7 = "' Unit='";
    private String ZiB8 = "' Price='";
    private String ZiB9 = "' DiscountRate='";
    private String ZiB10 = "' Memo='";
    private String ZiB11 = "' TaxAmount='";
    private String ZiB12 = "' CusVenNo='";
    private String ZiB13 = "' StaffNo='";
    private String ZiB14 = "' SubTotal='";
    private String ZiB15 = "' Seqno='";
    private String ZiB15_1 = "' CusNo='";
    private String ZiB15_2 = "' StdQty='";
    private String ZiB15_3 = "' TrnDate='";
    private String ZiB15_4 = "' FromDocCode='F1";
    private String ZiB15_5 = "' FromDocNo='";
    private String ZiB15_6 = "' FromSeqno='";
    private String ZiB15_7 = "' OldPrice='0";
    private String ZiB15_8 = "' ExRate='1.0";
    private String ZiB15_9 = "' BomID='0";
    private String ZiB15_10 = "' ShortModulus='0";
    private String ZiB15_11 = "' Depot='0";
    private String ZiB15_12 = "' AimDepot='0";
    private String ZiB16 = "' Flag='2";
    private String ZiB17 = "'/>";
    private String ZiB18 = "</root>";
    /**
     * KH1 to KH7 are overwritten together from the customer picker's result. KH1 also comes from
     * the loaded header's CusNo, and KH5 from its TaxKind. KH1 is written as CusNo and CusVenNo
     * and passed to the source-document picker. It must be non-empty before delivery addresses can
     * be fetched. KH5 is written as TaxKind in the header and in every row.
     */
    private String KH1 = "";
    private String KH2 = "";
    private String KH3 = "";
    private String KH4 = "";
    private String KH5 = "";
    private String KH6 = "";
    private String KH7 = "";
    /**
     * YG_ID is the staff number written as StaffNo in the header and in each row. It is set from
     * the loaded header, from KH6 after a customer pick that carries a staff name, or from the
     * staff picker. YG_MZ only carries the picked staff name into bjxq_7.
     */
    private String YG_ID = "";
    private String YG_MZ = "";
    /**
     * ZB1 to ZB5 receive stock code, name, original price, unit and tax rate from the stock
     * picker, in that order. They are then copied into the row at the returned position.
     */
    private String ZB1 = "", ZB2 = "", ZB3 = "", ZB4 = "", ZB5 = "";
    /**
     * Holds the source-document number returned under request 177 until it is copied into SHUL0.
     */
    private String DDZB1 = "";
    private ArrayList<KeHuLianXiRen_GET> kehulianxiren = new ArrayList<KeHuLianXiRen_GET>();//客户联系人
    private ArrayList<DingDan_LeiBie_GET> leibie = new ArrayList<DingDan_LeiBie_GET>();//订单类别
    private String LEIBIE_ID = "";//类别编号
    private ArrayList<DingDan_DiZhi_GET> dizhi = new ArrayList<DingDan_DiZhi_GET>();//配送地址
    /**
     * Keys both load requests. It is read once in onCreate and not reassigned.
     */
    private String BIANHAO = "";//传递的订单编号
    /**
     * Replaced by the line-list reply; it is the only input XianShizb walks when building the
     * loaded rows.
     */
    private ArrayList<DD_BaoJia_ZB_XQ_GET> baojia_zb_xq_get = new ArrayList<DD_BaoJia_ZB_XQ_GET>();//接收订单子表信息

    /**
     * initview must run first: both loaders show the dialog, and their callbacks write into the
     * views it looks up. The header and line requests are sent one after the other without waiting
     * and share one progress dialog. Each request dismisses the dialog when its reply or error is
     * handled, so the dialog closes on whichever finishes first.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dingdan_bianji);
        BIANHAO = getIntent().getStringExtra("BIANHAO");
        initview();
        Get_XQ();//获取订单主表信息
        Get_ZB_XQ();//获取订单子表信息
    }

    /**
     * Function: 加载组件
     */
    private void initview() {
        // The dialog is created here and shown by Get_XQ and Get_ZB_XQ; both use this same
        // instance.
        doalog = ProgressDialog.showDialog(DingDan_BianJi.this);
        bj_fanhui = (Button) findViewById(R.id.bj_fanhui);
        bj_fanhui.setOnClickListener(this);
        baocun_anniu = (Button) findViewById(R.id.baocun_anniu);
        baocun_anniu.setOnClickListener(this);
        bjxq_2 = (TextView) findViewById(R.id.bjxq_2);
        bjxq_3 = (TextView) findViewById(R.id.bjxq_3);
        // Today's date fills the field until the loaded header's TrnDate replaces it. A blank
        // TrnDate leaves the field empty instead.
        bjxq_3.setText(sdf.format(new Date()));
        bjxq_4 = (TextView) findViewById(R.id.bjxq_4);
        bjxq_4.setOnClickListener(this);
        bjxq_5 = (TextView) findViewById(R.id.bjxq_5);
        bjxq_5.setOnClickListener(this);
        bjxq_6 = (EditText) findViewById(R.id.bjxq_6);
        bjxq_7 = (TextView) findViewById(R.id.bjxq_7);
        bjxq_7.setOnClickListener(this);
        bjxq_8 = (TextView) findViewById(R.id.bjxq_8);
        bjxq_8.setOnClickListener(this);
        bjxq_9 = (EditText) findViewById(R.id.bjxq_9);
        bjxq_10 = (TextView) findViewById(R.id.bjxq_10);
        bjxq_11 = (TextView) findViewById(R.id.bjxq_11);
        bjxq_12 = (EditText) findViewById(R.id.bjxq_12);
        zibiao_add = (TextView) findViewById(R.id.zibiao_add);
        zibiao_add.setOnClickListener(this);
        zibiao_kuang = (LinearLayout) findViewById(R.id.zibiao_kuang);
        bjxq_8_kuang = (LinearLayout) findViewById(R.id.bjxq_8_kuang);
        bjxq_8_kuang2 = (LinearLayout) findViewById(R.id.bjxq_8_kuang2);
        bjxq_9_kuang = (LinearLayout) findViewById(R.id.bjxq_9_kuang);
        bjxq_9_kuang2 = (LinearLayout) findViewById(R.id.bjxq_9_kuang2);
        sousuo_anniu = (ImageView) findViewById(R.id.sousuo_anniu);
        sousuo_anniu.setOnClickListener(this);
        bjxq_9_1 = (EditText) findViewById(R.id.bjxq_9_1);
        bjxq_9_2 = (EditText) findViewById(R.id.bjxq_9_2);
        bjxq_sss = (EditText) findViewById(R.id.bjxq_sss);
        bjxq_5_kuang = (LinearLayout) findViewById(R.id.bjxq_5_kuang);
        bjxq_5_kuang1 = (LinearLayout) findViewById(R.id.bjxq_5_kuang1);
    }

    /**
     * Function: 获取订单主表信息
     */
    private void Get_XQ() {
        // The request carries BIANHAO and the fixed code "08". The reply holds one header object,
        // read through getRespSingResult.
        doalog.show();
        DD_BaoJia_XQ_GET1 get = new DD_BaoJia_XQ_GET1(getToKen(), BIANHAO, "08");
        new NewSender().send(get, new RequestListener<DD_BaoJia_XQ_GET>() {
            @Override
            public void onReceived(BaseResultEntity<DD_BaoJia_XQ_GET> baseEntity, IRequest<?> request) {
                final BaseResultEntity<DD_BaoJia_XQ_GET> result = baseEntity;
                // As in every response handler in this class, the reply is handled inside a
                // Runnable passed to MyPost.post, not directly in the listener.
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        // Each displayed field falls back to an empty string when
                        // ValidateUtil.isNull reports its value blank. So even the default date
                        // set in initview is cleared when the header has no date.
                        baojia_xq_get = result.getRespSingResult();
                        if (ValidateUtil.isNull(baojia_xq_get.getDocNo())) {
                            bjxq_2.setText("");//保单编号
                        } else {
                            bjxq_2.setText(baojia_xq_get.getDocNo());
                        }
                        if (ValidateUtil.isNull(baojia_xq_get.getTaxKind())) {
                            // The tax kind is not displayed anywhere. It is kept only for the
                            // TaxKind attributes written at save time.
                            KH5 = "";//含税标志
                        } else {
                            KH5 = baojia_xq_get.getTaxKind();
                        }
                        if (ValidateUtil.isNull(baojia_xq_get.getTrnDate())) {
                            bjxq_3.setText("");//日期
                        } else {
                            bjxq_3.setText(baojia_xq_get.getTrnDate());
                        }
                        if (ValidateUtil.isNull(baojia_xq_get.getCusName())) {
                            bjxq_4.setText("");//客户名称
                        } else {
                            bjxq_4.setText(baojia_xq_get.getCusName());
                        }
                        // KH1 here, and YG_ID below, are copied without the blank check used for
                        // displayed fields, so they hold exactly what the getters return. KH1 is
                        // what later enables the address lookup.
                        KH1 = baojia_xq_get.getCusNo();
                        if (ValidateUtil.isNull(baojia_xq_get.getLinkMan())) {
                            bjxq_5.setText("");//客户联系人
                        } else {
                            bjxq_5.setText(baojia_xq_get.getLinkMan());
                        }
                        if (ValidateUtil.isNull(baojia_xq_get.getTel1())) {
                            bjxq_6.setText("");//联系人电话
                        } else {
                            bjxq_6.setText(baojia_xq_get.getTel1());
                        }
                        if (ValidateUtil.isNull(baojia_xq_get.getStaffName())) {
                            bjxq_7.setText("");//业务员
                        } else {
                            bjxq_7.setText(baojia_xq_get.getStaffName());
                        }
                        YG_ID = baojia_xq_get.getStaffNo();
                        if (ValidateUtil.isNull(baojia_xq_get.getDocType())) {
                            bjxq_8.setText("");//订单类别
                        } else {
                            bjxq_8.setText(baojia_xq_get.getDocType());
                        }
                        if (ValidateUtil.isNull(baojia_xq_get.getAddress())) {
                            bjxq_9.setText("");//配送地址
                        } else {
                            bjxq_9.setText(baojia_xq_get.getAddress());
                        }
                        if (ValidateUtil.isNull(baojia_xq_get.getLinkTel())) {
                            bjxq_9_1.setText("");//联系电话
                        } else {
                            bjxq_9_1.setText(baojia_xq_get.getLinkTel());
                        }
                        if (ValidateUtil.isNull(baojia_xq_get.getShouHName())) {
                            bjxq_9_2.setText("");//收货人
                        } else {
                            bjxq_9_2.setText(baojia_xq_get.getShouHName());
                        }
                        if (ValidateUtil.isNull(baojia_xq_get.getDistribution())) {
                            bjxq_sss.setText("");//物流公司
                        } else {
                            bjxq_sss.setText(baojia_xq_get.getDistribution());
                        }
                        // Both totals start with the server's figures. They are rewritten only
                        // when a row figure changes or a row is deleted.
                        if (ValidateUtil.isNull(baojia_xq_get.getTAmountTrn())) {
                            bjxq_10.setText("");//价税合计
                        } else {
                            bjxq_10.setText(baojia_xq_get.getTAmountTrn());
                        }
                        if (ValidateUtil.isNull(baojia_xq_get.getTaxAmountTrn())) {
                            bjxq_11.setText("");//税额
                        } else {
                            bjxq_11.setText(baojia_xq_get.getTaxAmountTrn());
                        }
                        if (ValidateUtil.isNull(baojia_xq_get.getMemo())) {
                            bjxq_12.setText("");//备注
                        } else {
                            bjxq_12.setText(baojia_xq_get.getMemo());
                        }
                        // Closed only after every field is filled; the line request may already
                        // have closed the shared dialog.
                        doalog.dismiss();
                    }

                    ;
                });
            }

            @Override
            public void onError(Exception e, IRequest<?> request) {
                final Exception exception = e;
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        doalog.dismiss();
                        showToast(exception.getMessage());
                    }
                });
            }
        });
    }

    /**
     * Function: 获取订单子表信息
     */
    private void Get_ZB_XQ() {
        doalog.show();
        // Same order number and fixed code as the header request; this reply is a list read
        // through getRespResult.
        DD_BaoJia_ZB_XQ_GET1 get = new DD_BaoJia_ZB_XQ_GET1(getToKen(), BIANHAO, "08");
        new NewSender().send(get, new RequestListener<DD_BaoJia_ZB_XQ_GET>() {
            @Override
            public void onReceived(BaseResultEntity<DD_BaoJia_ZB_XQ_GET> baseEntity, IRequest<?> request) {
                final BaseResultEntity<DD_BaoJia_ZB_XQ_GET> result = baseEntity;
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        // The reply replaces the whole list, and XianShizb then builds the rows
                        // from it.
                        baojia_zb_xq_get = (ArrayList<DD_BaoJia_ZB_XQ_GET>) result.getRespResult();
                        doalog.dismiss();
                        XianShizb();
                    }

                    ;
                });
            }

            @Override
            public void onError(Exception e, IRequest<?> request) {
                final Exception exception = e;
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        doalog.dismiss();
                        showToast(exception.getMessage());
                    }
                });
            }
        });
    }

    /**
     * Function: 显示订单子表信息
     */
    private void XianShizb() {
        // Only the row container is emptied here. The SHUL lists keep any entries they already
        // hold, and the loaded rows are appended after them.
        zibiao_kuang.removeAllViews();
        for (int i = 0; i < baojia_zb_xq_get.size(); i++) {
            // index is the row's position at creation, taken from SHUL1 before this row is
            // appended. With two rows already listed, the third gets 2. That value is sent as
            // "WeiZhi" so picker results land back in this row.
            final int index = SHUL1.size();
            final DD_BaoJia_ZB_XQ_GET entity = baojia_zb_xq_get.get(i);
            // Loaded rows use the dingdan_zibao layout with labels driven by text watchers. Rows
            // added by ZiBiao use baojia_zibao with tap-to-edit input boxes instead.
            final View convertView = LayoutInflater.from(DingDan_BianJi.this).inflate(R.layout.dingdan_zibao, null);
            final TextView zibiao0 = (TextView) convertView.findViewById(R.id.zibiao0);
            final TextView zibiao1 = (TextView) convertView.findViewById(R.id.zibiao1);//库存编码
            TextView zibiao2 = (TextView) convertView.findViewById(R.id.zibiao2);//商品名称
            TextView zibiao3 = (TextView) convertView.findViewById(R.id.zibiao3);//原币单价
            TextView zibiao4 = (TextView) convertView.findViewById(R.id.zibiao4);//计量单位
            final TextView zibiao5 = (TextView) convertView.findViewById(R.id.zibiao5);//数量
            final TextView zibiao6 = (TextView) convertView.findViewById(R.id.zibiao6);//单价
            final TextView zibiao7 = (TextView) convertView.findViewById(R.id.zibiao7);//税率
            final TextView zibiao8 = (TextView) convertView.findViewById(R.id.zibiao8);//折扣
            final TextView zibiao9 = (TextView) convertView.findViewById(R.id.zibiao9);//金额
            EditText zibiao10 = (EditText) convertView.findViewById(R.id.zibiao10);//备注
            final TextView zibiao11 = (TextView) convertView.findViewById(R.id.zibiao11);//税额
            Button shanchu = (Button) convertView.findViewById(R.id.shanchu);

            if (ValidateUtil.isNull(entity.getFromDocNo())) {
                zibiao0.setText("");
            } else {
                zibiao0.setText(entity.getFromDocNo());
            }
            if (ValidateUtil.isNull(entity.getStkNo())) {
                zibiao1.setText("");
            } else {
                zibiao1.setText(entity.getStkNo());
            }
            if (ValidateUtil.isNull(entity.getStkName())) {
                zibiao2.setText("");
            } else {
                // The stock name is first unescaped from HTML 4 entities and then parsed by
                // Html.fromHtml. A name stored as "A &amp; B" therefore shows as "A & B", and any
                // tags left after unescaping are rendered as styling.
                zibiao2.setText(Html.fromHtml(StringEscapeUtils.unescapeHtml4(entity.getStkName())));
            }
            if (ValidateUtil.isNull(entity.getOldPrice())) {
                zibiao3.setText("");
            } else {
                zibiao3.setText(entity.getOldPrice());
            }
            if (ValidateUtil.isNull(entity.getUnit())) {
                zibiao4.setText("");
            } else {
                zibiao4.setText(entity.getUnit());
            }
            if (ValidateUtil.isNull(entity.getTrnQty())) {
                zibiao5.setText("");
            } else {
                zibiao5.setText(entity.getTrnQty());
            }
            if (ValidateUtil.isNull(entity.getPrice())) {
                zibiao6.setText("");
            } else {
                zibiao6.setText(entity.getPrice());
            }
            if (ValidateUtil.isNull(entity.getTaxRate())) {
                zibiao7.setText("");
            } else {
                zibiao7.setText(entity.getTaxRate());
            }
            if (ValidateUtil.isNull(entity.getDiscountRate())) {
                zibiao8.setText("");
            } else {
                zibiao8.setText(entity.getDiscountRate());
            }
            if (ValidateUtil.isNull(entity.getSubTotal())) {
                zibiao9.setText("");
            } else {
                zibiao9.setText(entity.getSubTotal());
            }
            // Unlike the other fields, a blank tax amount is not cleared, so the label keeps the
            // text it was inflated with.
            if (!ValidateUtil.isNull(entity.getTaxAmount())) {
                zibiao11.setText(entity.getTaxAmount());
            }
            if (ValidateUtil.isNull(entity.getMemo())) {
                zibiao10.setText("");
            } else {
                zibiao10.setText(entity.getMemo());
            }

            // The twelve lists are appended in one block so that index i names the same row in all
            // of them. The watchers, the picker results and the save loop depend on that
            // alignment.
            SHUL0.add(zibiao0);
            SHUL1.add(zibiao1);
            SHUL2.add(zibiao2);
            SHUL3.add(zibiao3);
            SHUL4.add(zibiao4);
            SHUL5.add(zibiao5);
            SHUL6.add(zibiao6);
            SHUL7.add(zibiao7);
            SHUL8.add(zibiao8);
            SHUL9.add(zibiao9);
            SHUL10.add(zibiao10);
            SHUL11.add(zibiao11);
            zibiao_kuang.addView(convertView);


            // Picking the source document requires a customer name first. The row's creation index
            // and KH1 go to DingDan_ZB_FDJ. When that screen returns result 188 under request 177,
            // the returned number is written into SHUL0 at that index.
            zibiao0.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ValidateUtil.isNull(bjxq_4.getText().toString())) {
                        showToast("请选择客户名称！");
                        return;
                    } else {
                        Intent intent = new Intent();
                        intent.putExtra("WeiZhi", index);
                        intent.putExtra("FDJ_ID", "177");
                        intent.putExtra("KH1", KH1);
                        intent.setClass(DingDan_BianJi.this, DingDan_ZB_FDJ.class);
                        startActivityForResult(intent, 177);
                    }
                }
            });
            // Stock selection also requires a customer name. Result 999 under request 888 fills
            // stock code, name, original price, unit and tax rate for the row at "WeiZhi".
            zibiao1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ValidateUtil.isNull(bjxq_4.getText().toString())) {
                        showToast("请选择客户名称！");
                        return;
                    } else {
                        Intent intent = new Intent();
                        intent.putExtra("WeiZhi", index);
                        intent.putExtra("FDJ_ID", "903");
                        intent.setClass(DingDan_BianJi.this, BaoJia_ZB_FDJ.class);
                        startActivityForResult(intent, 888);

                    }
                }
            });

            // Removing by object rather than by index shifts every later row down one place in all
            // the lists. gotosetchoosekc then rebinds listeners so the positions captured in click
            // handlers match the new indexes.
            shanchu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SHUL0.remove(zibiao0);
                    SHUL1.remove(zibiao1);
                    SHUL2.remove(zibiao2);
                    SHUL3.remove(zibiao3);
                    SHUL4.remove(zibiao4);
                    SHUL5.remove(zibiao5);
                    SHUL6.remove(zibiao6);
                    SHUL7.remove(zibiao7);
                    SHUL8.remove(zibiao8);
                    SHUL9.remove(zibiao9);
                    SHUL10.remove(zibiao10);
                    SHUL11.remove(zibiao11);
                    zibiao_kuang.removeView(convertView);
                    gotosetchoosekc();
                }
            });

            // Each change of quantity recomputes this row's amount and tax, then both header
            // totals from all rows.
            zibiao5.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count,
                                              int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before,
                                          int count) {
                    // The row is found by identity on every change rather than by the creation
                    // index, because deleting an earlier row moves this one to a lower position.
                    int index = SHUL5.indexOf(zibiao5);
                    // A blank quantity is replaced by "0". That setText re-enters this watcher
                    // with "0", which writes zero figures and totals. On return, the two blanks
                    // below overwrite the row's amount and tax, so the row ends with quantity 0
                    // and empty amount and tax.
                    if (ValidateUtil.isNull(SHUL5.get(index).getText().toString())) {
                        SHUL5.get(index).setText("0");
                        zibiao9.setText("");
                        zibiao11.setText("");
                    } else {
                        // Amount = quantity × price × (1 − discount / 100). Quantity 3, price 50
                        // and discount 10 give 3 × 50 × 0.9 = 135.0. Price and discount must hold
                        // numbers here, since they go straight to Double.parseDouble without the
                        // zero fallback used for the totals.
                        double all = Double.parseDouble(SHUL5.get(index).getText().toString()) * (Double.parseDouble(SHUL6.get(index).getText().toString()) * (1 - Double.parseDouble(SHUL8.get(index).getText().toString()) / 100));
                        // The amount is written unrounded in the double's string form, so it can
                        // show many decimals; only the header totals are rounded.
                        zibiao9.setText("" + all);

                        double paracount1 = 0.00;
                        // Every row's amount is parsed here. A blank amount in any row counts
                        // as zero.
                        for (int j = 0; j < SHUL9.size(); j++) {
                            if (j == 0) {
                                paracount1 = parseOrZero(SHUL9.get(j));
                            } else {
                                paracount1 = paracount1
                                        + parseOrZero(SHUL9.get(j));
                            }
                            // The running sum is rounded to two places after each row, and the
                            // total label is rewritten on every pass, so it ends with the full
                            // rounded sum. new BigDecimal(double) keeps the exact binary value and
                            // HALF_UP acts on that. So 0.125 becomes 0.13, but 1.005, stored
                            // slightly below, becomes 1.0.
                            BigDecimal b = new BigDecimal(paracount1);
                            paracount1 = b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();//总金额为价税合计
                            bjxq_10.setText("" + paracount1);
                        }

                        // Tax is taken out of the tax-inclusive amount as amount − amount / (1 +
                        // rate / 100). At 13 percent, 135 gives 135 − 119.469… ≈ 15.531. It is
                        // written before the tax loop, so the tax total includes this row's new
                        // value.
                        double s2 = all - all / (1 + Double.parseDouble(SHUL7.get(index).getText().toString()) / 100);
                        zibiao11.setText("" + s2);
                        // paracount1 is reused, but the first pass overwrites it with row 0's tax.
                        // Nothing from the amount total carries into the tax total, which goes to
                        // bjxq_11 with the same two-place rounding.
                        for (int k = 0; k < SHUL11.size(); k++) {
                            if (k == 0) {
                                paracount1 = parseOrZero(SHUL11.get(k));
                            } else {
                                paracount1 = parseOrZero(SHUL11.get(k)) + paracount1;
                            }
                            BigDecimal b = new BigDecimal(paracount1);
                            paracount1 = b.setScale(2, BigDecimal.ROUND_HALF_UP)
                                    .doubleValue();
                            bjxq_11.setText("" + paracount1);
                        }
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });

            // A tax-rate change runs the same steps, except that this row's tax and amount labels
            // are written before either total is summed.
            zibiao7.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count,
                                              int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before,
                                          int count) {
                    // The position comes from the quantity view, since every view of one row
                    // shares the same index.
                    int index = SHUL5.indexOf(zibiao5);
                    // A blank rate becomes "0" and re-enters this watcher. In that nested pass,
                    // rate 0 gives tax 0 and the full amount. The blanks below then clear both
                    // labels.
                    if (ValidateUtil.isNull(SHUL7.get(index).getText().toString())) {
                        SHUL7.get(index).setText("0");
                        zibiao9.setText("");
                        zibiao11.setText("");
                    } else {
                        double all = Double.parseDouble(SHUL5.get(index).getText().toString()) * (Double.parseDouble(SHUL6.get(index).getText().toString()) * (1 - Double.parseDouble(SHUL8.get(index).getText().toString()) / 100));
                        double s2 = Double.parseDouble(SHUL7.get(index).getText().toString());
                        // Amount 200 at rate 10 gives 200 − 200 / 1.1 ≈ 18.18 in tax.
                        s2 = all - all / (1 + Double.parseDouble(SHUL7.get(index).getText().toString()) / 100);
                        zibiao11.setText("" + s2);
                        zibiao9.setText("" + all);

                        double paracount1 = 0.00;
                        for (int j = 0; j < SHUL9.size(); j++) {
                            if (j == 0) {
                                paracount1 = parseOrZero(SHUL9.get(j));
                            } else {
                                paracount1 = paracount1
                                        + parseOrZero(SHUL9.get(j));
                            }
                            BigDecimal b = new BigDecimal(paracount1);
                            paracount1 = b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();//总金额为价税合计
                            bjxq_10.setText("" + paracount1);
                        }

                        for (int k = 0; k < SHUL11.size(); k++) {
                            if (k == 0) {
                                paracount1 = parseOrZero(SHUL11.get(k));
                            } else {
                                paracount1 = parseOrZero(SHUL11.get(k)) + paracount1;
                            }
                            BigDecimal b = new BigDecimal(paracount1);
                            paracount1 = b.setScale(2, BigDecimal.ROUND_HALF_UP)
                                    .doubleValue();
                            bjxq_11.setText("" + paracount1);
                        }
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });

            // A price change recomputes like a quantity change. The amount total is summed before
            // this row's tax is updated, and the tax total after.
            zibiao6.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count,
                                              int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before,
                                          int count) {
                    int index = SHUL5.indexOf(zibiao5);
                    // A blank price becomes "0", which re-enters this watcher and makes the nested
                    // amount 0. The outer blanks then clear the row's amount and tax.
                    if (ValidateUtil.isNull(SHUL6.get(index).getText().toString())) {
                        SHUL6.get(index).setText("0");
                        zibiao9.setText("");
                        zibiao11.setText("");
                    } else {
                        double all = Double.parseDouble(SHUL5.get(index).getText().toString()) * (Double.parseDouble(SHUL6.get(index).getText().toString()) * (1 - Double.parseDouble(SHUL8.get(index).getText().toString()) / 100));
                        zibiao9.setText("" + all);

                        double paracount1 = 0.00;
                        for (int j = 0; j < SHUL9.size(); j++) {
                            if (j == 0) {
                                paracount1 = parseOrZero(SHUL9.get(j));
                            } else {
                                paracount1 = paracount1
                                        + parseOrZero(SHUL9.get(j));
                            }
                            BigDecimal b = new BigDecimal(paracount1);
                            paracount1 = b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();//总金额为价税合计
                            bjxq_10.setText("" + paracount1);
                        }

                        // Tax uses the row's current rate label, which must parse as a number.
                        double s2 = all - all / (1 + Double.parseDouble(SHUL7.get(index).getText().toString()) / 100);
                        zibiao11.setText("" + s2);

                        for (int k = 0; k < SHUL11.size(); k++) {
                            if (k == 0) {
                                paracount1 = parseOrZero(SHUL11.get(k));
                            } else {
                                paracount1 = parseOrZero(SHUL11.get(k)) + paracount1;
                            }
                            BigDecimal b = new BigDecimal(paracount1);
                            paracount1 = b.setScale(2, BigDecimal.ROUND_HALF_UP)
                                    .doubleValue();
                            bjxq_11.setText("" + paracount1);
                        }
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
            // A discount change writes both the row amount and tax before either total is summed,
            // so both totals see the new row values.
            zibiao8.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count,
                                              int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before,
                                          int count) {
                    int index = SHUL5.indexOf(zibiao5);
                    // A blank discount becomes "0", meaning full price in the nested pass:
                    // quantity 2 at price 40 gives 80.0. The outer blanks then clear amount and
                    // tax.
                    if (ValidateUtil.isNull(SHUL8.get(index).getText().toString())) {
                        SHUL8.get(index).setText("0");
                        zibiao9.setText("");
                        zibiao11.setText("");
                    } else {
                        // Discount 25 with quantity 4 and price 10 gives 4 × 10 × 0.75 = 30.0.
                        double all = Double.parseDouble(SHUL5.get(index).getText().toString()) * (Double.parseDouble(SHUL6.get(index).getText().toString()) * (1 - Double.parseDouble(SHUL8.get(index).getText().toString()) / 100));
                        double s2 = all - all / (1 + Double.parseDouble(SHUL7.get(index).getText().toString()) / 100);
                        zibiao9.setText("" + all);
                        zibiao11.setText("" + s2);

                        double paracount1 = 0.00;
                        for (int j = 0; j < SHUL9.size(); j++) {
                            if (j == 0) {
                                paracount1 = parseOrZero(SHUL9.get(j));
                            } else {
                                paracount1 = paracount1
                                        + parseOrZero(SHUL9.get(j));
                            }
                            BigDecimal b = new BigDecimal(paracount1);
                            paracount1 = b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();//总金额为价税合计
                            bjxq_10.setText("" + paracount1);
                        }

                        for (int k = 0; k < SHUL11.size(); k++) {
                            if (k == 0) {
                                paracount1 = parseOrZero(SHUL11.get(k));
                            } else {
                                paracount1 = parseOrZero(SHUL11.get(k)) + paracount1;
                            }
                            BigDecimal b = new BigDecimal(paracount1);
                            paracount1 = b.setScale(2, BigDecimal.ROUND_HALF_UP)
                                    .doubleValue();
                            bjxq_11.setText("" + paracount1);
                        }
                    }
                }
                @Override
                public void afterTextChanged(Editable s) {
                }
            });

        }
    }

    /**
     * Function: 添加子表
     */
    private void ZiBiao() {
        // index is taken before this row is appended, so a row added while three rows exist gets
        // 3, its position in every list once appended.
        final int index = SHUL1.size();
        // New rows get no text watchers and no source-document listener here. Quantity, price, tax
        // rate and discount change through the four hidden input boxes and their confirm buttons,
        // until gotosetchoosekc adds watchers after a delete.
        final View convertView = LayoutInflater.from(DingDan_BianJi.this).inflate(R.layout.baojia_zibao, null);
        final TextView zibiao0 = (TextView) convertView.findViewById(R.id.zibiao0);
        final TextView zibiao1 = (TextView) convertView.findViewById(R.id.zibiao1);//库存编码
        final TextView zibiao2 = (TextView) convertView.findViewById(R.id.zibiao2);//商品名称
        final TextView zibiao3 = (TextView) convertView.findViewById(R.id.zibiao3);//原币单价
        final TextView zibiao4 = (TextView) convertView.findViewById(R.id.zibiao4);//计量单位
        final TextView zibiao5 = (TextView) convertView.findViewById(R.id.zibiao5);//数量
        final TextView zibiao6 = (TextView) convertView.findViewById(R.id.zibiao6);//单价
        final TextView zibiao7 = (TextView) convertView.findViewById(R.id.zibiao7);//税率%
        final TextView zibiao8 = (TextView) convertView.findViewById(R.id.zibiao8);//折扣%
        final TextView zibiao9 = (TextView) convertView.findViewById(R.id.zibiao9);//金额
        EditText zibiao10 = (EditText) convertView.findViewById(R.id.zibiao10);//备注
        final TextView zibiao11 = (TextView) convertView.findViewById(R.id.zibiao11);//税额
        Button shanchu = (Button) convertView.findViewById(R.id.shanchu);
        // shurukuang1 to shurukuang4 edit quantity, price, tax rate and discount respectively.
        // Each takes its label's place while open.
        final LinearLayout shurukuang1 = (LinearLayout) convertView.findViewById(R.id.shurukuang1);
        final EditText shuri1 = (EditText) convertView.findViewById(R.id.shuri1);
        final TextView queren1 = (TextView) convertView.findViewById(R.id.queren1);
        final LinearLayout shurukuang2 = (LinearLayout) convertView.findViewById(R.id.shurukuang2);
        final EditText shuri2 = (EditText) convertView.findViewById(R.id.shuri2);
        final TextView queren2 = (TextView) convertView.findViewById(R.id.queren2);
        final LinearLayout shurukuang3 = (LinearLayout) convertView.findViewById(R.id.shurukuang3);
        final EditText shuri3 = (EditText) convertView.findViewById(R.id.shuri3);
        final TextView queren3 = (TextView) convertView.findViewById(R.id.queren3);
        final LinearLayout shurukuang4 = (LinearLayout) convertView.findViewById(R.id.shurukuang4);
        final EditText shuri4 = (EditText) convertView.findViewById(R.id.shuri4);
        final TextView queren4 = (TextView) convertView.findViewById(R.id.queren4);

        // Appended to all twelve lists in one block, so the new row stays aligned at index in
        // every list.
        SHUL0.add(zibiao0);
        SHUL1.add(zibiao1);
        SHUL2.add(zibiao2);
        SHUL3.add(zibiao3);
        SHUL4.add(zibiao4);
        SHUL5.add(zibiao5);
        SHUL6.add(zibiao6);
        SHUL7.add(zibiao7);
        SHUL8.add(zibiao8);
        SHUL9.add(zibiao9);
        SHUL10.add(zibiao10);
        SHUL11.add(zibiao11);
        zibiao_kuang.addView(convertView);

        // The stock picker gets the creation index. If an earlier row is deleted, gotosetchoosekc
        // rebinds this listener with the new position.
        zibiao1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ValidateUtil.isNull(bjxq_4.getText().toString())) {
                    showToast("请选择客户名称！");
                    return;
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("WeiZhi", index);
                    intent.putExtra("FDJ_ID", "903");
                    intent.setClass(DingDan_BianJi.this, BaoJia_ZB_FDJ.class);
                    startActivityForResult(intent, 888);

                }
            }
        });

        // Removal works as for loaded rows: by object from every list and from the container,
        // followed by a rebinding of the remaining rows.
        shanchu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SHUL0.remove(zibiao0);
                SHUL1.remove(zibiao1);
                SHUL2.remove(zibiao2);
                SHUL3.remove(zibiao3);
                SHUL4.remove(zibiao4);
                SHUL5.remove(zibiao5);
                SHUL6.remove(zibiao6);
                SHUL7.remove(zibiao7);
                SHUL8.remove(zibiao8);
                SHUL9.remove(zibiao9);
                SHUL10.remove(zibiao10);
                SHUL11.remove(zibiao11);
                zibiao_kuang.removeView(convertView);
                gotosetchoosekc();
            }
        });


        // Tapping the quantity label swaps it for its input box. The label comes back only when a
        // non-empty entry is confirmed.
        zibiao5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                zibiao5.setVisibility(View.GONE);
                shurukuang1.setVisibility(View.VISIBLE);
            }
        });

        // An empty entry shows a toast and leaves the box open. Otherwise the text is copied into
        // the label, then the row and both totals are recalculated. If gotosetchoosekc has added
        // watchers to this row, that setText fires them too and the same figures are computed
        // again.
        queren1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is found by identity at confirm time, so any deletions made since
                // the row was created are taken into account.
                int index = SHUL5.indexOf(zibiao5);
                if (ValidateUtil.isNull(shuri1.getText().toString())) {
                    showToast("内容不能为空!");
                    return;
                } else {
                    zibiao5.setVisibility(View.VISIBLE);
                    shurukuang1.setVisibility(View.GONE);
                    zibiao5.setText(shuri1.getText().toString());
                    if (ValidateUtil.isNull(SHUL5.get(index).getText().toString())) {
                        SHUL5.get(index).setText("0");
                        zibiao9.setText("");
                        zibiao11.setText("");
                    } else {
                        // Same formula as the watchers. The row's price and discount labels must
                        // already hold numbers, for example entered through their own boxes,
                        // because they are parsed directly.
                        double all = Double.parseDouble(SHUL5.get(index).getText().toString()) * (Double.parseDouble(SHUL6.get(index).getText().toString()) * (1 - Double.parseDouble(SHUL8.get(index).getText().toString()) / 100));
                        zibiao9.setText("" + all);
                        double paracount1 = 0.00;
                        for (int j = 0; j < SHUL9.size(); j++) {
                            if (j == 0) {
                                paracount1 = parseOrZero(SHUL9.get(j));
                            } else {
                                paracount1 = paracount1
                                        + parseOrZero(SHUL9.get(j));
                            }
                            BigDecimal b = new BigDecimal(paracount1);
                            paracount1 = b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();//总金额为价税合计
                            bjxq_10.setText("" + paracount1);
                        }

                        // Tax uses the row's tax-rate label, which the stock picker sets to "0"
                        // when it returns no rate.
                        double s2 = all - all / (1 + Double.parseDouble(SHUL7.get(index).getText().toString()) / 100);
                        zibiao11.setText("" + s2);

                        for (int k = 0; k < SHUL11.size(); k++) {
                            if (k == 0) {
                                paracount1 = parseOrZero(SHUL11.get(k));
                            } else {
                                paracount1 = parseOrZero(SHUL11.get(k))
                                        + paracount1;
                            }
                            BigDecimal b = new BigDecimal(paracount1);
                            paracount1 = b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                            bjxq_11.setText("" + paracount1);
                        }
                    }
                }
            }
        });

        // Tapping the tax-rate label swaps it for shurukuang3 until a non-empty entry is
        // confirmed.
        zibiao7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                zibiao7.setVisibility(View.GONE);
                shurukuang3.setVisibility(View.VISIBLE);
            }
        });

        // An empty entry only shows the toast. All other work sits inside the else, so nothing
        // else runs and the box stays open.
        queren3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int index = SHUL5.indexOf(zibiao5);
                if (ValidateUtil.isNull(shuri3.getText().toString())) {
                    showToast("内容不能为空!");
                } else {
                    zibiao7.setVisibility(View.VISIBLE);
                    shurukuang3.setVisibility(View.GONE);
                    zibiao7.setText(shuri3.getText().toString());

                    if (ValidateUtil.isNull(SHUL7.get(index).getText().toString())) {
                        SHUL7.get(index).setText("0");
                        zibiao9.setText("");
                        zibiao11.setText("");
                    } else {
                        // A rate of 0 gives tax 0, since amount / 1 equals amount.
                        double all = Double.parseDouble(SHUL5.get(index).getText().toString()) * (Double.parseDouble(SHUL6.get(index).getText().toString()) * (1 - Double.parseDouble(SHUL8.get(index).getText().toString()) / 100));
                        double s2 = Double.parseDouble(SHUL7.get(index).getText().toString());
                        s2 = all - all / (1 + Double.parseDouble(SHUL7.get(index).getText().toString()) / 100);
                        zibiao11.setText("" + s2);
                        zibiao9.setText("" + all);

                        double paracount1 = 0.00;
                        for (int j = 0; j < SHUL9.size(); j++) {
                            if (j == 0) {
                                paracount1 = parseOrZero(SHUL9.get(j));
                            } else {
                                paracount1 = paracount1
                                        + parseOrZero(SHUL9.get(j));
                            }
                            BigDecimal b = new BigDecimal(paracount1);
                            paracount1 = b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();//总金额为价税合计
                            bjxq_10.setText("" + paracount1);
                        }

                        for (int k = 0; k < SHUL11.size(); k++) {
                            if (k == 0) {
                                paracount1 = parseOrZero(SHUL11.get(k));
                            } else {
                                paracount1 = parseOrZero(SHUL11.get(k))
                                        + paracount1;
                            }
                            BigDecimal b = new BigDecimal(paracount1);
                            paracount1 = b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                            bjxq_11.setText("" + paracount1);
                        }
                    }

                }
            }
        });
        // Tapping the price label swaps it for shurukuang2.
        zibiao6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                zibiao6.setVisibility(View.GONE);
                shurukuang2.setVisibility(View.VISIBLE);
            }
        });

        // The price confirm recalculates like the quantity confirm: the amount total is summed
        // before this row's tax is written, and the tax total after.
        queren2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int index = SHUL5.indexOf(zibiao5);
                if (ValidateUtil.isNull(shuri2.getText().toString())) {
                    showToast("内容不能为空!");
                } else {
                    zibiao6.setVisibility(View.VISIBLE);
                    shurukuang2.setVisibility(View.GONE);
                    zibiao6.setText(shuri2.getText().toString());
                    if (ValidateUtil.isNull(SHUL6.get(index).getText().toString())) {
                        SHUL6.get(index).setText("0");
                        zibiao9.setText("");
                        zibiao11.setText("");
                    } else {
                        double all = Double.parseDouble(SHUL5.get(index).getText().toString()) * (Double.parseDouble(SHUL6.get(index).getText().toString()) * (1 - Double.parseDouble(SHUL8.get(index).getText().toString()) / 100));
                        zibiao9.setText("" + all);

                        double paracount1 = 0.00;
                        for (int j = 0; j < SHUL9.size(); j++) {
                            if (j == 0) {
                                paracount1 = parseOrZero(SHUL9.get(j));
                            } else {
                                paracount1 = paracount1
                                        + parseOrZero(SHUL9.get(j));
                            }
                            BigDecimal b = new BigDecimal(paracount1);
                            paracount1 = b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();//总金额为价税合计
                            bjxq_10.setText("" + paracount1);
                        }

                        double s2 = all - all / (1 + Double.parseDouble(SHUL7.get(index).getText().toString()) / 100);
                        zibiao11.setText("" + s2);

                        for (int k = 0; k < SHUL11.size(); k++) {
                            if (k == 0) {
                                paracount1 = parseOrZero(SHUL11.get(k));
                            } else {
                                paracount1 = parseOrZero(SHUL11.get(k)) + paracount1;
                            }
                            BigDecimal b = new BigDecimal(paracount1);
                            paracount1 = b.setScale(2, BigDecimal.ROUND_HALF_UP)
                                    .doubleValue();
                            bjxq_11.setText("" + paracount1);
                        }
                    }

                }
            }
        });

        // Tapping the discount label swaps it for shurukuang4.
        zibiao8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                zibiao8.setVisibility(View.GONE);
                shurukuang4.setVisibility(View.VISIBLE);
            }
        });

        // The discount confirm writes both the row amount and the row tax before summing either
        // total.
        queren4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int index = SHUL5.indexOf(zibiao5);
                if (ValidateUtil.isNull(shuri4.getText().toString())) {
                    showToast("内容不能为空!");
                } else {
                    zibiao8.setVisibility(View.VISIBLE);
                    shurukuang4.setVisibility(View.GONE);
                    zibiao8.setText(shuri4.getText().toString());

                    if (ValidateUtil.isNull(SHUL8.get(index).getText().toString())) {
                        SHUL8.get(index).setText("0");
                        zibiao9.setText("");
                        zibiao11.setText("");
                    } else {
                        // A discount of 100 makes the factor 1 − 1 = 0, so the amount and its tax
                        // both come out 0.
                        double all = Double.parseDouble(SHUL5.get(index).getText().toString()) * (Double.parseDouble(SHUL6.get(index).getText().toString()) * (1 - Double.parseDouble(SHUL8.get(index).getText().toString()) / 100));
                        double s2 = all - all / (1 + Double.parseDouble(SHUL7.get(index).getText().toString()) / 100);
                        zibiao9.setText("" + all);
                        zibiao11.setText("" + s2);

                        double paracount1 = 0.00;
                        for (int j = 0; j < SHUL9.size(); j++) {
                            if (j == 0) {
                                paracount1 = parseOrZero(SHUL9.get(j));
                            } else {
                                paracount1 = paracount1
                                        + parseOrZero(SHUL9.get(j));
                            }
                            BigDecimal b = new BigDecimal(paracount1);
                            paracount1 = b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();//总金额为价税合计
                            bjxq_10.setText("" + paracount1);
                        }

                        for (int k = 0; k < SHUL11.size(); k++) {
                            if (k == 0) {
                                paracount1 = parseOrZero(SHUL11.get(k));
                            } else {
                                paracount1 = parseOrZero(SHUL11.get(k)) + paracount1;
                            }
                            BigDecimal b = new BigDecimal(paracount1);
                            paracount1 = b.setScale(2, BigDecimal.ROUND_HALF_UP)
                                    .doubleValue();
                            bjxq_11.setText("" + paracount1);
                        }

                    }
                }
            }
        });
    }

    /**
     * Function: 组件执行方法
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bj_fanhui://返回
                // Leaves the screen without saving; edits not yet sent are dropped.
                finish();
                break;

            // Changing the customer drops every row: the container and all twelve lists are
            // emptied together, so they stay aligned. Then the customer picker opens under request
            // 444. The clearing happens on the tap itself, so the rows are gone even if the picker
            // returns no result.
            case R.id.bjxq_4://客户名称
                zibiao_kuang.removeAllViews();
                SHUL0.clear();
                SHUL1.clear();
                SHUL2.clear();
                SHUL3.clear();
                SHUL4.clear();
                SHUL5.clear();
                SHUL6.clear();
                SHUL7.clear();
                SHUL8.clear();
                SHUL9.clear();
                SHUL10.clear();
                SHUL11.clear();
                Intent intent = new Intent();
                intent.setClass(DingDan_BianJi.this, KeHuMingChang_HQ.class);
                intent.putExtra("FDJ_ID", "9");
                startActivityForResult(intent, 444);
                break;

            // Toggles the contact panel, whose entries XianShi_KHLXR fills after a customer pick.
            case R.id.bjxq_5://客户联系人
                if (bjxq_5_kuang.getVisibility() == View.GONE) {
                    bjxq_5_kuang.setVisibility(View.VISIBLE);
                } else {
                    bjxq_5_kuang.setVisibility(View.GONE);
                }
                break;
            // The category list is fetched again on every tap, including the tap that hides the
            // panel.
            case R.id.bjxq_8://订单类别
                if (bjxq_8_kuang.getVisibility() == View.GONE) {
                    bjxq_8_kuang.setVisibility(View.VISIBLE);
                } else {
                    bjxq_8_kuang.setVisibility(View.GONE);
                }
                Get_LeiBie();
                break;

            // Staff picker; result 666 under request 555 sets YG_ID and the displayed staff name.
            case R.id.bjxq_7:
                Intent intent1 = new Intent();
                intent1.setClass(DingDan_BianJi.this, YeWuYuan_HQ.class);
                intent1.putExtra("FDJ_ID1", "149");
                startActivityForResult(intent1, 555);
                break;

            // Addresses are fetched per customer, so KH1 must be set, either from the loaded
            // header or from a customer pick. The panel toggles and the list is reloaded each
            // time.
            case R.id.sousuo_anniu://配送地址
                if (ValidateUtil.isNull(KH1)) {
                    showToast("请先选择客户名称！");
                    return;
                } else {
                    if (bjxq_9_kuang.getVisibility() == View.GONE) {
                        bjxq_9_kuang.setVisibility(View.VISIBLE);
                    } else {
                        bjxq_9_kuang.setVisibility(View.GONE);
                    }
                    Get_DiZhi();
                }
                break;

            // creatDialog_1 writes the picked date into bjxq_3, which the save parses for TrnDate.
            case R.id.bjxq_3:
                creatDialog_1();
                break;
            // At least one row must exist. GetPingShen then checks the customer name and each
            // stock code before anything is sent.
            case R.id.baocun_anniu:
                if (SHUL1.size() == 0) {
                    showToast("请增加库存资料数据");
                    return;
                } else {
                    GetPingShen();//提交订单保存
                }
                break;
            // Adds one blank, editable row after the existing ones.
            case R.id.zibiao_add:
                ZiBiao();
                break;
            default:
                break;
        }
    }

    /**
     * Function: 获取订单类别列表数据
     */
    private void Get_LeiBie() {
        // The request takes the fixed code "08" and an empty second argument. The reply list goes
        // to leibie and is drawn by XianShi.
        DingDan_LeiBie_GET1 get = new DingDan_LeiBie_GET1(getToKen(), "08", "");
        new NewSender().send(get, new RequestListener<DingDan_LeiBie_GET>() {
            @Override
            public void onReceived(BaseResultEntity<DingDan_LeiBie_GET> baseEntity, IRequest<?> request) {
                final BaseResultEntity<DingDan_LeiBie_GET> result = baseEntity;
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        leibie = (ArrayList<DingDan_LeiBie_GET>) result.getRespResult();
                        XianShi();
                    }
                });
            }

            @Override
            public void onError(Exception e, IRequest<?> request) {
                final Exception exception = e;
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        showToast(exception.getMessage());
                    }
                });
            }
        });
    }

    /**
     * Function: 订单类别列表显示
     */
    private void XianShi() {
        // The list is rebuilt from scratch on each reply, so repeated taps do not duplicate
        // entries.
        bjxq_8_kuang2.removeAllViews();
        for (int i = 0; i < leibie.size(); i++) {
            final DingDan_LeiBie_GET entity = leibie.get(i);
            View convertView = LayoutInflater.from(DingDan_BianJi.this).inflate(R.layout.dingdan_leibie_suipian, null);
            final TextView lb_zi = (TextView) convertView.findViewById(R.id.lb_zi);
            if (ValidateUtil.isNull(entity.getTypeName())) {
                lb_zi.setText("");
            } else {
                lb_zi.setText(entity.getTypeName());
            }

            bjxq_8_kuang2.addView(convertView);

            // Tapping an entry stores its SeqNo in LEIBIE_ID, shows its TypeName in bjxq_8 and
            // closes the panel. The save writes bjxq_8's displayed text as DocType.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LEIBIE_ID = entity.getSeqNo();
                    bjxq_8.setText(entity.getTypeName());
                    bjxq_8_kuang.setVisibility(View.GONE);
                }
            });
        }
    }

    /**
     * Function: 获取配送地址
     */
    private void Get_DiZhi() {
        // Addresses are requested for the current KH1, so a new customer pick changes which
        // addresses are offered.
        DingDan_DiZhi_GET1 get = new DingDan_DiZhi_GET1(getToKen(), KH1);
        new NewSender().send(get, new RequestListener<DingDan_DiZhi_GET>() {
            @Override
            public void onReceived(BaseResultEntity<DingDan_DiZhi_GET> baseEntity, IRequest<?> request) {
                final BaseResultEntity<DingDan_DiZhi_GET> result = baseEntity;
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        dizhi = (ArrayList<DingDan_DiZhi_GET>) result.getRespResult();
                        XianShi_DZ();
                    }
                });
            }

            @Override
            public void onError(Exception e, IRequest<?> request) {
                final Exception exception = e;
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        showToast(exception.getMessage());
                    }
                });
            }
        });
    }

    /**
     * Function: 显示配送地址
     */
    private void XianShi_DZ() {
        // Cleared before each fill; each returned address becomes one tappable entry.
        bjxq_9_kuang2.removeAllViews();
        for (int i = 0; i < dizhi.size(); i++) {
            final DingDan_DiZhi_GET entity = dizhi.get(i);
            View convertView = LayoutInflater.from(DingDan_BianJi.this).inflate(R.layout.dingdan_leibie_suipian, null);
            final TextView lb_zi = (TextView) convertView.findViewById(R.id.lb_zi);
            if (ValidateUtil.isNull(entity.getSendAddress())) {
                lb_zi.setText("");
            } else {
                lb_zi.setText(entity.getSendAddress());
            }

            bjxq_9_kuang2.addView(convertView);

            // Tapping copies the address into the editable bjxq_9 and closes the panel; the text
            // can still be edited before saving.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bjxq_9.setText(entity.getSendAddress());
                    bjxq_9_kuang.setVisibility(View.GONE);
                }
            });
        }
    }

    /**
     * Function: 删除子表行后重新绑定各行的点击和输入监听
     */
    private void gotosetchoosekc() {
        // Runs after each delete to bind every remaining row to its new position b.
        // setOnClickListener replaces the previous click handlers, so picker results reach the
        // right row. addTextChangedListener appends, so each call adds another set of watchers
        // while earlier ones stay attached.
        for (int i = 0; i < SHUL1.size(); i++) {
            final int b = i;
            // The local zibiao0 here holds the stock-code view from SHUL1, not the source-document
            // view from SHUL0.
            TextView zibiao0 = SHUL1.get(i);//库存编码
            // Source-document picker bound to the current position b, passing KH1, under request
            // 177.
            SHUL0.get(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ValidateUtil.isNull(bjxq_4.getText().toString())) {
                        showToast("请选择客户名称！");
                        return;
                    } else {
                        Intent intent = new Intent();
                        intent.putExtra("WeiZhi", b);
                        intent.putExtra("FDJ_ID", "177");
                        intent.putExtra("KH1", KH1);
                        intent.setClass(DingDan_BianJi.this, DingDan_ZB_FDJ.class);
                        startActivityForResult(intent, 177);
                    }
                }
            });
            // Stock picker bound to b under request 888, so a result fills the row now at that
            // position.
            zibiao0.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ValidateUtil.isNull(bjxq_4.getText().toString())) {
                        showToast("请选择客户名称！");
                        return;
                    } else {
                        Intent intent = new Intent();
                        intent.putExtra("WeiZhi", b);
                        intent.putExtra("FDJ_ID", "903");
                        intent.setClass(DingDan_BianJi.this, BaoJia_ZB_FDJ.class);
                        startActivityForResult(intent, 888);

                    }
                }
            });
            // The views of row b. The amount and tax labels are written directly; every other
            // value is read back through the lists at b.
            TextView zibiao5 = SHUL5.get(i);
            TextView zibiao6 = SHUL6.get(i);
            TextView zibiao7 = SHUL7.get(i);
            TextView zibiao8 = SHUL8.get(i);
            final TextView zibiao9 = SHUL9.get(i);
            final TextView zibiao11 = SHUL11.get(i);
            zibiao5.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count,
                                              int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before,
                                          int count) {
                    // A watcher acts only while its row is still at the position b it was bound
                    // at. A row bound at b = 2 that moves to 1 after another delete is skipped by
                    // this set and handled by the set bound with b = 1.
                    if (SHUL5.indexOf(zibiao5) != b) return;
                    // A blank quantity becomes "0". This re-enters every watcher on this view
                    // before the outer blanks clear the row's amount and tax.
                    if (ValidateUtil.isNull(SHUL5.get(b).getText().toString())) {
                        SHUL5.get(b).setText("0");
                        zibiao9.setText("");
                        zibiao11.setText("");
                    } else {
                        // Quantity 5, price 8 and discount 0 give 5 × 8 × 1 = 40.0.
                        double all = Double.parseDouble(SHUL5.get(b).getText().toString()) * (Double.parseDouble(SHUL6.get(b).getText().toString()) * (1 - Double.parseDouble(SHUL8.get(b).getText().toString()) / 100));
                        zibiao9.setText("" + all);
                        double paracount1 = 0.00;
                        for (int j = 0; j < SHUL9.size(); j++) {
                            if (j == 0) {
                                paracount1 = parseOrZero(SHUL9.get(j));
                            } else {
                                paracount1 = paracount1
                                        + parseOrZero(SHUL9.get(j));
                            }
                            // Inside these loops, b names a BigDecimal that shadows the row
                            // position. The position b is used only outside the two loops.
                            BigDecimal b = new BigDecimal(paracount1);
                            paracount1 = b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();//总金额为价税合计
                            bjxq_10.setText("" + paracount1);
                        }

                        // At 13 percent, an amount of 113 gives a tax of about 113 − 100 = 13.
                        double s2 = all - all / (1 + Double.parseDouble(SHUL7.get(b).getText().toString()) / 100);
                        zibiao11.setText("" + s2);

                        for (int k = 0; k < SHUL11.size(); k++) {
                            if (k == 0) {
                                paracount1 = parseOrZero(SHUL11.get(k));
                            } else {
                                paracount1 = parseOrZero(SHUL11.get(k))
                                        + paracount1;
                            }
                            BigDecimal b = new BigDecimal(paracount1);
                            paracount1 = b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                            bjxq_11.setText("" + paracount1);
                        }

                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });

            zibiao7.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count,
                                              int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before,
                                          int count) {
                    // Compares the quantity view's position, since all views of the row share one
                    // index.
                    if (SHUL5.indexOf(zibiao5) != b) return;
                    if (ValidateUtil.isNull(SHUL7.get(b).getText().toString())) {
                        SHUL7.get(b).setText("0");
                        zibiao9.setText("");
                        zibiao11.setText("");
                    } else {
                        double all = Double.parseDouble(SHUL5.get(b).getText().toString()) * (Double.parseDouble(SHUL6.get(b).getText().toString()) * (1 - Double.parseDouble(SHUL8.get(b).getText().toString()) / 100));
                        double s2 = all - all / (1 + Double.parseDouble(SHUL7.get(b).getText().toString()) / 100);
                        zibiao11.setText("" + s2);
                        zibiao9.setText("" + all);

                        double paracount1 = 0.00;
                        for (int j = 0; j < SHUL9.size(); j++) {
                            if (j == 0) {
                                paracount1 = parseOrZero(SHUL9.get(j));
                            } else {
                                paracount1 = paracount1
                                        + parseOrZero(SHUL9.get(j));
                            }
                            BigDecimal b = new BigDecimal(paracount1);
                            paracount1 = b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();//总金额为价税合计
                            bjxq_10.setText("" + paracount1);
                        }

                        for (int k = 0; k < SHUL11.size(); k++) {
                            if (k == 0) {
                                paracount1 = parseOrZero(SHUL11.get(k));
                            } else {
                                paracount1 = parseOrZero(SHUL11.get(k))
                                        + paracount1;
                            }
                            BigDecimal b = new BigDecimal(paracount1);
                            paracount1 = b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                            bjxq_11.setText("" + paracount1);
                        }
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });

            // A price change recomputes as for quantity, guarded by the same position check.
            zibiao6.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count,
                                              int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before,
                                          int count) {
                    if (SHUL5.indexOf(zibiao5) != b) return;
                    if (ValidateUtil.isNull(SHUL6.get(b).getText().toString())) {
                        SHUL6.get(b).setText("0");
                        zibiao9.setText("");
                        zibiao11.setText("");
                    } else {
                        double all = Double.parseDouble(SHUL5.get(b).getText().toString()) * (Double.parseDouble(SHUL6.get(b).getText().toString()) * (1 - Double.parseDouble(SHUL8.get(b).getText().toString()) / 100));
                        zibiao9.setText("" + all);

                        double paracount1 = 0.00;
                        for (int j = 0; j < SHUL9.size(); j++) {
                            if (j == 0) {
                                paracount1 = parseOrZero(SHUL9.get(j));
                            } else {
                                paracount1 = paracount1
                                        + parseOrZero(SHUL9.get(j));
                            }
                            BigDecimal b = new BigDecimal(paracount1);
                            paracount1 = b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();//总金额为价税合计
                            bjxq_10.setText("" + paracount1);
                        }

                        double s2 = all - all / (1 + Double.parseDouble(SHUL7.get(b).getText().toString()) / 100);
                        zibiao11.setText("" + s2);

                        for (int k = 0; k < SHUL11.size(); k++) {
                            if (k == 0) {
                                paracount1 = parseOrZero(SHUL11.get(k));
                            } else {
                                paracount1 = parseOrZero(SHUL11.get(k)) + paracount1;
                            }
                            BigDecimal b = new BigDecimal(paracount1);
                            paracount1 = b.setScale(2, BigDecimal.ROUND_HALF_UP)
                                    .doubleValue();
                            bjxq_11.setText("" + paracount1);
                        }
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });

            // A discount change writes both row figures before summing either total, guarded by
            // the same position check.
            zibiao8.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count,
                                              int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before,
                                          int count) {
                    if (SHUL5.indexOf(zibiao5) != b) return;
                    if (ValidateUtil.isNull(SHUL8.get(b).getText().toString())) {
                        SHUL8.get(b).setText("0");
                        zibiao9.setText("");
                        zibiao11.setText("");
                    } else {
                        double all = Double.parseDouble(SHUL5.get(b).getText().toString()) * (Double.parseDouble(SHUL6.get(b).getText().toString()) * (1 - Double.parseDouble(SHUL8.get(b).getText().toString()) / 100));
                        double s2 = all - all / (1 + Double.parseDouble(SHUL7.get(b).getText().toString()) / 100);
                        zibiao9.setText("" + all);
                        zibiao11.setText("" + s2);

                        double paracount1 = 0.00;
                        for (int j = 0; j < SHUL9.size(); j++) {
                            if (j == 0) {
                                paracount1 = parseOrZero(SHUL9.get(j));
                            } else {
                                paracount1 = paracount1
                                        + parseOrZero(SHUL9.get(j));
                            }
                            BigDecimal b = new BigDecimal(paracount1);
                            paracount1 = b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();//总金额为价税合计
                            bjxq_10.setText("" + paracount1);
                        }

                        for (int k = 0; k < SHUL11.size(); k++) {
                            if (k == 0) {
                                paracount1 = parseOrZero(SHUL11.get(k));
                            } else {
                                paracount1 = parseOrZero(SHUL11.get(k)) + paracount1;
                            }
                            BigDecimal b = new BigDecimal(paracount1);
                            paracount1 = b.setScale(2, BigDecimal.ROUND_HALF_UP)
                                    .doubleValue();
                            bjxq_11.setText("" + paracount1);
                        }
                    }
                }
                @Override
                public void afterTextChanged(Editable s) {
                }
            });

        }
        // After a delete, both totals are summed again over the remaining rows.
        sumTotals(SHUL9, SHUL11, bjxq_10, bjxq_11);
    }

    /**
     * Blank text counts as 0; any other text goes to Double.parseDouble, so non-numeric text still
     * throws NumberFormatException. The total loops use this so that a row with an empty amount or
     * tax does not stop the sum.
     */
    private double parseOrZero(TextView tv) {
        String s = tv.getText().toString();
        return ValidateUtil.isNull(s) ? 0 : Double.parseDouble(s);
    }

    /**
     * 弹窗选择日期
     * */
    private void creatDialog_1() {
        // DatePicker months are zero-based. The month is padded to two digits, parsed back to an
        // int and incremented, which drops the padding, while the day keeps its padding: month
        // index 2 and day 5 become year-3-05. The save parses this text with sdf, whose default
        // lenient parsing accepts the one-digit month.
        final Dialog dBuilder = new Dialog(this, R.style.DialogStyle);
        View view = LayoutInflater.from(DingDan_BianJi.this).inflate(R.layout.dialog_date, null);
        date = (DatePicker) view.findViewById(R.id.date);
        btn_sure = (Button) view.findViewById(R.id.btn_sure);
        btn_cancel = (Button) view.findViewById(R.id.btn_cancel);
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dBuilder.dismiss();
            }
        });
        btn_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String month = date.getMonth() > 9 ? (date.getMonth() + "")
                        : ("0" + date.getMonth());
                int ms = Integer.parseInt(month) + 1;
                String day = date.getDayOfMonth() > 9 ? (date.getDayOfMonth() + "")
                        : ("0" + date.getDayOfMonth());
                bjxq_3.setText(date.getYear() + "-" + ms + "-" + day);
                dBuilder.dismiss();
            }
        });

        dBuilder.setContentView(view);
        dBuilder.show();
    }

    /**
     * 弹窗选择日期
     * */
    private void creatDialog_2() {
        // Builds the same date text as creatDialog_1 but writes it into bjxq_8, the category
        // field.
        final Dialog dBuilder = new Dialog(this, R.style.DialogStyle);
        View view = LayoutInflater.from(DingDan_BianJi.this).inflate(R.layout.dialog_date, null);
        date = (DatePicker) view.findViewById(R.id.date);
        btn_sure = (Button) view.findViewById(R.id.btn_sure);
        btn_cancel = (Button) view.findViewById(R.id.btn_cancel);
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dBuilder.dismiss();
            }
        });
        btn_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String month = date.getMonth() > 9 ? (date.getMonth() + "")
                        : ("0" + date.getMonth());
                int ms = Integer.parseInt(month) + 1;
                String day = date.getDayOfMonth() > 9 ? (date.getDayOfMonth() + "")
                        : ("0" + date.getDayOfMonth());
                bjxq_8.setText(date.getYear() + "-" + ms + "-" + day);
                dBuilder.dismiss();
            }
        });
        dBuilder.setContentView(view);
        dBuilder.show();
    }


    /**
     * 弹窗选择日期
     * */
    private void creatDialog_3() {
        // Builds the same date text as creatDialog_1 but writes it into bjxq_9, the address field.
        final Dialog dBuilder = new Dialog(this, R.style.DialogStyle);
        View view = LayoutInflater.from(DingDan_BianJi.this).inflate(R.layout.dialog_date, null);
        date = (DatePicker) view.findViewById(R.id.date);
        btn_sure = (Button) view.findViewById(R.id.btn_sure);
        btn_cancel = (Button) view.findViewById(R.id.btn_cancel);
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dBuilder.dismiss();
            }
        });
        btn_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String month = date.getMonth() > 9 ? (date.getMonth() + "")
                        : ("0" + date.getMonth());
                int ms = Integer.parseInt(month) + 1;
                String day = date.getDayOfMonth() > 9 ? (date.getDayOfMonth() + "")
                        : ("0" + date.getDayOfMonth());
                bjxq_9.setText(date.getYear() + "-" + ms + "-" + day);
                dBuilder.dismiss();
            }
        });

        dBuilder.setContentView(view);
        dBuilder.show();
    }


    /**
     * 提交订单保存
     * */
    private void GetPingShen() {
        // The check reads the displayed customer name, not KH1.
        if (ValidateUtil.isNull(bjxq_4.getText().toString())) {
            showToast("客户编号不能为空");
            return;
        }

        // 手工输入的文本需转义后再拼入XML属性
        Date trnDate = sdf.parse(bjxq_3.getText().toString(), new ParsePosition(0));
        // The date field is parsed with a ParsePosition, which gives null instead of throwing on
        // unparseable text; null falls back to today. Reformatting with sdf pads the month, so
        // year-3-05 is sent as year-03-05. Phone, address, receiver, memo and distribution pass
        // through escapeXml10, while the other values are inserted as they are. AmountTrn and
        // TAmountTrn both take bjxq_10. The back-to-back fragments yield, for example,
        // MDisCountTrn='0' AttachSeqno='' Carriage='0'.
        String zhu1 = "" + ZhuB1 + bjxq_2.getText().toString() + ZhuB2 + sdf.format(trnDate != null ? trnDate : new Date()) + ZhuB3 + getStaffno() + ZhuB4 + KH5 + ZhuB5 + bjxq_5.getText().toString() + ZhuB6 + StringEscapeUtils.escapeXml10(bjxq_6.getText().toString()) + ZhuB7
                + KH1 + ZhuB8 + sd1.format(new Date()) + ZhuB9 + "1.00" + ZhuB10 + YG_ID + ZhuB11 + bjxq_8.getText().toString() + ZhuB12
                + StringEscapeUtils.escapeXml10(bjxq_9.getText().toString()) + ZhuB12_1 + StringEscapeUtils.escapeXml10(bjxq_9_1.getText().toString()) + ZhuB12_2 + StringEscapeUtils.escapeXml10(bjxq_9_2.getText().toString()) + ZhuB13 + bjxq_10.getText().toString() + ZhuB14
                + bjxq_10.getText().toString() + ZhuB15 + bjxq_11.getText().toString() + ZhuB16 + StringEscapeUtils.escapeXml10(bjxq_12.getText().toString()) + ZhuB16_1 + ZhuB16_2 + ZhuB16_3 + ZhuB16_4 + ZhuB16_5
                + ZhuB16_6 + ZhuB16_7 + ZhuB16_8 + ZhuB16_9 + ZhuB16_10 + ZhuB16_11 + ZhuB16_12 + ZhuB16_13 + ZhuB16_14 + StringEscapeUtils.escapeXml10(bjxq_sss.getText().toString()) + ZhuB17 + ZhuB18;

        // Rows are written in list order, and mm counts them, so Seqno runs 1, 2, 3. A row with a
        // blank stock code stops the whole save with a toast before anything is sent.
        String zi2 = "";
        int mm = 0;
        for (int i = 0; i < SHUL1.size(); i++) {
            if (ValidateUtil.isNull(SHUL1.get(i).getText().toString())) {
                showToast("请选择库存编号！");
                return;
            } else {
                mm++;
                // TrnQty and StdQty both take the quantity, and SubTotal takes the amount label.
                // TaxAmount is the literal 0. Only the memo is escaped. The row's TrnDate is the
                // current date formatted by sdf, separate from the header date.
                zi2 = zi2 + ZiB1 + ZiB2 + SHUL1.get(i).getText().toString() + ZiB3 + sd1.format(new Date()) + ZiB4 + SHUL5.get(i).getText().toString() + ZiB5 + KH5 + ZiB6 + SHUL7.get(i).getText().toString() + ZiB7
                        + SHUL4.get(i).getText().toString() + ZiB8 + SHUL6.get(i).getText().toString() + ZiB9 + SHUL8.get(i).getText().toString() + ZiB10 + StringEscapeUtils.escapeXml10(SHUL10.get(i).getText().toString()) + ZiB11 + "0"
                        + ZiB12 + KH1 + ZiB13 + YG_ID + ZiB14 + SHUL9.get(i).getText().toString() + ZiB15 + mm + ZiB15_1 + KH1 + ZiB15_2 +
                        SHUL5.get(i).getText().toString() + ZiB15_3 + sdf.format(new Date()) + ZiB15_4 + ZiB15_5 + ZiB15_6 + ZiB15_7 + ZiB15_8 + ZiB15_9 + ZiB15_10 + ZiB15_11 + ZiB15_12 + ZiB16 + ZiB17;
            }
        }

        String ZONG = "";
        // Header first, then all rows, then the closing root tag.
        ZONG = "" + zhu1 + zi2 + ZiB18;


        // On success the reply list replaces xinzeng, a toast confirms and the screen closes. On
        // error only the message is shown, and the edits stay on screen.
        XinZenngDingDan1 dan = new XinZenngDingDan1(getToKen(), ZONG);
        new NewSender().send(dan, new RequestListener<XinZenngBaoJiaDan>() {
            @Override
            public void onReceived(BaseResultEntity<XinZenngBaoJiaDan> baseEntity, IRequest<?> request) {
                final BaseResultEntity<XinZenngBaoJiaDan> result = baseEntity;
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        xinzeng = (ArrayList<XinZenngBaoJiaDan>) result.getRespResult();
                        showToast("保存成功");
                        finish();
                    }

                    ;
                });
            }

            @Override
            public void onError(Exception e, IRequest<?> request) {
                final Exception exception = e;
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        showToast(exception.getMessage());
                    }
                });
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each request code accepts one result code: 177 with 188, 444 with 777, 555 with 666 and
        // 888 with 999. Any other result, including a cancel, changes nothing here.
        switch (requestCode) {
            case 177:
                // WeiZhi defaults to 0 when the extra is missing, so the value then goes to the
                // first row.
                if (resultCode == 188) {
                    DDZB1 = data.getStringExtra("DDZB1");
                    int WeiZhi1 = data.getIntExtra("WeiZhi", 0);
                    if (ValidateUtil.isNull(DDZB1)) {
                        SHUL0.get(WeiZhi1).setText("");
                    } else {
                        SHUL0.get(WeiZhi1).setText(DDZB1);
                    }
                }
                break;

            case 444:
                if (resultCode == 777) {
                    // All seven extras overwrite the KH fields; a missing extra leaves null. The
                    // displayed fields below are cleared when their value is blank.
                    KH1 = data.getStringExtra("KH1");
                    KH2 = data.getStringExtra("KH2");
                    KH3 = data.getStringExtra("KH3");
                    KH4 = data.getStringExtra("KH4");
                    KH5 = data.getStringExtra("KH5");
                    KH6 = data.getStringExtra("KH6");
                    KH7 = data.getStringExtra("KH7");
                    if (ValidateUtil.isNull(KH2)) {
                        bjxq_4.setText("");
                    } else {
                        bjxq_4.setText(KH2);
                    }

                    if (ValidateUtil.isNull(KH3)) {
                        bjxq_5.setText("");
                    } else {
                        bjxq_5.setText(KH3);
                    }
                    if (ValidateUtil.isNull(KH4)) {
                        bjxq_6.setText("");
                    } else {
                        bjxq_6.setText(KH4);
                    }
                    // The staff number from KH6 is taken only when a staff name KH7 is present.
                    // Otherwise bjxq_7 is cleared while YG_ID keeps its previous value.
                    if (ValidateUtil.isNull(KH7)) {
                        bjxq_7.setText("");
                    } else {
                        bjxq_7.setText(KH7);
                        YG_ID = KH6;
                    }
                    // A blank customer number shows a toast and skips the contact lookup. The rows
                    // were already cleared when the picker was opened.
                    if (ValidateUtil.isNull(KH1)) {
                        showToast("请选择客户名称！");
                    } else {
                        Get_KeHuLianXiRen(KH1);
                    }

                }
                break;

            case 555:
                if (resultCode == 666) {
                    // Both staff number and name are replaced; the number is what the save writes
                    // as StaffNo.
                    YG_ID = data.getStringExtra("YG_ID");
                    YG_MZ = data.getStringExtra("YG_MZ");
                    bjxq_7.setText(YG_MZ);
                }
                break;

            case 888:
                if (resultCode == 999) {
                    ZB1 = data.getStringExtra("ZB1");
                    ZB2 = data.getStringExtra("ZB2");
                    ZB3 = data.getStringExtra("ZB3");
                    ZB4 = data.getStringExtra("ZB4");
                    ZB5 = data.getStringExtra("ZB5");
                    // WeiZhi indexes every SHUL list. It is the position the row had when its
                    // stock listener was last bound.
                    int WeiZhi = data.getIntExtra("WeiZhi", 0);
                    if (ValidateUtil.isNull(ZB1)) {
                        SHUL1.get(WeiZhi).setText("");
                    } else {
                        SHUL1.get(WeiZhi).setText(ZB1);
                    }

                    if (ValidateUtil.isNull(ZB2)) {
                        SHUL2.get(WeiZhi).setText("");
                    } else {
                        SHUL2.get(WeiZhi).setText(ZB2);
                    }
                    if (ValidateUtil.isNull(ZB3)) {
                        SHUL3.get(WeiZhi).setText("");
                    } else {
                        SHUL3.get(WeiZhi).setText(ZB3);
                    }
                    // A blank unit or tax rate becomes "0" rather than empty. On rows carrying
                    // watchers, setting the tax-rate label fires them, and they recompute amount,
                    // tax and totals when quantity, price and discount hold numbers.
                    if (ValidateUtil.isNull(ZB4)) {
                        SHUL4.get(WeiZhi).setText("0");
                    } else {
                        SHUL4.get(WeiZhi).setText(ZB4);
                    }
                    if (ValidateUtil.isNull(ZB5)) {
                        SHUL7.get(WeiZhi).setText("0");
                    } else {
                        SHUL7.get(WeiZhi).setText(ZB5);
                    }
                }
                break;
            default:
                break;
        }

    }

    /**
     * 获取客户联系人
     * */
    private void Get_KeHuLianXiRen(String KH_ID1) {
        // Contacts are requested for the given customer number. The reply replaces kehulianxiren
        // and is drawn by XianShi_KHLXR.
        KeHuLianXiRen_GET1 get = new KeHuLianXiRen_GET1(getToKen(), KH_ID1);
        new NewSender().send(get, new RequestListener<KeHuLianXiRen_GET>() {
            @Override
            public void onReceived(BaseResultEntity<KeHuLianXiRen_GET> baseEntity, IRequest<?> request) {
                final BaseResultEntity<KeHuLianXiRen_GET> result = baseEntity;
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        kehulianxiren = (ArrayList<KeHuLianXiRen_GET>) result.getRespResult();
                        XianShi_KHLXR();
                    }
                });
            }

            @Override
            public void onError(Exception e, IRequest<?> request) {
                final Exception exception = e;
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        showToast(exception.getMessage());
                    }
                });
            }
        });
    }

    /**
     * 显示客户联系人数据
     * */
    private void XianShi_KHLXR() {
        // The panel is cleared before each fill. The first contact's phone fills bjxq_6 at once
        // without changing the name in bjxq_5, and tapping an entry replaces both.
        bjxq_5_kuang1.removeAllViews();
        for (int i = 0; i < kehulianxiren.size(); i++) {
            final KeHuLianXiRen_GET entity = kehulianxiren.get(i);
            final View convertView = LayoutInflater.from(DingDan_BianJi.this).inflate(R.layout.kehulianxiren_suipian, null);
            final TextView lb_zi = (TextView) convertView.findViewById(R.id.lb_zi);
            if (ValidateUtil.isNull(entity.getAttachMan())) {
                lb_zi.setText("");
            } else {
                lb_zi.setText(entity.getAttachMan());
            }
            if (i == 0) {
                String Tel = "";
                String mo = "";
                if (ValidateUtil.isNull(entity.getTel())) {
                    Tel = "";
                } else {
                    Tel = entity.getTel();
                }

                if (ValidateUtil.isNull(entity.getMobile())) {
                    mo = "";
                } else {
                    mo = entity.getMobile();
                }

                // Phone joining: both present gives "tel,mobile", one present gives that one
                // alone, and neither gives empty. For tel A and mobile B, the field shows "A,B".
                if (ValidateUtil.isNull(Tel)) {
                    bjxq_6.setText(mo);
                } else {
                    if (ValidateUtil.isNull(mo)) {
                        bjxq_6.setText(Tel);
                    } else {
                        bjxq_6.setText(Tel+","+ mo);
                    }
                }

            }
            bjxq_5_kuang1.addView(convertView);

            // A tap stores the contact's CusNo in KHLXR_ID, shows the contact name, rebuilds the
            // phone with the same joining rule and closes the panel.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    KHLXR_ID = entity.getCusNo();//客户联系人编号
                    bjxq_5.setText(entity.getAttachMan());
                    String Tel = "";
                    String mo = "";
                    if (ValidateUtil.isNull(entity.getTel())) {
                        Tel = "";
                    } else {
                        Tel = entity.getTel();
                    }

                    if (ValidateUtil.isNull(entity.getMobile())) {
                        mo = "";
                    } else {
                        mo = entity.getMobile();
                    }

                    if (ValidateUtil.isNull(Tel)) {
                        bjxq_6.setText(mo);
                    } else {
                        if (ValidateUtil.isNull(mo)) {
                            bjxq_6.setText(Tel);
                        } else {
                            bjxq_6.setText(Tel+","+ mo);
                        }
                    }
                    bjxq_5_kuang.setVisibility(View.GONE);
                }
            });
        }
    }
}
