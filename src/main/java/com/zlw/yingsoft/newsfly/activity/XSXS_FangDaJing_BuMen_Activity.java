/*
 * Shows a paged, searchable list of records fetched for the ID passed in the "FDJ_ID1" intent
 * extra, and returns the tapped row's ID and name to the calling screen. onCreate reads the extra
 * before initview, because the adapter and every request use it. initview builds the list and
 * loads the first page, and initRefresh wires pull-to-refresh and load-more. All loading goes
 * through Get_KHMC, which appends each response page to the adapter. The fields pageIndex,
 * isLoadMore and isHaveMore are shared by the search button, refresh, load-more and the response
 * handlers, and decide which page is asked for and which spinner is stopped.
 */
package com.zlw.yingsoft.newsfly.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.zlw.yingsoft.newsfly.R;
import com.zlw.yingsoft.newsfly.adapter.XSXS_FDJ_BuMen_adapter;
import com.zlw.yingsoft.newsfly.entity.YeWuYuan_GET;
import com.zlw.yingsoft.newsfly.network.YeWuYuan_GET1;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.IRequest;
import com.zlw.yingsoft.newsfly.request.MyPost;
import com.zlw.yingsoft.newsfly.request.NewSender;
import com.zlw.yingsoft.newsfly.request.RequestListener;
import com.zlw.yingsoft.newsfly.util.BaseRecyclerAdapter;
import com.zlw.yingsoft.newsfly.util.FullyGridLayoutManager;
import com.zlw.yingsoft.newsfly.ui.ProgressDialog;
import com.zlw.yingsoft.newsfly.util.ValidateUtil;

import java.util.ArrayList;

/**
 *
 *         销售发放镜销售部门
 */
public class XSXS_FangDaJing_BuMen_Activity extends BaseActivity implements View.OnClickListener{
	private ProgressDialog doalog;
	private Button bj_fanhui;
	private EditText sousuo_neirong;
	private TextView sousuo_anniu;
	private MaterialRefreshLayout freshLayout;
	private RecyclerView lianluodan_list;
	private XSXS_FDJ_BuMen_adapter adapter;

    /**
     * Result code handed to setResult, so the calling screen must check for 666 to read YG_ID and
     * YG_MZ.
     */
    private int RESULTCODE = 666;

    /**
     * 业务员传回来的ID 和 名字
     */
    private  String YG_ID = "";
    private  String YG_MZ = "";
    /**
     * 区域ID
     */
    private String FDJ_ID1="";

	private boolean isLoadMore = true;
	private boolean isHaveMore = false;
	private boolean isZhongBiao=false;
	private int pageIndex = 1;
	private int pageSize = 20;
	private ArrayList<YeWuYuan_GET> yewuyuan_get = new ArrayList<YeWuYuan_GET>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.yewuyuan_hq);
		this.FDJ_ID1 = getIntent().getStringExtra("FDJ_ID1");

		initview();
		initRefresh();
	}

	private void initview() {
		doalog = ProgressDialog.showDialog(this);
		bj_fanhui = (Button) this.findViewById(R.id.bj_fanhui);
		bj_fanhui.setOnClickListener(this);
		sousuo_neirong = (EditText) this.findViewById(R.id.sousuo_neirong);
		sousuo_anniu = (TextView) this.findViewById(R.id.sousuo_anniu);
		sousuo_anniu.setOnClickListener(this);
		lianluodan_list = (RecyclerView) this.findViewById(R.id.lianluodan_list);
		freshLayout = (MaterialRefreshLayout) this.findViewById(R.id.freshLayout);

		FullyGridLayoutManager layoutManager = new FullyGridLayoutManager(this, 1);
		layoutManager.setOrientation(FullyGridLayoutManager.VERTICAL);
		layoutManager.setSmoothScrollbarEnabled(true);
		lianluodan_list.setLayoutManager(layoutManager);
		lianluodan_list.setItemAnimator(new DefaultItemAnimator());

		adapter = new XSXS_FDJ_BuMen_adapter(this,FDJ_ID1);
		lianluodan_list.setAdapter(adapter);
		adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(int position, Object data) {
                // Only for FDJ_ID1 "941" are the ID and name taken from the tapped row; for any
                // other value the screen still closes and returns the fields' current values,
                // which start as empty strings.
                if (FDJ_ID1.equals("941"))
                {
                    YG_ID = ((YeWuYuan_GET)data).getGroupNo();
                    YG_MZ = ((YeWuYuan_GET)data).getGroupNames();
                }

                    Intent intent = new Intent();
                    intent.putExtra("YG_ID",YG_ID);
                    intent.putExtra("YG_MZ",YG_MZ);
                    setResult(RESULTCODE,intent);
                    finish();

            }
		});

		// The first load runs with isLoadMore still true, so its response stops the load-more
		// spinner rather than the refresh one.
		Get_KHMC();
	}


	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.bj_fanhui://返回
				XSXS_FangDaJing_BuMen_Activity.this.finish();
				break;
			case R.id.sousuo_anniu://搜索按钮
				// A search restarts from page 1 on an emptied list, and isLoadMore false makes the
				// response stop the refresh spinner.
				pageIndex = 1;
				isLoadMore = false;
				adapter.removeAllDatas();
				Get_KHMC();
				break;
			default:
				break;
		}

	}
	//刷新加载更多
	private void initRefresh() {
		// isLoadMore is true when this runs, so load-more is on from the start.
		freshLayout.setLoadMore(isLoadMore);
		freshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
			@Override
			public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
				pageIndex = 1;
				isLoadMore = false;
				adapter.removeAllDatas();
				Get_KHMC();
			}
			@Override
			public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
				super.onRefreshLoadMore(materialRefreshLayout);
				// isHaveMore comes from the last response, so a short page stops further requests
				// and only closes the spinner.
				if (isHaveMore) {
					pageIndex++;
					isLoadMore = true;
					Get_KHMC();
				} else {
					freshLayout.finishRefreshLoadMore();
				}
			}
		});
	}

	private void Get_KHMC() {
		String YG_fwfw="";
		// The filter is added only when ValidateUtil.isNull rejects the search text; for example,
		// O'Neil becomes a.GroupName like '%O''Neil%'.
		if (!ValidateUtil.isNull(sousuo_neirong.getText().toString())) {
			// 单引号转义，防止拼接进查询条件时破坏语句
			YG_fwfw += "a.GroupName like '%" + sousuo_neirong.getText().toString().replace("'", "''") + "%'";
		}

		// Page number and page size are sent as strings, e.g. "2" and "20" for the second page.
		YeWuYuan_GET1 t1 = new YeWuYuan_GET1(getToKen(), FDJ_ID1, pageIndex + "", pageSize + "", YG_fwfw);
		new NewSender().send(t1, new RequestListener<YeWuYuan_GET>() {
			@Override
			public void onReceived(final BaseResultEntity<YeWuYuan_GET> mBaseResultEntity, IRequest<?> request) {
				MyPost.post(new Runnable() {
					@Override
					public void run() {
						// The field holds only the latest page, while the adapter keeps adding
						// pages to what it already shows.
						yewuyuan_get = (ArrayList<YeWuYuan_GET>) mBaseResultEntity.getRespResult();
						adapter.addDatas(yewuyuan_get);
						// A full page is taken to mean more rows may follow: 20 rows sets
						// isHaveMore, 13 clears it. Load-more is switched on here, but never off.
						if (yewuyuan_get.size() == pageSize) {
							isHaveMore = true;
							freshLayout.setLoadMore(true);
						}else {
							isHaveMore = false;
						}

						if (isLoadMore) {
							freshLayout.finishRefreshLoadMore();
						} else {
							freshLayout.finishRefresh();
						}
					}
				});
			}

			@Override
			public void onError(final Exception e, IRequest<?> proxy) {
				MyPost.post(new Runnable() {
					@Override
					public void run() {
						showToast(e.getMessage());
						if (isLoadMore) {
							// A failed load-more steps pageIndex back, e.g. from 3 to 2, so the
							// next attempt asks for the same page again; the guard keeps it at 1
							// or higher.
							if (pageIndex > 1) {
								pageIndex--;
							}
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
