/*
 * Shows the feedback entries for one document and lets the user add a new one. onCreate reads the
 * CD1 and CD14 extras, then builds the views, then calls FKSM_Get. FKSM_Get fetches the entries
 * for CD1 and LieBiaoXianShi redraws them as rows. Saving runs FKSM_BC, which sends the typed text
 * as an XML string. On success it clears the input and calls FKSM_Get again, so the list shows the
 * new entry. Each network callback does its work inside a Runnable handed to MyPost.post.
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

public class DWX_FanKuiShuiMing_Activity extends BaseActivity implements View.OnClickListener {
    private ImageView fanhui_;
    private LinearLayout huoqu_kuang;
    private ProgressDialog dialog;
    /**
     * Both are replaced by intent extras in onCreate. CD1 is the document number used for both
     * loading and saving, and CD14 decides whether saving is offered.
     */
    private String CD1 = "", CD14 = "";
    private EditText jieshu_date;
    private Button baocun;

    private ArrayList<FanKuiShuoMing_> fksm_list = new ArrayList<>();
    private ArrayList<FanKuiShuoMing_SC> fksm_bc = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fankuishuoming_activity);
        // The extras must be read before initview, because initview compares CD14 to decide
        // whether the save button stays visible.
        CD1 = getIntent().getStringExtra("CD1");
        CD14 = getIntent().getStringExtra("CD14");
        initview();
        FKSM_Get();
    }

    private void initview() {
        fanhui_ = (ImageView) findViewById(R.id.fanhui_);
        fanhui_.setOnClickListener(this);
        huoqu_kuang = (LinearLayout) findViewById(R.id.huoqu_kuang);


        jieshu_date = (EditText) findViewById(R.id.jieshu_date);
        baocun = (Button) findViewById(R.id.baocun);
        baocun.setOnClickListener(this);
        // Only the exact string "1" keeps the save button. Any other value hides it, so the baocun
        // branch of onClick cannot be reached from this screen.
        if (!CD14.equals("1")) {
            baocun.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.baocun:
                // A blank entry stops here with a toast, and no request is sent.
                if(ValidateUtil.isNull(jieshu_date.getText().toString())){
                    showToast("内容不能为空");
                    return;
                }
                FKSM_BC();
                break;
            case R.id.fanhui_:
                finish();
                break;
        }
    }

    private void FKSM_Get() {
        // Only CD1 varies. The other three arguments are fixed as an empty string, "1" and "999".
        FanKuiShuoMing_1 fms1 = new FanKuiShuoMing_1(CD1, "", "1", "999");
        new NewSender_CRM().send(fms1, new RequestListener<FanKuiShuoMing_>() {
            @Override
            public void onReceived(final BaseResultEntity<FanKuiShuoMing_> entity, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        // The response replaces the whole list rather than adding to it, and the
                        // redraw follows right away.
                        fksm_list = (ArrayList<FanKuiShuoMing_>) entity.getRespResult();
                        LieBiaoXianShi();
                    }
                });
            }

            @Override
            public void onError(final Exception error, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        showToast(error.getMessage());
                    }
                });
            }
        });
    }

    //列表显示
    private void LieBiaoXianShi() {
        // The container is cleared first because FKSM_Get runs again after every save. Without
        // this, each reload would add a second copy of every row.
        huoqu_kuang.removeAllViews();
        for (int i = 0; i < fksm_list.size(); i++) {
            FanKuiShuoMing_ fm = fksm_list.get(i);
            LayoutInflater flater = LayoutInflater.from(this);
            // Each entry gets its own inflated row, built without a parent and then added to
            // huoqu_kuang. Its three text views show the document number, the content and the date
            // in that order.
            View view = flater.inflate(R.layout.fankuishuoming_suipian, null);//拿到碎片布局
            TextView doc_no = (TextView) view.findViewById(R.id.gzd1);
            TextView content = (TextView) view.findViewById(R.id.gzd2);
            TextView trn_date = (TextView) view.findViewById(R.id.gzd3);
            doc_no.setText(fm.getDocNo());
            content.setText(fm.getContent());
            trn_date.setText(fm.getTrnDate());
            huoqu_kuang.addView(view);
        }
    }

    private void FKSM_BC() {
        // Only the typed content is escaped. An entry such as it's ok is sent as it&apos;s ok, so
        // its quote cannot end the Content attribute early. CD1 and the staff number go in as they
        // are.
        String saves = "<root><DataM DocNo='" + CD1 + "' StaffNo='" + getStaffno() + "' Content='" + escapeXml(jieshu_date.getText().toString()) + "'></DataM></root>";
        FanKuiShuoMing_SC1 fksc1 = new FanKuiShuoMing_SC1(saves);
        new NewSender_CRM().send(fksc1, new RequestListener<FanKuiShuoMing_SC>() {
            @Override
            public void onReceived(final BaseResultEntity<FanKuiShuoMing_SC> entity, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        fksm_bc = (ArrayList<FanKuiShuoMing_SC>) entity.getRespResult();
                        showToast("保存成功");
                        // The input is cleared and the list is reloaded only after the server
                        // confirms the save. If the request fails, the typed text stays so the
                        // user can try again.
                        jieshu_date.setText("");
                        FKSM_Get();
                    }
                });
            }

            @Override
            public void onError(final Exception error, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        showToast(error.getMessage());
                    }
                });
            }
        });
    }

    // Escapes characters that would break out of an XML attribute value
    private static String escapeXml(String value) {
        // "&" must be replaced first; otherwise the "&" inside the entities added after it would
        // be escaped again, for example "<" would become "&amp;lt;".
        return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
                .replace("'", "&apos;").replace("\"", "&quot;");
    }
}
