/*
 * Lets the user search a customer list and pick one entry, then returns that customer's details to
 * the launching screen. onCreate sets up the views and calls Get_KHMC straight away. Get_KHMC
 * builds an optional text filter and sends the query through NewSender. Its callback stores the
 * result and calls XianShi, which rebuilds the row views. Tapping a row's button puts seven of the
 * entry's fields into the result intent and closes the activity.
 */
package com.zlw.yingsoft.newsfly.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cjj.MaterialRefreshLayout;
import com.zlw.yingsoft.newsfly.R;
import com.zlw.yingsoft.newsfly.entity.ZDYBD_FangDaYing_Z;
import com.zlw.yingsoft.newsfly.entity.ZiDingYiBiaoDan_ZiBiao_1;
import com.zlw.yingsoft.newsfly.network.BaoJiangFangDaJing_GET1;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.IRequest;
import com.zlw.yingsoft.newsfly.request.MyPost;
import com.zlw.yingsoft.newsfly.request.NewSender;
import com.zlw.yingsoft.newsfly.request.RequestListener;
import com.zlw.yingsoft.newsfly.ui.ProgressDialog;
import com.zlw.yingsoft.newsfly.util.ValidateUtil;

import java.util.ArrayList;

public class BaoJiaFangDaJing1_Activity extends BaseActivity implements View.OnClickListener {
    /**
     * Result code passed to setResult when a customer is picked; the caller reads the extras KH1
     * to KH7 from the returned intent.
     */
    private int RESULTCODE=777;
    private Button bj_fanhui;
    // 返回值
    private String KH1="";
    private String KH2="";
    private String KH3="";
    private String KH4="";
    private String KH5="";
    private String KH6="";
    private String KH7="";
    private String FDJ_ID="";
    private RecyclerView lianluodan_list;
    private TextView sousuo_anniu;
    private EditText sousuo_neirong;
    private LinearLayout kuang1;
    private MaterialRefreshLayout freshLayout;
    /**
     * Replaced as a whole by each response; each element holds an inner list (getList2), and every
     * entry of those inner lists becomes one row.
     */
    private ArrayList<ZDYBD_FangDaYing_Z> kehumingcheng_get =new ArrayList<>();
    private ArrayList<ZiDingYiBiaoDan_ZiBiao_1> byKeyValueList =new ArrayList<>();

    private com.zlw.yingsoft.newsfly.ui.ProgressDialog doalog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.baojiafangdajing1);
        // getStringExtra gives null when the launching intent has no FDJ_ID extra.
        FDJ_ID = getIntent().getStringExtra("FDJ_ID");
        initview();
    }

    private void initview(){
        doalog = com.zlw.yingsoft.newsfly.ui.ProgressDialog.showDialog(this);
        bj_fanhui= (Button) findViewById(R.id.bj_fanhui);
        bj_fanhui.setOnClickListener(this);
        sousuo_neirong= (EditText) findViewById(R.id.sousuo_neirong);
        kuang1= (LinearLayout) findViewById(R.id.kuang1);
        sousuo_anniu= (TextView) findViewById(R.id.sousuo_anniu);
        sousuo_anniu.setOnClickListener(this);
        // The first load runs with the search box still empty, so it sends no filter.
        Get_KHMC();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.bj_fanhui:
                finish();
                break;
            case R.id.sousuo_anniu:
                Get_KHMC();
                break;
        }
    }

    //获取客户编号
    private void  Get_KHMC(){
        String  sou="";
        // Blank input gives an empty filter, so the request is sent with no LIKE condition.
        if(ValidateUtil.isNull(sousuo_neirong.getText().toString())){
            sou="";
        }else {
            // 单引号转义，防止拼接的查询条件被篡改
            String key=sousuo_neirong.getText().toString().replace("'", "''");
            // For input O'Neil the key becomes O''Neil and the filter is ( a.CusNo LIKE
            // '%O''Neil%' OR  a.FullName LIKE '%O''Neil%'); the parentheses keep both tests as one
            // condition.
            sou=" ( a.CusNo LIKE '%"+key +"%' OR  a.FullName LIKE '%"+key+"%')";

        }

        // Only the filter changes between calls; the other arguments are fixed, and no page
        // counter is kept, so a search just sends the request again.
        BaoJiangFangDaJing_GET1 infoe = new BaoJiangFangDaJing_GET1(getToKen(), "9", getStaffno(),sou ,"1", "20");
        new NewSender().send(infoe, new RequestListener<ZDYBD_FangDaYing_Z>() {
            @Override
            public void onReceived(final BaseResultEntity<ZDYBD_FangDaYing_Z> response, IRequest<?> request) {
                // The response is handled inside a Runnable given to MyPost.post, and only that
                // Runnable touches the list field and the views.
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        // The new result replaces the old list rather than adding to it.
                        kehumingcheng_get= (ArrayList<ZDYBD_FangDaYing_Z>) response.getRespResult2();
                        XianShi();
                    }
                });


            }

            @Override
            public void onError(Exception e, IRequest<?> iRequest) {
                final Exception ee1 = e;
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        // On failure only the message is shown; rows already on screen stay as
                        // they are.
                        showToast(ee1.getMessage());
                    }
                });


            }
        });
    }


    private void XianShi(){
        doalog.show();
        kuang1.setVisibility(View.VISIBLE);
        // Clearing first makes each search replace the rows instead of adding to them.
        kuang1.removeAllViews();
        for (int i = 0; i <kehumingcheng_get.size() ; i++) {
            // Flattens the nested result: for example, two outer items with 3 and 2 inner entries
            // produce 5 rows.
            byKeyValueList= kehumingcheng_get.get(i).getList2();
            for (int j = 0; j < byKeyValueList.size(); j++) {
                  final ZiDingYiBiaoDan_ZiBiao_1 entity= byKeyValueList.get(j);
                 final  View view = LayoutInflater.from(this).inflate(R.layout.kehumingcheng_suipian, null);
                  TextView zi1=view.findViewById(R.id.zi1);
                  TextView zi2=view.findViewById(R.id.zi2);
                  TextView zi3=view.findViewById(R.id.zi3);
                 TextView zi4=view.findViewById(R.id.zi4);
                 LinearLayout bianji_renyuan=view.findViewById(R.id.kuang_anniu);
                // Null or empty values are shown as blank text.
                if(ValidateUtil.isNull(entity.getCusNo())){zi1.setText("");}else{zi1.setText(entity.getCusNo());}
                if(ValidateUtil.isNull(entity.getFullName())){zi2.setText("");}else{zi2.setText(entity.getFullName());}
                if(ValidateUtil.isNull(entity.getAttachMan())){zi3.setText("");}else{zi3.setText(entity.getAttachMan());}
                if(ValidateUtil.isNull(entity.getTel())){zi4.setText("");}else{zi4.setText(entity.getTel());}
                kuang1.addView(view);
                // Only the kuang_anniu area inside the row reacts to taps, not the whole row.
                bianji_renyuan.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Values are copied from the tapped row's own entity, which each listener
                        // captures as a final local.
                        KH1=entity.getCusNo();
                        KH2=entity.getFullName();
                        KH3=entity.getAttachMan();
                        KH4=entity.getTel();
                        KH5=entity.getTaxKind();
                        KH6=entity.getSaleMan();
                        KH7=entity.getSaleManName();
                        Intent intent = new Intent();
                        intent.putExtra("KH1", KH1);
                        intent.putExtra("KH2", KH2);
                        intent.putExtra("KH3", KH3);
                        intent.putExtra("KH4", KH4);
                        intent.putExtra("KH5", KH5);
                        intent.putExtra("KH6", KH6);
                        intent.putExtra("KH7", KH7);
                        // setResult must come before finish so the caller receives the intent.
                        setResult(RESULTCODE, intent);
                        finish();
                    }
                });
            }
        }
        doalog.dismiss();
    }





}
