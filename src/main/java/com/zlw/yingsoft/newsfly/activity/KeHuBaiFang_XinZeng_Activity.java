/*
 * Collects a new customer-visit record on one form and submits it to the server as a single XML
 * string. Launch extras seed the visited-customer fields, and the signed-in staff member fills the
 * visitor fields. onClick sends each tap to a picker list, the date dialog, a lookup screen
 * started for a result, or the save routine. Lookup screens report back through onActivityResult
 * into the ZB fields, and choosing a customer starts a contact request that fills in a default
 * contact. Saving checks the required fields, maps picker labels to numeric codes, escapes free
 * text, sends the request and closes the screen on success.
 */
package com.zlw.yingsoft.newsfly.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import com.zlw.yingsoft.newsfly.R;
import com.zlw.yingsoft.newsfly.entity.BF_KeHuLianXiRen_Get;
import com.zlw.yingsoft.newsfly.entity.XinZenngBaoJiaDan;
import com.zlw.yingsoft.newsfly.gundong.SingleOptionsPicker;
import com.zlw.yingsoft.newsfly.network.BF_KeHuLianXiRen_Get1;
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

/**
 * 客户拜访 新增
 */
public class KeHuBaiFang_XinZeng_Activity extends BaseActivity implements View.OnClickListener, DateTimeDialogOnlyYMD.MyOnDateSetListener, DateTimeDialog.MyOnDateSetListener {

    /**
     * Date-only format used for the read-only creation date shown when the form opens.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    private SimpleDateFormat sd1 = new SimpleDateFormat("yyyyMM");
    private Button bj_fanhui, baocun_anniu;
    private TextView fangdajing1, fangdajing1_1, fangdajing2, fangdajing3;
    private TextView khbf_xz1, khbf_xz2, khbf_xz3, khbf_xz4, khbf_xz5,khbf_xz7, khbf_xz8, khbf_xz9, khbf_xz10,khbf_xz99;
    private TextView baifangdidian, lianxishijianduan, baifangmudifenlei;
    private EditText lianxishichang,khbf_xz6, khbf_xz12, khbf_xz13, khbf_xz14, khbf_xz15, khbf_xz16;

    /**
     * Format used for the contact-date default set in initview; later picks go through mFormatter
     * in onDateSet instead.
     */
    DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    /**
     * Date-time format with an AM/PM marker; onDateSet strips the Chinese marker words after
     * formatting.
     */
    private SimpleDateFormat mFormatter = new SimpleDateFormat("yyyy-MM-dd HH:mm aa");
    /**
     * Selects which field onDateSet writes: "1" contact date, "2" contract end, "3" next visit.
     * onClick sets it before opening the dialog, and any other value, including the initial empty
     * string, makes onDateSet do nothing.
     */
    private String SHI_JIAN1 = "";
    /**
     * Values returned by the lookup screens. ZB0 is sent as CusNo and drives the contact lookup,
     * and ZB1 is the name shown for it. ZB2 starts as the current staff number and is sent as
     * StaffNo.
     */
    private String FDJ_ID = "", ZB0 = "", ZB1 = "", ZB2 = "", ZB3 = "", ZB4 = "", ZB5 = "";
    private DateTimeDialogOnlyYMD dateTimeDialogOnlyYMD;
    private DateTimeDialog dateTimeDialog;
    private String CusNo = "";
    private String CusName = "";

    /**
     * Replaced wholesale by each contact response, so it only ever holds the most recent
     * customer's contacts.
     */
    private ArrayList<BF_KeHuLianXiRen_Get> kehulianxiren = new ArrayList<>();
    private ArrayList<XinZenngBaoJiaDan> xinzeng = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.kehubaifang_xinzeng);
        // Either extra may be absent and come back null; initview checks both with isNull before
        // using them.
        CusNo = getIntent().getStringExtra("CusNo");
        CusName = getIntent().getStringExtra("CusName");
        initview();
    }

    private void initview() {
        bj_fanhui = (Button) findViewById(R.id.bj_fanhui);
        bj_fanhui.setOnClickListener(this);
        baocun_anniu = (Button) findViewById(R.id.baocun_anniu);
        baocun_anniu.setOnClickListener(this);
        khbf_xz1 = (TextView) findViewById(R.id.khbf_xz1);//拜访人员
        // The visitor defaults to the signed-in staff name from the base activity.
        khbf_xz1.setText(getStaffname());
        khbf_xz2 = (TextView) findViewById(R.id.khbf_xz2);//创建日期
        khbf_xz2.setText(sdf.format(new Date()));
        khbf_xz3 = (TextView) findViewById(R.id.khbf_xz3);//客户名称
        khbf_xz4 = (TextView) findViewById(R.id.khbf_xz4);//客户联系人
        khbf_xz4.setOnClickListener(this);
        lianxishichang = (EditText) findViewById(R.id.lianxishichang);//联系时长
        khbf_xz5 = (TextView) findViewById(R.id.khbf_xz5);//客户拜访人员名称
        // The launch customer name is shown only when present, so without it the view keeps its
        // layout text.
        if (ValidateUtil.isNull(CusName )){
        }else {
            khbf_xz5.setText(CusName);
        }
        if (ValidateUtil.isNull(CusNo )){
        }else {
            ZB4 = CusNo;//客户编号
        }
        khbf_xz7 = (TextView) findViewById(R.id.khbf_xz7);//客户满意度
        khbf_xz7.setOnClickListener(this);
        baifangmudifenlei = (TextView) findViewById(R.id.baifangmudifenlei);//拜访目的分类
        baifangmudifenlei.setOnClickListener(this);
        lianxishijianduan = (TextView) findViewById(R.id.lianxishijianduan);//联系时间段
        lianxishijianduan.setOnClickListener(this);
        baifangdidian = (TextView) findViewById(R.id.baifangdidian);//拜访地点
        baifangdidian.setOnClickListener(this);
        khbf_xz8 = (TextView) findViewById(R.id.khbf_xz8);//被访人员
        khbf_xz8.setText(getStaffname());
        // Keeps the StaffNo attribute in line with the default visited-staff name shown above
        // until the 777 lookup replaces both.
        ZB2 = getStaffno();
        khbf_xz9 = (TextView) findViewById(R.id.khbf_xz9);//联系日期
        khbf_xz9.setOnClickListener(this);
        khbf_xz99 = (TextView) findViewById(R.id.khbf_xz99);//下次拜访日期
        khbf_xz99.setOnClickListener(this);

        // Pre-fills the contact date with the current time, so the contact date is never empty
        // unless the user clears it.
        khbf_xz9.setText(df.format(new Date()));
        khbf_xz10 = (TextView) findViewById(R.id.khbf_xz10);//合同到期日期
        khbf_xz10.setOnClickListener(this);
        khbf_xz6 = (EditText) findViewById(R.id.khbf_xz6);//其他联系人
        khbf_xz12 = (EditText) findViewById(R.id.khbf_xz12);//客户信息
        khbf_xz13 = (EditText) findViewById(R.id.khbf_xz13);//跟踪记录
        khbf_xz14 = (EditText) findViewById(R.id.khbf_xz14);//后续计划
        khbf_xz15 = (EditText) findViewById(R.id.khbf_xz15);//客户需求
        khbf_xz16 = (EditText) findViewById(R.id.khbf_xz16);//竞争动向
        fangdajing1 = (TextView) findViewById(R.id.fangdajing1);// 意向客户
        fangdajing1.setOnClickListener(this);
        fangdajing1_1 = (TextView) findViewById(R.id.fangdajing1_1);// 潜在客户
        fangdajing1_1.setOnClickListener(this);
        fangdajing2 = (TextView) findViewById(R.id.fangdajing2);// 客户关系
        fangdajing2.setOnClickListener(this);
        fangdajing3 = (TextView) findViewById(R.id.fangdajing3);// 本期被访人员
        fangdajing3.setOnClickListener(this);

        dateTimeDialogOnlyYMD = new DateTimeDialogOnlyYMD(this, this, true, true, true);
        dateTimeDialog = new DateTimeDialog(this, null, this);
    }

    @Override
    public void onClick(View v) {
        // Every branch either finishes, saves, opens a picker or dialog, or starts a lookup for a
        // result; ids without a case fall through to default and do nothing.
        switch (v.getId()) {

            case R.id.bj_fanhui:
                finish();
                break;
            case R.id.baocun_anniu:
                GetPingShen();
                break;

            // Both customer lookups start the same screen with request code 888 and differ only in
            // the FDJ_ID extra, so onActivityResult handles their results the same way.
            case R.id.fangdajing1://意向客户
                Intent intent = new Intent();
                FDJ_ID = "921";
                intent.putExtra("FDJ_ID", FDJ_ID);
                intent.setClass(this, KeHuBaiFang_FDJ.class);
                startActivityForResult(intent, 888);
                break;

            case R.id.fangdajing1_1://潜在客户
                Intent intent1_1 = new Intent();
                FDJ_ID = "562";
                intent1_1.putExtra("FDJ_ID", FDJ_ID);
                intent1_1.setClass(this, KeHuBaiFang_FDJ.class);
                startActivityForResult(intent1_1, 888);
                break;

            // Uses its own screen and request code 777, whose result replaces the visited-staff
            // number and name.
            case R.id.fangdajing3://数据权限选择本期被访人员
                Intent intent3 = new Intent();
                FDJ_ID = "16";
                intent3.putExtra("FDJ_ID", FDJ_ID);
                intent3.setClass(this, KeHuBaiFang_3FDJ.class);
                startActivityForResult(intent3, 777);
                break;
            case R.id.baifangdidian://拜访地点
                BaiFangDiDian();
                break;
            case R.id.khbf_xz4://客户联系人
                KeHuLianXiRen();
                break;

            case R.id.khbf_xz7://客户满意度
                ManYiDu2();
                break;

            case R.id.khbf_xz9://联系日期
                // The selector must be set before showYMD, because the dialog's callback reads it
                // to decide which field gets the chosen date.
                SHI_JIAN1 = "1";
                showYMD();
                break;
            case R.id.khbf_xz10://合同到期时间
                SHI_JIAN1 = "2";
                showYMD();
                break;
            case R.id.khbf_xz99://下次拜访日期
                SHI_JIAN1 = "3";
                showYMD();
                break;
            case R.id.lianxishijianduan://联系时间段
                LianXiShiJianDuan();
                break;
            case R.id.baifangmudifenlei://拜访目的分类
                BaiFangMuDiFenLei();
                break;

            default:
                break;


        }

    }

    /**
     * Builds six rating labels and opens a single-choice picker targeting khbf_xz4. GetPingShen
     * compares khbf_xz4 against these same six strings.
     */
    private void ManYiDu() {
        ArrayList<String> my2 = new ArrayList<>();
        my2.add("一般");
        my2.add("不错");
        my2.add("很好");
        my2.add("非常好");
        my2.add("差");
        my2.add("极差");
        SingleOptionsPicker.openOptionsPicker(this, my2, 1, khbf_xz4);

    }


    /**
     * Offers seven contact-method labels for khbf_xz7. The chosen label is sent unchanged, after
     * escaping, as the KeHuManyidu attribute.
     */
    private void ManYiDu2() {
        ArrayList<String> my4 = new ArrayList<>();
        my4.add("来电");
        my4.add("去电");
        my4.add("邮件传真");
        my4.add("拜访");
        my4.add("宣传");
        my4.add("备忘");
        my4.add("其它");
        SingleOptionsPicker.openOptionsPicker(this, my4, 1, khbf_xz7);

    }
    /**
     * These three labels must match the strings in GetPingShen exactly, since they map to
     * ReturnAddress codes 1 to 3 there; renaming one here without changing it there sends an empty
     * code.
     */
    private void BaiFangDiDian() {
        ArrayList<String> my5 = new ArrayList<>();
        my5.add("进入客户公司实验室区域");
        my5.add("未进入客户公司实验室区域");
        my5.add("客户公司外");
        SingleOptionsPicker.openOptionsPicker(this, my5, 1, baifangdidian);
    }
    /**
     * 联系时间段
     */
    private void LianXiShiJianDuan() {
        // Labels map by exact text in GetPingShen to LinkTime codes 0, 1 and 2.
        ArrayList<String> my3 = new ArrayList<>();
        my3.add("上午");
        my3.add("下午");
        my3.add("晚上");
        SingleOptionsPicker.openOptionsPicker(this, my3, 1, lianxishijianduan);
    }

    /**
     * 目的分类
     */
    private void BaiFangMuDiFenLei() {
        // The order here matches ReturnType codes 1 to 8 in GetPingShen, where "跟踪报价/推进成交" becomes
        // "4".
        ArrayList<String> my6 = new ArrayList<>();
        my6.add("市场开发");
        my6.add("开发客户");
        my6.add("售前问题");
        my6.add("跟踪报价/推进成交");
        my6.add("售后问题");
        my6.add("事务型工作");
        my6.add("对账催款");
        my6.add("其他事项");
        SingleOptionsPicker.openOptionsPicker(this, my6, 1, baifangmudifenlei);
    }


    /**
     * 客户联系人
     */
    private void KeHuLianXiRen() {
        // Looks up contacts for ZB0, so before a customer is picked through request 888 the
        // request carries an empty customer number.
        BF_KeHuLianXiRen_Get1 request = new BF_KeHuLianXiRen_Get1(getToKen(), ZB0);
        NewSender newSender = new NewSender();
        // The listener hands its result to a Runnable passed to MyPost.post, and all view updates
        // happen inside that Runnable.
        newSender.send(request, new RequestListener<BF_KeHuLianXiRen_Get>() {
            @Override
            public void onReceived(final BaseResultEntity<BF_KeHuLianXiRen_Get> result, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        kehulianxiren = (ArrayList<BF_KeHuLianXiRen_Get>) result.getRespResult();
                        // A null or empty list leaves the contact field and the picker untouched,
                        // so the user gets no picker and no message.
                        if (null == kehulianxiren || kehulianxiren.size() == 0) {
                        } else {
                            ArrayList<String> my3 = new ArrayList<>();
                            for (int i = 0; i < kehulianxiren.size(); i++) {
                                // The first contact becomes the default text before the picker
                                // opens, so dismissing the picker still leaves a contact filled
                                // in.
                                if (i == 0) {
                                    khbf_xz4.setText(kehulianxiren.get(i).getAttachMan());
                                }
                                my3.add(kehulianxiren.get(i).getAttachMan());
                            }
                            SingleOptionsPicker.openOptionsPicker(KeHuBaiFang_XinZeng_Activity.this, my3, 1, khbf_xz4);
                        }
                    }
                });
            }

            @Override
            public void onError(final Exception e, IRequest<?> basebean) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        // Failures only show the exception message, and the contact field keeps
                        // its previous value.
                        showToast(e.getMessage());
                    }
                });
            }
        });


    }

    //选择客户后取第一个联系人作为默认联系人
    private void KeHuLianXiRen1() {
        // Same request as KeHuLianXiRen but opens no picker. onActivityResult calls it right after
        // a customer is chosen, so the contact field shows that customer's first contact.
        BF_KeHuLianXiRen_Get1 request = new BF_KeHuLianXiRen_Get1(getToKen(), ZB0);
        NewSender newSender = new NewSender();
        newSender.send(request, new RequestListener<BF_KeHuLianXiRen_Get>() {
            @Override
            public void onReceived(final BaseResultEntity<BF_KeHuLianXiRen_Get> result, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        kehulianxiren = (ArrayList<BF_KeHuLianXiRen_Get>) result.getRespResult();
                        if (null == kehulianxiren || kehulianxiren.size() == 0) {
                        } else {
                            // The loop acts only when i is 0, so a response with three contacts
                            // sets the field once, to the first one.
                            for (int i = 0; i < kehulianxiren.size(); i++) {
                                if (i == 0) {
                                    khbf_xz4.setText(kehulianxiren.get(i).getAttachMan());
                                }
                            }
                        }
                    }
                });
            }

            @Override
            public void onError(final Exception e, IRequest<?> basebean) {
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
     * Each date field shares the one DateTimeDialog built in initview; the chosen date comes back
     * through onDateSet.
     */
    private void showYMD() {
        dateTimeDialog.hideOrShow();
    }

    /**
     * 回调方法，获取设置的日期时间
     *
     * @param date
     */
    @Override
    public void onDateSet(Date date) {
        // Formats the date with mFormatter and deletes the Chinese AM, noon and PM marker words. A
        // 14:30 pick formats as "... 14:30 下午" and ends up as "... 14:30 " with a trailing space.
        if (SHI_JIAN1.equals("1")) {
            khbf_xz9.setText(("" + mFormatter.format(date)).replace("上午", "").replace("中午", "").replace("下午", ""));
        } else if (SHI_JIAN1.equals("2")) {
            khbf_xz10.setText(("" + mFormatter.format(date)).replace("上午", "").replace("中午", "").replace("下午", ""));
        }else if (SHI_JIAN1.equals("3")) {
            khbf_xz99.setText(("" + mFormatter.format(date)).replace("上午", "").replace("中午", "").replace("下午", ""));
        }
    }


    /**
     * Shared by both dialog builders; each call rebinds them to the newly inflated views, so only
     * the latest dialog's views are reachable through these fields.
     */
    private Button btn_sure, btn_cancel;
    private DatePicker date;

    /**
     * Builds a plain date dialog whose confirm button writes the picked day into the contact-date
     * field as year-month-day.
     */
    private void creatDialog_1() {
        final Dialog dBuilder = new Dialog(KeHuBaiFang_XinZeng_Activity.this, R.style.DialogStyle);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_date, null);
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
                String month;
                String day;
                // DatePicker months are zero-based. For March getMonth is 2, which gives "02",
                // then parses to 2 and adds one to give "3", so the month comes out unpadded while
                // the day keeps its leading zero.
                month = date.getMonth() > 9 ? date.getMonth() + "" : "0" + date.getMonth();
                month = Integer.parseInt(month) + 1 + "";
                day = date.getDayOfMonth() > 9 ? date.getDayOfMonth() + "" : "0" + date.getDayOfMonth();
                khbf_xz9.setText(date.getYear() + "-" + month + "-" + day);
                dBuilder.dismiss();
            }
        });

        dBuilder.setContentView(view);
        dBuilder.show();
    }
    /**
     * Same dialog as creatDialog_1, but the confirmed date goes into the contract-end field.
     */
    private void creatDialog_2() {
        final Dialog dBuilder = new Dialog(KeHuBaiFang_XinZeng_Activity.this, R.style.DialogStyle);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_date, null);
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
                String month;
                String day;
                month = date.getMonth() > 9 ? date.getMonth() + "" : "0" + date.getMonth();
                month = Integer.parseInt(month) + 1 + "";
                day = date.getDayOfMonth() > 9 ? date.getDayOfMonth() + "" : "0" + date.getDayOfMonth();
                khbf_xz10.setText(date.getYear() + "-" + month + "-" + day);
                dBuilder.dismiss();
            }
        });

        dBuilder.setContentView(view);
        dBuilder.show();
    }

    /**
     * Checks the required fields in a fixed order and stops at the first empty one, showing a
     * single toast for it. Customer name, next visit date, visit place, time slot, purpose
     * category and follow-up plan must all be filled before anything is sent.
     */
    private void GetPingShen() {
        if (ValidateUtil.isNull(khbf_xz3.getText().toString())) {
            showToast("客户名称不能为空！");
            return;
        }
        if (ValidateUtil.isNull(khbf_xz99.getText().toString())) {
            showToast("下次拜访日期不能为空！");
            return;
        }
        if (ValidateUtil.isNull(baifangdidian.getText().toString())) {
            showToast("拜访地点不能为空！");
            return;
        }
        if (ValidateUtil.isNull(lianxishijianduan.getText().toString())) {
            showToast("联系时间段不能为空！");
            return;
        }

        if (ValidateUtil.isNull(baifangmudifenlei.getText().toString())) {
            showToast("拜访目的分类不能为空！");
            return;
        }
        if (ValidateUtil.isNull(khbf_xz14.getText().toString())) {
            showToast("后续计划不能为空！");
            return;
        }
        if (ValidateUtil.isNull(khbf_xz4.getText().toString())) {

        } else {
            if (khbf_xz4.getText().toString().equals("一般")) {

            } else if (khbf_xz4.getText().toString().equals("不错")) {

            } else if (khbf_xz4.getText().toString().equals("很好")) {

            } else if (khbf_xz4.getText().toString().equals("非常好")) {

            } else if (khbf_xz4.getText().toString().equals("差")) {

            } else if (khbf_xz4.getText().toString().equals("极差")) {

            }
        }
        // Code values for the three picker fields. A label that matches none of the strings below
        // leaves its code as an empty attribute value.
        String aa = "";
        String cc = "";
        String mm = "";

        //拜访地点 ReturnAddress
        if (baifangdidian.getText().toString().equals("进入客户公司实验室区域")) {
            cc = "1";
        }
        if (baifangdidian.getText().toString().equals("未进入客户公司实验室区域")) {
            cc = "2";
        }
        if (baifangdidian.getText().toString().equals("客户公司外")) {
            cc = "3";
        }
        //联系时间段 LinkTime
        if (lianxishijianduan.getText().toString().equals("上午")) {
            aa = "0";
        }
        if (lianxishijianduan.getText().toString().equals("下午")) {
            aa = "1";
        }
        if (lianxishijianduan.getText().toString().equals("晚上")) {
            aa = "2";
        }
        //拜访目的分类 ReturnType
        if (baifangmudifenlei.getText().toString().equals("市场开发")) {
            mm = "1";
        }
        if (baifangmudifenlei.getText().toString().equals("开发客户")) {
            mm = "2";
        }
        if (baifangmudifenlei.getText().toString().equals("售前问题")) {
            mm = "3";
        }
        if (baifangmudifenlei.getText().toString().equals("跟踪报价/推进成交")) {
            mm = "4";
        }
        if (baifangmudifenlei.getText().toString().equals("售后问题")) {
            mm = "5";
        }
        if (baifangmudifenlei.getText().toString().equals("事务型工作")) {
            mm = "6";
        }
        if (baifangmudifenlei.getText().toString().equals("对账催款")) {
            mm = "7";
        }
        if (baifangmudifenlei.getText().toString().equals("其他事项")) {
            mm = "8";
        }

        // Free-text values go through escapeXml because each attribute is wrapped in single
        // quotes, so an apostrophe typed by the user would otherwise end the attribute early. The
        // staff numbers, ZB0 and the numeric codes are inserted as they are.
        String xml = "<root><DataM AuStaff='" + getStaffno() + "' StaffNo='" + ZB2 + "'" +
                " CusNo='" + ZB0 + "'" +
                " LinkMan='" + escapeXml(khbf_xz4.getText().toString()) + "'" +
                " OtherMan='" + escapeXml(khbf_xz6.getText().toString()) + "'" +
                " LinkManTel=''" +
                " KeHuManyidu='" + escapeXml(khbf_xz7.getText().toString()) + "'" +
                " ReturnAddress='" + cc + "' ReturnDate='" + escapeXml(khbf_xz9.getText().toString()) + "'" +
                " ReturnDateEnd='" + escapeXml(khbf_xz99.getText().toString()) + "'" +
                " LinkTime='" + aa + "' TelSJ='" + escapeXml(lianxishichang.getText().toString()) + "'" +
                " Keywords='" + escapeXml(khbf_xz12.getText().toString()) + "'" +
                " ReturnType='" + mm + "' Content='" + escapeXml(khbf_xz13.getText().toString()) + "'" +
                " Memo='" + escapeXml(khbf_xz14.getText().toString()) + "'" +
                " Flag='0' /></root>";
        // The token and XML are the whole payload; every field value travels inside the XML
        // string.
        XinZenngKeHuBaiFang1 request = new XinZenngKeHuBaiFang1(getToKen(), xml);
        NewSender newSender = new NewSender();
        newSender.send(request, new RequestListener<XinZenngBaoJiaDan>() {
            @Override
            public void onReceived(final BaseResultEntity<XinZenngBaoJiaDan> result, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        // The response list is stored, the success toast shows and the screen
                        // closes, so a saved visit cannot be submitted again from this screen.
                        xinzeng = (ArrayList<XinZenngBaoJiaDan>) result.getRespResult();
                        showToast("保存成功");

                        finish();
                    }
                });
            }

            @Override
            public void onError(final Exception e, IRequest<?> basebean) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        // Errors keep the form open with its values intact, so the user can try
                        // saving again.
                        showToast(e.getMessage());
                    }
                });
            }
        });


    }

    /**
     * 转义XML属性值中的特殊字符
     */
    private static String escapeXml(String value) {
        // Null input returns null unchanged, which would become the text "null" if concatenated;
        // the getText callers never pass null.
        if (value == null) {
            return null;
        }
        // "&" is replaced first so that the ampersands added by later replacements are not escaped
        // twice. For example "A&B's" becomes "A&amp;B&apos;s".
        return value.replace("&", "&amp;")
                .replace("<", "&lt;")
                .replace(">", "&gt;")
                .replace("'", "&apos;")
                .replace("\"", "&quot;");
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Lookup screens signal a chosen item with result code 999; any other result code leaves
        // the fields unchanged.
        switch (requestCode) {
            case 888:
                if (resultCode == 999) {
                    ZB0 = data.getStringExtra("ZB0");
                    ZB1 = data.getStringExtra("ZB1");
                    // An empty customer name clears the shown name, but ZB0 is still taken from
                    // the result and used for the contact lookup.
                    if (ValidateUtil.isNull(ZB1)) {
                        khbf_xz3.setText("");
                    } else {
                        khbf_xz3.setText(ZB1);

                    }
                    // Refreshes the default contact for the newly chosen customer, overwriting any
                    // contact picked earlier.
                    KeHuLianXiRen1();
                }
                break;
            case 666:
                if (resultCode == 999) {
                    // Replaces the customer number seeded from the launch extras and the name
                    // shown in khbf_xz5.
                    ZB4 = data.getStringExtra("ZB4");
                    ZB5 = data.getStringExtra("ZB5");
                    if (ValidateUtil.isNull(ZB5)) {
                        khbf_xz5.setText("");
                    } else {
                        khbf_xz5.setText(ZB5);
                    }
                }
                break;
            case 777:
                if (resultCode == 999) {
                    ZB2 = data.getStringExtra("ZB2");
                    ZB3 = data.getStringExtra("ZB3");
                    // The check uses the staff number ZB2 but shows the name ZB3, so an empty
                    // number clears the field even when a name came back.
                    if (ValidateUtil.isNull(ZB2)) {
                        khbf_xz8.setText("");
                    } else {
                        khbf_xz8.setText(ZB3);
                    }
                }
                break;

            default:
                break;

        }
    }
}
