/*
 * Acts as a picker opened with a "c_FDJ" extra. On creation it fetches a list through
 * ZDYBD_FangDaYing2 and shows each entry's group name as a tappable row. Tapping a row returns
 * that entry's groupno and group name as "BM_ID" and "BM_ZI" with result code 199, then closes the
 * screen. ZB_GET and XianShiz form a second path through ZDYBD_FangDaYing1 that instead draws
 * labelled input rows. Both paths share fangdajing1 and chaxun_kuang, so whichever response is
 * handled last decides what is shown.
 */
package com.zlw.yingsoft.newsfly.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zlw.yingsoft.newsfly.R;
import com.zlw.yingsoft.newsfly.entity.ZDYBD_FangDaYing;
import com.zlw.yingsoft.newsfly.entity.ZDYBD_FangDaYing_Z;
import com.zlw.yingsoft.newsfly.network.ZDYBD_FangDaYing1;
import com.zlw.yingsoft.newsfly.network.ZDYBD_FangDaYing2;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.IRequest;
import com.zlw.yingsoft.newsfly.request.MyPost;
import com.zlw.yingsoft.newsfly.request.NewSender;
import com.zlw.yingsoft.newsfly.request.RequestListener;

import java.util.ArrayList;

public class ZDY_BiaoDan_XinZeng_FDJ3 extends BaseActivity implements
        View.OnClickListener {
    private ImageView fanhui_;

    /**
     * Comes from the "c_FDJ" extra and is null if that extra is absent. It is the first argument
     * of both requests.
     */
    private String c_FDJ = "";
    private String BM_ID = "";
    private String BM_ZI = "";

    private TextView queren;
    private TextView anniu1;

    private LinearLayout chaxun_kuang;
    private LinearLayout neirong_kuang;

    /**
     * Passed to setResult, so the caller receives 199 rather than RESULT_OK as its resultCode.
     */
    private int ERWEIMA_ANHAO = 199;

    private ArrayList<ZDYBD_FangDaYing_Z> fangdajing1
            = new ArrayList<ZDYBD_FangDaYing_Z>();
    private ArrayList<ZDYBD_FangDaYing> fangdajing2
            = new ArrayList<ZDYBD_FangDaYing>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zdy_biaodanxinzeng_fangdajing);
        Intent intent = getIntent();
        c_FDJ = intent.getStringExtra("c_FDJ");
        initview();
        // initview runs first so chaxun_kuang is bound before the response handler fills it.
        ZB_GET2();
    }

    private void initview() {
        chaxun_kuang = (LinearLayout) findViewById(R.id.chaxun_kuang);
        neirong_kuang = (LinearLayout) findViewById(R.id.neirong_kuang);

        fanhui_ = (ImageView) findViewById(R.id.fanhui_);
        fanhui_.setOnClickListener(this);
        queren = (TextView) findViewById(R.id.queren);
        queren.setOnClickListener(this);
        anniu1 = (TextView) findViewById(R.id.anniu1);
        anniu1.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fanhui_:
                this.finish();
                break;

        }
    }


    private void ZB_GET() {
        // Sends c_FDJ, the staff number, "" and the fixed strings "1" and "20". A reply replaces
        // fangdajing1 and is drawn by XianShiz.
        ZDYBD_FangDaYing1 fangdaying1 = new ZDYBD_FangDaYing1(c_FDJ, getStaffno(),
                "", "1", "20");
        NewSender newSender = new NewSender();

        newSender.send(fangdaying1, new RequestListener<ZDYBD_FangDaYing_Z>() {
            @Override
            public void onReceived(final BaseResultEntity<ZDYBD_FangDaYing_Z> result, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        fangdajing1 = (ArrayList) result.getRespResult();
                        XianShiz();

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

    private void XianShiz() {
        chaxun_kuang.removeAllViews();
        for (int i = 0; i < fangdajing1.size(); i++) {
            ZDYBD_FangDaYing_Z entity1 = fangdajing1.get(i);
            // Each comma-separated title becomes one label row. "No,Name" gives two rows, and two
            // such entities give four. "A,B," yields only A and B because String.split drops
            // trailing empty parts, while "" yields one row with an empty label.
            String[] bb = entity1.getQueryTitle().split(",");
            for (int j = 0; j < bb.length; j++) {
                View view = LayoutInflater.from(this).inflate(R.layout.fangdajingneirong_suipian, null);
                TextView text1 = (TextView) view.findViewById(R.id.text1);
                EditText edt1 = (EditText) view.findViewById(R.id.edt1);
                text1.setText(bb[j]);

                chaxun_kuang.addView(view);
            }

        }

    }

    private void ZB_GET2() {
        // Takes the same arguments as ZB_GET but uses ZDYBD_FangDaYing2, and its reply is drawn by
        // XianShiz2 as selectable group rows.
        ZDYBD_FangDaYing2 fangdaying1 = new ZDYBD_FangDaYing2(c_FDJ,
                getStaffno(), "", "1", "20");
        NewSender newSender = new NewSender();

        newSender.send(fangdaying1, new RequestListener<ZDYBD_FangDaYing_Z>() {
            @Override
            public void onReceived(final BaseResultEntity<ZDYBD_FangDaYing_Z> result, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        fangdajing1 = (ArrayList) result.getRespResult();
                        XianShiz2();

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

    private void XianShiz2() {
        chaxun_kuang.removeAllViews();
        for (int i = 0; i < fangdajing1.size(); i++) {
            // entity1 is final so each row's listener captures its own entity; tapping the third
            // row returns the third entry's groupno and name.
            final ZDYBD_FangDaYing_Z entity1 = fangdajing1.get(i);
            View view = LayoutInflater.from(this).inflate(R.layout.fangdajingneirong_suipian2, null);
            TextView text1 = (TextView) view.findViewById(R.id.text1);
            TextView edt1 = (TextView) view.findViewById(R.id.edt1);
            edt1.setText(entity1.getGroupName());
            chaxun_kuang.addView(view);
            edt1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BM_ID = entity1.getGroupno();
                    BM_ZI = entity1.getGroupName();

                    Intent intent = new Intent();
                    intent.putExtra("BM_ID", BM_ID);
                    intent.putExtra("BM_ZI", BM_ZI);
                    // The result is set before finish so the extras reach the opening screen's
                    // onActivityResult.
                    setResult(ERWEIMA_ANHAO, intent);

                    finish();
                }
            });
        }
    }


}
