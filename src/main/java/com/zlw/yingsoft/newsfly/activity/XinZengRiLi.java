/*
 * Lets the user write a title, a time and some content for a work-calendar entry and upload them
 * with the staff number. The time comes from a CustomDatePicker built while the views are bound,
 * and its handler writes the chosen value into shijian. The add button sends the three texts
 * through NewSender and closes the screen once a reply arrives.
 */
package com.zlw.yingsoft.newsfly.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.zlw.yingsoft.newsfly.R;
import com.zlw.yingsoft.newsfly.entity.ShangChuan_GongZuoRiLi;
import com.zlw.yingsoft.newsfly.network.ShangChuan_GongZuoRiLi1;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.IRequest;
import com.zlw.yingsoft.newsfly.request.MyPost;
import com.zlw.yingsoft.newsfly.request.NewSender;
import com.zlw.yingsoft.newsfly.request.RequestListener;
import com.zlw.yingsoft.newsfly.widget.CustomDatePicker;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class XinZengRiLi extends BaseActivity implements View.OnClickListener{
    private Button btn_cancel;
    private Button btn_sure;
    private DatePicker date;
    private ImageView fanhui_;
    private EditText text_bt;
    private EditText neirong;
    private TextView shijian;
    private Button zengjia_anniu;

    DateFormat df  = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    private String FDX = "0";
    private ArrayList<ShangChuan_GongZuoRiLi> rilishangchuan = new ArrayList<ShangChuan_GongZuoRiLi>();
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xinzengrili);
        initview();
    }

    private void initview() {
        // This must run before any tap on shijian, because onClick calls customDatePicker1
        // directly.
        initDatePicker();

        fanhui_ = (ImageView)findViewById(R.id.fanhui_);
        fanhui_.setOnClickListener(this);
        text_bt = (EditText)findViewById(R.id.text_bt);
        neirong = (EditText)findViewById(R.id.neirong);
        shijian = (TextView)findViewById(R.id.shijian);
        shijian.setOnClickListener(this);
        zengjia_anniu = (Button)findViewById(R.id.zengjia_anniu);
        zengjia_anniu.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.fanhui_:
                finish();
                break;
            case R.id.zengjia_anniu:
                Set_RiLi();
                break;
            case R.id.shijian:
                customDatePicker1.show(shijian.getText().toString());
                break;
        }
    }
    private CustomDatePicker customDatePicker1;

    private void initDatePicker() {
        // The upper bound is the time at which the page was built, in the same yyyy-MM-dd HH:mm
        // form as the lower bound, and it is not refreshed while the page stays open.
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date());

        //第一个参数是上下文
        //第二个参数是选择结果的回调，把选中的时间显示到textview上
        //第三个参数表示 起始时间
        //第四个参数表示 结束时间（当前时间）
        customDatePicker1 = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) {
                // The chosen time string goes into shijian unchanged, and Set_RiLi later sends
                // that text.
                shijian.setText(time);
            }
        }, "2010-01-01 00:00", now);

        customDatePicker1.showSpecificTime(true);

        customDatePicker1.setIsLoop(true);
    }


    private void Set_RiLi() {

        // The first two arguments are empty strings, followed by the title, the time text, the
        // content and getStaffno(), all read at tap time, so an untouched time field sends
        // whatever shijian shows.
        ShangChuan_GongZuoRiLi1 risi = new ShangChuan_GongZuoRiLi1("","",text_bt.getText().toString(),shijian.getText().toString(),neirong.getText().toString(),getStaffno());
        NewSender NewSender=new NewSender();
        // Uses NewSender rather than the CRM sender, and applies both outcomes inside Runnables
        // handed to MyPost.post.
        NewSender.send(risi,new RequestListener<ShangChuan_GongZuoRiLi>(){
            @Override
            public void onReceived(final BaseResultEntity<ShangChuan_GongZuoRiLi> result, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        rilishangchuan=(ArrayList<ShangChuan_GongZuoRiLi>)result.getRespResult();
                        showToast("添加成功");
                        // Any reply closes the screen after the toast; on error the screen stays
                        // open with the entered text kept.
                        finish();
                    }
                });
            }

            @Override
            public void onError(final Exception e, IRequest<?> request){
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
