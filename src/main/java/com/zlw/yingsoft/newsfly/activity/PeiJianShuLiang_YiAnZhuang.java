/*
 * Shows the installed items of document CD1, each row with its own save button that sends that
 * row's sequence number and displayed quantity. onCreate reads CD1, GetZB fetches the rows, and
 * LieBiaoXianShi builds one view per row with a click handler. STRSEQNO is shared state: after the
 * list is built it holds the last row's number, and each button resets it to its own row before
 * SetBC reads it. A successful save closes the screen, so one row is saved per visit.
 */
package com.zlw.yingsoft.newsfly.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zlw.yingsoft.newsfly.R;
import com.zlw.yingsoft.newsfly.entity.DAZ_SLBC;
import com.zlw.yingsoft.newsfly.entity.DAZ_ZB;
import com.zlw.yingsoft.newsfly.network.DAZ_SLBC1;
import com.zlw.yingsoft.newsfly.network.DAZ_ZB1;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.IRequest;
import com.zlw.yingsoft.newsfly.request.MyPost;
import com.zlw.yingsoft.newsfly.request.NewSender_CRM;
import com.zlw.yingsoft.newsfly.request.RequestListener;

import java.util.ArrayList;

public class PeiJianShuLiang_YiAnZhuang extends BaseActivity implements View.OnClickListener {
    private ImageView fanhui_;
    private LinearLayout shuju_lste;
    private String CD1 = "";
    private ArrayList<DAZ_ZB> zibiao = new ArrayList<DAZ_ZB>();
    private ArrayList<DAZ_SLBC> baocun = new ArrayList<DAZ_SLBC>();

    /**
     * STRSEQNO is read by SetBC and must be set to the clicked row before that call; SL holds the
     * quantity taken from that row.
     */
    private String STRSEQNO = "";
    private String SL = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.peijianshuliang_layout);
        CD1 = getIntent().getStringExtra("CD1");
        initview();
        GetZB();
    }

    private void initview() {
        fanhui_ = findViewById(R.id.fanhui_);
        fanhui_.setOnClickListener(this);
        shuju_lste = findViewById(R.id.shuju_lste);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fanhui_:
                finish();
                break;
        }

    }

    private void GetZB() {
        DAZ_ZB1 baocun1 = new DAZ_ZB1(CD1, "1");
        new NewSender_CRM().send(baocun1, new RequestListener<DAZ_ZB>() {
            @Override
            public void onReceived(final BaseResultEntity<DAZ_ZB> result, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        zibiao = (ArrayList<DAZ_ZB>) result.getRespResult();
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
        shuju_lste.removeAllViews();
        for (int i = 0; i < zibiao.size(); i++) {
            final DAZ_ZB z1 = zibiao.get(i);
            // Reuses the same row layout as the editable quantity screen, but here zb4 is only
            // displayed and bc_anniu is a per-row button.
            View view = LayoutInflater.from(this).inflate(R.layout.zibiaoshuju_shuliang, null);
            TextView zb1 = view.findViewById(R.id.zb1);
            TextView zb2 = view.findViewById(R.id.zb2);
            TextView zb3 = view.findViewById(R.id.zb3);
            final TextView zb4 = view.findViewById(R.id.zb4);
            Button bc_anniu = view.findViewById(R.id.bc_anniu);

            zb1.setText(z1.getStkNo());
            zb2.setText(z1.getStkName());
            zb3.setText(z1.getSpec());
            // UseQty is shown exactly as received, with no trimming of trailing ".0", and that
            // text is what gets saved.
            zb4.setText(z1.getUseQty());
            // Overwritten on every pass, so after the loop it holds the last row's sequence number
            // until a button is clicked.
            STRSEQNO = z1.getSeqno();

            shuju_lste.addView(view);

            // The listener captures z1 and zb4 of its own row, so each button saves its row and no
            // other.
            bc_anniu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //保存时使用本行的序号
                    STRSEQNO = z1.getSeqno();
                    SL = zb4.getText().toString();
                    SetBC(SL);
                }
            });

        }


    }

    private void SetBC(String SL) {
        // Takes the sequence number from the field STRSEQNO and the quantity from the parameter
        // SL, which shadows the field of the same name; both carry the same value when called from
        // the row button.
        DAZ_SLBC1 BC = new DAZ_SLBC1(CD1, STRSEQNO, SL);

        new NewSender_CRM().send(BC, new RequestListener<DAZ_SLBC>() {
            @Override
            public void onReceived(final BaseResultEntity<DAZ_SLBC> result, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        baocun = (ArrayList<DAZ_SLBC>) result.getRespResult();
                        showToast("保存成功");
                        // Closing after the first successful save means that saving another row
                        // requires reopening the screen.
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
