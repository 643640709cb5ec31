/*
 * Lets the user pick a document number, either from a selection screen (request 1, result 11) or
 * by scanning a barcode (request 99, result 66). The number is shown in scanNoView and then looked
 * up on the server through GetDanJu_Barcode1 with the staff number. The first returned record's
 * IfNew flag chooses which of two follow-up screens opens. PanDuanLaoXinDanJu_DanJuHao is the
 * state shared between onActivityResult and the GetER callback: it must be set before GetER runs,
 * because the callback forwards it to the next screen.
 */
package com.zlw.yingsoft.newsfly.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zlw.yingsoft.newsfly.R;
import com.zlw.yingsoft.newsfly.entity.SMCK_ErBiao;
import com.zlw.yingsoft.newsfly.entity.SMCK_ZhuBiao;
import com.zlw.yingsoft.newsfly.network.GetDanJu_Barcode1;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.IRequest;
import com.zlw.yingsoft.newsfly.request.MyPost;
import com.zlw.yingsoft.newsfly.request.NewSender_SM;
import com.zlw.yingsoft.newsfly.request.RequestListener;
import com.zlw.yingsoft.newsfly.ui.ProgressDialog;
import com.zlw.yingsoft.newsfly.zxing.CaptureActivity;

import java.util.ArrayList;

public class XJ_SaoMiaoChuRuKu_Activity extends BaseActivity implements View.OnClickListener{

    private Button reback;
    private LinearLayout saomiao_anniu;
    private LinearLayout xz_y_anniu;
    private TextView scanNoView;
    private ProgressDialog dialog;

    /**
     * These are filled from the extras the selection screen returns. Of them, YI_3 is the one
     * displayed and used for the lookup.
     */
    private String YI_1="",YI_2="",YI_3="",YI_4="",YI_5="",YI_6="",DOC_CODE ="",
            FYI_XX="", STRDOCNO = "", STRDOCCODE = "",PanDuanLaoXinDanJu_DanJuHao="",TiaoMa_Hao="";

    private SMCK_ZhuBiao entity_yi;
    /**
     * This is replaced wholesale by each GetER response, so it only ever holds the latest result.
     */
    private ArrayList<SMCK_ErBiao> ercenghuoqv = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xj_saomiaochuruku_layout);
        initview();
    }


    /**
     * 初始化控件
     */
    private void initview(){

        dialog = ProgressDialog.showDialog(this);
        /**
         * 返回上一级
         */
        reback = (Button) findViewById(R.id.reback);
        reback.setOnClickListener(this);
        /**
         * 选择单据
         */
        xz_y_anniu = (LinearLayout) findViewById(R.id.xz_y_anniu);
        xz_y_anniu.setOnClickListener(this);

        /**
         * 单据号
         */
        scanNoView = (TextView) findViewById(R.id.bfy_1);

        /**
         * 扫描按钮
         */
        saomiao_anniu = (LinearLayout) findViewById(R.id.saomiao_anniu);
        saomiao_anniu.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.reback:
                finish();
                break;
            case R.id.xz_y_anniu:
                Intent xz_y_anniu = new Intent();
                xz_y_anniu.setClass(this,anpu_SaoMiaoChuKu_ZhuYe_Yi.class);
                // Request code 1 is matched in onActivityResult. The selection screen must answer
                // with result code 11 and the extras read there.
                startActivityForResult(xz_y_anniu,1);
                break;
            case R.id.saomiao_anniu:
                // Request code 99 pairs with result code 66 and a "TIAOMASHU" extra carrying the
                // scanned barcode.
                startActivityForResult(new Intent(this, CaptureActivity.class), 99);
                break;


        }
    }

    /**
     *
     *
     * 带回值的跳转
     */

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode){
            case 1:
                // Any other result code, such as the user backing out, leaves every field
                // unchanged and sends no request.
                if (resultCode == 11){
                    entity_yi = data.getParcelableExtra("entity");
                    YI_1 = data.getStringExtra("FYI_1");
                    YI_2 = data.getStringExtra("FYI_2");
                    YI_3 = data.getStringExtra("FYI_3");
                    YI_4 = data.getStringExtra("FYI_4");
                    YI_5 = data.getStringExtra("FYI_5");
                    YI_6 = data.getStringExtra("FYI_6");
                    DOC_CODE = data.getStringExtra("DOC_CODE");
                    FYI_XX = data.getStringExtra("FYI_XX");
                    scanNoView.setText(YI_3);
                    // The result must carry an "entity" Parcelable extra, because entity_yi is
                    // dereferenced here without a check.
                    STRDOCNO = entity_yi.getDocNo();
                    STRDOCCODE = entity_yi.getDocCode();
                    // The number is taken back from the view text, so the callback forwards
                    // exactly what is displayed. It is assigned before GetER because the
                    // asynchronous callback reads this field.
                    PanDuanLaoXinDanJu_DanJuHao = scanNoView.getText().toString();
                    GetER(scanNoView.getText().toString());

                }
                break;
            case 99:
                if (resultCode == 66){
                    TiaoMa_Hao = data.getStringExtra("TIAOMASHU");
                    scanNoView.setText(TiaoMa_Hao);
                    PanDuanLaoXinDanJu_DanJuHao = scanNoView.getText().toString();
                    GetER(scanNoView.getText().toString());
                }
                break;
        }
    }

    /**
     *  二表获取
     */
    private void GetER(String docNo){
        // The lookup key is the displayed document number plus the staff number from getStaffno in
        // BaseActivity.
        GetDanJu_Barcode1 getDanJu_barcode1 = new GetDanJu_Barcode1(getStaffno(),docNo);
        new NewSender_SM().send(getDanJu_barcode1, new RequestListener<SMCK_ErBiao>() {
            @Override
            public void onReceived(BaseResultEntity<SMCK_ErBiao> baseResultEntity, IRequest<?> iRequest) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        ercenghuoqv = (ArrayList<SMCK_ErBiao>) baseResultEntity.getRespResult();
                        // An empty result ends handling silently: no screen opens and no message
                        // is shown, so the user stays here.
                        if (ercenghuoqv.isEmpty()) {
                            return;
                        }
                        // Only the first record decides the target. IfNew "0" opens
                        // anpu_SaoMiaoChuKu_ZhuYe, and any other value opens
                        // anpu_SaoMiaoChuKu_ZhuYe2. Both receive the same document-number extra.
                        if (ercenghuoqv.get(0).getIfNew().equals("0")){
                            Intent intent = new Intent();
                            intent.putExtra("PanDuanLaoXinDanJu_DanJuHao",PanDuanLaoXinDanJu_DanJuHao);
                            intent.setClass(XJ_SaoMiaoChuRuKu_Activity.this,anpu_SaoMiaoChuKu_ZhuYe.class);
                            // This is started without a result request, so this activity stays
                            // underneath and nothing comes back to onActivityResult.
                            startActivity(intent);
                        }else {
                            Intent intent = new Intent();
                            intent.putExtra("PanDuanLaoXinDanJu_DanJuHao",PanDuanLaoXinDanJu_DanJuHao);
                            intent.setClass(XJ_SaoMiaoChuRuKu_Activity.this,anpu_SaoMiaoChuKu_ZhuYe2.class);
                            startActivity(intent);
                        }

                    }
                });
            }

            @Override
            public void onError(Exception e, IRequest<?> iRequest) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        // A failed lookup only shows the exception message. Nothing is retried and
                        // the displayed number is kept.
                        showToast(e.getMessage());
                    }
                });

            }
        });
    }

}
