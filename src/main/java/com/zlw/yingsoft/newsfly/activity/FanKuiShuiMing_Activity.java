/*
 * Shows the follow-up notes recorded for one fault-visit document and lets the person in charge of
 * it add a new note. onCreate takes the document number CD1 and the responsible staff number DQJL
 * from the intent, builds the views, and loads the existing notes through NewSender_CRM. Saving
 * wraps the typed text in a one-element XML string and sends it through the same sender. On
 * success it clears the input and reloads the list, so the new note appears. Responses are handed
 * to MyPost.post before fields and views are updated.
 */
package com.zlw.yingsoft.newsfly.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zlw.yingsoft.newsfly.R;
import com.zlw.yingsoft.newsfly.entity.FanKuiShuoMing_;
import com.zlw.yingsoft.newsfly.entity.FanKuiShuoMing_SC;
import com.zlw.yingsoft.newsfly.network.FanKuiShuoMing_1;
import com.zlw.yingsoft.newsfly.network.FanKuiShuoMing_SC1;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.IRequest;
import com.zlw.yingsoft.newsfly.request.MyPost;
import com.zlw.yingsoft.newsfly.request.NewSender_CRM;
import com.zlw.yingsoft.newsfly.request.RequestListener;
import com.zlw.yingsoft.newsfly.ui.ProgressDialog;
import com.zlw.yingsoft.newsfly.util.ValidateUtil;

import java.util.ArrayList;

/**
 * 故障回访说明
 */
public class FanKuiShuiMing_Activity extends BaseActivity implements View.OnClickListener{

    private ProgressDialog dialog;//加载dialog
    /**
     * Document number from the intent. It keys both the list request and the saved note.
     */
    private String CD1="";// 单据编号
    private String CD14 = "";
    private ImageView fanhui_;// 返回
    private LinearLayout huoqu_kuang;// 历史跟进
    private EditText jieshu_date;// 说明内容
    private Button baocun;// 保存
    /**
     * Staff number of the record's owner. initview compares it with getStaffno, so the launching
     * intent must supply it, or equals is called on null.
     */
    private String DQJL = "";// 当前记录负责人
    private ArrayList<FanKuiShuoMing_> fksm_list = new ArrayList<>();
    private ArrayList<FanKuiShuoMing_SC> fksm_bc = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fankuishuoming_activity);
        CD1 = this.getIntent().getStringExtra("CD1");
        CD14 = this.getIntent().getStringExtra("CD14");
        DQJL = this.getIntent().getStringExtra("DQJL");
        initview();
        FKSM_Get();
    }

    /**
     * 控件初始化
     */
    private void initview() {
        fanhui_ = (ImageView)findViewById(R.id.fanhui_);
        fanhui_.setOnClickListener(this);
        huoqu_kuang = (LinearLayout)findViewById(R.id.huoqu_kuang);
        jieshu_date = (EditText)findViewById(R.id.jieshu_date);
        baocun = (Button)findViewById(R.id.baocun);
        baocun.setOnClickListener(this);
        // 当前用户不是该记录负责人时不能保存
        if (!DQJL.equals(getStaffno())){
            // Hiding the button is the only gate on saving: while it is hidden, onClick never
            // reaches FKSM_BC.
            baocun.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.fanhui_:
                finish();
                break;
            case R.id.baocun:
                // 如果没有填写说明就不向下执行
                if (ValidateUtil.isNull(jieshu_date.getText().toString())){
                    // Blank input stops here with a toast, so no empty note is ever sent.
                    showToast("内容不能为空");
                    return;
                }
                FKSM_BC();
                break;
        }
    }

    /**
     * 获取故障回访说明
     */
    private void FKSM_Get(){
        // CD1 plus the fixed arguments "", "1" and "999" form the list query. The response
        // replaces fksm_list wholesale.
        final FanKuiShuoMing_1 fankuishuoming_1 = new FanKuiShuoMing_1(CD1,"","1","999");
        final NewSender_CRM newSender = new NewSender_CRM();
        newSender.send(fankuishuoming_1, new RequestListener<FanKuiShuoMing_>() {
            @Override
            public void onReceived(final BaseResultEntity<FanKuiShuoMing_> result, final IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        fksm_list = (ArrayList<FanKuiShuoMing_>) result.getRespResult();
                        LieBiaoXianShi();
                    }
                });
            }

            @Override
            public void onError(final Exception e, final IRequest<?>  request) {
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
     * 跟进说明列表显示
     */
    private void LieBiaoXianShi() {
        // The list is rebuilt from scratch each time, so the reload after a save does not
        // duplicate rows.
        huoqu_kuang.removeAllViews();
        for (int i = 0; i < fksm_list.size(); i++) {
            final FanKuiShuoMing_ fanKuiShuoming = fksm_list.get(i);
            final View view = LayoutInflater.from(FanKuiShuiMing_Activity.this).inflate(R.layout.fankuishuoming_suipian, null);
            TextView gzd1 = (TextView) view.findViewById(R.id.gzd1);
            TextView gzd2 = (TextView) view.findViewById(R.id.gzd2);
            TextView gzd3 = (TextView) view.findViewById(R.id.gzd3);
            gzd1.setText(fanKuiShuoming.getDocNo());
            gzd2.setText(fanKuiShuoming.getContent());
            gzd3.setText(fanKuiShuoming.getTrnDate());
            huoqu_kuang.addView(view);
        }
    }

    /**
     * 保存
     */
    private void FKSM_BC(){
        String DocNo= CD1;
        String StaffNo = getStaffno();
        // The typed text is escaped because it is embedded inside a single-quoted attribute. For
        // example, It's <ok> becomes It&apos;s &lt;ok&gt;.
        String Content = escapeXmlAttr(jieshu_date.getText().toString());
        // Produces <root><DataM DocNo='…' StaffNo='…' Content='…'></DataM></root>, with one DataM
        // element per save.
        String XMLDATE = "<root><DataM DocNo='" + DocNo + "' StaffNo='" + StaffNo  + "'"
                + " Content='" + Content + "'></DataM></root>";
        final FanKuiShuoMing_SC1 fanKuiShuoMing_sc1 = new FanKuiShuoMing_SC1(XMLDATE);
        final NewSender_CRM newSender = new NewSender_CRM();
        newSender.send(fanKuiShuoMing_sc1, new RequestListener<FanKuiShuoMing_SC>() {
            @Override
            public void onReceived(final BaseResultEntity<FanKuiShuoMing_SC> result, final IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        fksm_bc = (ArrayList<FanKuiShuoMing_SC>) result.getRespResult();
                        showToast("保存成功");
                        // Clearing the box and calling FKSM_Get again refreshes the list from the
                        // server rather than inserting the note locally.
                        jieshu_date.setText("");
                        FKSM_Get();
                    }
                });
            }

            @Override
            public void onError(final Exception e, final IRequest<?> request) {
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
     * 转义XML属性值中的特殊字符
     */
    private static String escapeXmlAttr(String value) {
        // Ampersands must be replaced first; otherwise the "&lt;" produced for "<" would later
        // become "&amp;lt;". For example, a&b<c becomes a&amp;b&lt;c.
        return value.replace("&", "&amp;")
                .replace("<", "&lt;")
                .replace(">", "&gt;")
                .replace("'", "&apos;")
                .replace("\"", "&quot;");
    }

}
