/*
 * Lists the stocktaking documents fetched for the signed-in staff number and opens one when
 * tapped. onResume sends the request every time the page comes to the front and shows the progress
 * dialog until the reply or error arrives. It then passes the list to XianShi, which rebuilds the
 * rows from scratch or shows the empty notice.
 */
package com.zlw.yingsoft.newsfly.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zlw.yingsoft.newsfly.R;
import com.zlw.yingsoft.newsfly.entity.LunPan_GetShuJu;
import com.zlw.yingsoft.newsfly.network.LunPan_GetShuJu2;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.IRequest;
import com.zlw.yingsoft.newsfly.request.MyPost;
import com.zlw.yingsoft.newsfly.request.NewSender;
import com.zlw.yingsoft.newsfly.request.RequestListener;
import com.zlw.yingsoft.newsfly.ui.ProgressDialog;

import java.util.List;

/**
 * 轮盘: the wheel stocktaking documents sent to this staff member (appLPListGet). Tapping one opens
 * LunPan_PD2_Activity with the document as "entity" to scan and save it. The list is fetched
 * again on return, so a saved document drops off once the server closes it.
 */
public class LunPan_PD_Activity extends BaseActivity {

    private LinearLayout lunpan_liebiao;
    private TextView lunpan_kong;
    /**
     * Shown at each fetch in onResume and dismissed on both the reply path and the error path.
     */
    private ProgressDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lunpan_pandian_layout);
        dialog = ProgressDialog.showDialog(this);
        lunpan_liebiao = (LinearLayout) findViewById(R.id.lunpan_liebiao);
        lunpan_kong = (TextView) findViewById(R.id.lunpan_kong);
        ((ImageView) findViewById(R.id.fanhui_)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        dialog.show();
        // Running the fetch in onResume rather than onCreate is what makes the list refresh after
        // returning from a document.
        new NewSender().send(new LunPan_GetShuJu2(getStaffno()), new RequestListener<LunPan_GetShuJu>() {
            @Override
            public void onReceived(final BaseResultEntity<LunPan_GetShuJu> result, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        dialog.dismiss();
                        XianShi(result.getRespResult());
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

    private void XianShi(List<LunPan_GetShuJu> list) {
        // Old rows are removed first, so a refetch replaces the list instead of adding to it.
        lunpan_liebiao.removeAllViews();
        // A null list is treated like an empty one: the notice shows and no rows are built.
        boolean kong = list == null || list.isEmpty();
        lunpan_kong.setVisibility(kong ? View.VISIBLE : View.GONE);
        if (kong) {
            return;
        }
        for (final LunPan_GetShuJu danju : list) {
            // Inflated against the list so it gets the list's layout parameters, but not attached
            // yet; addView below attaches it after its click listener is set.
            View view = LayoutInflater.from(this).inflate(R.layout.lunpan_pd_suipian, lunpan_liebiao, false);
            ((TextView) view.findViewById(R.id.lp_danhao)).setText(danju.getDocNo());
            ((TextView) view.findViewById(R.id.lp_leibie)).setText(danju.getCatalogName());
            ((TextView) view.findViewById(R.id.lp_cangku)).setText(danju.getStkNo() + "  " + danju.getDepot());
            ((TextView) view.findViewById(R.id.lp_riqi)).setText(danju.getSendDate());
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(LunPan_PD_Activity.this, LunPan_PD2_Activity.class);
                    // Each row's listener captures its own document, so a tap always passes the
                    // record of the row that was tapped.
                    intent.putExtra("entity", danju);
                    startActivity(intent);
                }
            });
            lunpan_liebiao.addView(view);
        }
    }
}
