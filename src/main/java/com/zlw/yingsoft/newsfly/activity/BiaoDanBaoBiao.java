package com.zlw.yingsoft.newsfly.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zlw.yingsoft.newsfly.R;
import com.zlw.yingsoft.newsfly.entity.BiaoDanBaoBiaoHuoQi;
import com.zlw.yingsoft.newsfly.entity.BiaoDanBaoBiaoHuoQi_Er;
import com.zlw.yingsoft.newsfly.network.BiaoDanBaoBiaoHuoQi1;
import com.zlw.yingsoft.newsfly.network.BiaoDanBaoBiaoHuoQi_Er1;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.IRequest;
import com.zlw.yingsoft.newsfly.request.MyPost;
import com.zlw.yingsoft.newsfly.request.NewSender;
import com.zlw.yingsoft.newsfly.request.RequestListener;

import java.util.List;

/**
 * 我的报表: the report tree of the staff member. A group row (IfParent "1") opens or closes its
 * sub-entries under it; any other row opens BiaoDanBaoBiao_Er, the report's query and results.
 * A sub-entry opens BiaoDanBaoBiao_San, the list of its own reports.
 */
public class BiaoDanBaoBiao extends BaseActivity implements View.OnClickListener {
    private ImageView fanhui_;
    private LinearLayout baobiao_xianshikuang;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.biaodanbaobiao);
        fanhui_ = (ImageView) findViewById(R.id.fanhui_);
        fanhui_.setOnClickListener(this);
        baobiao_xianshikuang = (LinearLayout) findViewById(R.id.baobiao_xianshikuang);
        GetBaoBiao();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.fanhui_) {
            finish();
        }
    }

    private void GetBaoBiao() {
        new NewSender().send(new BiaoDanBaoBiaoHuoQi1(getToKen(), getStaffno()), new RequestListener<BiaoDanBaoBiaoHuoQi>() {
            @Override
            public void onReceived(final BaseResultEntity<BiaoDanBaoBiaoHuoQi> result, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        BaoBiaoXianShi(result.getRespResult());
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

    /** A null list ("无数据") shows no rows. */
    private void BaoBiaoXianShi(List<BiaoDanBaoBiaoHuoQi> list) {
        baobiao_xianshikuang.removeAllViews();
        for (int i = 0; list != null && i < list.size(); i++) {
            final BiaoDanBaoBiaoHuoQi entity = list.get(i);
            View row = LayoutInflater.from(this).inflate(R.layout.biaodan_suipian_2, null);
            ((TextView) row.findViewById(R.id.biaoti_text1)).setText(entity.getItemName());
            final LinearLayout zi = new LinearLayout(this);
            zi.setOrientation(LinearLayout.VERTICAL);
            zi.setPadding((int) (24 * getResources().getDisplayMetrics().density), 0, 0, 0);
            zi.setVisibility(View.GONE);
            baobiao_xianshikuang.addView(row);
            baobiao_xianshikuang.addView(zi);
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!"1".equals(entity.getIfParent())) {
                        Intent intent = new Intent(BiaoDanBaoBiao.this, BiaoDanBaoBiao_Er.class);
                        intent.putExtra("entity", entity);
                        startActivity(intent);
                    } else if (zi.getVisibility() == View.VISIBLE) {
                        zi.setVisibility(View.GONE);
                    } else {
                        zi.setVisibility(View.VISIBLE);
                        GetZiBaoBiao(entity.getItemNo(), zi);
                    }
                }
            });
        }
    }

    private void GetZiBaoBiao(String itemNo, final LinearLayout zi) {
        new NewSender().send(new BiaoDanBaoBiaoHuoQi_Er1(itemNo), new RequestListener<BiaoDanBaoBiaoHuoQi_Er>() {
            @Override
            public void onReceived(final BaseResultEntity<BiaoDanBaoBiaoHuoQi_Er> result, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        ZiBaoBiaoXianShi(result.getRespResult(), zi);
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

    private void ZiBaoBiaoXianShi(List<BiaoDanBaoBiaoHuoQi_Er> list, LinearLayout zi) {
        zi.removeAllViews();
        for (int i = 0; list != null && i < list.size(); i++) {
            final BiaoDanBaoBiaoHuoQi_Er entity1 = list.get(i);
            View row = LayoutInflater.from(this).inflate(R.layout.biaodan_suipian_2, null);
            ((TextView) row.findViewById(R.id.biaoti_text1)).setText(entity1.getItemName());
            zi.addView(row);
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(BiaoDanBaoBiao.this, BiaoDanBaoBiao_San.class);
                    intent.putExtra("entity1", entity1);
                    startActivity(intent);
                }
            });
        }
    }
}
