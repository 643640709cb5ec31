/*
 * Records barcodes found during a stocktake of one depot that need a stock number assigned by
 * hand. The user first searches stock numbers through a remote request and taps a result to set
 * STKNO. Scanning a barcode is then allowed, and each scan is stored in the local PD_ShangPin_SJ
 * table keyed by depot and barcode. A new barcode starts at quantity 1, and a repeated one is
 * incremented. The depot list is redrawn after every change and on each onStart. Row buttons set
 * the shared field ShangPin_Hao before calling the helper methods, because those helpers read the
 * current barcode from that field rather than from a parameter.
 */
package com.zlw.yingsoft.newsfly.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zlw.yingsoft.newsfly.R;
import com.zlw.yingsoft.newsfly.entity.BaoJia_ZB_FDJ_GET;
import com.zlw.yingsoft.newsfly.entity.PanDian_ShangPin;
import com.zlw.yingsoft.newsfly.entity.PanDuanCKTM;
import com.zlw.yingsoft.newsfly.network.BaoJia_ZiBiao_GET1;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.IRequest;
import com.zlw.yingsoft.newsfly.request.MyPost;
import com.zlw.yingsoft.newsfly.request.NewSender;
import com.zlw.yingsoft.newsfly.request.RequestListener;
import com.zlw.yingsoft.newsfly.sqlite.PD_CangKu;
import com.zlw.yingsoft.newsfly.sqlite.PD_ShangPin_SJ;
import com.zlw.yingsoft.newsfly.ui.ProgressDialog;
import com.zlw.yingsoft.newsfly.util.ValidateUtil;
import com.zlw.yingsoft.newsfly.zxing.CaptureActivity;

import java.util.ArrayList;

/**
 * 异常条码
 * */
public class PD_YiChangTiaoMa_Activity extends BaseActivity implements View.OnClickListener{


    // 进度框
    private ProgressDialog dialog;
    private  ImageView fanhui_;
    private LinearLayout shoudongshuru3;
    private LinearLayout shoudongshuru2;
    private LinearLayout sousuo_kuang;
    private LinearLayout xuanze_list;
    private LinearLayout xuanze_list1;
    private LinearLayout xuanze_list2;
    private EditText sousuo_neirong;
    private TextView chahao_anniu;
    private TextView kucun_hao;
    // 盘点商品
    private ArrayList<PanDian_ShangPin>shangpin_pandian = new ArrayList<>();
    // 报价存货
    private ArrayList<BaoJia_ZB_FDJ_GET>baojia_zb_fdj_get = new ArrayList<>();
    private PanDuanCKTM panduan;
    // 盘点仓库
    private PD_CangKu canku;
    // 盘点商品表
    private PD_ShangPin_SJ shangpin;
    /**
     * 选择的仓库
     */
    private String Depot = "";
    /**
     * 商品号
     * **/
    private String ShangPin_Hao = "";
    /**
     * 库存号
     * */
    private String STKNO = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        Depot = getIntent().getStringExtra("Depot");

        setContentView(R.layout.pd_yichangtiaoma_layout);

        canku = new PD_CangKu(PD_YiChangTiaoMa_Activity.this);
        shangpin = new PD_ShangPin_SJ(PD_YiChangTiaoMa_Activity.this);

        // 实例化views
        initview();
    }

    @Override
    protected void onStart() {

        super.onStart();

        // Redraws the stored list whenever the screen becomes visible, so the rows reflect
        // whatever is in the local table at that moment.
        XianShi_FangFa();

    }

    /**
     * 实例化views
     */
    private void initview() {


        dialog = ProgressDialog.showDialog(PD_YiChangTiaoMa_Activity.this);

        fanhui_ = (ImageView) findViewById(R.id.fanhui_);
        fanhui_.setOnClickListener(this);

        shoudongshuru3 = (LinearLayout) findViewById(R.id.shoudongshuru3);
        shoudongshuru3.setOnClickListener(this);

        shoudongshuru2 = (LinearLayout) findViewById(R.id.shoudongshuru2);
        shoudongshuru2.setOnClickListener(this);

        sousuo_kuang = (LinearLayout) findViewById(R.id.sousuo_kuang);
        xuanze_list = (LinearLayout) findViewById(R.id.xuanze_list);
        sousuo_neirong = (EditText) findViewById(R.id.sousuo_neirong);
        chahao_anniu = (TextView) findViewById(R.id.chahao_anniu);
        chahao_anniu.setOnClickListener(this);
        xuanze_list2 = (LinearLayout) findViewById(R.id.xuanze_list2);
        kucun_hao = (TextView) findViewById(R.id.kucun_hao);
        xuanze_list1 = (LinearLayout) findViewById(R.id.xuanze_list1);

    }


    @Override
    public void onClick(View v) {

        switch (v.getId()){
            case R.id.fanhui_:
                finish();
                break;
            case R.id.shoudongshuru3:

                // Toggles the search panel; opening it runs a search at once with whatever text is
                // already in the box.
                if(sousuo_kuang.getVisibility()==View.GONE){
                    sousuo_kuang.setVisibility(View.VISIBLE);
                    SouSuo_XuanZe();
                }else{
                    sousuo_kuang.setVisibility(View.GONE);
                }

                break;

            case R.id.shoudongshuru2:

                Intent intent = new Intent();
                intent.setClass(PD_YiChangTiaoMa_Activity.this,CaptureActivity.class);
                startActivityForResult(intent,99);

                break;

            case R.id.chahao_anniu:

                SouSuo_XuanZe();

                break;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode==99&&resultCode==66){
            // 获取二维码的内容
            ShangPin_Hao = data.getStringExtra("TIAOMASHU");
            // The scanned barcode is already kept in ShangPin_Hao, but nothing is saved until a
            // stock number has been chosen.
            if(ValidateUtil.isNull(STKNO)){
                showToast("暂无此条码，请选择库存编号");
                return;
            }
            // A barcode scanned from the camera is recorded with total quantity "0" and the
            // currently selected stock number.
            SaoMiao_XianShi("0",STKNO);
        }

    }

    /**
     * 搜索库存编号
     * */
    private void SouSuo_XuanZe() {
        dialog.show();
        // 条件（单引号转义，防止拼接注入）
        String Condition = "";
        // Blank input leaves Condition empty, so no StkNo filter is sent. For example, input ab'c
        // becomes " a.StkNo like '%ab''c%'".
        if(!ValidateUtil.isNull(sousuo_neirong.getText().toString()))Condition = " a.StkNo like '%"+sousuo_neirong.getText().toString().replace("'", "''")+"%'";
        // 调用接口
        BaoJia_ZiBiao_GET1 getRequest = new BaoJia_ZiBiao_GET1(getToKen(),
                "2",
                "1",
                "20",
                Condition);
        // The progress dialog shown above is dismissed in both callbacks; UI work is handed to
        // MyPost.post rather than done directly in the listener.
        new NewSender().send(getRequest, new RequestListener<BaoJia_ZB_FDJ_GET>() {
            @Override
            public void onReceived(final BaseResultEntity<BaoJia_ZB_FDJ_GET> baoJia_ziBiao_get,
                                   IRequest<?> iRequest) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        dialog.dismiss();
                        // Replaces the previous results entirely; the cast expects the response
                        // result to be an ArrayList.
                        baojia_zb_fdj_get = (ArrayList<BaoJia_ZB_FDJ_GET>) baoJia_ziBiao_get.getRespResult();
                        XianShi_SouSuo();
                    }
                });
            }

            @Override
            public void onError(final Exception e, IRequest<?> iRequest) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        dialog.dismiss();
                        showToast(e.getMessage());
                    }
                });
            }
        });

    }

    /**
     * 搜索结果显示
     * */
    private void XianShi_SouSuo() {

        // Rebuilds the result rows from scratch on each search; null or empty StkNo, StkName or
        // Spec values show as blank text.
        xuanze_list2.setVisibility(View.VISIBLE);
        xuanze_list.removeAllViews();
        for (int i = 0; i <baojia_zb_fdj_get.size() ; i++) {
            final BaoJia_ZB_FDJ_GET entity = baojia_zb_fdj_get.get(i);
            View views_ = LayoutInflater.from(PD_YiChangTiaoMa_Activity.this)
                    .inflate(R.layout.baojia_zibiao_suipian, null);
            TextView zi1 = (TextView) views_.findViewById(R.id.zi1);
            TextView zi2 = (TextView) views_.findViewById(R.id.zi2);
            TextView zi3 = (TextView) views_.findViewById(R.id.zi3);
            if(ValidateUtil.isNull(baojia_zb_fdj_get.get(i).getStkNo())){
                zi1.setText("");
            }else{
                zi1.setText(baojia_zb_fdj_get.get(i).getStkNo());
            }
            if(ValidateUtil.isNull(baojia_zb_fdj_get.get(i).getStkName())){
                zi2.setText("");
            }else{
                zi2.setText(baojia_zb_fdj_get.get(i).getStkName());
            }
            if(ValidateUtil.isNull(baojia_zb_fdj_get.get(i).getSpec())){
                zi3.setText("");
            }else{
                zi3.setText(baojia_zb_fdj_get.get(i).getSpec());
            }
            xuanze_list.addView(views_);
            // Selecting a row only sets STKNO and closes the panel; no request or save happens
            // here.
            views_.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    sousuo_kuang.setVisibility(View.GONE);
                    STKNO = entity.getStkNo();
                    kucun_hao.setText(STKNO);

                }
            });
        }

    }

    /**
     * 扫描显示
     * */
    private void SaoMiao_XianShi(String ZongShuLiang , String STKNO) {

        xuanze_list1.setVisibility(View.VISIBLE);
        // Looks up the stored record for this depot and the current barcode.
        PanDian_ShangPin shangPin = shangpin.getShangPin(Depot,ShangPin_Hao);
        // A missing record, or one without a depot code, is filled in as new: quantity "1", the
        // given total, and the given stock number.
        if(ValidateUtil.isNull(shangPin)||ValidateUtil.isNull(shangPin.getPD_CangKuHao())){
            shangPin.setPD_ShuLiang("1");
            shangPin.setPD_CangKuHao(Depot);
            shangPin.setPD_ShangPinHao(ShangPin_Hao);
            shangPin.setPD_ShuLiang_zl(ZongShuLiang);
            shangPin.setStkNo(STKNO);

            shangpin.pdsp_save(shangPin);

            ArrayList<PanDian_ShangPin>shangpin_pandian_ = new ArrayList<>();
            // 取出盘点商品
            shangpin_pandian_ = (ArrayList<PanDian_ShangPin>) shangpin.getDataByDocNo(
                    shangPin.getPD_ShangPinHao());

            xuanze_list1.removeAllViews();
            for (int i = 0; i <shangpin_pandian_.size() ; i++) {

                View views_ = LayoutInflater.from(PD_YiChangTiaoMa_Activity.this).inflate(R.layout.pd_shanpin_suipian, null);
                TextView pd_sp_text1 = (TextView) views_.findViewById(R.id.pd_sp_text1);
                TextView zongshuliang = (TextView) views_.findViewById(R.id.zongshuliang);
                Button pd_sp_text2 = (Button) views_.findViewById(R.id.pd_sp_text2);
                Button pd_sp_text3 = (Button) views_.findViewById(R.id.pd_sp_text3);
                Button shanchu_anniu = (Button) views_.findViewById(R.id.shanchu_anniu);
                TextView pd_sp_sl = (TextView) views_.findViewById(R.id.pd_sp_sl);

                pd_sp_text1.setText(shangpin_pandian_.get(i).getPD_ShangPinHao());
                pd_sp_sl.setText(shangpin_pandian_.get(i).getPD_ShuLiang());
                zongshuliang.setText(ZongShuLiang);

                xuanze_list1.addView(views_);

            }

            XianShi_FangFa();
        }else{

            // 获取数量
            int ShuLiang = (int) Double.parseDouble(shangPin.getPD_ShuLiang());
            double ShuLiang_zl = Double.parseDouble(shangPin.getPD_ShuLiang_zl());
            shangPin.setPD_ShuLiang((ShuLiang+1)+"");
            shangpin.pdsp_save(shangPin);

            ArrayList<PanDian_ShangPin>shangpin_pandian_ = new ArrayList<>();
            // 取出盘点商品
            shangpin_pandian_ = (ArrayList<PanDian_ShangPin>) shangpin.getDataByDocNo(
                    shangPin.getPD_ShangPinHao());

            xuanze_list1.removeAllViews();
            for (int i = 0; i <shangpin_pandian_.size() ; i++) {

                View views_ = LayoutInflater.from(PD_YiChangTiaoMa_Activity.this).inflate(R.layout.pd_shanpin_suipian, null);
                TextView pd_sp_text1 = (TextView) views_.findViewById(R.id.pd_sp_text1);
                TextView zongshuliang = (TextView) views_.findViewById(R.id.zongshuliang);
                Button pd_sp_text2 = (Button) views_.findViewById(R.id.pd_sp_text2);
                Button pd_sp_text3 = (Button) views_.findViewById(R.id.pd_sp_text3);
                TextView pd_sp_sl = (TextView) views_.findViewById(R.id.pd_sp_sl);

                pd_sp_text1.setText(shangpin_pandian_.get(i).getPD_ShangPinHao());
                pd_sp_sl.setText(shangpin_pandian_.get(i).getPD_ShuLiang());
                zongshuliang.setText(ZongShuLiang);

                xuanze_list1.addView(views_);

            }

            XianShi_FangFa();

        }

    }

    /**
     * 减法
     * */
    private void Jian_FangFa() {

        xuanze_list1.setVisibility(View.VISIBLE);
        PanDian_ShangPin shangPin = shangpin.getShangPin(Depot,ShangPin_Hao);
        // 获取数量
        int ShuLiang = (int) Double.parseDouble(shangPin.getPD_ShuLiang());
        // A count of 0 is refused with a toast and nothing is saved. A count of 1 may still drop
        // to 0, so "1" becomes "0".
        if(ShuLiang<1){
            showToast("数量不能小于零");
        }else{
            shangPin.setPD_ShuLiang((ShuLiang-1)+"");
            shangpin.pdsp_save(shangPin);
        }

        ArrayList<PanDian_ShangPin>shangpin_pandian_ = new ArrayList<>();
        // 取出盘点商品
        shangpin_pandian_ = (ArrayList<PanDian_ShangPin>) shangpin.getDataByDocNo(
                shangPin.getPD_ShangPinHao());
        xuanze_list1.removeAllViews();
        for (int i = 0; i <shangpin_pandian_.size() ; i++) {

            View views_ = LayoutInflater.from(PD_YiChangTiaoMa_Activity.this).inflate(R.layout.pd_shanpin_suipian, null);
            TextView pd_sp_text1 = (TextView) views_.findViewById(R.id.pd_sp_text1);
            TextView zongshuliang = (TextView) views_.findViewById(R.id.zongshuliang);
            Button pd_sp_text2 = (Button) views_.findViewById(R.id.pd_sp_text2);
            Button pd_sp_text3 = (Button) views_.findViewById(R.id.pd_sp_text3);
            Button shanchu_anniu = (Button) views_.findViewById(R.id.shanchu_anniu);
            TextView pd_sp_sl = (TextView) views_.findViewById(R.id.pd_sp_sl);

            pd_sp_text1.setText(shangpin_pandian_.get(i).getPD_ShangPinHao());
            pd_sp_sl.setText(shangpin_pandian_.get(i).getPD_ShuLiang());
            zongshuliang.setText(shangpin_pandian_.get(i).getPD_ShuLiang_zl());

            xuanze_list1.addView(views_);

        }

    }

    /**
     * 数量输入监听
     * */
    private void JianTing_FangFa(String ShuLiang_) {

        PanDian_ShangPin shangPin = shangpin.getShangPin(Depot,ShangPin_Hao);
        if(ValidateUtil.isNull(ShuLiang_))ShuLiang_ = "0";
        // 获取数量
        int ShuLiang = Integer.parseInt(ShuLiang_);
        if(ShuLiang<1){
            showToast("数量不能小于零");
        }else{
            shangPin.setPD_ShuLiang(ShuLiang+"");
            shangpin.pdsp_save(shangPin);
        }

        ArrayList<PanDian_ShangPin>shangpin_pandian_ = new ArrayList<>();
        // 取出盘点商品
        shangpin_pandian_ = (ArrayList<PanDian_ShangPin>) shangpin.getDataByDocNo(
                shangPin.getPD_ShangPinHao());
        xuanze_list1.removeAllViews();
        for (int i = 0; i <shangpin_pandian_.size() ; i++) {

            View views_ = LayoutInflater.from(PD_YiChangTiaoMa_Activity.this).inflate(R.layout.pd_shanpin_suipian, null);
            TextView pd_sp_text1 = (TextView) views_.findViewById(R.id.pd_sp_text1);
            TextView zongshuliang = (TextView) views_.findViewById(R.id.zongshuliang);
            Button pd_sp_text2 = (Button) views_.findViewById(R.id.pd_sp_text2);
            Button pd_sp_text3 = (Button) views_.findViewById(R.id.pd_sp_text3);
            Button shanchu_anniu = (Button) views_.findViewById(R.id.shanchu_anniu);
            TextView pd_sp_sl = (TextView) views_.findViewById(R.id.pd_sp_sl);

            pd_sp_text1.setText(shangpin_pandian_.get(i).getPD_ShangPinHao());
            pd_sp_sl.setText(shangpin_pandian_.get(i).getPD_ShuLiang());
            zongshuliang.setText(shangpin_pandian_.get(i).getPD_ShuLiang_zl());

            xuanze_list1.addView(views_);

        }

    }

    /**
     * 显示方法
     * */
    private void XianShi_FangFa(){

        // Draws every stored record for the depot with an editable quantity, total and stock
        // number. Each row captures its index so its listeners can reach shangpin_pandian; that
        // list is replaced on every redraw, and the old rows are removed together with it.
        xuanze_list1.setVisibility(View.VISIBLE);
        // 取出盘点商品
        shangpin_pandian = (ArrayList<PanDian_ShangPin>) shangpin.getDataByDocNo(Depot);
        xuanze_list1.removeAllViews();
        for (int i = 0; i <shangpin_pandian.size() ; i++) {

            final int finalI = i;
            View views_ = LayoutInflater.from(PD_YiChangTiaoMa_Activity.this).inflate(R.layout.pd_shanpin_suipian_x, null);
            TextView pd_sp_text1 = (TextView) views_.findViewById(R.id.pd_sp_text1);
            TextView zongshuliang = (TextView) views_.findViewById(R.id.zongshuliang);
            Button pd_sp_text2 = (Button) views_.findViewById(R.id.pd_sp_text2);
            Button pd_sp_text3 = (Button) views_.findViewById(R.id.pd_sp_text3);
            Button shanchu_anniu = (Button) views_.findViewById(R.id.shanchu_anniu);
            final EditText pd_sp_sl = (EditText) views_.findViewById(R.id.pd_sp_sl);
            TextView pd_sp_text4 = (TextView) views_.findViewById(R.id.pd_sp_text4);

            pd_sp_text1.setText(shangpin_pandian.get(i).getPD_ShangPinHao());
            pd_sp_sl.setText(shangpin_pandian.get(i).getPD_ShuLiang());
            zongshuliang.setText(shangpin_pandian.get(i).getPD_ShuLiang_zl());
            pd_sp_text4.setText(shangpin_pandian.get(i).getStkNo());

            xuanze_list1.addView(views_);

            // The watcher is attached after the initial setText, so filling in the field does not
            // trigger a save; only the user's edits do.
            pd_sp_sl.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    ShangPin_Hao = shangpin_pandian.get(finalI).getPD_ShangPinHao();
                    // 只保存数量，不重建列表，保持输入焦点
                    String ShuLiang_ = s.toString();
                    // Clearing the field to type a new number shows this toast once without
                    // saving. The value is saved when digits are entered again.
                    if(ValidateUtil.isNull(ShuLiang_)||Integer.parseInt(ShuLiang_)<1){
                        showToast("数量不能小于零");
                        return;
                    }
                    PanDian_ShangPin shangPin_ = shangpin.getShangPin(Depot,ShangPin_Hao);
                    shangPin_.setPD_ShuLiang(Integer.parseInt(ShuLiang_)+"");
                    shangpin.pdsp_save(shangPin_);
                }
            });

            pd_sp_text2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    ShangPin_Hao = shangpin_pandian.get(finalI).getPD_ShangPinHao();
                    // Jian_FangFa draws a list filtered by barcode; redrawing right after restores
                    // the full depot list.
                    Jian_FangFa();
                    XianShi_FangFa();

                }
            });

            pd_sp_text3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    ShangPin_Hao = shangpin_pandian.get(finalI).getPD_ShangPinHao();
                    // The plus button reuses the scan path with this row's own total and stock
                    // number. Because the record already exists, this takes the increment branch.
                    SaoMiao_XianShi(shangpin_pandian.get(finalI).getPD_ShuLiang_zl(),
                            shangpin_pandian.get(finalI).getStkNo());
                    XianShi_FangFa();

                }
            });

            shanchu_anniu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Deletion needs confirmation; the cancel button only closes the dialog.
                    new AlertDialog.Builder(PD_YiChangTiaoMa_Activity.this)
                            .setMessage("是否删除")
                            .setPositiveButton("确认删除", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {

                                    ShangPin_Hao = shangpin_pandian.get(finalI).getPD_ShangPinHao();
                                    // Removes the record for this depot and barcode, then redraws
                                    // so the row indexes match the new list.
                                    shangpin.deleteImage_2(Depot,ShangPin_Hao);
                                    XianShi_FangFa();

                                }
                            })
                            .setNegativeButton("取消删除", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                }
                            })
                            .show();

                }
            });

        }

    }

}
