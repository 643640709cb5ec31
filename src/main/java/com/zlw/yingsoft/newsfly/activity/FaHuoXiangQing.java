/*
 * Shows the shipping details of one document and lets the user confirm the shipment. onCreate
 * reads the customer, document, construction-number and fitter values from the launching intent,
 * shows the construction number and fitter in the header, and wires the buttons. onStart then
 * fetches the item rows for DocNo and rebuilds the quantity list each time the screen becomes
 * visible. The confirm button sends a second request for the same DocNo and closes the screen once
 * the server answers. Both requests hand their results to MyPost.post before any fields or views
 * change.
 */
package com.zlw.yingsoft.newsfly.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zlw.yingsoft.newsfly.R;
import com.zlw.yingsoft.newsfly.entity.QuanJIngTu_ShanChu;
import com.zlw.yingsoft.newsfly.entity.ShuLiangXiuGai;
import com.zlw.yingsoft.newsfly.network.PeiHuoKaiShi2;
import com.zlw.yingsoft.newsfly.network.PeiHuo_ZiBiao2;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.IRequest;
import com.zlw.yingsoft.newsfly.request.MyPost;
import com.zlw.yingsoft.newsfly.request.NewSender;
import com.zlw.yingsoft.newsfly.request.RequestListener;
import com.zlw.yingsoft.newsfly.ui.ProgressDialog;
import com.zlw.yingsoft.newsfly.util.ValidateUtil;

import java.util.ArrayList;

/**
 * 发货相关操作详情
 *
 */
public class FaHuoXiangQing extends BaseActivity implements View.OnClickListener{

    private Button reback,peihuo_anniu1,peihuo_anniu2;// 右上角退出
    private ProgressDialog dialog;//加载dialog
    private LinearLayout shuliang_xiugai_kuang;//修改数量
    /**
     * Rows from the last quantity request. Each response replaces the whole list, and
     * XiuGaiShuLiang reads it to build the rows.
     */
    private ArrayList<ShuLiangXiuGai> get_xiugaisl = new ArrayList<ShuLiangXiuGai>();
    private ArrayList<QuanJIngTu_ShanChu> quanjingtu_shanchu = new ArrayList<QuanJIngTu_ShanChu>();
    /**
     * Filled once from intent extras in onCreate. DocNo keys both requests, while PipNo and
     * FixUser only feed the header texts.
     */
    private String CusNo,DocNo,PipNo,FixUser;
    private TextView shigongbianhao;
    private TextView shigongbianhao2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fahuoxiangqing_layout);
        // The extras must be read before initview, because initview copies PipNo and FixUser into
        // the header text views.
        CusNo = this.getIntent().getStringExtra("CusNo");
        DocNo = this.getIntent().getStringExtra("DocNo");
        PipNo = this.getIntent().getStringExtra("PipNo");
        FixUser = this.getIntent().getStringExtra("FixUser");
        initview();
        initlitense();
    }

    /**
     * 控件点击事件
     */
    private void initlitense() {
        reback.setOnClickListener(this);
        peihuo_anniu1.setOnClickListener(this);
        peihuo_anniu2.setOnClickListener(this);
    }

    /**
     * 控件初始化
     */
    private void initview() {
        reback = (Button)findViewById(R.id.reback);
        peihuo_anniu1 = (Button)findViewById(R.id.peihuo_anniu1);
        peihuo_anniu2 = (Button)findViewById(R.id.peihuo_anniu2);
        //加载Dialog初始化
        dialog = ProgressDialog.showDialog(FaHuoXiangQing.this);
        shuliang_xiugai_kuang = (LinearLayout)findViewById(R.id.shuliang_xiugai_kuang);
        shigongbianhao = (TextView)findViewById(R.id.shigongbianhao);
        shigongbianhao.setText(PipNo);
        shigongbianhao2 = (TextView)findViewById(R.id.shigongbianhao2);
        shigongbianhao2.setText(FixUser);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Fetching here rather than in onCreate reloads the list whenever the activity returns to
        // the foreground. XiuGaiShuLiang clears the container first, so repeated loads do not
        // stack rows.
        GetShuLiangXiuGai();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.reback:
                FaHuoXiangQing.super.onStop();
                finish();
                break;
            // Only this button starts a request; the back button just closes the screen.
            case R.id.peihuo_anniu1:
                PeiHuo_KS();
                break;
        }
    }

    /**
     * 获取修改后的数量
     */
    private void GetShuLiangXiuGai(){
        // Asks NewSender for the item rows of this document. A failure only shows the exception
        // message as a toast and leaves the current list unchanged.
        final PeiHuo_ZiBiao2 peihuo_ziliao = new PeiHuo_ZiBiao2(DocNo);
        final NewSender newSender = new NewSender();
        newSender.send(peihuo_ziliao, new RequestListener<ShuLiangXiuGai>() {
            @Override
            public void onReceived(final BaseResultEntity<ShuLiangXiuGai> result, final IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        // The response list replaces the field before the view is rebuilt from it.
                        get_xiugaisl = (ArrayList<ShuLiangXiuGai>) result.getRespResult();
                        XiuGaiShuLiang();
                    }
                });
            }

            @Override
            public void onError(final Exception e, final IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        showToast(e.getMessage());
                    }
                });
            }
        });
    }

    /**
     * 显示修改后的数量
     */
    private void XiuGaiShuLiang(){
        // Clearing first means a second call after a reload shows each row only once.
        shuliang_xiugai_kuang.removeAllViews();
        for (int i=0;i<get_xiugaisl.size();i++){
            final ShuLiangXiuGai shuLiangXiuGai = get_xiugaisl.get(i);
            View view = LayoutInflater.from(FaHuoXiangQing.this).inflate(R.layout.xiugaishuliang_suipian, null);
            TextView xiugaizi1 = (TextView) view.findViewById(R.id.xiugaizi1);
            TextView xiugaizi2 = (TextView) view.findViewById(R.id.xiugaizi2);
            EditText xiugaizi3 = (EditText) view.findViewById(R.id.xiugaizi3);
            final TextView xiugaizi4 = (TextView) view.findViewById(R.id.xiugaizi4);
            TextView xiugaizi5 = (TextView) view.findViewById(R.id.xiugaizi5);
            //　xiugaizi3 = hide    xiugaizi5 = hide
            xiugaizi3.setVisibility(View.GONE);
            // Together with the line above, this leaves only the name, spec and quantity columns
            // visible in each row.
            xiugaizi5.setVisibility(View.GONE);

            // A row is shown only when UseNum is present and is not the exact string "0". For
            // example, a row with UseNum "0" is skipped, while a row with "3" is shown.
            if(!ValidateUtil.isNull(shuLiangXiuGai.getUseNum()) && !shuLiangXiuGai.getUseNum().equals("0")){
                //名称
                if (ValidateUtil.isNull(shuLiangXiuGai.getStkName())){
                    // A stock name that ValidateUtil.isNull reports as blank is shown as the
                    // placeholder "空", so the column never looks empty.
                    xiugaizi1.setText("空");
                }else{
                    xiugaizi1.setText(shuLiangXiuGai.getStkName());
                }
                //规格
                if (ValidateUtil.isNull(shuLiangXiuGai.getSpec())){
                    xiugaizi2.setText("空");
                }else{
                    xiugaizi2.setText(shuLiangXiuGai.getSpec());
                }
                //数量
                if (ValidateUtil.isNull(shuLiangXiuGai.getUseNum())){
                    xiugaizi4.setText("空");
                }else{
                    xiugaizi4.setText(shuLiangXiuGai.getUseNum());
                }
                // The view is attached only inside the guard, so skipped rows are inflated but
                // never shown.
                shuliang_xiugai_kuang.addView(view);
            }
        }
    }


    /**
     * 确定发货
     */
    private void PeiHuo_KS(){
        // Sends DocNo, the logged-in staff number from getStaffno and the fixed third argument "2"
        // as one confirmation request.
        final PeiHuoKaiShi2 peihuo_kaishi2 = new PeiHuoKaiShi2(DocNo,getStaffno(),"2");
        final NewSender newSender = new NewSender();
        newSender.send(peihuo_kaishi2, new RequestListener<QuanJIngTu_ShanChu>() {
            @Override
            public void onReceived(final BaseResultEntity<QuanJIngTu_ShanChu> result, final IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        // On success the screen closes right after the toast. On error it stays
                        // open, so the user can press confirm again.
                        quanjingtu_shanchu = (ArrayList<QuanJIngTu_ShanChu>) result.getRespResult();
                        showToast("确认发货成功!");
                        finish();
                    }
                });
            }

            @Override
            public void onError(final Exception e, final IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        showToast(e.getMessage());
                    }
                });
            }
        });
    }

}
