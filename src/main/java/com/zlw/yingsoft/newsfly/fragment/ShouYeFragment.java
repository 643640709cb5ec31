/*
 * Lists documents awaiting review (待审单据) in a RecyclerView, seven per page, with pull-to-refresh,
 * load-more, and filtering by document type and by a typed number. onStart, pull-to-refresh and
 * the search button all reset to page 1, clear the adapter and call GetDaiShenDanJu. That method
 * appends each response and uses its size to decide whether another page may exist. The type
 * options are fetched from the server each time the picker opens and drawn into cx_kuang; picking
 * one sets TJ_ID, which applies from the next page-1 load. Tapping a row opens the detail screen
 * with that row's fields as extras.
 */
package com.zlw.yingsoft.newsfly.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.zlw.yingsoft.newsfly.R;
import com.zlw.yingsoft.newsfly.activity.DaiShenDanJu_XiangQing;
import com.zlw.yingsoft.newsfly.adapter.DaiShenDanJu_adapter;
import com.zlw.yingsoft.newsfly.entity.DSDJ_CXTJ_HQ;
import com.zlw.yingsoft.newsfly.entity.DaiShen_DanJu;
import com.zlw.yingsoft.newsfly.network.DSDJ_CXTJ_HQ1;
import com.zlw.yingsoft.newsfly.network.DaiShen_DanJu1;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.IRequest;
import com.zlw.yingsoft.newsfly.request.MyPost;
import com.zlw.yingsoft.newsfly.request.NewSender;
import com.zlw.yingsoft.newsfly.request.RequestListener;
import com.zlw.yingsoft.newsfly.ui.ProgressDialog;
import com.zlw.yingsoft.newsfly.util.BaseRecyclerAdapter;
import com.zlw.yingsoft.newsfly.util.FullyGridLayoutManager;

import java.util.ArrayList;

public class ShouYeFragment extends BaseFragment {

    private RecyclerView daishendanju_list;
    private MaterialRefreshLayout ds_freshLayout;
    /**
     * Tells the response handler which animation to finish: true means load-more, false means
     * pull-to-refresh.
     */
    private boolean isLoadMore = true;//判断是否下拉或者上啦
    /**
     * True when the last page came back full, which is the only case in which load-more requests
     * another page.
     */
    private boolean isHaveMore = false;//判断是有有更多数据
    private boolean isZhongBiao = false;

    private int pageIndex = 1;
    /**
     * A full page is exactly 7 rows; see isHaveMore.
     */
    private int pageSize = 7;

    private DaiShenDanJu_adapter daiShenDanJu_adapter;

    /**
     * Holds only the most recent page; the adapter keeps the accumulated rows.
     */
    private ArrayList<DaiShen_DanJu> daishendanju = new ArrayList<DaiShen_DanJu>();

    //在传递过去的值
    private String BIANHAO = "";
    /**
     * Filled from the tapped row just before the detail screen opens; BIANHAO and DS_DJBH both
     * take the row's doc number.
     */
    private String BIANHAO1 = "";
    private String DS_ZDRQ = "";
    private String DS_DJBH = "";
    private String DS_ZDR = "";
    private String DSDJ_LX = "";

    //查询条件
    private EditText djlx_hao;
    private TextView djlx_xz;
    private LinearLayout cx_kuang;
    private TextView cz_anniu;

    //查询条件获取
    private ArrayList<DSDJ_CXTJ_HQ> ds_tiaojianhuoqu = new ArrayList<DSDJ_CXTJ_HQ>();
    /**
     * The type filter chosen, sent with the next page 1; empty means all types, which the "全部"
     * option sets.
     */
    private String TJ_ID = "";
    /**
     * The type and number the rows shown were fetched with; a load-more asks for the same.
     */
    private String CX_TJ_ID = "";
    private String CX_HAO = "";
    private TextView qb;
    private LinearLayout quanbuk;

    //dialog
    private ProgressDialog dialog;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_souye,container,false);
        initview(view);
        initRefresh();
        onclik();
        return view;
    }

    /**
     * 注册控件
     */
    private void initview(View view){
        // The progress dialog is created once here, then shown and dismissed around each list
        // request.
        dialog = ProgressDialog.showDialog(getActivity());
        daishendanju_list = (RecyclerView) view.findViewById(R.id.daishendanju_list);
        ds_freshLayout = (MaterialRefreshLayout) view.findViewById(R.id.ds_freshLayout);
        //查询
        djlx_xz = (TextView) view.findViewById(R.id.djlx_xz);
        djlx_hao = (EditText) view.findViewById(R.id.djlx_hao);
        qb = (TextView) view.findViewById(R.id.qb);
        cz_anniu = (TextView) view.findViewById(R.id.cz_anniu);
        cx_kuang = (LinearLayout) view.findViewById(R.id.cx_kuang);
        quanbuk = (LinearLayout) view.findViewById(R.id.quanbuk);

        // One span in vertical orientation, so the grid acts as a single-column list.
        FullyGridLayoutManager gridLayoutManager = new FullyGridLayoutManager(getActivity(),1);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);//方向
        gridLayoutManager.setSmoothScrollbarEnabled(true);//平滑滑动
        daishendanju_list.setLayoutManager(gridLayoutManager);
        daishendanju_list.setItemAnimator(new DefaultItemAnimator());
        daiShenDanJu_adapter = new DaiShenDanJu_adapter(getActivity());
        daishendanju_list.setAdapter(daiShenDanJu_adapter);

        daiShenDanJu_adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, Object object) {
                // The adapter hands back the clicked entry as an Object, so it is cast to the row
                // type.
                DaiShen_DanJu entity = (DaiShen_DanJu) object;
                BIANHAO = entity.getDocNo();//单据编号
                BIANHAO1 = entity.getDocCode();
                DS_ZDRQ = entity.getSendTime();//制单日期
                DS_DJBH = entity.getDocNo();//单据编号
                DS_ZDR = entity.getSendName();//制单人
                DSDJ_LX = entity.getTitle();//单据类型

                Intent intent = new Intent();
                intent.setClass(getActivity(),DaiShenDanJu_XiangQing.class);
                intent.putExtra("BIANHAO",BIANHAO);
                intent.putExtra("BIANHAO1",BIANHAO1);
                intent.putExtra("DS_ZDRQ",DS_ZDRQ);
                intent.putExtra("DS_DJBH",DS_DJBH);
                intent.putExtra("DS_ZDR",DS_ZDR);
                intent.putExtra("DSDJ_LX",DSDJ_LX);
                startActivity(intent);
            }
        });
    }

    /**
     * 查询控件
     */
    private void onclik(){

        // "全部" clears the type filter and closes the dropdown; like a picked type, it affects the
        // results only after a search or refresh.
        qb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TJ_ID = "";
                djlx_xz.setText("全部");
                quanbuk.setVisibility(View.GONE);
            }
        });

        djlx_xz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the dropdown and fetches the options again on every open; CXTJXS clears
                // the old rows before adding, so repeated opens don't stack them.
                quanbuk.setVisibility(View.VISIBLE);
                GetCXTJ();
            }
        });

        cz_anniu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Search starts over: page 1 makes GetDaiShenDanJu read the current picker value
                // and typed number, and clearing the adapter removes the old rows above the new
                // results.
                pageIndex = 1;
                daiShenDanJu_adapter.removeAllDatas();
                GetDaiShenDanJu();
            }
        });

    }


    /**
     * 上拉刷新
     */
    private void initRefresh() {
        // Load-more is enabled from the start because isLoadMore begins as true.
        ds_freshLayout.setLoadMore(isLoadMore);
        ds_freshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // A pull resets to page 1 and marks the load as a refresh, so the handler ends the
                // refresh animation.
                pageIndex = 1;
                isLoadMore = false;
                daiShenDanJu_adapter.removeAllDatas();
                GetDaiShenDanJu();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                super.onRefreshLoadMore(materialRefreshLayout);
                // Example: with 7 rows on page 1, isHaveMore is true and this asks for page 2;
                // with 5 rows it is false, so the spinner just stops.
                if (isHaveMore) {
                    ++pageIndex;//页码自增
                    isLoadMore = true;
                    GetDaiShenDanJu();
                } else {
                    ds_freshLayout.finishRefreshLoadMore();
                }
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so coming back from the detail screen reloads page 1 with the
        // current filters.
        pageIndex = 1;
        daiShenDanJu_adapter.removeAllDatas();
        GetDaiShenDanJu();
    }

    /**
     * 待审单据网络请求以及数据显示
     */
    private void GetDaiShenDanJu(){
        // Shown for every list request and dismissed in both callbacks.
        dialog.show();
        // Page 1 takes the filters from the picker and the edit text; a later page keeps those of
        // the rows shown, so a filter changed without pressing search waits for a search or refresh.
        if (pageIndex == 1) {
            CX_TJ_ID = TJ_ID;
            CX_HAO = djlx_hao.getText().toString();
        }
        DaiShen_DanJu1 daiShen_danJu1 = new DaiShen_DanJu1(getToKen(),getStaffno(),CX_TJ_ID,CX_HAO,pageIndex+"",pageSize+"");
        new NewSender().send(daiShen_danJu1, new RequestListener<DaiShen_DanJu>() {
            @Override
            public void onReceived(BaseResultEntity<DaiShen_DanJu> result, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        dialog.dismiss();
                        daishendanju = (ArrayList<DaiShen_DanJu>) result.getRespResult();
                        // addDatas appends, so a page-1 load relies on its caller having cleared
                        // the adapter first.
                        daiShenDanJu_adapter.addDatas(daishendanju);
                        // Only a full page sets isHaveMore and turns load-more on. A short page
                        // clears the flag but leaves the layout's load-more setting as it was, and
                        // onRefreshLoadMore then just finishes.
                        if (daishendanju.size() == pageSize) {
                            isHaveMore = true;
                            ds_freshLayout.setLoadMore(isHaveMore);
                        } else {
                            isHaveMore = false;
                        }
                        if (isLoadMore) {
                            ds_freshLayout.finishRefreshLoadMore();
                        } else {
                            ds_freshLayout.finishRefresh();
                        }
                    }
                });
            }

            @Override
            public void onError(Exception e, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        dialog.dismiss();
                        if (getActivity() == null) return;
                        showToast(e.getMessage());
                        // A failed load-more steps pageIndex back, so the next load-more asks for
                        // the same page again; the guard keeps the index at 1 or more.
                        if (isLoadMore) {
                            if (pageIndex > 1) {
                                pageIndex--;
                            }
                            ds_freshLayout.finishRefreshLoadMore();
                        } else {
                            ds_freshLayout.finishRefresh();
                        }
                    }
                });

            }
        });
    }

    /**
     * 查询条件
     */
    //查询条件网络请求
    private void GetCXTJ(){
        DSDJ_CXTJ_HQ1 dsdj_cxtj_hq1 = new DSDJ_CXTJ_HQ1(getToKen(),getStaffno());
        new NewSender().send(dsdj_cxtj_hq1, new RequestListener<DSDJ_CXTJ_HQ>() {
            @Override
            public void onReceived(BaseResultEntity<DSDJ_CXTJ_HQ> result, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        if (getActivity() == null) return;
                        // The option list is replaced as a whole and then drawn by CXTJXS.
                        ds_tiaojianhuoqu = (ArrayList<DSDJ_CXTJ_HQ>) result.getRespResult();
                        CXTJXS();
                    }
                });
            }

            @Override
            public void onError(Exception e, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {

                    }
                });
            }
        });
    }

    //查询条件显示
    private void CXTJXS(){
        // Clears the old options before drawing, since the list is fetched again on each open.
        cx_kuang.removeAllViews();
        for(int i = 0; i < ds_tiaojianhuoqu.size(); i++){
            final DSDJ_CXTJ_HQ entity1 = ds_tiaojianhuoqu.get(i);
            View view1 = LayoutInflater.from(getActivity()).inflate(R.layout.xialakuang,null);
            TextView xiala_text = (TextView) view1.findViewById(R.id.xiala_text);
            xiala_text.setText(entity1.getTitle());
            cx_kuang.addView(view1);
            view1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The option's DocCode becomes the type filter, and the picker label shows the
                    // option's title.
                    TJ_ID = entity1.getDocCode();
                    djlx_xz.setText(entity1.getTitle());
                    quanbuk.setVisibility(View.GONE);
                }
            });
        }
    }
}
