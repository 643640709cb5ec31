/*
 * Edits the shipping details of one order and saves them as a waybill request, then hands the code
 * the server returns back to the screen that started this one. On start it loads the order named
 * by the "YI_3" extra and fills the form from the first row of the reply. Carrier and service type
 * come from option pickers, and sender and receiver regions come from a province, city and county
 * chain of server lists that all share one panel, getssq and SHI_ID. The save button checks the
 * required fields and calls MoBan_BaoCun_SF_ZT. That method maps the picked names to codes, builds
 * the JSON and, on a non-empty reply code, finishes with that code. SeqNo and both company values
 * come only from a loaded order, so a load has to complete before a save can carry them.
 */
package com.zlw.yingsoft.newsfly.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.GsonBuilder;
import com.zlw.yingsoft.newsfly.R;
import com.zlw.yingsoft.newsfly.entity.MoBanBaoCun;
import com.zlw.yingsoft.newsfly.entity.MoBan_ShengShiQu;
import com.zlw.yingsoft.newsfly.entity.MoRenShuJu_MoBan;
import com.zlw.yingsoft.newsfly.entity.ShunFeng_YuanTongMianDanBaoCun;
import com.zlw.yingsoft.newsfly.gundong.SingleOptionsPicker;
import com.zlw.yingsoft.newsfly.network.MoBanBaoCun1;
import com.zlw.yingsoft.newsfly.network.MoBan_ShengShiQu1;
import com.zlw.yingsoft.newsfly.network.MoRenShuJu_MoBan1;
import com.zlw.yingsoft.newsfly.network.ShunFeng_YuanTongMianDanBaoCun1;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.IRequest;
import com.zlw.yingsoft.newsfly.request.MyPost;
import com.zlw.yingsoft.newsfly.request.NewSender_SM_SSQ;
import com.zlw.yingsoft.newsfly.request.NewSender_SM_SSQ_BC;
import com.zlw.yingsoft.newsfly.request.NewSender_SM_SSQ_BC_SF;
import com.zlw.yingsoft.newsfly.request.RequestListener;
import com.zlw.yingsoft.newsfly.util.ValidateUtil;

import java.util.ArrayList;

/**
 * Handles every tap itself: initview registers this activity as the click listener, and onClick
 * branches on the view id.
 */
public class anpu_SaoMiao_ZengJiaMoBan extends BaseActivity implements View.OnClickListener {

    private Button reback;
    /**
     * Panels and buttons toggled by onClick. shengshiqu_kuang holds the region rows and
     * yundanhao_kuang the order-code rows. Opening either panel hides the other panels and
     * mobanshengcheng_anniu, the save button, and closing it brings the button back.
     */
    private LinearLayout shengshiqu_kuang, kuaidigongsi_anniu, kuaidigongsi_kuang, yundanhao_kuang, mobanshengcheng_anniu, shunfeng_kuang, shunfeng_anniu;
    /**
     * sheng1, shi1 and qu1 hold the sender's province, city and county, and neirong4 to neirong6
     * hold the receiver's. The other neirong fields hold the address, name, phone, weight, size,
     * quantity, charges, total and remark, as Get_MianDan fills them and the save methods read
     * them.
     */
    private EditText sheng1, shi1, qu1, neirong4, neirong5, neirong6, neirong1, neirong2, neirong3, neirong7,
            neirong8, neirong9, neirong10, neirong11, neirong12, neirong13, neirong14, neirong15, neirong16, neirong17, neirong18;
    /**
     * Shows the current order code; tapping it opens the list built from yindanhao.
     */
    private TextView neirong0;
    /**
     * Labels that the pickers write into. Their exact text is compared against fixed names in
     * SF_LeiXing and MoBan_BaoCun_SF_ZT, so any change to a picker entry must also be made in
     * those comparisons.
     */
    private TextView kuaidigongsi_zi, shunfeng_zi;
    private TextView kuaidi1, kuaidi2, kuaidi3, kuaidi4;
    private TextView shunfeng1, shunfeng2, shunfeng3, shunfeng4, shunfeng5, shunfeng6;
    /**
     * Latest region list from the server. Each Get_ShengShiQu reply replaces it, and the matching
     * XianShi method reads it straight away to build the rows.
     */
    private ArrayList<MoBan_ShengShiQu> getssq = new ArrayList<>();
    /**
     * Code of the most recently picked region, shared by the sender and receiver chains. It starts
     * empty, and the "select first" checks in onClick test it. Each pick overwrites it, and
     * nothing resets it.
     */
    private String SHI_ID = "";
    /**
     * Rows of the last order-data reply; only row 0 is copied into the form.
     */
    private ArrayList<MoRenShuJu_MoBan> morenshuju_moban = new ArrayList<>();
    /**
     * Order code taken from the launching Intent. It is the key for the first load and is also
     * written into the save JSON.
     */
    private String YI_3 = "";
    /**
     * Every order code from the first load, in reply order. Only Get_MianDan adds to it, so
     * lookups made by picking a code do not change the list.
     */
    private ArrayList<String> yindanhao = new ArrayList<>();
    /**
     * Receiver company from the loaded order. It has no field on screen and goes into the save
     * JSON unchanged.
     */
    private String ReceiverCompany = "";
    /**
     * Sequence value from the loaded order. MoBan_BaoCun_FF sends it plus one, and
     * MoBan_BaoCun_SF_ZT sends it as it stands. It stays empty if no order row has loaded.
     */
    private String SeqNo = "";
    /**
     * Sender company from the loaded order; only MoBan_BaoCun_SF_ZT sends it.
     */
    private String SenderCompany = "";
    /**
     * Result code given to setResult after a save returns a code; the code itself travels in the
     * "XMOBanHao" extra.
     */
    private int ERWEIMA_ANHAO = 7;
    private MoBanBaoCun mobanbaocun;
    /**
     * Code from the last save reply; it is returned to the caller only when it is not empty.
     */
    private String XMOBanHao = "";
    private ShunFeng_YuanTongMianDanBaoCun mobanbaocun2;
    /**
     * Value sent as ExpType. It starts at "1" and is kept between saves, because
     * MoBan_BaoCun_SF_ZT overwrites it only for names from the first service list.
     */
    private String ShunFeng_FenLei_ID="1";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The content view must be set before initview, or its findViewById calls find nothing.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.anpu_saomiao_zengjiamoban);
        // If the extra is missing, YI_3 is null, and that null is what the first order request
        // receives.
        YI_3 = getIntent().getStringExtra("YI_3");
        // Views are bound before the load starts, because the load's reply writes straight into
        // them.
        initview();
        Get_MianDan();
    }

    /**
     * Binds every view this screen uses and registers this activity as the click listener on the
     * tappable ones. The plain text fields get no listener and are typed into directly. The region
     * fields and neirong0 open a list instead of being typed into.
     */
    private void initview() {
        reback = findViewById(R.id.reback);
        reback.setOnClickListener(this);
        shengshiqu_kuang = findViewById(R.id.shengshiqu_kuang);
        kuaidigongsi_anniu = findViewById(R.id.kuaidigongsi_anniu);
        kuaidigongsi_anniu.setOnClickListener(this);
        kuaidigongsi_kuang = findViewById(R.id.kuaidigongsi_kuang);
        yundanhao_kuang = findViewById(R.id.yundanhao_kuang);
        mobanshengcheng_anniu = findViewById(R.id.mobanshengcheng_anniu);
        mobanshengcheng_anniu.setOnClickListener(this);
        sheng1 = findViewById(R.id.sheng1);
        sheng1.setOnClickListener(this);
        shi1 = findViewById(R.id.shi1);
        shi1.setOnClickListener(this);
        qu1 = findViewById(R.id.qu1);
        qu1.setOnClickListener(this);
        kuaidi1 = findViewById(R.id.kuaidi1);
        kuaidi1.setOnClickListener(this);
        kuaidi2 = findViewById(R.id.kuaidi2);
        kuaidi2.setOnClickListener(this);
        kuaidi3 = findViewById(R.id.kuaidi3);
        kuaidi3.setOnClickListener(this);
        kuaidi4 = findViewById(R.id.kuaidi4);
        kuaidi4.setOnClickListener(this);
        kuaidigongsi_zi = findViewById(R.id.kuaidigongsi_zi);
        neirong0 = findViewById(R.id.neirong0);
        neirong0.setOnClickListener(this);
        neirong1 = findViewById(R.id.neirong1);
        neirong2 = findViewById(R.id.neirong2);
        neirong3 = findViewById(R.id.neirong3);
        neirong4 = findViewById(R.id.neirong4);
        neirong4.setOnClickListener(this);
        neirong5 = findViewById(R.id.neirong5);
        neirong5.setOnClickListener(this);
        neirong6 = findViewById(R.id.neirong6);
        neirong6.setOnClickListener(this);
        neirong7 = findViewById(R.id.neirong7);
        neirong8 = findViewById(R.id.neirong8);
        neirong9 = findViewById(R.id.neirong9);
        neirong10 = findViewById(R.id.neirong10);
        neirong11 = findViewById(R.id.neirong11);
        neirong12 = findViewById(R.id.neirong12);
        neirong13 = findViewById(R.id.neirong13);
        neirong14 = findViewById(R.id.neirong14);
        neirong15 = findViewById(R.id.neirong15);
        neirong16 = findViewById(R.id.neirong16);
        neirong17 = findViewById(R.id.neirong17);
        neirong18 = findViewById(R.id.neirong18);
        shunfeng_kuang = findViewById(R.id.shunfeng_kuang);
        shunfeng_anniu = findViewById(R.id.shunfeng_anniu);
        shunfeng_anniu.setOnClickListener(this);
        shunfeng_zi = findViewById(R.id.shunfeng_zi);
        shunfeng1 = findViewById(R.id.shunfeng1);
        shunfeng1.setOnClickListener(this);
        shunfeng2 = findViewById(R.id.shunfeng2);
        shunfeng2.setOnClickListener(this);
        shunfeng3 = findViewById(R.id.shunfeng3);
        shunfeng3.setOnClickListener(this);
        shunfeng4 = findViewById(R.id.shunfeng4);
        shunfeng4.setOnClickListener(this);
        shunfeng5 = findViewById(R.id.shunfeng5);
        shunfeng5.setOnClickListener(this);
        shunfeng6 = findViewById(R.id.shunfeng6);
        shunfeng6.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Each region field toggles shengshiqu_kuang. If it is hidden, it opens and the other
        // panels and the save button are hidden; if it is showing, it closes and the save button
        // returns. The fetch after the toggle runs either way, so the rows are rebuilt even when
        // the panel was just closed.
        switch (view.getId()) {
            case R.id.reback:
                finish();
                break;
            case R.id.kuaidigongsi_anniu://快递公司
                KuaiDiGongSi();
                break;
            case R.id.shunfeng_anniu:
                SF_LeiXing();
                break;
            // Sender province needs no earlier pick and always asks for the top-level list.
            case R.id.sheng1:
                if (shengshiqu_kuang.getVisibility() == View.GONE) {
                    shengshiqu_kuang.setVisibility(View.VISIBLE);
                    mobanshengcheng_anniu.setVisibility(View.GONE);
                    yundanhao_kuang.setVisibility(View.GONE);
                    kuaidigongsi_kuang.setVisibility(View.GONE);
                    shunfeng_kuang.setVisibility(View.GONE);
                } else {
                    shengshiqu_kuang.setVisibility(View.GONE);
                    mobanshengcheng_anniu.setVisibility(View.VISIBLE);
                    yundanhao_kuang.setVisibility(View.GONE);
                    kuaidigongsi_kuang.setVisibility(View.GONE);
                    shunfeng_kuang.setVisibility(View.GONE);
                }
                Get_ShengShiQu();
                break;
            // Receiver province works like sender province, but its picks feed the receiver chain
            // through XianShi4.
            case R.id.neirong4:
                if (shengshiqu_kuang.getVisibility() == View.GONE) {
                    shengshiqu_kuang.setVisibility(View.VISIBLE);
                    mobanshengcheng_anniu.setVisibility(View.GONE);
                    yundanhao_kuang.setVisibility(View.GONE);
                    kuaidigongsi_kuang.setVisibility(View.GONE);
                    shunfeng_kuang.setVisibility(View.GONE);
                } else {
                    shengshiqu_kuang.setVisibility(View.GONE);
                    mobanshengcheng_anniu.setVisibility(View.VISIBLE);
                    yundanhao_kuang.setVisibility(View.GONE);
                    kuaidigongsi_kuang.setVisibility(View.GONE);
                    shunfeng_kuang.setVisibility(View.GONE);
                }
                Get_ShengShiQu4();
                break;
            // Receiver city needs SHI_ID to be set. Because SHI_ID is shared, the list shown holds
            // the children of whichever region was picked last, on either side.
            case R.id.neirong5:
                if (ValidateUtil.isNull(SHI_ID)) {
                    showToast("请先选择省！");
                    break;
                }
                if (shengshiqu_kuang.getVisibility() == View.GONE) {
                    shengshiqu_kuang.setVisibility(View.VISIBLE);
                    mobanshengcheng_anniu.setVisibility(View.GONE);
                    yundanhao_kuang.setVisibility(View.GONE);
                    kuaidigongsi_kuang.setVisibility(View.GONE);
                    shunfeng_kuang.setVisibility(View.GONE);
                } else {
                    shengshiqu_kuang.setVisibility(View.GONE);
                    mobanshengcheng_anniu.setVisibility(View.VISIBLE);
                    yundanhao_kuang.setVisibility(View.GONE);
                    kuaidigongsi_kuang.setVisibility(View.GONE);
                    shunfeng_kuang.setVisibility(View.GONE);
                }
                Get_ShengShiQu5();
                break;
            case R.id.neirong6:
                if (ValidateUtil.isNull(SHI_ID)) {
                    showToast("请先选择省！");
                    break;
                }
                if (shengshiqu_kuang.getVisibility() == View.GONE) {
                    shengshiqu_kuang.setVisibility(View.VISIBLE);
                    mobanshengcheng_anniu.setVisibility(View.GONE);
                    yundanhao_kuang.setVisibility(View.GONE);
                    kuaidigongsi_kuang.setVisibility(View.GONE);
                    shunfeng_kuang.setVisibility(View.GONE);
                } else {
                    shengshiqu_kuang.setVisibility(View.GONE);
                    mobanshengcheng_anniu.setVisibility(View.VISIBLE);
                    yundanhao_kuang.setVisibility(View.GONE);
                    kuaidigongsi_kuang.setVisibility(View.GONE);
                    shunfeng_kuang.setVisibility(View.GONE);
                }
                Get_ShengShiQu6();
                break;
            // Sender city has the same guard and lists the children of the last picked code.
            case R.id.shi1:
                if (ValidateUtil.isNull(SHI_ID)) {
                    showToast("请先选择省！");
                    break;
                }
                if (shengshiqu_kuang.getVisibility() == View.GONE) {
                    shengshiqu_kuang.setVisibility(View.VISIBLE);
                    mobanshengcheng_anniu.setVisibility(View.GONE);
                    yundanhao_kuang.setVisibility(View.GONE);
                    kuaidigongsi_kuang.setVisibility(View.GONE);
                    shunfeng_kuang.setVisibility(View.GONE);
                } else {
                    shengshiqu_kuang.setVisibility(View.GONE);
                    mobanshengcheng_anniu.setVisibility(View.VISIBLE);
                    yundanhao_kuang.setVisibility(View.GONE);
                    kuaidigongsi_kuang.setVisibility(View.GONE);
                    shunfeng_kuang.setVisibility(View.GONE);
                }
                Get_ShengShiQu1();
                break;
            // The message asks for province and city, but only the shared SHI_ID is tested.
            case R.id.qu1:
                if (ValidateUtil.isNull(SHI_ID)) {
                    showToast("请先选择省市！");
                    break;
                }
                if (shengshiqu_kuang.getVisibility() == View.GONE) {
                    shengshiqu_kuang.setVisibility(View.VISIBLE);
                    mobanshengcheng_anniu.setVisibility(View.GONE);
                    yundanhao_kuang.setVisibility(View.GONE);
                    kuaidigongsi_kuang.setVisibility(View.GONE);
                    shunfeng_kuang.setVisibility(View.GONE);
                } else {
                    shengshiqu_kuang.setVisibility(View.GONE);
                    mobanshengcheng_anniu.setVisibility(View.VISIBLE);
                    yundanhao_kuang.setVisibility(View.GONE);
                    kuaidigongsi_kuang.setVisibility(View.GONE);
                    shunfeng_kuang.setVisibility(View.GONE);
                }
                Get_ShengShiQu2();
                break;
            // The order-code field toggles yundanhao_kuang the same way the region fields toggle
            // shengshiqu_kuang.
            case R.id.neirong0:
                if (yundanhao_kuang.getVisibility() == View.GONE) {
                    yundanhao_kuang.setVisibility(View.VISIBLE);
                    kuaidigongsi_kuang.setVisibility(View.GONE);
                    mobanshengcheng_anniu.setVisibility(View.GONE);
                    shengshiqu_kuang.setVisibility(View.GONE);
                    shunfeng_kuang.setVisibility(View.GONE);
                } else {
                    kuaidigongsi_kuang.setVisibility(View.GONE);
                    mobanshengcheng_anniu.setVisibility(View.VISIBLE);
                    yundanhao_kuang.setVisibility(View.GONE);
                    shengshiqu_kuang.setVisibility(View.GONE);
                    shunfeng_kuang.setVisibility(View.GONE);
                }
                // Clearing first stops the rows from doubling when the field is tapped again; one
                // row is added per entry in yindanhao.
                yundanhao_kuang.removeAllViews();
                for (int i = 0; i < yindanhao.size(); i++) {
                    View views = LayoutInflater.from(this).inflate(R.layout.anpu_suipian_mobanshengshiqu, null);
                    TextView zi = views.findViewById(R.id.zi);
                    zi.setText(yindanhao.get(i).toString());
                    yundanhao_kuang.addView(views);
                    // The index is copied into a final local so the anonymous listener can capture
                    // it.
                    final int finalI = i;
                    views.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Picking a code shows it, then reloads the form for that code through
                            // Get_MianDan1. The reload overwrites every filled field, including
                            // anything typed since the last load.
                            neirong0.setText(yindanhao.get(finalI).toString());
                            Get_MianDan1(neirong0.getText().toString());
                            yundanhao_kuang.setVisibility(View.GONE);
                            mobanshengcheng_anniu.setVisibility(View.VISIBLE);
                        }
                    });
                }
                break;
            // Checks run in order and stop at the first empty field with a toast: carrier, then
            // the sender's province, address, name and phone, then the receiver's province,
            // address, name and phone. City, county, the amounts and the service type are not
            // checked.
            case R.id.mobanshengcheng_anniu:
                if (ValidateUtil.isNull(kuaidigongsi_zi.getText().toString())) {
                    showToast("快递公司不能为空！");
                    break;
                }
                if (ValidateUtil.isNull(sheng1.getText().toString())) {
                    showToast("发件人省市区不能为空！");
                    break;
                }
                if (ValidateUtil.isNull(neirong1.getText().toString())) {
                    showToast("发件人地址不能为空！");
                    break;
                }
                if (ValidateUtil.isNull(neirong2.getText().toString())) {
                    showToast("发件人姓名不能为空！");
                    break;
                }
                if (ValidateUtil.isNull(neirong3.getText().toString())) {
                    showToast("发件人电话不能为空！");
                    break;
                }
                if (ValidateUtil.isNull(neirong4.getText().toString())) {
                    showToast("收件人省市区不能为空！");
                    break;
                }
                if (ValidateUtil.isNull(neirong7.getText().toString())) {
                    showToast("收件人地址不能为空！");
                    break;
                }
                if (ValidateUtil.isNull(neirong8.getText().toString())) {
                    showToast("收件人姓名不能为空！");
                    break;
                }
                if (ValidateUtil.isNull(neirong9.getText().toString())) {
                    showToast("收件人电话不能为空！");
                    break;
                }
                // Only MoBan_BaoCun_SF_ZT is reached from this screen's buttons.
                MoBan_BaoCun_SF_ZT();
                break;
        }
    }

    /**
     * Offers five carrier names; SingleOptionsPicker writes the chosen one into kuaidigongsi_zi.
     */
    private void KuaiDiGongSi() {
        ArrayList<String> day = new ArrayList<>();
        day.add("中通快递");
        day.add("韵达快递");
        day.add("顺丰快递");
        day.add("圆通快递");
        day.add("德邦快递");
        SingleOptionsPicker.openOptionsPicker(this, day, 1, kuaidigongsi_zi);
    }

    /**
     * Builds the service list from the carrier label. The third carrier name gets six entries,
     * which later map to ExpType values. The fifth gets eight entries, which map to transportType
     * values. Any other carrier leaves the list empty when the picker opens.
     */
    private void SF_LeiXing() {
        ArrayList<String> day = new ArrayList<>();
        if (kuaidigongsi_zi.getText().toString().equals("顺丰快递")) {
            day.add("顺丰标快");
            day.add("顺丰特惠");
            day.add("电商特惠");
            day.add("顺丰次晨");
            day.add("即日件");
            day.add("物流普运");
        }
        if (kuaidigongsi_zi.getText().toString().equals("德邦快递")) {
            day.add("大件快递360");
            day.add("电商尊享");
            day.add("重包入户");
            day.add("重包特惠");
            day.add("微小件特惠");
            day.add("经济大件");
            day.add("标准快递");
            day.add("特准快件");
        }
        SingleOptionsPicker.openOptionsPicker(this, day, 1, shunfeng_zi);
    }

    /**
     * Asks for the top-level region list with the code "0". The reply replaces getssq and XianShi
     * shows it; a failure shows the exception message. The six fetchers differ only in the code
     * they send and the method that shows the reply.
     */
    private void Get_ShengShiQu() {
        MoBan_ShengShiQu1 i = new MoBan_ShengShiQu1("0");
        new NewSender_SM_SSQ().send(i, new RequestListener<MoBan_ShengShiQu>() {
            @Override
            public void onReceived(final BaseResultEntity<MoBan_ShengShiQu> result, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        // The reply is cast to ArrayList and replaces getssq before rows are built
                        // from it, inside the Runnable given to MyPost.post.
                        getssq = (ArrayList<MoBan_ShengShiQu>) result.getRespResult();
                        XianShi();
                    }
                });
            }

            @Override
            public void onError(final Exception exception, IRequest<?> request) {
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
     * Same request as Get_ShengShiQu, but XianShi4 shows the reply, so picks fill the receiver
     * province.
     */
    private void Get_ShengShiQu4() {
        MoBan_ShengShiQu1 i = new MoBan_ShengShiQu1("0");
        new NewSender_SM_SSQ().send(i, new RequestListener<MoBan_ShengShiQu>() {
            @Override
            public void onReceived(final BaseResultEntity<MoBan_ShengShiQu> result, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        getssq = (ArrayList<MoBan_ShengShiQu>) result.getRespResult();
                        XianShi4();
                    }
                });
            }

            @Override
            public void onError(final Exception exception, IRequest<?> request) {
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
     * Lists the children of SHI_ID for the sender city, shown by XianShi1.
     */
    private void Get_ShengShiQu1() {
        MoBan_ShengShiQu1 i = new MoBan_ShengShiQu1(SHI_ID);
        new NewSender_SM_SSQ().send(i, new RequestListener<MoBan_ShengShiQu>() {
            @Override
            public void onReceived(final BaseResultEntity<MoBan_ShengShiQu> result, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        getssq = (ArrayList<MoBan_ShengShiQu>) result.getRespResult();
                        XianShi1();
                    }
                });
            }

            @Override
            public void onError(final Exception exception, IRequest<?> request) {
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
     * Lists the children of SHI_ID for the receiver city, shown by XianShi5.
     */
    private void Get_ShengShiQu5() {
        MoBan_ShengShiQu1 i = new MoBan_ShengShiQu1(SHI_ID);
        new NewSender_SM_SSQ().send(i, new RequestListener<MoBan_ShengShiQu>() {
            @Override
            public void onReceived(final BaseResultEntity<MoBan_ShengShiQu> result, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        getssq = (ArrayList<MoBan_ShengShiQu>) result.getRespResult();
                        XianShi5();
                    }
                });
            }

            @Override
            public void onError(final Exception exception, IRequest<?> request) {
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
     * Lists the children of SHI_ID for the sender county, shown by XianShi2.
     */
    private void Get_ShengShiQu2() {
        MoBan_ShengShiQu1 i = new MoBan_ShengShiQu1(SHI_ID);
        new NewSender_SM_SSQ().send(i, new RequestListener<MoBan_ShengShiQu>() {
            @Override
            public void onReceived(final BaseResultEntity<MoBan_ShengShiQu> result, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        getssq = (ArrayList<MoBan_ShengShiQu>) result.getRespResult();
                        XianShi2();
                    }
                });
            }

            @Override
            public void onError(final Exception exception, IRequest<?> request) {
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
     * Lists the children of SHI_ID for the receiver county, shown by XianShi6.
     */
    private void Get_ShengShiQu6() {
        MoBan_ShengShiQu1 i = new MoBan_ShengShiQu1(SHI_ID);
        new NewSender_SM_SSQ().send(i, new RequestListener<MoBan_ShengShiQu>() {
            @Override
            public void onReceived(final BaseResultEntity<MoBan_ShengShiQu> result, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        getssq = (ArrayList<MoBan_ShengShiQu>) result.getRespResult();
                        XianShi6();
                    }
                });
            }

            @Override
            public void onError(final Exception exception, IRequest<?> request) {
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
     * Rebuilds the panel with one row per entry, labelled with getFullName. Tapping a row stores
     * its code in SHI_ID, writes the name into sheng1 and fetches that code's children for
     * XianShi1. The panel stays open, so the city rows replace the province rows in place. For
     * example, picking a row with code P makes SHI_ID P, and the next list holds P's children.
     * shi1 and qu1 keep their old text until replaced.
     */
    private void XianShi() {
        shengshiqu_kuang.removeAllViews();
        for (int i = 0; i < getssq.size(); i++) {
            final MoBan_ShengShiQu entity_mb = getssq.get(i);
            View view = LayoutInflater.from(this).inflate(R.layout.anpu_suipian_mobanshengshiqu, null);
            final CheckBox box = view.findViewById(R.id.cem_gxk);
            final TextView ming = view.findViewById(R.id.zi);
            ming.setText(entity_mb.getFullName());
            shengshiqu_kuang.addView(view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SHI_ID = entity_mb.getCode();
                    sheng1.setText(entity_mb.getFullName());
                    Get_ShengShiQu1();
                }
            });
        }
    }

    /**
     * Receiver province rows: a tap sets SHI_ID and neirong4, then fetches cities for XianShi5.
     */
    private void XianShi4() {
        shengshiqu_kuang.removeAllViews();
        for (int i = 0; i < getssq.size(); i++) {
            final MoBan_ShengShiQu entity_mb = getssq.get(i);
            View view = LayoutInflater.from(this).inflate(R.layout.anpu_suipian_mobanshengshiqu, null);
            final CheckBox box = view.findViewById(R.id.cem_gxk);
            final TextView ming = view.findViewById(R.id.zi);
            ming.setText(entity_mb.getFullName());
            shengshiqu_kuang.addView(view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SHI_ID = entity_mb.getCode();
                    neirong4.setText(entity_mb.getFullName());
                    Get_ShengShiQu5();
                }
            });
        }
    }

    /**
     * Sender city rows: a tap sets SHI_ID and shi1, then fetches counties for XianShi2.
     */
    private void XianShi1() {
        shengshiqu_kuang.removeAllViews();
        for (int i = 0; i < getssq.size(); i++) {
            final MoBan_ShengShiQu entity_mb = getssq.get(i);
            View view = LayoutInflater.from(this).inflate(R.layout.anpu_suipian_mobanshengshiqu, null);
            final CheckBox box = view.findViewById(R.id.cem_gxk);
            final TextView ming = view.findViewById(R.id.zi);
            ming.setText(entity_mb.getFullName());
            shengshiqu_kuang.addView(view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SHI_ID = entity_mb.getCode();
                    shi1.setText(entity_mb.getFullName());
                    Get_ShengShiQu2();
                }
            });
        }
    }

    /**
     * Receiver city rows: a tap sets SHI_ID and neirong5, then fetches counties for XianShi6.
     */
    private void XianShi5() {
        shengshiqu_kuang.removeAllViews();
        for (int i = 0; i < getssq.size(); i++) {
            final MoBan_ShengShiQu entity_mb = getssq.get(i);
            View view = LayoutInflater.from(this).inflate(R.layout.anpu_suipian_mobanshengshiqu, null);
            final CheckBox box = view.findViewById(R.id.cem_gxk);
            final TextView ming = view.findViewById(R.id.zi);
            ming.setText(entity_mb.getFullName());
            shengshiqu_kuang.addView(view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SHI_ID = entity_mb.getCode();
                    neirong5.setText(entity_mb.getFullName());
                    Get_ShengShiQu6();
                }
            });
        }
    }

    /**
     * Last level of the sender chain. A tap sets qu1 and SHI_ID, closes the panel and brings the
     * save button back, with no further fetch.
     */
    private void XianShi2() {
        shengshiqu_kuang.removeAllViews();
        for (int i = 0; i < getssq.size(); i++) {
            final MoBan_ShengShiQu entity_mb = getssq.get(i);
            View view = LayoutInflater.from(this).inflate(R.layout.anpu_suipian_mobanshengshiqu, null);
            final CheckBox box = view.findViewById(R.id.cem_gxk);
            final TextView ming = view.findViewById(R.id.zi);
            ming.setText(entity_mb.getFullName());
            shengshiqu_kuang.addView(view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SHI_ID = entity_mb.getCode();
                    qu1.setText(entity_mb.getFullName());
                    shengshiqu_kuang.setVisibility(View.GONE);
                    mobanshengcheng_anniu.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    /**
     * Last level of the receiver chain. A tap sets neirong6 and SHI_ID, then closes the panel as
     * XianShi2 does.
     */
    private void XianShi6() {
        shengshiqu_kuang.removeAllViews();
        for (int i = 0; i < getssq.size(); i++) {
            final MoBan_ShengShiQu entity_mb = getssq.get(i);
            View view = LayoutInflater.from(this).inflate(R.layout.anpu_suipian_mobanshengshiqu, null);
            final CheckBox box = view.findViewById(R.id.cem_gxk);
            final TextView ming = view.findViewById(R.id.zi);
            ming.setText(entity_mb.getFullName());
            shengshiqu_kuang.addView(view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SHI_ID = entity_mb.getCode();
                    neirong6.setText(entity_mb.getFullName());
                    shengshiqu_kuang.setVisibility(View.GONE);
                    mobanshengcheng_anniu.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    /**
     * Loads the order rows for YI_3. It adds every row's OrderCode to yindanhao and copies row 0
     * into the form and into ReceiverCompany, SeqNo and SenderCompany. An empty reply changes
     * nothing, which leaves SeqNo empty.
     */
    private void Get_MianDan() {
        MoRenShuJu_MoBan1 i = new MoRenShuJu_MoBan1(YI_3);
        new NewSender_SM_SSQ().send(i, new RequestListener<MoRenShuJu_MoBan>() {
            @Override
            public void onReceived(final BaseResultEntity<MoRenShuJu_MoBan> result, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        morenshuju_moban = (ArrayList<MoRenShuJu_MoBan>) result.getRespResult();
                        for (int i = 0; i < morenshuju_moban.size(); i++) {
                            yindanhao.add(morenshuju_moban.get(i).getOrderCode());
                            // The loop goes on past row 0 only to collect order codes; only row 0
                            // fills the fields.
                            if (i == 0) {
                                kuaidigongsi_zi.setText(morenshuju_moban.get(i).getTrafficCompany());
                                sheng1.setText(morenshuju_moban.get(i).getSenderProv());
                                shi1.setText(morenshuju_moban.get(i).getSenderCity());
                                qu1.setText(morenshuju_moban.get(i).getSenderCounty());
                                neirong0.setText(morenshuju_moban.get(i).getOrderCode());
                                neirong1.setText(morenshuju_moban.get(i).getSenderAddress());
                                neirong2.setText(morenshuju_moban.get(i).getSenderName());
                                neirong3.setText(morenshuju_moban.get(i).getSenderPhone());
                                neirong4.setText(morenshuju_moban.get(i).getReceiverProv());
                                neirong5.setText(morenshuju_moban.get(i).getReceiverCity());
                                neirong6.setText(morenshuju_moban.get(i).getReceiverCounty());
                                neirong7.setText(morenshuju_moban.get(i).getReceiverAddress());
                                neirong8.setText(morenshuju_moban.get(i).getReceiverName());
                                neirong9.setText(morenshuju_moban.get(i).getReceiverPhone());
                                neirong10.setText(morenshuju_moban.get(i).getWeight());
                                neirong11.setText(morenshuju_moban.get(i).getSize());
                                neirong12.setText(morenshuju_moban.get(i).getQuantity());
                                neirong13.setText(morenshuju_moban.get(i).getPrice());
                                neirong14.setText(morenshuju_moban.get(i).getFreight());
                                neirong15.setText(morenshuju_moban.get(i).getPremium());
                                neirong16.setText(morenshuju_moban.get(i).getPackCharges());
                                neirong17.setText(morenshuju_moban.get(i).getOrderSum());
                                neirong18.setText(morenshuju_moban.get(i).getRemark());
                                ReceiverCompany = morenshuju_moban.get(i).getReceiverCompany();
                                SeqNo = morenshuju_moban.get(i).getSeqNo();
                                SenderCompany = morenshuju_moban.get(i).getSenderCompany();
                            }
                        }
                    }
                });
            }

            @Override
            public void onError(final Exception exception, IRequest<?> request) {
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
     * Reloads the form for one picked order code. Row 0 is copied exactly as in Get_MianDan, but
     * yindanhao is left as it is.
     */
    private void Get_MianDan1(String OrderCode) {
        // single quotes are doubled so the order code cannot break out of the SQL literal
        String ss = "and a.OrderCode=" + "'" + OrderCode.replace("'", "''") + "'";
        // The clause goes in the place where Get_MianDan passes YI_3. For example, the code A'1 is
        // sent as and a.OrderCode='A''1'.
        MoRenShuJu_MoBan1 i = new MoRenShuJu_MoBan1(ss);
        new NewSender_SM_SSQ().send(i, new RequestListener<MoRenShuJu_MoBan>() {
            @Override
            public void onReceived(final BaseResultEntity<MoRenShuJu_MoBan> result, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        morenshuju_moban = (ArrayList<MoRenShuJu_MoBan>) result.getRespResult();
                        // Only row 0 is used; an empty reply leaves the fields and hidden values
                        // from the previous load.
                        for (int i = 0; i < morenshuju_moban.size(); i++) {
                            if (i == 0) {
                                kuaidigongsi_zi.setText(morenshuju_moban.get(i).getTrafficCompany());
                                sheng1.setText(morenshuju_moban.get(i).getSenderProv());
                                shi1.setText(morenshuju_moban.get(i).getSenderCity());
                                qu1.setText(morenshuju_moban.get(i).getSenderCounty());
                                neirong0.setText(morenshuju_moban.get(i).getOrderCode());
                                neirong1.setText(morenshuju_moban.get(i).getSenderAddress());
                                neirong2.setText(morenshuju_moban.get(i).getSenderName());
                                neirong3.setText(morenshuju_moban.get(i).getSenderPhone());
                                neirong4.setText(morenshuju_moban.get(i).getReceiverProv());
                                neirong5.setText(morenshuju_moban.get(i).getReceiverCity());
                                neirong6.setText(morenshuju_moban.get(i).getReceiverCounty());
                                neirong7.setText(morenshuju_moban.get(i).getReceiverAddress());
                                neirong8.setText(morenshuju_moban.get(i).getReceiverName());
                                neirong9.setText(morenshuju_moban.get(i).getReceiverPhone());
                                neirong10.setText(morenshuju_moban.get(i).getWeight());
                                neirong11.setText(morenshuju_moban.get(i).getSize());
                                neirong12.setText(morenshuju_moban.get(i).getQuantity());
                                neirong13.setText(morenshuju_moban.get(i).getPrice());
                                neirong14.setText(morenshuju_moban.get(i).getFreight());
                                neirong15.setText(morenshuju_moban.get(i).getPremium());
                                neirong16.setText(morenshuju_moban.get(i).getPackCharges());
                                neirong17.setText(morenshuju_moban.get(i).getOrderSum());
                                neirong18.setText(morenshuju_moban.get(i).getRemark());
                                ReceiverCompany = morenshuju_moban.get(i).getReceiverCompany();
                                SeqNo = morenshuju_moban.get(i).getSeqNo();
                                SenderCompany = morenshuju_moban.get(i).getSenderCompany();
                            }
                        }
                    }
                });
            }

            @Override
            public void onError(final Exception exception, IRequest<?> request) {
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
     * The text as it stands inside a JSON string: quotes, backslashes and control characters are
     * escaped, other characters are kept as typed.
     */
    private static String ZhuanYi(String s) {
        // Gson writes the string as a quoted JSON literal, and disableHtmlEscaping keeps
        // characters such as < and & as typed. For example, a"b becomes "a\"b" with its quotes.
        // String.valueOf turns null into the text null.
        String json = new GsonBuilder().disableHtmlEscaping().create().toJson(String.valueOf(s));
        // Dropping the first and last characters removes Gson's surrounding quotes, so callers put
        // their own quotes around the result.
        return json.substring(1, json.length() - 1);
    }

    /**
     * Builds two JSON texts by concatenation and sends them with YI_3, SeqNo plus one and the
     * carrier name. WeiLanKa holds the full order: sender, receiver, one item, the charges and the
     * remark. The {{partner}}, {{DocNo}} and {{CompanyName}} tokens are sent as literal text.
     * Typed values go through ZhuanYi so a quote in a name cannot end its JSON string.
     */
    private void MoBan_BaoCun_FF() {
        String WeiLanKa = "{\n" +
                "    \"partner\": \"{{partner}}\",\n" +
                "    \"type\": \"\",\n" +
                "    \"typeid\": \"1\",\n" +
                "    \"tradeId\": \"1\",\n" +
                "    \"Id\": \"{{DocNo}}\",\n" +
                "    \"sender\": {\n" +
                "        \"id\": \"\",\n" +
                "            \"name\": \"" + ZhuanYi(neirong2.getText().toString()) + "\",\n" +
                "        \"company\": \"{{CompanyName}}\",\n" +
                "        \"mobile\": \"\",\n" +
                "            \"phone\": \"" + ZhuanYi(neirong3.getText().toString()) + "\",\n" +
                "            \"prov\": \"" + ZhuanYi(sheng1.getText().toString()) + "\",\n" +
                "            \"city\": \"" + ZhuanYi(shi1.getText().toString()) + "\",\n" +
                "            \"county\": \"" + ZhuanYi(qu1.getText().toString()) + "\",\n" +
                "            \"address\": \"" + ZhuanYi(neirong1.getText().toString()) + "\",\n" +
                "        \"zipcode\": \"\"\n" +
                "    },\n" +
                "    \"receiver\": {\n" +
                "        \"id\": \"\",\n" +
                "            \"name\": \"" + ZhuanYi(neirong8.getText().toString()) + "\",\n" +
                "            \"company\": \"" + ZhuanYi(ReceiverCompany) + "\",\n" +
                "        \"mobile\": \"\",\n" +
                "            \"phone\": \"" + ZhuanYi(neirong9.getText().toString()) + "\",\n" +
                "            \"prov\": \"" + ZhuanYi(neirong4.getText().toString()) + "\",\n" +
                "            \"city\": \"" + ZhuanYi(neirong5.getText().toString()) + "\",\n" +
                "            \"county\": \"" + ZhuanYi(neirong6.getText().toString()) + "\",\n" +
                "            \"address\": \"" + ZhuanYi(neirong7.getText().toString()) + "\",\n" +
                "        \"zipcode\": \"\"\n" +
                "    },\n" +
                "    \"items\": [\n" +
                "        {\n" +
                "            \"name\": \"实验室器材\",\n" +
                "            \"quantity\": \"" + ZhuanYi(neirong12.getText().toString()) + "\",\n" +
                "            \"remark\": \"\"\n" +
                "        }\n" +
                "    ],\n" +
                "    \"starttime\": \"2013-05-20 12:00:00\",\n" +
                "    \"endtime\": \"2013-05-20 15:00:00\",\n" +
                "        \"weight\": \"" + ZhuanYi(neirong10.getText().toString()) + "\",\n" +
                "        \"size\": \"" + ZhuanYi(neirong11.getText().toString()) + "\",\n" +
                "        \"quantity\": \"" + ZhuanYi(neirong12.getText().toString()) + "\",\n" +
                "        \"price\": \"" + ZhuanYi(neirong13.getText().toString()) + "\",\n" +
                "        \"freight\": \"" + ZhuanYi(neirong14.getText().toString()) + "\",\n" +
                "        \"premium\": \"" + ZhuanYi(neirong15.getText().toString()) + "\",\n" +
                "        \"packCharges\": \"" + ZhuanYi(neirong16.getText().toString()) + "\",\n" +
                "    \"otherCharges\": \"0\",\n" +
                "        \"orderSum\": \"" + ZhuanYi(neirong17.getText().toString()) + "\",\n" +
                "    \"collectMoneytype\": \"CNY\",\n" +
                "    \"collectSum\": \"0\",\n" +
                "        \"remark\": \"" + ZhuanYi(neirong18.getText().toString()) + "\"\n" +
                "}\n";
        // Holds only the routing data: unionCode set to YI_3, and the four sender and four
        // receiver address parts.
        String addressJson = "{\n" +
                "    \"unionCode\":\"" + YI_3 + "\",\n" +
                "        \"send_province\": \"" + ZhuanYi(sheng1.getText().toString()) + "\",\n" +
                "        \"send_city\": \"" + ZhuanYi(shi1.getText().toString()) + "\",\n" +
                "        \"send_district\": \"" + ZhuanYi(qu1.getText().toString()) + "\",\n" +
                "        \"send_address\": \"" + ZhuanYi(neirong1.getText().toString()) + "\"," +
                "\"receive_province\": \"" + ZhuanYi(neirong4.getText().toString()) + "\",\n" +
                "        \"receive_city\": \"" + ZhuanYi(neirong5.getText().toString()) + "\",\n" +
                "        \"receive_district\": \"" + ZhuanYi(neirong6.getText().toString()) + "\",\n" +
                "        \"receive_address\": \"" + ZhuanYi(neirong7.getText().toString()) + "\"}";
        // SeqNo must hold an integer string here, or Integer.parseInt throws NumberFormatException
        // before the request is sent. For example, "4" gives 5, which is sent as "5".
        int i = Integer.parseInt(SeqNo) + 1;
        MoBanBaoCun1 quanbu = new MoBanBaoCun1(addressJson, WeiLanKa, YI_3, i + "", kuaidigongsi_zi.getText().toString());
        new NewSender_SM_SSQ_BC().send(quanbu, new RequestListener<MoBanBaoCun>() {
            @Override
            public void onReceived(final BaseResultEntity<MoBanBaoCun> result, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        // The saved toast appears for any reply. The screen returns result 7 with
                        // the bill code and finishes only when that code is not empty; otherwise
                        // it stays open.
                        mobanbaocun = result.getRespSingResult();
                        showToast("保存成功");
                        XMOBanHao = mobanbaocun.getBillCode();
                        if (!ValidateUtil.isNull(XMOBanHao)) {
                            Intent intent = new Intent();
                            intent.putExtra("XMOBanHao", XMOBanHao);
                            setResult(ERWEIMA_ANHAO, intent);
                            finish();
                        }
                    }
                });
            }

            @Override
            public void onError(final Exception exception, IRequest<?> request) {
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
     * Maps the picked service name to ExpType or transportType and the carrier to a ShipperCode
     * and PayType. It then builds one JSON order and sends it with the carrier code. The reply's
     * logistic code goes back to the caller.
     */
    private void MoBan_BaoCun_SF_ZT() {
        // PayType defaults to "3". Only the third carrier name changes it, to "1".
        String PayType = "3";
        // Names from the first service list set ShunFeng_FenLei_ID: the first three give "1" to
        // "3", the fourth "5", the fifth "6" and the sixth "13". Any other name leaves the value
        // from before.
        if(!ValidateUtil.isNull(shunfeng_zi.getText().toString())){
            if(shunfeng_zi.getText().toString().equals("顺丰标快")){
                ShunFeng_FenLei_ID="1";
            }
            if(shunfeng_zi.getText().toString().equals("顺丰特惠")){
                ShunFeng_FenLei_ID="2";
            }
            if(shunfeng_zi.getText().toString().equals("电商特惠")){
                ShunFeng_FenLei_ID="3";
            }
            if(shunfeng_zi.getText().toString().equals("顺丰次晨")){
                ShunFeng_FenLei_ID="5";
            }
            if(shunfeng_zi.getText().toString().equals("即日件")){
                ShunFeng_FenLei_ID="6";
            }
            if(shunfeng_zi.getText().toString().equals("物流普运")){
                ShunFeng_FenLei_ID="13";
            }
        }
        // EIP stays empty unless a name from the second service list is picked. For example, the
        // seventh entry gives PACKAGE, which is sent as transportType.
        String EIP = "";
        if (!ValidateUtil.isNull(shunfeng_zi.getText().toString())) {
            if (shunfeng_zi.getText().toString().equals("大件快递360")) {
                EIP = "RCP";
            }
            if (shunfeng_zi.getText().toString().equals("电商尊享")) {
                EIP = "EPEP";
            }
            if (shunfeng_zi.getText().toString().equals("重包入户")) {
                EIP = "NZBRH";
            }
            if (shunfeng_zi.getText().toString().equals("重包特惠")) {
                EIP = "ZBTH";
            }
            if (shunfeng_zi.getText().toString().equals("微小件特惠")) {
                EIP = "WXJTH";
            }
            if (shunfeng_zi.getText().toString().equals("经济大件")) {
                EIP = "JJDJ";
            }
            if (shunfeng_zi.getText().toString().equals("标准快递")) {
                EIP = "PACKAGE";
            }
            if (shunfeng_zi.getText().toString().equals("特准快件")) {
                EIP = "DEAP";
            }
        }
        // kdgs is set only for the fourth and third carrier names. Any other carrier, including
        // the fifth, is sent with an empty ShipperCode.
        String kdgs = "";
        if (kuaidigongsi_zi.getText().toString().equals("圆通快递")) {
            kdgs = "YTO";
        } else if (kuaidigongsi_zi.getText().toString().equals("顺丰快递")) {
            kdgs = "SF";
            PayType="1";
        }
        // OrderCode is YI_3 and ShipperCode is kdgs. Weight, remark and quantity come from the
        // form through ZhuanYi, and SeqNo is sent unchanged. Sender and Receiver take their names,
        // phones, regions and addresses from the form, with the companies from the loaded order.
        // The cost, volume and time fields are fixed text.
        String ShunFeng = " {\"OrderCode\":\"" + YI_3 + " \",\"ShipperCode\":\"" + kdgs + " \",\"ShipperName\":\"" + kuaidigongsi_zi.getText().toString() + " \",\"LogisticCode\":\" \",\"Weight\":\"" + ZhuanYi(neirong10.getText().toString()) + " \",\"SeqNo\":\"" + SeqNo + " \",\"Remark\":\"" + ZhuanYi(neirong18.getText().toString()) + " \",\"ExpType\":\"" + ShunFeng_FenLei_ID + " \",\"transportType\":\"" + EIP + " \",\"PayType\":\"" + PayType + " \",\"ThrOrderCode\":\" \",\"Cost\":\"0 \",\"OtherCost\":\"0 \",\"StartDate\":\"2013-05-20 12:00:00 \",\"EndDate\":\"2013-05-20 15:00:00 \",\"Volume\":\"0 \",\"Quantity\":\"" + ZhuanYi(neirong12.getText().toString()) + "\",\"Sender\":{\"Name\":\"" + ZhuanYi(neirong2.getText().toString()) + "\",\"Mobile\":\"" + ZhuanYi(neirong3.getText().toString()) + "\",\"Company\":\"" + ZhuanYi(SenderCompany) + "\",\"ProvinceName\":\"" + ZhuanYi(sheng1.getText().toString()) + "\",\"CityName\":\"" + ZhuanYi(shi1.getText().toString()) + "\",\"ExpAreaName\":\"" + ZhuanYi(qu1.getText().toString()) + "\",\"Address\":\"" + ZhuanYi(neirong1.getText().toString()) + " \"},\"Receiver\":{\"Name\":\"" + ZhuanYi(neirong8.getText().toString()) + "\",\"Mobile\":\"" + ZhuanYi(neirong9.getText().toString()) + "\",\"Company\":\"" + ZhuanYi(ReceiverCompany) + "\",\"ProvinceName\":\"" + ZhuanYi(neirong4.getText().toString()) + "\",\"CityName\":\"" + ZhuanYi(neirong5.getText().toString()) + "\",\"ExpAreaName\":\"" + ZhuanYi(neirong6.getText().toString()) + " \",\"Address\":\"" + ZhuanYi(neirong7.getText().toString()) + "\"}}";
        // The carrier code goes along beside the JSON as well as inside it.
        ShunFeng_YuanTongMianDanBaoCun1 i = new ShunFeng_YuanTongMianDanBaoCun1(kdgs, ShunFeng);
        new NewSender_SM_SSQ_BC_SF().send(i, new RequestListener<ShunFeng_YuanTongMianDanBaoCun>() {
            @Override
            public void onReceived(final BaseResultEntity<ShunFeng_YuanTongMianDanBaoCun> result, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        // The logistic code in the reply becomes XMOBanHao. As in MoBan_BaoCun_FF,
                        // the toast always appears, and the screen closes with result 7 only when
                        // the code is not empty.
                        mobanbaocun2 = result.getRespSingResult();
                        showToast("保存成功");
                        XMOBanHao = mobanbaocun2.getLogisticCode();
                        if (!ValidateUtil.isNull(XMOBanHao)) {
                            Intent intent = new Intent();
                            intent.putExtra("XMOBanHao", XMOBanHao);
                            setResult(ERWEIMA_ANHAO, intent);
                            finish();
                        }
                    }
                });
            }

            @Override
            public void onError(final Exception exception, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        // A null message is skipped, so no toast is shown with empty text.
                        if (exception.getMessage() != null) {
                            showToast(exception.getMessage());
                        }
                    }
                });
            }
        });
    }
}
