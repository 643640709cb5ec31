/*
 * Collects express waybill numbers read by a hardware barcode scanner and keeps them in the
 * KuaiDi_DanHao store. Each number is listed with a delete control, and all of them are returned
 * to the caller as one comma-joined string. The BarcodeManager listener calls handleResult on
 * SCANNER_READ events. handleResult saves the number and calls KD_XianShi, which rebuilds the rows
 * from getAllSMSJ and recomputes KDDH. The scan button hands KDDH back under the extra "KDDH", and
 * onDestroy dismisses the scanner.
 */
package com.zlw.yingsoft.newsfly.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mexxen.barcode.BarcodeEvent;
import com.mexxen.barcode.BarcodeListener;
import com.mexxen.barcode.BarcodeManager;
import com.zlw.yingsoft.newsfly.R;
import com.zlw.yingsoft.newsfly.entity.KuaiDi_Hao;
import com.zlw.yingsoft.newsfly.sqlite.KuaiDi_DanHao;

import java.util.ArrayList;

public class YIDongZhongDuan_KuaiDiDanHao extends BaseActivity implements View.OnClickListener {

    private Button reback;
    public static final String SCANNER_READ = "SCANNER_READ";
    private BarcodeManager mBarcodeManager;
    private LinearLayout chanchu_kd, saomiaokuaidi_anniu;
    private String KuaiDi_Hao = "";
    private ArrayList<KuaiDi_Hao> kuaidi_danhao_list = new ArrayList<>();
    private KuaiDi_DanHao kuaidi_danhao;
    /**
     * The result code passed to setResult together with the joined numbers; the caller has to
     * compare against this same value.
     */
    private int ERWEIMA_ANHAO = 66;
    /**
     * Comma-joined copy of every stored number, recomputed on each KD_XianShi call.
     */
    private String KDDH ="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.yidongzhongduan_kuaididanhao);
        // The store must exist before initview, because initview calls KD_XianShi, which reads
        // from it.
        kuaidi_danhao = new KuaiDi_DanHao(this);
        initview();

        mBarcodeManager = new BarcodeManager(YIDongZhongDuan_KuaiDiDanHao.this);
        mBarcodeManager.addListener(new BarcodeListener() {
            @Override
            public void barcodeEvent(BarcodeEvent event) {
                // Only scanner events whose order equals SCANNER_READ lead to a save; all others
                // are ignored.
                if (event.getOrder().equals(SCANNER_READ)) {
                    handleResult();
                }
            }
        });

    }

    private void handleResult() {
        String vScanResult = mBarcodeManager.getBarcode(); //取得讀取到的一維條碼內容
        // A null barcode stores nothing and leaves the list unchanged.
        if (vScanResult != null) {
            vScanResult.length();
            KuaiDi_Hao = vScanResult;
            KuaiDi_Hao kuaidi_hao = new KuaiDi_Hao();
            kuaidi_hao.setKuaiDi_(KuaiDi_Hao);
            kuaidi_danhao.pdck_save(kuaidi_hao);
            KD_XianShi();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the scanner that was created in onCreate.
        mBarcodeManager.dismiss();
    }

    private void initview() {
        reback = (Button) findViewById(R.id.reback);
        reback.setOnClickListener(this);

        chanchu_kd = (LinearLayout) findViewById(R.id.chanchu_kd);
        chanchu_kd.setOnClickListener(this);

        saomiaokuaidi_anniu = (LinearLayout) findViewById(R.id.saomiaokuaidi_anniu);
        saomiaokuaidi_anniu.setOnClickListener(this);

        KD_XianShi();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.saomiaokuaidi_anniu:
                Intent intent = new Intent();
                intent.putExtra("KDDH", KDDH);
                setResult(ERWEIMA_ANHAO, intent);
                finish();
                break;
            case R.id.reback:
                finish();
                break;
        }
    }

    private void KD_XianShi() {
        // Existing rows are cleared first, so every call to KD_XianShi redraws the full list once
        // instead of appending duplicates.
        chanchu_kd.removeAllViews();
        kuaidi_danhao_list = (ArrayList<KuaiDi_Hao>) kuaidi_danhao.getAllSMSJ();

        String aDanHao ="";
        KDDH = "";
        for (int i = 0; i < kuaidi_danhao_list.size(); i++){
            View views = LayoutInflater.from(this).inflate(R.layout.kuaididanhao_suipian, null);
            final TextView danhao_zi = (TextView) views.findViewById(R.id.danhao_zi);
            final TextView shanchu = (TextView) views.findViewById(R.id.shanchu);
            danhao_zi.setText(kuaidi_danhao_list.get(i).getKuaiDi_());

            // The first number starts the string and each later one is appended after a comma. For
            // example, A1, B2 and C3 give "A1,B2,C3". An empty store leaves KDDH as "".
            if (i < 1){
                aDanHao = kuaidi_danhao_list.get(i).getKuaiDi_();
                KDDH = aDanHao;
            }else {
                aDanHao =  aDanHao + "," + kuaidi_danhao_list.get(i).getKuaiDi_() ;
                KDDH = aDanHao ;
            }


            chanchu_kd.addView(views);
            // Passes the row's displayed number to deleteImage, then rebuilds the rows and KDDH
            // from the store.
            shanchu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    kuaidi_danhao.deleteImage(danhao_zi.getText().toString());
                    KD_XianShi();
                }
            });
        }
    }
}
