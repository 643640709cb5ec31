/*
 * Same flow as the FaHuo list, but using the peihuo layout, the title "配货", "0" as PeiHuo3's
 * second argument, and PeiHuoXiangQing as the detail screen. The request for the current filter is
 * sent on every onStart and after each search. Each response rebuilds the rows from the returned
 * OrderEntity list. A tapped row passes its CusNo, DocNo, PipNo and FixUser on as extras. The
 * filter string ChaZhao1 is the only state that survives between fetches.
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
import com.zlw.yingsoft.newsfly.entity.OrderEntity;
import com.zlw.yingsoft.newsfly.network.PeiHuo3;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.IRequest;
import com.zlw.yingsoft.newsfly.request.MyPost;
import com.zlw.yingsoft.newsfly.request.NewSender;
import com.zlw.yingsoft.newsfly.request.RequestListener;
import com.zlw.yingsoft.newsfly.ui.ProgressDialog;
import com.zlw.yingsoft.newsfly.util.ValidateUtil;

import java.util.ArrayList;

public class ShiGong_PeiHuo extends BaseActivity implements View.OnClickListener {


    private Button reback;
    private TextView title;
    private ProgressDialog dialog;
    private LinearLayout list_kuang;
    private EditText sousuo_neirong;
    /**
     * Filter string passed first to PeiHuo3. onCreate seeds it with the staff number, and only the
     * chazhao button changes it afterwards.
     */
    private String ChaZhao1 = "";
    private Button chazhao;
    private ArrayList<OrderEntity> list = new ArrayList<OrderEntity>();
    private Button search;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.peihuo_list_layout);   //配货清单  LAYOUT
        initview();
        // Must be set before onStart fires the first fetch, otherwise that request would carry the
        // empty initial string.
        ChaZhao1 = getStaffno();
        initlitense();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every return to this screen, so closing PeiHuoXiangQing refreshes the rows with
        // the filter still in place.
        initdata();
    }

    private void initlitense() {
        search.setOnClickListener(this);
        chazhao.setOnClickListener(this);
        reback.setOnClickListener(this);
    }

    private void initview() {
        title = (TextView) findViewById(R.id.title);
        title.setText("配货");
        reback = (Button) findViewById(R.id.reback);
        search = (Button) findViewById(R.id.search);
        dialog = ProgressDialog.showDialog(this);
        sousuo_neirong = (EditText) findViewById(R.id.sousuo_neirong);
        list_kuang = (LinearLayout) findViewById(R.id.list_kuang);
        chazhao = (Button) findViewById(R.id.chazhao);
    }

    private void initdata() {

        // Every path through the callbacks below dismisses this dialog again.
        dialog.show();

        PeiHuo3 peiHuo = new PeiHuo3(ChaZhao1, "0");
        new NewSender().send(peiHuo, new RequestListener<OrderEntity>() {

            @Override
            public void onReceived(final BaseResultEntity<OrderEntity> result, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        dialog.dismiss();
                        // Replaces the list outright, then rebuilds the visible rows from it.
                        list = (ArrayList<OrderEntity>) result.getRespResult();
                        shuju();
                    }
                });

            }

            @Override
            public void onError(final Exception e, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        dialog.dismiss();
                        showToast(e.getMessage());
                    }
                });

            }
        });
    }

    private void shuju() {
        // Rebuild starts from an empty container, so a refetch never leaves the previous rows
        // behind; zero orders leave it empty.
        list_kuang.removeAllViews();
        for (int i = 0; i < list.size(); i++) {
            // The final copy gives each row's listener its own order instead of the last one the
            // loop reached.
            final OrderEntity entity = list.get(i);
            View view = LayoutInflater.from(this).inflate(R.layout.peihuosp, null);
            TextView jianjie = (TextView) view.findViewById(R.id.install_adress);
            TextView zhuangtai = (TextView) view.findViewById(R.id.destinedate00);
            TextView mingzi1 = (TextView) view.findViewById(R.id.mingzi);

            jianjie.setText(entity.getFixAddress());
            zhuangtai.setText(entity.getPipNo());
            mingzi1.setText(entity.getFixUser());

            list_kuang.addView(view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Values are read only when the row is tapped, from the entity bound to that
                    // row.
                    String CusNo = entity.getCusNo();
                    String DocNo = entity.getDocNo();
                    String PipNo = entity.getPipNo();
                    String FixUser = entity.getFixUser();
                    Intent intent = new Intent();
                    intent.putExtra("CusNo",CusNo);
                    intent.putExtra("DocNo",DocNo);
                    intent.putExtra("PipNo",PipNo);
                    intent.putExtra("FixUser",FixUser);
                    intent.setClass(ShiGong_PeiHuo.this, PeiHuoXiangQing.class);
                    startActivity(intent);
                }
            });

        }


    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.reback:
                finish();
                System.gc();
                break;
            case R.id.search:
                // Repeats the last query as is; whatever sits in the text field is ignored until
                // chazhao is pressed.
                initdata();
                break;
            case R.id.chazhao:
                String ChaZhao = sousuo_neirong.getText().toString();
                if (ValidateUtil.isNull(ChaZhao))
                    ChaZhao1 = getStaffno();
                // Clears the rows immediately, so the screen stays empty until the new response
                // arrives.
                list_kuang.removeAllViews();
                // Query becomes staff number, comma, search text. For example, "S01" with "abc"
                // yields "S01,abc", and a blank field yields "S01,".
                ChaZhao1 = getStaffno() + "," + ChaZhao;
                initdata();
                break;
        }
    }
}
