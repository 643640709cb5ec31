/*
 * Runs a saved report and draws its figures as a pie chart. onCreate reads the title, report code
 * and query values from the intent and sends a Get_BaoBiao_List3_1 request through NewSender. Both
 * the result and any error are handed to MyPost.post before the screen is touched. XianShi then
 * turns the first returned group's key/value rows into pie slices and redraws the chart. The chart
 * field is set in onCreate before the request is sent, so the callbacks can use it.
 */
package com.zlw.yingsoft.newsfly.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.zlw.yingsoft.newsfly.R;
import com.zlw.yingsoft.newsfly.entity.ZDYBD_FangDaYing_Z;
import com.zlw.yingsoft.newsfly.entity.ZiDingYiBiaoDan_ZiBiao_1;
import com.zlw.yingsoft.newsfly.network.Get_BaoBiao_List3_1;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.IRequest;
import com.zlw.yingsoft.newsfly.request.MyPost;
import com.zlw.yingsoft.newsfly.request.NewSender;
import com.zlw.yingsoft.newsfly.request.RequestListener;
import com.zlw.yingsoft.newsfly.util.ValidateUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 饼状图: the report S1 run with the query values ZB_PJHh ("~" when none), drawn as a pie, one slice
 * a key with the first of its comma-separated values; values that are not numbers are left out.
 */
public class BingZhuangTongJiTu_Activity extends BaseActivity {
    /**
     * Assigned in onCreate and filled later by XianShi once the report data arrives.
     */
    private PieChart chart;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bingzhuangtongjitu);
        String ZB_PJHh = getIntent().getStringExtra("ZB_PJHh");
        String ITEMNAME = getIntent().getStringExtra("ITEMNAME");
        ((TextView) findViewById(R.id.textViewdbd)).setText(ValidateUtil.isNull(ITEMNAME) ? "" : ITEMNAME);
        findViewById(R.id.fanhui_).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        chart = (PieChart) findViewById(R.id.chart1);
        // Turns off the chart's description text so only the slices and legend are drawn.
        chart.getDescription().setEnabled(false);
        // An empty or missing ZB_PJHh is sent as "~" rather than as an empty parameter.
        Get_BaoBiao_List3_1 request = new Get_BaoBiao_List3_1(getToKen(), getIntent().getStringExtra("S1"),
                ValidateUtil.isNull(ZB_PJHh) ? "~" : ZB_PJHh, getStaffno());
        new NewSender().send(request, new RequestListener<ZDYBD_FangDaYing_Z>() {
            @Override
            public void onReceived(final BaseResultEntity<ZDYBD_FangDaYing_Z> result, IRequest<?> request) {
                // The chart is drawn from a Runnable passed to MyPost.post, not directly in the
                // network callback, just as the error toast is.
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        XianShi(result.getRespResult2());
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

    /**
     * Uses only the first group of the response. An empty or null list, or a first group without
     * rows, gives an empty data set, so the chart is cleared rather than keeping old slices.
     */
    private void XianShi(List<ZDYBD_FangDaYing_Z> list) {
        ArrayList<PieEntry> entries = new ArrayList<>();
        if (list != null && !list.isEmpty() && list.get(0).getList2() != null) {
            for (ZiDingYiBiaoDan_ZiBiao_1 kv : list.get(0).getList2()) {
                try {
                    // Only the part before the first comma counts: "12.5,30" becomes a slice of
                    // 12.5 labelled with the key. A value such as "abc", or a null value, throws
                    // here and that row is skipped without a slice.
                    entries.add(new PieEntry(Float.parseFloat(kv.getValue().split(",")[0]), kv.getKey()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // The empty label keeps the data set from adding a named legend entry of its own.
        PieDataSet set = new PieDataSet(entries, "");
        // Six colours, which MPAndroidChart reuses in order, so a seventh slice gets the first
        // colour again.
        set.setColors(Color.rgb(104, 241, 175), Color.rgb(164, 228, 251), Color.rgb(242, 247, 158),
                Color.rgb(255, 102, 0), Color.rgb(193, 37, 82), Color.rgb(106, 150, 31));
        chart.setData(new PieData(set));
        // Forces a redraw so the new data appears at once.
        chart.invalidate();
    }
}
