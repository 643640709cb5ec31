/*
 * Menu screen that fetches the staff member's orders on every onStart and opens
 * SGInstallingActivity, SGInstalledActivity, SGKaoHeActivity or ShiGong_ShouHuo from its buttons.
 * The fetched list is used only to gate the installing button: with more than ten orders a prompt
 * box is shown instead of navigating. A Handler loop started in onCreate hides that prompt every
 * three seconds, so a shown prompt stays up for at most about three seconds. onDestroy cancels the
 * loop.
 */
package com.zlw.yingsoft.newsfly.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zlw.yingsoft.newsfly.R;
import com.zlw.yingsoft.newsfly.entity.OrderEntity;
import com.zlw.yingsoft.newsfly.entity.PingLunPanDuan;
import com.zlw.yingsoft.newsfly.network.PeiHuo3;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.IRequest;
import com.zlw.yingsoft.newsfly.request.MyPost;
import com.zlw.yingsoft.newsfly.request.NewSender;
import com.zlw.yingsoft.newsfly.request.RequestListener;
import com.zlw.yingsoft.newsfly.ui.ProgressDialog;

import java.util.ArrayList;

public class ShiGongActivity extends BaseActivity implements View.OnClickListener {

    private Button reback;
    private TextView installing;
    private TextView installed;
    private TextView kaohe;
    private TextView shouhuo;
    /**
     * Orders from the last successful fetch. It starts empty, so until the first response arrives
     * the installing button always navigates. Each response replaces it as a whole rather than
     * appending.
     */
    private ArrayList<OrderEntity> list = new ArrayList<OrderEntity>();
    private ProgressDialog dialog;
    private ImageView erweima_xs;
    private LinearLayout erweima_kuang;
    private LinearLayout tishi_kuang;
    private PingLunPanDuan pingfen_pd;
    private Handler mHandler;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shigong_layout);
        initview();
        initlitense();
        // Raises the prompt box above its sibling views so that, when made visible, it draws over
        // the rest of the layout.
        tishi_kuang.bringToFront();
        mHandler = new Handler();
        // Self-rescheduling timer. post queues the first run right after onCreate, and each run
        // re-posts itself 3000 ms later. The prompt is therefore hidden at about 0 s, 3 s, 6 s and
        // so on until onDestroy clears the queue.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                dingshiqi_yaozuodeshiqing();
                mHandler.postDelayed(this, 3000);
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every onStart, not only the first, so returning from a sub-screen refetches the
        // orders and the size check in onClick sees current data.
        initdata();
    }

    @Override
    protected void onDestroy() {
        // A null token removes every pending callback and message on this Handler, which ends the
        // three-second loop. Without it the runnable keeps re-posting itself and holds a reference
        // to the destroyed activity.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void initlitense() {
        reback.setOnClickListener(this);
        installing.setOnClickListener(this);
        installed.setOnClickListener(this);
        kaohe.setOnClickListener(this);
        shouhuo.setOnClickListener(this);
    }

    private void initview() {
        reback = (Button) findViewById(R.id.reback);
        installing = (TextView) findViewById(R.id.installing);
        installed = (TextView) findViewById(R.id.installed);
        kaohe = (TextView) findViewById(R.id.kaohe);
        shouhuo = (TextView) findViewById(R.id.shouhuo);
        erweima_kuang = (LinearLayout) findViewById(R.id.erweima_kuang);
        erweima_xs = (ImageView) findViewById(R.id.erweima_xs);
        dialog = ProgressDialog.showDialog(this);
        tishi_kuang = (LinearLayout) findViewById(R.id.tishi_kuang);
    }



    //定时器每三秒执行一次：隐藏提示框
    private void dingshiqi_yaozuodeshiqing() {
        // GONE also removes the box from layout. The call is harmless when the box is already
        // hidden.
        tishi_kuang.setVisibility(View.GONE);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.reback:
                finish();
                break;
            case R.id.installing:
                // Gate on the last fetched count: 11 orders show the prompt and return without
                // opening anything, while 10 open SGInstallingActivity. The next timer tick hides
                // the prompt again.
                if (list.size() > 10) {
                    tishi_kuang.setVisibility(View.VISIBLE);
                    return;
                } else{
                    startActivity(new Intent(this, SGInstallingActivity.class));
                    break;
                }
            case R.id.installed:
                startActivity(new Intent(this, SGInstalledActivity.class));
                break;
            case R.id.kaohe:
                startActivity(new Intent(this, SGKaoHeActivity.class));
                break;
            case R.id.shouhuo:
                startActivity(new Intent(this, ShiGong_ShouHuo.class));
                break;
        }
    }

    /**
     * 获取数据
     */
    private void initdata() {
        dialog.show();
        // Requests orders for the logged-in staff number with "2" as the second argument; the two
        // list screens pass "1" and "0" in the same slot.
        PeiHuo3 peiHuo = new PeiHuo3(getStaffno(), "2");
        new NewSender().send(peiHuo, new RequestListener<OrderEntity>() {

            @Override
            public void onReceived(final BaseResultEntity<OrderEntity> result, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        // Dismissed on both success and error, so the dialog shown above never
                        // stays up. Nothing is redrawn after the list is replaced, because this
                        // screen shows no rows.
                        dialog.dismiss();
                        list = (ArrayList<OrderEntity>) result.getRespResult();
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
}
