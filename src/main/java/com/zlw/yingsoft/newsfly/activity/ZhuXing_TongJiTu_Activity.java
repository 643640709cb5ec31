/*
 * Loads a report's sub-table for the report id and name passed in the launching intent and draws
 * it as a grouped bar chart with up to four series per key. It can also share a screenshot of the
 * window to WeChat. onCreate reads the extras, initview sets up the chart, seek bar and share
 * button, and get_BaoBiao3_1 sends the request. Its result goes to XianShibd_1, which fills the
 * parallel lists KEY_text and VALUE_text (index i of each is the same row) and moves the seek bar.
 * That progress change runs onProgressChanged, which parses the comma-separated values and builds
 * or refreshes the chart data.
 */
package com.zlw.yingsoft.newsfly.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.formatter.LargeValueFormatter;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zlw.yingsoft.newsfly.R;
import com.zlw.yingsoft.newsfly.entity.ZDYBD_FangDaYing_Z;
import com.zlw.yingsoft.newsfly.entity.ZiDingYiBiaoDan_ZiBiao_1;
import com.zlw.yingsoft.newsfly.network.Get_BaoBiao_List3_1;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.IRequest;
import com.zlw.yingsoft.newsfly.request.MyPost;
import com.zlw.yingsoft.newsfly.request.NewSender;
import com.zlw.yingsoft.newsfly.request.RequestListener;
import com.zlw.yingsoft.newsfly.tongjitu_.MyMarkerView;
import com.zlw.yingsoft.newsfly.ui.ProgressDialog;
import com.zlw.yingsoft.newsfly.util.ValidateUtil;
import com.zlw.yingsoft.newsfly.weixin_fenxiang.Util;

import java.util.ArrayList;

/**
 * Of the listener methods implemented here, only onProgressChanged does work; the chart-selection
 * and touch-tracking callbacks are empty.
 */
public class ZhuXing_TongJiTu_Activity extends BaseActivity implements SeekBar.OnSeekBarChangeListener, OnChartValueSelectedListener {

    private SeekBar seekBarX;
    private BarChart chart;
    private TextView textViewdbd;
    private LinearLayout btn_layout;
    /**
     * Sent as the report id in get_BaoBiao3_1, which swaps in "~" when ValidateUtil reports it
     * empty.
     */
    private String ZB_PJHh = "";        //点标单ID
    private String ITEMNAME = "";        //点标单名称
    private String CHARTSTYLE = "";
    private String S1="";

    private ArrayList<ZDYBD_FangDaYing_Z> fangdajing = new ArrayList<>();    //小类,放大镜对象
    private ArrayList<ZiDingYiBiaoDan_ZiBiao_1> byKeyValueList = new ArrayList<>(); //自定义表单的自表列表2
    /**
     * Filled in XianShibd_1 and used as the x-axis labels; IndexAxisValueFormatter maps x index i
     * to entry i.
     */
    private ArrayList<String> KEY_text = new ArrayList<>(); //用来存自表的执行键
    /**
     * Holds one comma-separated value string per row, at the same index as that row's key in
     * KEY_text.
     */
    private ArrayList<String> VALUE_text = new ArrayList<>();
    private String Value_String = "";

    private String ASDF = "";
    /**
     * After onProgressChanged parses every row, this holds the part count of the last row, and
     * that count decides how many existing data sets are refreshed.
     */
    private int fenge_changdu = 0;      //用逗号分隔字符串后的长度
    private ProgressDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zhuxing_tongjitu);

        Intent intent = getIntent();
        ZB_PJHh = intent.getStringExtra("ZB_PJHh");
        ITEMNAME = intent.getStringExtra("ITEMNAME");
        CHARTSTYLE = intent.getStringExtra("CHARTSTYLE");
        S1 = intent.getStringExtra("S1");


        checkPermission();
        initview();
        get_BaoBiao3_1();

    }

    private void initview() {
        // The WeChat handle is created here and registered with the same app id at the end of
        // initview; CutScreen sends through it.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);//微信分享
        // Created before get_BaoBiao3_1 shows it; onCreate calls initview first, so the dialog
        // exists by then.
        dialog = ProgressDialog.showDialog(this);
        textViewdbd = (TextView) findViewById(R.id.textViewdbd);
        if (!ValidateUtil.isNull(ITEMNAME)) {
            textViewdbd.setText(ITEMNAME);
        }

        seekBarX = (SeekBar) findViewById(R.id.seekBar1);
        // Group count is progress + 1, so the visible x range spans 1 to 51 groups.
        seekBarX.setMax(50);
        seekBarX.setOnSeekBarChangeListener(this);

        chart = (BarChart) findViewById(R.id.chart1);
        chart.setOnChartValueSelectedListener(this);
        chart.getDescription().setEnabled(false);
        chart.setPinchZoom(false);
        chart.setDrawBarShadow(false);
        chart.setDrawGridBackground(false);
        MyMarkerView mv = new MyMarkerView(this, R.layout.custom_marker_view);
        mv.setChartView(chart); // For bounds control
        chart.setMarker(mv); // Set the marker to the chart
        Legend l = chart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        l.setOrientation(Legend.LegendOrientation.VERTICAL);
        l.setDrawInside(true);
        l.setYOffset(0f);
        l.setXOffset(10f);
        l.setYEntrySpace(0f);
        l.setTextSize(8f);

        XAxis xAxis = chart.getXAxis();
        // This formatter is replaced two lines below by one that prints integer x values;
        // XianShibd_1 installs a key-label formatter again once data arrives, so until then the
        // axis shows plain indices.
        xAxis.setValueFormatter(new IndexAxisValueFormatter(KEY_text));
        xAxis.setGranularity(1f);
        // Each group is one x unit wide starting at 0, so centering puts each label in the middle
        // of its group instead of at its left edge.
        xAxis.setCenterAxisLabels(true);
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return String.valueOf((int) value);
            }
        });

        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setValueFormatter(new LargeValueFormatter());
        leftAxis.setDrawGridLines(false);
        leftAxis.setSpaceTop(35f);
        // Bars start from zero on the only visible value axis; the right axis is switched off
        // below.
        leftAxis.setAxisMinimum(0f);

        chart.getAxisRight().setEnabled(false);

        btn_layout = (LinearLayout) findViewById(R.id.btn_layout);
        // Tapping the button bar runs CutScreen to capture and share the window.
        btn_layout.setOnClickListener(new CutListener());
        api.registerApp("YOUR_WECHAT_APP_ID");
    }

    //截屏操作
    void CutScreen(View view) {        //这个是截屏并进行分享
        // The button bar is set to GONE before the window is captured.
        btn_layout.setVisibility(View.GONE);
        View rootView = getWindow().getDecorView();
        // Enabling the drawing cache lets getDrawingCache return a bitmap of the whole decor view.
        rootView.setDrawingCacheEnabled(true);

        //获取bitmap
        Bitmap bitmap = rootView.getDrawingCache();

        // 初始化一个WXImageObject对象
        WXImageObject imageObject = new WXImageObject(bitmap);
        // 用WXImageObject对象初始化一个WXMediaMessage对象
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imageObject;
        // 设置缩略图
        Bitmap thumb = Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, THUMB_SIZE, true);

        // The 150 by 150 thumbnail is a separate scaled bitmap, made before the full capture is
        // recycled here.
        bitmap.recycle();
        msg.thumbData = Util.bmpToByteArray(thumb, true);

        // 构造一个Message请求
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction id is "img" followed by the current millisecond count, so sends made in
        // different milliseconds get different ids.
        req.transaction = buildTransaction("img");
        req.message = msg;
        // WXSceneSession sends the image to a chat.
        req.scene = mTargetScene;
        api.sendReq(req);

    }

    class CutListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            CutScreen(v);
        }
    }

    private IWXAPI api;
    private static final String APP_ID = "wx88888888"; // 将这里替换为自己申请的
    private static final int THUMB_SIZE = 150;
    private int mTargetScene = SendMessageToWX.Req.WXSceneSession;

    /**
     * Asks for storage write permission only when it is not already granted, with request code 1.
     */
    private void checkPermission()  {
        int checkPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (checkPermission != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        }
    }

    private String buildTransaction(final String type) {
        // A null type yields just the millisecond count.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {

    }

    @Override
    public void onNothingSelected() {

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    //点标单对象 POST查询                                     //联网查询，返回自表entry
    private void get_BaoBiao3_1() {
        // Replaces an empty id with "~" so the request always carries a non-empty id.
        if (ValidateUtil.isNull(ZB_PJHh)) {
            ZB_PJHh = "~";
        }
        dialog.show();
        // Sends the token, the S1 extra, the report id and the staff number.
        Get_BaoBiao_List3_1 get_baobiao3_1 = new Get_BaoBiao_List3_1(getToKen(), S1, ZB_PJHh, getStaffno());
        NewSender newSender = new NewSender();

        newSender.send(get_baobiao3_1, new RequestListener<ZDYBD_FangDaYing_Z>() {
            @Override
            public void onReceived(BaseResultEntity<ZDYBD_FangDaYing_Z> result, IRequest<?> request) {


                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        // Only the first element of this list is read, in XianShibd_1.
                        fangdajing = (ArrayList<ZDYBD_FangDaYing_Z>) result.getRespResult2();

                        XianShibd_1();
                    }
                });
            }

            @Override
            public void onError(Exception error, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        // On failure the dialog is closed and the error message shown; the chart
                        // stays empty.
                        dialog.dismiss();
                        showToast(error.getMessage());
                    }
                });
            }
        });
    }

    private void XianShibd_1() {        //显示表单
        //没有返回数据时不绘制
        if (fangdajing == null || fangdajing.isEmpty()) {
            dialog.dismiss();
            return;
        }
        // Each sub-table row gives one x-axis key and one value string holding up to four numbers.
        byKeyValueList = fangdajing.get(0).getList2();
        for (int i = 0; i < byKeyValueList.size(); i++) {
            ZiDingYiBiaoDan_ZiBiao_1 zdybddz = byKeyValueList.get(i);
            VALUE_text.add(zdybddz.getValue());
            KEY_text.add(zdybddz.getKey());

        }
        dialog.dismiss();
        XAxis xAxis = chart.getXAxis();
        // Now that KEY_text is filled, key labels replace the integer formatter.
        xAxis.setValueFormatter(new IndexAxisValueFormatter(KEY_text));
        // Moving from the initial 0 to 2 runs onProgressChanged with groupCount 3, so the first
        // three groups are visible.
        seekBarX.setProgress(2);//这个变量决定同时显示的数据个数
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {    //这个地方就是赋值来画图的地方

        float groupSpace = 0.08f;
        float barSpace = 0.03f; // x4 DataSet
        float barWidth = 0.2f; // x4 DataSet
        // (0.2 + 0.03) * 4 + 0.08 = 1.00 -> interval per "group"

        int groupCount = seekBarX.getProgress() + 1;
        // Every row is turned into entries from index 0 on; groupCount only limits the visible x
        // range, not the data.
        int startYear = 0;

        ArrayList<BarEntry> values1 = new ArrayList<>();
        ArrayList<BarEntry> values2 = new ArrayList<>();
        ArrayList<BarEntry> values3 = new ArrayList<>();
        ArrayList<BarEntry> values4 = new ArrayList<>();

        float val1;
        float val2;
        float val3;
        float val4;

        int i;
        // Row i becomes up to four bars at x = i, one in each series.
        for (i = startYear; i < KEY_text.size(); i++) {     //获取从字符串从第n个到第n个之间的数据
            Value_String = VALUE_text.get(i).toString();
            // For example "12.00,5.00,3" gives three parts, so fenge_changdu becomes 3 and values4
            // gets nothing for this row.
            String[] strs = Value_String.split(",");
            fenge_changdu = strs.length;
            int o1;
            // Only parts 0 to 3 are read; a fifth or later part is skipped.
            for (o1 = 0; o1 < fenge_changdu; o1++) {
                if (o1 == 0) {
                    String Str1 = strs[0];
                    String Str1_2 = Str1.replace(".00", "");    //把要绘制的数字强制转成整数
                    // "12.00" becomes "12", then 12.0, then 12; "12.50" stays as written and
                    // intValue cuts it to 12. A part that is not a number makes Double.valueOf
                    // throw NumberFormatException out of this listener.
                    double d1 = Double.valueOf(Str1_2);
                    val1 =  new Double(d1).intValue();
                    // The x value is the row index, so all of a row's values land in the same
                    // group.
                    values1.add(new BarEntry(i, val1));
                }
                // A row with fewer parts leaves a gap, so the later series can hold fewer entries
                // than values1.
                if (o1 == 1) {
                    String Str2 = strs[1];
                    String Str2_2 = Str2.replace(".00", "");    //把要绘制的数字强制转成整数
                    double d2 = Double.valueOf(Str2_2);
                    val2 =  new Double(d2).intValue();
                    values2.add(new BarEntry(i, val2));
                }
                if (o1 == 2) {
                    String Str3 = strs[2];
                    String Str3_2 = Str3.replace(".00", "");    //把要绘制的数字强制转成整数
                    double d3 = Double.valueOf(Str3_2);
                    val3 =  new Double(d3).intValue();
                    values3.add(new BarEntry(i, val3));
                }
                if (o1 == 3) {
                    String Str4 = strs[3];
                    String Str4_2 = Str4.replace(".00", "");    //把要绘制的数字强制转成整数
                    double d4 = Double.valueOf(Str4_2);
                    val4 =  new Double(d4).intValue();
                    values4.add(new BarEntry(i, val4));
                }
            }
        }

        // Later progress changes reuse the data sets built on the first pass and only replace
        // their values.
        if (chart.getData() != null &&
                chart.getData().getDataSetCount() > 0) {    //已经有项了，直接的修改
            // Each pass i rewrites sets 0 through i, so the last pass covers the first
            // fenge_changdu sets. With fenge_changdu 2, sets 3 and 4 keep their earlier values.
            for (i = 0; i < fenge_changdu; i++) {
                if (i == 0) {
                    BarDataSet set1 = (BarDataSet) chart.getData().getDataSetByIndex(0);
                    set1.setValues(values1);
                }
                if (i == 1) {
                    BarDataSet set1 = (BarDataSet) chart.getData().getDataSetByIndex(0);
                    BarDataSet set2 = (BarDataSet) chart.getData().getDataSetByIndex(1);
                    set1.setValues(values1);
                    set2.setValues(values2);
                }
                if (i == 2) {
                    BarDataSet set1 = (BarDataSet) chart.getData().getDataSetByIndex(0);
                    BarDataSet set2 = (BarDataSet) chart.getData().getDataSetByIndex(1);
                    BarDataSet set3 = (BarDataSet) chart.getData().getDataSetByIndex(2);
                    set1.setValues(values1);
                    set2.setValues(values2);
                    set3.setValues(values3);
                }
                if (i == 3) {
                    BarDataSet set1 = (BarDataSet) chart.getData().getDataSetByIndex(0);
                    BarDataSet set2 = (BarDataSet) chart.getData().getDataSetByIndex(1);
                    BarDataSet set3 = (BarDataSet) chart.getData().getDataSetByIndex(2);
                    BarDataSet set4 = (BarDataSet) chart.getData().getDataSetByIndex(3);
                    set1.setValues(values1);
                    set2.setValues(values2);
                    set3.setValues(values3);
                    set4.setValues(values4);
                }

            }


            // The data object recomputes its bounds first, then the chart recomputes its axes from
            // them.
            chart.getData().notifyDataChanged();
            chart.notifyDataSetChanged();

        } else {                //这个地方是第一次的柱状的绘制，颜色，以及各个长度，就是把对象附加进去，画形状用的

            // create 4 DataSets
            BarDataSet set1, set2, set3, set4;
            // All four sets are always created, even when a values list is empty, so the four-bar
            // spacing math holds; the empty labels leave the legend without text.
            set1 = new BarDataSet(values1, "");
            set1.setColor(Color.rgb(104, 241, 175));
            set2 = new BarDataSet(values2, "");
            set2.setColor(Color.rgb(164, 228, 251));
            set3 = new BarDataSet(values3, "");
            set3.setColor(Color.rgb(242, 247, 158));
            set4 = new BarDataSet(values4, "");
            set4.setColor(Color.rgb(255, 102, 0));


            BarData data = new BarData(set1, set2, set3, set4);
            // Bar values are printed in short form, e.g. 12000 as 12k.
            data.setValueFormatter(new LargeValueFormatter());

            chart.setData(data);
        }
        //一下为公用的部分
        // specify the width each bar should have
        chart.getBarData().setBarWidth(barWidth);

        // restrict the x-axis range
        chart.getXAxis().setAxisMinimum(0);
        // The group width is 4 × (0.2 + 0.03) + 0.08 = 1.0, so with groupCount 3 the axis ends at
        // 3.0.
        chart.getXAxis().setAxisMaximum(chart.getBarData().getGroupWidth(groupSpace, barSpace) * groupCount);
        // (groupWidth(cannot be lower than 0) + groupSpace) * groupCount + 0 = end of barChart
        chart.groupBars(0, groupSpace, barSpace);
        // Redraws the chart with the new data and axis range.
        chart.invalidate();
    }
}
