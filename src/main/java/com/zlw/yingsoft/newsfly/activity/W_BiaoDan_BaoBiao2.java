/*
 * Builds a parameter form for one report and passes the entered values on to a chart or table
 * screen. onCreate reads the report number, name and chart style from the Intent. get_BaoBiao2
 * then fetches the report's fields, and XianShibd inflates one labelled input per field, picking
 * by data type a date-and-time dialog, a numeric box, a dropdown or a lookup list built from two
 * requests. The dropdown and the lookup both fill the shared xuanze_kuang panel, and the single
 * ProgressDialog is shown for each request and dismissed when its rows are drawn or the request
 * fails. The search button joins the field texts with "~" and starts the screen that matches
 * CHARTSTYLE.
 */
package com.zlw.yingsoft.newsfly.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.text.InputType;
import android.text.method.DigitsKeyListener;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import com.zlw.yingsoft.newsfly.R;
import com.zlw.yingsoft.newsfly.entity.Get_BaoBiao_List;
import com.zlw.yingsoft.newsfly.entity.XianZengBiaoDanZiBiaoNeiRongXiaLaKuang;
import com.zlw.yingsoft.newsfly.entity.ZDYBD_FangDaYing_Z;
import com.zlw.yingsoft.newsfly.entity.ZiDingYiBiaoDan_ZiBiao_1;
import com.zlw.yingsoft.newsfly.network.Get_BaoBiao_List2;
import com.zlw.yingsoft.newsfly.network.XianZengBiaoDanZiBiaoNeiRongXiaLaKuang2;
import com.zlw.yingsoft.newsfly.network.ZDYBD_FangDaYing2;
import com.zlw.yingsoft.newsfly.network.ZiDingYiBiaoDan_XXX;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.IRequest;
import com.zlw.yingsoft.newsfly.request.MyPost;
import com.zlw.yingsoft.newsfly.request.NewSender;
import com.zlw.yingsoft.newsfly.request.RequestListener;
import com.zlw.yingsoft.newsfly.ui.MyEdetText;
import com.zlw.yingsoft.newsfly.ui.ProgressDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class W_BiaoDan_BaoBiao2 extends BaseActivity implements View.OnClickListener{

    private String S1;
    private ImageView fanhui_;
    private TextView textViewdbd;
    private String ITEMNAME;
    private String CHARTSTYLE;
    private LinearLayout zb_bdxq_lists;
    private TextView anniu_chazhao;
    /**
     * SJ1 holds the picked date and SJ2 the picked time; both belong to the activity, so whichever
     * dialog confirms last writes them.
     */
    private String SJ1 = "";
    private String SJ2 = "";
    /**
     * Rebuilt on each search click from every field's text, each followed by "~", and sent as the
     * ZB_PJHh extra.
     */
    private String ZB_PJHh = "";
    private SimpleDateFormat sdf_00 = new SimpleDateFormat("yyyy-MM-dd");
    private SimpleDateFormat shifenmiao = new SimpleDateFormat(" hh:mm:ss");
    private Button btn_cancel;
    private Button btn_sure;
    private DatePicker date;
    /**
     * Receives every input box XianShibd creates, in field order.
     */
    private ArrayList<MyEdetText> ZID1_nr = new ArrayList<>();
    /**
     * Holds one inner list per XianShibd call, with that call's rows in field order; the search
     * click reads the field texts from here.
     */
    private ArrayList<ArrayList<View>> zi_list = new ArrayList<>();
    /**
     * Holds "<returnFld>,0" once FangDaJing gets its response; while it is still empty, the lookup
     * row picker matches no row.
     */
    private String ZingDingYiBiaoDan_CD = "";
    private ZDYBD_FangDaYing_Z fangdajingxxx;
    /**
     * Overwritten for each lookup record inside the two-argument XiaLaKuangXianShi_Zb.
     */
    private ArrayList<ZiDingYiBiaoDan_ZiBiao_1> byKeyValueList = new ArrayList<>();
    private ArrayList<ZDYBD_FangDaYing_Z> fangdajing = new ArrayList<>();
    private ArrayList<XianZengBiaoDanZiBiaoNeiRongXiaLaKuang> zibiaoxialaneironghuoqv = new ArrayList<>();
    /**
     * One panel is shared by every dropdown and lookup field; each load clears it, and a pick
     * hides it again.
     */
    private LinearLayout xuanze_kuang;
    private ArrayList<Get_BaoBiao_List> get_baobiaolist = new ArrayList<>();
    /**
     * One dialog instance serves the field load, the dropdown requests and the lookup requests.
     */
    private ProgressDialog dialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.w_biaodan_baobiao2);
        S1 = getIntent().getStringExtra("S1");
        ITEMNAME = getIntent().getStringExtra("ITEMNAME");
        CHARTSTYLE = getIntent().getStringExtra("CHARTSTYLE");

        initview();
        get_BaoBiao2();
    }

    private void initview() {
        // The dialog is created here, before get_BaoBiao2 shows it, so initview has to run before
        // the first request.
        dialog = ProgressDialog.showDialog(W_BiaoDan_BaoBiao2.this);
        fanhui_ = findViewById(R.id.fanhui_);
        fanhui_.setOnClickListener(this);
        textViewdbd = findViewById(R.id.textViewdbd);
        textViewdbd.setText(ITEMNAME);
        anniu_chazhao = findViewById(R.id.anniu_chazhao);
        anniu_chazhao.setOnClickListener(this);
        zb_bdxq_lists = findViewById(R.id.zb_bdxq_lists);
        xuanze_kuang = findViewById(R.id.xuanze_kuang);
    }

    /**
     * 获取双层报表的内容
     */
    private void get_BaoBiao2() {
        // Dismissed in onReceived, either directly for an empty result or at the end of XianShibd;
        // onError dismisses it too.
        dialog.show();
        Get_BaoBiao_List2 dlp = new Get_BaoBiao_List2(S1);
        NewSender newSender = new NewSender();
        newSender.send(dlp, new RequestListener<Get_BaoBiao_List>() {
            @Override
            public void onReceived(final BaseResultEntity<Get_BaoBiao_List> result, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        get_baobiaolist = (ArrayList<Get_BaoBiao_List>)result.getRespResult();
                        // A null or empty field list leaves the form blank and only closes the
                        // dialog.
                        if(get_baobiaolist == null || get_baobiaolist.size() ==0 ){
                            dialog.dismiss();
                        }else {
                            XianShibd();
                        }
                    }
                });
            }

            @Override
            public void onError(final Exception e, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        showToast(e.getMessage());
                        dialog.dismiss();
                    }
                });
            }
        });
    }

    /**
     * 把双层报表的内容显示出来
     */
    private void XianShibd() {
        // Collects this call's rows for zi_list, so the search click can walk them in the order
        // they were added.
        ArrayList<View> arra = new ArrayList<>();
        for (int j=0;j<get_baobiaolist.size();j++){
            Get_BaoBiao_List  entity = get_baobiaolist.get(j);
            View inflate = LayoutInflater.from(W_BiaoDan_BaoBiao2.this).inflate(R.layout.zidingyibiaodan_zibiao_suipian2, null);
            TextView text1_text = inflate.findViewById(R.id.text1);
            // Declared final because the date, lookup and dropdown handlers below write into this
            // box.
            final MyEdetText text_edt = inflate.findViewById(R.id.text_edt);
            text1_text.setText(entity.getName());
            ZID1_nr.add(text_edt);
            // The test uses contains, not equals, so any type code holding a 2 gets the date
            // picker; the box is made unfocusable so that a tap opens the dialog instead of the
            // keyboard.
            if(entity.getDataType().contains("2")){
                text_edt.setFocusable(false);
                text_edt.setFocusableInTouchMode(false);
                text_edt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        final Dialog dBuilder = new Dialog(W_BiaoDan_BaoBiao2.this, R.style.DialogStyle);
                        View datev = LayoutInflater.from(W_BiaoDan_BaoBiao2.this).inflate(R.layout.dialog_date, null);
                        final LinearLayout k1 = datev.findViewById(R.id.k1);
                        final LinearLayout k2 = datev.findViewById(R.id.k2);
                        // date and btn_sure are fields that are reassigned on every open, so the
                        // handlers below read the most recently opened dialog's picker and button.
                        date = datev.findViewById(R.id.date);
                        TimePicker datev2 = datev.findViewById(R.id.date2);
                        btn_sure = datev.findViewById(R.id.btn_sure);
                        btn_cancel = datev.findViewById(R.id.btn_cancel);
                        btn_cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dBuilder.dismiss();
                            }
                        });
                        // The first confirm reads the date and switches the dialog from k1 to k2,
                        // then replaces its own listener so that the second confirm reads the
                        // time.
                        btn_sure.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The month is zero-based: index 0 is padded to "00", parsed back
                                // to 0 and raised by 1 to 1, so the month ends up unpadded while
                                // the day keeps its pad; index 0 with day 5 gives "<year>-1-05".
                                String mm = date.getMonth()>9?date.getMonth()+"":"0"+date.getMonth();
                                int mnth = Integer.parseInt(mm)+1;
                                String dd = date.getDayOfMonth()>9?date.getDayOfMonth()+"":"0"+date.getDayOfMonth();
                                SJ1 = date.getYear()+"-"+mnth+"-"+dd;
                                k1.setVisibility(View.GONE);
                                k2.setVisibility(View.VISIBLE);
                                btn_sure.setOnClickListener(new View.OnClickListener() {
                                    // TimePicker.getHour and getMinute need API 23, which is why
                                    // this annotation is here.
                                    @RequiresApi(api = Build.VERSION_CODES.M)
                                    @Override
                                    public void onClick(View view) {
                                        // Padding and then parsing drops the zero again, so hour
                                        // 9, minute 5 becomes "9:5", and the box shows SJ1, a
                                        // space, then SJ2.
                                        String minute = datev2.getMinute()>9?datev2.getMinute()+"":"0"+datev2.getMinute();
                                        int minute1 = Integer.parseInt(minute);
                                        SJ2 = datev2.getHour()+":"+minute1;
                                        text_edt.setText(SJ1+" "+SJ2);
                                        dBuilder.dismiss();
                                    }
                                });
                            }
                        });
                        dBuilder.setContentView(datev);
                        dBuilder.show();
                    }
                });
            }
            if(entity.getDataType().equals("1")){
                // Type 1 accepts unsigned decimal digits through DigitsKeyListener(false, true)
                // and starts at "0".
                text_edt.setInputType(InputType.TYPE_NULL);
                text_edt.setKeyListener(new DigitsKeyListener(false, true));
                text_edt.setText("0");
            }
            if(entity.getDataType().equals("4")){
                text_edt.setFocusable(false);
                text_edt.setFocusableInTouchMode(false);
                // For type 4, a tap opens the lookup, and FangDaJing receives the field's
                // selection value, its box and its label to show in the list.
                text_edt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        FangDaJing(entity.getSelValue(),text_edt,entity.getName());
                    }
                });
            }
            if(entity.getDataType().equals("3")){
                text_edt.setFocusable(false);
                text_edt.setFocusableInTouchMode(false);
                text_edt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // This toggles the panel, but a successful load in XiaLaKuangXianShi_Zb
                        // sets it visible again, so a tap whose request succeeds leaves the panel
                        // shown.
                        if(xuanze_kuang.getVisibility()==View.GONE){
                            xuanze_kuang.setVisibility(View.VISIBLE);
                        }else {
                            xuanze_kuang.setVisibility(View.GONE);
                        }

                        // The item number and sequence number pick which options to fetch; the
                        // chosen option's text goes into this field's box.
                        ZiBiao_XiaLaShuJv(entity.getItemNo(),entity.getSeqno(),text_edt);
                    }
                });
            }
            arra.add(inflate);
            zb_bdxq_lists.addView(inflate);
        }
        zi_list.add(arra);
        // Closes the dialog that get_BaoBiao2 showed, now that every row is in place.
        dialog.dismiss();

    }


    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.fanhui_:
                finish();
                break;
            case R.id.anniu_chazhao:
                // Reset first, so repeated clicks do not add onto the previous query string.
                ZB_PJHh = "";
                    for ( int i=0;i<zi_list.size();i++){
                        ArrayList<View> views = zi_list.get(i);
                        String bd_nr = "";
                        for ( int j=0;j<views.size();j++){
                            Get_BaoBiao_List get_baobiaolist1 = get_baobiaolist.get(j);
                            View view1 = views.get(j);
                            EditText text_edt = view1.findViewById(R.id.text_edt);
                            // Two fields holding "0" and "abc" give "0~abc~"; every value, empty
                            // ones included, ends with "~", so positions follow field order.
                            bd_nr +=text_edt.getText()+"~";
                        }
                        ZB_PJHh += bd_nr;
                    }
                // Chart style 1 opens the bar chart, 2 the pie chart, and 3 or 0 the table; any
                // other value starts nothing. Each of the three screens gets the same four extras.
                if(CHARTSTYLE.equals("1")){
                    //柱形图
                    Intent intent = new Intent();
                    intent.putExtra("ZB_PJHh",ZB_PJHh);
                    intent.putExtra("ITEMNAME",ITEMNAME);
                    intent.putExtra("CHARTSTYLE",CHARTSTYLE);
                    intent.putExtra("S1",S1);
                    intent.setClass(W_BiaoDan_BaoBiao2.this,ZhuXing_TongJiTu_Activity.class);
                    startActivity(intent);
                }
                if(CHARTSTYLE.equals("2")){
                    //饼状图
                    Intent intent = new Intent();
                    intent.putExtra("ZB_PJHh",ZB_PJHh);
                    intent.putExtra("ITEMNAME",ITEMNAME);
                    intent.putExtra("CHARTSTYLE",CHARTSTYLE);
                    intent.putExtra("S1",S1);
                    intent.setClass(W_BiaoDan_BaoBiao2.this,BingZhuangTongJiTu_Activity.class);
                    startActivity(intent);
                }
                if(CHARTSTYLE.equals("3") || CHARTSTYLE.equals("0")){
                    //表格
                    Intent intent = new Intent();
                    intent.setClass(this,W_BiaoDan_BaoBiao3.class);
                    intent.putExtra("ZB_PJHh",ZB_PJHh);
                    intent.putExtra("ITEMNAME",ITEMNAME);
                    intent.putExtra("CHARTSTYLE",CHARTSTYLE);
                    intent.putExtra("S1",S1);
                    startActivity(intent);
                }

                break;
        }
    }

    /**
     * 获取下拉框中的数据
     * @param s1
     * @param edt_list
     */
    private void ZiBiao_XiaLaShuJv(String s1, String s2, final EditText edt_list) {
        // Dismissed by XiaLaKuangXianShi_Zb on success; an error dismisses it too.
        dialog.show();
        // Sends the item number and sequence number; the response list replaces
        // zibiaoxialaneironghuoqv before the panel is rebuilt.
        XianZengBiaoDanZiBiaoNeiRongXiaLaKuang2 dlp = new XianZengBiaoDanZiBiaoNeiRongXiaLaKuang2(s1,s2);
        NewSender newSender = new NewSender();
        newSender.send(dlp, new RequestListener<XianZengBiaoDanZiBiaoNeiRongXiaLaKuang>() {
            @Override
            public void onReceived(final BaseResultEntity<XianZengBiaoDanZiBiaoNeiRongXiaLaKuang> result, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        zibiaoxialaneironghuoqv = (ArrayList<XianZengBiaoDanZiBiaoNeiRongXiaLaKuang>)result.getRespResult();
                       XiaLaKuangXianShi_Zb(edt_list);
                    }
                });
            }

            @Override
            public void onError(final Exception e, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        showToast(e.getMessage());
                        dialog.dismiss();
                    }
                });
            }
        });
    }

    /**
     * 下拉框里面是内容样式并与编辑框绑定点击
     * @param edt_list
     */
    private void XiaLaKuangXianShi_Zb(final EditText edt_list) {
        // The panel is cleared before filling, so only the latest dropdown's options appear; each
        // option writes its get简称 text into the box that asked for it and then hides the panel.
        xuanze_kuang.setVisibility(View.VISIBLE);
        xuanze_kuang.removeAllViews();
        for ( int i=0;i<zibiaoxialaneironghuoqv.size();i++){
            XianZengBiaoDanZiBiaoNeiRongXiaLaKuang entity = zibiaoxialaneironghuoqv.get(i);
            View inflate = LayoutInflater.from(this).inflate(R.layout.xialakuang, null);
            TextView xiala_text = inflate.findViewById(R.id.xiala_text);
            xiala_text.setText(entity.get简称());
            xuanze_kuang.addView(inflate);
            inflate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    edt_list.setText(entity.get简称());
                    xuanze_kuang.setVisibility(View.GONE);
                }
            });
        }
      dialog.dismiss();
    }

    /**
     * 放大镜的内容
     */
    private void FangDaJing(String s, final MyEdetText text_edt, final String MingCheng) {
        dialog.show();
        // The first request sends fixed arguments and reads back a single record whose returnFld
        // later decides which list rows are shown; the list itself comes from FangDaJing_LieBiao.
        ZiDingYiBiaoDan_XXX dlp = new ZiDingYiBiaoDan_XXX(s,getStaffno(),"","1","20");
        NewSender newSender = new NewSender();
        newSender.send(dlp, new RequestListener<ZDYBD_FangDaYing_Z>() {
            @Override
            public void onReceived(final BaseResultEntity<ZDYBD_FangDaYing_Z> result, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        fangdajingxxx = result.getRespSingResult();
                        // Stores "<returnFld>,0", and only then asks for the list shown with it.
                        ZingDingYiBiaoDan_CD = fangdajingxxx.getReturnFld()+",0";
                        FangDaJing_LieBiao(s,text_edt,MingCheng);
                    }
                });
            }

            @Override
            public void onError(final Exception e, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        showToast(e.getMessage());
                        dialog.dismiss();
                    }
                });
            }
        });
    }

    private void FangDaJing_LieBiao(String s, final MyEdetText text_edt, final String MingCheng) {
        // The second request uses the same selection value and staff number. Its getRespResult2
        // list becomes fangdajing and is drawn with the field's label, and the dialog shown in
        // FangDaJing stays open through both requests.
        ZDYBD_FangDaYing2 dlp2 = new ZDYBD_FangDaYing2(s,getStaffno(),"","1","100");
        NewSender newSender2 = new NewSender();
        newSender2.send(dlp2, new RequestListener<ZDYBD_FangDaYing_Z>() {
            @Override
            public void onReceived(final BaseResultEntity<ZDYBD_FangDaYing_Z> result, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        fangdajing = (ArrayList<ZDYBD_FangDaYing_Z>) result.getRespResult2();
                        XiaLaKuangXianShi_Zb(text_edt,MingCheng);
                    }
                });
            }
            @Override
            public void onError(final Exception e, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    // A failed list request shows the error and closes the loading dialog.
                    @Override
                    public void run() {
                        showToast(e.getMessage());
                        dialog.dismiss();
                    }
                });
            }
        });
    }


    /**
     * 放大镜转化为下拉框的内容
     * @param text_edt
     */
    private void XiaLaKuangXianShi_Zb(final EditText text_edt, String s) {

        xuanze_kuang.setVisibility(View.VISIBLE);
        xuanze_kuang.removeAllViews();
        for ( int i=0;i<fangdajing.size();i++){
            int z1 = 999;
            ZDYBD_FangDaYing_Z fangdajin = fangdajing.get(i);
            byKeyValueList = fangdajin.getList2();
            int zz1 = 0;
            // Only two rows per record are added, at returnFld+1 and at 0+1. With returnFld 2, row
            // 3 shows the label s and its value in text2, and row 1 shows its value in text3 under
            // an empty label.
            if(ZingDingYiBiaoDan_CD.indexOf(",") != -1){
                String[] split = ZingDingYiBiaoDan_CD.split(",");
                String zz = split[0];
                String z2 = split[1];
                 zz1 = Integer.parseInt(zz) + 1;
                 z1 = Integer.parseInt(z2) + 1;
            }else {
                 // An unset value matches no row, as with z1.
                 zz1 = 999;
                 z1 = 999;
            }
            for ( int j=0;j<byKeyValueList.size();j++){
                final ZiDingYiBiaoDan_ZiBiao_1 entity = byKeyValueList.get(j);
                View inflate = LayoutInflater.from(this).inflate(R.layout.zidingyibiaodan_zibiao_suipian, null);
                LinearLayout kuang_anniu = inflate.findViewById(R.id.kuang_anniu);
                TextView text1_text = inflate.findViewById(R.id.text1);
                TextView text2_text = inflate.findViewById(R.id.text2);
                TextView text3_text = inflate.findViewById(R.id.text3);
                // If returnFld is 0, both indexes are 1: text1 gets s and is then cleared, text2
                // and text3 both show the value, and the row is added once because the test below
                // uses ||.
                if(j == zz1){
                    text1_text.setText(s);
                    text2_text.setText(entity.getValue());
                }
                if(j == z1){
                    text1_text.setText("");
                    text3_text.setText(entity.getValue());
                }
                if(j == zz1 || j == z1){
                    xuanze_kuang.addView(inflate);
                }
                // Every row gets a handler, but only added rows can be tapped; a tap writes that
                // row's value into the field and hides the panel.
                inflate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        text_edt.setText(entity.getValue());
                        xuanze_kuang.setVisibility(View.GONE);
                    }
                });
            }
        }
        // Runs after the outer loop, so it is reached even when fangdajing is empty.
        dialog.dismiss();
    }

}
