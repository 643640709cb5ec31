/*
 * Lets the user pick a staff member and forward the document whose number arrives as the BIANHAO
 * extra. On start and on each search, Get_KHMC asks for staff whose name contains the search text,
 * and XianShi rebuilds one tappable row per result. Tapping a row stores its staff number in
 * DocNo_ID and shows the name. The confirm button sends BIANHAO and DocNo_ID in a forward request
 * and closes the screen on success.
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
import com.zlw.yingsoft.newsfly.entity.YeWuYuan_GET;
import com.zlw.yingsoft.newsfly.network.LLD_ZhuanFa1;
import com.zlw.yingsoft.newsfly.network.XSDD_GET1;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.IRequest;
import com.zlw.yingsoft.newsfly.request.MyPost;
import com.zlw.yingsoft.newsfly.request.NewSender;
import com.zlw.yingsoft.newsfly.request.RequestListener;
import com.zlw.yingsoft.newsfly.ui.ProgressDialog;
import com.zlw.yingsoft.newsfly.util.ValidateUtil;

import java.util.ArrayList;

public class ZhuanFa_Activity extends BaseActivity implements View.OnClickListener {

    private Button bj_fanhui;
    private LinearLayout khmc_kuang;
    private TextView renming_zi,queren_anniu1,ss_anniu;

    private EditText ss_neirong;
    private int RESULTCODE = 4321;
    /**
     * Staff number of the picked person; it stays empty until a row is tapped, and forwarding is
     * refused while it is empty.
     */
    private String DocNo_ID = "";
    private String XSDD_ID1 = "";
    private String BIANHAO = "";

    private ProgressDialog doalog;


    private ArrayList<YeWuYuan_GET> yewuyuan_get = new ArrayList<YeWuYuan_GET>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lianluodanzhuanfa);
        Intent intent = getIntent();
        // Document number sent with the forward request.
        BIANHAO = intent.getStringExtra("BIANHAO");


        initview();
        // The first load runs with an empty search box, so the filter is like '%%', which matches
        // any name.
        Get_KHMC();
    }

    private void initview() {
        //实例化各种个样的东西
        doalog = ProgressDialog.showDialog(this);
        bj_fanhui = (Button) findViewById(R.id.bj_fanhui);
        bj_fanhui.setOnClickListener(this);
        // 查询联络单用的
        khmc_kuang = (LinearLayout) findViewById(R.id.khmc_kuang);
        renming_zi = (TextView) findViewById(R.id.renming_zi);
        queren_anniu1 = (TextView) findViewById(R.id.queren_anniu1);
        queren_anniu1.setOnClickListener(this);

        ss_neirong = (EditText) findViewById(R.id.ss_neirong);
        ss_anniu = (TextView) findViewById(R.id.ss_anniu);
        ss_anniu.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.bj_fanhui:    //返回键
                finish();
                break;

            case R.id.ss_anniu:
                // An empty search is refused here, though the first load in onCreate searches with
                // empty text.
                if (ValidateUtil.isNull(ss_neirong.getText().toString())){
                    showToast("请输入查找人名！");
                }else {
                    Get_KHMC();
                }
                break;

            case R.id.queren_anniu1:        //确认转发从这个按钮走
                // Forwarding needs a picked person.
                if (ValidateUtil.isNull(DocNo_ID)){
                    showToast("请选择转发人员！");
                }else {
                    ZhuanFa_FF();
                }
                break;


        }
    }


    //联网获取信息
    private void Get_KHMC() {
        // Typing Li builds the filter a.StaffName like '%Li%'.
        doalog.show();
        //单引号加倍，避免破坏查询条件
        XSDD_GET1 xsdd_get1 = new XSDD_GET1(getToKen(), "11", "1","999", "a.StaffName like '%" + ss_neirong.getText().toString().replace("'", "''") + "%'");
        NewSender newSender = new NewSender();

        newSender.send(xsdd_get1, new RequestListener<YeWuYuan_GET>() {
            @Override
            public void onReceived(BaseResultEntity<YeWuYuan_GET> result, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        // The new result replaces the previous list, and XianShi rebuilds the rows
                        // from it.
                        yewuyuan_get = (ArrayList<YeWuYuan_GET>) result.getRespResult();
                        XianShi();
                        doalog.dismiss();

                    }
                });
            }

            @Override
            public void onError(Exception error, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        doalog.dismiss();
                        showToast(error.getMessage());
                    }
                });
            }
        });
    }

    private void XianShi() {        //显示表单
        doalog.show();
        // Clears old rows so repeated searches do not stack results.
        khmc_kuang.removeAllViews();
        for(int i=0;i<yewuyuan_get.size();i++){
            // final lets the row's click listener read this entry.
            final YeWuYuan_GET youwuyuan_get = yewuyuan_get.get(i);
            View jin = null;//初始化每条数据
            jin = LayoutInflater.from(this).inflate(R.layout.lianluodan_suipian, null);
            //移除这个view，在addview，添加组件

            TextView zi_1 = (TextView) jin.findViewById(R.id.zi1);
            TextView zi_2 = (TextView) jin.findViewById(R.id.zi2);
            LinearLayout kuang_anniu = (LinearLayout)jin.findViewById(R.id.kuang_anniu);

            // A missing staff number or name shows as blank text.
            if(ValidateUtil.isNull(youwuyuan_get.getStaffNo())){
                zi_1.setText("");
            }else{
                zi_1.setText(youwuyuan_get.getStaffNo());}
            if(ValidateUtil.isNull(youwuyuan_get.getStaffName())){
                zi_2.setText("");
            }else{
                zi_2.setText(youwuyuan_get.getStaffName());}

            khmc_kuang.addView(jin);
            // The latest tap wins. DocNo_ID is not cleared on a new search, so an earlier pick
            // stays valid after the list changes.
            kuang_anniu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DocNo_ID = youwuyuan_get.getStaffNo();
                    renming_zi.setText(youwuyuan_get.getStaffName());
                }
            });
        }
        doalog.dismiss();
    }

    //转发，联网，做操作
    private void ZhuanFa_FF() {
        //这个地方要传入单据BianHao,以及转发方人员的DoOcNo
        doalog.show();
        // Sends the token, the document number and the picked staff number.
        LLD_ZhuanFa1 lld_zhuanfa = new LLD_ZhuanFa1(getToKen(), BIANHAO,DocNo_ID);
        NewSender newSender = new NewSender();

        newSender.send(lld_zhuanfa, new RequestListener<YeWuYuan_GET>() {
            @Override
            public void onReceived(BaseResultEntity<YeWuYuan_GET> result, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        yewuyuan_get = (ArrayList<YeWuYuan_GET>) result.getRespResult();
                        doalog.dismiss();
                        showToast("转发成功！");
                        // On success the screen closes after the toast.
                        finish();
                    }
                });
            }

            @Override
            public void onError(Exception error, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        // On failure the screen stays open, so the user can retry with the same
                        // pick.
                        doalog.dismiss();
                        showToast(error.getMessage());
                    }
                });
            }
        });
    }

}
