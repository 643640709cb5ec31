/*
 * Shows the receiving details for one order passed in by the launching screen and lets the user
 * confirm receipt. onCreate reads the OrderEntity, binds the views and shows its PipNo. Each
 * onStart then sends a PeiHuo_ZiBiao2 query for the order's DocNo, and when results arrive
 * XiuGaiShuLiang rebuilds the quantity rows from get_xiugaisl. Tapping peihuo_anniu1 sends
 * PeiHuoKaiShi2 and closes the screen on success, while reback closes it at once. Both requests
 * report errors as a toast of the exception message.
 */
package com.zlw.yingsoft.newsfly.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zlw.yingsoft.newsfly.R;
import com.zlw.yingsoft.newsfly.entity.OrderEntity;
import com.zlw.yingsoft.newsfly.entity.QuanJIngTu_ShanChu;
import com.zlw.yingsoft.newsfly.entity.ShuLiangXiuGai;
import com.zlw.yingsoft.newsfly.network.PeiHuoKaiShi2;
import com.zlw.yingsoft.newsfly.network.PeiHuo_ZiBiao2;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.IRequest;
import com.zlw.yingsoft.newsfly.request.MyPost;
import com.zlw.yingsoft.newsfly.request.NewSender;
import com.zlw.yingsoft.newsfly.request.RequestListener;
import com.zlw.yingsoft.newsfly.ui.ProgressDialog;
import com.zlw.yingsoft.newsfly.util.ValidateUtil;

import java.util.ArrayList;

public class ShouHuoXiangQing extends BaseActivity implements View.OnClickListener {


    private Button reback, peihuo_anniu1, peihuo_anniu2;
    private LinearLayout shuliang_xiugai_kuang;
    private TextView shigongbianhao;

    /**
     * Set once in onCreate from the "entity" extra; initview and both requests read its fields, so
     * the screen must be started with one.
     */
    private OrderEntity entity;
    private ProgressDialog dialog;

    /**
     * Replaced wholesale by each query result; XiuGaiShuLiang reads it to build the rows.
     */
    private ArrayList<ShuLiangXiuGai> get_xiugaisl = new ArrayList<ShuLiangXiuGai>();//修改数量
    private ArrayList<QuanJIngTu_ShanChu> quanjingtu_shanchu = new ArrayList<QuanJIngTu_ShanChu>();



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shouhuoxiangqing_layout);

        // getExtras returns null when the intent carries no extras, and entity then stays null.
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            entity = bundle.getParcelable("entity");
        }
        // initview must run before initlitense, because the listeners are attached to the buttons
        // that initview looks up.
        initview();
        initlitense();
    }

    private void initlitense() {
        reback.setOnClickListener(this);
        peihuo_anniu1.setOnClickListener(this);
        peihuo_anniu2.setOnClickListener(this);
    }

    private void initview() {
        reback = (Button) findViewById(R.id.reback);
        peihuo_anniu1 = (Button) findViewById(R.id.peihuo_anniu1);
        peihuo_anniu2 = (Button) findViewById(R.id.peihuo_anniu2);
        dialog = ProgressDialog.showDialog(this);
        shuliang_xiugai_kuang= (LinearLayout) findViewById(R.id.shuliang_xiugai_kuang);
        shigongbianhao= (TextView) findViewById(R.id.shigongbianhao);
        shigongbianhao.setText(entity.getPipNo());
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Querying here rather than in onCreate refreshes the rows each time the screen becomes
        // visible again, e.g. after returning from another activity.
        GetShuLiangXiuGai();

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.reback:
                super.onStop();
                finish();
                break;

            case R.id.peihuo_anniu1:
                PeiHuo_KS();
                break;

        }

    }


    /**
     * 查询差异
     */
    private void GetShuLiangXiuGai() {
        // The difference query is keyed by the order's DocNo.
        PeiHuo_ZiBiao2 peiHuo_ziBiao2=new PeiHuo_ZiBiao2(entity.getDocNo());
        new NewSender().send(peiHuo_ziBiao2, new RequestListener<ShuLiangXiuGai>() {
            @Override
            public void onReceived(final BaseResultEntity<ShuLiangXiuGai> result, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        // The response is cast to ArrayList, so a result of another List type
                        // would throw ClassCastException here.
                        get_xiugaisl = (ArrayList<ShuLiangXiuGai>) result.getRespResult();
                        XiuGaiShuLiang();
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


    /**
     * 修改数量
     */
    private void XiuGaiShuLiang() {
        // Clearing first stops repeated onStart refreshes from stacking duplicate rows.
        shuliang_xiugai_kuang.removeAllViews();
        for (int i=0;i<get_xiugaisl.size();i++){
            ShuLiangXiuGai shuLiangXiuGai=get_xiugaisl.get(i);
            View view = LayoutInflater.from(this).inflate(R.layout.xiugaishuliang_suipian, null);
            TextView xiugaizi1= (TextView) view.findViewById(R.id.xiugaizi1);//名字
            TextView xiugaizi2= (TextView) view.findViewById(R.id.xiugaizi2);//规格
            EditText xiugaizi3= (EditText) view.findViewById(R.id.xiugaizi3);
            TextView xiugaizi4= (TextView) view.findViewById(R.id.xiugaizi4);//修改数量
            // The EditText is hidden, so each row is read-only and only shows the quantity as
            // text.
            xiugaizi3.setVisibility(View.GONE);
            // Rows whose UseNum is "0" or null per ValidateUtil.isNull are not added. For example,
            // items with UseNum "0", "5" and null yield a single row, for the "5" item.
            if ("0".equals(shuLiangXiuGai.getUseNum())) {
                //数量为0时不显示

            }else if(ValidateUtil.isNull(shuLiangXiuGai.getUseNum())){
                //没有数量时不显示
            }else{
                // A missing name or spec is shown as "空" rather than as a blank cell.
                if(ValidateUtil.isNull(shuLiangXiuGai.getStkName())){
                    xiugaizi1.setText("空");
                }else{
                    xiugaizi1.setText(shuLiangXiuGai.getStkName());
                }
                if(ValidateUtil.isNull(shuLiangXiuGai.getSpec())){
                    xiugaizi2.setText("空");
                }else{
                    xiugaizi2.setText(shuLiangXiuGai.getSpec());
                }
                if(ValidateUtil.isNull(shuLiangXiuGai.getUseNum())){
                    xiugaizi4.setText("空");
                }else{
                    xiugaizi4.setText(shuLiangXiuGai.getUseNum());
                }
                // Only rows that pass the quantity check reach the container; otherwise the
                // inflated view is dropped.
                shuliang_xiugai_kuang.addView(view);
            }
        }

    }


    /**
     * 确认收货
     */
    private void PeiHuo_KS() {
        // Sends the order's DocNo, the current staff number and the fixed flag "3".
        PeiHuoKaiShi2 peiHuoKaiShi2=new PeiHuoKaiShi2(entity.getDocNo(),getStaffno(),"3");
        new NewSender().send(peiHuoKaiShi2, new RequestListener<QuanJIngTu_ShanChu>() {
            @Override
            public void onReceived(final BaseResultEntity<QuanJIngTu_ShanChu> result, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {

                        quanjingtu_shanchu = (ArrayList<QuanJIngTu_ShanChu>) result.getRespResult();
                        showToast("确认收货成功!");
                        // Closing only after success keeps the user on this screen to try again
                        // when onError fires instead.
                        finish();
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

}
