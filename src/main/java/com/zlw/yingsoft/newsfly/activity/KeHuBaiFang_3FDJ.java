/*
 * Lets the user search a staff list and return one picked entry to the calling screen. initview
 * binds the views and runs Get_KHMC at once, and the search button runs it again with the typed
 * text as a name filter. Each response replaces baojia_zb_fdj_get, and XiaLaKuangXianShi_Zb
 * rebuilds the list with one tappable row per nested entry. Tapping a row returns its two texts as
 * ZB2 and ZB3 with result code 999 and closes the screen.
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
import com.zlw.yingsoft.newsfly.network.KeHuBaiFang_fdj3;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.IRequest;
import com.zlw.yingsoft.newsfly.request.MyPost;
import com.zlw.yingsoft.newsfly.request.NewSender;
import com.zlw.yingsoft.newsfly.request.RequestListener;
import com.zlw.yingsoft.newsfly.ui.ProgressDialog;
import com.zlw.yingsoft.newsfly.util.ValidateUtil;

import java.util.ArrayList;

public class KeHuBaiFang_3FDJ extends BaseActivity implements View.OnClickListener {
    private ProgressDialog doalog;

    private Button bj_fanhui;              //返回
    private EditText sousuo_neirong;       //搜索内容
    private TextView sousuo_anniu;         //搜索按钮
    private TextView title;
    private LinearLayout xuanze_kuang;     //下拉框
    /**
     * Result code passed to setResult when a row is picked, so the caller has to check for 999.
     */
    private int RESULTCODE = 999;          //返回标识

    //数据

    private String ZB1 = "", ZB2 = "", ZB3 = "", ZB4 = "", ZB5 = "";
    private int WeiZhi = 0;
    /**
     * Picker identifier taken from the FDJ_ID extra and sent unchanged with every query.
     */
    private String FDJ_ID = "";                                             //放大镜ID

    private boolean isLoadMore = true;                //是否允许加载
    private boolean isHaveMore = false;               //是否还有数据
    private boolean isZhongBiao = false;
    /**
     * Each query asks for page 1 with 50 rows, since nothing in this class changes pageIndex or
     * pageSize.
     */
    private int pageIndex = 1;
    private int pageSize = 50;                                 //每次加载条数

    private ArrayList<ZiDingYiBiaoDan_ZiBiao_1> byKeyValueList = new ArrayList<>();
    private ArrayList<ZDYBD_FangDaYing_Z> baojia_zb_fdj_get = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.kehubaifang_fdj_hq);
        FDJ_ID = getIntent().getStringExtra("FDJ_ID");


        initview();
    }

    private void initview() {
        doalog = ProgressDialog.showDialog(this);
        bj_fanhui = (Button) findViewById(R.id.bj_fanhui);
        bj_fanhui.setOnClickListener(this);
        sousuo_neirong = (EditText) findViewById(R.id.sousuo_neirong);
        sousuo_anniu = (TextView) findViewById(R.id.sousuo_anniu);
        sousuo_anniu.setOnClickListener(this);
        title = (TextView) findViewById(R.id.title);
        xuanze_kuang = (LinearLayout) findViewById(R.id.xuanze_kuang);

        Get_KHMC();                             //客户名称查询
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bj_fanhui:
                finish();
                break;
            case R.id.sousuo_anniu:
                Get_KHMC();
                break;
        }
    }

    //客户名称查询放大镜

    private void Get_KHMC() {
        // The dialog shown here is dismissed either at the end of XiaLaKuangXianShi_Zb or in
        // onError.
        doalog.show();
        String zxsss = "";
        // An empty search box sends an empty filter. Otherwise the filter is a like clause on
        // a.StaffName; for example, O'Neil becomes a.StaffName like '%O''Neil%'.
        if (ValidateUtil.isNull(sousuo_neirong.getText().toString())) {
            zxsss = "";
        } else {
            // 单引号加倍，防止拼接进查询条件时被截断
            zxsss = " a.StaffName like '%" + sousuo_neirong.getText().toString().replace("'", "''") + "%' ";
        }
        // Page index and size are sent as strings, here "1" and "50".
        KeHuBaiFang_fdj3 keHuBaiFang_fdj3 = new KeHuBaiFang_fdj3(FDJ_ID, getStaffno(), zxsss, pageIndex + "", pageSize + "");
        NewSender sender = new NewSender();
        sender.send(keHuBaiFang_fdj3, new RequestListener<ZDYBD_FangDaYing_Z>() {
            @Override
            public void onReceived(BaseResultEntity<ZDYBD_FangDaYing_Z> result, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        baojia_zb_fdj_get = (ArrayList) result.getRespResult2();                  //主表数据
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
                        showToast(e.getMessage());
                    }
                });

            }
        });
    }

    // 主表下拉框显示
    private void XiaLaKuangXianShi_Zb() {
        xuanze_kuang.setVisibility(View.VISIBLE);
        // Clearing first makes a new search replace the old rows instead of appending to them.
        xuanze_kuang.removeAllViews();
        // Rows come from the nested list of every returned item, flattened in order. An empty
        // result leaves the panel visible but empty.
        for (int i = 0; i < baojia_zb_fdj_get.size(); i++) {                //一个主表放大镜表
            byKeyValueList = baojia_zb_fdj_get.get(i).getList2();
            for (int k = 0; k < byKeyValueList.size(); k++) {
                final ZiDingYiBiaoDan_ZiBiao_1 biaodan = byKeyValueList.get(k);
                View xialak1 = LayoutInflater.from(this).inflate(R.layout.kehubaifang_zibiao_suipian, null);
                LinearLayout anniu1 = (LinearLayout) xialak1.findViewById(R.id.kuang_anniu);
                final TextView zi1 = (TextView) xialak1.findViewById(R.id.zi1);
                final TextView zi2 = (TextView) xialak1.findViewById(R.id.zi2);

                zi1.setText(biaodan.getStaffNo());
                zi2.setText(biaodan.getStaffName());
                xuanze_kuang.addView(xialak1);            //增加主表下拉框


                // The handler reads the row's own TextViews, so each row returns the StaffNo and
                // StaffName shown in it.
                xialak1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ZB2 = zi1.getText().toString();
                        ZB3 = zi2.getText().toString();
                        Intent intent = new Intent();
                        intent.putExtra("ZB2", ZB2);
                        intent.putExtra("ZB3", ZB3);
                        setResult(RESULTCODE, intent);
                        finish();
                    }
                });
            }
        }
        doalog.dismiss();
    }

}
