/*
 * Shows a searchable list of entries fetched from the server and returns the one the user taps to
 * the calling activity. onCreate reads the FDJ_ID extra, and initview binds the views and runs a
 * first, unfiltered query. The search button runs the query again with the typed keyword. Each
 * response replaces baojia_zb_fdj_get, and the render method rebuilds the rows inside
 * xuanze_kuang. Tapping a row puts its text into a result intent with code 999 and finishes the
 * activity. A second query and render pair filters on a column chosen by FDJ_ID and returns only
 * ZB1.
 */
package com.zlw.yingsoft.newsfly.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zlw.yingsoft.newsfly.R;
import com.zlw.yingsoft.newsfly.entity.ZDYBD_FangDaYing_Z;
import com.zlw.yingsoft.newsfly.entity.ZiDingYiBiaoDan_ZiBiao_1;
import com.zlw.yingsoft.newsfly.network.KeHuBaiFang_fdj11;
import com.zlw.yingsoft.newsfly.network.KeHuBaiFang_fdj2;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.IRequest;
import com.zlw.yingsoft.newsfly.request.MyPost;
import com.zlw.yingsoft.newsfly.request.NewSender;
import com.zlw.yingsoft.newsfly.request.RequestListener;
import com.zlw.yingsoft.newsfly.ui.ProgressDialog;
import com.zlw.yingsoft.newsfly.util.ValidateUtil;

import java.util.ArrayList;

/**
 * 方定机——品牌字段
 * 方定机——产品组，车系字段
 */
public class KeHuBaiFang_FDJ extends BaseActivity implements View.OnClickListener {
    private Button  bj_fanhui;
    private TextView sousuo_anniu;
    private EditText sousuo_neirong;
    private TextView title;
    private LinearLayout  xuanze_kuang;

    /**
     * Passed to setResult instead of RESULT_OK, so the caller has to test for 999 to recognise a
     * pick.
     */
    private int RESULTCODE=999;
    private String ZB0="";
    private String ZB1="";
    private String ZB2="";
    private String ZB3="";
    private String ZB4="";
    private String ZB5="";
    private int WeiZhi=0;

    /**
     * The form id taken from the launching intent; it is sent with every query, and in Get_KHMC0
     * it also picks the column the keyword filters.
     */
    private String FDJ_ID="";

    private ProgressDialog doalog;

    private boolean isLoadMore = true;
    private boolean isHaveMore = false;
    private boolean isZhongBiao = false;
    /**
     * Nothing shown here changes pageIndex or pageSize, so each query asks for page "1" with 50
     * rows.
     */
    private int pageIndex = 1;
    private int pageSize = 50;

    /**
     * Holds the last response; every entry adds its getList2() rows to the list on screen.
     */
    private ArrayList<ZDYBD_FangDaYing_Z> baojia_zb_fdj_get=new ArrayList<>();
    private ArrayList<ZiDingYiBiaoDan_ZiBiao_1> byKeyValueList=new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.kehubaifang_fdj_hq);
        FDJ_ID= getIntent().getStringExtra("FDJ_ID");
        initview();
    }

    private void initview() {
        // The dialog has to exist before Get_KHMC runs below, because that method calls
        // doalog.show() straight away.
        doalog= ProgressDialog.showDialog(this);
        bj_fanhui=findViewById(R.id.bj_fanhui);
        bj_fanhui.setOnClickListener(this);
        sousuo_neirong=findViewById(R.id.sousuo_neirong);
        sousuo_anniu=findViewById(R.id.sousuo_anniu);
        sousuo_anniu.setOnClickListener(this);
        title=findViewById(R.id.title);
        title.setText("客户名称");
        xuanze_kuang=findViewById(R.id.xuanze_kuang);
        // The search box is still empty here, so this first query has no filter.
        Get_KHMC();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bj_fanhui: // 返回
                finish();
                break;
            case R.id.sousuo_anniu:
                Get_KHMC();
                break;
        }
    }

    /** 方定机——（按客户名称查询）  启用 */
    private void Get_KHMC(){
        // The dialog is closed in the render method on success or in onError on failure, so both
        // paths end with it dismissed.
        doalog.show();
        String ParamCondition="";
        // An empty box sends no condition. Otherwise single quotes are doubled, so typing O'Brien
        // produces a.FullName like '%O''Brien%'.
        if (ValidateUtil.isNull(sousuo_neirong.getText().toString())){
            ParamCondition="";
        }else {
            // 单引号转义，避免拼接条件被破坏
            ParamCondition=" a.FullName like '%"+sousuo_neirong.getText().toString().replace("'", "''")+"%' ";
        }
        // Arguments are the token, form id, staff number, condition, and page index and size sent
        // as strings, here "1" and "50".
        KeHuBaiFang_fdj11 get = new KeHuBaiFang_fdj11(getToKen(), FDJ_ID, getStaffno(),ParamCondition,""+pageIndex,""+pageSize);

        new NewSender().send(get, new RequestListener<ZDYBD_FangDaYing_Z>() {
            @Override
            public void onReceived(BaseResultEntity<ZDYBD_FangDaYing_Z> response, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        // The raw cast replaces the whole list, so rows from an earlier search are
                        // dropped rather than merged.
                        baojia_zb_fdj_get=(ArrayList) response.getRespResult2();

                        XiaLaKuangXianShi_Zb();
                    }
                });
            }

            @Override
            public void onError(Exception e, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        doalog.dismiss();
                        // The dialog is closed before the toast so a failed request does not leave
                        // the screen blocked.
                        showToast(e.getMessage());
                    }
                });
            }
        });
    }

    /** 方定机——显示控件——客户名称 */
    private void XiaLaKuangXianShi_Zb() {
        xuanze_kuang.setVisibility(View.VISIBLE);
        // The old rows are cleared so a new search replaces the display instead of appending to
        // it.
        xuanze_kuang.removeAllViews();
        for (int i = 0; i < baojia_zb_fdj_get.size(); i++) {
            // The nested lists are flattened into one column; for example, two entries holding 3
            // and 2 rows give 5 rows.
            byKeyValueList = baojia_zb_fdj_get.get(i).getList2();
            for (int j = 0; j < byKeyValueList.size(); j++) {
                ZiDingYiBiaoDan_ZiBiao_1 bodedan = byKeyValueList.get(j);
                View view = LayoutInflater.from(this).inflate(R.layout.kehubaifang_zibiao_suipian, null);
                LinearLayout kuang_anniu = view.findViewById(R.id.kuang_anniu);

                TextView zi1 = view.findViewById(R.id.zi1);
                TextView zi2 = view.findViewById(R.id.zi2);

                // Each row shows the brand number and brand name, and these become ZB0 and ZB1
                // when the row is tapped.
                zi1.setText(bodedan.getBrandNo());
                zi2.setText(bodedan.getBrandName());

                xuanze_kuang.addView(view);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Each listener reads from its own row's views, so the tapped row's values
                        // are the ones returned.
                        ZB0=zi1.getText().toString();
                        ZB1=zi2.getText().toString();

                        Intent intent=new Intent();
                        intent.putExtra("ZB0",ZB0);
                        intent.putExtra("ZB1",ZB1);
                        // The caller receives code 999 with extras ZB0 and ZB1; finish() then
                        // closes this screen.
                        setResult(RESULTCODE,intent);
                        finish();
                    }
                });
            }
        }
        // The dialog is dismissed only after all rows have been added.
        doalog.dismiss();
    }



    /** 方定机——（产品组，车系）（按产品组，车系查询）弃用 */
    private void Get_KHMC0(){
        doalog.show();
        String ParamCondition="";
        if (ValidateUtil.isNull(sousuo_neirong.getText().toString())){
            ParamCondition="";
        }else {
            String keyword=sousuo_neirong.getText().toString().replace("'", "''");
            // "920" filters on StkName and "921" on BrandName. Any other id leaves the condition
            // empty, so the query returns unfiltered results even though a keyword was typed.
            if (FDJ_ID.equals("920")){
                ParamCondition=" a.StkName  like  '%"+keyword+"%' ";
            }
            if (FDJ_ID.equals("921")){
                ParamCondition=" a.BrandName  like  '%"+keyword+"%' ";
            }
        }
        // Same arguments as Get_KHMC, but sent through the KeHuBaiFang_fdj2 request.
        KeHuBaiFang_fdj2 get = new KeHuBaiFang_fdj2(getToKen(), FDJ_ID, getStaffno(),ParamCondition,""+pageIndex,""+pageSize);

        new NewSender().send(get, new RequestListener<ZDYBD_FangDaYing_Z>() {
            @Override
            public void onReceived(BaseResultEntity<ZDYBD_FangDaYing_Z> response, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        baojia_zb_fdj_get=(ArrayList) response.getRespResult2();

                        XiaLaKuangXianShi_Zb0();
                    }
                });
            }

            @Override
            public void onError(Exception e, IRequest<?> request) {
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
    /** 方定机——显示控件——（产品组，车系） */
    private void XiaLaKuangXianShi_Zb0() {
        xuanze_kuang.setVisibility(View.VISIBLE);
        xuanze_kuang.removeAllViews();
        for (int i = 0; i < baojia_zb_fdj_get.size(); i++) {
            byKeyValueList = baojia_zb_fdj_get.get(i).getList2();
            for (int j = 0; j < byKeyValueList.size(); j++) {
                ZiDingYiBiaoDan_ZiBiao_1 bodedan = byKeyValueList.get(j);
                View view = LayoutInflater.from(this).inflate(R.layout.kehubaifang_zibiao_suipian, null);
                LinearLayout kuang_anniu = view.findViewById(R.id.kuang_anniu);

                TextView zi1 = view.findViewById(R.id.zi1);
                TextView zi2 = view.findViewById(R.id.zi2);

                // This variant shows stock number and stock name instead of brand fields.
                zi1.setText(bodedan.getStkNo());
                zi2.setText(bodedan.getStkName());

                xuanze_kuang.addView(view);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Only the name in zi2 is returned as ZB1; ZB0 is not put into the intent,
                        // so the caller gets no number.
                        ZB1=zi1.getText().toString();

                        Intent intent=new Intent();
                        intent.putExtra("ZB1",ZB1);
                        setResult(RESULTCODE,intent);
                        finish();
                    }
                });
            }
        }
        // The dialog closes once the rebuilt list is in place, which matches the show() call in
        // Get_KHMC0.
        doalog.dismiss();

    }

}
