/*
 * Chart screen built on DemoBase: onCreate reads the "ZB_PJHh", "ITEMNAME", "CHARTSTYLE" and "S1"
 * intent extras into fields, inflates the zhuxing_tongjitu layout and binds the bar chart chart1.
 * Saving to the gallery is routed to the base class's two-argument saveToGallery with that chart
 * and a fixed name.
 */
package com.zlw.yingsoft.newsfly.activity;

import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.zlw.yingsoft.newsfly.R;
import com.zlw.yingsoft.newsfly.entity.ZDYBD_FangDaYing_Z;
import com.zlw.yingsoft.newsfly.entity.ZiDingYiBiaoDan_ZiBiao_1;
import com.zlw.yingsoft.newsfly.tongjitu_.DemoBase;
import com.zlw.yingsoft.newsfly.ui.ProgressDialog;

import java.util.ArrayList;

public class BingXing_TongJiTu_Activity extends DemoBase implements View.OnClickListener {

    private String imgName;
    private String picPath;//图片路径
    private Button share_img;
    private ImageView show_cut_screen_img;
    /**
     * Path of the device's external storage directory followed by /DCIM/Camera, computed when the
     * activity object is created.
     */
    private String saveDir = Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera";

    private LineChart mPieChart2;
    private BarChart mPieChart3;
    private PieChart mPieChart;
    private String ZB_PJHh = "";
    private String ITEMNAME = "";
    private String CHARTSTYLE = "";
    private LinearLayout zb_bdxq_lists;
    private ArrayList<ZDYBD_FangDaYing_Z> fangdajing = new ArrayList<>();
    private ArrayList<ZiDingYiBiaoDan_ZiBiao_1> byKeyValueList = new ArrayList<>();
    private ImageView fanhui_;
    private LinearLayout list_kuang1;
    private String S1 = "";
    private TextView textViewdbd; // 标题
    private int ShuLiang1; //放大镜数据属性
    private ProgressDialog dialog;
    private BarChart chart;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zhuxing_tongjitu);

        // getStringExtra returns null for a missing extra, so any of these four fields can be
        // null.
        ZB_PJHh = getIntent().getStringExtra("ZB_PJHh");
        ITEMNAME = getIntent().getStringExtra("ITEMNAME");
        CHARTSTYLE = getIntent().getStringExtra("CHARTSTYLE");
        S1 = getIntent().getStringExtra("S1");
        initview();
    }

    @Override
    protected void saveToGallery() {
        saveToGallery(chart, "BarChartActivityMultiDataset");
    }

    private void initview() {
        // The view with id chart1 is cast to BarChart, so the layout must declare a BarChart there
        // or the cast throws.
        chart = (BarChart) findViewById(R.id.chart1);
    }

    @Override
    public void onClick(View v) {

    }
}
