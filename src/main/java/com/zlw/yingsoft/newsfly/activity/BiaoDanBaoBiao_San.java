/*
 * Lists the sub-reports of the report item passed in the "entity1" intent extra and opens the next
 * report screen for whichever one is tapped. On creation it requests the sub-report list for that
 * item number, and the response replaces the stored list and rebuilds one title row per entry.
 * Tapping a row starts BiaoDanBaoBiao_Si with that row's entry under the same "entity1" key;
 * request errors only show a toast.
 */
package com.zlw.yingsoft.newsfly.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zlw.yingsoft.newsfly.R;
import com.zlw.yingsoft.newsfly.entity.BiaoDanBaoBiaoHuoQi_Er;
import com.zlw.yingsoft.newsfly.entity.BiaoDanBaoBiaoHuoQi_San;
import com.zlw.yingsoft.newsfly.network.BiaoDanBaoBiaoHuoQi_San1;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.IRequest;
import com.zlw.yingsoft.newsfly.request.MyPost;
import com.zlw.yingsoft.newsfly.request.NewSender;
import com.zlw.yingsoft.newsfly.request.RequestListener;

import java.util.ArrayList;

public class BiaoDanBaoBiao_San extends BaseActivity implements View.OnClickListener{
    private ImageView fanhui_;
    private TextView textViewbts;
    private LinearLayout baobiao_xianshikuang_san;
    private ArrayList<BiaoDanBaoBiaoHuoQi_San> baobiaosan = new ArrayList<>();
    /**
     * Parent report item from the launching intent; only its item number is used, to request the
     * sub-reports.
     */
    private BiaoDanBaoBiaoHuoQi_Er entity1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.biaodanbaobiao_san);
        // The request below reads this extra's item number, so the activity has to be started with
        // an "entity1" extra.
        entity1 = getIntent().getParcelableExtra("entity1");
        initview();
        GetBaoBiaoHuoQv_san();
    }

    private void initview() {
        fanhui_ = (ImageView) findViewById(R.id.fanhui_);
        fanhui_.setOnClickListener(this);
        textViewbts = (TextView) findViewById(R.id.textViewbts);
        baobiao_xianshikuang_san = (LinearLayout) findViewById(R.id.baobiao_xianshikuang_san);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fanhui_:
                finish();
                break;
            default:
                break;
        }
    }

    private void GetBaoBiaoHuoQv_san() {//获取报表
        BiaoDanBaoBiaoHuoQi_San1 huoqu = new BiaoDanBaoBiaoHuoQi_San1(getToKen(), entity1.getItemNo());
        new NewSender().send(huoqu, new RequestListener<BiaoDanBaoBiaoHuoQi_San>() {
            @Override
            public void onReceived(BaseResultEntity<BiaoDanBaoBiaoHuoQi_San> baseResultEntity, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        // The response replaces the stored list, and the rows are rebuilt from it.
                        baobiaosan = (ArrayList<BiaoDanBaoBiaoHuoQi_San>) baseResultEntity.getRespResult();
                        BaoBiaoXianShier();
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

    private void BaoBiaoXianShier() {//报表显示
        // Clears the container first so every entry gets exactly one row.
        baobiao_xianshikuang_san.removeAllViews();
        for (int i = 0; i < baobiaosan.size(); i++) {
            // A local copy per row, shadowing the field, so each click listener captures its own
            // entry.
            final BiaoDanBaoBiaoHuoQi_San entity1 = baobiaosan.get(i);
            View inflate_3 = LayoutInflater.from(this).inflate(R.layout.biaodan_suipian_2, null);
            TextView text_4 = (TextView) inflate_3.findViewById(R.id.biaoti_text1);
            text_4.setText(entity1.getItemName());
            baobiao_xianshikuang_san.addView(inflate_3);
            inflate_3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent2 = new Intent();
                    intent2.setClass(BiaoDanBaoBiao_San.this,BiaoDanBaoBiao_Si.class);
                    // The next screen receives the tapped entry under the same "entity1" key this
                    // screen reads.
                    intent2.putExtra("entity1", entity1);
                    startActivity(intent2);
                }
            });
        }
    }
}
