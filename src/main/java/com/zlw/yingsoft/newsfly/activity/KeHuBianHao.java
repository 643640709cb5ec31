/*
 * Lets a salesperson search their own customers by number and name, then returns the chosen
 * customer's number, credit amount and name to the screen that opened it. A search runs each time
 * the screen becomes visible and again on the search button; getqiandaolist builds a filter, sends
 * it through NewSender, and XianShi turns the returned list into tappable rows. Tapping a row
 * stores its number in KHBH_ID and calls getqiandaolist_2, whose reply fills the result Intent and
 * closes the activity. The shared fields KHBH_ID, getkehubianhao and dialog carry state between
 * these callbacks.
 */
package com.zlw.yingsoft.newsfly.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zlw.yingsoft.newsfly.R;
import com.zlw.yingsoft.newsfly.entity.GET_KeHuBianHao;
import com.zlw.yingsoft.newsfly.entity.GET_KeHuBianHao_er;
import com.zlw.yingsoft.newsfly.network.GET_KeHuBianHao1;
import com.zlw.yingsoft.newsfly.network.GET_KeHuBianHao_er1;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.IRequest;
import com.zlw.yingsoft.newsfly.request.MyPost;
import com.zlw.yingsoft.newsfly.request.NewSender;
import com.zlw.yingsoft.newsfly.request.RequestListener;
import com.zlw.yingsoft.newsfly.ui.ProgressDialog;
import com.zlw.yingsoft.newsfly.util.ValidateUtil;

import java.util.ArrayList;

/**
 * 客户编号
 */
public class KeHuBianHao extends BaseActivity implements View.OnClickListener {
    /**
     * Created in initview and shown or dismissed around each request, so it must exist before
     * onStart runs the first search.
     */
    private ProgressDialog dialog;

    private EditText ss1, ss2;
    private Button chazhao_anniu;
    private LinearLayout list_shuju;
    private ArrayList<GET_KeHuBianHao> getkehubianhao;
    /**
     * Paging is fixed at page 1 with size "45", because nothing in this class changes either
     * value.
     */
    private int pageIndex = 1;
    private String pageSize = "45";
    private String KHBH_ID = "";
    private String KHBH_ED = "";
    private String KHBH_MC = "";
    /**
     * Result code handed to setResult together with the Intent built in getqiandaolist_2.
     */
    private int RESULTCODE = 222;
    private String FDJ_ID = "";
    private Button reback;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before layout setup and passed unchanged into every list request.
        FDJ_ID = getIntent().getStringExtra("FDJ_ID");
        setContentView(R.layout.kehubianhao_layout);
        initview();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, so returning to this screen refreshes the list using whatever text
        // is still in the two search boxes.
        getqiandaolist();
    }

    private void initview() {
        getkehubianhao = new ArrayList<GET_KeHuBianHao>();
        dialog= ProgressDialog.showDialog(this);
        reback = (Button) findViewById(R.id.reback);
        reback.setOnClickListener(this);
        ss1 = (EditText) findViewById(R.id.ss1);
        ss2 = (EditText) findViewById(R.id.ss2);
        chazhao_anniu = (Button) findViewById(R.id.chazhao_anniu);
        chazhao_anniu.setOnClickListener(this);
        list_shuju = (LinearLayout) findViewById(R.id.list_shuju);
    }

    // 初始化方法结束-----------------------------------

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.reback:
                finish();
                break;
            case R.id.chazhao_anniu://查找按钮
                getqiandaolist();
                break;

            default:
                break;
        }
    }

    /**
     * 查找客户编号列表
     */
    private void getqiandaolist() {
        dialog.show();
        // Every query is limited to the logged-in staff number, and the optional filters are
        // appended with "and".
        String condition="a.SaleMan='" + getStaffno() + "'";
        // Empty boxes add nothing, and each single quote is doubled so the typed text stays inside
        // the quoted pattern. For example, staff S01 with ss1 "A'1" and ss2 empty gives
        // a.SaleMan='S01' and a.CusNo like '%A''1%'.
        condition += ValidateUtil.isNull(ss1.getText().toString()) ? "" : " and a.CusNo like '%" + ss1.getText().toString().replace("'", "''") + "%'";
        condition += ValidateUtil.isNull(ss2.getText().toString()) ? "" : " and a.FullName like '%" + ss2.getText().toString().replace("'", "''") + "%'";
        GET_KeHuBianHao1 gET_KeHuBianHao1=new GET_KeHuBianHao1(FDJ_ID,pageIndex+"",pageSize,condition);
        NewSender newSender=new NewSender();
        newSender.send(gET_KeHuBianHao1, new RequestListener<GET_KeHuBianHao>() {
            @Override
            public void onReceived(BaseResultEntity<GET_KeHuBianHao> ResultEntity, IRequest<?> iRequest) {
                final BaseResultEntity<GET_KeHuBianHao> finalResult = ResultEntity;
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        dialog.dismiss();
                        // Replaces the previous list instead of adding to it, so XianShi always
                        // shows only the latest reply.
                        getkehubianhao= (ArrayList<GET_KeHuBianHao>) finalResult.getRespResult();
                        XianShi();
                    }
                });
            }

            @Override
            public void onError(Exception e, IRequest<?> iRequest) {
                final Exception finale=e;
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        dialog.dismiss();
                        showToast(finale.getMessage());
                    }
                });
            }
        });
    }

    /*
    展示数据
    * */
    private void XianShi() {
        // Clears old rows first so that a repeated search does not add its rows below the earlier
        // results.
        list_shuju.removeAllViews();
        for (int i = 0; i < getkehubianhao.size(); i++) {
            final GET_KeHuBianHao entity_mb = getkehubianhao.get(i);

            View view = LayoutInflater.from(KeHuBianHao.this).inflate(
                    R.layout.kehubianhao_item, null);
            TextView tv1 = (TextView) view.findViewById(R.id.khxysq1);
            TextView tv2 = (TextView) view.findViewById(R.id.khxysq2);

            tv1.setText(entity_mb.getCusNo());
            tv2.setText(entity_mb.getFullName());

            list_shuju.addView(view);

            // The listener is attached after the row is added, and each listener captures its own
            // entity_mb through the final local variable.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Must be stored before the request, because the reply callback reads KHBH_ID
                    // from this field when it builds the result.
                    KHBH_ID = entity_mb.getCusNo();
                    getqiandaolist_2(KHBH_ID);
                }
            });
        }
    }

    /**
     * 通过编号获取信用额度和名称
     */
    private void getqiandaolist_2(String cusNo) {
        // Looks up the single customer by number and staff number to get the credit amount and
        // name that are not in the list rows.
        GET_KeHuBianHao_er1 gET_KeHuBianHao_er1=new GET_KeHuBianHao_er1(cusNo,getStaffno());
        NewSender newSender=new NewSender();
        newSender.send(gET_KeHuBianHao_er1, new RequestListener<GET_KeHuBianHao_er>() {
            @Override
            public void onReceived(BaseResultEntity<GET_KeHuBianHao_er> ResultEntity, IRequest<?> iRequest) {
                final BaseResultEntity<GET_KeHuBianHao_er> finalResult = ResultEntity;
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        dialog.dismiss();
                        // Uses the single-result accessor, unlike the list search, since this
                        // request returns one record.
                        gethuidiaoshuju= finalResult.getRespSingResult();
                        KHBH_ED = gethuidiaoshuju.getCreditAmt();
                        KHBH_MC = gethuidiaoshuju.getCusName();
                        Intent intent = new Intent();
                        intent.putExtra("KHBH_ID", KHBH_ID);
                        intent.putExtra("KHBH_ED", KHBH_ED);
                        intent.putExtra("KHBH_MC", KHBH_MC);
                        // The three extras are set before finish so the opening activity receives
                        // them together with RESULTCODE.
                        setResult(RESULTCODE, intent);
                        finish();
                    }
                });
            }

            @Override
            public void onError(Exception e, IRequest<?> iRequest) {
                final Exception finale=e;
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        // Errors leave the screen open with the message shown, so the user can tap
                        // another row or search again.
                        dialog.dismiss();
                        showToast(finale.getMessage());
                    }
                });
            }
        });
    }

    //通过编号获取信用额度和客户名称
    private GET_KeHuBianHao_er gethuidiaoshuju;
}
