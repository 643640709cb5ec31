/*
 * Posts a comment on a liaison record identified by the "BIANHAO" intent extra. The user enters an
 * optional title and a required body. Tapping the publish button sends both along with the staff
 * number and device IP. On success the screen shows a toast and closes; on error it shows the
 * message and stays open, keeping the typed text.
 */
package com.zlw.yingsoft.newsfly.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.zlw.yingsoft.newsfly.R;
import com.zlw.yingsoft.newsfly.entity.ZongHe;
import com.zlw.yingsoft.newsfly.network.LianLuoDan_PinLun;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.IRequest;
import com.zlw.yingsoft.newsfly.request.MyPost;
import com.zlw.yingsoft.newsfly.request.NewSender;
import com.zlw.yingsoft.newsfly.request.RequestListener;
import com.zlw.yingsoft.newsfly.util.ValidateUtil;

import java.util.ArrayList;

public class LianLuoDanPingLun_Activity extends BaseActivity implements View.OnClickListener {
    private ImageView fanhui_pl;
    private Button fbpinglun_anniu;
    private EditText text_bt, text_zi;
    /**
     * Record number passed in by the opening screen; it identifies which record the comment is
     * attached to.
     */
    private String BIANHAO = "";

    //网络请求部分
    private ArrayList<ZongHe> pinglufabu = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lianluodanpinglun);
        BIANHAO = getIntent().getStringExtra("BIANHAO");
        initview();
    }

    private void initview() {
        fanhui_pl = (ImageView) findViewById(R.id.fanhui_pl);
        fanhui_pl.setOnClickListener(this);
        text_bt = (EditText) findViewById(R.id.text_bt);
        text_zi = (EditText) findViewById(R.id.text_zi);
        fbpinglun_anniu = (Button) findViewById(R.id.fbpinglun_anniu);
        fbpinglun_anniu.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fanhui_pl:
                finish();
                break;

            case R.id.fbpinglun_anniu:
                // Only the body is required; an empty title is sent as an empty string.
                if (ValidateUtil.isNull(text_zi.getText().toString())) {
                    showToast("内容不能为空");
                    break;
                }
                SetPingLun();

                break;
        }

    }

    private void SetPingLun() {
        // Sends the record number, current staff number, title, body and the device IP address in
        // that order.
        LianLuoDan_PinLun pinglun = new LianLuoDan_PinLun(BIANHAO, getStaffno(), text_bt.getText().toString(), text_zi.getText().toString(), getInetIpAddress());
        new NewSender().send(pinglun, new RequestListener<ZongHe>() {
            @Override
            public void onReceived(BaseResultEntity<ZongHe> s, IRequest<?> request) {
                //除了handler，还可以调用Activity的runOnUiThread方法，或者用android.os.AsyncTask来异步获取并处理数据
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        // Closing only after the server confirms means a failed post leaves the
                        // typed text for another try.
                        pinglufabu = (ArrayList<ZongHe>) s.getRespResult();
                        showToast("发布成功");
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
