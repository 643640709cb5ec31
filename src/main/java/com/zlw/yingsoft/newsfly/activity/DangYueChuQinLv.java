/*
 * Shows one month of attendance records for the signed-in staff member, defaulting to the current
 * year and month. The year and month labels open a shared drop-down box filled from lists built in
 * onCreate. Picking an entry sets the label and stores the bare number in BDNeiRong2 or
 * BDNeiRong3. The submit button sends the token, staff number, year and month, and the reply is
 * posted through MyPost to DangYueChuQinXianShi, which draws one row per record.
 */
package com.zlw.yingsoft.newsfly.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zlw.yingsoft.newsfly.R;
import com.zlw.yingsoft.newsfly.entity.DangYueChuQin;
import com.zlw.yingsoft.newsfly.network.DangYueChuQin1;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.IRequest;
import com.zlw.yingsoft.newsfly.request.MyPost;
import com.zlw.yingsoft.newsfly.request.NewSender;
import com.zlw.yingsoft.newsfly.request.RequestListener;
import com.zlw.yingsoft.newsfly.util.ValidateUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 *当月出勤率
 */
public class DangYueChuQinLv extends BaseActivity implements View.OnClickListener {

    private ImageView fanhui_;
    private TextView cxbd2_cq;
    private TextView cxbd3_cq;
    String date_dangqian;
    /**
     * One container serves both pickers; whichever picker opens it rebuilds its children first.
     */
    private LinearLayout cxxuanze_kuang;
    private LinearLayout dangyue_neirong_kuang;
    private Button tijiao_cq;
    /**
     * Month and year labels keep their 月/年 suffix and are filled once in onCreate.
     */
    private ArrayList<String> jihe_yue = new ArrayList<String>();
    private ArrayList<String> jihe_nian = new ArrayList<String>();
   SimpleDateFormat sDateFormat=new SimpleDateFormat("yyyy");
    private SimpleDateFormat sdf = new SimpleDateFormat("MM");
    /**
     * Scratch values used only while the label lists are built.
     */
    private String Nian = "";
    private String Yue = "";
   /**
    * Selected year and month as bare digits; they stay empty until a pick, and Getdangyuechuqin
    * then fills them from the current date.
    */
   private String BDNeiRong2 = "";
    private String BDNeiRong3 = "";
   private  ArrayList<DangYueChuQin> dangyuechuqin = new ArrayList<DangYueChuQin>();
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dangyuechuqinlv);

        initview();
        NianFen();
        YueFen();
        Getdangyuechuqin();
    }
    private void initview()
    {
        fanhui_ = (ImageView)findViewById(R.id.fanhui_);
        fanhui_.setOnClickListener(this);
        cxbd2_cq = (TextView)findViewById(R.id.cxbd2_cq);
        cxbd2_cq.setOnClickListener(this);
        // The labels show today's year and month, but BDNeiRong2 and BDNeiRong3 stay empty until a
        // pick or the first query fills them.
        cxbd2_cq.setText(sDateFormat.format(new java.util.Date()) + "年");
        cxbd3_cq = (TextView)findViewById(R.id.cxbd3_cq);
        cxbd3_cq.setOnClickListener(this);
        cxbd3_cq.setText(sdf.format(new java.util.Date()) + "月");
        cxxuanze_kuang = (LinearLayout)findViewById(R.id.cxxuanze_kuang);
        dangyue_neirong_kuang = (LinearLayout)findViewById(R.id.dangyue_neirong_kuang);
        tijiao_cq = (Button)findViewById(R.id.tijiao_cq);
        tijiao_cq.setOnClickListener(this);
    }
    //当前年份
    private void NianFen() {
        date_dangqian = sDateFormat.format(new java.util.Date());
        //把当前年份转化为Int类型
        int currentYear = Integer.parseInt(date_dangqian);
        // j runs from 6 down to -4, 11 steps, so for a current year Y the list goes from Y-6 first
        // to Y+4 last.
        for (int j = 6; j >= -4; j--) {
            Nian = (currentYear - j) + "年";
            jihe_nian.add(Nian);
        }

    }
    private void YueFen()
    {
        // i=0 is skipped, giving 12 entries from "1月" to "12月" with no leading zero.
        for(int i = 0; i <= 12; i++)
        {
            if(!(i==0)) {
                Yue = i + "月";
                jihe_yue.add(Yue);
            }
        }
    }
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.fanhui_:
                finish();
                break;
            case R.id.cxbd2_cq:
                // If the box is already open, for either picker, a tap only closes it; a second
                // tap then opens this picker.
                if(cxxuanze_kuang.getVisibility() == View.GONE)
                {
                    XiaLaKuang_1();
                    cxxuanze_kuang.setVisibility(View.VISIBLE);
                }
                else
                {
                    cxxuanze_kuang.setVisibility(View.GONE);
                }
                break;
            case R.id.cxbd3_cq:
                if(cxxuanze_kuang.getVisibility() == View.GONE)
                {
                    XiaLaKuang_2();
                    cxxuanze_kuang.setVisibility(View.VISIBLE);
                }
                else
                {
                    cxxuanze_kuang.setVisibility(View.GONE);
                }
                break;
            case R.id.tijiao_cq:
                // The list is cleared at once while the request is pending; DangYueChuQinXianShi
                // clears and refills it when the reply arrives.
                Getdangyuechuqin();
                dangyue_neirong_kuang.removeAllViews();
                cxxuanze_kuang.setVisibility(View.GONE);
                break;
        }
    }

    private void XiaLaKuang_1()
    {
        cxxuanze_kuang.removeAllViews();
        for (int i = 0; i < jihe_nian.size(); i++)
        {
            View view = LayoutInflater.from(this).inflate(R.layout.xialakuang, null);
            TextView xiala_text = (TextView) view.findViewById(R.id.xiala_text);
            xiala_text.setText(jihe_nian.get(i));
            cxxuanze_kuang.addView(view);
            // Copied to a final local so each anonymous listener keeps its own index.
            final int finalI = i;
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    cxbd2_cq.setText(jihe_nian.get(finalI));
                    // Stripping 年 leaves only the digits that the query sends.
                    BDNeiRong2 = jihe_nian.get(finalI).replace("年","");//里面字符
                    cxxuanze_kuang.setVisibility(View.GONE);
                }
            });
        }

    }
    private void XiaLaKuang_2()
    {
        cxxuanze_kuang.removeAllViews();
        for (int i = 0; i < jihe_yue.size(); i++)
        {
            View view = LayoutInflater.from(this).inflate(R.layout.xialakuang, null);
            TextView xiala_text = (TextView) view.findViewById(R.id.xiala_text);
            xiala_text.setText(jihe_yue.get(i));
            cxxuanze_kuang.addView(view);
            final int finalI = i;
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    cxbd3_cq.setText(jihe_yue.get(finalI));
                    // A picked month has no leading zero ("3"), while the default from sdf has two
                    // digits ("03"); the query sends whichever form is stored.
                    BDNeiRong3 = jihe_yue.get(finalI).replace("月","");//里面字符
                    cxxuanze_kuang.setVisibility(View.GONE);
                }
            });
        }
    }
    private void Getdangyuechuqin()
    {
        // Defaults apply only when nothing was picked, so a pick stays in force for later queries.
        if (ValidateUtil.isNull(BDNeiRong2)) {
            BDNeiRong2 = sDateFormat.format(new Date());
        }
        if (ValidateUtil.isNull(BDNeiRong3)) {
            BDNeiRong3 = sdf.format(new Date());
        }
        // BDNeiRong3 is passed for two of the parameters.
        DangYueChuQin1 dangyuechuqin_ = new DangYueChuQin1(getToKen(),getStaffno(),BDNeiRong2,BDNeiRong3,BDNeiRong3);
        new NewSender().send(dangyuechuqin_, new RequestListener<DangYueChuQin>() {
            @Override
            public void onReceived(BaseResultEntity<DangYueChuQin> result, IRequest<?> request) {
                final BaseResultEntity<DangYueChuQin> finalResult = result;
                MyPost.post(new Runnable() {
                    public void run() {
                        // getRespResult must hold an ArrayList, or this cast throws
                        // ClassCastException.
                        dangyuechuqin = (ArrayList<DangYueChuQin>) finalResult.getRespResult();//强制转换
                        DangYueChuQinXianShi();

                    }
                });
            }


            @Override
            public void onError(Exception e, IRequest<?> request) {
                final Exception finalE = e;
                MyPost.post(new Runnable() {
                    public void run() {
                        showToast(finalE.getMessage());
                    }
                });
            }
        });

    }

    private void DangYueChuQinXianShi()
    {
        // Clearing here as well keeps the rebuild correct on the first load, when no submit has
        // cleared the list.
        dangyue_neirong_kuang.removeAllViews();
        for (int i = 0; i < dangyuechuqin.size(); i++)
        {
            DangYueChuQin dangyuechuqin_ = dangyuechuqin.get(i);

            View view = LayoutInflater.from(this).inflate(R.layout.dangyuechuqin_suipian, null);
            TextView shijian = (TextView) view.findViewById(R.id.shijian);
            TextView dizhi = (TextView) view.findViewById(R.id.dizhi);
            TextView jiabanshijian = (TextView) view.findViewById(R.id.jiabanshijian);
            TextView sw_shangban = (TextView) view.findViewById(R.id.sw_shangban);
            TextView sw_xiaban = (TextView) view.findViewById(R.id.sw_xiaban);
            TextView xw_shangban = (TextView) view.findViewById(R.id.xw_shangban);
            TextView xw_xiaban = (TextView) view.findViewById(R.id.xw_xiaban);
            TextView ws_shangban = (TextView) view.findViewById(R.id.ws_shangban);
            TextView ws_xiaban = (TextView) view.findViewById(R.id.ws_xiaban);
            TextView beizhu = (TextView) view.findViewById(R.id.beizhu);
            shijian.setText(dangyuechuqin_.getDutyDate());
            String  Rest = dangyuechuqin_.getRest();
            // The address is written only when present; otherwise the layout's own text stays.
            if(!ValidateUtil.isNull(dangyuechuqin_.getAddRess()))
                dizhi.setText(dangyuechuqin_.getAddRess());
            // The server sends a missing time as the text "null", and such fields are shown blank.
            if(Rest.equals("null"))
                jiabanshijian.setText("");
            else
                jiabanshijian.setText(dangyuechuqin_.getRest());

            // PmStart and PmEnd fill the sw_ views, and AmStart and AmEnd fill the xw_ views, as
            // written here.
            if(dangyuechuqin_.getPmStart().equals("null"))
            {
                sw_shangban.setText("");
            }
            else
                sw_shangban.setText(dangyuechuqin_.getPmStart());

            if(dangyuechuqin_.getPmEnd().equals("null"))
            {
                sw_xiaban.setText("");
            }
            else
                sw_xiaban.setText(dangyuechuqin_.getPmEnd());

            if(dangyuechuqin_.getAmStart().equals("null"))
            {
                xw_shangban.setText("");
            }
            else
                xw_shangban.setText(dangyuechuqin_.getAmStart());

            if(dangyuechuqin_.getAmEnd().equals("null"))
            {
                xw_xiaban.setText("");
            }
            else
                xw_xiaban.setText(dangyuechuqin_.getAmEnd());

            if(dangyuechuqin_.getNightStart().equals("null"))
            {
                ws_shangban.setText("");
            }
            else
                ws_shangban.setText(dangyuechuqin_.getNightStart());

            if(dangyuechuqin_.getNightEnd().equals("null"))
            {
                ws_xiaban.setText("");
            }
            else
                ws_xiaban.setText(dangyuechuqin_.getNightEnd());
            // The memo is shown as it comes, with no "null" check.
            beizhu.setText(dangyuechuqin_.getMemo());


            dangyue_neirong_kuang.addView(view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }
    }
}
