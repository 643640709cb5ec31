/*
 * Shows a paged, filterable list of documents fetched from the server and opens a detail screen
 * when a row is tapped. On start it fetches the document types, takes the first one as the default
 * type code and starts the first page load. The search button and pull-to-refresh both reset to
 * page 1, clear the adapter and call LLD_FangFa, which reads every filter view at send time;
 * pull-up asks for the next page only when the last page came back full. The fields pageIndex,
 * isLoadMore and isHaveMore link the refresh listener to the response handler. Four date dialogs,
 * a three-choice picker and the type chooser DanJuChaXun2 write their choices into the filter
 * views that LLD_FangFa reads.
 */
package com.zlw.yingsoft.newsfly.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.zlw.yingsoft.newsfly.R;
import com.zlw.yingsoft.newsfly.adapter.DanJuChaXun_adapter;
import com.zlw.yingsoft.newsfly.entity.DanJuChaXun_List_get;
import com.zlw.yingsoft.newsfly.entity.DanJuLeiXing_Get;
import com.zlw.yingsoft.newsfly.gundong.SingleOptionsPicker;
import com.zlw.yingsoft.newsfly.network.DanJuChaXun_List_get1;
import com.zlw.yingsoft.newsfly.network.DanJuLeiXing_Get1;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.IRequest;
import com.zlw.yingsoft.newsfly.request.MyPost;
import com.zlw.yingsoft.newsfly.request.NewSender;
import com.zlw.yingsoft.newsfly.request.RequestListener;
import com.zlw.yingsoft.newsfly.ui.ProgressDialog;
import com.zlw.yingsoft.newsfly.util.BaseRecyclerAdapter;
import com.zlw.yingsoft.newsfly.util.FullyGridLayoutManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

/**
 * 单据查询
 */
public class DanJuChaXun_List extends BaseActivity implements View.OnClickListener {
    private ImageView fanhui_;
    private RecyclerView lianluodan_list;
    private DanJuChaXun_adapter adapter;
    private MaterialRefreshLayout freshLayout;
    private EditText sousuo_neirong,sousuo_neirong2;
    private TextView sousuo_anniu,ss_zi4,ss_zi9,ss_zi10,ss_zi11,ss_zi12,ss_zi1 ;
    private EditText ss_zi2 ,ss_zi3,ss_zi5,ss_zi6;
    private DatePicker date;
    private Button btn_sure, btn_cancel;
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * True while the request in flight is a load-more and false for a refresh or search; the
     * response and error handlers read it to decide whether to end the pull-up or the pull-down
     * indicator. Its initial true is the value initRefresh hands to setLoadMore.
     */
    private boolean isLoadMore = true;
    /**
     * Set from the last response: true only when that page held exactly pageSize rows, and it
     * gates whether a pull-up fetches another page.
     */
    private boolean isHaveMore = false;
    private boolean isZhongBiao = false;
    /**
     * One-based page number sent with each list request; it is reset to 1 by search, refresh and
     * the first load.
     */
    private int pageIndex = 1;
    /**
     * Both pageIndex and pageSize are sent to the server as strings; a full page of 20 rows is
     * what marks that more may follow.
     */
    private int pageSize = 20;
    /**
     * Holds only the most recently received page, not the whole list; the adapter keeps the
     * accumulated rows.
     */
    private ArrayList<DanJuChaXun_List_get> danjuchaxun_list_get = new ArrayList<>();
    private String BIANHAO ="";
    private String DOCCODE ="";
    /**
     * DJ_LieXing1 is the type code sent with every list request; DJ_LieXing2 is only shown in
     * ss_zi1.
     */
    private String DJ_LieXing1 = "",DJ_LieXing2 = "";//上个界面传回的单据类型编码和名称
    private ArrayList<DanJuLeiXing_Get> danjuleixing_get = new ArrayList<>();//单据类型
    private LinearLayout sousuo_xiala1,sousuo_shangla2,sousuo_xia;
    private ProgressDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.danjuchaxun_list);
        // initview must come first because the progress dialog, adapter and filter views it sets
        // up are used by the type fetch, whose success triggers the first list load.
        initview();
        Get_DanJuLeiXing();
        initRefresh();

    }
    private void initview(){
        dialog = ProgressDialog.showDialog(DanJuChaXun_List.this);
        fanhui_ = (ImageView) findViewById(R.id.fanhui_);
        fanhui_.setOnClickListener(this);
        lianluodan_list = (RecyclerView)findViewById(R.id.lianluodan_list);
        freshLayout = (MaterialRefreshLayout) findViewById(R.id.freshLayout);
        //抽屉
        sousuo_neirong = (EditText) findViewById(R.id.sousuo_neirong);
        sousuo_neirong2 = (EditText) findViewById(R.id.sousuo_neirong2);
        sousuo_anniu = (TextView) findViewById(R.id.sousuo_anniu);
        sousuo_anniu.setOnClickListener(this);
        ss_zi1 = (TextView) findViewById(R.id.ss_zi1);
        ss_zi1.setOnClickListener(this);
        ss_zi4 = (TextView)findViewById(R.id.ss_zi4);
        ss_zi4.setOnClickListener(this);
        ss_zi9 = (TextView)findViewById(R.id.ss_zi9);
        ss_zi9.setOnClickListener(this);
        ss_zi10 = (TextView)findViewById(R.id.ss_zi10);
        ss_zi10.setOnClickListener(this);
        ss_zi11 = (TextView)findViewById(R.id.ss_zi11);
        ss_zi11.setOnClickListener(this);
        ss_zi12 = (TextView)findViewById(R.id.ss_zi12);
        ss_zi12.setOnClickListener(this);
        ss_zi2 = (EditText)findViewById(R.id.ss_zi2);
        ss_zi3 = (EditText)findViewById(R.id.ss_zi3);
        ss_zi5 = (EditText)findViewById(R.id.ss_zi5);
        ss_zi6 = (EditText)findViewById(R.id.ss_zi6);
        sousuo_xiala1 = (LinearLayout)findViewById(R.id.sousuo_xiala1);
        sousuo_xiala1.setOnClickListener(this);
        sousuo_xia = (LinearLayout)findViewById(R.id.sousuo_xia);
        sousuo_shangla2 = (LinearLayout)findViewById(R.id.sousuo_shangla2);
        sousuo_shangla2.setOnClickListener(this);
        // A one-column grid laid out vertically, so rows stack as a single list.
        FullyGridLayoutManager gridLayoutManager = new FullyGridLayoutManager(DanJuChaXun_List.this, 1);
        gridLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        gridLayoutManager.setSmoothScrollbarEnabled(true);
        lianluodan_list.setLayoutManager(gridLayoutManager);
        lianluodan_list.setItemAnimator(new DefaultItemAnimator());
        adapter = new DanJuChaXun_adapter(this);
        lianluodan_list.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, Object data) {
                // The adapter is filled through addDatas with DanJuChaXun_List_get rows, so the
                // click data can be cast back to that type.
                DanJuChaXun_List_get model = (DanJuChaXun_List_get) data;
                DanJuChaXun_List.this.BIANHAO = model.getDocNo();
                DanJuChaXun_List.this.DOCCODE = model.getDocCode();
                Intent intent = new Intent();
                intent.setClass(DanJuChaXun_List.this,DanJuChaXun_XiangQing_Activity.class);
                // The detail screen receives the document number and code under the extra keys
                // BIANHAO and DOCCODE.
                intent.putExtra("BIANHAO",DanJuChaXun_List.this.BIANHAO);
                intent.putExtra("DOCCODE",DanJuChaXun_List.this.DOCCODE);
                startActivity(intent);
            }
        });
    }
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.fanhui_:
                finish();
                break;
            case R.id.sousuo_anniu:
                //抽屉确定按钮
                pageIndex = 1;
                // isLoadMore false makes the response close the pull-down indicator; clearing the
                // adapter first keeps page 1 from being appended after rows already shown.
                isLoadMore = false;
                adapter.removeAllDatas();
                LLD_FangFa();
                break;
            case R.id.sousuo_xiala1://抽屉下拉按钮
                sousuo_xia.setVisibility(View.VISIBLE);
                sousuo_xiala1.setVisibility(View.GONE);
                break;
            case R.id.sousuo_shangla2://抽屉上拉按钮
                sousuo_xia.setVisibility(View.GONE);
                sousuo_xiala1.setVisibility(View.VISIBLE);
                break;
            case R.id.ss_zi1:
                Intent intent = new Intent();
                intent.setClass(DanJuChaXun_List.this, DanJuChaXun2.class);
                // Request code 111 is the one onActivityResult checks before taking the chosen
                // type.
                startActivityForResult(intent, 111);
                break;
            case R.id.ss_zi4://抽屉是否审核
                ShiFuShenHe();
                break;
            case R.id.ss_zi9:
                RiQi1();
                break;
            case R.id.ss_zi10:
                RiQi2();
                break;
            case R.id.ss_zi11:
                RiQi3();
                break;
            case R.id.ss_zi12:
                RiQi4();
                break;
        }
    }
    /**
     * 获取单据类型
     */
    private void Get_DanJuLeiXing(){
        DanJuLeiXing_Get1 get1 = new DanJuLeiXing_Get1(getToKen(),getStaffno());
        NewSender newSender = new NewSender();
        newSender.send(get1, new RequestListener<DanJuLeiXing_Get>() {
            @Override
            public void onReceived(BaseResultEntity<DanJuLeiXing_Get> result, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        // The response list replaces the stored types.
                        danjuleixing_get = (ArrayList<DanJuLeiXing_Get>) result.getRespResult();
                        // On a null or empty type list no default is set and no list request is
                        // made, so the list stays empty until the user searches or refreshes.
                        if (danjuleixing_get != null && danjuleixing_get.size() != 0) {
                            ss_zi1.setText(danjuleixing_get.get(0).getDocName());//页面显示的类型名称
                            // The first type's code becomes the query type, then the same page-1
                            // reset as the search button loads the list.
                            DJ_LieXing1 = danjuleixing_get.get(0).getDocCode();//查询用的类型编码
                            pageIndex = 1;
                            isLoadMore = false;
                            adapter.removeAllDatas();
                            LLD_FangFa();
                        }
                    }
                });

            }

            @Override
            public void onError(final Exception e, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        // A failed type fetch only shows the error message; no list load is
                        // started.
                        showToast(e.getMessage());
                    }
                });

            }
        });
    }

    /**
     * 是否审核选择.
     */
    private void ShiFuShenHe() {
        final ArrayList<String> options2Items = new ArrayList<>();
        options2Items.add("是");
        options2Items.add("否");
        options2Items.add("全部");
        // ss_zi4 is handed to the picker, and LLD_FangFa later sends ss_zi4's current text
        // unchanged as the review-status filter.
        SingleOptionsPicker.openOptionsPicker(DanJuChaXun_List.this, options2Items, 1, ss_zi4);
    }

    private void RiQi1() {
        // RiQi1 to RiQi4 build the same date dialog and differ only in which text view, ss_zi9 to
        // ss_zi12, receives the picked date.
        final Dialog dBuilder = new Dialog(DanJuChaXun_List.this, R.style.DialogStyle);
        View view = LayoutInflater.from(DanJuChaXun_List.this).inflate(R.layout.dialog, null);
        // The dialog's picker and buttons are stored in shared fields, and the confirm listener
        // reads the field date when it is clicked, which is the picker of the dialog opened last.
        date = (DatePicker) view.findViewById(R.id.date);
        btn_sure = (Button) view.findViewById(R.id.btn_sure);
        btn_cancel = (Button) view.findViewById(R.id.btn_cancel);
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dBuilder.dismiss();
            }
        });
        btn_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String str1,str2;
                // DatePicker months are zero-based, so one is added, and month and day are padded
                // to two digits; month index 2 and day 5 give "-03-05" after the year.
                int month = date.getMonth() + 1;
                str1 = (month > 9) ? month + "" : "0" + month;
                int day = date.getDayOfMonth();
                str2 = (day > 9) ? day + "" : "0" + day;
                // This yyyy-MM-dd text is what LLD_FangFa later sends as the ss_zi9 filter.
                ss_zi9.setText(date.getYear() + "-" + str1 + "-" + str2);
                dBuilder.dismiss();
            }
        });
        dBuilder.setContentView(view);
        dBuilder.show();
    }

    private void RiQi2() {
        final Dialog dBuilder = new Dialog(DanJuChaXun_List.this, R.style.DialogStyle);
        View view = LayoutInflater.from(DanJuChaXun_List.this).inflate(R.layout.dialog, null);
        date = (DatePicker) view.findViewById(R.id.date);
        btn_sure = (Button) view.findViewById(R.id.btn_sure);
        btn_cancel = (Button) view.findViewById(R.id.btn_cancel);
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dBuilder.dismiss();
            }
        });
        btn_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String str1, str2;
                int month = date.getMonth() + 1;
                str1 = (month > 9) ? month + "" : "0" + month;
                int day = date.getDayOfMonth();
                str2 = (day > 9) ? day + "" : "0" + day;
                // The picked date goes to ss_zi10, sent as the second date filter.
                ss_zi10.setText(date.getYear() + "-" + str1 + "-" + str2);
                dBuilder.dismiss();
            }
        });
        dBuilder.setContentView(view);
        dBuilder.show();
    }

    private void RiQi3() {
        final Dialog dBuilder = new Dialog(DanJuChaXun_List.this, R.style.DialogStyle);
        View view = LayoutInflater.from(DanJuChaXun_List.this).inflate(R.layout.dialog, null);
        date = (DatePicker) view.findViewById(R.id.date);
        btn_sure = (Button) view.findViewById(R.id.btn_sure);
        btn_cancel = (Button) view.findViewById(R.id.btn_cancel);
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dBuilder.dismiss();
            }
        });
        btn_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String str1,str2;
                int month = date.getMonth() + 1;
                str1 = (month > 9) ? month + "" : "0" + month;
                int day = date.getDayOfMonth();
                str2 = (day > 9) ? day + "" : "0" + day;
                // The picked date goes to ss_zi11, sent as the third date filter.
                ss_zi11.setText(date.getYear() + "-" + str1 + "-" + str2);
                dBuilder.dismiss();
            }
        });
        dBuilder.setContentView(view);
        dBuilder.show();
    }

    private void RiQi4() {
        final Dialog dBuilder = new Dialog(DanJuChaXun_List.this, R.style.DialogStyle);
        View view = LayoutInflater.from(DanJuChaXun_List.this).inflate(R.layout.dialog, null);
        date = (DatePicker) view.findViewById(R.id.date);
        btn_sure = (Button) view.findViewById(R.id.btn_sure);
        btn_cancel = (Button) view.findViewById(R.id.btn_cancel);
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dBuilder.dismiss();
            }
        });
        btn_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String str1,str2;
                int month = date.getMonth() + 1;
                str1 = (month > 9) ? month + "" : "0" + month;
                int day = date.getDayOfMonth();
                str2 = (day > 9) ? day + "" : "0" + day;
                // The picked date goes to ss_zi12, sent as the fourth date filter.
                ss_zi12.setText(date.getYear() + "-" + str1 + "-" + str2);
                dBuilder.dismiss();
            }
        });
        dBuilder.setContentView(view);
        dBuilder.show();
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the pair 111 and 222 is accepted; any other result, such as backing out of the
        // chooser, leaves the current type as it is.
        if (requestCode == 111 && resultCode == 222) {
            DanJuChaXun_List.this.DJ_LieXing1 = data.getStringExtra("DJ_LieXing1");
            DanJuChaXun_List.this.DJ_LieXing2 = data.getStringExtra("DJ_LieXing2");
            // Choosing a type does not reload the list; the new code takes effect on the next
            // search or refresh.
            ss_zi1.setText(DJ_LieXing2);
        }

    }
    private void initRefresh() {
        // Load-more is enabled from the start here; whether a pull-up actually fetches depends on
        // isHaveMore.
        freshLayout.setLoadMore(isLoadMore);
        freshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // A pull-down refresh restarts from page 1 and replaces the rows, reusing the
                // current filter values.
                pageIndex = 1;
                isLoadMore = false;
                adapter.removeAllDatas();
                LLD_FangFa();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                super.onRefreshLoadMore(materialRefreshLayout);
                // pageIndex is only ever incremented here; LLD_FangFa sends it as PageIndex.
                if (isHaveMore) {
                    ++pageIndex;
                    isLoadMore = true;
                    LLD_FangFa();
                } else {
                    // With no more pages no request is sent, and the pull-up indicator is simply
                    // closed.
                    freshLayout.finishRefreshLoadMore();
                }
            }
        });
    }

    private void LLD_FangFa() {
        // The progress dialog is dismissed in both the success and the error handler, so each
        // request shows it once.
        dialog.show();
        // Arguments are positional: token, type code, staff number, the text of ss_zi2, ss_zi3,
        // ss_zi4, ss_zi5, ss_zi6, the four date views, then page index and page size; reordering
        // them changes which filter goes where.
        DanJuChaXun_List_get1 get_list = new DanJuChaXun_List_get1(getToKen(),DJ_LieXing1,getStaffno(),ss_zi2.getText().toString(),ss_zi3.getText().toString(),ss_zi4.getText().toString(),ss_zi5.getText().toString(),ss_zi6.getText().toString(),ss_zi9.getText().toString(),ss_zi10.getText().toString(),ss_zi11.getText().toString(),ss_zi12.getText().toString(),pageIndex+"",pageSize+"");
        NewSender newSender = new NewSender();
        newSender.send(get_list, new RequestListener<DanJuChaXun_List_get>() {
            @Override
            public void onReceived(BaseResultEntity<DanJuChaXun_List_get> result, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        dialog.dismiss();
                        // The response is cast to the row type and kept as the latest page.
                        danjuchaxun_list_get = (ArrayList<DanJuChaXun_List_get>) result.getRespResult();
                        // addDatas appends, so load-more pages follow earlier ones, while search
                        // and refresh have already emptied the adapter.
                        adapter.addDatas(danjuchaxun_list_get);
                        // A full page, for example 20 of 20, means more may exist; 7 rows means
                        // this was the last page.
                        if (danjuchaxun_list_get.size() == pageSize) {
                            isHaveMore = true;
                            freshLayout.setLoadMore(true);
                        } else {
                            // Load-more stays switched on in the layout here, but a later pull-up
                            // ends at once because isHaveMore is false.
                            isHaveMore = false;
                        }
                        // The indicator that is closed matches the kind of request: load-more or
                        // refresh.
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
                        dialog.dismiss();
                        // On error the error message is shown, and the rows already in the adapter
                        // are kept.
                        showToast(e.getMessage());
                        // The indicator that started the request is closed here too, so a failed
                        // request does not leave it spinning.
                        if (isLoadMore) {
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
