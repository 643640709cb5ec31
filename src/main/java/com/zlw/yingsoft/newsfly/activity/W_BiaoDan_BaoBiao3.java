/*
 * Shows one custom report, fetched by report id S1, form number ZB_PJHh and staff number, either
 * as a key/value table or as a line chart, chosen by the CHARTSTYLE extra. onCreate reads the
 * extras, builds the views and starts one of two network loads. Each load stores its result in
 * fangdajing and hands it to a matching render method on the callback posted through MyPost. The
 * progress dialog shown at the start of a load is dismissed by that render method or by the error
 * callback. In chart mode a button captures the whole window and sends it as an image through the
 * WeChat SDK.
 */
package com.zlw.yingsoft.newsfly.activity;

import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zlw.yingsoft.newsfly.R;
import com.zlw.yingsoft.newsfly.entity.ZDYBD_FangDaYing_Z;
import com.zlw.yingsoft.newsfly.entity.ZiDingYiBiaoDan_ZiBiao_1;
import com.zlw.yingsoft.newsfly.network.Get_BaoBiao_List3;
import com.zlw.yingsoft.newsfly.network.Get_BaoBiao_List3_1;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.IRequest;
import com.zlw.yingsoft.newsfly.request.MyPost;
import com.zlw.yingsoft.newsfly.request.NewSender;
import com.zlw.yingsoft.newsfly.request.RequestListener;
import com.zlw.yingsoft.newsfly.ui.ProgressDialog;
import com.zlw.yingsoft.newsfly.util.ValidateUtil;
import com.zlw.yingsoft.newsfly.weixin_fenxiang.Util;

import java.util.ArrayList;
import java.util.List;

public class W_BiaoDan_BaoBiao3 extends BaseActivity implements View.OnClickListener {
    private ImageView fanhui_;
    private PieChart mPieChart;
    private LineChart mPieChart2;
    private BarChart mPieChart3;
    private TextView textViewdbd;
    private LinearLayout list_kuang1, zb_bdxq_lists, btn_layout;
    private ProgressDialog dialog;
    /**
     * Intent extras read in onCreate; the empty defaults are replaced by whatever getStringExtra
     * returns.
     */
    private String ZB_PJHh = "", ITEMNAME = "", CHARTSTYLE = "", S1 = "";
    /**
     * Latest server result, shared by both load paths and their render methods; each response
     * replaces it.
     */
    private ArrayList<ZDYBD_FangDaYing_Z> fangdajing = new ArrayList<>();
    private ArrayList<ZiDingYiBiaoDan_ZiBiao_1> byKeyValueList = new ArrayList<>();
    /**
     * Holds the truncated value of the last chart point handled in XianShibd_3.
     */
    private int ShuLiang1;
    private IWXAPI api;
    private ImageView show_cut_screen_img;
    private static final int THUMB_SIZE = 150;
    private static final String APP_ID = "wx88888888";
    /**
     * Every share request goes to the chat-session scene; nothing in this class changes it.
     */
    private int mTargetScene = SendMessageToWX.Req.WXSceneSession;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.w_biaodan_baobiao3);
        ZB_PJHh = getIntent().getStringExtra("ZB_PJHh");
        ITEMNAME = getIntent().getStringExtra("ITEMNAME");
        CHARTSTYLE = getIntent().getStringExtra("CHARTSTYLE");
        S1 = getIntent().getStringExtra("S1");
        // requestPermissions is asynchronous, so onCreate goes on loading without waiting for the
        // user's answer.
        checkPermission();
        // Must run before the branches below, because it assigns btn_layout and dialog, which
        // those branches use.
        initview();
        if (CHARTSTYLE.equals("0")) {
            //0表格 3 折线图
            btn_layout.setVisibility(View.GONE);
            get_BaoBiao3_0();
        }
        // Any CHARTSTYLE other than "0" or "3" starts no load, leaving the page empty apart from
        // the title.
        if (CHARTSTYLE.equals("3")) {
            get_BaoBiao3_1();
        }
    }

    /**
     * Finds the views, registers the share API and creates the progress dialog that both loads
     * later show.
     */
    private void initview() {
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        dialog = ProgressDialog.showDialog(this);
        textViewdbd = findViewById(R.id.textViewdbd);
        // The title keeps its layout default when ITEMNAME is empty or missing.
        if (!ValidateUtil.isNull(ITEMNAME)) {
            textViewdbd.setText(ITEMNAME);
        }
        fanhui_ = findViewById(R.id.fanhui_);
        fanhui_.setOnClickListener(this);
        list_kuang1 = findViewById(R.id.list_kuang1);
        zb_bdxq_lists = findViewById(R.id.zb_bdxq_lists);
        mPieChart2 = findViewById(R.id.mPieChart2);

        zb_bdxq_lists.setVisibility(View.VISIBLE);
        btn_layout = findViewById(R.id.btn_layout);
        btn_layout.setOnClickListener(new CutListener());
        api.registerApp("YOUR_WECHAT_APP_ID");
    }


    /**
     * Routes taps on the share button to CutScreen.
     */
    class CutListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            CutScreen(v);
        }

    }

    /**
     * The button is hidden first so the window capture from the decor view's drawing cache can
     * leave it out. The image is wrapped in a share message with a 150x150 scaled thumbnail and
     * sent to the chat scene.
     */
    void CutScreen(View v) {
        btn_layout.setVisibility(View.GONE);
        View contentView = this.getWindow().getDecorView();
        contentView.setDrawingCacheEnabled(true);
        Bitmap bitmap = contentView.getDrawingCache();
        WXImageObject imageObject = new WXImageObject(bitmap);
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imageObject;
        Bitmap thumbBmp = Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, THUMB_SIZE, true);
        bitmap.recycle();
        msg.thumbData = Util.bmpToByteArray(thumbBmp, true);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("img");
        req.message = msg;
        req.scene = mTargetScene;
        api.sendReq(req);
    }

    private void checkPermission() {
        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            String[] permission = {android.Manifest.permission.WRITE_EXTERNAL_STORAGE};

            ActivityCompat.requestPermissions(this, permission, 1);
        }
    }

    /**
     * Appends the current milliseconds to the type, so "img" gives something like
     * "img1700000000000"; a null type gives the digits alone.
     */
    private String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * Table load, which needs no token, unlike get_BaoBiao3_1. Results and errors are posted
     * through MyPost before any view is touched.
     */
    private void get_BaoBiao3_0() {
        dialog.show();
        Get_BaoBiao_List3 get = new Get_BaoBiao_List3(S1, ZB_PJHh, getStaffno());
        new NewSender().send(get, new RequestListener<ZDYBD_FangDaYing_Z>() {
            @Override
            public void onReceived(final BaseResultEntity<ZDYBD_FangDaYing_Z> baseResultEntity, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        // The response list is cast to ArrayList, the type of the field.
                        fangdajing = (ArrayList<ZDYBD_FangDaYing_Z>) baseResultEntity.getRespResult2();
                        XianShibd();
                    }
                });

            }

            @Override
            public void onError(final Exception ex, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        dialog.dismiss();
                        showToast(ex.getMessage());
                    }
                });
            }
        });
    }

    /**
     * For each returned group, adds one row per key/value pair of its getList2() to list_kuang1,
     * then one extra view from baobiaosuipian3_1. Two groups with 3 and 2 pairs give 3+1+2+1 = 7
     * child views. Old rows are removed first, so repeated loads do not pile up.
     */
    private void XianShibd() {
        list_kuang1.removeAllViews();
        for (int i = 0; i < fangdajing.size(); i++) {
            byKeyValueList = fangdajing.get(i).getList2();
            for (int j = 0; j < byKeyValueList.size(); j++) {
                final ZiDingYiBiaoDan_ZiBiao_1 entity1 = byKeyValueList.get(j);
                View view = LayoutInflater.from(this).inflate(R.layout.baobiaosuipian3, null);
                LinearLayout linearLayout = view.findViewById(R.id.kuang_anniu);
                TextView tv1 = view.findViewById(R.id.text1);
                TextView tv2 = view.findViewById(R.id.text2);
                tv1.setText(entity1.getKey());
                tv2.setText(entity1.getValue());
                list_kuang1.addView(view);
            }
            View view = LayoutInflater.from(this).inflate(R.layout.baobiaosuipian3_1, null);
            list_kuang1.addView(view);

        }
        dialog.dismiss();


    }

    /**
     * Chart load; it sends the session token along with the same three values as the table load.
     */
    private void get_BaoBiao3_1() {
        dialog.show();
        Get_BaoBiao_List3_1 get = new Get_BaoBiao_List3_1(getToKen(), S1, ZB_PJHh, getStaffno());
        new NewSender().send(get, new RequestListener<ZDYBD_FangDaYing_Z>() {
            @Override
            public void onReceived(final BaseResultEntity<ZDYBD_FangDaYing_Z> baseResultEntity, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        fangdajing = (ArrayList<ZDYBD_FangDaYing_Z>) baseResultEntity.getRespResult2();
                        XianShibd_3();
                    }
                });
            }

            @Override
            public void onError(final Exception ex, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        dialog.dismiss();
                        showToast(ex.getMessage());
                    }
                });
            }
        });
    }

    /**
     * Plots only the first group. Each value is parsed as a double, truncated to int and stored as
     * a float point at x = index, so "12.7" at index 0 becomes (0, 12.0). The legend label joins
     * all the keys with " ,", for example "A ,B ,C". An empty result only closes the dialog and
     * leaves the chart without data. A value that is not numeric makes parseDouble throw.
     */
    private void XianShibd_3() {
        mPieChart2.setVisibility(View.VISIBLE);
        mPieChart2.requestLayout();
        List<Entry> entries = new ArrayList<Entry>();
        String string = "";
        if (fangdajing.isEmpty()) {
            dialog.dismiss();
            return;
        }
        byKeyValueList = fangdajing.get(0).getList2();
        for (int j = 0; j < byKeyValueList.size(); j++) {
            ZiDingYiBiaoDan_ZiBiao_1 entity1 = byKeyValueList.get(j);
            Double d = Double.parseDouble(byKeyValueList.get(j).getValue());
            ShuLiang1 = (new Double(d)).intValue();
            float ff = ShuLiang1;
            entries.add(new Entry(j, ff));
            if (j == 0) {
                string = entity1.getKey();
            } else {
                string = string + " ," + entity1.getKey();
            }

        }
        dialog.dismiss();
        // The dialog is already closed here, so any failure while building the chart does not
        // leave it showing.
        LineDataSet dataSet = new LineDataSet(entries, string);
        dataSet.setColor(Color.parseColor("#167EE1"));
        dataSet.setCircleColor(Color.parseColor("#167EE1"));
        dataSet.setLineWidth(1f);
        LineData barData = new LineData(dataSet);
        mPieChart2.setData(barData);
        // Redraws the chart with the newly set data.
        mPieChart2.invalidate();
    }

    @Override
    public void onClick(View v) {
        // Only the back icon is handled; the share button has its own CutListener.
        switch (v.getId()) {
            case R.id.fanhui_://返回上一级
                finish();
                break;
            default:
                break;
        }
    }
}
