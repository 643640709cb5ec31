/*
 * Lets the user edit an existing customer visit record and save it back. onCreate reads the record
 * from Intent extras, and initview copies it into the views, turning stored numeric codes into the
 * labels shown on screen. Pickers, date dialogs and lookup activities then change those views.
 * GetPingShen validates the views, turns the labels back into codes, builds one XML DataM element
 * and sends it with the token; on success the screen closes. ZB0 and ZB2 carry the customer and
 * staff codes, and SHI_JIAN1 records which date view the next onDateSet call fills.
 */
package com.zlw.yingsoft.newsfly.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zlw.yingsoft.newsfly.R;
import com.zlw.yingsoft.newsfly.entity.XinZenngBaoJiaDan;
import com.zlw.yingsoft.newsfly.gundong.SingleOptionsPicker;
import com.zlw.yingsoft.newsfly.network.XinZenngKeHuBaiFang1;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.IRequest;
import com.zlw.yingsoft.newsfly.request.MyPost;
import com.zlw.yingsoft.newsfly.request.NewSender;
import com.zlw.yingsoft.newsfly.request.RequestListener;
import com.zlw.yingsoft.newsfly.util.ValidateUtil;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class KeHuBaiFang_BianJi extends BaseActivity implements View.OnClickListener,
        DateTimeDialogOnlyYMD.MyOnDateSetListener, DateTimeDialog.MyOnDateSetListener {

    /**
     * Formats only the read-only date shown in khbf_xz2, which is always the current date and not
     * the record's StaffDate.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    private SimpleDateFormat sd1 = new SimpleDateFormat("yyyyMM");
    DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    /**
     * The 24-hour HH already fixes the time, so the "aa" marker adds nothing; onDateSet strips the
     * marker after formatting.
     */
    private SimpleDateFormat mFormatter = new SimpleDateFormat("yyyy-MM-dd HH:mm aa");

    private DatePicker date;

    private Button baocun_anniu;
    private Button bj_fanhui;
    private Button btn_cancel;
    private Button btn_sure;

    private TextView khbf_xz1, xiaoshouyuanfankui;
    private TextView khbf_xz2;
    private TextView khbf_xz3;
    private EditText khbf_xz4;
    private TextView khbf_xz5;
    private EditText khbf_xz6;
    private TextView khbf_xz7, khbf_xz8, khbf_xz9, khbf_xz10, khbf_xz99;
    private EditText khbf_xz11, khbf_xz12, khbf_xz13, khbf_xz14, khbf_xz15, khbf_xz16;
    private TextView fangdajing1, fangdajing1_1, fangdajing2, fangdajing3;
    private EditText lianxishichang;
    private TextView baifangdidian;
    private TextView baifangmudifenlei;
    private TextView lianxishijianduan;
    private LinearLayout xsyfk;
    /**
     * SHI_JIAN1 routes the next picked date: "1" fills khbf_xz9, "2" fills khbf_xz10 and "3" fills
     * khbf_xz99. FDJ_ID is the lookup kind passed as an extra to the lookup activity being opened.
     */
    private String SHI_JIAN1 = "", FDJ_ID = "";
    private DateTimeDialogOnlyYMD dateTimeDialogOnlyYMD;
    private DateTimeDialog dateTimeDialog;

    /**
     * Codes and names returned by lookup activities. ZB0 is sent as CusNo and ZB2 as StaffNo. ZB1,
     * ZB3 and ZB5 are only displayed.
     */
    private String ZB0 = "", ZB1 = "", ZB2 = "", ZB3 = "", ZB4 = "", ZB5 = "";
    private String AuStaffName = "", CusNo = "", SaleFanKui = "", StaffDate = "", ReturnID = "";
    private String CusName = "";
    private String FullName = "";
    private String AuStaff = "";
    private String StaffNo = "";
    private String LinkMan = "";
    private String OtherMan = "";
    private String LinkManTel = "";
    /**
     * These fields hold the record as received. ReturnAddress, LinkTime and ReturnType arrive as
     * codes and are turned into labels for display; GetPingShen recomputes the codes from the
     * views through locals with the same names.
     */
    private String KeHuManyidu = "";//客户满意度:*
    private String ReturnAddress = "";//拜访地点：1代表进入客户公司实验室区域；2代表未进入客户公司实验室区域；3代表客户公司外部:*
    private String ReturnDate = "";//拜访开始时间:*
    private String LinkTime = "";//联系时间段：0代表上午；1代表下午；2代表晚上:*
    private String TelSJ = "";//联系手机:*
    private String Keywords = "";//关键词
    private String ReturnType = "";//拜访目的分类：1市场开发；2开发客户；3售前问题；4跟踪报价/推进成交；5售后问题；6事务型工作；7对账催款；8其他事项
    private String Content = "";
    private String Memo = "";
    private String PingJia = "";
    private String ReturnDateEnd = "";//拜访结束时间
    private String JLFanKui = "";
    private String IfKaoHe = "";


    /**
     * Receives the parsed save response; nothing else in this class reads it.
     */
    private ArrayList<XinZenngBaoJiaDan> xinzeng = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before initview runs, because every findViewById call there
        // depends on it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.kehubaifang_bianji);
        Intent intent;
        intent = getIntent();
        // getStringExtra returns null for any missing key. ReturnType, LinkTime and ReturnAddress
        // must be present, because initview calls equals on them directly.
        AuStaffName = intent.getStringExtra("AuStaffName");
        CusNo = intent.getStringExtra("CusNo");
        ReturnID = intent.getStringExtra("ReturnID");
        StaffDate = intent.getStringExtra("StaffDate");
        SaleFanKui = intent.getStringExtra("SaleFanKui");
        CusName = intent.getStringExtra("CusName");
        FullName = intent.getStringExtra("FullName");
        AuStaff = intent.getStringExtra("AuStaff");
        StaffNo = intent.getStringExtra("StaffNo");
        LinkMan = intent.getStringExtra("LinkMan");
        OtherMan = intent.getStringExtra("OtherMan");
        LinkManTel = intent.getStringExtra("LinkManTel");
        KeHuManyidu = intent.getStringExtra("KeHuManyidu");
        ReturnAddress = intent.getStringExtra("ReturnAddress");
        ReturnDate = intent.getStringExtra("ReturnDate");

        LinkTime = intent.getStringExtra("LinkTime");
        TelSJ = intent.getStringExtra("TelSJ");
        Keywords = intent.getStringExtra("Keywords");
        ReturnType = intent.getStringExtra("ReturnType");
        Content = intent.getStringExtra("Content");
        Memo = intent.getStringExtra("Memo");
        PingJia = intent.getStringExtra("PingJia");
        ReturnDateEnd = intent.getStringExtra("ReturnDateEnd");
        JLFanKui = intent.getStringExtra("JLFanKui");
        IfKaoHe = intent.getStringExtra("IfKaoHe");

        // Runs last, after every record field has been read from the Intent.
        initview();
    }

    private void initview() {
        //返回编辑页面
        bj_fanhui = (Button) findViewById(R.id.bj_fanhui);
        bj_fanhui.setOnClickListener(this);
        //保存申请
        baocun_anniu = (Button) findViewById(R.id.baocun_anniu);
        baocun_anniu.setOnClickListener(this);
        //自动显示登陆人名字
        khbf_xz1 = (TextView) findViewById(R.id.khbf_xz1);
        // khbf_xz1 shows the name passed in by the caller, not getStaffname(); the staff used for
        // saving is shown in khbf_xz8 instead.
        khbf_xz1.setText(AuStaffName);
        xsyfk = (LinearLayout) findViewById(R.id.xsyfk);
        // With no PingJia value the whole feedback row is hidden, but its TextView is still filled
        // and its text is still sent as SaleFanKui on save.
        if (ValidateUtil.isNull(PingJia)) {
            xsyfk.setVisibility(View.GONE);
        }
        xiaoshouyuanfankui = (TextView) findViewById(R.id.xiaoshouyuanfankui);
        xiaoshouyuanfankui.setText(SaleFanKui);
        //自动显示日期
        khbf_xz2 = (TextView) findViewById(R.id.khbf_xz2);
        khbf_xz2.setText(sdf.format(new java.util.Date()));
        khbf_xz3 = (TextView) findViewById(R.id.khbf_xz3);

        khbf_xz3.setText(FullName);
        // Preloads ZB0 with the record's customer code, so saving without using the customer
        // lookup keeps the original customer.
        ZB0 = CusNo;
        khbf_xz4 = (EditText) findViewById(R.id.khbf_xz4);
        khbf_xz4.setText(LinkMan);
        lianxishichang = (EditText) findViewById(R.id.lianxishichang);
        lianxishichang.setText(TelSJ);
        khbf_xz5 = (TextView) findViewById(R.id.khbf_xz5);
        if (!ValidateUtil.isNull(CusName)) {
            khbf_xz5.setText(CusName);
        }
        if (!ValidateUtil.isNull(CusNo)) {
            ZB4 = CusNo;
        }
        //客户满意度
        khbf_xz7 = (TextView) findViewById(R.id.khbf_xz7);
        khbf_xz7.setText(KeHuManyidu);
        khbf_xz7.setOnClickListener(this);
        //拜访目的分类
        baifangmudifenlei = (TextView) findViewById(R.id.baifangmudifenlei);
        // Code-to-label mapping for the visit purpose, mirroring the reverse mapping in
        // GetPingShen. A code outside 1–8 matches no branch, so the view keeps its layout text.
        if (ReturnType.equals("1")) {
            baifangmudifenlei.setText("市场开发");
        }
        if (ReturnType.equals("2")) {
            baifangmudifenlei.setText("开发客户");
        }
        if (ReturnType.equals("3")) {
            baifangmudifenlei.setText("售前问题");
        }
        if (ReturnType.equals("4")) {
            baifangmudifenlei.setText("跟踪报价/推进成交");
        }
        if (ReturnType.equals("5")) {
            baifangmudifenlei.setText("售后问题");
        }
        if (ReturnType.equals("6")) {
            baifangmudifenlei.setText("事务型工作");
        }
        if (ReturnType.equals("7")) {
            baifangmudifenlei.setText("对账催款");
        }
        if (ReturnType.equals("8")) {
            baifangmudifenlei.setText("其他事项");
        }
        baifangmudifenlei.setOnClickListener(this);

        //联系时间段
        lianxishijianduan = (TextView) findViewById(R.id.lianxishijianduan);
        // LinkTime "0", "1" and "2" become the three time-of-day labels; any other value leaves
        // the view unchanged.
        if (LinkTime.equals("0")) {
            lianxishijianduan.setText("上午");
        }
        if (LinkTime.equals("1")) {
            lianxishijianduan.setText("下午");
        }
        if (LinkTime.equals("2")) {
            lianxishijianduan.setText("晚上");
        }
        lianxishijianduan.setOnClickListener(this);
        //拜访地点
        baifangdidian = (TextView) findViewById(R.id.baifangdidian);
        // ReturnAddress "1" to "3" become the three location labels. These exact strings must
        // match what GetPingShen compares against, or the saved code becomes empty.
        if (ReturnAddress.equals("1")) {
            baifangdidian.setText("进入客户公司实验室区域");
        }
        if (ReturnAddress.equals("2")) {
            baifangdidian.setText("未进入客户公司实验室区域");
        }
        if (ReturnAddress.equals("3")) {
            baifangdidian.setText("客户公司外");
        }
        baifangdidian.setOnClickListener(this);
        khbf_xz8 = (TextView) findViewById(R.id.khbf_xz8);
        // The staff field starts as the logged-in user from BaseActivity, and ZB2 matches it until
        // the 777 lookup replaces both.
        khbf_xz8.setText(getStaffname());
        ZB2 = getStaffno();
        khbf_xz9 = (TextView) findViewById(R.id.khbf_xz9);
        khbf_xz9.setOnClickListener(this);
        // Start and end times are shown as the raw strings received, then sent back as they are
        // unless the user picks new ones.
        khbf_xz9.setText(ReturnDate);
        khbf_xz99 = (TextView) findViewById(R.id.khbf_xz99);
        khbf_xz99.setOnClickListener(this);
        khbf_xz99.setText(ReturnDateEnd);

        khbf_xz10 = (TextView) findViewById(R.id.khbf_xz10);
        khbf_xz10.setOnClickListener(this);

        khbf_xz6 = (EditText) findViewById(R.id.khbf_xz6);
        if (!ValidateUtil.isNull(OtherMan)) {
            khbf_xz6.setText(OtherMan);
        }
        khbf_xz12 = (EditText) findViewById(R.id.khbf_xz12);
        khbf_xz12.setText(Keywords);
        khbf_xz13 = (EditText) findViewById(R.id.khbf_xz13);
        khbf_xz13.setText(Content);
        khbf_xz14 = (EditText) findViewById(R.id.khbf_xz14);
        khbf_xz14.setText(Memo);
        khbf_xz15 = (EditText) findViewById(R.id.khbf_xz15);

        khbf_xz16 = (EditText) findViewById(R.id.khbf_xz16);
        fangdajing1 = (TextView) findViewById(R.id.fangdajing1);
        fangdajing1.setOnClickListener(this);
        fangdajing1_1 = (TextView) findViewById(R.id.fangdajing1_1);
        fangdajing1_1.setOnClickListener(this);
        fangdajing2 = (TextView) findViewById(R.id.fangdajing2);
        fangdajing2.setOnClickListener(this);
        fangdajing3 = (TextView) findViewById(R.id.fangdajing3);
        fangdajing3.setOnClickListener(this);

        // Both dialogs are built once here and reused for every date field; showYMD toggles
        // dateTimeDialog.
        dateTimeDialogOnlyYMD = new DateTimeDialogOnlyYMD(this, this, true, true, true);
        dateTimeDialog = new DateTimeDialog(this, null, this);


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bj_fanhui:
                finish();
                break;
            case R.id.baocun_anniu:
                GetPingShen();
                break;
            // Each date view sets SHI_JIAN1 before opening the shared dialog, because onDateSet
            // uses only that flag to decide which view to fill.
            case R.id.khbf_xz10:
                SHI_JIAN1 = "2";
                showYMD();
                break;
            case R.id.khbf_xz9:
                SHI_JIAN1 = "1";
                showYMD();
                break;
            case R.id.khbf_xz99:
                SHI_JIAN1 = "3";
                showYMD();
                break;
            // Opens the staff lookup with request code 777; onActivityResult reads ZB2 and ZB3
            // from its result.
            case R.id.fangdajing3:
                Intent intent3;
                FDJ_ID = "16";
                intent3 = new Intent();

                intent3.putExtra("FDJ_ID", FDJ_ID);
                intent3.setClass(KeHuBaiFang_BianJi.this, KeHuBaiFang_3FDJ.class);
                startActivityForResult(intent3, 777);
                break;
            // Both customer lookups open the same activity with different FDJ_ID values and share
            // request code 888, so their results go through the same branch in onActivityResult.
            case R.id.fangdajing1:
                Intent intent1;
                FDJ_ID = "921";
                intent1 = new Intent();

                intent1.putExtra("FDJ_ID", FDJ_ID);
                intent1.setClass(KeHuBaiFang_BianJi.this, KeHuBaiFang_FDJ.class);
                startActivityForResult(intent1, 888);
                break;
            case R.id.fangdajing1_1:
                Intent intent1_1;
                FDJ_ID = "562";
                intent1_1 = new Intent();

                intent1_1.putExtra("FDJ_ID", FDJ_ID);
                intent1_1.setClass(KeHuBaiFang_BianJi.this, KeHuBaiFang_FDJ.class);
                startActivityForResult(intent1_1, 888);
                break;
            case R.id.khbf_xz4:
                ManYiDu();
                break;
            case R.id.khbf_xz7:
                ManYiDu2();
                break;
            case R.id.lianxishijianduan:
                LianXiShiJianDuan();
                break;
            case R.id.baifangdidian:
                BaiFangDiDian();
                break;
            case R.id.baifangmudifenlei:
                BaiFangMuDiFenLei();
                break;
            default:
                break;
        }
    }

    /**
     * Offers six rating labels and writes the chosen one straight into khbf_xz4's text.
     */
    private void ManYiDu() {
        ArrayList<String> options1Items = new ArrayList<>();

        options1Items.add("一般");
        options1Items.add("不错");
        options1Items.add("很好");
        options1Items.add("非常好");
        options1Items.add("差");
        options1Items.add("极差");
        SingleOptionsPicker.openOptionsPicker(KeHuBaiFang_BianJi.this, options1Items, 1, khbf_xz4);
    }

    /**
     * Offers seven contact-method labels and writes the choice into khbf_xz7, whose text is sent
     * as KeHuManyidu.
     */
    private void ManYiDu2() {
        ArrayList<String> options1Items = new ArrayList<>();

        options1Items.add("来电");
        options1Items.add("去电");
        options1Items.add("邮件传真");
        options1Items.add("拜访");
        options1Items.add("宣传");
        options1Items.add("备忘");
        options1Items.add("其它");
        SingleOptionsPicker.openOptionsPicker(KeHuBaiFang_BianJi.this, options1Items, 1, khbf_xz7);
    }

    /**
     * These option strings must stay identical to the labels compared in GetPingShen, because the
     * saved code comes from matching them exactly.
     */
    private void BaiFangDiDian() {
        ArrayList<String> options1Items = new ArrayList<>();

        options1Items.add("进入客户公司实验室区域");
        options1Items.add("未进入客户公司实验室区域");
        options1Items.add("客户公司外");
        SingleOptionsPicker.openOptionsPicker(KeHuBaiFang_BianJi.this, options1Items, 1, baifangdidian);
    }

    /**
     * Same rule as the other pickers: the label text alone carries the choice, and GetPingShen
     * maps it to "0", "1" or "2".
     */
    private void LianXiShiJianDuan() {
        ArrayList<String> options1Items = new ArrayList<>();

        options1Items.add("上午");
        options1Items.add("下午");
        options1Items.add("晚上");

        SingleOptionsPicker.openOptionsPicker(KeHuBaiFang_BianJi.this, options1Items, 1, lianxishijianduan);
    }

    /**
     * The order here matches codes 1 to 8, but the code is found by matching the text, not the
     * position.
     */
    private void BaiFangMuDiFenLei() {
        ArrayList<String> options1Items = new ArrayList<>();

        options1Items.add("市场开发");
        options1Items.add("开发客户");
        options1Items.add("售前问题");
        options1Items.add("跟踪报价/推进成交");
        options1Items.add("售后问题");
        options1Items.add("事务型工作");
        options1Items.add("对账催款");
        options1Items.add("其他事项");

        SingleOptionsPicker.openOptionsPicker(KeHuBaiFang_BianJi.this, options1Items, 1, baifangmudifenlei);
    }

    /**
     * All three date fields share this one dialog, and SHI_JIAN1 tells onDateSet where the result
     * goes.
     */
    private void showYMD() {
        dateTimeDialog.hideOrShow();
    }

    @Override
    public void onDateSet(Date date) {
        // Formats the date, then removes the Chinese day-period words the "aa" marker produces. A
        // formatted value ends as date, hour and minute followed by a trailing space. Under a
        // default locale with other marker words, the marker stays in the text. With any other
        // SHI_JIAN1 value, no view changes.
        if (SHI_JIAN1.equals("1")) {
            khbf_xz9.setText((mFormatter.format(date) + "").replace("上午", "").replace("中午", "").replace("下午", ""));
        } else if (SHI_JIAN1.equals("2")) {
            khbf_xz10.setText((mFormatter.format(date) + "").replace("上午", "").replace("中午", "").replace("下午", ""));
        } else if (SHI_JIAN1.equals("3")) {
            khbf_xz99.setText((mFormatter.format(date) + "").replace("上午", "").replace("中午", "").replace("下午", ""));
        }
    }

    // Escapes text for use inside a single-quoted XML attribute
    private static String escapeXml(String text) {
        // Null input gives back null, which string concatenation would write as "null". The
        // callers pass EditText or TextView text, which is never null.
        if (text == null) {
            return null;
        }
        // "&" must be replaced first. Otherwise the "&" inside the entities added later would be
        // escaped again, so "<" would end up as "&amp;lt;". Example: "A&B's" becomes
        // "A&amp;B&apos;s".
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
                .replace("\"", "&quot;").replace("'", "&apos;");
    }

    private void GetPingShen() {

        // Checks run in this order, and only the first failure shows a toast; nothing is sent
        // until all five pass.
        if (ValidateUtil.isNull(khbf_xz3.getText().toString())) {
            showToast("客户名称不能为空");
            return;
        }
        if (ValidateUtil.isNull(baifangdidian.getText().toString())) {
            showToast("拜访地点不能为空");
            return;
        }
        if (ValidateUtil.isNull(lianxishijianduan.getText().toString())) {
            showToast("联系时间段不能为空");
            return;
        }
        if (ValidateUtil.isNull(baifangmudifenlei.getText().toString())) {
            showToast("拜访目的分类不能为空");
            return;
        }
        if (ValidateUtil.isNull(khbf_xz14.getText().toString())) {
            showToast("后续计划不能为空");
            return;
        }

        // Labels map back to codes. If the text matches no label, the code stays "" and the
        // request is still sent with an empty attribute.
        String ReturnAddress = "";
        if (baifangdidian.getText().toString().equals("进入客户公司实验室区域")) {
            ReturnAddress = "1";
        }
        if (baifangdidian.getText().toString().equals("未进入客户公司实验室区域")) {
            ReturnAddress = "2";
        }
        if (baifangdidian.getText().toString().equals("客户公司外")) {
            ReturnAddress = "3";
        }


        String LinkTime = "";
        if (lianxishijianduan.getText().toString().equals("上午")) {
            LinkTime = "0";
        }
        if (lianxishijianduan.getText().toString().equals("下午")) {
            LinkTime = "1";
        }
        if (lianxishijianduan.getText().toString().equals("晚上")) {
            LinkTime = "2";
        }

        // Reverse of the mapping in initview. For example, "售后问题" gives ReturnType "5".
        String ReturnType = "";
        if (baifangmudifenlei.getText().toString().equals("市场开发")) {
            ReturnType = "1";
        }
        if (baifangmudifenlei.getText().toString().equals("开发客户")) {
            ReturnType = "2";
        }
        if (baifangmudifenlei.getText().toString().equals("售前问题")) {
            ReturnType = "3";
        }
        if (baifangmudifenlei.getText().toString().equals("跟踪报价/推进成交")) {
            ReturnType = "4";
        }
        if (baifangmudifenlei.getText().toString().equals("售后问题")) {
            ReturnType = "5";
        }
        if (baifangmudifenlei.getText().toString().equals("事务型工作")) {
            ReturnType = "6";
        }
        if (baifangmudifenlei.getText().toString().equals("对账催款")) {
            ReturnType = "7";
        }
        if (baifangmudifenlei.getText().toString().equals("其他事项")) {
            ReturnType = "8";
        }


        // Builds one DataM element with single-quoted attributes. User-entered text goes through
        // escapeXml; the codes, staff numbers and fixed values are inserted as they are.
        // LinkManTel is always sent empty and Flag is always "1". For example, a LinkMan of "A<B"
        // is written as LinkMan='A&lt;B'.
        String xml = "<root><" +
                "DataM AuStaff='" + getStaffno() + "'" +
                " StaffNo='" + ZB2 + "'" +
                " CusNo='" + ZB0 + "'" +
                " LinkMan='" + escapeXml(khbf_xz4.getText().toString()) + "'" +
                " OtherMan='" + escapeXml(khbf_xz6.getText().toString()) + "'" +
                " LinkManTel=''" +
                " KeHuManyidu='" + escapeXml(khbf_xz7.getText().toString()) + "'" +
                " ReturnAddress='" + ReturnAddress + "'" +
                " ReturnDate='" + escapeXml(khbf_xz9.getText().toString()) + "'" +
                " ReturnDateEnd='" + escapeXml(khbf_xz99.getText().toString()) + "'" +
                " LinkTime='" + LinkTime + "'" +
                " TelSJ='" + escapeXml(lianxishichang.getText().toString()) + "'" +
                " Keywords='" + escapeXml(khbf_xz12.getText().toString()) + "'" +
                " ReturnType='" + ReturnType + "'" +
                " Content='" + escapeXml(khbf_xz13.getText().toString()) + "'" +
                " Memo='" + escapeXml(khbf_xz14.getText().toString()) + "'" +
                " SaleFanKui='" + escapeXml(xiaoshouyuanfankui.getText().toString()) + "'" +
                " Flag='1' /></root>";

        // The request carries the session token from BaseActivity together with the XML string.
        XinZenngKeHuBaiFang1 request = new XinZenngKeHuBaiFang1(getToKen(), xml);
        new NewSender().send(request, new RequestListener<XinZenngBaoJiaDan>() {
            @Override
            public void onReceived(final BaseResultEntity<XinZenngBaoJiaDan> result,
                                   IRequest<?> request) {
                // Both callbacks hand their UI work to MyPost.post instead of touching views or
                // toasts directly.
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        // The result is cast to an ArrayList without checking, then a success
                        // toast is shown and the screen closes, so any later code here would run
                        // on a finishing activity.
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
                        // On failure the screen stays open with the user's edits intact, so they
                        // can retry saving.
                        showToast(e.getMessage());
                    }
                });
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only resultCode 999 is treated as a choice; any other result, including back navigation,
        // leaves the fields and codes as they were. With 999, data must not be null.
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 888:
                if (resultCode == 999) {
                    // ZB0 is replaced even if the returned code is null, and that value then goes
                    // into CusNo on save. The name view is cleared when the returned name is
                    // empty.
                    ZB0 = data.getStringExtra("ZB0");
                    ZB1 = data.getStringExtra("ZB1");
                    if (ValidateUtil.isNull(ZB1)) {
                        khbf_xz3.setText("");
                    } else {
                        khbf_xz3.setText(ZB1);
                    }

                }
                break;
            case 777:
                if (resultCode == 999) {
                    //选择工号
                    ZB2 = data.getStringExtra("ZB2");
                    ZB3 = data.getStringExtra("ZB3");
                    if (ValidateUtil.isNull(ZB2)) {
                        khbf_xz8.setText("");
                    } else {
                        khbf_xz8.setText(ZB3);
                    }

                }
                break;
            // Fills ZB4 and the khbf_xz5 name view from a result with request code 666. Only ZB5
            // is displayed; ZB4 is not sent in the save XML.
            case 666:
                if (resultCode == 999) {
                    ZB4 = data.getStringExtra("ZB4");
                    ZB5 = data.getStringExtra("ZB5");
                    if (ValidateUtil.isNull(ZB5)) {
                        khbf_xz5.setText("");
                    } else {
                        khbf_xz5.setText(ZB5);
                    }

                }
                break;
            default:
                break;
        }

    }
}
