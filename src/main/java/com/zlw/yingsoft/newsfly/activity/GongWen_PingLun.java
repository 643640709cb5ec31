/*
 * Fetches the document's comments when the screen opens and replaces the adapter contents each
 * time they are fetched. Publishing sends the title, content, staff number and device IP, keeping
 * the button disabled until the server answers. On success it clears the form and fetches the list
 * again, so the new comment appears only through that reload.
 */
package com.zlw.yingsoft.newsfly.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.zlw.yingsoft.newsfly.R;
import com.zlw.yingsoft.newsfly.adapter.GongWenPingLun_adapter;
import com.zlw.yingsoft.newsfly.entity.GW_PingLun_HQ;
import com.zlw.yingsoft.newsfly.entity.Gw_PingLun_FaBu;
import com.zlw.yingsoft.newsfly.network.GW_PingLun_HQ1;
import com.zlw.yingsoft.newsfly.network.Gw_PingLun_FaBu1;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.IRequest;
import com.zlw.yingsoft.newsfly.request.MyPost;
import com.zlw.yingsoft.newsfly.request.NewSender;
import com.zlw.yingsoft.newsfly.request.RequestListener;
import com.zlw.yingsoft.newsfly.util.FullyGridLayoutManager;
import com.zlw.yingsoft.newsfly.util.ValidateUtil;

/**
 * 公文评论: the comments on the document given by the extra "GW_DocNo", and a form to add one
 * (the content is required); the list is loaded again after a comment is published.
 */
public class GongWen_PingLun extends BaseActivity implements View.OnClickListener {
    /**
     * Overwritten in onCreate by getStringExtra, which gives null when the extra is missing.
     */
    private String GW_DocNo = "";
    private EditText text_bt, text_zi;
    private Button fbpinglun_anniu;
    private GongWenPingLun_adapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gongwen_pinglun);
        GW_DocNo = getIntent().getStringExtra("GW_DocNo");
        findViewById(R.id.fanhui_).setOnClickListener(this);
        text_bt = (EditText) findViewById(R.id.text_bt);
        text_zi = (EditText) findViewById(R.id.text_zi);
        fbpinglun_anniu = (Button) findViewById(R.id.fbpinglun_anniu);
        fbpinglun_anniu.setOnClickListener(this);
        RecyclerView pinglun_list = (RecyclerView) findViewById(R.id.pinglun_list);
        FullyGridLayoutManager layoutManager = new FullyGridLayoutManager(this, 1);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        pinglun_list.setLayoutManager(layoutManager);
        adapter = new GongWenPingLun_adapter(this);
        pinglun_list.setAdapter(adapter);
        GetPingLun();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fanhui_:
                finish();
                break;
            case R.id.fbpinglun_anniu:
                // Only the content is required; the title may be empty. Content made only of
                // spaces is rejected.
                if (ValidateUtil.isNull(text_zi.getText().toString().trim())) {
                    showToast("内容不能为空");
                } else {
                    FaBu();
                }
                break;
        }
    }

    private void GetPingLun() {
        // This screen has no paging, so whatever this single request returns is the whole list
        // shown.
        new NewSender().send(new GW_PingLun_HQ1(GW_DocNo, "", "1", "100"), new RequestListener<GW_PingLun_HQ>() {
            @Override
            public void onReceived(final BaseResultEntity<GW_PingLun_HQ> result, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        // Clearing first makes a reload replace the list rather than append to it;
                        // a null result leaves the list empty.
                        adapter.removeAllDatas();
                        if (result.getRespResult() != null) {
                            adapter.addDatas(result.getRespResult());
                        }
                    }
                });
            }

            @Override
            public void onError(final Exception e, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        // On error the list already shown stays.
                        showToast(e.getMessage());
                    }
                });
            }
        });
    }

    private void FaBu() {
        // Disabled so repeated taps cannot post twice; both callbacks enable it again.
        fbpinglun_anniu.setEnabled(false);
        Gw_PingLun_FaBu1 request = new Gw_PingLun_FaBu1(getStaffno(), GW_DocNo, text_bt.getText().toString().trim(),
                text_zi.getText().toString().trim(), getInetIpAddress());
        new NewSender().send(request, new RequestListener<Gw_PingLun_FaBu>() {
            @Override
            public void onReceived(BaseResultEntity<Gw_PingLun_FaBu> result, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        fbpinglun_anniu.setEnabled(true);
                        text_bt.setText("");
                        text_zi.setText("");
                        showToast("发布成功");
                        // Reloads the list so the new comment shows.
                        GetPingLun();
                    }
                });
            }

            @Override
            public void onError(final Exception e, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        // The typed text is kept so the post can be retried.
                        fbpinglun_anniu.setEnabled(true);
                        showToast(e.getMessage());
                    }
                });
            }
        });
    }
}
