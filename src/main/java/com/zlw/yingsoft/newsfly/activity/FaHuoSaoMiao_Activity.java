/*
 * Keeps each chosen photo twice: as a Base64 string in tupian for sending and as a thumbnail in
 * tupian_kuang for display. Each thumbnail's click listener removes its own entry from both. The
 * document number can come from the hardware scanner's listener, from the CaptureActivity result
 * or from typing, and submit reads whatever the field holds at that moment. Submit checks the
 * number and the photos, joins the strings with "|" and sends them, and success closes the screen.
 */
package com.zlw.yingsoft.newsfly.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.mexxen.barcode.BarcodeEvent;
import com.mexxen.barcode.BarcodeListener;
import com.mexxen.barcode.BarcodeManager;
import com.zlw.yingsoft.newsfly.R;
import com.zlw.yingsoft.newsfly.entity.YiKu_BaoCun;
import com.zlw.yingsoft.newsfly.network.FaHuoSaoMiao_BC;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.IRequest;
import com.zlw.yingsoft.newsfly.request.MyPost;
import com.zlw.yingsoft.newsfly.request.NewSender;
import com.zlw.yingsoft.newsfly.request.RequestListener;
import com.zlw.yingsoft.newsfly.util.ValidateUtil;
import com.zlw.yingsoft.newsfly.zxing.CaptureActivity;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

/**
 * Shipping scan (发货扫描): the document number is scanned (handheld scanner or camera) or typed,
 * photos of the goods are taken, and 提交 sends them with new_sysfahuo_APP, the photos as Base64
 * JPEG joined by "|". Tapping a photo drops it.
 */
public class FaHuoSaoMiao_Activity extends BaseActivity implements View.OnClickListener {
    private EditText danhao;
    private LinearLayout tupian_kuang;
    /**
     * Kept in the order the photos were taken; that order is the order they are joined in.
     */
    private ArrayList<String> tupian = new ArrayList<String>();
    private BarcodeManager mBarcodeManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fahuosaomiao);
        danhao = (EditText) findViewById(R.id.fahuo_danhao);
        tupian_kuang = (LinearLayout) findViewById(R.id.fahuo_tupian);
        findViewById(R.id.reback).setOnClickListener(this);
        findViewById(R.id.fahuo_saomiao).setOnClickListener(this);
        findViewById(R.id.fahuo_paizhao).setOnClickListener(this);
        findViewById(R.id.fahuo_tijiao).setOnClickListener(this);
        // While this screen is alive, hardware scans fill the number field; the manager is
        // released in onDestroy.
        mBarcodeManager = new BarcodeManager(this);
        mBarcodeManager.addListener(new BarcodeListener() {
            @Override
            public void barcodeEvent(BarcodeEvent event) {
                // Other events, and reads with no barcode, are ignored.
                if (event.getOrder().equals("SCANNER_READ") && mBarcodeManager.getBarcode() != null) {
                    danhao.setText(mBarcodeManager.getBarcode());
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mBarcodeManager.dismiss();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.reback:
                finish();
                break;
            case R.id.fahuo_saomiao:
                // Request code 1 pairs with result code 66 from CaptureActivity in
                // onActivityResult.
                startActivityForResult(new Intent(this, CaptureActivity.class), 1);
                break;
            case R.id.fahuo_paizhao:
                // With no EXTRA_OUTPUT set, the camera app returns only a small thumbnail bitmap
                // in the "data" extra.
                Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // resolveActivity returns null when no app can take the picture, so starting the
                // intent would throw.
                if (camera.resolveActivity(getPackageManager()) == null) {
                    showToast("无法打开相机！");
                } else {
                    startActivityForResult(camera, 2);
                }
                break;
            case R.id.fahuo_tijiao:
                TiJiao();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 66 carries the code, in "TIAOMASHU"; backing out of the scanner leaves
        // the field unchanged.
        if (requestCode == 1 && resultCode == 66) {
            danhao.setText(data.getStringExtra("TIAOMASHU"));
        } else if (requestCode == 2 && resultCode == RESULT_OK && data != null
                && data.getExtras() != null && data.getExtras().get("data") instanceof Bitmap) {
            // These checks skip camera results that carry no bitmap.
            TianJia((Bitmap) data.getExtras().get("data"));
        }
    }

    private void TianJia(Bitmap bm) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // JPEG at quality 80; the Base64 string stored here is exactly what is sent.
        bm.compress(Bitmap.CompressFormat.JPEG, 80, baos);
        final String data = Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT);
        tupian.add(data);
        final ImageView iv = new ImageView(this);
        iv.setImageBitmap(bm);
        // 200x200 raw pixels, not dp.
        iv.setLayoutParams(new LinearLayout.LayoutParams(200, 200));
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // remove(Object) drops the first equal string; identical photos give equal
                // strings, so the list still matches what is shown.
                tupian.remove(data);
                tupian_kuang.removeView(iv);
            }
        });
        // Appended last, so display order matches the order in tupian.
        tupian_kuang.addView(iv);
    }

    private void TiJiao() {
        String docNo = danhao.getText().toString().trim();
        // Trimmed first, so a number made only of spaces counts as missing.
        if (ValidateUtil.isNull(docNo)) {
            showToast("请扫描单据号！");
            return;
        }
        if (tupian.isEmpty()) {
            showToast("图片不能为空！");
            return;
        }
        String value = "";
        // Joins without a leading separator: photos A, B, C give "A|B|C".
        for (int i = 0; i < tupian.size(); i++) {
            value += (i == 0 ? "" : "|") + tupian.get(i);
        }
        // The document number, the staff number, an empty argument and the joined photos.
        new NewSender().send(new FaHuoSaoMiao_BC(docNo, getStaffno(), "", value), new RequestListener<YiKu_BaoCun>() {
            @Override
            public void onReceived(BaseResultEntity<YiKu_BaoCun> response, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        // The response body is not read; any received answer counts as saved.
                        showToast("保存成功");
                        finish();
                    }
                });
            }

            @Override
            public void onError(final Exception e, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        // On error the number and photos stay, so submit can be tried again.
                        showToast(e.getMessage());
                    }
                });
            }
        });
    }
}
