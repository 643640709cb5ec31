/*
 * Builds a new installation order form, loads its pick lists from the server and submits the
 * filled-in order. onCreate binds the views and wires the listeners, while initview also requests
 * the pipe-type list, whose entries become one generated checkbox each, and initAddressList
 * fetches the areas offered in the area dropdown. State shared between the handlers includes
 * strRechannel (the construction category chosen through four mutually exclusive checkboxes),
 * addresslist and addressNo (filled by the area popup), and typeEntities with checkBoxs, which
 * stay index-aligned. Tapping submit runs a fixed chain of field checks in onClick and then
 * getSubmit joins the chosen type numbers and sends the order. Each network callback wraps its
 * dialog and view work in a MyPost.post runnable.
 */
package com.zlw.yingsoft.newsfly.activity;

import android.app.Dialog;
import android.app.FragmentManager;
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
import android.widget.RadioButton;
import android.widget.TextView;

import com.zlw.yingsoft.newsfly.R;
import com.zlw.yingsoft.newsfly.entity.AddressEntity;
import com.zlw.yingsoft.newsfly.entity.BaseEntity;
import com.zlw.yingsoft.newsfly.entity.SGTypeEntity;
import com.zlw.yingsoft.newsfly.network.AddressRequest;
import com.zlw.yingsoft.newsfly.network.CusAppFileUploadRequest;
import com.zlw.yingsoft.newsfly.network.GetSGTypeRequest;
import com.zlw.yingsoft.newsfly.paidan.AddressSpinerAdapter;
import com.zlw.yingsoft.newsfly.paidan.AddressSpinnerPopupWindow;
import com.zlw.yingsoft.newsfly.paidan.ShowOrderFragment;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.IRequest;
import com.zlw.yingsoft.newsfly.request.MyPost;
import com.zlw.yingsoft.newsfly.request.NewSender;
import com.zlw.yingsoft.newsfly.request.RequestListener;
import com.zlw.yingsoft.newsfly.shigong.upload.AbstractSpinerAdapter;
import com.zlw.yingsoft.newsfly.shigong.upload.SpinerPopWindow;
import com.zlw.yingsoft.newsfly.ui.ProgressDialog;
import com.zlw.yingsoft.newsfly.util.ValidateUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 新单下单
 *
 */
public class XDXiaDanActivity extends BaseActivity implements View.OnClickListener, AbstractSpinerAdapter.IOnItemSelectListener, AddressSpinerAdapter.IOnItemSelectListener {

    private Button reback;                                            // 返回
    private TextView customer_name;                                   // 客户经理
    private EditText supervision;                                     // 社区主管（物业）
    private EditText inlinkman;                                       // 现场联系人
    private EditText inlinkphone;                                     // 现场联系电话
    private EditText advance_date;                                    // 预约安装日期
    private EditText remarks;                                         // 施工特殊要求
    private EditText linkman;                                         // 业主联系人
    private EditText linkphone;                                       // 联系电话
    private EditText installaddress;                                  // 安装地址
    private EditText destinemoney;                                    // 定金金额
    private Button submit;                                            // 提交
    private EditText kitchen;                                         // 厨数
    private EditText toilet;                                          // 卫数
    private EditText xiaoquname;                                      // 小区名称
    private CheckBox change;                                          // 原电
    private CheckBox other;                                           // 无（一）
    private CheckBox other3;                                          // 甲供无票
    private CheckBox other4;                                          // 乙供无票

    private SpinerPopWindow mSpinerPopWindow;
    private CheckBox a_guan;                            // A管
    private CheckBox gerrn_ppr_guan;                    // 德国PPR管
    private CheckBox write_ppr_guan;                    // 蓝白PPR管
    private CheckBox green_fppr_guan;                   // 绿白PPR管
    private CheckBox write_fppr_guan;                   // 白色PPR管
    private CheckBox write_namikangjun_guan;            // 南米抗菌管
    private CheckBox baowentao;                         // 必泰保温套
    private CheckBox others;                            // 其它
    private CheckBox shuangseguan;                      // 双色管（3-4分）
    private CheckBox shuangseguan_zero;                 // 双色管（3-6分）

    private Button changepass;
    private LinearLayout wsj_kuang;                     // 卫数弹出框
    private TextView wsj_z1;
    private TextView wsj_z2;
    private TextView wsj_z3;
    private TextView wsj_z4;
    private TextView wsj_z5;
    private TextView wsj_z6;
    private TextView wsj_z7;
    private TextView wsj_z8;
    private TextView wsj_z9;
    private TextView wsj_z10;

    private Button btn_sure;
    private Button btn_cancel;
    private LinearLayout cf_kuang;                      // 厨房弹出框
    private TextView cf_z1;
    private TextView cf_z2;
    private TextView cf_z3;
    private TextView cf_z4;
    private TextView cf_z5;
    private DatePicker date;

    private List<String> kitchenList = new ArrayList<String>();
    private List<String> toiletList = new ArrayList<String>();

    private RadioButton search;

    private EditText quyu;
    private TextView text;

    /**
     * Area dropdown; it is created in initview with this activity as item listener, so a picked
     * row arrives in onItemClick(int).
     */
    private AddressSpinnerPopupWindow addressSpinnerPopupWindow;

    /**
     * One progress dialog shared by the type, address and submit requests; it is created in
     * initview and must exist before any of them runs.
     */
    private ProgressDialog dialog;
    /**
     * Replaced as a whole by each successful address reply; the popup is fed this list and
     * onItemClick(int) indexes into it, so both see the same order.
     */
    private ArrayList<AddressEntity> addresslist = new ArrayList<AddressEntity>();

    /**
     * Holds the checkboxes generated from the pipe-type reply; it is emptied before each rebuild.
     */
    private LinearLayout typelinear;

    private ShowOrderFragment showOrderFragment;
    private FragmentManager fragmentManager;

    /**
     * Construction category sent with the order: "0" while none of the four category boxes is
     * checked, otherwise "1" for change, "2" for other, "3" for other3 and "4" for other4, as set
     * by their listeners.
     */
    private String strRechannel = "0";
    /**
     * Flags toggled by the fixed pipe checkboxes between "0" and "1"; str0 alone toggles between
     * "0000" and "1000".
     */
    private String str0 = "0000";
    private String str2 = "0";
    private String str3 = "0";
    private String str4 = "0";
    private String str5 = "0";
    private String str6 = "0";
    private String str7 = "0";
    private String str8 = "0";
    private String str9 = "0";
    private String str1 = "0";

    /**
     * Area number of the row last picked in the area popup; it stays null until a row is picked
     * and is passed as is to the order request.
     */
    private String addressNo;
    private String strType;

    /**
     * Formats the submit time as beginTime in the device's default time zone.
     */
    private SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    /**
     * typeEntities and checkBoxs are rebuilt together in initSGType, so checkbox i always stands
     * for type entry i; getSubmit relies on that pairing.
     */
    private ArrayList<SGTypeEntity> typeEntities = new ArrayList<>();
    private ArrayList<CheckBox> checkBoxs = new ArrayList<>();

    /**
     * The order of the calls matters: initview finds the views and creates the progress dialog,
     * initlitense then attaches listeners to those fields, and initAddressList needs the dialog to
     * exist.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.paidan_addorderlayout);
        initview();
        initdata();
        initlitense();
        this.initAddressList();

    }

    /**
     * Registers this activity as click handler for the plain buttons and fields, and installs the
     * checkbox listeners that keep strRechannel and the str flags in step with the boxes.
     */
    private void initlitense() {

        reback.setOnClickListener(this);
        quyu.setOnClickListener(this);
        kitchen.setOnClickListener(this);
        toilet.setOnClickListener(this);
        advance_date.setOnClickListener(this);
        submit.setOnClickListener(this);
        changepass.setOnClickListener(this);

        // 施工类别：选中时取消其它类别
        change.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // Clearing the other boxes fires their listeners with isChecked false. Those
                    // listeners only reset the category when no box is left checked, so there is
                    // no back-and-forth between boxes.
                    other.setChecked(false);
                    other3.setChecked(false);
                    other4.setChecked(false);
                    strRechannel = "1";
                } else if (!other.isChecked() && !other3.isChecked() && !other4.isChecked()) {
                    strRechannel = "0";
                }
            }
        });

        // 无 （一）
        other.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Picking this category also empties both count fields; the count popups can still
                // fill them again afterwards.
                if (isChecked) {
                    change.setChecked(false);
                    other3.setChecked(false);
                    other4.setChecked(false);
                    kitchen.setText("");
                    toilet.setText("");
                    strRechannel = "2";
                } else if (!change.isChecked() && !other3.isChecked() && !other4.isChecked()) {
                    strRechannel = "0";
                }
            }
        });

        // 甲供无票
        other3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    change.setChecked(false);
                    other.setChecked(false);
                    other4.setChecked(false);
                    kitchen.setText("");
                    toilet.setText("");
                    strRechannel = "3";
                } else if (!change.isChecked() && !other.isChecked() && !other4.isChecked()) {
                    strRechannel = "0";
                }
            }
        });

        // 乙供无票
        other4.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    change.setChecked(false);
                    other.setChecked(false);
                    other3.setChecked(false);
                    kitchen.setText("");
                    toilet.setText("");
                    strRechannel = "4";
                } else if (!change.isChecked() && !other.isChecked() && !other3.isChecked()) {
                    strRechannel = "0";
                }
            }
        });

        // A管
        a_guan.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Each fixed pipe box simply mirrors its checked state into its own flag field,
                // with no effect on the other boxes.
                if (isChecked) {
                    str0 = "1000";
                } else {
                    str0 = "0000";
                }
            }
        });

        // 德国PPR管
        gerrn_ppr_guan.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    str1 = "1";
                } else {
                    str1 = "0";
                }
            }
        });

        // 蓝白PPR管
        write_ppr_guan.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    str2 = "1";
                } else {
                    str2 = "0";
                }
            }
        });

        // 绿白PPR管
        green_fppr_guan.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    str3 = "1";
                } else {
                    str3 = "0";
                }
            }
        });

        // 白色PPR管
        write_fppr_guan.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    str4 = "1";
                } else {
                    str4 = "0";
                }
            }
        });

        // 南米抗菌管
        write_namikangjun_guan.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    str5 = "1";
                } else {
                    str5 = "0";
                }
            }
        });

        // 必泰保温套
        baowentao.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    str6 = "1";
                } else {
                    str6 = "0";
                }
            }
        });

        // 其它
        others.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    str7 = "1";
                } else {
                    str7 = "0";
                }
            }
        });

        // 双色管（3-4分）
        shuangseguan.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    str8 = "1";
                } else {
                    str8 = "0";
                }
            }
        });

        // 双色管（3-6分）
        shuangseguan_zero.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    str9 = "1";
                } else {
                    str9 = "0";
                }
            }
        });

    }

    /**
     * Shows the logged-in staff name from getStaffname in the customer manager field.
     */
    private void initdata() {

        customer_name.setText(getStaffname());

    }

    /**
     * Finds every view and registers this activity as click listener on each cell of the two count
     * popups, so onClick handles them by id; it also creates the dialog and popup and starts the
     * type request.
     */
    private void initview() {
        reback = (Button) findViewById(R.id.reback);                                   // 返回
        typelinear = (LinearLayout) findViewById(R.id.typelinear);                     // 选择水管类型
        quyu = (EditText) findViewById(R.id.quyu);                                     // 区域名称
        customer_name = (TextView) findViewById(R.id.customer_name);                   // 客户经理
        supervision = (EditText) findViewById(R.id.supervision);                       // 物业主管
        linkman = (EditText) findViewById(R.id.linkman);                               // 业主联系人
        linkphone = (EditText) findViewById(R.id.linkphone);                           // 业主联系电话
        inlinkman = (EditText) findViewById(R.id.inlinkman);                           // 现场联系人
        inlinkphone = (EditText) findViewById(R.id.inlinkphone);                       // 现场电话
        destinemoney = (EditText) findViewById(R.id.destinemoney);                     // 定金金额
        submit = (Button) findViewById(R.id.submit);                                   // 提交
        installaddress = (EditText) findViewById(R.id.installaddress);                 // 安装地址
        xiaoquname = (EditText) findViewById(R.id.xiaoquname);                         // 小区名称
        kitchen = (EditText) findViewById(R.id.kitchen);                               // 厨
        toilet = (EditText) findViewById(R.id.toilet);                                 // 卫
        change = (CheckBox) findViewById(R.id.change);                                 // 原电
        other = (CheckBox) findViewById(R.id.other);                                   // 无（一）
        other3 = (CheckBox) findViewById(R.id.other3);                                 // 甲供无票
        other4 = (CheckBox) findViewById(R.id.other4);                                 // 乙供无票
        advance_date = (EditText) findViewById(R.id.advance_date);                     // 预约日期
        a_guan = (CheckBox) findViewById(R.id.a_guan);                                 // A管
        gerrn_ppr_guan = (CheckBox) findViewById(R.id.gerrn_ppr_guan);                 // 德国PPR管
        write_ppr_guan = (CheckBox) findViewById(R.id.write_ppr_guan);                 // 蓝白PPR管
        green_fppr_guan = (CheckBox) findViewById(R.id.green_fppr_guan);               // 绿白PPR管
        write_fppr_guan = (CheckBox) findViewById(R.id.write_fppr_guan);               // 白色PPR管
        write_namikangjun_guan = (CheckBox) findViewById(R.id.write_namikangjun_guan); // 南米抗菌管
        baowentao = (CheckBox) findViewById(R.id.baowentao);                           // 必泰保温套
        others = (CheckBox) findViewById(R.id.others);                                 // 其它
        shuangseguan = (CheckBox) findViewById(R.id.shuangseguan);                     // 双色管(3-4分)
        shuangseguan_zero = (CheckBox) findViewById(R.id.shuangseguan_zero);           // 双色管(3-6分)
        remarks = (EditText) findViewById(R.id.remarks);                               // 施工特殊要求
        changepass = (Button) findViewById(R.id.changepass);                           // 修改密码

        wsj_kuang = (LinearLayout) findViewById(R.id.wsj_kuang);                       // 卫数弹出框
        cf_kuang = (LinearLayout) findViewById(R.id.cf_kuang);                         // 厨房弹出框
        cf_z1 = (TextView) findViewById(R.id.cf_z1);                                   // 厨房弹出框显示
        cf_z1.setOnClickListener(this);
        cf_z2 = (TextView) findViewById(R.id.cf_z2);                                   // 厨房弹出框显示
        cf_z2.setOnClickListener(this);
        cf_z3 = (TextView) findViewById(R.id.cf_z3);                                   // 厨房弹出框显示
        cf_z3.setOnClickListener(this);
        cf_z4 = (TextView) findViewById(R.id.cf_z4);                                   // 厨房弹出框显示
        cf_z4.setOnClickListener(this);
        cf_z5 = (TextView) findViewById(R.id.cf_z5);                                   // 厨房弹出框显示
        cf_z5.setOnClickListener(this);
        wsj_z1 = (TextView) findViewById(R.id.wsj_z1);                                 // 卫生间弹出框显示
        wsj_z1.setOnClickListener(this);
        wsj_z2 = (TextView) findViewById(R.id.wsj_z2);                                 // 卫生间弹出框显示
        wsj_z2.setOnClickListener(this);
        wsj_z3 = (TextView) findViewById(R.id.wsj_z3);                                 // 卫生间弹出框显示
        wsj_z3.setOnClickListener(this);
        wsj_z4 = (TextView) findViewById(R.id.wsj_z4);                                 // 卫生间弹出框显示
        wsj_z4.setOnClickListener(this);
        wsj_z5 = (TextView) findViewById(R.id.wsj_z5);                                 // 卫生间弹出框显示
        wsj_z5.setOnClickListener(this);
        wsj_z6 = (TextView) findViewById(R.id.wsj_z6);                                 // 卫生间弹出框显示
        wsj_z6.setOnClickListener(this);
        wsj_z7 = (TextView) findViewById(R.id.wsj_z7);                                 // 卫生间弹出框显示
        wsj_z7.setOnClickListener(this);
        wsj_z8 = (TextView) findViewById(R.id.wsj_z8);                                 // 卫生间弹出框显示
        wsj_z8.setOnClickListener(this);
        wsj_z9 = (TextView) findViewById(R.id.wsj_z9);                                 // 卫生间弹出框显示
        wsj_z9.setOnClickListener(this);
        wsj_z10 = (TextView) findViewById(R.id.wsj_z10);                               // 卫生间弹出框显示
        wsj_z10.setOnClickListener(this);

        // Must be created before initSGType below, which shows it straight away.
        dialog = ProgressDialog.showDialog(this);

        // Built once here and reused; onClick only refreshes its data and position on each tap.
        addressSpinnerPopupWindow = new AddressSpinnerPopupWindow(this);
        addressSpinnerPopupWindow.setItemListener(this);

        text = (TextView) findViewById(R.id.text);

        // When getWeburl fails the isEndWithAK check, the label gets a fixed caption in place of
        // its layout text.
        if (!this.isEndWithAK(getWeburl())) {

            text.setText("\u8bd5  \u538b  \u5730  \u5740");

        }

        initSGType();

    }

    /**
     * Shows the dialog and asks the server for the type list, keyed by the fixed prefix plus the
     * staff number; on reply it replaces the list and generates one checkbox per entry, and on
     * error it leaves the previous list in place.
     */
    private void initSGType() {

        dialog.show();

        final GetSGTypeRequest request = new GetSGTypeRequest(getToKen(), "SGLX|" + getStaffno());
        final NewSender sender = new NewSender();
        sender.send(request, new RequestListener<SGTypeEntity>() {
            @Override
            public void onReceived(final BaseResultEntity<SGTypeEntity> result, IRequest<?> request) {

                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        dialog.dismiss();

                        // Submit refuses to continue while this list is empty, so a failed or
                        // empty reply blocks ordering.
                        typeEntities = (ArrayList<SGTypeEntity>) result.getRespResult();

                        // Clearing the checkbox list and the container together keeps index i of
                        // checkBoxs matched to index i of typeEntities after a rebuild.
                        checkBoxs.clear();

                        //首先清空布局内容
                        typelinear.removeAllViews();

                        for (int i = 0; i < typeEntities.size(); i++) {
                            // Inflating with a null parent means the item's root layout attributes
                            // are not applied; the view takes the container's default parameters
                            // when added.
                            View view = LayoutInflater.from(XDXiaDanActivity.this).inflate(R.layout.check_item, null);
                            CheckBox checkBox = (CheckBox) view.findViewById(R.id.check);
                            checkBox.setText(typeEntities.get(i).getTypeName());
                            typelinear.addView(view);
                            checkBoxs.add(checkBox);
                        }

                    }
                });

            }

            // Only dismisses the dialog and shows the error text; typeEntities keeps whatever it
            // held before.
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
     * Dispatches every registered click by view id: navigation, the date dialog, the area popup,
     * the two count popups and their cells, and submit.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.changepass:
                Intent intent = new Intent(XDXiaDanActivity.this, ChangePassActivity.class);
                startActivity(intent);
                break;
            case R.id.reback:
                // Closes the form without saving; System.gc below only requests a collection.
                finish();
                System.gc();
                break;
            case R.id.advance_date:
                creatDialog();
                break;
            case R.id.quyu:
                // With an empty list it starts a new request and opens the popup with the current
                // contents at once; the reply lands later in addresslist and shows on the next
                // tap.
                if (addresslist.size() == 0) {
                    initAddressList();
                    // Both branches refresh the popup with the current list and match its width to
                    // the area field before dropping it down under that field.
                    addressSpinnerPopupWindow.refreshData(addresslist, 0);
                    addressSpinnerPopupWindow.setWidth(quyu.getWidth());
                    addressSpinnerPopupWindow.showAsDropDown(quyu);
                } else {
                    addressSpinnerPopupWindow.refreshData(addresslist, 0);
                    addressSpinnerPopupWindow.setWidth(quyu.getWidth());
                    addressSpinnerPopupWindow.showAsDropDown(quyu);
                }
                break;
            case R.id.kitchen:
                // Tapping the kitchen field toggles its choice panel between shown and gone.
                if (cf_kuang.getVisibility() == View.GONE) {
                    cf_kuang.setVisibility(View.VISIBLE);
                } else {
                    cf_kuang.setVisibility(View.GONE);
                }
                break;
            case R.id.cf_z1:
                // Each of the five kitchen cells writes its own fixed label into the kitchen field
                // and hides the panel; the ten toilet cells below do the same for the toilet
                // field.
                kitchen.setText("\u4e00");
                cf_kuang.setVisibility(View.GONE);
                break;
            case R.id.cf_z2:
                kitchen.setText("\u4e8c");
                cf_kuang.setVisibility(View.GONE);
                break;
            case R.id.cf_z3:
                kitchen.setText("\u4e09");
                cf_kuang.setVisibility(View.GONE);
                break;
            case R.id.cf_z4:
                kitchen.setText("\u56db");
                cf_kuang.setVisibility(View.GONE);
                break;
            case R.id.cf_z5:
                kitchen.setText("\u4e94");
                cf_kuang.setVisibility(View.GONE);
                break;
            case R.id.toilet:
                // Tapping the toilet field toggles its choice panel the same way.
                if (wsj_kuang.getVisibility() == View.GONE) {
                    wsj_kuang.setVisibility(View.VISIBLE);
                } else {
                    wsj_kuang.setVisibility(View.GONE);
                }
                break;
            case R.id.wsj_z1:
                toilet.setText("\u4e00");
                wsj_kuang.setVisibility(View.GONE);
                break;
            case R.id.wsj_z2:
                toilet.setText("\u4e8c");
                wsj_kuang.setVisibility(View.GONE);
                break;
            case R.id.wsj_z3:
                toilet.setText("\u4e09");
                wsj_kuang.setVisibility(View.GONE);
                break;
            case R.id.wsj_z4:
                toilet.setText("\u56db");
                wsj_kuang.setVisibility(View.GONE);
                break;
            case R.id.wsj_z5:
                toilet.setText("\u4e94");
                wsj_kuang.setVisibility(View.GONE);
                break;
            case R.id.wsj_z6:
                toilet.setText("\u516d");
                wsj_kuang.setVisibility(View.GONE);
                break;
            case R.id.wsj_z7:
                toilet.setText("\u4e03");
                wsj_kuang.setVisibility(View.GONE);
                break;
            case R.id.wsj_z8:
                toilet.setText("\u516b");
                wsj_kuang.setVisibility(View.GONE);
                break;
            case R.id.wsj_z9:
                toilet.setText("\u4e5d");
                wsj_kuang.setVisibility(View.GONE);
                break;
            case R.id.wsj_z10:
                toilet.setText("\u5341");
                wsj_kuang.setVisibility(View.GONE);
                break;
            // Runs the checks in a fixed order: types loaded, area, install address, onsite
            // contact, onsite phone, counts against category, category chosen, date; the first
            // failure shows a toast and returns before getSubmit.
            case R.id.submit:

                if (typeEntities.size() == 0) {

                    showToast("\u6ca1\u6709\u6c34\u7ba1\u7c7b\u578b\uff0c\u4e0d\u80fd\u4e0b\u5355");

                    return;

                }

                // ValidateUtil.isNull is applied to the trimmed-free text, so the result depends
                // on that helper's handling of blank input.
                if (ValidateUtil.isNull(quyu.getText().toString())) {

                    showToast("先请选择区域！");

                    return;
                }

                if (ValidateUtil.isNull(installaddress.getText().toString())) {

                    showToast("请先输入安装地址！");

                    return;
                }

                if (ValidateUtil.isNull(inlinkman.getText().toString())) {

                    showToast("请先输入现场联系人！");

                    return;
                }

                if (ValidateUtil.isNull(inlinkphone.getText().toString())) {

                    showToast("请先输入现场联系电话！");

                    return;

                } else if (!isMobileNO(inlinkphone.getText().toString()) && !isPhone(inlinkphone.getText().toString()) && !isPhoneTwo(inlinkphone.getText().toString())) {

                    showToast("现场电话格式有问题，请核对正确!");

                    return;

                }

                // These two checks apply only to category "1". Example: kitchen chosen but toilet
                // empty passes the first check, because kitchen is filled, and fails the second.
                if (ValidateUtil.isNull(kitchen.getText().toString()) && ValidateUtil.isNull(toilet.getText().toString()) && strRechannel.equals("1")) {

                    showToast("请选择厨卫！");

                    return;

                }

                if (strRechannel.equals("1") && ValidateUtil.isNull(toilet.getText().toString())) {

                    showToast("请选择厨卫！");

                    return;

                }
                // Fails when none of the four category boxes is checked.
                if (strRechannel.equals("0")) {

                    showToast("请勾选安装厨卫施工类别！");

                    return;

                }

                // Change checked means category "1", so here both counts must be filled; an empty
                // kitchen alone is enough to stop the submit.
                if (change.isChecked() && (ValidateUtil.isNull(kitchen.getText().toString()) || ValidateUtil.isNull(toilet.getText().toString()))) {

                    showToast("请选择厨卫");

                    return;

                }

                // Reached with category "3" or "4" when both counts are empty, since those
                // listeners clear the counts; the user must pick at least one count after choosing
                // such a category.
                if (ValidateUtil.isNull(kitchen.getText().toString()) && ValidateUtil.isNull(toilet.getText().toString()) && !other.isChecked() && !change.isChecked()) {

                    showToast("请先确认安装厨卫！");

                    return;

                }

                // The date field is filled only by the date dialog, so this checks that a date was
                // picked.
                if (ValidateUtil.isNull(advance_date.getText().toString())) {

                    showToast("请先选择预安装日期");

                    return;

                }

                // getSubmit runs its own type check and may still stop without sending.
                getSubmit();

                break;

        }

    }

    /**
     * Requests the full area list with both filters empty; a reply replaces addresslist and an
     * error only shows its message.
     */
    private void initAddressList() {

        dialog.dismiss();
        //请求网络获取地址
        final AddressRequest request = new AddressRequest(getToKen(), "", "");
        // The reply is handled asynchronously, so callers that read addresslist right after this
        // call still see the old contents.
        new NewSender().send(request, new RequestListener<AddressEntity>() {

            @Override
            public void onReceived(final BaseResultEntity<AddressEntity> result, IRequest<?> request) {

                MyPost.post(new Runnable() {
                    @Override
                    public void run() {

                        MyPost.post(new Runnable() {
                            @Override
                            public void run() {

                                dialog.dismiss();

                                // Assigns the reply's list directly, so the popup and onItemClick
                                // use this new list from the next tap on.
                                addresslist = (ArrayList<AddressEntity>) result.getRespResult();

                            }
                        });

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
     * Builds the order from the current form state: a comma-joined list of picked type numbers,
     * the current time, and the deposit, then sends it and closes the form when a reply comes.
     */
    private void getSubmit() {

        strType = "";
        // Taken at submit time, not when the form opened.
        String beginTime = format.format(new Date());

        String destine = destinemoney.getText().toString();

        // An empty deposit field is sent as "0".
        if (ValidateUtil.isNull(destinemoney.getText().toString())) {

            destine = "0";

        }

        // Joins the seqNo of each checked type in list order. Example: three types with seqNos 5,
        // 7 and 9, boxes 0 and 2 checked, gives "5," then "5,9".
        for (int i = 0; i < checkBoxs.size(); i++) {

            if (checkBoxs.get(i).isChecked()) {

                if (i == (checkBoxs.size() - 1)) {

                    strType += typeEntities.get(i).getSeqNo();

                } else {

                    strType += typeEntities.get(i).getSeqNo() + ",";

                }

            }

        }

        // With no type box checked the joined text stays empty and the submit stops here with a
        // toast.
        if (ValidateUtil.isNull(strType)) {

            showToast("请选择水管类型");

            return;

        } else {

            String str = strType.substring(0, strType.length() - 1);

        }

        // Shown only once every check has passed, and dismissed again by either callback below.
        dialog.show();

        // Arguments are positional, so any change to the request's constructor must keep this
        // order; kitchen and toilet go as the text shown in their fields and the category as
        // strRechannel.
        CusAppFileUploadRequest request = new CusAppFileUploadRequest(getToKen(), addressNo, "", getStaffno(), getStaffname(), installaddress.getText().toString(), xiaoquname.getText().toString(), supervision.getText().toString(), linkman.getText().toString(), linkphone.getText().toString(), inlinkman.getText().toString(), inlinkphone.getText().toString(), kitchen.getText().toString(), toilet.getText().toString(), strRechannel, advance_date.getText().toString(), strType, beginTime, "1", remarks.getText().toString(), destine, "0");

        new NewSender().send(request, new RequestListener<BaseEntity>() {

            // Any reply shows the server message and closes the form.
            @Override
            public void onReceived(final BaseResultEntity<BaseEntity> result, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {

                        dialog.dismiss();

                        showToast(result.getRespMessage());

                        finish();

                        System.gc();

                    }
                });

            }

            // On failure the form stays open with all entries kept, so the user can submit again.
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
     * 新建日期弹出框
     */
    private void creatDialog() {

        // A new dialog and picker are built on each tap, and the date and button fields are
        // re-pointed at them each time.
        final Dialog dBuilder = new Dialog(this, R.style.DialogStyle);

        View v = LayoutInflater.from(this).inflate(R.layout.dialog_date, null);

        // The picker opens at its default date because no initial date is set on it.
        date = (DatePicker) v.findViewById(R.id.date);

        btn_sure = (Button) v.findViewById(R.id.btn_sure);
        btn_cancel = (Button) v.findViewById(R.id.btn_cancel);
        btn_cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dBuilder.dismiss();
            }
        });
        btn_sure.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                String month = "";
                String day = "";

                // DatePicker 的月份从 0 开始
                int monthOfYear = date.getMonth() + 1;

                // Months and days below 10 get a leading zero. Example: month index 2 becomes 3
                // and then "03", and day 5 becomes "05", giving year-03-05.
                if (monthOfYear > 9) {

                    month = monthOfYear + "";

                } else {

                    month = "0" + monthOfYear;

                }

                String str_month = month;

                if (date.getDayOfMonth() > 9) {

                    day = date.getDayOfMonth() + "";

                } else {

                    day = "0" + date.getDayOfMonth();

                }

                // Writes the date as year-month-day; the submit check only needs this field to be
                // non-empty.
                advance_date.setText(date.getYear() + "" + "-" + str_month + "-" + day);

                dBuilder.dismiss();
            }
        });

        // The inflated view becomes the whole dialog content, styled by DialogStyle.
        dBuilder.setContentView(v);

        dBuilder.show();

    }

    @Override
    public void onItemClick(int position, EditText view) {
        view.getId();
    }

    /**
     * Called by the area popup with the picked row's index; it fills the area field and keeps the
     * row's area number for the order request.
     */
    @Override
    public void onItemClick(int pos) {
        if (pos >= 0 && pos <= addresslist.size()) {

            AddressEntity addressEntity = addresslist.get(pos);

            // Filling this field is what lets the area check in submit pass.
            quyu.setText(addressEntity.getAreaName());

            // Overwritten on each pick, so the last picked area is the one sent.
            addressNo = addressEntity.getAreaNo();

        }

    }
}
