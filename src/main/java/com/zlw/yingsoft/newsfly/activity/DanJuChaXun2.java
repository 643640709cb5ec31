/*
 * Lets the user pick one document type from a server-supplied list and returns that choice to the
 * calling screen. On creation it shows a progress dialog and requests the types with the token and
 * staff number. XianShi then rebuilds one inflated row per type. Tapping a row sets the result
 * with that type's code and name and closes the screen.
 */
package com.zlw.yingsoft.newsfly.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zlw.yingsoft.newsfly.R;
import com.zlw.yingsoft.newsfly.entity.DanJuLeiXing_Get;
import com.zlw.yingsoft.newsfly.network.DanJuLeiXing_Get1;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.IRequest;
import com.zlw.yingsoft.newsfly.request.MyPost;
import com.zlw.yingsoft.newsfly.request.NewSender;
import com.zlw.yingsoft.newsfly.request.RequestListener;
import com.zlw.yingsoft.newsfly.ui.ProgressDialog;

import java.util.ArrayList;

/**
 * 单据查询2
 */
public class DanJuChaXun2 extends BaseActivity implements View.OnClickListener {

    private ImageView fanhui_;
    private ProgressDialog doalog;
    /**
     * The result code the caller receives with the chosen type, 222, rather than a standard OK
     * code.
     */
    private int ERWEIMA_ANHAO = 222;

    private LinearLayout danjuleixing_list          ;
    /**
     * Replaced wholesale by each response; XianShi reads it to build the rows.
     */
    private ArrayList<DanJuLeiXing_Get> danjuleixing_get  = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.danjuchaxun2);
        initview();
    }
    private void initview() {
        // Shown before the request is sent, while the list is still empty.
        doalog = ProgressDialog.showDialog(this);

        fanhui_ = findViewById(R.id.fanhui_);
        fanhui_.setOnClickListener(this);

        danjuleixing_list = findViewById(R.id.danjuleixing_list);

        Get_PeiXun();
    }



    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fanhui_:
                finish();
                break;
        }
    }

    /**
     * 单据类型查询
     */
    private void Get_PeiXun() {
        // Sent with the token and staff number through NewSender, not the CRM sender.
        DanJuLeiXing_Get1 danJuLeiXing_get1 = new DanJuLeiXing_Get1(getToKen(),getStaffno());
        NewSender sender = new NewSender();
        sender.send(danJuLeiXing_get1, new RequestListener<DanJuLeiXing_Get>() {
            @Override
            public void onReceived(final BaseResultEntity<DanJuLeiXing_Get> result, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        // Assumes the payload is an ArrayList of types. The rows are rebuilt right
                        // after the list is replaced.
                        danjuleixing_get = (ArrayList<DanJuLeiXing_Get>) result.getRespResult();
                        XianShi();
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



    private void XianShi() {
        // Clearing first means a repeated response rebuilds the rows instead of adding duplicates.
        danjuleixing_list.removeAllViews();
        for (int i = 0; i < danjuleixing_get.size(); i++) {
            final DanJuLeiXing_Get entity_mb = danjuleixing_get.get(i);
            View view = LayoutInflater.from(this).inflate(R.layout.danjuleixing_suipian, null);
            CheckBox  choice = view.findViewById(R.id.cem_gxk);
            TextView zi1 = view.findViewById(R.id.zi1);
            TextView zi2 = view.findViewById(R.id.zi2);

            zi1.setText(entity_mb.getDocCode());
            zi2.setText(entity_mb.getDocName());
            danjuleixing_list.addView(view);
            // Each listener captures its own final entity_mb, so tapping a row returns that row's
            // type and not the last one in the loop.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String DJ_LieXing1 = entity_mb.getDocCode();
                    String DJ_LieXing2 = entity_mb.getDocName();
                        Intent intent = new Intent();
                        intent.putExtra("DJ_LieXing1", DJ_LieXing1);
                        intent.putExtra("DJ_LieXing2", DJ_LieXing2);

                        // The caller receives result code 222 with DJ_LieXing1 holding the code
                        // and DJ_LieXing2 holding the name. finish then closes this screen.
                        setResult(ERWEIMA_ANHAO, intent);
                        finish();

                }
            });
        }
    }


}
