/*
 * Shows a paged, searchable list of repair records for the current staff member and opens a detail
 * screen for a tapped record. GetPingShen builds one request from the staff number, the search
 * fields, the date in text2 and the current page, and the returned rows are appended to the
 * adapter. onStart, pull-to-refresh and the search button all reset to page 1 and clear the
 * adapter before calling it, while load-more moves to the next page. pageIndex, isLoadMore and
 * isHaveMore are shared between these entry points and the response callbacks, which read them to
 * choose the spinner to close and to decide whether another page exists.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.zlw.yingsoft.newsfly.R;
import com.zlw.yingsoft.newsfly.adapter.ShouHouGuanLi_DaiWeiXiu__adapter;
import com.zlw.yingsoft.newsfly.entity.SHGL_DWX_YWX;
import com.zlw.yingsoft.newsfly.network.SHGL_DWX_YWX1;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.IRequest;
import com.zlw.yingsoft.newsfly.request.MyPost;
import com.zlw.yingsoft.newsfly.request.NewSender_CRM;
import com.zlw.yingsoft.newsfly.request.RequestListener;
import com.zlw.yingsoft.newsfly.util.BaseRecyclerAdapter;
import com.zlw.yingsoft.newsfly.util.FullyGridLayoutManager;

import java.util.ArrayList;

public class YiWeiXiu extends BaseActivity implements View.OnClickListener {
    private ImageView fanhui_;
    private Button cz_anniu2;
    private EditText text1;
    private EditText text4;
    private EditText text5;
    private TextView text2;
    private Button btn_sure;
    private Button btn_cancel;
    private DatePicker date;
    /**
     * Value read from the starting Intent under ANHAO and forwarded unchanged to the detail
     * screen.
     */
    private String ANHAO = "";
    private ShouHouGuanLi_DaiWeiXiu__adapter shouHouGuanLi_daiWeiXiu__adapter;
    /**
     * Holds only the page returned last, not the whole list; the adapter keeps the accumulated
     * rows.
     */
    private ArrayList<SHGL_DWX_YWX> liebiao_liet = new ArrayList<>();
    private RecyclerView daiweixiu_list;
    private MaterialRefreshLayout freshLayout;
    /**
     * True when the current request came from load-more; the callbacks use it to close the
     * matching spinner and, on error, to step the page back. It starts true and onStart does not
     * reset it, so loads close the load-more spinner until a refresh or search sets it false.
     */
    private boolean isLoadMore = true;
    /**
     * Set after each response, and true only when that page came back full.
     */
    private boolean isHaveMore = false;
    private boolean isZhongBiao = false;
    /**
     * Page number sent with each request, starting at 1; pageSize rows are asked for per page.
     */
    private int pageIndex = 1;
    private int pageSize = 20;
    private String CD1 = "";//单据编号
    private String CD2 = "";//客户编号
    private String CD3 = "";//送货地址
    private String CD4 = "";
    private String CD5 = "";
    private String CD6 = "";
    private String CD7 = "";
    private String CD8 = "";
    private String CD9 = "";
    private String CD10 = "";
    private String CD11 = "";
    private String CD12 = "";
    private String CD13 = "";
    private String CD14 = "";
    private String CD15 = "";
    private String CD16 = "";
    private String CD17 = "";
    private String CD18 = "";
    private String CD19 = "";
    private String CD20 = "";
    private String CD21 = "";
    private String CD22 = "";
    private String DQJL = "";

    /**
     * Second group of values copied from the tapped record for the detail screen; CD_XJ1 and
     * CD_XJ2 repeat the address and post code already held in CD3 and CD5.
     */
    private String CD_XJ1 = "";
    private String CD_XJ2 = "";
    private String CD_XJ3 = "";
    private String CD_XJ4 = "";
    private String CD_XJ5 = "";

    /**
     * Further fields of the tapped record, each passed as an extra under its own name; they are
     * filled only inside the item click handler.
     */
    private String QB1 ="";
    private String QB2 ="";
    private String QB3 ="";
    private String QB4 ="";
    private String QB5 ="";
    private String QB6 ="";
    private String QB7 ="";
    private String QB8 ="";
    private String QB9 ="";
    private String QB10 ="";
    private String QB11 ="";
    private String QB12 ="";
    private String QB13 ="";
    private String QB14 ="";
    private String QB15 ="";
    private String QB16 ="";
    private String QB17 ="";
    private String QB18 ="";
    private String QB19 ="";
    private String QB20 ="";
    private String QB21 ="";
    private String QB22 ="";
    private String QB23 ="";
    private String QB24 ="";
    private String QB25 ="";
    private String QB26 ="";
    private String QB27 ="";
    private String QB28 ="";





    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.yiweixiu);
        ANHAO= getIntent().getStringExtra("ANHAO");
        // initview has to run first, because it finds freshLayout and creates the adapter that
        // initRefresh and onStart use.
        initview();
        initRefresh();
    }

    private void initview() {
        fanhui_ =(ImageView)findViewById(R.id.fanhui_);
        fanhui_.setOnClickListener(this);
        text1 =(EditText)findViewById(R.id.text1);
        text4 =(EditText)findViewById(R.id.text4);
        text5 =(EditText)findViewById(R.id.text5);
        text2 =(TextView)findViewById(R.id.text2);
        text2.setOnClickListener(this);
        cz_anniu2 =(Button)findViewById(R.id.cz_anniu2);
        cz_anniu2.setOnClickListener(this);

        daiweixiu_list =(RecyclerView)findViewById(R.id.daiweixiu_list);
        freshLayout = (MaterialRefreshLayout)findViewById(R.id.freshLayout);
        // A one-column grid laid out vertically serves as a plain list.
        FullyGridLayoutManager linearLayoutManager11 =new FullyGridLayoutManager(this,1);

        linearLayoutManager11.setOrientation(LinearLayoutManager.VERTICAL);
        linearLayoutManager11.setSmoothScrollbarEnabled(true);
        daiweixiu_list.setLayoutManager(linearLayoutManager11);
        daiweixiu_list.setItemAnimator(new DefaultItemAnimator());
        shouHouGuanLi_daiWeiXiu__adapter =new ShouHouGuanLi_DaiWeiXiu__adapter(this,getStaffno());
        daiweixiu_list.setAdapter(shouHouGuanLi_daiWeiXiu__adapter);
        // Tapping a row copies its record fields into this activity's fields and starts the detail
        // screen with each one as a string extra. The keys CD1 to CD22, DQJL, CD_XJ1 to CD_XJ5,
        // ANHAO and QB1 to QB28 are the names it receives them under.
        shouHouGuanLi_daiWeiXiu__adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, Object data) {
                CD1 =((SHGL_DWX_YWX)data).getDocNo();//单据编号
                CD2 =((SHGL_DWX_YWX)data).getCusNo();//客户编号
                CD3 =((SHGL_DWX_YWX)data).getTAddress();//送货地址
                CD4 =((SHGL_DWX_YWX)data).getTel();
                CD5 =((SHGL_DWX_YWX)data).getPostCode();
                CD6 =((SHGL_DWX_YWX)data).getLinkMan();//联系人
                CD7 =((SHGL_DWX_YWX)data).getLinkTel();//联系人电话
                CD8 =((SHGL_DWX_YWX)data).getMemo();//备注
                CD9 =((SHGL_DWX_YWX)data).getBegDate();//时间
                CD10 =((SHGL_DWX_YWX)data).getEndDate();//时间
                CD11 =((SHGL_DWX_YWX)data).getGZName();//故障名字
                CD12 =((SHGL_DWX_YWX)data).getGuZhangSID();
                CD13 =((SHGL_DWX_YWX)data).getRepairAmt();//工程费
                CD14 =((SHGL_DWX_YWX)data).getIfMaster();//标准故障
                CD15 =((SHGL_DWX_YWX)data).getMalfunction();//故障描述
                CD16 =((SHGL_DWX_YWX)data).getCusName(); // 客户名称
                CD17 =((SHGL_DWX_YWX)data).getIID1();
                CD18 =((SHGL_DWX_YWX)data).getRepairType();
                CD19 =((SHGL_DWX_YWX)data).getStkNameAll();
                CD20 =((SHGL_DWX_YWX)data).getFinCusNo();
                CD21 =((SHGL_DWX_YWX)data).getHKDate();
                CD22 =((SHGL_DWX_YWX)data).getHKAmount();
                DQJL =((SHGL_DWX_YWX)data).getStaffNo();//所属经理
                //下级 临时参数
                CD_XJ1 =((SHGL_DWX_YWX)data).getTAddress();//送货地址
                CD_XJ2 =((SHGL_DWX_YWX)data).getPostCode();
                CD_XJ3 =((SHGL_DWX_YWX)data).getReStaffName();//维修人
                CD_XJ4 =((SHGL_DWX_YWX)data).getReTel();//维修人电话
                CD_XJ5 =((SHGL_DWX_YWX)data).getRepContent();//工程内容描述
                //全部信息
                QB1 = ((SHGL_DWX_YWX)data).getTrnDate() ;
                QB2 = ((SHGL_DWX_YWX)data).getAudStaff() ;
                QB3 =((SHGL_DWX_YWX)data). getSerStaff() ;
                QB4 =((SHGL_DWX_YWX)data). getFPType() ;
                QB5 = ((SHGL_DWX_YWX)data).getCusName() ;
                QB6 = ((SHGL_DWX_YWX)data).getShuihao() ;
                QB7 = ((SHGL_DWX_YWX)data).getDistributor() ;
                QB8 = ((SHGL_DWX_YWX)data).getKHHang() ;
                QB9 = ((SHGL_DWX_YWX)data).getYHID1() ;
                QB10 = ((SHGL_DWX_YWX)data).getOrdersDate() ;
                QB11 = ((SHGL_DWX_YWX)data).getAddTel() ;
                QB12 = ((SHGL_DWX_YWX)data).getSFAmount() ;
                QB13 = ((SHGL_DWX_YWX)data).getRepType() ;
                QB14 = ((SHGL_DWX_YWX)data).getSerType() ;
                QB15 = ((SHGL_DWX_YWX)data).getSJWP1() ;
                QB16 = ((SHGL_DWX_YWX)data).getRepairTime() ;
                QB17 = ((SHGL_DWX_YWX)data).getAddNameTel() ;
                QB18 = ((SHGL_DWX_YWX)data).getProvinceid() ;
                QB19 = ((SHGL_DWX_YWX)data).getCitieid() ;
                QB20 = ((SHGL_DWX_YWX)data).getSQName() ;
                QB21 = ((SHGL_DWX_YWX)data).getGHPJ1() ;
                QB22 = ((SHGL_DWX_YWX)data).getReMemo() ;
                QB23 = ((SHGL_DWX_YWX)data).getFinishDate() ;
                QB24 = ((SHGL_DWX_YWX)data).getLaterReason() ;
                QB25 = ((SHGL_DWX_YWX)data).getCostDept();
                QB26 = ((SHGL_DWX_YWX)data).getCostStaffNo();
                QB27 = ((SHGL_DWX_YWX)data).getCostDeptName();
                QB28 = ((SHGL_DWX_YWX)data).getCostStaffName();


                // The detail screen is started without asking for a result, so changes made there
                // show up here only through the reload in onStart.
                Intent intent = new Intent();
                intent.setClass(YiWeiXiu.this,ShouHouGuanLiXiangQing2.class);
                intent.putExtra("CD1",CD1);
                intent.putExtra("CD2",CD2);
                intent.putExtra("CD3",CD3);
                intent.putExtra("CD4",CD4);
                intent.putExtra("CD5",CD5);
                intent.putExtra("CD6",CD6);
                intent.putExtra("CD7",CD7);
                intent.putExtra("CD8",CD8);
                intent.putExtra("CD9",CD9);
                intent.putExtra("CD10",CD10);
                intent.putExtra("CD11",CD11);
                intent.putExtra("CD12",CD12);
                intent.putExtra("CD13",CD13);
                intent.putExtra("CD14",CD14);
                intent.putExtra("CD15",CD15);
                intent.putExtra("CD16",CD16);
                intent.putExtra("CD17",CD17);
                intent.putExtra("CD18",CD18);
                intent.putExtra("CD19",CD19);
                intent.putExtra("CD20",CD20);
                intent.putExtra("CD21",CD21);
                intent.putExtra("CD22",CD22);
                intent.putExtra("DQJL",DQJL);
                intent.putExtra("CD_XJ1",CD_XJ1);
                intent.putExtra("CD_XJ2",CD_XJ2);
                intent.putExtra("CD_XJ3",CD_XJ3);
                intent.putExtra("CD_XJ4",CD_XJ4);
                intent.putExtra("CD_XJ5",CD_XJ5);
                intent.putExtra("ANHAO",ANHAO);
                intent.putExtra("QB1",QB1);
                intent.putExtra("QB2",QB2);
                intent.putExtra("QB3",QB3);
                intent.putExtra("QB4",QB4);
                intent.putExtra("QB5",QB5);
                intent.putExtra("QB6",QB6);
                intent.putExtra("QB7",QB7);
                intent.putExtra("QB8",QB8);
                intent.putExtra("QB9",QB9);
                intent.putExtra("QB10",QB10);
                intent.putExtra("QB11",QB11);
                intent.putExtra("QB12",QB12);
                intent.putExtra("QB13",QB13);
                intent.putExtra("QB14",QB14);
                intent.putExtra("QB15",QB15);
                intent.putExtra("QB16",QB16);
                intent.putExtra("QB17",QB17);
                intent.putExtra("QB18",QB18);
                intent.putExtra("QB19",QB19);
                intent.putExtra("QB20",QB20);
                intent.putExtra("QB21",QB21);
                intent.putExtra("QB22",QB22);
                intent.putExtra("QB23",QB23);
                intent.putExtra("QB24",QB24);
                intent.putExtra("QB25",QB25);
                intent.putExtra("QB26",QB26);
                intent.putExtra("QB27",QB27);
                intent.putExtra("QB28",QB28);
                startActivity(intent);

            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on first show and again each time the screen comes back into view, such as
        // returning from the detail screen, so page 1 is reloaded every time; clearing first keeps
        // rows from being appended twice.
        pageIndex = 1;
        shouHouGuanLi_daiWeiXiu__adapter.removeAllDatas();
        GetPingShen();
    }
    private void initRefresh() {
        // Load-more starts enabled, and a full page switches it on again later.
        freshLayout.setLoadMore(isLoadMore);
        freshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // Pull-to-refresh restarts from page 1 and clears the old rows before the request,
                // and marks it as a refresh so the refresh spinner is the one closed.
                pageIndex = 1;
                isLoadMore = false;
                shouHouGuanLi_daiWeiXiu__adapter.removeAllDatas();
                GetPingShen();

            }
            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                super.onRefreshLoadMore(materialRefreshLayout);
                // Asks for the next page only when the last response was full, and otherwise just
                // closes the spinner; e.g. after 20 rows the next call asks for page 2, while
                // after 7 rows nothing is sent.
                if(isHaveMore)
                {
                    pageIndex=pageIndex+1;
                    isLoadMore= true;
                    GetPingShen();

                }else {
                    freshLayout.finishRefreshLoadMore();
                }
            }
        });
    }
    @Override
    public void onClick(View v) {
        switch (v.getId())
        {
            case R.id.fanhui_:
                finish();
                break;
            case R.id.cz_anniu2:
                // Search runs the query again from page 1 with the current field values, the same
                // way as pull-to-refresh.
                pageIndex = 1;
                isLoadMore = false;
                shouHouGuanLi_daiWeiXiu__adapter.removeAllDatas();
                GetPingShen();
                break;
            case R.id.text2:
                // A new date dialog is built on each tap, and its picker and buttons are assigned
                // to the fields again every time.
                final Dialog dBuilder = new Dialog(this, R.style.DialogStyle);
                View view1 = LayoutInflater.from(this).inflate(R.layout.dialog_date, null);
                date = (DatePicker)view1.findViewById(R.id.date);
                btn_sure = (Button)view1.findViewById(R.id.btn_sure);
                btn_cancel = (Button)view1.findViewById(R.id.btn_cancel);
                btn_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dBuilder.dismiss();
                    }
                });
                btn_sure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String YEAR = date.getYear() + "";
                        // DatePicker months count from zero: the month is padded to two digits,
                        // then parsed back and raised by 1, so the padding is lost and the month
                        // is written without it while the day keeps its leading zero. E.g. picker
                        // month 2 and day 5 give "02", then 3, and "05", so text2 reads YEAR-3-05.
                        String MON = date.getMonth() > 9 ? (date.getMonth() + "") : ("0" + date.getMonth());
                        String MON2 = "";
                        MON2 = Integer.parseInt(MON) + 1 + "";
                        String DAY = date.getDayOfMonth() > 9 ? (date.getDayOfMonth() + "") : ("0" + date.getDayOfMonth());
                        // text2 is sent as it stands in the next request, so this format is what
                        // the query receives.
                        text2.setText(YEAR + "-" + MON2 + "-" + DAY);
                        dBuilder.dismiss();
                    }
                });
                dBuilder.setContentView(view1);
                dBuilder.show();
                break;
        }
    }

    private void GetPingShen()
    {
        // Arguments in order: staff number, an empty string, text4, the fixed "3", page index,
        // page size, the date in text2, text1 and text5; all field values are read at the moment
        // of the call.
        SHGL_DWX_YWX1 repairListRequest =new SHGL_DWX_YWX1(getStaffno(),"",text4.getText().toString(),"3",
                String.valueOf(pageIndex),String.valueOf(pageSize),text2.getText().toString(),
                text1.getText().toString(),text5.getText().toString());
        NewSender_CRM newSender_crm =new NewSender_CRM();
        newSender_crm.send(repairListRequest, new RequestListener<SHGL_DWX_YWX>() {
            @Override
            public void onReceived(BaseResultEntity<SHGL_DWX_YWX> baseResultEntity, IRequest<?> iRequest) {
                // Copied to a final local so the Runnable below can use it.
                final BaseResultEntity<SHGL_DWX_YWX> result =baseResultEntity;
                // The adapter and refresh-layout updates run inside the Runnable given to
                // MyPost.post rather than directly in this callback.
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {

                        // This page is appended to the adapter's rows rather than replacing them;
                        // the callers that start from page 1 clear the adapter first.
                        liebiao_liet = (ArrayList<SHGL_DWX_YWX>)result.getRespResult();
                        shouHouGuanLi_daiWeiXiu__adapter.addDatas(liebiao_liet);
                        // A page of exactly pageSize rows (20) is taken to mean more may follow,
                        // and a shorter page ends paging.
                        if(liebiao_liet.size() == pageSize)
                        {
                            isHaveMore=true;
                            freshLayout.setLoadMore(true);
                        }
                        else {
                            isHaveMore=false;
                        }

                        // Closes the spinner that matches how the request was started.
                        if(isLoadMore)
                            freshLayout.finishRefreshLoadMore();
                        else
                            freshLayout.finishRefresh();


                    }
                });
            }

            @Override
            public void onError(final Exception e, IRequest<?> iRequest) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        // Errors show the exception message, close the started spinner and, after
                        // a failed load-more, step pageIndex back so that page is asked for again.
                        showToast(e.getMessage());
                        if(isLoadMore)
                        {
                            // The page is never stepped below 1.
                            if(pageIndex > 1)
                                pageIndex = pageIndex - 1;
                            freshLayout.finishRefreshLoadMore();
                        }
                        else
                            freshLayout.finishRefresh();
                    }
                });
            }
        });


    }
}
