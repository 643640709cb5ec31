/*
 * Lets the user build a new outbound stock document on one screen and send it to the server as a
 * single XML string. Header fields are typed in or filled by picker activities started with
 * startActivityForResult. onActivityResult writes each picker's result back, matched by request
 * code. Choosing an order instead loads that order's header and lines over the network. Line rows
 * live in twelve parallel view lists, SHUL0 to SHUL11, where index i in every list belongs to the
 * same row. Row edits recompute that row's subtotal and tax and the two document totals, and
 * GetPingShen reads all of this to build and send the XML.
 */
package com.zlw.yingsoft.newsfly.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zlw.yingsoft.newsfly.R;
import com.zlw.yingsoft.newsfly.entity.CK_XQ_GET;
import com.zlw.yingsoft.newsfly.entity.DingDan_DiZhi_GET;
import com.zlw.yingsoft.newsfly.entity.DingDan_LeiBie_GET;
import com.zlw.yingsoft.newsfly.entity.KeHuLianXiRen_GET;
import com.zlw.yingsoft.newsfly.entity.XSDD_ZB_GET;
import com.zlw.yingsoft.newsfly.entity.X_ZiBiao_JiHe;
import com.zlw.yingsoft.newsfly.entity.XinZenngBaoJiaDan;
import com.zlw.yingsoft.newsfly.network.CK_XQ_GET1;
import com.zlw.yingsoft.newsfly.network.DingDan_DiZhi_GET1;
import com.zlw.yingsoft.newsfly.network.DingDan_LeiBie_GET1;
import com.zlw.yingsoft.newsfly.network.KeHuLianXiRen_GET1;
import com.zlw.yingsoft.newsfly.network.XSDD_ZB_GET1;
import com.zlw.yingsoft.newsfly.network.XSDD_ZB_GET1_1;
import com.zlw.yingsoft.newsfly.network.XinZenngChuKu1;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.IRequest;
import com.zlw.yingsoft.newsfly.request.MyPost;
import com.zlw.yingsoft.newsfly.request.NewSender;
import com.zlw.yingsoft.newsfly.request.RequestListener;
import com.zlw.yingsoft.newsfly.ui.ProgressDialog;
import com.zlw.yingsoft.newsfly.util.ValidateUtil;

import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * Relies on BaseActivity for getToKen, getStaffno, getStaffname and showToast. Every network call
 * here passes getToKen() into its request object and handles the reply inside a Runnable given to
 * MyPost.post before touching any view.
 */
public class ChuKu_XinZeng extends BaseActivity implements OnClickListener {

    /**
     * Shared by the three date dialogs. Each creatDialog call reassigns these fields to the views
     * of the dialog it has just built, and the confirm handler reads the field, so it always sees
     * the picker of the most recently built dialog.
     */
    private DatePicker date;
    private Button btn_sure, btn_cancel, baocun_anniu, bj_fanhui;
    /**
     * bjxq_10 shows the document amount and bjxq_11 the tax total. The row watchers and the
     * confirm handlers rewrite both, a loaded order sets them from its header, and GetPingShen
     * sends bjxq_10 as both Amount and TAmount and bjxq_11 as TaxAmount.
     */
    private TextView bjxq_2, bjxq_3, bjxq_4, bjxq_5, bjxq_7, bjxq_7_0, bjxq_7_1, bjxq_8, bjxq_10, bjxq_11, zibiao_add, xiaoshoudingdanhao;
    private EditText bjxq_6, bjxq_9, bjxq_9_1, bjxq_9_2, bjxq_12;
    /**
     * The twelve SHUL lists are parallel. A new row adds one view to each list in the same order,
     * and a row's delete button removes that row's own views from each list by identity. Picking a
     * customer clears all twelve. So the lists keep the same size, and index i in each names the
     * same row. Pickers return a row position (WeiZhi) that indexes these lists directly.
     */
    private ArrayList<TextView> SHUL0 = new ArrayList<TextView>();// 订单编号
    private ArrayList<TextView> SHUL1 = new ArrayList<TextView>();// 存货编码
    private ArrayList<TextView> SHUL2 = new ArrayList<TextView>();// 品名
    private ArrayList<TextView> SHUL3 = new ArrayList<TextView>();// 规格型号
    private ArrayList<TextView> SHUL4 = new ArrayList<TextView>();// 单位
    private ArrayList<TextView> SHUL5 = new ArrayList<TextView>();// 数量
    private ArrayList<TextView> SHUL6 = new ArrayList<TextView>();// 单价
    private ArrayList<TextView> SHUL7 = new ArrayList<TextView>();// 税率
    private ArrayList<TextView> SHUL8 = new ArrayList<TextView>();// 折扣率
    private ArrayList<TextView> SHUL9 = new ArrayList<TextView>();// 小计
    private ArrayList<EditText> SHUL10 = new ArrayList<EditText>();// 备注
    private ArrayList<TextView> SHUL11 = new ArrayList<TextView>();// 税额
    /**
     * zibiao_kuang holds the row views in the same order as the SHUL lists. The other panels are
     * drop-down lists that onClick shows and hides: categories (bjxq_8_kuang), delivery addresses
     * (bjxq_9_kuang) and contacts (bjxq_5_kuang). Each has an inner layout that is emptied and
     * refilled with one entry per record.
     */
    private LinearLayout zibiao_kuang, bjxq_8_kuang, bjxq_8_kuang2, bjxq_9_kuang, bjxq_9_kuang2, bjxq_5_kuang, bjxq_5_kuang1;
    private ImageView sousuo_anniu;
    private ArrayList<X_ZiBiao_JiHe> xin_zibiaojihe = new ArrayList<X_ZiBiao_JiHe>();
    /**
     * Pattern yyyy-MM-dd shows today's date in bjxq_3 and parses it back on save. The date dialogs
     * write the same pattern, so a picked date parses without falling back.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Formats the document date as a four-digit year followed by a two-digit month, with no
     * separator. The result is sent as AccPeriod on the header and on every line.
     */
    private SimpleDateFormat sd1 = new SimpleDateFormat("yyyyMM");
    DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    private ArrayList<XinZenngBaoJiaDan> xinzeng = new ArrayList<XinZenngBaoJiaDan>();
    private ProgressDialog doalog;

    /**
     * Staff number written as StaffNo on the header and on every line. It starts as the logged-in
     * staff number. Later it is replaced by the staff picker (request 555), by KH6 when a chosen
     * customer carries a KH7 name, or by the StaffNo of a loaded order, whichever happened last.
     */
    private String YG_ID = "";
    private String YG_MZ = "";
    /**
     * Results of the stock picker (request 888). They fill the stock code, name, spec, unit and
     * tax rate of the row whose position came back as WeiZhi.
     */
    private String ZB1 = "";
    private String ZB2 = "";
    private String ZB3 = "";
    private String ZB4 = "";
    private String ZB5 = "";
    /**
     * Order number returned by the order picker (request 177) for a single row; it is written into
     * that row's SHUL0 view and later sent as FromDocNo.
     */
    private String DDZB1 = "";
    /**
     * KH1 is the customer number. It drives the contact and address lookups, is passed to the
     * order picker and is sent as CusNo. KH5 is sent as TaxKind on the header and on every line.
     * KH2, KH3 and KH7 fill the customer, contact and staff views. A picked order replaces KH1
     * with FHSJ2_1 but leaves KH5 as it was.
     */
    private String KH1 = "", KH2 = "", KH3 = "", KH4 = "", KH5 = "", KH6 = "", KH7 = "";
    /**
     * Number of the order chosen with the XiaoShouDingDan_HQ picker; it drives the header and line
     * loads and is sent as SaleDocNo on the header.
     */
    private String DocNo_ID = "";
    /**
     * Extras returned by the order picker. Each non-blank one overwrites its header view in
     * onActivityResult, and FHSJ2_1 becomes KH1.
     */
    private String FHSJ2 = "", FHSJ2_1 = "", FHSJ3 = "", FHSJ4 = "", FHSJ5 = "", FHSJ6 = "", FHSJ7 = "";

    private ArrayList<DingDan_LeiBie_GET> leibie = new ArrayList<DingDan_LeiBie_GET>();
    /**
     * SeqNo of the category picked from the category panel. The save sends the text shown in
     * bjxq_8 as DocType, not this value.
     */
    private String LEIBIE_ID = "";
    private ArrayList<DingDan_DiZhi_GET> dizhi = new ArrayList<DingDan_DiZhi_GET>();

    private ArrayList<XSDD_ZB_GET> xiaoshoudingdan_zibiao = new ArrayList<XSDD_ZB_GET>();

    private ArrayList<KeHuLianXiRen_GET> kehulianxiren = new ArrayList<KeHuLianXiRen_GET>();
    /**
     * Set to the CusNo of the contact clicked in the contact panel.
     */
    private String KHLXR_ID = "";

    /**
     * Header record of the loaded order; XSDDH_ADD_Zb1 copies its fields into the header views and
     * YG_ID.
     */
    private XSDD_ZB_GET xiaoshoudingdan_zhubiao;
    private CK_XQ_GET chuku_xq_get;

    /**
     * Fallback tax rate for lines whose tax rate text is blank at save time. Get_ZhuBiao_XQ sets
     * it from the loaded document's TaxKind, or to "0" when that is blank.
     */
    private String ShuiBie = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chuku_dingdan_xinzeng);
        initview();
    }

    /**
     * Finds and wires the views. bjxq_7 starts with the logged-in staff name and YG_ID with the
     * matching staff number, so a save made without the staff picker still carries a StaffNo.
     */
    private void initview() {
        // This progress dialog is shown and dismissed around the order loads in Get_ZhuBiao_XQ,
        // XSDDH_ADD_Zb1 and XSDDH_ADD_Zb.
        doalog = ProgressDialog.showDialog(this);
        bj_fanhui = (Button) findViewById(R.id.bj_fanhui);
        bj_fanhui.setOnClickListener(this);
        baocun_anniu = (Button) findViewById(R.id.baocun_anniu);
        baocun_anniu.setOnClickListener(this);
        bjxq_2 = (TextView) findViewById(R.id.bjxq_2);
        bjxq_3 = (TextView) findViewById(R.id.bjxq_3);
        // The date defaults to today. The picker dialog can change it, and the saved TrnDate
        // uses the date shown here.
        bjxq_3.setText(sdf.format(new Date()));
        bjxq_3.setOnClickListener(this);
        xiaoshoudingdanhao = (TextView) findViewById(R.id.xiaoshoudingdanhao);
        xiaoshoudingdanhao.setOnClickListener(this);
        bjxq_4 = (TextView) findViewById(R.id.bjxq_4);
        bjxq_4.setOnClickListener(this);
        bjxq_5 = (TextView) findViewById(R.id.bjxq_5);
        bjxq_5.setOnClickListener(this);
        bjxq_6 = (EditText) findViewById(R.id.bjxq_6);
        bjxq_7_1 = (TextView) findViewById(R.id.bjxq_7_1);
        bjxq_7_0 = (TextView) findViewById(R.id.bjxq_7_0);
        bjxq_7 = (TextView) findViewById(R.id.bjxq_7);
        bjxq_7.setOnClickListener(this);
        bjxq_7.setText(getStaffname());
        YG_ID = getStaffno();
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
        bjxq_5_kuang = (LinearLayout) findViewById(R.id.bjxq_5_kuang);
        bjxq_5_kuang1 = (LinearLayout) findViewById(R.id.bjxq_5_kuang1);
    }

    @Override
    public void onClick(View arg0) {
        switch (arg0.getId()) {
            case R.id.bj_fanhui:
                finish();
                break;
            case R.id.zibiao_add:
                ZiBiao();
                break;
            case R.id.baocun_anniu:// 保存
                // A save needs at least one row. SHUL1 holds one view per row, so its size is the
                // row count.
                if(SHUL1.size() == 0){
                    showToast("请增加库存资料数据");
                }else {
                    GetPingShen();
                }
                break;
            case R.id.bjxq_3:
                creatDialog_1();
                break;
            case R.id.bjxq_7:
                Intent intent12_2 = new Intent();
                intent12_2.setClass(ChuKu_XinZeng.this, YeWuYuan_HQ.class);
                // The staff picker gets FDJ_ID as an extra. Its answer comes back as request 555
                // and is taken only with result code 666.
                intent12_2.putExtra("FDJ_ID1", "149");
                startActivityForResult(intent12_2, 555);
                break;
            case R.id.bjxq_8:
                if (bjxq_8_kuang.getVisibility() == View.GONE) {
                    bjxq_8_kuang.setVisibility(View.VISIBLE);
                } else {
                    bjxq_8_kuang.setVisibility(View.GONE);
                }
                // The category list is fetched again on every click, including the click that
                // hides the panel, and XianShi rebuilds the panel each time.
                Get_LeiBie();
                break;
            case R.id.bjxq_4:
                // Picking a customer starts from an empty row list. All row views and all twelve
                // lists are cleared before the picker opens, even if the user then leaves the
                // picker without choosing.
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
                Intent intent12 = new Intent();
                intent12.setClass(ChuKu_XinZeng.this, KeHuMingChang_HQ.class);
                intent12.putExtra("FDJ_ID", "75");
                startActivityForResult(intent12, 444);
                break;// 客户名称
            case R.id.sousuo_anniu:
                // Addresses are looked up by KH1, so a customer or an order (which also sets KH1)
                // must be chosen before the panel opens.
                if(ValidateUtil.isNull(KH1)){
                    showToast("请先选择客户名称！");
                }else{
                    if (bjxq_9_kuang.getVisibility() == View.GONE) {
                        bjxq_9_kuang.setVisibility(View.VISIBLE);
                    } else {
                        bjxq_9_kuang.setVisibility(View.GONE);
                    }
                    Get_DiZhi();
                }
                break;
            case R.id.xiaoshoudingdanhao:
                Intent intent12_1 = new Intent();
                intent12_1.setClass(ChuKu_XinZeng.this, XiaoShouDingDan_HQ.class);
                intent12_1.putExtra("XSDD_ID1", "289");
                startActivityForResult(intent12_1, 333);
                break;
            // Only toggles the contact panel. Its entries are filled by Get_KeHuLianXiRen after a
            // customer pick, so before that the panel shows whatever it held.
            case R.id.bjxq_5:
                if (bjxq_5_kuang.getVisibility() == View.GONE) {
                    bjxq_5_kuang.setVisibility(View.VISIBLE);
                } else {
                    bjxq_5_kuang.setVisibility(View.GONE);
                }
                break;
        }
    }

    /**
     * Loads the contacts of customer CuSNo and passes them to XianShi_KHLXR, which then starts the
     * address load. On error the message is only shown as a toast, and the old list and panel stay
     * as they were.
     */
    private void Get_KeHuLianXiRen(String CuSNo) {
        KeHuLianXiRen_GET1 xiaoshoudingdan = new KeHuLianXiRen_GET1(getToKen(), CuSNo);
        NewSender sender = new NewSender();
        sender.send(xiaoshoudingdan, new RequestListener<KeHuLianXiRen_GET>() {

            @Override
            public void onReceived(final BaseResultEntity<KeHuLianXiRen_GET> result, IRequest<?> request) {
                MyPost.post(new Runnable() {

                    @Override
                    public void run() {
                        // The reply list replaces kehulianxiren wholesale before the panel is
                        // rebuilt from it.
                        kehulianxiren = (ArrayList<KeHuLianXiRen_GET>) result.getRespResult();
                        XianShi_KHLXR();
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
     * Rebuilds the contact panel from kehulianxiren, one entry per contact in reply order. The
     * first contact's phone numbers go into bjxq_6 right away. bjxq_5 keeps the name set by the
     * customer pick until an entry is clicked.
     */
    private void XianShi_KHLXR() {
        bjxq_5_kuang1.removeAllViews();
        for (int i = 0; i < kehulianxiren.size(); i++) {
            final KeHuLianXiRen_GET entity = kehulianxiren.get(i);
            View view = LayoutInflater.from(this).inflate(R.layout.kehulianxiren_suipian, null);
            TextView lb_zi = (TextView) view.findViewById(R.id.lb_zi);
            if (ValidateUtil.isNull(entity.getAttachMan())) {
                lb_zi.setText("");
            } else {
                lb_zi.setText(entity.getAttachMan());
            }
            // Phones are joined as tel,mobile when both are set, or the single one present is
            // shown. For tel A and mobile B, bjxq_6 reads "A,B"; with only a mobile it reads just
            // that number.
            if (i == 0) {
                String tel = "", mobile = "";
                if (ValidateUtil.isNull(entity.getTel())) {
                    tel = "";
                } else {
                    tel = entity.getTel();
                }
                if (ValidateUtil.isNull(entity.getMobile())) {
                    mobile = "";
                } else {
                    mobile = entity.getMobile();
                }
                if (ValidateUtil.isNull(tel)) {
                    bjxq_6.setText(mobile);
                } else {
                    if (ValidateUtil.isNull(mobile)) {
                        bjxq_6.setText(tel);
                    } else {
                        bjxq_6.setText(tel + "," + mobile);
                    }
                }
            }
            bjxq_5_kuang1.addView(view);
            // Choosing a contact stores its CusNo in KHLXR_ID, shows its name and phones in bjxq_5
            // and bjxq_6 with the same joining rule, and closes the panel.
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    KHLXR_ID = entity.getCusNo();
                    bjxq_5.setText(entity.getAttachMan());
                    String tel = "", mobile = "";
                    if (ValidateUtil.isNull(entity.getTel())) {
                        tel = "";
                    } else {
                        tel = entity.getTel();
                    }
                    if (ValidateUtil.isNull(entity.getMobile())) {
                        mobile = "";
                    } else {
                        mobile = entity.getMobile();
                    }
                    if (ValidateUtil.isNull(tel)) {
                        bjxq_6.setText(mobile);
                    } else {
                        if (ValidateUtil.isNull(mobile)) {
                            bjxq_6.setText(tel);
                        } else {
                            bjxq_6.setText(tel + "," + mobile);
                        }
                    }

                    bjxq_5_kuang.setVisibility(View.GONE);
                }
            });
        }
        // Called after the panel is built, so a customer pick loads contacts first and addresses
        // second, each with its own request.
        Get_DiZhi();
    }

    /**
     * Requests the category list with fixed arguments and rebuilds the category panel through
     * XianShi when the reply arrives; errors appear only as a toast.
     */
    private void Get_LeiBie() {
        DingDan_LeiBie_GET1 xiaoshoudingdan = new DingDan_LeiBie_GET1(getToKen(), "09", "");
        NewSender sender = new NewSender();
        sender.send(xiaoshoudingdan, new RequestListener<DingDan_LeiBie_GET>() {

            @Override
            public void onReceived(final BaseResultEntity<DingDan_LeiBie_GET> result, IRequest<?> request) {
                MyPost.post(new Runnable() {

                    @Override
                    public void run() {
                        leibie = (ArrayList<DingDan_LeiBie_GET>) result.getRespResult();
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
     * Builds one entry per category. A click stores the category's SeqNo in LEIBIE_ID, shows its
     * TypeName in bjxq_8 and closes the panel.
     */
    private void XianShi() {
        bjxq_8_kuang2.removeAllViews();
        for (int i = 0; i < leibie.size(); i++) {
            final DingDan_LeiBie_GET entity = leibie.get(i);
            View view = LayoutInflater.from(this).inflate(R.layout.dingdan_leibie_suipian, null);
            TextView lb_zi = (TextView) view.findViewById(R.id.lb_zi);
            if (ValidateUtil.isNull(entity.getTypeName())) {
                lb_zi.setText("");
            } else {
                lb_zi.setText(entity.getTypeName());
            }
            bjxq_8_kuang2.addView(view);
            view.setOnClickListener(new OnClickListener() {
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
     * Fetches the delivery addresses of customer KH1 and rebuilds the address panel. It is started
     * from XianShi_KHLXR and from the search icon, so two requests can be in flight; whichever
     * reply arrives last fills the panel.
     */
    private void Get_DiZhi() {//送货地址
        DingDan_DiZhi_GET1 dizhi_get = new DingDan_DiZhi_GET1(getToKen(), KH1);
        NewSender sender = new NewSender();
        sender.send(dizhi_get, new RequestListener<DingDan_DiZhi_GET>() {

            @Override
            public void onReceived(final BaseResultEntity<DingDan_DiZhi_GET> result, IRequest<?> request) {
                MyPost.post(new Runnable() {

                    @Override
                    public void run() {
                        dizhi = (ArrayList<DingDan_DiZhi_GET>) result.getRespResult();
                        XianShi_DZ();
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
     * Reuses the category entry layout for each address. A click copies the address, its phone and
     * the receiver name into bjxq_9, bjxq_9_1 and bjxq_9_2, which the save sends as SendAddress,
     * LinkTel and ShouHName.
     */
    private void XianShi_DZ() {
        bjxq_9_kuang2.removeAllViews();
        for (int i = 0; i < dizhi.size(); i++) {
            final DingDan_DiZhi_GET entity = dizhi.get(i);
            View view = LayoutInflater.from(this).inflate(R.layout.dingdan_leibie_suipian, null);
            TextView lb_zi = (TextView) view.findViewById(R.id.lb_zi);
            if (ValidateUtil.isNull(entity.getSendAddress())) {
                lb_zi.setText("");
            } else {
                lb_zi.setText(entity.getSendAddress());
            }
            bjxq_9_kuang2.addView(view);
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    bjxq_9.setText(entity.getSendAddress());
                    bjxq_9_1.setText(entity.getLinkTel());
                    bjxq_9_2.setText(entity.getShouHName());
                    bjxq_9_kuang.setVisibility(View.GONE);
                }
            });
        }
    }

    /**
     * Runs after a row is deleted. It rebinds each remaining row's order and stock pickers to the
     * row's new position x. setOnClickListener replaces the old listener, so a picker result lands
     * in the right row. It also adds four text watchers per row. They recompute the subtotal, the
     * tax and both totals when the quantity, price, tax rate or discount text changes.
     */
    private void gotosetchoosekc_2() {
        for (int x = 0; x < SHUL1.size(); x++) {
            final int b = x;
            TextView gengxin_diaobiao = SHUL0.get(x);
            TextView gengxin = SHUL1.get(x);
            TextView gengxin_2 = SHUL2.get(x);
            TextView gengxin_3 = SHUL3.get(x);
            TextView gengxin_4 = SHUL4.get(x);
            TextView gengxin_5 = SHUL5.get(x);
            TextView gengxin_6 = SHUL6.get(x);
            TextView gengxin_7 = SHUL7.get(x);
            TextView gengxin_8 = SHUL8.get(x);
            final TextView gengxin_9 = SHUL9.get(x);
            EditText gengxin_10 = SHUL10.get(x);
            final TextView gengxin_11 = SHUL11.get(x);

            // WeiZhi carries b, the row's position at this rebinding. DingDan_ZB_FDJ sends it back
            // with result code 188, and onActivityResult writes the chosen order number into SHUL0
            // at that index.
            gengxin_diaobiao.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(ValidateUtil.isNull(bjxq_4.getText().toString())){
                        showToast("请选择客户名称！");
                    }else {
                        Intent intent12 = new Intent();
                        intent12.putExtra("WeiZhi", b);
                        intent12.putExtra("FDJ_ID", "199");
                        intent12.putExtra("KH1", KH1);
                        intent12.setClass(ChuKu_XinZeng.this, DingDan_ZB_FDJ.class);
                        startActivityForResult(intent12, 177);// 订单资料放大机
                    }
                }
            });
            // The stock picker sends WeiZhi back with result code 999. onActivityResult then fills
            // the code, name, spec, unit and tax rate of this row, and the tax rate write fires
            // this row's tax-rate watcher.
            gengxin.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(ValidateUtil.isNull(bjxq_4.getText().toString())){
                        showToast("请选择客户名称！");
                    }else {
                        Intent intent12 = new Intent();
                        intent12.putExtra("WeiZhi", b);
                        intent12.putExtra("FDJ_ID", "903");
                        intent12.setClass(ChuKu_XinZeng.this, BaoJia_ZB_FDJ.class);
                        startActivityForResult(intent12, 888);
                    }
                }
            });
            gengxin_5.addTextChangedListener(new TextWatcher() {
                // The row position is looked up each time the text changes, so it stays right
                // after other rows are deleted.
                private int b;

                @Override
                public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
                    b = SHUL9.indexOf(gengxin_9);
                    try {
                        // A cleared quantity is replaced by "0". That setText re-enters this
                        // watcher, which runs the else branch with quantity 0. Only after that
                        // call returns are the two blanks below written, so the row ends with
                        // empty subtotal and tax text.
                        if (ValidateUtil.isNull(SHUL5.get(b).getText().toString())) {
                            SHUL5.get(b).setText("0");
                            gengxin_9.setText("");
                            gengxin_11.setText("");
                        } else {
                            double p1 = Double.parseDouble(SHUL5.get(b).getText().toString());
                            double p2 = Double.parseDouble(SHUL6.get(b).getText().toString());
                            double p3 = Double.parseDouble(SHUL8.get(b).getText().toString());

                            // Subtotal is quantity × price × (1 − discount/100). Quantity 2, price
                            // 50 and discount 10 give 2 × 50 × 0.9 = 90. The raw double is written
                            // to the row unrounded.
                            double p4 = p1 * (p2 * (1 - (p3 / 100)));
                            gengxin_9.setText(p4 + "");

                            double p5 = 0;
                            // Sums every row's subtotal into bjxq_10, rounding half up to two
                            // places after each addition. The text is rewritten on every pass, so
                            // its final value is the rounded total. A blank or non-numeric
                            // subtotal in any row makes parseDouble throw, and the catch below
                            // turns that into a toast with the totals only partly updated.
                            for (int i = 0; i < SHUL9.size(); i++) {
                                if (i == 0) {
                                    p5 = Double.parseDouble(SHUL9.get(i).getText().toString());
                                } else {
                                    p5 = p5 + Double.parseDouble(SHUL9.get(i).getText().toString());
                                }
                                BigDecimal b = new BigDecimal(p5);
                                p5 = b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                                bjxq_10.setText(p5 + "");
                            }

                            // Treats the subtotal as tax-inclusive and takes the tax out: subtotal
                            // − subtotal/(1 + rate/100). For 90 at rate 13 that is 90 − 79.646… ≈
                            // 10.354, stored unrounded in the row's tax view.
                            double p6 = p4 - (p4 / (1 + (Double.parseDouble(SHUL7.get(b).getText().toString()) / 100)));

                            gengxin_11.setText(p6 + "");

                            // Reuses p5 to sum the row taxes into bjxq_11 with the same per-step
                            // rounding. With the row above alone, bjxq_11 reads 10.35.
                            for (int i2 = 0; i2 < SHUL11.size(); i2++) {
                                if (i2 == 0) {
                                    p5 = Double.parseDouble(SHUL11.get(i2).getText().toString());
                                } else {
                                    p5 = p5 + Double.parseDouble(SHUL11.get(i2).getText().toString());
                                }
                                BigDecimal b = new BigDecimal(p5);
                                p5 = b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();

                                bjxq_11.setText(p5 + "");
                            }
                        }
                    } catch (Exception e) {
                        showToast(e.getMessage());
                    }
                }

                @Override
                public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

                }

                @Override
                public void afterTextChanged(Editable arg0) {

                }
            });
            // Same formulas as the quantity watcher, run on tax-rate edits. A blank rate becomes
            // "0" through a re-entrant setText, as there. This one writes the row tax before the
            // subtotal, then refreshes both totals.
            gengxin_7.addTextChangedListener(new TextWatcher() {
                private int b;

                @Override
                public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
                    b = SHUL9.indexOf(gengxin_9);
                    try {
                        if (ValidateUtil.isNull(SHUL7.get(b).getText().toString())) {
                            SHUL7.get(b).setText("0");
                            gengxin_11.setText("");
                            gengxin_9.setText("");
                        } else {
                            double p1 = Double.parseDouble(SHUL5.get(b).getText().toString());
                            double p2 = Double.parseDouble(SHUL6.get(b).getText().toString());
                            double p3 = Double.parseDouble(SHUL8.get(b).getText().toString());
                            double p6 = Double.parseDouble(SHUL7.get(b).getText().toString());

                            double p4 = p1 * (p2 * (1 - (p3 / 100)));
                            double p5 = p4 - (p4 / (1 + (Double.parseDouble(SHUL7.get(b).getText().toString()) / 100)));

                            gengxin_11.setText(p5 + "");
                            gengxin_9.setText(p4 + "");
                            double p7 = 0;

                            for (int i = 0; i < SHUL9.size(); i++) {
                                if (i == 0) {
                                    p7 = Double.parseDouble(SHUL9.get(i).getText().toString());
                                } else {
                                    p7 = p7 + Double.parseDouble(SHUL9.get(i).getText().toString());
                                }
                                BigDecimal b = new BigDecimal(p7);
                                p7 = b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                                bjxq_10.setText(p7 + "");
                            }

                            for (int i2 = 0; i2 < SHUL11.size(); i2++) {
                                if (i2 == 0) {
                                    p7 = Double.parseDouble(SHUL11.get(i2).getText().toString());
                                } else {
                                    p7 = p7 + Double.parseDouble(SHUL11.get(i2).getText().toString());
                                }
                                BigDecimal b = new BigDecimal(p7);
                                p7 = b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                                bjxq_11.setText(p7 + "");
                            }
                        }
                    } catch (Exception e) {
                        showToast(e.getMessage());
                    }
                }

                @Override
                public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

                }

                @Override
                public void afterTextChanged(Editable arg0) {

                }
            });
            // Price watcher. It runs the same steps as the quantity watcher, with a blank price
            // replaced by "0" through the same re-entrant setText.
            gengxin_6.addTextChangedListener(new TextWatcher() {
                private int b;

                @Override
                public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
                    b = SHUL9.indexOf(gengxin_9);
                    try {
                        if (ValidateUtil.isNull(SHUL6.get(b).getText().toString())) {
                            SHUL6.get(b).setText("0");
                            gengxin_9.setText("");
                            gengxin_11.setText("");
                        } else {
                            double p1 = Double.parseDouble(SHUL5.get(b).getText().toString());
                            double p2 = Double.parseDouble(SHUL6.get(b).getText().toString());
                            double p3 = Double.parseDouble(SHUL8.get(b).getText().toString());

                            double p4 = p1 * (p2 * (1 - (p3 / 100)));
                            gengxin_9.setText(p4 + "");

                            double p5 = 0;
                            for (int i = 0; i < SHUL9.size(); i++) {
                                if (i == 0) {
                                    p5 = Double.parseDouble(SHUL9.get(i).getText().toString());
                                } else {
                                    p5 = p5 + Double.parseDouble(SHUL9.get(i).getText().toString());
                                }
                                BigDecimal b = new BigDecimal(p5);
                                p5 = b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                                bjxq_10.setText(p5 + "");
                            }

                            double p7 = p4 - (p4 / (1 + (Double.parseDouble(SHUL7.get(b).getText().toString()) / 100)));
                            gengxin_11.setText(p7 + "");

                            for (int i2 = 0; i2 < SHUL11.size(); i2++) {
                                if (i2 == 0) {
                                    p5 = Double.parseDouble(SHUL11.get(i2).getText().toString());
                                } else {
                                    p5 = p5 + Double.parseDouble(SHUL11.get(i2).getText().toString());
                                }
                                BigDecimal b = new BigDecimal(p5);
                                p5 = b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                                bjxq_11.setText(p5 + "");
                            }
                        }
                    } catch (Exception e) {
                        showToast(e.getMessage());
                    }

                }

                @Override
                public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

                }

                @Override
                public void afterTextChanged(Editable arg0) {

                }
            });
            // Discount watcher. Unlike the other three, it has no try block, so a
            // NumberFormatException from any parse below is not caught here and propagates out of
            // onTextChanged.
            gengxin_8.addTextChangedListener(new TextWatcher() {
                private int b;

                @Override
                public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
                    b = SHUL9.indexOf(gengxin_9);
                    if (ValidateUtil.isNull(SHUL8.get(b).getText().toString())) {
                        SHUL8.get(b).setText("0");
                        gengxin_9.setText("");
                        gengxin_11.setText("");
                    } else {
                        double p1 = Double.parseDouble(SHUL5.get(b).getText().toString());
                        double p2 = Double.parseDouble(SHUL6.get(b).getText().toString());
                        double p3 = Double.parseDouble(SHUL8.get(b).getText().toString());

                        double p4 = p1 * (p2 * (1 - (p3 / 100)));
                        double p5 = p4 - (p4 / (1 + (Double.parseDouble(SHUL7.get(b).getText().toString()) / 100)));
                        gengxin_9.setText(p4 + "");
                        gengxin_11.setText(p5 + "");

                        double p7 = 0;
                        for (int i = 0; i < SHUL9.size(); i++) {
                            if (i == 0) {
                                p7 = Double.parseDouble(SHUL9.get(i).getText().toString());
                            } else {
                                p7 = p7 + Double.parseDouble(SHUL9.get(i).getText().toString());
                            }
                            BigDecimal b = new BigDecimal(p7);
                            p7 = b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                            bjxq_10.setText(p7 + "");
                        }

                        for (int i2 = 0; i2 < SHUL11.size(); i2++) {
                            if (i2 == 0) {
                                p7 = Double.parseDouble(SHUL11.get(i2).getText().toString());
                            } else {
                                p7 = p7 + Double.parseDouble(SHUL11.get(i2).getText().toString());
                            }
                            BigDecimal b = new BigDecimal(p7);
                            p7 = b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                            bjxq_11.setText(p7 + "");
                        }
                    }

                }

                @Override
                public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

                }

                @Override
                public void afterTextChanged(Editable arg0) {

                }
            });
        }
        // After a delete, both totals are summed again over the remaining rows.
        sumTotals(SHUL9, SHUL11, bjxq_10, bjxq_11);
    }

    /**
     * Binds pickers and four watchers to every row, using the position x fixed at binding time.
     * Each watcher recomputes only part of the figures. Quantity and price update the subtotal and
     * bjxq_10, tax rate updates the row tax and bjxq_11, and discount updates both. A blank field
     * only clears the derived text and does not write "0". None of these watchers catches parse
     * errors.
     */
    private void gotosetchoosekc() {
        for (int x = 0; x < SHUL1.size(); x++) {
            final int b = x;
            TextView gengxin_diaobiao = SHUL0.get(x);
            TextView gengxin = SHUL1.get(x);

            gengxin_diaobiao.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(ValidateUtil.isNull(bjxq_4.getText().toString())){
                        showToast("请选择客户名称！");
                    }else {
                        Intent intent12 = new Intent();
                        intent12.putExtra("WeiZhi", b);
                        intent12.putExtra("FDJ_ID", "199");
                        intent12.putExtra("KH1", KH1);
                        intent12.setClass(ChuKu_XinZeng.this, DingDan_ZB_FDJ.class);
                        startActivityForResult(intent12, 177);// 订单资料放大机
                    }
                }
            });
            gengxin.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(ValidateUtil.isNull(bjxq_4.getText().toString())){
                        showToast("请选择客户名称！");
                    }else {
                        Intent intent12 = new Intent();
                        intent12.putExtra("WeiZhi", b);
                        intent12.putExtra("FDJ_ID", "903");
                        intent12.setClass(ChuKu_XinZeng.this, BaoJia_ZB_FDJ.class);
                        startActivityForResult(intent12, 888);
                    }
                }
            });
            TextView gengxin_5 = SHUL5.get(x);
            TextView gengxin_6 = SHUL6.get(x);
            TextView gengxin_7 = SHUL7.get(x);
            TextView gengxin_8 = SHUL8.get(x);
            final TextView gengxin_9 = SHUL9.get(x);
            final TextView gengxin_11 = SHUL11.get(x);

            gengxin_5.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
                    if (ValidateUtil.isNull(SHUL5.get(b).getText().toString())) {
                        gengxin_9.setText("");
                    } else {
                        double p1 = Double.parseDouble(SHUL5.get(b).getText().toString());
                        double p2 = Double.parseDouble(SHUL6.get(b).getText().toString());
                        double p3 = Double.parseDouble(SHUL8.get(b).getText().toString());

                        double p4 = p1 * (p2 * (1 - (p3 / 100)));
                        gengxin_9.setText(p4 + "");

                        double p5 = 0;
                        for (int i = 0; i < SHUL9.size(); i++) {
                            if (i == 0) {
                                p5 = Double.parseDouble(SHUL9.get(i).getText().toString());
                            } else {
                                p5 = p5 + Double.parseDouble(SHUL9.get(i).getText().toString());
                            }
                            BigDecimal b = new BigDecimal(p5);
                            p5 = b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                            bjxq_10.setText(p5 + "");
                        }
                    }
                }

                @Override
                public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

                }

                @Override
                public void afterTextChanged(Editable arg0) {

                }
            });
            gengxin_7.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
                    if (ValidateUtil.isNull(SHUL7.get(b).getText().toString())) {
                        gengxin_11.setText("");
                    } else {
                        double p1 = Double.parseDouble(SHUL5.get(b).getText().toString());
                        double p2 = Double.parseDouble(SHUL6.get(b).getText().toString());
                        double p3 = Double.parseDouble(SHUL8.get(b).getText().toString());

                        double p4 = p1 * (p2 * (1 - (p3 / 100)));
                        double p5 = p4 - (p4 / (1 + (Double.parseDouble(SHUL7.get(b).getText().toString()) / 100)));
                        gengxin_11.setText(p5 + "");

                        double p7 = 0;
                        for (int i2 = 0; i2 < SHUL11.size(); i2++) {
                            if (i2 == 0) {
                                p7 = Double.parseDouble(SHUL11.get(i2).getText().toString());
                            } else {
                                p7 = p7 + Double.parseDouble(SHUL11.get(i2).getText().toString());
                            }
                            BigDecimal b = new BigDecimal(p7);
                            p7 = b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();

                            bjxq_11.setText(p7 + "");
                        }
                    }
                }

                @Override
                public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

                }

                @Override
                public void afterTextChanged(Editable arg0) {

                }
            });
            gengxin_6.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
                    if (ValidateUtil.isNull(SHUL6.get(b).getText().toString())) {
                        gengxin_9.setText("");
                    } else {
                        double p1 = Double.parseDouble(SHUL5.get(b).getText().toString());
                        double p2 = Double.parseDouble(SHUL6.get(b).getText().toString());
                        double p3 = Double.parseDouble(SHUL8.get(b).getText().toString());

                        double p4 = p1 * (p2 * (1 - (p3 / 100)));
                        gengxin_9.setText(p4 + "");

                        double p5 = 0;
                        for (int i = 0; i < SHUL9.size(); i++) {
                            if (i == 0) {
                                p5 = Double.parseDouble(SHUL9.get(i).getText().toString());
                            } else {
                                p5 = p5 + Double.parseDouble(SHUL9.get(i).getText().toString());
                            }
                            BigDecimal b = new BigDecimal(p5);
                            p5 = b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                            bjxq_10.setText(p5 + "");
                        }
                    }

                }

                @Override
                public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

                }

                @Override
                public void afterTextChanged(Editable arg0) {

                }
            });
            gengxin_8.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
                    if (ValidateUtil.isNull(SHUL8.get(b).getText().toString())) {
                        gengxin_9.setText("");
                        gengxin_11.setText("");
                    } else {
                        double p1 = Double.parseDouble(SHUL5.get(b).getText().toString());
                        double p2 = Double.parseDouble(SHUL6.get(b).getText().toString());
                        double p3 = Double.parseDouble(SHUL8.get(b).getText().toString());

                        double p4 = p1 * (p2 * (1 - (p3 / 100)));
                        double p5 = p4 - (p4 / (1 + (Double.parseDouble(SHUL7.get(b).getText().toString()) / 100)));
                        gengxin_9.setText(p4 + "");
                        gengxin_11.setText(p5 + "");

                        double p7 = 0;
                        for (int i = 0; i < SHUL9.size(); i++) {
                            if (i == 0) {
                                p7 = Double.parseDouble(SHUL9.get(i).getText().toString());
                            } else {
                                p7 = p7 + Double.parseDouble(SHUL9.get(i).getText().toString());
                            }
                            BigDecimal b = new BigDecimal(p7);
                            p7 = b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                            bjxq_10.setText(p7 + "");
                        }

                        for (int i2 = 0; i2 < SHUL11.size(); i2++) {
                            if (i2 == 0) {
                                p7 = Double.parseDouble(SHUL11.get(i2).getText().toString());
                            } else {
                                p7 = p7 + Double.parseDouble(SHUL11.get(i2).getText().toString());
                            }
                            BigDecimal b = new BigDecimal(p7);
                            p7 = b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                            bjxq_11.setText(p7 + "");
                        }
                    }
                }

                @Override
                public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

                }

                @Override
                public void afterTextChanged(Editable arg0) {

                }
            });
        }
    }

    /**
     * Appends one empty row. It inflates the row layout, adds the row's twelve views to the SHUL
     * lists and wires its pickers, delete button and four tap-to-edit fields. index is the row
     * count before the add, which is the new row's position. The picker listeners keep it until a
     * delete makes gotosetchoosekc_2 replace them.
     */
    private void ZiBiao() {
        final int index = SHUL1.size();
        final View view = LayoutInflater.from(this).inflate(R.layout.chuku_zibiao, null);

        final TextView zibiao0 = (TextView) view.findViewById(R.id.zibiao0);
        final TextView zibiao1 = (TextView) view.findViewById(R.id.zibiao1);
        final TextView zibiao2 = (TextView) view.findViewById(R.id.zibiao2);
        final TextView zibiao3 = (TextView) view.findViewById(R.id.zibiao3);
        final TextView zibiao4 = (TextView) view.findViewById(R.id.zibiao4);
        final TextView zibiao5 = (TextView) view.findViewById(R.id.zibiao5);
        final TextView zibiao6 = (TextView) view.findViewById(R.id.zibiao6);
        final TextView zibiao7 = (TextView) view.findViewById(R.id.zibiao7);
        final TextView zibiao8 = (TextView) view.findViewById(R.id.zibiao8);
        final TextView zibiao9 = (TextView) view.findViewById(R.id.zibiao9);
        final EditText zibiao10 = (EditText) view.findViewById(R.id.zibiao10);
        final TextView zibiao11 = (TextView) view.findViewById(R.id.zibiao11);

        final LinearLayout shurukuang1 = (LinearLayout) view.findViewById(R.id.shurukuang1);
        final EditText shuri1 = (EditText) view.findViewById(R.id.shuri1);
        final TextView queren1 = (TextView) view.findViewById(R.id.queren1);
        final LinearLayout shurukuang2 = (LinearLayout) view.findViewById(R.id.shurukuang2);
        final EditText shuri2 = (EditText) view.findViewById(R.id.shuri2);
        final TextView queren2 = (TextView) view.findViewById(R.id.queren2);
        final LinearLayout shurukuang3 = (LinearLayout) view.findViewById(R.id.shurukuang3);
        final EditText shuri3 = (EditText) view.findViewById(R.id.shuri3);
        final TextView queren3 = (TextView) view.findViewById(R.id.queren3);
        final LinearLayout shurukuang4 = (LinearLayout) view.findViewById(R.id.shurukuang4);
        final EditText shuri4 = (EditText) view.findViewById(R.id.shuri4);
        final TextView queren4 = (TextView) view.findViewById(R.id.queren4);

        Button shanchu = (Button) view.findViewById(R.id.shanchu);

        // Because the discount view starts hidden, its tap handler below cannot run until
        // something makes it visible. The discount used in the formulas stays at whatever text the
        // layout gives it.
        zibiao8.setVisibility(View.GONE);// 折扣率不可见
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

        zibiao_kuang.addView(view);
        zibiao0.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(ValidateUtil.isNull(bjxq_4.getText().toString())){
                    showToast("请选择客户名称！");
                }else {
                    Intent intent12 = new Intent();
                    intent12.putExtra("WeiZhi", index);
                    intent12.putExtra("FDJ_ID", "199");
                    intent12.putExtra("KH1", KH1);
                    intent12.setClass(ChuKu_XinZeng.this, DingDan_ZB_FDJ.class);
                    startActivityForResult(intent12, 177);// 订单资料放大机
                }
            }
        });
        zibiao1.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(ValidateUtil.isNull(bjxq_4.getText().toString())){
                    showToast("请选择客户名称！");
                }else {
                    Intent intent12 = new Intent();
                    intent12.putExtra("WeiZhi", index);
                    intent12.putExtra("FDJ_ID", "903");
                    intent12.setClass(ChuKu_XinZeng.this, BaoJia_ZB_FDJ.class);
                    startActivityForResult(intent12, 888);
                }
            }
        });
        // Removes this row's views from all twelve lists by identity rather than by position, so
        // it works whatever rows were removed before. It then drops the row view and calls
        // gotosetchoosekc_2, which rebinds the remaining rows to their new positions.
        shanchu.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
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
                zibiao_kuang.removeView(view);
                gotosetchoosekc_2();
            }
        });
        // Tapping the quantity swaps it for its input box. queren1 copies the typed value back,
        // restores the view and recalculates.
        zibiao5.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                zibiao5.setVisibility(View.GONE);
                shurukuang1.setVisibility(View.VISIBLE);
            }
        });
        queren1.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // The position is found through the quantity view itself, so it matches the row's
                // current place in the lists, whatever deletes happened earlier.
                int index = SHUL5.indexOf(zibiao5);
                // An empty input only shows a toast, and the input box stays open.
                if(ValidateUtil.isNull(shuri1.getText().toString())){
                    showToast("内容不能为空！");
                }else {
                    zibiao5.setVisibility(View.VISIBLE);
                    shurukuang1.setVisibility(View.GONE);
                    // If gotosetchoosekc_2 has run, this setText also fires the row's quantity
                    // watcher, which recomputes before this handler repeats the same work below.
                    zibiao5.setText(shuri1.getText().toString());

                    // The recalculation uses the row's current position, read above.
                    if (ValidateUtil.isNull(SHUL5.get(index).getText().toString())) {
                        SHUL5.get(index).setText("0");
                        zibiao9.setText("");
                        zibiao11.setText("");
                    } else {
                        double p1 = Double.parseDouble(SHUL5.get(index).getText().toString());
                        double p2 = Double.parseDouble(SHUL6.get(index).getText().toString());
                        double p3 = Double.parseDouble(SHUL8.get(index).getText().toString());

                        // Same subtotal rule as the watchers. Quantity 3, price 10 and discount 0
                        // give 30. The tax line below then gives, at rate 6, 30 − 30/1.06 ≈ 1.698.
                        double p4 = p1 * (p2 * (1 - (p3 / 100)));
                        zibiao9.setText(p4 + "");

                        double p5 = 0;
                        // No try surrounds these totals, so every row's subtotal and tax text must
                        // parse as a number at this point.
                        for (int i = 0; i < SHUL9.size(); i++) {
                            if (i == 0) {
                                p5 = Double.parseDouble(SHUL9.get(i).getText().toString());
                            } else {
                                p5 = p5 + Double.parseDouble(SHUL9.get(i).getText().toString());
                            }
                            BigDecimal b = new BigDecimal(p5);
                            p5 = b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                            bjxq_10.setText(p5 + "");
                        }

                        double p6 = p4 - (p4 / (1 + (Double.parseDouble(SHUL7.get(index).getText().toString()) / 100)));
                        zibiao11.setText(p6 + "");

                        for (int i2 = 0; i2 < SHUL11.size(); i2++) {
                            if (i2 == 0) {
                                p5 = Double.parseDouble(SHUL11.get(i2).getText().toString());
                            } else {
                                p5 = p5 + Double.parseDouble(SHUL11.get(i2).getText().toString());
                            }
                            BigDecimal b = new BigDecimal(p5);
                            p5 = b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                            bjxq_11.setText(p5 + "");
                        }
                    }
                }
            }
        });
        // Tapping the tax rate swaps it for its input box; queren3 writes the typed rate back and
        // recalculates.
        zibiao7.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                zibiao7.setVisibility(View.GONE);
                shurukuang3.setVisibility(View.VISIBLE);
            }
        });
        // Confirms a typed tax rate. The row position comes from the quantity view, as in queren1.
        // The new rate is written into zibiao7 before the recalculation reads SHUL7 at that
        // position, so the formula uses the new value.
        queren3.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                int index = SHUL5.indexOf(zibiao5);
                if(ValidateUtil.isNull(shuri3.getText().toString())){
                    showToast("内容不能为空！");
                }else {
                    zibiao7.setVisibility(View.VISIBLE);
                    shurukuang3.setVisibility(View.GONE);
                    zibiao7.setText(shuri3.getText().toString());

                    if (ValidateUtil.isNull(SHUL7.get(index).getText().toString())) {
                        SHUL7.get(index).setText("0");
                        zibiao11.setText("");
                        zibiao9.setText("");
                    } else {
                        double p1 = Double.parseDouble(SHUL5.get(index).getText().toString());
                        double p2 = Double.parseDouble(SHUL6.get(index).getText().toString());
                        double p3 = Double.parseDouble(SHUL8.get(index).getText().toString());
                        double p6 = Double.parseDouble(SHUL7.get(index).getText().toString());

                        // The row tax follows the rate just entered. For subtotal 30 at rate 6 it
                        // becomes ≈ 1.698, and bjxq_11 then shows the rounded sum over all rows.
                        double p4 = p1 * (p2 * (1 - (p3 / 100)));
                        double p5 = p4 - (p4 / (1 + (Double.parseDouble(SHUL7.get(index).getText().toString()) / 100)));

                        zibiao11.setText(p5 + "");
                        zibiao9.setText(p4 + "");
                        double p7 = 0;
                        for (int i = 0; i < SHUL9.size(); i++) {
                            if (i == 0) {
                                p7 = Double.parseDouble(SHUL9.get(i).getText().toString());
                            } else {
                                p7 = p7 + Double.parseDouble(SHUL9.get(i).getText().toString());
                            }
                            BigDecimal b = new BigDecimal(p7);
                            p7 = b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                            bjxq_10.setText(p7 + "");
                        }
                        for (int i2 = 0; i2 < SHUL11.size(); i2++) {
                            if (i2 == 0) {
                                p7 = Double.parseDouble(SHUL11.get(i2).getText().toString());
                            } else {
                                p7 = p7 + Double.parseDouble(SHUL11.get(i2).getText().toString());
                            }
                            BigDecimal b = new BigDecimal(p7);
                            p7 = b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                            bjxq_11.setText(p7 + "");
                        }
                    }
                }
            }
        });
        // Tapping the price swaps it for its input box; queren2 copies the typed price back and
        // recalculates.
        zibiao6.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                zibiao6.setVisibility(View.GONE);
                shurukuang2.setVisibility(View.VISIBLE);
            }
        });
        // Confirms a typed price with the same steps as queren1. The subtotal and bjxq_10 are
        // refreshed first, then the row tax and bjxq_11.
        queren2.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                int index = SHUL5.indexOf(zibiao5);
                if(ValidateUtil.isNull(shuri2.getText().toString())){
                    showToast("内容不能为空！");
                }else {
                    zibiao6.setVisibility(View.VISIBLE);
                    shurukuang2.setVisibility(View.GONE);
                    zibiao6.setText(shuri2.getText().toString());

                    if (ValidateUtil.isNull(SHUL6.get(index).getText().toString())) {
                        SHUL6.get(index).setText("0");
                        zibiao9.setText("");
                        zibiao11.setText("");
                    } else {
                        double p1 = Double.parseDouble(SHUL5.get(index).getText().toString());
                        double p2 = Double.parseDouble(SHUL6.get(index).getText().toString());
                        double p3 = Double.parseDouble(SHUL8.get(index).getText().toString());

                        double p4 = p1 * (p2 * (1 - (p3 / 100)));
                        zibiao9.setText(p4 + "");

                        double p5 = 0;
                        for (int i = 0; i < SHUL9.size(); i++) {
                            if (i == 0) {
                                p5 = Double.parseDouble(SHUL9.get(i).getText().toString());
                            } else {
                                p5 = p5 + Double.parseDouble(SHUL9.get(i).getText().toString());
                            }
                            BigDecimal b = new BigDecimal(p5);
                            p5 = b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                            bjxq_10.setText(p5 + "");
                        }

                        double p7 = p4 - (p4 / (1 + (Double.parseDouble(SHUL7.get(index).getText().toString()) / 100)));
                        zibiao11.setText(p7 + "");

                        for (int i2 = 0; i2 < SHUL11.size(); i2++) {
                            if (i2 == 0) {
                                p5 = Double.parseDouble(SHUL11.get(i2).getText().toString());
                            } else {
                                p5 = p5 + Double.parseDouble(SHUL11.get(i2).getText().toString());
                            }
                            BigDecimal b = new BigDecimal(p5);
                            p5 = b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                            bjxq_11.setText(p5 + "");
                        }
                    }
                }
            }
        });
        // Tapping the discount swaps it for its input box; queren4 copies the typed value back and
        // recalculates.
        zibiao8.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                zibiao8.setVisibility(View.GONE);
                shurukuang4.setVisibility(View.VISIBLE);
            }
        });
        // Confirms a typed discount percentage. A discount of 20 on quantity 4 at price 25 gives 4
        // × 25 × 0.8 = 80 as the new subtotal, with the tax derived from 80 at the row's rate.
        queren4.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                int index = SHUL5.indexOf(zibiao5);
                if(ValidateUtil.isNull(shuri4.getText().toString())){
                    showToast("内容不能为空！");
                }else {
                    zibiao8.setVisibility(View.VISIBLE);
                    shurukuang4.setVisibility(View.GONE);
                    zibiao8.setText(shuri4.getText().toString());

                    if (ValidateUtil.isNull(SHUL8.get(index).getText().toString())) {
                        SHUL8.get(index).setText("0");
                        zibiao9.setText("");
                        zibiao11.setText("");
                    } else {
                        double p1 = Double.parseDouble(SHUL5.get(index).getText().toString());
                        double p2 = Double.parseDouble(SHUL6.get(index).getText().toString());
                        double p3 = Double.parseDouble(SHUL8.get(index).getText().toString());

                        double p4 = p1 * (p2 * (1 - (p3 / 100)));
                        double p5 = p4 - (p4 / (1 + (Double.parseDouble(SHUL7.get(index).getText().toString()) / 100)));
                        zibiao9.setText(p4 + "");
                        zibiao11.setText(p5 + "");

                        double p7 = 0;
                        for (int i = 0; i < SHUL9.size(); i++) {
                            if (i == 0) {
                                p7 = Double.parseDouble(SHUL9.get(i).getText().toString());
                            } else {
                                p7 = p7 + Double.parseDouble(SHUL9.get(i).getText().toString());
                            }
                            BigDecimal b = new BigDecimal(p7);
                            p7 = b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                            bjxq_10.setText(p7 + "");
                        }

                        for (int i2 = 0; i2 < SHUL11.size(); i2++) {
                            if (i2 == 0) {
                                p7 = Double.parseDouble(SHUL11.get(i2).getText().toString());
                            } else {
                                p7 = p7 + Double.parseDouble(SHUL11.get(i2).getText().toString());
                            }
                            BigDecimal b = new BigDecimal(p7);
                            p7 = b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                            bjxq_11.setText(p7 + "");
                        }
                    }
                }
            }
        });
    }

    /**
     * Shows the date picker dialog. Confirming writes the chosen day into bjxq_3 as yyyy-MM-dd;
     * cancelling leaves bjxq_3 unchanged.
     */
    private void creatDialog_1() {// 选择日期
        final Dialog dBuilder = new Dialog(ChuKu_XinZeng.this, R.style.DialogStyle);
        View view = LayoutInflater.from(ChuKu_XinZeng.this).inflate(R.layout.dialog_date, null);
        date = (DatePicker) view.findViewById(R.id.date);
        btn_sure = (Button) view.findViewById(R.id.btn_sure);
        btn_cancel = (Button) view.findViewById(R.id.btn_cancel);

        btn_cancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dBuilder.dismiss();
            }
        });
        btn_sure.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String month = "";
                // DatePicker months count from 0. The ternary pads the month to text and parseInt
                // turns it back into the same number, then 1 is added and the result padded to two
                // digits. getMonth() 2 gives "02", then 2, then 3, then "03". getMonth() 10 gives
                // "10", then 11, then "11".
                if (Integer.parseInt(date.getMonth() > 9 ? date.getMonth() + "" : "0" + date.getMonth()) + 1 < 10) {
                    month = "0" + (Integer.parseInt(date.getMonth() > 9 ? date.getMonth() + "" : "0" + date.getMonth()) + 1);
                } else {
                    month = (Integer.parseInt(date.getMonth() > 9 ? date.getMonth() + "" : "0" + date.getMonth()) + 1) + "";
                }
                String day = "";
                // Days below 10 get a leading zero, so day 7 becomes "07" and the text keeps the
                // fixed yyyy-MM-dd width.
                if (date.getDayOfMonth() >= 10) {
                    day = date.getDayOfMonth() + "";
                } else {
                    day = "0" + date.getDayOfMonth();
                }
                // The result matches sdf, which GetPingShen uses to parse bjxq_3, so a picked date
                // is sent as picked.
                bjxq_3.setText(date.getYear() + "-" + month + "-" + day);
                dBuilder.dismiss();
            }
        });
        dBuilder.setContentView(view);
        dBuilder.show();
    }

    /**
     * Same dialog and formatting as creatDialog_1, but the chosen date is written into bjxq_8.
     */
    private void creatDialog_2() {// 选择日期
        final Dialog dBuilder = new Dialog(ChuKu_XinZeng.this, R.style.DialogStyle);
        View view = LayoutInflater.from(ChuKu_XinZeng.this).inflate(R.layout.dialog_date, null);
        date = (DatePicker) view.findViewById(R.id.date);
        btn_sure = (Button) view.findViewById(R.id.btn_sure);
        btn_cancel = (Button) view.findViewById(R.id.btn_cancel);

        btn_cancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dBuilder.dismiss();
            }
        });
        btn_sure.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String month = "";
                if (Integer.parseInt(date.getMonth() > 9 ? date.getMonth() + "" : "0" + date.getMonth()) + 1 < 10) {
                    month = "0" + (Integer.parseInt(date.getMonth() > 9 ? date.getMonth() + "" : "0" + date.getMonth()) + 1);
                } else {
                    month = (Integer.parseInt(date.getMonth() > 9 ? date.getMonth() + "" : "0" + date.getMonth()) + 1) + "";
                }
                String day = "";
                if (date.getDayOfMonth() >= 10) {
                    day = date.getDayOfMonth() + "";
                } else {
                    day = "0" + date.getDayOfMonth();
                }
                bjxq_8.setText(date.getYear() + "-" + month + "-" + day);
                dBuilder.dismiss();
            }
        });
        dBuilder.setContentView(view);
        dBuilder.show();
    }

    /**
     * Same dialog and formatting as creatDialog_1, but the chosen date is written into bjxq_9.
     */
    private void creatDialog_3() {// 选择日期
        final Dialog dBuilder = new Dialog(ChuKu_XinZeng.this, R.style.DialogStyle);
        View view = LayoutInflater.from(ChuKu_XinZeng.this).inflate(R.layout.dialog_date, null);
        date = (DatePicker) view.findViewById(R.id.date);
        btn_sure = (Button) view.findViewById(R.id.btn_sure);
        btn_cancel = (Button) view.findViewById(R.id.btn_cancel);

        btn_cancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dBuilder.dismiss();
            }
        });
        btn_sure.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String month = "";
                if (Integer.parseInt(date.getMonth() > 9 ? date.getMonth() + "" : "0" + date.getMonth()) + 1 < 10) {
                    month = "0" + (Integer.parseInt(date.getMonth() > 9 ? date.getMonth() + "" : "0" + date.getMonth()) + 1);
                } else {
                    month = (Integer.parseInt(date.getMonth() > 9 ? date.getMonth() + "" : "0" + date.getMonth()) + 1) + "";
                }
                String day = "";
                if (date.getDayOfMonth() >= 10) {
                    day = date.getDayOfMonth() + "";
                } else {
                    day = "0" + date.getDayOfMonth();
                }
                bjxq_9.setText(date.getYear() + "-" + month + "-" + day);
                dBuilder.dismiss();
            }
        });
        dBuilder.setContentView(view);
        dBuilder.show();
    }

    /**
     * Header template pieces. Each piece closes the previous attribute's single quote and opens
     * the next one, so a value concatenated after a piece lands inside its quotes. ZhuB18 closes
     * the last quote and the DataM element. Pieces with text after the opening quote, such as
     * ZhuB16_2 or ZhuB16_15, carry a fixed value, and GetPingShen appends nothing after them.
     */
    private String ZhuB1 = "<root><DataM DocNo='";
    private String ZhuB2 = "' TrnDate='";
    private String ZhuB3_1 = "' SaleDocNo='";
    private String ZhuB3 = "' AuStaff='";
    private String ZhuB4 = "' TaxKind='";
    private String ZhuB5 = "' LinkMan='";
    private String ZhuB6 = "' LinkManTel='";
    private String ZhuB7 = "' CusNo='";
    private String ZhuB8 = "' AccPeriod='";
    private String ZhuB9 = "' ExRate='";
    private String ZhuB10 = "' StaffNo='";
    private String ZhuB11 = "' DocType='";
    private String ZhuB12 = "' SendAddress='";
    private String ZhuB12_1 = "' LinkTel='";
    private String ZhuB12_2 = "' ShouHName='";
    private String ZhuB13 = "' Amount='";
    private String ZhuB14 = "' TAmount='";
    private String ZhuB15 = "' TaxAmount='";
    private String ZhuB16 = "' Memo='";
    private String ZhuB16_1 = "' KeepNo='";
    private String ZhuB16_2 = "' AttachSeqno='0";
    private String ZhuB16_3 = "' LendDocNo='";
    private String ZhuB16_4 = "' TaxRate='0";
    private String ZhuB16_5 = "' KSCompany='";
    private String ZhuB16_6 = "' KSAddress='";
    private String ZhuB16_7 = "' KSTel='";
    private String ZhuB16_8 = "' KSFax='";
    private String ZhuB16_9 = "' ChkDocNoN='";
    private String ZhuB16_10 = "' PSMemo='";
    private String ZhuB16_11 = "' LKMan='";
    private String ZhuB16_12 = "' LKTel='";
    private String ZhuB16_13 = "' CID='";
    private String ZhuB16_15 = "' DocCode='09";
    private String ZhuB16_16 = "' SVAmt='0";
    private String ZhuB16_17 = "' SVTaxAmt='0";
    private String ZhuB16_18 = "' IfCash='0";
    private String ZhuB16_19 = "' TotalStkWeight='0";
    private String ZhuB16_20 = "' ExpressAmt='0";
    private String ZhuB16_21 = "' CashAmt='0";
    private String ZhuB16_22 = "' SafeCost='0";
    private String ZhuB16_23 = "' BankAmt='0";
    private String ZhuB16_24 = "' CusAmt='0";
    private String ZhuB16_25 = "' MDisCount='0";
    private String ZhuB17 = "' Flag='1";
    private String ZhuB18 = "'/>";

    /**
     * Line template pieces, one wahTrans element per row, built the same way as the header. ZiB18
     * closes the root element opened by ZhuB1, so it is appended once after all rows.
     */
    private String ZiB1 = "<wahTrans DocNo='";
    private String ZiB2 = "' StkNo='";
    private String ZiB3 = "' AccPeriod='";
    private String ZiB4 = "' TrnQty='";
    private String ZiB4_1 = "' Spec='";
    private String ZiB5 = "' TaxKind='";
    private String ZiB6 = "' TaxRate='";
    private String ZiB7 = "' Unit='";
    private String ZiB8 = "' Price='";
    private String ZiB9 = "' DiscountRate='";
    private String ZiB10 = "' Memo='";
    private String ZiB11 = "' TaxAmount='";
    private String ZiB12 = "' CusNo='";
    private String ZiB13 = "' StaffNo='";
    private String ZiB14 = "' SubTotal='";
    private String ZiB15 = "' SeqNo='";
    private String ZiB15_1 = "' ShortModulus='0";
    private String ZiB15_2 = "' OldPrice='0";
    private String ZiB15_3 = "' FromDocNo='";
    private String ZiB15_4 = "' DocCode='09";
    private String ZiB15_5 = "' FromDocCode='";
    private String ZiB15_6 = "' MnyNo='RMB";
    private String ZiB15_7 = "' ExRate='1";
    private String ZiB15_8 = "' FromSeqno='";
    private String ZiB16 = "' Flag='1";
    private String ZiB17 = "'/>";
    private String ZiB18 = "</root>";

    // 转义用户输入，用于单引号包围的XML属性值
    private static String escapeXml(String text) {
        // The ampersand is replaced first, so the ampersands of entities made by the later
        // replaces are not escaped again: "a<b" becomes "a&lt;b", not "a&amp;lt;b".
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
                .replace("'", "&apos;").replace("\"", "&quot;");
    }

    /**
     * Checks, builds and sends the document. It needs a customer shown in bjxq_4, writes "0" into
     * a blank bjxq_10, and returns before sending if any row has no stock code. On success it
     * shows a toast and closes the screen. On error only the message is shown, and the screen
     * stays open for another try.
     */
    private void GetPingShen() {
        if(ValidateUtil.isNull(bjxq_4.getText().toString())){
            showToast("客户编号不能为空");
        }else {
            if(ValidateUtil.isNull(bjxq_10.getText().toString())){
                bjxq_10.setText("0");
            }
            // The date in bjxq_3 is parsed with sdf. Text that sdf cannot parse, such as an order
            // date in another pattern, falls back to the current time. One Date feeds both TrnDate
            // (yyyy-MM-dd) and AccPeriod (yyyyMM), so the two always agree.
            Date trnDate;
            try {
                trnDate = sdf.parse(bjxq_3.getText().toString());
            } catch (ParseException e) {
                trnDate = new Date();
            }
            String zhubiao = "";
            // Free text from the header (contact, phone, address, phone of the address, receiver
            // and memo) goes through escapeXml; the other values are inserted as they stand.
            // AuStaff uses the logged-in staff number, while StaffNo uses YG_ID, so the two differ
            // after a staff or customer pick.
            zhubiao = ZhuB1 + ZhuB2 + sdf.format(trnDate) + ZhuB3_1 + DocNo_ID + ZhuB3 + getStaffno() + ZhuB4 + KH5 + ZhuB5 + escapeXml(bjxq_5.getText().toString()) + ZhuB6
                    + escapeXml(bjxq_6.getText().toString()) + ZhuB7 + KH1 + ZhuB8 + sd1.format(trnDate) + ZhuB9 + "1.00" + ZhuB10 + YG_ID + ZhuB11 + bjxq_8.getText().toString()
                    + ZhuB12 + escapeXml(bjxq_9.getText().toString()) + ZhuB12_1 + escapeXml(bjxq_9_1.getText().toString()) + ZhuB12_2 + escapeXml(bjxq_9_2.getText().toString()) + ZhuB13 + bjxq_10.getText().toString()
                    + ZhuB14 + bjxq_10.getText().toString() + ZhuB15 + bjxq_11.getText().toString() + ZhuB16 + escapeXml(bjxq_12.getText().toString()) + ZhuB16_1 + ZhuB16_2 + ZhuB16_3 + ZhuB16_4
                    + ZhuB16_5 + ZhuB16_6 + ZhuB16_7 + ZhuB16_8 + ZhuB16_9 + ZhuB16_10 + ZhuB16_11 + ZhuB16_12 + ZhuB16_13 + ZhuB16_15 + ZhuB16_16 + ZhuB16_17
                    + ZhuB16_18 + ZhuB16_19 + ZhuB16_20 + ZhuB16_21 + ZhuB16_22 + ZhuB16_23 + ZhuB16_24 + ZhuB16_25 + ZhuB17 + ZhuB18;

            String zibiao = "";
            String Q2;
            // Writes one wahTrans element per row, in list order. SeqNo and FromSeqno both take
            // i+1, so the first row is 1. FromDocNo is the row's order number from SHUL0, and a
            // blank tax rate falls back to ShuiBie.
            for (int i = 0; i < SHUL1.size(); i++) {
                int i2 = i + 1;
                int i3 = i + 1;
                if (ValidateUtil.isNull(SHUL7.get(i).getText().toString())) {
                    Q2 = ShuiBie;
                } else {
                    Q2 = SHUL7.get(i).getText().toString();
                }
                // A missing stock code on any row shows a toast and returns. Rows already built
                // are discarded and nothing is sent.
                if (ValidateUtil.isNull(SHUL1.get(i).getText().toString())) {
                    showToast("请选择库存编号！");
                    return;
                } else {
                    // Only the row memo is escaped. Each line's TaxAmount is the literal "0",
                    // while SubTotal carries the row's unrounded subtotal text and the tax total
                    // goes only on the header.
                    zibiao = zibiao + ZiB1 + ZiB2 + SHUL1.get(i).getText().toString() + ZiB3 + sd1.format(trnDate) + ZiB4 + SHUL5.get(i).getText().toString() + ZiB4_1
                            + SHUL3.get(i).getText().toString() + ZiB5 + KH5 + ZiB6
                            + Q2 + ZiB7 + SHUL4.get(i).getText().toString() + ZiB8 + SHUL6.get(i).getText().toString() + ZiB9
                            + SHUL8.get(i).getText().toString() + ZiB10 + escapeXml(SHUL10.get(i).getText().toString()) + ZiB11 + "0" + ZiB12 + KH1 + ZiB13 + YG_ID + ZiB14
                            + SHUL9.get(i).getText().toString() + ZiB15 + i2 + ZiB15_1 + ZiB15_2 + ZiB15_3 + SHUL0.get(i).getText().toString() + ZiB15_4 + ZiB15_5
                            + ZiB15_6 + ZiB15_7 + ZiB15_8 + i3 + ZiB16 + ZiB17;
                }
            }
            String dingdan = "";
            // The final string has the form <root>, one DataM element, every wahTrans element,
            // then </root>, and is passed with the token to XinZenngChuKu1.
            dingdan = zhubiao + zibiao + ZiB18;

            XinZenngChuKu1 xiaoshoudingdan = new XinZenngChuKu1(getToKen(), dingdan);
            NewSender sender = new NewSender();
            sender.send(xiaoshoudingdan, new RequestListener<XinZenngBaoJiaDan>() {
                @Override
                public void onReceived(final BaseResultEntity<XinZenngBaoJiaDan> result, IRequest<?> request) {
                    MyPost.post(new Runnable() {

                        @Override
                        public void run() {
                            // The reply list is kept in xinzeng before the toast, and finish()
                            // then closes the screen, so a successful save cannot be sent twice
                            // from here.
                            xinzeng = (ArrayList<XinZenngBaoJiaDan>) result.getRespResult();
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
                            showToast(e.getMessage());
                        }
                    });
                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 177:
                if (resultCode == 188) {
                    DDZB1 = data.getStringExtra("DDZB1");
                    int WeiZhi = data.getIntExtra("WeiZhi", 0);
                    if (ValidateUtil.isNull(DDZB1)) {
                        SHUL0.get(WeiZhi).setText("");
                    } else {
                        SHUL0.get(WeiZhi).setText(DDZB1);
                    }
                }
                break;
            case 888:
                if (resultCode == 999) {
                    ZB1 = data.getStringExtra("ZB1");
                    ZB2 = data.getStringExtra("ZB2");
                    ZB3 = data.getStringExtra("ZB3");
                    ZB4 = data.getStringExtra("ZB4");
                    ZB5 = data.getStringExtra("ZB5");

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
                    if (ValidateUtil.isNull(ZB4)) {
                        // A blank unit is written as "0" and a blank tax rate as "0", while a
                        // blank code, name or spec is written as empty text.
                        SHUL4.get(WeiZhi).setText("0");
                    } else {
                        SHUL4.get(WeiZhi).setText(ZB4);
                    }
                    if (ValidateUtil.isNull(ZB5)) {
                        SHUL7.get(WeiZhi).setText("0");
                    } else {
                        // Writing the tax rate fires any tax-rate watcher that gotosetchoosekc_2
                        // attached to this row, so that row's tax and bjxq_11 are recomputed at
                        // once.
                        SHUL7.get(WeiZhi).setText(ZB5);
                    }
                }
                break;
            case 555:
                if (resultCode == 666) {
                    YG_ID = data.getStringExtra("YG_ID");
                    YG_MZ = data.getStringExtra("YG_MZ");
                    bjxq_7.setText(YG_MZ);
                }
                break;
            case 444://客户名称
                if (resultCode == 777) {
                    KH1 = data.getStringExtra("KH1");
                    KH2 = data.getStringExtra("KH2");
                    KH3 = data.getStringExtra("KH3");
                    KH4 = data.getStringExtra("KH4");
                    KH5 = data.getStringExtra("KH5");
                    KH6 = data.getStringExtra("KH6");
                    KH7 = data.getStringExtra("KH7");

                    // The customer name goes to bjxq_4, which later gates the row pickers and the
                    // save. The default contact name goes to bjxq_5.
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
                    if (ValidateUtil.isNull(KH7)) {
                        bjxq_7.setText("");
                    } else {
                        bjxq_7.setText(KH7);
                        // YG_ID follows KH6 only when the customer comes with a KH7 staff name;
                        // otherwise the earlier staff number stays.
                        YG_ID = KH6;
                    }

                    // Contacts, and after them addresses, are loaded only when the picker returned
                    // a customer number.
                    if(ValidateUtil.isNull(KH1)){
                        showToast("请选择客户名称！");
                    }else {
                        Get_KeHuLianXiRen(KH1);
                    }
                }
                break;
            case 333:
                if (resultCode == 4444) {
                    DocNo_ID = data.getStringExtra("DocNo_ID");
                    FHSJ2 = data.getStringExtra("FHSJ2");
                    FHSJ2_1 = data.getStringExtra("FHSJ2_1");
                    FHSJ3 = data.getStringExtra("FHSJ3");
                    FHSJ4 = data.getStringExtra("FHSJ4");
                    FHSJ5 = data.getStringExtra("FHSJ5");
                    FHSJ6 = data.getStringExtra("FHSJ6");
                    FHSJ7 = data.getStringExtra("FHSJ7");
                    // KH1 is replaced by the order's customer number, so later address lookups and
                    // the XML's CusNo use that customer. KH5, sent as TaxKind, is left from any
                    // earlier customer pick.
                    KH1 = FHSJ2_1;

                    // A blank order number loads no header or lines. Only non-blank extras
                    // overwrite their views, so a blank one keeps whatever was shown.
                    if (ValidateUtil.isNull(DocNo_ID)) {
                    } else {
                        // XSDDH_ADD_Zb1 overwrites several of the views set below again when its
                        // reply arrives, so the loaded header wins over these extras.
                        XSDDH_ADD_Zb1(DocNo_ID);
                        xiaoshoudingdanhao.setText(DocNo_ID);
                    }
                    if (ValidateUtil.isNull(FHSJ2)) {
                    } else {
                        bjxq_4.setText(FHSJ2);
                    }
                    if (ValidateUtil.isNull(FHSJ3)) {
                    } else {
                        bjxq_7.setText(FHSJ3);
                    }
                    if (ValidateUtil.isNull(FHSJ4)) {
                    } else {
                        bjxq_3.setText(FHSJ4);
                    }
                    if (ValidateUtil.isNull(FHSJ5)) {
                    } else {
                        bjxq_10.setText(FHSJ5);
                    }
                    if (ValidateUtil.isNull(FHSJ6)) {
                    } else {
                        bjxq_7_1.setText(FHSJ6);
                    }
                    if (ValidateUtil.isNull(FHSJ7)) {
                    } else {
                        bjxq_7_0.setText(FHSJ7);
                    }
                    // Runs even when DocNo_ID is blank. It runs alongside XSDDH_ADD_Zb1, and each
                    // shows and dismisses the same doalog.
                    Get_ZhuBiao_XQ(DocNo_ID);
                }
                break;
        }
    }

    /**
     * Fetches one document record for DocNo with a fixed type code and keeps it in chuku_xq_get.
     * Only its TaxKind is used, as ShuiBie, the fallback line tax rate at save time.
     */
    private void Get_ZhuBiao_XQ(String DocNo) {
        doalog.show();
        CK_XQ_GET1 xiaoshoudingdan = new CK_XQ_GET1(getToKen(), DocNo, "08");
        NewSender sender = new NewSender();
        sender.send(xiaoshoudingdan, new RequestListener<CK_XQ_GET>() {

            @Override
            public void onReceived(final BaseResultEntity<CK_XQ_GET> result, IRequest<?> request) {
                MyPost.post(new Runnable() {

                    @Override
                    public void run() {
                        chuku_xq_get = result.getRespSingResult();
                        // A blank TaxKind makes the fallback rate "0", so lines with no tax rate
                        // are sent with rate 0.
                        if(ValidateUtil.isNull(chuku_xq_get.getTaxKind())){
                            ShuiBie = "0";
                        }else{
                            ShuiBie = chuku_xq_get.getTaxKind();
                        }
                        doalog.dismiss();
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
     * Loads the order header and copies customer, contact, staff, delivery and total fields into
     * the header views and YG_ID. It then chains to XSDDH_ADD_Zb, so lines are requested only
     * after the header has arrived.
     */
    private void XSDDH_ADD_Zb1(String DocNo) {
        doalog.show();
        XSDD_ZB_GET1 xiaoshoudingdan = new XSDD_ZB_GET1(getToKen(), DocNo);
        NewSender sender = new NewSender();
        sender.send(xiaoshoudingdan, new RequestListener<XSDD_ZB_GET>() {

            @Override
            public void onReceived(final BaseResultEntity<XSDD_ZB_GET> result, IRequest<?> request) {
                MyPost.post(new Runnable() {

                    @Override
                    public void run() {
                        xiaoshoudingdan_zhubiao = result.getRespSingResult();
                        xiaoshoudingdanhao.setText(xiaoshoudingdan_zhubiao.getDocNo());
                        bjxq_4.setText(xiaoshoudingdan_zhubiao.getCusName());
                        bjxq_5.setText(xiaoshoudingdan_zhubiao.getLinkMan());
                        bjxq_6.setText(xiaoshoudingdan_zhubiao.getLinkManTel());
                        bjxq_7.setText(xiaoshoudingdan_zhubiao.getStaffName());

                        YG_ID = xiaoshoudingdan_zhubiao.getStaffNo();
                        bjxq_9.setText(xiaoshoudingdan_zhubiao.getAddress1());
                        bjxq_9_2.setText(xiaoshoudingdan_zhubiao.getShouHName());
                        bjxq_9_1.setText(xiaoshoudingdan_zhubiao.getLinkTel());
                        // Totals come from the order as text and stay as loaded until a row edit
                        // or a delete recomputes them over every row.
                        bjxq_10.setText(xiaoshoudingdan_zhubiao.getAmount());
                        bjxq_11.setText(xiaoshoudingdan_zhubiao.getTaxAmount());
                        doalog.dismiss();

                        XSDDH_ADD_Zb(DocNo);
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
     * Loads the order's lines and appends them as rows through XianShi_xiaoshoudengdan_zibiao.
     * Existing rows are kept; only a customer pick clears them, so loading an order adds to any
     * rows already present.
     */
    private void XSDDH_ADD_Zb(String DocNo) {
        doalog.show();
        XSDD_ZB_GET1_1 xiaoshoudingdan = new XSDD_ZB_GET1_1(getToKen(), DocNo);
        NewSender sender = new NewSender();
        sender.send(xiaoshoudingdan, new RequestListener<XSDD_ZB_GET>() {

            @Override
            public void onReceived(final BaseResultEntity<XSDD_ZB_GET> result, IRequest<?> request) {
                MyPost.post(new Runnable() {

                    @Override
                    public void run() {
                        doalog.dismiss();
                        xiaoshoudingdan_zibiao = (ArrayList<XSDD_ZB_GET>) result.getRespResult();
                        XianShi_xiaoshoudengdan_zibiao();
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
     * Builds one row per order line with the same layout and handlers as ZiBiao. Each row is
     * filled from its line: order number, stock code, name, spec, unit, quantity, price, tax rate,
     * discount, subtotal and memo, with empty text for a missing value. The panel is made visible
     * first.
     */
    private void XianShi_xiaoshoudengdan_zibiao() {
        zibiao_kuang.setVisibility(View.VISIBLE);
        for (int i = 0; i < xiaoshoudingdan_zibiao.size(); i++) {
            // 每行使用自己在列表中的位置
            final int index = SHUL1.size();
            final XSDD_ZB_GET entity = xiaoshoudingdan_zibiao.get(i);
            View view = LayoutInflater.from(this).inflate(R.layout.chuku_zibiao, null);

            final TextView zibiao0 = (TextView) view.findViewById(R.id.zibiao0);
            TextView zibiao1 = (TextView) view.findViewById(R.id.zibiao1);
            TextView zibiao2 = (TextView) view.findViewById(R.id.zibiao2);
            TextView zibiao3 = (TextView) view.findViewById(R.id.zibiao3);
            TextView zibiao4 = (TextView) view.findViewById(R.id.zibiao4);
            final TextView zibiao5 = (TextView) view.findViewById(R.id.zibiao5);
            final TextView zibiao6 = (TextView) view.findViewById(R.id.zibiao6);
            final TextView zibiao7 = (TextView) view.findViewById(R.id.zibiao7);
            final TextView zibiao8 = (TextView) view.findViewById(R.id.zibiao8);
            final TextView zibiao9 = (TextView) view.findViewById(R.id.zibiao9);
            EditText zibiao10 = (EditText) view.findViewById(R.id.zibiao10);
            final TextView zibiao11 = (TextView) view.findViewById(R.id.zibiao11);

            final LinearLayout shurukuang1 = (LinearLayout) view.findViewById(R.id.shurukuang1);
            final EditText shuri1 = (EditText) view.findViewById(R.id.shuri1);
            final TextView queren1 = (TextView) view.findViewById(R.id.queren1);
            final LinearLayout shurukuang2 = (LinearLayout) view.findViewById(R.id.shurukuang2);
            final EditText shuri2 = (EditText) view.findViewById(R.id.shuri2);
            final TextView queren2 = (TextView) view.findViewById(R.id.queren2);
            final LinearLayout shurukuang3 = (LinearLayout) view.findViewById(R.id.shurukuang3);
            final EditText shuri3 = (EditText) view.findViewById(R.id.shuri3);
            final TextView queren3 = (TextView) view.findViewById(R.id.queren3);
            final LinearLayout shurukuang4 = (LinearLayout) view.findViewById(R.id.shurukuang4);
            final EditText shuri4 = (EditText) view.findViewById(R.id.shuri4);
            final TextView queren4 = (TextView) view.findViewById(R.id.queren4);

            Button shanchu = (Button) view.findViewById(R.id.shanchu);

            zibiao8.setVisibility(View.GONE);

            // Every row gets the order number shown in xiaoshoudingdanhao, which XSDDH_ADD_Zb1 has
            // just written, so on save each line's FromDocNo names the loaded order.
            zibiao0.setText(xiaoshoudingdanhao.getText().toString());
            if (ValidateUtil.isNull(entity.getStkNo())) {
                zibiao1.setText("");
            } else {
                zibiao1.setText(entity.getStkNo());
            }
            if (ValidateUtil.isNull(entity.getStkName())) {
                zibiao2.setText("");
            } else {
                zibiao2.setText(entity.getStkName());
            }
            if (ValidateUtil.isNull(entity.getSpec())) {
                zibiao3.setText("");
            } else {
                zibiao3.setText(entity.getSpec());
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
            // Row tax is derived from the reply's subtotal and tax rate with the same formula as
            // the watchers, but only when both are present. Subtotal 113 at rate 13 gives 113 −
            // 113/1.13 ≈ 13. Otherwise the tax view keeps its layout text.
            if (!ValidateUtil.isNull(entity.getSubTotal()) && !ValidateUtil.isNull(entity.getTaxRate())) {
                double p4 = Double.parseDouble(entity.getSubTotal());
                zibiao11.setText(p4 - (p4 / (1 + (Double.parseDouble(entity.getTaxRate()) / 100))) + "");
            }
            if (ValidateUtil.isNull(entity.getMemo())) {
                zibiao10.setText("");
            } else {
                zibiao10.setText(entity.getMemo());
            }

            // Adding to all twelve lists in the same order keeps these rows aligned with rows made
            // by ZiBiao, so saving and the totals treat both kinds alike.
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

            zibiao_kuang.addView(view);
            // These listeners send index as WeiZhi until a delete makes gotosetchoosekc_2 replace
            // them with the row's new position.
            zibiao0.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(ValidateUtil.isNull(bjxq_4.getText().toString())){
                        showToast("请选择客户名称！");
                    }else {
                        Intent intent12 = new Intent();
                        intent12.putExtra("WeiZhi", index);
                        intent12.putExtra("FDJ_ID", "199");
                        intent12.putExtra("KH1", KH1);
                        intent12.setClass(ChuKu_XinZeng.this, DingDan_ZB_FDJ.class);
                        startActivityForResult(intent12, 177);// 订单资料放大机
                    }
                }
            });
            zibiao1.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(ValidateUtil.isNull(bjxq_4.getText().toString())){
                        showToast("请选择客户名称！");
                    }else {
                        Intent intent12 = new Intent();
                        intent12.putExtra("WeiZhi", index);
                        intent12.putExtra("FDJ_ID", "903");
                        intent12.setClass(ChuKu_XinZeng.this, BaoJia_ZB_FDJ.class);
                        startActivityForResult(intent12, 888);
                    }
                }
            });
            // Same identity-based removal as in ZiBiao, followed by gotosetchoosekc_2 so the
            // remaining rows get their new positions.
            shanchu.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View arg0) {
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
                    zibiao_kuang.removeView(view);
                    gotosetchoosekc_2();
                }
            });
            zibiao5.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    zibiao5.setVisibility(View.GONE);
                    shurukuang1.setVisibility(View.VISIBLE);
                }
            });
            queren1.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    // The position comes from the quantity view, so it stays right whichever rows
                    // were deleted before this confirm.
                    int index = SHUL5.indexOf(zibiao5);
                    if(ValidateUtil.isNull(shuri1.getText().toString())){
                        showToast("内容不能为空！");
                    }else {
                        zibiao5.setVisibility(View.VISIBLE);
                        shurukuang1.setVisibility(View.GONE);
                        zibiao5.setText(shuri1.getText().toString());

                        if (ValidateUtil.isNull(SHUL5.get(index).getText().toString())) {
                            SHUL5.get(index).setText("0");
                            zibiao9.setText("");
                            zibiao11.setText("");
                        } else {
                            double p1 = Double.parseDouble(SHUL5.get(index).getText().toString());
                            double p2 = Double.parseDouble(SHUL6.get(index).getText().toString());
                            double p3 = Double.parseDouble(SHUL8.get(index).getText().toString());

                            // Quantity 4, price 25 and discount 20 give 4 × 25 × 0.8 = 80 as the
                            // row subtotal, written unrounded.
                            double p4 = p1 * (p2 * (1 - (p3 / 100)));
                            zibiao9.setText(p4 + "");

                            double p5 = 0;
                            // Rounding happens after each addition, not once at the end. Two rows
                            // of 0.004 give 0.00 in bjxq_10, where rounding the sum 0.008 would
                            // give 0.01.
                            for (int i = 0; i < SHUL9.size(); i++) {
                                if (i == 0) {
                                    p5 = Double.parseDouble(SHUL9.get(i).getText().toString());
                                } else {
                                    p5 = p5 + Double.parseDouble(SHUL9.get(i).getText().toString());
                                }
                                BigDecimal b = new BigDecimal(p5);
                                p5 = b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                                bjxq_10.setText(p5 + "");
                            }

                            double p6 = p4 - (p4 / (1 + (Double.parseDouble(SHUL7.get(index).getText().toString()) / 100)));
                            zibiao11.setText(p6 + "");

                            for (int i2 = 0; i2 < SHUL11.size(); i2++) {
                                if (i2 == 0) {
                                    p5 = Double.parseDouble(SHUL11.get(i2).getText().toString());
                                } else {
                                    p5 = p5 + Double.parseDouble(SHUL11.get(i2).getText().toString());
                                }
                                BigDecimal b = new BigDecimal(p5);
                                p5 = b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                                bjxq_11.setText(p5 + "");
                            }
                        }
                    }
                }
            });
            zibiao7.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    zibiao7.setVisibility(View.GONE);
                    shurukuang3.setVisibility(View.VISIBLE);
                }
            });
            queren3.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    // Confirms a typed tax rate for a loaded row with the same steps as queren3 in
                    // ZiBiao, reading the rate from SHUL7 after it has been written.
                    int index = SHUL5.indexOf(zibiao5);
                    if(ValidateUtil.isNull(shuri3.getText().toString())){
                        showToast("内容不能为空！");
                    }else {
                        zibiao7.setVisibility(View.VISIBLE);
                        shurukuang3.setVisibility(View.GONE);
                        zibiao7.setText(shuri3.getText().toString());

                        if (ValidateUtil.isNull(SHUL7.get(index).getText().toString())) {
                            SHUL7.get(index).setText("0");
                            zibiao11.setText("");
                            zibiao9.setText("");
                        } else {
                            double p1 = Double.parseDouble(SHUL5.get(index).getText().toString());
                            double p2 = Double.parseDouble(SHUL6.get(index).getText().toString());
                            double p3 = Double.parseDouble(SHUL8.get(index).getText().toString());
                            double p6 = Double.parseDouble(SHUL7.get(index).getText().toString());

                            double p4 = p1 * (p2 * (1 - (p3 / 100)));
                            double p5 = p4 - (p4 / (1 + (Double.parseDouble(SHUL7.get(index).getText().toString()) / 100)));

                            zibiao11.setText(p5 + "");
                            zibiao9.setText(p4 + "");
                            double p7 = 0;
                            for (int i = 0; i < SHUL9.size(); i++) {
                                if (i == 0) {
                                    p7 = Double.parseDouble(SHUL9.get(i).getText().toString());
                                } else {
                                    p7 = p7 + Double.parseDouble(SHUL9.get(i).getText().toString());
                                }
                                BigDecimal b = new BigDecimal(p7);
                                p7 = b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                                bjxq_10.setText(p7 + "");
                            }
                            for (int i2 = 0; i2 < SHUL11.size(); i2++) {
                                if (i2 == 0) {
                                    p7 = Double.parseDouble(SHUL11.get(i2).getText().toString());
                                } else {
                                    p7 = p7 + Double.parseDouble(SHUL11.get(i2).getText().toString());
                                }
                                BigDecimal b = new BigDecimal(p7);
                                p7 = b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                                bjxq_11.setText(p7 + "");
                            }
                        }
                    }
                }
            });
            zibiao6.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    zibiao6.setVisibility(View.GONE);
                    shurukuang2.setVisibility(View.VISIBLE);
                }
            });
            queren2.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    // Confirms a typed price for a loaded row. The subtotal and bjxq_10 are
                    // refreshed first, then the row tax and bjxq_11.
                    int index = SHUL5.indexOf(zibiao5);
                    if(ValidateUtil.isNull(shuri2.getText().toString())){
                        showToast("内容不能为空！");
                    }else {
                        zibiao6.setVisibility(View.VISIBLE);
                        shurukuang2.setVisibility(View.GONE);
                        zibiao6.setText(shuri2.getText().toString());

                        if (ValidateUtil.isNull(SHUL6.get(index).getText().toString())) {
                            SHUL6.get(index).setText("0");
                            zibiao9.setText("");
                            zibiao11.setText("");
                        } else {
                            double p1 = Double.parseDouble(SHUL5.get(index).getText().toString());
                            double p2 = Double.parseDouble(SHUL6.get(index).getText().toString());
                            double p3 = Double.parseDouble(SHUL8.get(index).getText().toString());

                            double p4 = p1 * (p2 * (1 - (p3 / 100)));
                            zibiao9.setText(p4 + "");

                            double p5 = 0;
                            for (int i = 0; i < SHUL9.size(); i++) {
                                if (i == 0) {
                                    p5 = Double.parseDouble(SHUL9.get(i).getText().toString());
                                } else {
                                    p5 = p5 + Double.parseDouble(SHUL9.get(i).getText().toString());
                                }
                                BigDecimal b = new BigDecimal(p5);
                                p5 = b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                                bjxq_10.setText(p5 + "");
                            }

                            double p7 = p4 - (p4 / (1 + (Double.parseDouble(SHUL7.get(index).getText().toString()) / 100)));
                            zibiao11.setText(p7 + "");

                            for (int i2 = 0; i2 < SHUL11.size(); i2++) {
                                if (i2 == 0) {
                                    p5 = Double.parseDouble(SHUL11.get(i2).getText().toString());
                                } else {
                                    p5 = p5 + Double.parseDouble(SHUL11.get(i2).getText().toString());
                                }
                                BigDecimal b = new BigDecimal(p5);
                                p5 = b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                                bjxq_11.setText(p5 + "");
                            }
                        }
                    }
                }
            });
            zibiao8.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    zibiao8.setVisibility(View.GONE);
                    shurukuang4.setVisibility(View.VISIBLE);
                }
            });
            queren4.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    // Confirms a typed discount for a loaded row. The subtotal and tax are
                    // recomputed together, then both totals are summed over every row with
                    // per-step rounding.
                    int index = SHUL5.indexOf(zibiao5);
                    if(ValidateUtil.isNull(shuri4.getText().toString())){
                        showToast("内容不能为空！");
                    }else {
                        zibiao8.setVisibility(View.VISIBLE);
                        shurukuang4.setVisibility(View.GONE);
                        zibiao8.setText(shuri4.getText().toString());

                        if (ValidateUtil.isNull(SHUL8.get(index).getText().toString())) {
                            SHUL8.get(index).setText("0");
                            zibiao9.setText("");
                            zibiao11.setText("");
                        } else {
                            double p1 = Double.parseDouble(SHUL5.get(index).getText().toString());
                            double p2 = Double.parseDouble(SHUL6.get(index).getText().toString());
                            double p3 = Double.parseDouble(SHUL8.get(index).getText().toString());

                            double p4 = p1 * (p2 * (1 - (p3 / 100)));
                            double p5 = p4 - (p4 / (1 + (Double.parseDouble(SHUL7.get(index).getText().toString()) / 100)));
                            zibiao9.setText(p4 + "");
                            zibiao11.setText(p5 + "");

                            double p7 = 0;
                            for (int i = 0; i < SHUL9.size(); i++) {
                                if (i == 0) {
                                    p7 = Double.parseDouble(SHUL9.get(i).getText().toString());
                                } else {
                                    p7 = p7 + Double.parseDouble(SHUL9.get(i).getText().toString());
                                }
                                BigDecimal b = new BigDecimal(p7);
                                p7 = b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                                bjxq_10.setText(p7 + "");
                            }

                            for (int i2 = 0; i2 < SHUL11.size(); i2++) {
                                if (i2 == 0) {
                                    p7 = Double.parseDouble(SHUL11.get(i2).getText().toString());
                                } else {
                                    p7 = p7 + Double.parseDouble(SHUL11.get(i2).getText().toString());
                                }
                                BigDecimal b = new BigDecimal(p7);
                                p7 = b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                                bjxq_11.setText(p7 + "");
                            }
                        }
                    }
                }
            });
        }
    }
}
