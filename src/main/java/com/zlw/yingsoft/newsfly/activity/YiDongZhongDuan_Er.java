/*
 * Collects the barcodes read by a BarcodeManager scanner while this screen is open. The start and
 * stop buttons switch the scanner on and off. The listener registered in onCreate reacts to
 * SCANNER_READ events by reading the barcode, appending it to TiaoMa_List and toasting the whole
 * list, and onDestroy releases the manager.
 */
package com.zlw.yingsoft.newsfly.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.mexxen.barcode.BarcodeEvent;
import com.mexxen.barcode.BarcodeListener;
import com.mexxen.barcode.BarcodeManager;
import com.zlw.yingsoft.newsfly.R;

import java.util.ArrayList;

public class YiDongZhongDuan_Er extends BaseActivity implements View.OnClickListener
{
    private String TiaoMa_Hao_YH = "";
    private String TiaoMa_Hao = "";
    private String PanDuanDanJuHao = "";
    /**
     * Grows by one entry per non-null scan for the life of the activity, and repeated scans of the
     * same code are kept as separate entries.
     */
    private ArrayList<String> TiaoMa_List = new ArrayList<>();

    public static final String SCANNER_READ = "SCANNER_READ";
    private BarcodeManager mBarcodeManager;

    private LinearLayout saomiao_anniu, tingzhi_anniu, guozhang_anniu;
    private Button reback;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.yidongzhongduan_er);

        initview();

        // Must exist before the scan buttons are tapped, since their handlers call it directly.
        mBarcodeManager = new BarcodeManager(this);
        mBarcodeManager.addListener(new BarcodeListener()
        {
            @Override
            public void barcodeEvent(BarcodeEvent event)
            {
                // Events with any other order string are ignored.
                if (event.getOrder().equals(SCANNER_READ))
                {
                    handleResult();
                }
            }
        });
    }

    private void handleResult()
    {

        String code = mBarcodeManager.getBarcode();
        // A null barcode is skipped. Otherwise the toast shows every code so far, for example "[A,
        // B]" after scanning A and then B.
        if (code != null)
        {
            int len = code.length();
            TiaoMa_Hao = code;

            TiaoMa_List.add(TiaoMa_Hao);
            showToast(TiaoMa_List.toString());
        }
    }

    private void initview()
    {
        reback = findViewById(R.id.reback);
        reback.setOnClickListener(this);

        saomiao_anniu = findViewById(R.id.saomiao_anniu);
        saomiao_anniu.setOnClickListener(this);

        tingzhi_anniu = findViewById(R.id.tingzhi_anniu);
        tingzhi_anniu.setOnClickListener(this);

        guozhang_anniu = findViewById(R.id.guozhang_anniu);
        guozhang_anniu.setOnClickListener(this);


    }

    private void handleStartScaner()
    {
        startScaner();
    }


    /*********************条码开始*****************/
    private void startScaner()
    {
        mBarcodeManager.startScanner();
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Releases the scanner manager once the activity is destroyed.
        mBarcodeManager.dismiss();
    }

    private void handleStopScaner()
    {
        stopScaner();
    }

    private void stopScaner()
    {
        mBarcodeManager.stopScanner();
    }
    /*********************条码结束*****************/


    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.reback:

                finish();

                break;

            case R.id.saomiao_anniu://开始扫描

                handleStartScaner();

                break;

            case R.id.tingzhi_anniu:

                handleStopScaner();

                break;
        }
    }
}
