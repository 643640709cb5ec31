/*
 * Shows one customer visit as label rows and saves a superior's review of it. onCreate fills the
 * review fields and builds the rows from the intent extras, turning the coded place, time slot and
 * purpose into names through MingCheng. It then asks the server for the visit's detail by CusNo
 * and ReturnDate and appends four more rows for each returned record. onClick either leaves the
 * page or sends the review, keyed by the ReturnID extra, and closes the page once the server
 * answers.
 */
package com.zlw.yingsoft.newsfly.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zlw.yingsoft.newsfly.R;
import com.zlw.yingsoft.newsfly.entity.KeHuBaiFangXaingQing;
import com.zlw.yingsoft.newsfly.entity.XinZenngBaoJiaDan;
import com.zlw.yingsoft.newsfly.network.KeHuBaiFangXaingQing2;
import com.zlw.yingsoft.newsfly.network.ShangJiPingJiaBC1;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.IRequest;
import com.zlw.yingsoft.newsfly.request.MyPost;
import com.zlw.yingsoft.newsfly.request.NewSender;
import com.zlw.yingsoft.newsfly.request.RequestListener;
import com.zlw.yingsoft.newsfly.util.ValidateUtil;

/**
 * One customer visit: the record KeHuBaiFang_List_Activity hands over in its extras, completed by
 * the server's detail of the visit (found by CusNo and ReturnDate). Below it the superior's
 * review (评价, 经理反馈, 计入考核), saved with 保存.
 */
public class KeHuBaiFang_XiangQing_Activity extends BaseActivity implements View.OnClickListener {
    // The codes the visit forms send for ReturnType, LinkTime and ReturnAddress, as indexes.
    private static final String[] MUDI = {"", "市场开发", "开发客户", "售前问题", "跟踪报价/推进成交", "售后问题", "事务型工作", "对账催款", "其他事项"};
    /**
     * Index 0 is 上午, so a LinkTime code of "1" reads 下午.
     */
    private static final String[] SHIJIANDUAN = {"上午", "下午", "晚上"};
    private static final String[] DIDIAN = {"", "进入客户公司实验室区域", "未进入客户公司实验室区域", "客户公司外"};
    private LinearLayout xiangqing_kuang;
    private EditText pingjia, jlfankui;
    private CheckBox ifkaohe;
    /**
     * Identifies the visit when the review is saved; it is taken from the ReturnID extra.
     */
    private String ReturnID = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.kehubaifang_xiangqing);
        Intent it = getIntent();
        ReturnID = it.getStringExtra("ReturnID");
        findViewById(R.id.fanhui_).setOnClickListener(this);
        findViewById(R.id.baocun_anniu).setOnClickListener(this);
        xiangqing_kuang = (LinearLayout) findViewById(R.id.xiangqing_kuang);
        pingjia = (EditText) findViewById(R.id.pingjia);
        jlfankui = (EditText) findViewById(R.id.jlfankui);
        ifkaohe = (CheckBox) findViewById(R.id.ifkaohe);
        pingjia.setText(it.getStringExtra("PingJia"));
        jlfankui.setText(it.getStringExtra("JLFanKui"));
        // Only the exact text "1" ticks the box, which is the same value onClick sends back when
        // the box is ticked.
        ifkaohe.setChecked("1".equals(it.getStringExtra("IfKaoHe")));
        HangXian("客户", it.getStringExtra("CusName"));
        HangXian("拜访人员", it.getStringExtra("AuStaffName"));
        HangXian("客户联系人", it.getStringExtra("LinkMan"));
        HangXian("其他联系人", it.getStringExtra("OtherMan"));
        HangXian("联系电话", it.getStringExtra("LinkManTel"));
        HangXian("客户满意度", it.getStringExtra("KeHuManyidu"));
        // Rows appear in the order of these calls, and the server's detail rows are added after
        // all of them.
        HangXian("拜访地点", MingCheng(DIDIAN, it.getStringExtra("ReturnAddress")));
        HangXian("拜访开始时间", it.getStringExtra("ReturnDate"));
        HangXian("联系时间段", MingCheng(SHIJIANDUAN, it.getStringExtra("LinkTime")));
        HangXian("联系时长", it.getStringExtra("TelSJ"));
        HangXian("拜访目的分类", MingCheng(MUDI, it.getStringExtra("ReturnType")));
        HangXian("客户信息", it.getStringExtra("Keywords"));
        HangXian("跟踪记录", it.getStringExtra("Content"));
        HangXian("后续计划", it.getStringExtra("Memo"));
        HangXian("销售员反馈", it.getStringExtra("SaleFanKui"));
        // Sent last, so the detail rows land below the rows from the extras once the reply comes.
        GetXiangQing(it.getStringExtra("CusNo"), it.getStringExtra("ReturnDate"));
    }

    /**
     * Maps a numeric code to its name by index and falls back to the raw code. For example, "3" in
     * DIDIAN gives 客户公司外, while "7" is past its end, so the exception returns "7". A null or
     * non-numeric code fails parseInt and is returned as it is, and HangXian shows a null as
     * empty.
     */
    private static String MingCheng(String[] names, String code) {
        try {
            return names[Integer.parseInt(code)];
        } catch (Exception e) {
            return code;
        }
    }

    /**
     * Appends one "label：value" text row to the detail box, with a null value shown as nothing
     * after the colon.
     */
    private void HangXian(String label, String value) {
        TextView row = new TextView(this);
        row.setPadding(0, 8, 0, 8);
        row.setText(label + "：" + (value == null ? "" : value));
        xiangqing_kuang.addView(row);
    }

    private void GetXiangQing(String CusNo, String ReturnDate) {
        new NewSender().send(new KeHuBaiFangXaingQing2(CusNo, ReturnDate), new RequestListener<KeHuBaiFangXaingQing>() {
            @Override
            public void onReceived(final BaseResultEntity<KeHuBaiFangXaingQing> result, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        // Each returned record adds its own four rows, so two records would show
                        // the end time, result, question and source number twice.
                        for (KeHuBaiFangXaingQing d : result.getRespResult()) {
                            HangXian("拜访结束时间", d.getReturnDateEnd());
                            HangXian("拜访结果", d.getResult());
                            HangXian("客户问题", d.getCusQuestion());
                            HangXian("来源单号", d.getFromDocNo());
                        }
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

    @Override
    public void onClick(View v) {
        // Only the back button and the save button have this listener, so anything past here is a
        // save.
        if (v.getId() == R.id.fanhui_) {
            finish();
            return;
        }
        // A review text is required, but the manager feedback may be empty.
        if (ValidateUtil.isNull(pingjia.getText().toString().trim())) {
            showToast("请填写评价");
            return;
        }
        ShangJiPingJiaBC1 request = new ShangJiPingJiaBC1(getToKen(), ReturnID, getStaffname(),
                pingjia.getText().toString().trim(), jlfankui.getText().toString().trim(), ifkaohe.isChecked() ? "1" : "0");
        new NewSender().send(request, new RequestListener<XinZenngBaoJiaDan>() {
            @Override
            public void onReceived(BaseResultEntity<XinZenngBaoJiaDan> result, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        // The reply body is not checked; any answer that reaches onReceived counts
                        // as saved.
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
