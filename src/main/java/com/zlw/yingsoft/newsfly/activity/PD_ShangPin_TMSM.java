/*
 * Runs a single barcode-scan step and hands the barcode back to the screen that opened it. The
 * caller passes an int extra "WeiZhi". Tapping pd_sp_text0 opens the scanner with request code 99,
 * and that request also carries WeiZhi. When the scanner returns result code 66, the barcode from
 * extra "TIAOMASHU" is stored and shown. The back icon finishes with result code 777 and returns
 * WeiZhi plus the last barcode.
 */
package com.zlw.yingsoft.newsfly.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zlw.yingsoft.newsfly.R;
import com.zlw.yingsoft.newsfly.ui.ProgressDialog;
import com.zlw.yingsoft.newsfly.zxing.CaptureActivity;

/**
 * 盘点条码扫描
 * */
public class PD_ShangPin_TMSM extends BaseActivity implements View.OnClickListener{


    // 进度框
    private ProgressDialog dialog;
    private ImageView fanhui_;
    private TextView pd_sp_text0;
    private TextView pd_sp_text1;
    //扫码条码
    private String TiaoMa_PD = "";
    /**
     * Result code sent back on finish; the opening screen has to check for 777 to read the extras.
     */
    private int RESULTCODE = 777;
    /**
     * Position received from the caller and echoed back unchanged, so the caller knows which of
     * its entries the barcode belongs to; defaults to 0 when the extra is absent.
     */
    private int WeiZhi = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        WeiZhi = getIntent().getIntExtra("WeiZhi",0);

        setContentView(R.layout.pd_shangpintiaomasaomiao_layout);

        // 实例化views
        initview();
    }

    /**
     * 实例化views
     */
    private void initview() {

        dialog = ProgressDialog.showDialog(this);

        fanhui_ = (ImageView) findViewById(R.id.fanhui_);
        fanhui_.setOnClickListener(this);

        pd_sp_text0 = (TextView) findViewById(R.id.pd_sp_text0);
        pd_sp_text0.setOnClickListener(this);

        pd_sp_text1 = (TextView) findViewById(R.id.pd_sp_text1);


    }

    @Override
    public void onClick(View v) {

        switch (v.getId()){
            case R.id.fanhui_:

                // If nothing was scanned, TiaoMa_PD is still "", so the caller receives an empty
                // barcode rather than null.
                Intent intent_result = new Intent();
                intent_result.putExtra("WeiZhi",WeiZhi);
                intent_result.putExtra("TiaoMa_PD",TiaoMa_PD);
                setResult(RESULTCODE,intent_result);
                finish();
                break;

            case R.id.pd_sp_text0:

                Intent intent = new Intent();
                intent.putExtra("WeiZhi",WeiZhi);
                intent.setClass(PD_ShangPin_TMSM.this,CaptureActivity.class);
                startActivityForResult(intent,99);
                break;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // Only the scanner request (99) with its success code (66) updates the barcode; any other
        // return keeps the previous value and text.
        if(requestCode==99&&resultCode==66){
            // 获取二维码的内容
            TiaoMa_PD = data.getStringExtra("TIAOMASHU");
            pd_sp_text1.setText(TiaoMa_PD);
        }

    }
}
