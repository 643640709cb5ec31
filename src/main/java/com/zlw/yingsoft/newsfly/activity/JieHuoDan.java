/*
 * Shows a paged, filterable list of JieHuoDan records fetched from the server, and lets the user
 * open, add, edit or delete them. The filter inputs are two text fields, a person field, a status
 * choice and two picked dates. initdata turns them into a condition string and sends it with the
 * staff number, page index and page size, and each reply page is appended to the adapter inside
 * MyPost.post. pageIndex, isLoadMore and isHaveMore are shared by onStart, the search button, the
 * refresh listener and the request callbacks. Every full reload resets pageIndex to 0, clears the
 * adapter and only then calls initdata. Delete and edit requests arrive as broadcasts, handled by
 * a receiver that is registered in onCreate and unregistered in onDestroy.
 */
package com.zlw.yingsoft.newsfly.activity;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.zlw.yingsoft.newsfly.R;
import com.zlw.yingsoft.newsfly.adapter.JieHuoDan_Adapter;
import com.zlw.yingsoft.newsfly.entity.BaseEntity;
import com.zlw.yingsoft.newsfly.entity.JieHuoDan_List;
import com.zlw.yingsoft.newsfly.network.JieHuoDan_List1;
import com.zlw.yingsoft.newsfly.network.JieHuoDan_ShanChu1;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.IRequest;
import com.zlw.yingsoft.newsfly.request.MyPost;
import com.zlw.yingsoft.newsfly.request.NewSender;
import com.zlw.yingsoft.newsfly.request.RequestListener;
import com.zlw.yingsoft.newsfly.ui.ProgressDialog;
import com.zlw.yingsoft.newsfly.util.BaseRecyclerAdapter;
import com.zlw.yingsoft.newsfly.util.FullyGridLayoutManager;
import com.zlw.yingsoft.newsfly.util.ValidateUtil;

import java.util.ArrayList;

public class JieHuoDan extends BaseActivity implements View.OnClickListener {
    private Button reback,chazhao_anniu4,xinzeng_anniu,btn_sure,btn_cancel;


    private RecyclerView listfukuanshenqing1;
    private MaterialRefreshLayout ds_freshLayout;
    /**
     * Tells the callbacks what kind of request is pending: a load-more (finish load-more, and roll
     * back pageIndex on error) or a full reload (finish the pull-down refresh).
     */
    private boolean isLoadMore = true;
    /**
     * Set only from the size of the last received page: true when it held exactly pageSize rows,
     * which is what allows the next pull-up to request another page.
     */
    private boolean isHaveMore = false;
    private boolean isZhongBiao=false;

    /**
     * Zero-based page number sent with each request; load-more increments it and every full reload
     * resets it to 0.
     */
    private int pageIndex = 0;
    private int pageSize = 10;
    /**
     * Holds only the most recently received page, not the whole list; the adapter accumulates the
     * pages.
     */
    private ArrayList<JieHuoDan_List> aikang_list = new ArrayList<>();

    private JieHuoDan_Adapter adapter;
    private ArrayList<BaseEntity> shanchu = new ArrayList<>();
    private ProgressDialog dialog;
    private DatePicker date;
    private TextView ss1,chakao_anniu,ss1_2,ss2,shijian1,shijian2,zhuangtai;
    private EditText sousuo_neirong,sousuo_neirong0,jiehuoren;
    private LinearLayout zhuangtai_k;
    private TextView zhuangtai_zi1,zhuangtai_zi2,zhuangtai_zi3;
    private LinearLayout liuchang_kuang;
    private TextView zhuangtai1,zhuangtai2,zhuangtai3;
    /**
     * Status filter code: "0" or "1" from the first two status options, or empty for all, in which
     * case initdata adds no status clause.
     */
    private String ZT_ID="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.jiehuodan_liebiao_layout);
        initview();
        initRefresh();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.BaoJia_ShanChu");
        intentFilter.addAction("com.BaoJia_BianJi");
        // Both actions are handled by receiver below; onDestroy unregisters this same object.
        registerNotExportedReceiver(receiver, intentFilter);
    }

    @Override
    protected void onStart() {
        super.onStart();
        pageIndex = 0;
        isLoadMore = false;
        adapter.removeAllDatas();
        initdata();
    }

    private void initview() {
        // Created here, but shown only while a delete request runs in scff.
        dialog = ProgressDialog.showDialog(JieHuoDan.this);
        reback=(Button) findViewById(R.id.reback);
        reback.setOnClickListener(this);
        ss1 = (TextView) findViewById(R.id.ss1);
        ss1.setOnClickListener(this);
        ss1_2 = (TextView) findViewById(R.id.ss1_2);
        ss1_2.setOnClickListener(this);
        sousuo_neirong=(EditText) findViewById(R.id.sousuo_neirong);
        sousuo_neirong0=(EditText) findViewById(R.id.sousuo_neirong0);
        jiehuoren=(EditText) findViewById(R.id.jiehuoren);
        shijian1=(TextView) findViewById(R.id.shijian1);
        shijian1.setOnClickListener(this);
        shijian2=(TextView) findViewById(R.id.shijian2);
        shijian2.setOnClickListener(this);
        zhuangtai=(TextView) findViewById(R.id.zhuangtai);
        zhuangtai.setOnClickListener(this);
        zhuangtai_k=(LinearLayout) findViewById(R.id.zhuangtai_k);
        zhuangtai_zi1=(TextView) findViewById(R.id.zhuangtai_zi1);
        zhuangtai_zi1.setOnClickListener(this);
        zhuangtai_zi2=(TextView) findViewById(R.id.zhuangtai_zi2);
        zhuangtai_zi2.setOnClickListener(this);
        zhuangtai_zi3=(TextView) findViewById(R.id.zhuangtai_zi3);
        zhuangtai_zi3.setOnClickListener(this);
        chakao_anniu=(TextView) findViewById(R.id.chakao_anniu);
        chakao_anniu.setOnClickListener(this);


        liuchang_kuang=(LinearLayout) findViewById(R.id.liuchang_kuang);



        zhuangtai1=(TextView) findViewById(R.id.zhuangtai1);
        zhuangtai1.setOnClickListener(this);
        zhuangtai2=(TextView) findViewById(R.id.zhuangtai2);
        zhuangtai2.setOnClickListener(this);
        zhuangtai3=(TextView) findViewById(R.id.zhuangtai3);
        zhuangtai3.setOnClickListener(this);



        chazhao_anniu4=(Button) findViewById(R.id.chazhao_anniu4);
        chazhao_anniu4.setOnClickListener(this);
        xinzeng_anniu=(Button) findViewById(R.id.xinzeng_anniu);
        xinzeng_anniu.setOnClickListener(this);

        listfukuanshenqing1 = (RecyclerView) findViewById(R.id.shuju_list);
        ds_freshLayout = (MaterialRefreshLayout) findViewById(R.id.ds_freshLayout);
        // A grid with one column, oriented vertically, so rows stack as a plain list.
        FullyGridLayoutManager entity = new FullyGridLayoutManager(JieHuoDan.this, 1);
        entity.setOrientation(RecyclerView.VERTICAL);
        entity.setSmoothScrollbarEnabled(true);
        listfukuanshenqing1.setLayoutManager(entity);

        // 设置RecyclerView 的条目动画
        listfukuanshenqing1.setItemAnimator(new DefaultItemAnimator());
        adapter = new JieHuoDan_Adapter(JieHuoDan.this);
        listfukuanshenqing1.setAdapter(adapter);

        // Tapping a row opens the detail screen, passing the tapped entity as a Parcelable under
        // "entity".
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<JieHuoDan_List>() {
            @Override
            public void onItemClick(int position, JieHuoDan_List entity) {
                Intent intent=new Intent();
                Bundle bundle=new Bundle();
                bundle.putParcelable("entity",entity);
                intent.setClass(JieHuoDan.this,JieHuoDan_XiangQing.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

    }

    private void initRefresh() {
        // isLoadMore still holds its initial true here, because onStart has not run yet, so
        // pull-up loading starts enabled.
        ds_freshLayout.setLoadMore(isLoadMore);
        ds_freshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            /**
             * 下拉刷新
             * @param materialRefreshLayout
             */
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // Pull-down uses the same full-reload sequence as onStart and the search button.
                pageIndex = 0;
                isLoadMore = false;
                adapter.removeAllDatas();
                initdata();
            }

            /**
             * 上拉刷新
             * @param materialRefreshLayout
             */
            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                super.onRefreshLoadMore(materialRefreshLayout);
                // Requests the next page only if the previous one was full. Otherwise no request
                // is sent, so the spinner must be stopped here or it would keep spinning.
                if (isHaveMore) {
                    pageIndex = pageIndex + 1;
                    isLoadMore = true;
                    initdata();
                } else {
                    ds_freshLayout.finishRefreshLoadMore();
                }
            }
        });
    }
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Search button: applies the current filters by reloading from the first page.
            case R.id.chakao_anniu:
                pageIndex = 0;
                isLoadMore = false;
                adapter.removeAllDatas();
                initdata();
                break;
            case R.id.reback:
                finish();
                break;
            case R.id.shijian1:

                // Start-date dialog. The picked value is only written to shijian1 and takes effect
                // on the next reload.
                final Dialog dBuilder = new Dialog(this, R.style.DialogStyle);
                View view1 = LayoutInflater.from(this).inflate(R.layout.dialog_date, null);
                date = (DatePicker) view1.findViewById(R.id.date);

                btn_sure = (Button) view1.findViewById(R.id.btn_sure);
                btn_cancel = (Button) view1.findViewById(R.id.btn_cancel);
                btn_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dBuilder.dismiss();
                    }
                });
                btn_sure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // getMonth() is zero-based. The zero padding is lost when the string is
                        // parsed back, so month index 2 becomes "02", then 2, then "3", while day
                        // 9 becomes "09".
                        String month = "" + (Integer.parseInt((date.getMonth() > 9 ? ("" + date.getMonth()) : ("0" + date.getMonth()))) + 1);
                        String day = date.getDayOfMonth() > 9 ? ("" + date.getDayOfMonth()) : ("0" + date.getDayOfMonth());
                        shijian1.setText(date.getYear() + "-" + month + "-" + day);
                        dBuilder.dismiss();
                    }
                });
                dBuilder.setContentView(view1);
                dBuilder.show();


                break;
            case R.id.shijian2:
                // End-date dialog, the same as above but writing to shijian2. The date, btn_sure
                // and btn_cancel fields are shared, so they hold whichever dialog was opened last.
                final Dialog dBuilder1 = new Dialog(this, R.style.DialogStyle);
                View view2 = LayoutInflater.from(this).inflate(R.layout.dialog_date, null);
                date = (DatePicker) view2.findViewById(R.id.date);

                btn_sure = (Button) view2.findViewById(R.id.btn_sure);
                btn_cancel = (Button) view2.findViewById(R.id.btn_cancel);
                btn_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dBuilder1.dismiss();
                    }
                });
                btn_sure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String month = "" + (Integer.parseInt((date.getMonth() > 9 ? ("" + date.getMonth()) : ("0" + date.getMonth()))) + 1);
                        String day = date.getDayOfMonth() > 9 ? ("" + date.getDayOfMonth()) : ("0" + date.getDayOfMonth());
                        shijian2.setText(date.getYear() + "-" + month + "-" + day);
                        dBuilder1.dismiss();
                    }
                });
                dBuilder1.setContentView(view2);
                dBuilder1.show();
                break;
            case R.id.xinzeng_anniu:
                Intent intent=new Intent();
                intent.setClass(this,JieHuoDan_XinZeng.class);
                startActivity(intent);
                break;
            // Shows or hides the status option panel.
            case R.id.zhuangtai:
                if(zhuangtai_k.getVisibility()==View.GONE){
                    zhuangtai_k.setVisibility(View.VISIBLE);
                }else {
                    zhuangtai_k.setVisibility(View.GONE);
                }
                break;
            // Each option stores its code in ZT_ID, shows its label and hides the panel; the list
            // does not reload until the search button is pressed.
            case R.id.zhuangtai_zi1:
                ZT_ID="0";
                zhuangtai.setText("未审");
                zhuangtai_k.setVisibility(View.GONE);
                break;
            case R.id.zhuangtai_zi2:
                ZT_ID="1";
                zhuangtai.setText("已审");
                zhuangtai_k.setVisibility(View.GONE);
                break;
            case R.id.zhuangtai_zi3:
                ZT_ID="";
                zhuangtai.setText("全部");
                zhuangtai_k.setVisibility(View.GONE);
                break;

        }
    }


    // 单引号转义，防止输入内容改变拼接的查询条件
    private String escapeSql(String value) {
        // Doubling each single quote keeps the value inside its quoted literal; for example O'B
        // becomes O''B.
        return value.replace("'", "''");
    }

    private void initdata() {
        // Each filter yields a clause only when its input is non-empty according to
        // ValidateUtil.isNull; otherwise the clause becomes "" and drops out of wherestr.
        String pinpai = "and a.StkNameM like '%"+escapeSql(sousuo_neirong0.getText().toString())+"%'";
        pinpai=ValidateUtil.isNull(sousuo_neirong0.getText().toString())
                ?"":pinpai;
        String mingcheng = " and a.DocNo like '%"+escapeSql(sousuo_neirong.getText().toString())+"%'";
        mingcheng=ValidateUtil.isNull(sousuo_neirong.getText().toString())
                ?"":mingcheng;
        String zhuangtaiid = " and a.IfPost='"+ZT_ID+"'";
        zhuangtaiid=ValidateUtil.isNull(ZT_ID)
                ?"":zhuangtaiid;
        String shijian1D = " and a.TrnDate>='"+escapeSql(shijian1.getText().toString())+"'";
        shijian1D=ValidateUtil.isNull(shijian1.getText().toString())
                ?"":shijian1D;
        String shijian2D = " and a.TrnDate<='"+escapeSql(shijian2.getText().toString())+"'";
        shijian2D=ValidateUtil.isNull(shijian2.getText().toString())
                ?"":shijian2D;
        String jiehuoren1 = " and  b.StaffName like '%"+escapeSql(jiehuoren.getText().toString())+"%'";
        jiehuoren1=ValidateUtil.isNull(jiehuoren.getText().toString())
                ?"":jiehuoren1;
        // Every clause starts with "and", so the result continues a condition rather than standing
        // alone. With only document number A1 entered, wherestr is " and a.DocNo like '%A1%'";
        // with no filters it is empty.
        String wherestr =  pinpai+mingcheng+zhuangtaiid+shijian1D+shijian2D+jiehuoren1;

        String staffno = getStaffno();
        // The page index and page size are sent as strings alongside the staff number and the
        // condition.
        JieHuoDan_List1 place = new JieHuoDan_List1(staffno, wherestr, pageIndex + "", pageSize + "");
        new NewSender().send(place, new RequestListener<JieHuoDan_List>() {
            @Override
            public void onReceived(BaseResultEntity<JieHuoDan_List> result, IRequest<?> request) {

                // The adapter and the refresh layout are updated inside MyPost.post rather than
                // directly in the network callback.
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        aikang_list = (ArrayList<JieHuoDan_List>) result.getRespResult();
                        adapter.addDatas(aikang_list);
                        // A page of exactly pageSize (10) rows is taken to mean more may exist,
                        // and a shorter page ends paging. When the total is a multiple of 10, the
                        // last pull-up fetches an empty page and only then stops.
                        if (aikang_list.size() == pageSize) {
                            isHaveMore = true;
                            ds_freshLayout.setLoadMore(true);
                        } else {
                            isHaveMore = false;
                        }
                        // The finish call must match the gesture that started the request, so
                        // isLoadMore picks it.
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
                        showToast(e.getMessage());
                        if (isLoadMore) {
                            ds_freshLayout.finishRefreshLoadMore();
                            // Undoes the increment made in onRefreshLoadMore, so the next pull-up
                            // retries the same page.
                            pageIndex--;
                        } else {
                            ds_freshLayout.finishRefresh();
                        }
                    }
                });
            }
        });
    }


    /**
     * Sends a delete request for the given id while the progress dialog is shown. On success it
     * reloads from the first page so the deleted row disappears; on error it only dismisses the
     * dialog and shows the message.
     */
    private void scff(String id1) {
        dialog.show();
        JieHuoDan_ShanChu1  deletePlace = new JieHuoDan_ShanChu1 (id1);
        new NewSender().send(deletePlace, new RequestListener<BaseEntity>() {
            @Override
            public void onReceived(BaseResultEntity<BaseEntity> result, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        dialog.dismiss();
                        shanchu = (ArrayList<BaseEntity>) result.getRespResult();
                        showToast("删除成功！");
                        pageIndex = 0;
                        isLoadMore = false;
                        adapter.removeAllDatas();
                        initdata();
                    }
                });
            }

            @Override
            public void onError(Exception e, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        dialog.dismiss();
                        showToast(e.getMessage());
                    }
                });
            }
        });
    }


    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Delete action: asks for confirmation, then passes the "GongWen_ID" extra to scff;
            // choosing the negative button does nothing.
            if (intent.getAction().equals("com.BaoJia_ShanChu")) {
                JieHuoDan_List mendianentity = (JieHuoDan_List) intent.getSerializableExtra("entity");
                final String id = intent.getStringExtra("GongWen_ID");
                new AlertDialog.Builder(JieHuoDan.this).setMessage("是否删除")

                        .setPositiveButton("是", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                scff(id);
                            }
                        })
                        .setNegativeButton("否", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        })
                        .show();
            }
            // Edit action: forwards the "BIANHAO" extra to the edit screen under the key
            // "BaoJia_0".
            if (intent.getAction().equals("com.BaoJia_BianJi")) {
                JieHuoDan_List mendianentity = (JieHuoDan_List) intent.getSerializableExtra("entity");
                String Bianhao = intent.getStringExtra("BIANHAO");

                Intent intent0=new Intent();
                intent0.putExtra("BaoJia_0",Bianhao);
                intent0.setClass(JieHuoDan.this,JieHuoDan_Bianji.class);
                startActivity(intent0);
            }
        }
    };
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate, so the receiver does not outlive the activity.
        unregisterReceiver(receiver);
    }
}
