/*
 * Shows the current staff member's contact sheets as a paged list of twenty rows in a RecyclerView
 * wrapped by a MaterialRefreshLayout. onStart and pull-to-refresh both reset to page one, empty
 * the adapter and fetch, while pull-up loads the next page only when the last page came back full.
 * isLoadMore records which kind of fetch is running so the response or error closes the matching
 * indicator, and isHaveMore decides whether another page is requested. Tapping a row opens the
 * detail screen with that row's document number under "BIANHAO".
 */
package com.zlw.yingsoft.newsfly.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.zlw.yingsoft.newsfly.R;
import com.zlw.yingsoft.newsfly.adapter.LianLuoDan_adapter;
import com.zlw.yingsoft.newsfly.entity.LianLuoDan;
import com.zlw.yingsoft.newsfly.network.LianLuoDan1;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.IRequest;
import com.zlw.yingsoft.newsfly.request.MyPost;
import com.zlw.yingsoft.newsfly.request.NewSender;
import com.zlw.yingsoft.newsfly.request.RequestListener;
import com.zlw.yingsoft.newsfly.util.BaseRecyclerAdapter;
import com.zlw.yingsoft.newsfly.util.FullyGridLayoutManager;

import java.util.ArrayList;

//联络单
public class W_LianLuoDan extends BaseActivity implements View.OnClickListener {
    private ImageView fanhui_;
    private RecyclerView lianluodan_list;
    /**
     * Starts true so that initRefresh, which runs before any fetch, turns pull-up loading on;
     * onStart sets it back to false before the first request.
     */
    private boolean isLoadMore = true;
    /**
     * Stays false until a page arrives with exactly pageSize rows.
     */
    private boolean isHaveMore = false;
    private boolean isZhongBiao = false;
    private MaterialRefreshLayout freshLayout;
    /**
     * Page numbers start at 1 and are sent to the server as strings together with pageSize.
     */
    private int pageIndex = 1;
    private int pageSize = 20;
    private LianLuoDan_adapter lianLuoDan_adapter;
    private ArrayList<LianLuoDan> lld=new ArrayList<>();
    private String BIANHAO="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.w_lianluodan);
        initview();
        initRefresh();//刷新
    }

    private void initview() {
        fanhui_ = (ImageView) findViewById(R.id.fanhui_);
        fanhui_.setOnClickListener(this);
        lianluodan_list=(RecyclerView)findViewById(R.id.lianluodan_list);
        freshLayout = (MaterialRefreshLayout) findViewById(R.id.freshLayout);
        FullyGridLayoutManager layoutManager = new FullyGridLayoutManager(this, 1);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);//设置为垂直布局，这也是默认的
        layoutManager.setSmoothScrollbarEnabled(true);//平滑滚动
        lianluodan_list.setLayoutManager(layoutManager);
        lianluodan_list.setItemAnimator(new DefaultItemAnimator());//默认动画
        lianLuoDan_adapter = new LianLuoDan_adapter(this);
        lianluodan_list.setAdapter(lianLuoDan_adapter);
        lianLuoDan_adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, Object t) {
                LianLuoDan lianLuoDan = (LianLuoDan) t;
                BIANHAO = lianLuoDan.getDocNo();
                Intent intent=new Intent();
                intent.setClass(W_LianLuoDan.this, LianLuoDan_XiangQing_Activity.class);
                intent.putExtra("BIANHAO",BIANHAO);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs on first display and again when returning from the detail screen, so the
        // list is reloaded from page one each time.
        pageIndex = 1;
        isLoadMore = false;
        lianLuoDan_adapter.removeAllDatas();
        LLD_FangFa();
    }

    //点击
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fanhui_:
                finish();
                break;

        }
    }

    //刷新
    private void initRefresh() {
        freshLayout.setLoadMore(isLoadMore);//设置上拉加载功能是否开启；参数为boolean；默认不开启
        freshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                pageIndex = 1;
                isLoadMore = false;
                lianLuoDan_adapter.removeAllDatas();
                LLD_FangFa();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                super.onRefreshLoadMore(materialRefreshLayout);
                // With no further page known, the indicator is closed at once and pageIndex stays
                // put.
                if (isHaveMore) {
                    pageIndex++;
                    isLoadMore = true;
                    LLD_FangFa();
                } else {
                    freshLayout.finishRefreshLoadMore();
                }
            }
        });
    }

    //联络单方法
    private void LLD_FangFa(){
        LianLuoDan1 lianLuoDan1=new LianLuoDan1(getToKen(),getStaffno(),pageIndex+"",pageSize+"");
        new NewSender().send(lianLuoDan1, new RequestListener<LianLuoDan>() {
            @Override
            public void onReceived(final BaseResultEntity<LianLuoDan> entity, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        lld= (ArrayList<LianLuoDan>) entity.getRespResult();
                        // addDatas appends to what the adapter holds, which is why both reset
                        // paths call removeAllDatas before fetching page one.
                        lianLuoDan_adapter.addDatas(lld);
                        // A full page is taken to mean more may follow: with 40 rows in total,
                        // pages 1 and 2 return 20 each and page 3 returns 0, which turns
                        // isHaveMore off. Pull-up stays enabled, but later pulls just close the
                        // indicator.
                        if (lld.size() == pageSize) {
                            isHaveMore = true;
                            freshLayout.setLoadMore(true);
                        } else {
                            isHaveMore = false;
                        }
                        // Closes whichever indicator started this fetch, based on the flag set by
                        // the caller.
                        if (isLoadMore) {
                            freshLayout.finishRefreshLoadMore();
                        } else {
                            freshLayout.finishRefresh();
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
                        if (isLoadMore) {
                            // Undoes the increment from onRefreshLoadMore so the next pull asks
                            // for the same page again.
                            pageIndex--;
                            freshLayout.finishRefreshLoadMore();
                        } else {
                            freshLayout.finishRefresh();
                        }
                    }
                });
            }
        });
    }
}
