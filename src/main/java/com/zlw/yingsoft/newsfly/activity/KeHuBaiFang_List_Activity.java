/*
 * Shows a paged list of one customer's visit records, fetched page by page from the server and
 * appended to a RecyclerView adapter. onStart, pull-to-refresh and a successful delete all reset
 * to page 1, clear the adapter and call Get_KHMC. Pull-up asks for the next page only when the
 * previous page came back full. The refresh listener and the request callbacks, which run through
 * MyPost, share pageIndex, isLoadMore and isHaveMore. A receiver for two actions either deletes a
 * record by customer code and date and reloads, or forwards its extras to an edit screen.
 */
package com.zlw.yingsoft.newsfly.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.zlw.yingsoft.newsfly.R;
import com.zlw.yingsoft.newsfly.adapter.KeHuBaiFang_2adapter;
import com.zlw.yingsoft.newsfly.entity.GongWenShanChu;
import com.zlw.yingsoft.newsfly.entity.KeHuBaiFang_2List;
import com.zlw.yingsoft.newsfly.network.KeHuBaiFang_2List2;
import com.zlw.yingsoft.newsfly.network.KeHuBaiFang_SC2;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.IRequest;
import com.zlw.yingsoft.newsfly.request.MyPost;
import com.zlw.yingsoft.newsfly.request.NewSender;
import com.zlw.yingsoft.newsfly.request.RequestListener;
import com.zlw.yingsoft.newsfly.util.BaseRecyclerAdapter;
import com.zlw.yingsoft.newsfly.util.FullyGridLayoutManager;
import com.zlw.yingsoft.newsfly.ui.ProgressDialog;

import java.util.ArrayList;

//客户拜访Activity
public class KeHuBaiFang_List_Activity extends BaseActivity implements View.OnClickListener{
    private RecyclerView kehubaifang_list;
    /**
     * Built in initview with the three permission strings. Every fetched page is appended to it,
     * so each reload path clears it first with removeAllDatas.
     */
    private KeHuBaiFang_2adapter adapter;
    //刷新
    private MaterialRefreshLayout ds_freshLayout;
    //是否有更多数据
    private boolean isLoadMore = true;
    /**
     * Set by each successful fetch. It is true only when the page held exactly pageSize rows, and
     * the pull-up gesture checks it before asking for another page.
     */
    private boolean isHaveMore = false;
    private boolean isZhongBiao = false;
    //加载框
    private ProgressDialog doalog;
    //加载页面数
    private int pageIndex=1;
    //加载页面数据条数
    private int pageSize=20;
    //客户拜访数据的集合
    private ArrayList<KeHuBaiFang_2List> getkehubaifang_list = new ArrayList<KeHuBaiFang_2List>();
    private Button bj_fanhui,xinzeng_anniu;
    /**
     * These strings hold the values of the last tapped row, copied just before the detail screen
     * opens. CusNo and CusName start from the launching intent; a row tap overwrites CusNo, and
     * later list requests use whatever value it then holds.
     */
    private String AuStaffName="";
    private String CusNo="";
    private String QX2="";
    private String QX3="";
    private String QX4="";
    private String SaleFanKui="";
    private String StaffDate="";
    private String ReturnID="";
    private String CusName="";
    private String AuStaff="";
    private String StaffNo="";
    private String LinkMan="";
    private String OtherMan="";
    private String LinkManTel="";
    private String KeHuManyidu="";
    private String ReturnAddress="";
    private String ReturnDate="";
    private String LinkTime="";
    private String TelSJ="";
    private String Keywords="";
    private String ReturnType="";
    private String Content="";
    private String Memo="";
    private String IfKaoHe="";
    private String JLFanKui="";
    private String PingJia="";
    //删除公文表数据的集合
    private ArrayList<GongWenShanChu> chukudan_shanchu = new ArrayList<GongWenShanChu>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.kehubaifang2_layout);
        //获取客户的CusNo客户代码,判断是否增加按钮有权限
        Intent intentCusNo =  getIntent();
        // getStringExtra gives null for a missing key. The launcher must supply QX2, because
        // initview calls QX2.equals on it.
        CusNo = intentCusNo.getStringExtra("CusNo");
        CusName = intentCusNo.getStringExtra("CusName");
        QX2 = intentCusNo.getStringExtra("QX2");
        QX3 = intentCusNo.getStringExtra("QX3");
        QX4 = intentCusNo.getStringExtra("QX4");
        //调用初始化界面方法
        initview();
        //界面刷新
        initRefresh();

        // Registered only after initview has created the adapter and dialog, which the receiver's
        // delete path uses. onDestroy unregisters it.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.BaiFang_ShanChu");
        intentFilter.addAction("com.BaiFang_BianJi");
        registerNotExportedReceiver(receiver, intentFilter);
    }

    @Override
    protected void onDestroy() {
        // Pairs with the registration in onCreate, so the receiver does not outlive the activity.
        unregisterReceiver(receiver);
        super.onDestroy();
    }

    //控件初始化方法
    private void initview() {
        //初始化加载框
        doalog = ProgressDialog.showDialog(this);
        //返回
        bj_fanhui = (Button) findViewById(R.id.bj_fanhui);
        bj_fanhui.setOnClickListener(this);
        //新增按钮
        xinzeng_anniu = (Button) findViewById(R.id.xinzeng_anniu);
        xinzeng_anniu.setOnClickListener(this);
        // The add button shows only when QX2 is exactly "1". Any other value, including an empty
        // string, hides it.
        if (QX2.equals("1")) {
            //增加显示
            xinzeng_anniu.setVisibility(View.VISIBLE);
        } else {
            //增加隐藏
            xinzeng_anniu.setVisibility(View.GONE);
        }
        //上拉刷新
        ds_freshLayout = (MaterialRefreshLayout) findViewById(R.id.ds_freshLayout);

        kehubaifang_list = (RecyclerView) findViewById(R.id.kehubaifang_list);

        // A span count of 1 with vertical orientation lays the records out as a single column.
        FullyGridLayoutManager flm = new FullyGridLayoutManager(this, 1) ;

        flm.setOrientation(FullyGridLayoutManager.VERTICAL);
        flm.setSmoothScrollbarEnabled(true);
        kehubaifang_list.setLayoutManager(flm);
        kehubaifang_list.setItemAnimator(new DefaultItemAnimator());

        adapter = new KeHuBaiFang_2adapter(this, QX2, QX3, QX4);

        kehubaifang_list.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, Object o) {
                // The adapter must hold only KeHuBaiFang_2List objects, or this cast throws
                // ClassCastException.
                KeHuBaiFang_2List entity = (KeHuBaiFang_2List) o;
                AuStaffName=entity.getAuStaffName();
                CusNo=entity.getCusNo();
                SaleFanKui=entity.getSaleFanKui();
                StaffDate=entity.getStaffDate();
                ReturnID=entity.getReturnID();
                CusName=entity.getCusName();
                AuStaff=entity.getAuStaff();
                StaffNo=entity.getStaffNo();
                LinkMan=entity.getLinkMan();
                OtherMan=entity.getOtherMan();
                LinkManTel=entity.getLinkManTel();
                KeHuManyidu=entity.getKeHuManyidu();
                ReturnAddress=entity.getReturnAddress();
                ReturnDate=entity.getReturnDate();
                LinkTime=entity.getLinkTime();
                TelSJ=entity.getTelSJ();
                Keywords=entity.getKeywords();
                ReturnType=entity.getReturnType();
                Content=entity.getContent();
                Memo=entity.getMemo();
                PingJia=entity.getPingJia();
                JLFanKui=entity.getJLFanKui();
                IfKaoHe=entity.getIfKaoHe();
                // Each value is passed under the same key name as its field, for the detail screen
                // to read back.
                Intent intent = new Intent();
                intent.setClass(KeHuBaiFang_List_Activity.this, KeHuBaiFang_XiangQing_Activity.class);
                intent.putExtra("AuStaffName", AuStaffName);
                intent.putExtra("CusNo", CusNo);
                intent.putExtra("ReturnID", ReturnID);
                intent.putExtra("StaffDate", StaffDate);
                intent.putExtra("SaleFanKui",SaleFanKui);
                intent.putExtra("CusName", CusName);
                intent.putExtra("AuStaff", AuStaff);
                intent.putExtra("StaffNo", StaffNo);
                intent.putExtra("LinkMan", LinkMan);
                intent.putExtra("OtherMan", OtherMan);
                intent.putExtra("LinkManTel", LinkManTel);
                intent.putExtra("KeHuManyidu", KeHuManyidu);
                intent.putExtra("ReturnAddress", ReturnAddress);
                intent.putExtra("ReturnDate", ReturnDate);
                intent.putExtra("LinkTime", LinkTime);
                intent.putExtra("TelSJ",TelSJ);
                intent.putExtra("Keywords", Keywords);
                intent.putExtra("ReturnType", ReturnType);
                intent.putExtra("Content", Content);
                intent.putExtra("Memo", Memo);
                intent.putExtra("PingJia", PingJia);
                intent.putExtra("JLFanKui", JLFanKui);
                intent.putExtra("IfKaoHe", IfKaoHe);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs after onCreate and again whenever the user returns from the detail, add or
        // edit screen, so the list is rebuilt from page 1 each time. With isLoadMore false, the
        // success callback ends the refresh animation rather than the load-more one.
        pageIndex=1;
        isLoadMore=false;
        adapter.removeAllDatas();
        Get_KHMC();
    }

    //判断是否点击
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            //点击返回按钮响应
            case R.id.bj_fanhui:
                finish();
                break;
            //点击新增按钮响应
            case R.id.xinzeng_anniu:
                Intent intent = new Intent();
                // The add screen receives the current CusNo and CusName, which may come from the
                // last tapped row rather than the launching intent.
                intent.putExtra("CusNo",CusNo);
                intent.putExtra("CusName",CusName);
                intent.setClass(KeHuBaiFang_List_Activity.this,KeHuBaiFang_XinZeng_Activity.class);
                startActivity(intent);
                break;
        }
    }

    //刷新方法
    private void initRefresh() {
        // When this runs from onCreate, isLoadMore still has its initial value true, so load-more
        // starts enabled. onStart later clears the flag but does not call setLoadMore again.
        ds_freshLayout.setLoadMore(isLoadMore);
        ds_freshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // Pull-down discards all loaded pages and fetches page 1 again.
                pageIndex=1;// 重置刷新为第一页
                isLoadMore = false;
                adapter.removeAllDatas();
                Get_KHMC();
            }

            //上拉
            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                super.onRefreshLoadMore(materialRefreshLayout);
                // Example with pageSize 20: a page of 20 rows leaves isHaveMore true, so this
                // requests page 2. A page of 13 rows sets it false, and the gesture only stops its
                // animation.
                if (isHaveMore) {
                    pageIndex++;
                    // Tells the callbacks which animation to stop and, on failure, to step
                    // pageIndex back.
                    isLoadMore = true;
                    Get_KHMC();
                } else {
                    ds_freshLayout.finishRefreshLoadMore();
                }
            }
        });
    }

    //获取客户拜访列表
    private void Get_KHMC() {
        //进度条弹出
        doalog.show();
        //获取数据
        KeHuBaiFang_2List2 list = new KeHuBaiFang_2List2(getToKen(),CusNo,getStaffno(),"",pageIndex+"",pageSize+"");
        //发送数据
        NewSender sender= new NewSender();
        // The request carries the token, CusNo, the staff number, an empty string, and the page
        // index and size as strings. Both listener methods hand their work to MyPost before
        // touching the views.
        sender.send(list, new RequestListener<KeHuBaiFang_2List>() {
            @Override
            public void onReceived(final BaseResultEntity<KeHuBaiFang_2List> result, IRequest<?> iRequest) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        //弹出框取消
                        doalog.dismiss();
                        // The result is cast to ArrayList and appended, never replaced. This is
                        // why every path that resets pageIndex to 1 must clear the adapter first.
                        getkehubaifang_list = (ArrayList<KeHuBaiFang_2List>) result.getRespResult();
                        adapter.addDatas(getkehubaifang_list);
                        // A full page means more rows may exist, so load-more is switched on here.
                        // No path in this class switches it off again.
                        if (getkehubaifang_list.size() == pageSize) {
                            isHaveMore = true;
                            ds_freshLayout.setLoadMore(true);
                        } else {
                            isHaveMore = false;
                        }
                        // Ends whichever animation started this fetch: load-more for pull-up,
                        // refresh for the other paths.
                        if (isLoadMore) {
                            ds_freshLayout.finishRefreshLoadMore();
                        } else {
                            ds_freshLayout.finishRefresh();
                        }
                    }
                });
            }

            @Override
            public void onError(final Exception e, IRequest<?> iRequest) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        doalog.dismiss();
                        showToast(e.getMessage());
                        if (isLoadMore) {
                            // Undoes the increment from onRefreshLoadMore. For example, if page 3
                            // fails, pageIndex returns to 2, and the next pull-up asks for page 3
                            // again.
                            pageIndex--;
                            //finishRefreshLoadMore用于上拉或下拉加载的动画刷新
                            ds_freshLayout.finishRefreshLoadMore();
                        } else {
                            //finishRefresh用于上拉或下拉加载的动画刷新停止刷新
                            ds_freshLayout.finishRefresh();
                        }
                    }
                });
            }
        });
    }

    //接收广播
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The delete uses the CusNo and ReturnDate extras from the broadcast; the entity extra
            // it reads is not passed on. These locals shadow the fields of the same names.
            if (intent.getAction().equals("com.BaiFang_ShanChu")) {
                //删除接收方法
                KeHuBaiFang_2List entity = (KeHuBaiFang_2List) intent.getSerializableExtra("entity");
                String CusNo = intent.getStringExtra("CusNo");
                String ReturnDate = intent.getStringExtra("ReturnDate");
                ShanChu_(CusNo, ReturnDate);
            }
            // Edit copies every extra into a new intent under the same key. This includes FullName
            // and ReturnDateEnd, which the detail intent from a row tap does not carry. The record
            // itself is opened in KeHuBaiFang_BianJi.
            if (intent.getAction().equals("com.BaiFang_BianJi")) {
                //修改接收方法
                KeHuBaiFang_2List entity = (KeHuBaiFang_2List) intent.getSerializableExtra("entity");
                String BF_AuStaffName = intent.getStringExtra("AuStaffName");
                String BF_ReturnID = intent.getStringExtra("ReturnID");
                String BF_StaffDate = intent.getStringExtra("StaffDate");
                String BF_SaleFanKui = intent.getStringExtra("SaleFanKui");
                String BF_CusNo = intent.getStringExtra("CusNo");
                String BF_CusName = intent.getStringExtra("CusName");
                String BF_AuName = intent.getStringExtra("FullName");
                String BF_AuStaff = intent.getStringExtra("AuStaff");
                String BF_StaffNo = intent.getStringExtra("StaffNo");
                String BF_LinkMan = intent.getStringExtra("LinkMan");
                String BF_OtherMan = intent.getStringExtra("OtherMan");
                String BF_LinkManTel = intent.getStringExtra("LinkManTel");
                String BF_KeHuManyidu = intent.getStringExtra("KeHuManyidu");
                String BF_ReturnAddress = intent.getStringExtra("ReturnAddress");
                String BF_ReturnDate = intent.getStringExtra("ReturnDate");
                String BF_LinkTime = intent.getStringExtra("LinkTime");
                String BF_TelSJ = intent.getStringExtra("TelSJ");
                String BF_Keywords = intent.getStringExtra("Keywords");
                String BF_ReturnType = intent.getStringExtra("ReturnType");
                String BF_Content = intent.getStringExtra("Content");
                String BF_Memo = intent.getStringExtra("Memo");
                String BF_KaoHe = intent.getStringExtra("IfKaoHe");
                String BF_JLFanKui = intent.getStringExtra("JLFanKui");
                String BF_PingJia = intent.getStringExtra("PingJia");
                String BF_ReturnDateEnd = intent.getStringExtra("ReturnDateEnd");
                // An extra missing from the broadcast is copied as null under its key.
                Intent _intent = new Intent();
                _intent.putExtra("AuStaffName", BF_AuStaffName);
                _intent.putExtra("CusNo", BF_CusNo);
                _intent.putExtra("ReturnID", BF_ReturnID);
                _intent.putExtra("StaffDate", BF_StaffDate);
                _intent.putExtra("SaleFanKui",BF_SaleFanKui);
                _intent.putExtra("CusName", BF_CusName);
                _intent.putExtra("AuStaff", BF_AuStaff);
                _intent.putExtra("StaffNo", BF_StaffNo);
                _intent.putExtra("FullName", BF_AuName);
                _intent.putExtra("LinkMan", BF_LinkMan);
                _intent.putExtra("OtherMan", BF_OtherMan);
                _intent.putExtra("LinkManTel", BF_LinkManTel);
                _intent.putExtra("KeHuManyidu", BF_KeHuManyidu);
                _intent.putExtra("ReturnAddress", BF_ReturnAddress);
                _intent.putExtra("ReturnDate", BF_ReturnDate);
                _intent.putExtra("LinkTime", BF_LinkTime);
                _intent.putExtra("TelSJ",BF_TelSJ);
                _intent.putExtra("Keywords", BF_Keywords);
                _intent.putExtra("ReturnType", BF_ReturnType);
                _intent.putExtra("Content", BF_Content);
                _intent.putExtra("Memo", BF_Memo);
                _intent.putExtra("IfKaoHe", BF_KaoHe);
                _intent.putExtra("JLFanKui", BF_JLFanKui);
                _intent.putExtra("PingJia", BF_PingJia);
                _intent.putExtra("ReturnDateEnd", BF_ReturnDateEnd);
                _intent.setClass(KeHuBaiFang_List_Activity.this, KeHuBaiFang_BianJi.class);
                startActivity(_intent);
            }
        }
    };

    //删除拜访记录
    private void ShanChu_(String cusno,String returndata) {
        // The dialog stays up until the delete request answers. On success the list reloads; on
        // error only a toast is shown and the list keeps its current rows.
        doalog.show();
        KeHuBaiFang_SC2 getDelete = new KeHuBaiFang_SC2(cusno, returndata);
        NewSender sender = new NewSender();
        sender.send(getDelete, new RequestListener<GongWenShanChu>() {
            @Override
            public void onReceived(final BaseResultEntity<GongWenShanChu> baseResultEntity, IRequest<?> iRequest) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        // The delete response is kept in chukudan_shanchu. Get_KHMC then shows the
                        // dialog again for the reload.
                        chukudan_shanchu = (ArrayList<GongWenShanChu>) baseResultEntity.getRespResult();
                        showToast("删除成功");
                        doalog.dismiss();
                        // Same reset as onStart and pull-down: page 1, the refresh animation, and
                        // an empty adapter before the fetch appends.
                        pageIndex = 1;
                        isLoadMore = false;
                        adapter.removeAllDatas();
                        Get_KHMC();
                    }
                });
            }

            @Override
            public void onError(final Exception e, IRequest<?> iRequest) {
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

}
