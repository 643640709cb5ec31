/*
 * Shows a tappable list of contact names for the ID passed in as "FDJ_ID1" and returns the chosen
 * name to the caller. onCreate reads the ID, binds the views, and then requests the contacts with
 * the login token. Each reply replaces kehulianxiren and re-renders one inflated row per contact
 * into lianxirenkuang. Tapping a row sends the name back under "YG_MZ" with result code 666 and
 * closes the screen.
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
import com.zlw.yingsoft.newsfly.entity.KeHuLianXiRen_GET;
import com.zlw.yingsoft.newsfly.network.KeHuLianXiRen_GET1;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.IRequest;
import com.zlw.yingsoft.newsfly.request.MyPost;
import com.zlw.yingsoft.newsfly.request.NewSender;
import com.zlw.yingsoft.newsfly.request.RequestListener;
import com.zlw.yingsoft.newsfly.ui.ProgressDialog;

import java.util.ArrayList;

public class XSXS2_FangDaJing_Activity extends BaseActivity implements View.OnClickListener {

    private ProgressDialog doalog;
    private Button bj_fanhui;  //返回键
    private EditText sousuo_neirong;  //搜索内容
    private TextView sousuo_anniu; //搜索按钮
    private LinearLayout lianxirenkuang; //联系人框

    /**
     * This comes from the launching intent and is passed unchanged as the request parameter.
     */
    private String FDJ_ID1 = "";

    private String YG_ID = "";
    private String YG_MZ = "";

    /**
     * The calling activity must match 666 in its onActivityResult to receive the picked name.
     */
    private int RESULTCODE = 666;

    private ArrayList<KeHuLianXiRen_GET> kehulianxiren = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.yewuyuan2_hq);
        FDJ_ID1 = getIntent().getStringExtra("FDJ_ID1");
        initview();
        // The load must follow initview, because XianShi_KHLXR writes rows into lianxirenkuang,
        // which is found there.
        Get_KeHuLianXiRen();
    }

    /**
     * 初始化控件
     */
    private void initview() {
        doalog = ProgressDialog.showDialog(this);
        bj_fanhui =(Button) findViewById(R.id.bj_fanhui);
        bj_fanhui.setOnClickListener(this);
        sousuo_neirong =(EditText) findViewById(R.id.sousuo_neirong);
        lianxirenkuang = (LinearLayout) findViewById(R.id.lianxirenkuang);

        sousuo_anniu =(TextView) findViewById(R.id.sousuo_anniu);
        sousuo_anniu.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.bj_fanhui:
                finish();
                break;
            case R.id.sousuo_anniu:

                break;
        }
    }

    private void Get_KeHuLianXiRen(){
        KeHuLianXiRen_GET1 keHuLianXiRen_get1 = new KeHuLianXiRen_GET1(getToKen(),FDJ_ID1);
        new NewSender().send(keHuLianXiRen_get1, new RequestListener<KeHuLianXiRen_GET>() {
            @Override
            public void onReceived(BaseResultEntity<KeHuLianXiRen_GET> baseResultEntity, IRequest<?> iRequest) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        // The reply replaces the list wholesale, and the rows are then rebuilt
                        // from it.
                        kehulianxiren = (ArrayList<KeHuLianXiRen_GET>) baseResultEntity.getRespResult();
                        XianShi_KHLXR();
                    }
                });
            }

            @Override
            public void onError(Exception e, IRequest<?> iRequest) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        showToast(e.getMessage());
                    }
                });
            }
        });
    }

    private void XianShi_KHLXR(){
        // Old rows are cleared first so a second reply does not leave duplicate rows.
        lianxirenkuang.removeAllViews();
        for (int i = 0 ; i < kehulianxiren.size();i++){
            // A final local copy is captured by this row's click listener, so each row returns its
            // own contact rather than the last one in the loop.
            final KeHuLianXiRen_GET entity_san = kehulianxiren.get(i);
            // The row is inflated with a null parent, so the layout params on the row XML's root
            // are not applied when it is added.
            View inflate3 = LayoutInflater.from(this).inflate(R.layout.xiaoshouxiansuo_gunjinjilu_lianxiren, null);
            TextView lianxiren_nr = (TextView) inflate3.findViewById(R.id.renzi);
            lianxiren_nr.setText(entity_san.getAttachMan());
            lianxirenkuang.addView(inflate3);
            /***
             * 选择联系人
             */
            inflate3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the AttachMan name is returned. YG_ID is never put into the result.
                    YG_MZ = entity_san.getAttachMan();

                    Intent intent = new Intent();
                    intent.putExtra("YG_MZ",YG_MZ);
                    setResult(RESULTCODE,intent);
                    finish();
                }
            });
        }

    }

}
