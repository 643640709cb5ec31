/*
 * Lists reports that match a name typed by the user, and opens the chosen one in
 * W_BiaoDan_BaoBiao2. onCreate binds the views and calls get_BaoBiao straight away, so the first
 * request goes out with the edit box as it was inflated. The search button sends the same request
 * with the typed text. Each response replaces get_baobiaolist, and XianShibd rebuilds the row
 * container from it. Every row gets a click handler that passes that item's number, name and chart
 * style on.
 */
package com.zlw.yingsoft.newsfly.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zlw.yingsoft.newsfly.R;
import com.zlw.yingsoft.newsfly.entity.Get_BaoBiao_List;
import com.zlw.yingsoft.newsfly.network.Get_BaoBiao_List1;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.IRequest;
import com.zlw.yingsoft.newsfly.request.MyPost;
import com.zlw.yingsoft.newsfly.request.NewSender;
import com.zlw.yingsoft.newsfly.request.RequestListener;
import com.zlw.yingsoft.newsfly.util.ValidateUtil;

import java.util.ArrayList;

public class W_BiaoDan_BaoBiao extends BaseActivity implements View.OnClickListener{

    private ImageView fanhui_;
    private LinearLayout biaodan_xianshikuang;
    private EditText baobiao_edit;
    /**
     * Each response replaces this list rather than adding to it, and XianShibd reads only this
     * field.
     */
    private ArrayList<Get_BaoBiao_List> get_baobiaolist = new ArrayList<>();
    private TextView cz_anniu;
    private String BD_MingZi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.w_biaodan_baobiao);
        initview();
        get_BaoBiao();

    }

    private void initview() {
        fanhui_ = findViewById(R.id.fanhui_);
        fanhui_.setOnClickListener(this);
        biaodan_xianshikuang = findViewById(R.id.biaodan_xianshikuang);
        baobiao_edit = findViewById(R.id.baobiao_edit);
        cz_anniu = findViewById(R.id.cz_anniu);
        cz_anniu.setOnClickListener(this);
    }

    /**
     * 获取报表列表
     */
    private void get_BaoBiao() {
        // The request carries the current search text and the staff number from getStaffno(), so
        // the call made from onCreate sends whatever text the box holds at start-up.
        Get_BaoBiao_List1 dlp = new Get_BaoBiao_List1(baobiao_edit.getText().toString(),getStaffno());
        NewSender newSender = new NewSender();
        newSender.send(dlp, new RequestListener<Get_BaoBiao_List>() {
            @Override
            public void onReceived(final BaseResultEntity<Get_BaoBiao_List> result, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        // The response list replaces the old one before the redraw, so XianShibd
                        // never mixes rows from two searches.
                        get_baobiaolist = (ArrayList<Get_BaoBiao_List>)result.getRespResult();
                        XianShibd();
                    }
                });
            }

            @Override
            public void onError(final Exception e, IRequest<?> request) {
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
     * 显示报表
     */
    private void XianShibd(){
        // Clearing first stops repeated searches from stacking rows; one biaodan_suipian_2 row is
        // then inflated per item, in list order.
        biaodan_xianshikuang.removeAllViews();
        for ( int i=0;i<get_baobiaolist.size();i++){
            Get_BaoBiao_List get_baobiaolist1 = get_baobiaolist.get(i);
            View inflate = LayoutInflater.from(W_BiaoDan_BaoBiao.this).inflate(R.layout.biaodan_suipian_2, null);
            TextView biaoti_text1 = inflate.findViewById(R.id.biaoti_text1);
            biaoti_text1.setText(get_baobiaolist1.getItemName());
            biaodan_xianshikuang.addView(inflate);
            // The item is captured in a final local so that each click handler opens the item of
            // its own row.
            final Get_BaoBiao_List entity = get_baobiaolist1;
            inflate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String itemNo = entity.getItemNo();
                    String itemName = entity.getItemName();
                    String chartStyle = entity.getChartStyle();
                    Intent intent = new Intent();
                    intent.setClass(W_BiaoDan_BaoBiao.this,W_BiaoDan_BaoBiao2.class);
                    // The extras keys S1, ITEMNAME and CHARTSTYLE are the ones
                    // W_BiaoDan_BaoBiao2.onCreate reads back.
                    intent.putExtra("S1",itemNo);
                    intent.putExtra("ITEMNAME",itemName);
                    intent.putExtra("CHARTSTYLE",chartStyle);
                    startActivity(intent);
                }
            });
        }
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.fanhui_:
                finish();
                break;
            case R.id.cz_anniu:
                // When ValidateUtil.isNull reports the text as empty, a toast is shown and no
                // request is sent.
                if(ValidateUtil.isNull(baobiao_edit.getText().toString())){
                    showToast("请输入报表名称！");
                    return;
                }
                get_BaoBiao();
                break;
            default:
                break;
        }
    }
}
