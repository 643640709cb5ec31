/*
 * Lists the outbound scan documents for the current staff number, narrows the list by document
 * number when the hardware scanner reads a barcode, and hands the tapped document back to the
 * caller. On creation it requests the full list from the server, calls deleteImage on the local
 * store helper, saves every returned record into it, and renders one row per record. A scan sends
 * a filtered request whose result replaces the shared list and the rows but is not saved locally.
 * Tapping a row puts that record's fields and the record itself into an Intent, sets result code
 * 11 and finishes.
 */
package com.zlw.yingsoft.newsfly.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mexxen.barcode.BarcodeEvent;
import com.mexxen.barcode.BarcodeListener;
import com.mexxen.barcode.BarcodeManager;
import com.zlw.yingsoft.newsfly.R;
import com.zlw.yingsoft.newsfly.entity.SMCK_ZhuBiao;
import com.zlw.yingsoft.newsfly.network.SMCK_ZhuBiao1;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.IRequest;
import com.zlw.yingsoft.newsfly.request.MyPost;
import com.zlw.yingsoft.newsfly.request.NewSender_SM;
import com.zlw.yingsoft.newsfly.request.RequestListener;
import com.zlw.yingsoft.newsfly.sqlite.SM_ZhuBiao_Yi_;
import com.zlw.yingsoft.newsfly.ui.ProgressDialog;

import java.util.ArrayList;

public class SaoMiaoChuKu_ZhuYe_Yi extends BaseActivity implements View.OnClickListener {

    /**
     * Order string compared with each scanner event; events with any other order are ignored.
     */
    public static final String SCANNER_READ = "SCANNER_READ";

    /**
     * Shared by both loaders and every row handler: each response replaces it, and handlers read
     * it by index when tapped, which stays aligned because each render clears the container and
     * rebuilds its rows from this list.
     */
    private ArrayList<SMCK_ZhuBiao> yichenghuoqv = new ArrayList<SMCK_ZhuBiao>();//查询已成功获取数据
    private LinearLayout biaodanyishuju_xianshikuang;    //显示已有数据的地方

    private ProgressDialog doalog;

    /**
     * Result code passed to setResult on every row tap, so the calling screen has to check for 11.
     */
    private int ERWEIMA_ANHAO = 11;

    //用户传递数据
    private String FYI_1 = "";
    private String FYI_2 = "";
    private String FYI_3 = "";
    private String FYI_4 = "";
    private String FYI_5 = "";
    private String FYI_6 = "";
    /**
     * Quantity extra, filled only when a row from the full list is tapped; rows from a scan search
     * leave it out of the Intent.
     */
    private String FYI_XX = "";
    /**
     * Holds the most recent non-null scan, overwritten on each read.
     */
    private String TiaoMa_Hao = "";//获取条码扫描的数据
    private ArrayList<String> TiaoMa_List = new ArrayList<>();
    private String PanDuanDanJuHao = "";
    private String DOC_CODE = "";
    private SM_ZhuBiao_Yi_ sm_zhubiao_yi;

    private Button reback_bdy;


    private BarcodeManager mBarcodeManager;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.saomiaochuku_zhuye_yi);

        // Must exist before GetYI, which clears it and then saves into it.
        sm_zhubiao_yi = new SM_ZhuBiao_Yi_(this);

        // initview has to run first because GetYI shows the dialog it creates and BD_HuoQu writes
        // into the container it finds.
        initview();
        GetYI();

        // The listener is added after the full-list request is already sent, so a scan can start a
        // second request while the first is pending; whichever response is posted last decides the
        // list shown.
        mBarcodeManager = new BarcodeManager(this);
        mBarcodeManager.addListener(new BarcodeListener() {
            @Override
            public void barcodeEvent(BarcodeEvent event) {
                if (event.getOrder().equals(SCANNER_READ)){
                    handleResult();
                }
            }
        });

    }



    private void initview() {
        doalog = ProgressDialog.showDialog(SaoMiaoChuKu_ZhuYe_Yi.this);
        reback_bdy = (Button) findViewById(R.id.reback_bdy);
        reback_bdy.setOnClickListener(this);
        biaodanyishuju_xianshikuang = (LinearLayout) findViewById(R.id.biaodanyishuju_xianshikuang);

    }


    private void handleResult(){
        // The code is read from the manager, not from the event; a null read sends nothing.
        String tiaoma = mBarcodeManager.getBarcode();

        if (tiaoma != null) {
            tiaoma.length();
            TiaoMa_Hao = tiaoma;
            GetYI_CZ(TiaoMa_Hao);//搜索单据
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.reback_bdy:
                finish();
                break;

            default:
                break;
        }
    }


    //获取已成数据，初始化数据加载
    private void GetYI() {
        doalog.show();
        // Emptied before the loop refills it, so after a successful load the store holds exactly
        // the records of the latest full response.
        sm_zhubiao_yi.deleteImage();

        // An empty condition adds no filter, so the server returns every document for this staff
        // number.
        SMCK_ZhuBiao1 request = new SMCK_ZhuBiao1(getStaffno(),"");
        NewSender_SM sender = new NewSender_SM();

        sender.send(request, new RequestListener<SMCK_ZhuBiao>() {

            @Override
            public void onReceived(BaseResultEntity<SMCK_ZhuBiao> response,
                                   IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        // The unchecked cast requires getRespResult to return an ArrayList; the
                        // new list replaces the old one before anything is saved or drawn.
                        yichenghuoqv = (ArrayList<SMCK_ZhuBiao>) response.getRespResult();
                        for (int i = 0; i < yichenghuoqv.size(); i++) {
                            SMCK_ZhuBiao zb = yichenghuoqv.get(i);
                            sm_zhubiao_yi.save(zb);
                        }
                        // Rows are drawn only after every record has been saved, all inside the
                        // posted Runnable.
                        BD_HuoQu();

                        doalog.dismiss();

                    }
                });
            }

            @Override
            public void onError(final Exception e, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        showToast(e.getMessage());
                        doalog.dismiss();
                    }
                });
            }
        });
    }


    //将已成数据显示
    private void BD_HuoQu() {
        // The dialog is shown and dismissed around a synchronous loop, and the caller dismisses it
        // again afterwards.
        doalog.show();
        biaodanyishuju_xianshikuang.removeAllViews();
        for (int i = 0; i < yichenghuoqv.size(); i++) {
            final SMCK_ZhuBiao zb = yichenghuoqv.get(i);
            View view = LayoutInflater.from(SaoMiaoChuKu_ZhuYe_Yi.this).inflate(R.layout.suipian_biaodanyiye, null);
            TextView sp_bdy_1 = (TextView) view.findViewById(R.id.sp_bdy_1);
            TextView sp_bdy_2 = (TextView) view.findViewById(R.id.sp_bdy_2);
            TextView sp_bdy_3 = (TextView) view.findViewById(R.id.sp_bdy_3);
            TextView sp_bdy_4 = (TextView) view.findViewById(R.id.sp_bdy_4);
            TextView sp_bdy_5 = (TextView) view.findViewById(R.id.sp_bdy_5);
            TextView sp_bdy_6 = (TextView) view.findViewById(R.id.sp_bdy_6);
            LinearLayout ys_kuang = (LinearLayout) view.findViewById(R.id.ys_kuang);
            // Only the first row gets the danlanse background; with three results, row 0 is
            // danlanse and rows 1 and 2 are baise1.
            if (i == 0) {
                ys_kuang.setBackgroundColor(getResources().getColor(R.color.danlanse));
            } else {
                ys_kuang.setBackgroundColor(getResources().getColor(R.color.baise1));
            }

            sp_bdy_1.setText(zb.getSendName());
            sp_bdy_2.setText(zb.getSendTime());
            sp_bdy_3.setText(zb.getDocNo());
            sp_bdy_4.setText(zb.getAuName());
            sp_bdy_5.setText(zb.getCusVen());
            sp_bdy_6.setText(zb.getTitle());
            biaodanyishuju_xianshikuang.addView(view);

            // The index is copied into a final local for the anonymous handler, which looks the
            // record up in the shared list at tap time instead of using zb.
            final int finalI = i;
            view.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    FYI_1 = yichenghuoqv.get(finalI).getSendName();
                    FYI_2 = yichenghuoqv.get(finalI).getSendTime();
                    FYI_3 = yichenghuoqv.get(finalI).getDocNo();
                    FYI_4 = yichenghuoqv.get(finalI).getAuName();
                    FYI_5 = yichenghuoqv.get(finalI).getCusVen();
                    FYI_6 = yichenghuoqv.get(finalI).getTitle();
                    // Quantity and document code are sent only from this full-list path, along
                    // with the six display fields.
                    FYI_XX = yichenghuoqv.get(finalI).getTrnQty();
                    DOC_CODE = yichenghuoqv.get(finalI).getDocCode();

                    Intent intent = new Intent();
                    intent.putExtra("FYI_1",FYI_1);
                    intent.putExtra("FYI_2",FYI_2);
                    intent.putExtra("FYI_3",FYI_3);
                    intent.putExtra("FYI_4",FYI_4);
                    intent.putExtra("FYI_5",FYI_5);
                    intent.putExtra("FYI_6",FYI_6);
                    intent.putExtra("FYI_XX",FYI_XX);
                    intent.putExtra("DOC_CODE",DOC_CODE);
                    // The record is cast to Parcelable at tap time, so SMCK_ZhuBiao has to
                    // implement Parcelable or the tap throws ClassCastException.
                    intent.putExtra("entity",(Parcelable) yichenghuoqv.get(finalI));
                    // finish right after setResult returns the Intent to whichever screen started
                    // this one for a result.
                    setResult(ERWEIMA_ANHAO, intent);
                    finish();
                }
            });
        }
        doalog.dismiss();
    }


    //查询单据
    private void GetYI_CZ(String key) {
        doalog.show();

        // 单引号转义，避免条码内容破坏查询条件
        SMCK_ZhuBiao1 request = new SMCK_ZhuBiao1(getStaffno(),"and a.DocNo like '%"+key.replace("'", "''")+"%'");
        NewSender_SM sender = new NewSender_SM();

        sender.send(request, new RequestListener<SMCK_ZhuBiao>() {

            @Override
            public void onReceived(BaseResultEntity<SMCK_ZhuBiao> response,
                                   IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        // Filtered results replace the shared list without touching the local
                        // store, which keeps the last full list.
                        yichenghuoqv = (ArrayList<SMCK_ZhuBiao>) response.getRespResult();
                        BD_HuoQu_CZ();

                        doalog.dismiss();

                    }
                });
            }

            @Override
            public void onError(final Exception e, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        showToast(e.getMessage());
                        doalog.dismiss();
                    }
                });
            }
        });
    }


    //将查询的数据获取并显示
    private void BD_HuoQu_CZ() {
        // Same row rendering as BD_HuoQu except that no background colour is set, so no row is
        // highlighted.
        doalog.show();
        biaodanyishuju_xianshikuang.removeAllViews();
        for (int i = 0; i < yichenghuoqv.size(); i++) {
            final SMCK_ZhuBiao zb = yichenghuoqv.get(i);
            View view = LayoutInflater.from(SaoMiaoChuKu_ZhuYe_Yi.this).inflate(R.layout.suipian_biaodanyiye, null);
            TextView sp_bdy_1 = (TextView) view.findViewById(R.id.sp_bdy_1);
            TextView sp_bdy_2 = (TextView) view.findViewById(R.id.sp_bdy_2);
            TextView sp_bdy_3 = (TextView) view.findViewById(R.id.sp_bdy_3);
            TextView sp_bdy_4 = (TextView) view.findViewById(R.id.sp_bdy_4);
            TextView sp_bdy_5 = (TextView) view.findViewById(R.id.sp_bdy_5);
            TextView sp_bdy_6 = (TextView) view.findViewById(R.id.sp_bdy_6);

            sp_bdy_1.setText(zb.getSendName());
            sp_bdy_2.setText(zb.getSendTime());
            sp_bdy_3.setText(zb.getDocNo());
            sp_bdy_4.setText(zb.getAuName());
            sp_bdy_5.setText(zb.getCusVen());
            sp_bdy_6.setText(zb.getTitle());
            biaodanyishuju_xianshikuang.addView(view);

            // Same by-index lookup as the full list; it is valid because this render rebuilt every
            // row from the current list.
            final int finalI = i;
            view.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    FYI_1 = yichenghuoqv.get(finalI).getSendName();
                    FYI_2 = yichenghuoqv.get(finalI).getSendTime();
                    FYI_3 = yichenghuoqv.get(finalI).getDocNo();
                    FYI_4 = yichenghuoqv.get(finalI).getAuName();
                    FYI_5 = yichenghuoqv.get(finalI).getCusVen();
                    FYI_6 = yichenghuoqv.get(finalI).getTitle();

                    Intent intent = new Intent();
                    intent.putExtra("FYI_1",FYI_1);
                    intent.putExtra("FYI_2",FYI_2);
                    intent.putExtra("FYI_3",FYI_3);
                    intent.putExtra("FYI_4",FYI_4);
                    intent.putExtra("FYI_5",FYI_5);
                    intent.putExtra("FYI_6",FYI_6);
                    // As on the full-list path, the record must be Parcelable; only the six
                    // display fields and the entity go into the Intent here.
                    intent.putExtra("entity",(Parcelable) yichenghuoqv.get(finalI));
                    // The caller receives the same result code 11 from either path and tells them
                    // apart only by which extras are present.
                    setResult(ERWEIMA_ANHAO, intent);
                    finish();
                }
            });
        }
        doalog.dismiss();
    }

}
