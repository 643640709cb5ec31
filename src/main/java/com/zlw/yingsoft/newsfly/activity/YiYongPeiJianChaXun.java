/*
 * Lets the user look up per-item quantity records: two text fields filter by item number and item
 * name, and a drop-down picks a status value. A query runs as soon as the screen opens and again
 * on each press of cx_anniu. Get_YYPJSL builds a SQL filter from the fields and sends it with the
 * staff number and XZ through NewSender_CRM. On a response it replaces
 * yiyongpeijianshuliang_huopu, and LieBiaoXianShi redraws one row per record. On an error it shows
 * a toast.
 */
package com.zlw.yingsoft.newsfly.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zlw.yingsoft.newsfly.R;
import com.zlw.yingsoft.newsfly.entity.YiYongPeiJianShuLiang_GET;
import com.zlw.yingsoft.newsfly.network.YiYongPeiJianShuLiang_GET1;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.IRequest;
import com.zlw.yingsoft.newsfly.request.MyPost;
import com.zlw.yingsoft.newsfly.request.NewSender_CRM;
import com.zlw.yingsoft.newsfly.request.RequestListener;
import com.zlw.yingsoft.newsfly.util.ValidateUtil;

import java.util.ArrayList;

public class YiYongPeiJianChaXun extends BaseActivity implements
        View.OnClickListener {



    private EditText cxnr1;
    private EditText cxnr2;
    private Button cx_anniu;
    private TextView cxnr3;
    private TextView k_zi1;
    private TextView k_zi2;
    private TextView k_zi3;

    private LinearLayout neiyongkuang;
    private LinearLayout xuanze_kuang;

    private ImageView fanhui_;

    /**
     * Rows from the latest response. Each response handler replaces the whole list rather than
     * adding to it, and LieBiaoXianShi reads it.
     */
    private ArrayList<YiYongPeiJianShuLiang_GET> yiyongpeijianshuliang_huopu
            = new ArrayList<YiYongPeiJianShuLiang_GET>();
    /**
     * Status filter sent with each query. It starts as "" and k_zi3 restores "". k_zi1 sets "0"
     * and k_zi2 sets "1". Changing it does not re-query; the new value only takes effect on the
     * next search.
     */
    private String XZ = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.yiyongpeijianchaxun);
        initview();
        // initview must run first because Get_YYPJSL reads cxnr1 and cxnr2.
        Get_YYPJSL();
    }

    private void initview() {
        fanhui_ = (ImageView) findViewById(R.id.fanhui_);
        fanhui_.setOnClickListener(this);
        cxnr1 = (EditText) findViewById(R.id.cxnr1);
        cxnr2 = (EditText) findViewById(R.id.cxnr2);
        cx_anniu = (Button) findViewById(R.id.cx_anniu);
        cx_anniu.setOnClickListener(this);
        neiyongkuang = (LinearLayout) findViewById(R.id.neiyongkuang);
        xuanze_kuang = (LinearLayout) findViewById(R.id.xuanze_kuang);
        cxnr3 = (TextView) findViewById(R.id.cxnr3);
        cxnr3.setOnClickListener(this);
        k_zi1 = (TextView) findViewById(R.id.k_zi1);
        k_zi1.setOnClickListener(this);
        k_zi2 = (TextView) findViewById(R.id.k_zi2);
        k_zi2.setOnClickListener(this);
        k_zi3 = (TextView) findViewById(R.id.k_zi3);
        k_zi3.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fanhui_:
                this.finish();
                break;
            case R.id.cxnr3:
                // cxnr3 toggles the choice panel, and each k_zi option also hides the panel after
                // setting its value.
                if (xuanze_kuang.getVisibility() == View.GONE) {
                    xuanze_kuang.setVisibility(View.VISIBLE);
                } else {
                    xuanze_kuang.setVisibility(View.GONE);
                }
                break;
            case R.id.cx_anniu:
                Get_YYPJSL();
                break;
            // The label and XZ are set together, so cxnr3 always shows the filter the next query
            // will send.
            case R.id.k_zi1:
                cxnr3.setText("已使用");
                XZ = "0";
                xuanze_kuang.setVisibility(View.GONE);

                break;
            case R.id.k_zi2:
                cxnr3.setText("未使用");
                XZ = "1";
                xuanze_kuang.setVisibility(View.GONE);

                break;
            case R.id.k_zi3:
                cxnr3.setText("所有领用");
                XZ = "";
                xuanze_kuang.setVisibility(View.GONE);

        }
    }

    /**
     * Sends the staff number, the built where clause, XZ and the fixed strings "1" and "999". A
     * reply fills the list and redraws it; an error shows the exception message as a toast.
     */
    private void Get_YYPJSL() {
        // The filter is sent as a SQL fragment; single quotes are doubled so input stays inside the literal
        String where = "";
        // For example, cxnr1 "A1" and cxnr2 "bolt" give " and a.StkNo like '%A1%'  and b.StkName
        // like '%bolt%'". If both fields are empty, where stays "" and only XZ narrows the query.
        if (!ValidateUtil.isNull(cxnr1.getText().toString())) {
            where = where + " and a.StkNo like '%" + cxnr1.getText().toString().replace("'", "''") + "%' ";
        }
        if (!ValidateUtil.isNull(cxnr2.getText().toString())) {
            where = where + " and b.StkName like '%" + cxnr2.getText().toString().replace("'", "''") + "%'";
        }
        final YiYongPeiJianShuLiang_GET1 get1
                = new YiYongPeiJianShuLiang_GET1(getStaffno(),
                where, XZ, "1", "999");
        NewSender_CRM newSender = new NewSender_CRM();
        newSender.send(get1, new RequestListener<YiYongPeiJianShuLiang_GET>() {
            @Override
            public void onReceived(final BaseResultEntity<YiYongPeiJianShuLiang_GET> result, IRequest<?> request) {
                // The list is replaced and the rows are rebuilt only inside the Runnable given to
                // MyPost.post.
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        yiyongpeijianshuliang_huopu = (ArrayList) result.getRespResult();
                        LieBiaoXianShi();
                    }
                });
            }

            @Override
            public void onError(final Exception e, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        showToast(e.getMessage());
                    }
                });
            }
        });

    }

    private void LieBiaoXianShi() {
        // Clearing first makes each search replace the shown rows instead of adding to them. An
        // empty result leaves the container blank.
        neiyongkuang.removeAllViews();
        for (int i = 0; i < yiyongpeijianshuliang_huopu.size(); i++) {
            final YiYongPeiJianShuLiang_GET entity1 = yiyongpeijianshuliang_huopu.get(i);
            View view = LayoutInflater.from(this).inflate(R.layout.yiyongpeijianhuoqu_suipian, null);
            TextView spz1 = (TextView) view.findViewById(R.id.spz1);
            TextView spz2 = (TextView) view.findViewById(R.id.spz2);
            TextView spz3 = (TextView) view.findViewById(R.id.spz3);
            TextView spz4 = (TextView) view.findViewById(R.id.spz4);
            TextView spz5 = (TextView) view.findViewById(R.id.spz5);
            TextView spz6 = (TextView) view.findViewById(R.id.spz6);
            TextView spz7 = (TextView) view.findViewById(R.id.spz7);
            TextView spz8 = (TextView) view.findViewById(R.id.spz8);
            TextView spz9 = (TextView) view.findViewById(R.id.spz9);


            // spz1 to spz9 receive StkNo, StkName, Spec, LendQty, InstallTrnQty, InstallUseQty,
            // RepairTrnQty, RepairUseQty and LastQty in that order.
            spz1.setText(entity1.getStkNo());
            spz2.setText(entity1.getStkName());
            spz3.setText(entity1.getSpec());
            spz4.setText(entity1.getLendQty());
            spz5.setText(entity1.getInstallTrnQty());
            spz6.setText(entity1.getInstallUseQty());
            spz7.setText(entity1.getRepairTrnQty());
            spz8.setText(entity1.getRepairUseQty());
            spz9.setText(entity1.getLastQty());


            neiyongkuang.addView(view);
        }
    }
}
