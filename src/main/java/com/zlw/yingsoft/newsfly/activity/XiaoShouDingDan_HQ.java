/*
 * Search-and-pick list of sales orders. It requests orders through NewSender with
 * ChuKuXSDD_FangDaJing_GET1, draws one row per returned order, and returns the tapped row's fields
 * to the caller. onCreate reads the XSDD_ID1 extra, binds the views, then loads once with no
 * filter; the search button reloads with a SQL LIKE condition built from the search box. Get_KHMC
 * fetches into yewuyuan_get and XianShi turns its nested lists into rows inside khmc_kuang. A row
 * tap puts the order number and the customer, staff, date, amount and payment fields into an
 * intent, sets it as the result under RESULTCODE and closes the screen.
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
import com.zlw.yingsoft.newsfly.network.ChuKuXSDD_FangDaJing_GET1;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.IRequest;
import com.zlw.yingsoft.newsfly.request.MyPost;
import com.zlw.yingsoft.newsfly.request.NewSender;
import com.zlw.yingsoft.newsfly.request.RequestListener;
import com.zlw.yingsoft.newsfly.ui.ProgressDialog;
import com.zlw.yingsoft.newsfly.util.ValidateUtil;

import java.util.ArrayList;

public class XiaoShouDingDan_HQ extends BaseActivity implements View.OnClickListener {
    private Button bj_fanhui;
    private TextView sousuo_anniu;// 搜索按钮
    private EditText sousuo_neirong;// 搜索内容
    private LinearLayout khmc_kuang;

    private ProgressDialog doalog;
    /**
     * Result code passed to setResult when a row is picked; the caller sees 4444 as the result
     * code.
     */
    private int RESULTCODE = 4444;

    /**
     * Order number of the last tapped row, also sent back as the DocNo_ID extra.
     */
    private String DocNo_ID = "";

    private String XSDD_ID1 = "";

    private ArrayList<ZDYBD_FangDaYing_Z> yewuyuan_get = new ArrayList<>();
    private ArrayList<ZiDingYiBiaoDan_ZiBiao_1> byKeyValueList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xiaoshoudingdan_hq);

        XSDD_ID1 = getIntent().getStringExtra("XSDD_ID1");

        initview();

        // Runs after initview because it shows doalog and reads the search box, both bound there;
        // the box is empty at this point, so the first load has no filter.
        Get_KHMC();
    }

    private void initview() {
        doalog = ProgressDialog.showDialog(XiaoShouDingDan_HQ.this);

        bj_fanhui = (Button) findViewById(R.id.bj_fanhui);
        bj_fanhui.setOnClickListener(XiaoShouDingDan_HQ.this);

        khmc_kuang = (LinearLayout) findViewById(R.id.khmc_kuang);
        sousuo_neirong = (EditText) findViewById(R.id.sousuo_neirong);

        sousuo_anniu = (TextView) findViewById(R.id.sousuo_anniu);// 搜索按钮
        sousuo_anniu.setOnClickListener(XiaoShouDingDan_HQ.this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bj_fanhui:
                finish();
                break;

            case R.id.sousuo_anniu:
                // Old rows are cleared at once so stale results disappear while the new request
                // runs.
                khmc_kuang.removeAllViews();
                Get_KHMC();
                break;
        }
    }

    private void Get_KHMC() {
        doalog.show();
        String sousuo = "";
        // A blank box sends an empty filter; otherwise the same keyword is matched against order
        // number, staff name and customer full name. For example, typing 12 gives " (a.DocNo LIKE
        // '%12%' OR c.StaffName LIKE '%12%' OR b.FullName LIKE '%12%')", and O'Neil becomes
        // O''Neil inside each pattern.
        if (!ValidateUtil.isNull(sousuo_neirong.getText().toString())) {
            // quotes are doubled so the keyword stays inside the SQL string literal
            String keyword = sousuo_neirong.getText().toString().replace("'", "''");
            sousuo = " (a.DocNo LIKE '%" + keyword + "%' OR c.StaffName LIKE '%"
                    + keyword + "%' OR b.FullName LIKE '%" + keyword
                    + "%')";
        } else {
            sousuo = "";
        }
        // The filter travels with the token, the XSDD_ID1 extra and the staff number from
        // BaseActivity.
        ChuKuXSDD_FangDaJing_GET1 get = new ChuKuXSDD_FangDaJing_GET1(getToKen(), XSDD_ID1,getStaffno(),sousuo, "1", "11");
        new NewSender().send(get, new RequestListener<ZDYBD_FangDaYing_Z>() {
            @Override
            public void onReceived(BaseResultEntity<ZDYBD_FangDaYing_Z> result, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        // The orders come from getRespResult2, cast to ArrayList, and replace the
                        // previous result rather than adding to it.
                        yewuyuan_get = (ArrayList<ZDYBD_FangDaYing_Z>) result.getRespResult2();

                        XianShi();
                        // Dismissed after XianShi returns, because XianShi shows the dialog again
                        // itself; this call closes it even when the result list is empty.
                        doalog.dismiss();
                    }
                });
            }

            @Override
            public void onError(Exception e, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        showToast(e.getMessage());
                        // On failure the dialog is closed and the exception message shown; the row
                        // list is left as it was.
                        doalog.dismiss();
                    }
                });
            }
        });
    }

    private void XianShi() {
        doalog.show();
        // Clearing again here means each response replaces the rows instead of appending to them.
        khmc_kuang.removeAllViews();
        for(int i = 0; i < yewuyuan_get.size();i++){
            // Each outer entry carries its own list of orders; the field is overwritten per entry,
            // so after the loop it holds only the last entry's list.
            byKeyValueList = yewuyuan_get.get(i).getList2();

            for(int j = 0; j < byKeyValueList.size();j++){
                // Declared final so the row's click listener keeps this row's own entity; each tap
                // therefore returns the data of the row that was tapped, not of the last row
                // built.
                final ZiDingYiBiaoDan_ZiBiao_1 entity = byKeyValueList.get(j);

                LayoutInflater inflate = LayoutInflater.from(XiaoShouDingDan_HQ.this);
                View view = inflate.inflate(R.layout.chukudan_xsdd_suipian, null);
                TextView zi1 = (TextView) view.findViewById(R.id.zi1);// 编号
                TextView zi2 = (TextView) view.findViewById(R.id.zi2);
                TextView zi3 = (TextView) view.findViewById(R.id.zi3);
                TextView zi4 = (TextView) view.findViewById(R.id.zi4);// 制单日期
                TextView zi5 = (TextView) view.findViewById(R.id.zi5);
                TextView zi6 = (TextView) view.findViewById(R.id.zi6);
                TextView zi7 = (TextView) view.findViewById(R.id.zi7);// 下单日期

                LinearLayout kuang_anniu = (LinearLayout) view.findViewById(R.id.kuang_anniu);

                // Each of the seven fields gets blank text when ValidateUtil.isNull reports it
                // empty, and the entity's value otherwise.
                if(ValidateUtil.isNull(entity.getDocNo())) {
                    zi1.setText("");
                }else {
                    zi1.setText(entity.getDocNo());// 编号
                }
                if(ValidateUtil.isNull(entity.getFullName())) {
                    zi2.setText("");
                }else {
                    zi2.setText(entity.getFullName());
                }
                if(ValidateUtil.isNull(entity.getStaffName())) {
                    zi3.setText("");
                }else {
                    zi3.setText(entity.getStaffName());
                }
                if(ValidateUtil.isNull(entity.getTrnDate())) {
                    zi4.setText("");
                }else {
                    zi4.setText(entity.getTrnDate());// 制单日期
                }
                if(ValidateUtil.isNull(entity.getAmount())) {
                    zi5.setText("");
                }else {
                    zi5.setText(entity.getAmount());
                }
                if(ValidateUtil.isNull(entity.getPayWise())) {
                    zi6.setText("");
                }else {
                    zi6.setText(entity.getPayWise());
                }
                if(ValidateUtil.isNull(entity.getOrderdate())) {
                    zi7.setText("");
                }else {
                    zi7.setText(entity.getOrderdate());// 下单日期
                }

                khmc_kuang.addView(view);

                kuang_anniu.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DocNo_ID = entity.getDocNo(); // 销售订单ID

                        String FHSJ2 = entity.getFullName(); // 客户名称
                        // The customer number is returned as FHSJ2_1 even though the row does not
                        // display it.
                        String FHSJ2_1 = entity.getCusNo();// 客户编号
                        String FHSJ3 = entity.getStaffName();
                        String FHSJ4 = entity.getTrnDate();// 制单日期
                        String FHSJ5 = entity.getAmount();
                        String FHSJ6 = entity.getPayWise();
                        String FHSJ7 = entity.getOrderdate(); // 下单日期

                        Intent it = new Intent();
                        it.putExtra("DocNo_ID", DocNo_ID);

                        it.putExtra("FHSJ2", FHSJ2);
                        it.putExtra("FHSJ2_1", FHSJ2_1);
                        it.putExtra("FHSJ3", FHSJ3);
                        it.putExtra("FHSJ4", FHSJ4);
                        it.putExtra("FHSJ5", FHSJ5);
                        it.putExtra("FHSJ6", FHSJ6);
                        it.putExtra("FHSJ7", FHSJ7);

                        // The caller receives this intent under result code 4444, and finish
                        // closes the picker right away.
                        setResult(RESULTCODE, it);
                        finish();
                    }
                });
            }
            // This dismiss sits inside the outer loop, so it runs once per outer entry; with no
            // entries it never runs, and the dismiss in Get_KHMC closes the dialog instead.
            doalog.dismiss();
        }
    }
}
