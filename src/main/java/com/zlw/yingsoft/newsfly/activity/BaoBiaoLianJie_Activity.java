/*
 * Fetches one report by BB_ID and doc with the user's token and lists its content as key and value
 * rows. The response is a list of groups, each holding key and value entries; every entry becomes
 * one row and each group ends with a separator row. Values are HTML-unescaped and rendered as
 * HTML.
 */
package com.zlw.yingsoft.newsfly.activity;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zlw.yingsoft.newsfly.R;
import com.zlw.yingsoft.newsfly.entity.ZDYBD_XiangQing;
import com.zlw.yingsoft.newsfly.entity.ZDYBD_XiangQing_KY;
import com.zlw.yingsoft.newsfly.network.BaoBiao_XX;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.IRequest;
import com.zlw.yingsoft.newsfly.request.MyPost;
import com.zlw.yingsoft.newsfly.request.NewSender;
import com.zlw.yingsoft.newsfly.request.RequestListener;

import java.util.ArrayList;

import org.apache.commons.lang3.StringEscapeUtils;

public class BaoBiaoLianJie_Activity extends BaseActivity implements View.OnClickListener {

    private LinearLayout baobiao_list;
    private TextView fabu_anniu;
    private ArrayList<ZDYBD_XiangQing_KY> xinxiangqingzhubiaohuoqv;
    private ArrayList<ZDYBD_XiangQing> xinxiangqingzhubiaohuoqv2 = new ArrayList<>();

    /**
     * Both come from the intent and are passed unchanged as the report request's parameters.
     */
    private String BB_ID,doc;


    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.baobiaolianjie_layout);
        BB_ID = getIntent().getStringExtra("BB_ID");
        doc = getIntent().getStringExtra("doc");
        initview();
        BaoBiao_Lj();
    }

    private void initview() {
        fabu_anniu = (TextView) findViewById(R.id.fabu_anniu);
        fabu_anniu.setOnClickListener(this);

        baobiao_list = (LinearLayout) findViewById(R.id.baobiao_list);

        fabu_anniu.setTextColor(ContextCompat.getColor(this, R.color.lanse));

    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fanhui_cxbd:
                finish();
                break;
        }
    }

    private void BaoBiao_Lj() {
        // getToKen() supplies the token from BaseActivity; the reply is delivered asynchronously
        // and handed to the UI thread through MyPost.
        BaoBiao_XX baoBiao_xx = new BaoBiao_XX(getToKen(), BB_ID, doc);
        new NewSender().send(baoBiao_xx, new RequestListener<ZDYBD_XiangQing>() {
            @Override
            public void onReceived(final BaseResultEntity<ZDYBD_XiangQing> result, final IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        // Replaces the group list and rebuilds the view from it; on error the
                        // handler posts an empty runnable, so the list keeps whatever it showed
                        // before.
                        xinxiangqingzhubiaohuoqv2 = (ArrayList<ZDYBD_XiangQing>) result.getRespResult();
                        ZhuBiaoXianShi();
                    }
                });
            }

            @Override
            public void onError(Exception e, final IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {

                    }
                });
            }
        });
    }

    private void ZhuBiaoXianShi() {
        // Clears old rows so that redrawing does not duplicate them.
        baobiao_list.removeAllViews();
        for (int i = 0; i < xinxiangqingzhubiaohuoqv2.size(); i++) {
            // The field is reused as the cursor over the current group's entries and ends up
            // holding the last group's list.
            xinxiangqingzhubiaohuoqv = xinxiangqingzhubiaohuoqv2.get(i).getList();
            for (int ii = 0; ii < xinxiangqingzhubiaohuoqv.size(); ii++) {
                ZDYBD_XiangQing_KY entity = xinxiangqingzhubiaohuoqv.get(ii);

                View convertView = LayoutInflater.from(BaoBiaoLianJie_Activity.this).inflate(
                        R.layout.biaodanxiangqing_suipian, null);

                TextView key1 = (TextView) convertView.findViewById(R.id.xqsp1_bd);
                TextView value1 = (TextView) convertView.findViewById(R.id.xqsp2_bd);

                key1.setText(entity.getKey());
                // Removes the text "0:00:00" so a value such as a date followed by that time shows
                // only the date. StringEscapeUtils then decodes entities such as &lt;, and
                // Html.fromHtml renders the resulting markup as styled text.
                value1.setText(Html.fromHtml(StringEscapeUtils.unescapeHtml4(entity.getValue().replace("0:00:00", ""))));

                baobiao_list.addView(convertView);
            }
            // The separator is added after every group, including the last.
            View con = LayoutInflater.from(BaoBiaoLianJie_Activity.this).inflate(
                    R.layout.hangxiansuipian, null);

            baobiao_list.addView(con);
        }
    }
}
