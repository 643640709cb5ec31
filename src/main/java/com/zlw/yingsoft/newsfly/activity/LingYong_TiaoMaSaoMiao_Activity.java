/*
 * Keeps a scan-and-count list of barcode rows: it rebuilds earlier rows from six comma-joined
 * extras, opens the scanner, and for each scanned barcode asks the server which stock items match
 * it. A single match is applied at once, while two or more are listed in kucun_kuang so the user
 * can pick one. Applying a match either appends a row with quantity "1" or raises the count of the
 * row with the same barcode and stock number, capped by that item's stock total. Six parallel
 * lists hold one entry per row, and the back button or a confirmed back key joins them into the
 * same six extras and returns them with result code 888.
 */
package com.zlw.yingsoft.newsfly.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zlw.yingsoft.newsfly.R;
import com.zlw.yingsoft.newsfly.entity.LYTM_FanHuiShuJu;
import com.zlw.yingsoft.newsfly.network.LYTM_FanHuiShuJu1;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.IRequest;
import com.zlw.yingsoft.newsfly.request.MyPost;
import com.zlw.yingsoft.newsfly.request.NewSender_LingYong;
import com.zlw.yingsoft.newsfly.request.RequestListener;
import com.zlw.yingsoft.newsfly.ui.ProgressDialog;
import com.zlw.yingsoft.newsfly.util.ValidateUtil;
import com.zlw.yingsoft.newsfly.zxing.CaptureActivity;

import java.util.ArrayList;

/**
 * 描述：领用的条码管理 Activity
 **/
public class LingYong_TiaoMaSaoMiao_Activity extends BaseActivity implements View.OnClickListener {


    /**
     * Button that ends the screen and returns the joined row data to the caller.
     */
    private Button bj_fanhui;
    /**
     * tiaoma_kuang holds one inflated row per barcode entry, kucun_kuang holds the stock choices
     * shown when a scan matches more than one item, and tiaoma_saomiao_anniu reopens the scanner.
     */
    private LinearLayout tiaoma_kuang, kucun_kuang, tiaoma_saomiao_anniu;
    /**
     * Shown while the stock lookup for a scanned barcode is in flight; both the success and the
     * error callback dismiss it.
     */
    private ProgressDialog doalog;

    /**
     * Stock items returned for the latest scan; each server response replaces the whole list, and
     * KuCunXianShi and the choice-row listeners read from it.
     */
    private ArrayList<LYTM_FanHuiShuJu> get_kcbh_list = new ArrayList<>();

    /**
     * Warehouse passed in by the caller; every row added by a new scan records this value in
     * string2.
     */
    private String CangKu = "";
    /**
     * Barcode from the most recent scanner result; it is read both while KuCunXianShi runs and
     * later, when a choice row is tapped.
     */
    private String TiaoMa = "";

    /**
     * Incoming comma-joined columns of earlier rows, with one value per row at matching positions;
     * only FH1 decides whether any rows are rebuilt.
     */
    private String FH1 = "";
    private String FH2 = "";
    private String FH3 = "";
    private String FH4 = "";
    private String FH5 = "";
    private String FH6 = "";


    /**
     * string1, string2, string5, string6 and string7 are parallel per-row lists of barcode,
     * warehouse, stock number, stock total and stock name. Every path that adds a row appends to
     * all of them and to string4 together, so one index always describes one row.
     */
    private ArrayList<String> string1 = new ArrayList<>();
    private ArrayList<String> string2 = new ArrayList<>();
    private ArrayList<String> string3 = new ArrayList<>();
    private ArrayList<String> string5 = new ArrayList<>();
    private ArrayList<String> string6 = new ArrayList<>();
    private ArrayList<String> string7 = new ArrayList<>();
    /**
     * Holds each row's quantity TextView rather than its text, so the exported quantities are
     * whatever the rows show at export time, including edits and increments.
     */
    private ArrayList<TextView> string4 = new ArrayList<>();

    /**
     * Passed to setResult on both exit paths, together with the joined FH1–FH6 extras.
     */
    private int RESULTCODE = 888;//返回到上个界面的标志

    /**
     * Reads the warehouse and the six column extras before initview, because initview parses
     * FH1–FH6 at once and then launches the scanner.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lingyong2_layout);
        CangKu = getIntent().getStringExtra("CangKu");//获取传过来的仓库

        FH1 = getIntent().getStringExtra("FH1");
        FH2 = getIntent().getStringExtra("FH2");
        FH3 = getIntent().getStringExtra("FH3");
        FH4 = getIntent().getStringExtra("FH4");
        FH5 = getIntent().getStringExtra("FH5");
        FH6 = getIntent().getStringExtra("FH6");
        initview();
    }


    /**
     * Binds the views, rebuilds any rows carried in by the extras, and then launches the scanner
     * in every case, so the screen opens straight into scanning.
     */
    private void initview() {

        doalog = ProgressDialog.showDialog(this);
        bj_fanhui = (Button) findViewById(R.id.bj_fanhui);
        bj_fanhui.setOnClickListener(this);
        tiaoma_kuang = (LinearLayout) findViewById(R.id.tiaoma_kuang);
        kucun_kuang = (LinearLayout) findViewById(R.id.kucun_kuang);
        tiaoma_saomiao_anniu = (LinearLayout) findViewById(R.id.tiaoma_saomiao_anniu);
        tiaoma_saomiao_anniu.setOnClickListener(this);//条码扫描的按钮

        // Empties the row lists before they are refilled from the extras, so no index can point at
        // a row that is not in tiaoma_kuang.
        string1.clear();
        string1.clear();
        string2.clear();
        string4.clear();
        string5.clear();
        string6.clear();
        string7.clear();

        //下面解析传过来的数据

        if (!ValidateUtil.isNull(FH1) ) {


            //先把列表删除干净

            tiaoma_kuang.removeAllViews();
            // Local copies of the six columns; the split arrays below are captured by the row
            // listeners.
            String fh1 = FH1;
            String fh2 = FH2;
            String fh3 = FH3;
            String fh4 = FH4;
            String fh5 = FH5;
            String fh6 = FH6;


            // The limit of -1 keeps trailing empty strings, so "A,B," gives three entries, "A",
            // "B" and "", and every column keeps one slot per row even when its last value is
            // empty.
            String[] String1_list = fh1.split(",", -1);//通过,号 将解析出来的多个条码放到数组里
            String[] String2_list = fh2.split(",", -1);//通过,号 将解析出来的仓库号放到数组里
            String[] String3_list = fh3.split(",", -1);//通过,号 将解析出来的已扫描数量放到数组里
            String[] String4_list = fh4.split(",", -1);//通过,号 将解析出来的物料编号放到数组里
            String[] String5_list = fh5.split(",", -1);//通过,号 将解析出来的库存总数量放到数组里
            String[] String6_list = fh6.split(",", -1);//通过,号 将解析出来的物料名称放到数组里


            // One row per barcode in FH1; index fg reads the same position from every other
            // column, so each of FH2 to FH6 needs at least as many entries as FH1.
            for (int fg = 0; fg < String1_list.length; fg++) {

                // Each row is a fresh copy of the lingyong_suipian2 layout, so its views and
                // listeners belong to that row alone.
                View seg_view2 = LayoutInflater.from(LingYong_TiaoMaSaoMiao_Activity.this).inflate(R.layout.lingyong_suipian2, null);

                final TextView tm_zi = (TextView) seg_view2.findViewById(R.id.tm_zi);
                TextView shanchu = (TextView) seg_view2.findViewById(R.id.shanchu);
                final TextView sl_zi = (TextView) seg_view2.findViewById(R.id.sl_zi);
                final LinearLayout xiugaishuliang_kuang = (LinearLayout) seg_view2.findViewById(R.id.xiugaishuliang_kuang);
                final EditText xiugai_shuru = (EditText) seg_view2.findViewById(R.id.xiugai_shuru);
                final TextView querenxiugai_anniu = (TextView) seg_view2.findViewById(R.id.querenxiugai_anniu);
                final LinearLayout xianshishuliangkuang = (LinearLayout) seg_view2.findViewById(R.id.xianshishuliangkuang);

                // The restored quantity is kept only in this TextView; it is not stored in any
                // list and is read back through string4 at export.
                sl_zi.setText(String3_list[fg]);
                tm_zi.setText(String1_list[fg]);

                string1.add(String1_list[fg]);
                // Restored rows keep the warehouse from FH2 rather than the CangKu passed to this
                // screen.
                string2.add(String2_list[fg]);

                // Storing the TextView itself lets later increments and edits on this row show up
                // in the exported quantity column.
                string4.add(sl_zi);

                // Stock number, stock total and stock name for this row are stored at the same
                // index as its barcode.
                string5.add(String4_list[fg]);
                string6.add(String5_list[fg]);
                string7.add(String6_list[fg]);

                // The row is added to the list view only after its entries are in the lists,
                // keeping view order and list order the same.
                tiaoma_kuang.addView(seg_view2);

                // Tapping the quantity swaps the display panel for the edit panel; the confirm
                // button below swaps them back.
                sl_zi.setOnClickListener(new View.OnClickListener() {
                    //修改数量
                    @Override
                    public void onClick(View view) {

                        xianshishuliangkuang.setVisibility(View.GONE);
                        xiugaishuliang_kuang.setVisibility(View.VISIBLE);

                    }
                });


                // fg is copied into a final local so this row's listener can read its own stock
                // total from String5_list.
                final int finalFg = fg;
                querenxiugai_anniu.setOnClickListener(new View.OnClickListener() {
                    //确认修改
                    @Override
                    public void onClick(View view) {
                        // Empty input writes "0" into the edit box and closes the editor without
                        // changing the shown quantity.
                        if (ValidateUtil.isNull(xiugai_shuru.getText().toString())) {

                            xiugai_shuru.setText("0");
                            xiugaishuliang_kuang.setVisibility(View.GONE);
                            xianshishuliangkuang.setVisibility(View.VISIBLE);

                        } else {
                            xiugaishuliang_kuang.setVisibility(View.GONE);
                            xianshishuliangkuang.setVisibility(View.VISIBLE);

                            // Both values are parsed with the Double constructor, so the input and
                            // the stock total must be decimal text. Example: with a stock total of
                            // "10", input "12" shows the toast and resets the quantity to "1",
                            // while input "3" sets it to "3".
                            double a1 = new Double(xiugai_shuru.getText().toString());//实际输入的数量
                            double a2 = new Double(String5_list[finalFg]);//库存总数量

                            if ( a1  > a2 ) {

                                showToast("输入条码数量不能大于库存总数量！");
                                sl_zi.setText("1");

                            } else {
                                sl_zi.setText(xiugai_shuru.getText().toString());
                            }
                        }
                    }
                });
            }
        }

        // Request code 99 is the only code onActivityResult handles.
        startActivityForResult(new Intent(LingYong_TiaoMaSaoMiao_Activity.this, CaptureActivity.class), 99);
        //跳转到扫码

    }

    @Override
    public void onClick(View view) {
        // The back button exports the rows and finishes; the scan button reopens the scanner.
        switch (view.getId()) {

            case R.id.bj_fanhui:

                String string1_lingyong = "";
                String string2_lingyong = "";
                String string3_lingyong = "";
                String string4_lingyong = "";
                String string5_lingyong = "";
                String string6_lingyong = "";

                // Joins each column in row order with commas, the inverse of the split in
                // initview: rows "A" and "B" give "A,B". With no rows every extra stays the empty
                // string.
                for (int hh = 0; hh < string1.size(); hh++) {
                    //这一大行 是拼接一下数据 然后返回给上一个界面
                    if (hh == 0) {
                        string1_lingyong = string1.get(0);
                        string2_lingyong = string2.get(0);
                        // The quantity column is read from the row's TextView, so a row raised
                        // once from "1" exports "2.0".
                        string3_lingyong = string4.get(0).getText().toString();
                        string4_lingyong = string5.get(0);
                        string5_lingyong = string6.get(0);
                        string6_lingyong = string7.get(0);

                    } else {
                        string1_lingyong = string1_lingyong + "," + string1.get(hh);
                        string2_lingyong = string2_lingyong + "," + string2.get(hh);
                        string3_lingyong = string3_lingyong + "," + string4.get(hh).getText().toString();
                        string4_lingyong = string4_lingyong + "," + string5.get(hh);
                        string5_lingyong = string5_lingyong + "," + string6.get(hh);
                        string6_lingyong = string6_lingyong + "," + string7.get(hh);
                    }
                }


                // The extras use the same FH1–FH6 keys that onCreate reads, so the caller can pass
                // them straight back when it opens this screen again.
                Intent to_other = new Intent();


                to_other.putExtra("FH1", string1_lingyong);
                to_other.putExtra("FH2", string2_lingyong);
                to_other.putExtra("FH3", string3_lingyong);
                to_other.putExtra("FH4", string4_lingyong);
                to_other.putExtra("FH5", string5_lingyong);
                to_other.putExtra("FH6", string6_lingyong);

                //将数据返回给上界面

                setResult(RESULTCODE, to_other);
                // Finishing right after setResult delivers the joined rows to the caller.
                finish();

                break;
            case R.id.tiaoma_saomiao_anniu:

                // Rescanning; the result comes back through onActivityResult like the first scan
                // does.
                startActivityForResult(new Intent(LingYong_TiaoMaSaoMiao_Activity.this, CaptureActivity.class), 99);
                //跳转到扫码

                break;
        }

    }

    /**
     * Asks for confirmation on the back key; confirming returns the same joined data as the back
     * button, and cancelling only closes the dialog.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("是否返回上个界面!");
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {


                    // These six strings are built here in the same way as in onClick, so both exit
                    // paths return identical data for the same rows.
                    String string1_lingyong = "";
                    String string2_lingyong = "";
                    String string3_lingyong = "";
                    String string4_lingyong = "";
                    String string5_lingyong = "";
                    String string6_lingyong = "";

                    // Same comma joining as the back button: the first row sets each string and
                    // later rows append ", value".
                    for (int hh = 0; hh < string1.size(); hh++) {
                        //这一大行 是拼接一下数据 然后返回给上一个界面
                        if (hh == 0) {
                            string1_lingyong = string1.get(0);
                            string2_lingyong = string2.get(0);
                            string3_lingyong = string4.get(0).getText().toString();
                            string4_lingyong = string5.get(0);
                            string5_lingyong = string6.get(0);
                            string6_lingyong = string7.get(0);

                        } else {
                            string1_lingyong = string1_lingyong + "," + string1.get(hh);
                            string2_lingyong = string2_lingyong + "," + string2.get(hh);
                            string3_lingyong = string3_lingyong + "," + string4.get(hh).getText().toString();
                            string4_lingyong = string4_lingyong + "," + string5.get(hh);
                            string5_lingyong = string5_lingyong + "," + string6.get(hh);
                            string6_lingyong = string6_lingyong + "," + string7.get(hh);
                        }
                    }


                    Intent to_other = new Intent();


                    to_other.putExtra("FH1", string1_lingyong);
                    to_other.putExtra("FH2", string2_lingyong);
                    to_other.putExtra("FH3", string3_lingyong);
                    to_other.putExtra("FH4", string4_lingyong);
                    to_other.putExtra("FH5", string5_lingyong);
                    to_other.putExtra("FH6", string6_lingyong);

                    //将数据返回给上界面

                    setResult(RESULTCODE, to_other);
                    // Finishes the screen after the result is set, as the back button does.
                    finish();
                }

            });
            // Cancel has an empty handler, so the rows and the screen stay as they are.
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {


                @Override
                public void onClick(DialogInterface dialog, int which) {

                }
            });
            builder.show();

        }
        // Returns false for every key, the back key included, after its dialog has been shown.
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the scanner request, code 99, is handled here.
        super.onActivityResult(requestCode, resultCode, data);


        switch (requestCode) {

            case 99:


                // Only result code 66 is accepted; the barcode arrives in the "TIAOMASHU" extra
                // and starts the stock lookup, and any other code leaves the screen unchanged.
                if (resultCode == 66) {
                    TiaoMa = data.getStringExtra("TIAOMASHU");
                    TiaoMaXianShi();

                }

                break;

        }
    }


    /**
     * Sends the scanned barcode to the server and, on a reply, hands the list of matching stock
     * items to KuCunXianShi; on an error it shows the exception message.
     */
    private void TiaoMaXianShi() {
        // The dialog stays up until one of the two callbacks dismisses it.
        doalog.show();

        // The request object is built from the TiaoMa value just stored by onActivityResult.
        LYTM_FanHuiShuJu1 ju = new LYTM_FanHuiShuJu1(TiaoMa);
        NewSender_LingYong send2 = new NewSender_LingYong();
        send2.send(ju, new RequestListener<LYTM_FanHuiShuJu>() {


            @Override
            public void onReceived(final BaseResultEntity<LYTM_FanHuiShuJu> result, IRequest<?> request) {

                // Both callbacks run their work through MyPost.post, and each one dismisses the
                // progress dialog first.
                MyPost.post(new Runnable() {

                    @Override
                    public void run() {
                        doalog.dismiss();

                        // The payload is cast to ArrayList and replaces the previous scan's items
                        // before the rows are updated.
                        get_kcbh_list = (ArrayList<LYTM_FanHuiShuJu>) result.getRespResult();
                        KuCunXianShi();


                    }
                });

            }

            @Override
            public void onError(final Exception e, IRequest<?> request) {
                MyPost.post(new Runnable() {

                    @Override
                    public void run() {
                        doalog.dismiss();
                        // On failure the rows and get_kcbh_list are left as they were and only the
                        // exception message is shown.
                        showToast(e.getMessage());

                    }
                });

            }


        });


    }


    /**
     * Applies the latest lookup to the rows. Zero items change nothing; one item is applied at
     * once; two or more each get a choice row, and the tapped one goes through the same
     * add-or-increment steps. A row matches only when both its barcode and its stock number equal
     * the scan, so one barcode can own several rows for different stock items.
     */
    private void KuCunXianShi() {

        // Removes choice rows left over from the previous scan so only the current items can be
        // picked.
        kucun_kuang.removeAllViews();

        // With one item the body runs once and uses index 0; with several, each pass adds the
        // choice row for item i.
        for (int i = 0; i < get_kcbh_list.size(); i++) {
            //扫完条码，可能条码对应的物料库存只有一个,也可能有多个，下面判断扫出来的是那种
            // 物料编码对应的库存少于2，说明只有一个

            if (get_kcbh_list.size() < 2) {


                // Single match: the item's stock number, total and name are captured as finals for
                // the row listeners built below.
                final String stkNo1 = get_kcbh_list.get(0).getStkNo();
                final String trnQty = get_kcbh_list.get(0).getTrnQty();
                final String stkName1 = get_kcbh_list.get(0).getStkName();

                //           下面要和string1,string5去比较，在本地房间，有没有一样的，有就增加数量，没有就添加此表条码
                if (string1 == null || string1.size() == 0)
                    //如果是第一次扫描，直接在本地添加条码
                {
                    // No rows exist yet, so the scan becomes the first row without searching.
                    View seg_view = LayoutInflater.from(LingYong_TiaoMaSaoMiao_Activity.this).inflate(R.layout.lingyong_suipian2, null);

                    final TextView tm_zi = (TextView) seg_view.findViewById(R.id.tm_zi);
                    TextView shanchu = (TextView) seg_view.findViewById(R.id.shanchu);

                    final TextView sl_zi = (TextView) seg_view.findViewById(R.id.sl_zi);
                    final LinearLayout xiugaishuliang_kuang = (LinearLayout) seg_view.findViewById(R.id.xiugaishuliang_kuang);
                    final EditText xiugai_shuru = (EditText) seg_view.findViewById(R.id.xiugai_shuru);
                    final TextView querenxiugai_anniu = (TextView) seg_view.findViewById(R.id.querenxiugai_anniu);
                    final LinearLayout xianshishuliangkuang = (LinearLayout) seg_view.findViewById(R.id.xianshishuliangkuang);

                    tm_zi.setText(TiaoMa);

                    // The new row's entries are appended to every parallel list at the same index.
                    string1.add(tm_zi.getText().toString());
                    string2.add(CangKu);
                    string4.add(sl_zi);
                    string5.add(stkNo1);
                    string6.add(trnQty);
                    string7.add(stkName1);


                    tiaoma_kuang.addView(seg_view);
                    sl_zi.setOnClickListener(new View.OnClickListener() {
                        //修改数量
                        @Override
                        public void onClick(View view) {

                            xianshishuliangkuang.setVisibility(View.GONE);
                            xiugaishuliang_kuang.setVisibility(View.VISIBLE);

                        }
                    });

                    querenxiugai_anniu.setOnClickListener(new View.OnClickListener() {
                        //确认修改
                        @Override
                        public void onClick(View view) {

                            if (ValidateUtil.isNull(xiugai_shuru.getText().toString())) {

                                xiugai_shuru.setText("0");
                                xiugaishuliang_kuang.setVisibility(View.GONE);
                                xianshishuliangkuang.setVisibility(View.VISIBLE);

                            } else {
                                xiugaishuliang_kuang.setVisibility(View.GONE);
                                xianshishuliangkuang.setVisibility(View.VISIBLE);

                                double a1 = new Double(xiugai_shuru.getText().toString());//实际输入的数量
                                // Edits on this row are capped by the stock total of the item it
                                // was created for.
                                double a2 = new Double(trnQty);//库存总数量

                                if (a1 > a2) {

                                    showToast("输入条码数量不能大于库存总数量！");
                                    sl_zi.setText("1");

                                } else {

                                    sl_zi.setText(xiugai_shuru.getText().toString());

                                }
                            }
                        }
                    });
                } else {

                    //进入这里表示本地房间数组不为空，里面有数据，下面开始判断要添加还是增量

                    for (int j = 0; j < string1.size(); j++) {
                        //下面的if这一大条件是判断此时的条码，有没有在本地房间初期存在，
                        // 如果有就增加数量，没有就添加一行新的

                        if (string1.get(j).equals(TiaoMa) && string5.get(j).equals(stkNo1)) {
                            //进入这个表示存在

                            View seg_view = LayoutInflater.from(LingYong_TiaoMaSaoMiao_Activity.this).inflate(R.layout.lingyong_suipian2, null);

                            // Views for the matched barcode; the count that gets raised is the
                            // matched row's own TextView, string4.get(j).
                            final TextView tm_zi = (TextView) seg_view.findViewById(R.id.tm_zi);
                            TextView shanchu = (TextView) seg_view.findViewById(R.id.shanchu);

                            final TextView sl_zi = (TextView) seg_view.findViewById(R.id.sl_zi);
                            final LinearLayout xiugaishuliang_kuang = (LinearLayout) seg_view.findViewById(R.id.xiugaishuliang_kuang);
                            final EditText xiugai_shuru = (EditText) seg_view.findViewById(R.id.xiugai_shuru);
                            final TextView querenxiugai_anniu = (TextView) seg_view.findViewById(R.id.querenxiugai_anniu);
                            final LinearLayout xianshishuliangkuang = (LinearLayout) seg_view.findViewById(R.id.xianshishuliangkuang);

                            // The barcode text mirrors the matched row's barcode, since both equal
                            // TiaoMa here.
                            tm_zi.setText(TiaoMa);


                            sl_zi.setOnClickListener(new View.OnClickListener() {
                                //修改数量
                                @Override
                                public void onClick(View view) {

                                    xianshishuliangkuang.setVisibility(View.GONE);
                                    xiugaishuliang_kuang.setVisibility(View.VISIBLE);

                                }
                            });


                            querenxiugai_anniu.setOnClickListener(new View.OnClickListener() {
                                //确认修改
                                @Override
                                public void onClick(View view) {

                                    if (ValidateUtil.isNull(xiugai_shuru.getText().toString())) {

                                        xiugai_shuru.setText("0");
                                        xiugaishuliang_kuang.setVisibility(View.GONE);
                                        xianshishuliangkuang.setVisibility(View.VISIBLE);

                                    } else {
                                        xiugaishuliang_kuang.setVisibility(View.GONE);
                                        xianshishuliangkuang.setVisibility(View.VISIBLE);

                                        double a1 = new Double(xiugai_shuru.getText().toString());//实际输入的数量
                                        double a2 = new Double(trnQty);//库存总数量

                                        if (a1 > a2) {

                                            showToast("输入条码数量不能大于库存总数量！");
                                            sl_zi.setText("1");

                                        } else {

                                            sl_zi.setText(xiugai_shuru.getText().toString());

                                        }
                                    }
                                }
                            });

                            // The count is checked against the stock total before it is raised.
                            // Example: count "4" with total "5" becomes "5.0"; scanning the same
                            // barcode again finds 5.0 >= 5, shows the toast and changes nothing.
                            double a1 = new Double(string4.get(j).getText().toString());
                            double a2 = new Double(trnQty);

                            if (a1 >= a2) {
                                showToast("已扫数量不能大于库存总数量");
                                // The return leaves KuCunXianShi entirely, so a capped scan
                                // changes no row.
                                return;
                            } else {
                                double b1 = new Double(string4.get(j).getText().toString());
                                b1 = b1 + 1;
                                // b1 + "" formats a double, so "1" becomes "2.0"; the Double
                                // constructor accepts that form on the next scan.
                                string4.get(j).setText(b1 + "");
                                sl_zi.setText(string4.get(j).getText().toString());


                            }


                            // Stops the search at the first matching row.
                            break;
                        } else {


                            // A new row is added only after the last row has also failed to match.
                            // Example: rows hold (A, S1) and a scan of A resolves to S2; index 0
                            // fails, and since it is the last index, a row (A, S2) is appended
                            // with quantity "1".
                            if (j == string1.size() - 1) {
                                //进入这里，表示判断完最后一个数组和本次不同，表示要去添加此条码

                                View seg_view = LayoutInflater.from(LingYong_TiaoMaSaoMiao_Activity.this).inflate(R.layout.lingyong_suipian2, null);

                                final TextView tm_zi = (TextView) seg_view.findViewById(R.id.tm_zi);
                                TextView shanchu = (TextView) seg_view.findViewById(R.id.shanchu);

                                final TextView sl_zi = (TextView) seg_view.findViewById(R.id.sl_zi);
                                final LinearLayout xiugaishuliang_kuang = (LinearLayout) seg_view.findViewById(R.id.xiugaishuliang_kuang);
                                final EditText xiugai_shuru = (EditText) seg_view.findViewById(R.id.xiugai_shuru);
                                final TextView querenxiugai_anniu = (TextView) seg_view.findViewById(R.id.querenxiugai_anniu);
                                final LinearLayout xianshishuliangkuang = (LinearLayout) seg_view.findViewById(R.id.xianshishuliangkuang);

                                tm_zi.setText(TiaoMa);

                                // The six lists grow together here, so string1.size() is now one
                                // larger than when the loop started.
                                string1.add(tm_zi.getText().toString());
                                string2.add(CangKu);
                                string4.add(sl_zi);
                                string5.add(stkNo1);
                                string6.add(trnQty);
                                string7.add(stkName1);

                                // New rows from a search start at a quantity of "1" for this first
                                // scan.
                                sl_zi.setText("1");
                                tiaoma_kuang.addView(seg_view);

                                sl_zi.setOnClickListener(new View.OnClickListener() {
                                    //修改数量
                                    @Override
                                    public void onClick(View view) {

                                        xianshishuliangkuang.setVisibility(View.GONE);
                                        xiugaishuliang_kuang.setVisibility(View.VISIBLE);

                                    }
                                });

                                // Same edit rule as every other row: empty input resets the box to
                                // "0", and a value above trnQty resets the quantity to "1".
                                querenxiugai_anniu.setOnClickListener(new View.OnClickListener() {
                                    //确认修改
                                    @Override
                                    public void onClick(View view) {

                                        if (ValidateUtil.isNull(xiugai_shuru.getText().toString())) {

                                            xiugai_shuru.setText("0");
                                            xiugaishuliang_kuang.setVisibility(View.GONE);
                                            xianshishuliangkuang.setVisibility(View.VISIBLE);

                                        } else {
                                            xiugaishuliang_kuang.setVisibility(View.GONE);
                                            xianshishuliangkuang.setVisibility(View.VISIBLE);

                                            double a1 = new Double(xiugai_shuru.getText().toString());//实际输入的数量
                                            double a2 = new Double(trnQty);//库存总数量

                                            if (a1 > a2) {

                                                showToast("输入条码数量不能大于库存总数量！");
                                                sl_zi.setText("1");

                                            } else {

                                                sl_zi.setText(xiugai_shuru.getText().toString());

                                            }
                                        }
                                    }
                                });


                                // Needed because string1 just grew: without it the loop would
                                // reach the new row, find that barcode and stock number match, and
                                // raise its count to "2.0".
                                break;
                            }

                        }


                    }
                }
            }
            // 物料编码对应的库存多少于2，说明可能有多个  进入点击列表的事件
            else {

                // Two or more items: the choice list is shown and gets one row per item; nothing
                // is added to the barcode rows until one is tapped.
                kucun_kuang.setVisibility(View.VISIBLE);

                //增加到页面上

                View seg_view = LayoutInflater.from(LingYong_TiaoMaSaoMiao_Activity.this).inflate(R.layout.lingyong_suipian3, null);

                // Each choice row shows an item's stock number, stock total and stock name.
                final TextView kucun_zi1 = (TextView) seg_view.findViewById(R.id.kucun_zi1);
                final TextView kucun_zi2 = (TextView) seg_view.findViewById(R.id.kucun_zi2);
                final TextView kucun_zi3 = (TextView) seg_view.findViewById(R.id.kucun_zi3);
                LinearLayout kucunxuanze_anniu = (LinearLayout) seg_view.findViewById(R.id.kucunxuanze_anniu);

                kucun_zi1.setText(get_kcbh_list.get(i).getStkNo());
                kucun_zi2.setText(get_kcbh_list.get(i).getTrnQty());
                kucun_zi3.setText(get_kcbh_list.get(i).getStkName());

                // Choice rows go into kucun_kuang, kept apart from the barcode rows in
                // tiaoma_kuang.
                kucun_kuang.addView(seg_view);

                // i is copied into a final local so each choice row applies its own item.
                final int finalI = i;
                kucunxuanze_anniu.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {


                        // Hiding the choice list after a pick; KuCunXianShi makes it visible again
                        // for the next multi-item scan.
                        kucun_kuang.setVisibility(View.GONE);

                        // The item and TiaoMa are read at tap time, from whatever get_kcbh_list
                        // and TiaoMa hold when the row is tapped.
                        final String stkNo1 = get_kcbh_list.get(finalI).getStkNo();
                        final String trnQty = get_kcbh_list.get(finalI).getTrnQty();
                        final String stkName1 = get_kcbh_list.get(finalI).getStkName();

                        // From here the steps mirror the single-match branch, using the chosen
                        // item's stock number, total and name.
                        if (string1 == null || string1.size() == 0)
                            //如果是第一次扫描，直接在本地添加条码
                        {
                            View seg_view = LayoutInflater.from(LingYong_TiaoMaSaoMiao_Activity.this).inflate(R.layout.lingyong_suipian2, null);

                            final TextView tm_zi = (TextView) seg_view.findViewById(R.id.tm_zi);
                            TextView shanchu = (TextView) seg_view.findViewById(R.id.shanchu);

                            final TextView sl_zi = (TextView) seg_view.findViewById(R.id.sl_zi);
                            final LinearLayout xiugaishuliang_kuang = (LinearLayout) seg_view.findViewById(R.id.xiugaishuliang_kuang);
                            final EditText xiugai_shuru = (EditText) seg_view.findViewById(R.id.xiugai_shuru);
                            final TextView querenxiugai_anniu = (TextView) seg_view.findViewById(R.id.querenxiugai_anniu);
                            final LinearLayout xianshishuliangkuang = (LinearLayout) seg_view.findViewById(R.id.xianshishuliangkuang);

                            tm_zi.setText(TiaoMa);

                            // As in the other add paths, all six lists are appended together so
                            // indices stay aligned.
                            string1.add(tm_zi.getText().toString());
                            string2.add(CangKu);
                            string4.add(sl_zi);
                            string5.add(stkNo1);
                            string6.add(trnQty);
                            string7.add(stkName1);

                            tiaoma_kuang.addView(seg_view);

                            sl_zi.setOnClickListener(new View.OnClickListener() {
                                //修改数量
                                @Override
                                public void onClick(View view) {

                                    xianshishuliangkuang.setVisibility(View.GONE);
                                    xiugaishuliang_kuang.setVisibility(View.VISIBLE);

                                }
                            });

                            // Edits on this row are capped by the chosen item's trnQty.
                            querenxiugai_anniu.setOnClickListener(new View.OnClickListener() {
                                //确认修改
                                @Override
                                public void onClick(View view) {

                                    if (ValidateUtil.isNull(xiugai_shuru.getText().toString())) {

                                        xiugai_shuru.setText("0");
                                        xiugaishuliang_kuang.setVisibility(View.GONE);
                                        xianshishuliangkuang.setVisibility(View.VISIBLE);

                                    } else {
                                        xiugaishuliang_kuang.setVisibility(View.GONE);
                                        xianshishuliangkuang.setVisibility(View.VISIBLE);

                                        double a1 = new Double(xiugai_shuru.getText().toString());//实际输入的数量
                                        double a2 = new Double(trnQty);//库存总数量

                                        if (a1 > a2) {

                                            showToast("输入条码数量不能大于库存总数量！");
                                            sl_zi.setText("1");

                                        } else {

                                            sl_zi.setText(xiugai_shuru.getText().toString());

                                        }
                                    }
                                }
                            });
                        } else {


                            // Searches the rows for one with the same barcode and the chosen stock
                            // number.
                            for (int j = 0; j < string1.size(); j++) {
                                //下面的if这一大条件是判断此时的条码，有没有在本地房间初期存在，
                                // 如果有就增加数量，没有就添加一行新的

                                if (string1.get(j).equals(TiaoMa) && string5.get(j).equals(stkNo1)) {
                                    //进入这个表示存在

                                    View seg_view = LayoutInflater.from(LingYong_TiaoMaSaoMiao_Activity.this).inflate(R.layout.lingyong_suipian2, null);

                                    // Views for the matched barcode; the value raised below is
                                    // string4.get(j), the matched row's TextView.
                                    final TextView tm_zi = (TextView) seg_view.findViewById(R.id.tm_zi);
                                    TextView shanchu = (TextView) seg_view.findViewById(R.id.shanchu);

                                    final TextView sl_zi = (TextView) seg_view.findViewById(R.id.sl_zi);
                                    final LinearLayout xiugaishuliang_kuang = (LinearLayout) seg_view.findViewById(R.id.xiugaishuliang_kuang);
                                    final EditText xiugai_shuru = (EditText) seg_view.findViewById(R.id.xiugai_shuru);
                                    final TextView querenxiugai_anniu = (TextView) seg_view.findViewById(R.id.querenxiugai_anniu);
                                    final LinearLayout xianshishuliangkuang = (LinearLayout) seg_view.findViewById(R.id.xianshishuliangkuang);

                                    tm_zi.setText(TiaoMa);


                                    sl_zi.setOnClickListener(new View.OnClickListener() {
                                        //修改数量
                                        @Override
                                        public void onClick(View view) {

                                            xianshishuliangkuang.setVisibility(View.GONE);
                                            xiugaishuliang_kuang.setVisibility(View.VISIBLE);

                                        }
                                    });


                                    querenxiugai_anniu.setOnClickListener(new View.OnClickListener() {
                                        //确认修改
                                        @Override
                                        public void onClick(View view) {

                                            if (ValidateUtil.isNull(xiugai_shuru.getText().toString())) {

                                                xiugai_shuru.setText("0");
                                                xiugaishuliang_kuang.setVisibility(View.GONE);
                                                xianshishuliangkuang.setVisibility(View.VISIBLE);

                                            } else {
                                                xiugaishuliang_kuang.setVisibility(View.GONE);
                                                xianshishuliangkuang.setVisibility(View.VISIBLE);

                                                double a1 = new Double(xiugai_shuru.getText().toString());//实际输入的数量
                                                double a2 = new Double(trnQty);//库存总数量

                                                if (a1 > a2) {

                                                    showToast("输入条码数量不能大于库存总数量！");
                                                    sl_zi.setText("1");

                                                } else {

                                                    sl_zi.setText(xiugai_shuru.getText().toString());

                                                }
                                            }
                                        }
                                    });

                                    // Same cap as the single-match case: a count equal to or above
                                    // the total blocks the increment.
                                    double a1 = new Double(string4.get(j).getText().toString());
                                    double a2 = new Double(trnQty);

                                    if (a1 >= a2) {
                                        showToast("已扫数量不能大于库存总数量");
                                        // Here the return leaves only this click handler; the
                                        // choice list is already hidden.
                                        return;
                                    } else {
                                        double b1 = new Double(string4.get(j).getText().toString());
                                        b1 = b1 + 1;
                                        // The raised count is written back as double text, for
                                        // example "3.0" from "2.0".
                                        string4.get(j).setText(b1 + "");
                                        sl_zi.setText(string4.get(j).getText().toString());


                                    }


                                    // The search ends at the first matching row.
                                    break;
                                } else {


                                    // Reached only when no row has matched; the chosen item is
                                    // then appended as a new row.
                                    if (j == string1.size() - 1) {
                                        //进入这里，表示判断完最后一个数组和本次不同，表示要去添加此条码

                                        View seg_view = LayoutInflater.from(LingYong_TiaoMaSaoMiao_Activity.this).inflate(R.layout.lingyong_suipian2, null);

                                        final TextView tm_zi = (TextView) seg_view.findViewById(R.id.tm_zi);
                                        TextView shanchu = (TextView) seg_view.findViewById(R.id.shanchu);

                                        final TextView sl_zi = (TextView) seg_view.findViewById(R.id.sl_zi);
                                        final LinearLayout xiugaishuliang_kuang = (LinearLayout) seg_view.findViewById(R.id.xiugaishuliang_kuang);
                                        final EditText xiugai_shuru = (EditText) seg_view.findViewById(R.id.xiugai_shuru);
                                        final TextView querenxiugai_anniu = (TextView) seg_view.findViewById(R.id.querenxiugai_anniu);
                                        final LinearLayout xianshishuliangkuang = (LinearLayout) seg_view.findViewById(R.id.xianshishuliangkuang);

                                        tm_zi.setText(TiaoMa);

                                        // The new row's entries are appended at one shared index
                                        // across all six lists.
                                        string1.add(tm_zi.getText().toString());
                                        string2.add(CangKu);
                                        string4.add(sl_zi);
                                        string5.add(stkNo1);
                                        string6.add(trnQty);
                                        string7.add(stkName1);

                                        // A row added from a choice also starts at a quantity of
                                        // "1".
                                        sl_zi.setText("1");
                                        tiaoma_kuang.addView(seg_view);

                                        sl_zi.setOnClickListener(new View.OnClickListener() {
                                            //修改数量
                                            @Override
                                            public void onClick(View view) {

                                                xianshishuliangkuang.setVisibility(View.GONE);
                                                xiugaishuliang_kuang.setVisibility(View.VISIBLE);

                                            }
                                        });

                                        querenxiugai_anniu.setOnClickListener(new View.OnClickListener() {
                                            //确认修改
                                            @Override
                                            public void onClick(View view) {

                                                if (ValidateUtil.isNull(xiugai_shuru.getText().toString())) {

                                                    xiugai_shuru.setText("0");
                                                    xiugaishuliang_kuang.setVisibility(View.GONE);
                                                    xianshishuliangkuang.setVisibility(View.VISIBLE);

                                                } else {
                                                    xiugaishuliang_kuang.setVisibility(View.GONE);
                                                    xianshishuliangkuang.setVisibility(View.VISIBLE);

                                                    double a1 = new Double(xiugai_shuru.getText().toString());//实际输入的数量
                                                    double a2 = new Double(trnQty);//库存总数量

                                                    if (a1 > a2) {

                                                        showToast("输入条码数量不能大于库存总数量！");
                                                        sl_zi.setText("1");

                                                    } else {

                                                        sl_zi.setText(xiugai_shuru.getText().toString());

                                                    }
                                                }
                                            }
                                        });
                                        // Ends the search, because the row just appended would
                                        // otherwise match on the next pass and be incremented.
                                        break;
                                    }

                                }
                            }


                        }

                    }
                });
            }


        }
    }

}
