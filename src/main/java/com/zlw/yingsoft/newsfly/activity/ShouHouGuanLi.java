/*
 * A hub screen whose tiles each open another activity, most of them carrying a string code under
 * the "ANHAO" extra. Its eight counters are filled from a ShouHouShuLiang fetched through
 * NewSender_CRM. initview ties every tile and the back image to this activity's onClick and looks
 * up the counter TextViews. onStart then calls GetShuLiang, so the counts are requested again each
 * time the screen becomes visible. GetShuLiang posts the view updates through MyPost and shows the
 * exception message as a toast on failure.
 */
package com.zlw.yingsoft.newsfly.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zlw.yingsoft.newsfly.R;
import com.zlw.yingsoft.newsfly.entity.ShouHouShuLiang;
import com.zlw.yingsoft.newsfly.network.ShouHouShuLiang1;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.IRequest;
import com.zlw.yingsoft.newsfly.request.MyPost;
import com.zlw.yingsoft.newsfly.request.NewSender_CRM;
import com.zlw.yingsoft.newsfly.request.RequestListener;

public class ShouHouGuanLi extends BaseActivity implements View.OnClickListener {
    private ImageView fanhui_;
    private LinearLayout daianzhuang;
    private LinearLayout yianzhuang;
    private LinearLayout daiweixiu;
    private LinearLayout yiweixiu;
    private LinearLayout az_paidanzhong;
    private LinearLayout weixiu_paidanzhong;
    private LinearLayout wenti_anzhuang;
    private LinearLayout yiyongpeijian;
    private LinearLayout wenti_weixiu;
    /**
     * Each tile click overwrites this just before building its intent, so it only matters for the
     * intent being started at that moment.
     */
    private String ANHAO = "";
    /**
     * Replaced by each successful response and read straight away to fill the counters.
     */
    private ShouHouShuLiang shuliang;

    /**
     * In GetShuLiang these four show getPendInstall, getAZZ1, getAZWWC1 and getAlreadyInstall, in
     * that order.
     */
    private TextView ox1;
    private TextView ox11;
    private TextView ox111;
    private TextView ox1111;

    /**
     * In GetShuLiang these four show getMainTenance, getWXZ1, getWXWWC1 and getRepaired, in that
     * order.
     */
    private TextView ox2;
    private TextView ox22;
    private TextView ox222;
    private TextView ox2222;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shouhouguanli);
        initview();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Placed in onStart rather than onCreate so the counts are fetched again after the user
        // comes back from any screen opened by a tile.
        GetShuLiang();
    }

    /**
     * Every clickable view is routed to this activity's onClick. The eight ox TextViews get no
     * listener and only display the counts.
     */
    private void initview() {
        fanhui_ = (ImageView) findViewById(R.id.fanhui_);
        fanhui_.setOnClickListener(this);
        daianzhuang = (LinearLayout) findViewById(R.id.daianzhuang);
        daianzhuang.setOnClickListener(this);
        yianzhuang = (LinearLayout) findViewById(R.id.yianzhuang);
        yianzhuang.setOnClickListener(this);
        daiweixiu = (LinearLayout) findViewById(R.id.daiweixiu);
        daiweixiu.setOnClickListener(this);
        yiweixiu = (LinearLayout) findViewById(R.id.yiweixiu);
        yiweixiu.setOnClickListener(this);
        az_paidanzhong = (LinearLayout) findViewById(R.id.az_paidanzhong);
        az_paidanzhong.setOnClickListener(this);
        weixiu_paidanzhong = (LinearLayout) findViewById(R.id.weixiu_paidanzhong);
        weixiu_paidanzhong.setOnClickListener(this);
        wenti_anzhuang = (LinearLayout) findViewById(R.id.wenti_anzhuang);
        wenti_anzhuang.setOnClickListener(this);
        yiyongpeijian = (LinearLayout) findViewById(R.id.yiyongpeijian);
        yiyongpeijian.setOnClickListener(this);
        wenti_weixiu = (LinearLayout) findViewById(R.id.wenti_weixiu);
        wenti_weixiu.setOnClickListener(this);

        ox1 = (TextView) findViewById(R.id.ox1);
        ox11 = (TextView) findViewById(R.id.ox11);
        ox111 = (TextView) findViewById(R.id.ox111);
        ox1111 = (TextView) findViewById(R.id.ox1111);

        ox2 = (TextView) findViewById(R.id.ox2);
        ox22 = (TextView) findViewById(R.id.ox22);
        ox222 = (TextView) findViewById(R.id.ox222);
        ox2222 = (TextView) findViewById(R.id.ox2222);
    }

    @Override
    public void onClick(View v) {
        // Tiles are matched by view id. az_paidanzhong, daianzhuang and wenti_anzhuang send "1";
        // yianzhuang sends "2"; daiweixiu, weixiu_paidanzhong and wenti_weixiu send "3"; yiweixiu
        // sends "4".
        switch (v.getId()) {
            case R.id.az_paidanzhong:
                ANHAO = "1";
                Intent intent7 = new Intent();
                intent7.putExtra("ANHAO", ANHAO);
                intent7.setClass(ShouHouGuanLi.this,
                        PaiDanZhong_DaiAnZhuang.class);
                startActivity(intent7);
                break;
            case R.id.daianzhuang:
                ANHAO = "1";
                Intent intent = new Intent();
                intent.putExtra("ANHAO", ANHAO);
                intent.setClass(ShouHouGuanLi.this, DaiAnZhuang.class);
                startActivity(intent);
                break;
            case R.id.yianzhuang:
                ANHAO = "2";
                Intent intent2 = new Intent();
                intent2.putExtra("ANHAO", ANHAO);
                intent2.setClass(ShouHouGuanLi.this, YiAnZhuang.class);
                startActivity(intent2);
                break;
            case R.id.daiweixiu:
                ANHAO = "3";
                Intent intent3 = new Intent();
                intent3.putExtra("ANHAO", ANHAO);
                intent3.setClass(ShouHouGuanLi.this, DaiWeiXiu.class);
                startActivity(intent3);
                break;
            case R.id.yiweixiu:
                ANHAO = "4";
                Intent intent4 = new Intent();
                intent4.putExtra("ANHAO", ANHAO);
                intent4.setClass(ShouHouGuanLi.this, YiWeiXiu.class);
                startActivity(intent4);
                break;
            case R.id.weixiu_paidanzhong:
                ANHAO = "3";
                Intent intent8 = new Intent();
                intent8.putExtra("ANHAO", ANHAO);
                intent8.setClass(ShouHouGuanLi.this, PaiDanZhong_WeiXiu.class);
                startActivity(intent8);
                break;
            case R.id.wenti_anzhuang:
                ANHAO = "1";
                Intent intent9 = new Intent();
                intent9.putExtra("ANHAO", ANHAO);
                intent9.setClass(ShouHouGuanLi.this, WenTi_AnZhuang.class);
                startActivity(intent9);
                break;
            // This tile adds no "ANHAO" extra. The field keeps its previous value, but that value
            // is not passed on.
            case R.id.yiyongpeijian:
                Intent intent10 = new Intent();
                intent10.setClass(ShouHouGuanLi.this,
                        YiYongPeiJianChaXun.class);
                startActivity(intent10);
                break;
            case R.id.wenti_weixiu:
                ANHAO = "3";
                Intent intent11 = new Intent();
                intent11.putExtra("ANHAO", ANHAO);
                intent11.setClass(ShouHouGuanLi.this, WenTi_WeiXiu.class);
                startActivity(intent11);
                break;
            case R.id.fanhui_:
                finish();
                break;
            default:
                break;
        }

    }

    /**
     * Requests the counts for the current staff number. On success, the posted runnable copies the
     * single result object's eight getter values into the counters, so every counter is updated in
     * the same pass.
     */
    private void GetShuLiang() {
        ShouHouShuLiang1 zu1 = new ShouHouShuLiang1(getStaffno());
        NewSender_CRM newSender = new NewSender_CRM();
        newSender.send(zu1, new RequestListener<ShouHouShuLiang>() {
            @Override
            public void onReceived(final BaseResultEntity<ShouHouShuLiang> result,
                                   IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        // Uses the single-object result accessor, because this response carries
                        // one counts record and not a list.
                        shuliang = result.getRespSingResult();
                        ox1.setText(shuliang.getPendInstall());
                        ox11.setText(shuliang.getAZZ1());
                        ox111.setText(shuliang.getAZWWC1());
                        ox1111.setText(shuliang.getAlreadyInstall());
                        ox2.setText(shuliang.getMainTenance());
                        ox22.setText(shuliang.getWXZ1());
                        ox222.setText(shuliang.getWXWWC1());
                        ox2222.setText(shuliang.getRepaired());
                    }
                });
            }

            @Override
            public void onError(Exception e, IRequest<?> request) {
                // The exception is copied into a final local so the anonymous Runnable can capture
                // it, as Java requires for captured locals.
                final Exception ex = e;
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        showToast(ex.getMessage());
                    }
                });
            }
        });
    }
}
