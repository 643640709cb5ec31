/*
 * Lists the staff a pending document can be forwarded to, and forwards it to the person the user
 * confirms. onCreate reads BIANHAO and BIANHAO1 from the launching intent, then GetFaChuRen
 * fetches the staff list for the logged-in user and XianShi adds one tappable row per person.
 * Confirming a row calls ZhuanFa with that person's staff number. On success the screen returns
 * result code 66 with that number under RY_ID and closes. One progress dialog is shown before each
 * request and dismissed in both callbacks.
 */
package com.zlw.yingsoft.newsfly.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zlw.yingsoft.newsfly.R;
import com.zlw.yingsoft.newsfly.entity.DSDJ_ZhuanFa_RenYuan_HQ;
import com.zlw.yingsoft.newsfly.entity.DSDJ_ZhuanFa_RenYuan_ZF;
import com.zlw.yingsoft.newsfly.network.DSDJ_ZhuanFa_RenYuan_HQ1;
import com.zlw.yingsoft.newsfly.network.DSDJ_ZhuanFa_RenYuan_ZF1;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.IRequest;
import com.zlw.yingsoft.newsfly.request.MyPost;
import com.zlw.yingsoft.newsfly.request.NewSender;
import com.zlw.yingsoft.newsfly.request.RequestListener;
import com.zlw.yingsoft.newsfly.ui.ProgressDialog;

import java.util.ArrayList;

//待审详情转发页
public class DaiShenDanJu_XiangQing_ZhuanFa extends BaseActivity implements View.OnClickListener {

    private ImageView fanhui_dsxq;
    private LinearLayout neirong_xianshik;
    private String BIANHAO = "";
    private String BIANHAO1 = "";
    /**
     * This is the result code the launching screen receives after a successful forward.
     */
    private int RESULTCODE = 66;
    private ProgressDialog doalog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.daishendanju_xiangqing_zhuanfa);
        BIANHAO = getIntent().getStringExtra("BIANHAO");
        BIANHAO1 = getIntent().getStringExtra("BIANHAO1");
        initview();
        GetFaChuRen();
    }

    private void initview() {
        // The progress dialog is created here once and reused by both requests, so initview must
        // run before GetFaChuRen.
        doalog = ProgressDialog.showDialog(this);
        fanhui_dsxq = (ImageView) findViewById(R.id.fanhui_dsxq);
        fanhui_dsxq.setOnClickListener(this);
        neirong_xianshik = (LinearLayout) findViewById(R.id.neirong_xianshik);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fanhui_dsxq:
                finish();
                break;
        }

    }

    private ArrayList<DSDJ_ZhuanFa_RenYuan_HQ> fachurenhuoqu = new ArrayList<>();

    /**
     * 拿到发出人请求
     */

    private void GetFaChuRen() {
        doalog.show();
        DSDJ_ZhuanFa_RenYuan_HQ1 dsdj_zhuanFa_renYuan_hq_1 = new DSDJ_ZhuanFa_RenYuan_HQ1(getStaffno());
        new NewSender().send(dsdj_zhuanFa_renYuan_hq_1,new RequestListener<DSDJ_ZhuanFa_RenYuan_HQ>(){

            @Override
            public void onReceived(final BaseResultEntity<DSDJ_ZhuanFa_RenYuan_HQ> result, IRequest<?> request) {

                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        doalog.dismiss();
                        // The response list replaces the stored one before XianShi rebuilds the
                        // rows from it.
                        fachurenhuoqu= (ArrayList<DSDJ_ZhuanFa_RenYuan_HQ>)result.getRespResult();
                        XianShi();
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
     * 显示
     */

    private void XianShi() {
        // Old rows are removed first, so rebuilding does not stack a second copy; an empty list
        // leaves the area blank.
        neirong_xianshik.removeAllViews();
        for (int i = 0; i < fachurenhuoqu.size(); i++) {

            final DSDJ_ZhuanFa_RenYuan_HQ entity = fachurenhuoqu.get(i);
            View view = LayoutInflater.from(this).inflate(R.layout.daishandanju_fachu_renyuanhuoqu_suipian, null);
            TextView renyuan_m = (TextView) view.findViewById(R.id.renyuan_m);
            renyuan_m.setText(entity.getStaffName());
            neirong_xianshik.addView(view);
            // Each row's listener captures its own entity, so a tap always refers to the person
            // shown in that row.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RY_XM = entity.getStaffName();
                    // The name goes into the confirmation message. The staff number is read only
                    // when 是 is pressed, and 否 just lets the dialog close.
                    AlertDialog.Builder xiangqing_qudiao=new AlertDialog.Builder(DaiShenDanJu_XiangQing_ZhuanFa.this).setMessage("是否转发给："+RY_XM).setPositiveButton("是", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            RY_ID = entity.getStaffNo();
                            ZhuanFa(RY_ID);
                        }
                    }).setNegativeButton("否", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });
                    xiangqing_qudiao.show();
                }
            });
        }
    }

    private String RY_ID = "";
    private String RY_XM = "";

    /**
     * 转发请求
     */
    private ArrayList<DSDJ_ZhuanFa_RenYuan_ZF> fachu = new ArrayList<>();
    private void ZhuanFa(final String RY_ID){
        doalog.show();
        // Sends the staff number, BIANHAO1, BIANHAO, an empty string and the chosen recipient, in
        // that order. The parameter RY_ID shadows the field of the same name.
        DSDJ_ZhuanFa_RenYuan_ZF1 dsdj_zhuanFa_renYuan_zf_1 = new DSDJ_ZhuanFa_RenYuan_ZF1(getStaffno(),BIANHAO1,BIANHAO,"",RY_ID);
        new NewSender().send(dsdj_zhuanFa_renYuan_zf_1,new RequestListener<DSDJ_ZhuanFa_RenYuan_ZF>() {
            @Override
            public void onReceived(final BaseResultEntity<DSDJ_ZhuanFa_RenYuan_ZF> result, IRequest<?> request) {

                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        doalog.dismiss();
                        fachu = (ArrayList<DSDJ_ZhuanFa_RenYuan_ZF>)result.getRespResult();
                        showToast("转发成功");
                        Intent intent = new Intent();
                        // The caller gets the recipient's staff number under RY_ID with
                        // RESULTCODE. finish follows, so the screen closes only after a successful
                        // forward; an error keeps it open.
                        intent.putExtra("RY_ID",RY_ID);
                        setResult(RESULTCODE,intent);
                        finish();
                    }
                });
            }
            @Override
            public void onError(final Exception e, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        // On failure the dialog is closed and the message shown, leaving the list
                        // available for another try.
                        doalog.dismiss();
                        showToast(e.getMessage());
                    }
                });
            }

        });
    }
}
