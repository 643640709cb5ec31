/*
 * Shows one document's details and its attachment list, keyed by the "GW_DocNo" string extra from
 * the launching intent. onCreate stores that number, binds the views, then starts two separate
 * requests, one for the detail record and one for the attachments. Each response is handed to
 * MyPost.post in a Runnable before any view is written. The detail callback fills the text fields
 * and joins group and staff names, while the attachment callback replaces fujianhuoqv and rebuilds
 * the attachment rows; the two write separate fields and views, so neither relies on the other.
 * The comment panel and each attachment row open further screens carrying the document number or
 * that row's attachment entity.
 */
package com.zlw.yingsoft.newsfly.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zlw.yingsoft.newsfly.R;
import com.zlw.yingsoft.newsfly.entity.GongWen_FuJian_HQ;
import com.zlw.yingsoft.newsfly.entity.GongWen_XQY;
import com.zlw.yingsoft.newsfly.entity.GongWen_XQY_q;
import com.zlw.yingsoft.newsfly.entity.GongWen_XQY_w;
import com.zlw.yingsoft.newsfly.network.GongWen_FuJian_HQ1;
import com.zlw.yingsoft.newsfly.network.GongWen_XQY1;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.IRequest;
import com.zlw.yingsoft.newsfly.request.MyPost;
import com.zlw.yingsoft.newsfly.request.NewSender;
import com.zlw.yingsoft.newsfly.request.RequestListener;
import com.zlw.yingsoft.newsfly.util.ValidateUtil;

import java.util.ArrayList;

import org.apache.commons.lang3.StringEscapeUtils;

//公文详情页
public class W_GongWen_XiangQing extends BaseActivity implements View.OnClickListener {
    private TextView gwxq_1, gwxq_2, gwxq_3, gwxq_4, gwxq_5, gwxq_6, gwxq_7, gwxq_8, gwxq_9;
    private Button gwxq_fanhui;
    private CheckBox gwxq_cb1, gwxq_cb2, gwxq_cb3, gwxq_cb4;
    private LinearLayout xianshik,  pingl_kuang_anniu,fujian_xsk,pingl_kuang_fujian;
    private GongWen_XQY xiangqinghuoqu;
    /**
     * Replaced in onCreate by the intent extra; getStringExtra yields null when the extra is
     * missing, and that null is then passed to both request objects.
     */
    private String GW_DocNo = "";
    private ArrayList<GongWen_XQY_q> xiangqinghuoqu1 = new ArrayList<>();
    private ArrayList<GongWen_XQY_w> xiangqinghuoqu2 = new ArrayList<>();
    /**
     * Accumulators for the joined group names (ZB_1) and staff names (ZB_2); they start empty and
     * are only ever appended to.
     */
    private String ZB_1 = "", ZB_2 = "";//发文对象
    private ArrayList<GongWen_FuJian_HQ> fujianhuoqv = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.w_gongwen_xiangqing);
        Intent intent = getIntent();//获取值
        // Must be set before the two request methods run, since each reads GW_DocNo when it builds
        // its request.
        GW_DocNo = intent.getStringExtra("GW_DocNo");
        // Views are bound before the requests start because the response callbacks write straight
        // into these fields.
        initview();
        GetXiangQing();//列表详情接口
        GetFuJian();
    }

    private void initview() {
        gwxq_fanhui = (Button) findViewById(R.id.gwxq_fanhui);
        gwxq_fanhui.setOnClickListener(this);
        gwxq_1 = (TextView) findViewById(R.id.gwxq_1);
        gwxq_2 = (TextView) findViewById(R.id.gwxq_2);
        gwxq_3 = (TextView) findViewById(R.id.gwxq_3);
        gwxq_4 = (TextView) findViewById(R.id.gwxq_4);
        gwxq_5 = (TextView) findViewById(R.id.gwxq_5);
        gwxq_6 = (TextView) findViewById(R.id.gwxq_6);
        gwxq_7 = (TextView) findViewById(R.id.gwxq_7);
        gwxq_8 = (TextView) findViewById(R.id.gwxq_8);
        gwxq_9 = (TextView) findViewById(R.id.gwxq_9);
        gwxq_cb1 = (CheckBox) findViewById(R.id.gwxq_cb1);
        gwxq_cb2 = (CheckBox) findViewById(R.id.gwxq_cb2);
        gwxq_cb3 = (CheckBox) findViewById(R.id.gwxq_cb3);
        gwxq_cb4 = (CheckBox) findViewById(R.id.gwxq_cb4);
        xianshik = (LinearLayout) findViewById(R.id.xianshik);
        pingl_kuang_anniu = (LinearLayout) findViewById(R.id.pingl_kuang_anniu);
        pingl_kuang_anniu.setOnClickListener(this);
        pingl_kuang_fujian = (LinearLayout) findViewById(R.id.pingl_kuang_fujian);
        fujian_xsk = (LinearLayout) findViewById(R.id.fujian_xsk);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.gwxq_fanhui://返回
                finish();
                break;
            case R.id.pingl_kuang_anniu://评论页面
                // The comment screen receives the same document number under the same extra key.
                Intent intent=new Intent();
                intent.setClass(this,GongWen_PingLun.class);
                intent.putExtra("GW_DocNo",GW_DocNo);
                startActivity(intent);

                break;
        }
    }

    /**
     * 公文详情
     */
    private void GetXiangQing() {
        GongWen_XQY1 gongWen_XQY1 = new GongWen_XQY1(getToKen(), GW_DocNo);
        new NewSender().send(gongWen_XQY1, new RequestListener<GongWen_XQY>() {
            @Override
            public void onReceived(final BaseResultEntity<GongWen_XQY> entity, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        // The detail arrives as a single object whose fields go one-to-one into
                        // the text views, with the title in gwxq_1 and the document number in
                        // gwxq_2.
                        xiangqinghuoqu = entity.getRespSingResult();
                        gwxq_1.setText(xiangqinghuoqu.getTitle());
                        gwxq_2.setText(xiangqinghuoqu.getDocNo());
                        gwxq_3.setText(xiangqinghuoqu.getAuStaffName());
                        gwxq_4.setText(xiangqinghuoqu.getTrnDate());
                        gwxq_5.setText(xiangqinghuoqu.getTypeName());
                        // When ValidateUtil.isNull flags the sign date, the field is set to an
                        // empty string rather than being given the raw value.
                        if (ValidateUtil.isNull(xiangqinghuoqu.getSignDate())) {
                            gwxq_6.setText("");
                        } else {
                            gwxq_6.setText(xiangqinghuoqu.getSignDate());
                        }
                        // The content is unescaped before parsing. "&lt;b&gt;x&lt;/b&gt;" becomes
                        // "<b>x</b>", which Html.fromHtml then shows as bold text. Parsing first
                        // would show the tags as literal text.
                        String aa = xiangqinghuoqu.getContent();
                        String bb = StringEscapeUtils.unescapeHtml4(aa);
                        gwxq_8.setText(Html.fromHtml(bb));

                        // Group names are joined with a comma placed before each one, so groups A
                        // and B give "" then ",A" then ",A,B"; an empty list leaves the field
                        // blank.
                        xiangqinghuoqu1 = (ArrayList<GongWen_XQY_q>) entity.getRespResultBindGroup();
                        for (int i = 0; i < xiangqinghuoqu1.size(); i++) {
                            ZB_1 = ZB_1 + "," + xiangqinghuoqu1.get(i).getGroupName();
                        }
                        gwxq_7.setText(ZB_1);

                        // Staff names are joined the same way into ZB_2, each preceded by a comma.
                        xiangqinghuoqu2 = (ArrayList<GongWen_XQY_w>) entity.getRespResultBindStaff();
                        for (int i = 0; i < xiangqinghuoqu2.size(); i++) {
                            ZB_2 = ZB_2 + "," + xiangqinghuoqu2.get(i).getStaffName();
                        }
                        gwxq_9.setText(ZB_2);
                    }
                });
            }

            @Override
            public void onError(final Exception e, IRequest<?> request) {
                // On failure only the exception message is shown as a toast; the text views keep
                // whatever the layout gave them.
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        showToast(e.getMessage());
                    }
                });
            }
        });
    }

    //获取附件
    private void GetFuJian() {
        GongWen_FuJian_HQ1 gongWen_fuJian_hq1 = new GongWen_FuJian_HQ1(getToKen(), GW_DocNo);
        new NewSender().send(gongWen_fuJian_hq1, new RequestListener<GongWen_FuJian_HQ>() {
            @Override
            public void onReceived(final BaseResultEntity<GongWen_FuJian_HQ> entity, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        // The whole attachment list is replaced by the response before the rows
                        // are rebuilt from it.
                        fujianhuoqv = (ArrayList<GongWen_FuJian_HQ>) entity.getRespResult();
                        FuJianXianShi();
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

    //附件显示
    private void FuJianXianShi() {
        // The attachment panel is hidden for an empty list and shown for one or more entries.
        final int l = fujianhuoqv.size();
        if (l < 1) {
            pingl_kuang_fujian.setVisibility(View.GONE);
        } else {
            pingl_kuang_fujian.setVisibility(View.VISIBLE);
        }
        // Old rows are cleared first so a rebuild does not stack a second copy of every
        // attachment.
        fujian_xsk.removeAllViews();
        for (int i = 0; i < fujianhuoqv.size(); i++) {
            // Declared final per iteration so each row's click listener captures its own
            // attachment.
            final GongWen_FuJian_HQ entityy = fujianhuoqv.get(i);
            View view = LayoutInflater.from(this).inflate(R.layout.xingqingyemian_fujian_suipian, null);
            TextView text_fj1 = (TextView) view.findViewById(R.id.text_fj1);
            TextView text_fj2 = (TextView) view.findViewById(R.id.text_fj2);
            TextView text_fj3 = (TextView) view.findViewById(R.id.text_fj3);
            TextView text_fj4 = (TextView) view.findViewById(R.id.text_fj4);

            // Each row shows file name, staff name, date and memo in that order.
            text_fj1.setText(entityy.getFileName());
            text_fj2.setText(entityy.getStaffName());
            text_fj3.setText(entityy.getTrnDate());
            text_fj4.setText(entityy.getMemo());
            fujian_xsk.addView(view);

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.setClass(W_GongWen_XiangQing.this, GW_BiaoDan_XiangQing_Tu.class);
                    // The attachment entity travels as an intent extra, so GongWen_FuJian_HQ has
                    // to stay Serializable or Parcelable for this call to compile.
                    intent.putExtra("entityy", entityy);
                    startActivity(intent);
                }
            });
        }
    }

}
