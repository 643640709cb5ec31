/*
 * Categories are fetched once in onCreate and drawn as a row of tab TextViews. The material list
 * is fetched in onStart and on each search tap, using the trimmed search text and the staff
 * number. Both replies are posted to the main thread, stored in fenlei and peixun, and redrawn.
 * Tapping a tab only sets CID and refilters the cached peixun list with LieBiaoXianShi; no request
 * is sent. Request errors only show a toast.
 */
package com.zlw.yingsoft.newsfly.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zlw.yingsoft.newsfly.R;
import com.zlw.yingsoft.newsfly.adapter.PeiXun_List_Adapter;
import com.zlw.yingsoft.newsfly.entity.GetPeiXun_List;
import com.zlw.yingsoft.newsfly.entity.PeiXun_FenLei;
import com.zlw.yingsoft.newsfly.network.GetPeiXun_List1;
import com.zlw.yingsoft.newsfly.network.PeiXun_FenLei1;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.IRequest;
import com.zlw.yingsoft.newsfly.request.MyPost;
import com.zlw.yingsoft.newsfly.request.NewSender;
import com.zlw.yingsoft.newsfly.request.RequestListener;
import com.zlw.yingsoft.newsfly.util.BaseRecyclerAdapter;
import com.zlw.yingsoft.newsfly.util.FullyGridLayoutManager;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * 培训学习: the training materials found by the search text, narrowed to one category (with its
 * sub-categories) when one is picked. A row opens the material in PeiXin_WebView.
 */
public class PeiXunXueXi1_Activity extends BaseActivity implements View.OnClickListener {
    private EditText sousuo_neirong;
    private LinearLayout fenlei_kuang;
    private PeiXun_List_Adapter adapter;
    /**
     * The category tree from the server. It stays empty until the first reply, so a filter run
     * before then finds no sub-categories.
     */
    private List<PeiXun_FenLei> fenlei = new ArrayList<>();
    /**
     * The last fetched materials, unfiltered. Filtering always works over this copy, so switching
     * tabs needs no new request.
     */
    private List<GetPeiXun_List> peixun = new ArrayList<>();
    /** CID of the picked category; "" shows every category. */
    private String CID = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.peixunxuexi1);
        ImageView fanhui_ = (ImageView) findViewById(R.id.fanhui_);
        fanhui_.setOnClickListener(this);
        findViewById(R.id.sousuo_anniu).setOnClickListener(this);
        sousuo_neirong = (EditText) findViewById(R.id.sousuo_neirong);
        fenlei_kuang = (LinearLayout) findViewById(R.id.fenlei_kuang);
        RecyclerView peixun_list = (RecyclerView) findViewById(R.id.peixun_list);
        // A one-column grid set to vertical behaves as a plain list.
        FullyGridLayoutManager layoutManager = new FullyGridLayoutManager(this, 1);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        peixun_list.setLayoutManager(layoutManager);
        peixun_list.setItemAnimator(new DefaultItemAnimator());
        adapter = new PeiXun_List_Adapter(this);
        peixun_list.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<GetPeiXun_List>() {
            @Override
            public void onItemClick(int position, GetPeiXun_List data) {
                // The material's LPath goes to the web view under TU_9_1.
                startActivity(new Intent(PeiXunXueXi1_Activity.this, PeiXin_WebView.class).putExtra("TU_9_1", data.getLPath()));
            }
        });
        // Only the categories load here; onStart runs after onCreate and makes the first list
        // request.
        GetFenLei();
    }

    /** Loaded again on each return, so read counts and the unread mark stay current. */
    @Override
    protected void onStart() {
        super.onStart();
        GetPeiXun();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fanhui_:
                finish();
                break;
            case R.id.sousuo_anniu:
                GetPeiXun();
                break;
        }
    }

    private void GetFenLei() {
        new NewSender().send(new PeiXun_FenLei1(getToKen(), ""), new RequestListener<PeiXun_FenLei>() {
            @Override
            public void onReceived(final BaseResultEntity<PeiXun_FenLei> result, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        // A null reply keeps the previous categories, but the tabs are still
                        // redrawn.
                        if (result.getRespResult() != null) {
                            fenlei = result.getRespResult();
                        }
                        FenLeiXianShi();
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

    private void GetPeiXun() {
        GetPeiXun_List1 request = new GetPeiXun_List1(getToKen(), sousuo_neirong.getText().toString().trim(), getStaffno());
        new NewSender().send(request, new RequestListener<GetPeiXun_List>() {
            @Override
            public void onReceived(final BaseResultEntity<GetPeiXun_List> result, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        // A null reply clears the list, so a search with no match shows nothing
                        // rather than the previous rows.
                        peixun = result.getRespResult() == null ? new ArrayList<GetPeiXun_List>() : result.getRespResult();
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

    /** One tab per category, "全部" first; the picked one is shown in the title colour. */
    private void FenLeiXianShi() {
        fenlei_kuang.removeAllViews();
        // i = -1 is the extra 全部 tab with cid "". It matches the initial CID, so it starts
        // highlighted.
        for (int i = -1; i < fenlei.size(); i++) {
            final String cid = i < 0 ? "" : fenlei.get(i).getCID1();
            TextView tab = new TextView(this);
            tab.setText(i < 0 ? "全部" : fenlei.get(i).getCataName());
            tab.setPadding(24, 16, 24, 16);
            // The colour comes from comparing against CID at draw time, so the whole row is
            // rebuilt after each pick to move the highlight.
            tab.setTextColor(getResources().getColor(cid.equals(CID) ? R.color.lanse : R.color.heise2));
            fenlei_kuang.addView(tab);
            tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Redraws the tabs, then refilters the cached list without a network call.
                    CID = cid;
                    FenLeiXianShi();
                    LieBiaoXianShi();
                }
            });
        }
    }

    private void LieBiaoXianShi() {
        HashSet<String> cids = new HashSet<>();
        cids.add(CID);
        // Sub-categories name their parent in ParentID; grows until no new child is found.
        for (boolean more = true; more; ) {
            more = false;
            // Worked example: CID "A", with categories C(parent B) listed before B(parent A). Pass
            // one adds B, pass two adds C, and pass three adds nothing, so the loop stops.
            // cids.add returns false for ids already present, so the loop always ends.
            for (PeiXun_FenLei f : fenlei) {
                if (cids.contains(f.getParentID()) && cids.add(f.getCID1())) {
                    more = true;
                }
            }
        }
        ArrayList<GetPeiXun_List> rows = new ArrayList<>();
        for (GetPeiXun_List p : peixun) {
            // With CID "" every row passes before the set lookup, so the descendant set only
            // matters once a category is picked. Rows whose CID is outside the set are dropped.
            if (CID.equals("") || cids.contains(p.getCID1())) {
                rows.add(p);
            }
        }
        // Clearing first makes addDatas replace the shown rows rather than append to them.
        adapter.removeAllDatas();
        adapter.addDatas(rows);
    }
}
