/*
 * Shows the follow-up records of one record and reloads them each time the screen starts. onCreate
 * reads the two extras, wires the back and add buttons, gives the list a one-column
 * FullyGridLayoutManager and a single adapter, and registers the attachment receiver. onStart
 * calls GetDongTai, which sends CRM_DongTai_Liet1 through NewSender_CRM; both listener callbacks
 * do their view work inside MyPost.post runnables, one refilling the adapter and the other showing
 * the error in a toast. The receiver registered in onCreate is unregistered in onDestroy, so the
 * two calls stay paired over the screen's life.
 */
package com.zlw.yingsoft.newsfly.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zlw.yingsoft.newsfly.R;
import com.zlw.yingsoft.newsfly.adapter.CRM_TaiDu_adapter;
import com.zlw.yingsoft.newsfly.entity.CRM_DongTai_Liet;
import com.zlw.yingsoft.newsfly.network.CRM_DongTai_Liet1;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.IRequest;
import com.zlw.yingsoft.newsfly.request.MyPost;
import com.zlw.yingsoft.newsfly.request.NewSender_CRM;
import com.zlw.yingsoft.newsfly.request.RequestListener;
import com.zlw.yingsoft.newsfly.util.Contants;
import com.zlw.yingsoft.newsfly.util.FullyGridLayoutManager;
import com.zlw.yingsoft.newsfly.util.ValidateUtil;

/**
 * The follow-up records of one CRM record: GongWen_ID is the record's number and CRM_BianHao its
 * kind, as the lists send them. 新增 opens XinZengDongTai for the same record; tapping a row's
 * attachment count opens the attachment in CRM_FuJian.
 */
public class CRM_DongTai extends BaseActivity implements View.OnClickListener {
    /**
     * getStringExtra returns null for an absent extra, so these "" defaults are replaced by null
     * when a caller leaves an extra out.
     */
    private String GongWen_ID = "";
    private String CRM_BianHao = "";
    private CRM_TaiDu_adapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.crm_dongtai_activity);
        GongWen_ID = getIntent().getStringExtra("GongWen_ID");
        CRM_BianHao = getIntent().getStringExtra("CRM_BianHao");
        findViewById(R.id.fanhui_dt).setOnClickListener(this);
        findViewById(R.id.xinzeng_anniu).setOnClickListener(this);
        RecyclerView list = (RecyclerView) findViewById(R.id.dongtai_list);
        list.setLayoutManager(new FullyGridLayoutManager(this, 1));
        // Created once here and reused by every reload; GetDongTai only clears and refills it.
        adapter = new CRM_TaiDu_adapter(this, "");
        list.setAdapter(adapter);
        // The receiver field is initialized with the object, so it is already set here;
        // registering in onCreate rather than onStart keeps one registration however often the
        // screen restarts.
        registerNotExportedReceiver(receiver, new IntentFilter(Contants.TU_GONGWEN));
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs again on the way back from XinZengDongTai, so a new record shows at once.
        GetDongTai();
    }

    @Override
    public void onClick(View v) {
        // Only the back and add buttons use this listener, so any view that isn't the back button
        // is treated as the add button.
        if (v.getId() == R.id.fanhui_dt) {
            finish();
            return;
        }
        // Passes both extras on unchanged, so the new record is saved against the same record and
        // kind that this list shows.
        Intent intent = new Intent(this, XinZengDongTai.class);
        intent.putExtra("GongWen_ID", GongWen_ID);
        intent.putExtra("CRM_BianHao", CRM_BianHao);
        startActivity(intent);
    }

    /**
     * Always asks for the whole list with no paging; each reply replaces everything shown.
     */
    private void GetDongTai() {
        new NewSender_CRM().send(new CRM_DongTai_Liet1(GongWen_ID, CRM_BianHao), new RequestListener<CRM_DongTai_Liet>() {
            @Override
            public void onReceived(final BaseResultEntity<CRM_DongTai_Liet> result, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        // Clearing first keeps repeated onStart calls from stacking the same rows
                        // twice.
                        adapter.removeAllDatas();
                        // An empty reply leaves the result list unset.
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
                        showToast(e.getMessage());
                    }
                });
            }
        });
    }

    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The row puts the attachment path under Tu_GW; a value that ValidateUtil.isNull
            // rejects gets a toast instead of an empty viewer.
            String path = intent.getStringExtra("Tu_GW");
            if (ValidateUtil.isNull(path)) {
                showToast("没有附件");
                return;
            }
            startActivity(new Intent(CRM_DongTai.this, CRM_FuJian.class).putExtra("Tu_GW", path));
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate; unregisterReceiver throws for a receiver that
        // was never registered.
        unregisterReceiver(receiver);
    }
}
