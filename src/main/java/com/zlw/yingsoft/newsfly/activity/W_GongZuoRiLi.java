/*
 * Lists calendar entries for the current staff member within a date range held as two "yyyy-MM-dd"
 * strings, with DQ_SHIJIAN as the start and enddate as the end. At first the range runs from today
 * to the Sunday closing today's Monday-based week. The previous-week and next-week buttons parse
 * both strings, shift each by seven days and snap them to Monday and Sunday, while the this-week
 * button resets to the current Monday and Sunday. Every change calls GetRiLi, whose response
 * replaces rilihuoqv and rebuilds the rows inside wu.
 */
package com.zlw.yingsoft.newsfly.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zlw.yingsoft.newsfly.R;
import com.zlw.yingsoft.newsfly.entity.RiLiHuoQv;
import com.zlw.yingsoft.newsfly.network.RiLiHuoQv1;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.IRequest;
import com.zlw.yingsoft.newsfly.request.MyPost;
import com.zlw.yingsoft.newsfly.request.NewSender;
import com.zlw.yingsoft.newsfly.request.RequestListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

//工作日历
public class W_GongZuoRiLi extends BaseActivity implements View.OnClickListener {
    private ImageView fanhui_;
    private TextView xinzeng_anniu;
    private LinearLayout wu;
    private TextView gzrl_button1,gzrl_button2,gzrl_button3;
    private ArrayList<RiLiHuoQv> rilihuoqv = new ArrayList<>();
    /**
     * Dates are kept as day-only strings, so parsing one back yields midnight of that day in the
     * default time zone.
     */
    private SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Field initialisers run top to bottom, so sdf already exists here. If today is a Wednesday,
     * the first range runs from that Wednesday to the Sunday four days later, not from Monday.
     */
    private String DQ_SHIJIAN=sdf.format(new Date());
    private String enddate=sdf.format(getLastDayOfWeek(new Date()));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.w_gongzuorili);
        initview();
        GetRiLi();
    }

    private void initview() {
        fanhui_=(ImageView)findViewById(R.id.fanhui_);
        fanhui_.setOnClickListener(this);
        xinzeng_anniu=(TextView)findViewById(R.id.xinzeng_anniu);
        xinzeng_anniu.setOnClickListener(this);
        wu=(LinearLayout)findViewById(R.id.wu);
        gzrl_button1=(TextView)findViewById(R.id.gzrl_button1);
        gzrl_button1.setOnClickListener(this);
        gzrl_button2=(TextView)findViewById(R.id.gzrl_button2);
        gzrl_button2.setOnClickListener(this);
        gzrl_button3=(TextView)findViewById(R.id.gzrl_button3);
        gzrl_button3.setOnClickListener(this);
    }

    /**
     * 获取所在星期的星期日<br>
     *
     * @param date
     * @return 所在星期的星期日
     */
    public static Date getLastDayOfWeek(Date date) {

        // MONDAY is 2, so DAY_OF_WEEK is set to 8, which the lenient calendar reads as six days
        // past the week's Monday: the Sunday ending the Monday-based week. A Wednesday input gives
        // the following Sunday, and a Sunday input gives itself.
        Calendar cal = new GregorianCalendar();
        cal.setFirstDayOfWeek(Calendar.MONDAY);//将每周第一天设为星期一，默认是星期天
        cal.setTime(date);
        cal.set(Calendar.DAY_OF_WEEK, cal.getFirstDayOfWeek() + 6);//每周第一天+6,即周日
        return cal.getTime();
    }
    /**
     * Moves seven days back, then sets Monday within that Monday-based week; a Wednesday gives the
     * Monday nine days earlier, a Monday the Monday seven days earlier.
     */
    public static Date getLastWeekMondayDate(Date mydate) {
        Calendar cal = Calendar.getInstance();
        cal.setFirstDayOfWeek(Calendar.MONDAY);           //设置一星期的第一天为星期一
        cal.setTime(mydate);
        cal.add(Calendar.DATE,-7);                        //日期减7,变成上一周
        cal.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);   //获得上一星期星期一的日期
        return cal.getTime();
    }
    /**
     * Seven days back, then the Sunday closing that week via the same MONDAY + 6 step as
     * getLastDayOfWeek; a Sunday input gives the Sunday seven days earlier.
     */
    public static Date getLastWeekSundayDate(Date mydate) {

        Calendar cal = Calendar.getInstance();
        cal.setFirstDayOfWeek(Calendar.MONDAY);                  //设置一星期的第一天为星期一
        cal.setTime(mydate);
        cal.add(Calendar.DATE,-7);                               //日期减7,变成上一星期
        cal.set(Calendar.DAY_OF_WEEK, cal.getFirstDayOfWeek()+6); //取得上一星期的星期日
        return cal.getTime();
    }
    /**
     * Seven days ahead, then that week's Monday; a Wednesday gives the Monday five days later.
     */
    public static Date getNextWeekMondayDate(Date mydate) {
        Calendar cal = Calendar.getInstance();
        cal.setFirstDayOfWeek(Calendar.MONDAY);            //设置一星期的第一天为星期一
        cal.setTime(mydate);
        cal.add(Calendar.DATE,7);                          //日期加7,变成下一周
        cal.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);    //获得下一星期星期一的日期
        return cal.getTime();
    }
    /**
     * Seven days ahead, then the Sunday closing that week; a Wednesday gives the Sunday eleven
     * days later.
     */
    public static Date getNextWeekSundayDate(Date mydate) {

        Calendar cal = Calendar.getInstance();
        cal.setFirstDayOfWeek(Calendar.MONDAY);               //设置一星期的第一天为星期一
        cal.setTime(mydate);
        cal.add(Calendar.DATE,7);                            //日期加7,变成下一星期
        cal.set(Calendar.DAY_OF_WEEK, cal.getFirstDayOfWeek()+6);//取得下一星期的星期日
        return cal.getTime();
    }
    /**
     * Monday is set as the first day, so the week it pins to Monday is the Monday-based week.
     */
    public static Date getFirstDayOfWeek(Date date) {

        // A Sunday input therefore gives the Monday six days earlier rather than the next day.
        Calendar c = new GregorianCalendar();
        c.setFirstDayOfWeek(Calendar.MONDAY);
        c.setTime(date);
        c.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        return c.getTime();
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.fanhui_:
                finish();
                break;
            case R.id.xinzeng_anniu://新增页面
                Intent intent=new Intent();
                intent.setClass(this,XinZengRiLi.class);
                startActivity(intent);
                break;
            case R.id.gzrl_button1://上一周
                    try {
                        // Both bounds are parsed back from their strings and moved separately;
                        // from the initial today-to-Sunday range, one press gives a full
                        // Monday-to-Sunday week seven days earlier. If parsing throws, the stack
                        // trace is printed and no request is sent.
                        DQ_SHIJIAN=sdf.format(getLastWeekMondayDate(sdf.parse(DQ_SHIJIAN)));
                        enddate=sdf.format(getLastWeekSundayDate(sdf.parse(enddate)));
                        GetRiLi();
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                break;
            case R.id.gzrl_button2:   //本周
                // Both bounds are recomputed from the current date, so this yields this week's
                // Monday and Sunday whatever range was shown.
                DQ_SHIJIAN=sdf.format(getFirstDayOfWeek(new Date()));
                enddate=sdf.format(getLastDayOfWeek(new Date()));
                GetRiLi();
                break;
            case R.id.gzrl_button3://下一周
                    try {
                        // Mirrors the previous-week case, seven days forward.
                        DQ_SHIJIAN=sdf.format(getNextWeekMondayDate(sdf.parse(DQ_SHIJIAN)));
                        enddate=sdf.format(getNextWeekSundayDate(sdf.parse(enddate)));
                        GetRiLi();
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                break;
        }
    }

    //获取日历信息
    private void GetRiLi(){
        // The first and third arguments go out as empty strings; the range is passed as the two
        // day strings.
        RiLiHuoQv1 riLiHuoQv1=new RiLiHuoQv1("",getStaffno(),"",DQ_SHIJIAN,enddate);
        new NewSender().send(riLiHuoQv1, new RequestListener<RiLiHuoQv>() {
            @Override
            public void onReceived(final BaseResultEntity<RiLiHuoQv> entity, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        // The response list replaces rilihuoqv wholesale before the rows are
                        // rebuilt.
                        rilihuoqv= (ArrayList<RiLiHuoQv>) entity.getRespResult();
                        XianShirl();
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
    private void XianShirl() {
        // Rows from the previous range are removed so only the latest response is shown.
        wu.removeAllViews();
        for (int i = 0; i <rilihuoqv.size() ; i++) {
            final RiLiHuoQv entity=rilihuoqv.get(i);
            View view=LayoutInflater.from(this).inflate(R.layout.xianshirili_suipian,null);
            TextView text_rl1=(TextView)view.findViewById(R.id.text_rl1);
            TextView text_rl2=(TextView)view.findViewById(R.id.text_rl2);
            TextView text_rl3=(TextView)view.findViewById(R.id.text_rl3);
            // Each row shows title, memo and begin date.
            text_rl1.setText(entity.getTitle());
            text_rl2.setText(entity.getMemo());
            text_rl3.setText(entity.getBegDate());
            wu.addView(view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }
    }
}
