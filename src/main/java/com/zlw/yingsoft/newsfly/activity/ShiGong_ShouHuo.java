/*
 * Shows a list of orders fetched for the current staff number and opens ShouHuoXiangQing with the
 * tapped OrderEntity as the "entity" parcelable extra. onCreate builds the views and listeners
 * once. onStart clears the adapter and calls initdata, so the list is fetched again each time the
 * screen becomes visible, including on return from the detail screen. initdata shows the progress
 * dialog, sends a PeiHuo3 request through NewSender and, in the posted callback, appends the rows,
 * updates the load-more state and ends the refresh indicator. The search button repeats the
 * clear-and-fetch, and the two date fields open a DatePicker dialog that writes a year-month-day
 * string back into the field.
 */
package com.zlw.yingsoft.newsfly.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import com.cjj.MaterialRefreshLayout;
import com.zlw.yingsoft.newsfly.R;
import com.zlw.yingsoft.newsfly.adapter.SG_PeiHuoAdapter;
import com.zlw.yingsoft.newsfly.entity.OrderEntity;
import com.zlw.yingsoft.newsfly.network.PeiHuo3;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.IRequest;
import com.zlw.yingsoft.newsfly.request.MyPost;
import com.zlw.yingsoft.newsfly.request.NewSender;
import com.zlw.yingsoft.newsfly.request.RequestListener;
import com.zlw.yingsoft.newsfly.ui.ProgressDialog;
import com.zlw.yingsoft.newsfly.util.BaseRecyclerAdapter;
import com.zlw.yingsoft.newsfly.util.FullyGridLayoutManager;

import java.util.ArrayList;

public class ShiGong_ShouHuo extends BaseActivity implements View.OnClickListener {

    private RecyclerView daishendanju_list;
    private SG_PeiHuoAdapter adapter;
    private ProgressDialog dialog;
    private MaterialRefreshLayout ds_freshLayout;
    /**
     * Holds the page from the latest response; each response replaces it as a whole rather than
     * adding to it.
     */
    private ArrayList<OrderEntity> list = new ArrayList<>();
    private boolean isLoadMore = true;
    /**
     * Set true only when a response fills a whole page, meaning another page may exist on the
     * server.
     */
    private boolean isHaveMore = false;
    private boolean isZhongBiao = false;
    private int pageIndex = 1;
    /**
     * A response with exactly this many rows counts as a full page.
     */
    private int pageSize = 10;
    private String AnZhuang_YiAnZhuang = "";
    private Button reback;
    private Button search;
    private TextView title;
    /**
     * Inflated on its own with no parent, so starttime, endtime and the other search fields belong
     * to this view and not to the activity's content layout.
     */
    private View showSearchView;
    private EditText starttime;
    private EditText endtime;
    private EditText install_adress;
    private EditText customer_name;
    private TextView text;
    /**
     * These are reassigned on every creatDialog call, so the confirm listener reads whichever
     * picker was built most recently.
     */
    private DatePicker date;
    private Button btn_sure;
    private Button btn_cancel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shouhuo_list_layout);
        initview();
        initlitense();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // addDatas appends, so the old rows are removed first; without this, every return to the
        // screen would add a duplicate copy of the list.
        adapter.removeAllDatas();
        initdata();
    }

    private void initlitense() {
        reback.setOnClickListener(this);
        starttime.setOnClickListener(this);
        endtime.setOnClickListener(this);
        search.setOnClickListener(this);
    }

    private void initview() {

        // 头标题
        title = (TextView) findViewById(R.id.title);
        title.setText("收货");
        reback = (Button) findViewById(R.id.reback);
        // 搜索
        showSearchView = getLayoutInflater().inflate(
                R.layout.search_table_layout, null);
        search = (Button) findViewById(R.id.search);
        starttime = (EditText) showSearchView.findViewById(R.id.starttime);
        endtime = (EditText) showSearchView.findViewById(R.id.endtime);
        install_adress = (EditText) showSearchView
                .findViewById(R.id.install_adress);
        customer_name = (EditText) showSearchView
                .findViewById(R.id.customer_name);
        text = (TextView) showSearchView.findViewById(R.id.text);

        // Created once here and shown again by each initdata call.
        dialog = ProgressDialog.showDialog(this);
        ds_freshLayout = (MaterialRefreshLayout) findViewById(R.id.ds_freshLayout);
        daishendanju_list = (RecyclerView) findViewById(R.id.daishendanju_list);
        // A span count of 1 with vertical orientation lays the orders out as a single-column list.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 1);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        manager.setSmoothScrollbarEnabled(true);
        daishendanju_list.setLayoutManager(manager);
        daishendanju_list.setItemAnimator(new DefaultItemAnimator());
        adapter = new SG_PeiHuoAdapter(this);
        daishendanju_list.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<OrderEntity>() {
            @Override
            public void onItemClick(int position, OrderEntity data) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putParcelable("entity", data);
                intent.setClass(ShiGong_ShouHuo.this, ShouHuoXiangQing.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }


    private void initdata() {
        dialog.show();
        PeiHuo3 order = new PeiHuo3(getStaffno(), "2");
        NewSender newSender = new NewSender();
        newSender.send(order, new RequestListener<OrderEntity>() {
            @Override
            public void onReceived(final BaseResultEntity<OrderEntity> result, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        dialog.dismiss();

                        // The result size decides the load-more state: 10 rows equals pageSize, so
                        // isHaveMore becomes true and load-more is enabled; 7 rows sets isHaveMore
                        // false. setLoadMore is only ever called with true here.
                        list = (ArrayList<OrderEntity>) result.getRespResult();
                        adapter.addDatas(list);
                        if (list.size() == pageSize) {
                            isHaveMore = true;
                            ds_freshLayout.setLoadMore(true);
                        } else {
                            isHaveMore = false;
                        }
                        // Ends whichever indicator matches the current mode, so the refresh layout
                        // stops its spinner.
                        if (isLoadMore) {
                            ds_freshLayout.finishRefreshLoadMore();
                        } else {
                            ds_freshLayout.finishRefresh();
                        }
                    }
                });
            }

            @Override
            public void onError(final Exception e, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        // The progress dialog is dismissed on failure as well, so it does not stay
                        // over the screen after an error.
                        dialog.dismiss();
                        showToast(e.getMessage());
                    }
                });

            }
        });
    }

    /**
     * Builds a fresh date dialog for the given field; cancel only closes it, while confirm writes
     * the picked date into that field and then closes it.
     */
    private void creatDialog(final EditText edit) {
        final Dialog dBuilder;
        dBuilder = new Dialog(this, R.style.DialogStyle);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_date,
                null);
        date = (DatePicker) view.findViewById(R.id.date);
        btn_sure = (Button) view.findViewById(R.id.btn_sure);
        btn_cancel = (Button) view.findViewById(R.id.btn_cancel);
        btn_cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                dBuilder.dismiss();
            }
        });
        btn_sure.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                String month;
                String day;
                // DatePicker months are zero-based, so one is added after padding. For example,
                // getMonth() of 2 becomes "02", is parsed back to 2, and gives "3".
                if (date.getMonth() > 9) {
                    month = date.getMonth() + "";
                } else {
                    month = "0" + date.getMonth();
                }
                month = (Integer.parseInt(month) + 1) + "";
                // Days under 10 get a leading zero, so day 5 becomes "05" and day 12 stays "12".
                if (date.getDayOfMonth() > 9) {
                    day = date.getDayOfMonth() + "";
                } else {
                    day = "0" + date.getDayOfMonth() + "";
                }
                // The text takes the form year-3-05 for the picks traced above.
                edit.setText(date.getYear() + "-" + month + "-" + day);
                dBuilder.dismiss();

            }
        });
        dBuilder.setContentView(view);
        dBuilder.show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.reback:
                finish();
                System.gc();
                break;
            case R.id.starttime:
                creatDialog(starttime);
                break;
            case R.id.endtime:
                creatDialog(endtime);
                break;
            case R.id.search:
                // Search uses the same reset-then-fetch as onStart, so the new response replaces
                // the rows instead of adding to them.
                adapter.removeAllDatas();
                initdata();
                break;
        }
    }
}
