/*
 * Android screen for entering a new market activity and saving it to the CRM backend. onCreate
 * binds the views and fills the four-entry status list. Taps then drive the form: an inline
 * dropdown sets the status label and its numeric code, and two date dialogs fill the start and end
 * text fields. The save button checks three required fields, joins every field into one
 * pipe-delimited string and sends it through NewSender_CRM. A reply toasts success and closes the
 * screen; an error toasts its message and leaves the form open.
 */
package com.zlw.yingsoft.newsfly.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zlw.yingsoft.newsfly.R;
import com.zlw.yingsoft.newsfly.entity.CRM_XSJH_BC;
import com.zlw.yingsoft.newsfly.network.CRM_SCHD_BC1;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.IRequest;
import com.zlw.yingsoft.newsfly.request.MyPost;
import com.zlw.yingsoft.newsfly.request.NewSender_CRM;
import com.zlw.yingsoft.newsfly.request.RequestListener;
import com.zlw.yingsoft.newsfly.util.ValidateUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * 创建的市场活动
 */

public class XinZeng_ShiChangHuoDong extends BaseActivity implements View.OnClickListener{

    /**
     * Container for the status dropdown; it is shown when hd3 is tapped, refilled by DTHD_fF_XS,
     * and hidden again once a row is picked.
     */
    private LinearLayout xialakuang;
    private ImageView xzxiaoshoujihui_fh;
    private LinearLayout baocun_anniu;

    /**
     * hd1, hd2 and hd6 must be non-empty to save; hd3 shows the chosen status, hd4 and hd5 receive
     * dates from the two dialogs, and hd7 to hd12 are optional free text.
     */
    private EditText hd1;
    private EditText hd2;
    private EditText hd3;
    private TextView hd4;
    private TextView hd5;
    private EditText hd6;
    private EditText hd7;
    private EditText hd8;
    private EditText hd9;
    private EditText hd10;
    private EditText hd11;
    private EditText hd12;

    /**
     * These are reassigned every time a date dialog is built, so the confirm listener reads the
     * picker of the dialog currently open.
     */
    private Button btn_sure;
    private Button btn_cancel;
    private DatePicker date;

    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");//设置日期格式
    /**
     * Supplies the creation-date field (today, yyyy-MM-dd) in the save string.
     */
    private SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");//设置日期格式
    private SimpleDateFormat sdf_t=new SimpleDateFormat("HH:mm");
    private String SHIFEN2=sdf_t.format(new Date());

    private String DTHD="";
    /**
     * Status code sent to the server; it stays empty if no status row is tapped, which leaves an
     * empty slot in the save string.
     */
    private String DTHD_ID="";
    /**
     * Status labels in code order, so a label's index equals its code in DTHD_ID.
     */
    private ArrayList<String>dongtaihuodong_list=new ArrayList<>();

    /**
     * Holds the parsed server reply after a successful save.
     */
    private ArrayList<CRM_XSJH_BC> shichanghuodong_bc=new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xinzeng_huodong_activity);
        // initview must run first so that the click listeners exist; DTHD_fF then fills the list
        // before any tap on hd3 can read it.
        initview();
        DTHD_fF();
    }

    private void initview(){
        xzxiaoshoujihui_fh=findViewById(R.id.xzxiaoshoujihui_fh);
        xzxiaoshoujihui_fh.setOnClickListener(this);

        xialakuang=findViewById(R.id.xialakuang);
        baocun_anniu=findViewById(R.id.baocun_anniu);
        baocun_anniu.setOnClickListener(this);
        hd1 =findViewById(R.id.hd1);
        hd2=findViewById(R.id.hd2);
        hd3=findViewById(R.id.hd3);
        hd3.setOnClickListener(this);
        hd4=findViewById(R.id.hd4);
        hd4.setOnClickListener(this);
        hd5=findViewById(R.id.hd5);
        hd5.setOnClickListener(this);
        hd6=findViewById(R.id.hd6);
        hd7=findViewById(R.id.hd7);
        hd8=findViewById(R.id.hd8);
        hd9=findViewById(R.id.hd9);
        hd10=findViewById(R.id.hd10);
        hd11=findViewById(R.id.hd11);
        hd12=findViewById(R.id.hd12);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){

            case R.id.xzxiaoshoujihui_fh:
                finish();
                break;

            // Opens the dropdown and rebuilds its rows on every tap.
            case R.id.hd3:
                xialakuang.setVisibility(View.VISIBLE);
                DTHD_fF_XS();
                break;

            case R.id.hd4:
                creatDialog_1();
                break;

            case R.id.hd5:
                creatDialog_2();
                break;

            case R.id.baocun_anniu:
                SET_BC();
                break;
        }
    }

    /**
     * Builds a modal date dialog; confirm writes the picked date into hd4 as yyyy-MM-dd, and
     * cancel dismisses it without changing the field.
     */
    private void creatDialog_1() {
        final Dialog dBuilder = new Dialog(this,R.style.DialogStyle);
        LayoutInflater inflater = LayoutInflater.from(this);
        View layout = inflater.inflate(R.layout.dialog_date,null);
        date = (DatePicker) layout.findViewById(R.id.date);
        btn_sure = (Button) layout.findViewById(R.id.btn_sure);
        btn_cancel = (Button) layout.findViewById(R.id.btn_cancel);
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dBuilder.dismiss();
            }
        });
        btn_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // DatePicker months are 0-based
                int month=date.getMonth()+1;
                // Zero-pads single digits: month index 2 becomes 3 and is written as "03", while
                // day 12 stays "12".
                String m=month>9?""+month:"0"+month;
                int day=date.getDayOfMonth();
                String d=day>9?""+date.getDayOfMonth():"0"+date.getDayOfMonth();
                hd4.setText(date.getYear()+"-"+m+"-"+d);
                dBuilder.dismiss();
            }
        });
        dBuilder.setContentView(layout);
        dBuilder.show();
    }

    /**
     * Same dialog as creatDialog_1, but the confirmed date goes into hd5.
     */
    private void creatDialog_2() {
        final Dialog dBuilder = new Dialog(this,R.style.DialogStyle);
        LayoutInflater inflater = LayoutInflater.from(this);
        View layout = inflater.inflate(R.layout.dialog_date,null);
        date = (DatePicker) layout.findViewById(R.id.date);
        btn_sure = (Button) layout.findViewById(R.id.btn_sure);
        btn_cancel = (Button) layout.findViewById(R.id.btn_cancel);
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dBuilder.dismiss();
            }
        });
        btn_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // DatePicker months are 0-based
                int month=date.getMonth()+1;
                String m=month>9?""+month:"0"+month;
                int day=date.getDayOfMonth();
                String d=day>9?""+date.getDayOfMonth():"0"+date.getDayOfMonth();
                hd5.setText(date.getYear()+"-"+m+"-"+d);
                dBuilder.dismiss();
            }
        });
        dBuilder.setContentView(layout);
        dBuilder.show();
    }

    /**
     * Each pass of the loop matches exactly one index, so the list gains four labels in code order
     * 0 to 3. Every call appends, and the only call is in onCreate.
     */
    private void DTHD_fF(){
        for (int i=0;i<4;i++) {
            if (i==0){
                DTHD="已计划";
                dongtaihuodong_list.add(DTHD);
            }
            if (i==1){
                DTHD="进行中";
                dongtaihuodong_list.add(DTHD);
            }

            if (i==2){
                DTHD="已结束";
                dongtaihuodong_list.add(DTHD);
            }

            if (i==3){
                DTHD="终止";
                dongtaihuodong_list.add(DTHD);
            }
        }
    }
    /**
     * Rows are cleared first so that repeated taps on hd3 do not stack duplicate entries.
     */
    private void DTHD_fF_XS() {
        xialakuang.removeAllViews();
        for(int i=0;i<dongtaihuodong_list.size();i++) {
            View view = LayoutInflater.from(this).inflate(R.layout.renyuanliebiao_suipian, null);
            final TextView textView = (TextView) view.findViewById(R.id.zi);
            textView.setText(dongtaihuodong_list.get(i));
            xialakuang.addView(view);
            // The loop index is copied into a final local so that each row's listener keeps its
            // own position.
            final int finalI = i;
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    hd3.setText(dongtaihuodong_list.get(finalI).toString());

                    // Maps the tapped label back to its code by text, so the third row yields "2".
                    if (dongtaihuodong_list.get(finalI).toString().equals("已计划")){
                        DTHD_ID="0";
                    }
                    if (dongtaihuodong_list.get(finalI).toString().equals("进行中")){
                        DTHD_ID="1";
                    }
                    if (dongtaihuodong_list.get(finalI).toString().equals("已结束")){
                        DTHD_ID="2";
                    }
                    if (dongtaihuodong_list.get(finalI).toString().equals("终止")){
                        DTHD_ID="3";
                    }
                    // The dropdown closes after any pick; tapping hd3 reopens it.
                    xialakuang.setVisibility(View.GONE);

                }
            });
        }


    }
    /**
     * Returns at the first empty required field with a toast, so nothing is sent; otherwise it
     * builds the payload and starts an asynchronous save.
     */
    private void SET_BC(){
        if (ValidateUtil.isNull(hd1.getText().toString())){
            showToast("活动名不能为空！");
            return;
        }
        if (ValidateUtil.isNull(hd2.getText().toString())){
            showToast("活动所有人不能为空！");
            return;
        }
        if (ValidateUtil.isNull(hd6.getText().toString())){
            showToast("活动说明不能为空！");
            return;
        }

        // The string begins with a leading pipe and then holds 14 fields: name, staff number
        // twice, today's date, hd4, hd5, status code and hd6 to hd12. Empty optional fields still
        // add their pipe, so every value keeps its position.
        String SET_BC="|"+hd1.getText().toString()+"|"+ getStaffno()+"|"+getStaffno()+"|"+sdf1
                .format(new Date())+"|"+hd4.getText().toString()+"|"+hd5.getText().toString()+"|"
                +DTHD_ID+"|"+hd6.getText().toString()+"|"+hd7.getText().toString()+
                "|"+hd8.getText().toString()+"|"+hd9.getText().toString()+"|"+hd10
                .getText().toString()+"|"+hd11.getText().toString()+"|"+hd12.getText()
                .toString();//参数以|间隔，前面空一个
        // The request carries the staff number, the joined string and the literal "1".
        CRM_SCHD_BC1 mSZTJ_GL=new CRM_SCHD_BC1(getStaffno(),SET_BC, "1");
        NewSender_CRM sender=new NewSender_CRM();
        sender.send(mSZTJ_GL, new RequestListener<CRM_XSJH_BC>() {

            @Override
            public void onReceived(final BaseResultEntity<CRM_XSJH_BC> result, IRequest<?> request) {
                // Both callbacks hand their work to MyPost.post instead of touching views directly
                // inside the listener.
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {

                        // The reply is cast to a list without being inspected; success is reported
                        // and the screen closes whatever it contains.
                        shichanghuodong_bc= (ArrayList<CRM_XSJH_BC>) result.getRespResult();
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
                        // Only the exception message is shown, and the form stays filled so the
                        // user can retry.
                        showToast(e.getMessage());
                    }
                });
            }
        });
    }
}
