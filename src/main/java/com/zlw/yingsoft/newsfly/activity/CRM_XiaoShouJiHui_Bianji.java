/*
 * Loads one sales-opportunity record chosen by the launching Intent, fills an edit form with it,
 * lets the user change the fields and six staff groups, and saves everything back as one XML
 * string. GET_QY1 fetches the record and fills the text fields and the rating. It also splits each
 * group's comma-joined ids and names into paired lists and draws all six groups. Picker screens
 * started from the magnifier views replace a group's lists, and each row's delete dialog removes
 * one id/name pair. FDJ_ID1 is shared state: it names the group last touched, and
 * XianShiHuoQuZhaoHuiRen, run from onStart and after each picker result or delete, redraws only
 * that group. SetXinZ checks two required fields, turns labels and lists back into codes and
 * comma-joined ids, and sends the save request, closing the screen only on success.
 */
package com.zlw.yingsoft.newsfly.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.zlw.yingsoft.newsfly.R;
import com.zlw.yingsoft.newsfly.entity.XZRCRW;
import com.zlw.yingsoft.newsfly.entity.XiaoShouJiHuiXaingQing;
import com.zlw.yingsoft.newsfly.gundong.SingleOptionsPicker;
import com.zlw.yingsoft.newsfly.network.XiaoShouJiHui1;
import com.zlw.yingsoft.newsfly.network.XiaoShouJiHuiXaingQing1;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.IRequest;
import com.zlw.yingsoft.newsfly.request.MyPost;
import com.zlw.yingsoft.newsfly.request.NewSender_CRM;
import com.zlw.yingsoft.newsfly.request.RequestListener;
import com.zlw.yingsoft.newsfly.util.ValidateUtil;

import java.util.ArrayList;

/**
 * Six staff groups share one pattern. FANHUI_ID/FANHUI_MZ (no suffix, then 2 to 6) hold a group's
 * ids and names. xialakuang1 to xialakuang6 show them, and the FDJ_ID1 values "1" to "6" select
 * the group in every branch that reads or writes it.
 */
public class CRM_XiaoShouJiHui_Bianji extends BaseActivity implements View.OnClickListener{
    private ImageView xzxiaoshoujihui_fh;
    /**
     * text1 shows the loaded CID1 value and is sent back unchanged as CID. text3 shows only the
     * customer name while KH_ID carries the id. text2 and text4 are filled either from the loaded
     * codes or by the option pickers.
     */
    private TextView text1;
    private TextView text2;
    private TextView text3;
    private TextView text4;
    private EditText text5;
    private EditText text6;
    /**
     * fangdajing1 opens the customer picker (request code 111). fangdajing2 to fangdajing7 open
     * the staff picker (request code 99) for groups 1 to 6 in that order.
     */
    private ImageView fangdajing1;
    private TextView fangdajing2;
    private TextView fangdajing3;
    private TextView fangdajing4;
    private TextView fangdajing5;
    private TextView fangdajing6;
    private TextView fangdajing7;
    /**
     * The rating bar shows the loaded grade and feeds XX_DengJi through its change listener.
     */
    private RatingBar ratingbar;
    /**
     * Each container holds one inflated row per name of its group. It is cleared with
     * removeAllViews before every rebuild, so redrawing never stacks old rows under new ones.
     */
    private LinearLayout xialakuang1;
    private LinearLayout xialakuang2;
    private LinearLayout xialakuang3;
    private LinearLayout xialakuang4;
    private LinearLayout xialakuang5;
    private LinearLayout xialakuang6;
    /**
     * The confirm button; its click runs SetXinZ, the only path that sends data back.
     */
    private LinearLayout quren_anniu;
    /**
     * Grade sent on save, written only by the rating listener as Float.toString of the rating,
     * e.g. 3.5f gives "3.5" and 4f gives "4.0". It stays "" if the bar never reports a change.
     */
    private String XX_DengJi = "";
    /**
     * Group selector shared by launch, result and redraw code. onClick sets it before starting a
     * picker and sends it as an extra, onActivityResult overwrites it from the result, delete
     * listeners set it before their dialog, and XianShiHuoQuZhaoHuiRen reads it to choose the one
     * container to rebuild.
     */
    private String FDJ_ID1 = "";

    //请求返回的详情
    private XiaoShouJiHuiXaingQing xiangqing;

    //客户id
    private String KH_ID = "";
    //放大镜1的名字
    private String FangDaJing1_Ming = "";

    //SaleStaff 返回的人员 ID     名字    list
    private String LIE_ID_M = "";
    /**
     * LIE_ID_ID and LIE_ID_M first hold the raw comma-joined id and name strings from the loaded
     * record. Later a delete overwrites them with the single id and name it is about to remove.
     */
    private String LIE_ID_ID = "";
    /**
     * Paired lists for group 1: index i of each list describes the same person. Rows are drawn
     * from FANHUI_MZ, but a delete also reads FANHUI_ID at the same index, so both lists must keep
     * the same length and order. A picker result replaces both references together.
     */
    private ArrayList<String> FANHUI_ID = new ArrayList<String>();
    private ArrayList<String> FANHUI_MZ = new ArrayList<String>();
    //ChargeStaff 返回的人员 ID     名字     list
    private String LIE_ID_M2 = "";
    private String LIE_ID_ID2 = "";
    /**
     * Same pairing rule as FANHUI_ID/FANHUI_MZ, for group 2, shown in xialakuang2 and selected by
     * FDJ_ID1 "2".
     */
    private ArrayList<String> FANHUI_ID2 = new ArrayList<String>();
    private ArrayList<String> FANHUI_MZ2 = new ArrayList<String>();
    //ZhuDaoStaff 返回的人员 ID     名字     list
    private String LIE_ID_M3 = "";
    private String LIE_ID_ID3 = "";
    /**
     * Same pairing rule, for group 3, shown in xialakuang3 and selected by FDJ_ID1 "3".
     */
    private ArrayList<String> FANHUI_ID3 = new ArrayList<String>();
    private ArrayList<String> FANHUI_MZ3 = new ArrayList<String>();
    //HaoCaiStaff 返回的人员 ID     名字     list
    private String LIE_ID_M4 = "";
    private String LIE_ID_ID4 = "";
    /**
     * Same pairing rule, for group 4, shown in xialakuang4 and selected by FDJ_ID1 "4".
     */
    private ArrayList<String> FANHUI_ID4 = new ArrayList<String>();
    private ArrayList<String> FANHUI_MZ4 = new ArrayList<String>();
    //YiQiStaff 返回的人员 ID     名字     list
    private String LIE_ID_M5 = "";
    private String LIE_ID_ID5 = "";
    /**
     * Same pairing rule, for group 5, shown in xialakuang5 and selected by FDJ_ID1 "5".
     */
    private ArrayList<String> FANHUI_ID5 = new ArrayList<String>();
    private ArrayList<String> FANHUI_MZ5 = new ArrayList<String>();
    //HuaXueStaff 返回的人员 ID     名字     list
    private String LIE_ID_M6 = "";
    private String LIE_ID_ID6 = "";
    /**
     * Same pairing rule, for group 6, shown in xialakuang6 and selected by FDJ_ID1 "6".
     */
    private ArrayList<String> FANHUI_ID6 = new ArrayList<String>();
    private ArrayList<String> FANHUI_MZ6 = new ArrayList<String>();



    //保存后返回的结果
    private ArrayList<XZRCRW> xinzeng = new ArrayList<XZRCRW>();

    /**
     * Id of the record to edit, taken from the launching Intent's GongWen_ID extra and used only
     * to build the detail request.
     */
    private String GongWen_ID = "";

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // GongWen_ID must be read before initview runs, because initview ends with GET_QY1, which
        // builds its request from this value.
        GongWen_ID = getIntent().getStringExtra("GongWen_ID");
        setContentView(R.layout.abcd2_xiaoshoujihuibianji);
        initview();
    }

    /**
     * onStart runs in the normal lifecycle, and it is also called directly after every confirmed
     * delete, so its redraw is what makes a removed row disappear. On the first start FDJ_ID1 is
     * still "", no branch matches and nothing is drawn. The loaded groups appear later through
     * XianShiHuoQuZhaoHuiRen_xianshi.
     */
    @Override
    protected void onStart() {
        super.onStart();
        // Redraws only the group that FDJ_ID1 currently names, not all six.
        XianShiHuoQuZhaoHuiRen();
    }

    /**
     * Binds every view and routes the clicks of the back icon, text2, text4, the seven magnifiers,
     * the rating bar and the confirm button to onClick. Binding has to finish before GET_QY1 at
     * the end, because the detail callback writes straight into these views.
     */
    private void initview(){
        xzxiaoshoujihui_fh = (ImageView) findViewById(R.id.xzxiaoshoujihui_fh);
        xzxiaoshoujihui_fh.setOnClickListener(this);
        text1 = (TextView) findViewById(R.id.text1);
        text2 = (TextView) findViewById(R.id.text2);
        text2.setOnClickListener(this);
        text3 = (TextView) findViewById(R.id.text3);
        text4 = (TextView) findViewById(R.id.text4);
        text4.setOnClickListener(this);

        text5 = ((EditText) findViewById(R.id.text5));
        text6 = ((EditText) findViewById(R.id.text6));
        fangdajing1 = (ImageView) findViewById(R.id.fangdajing1);
        fangdajing1.setOnClickListener(this);
        fangdajing2 = (TextView) findViewById(R.id.fangdajing2);
        fangdajing2.setOnClickListener(this);
        fangdajing3 = (TextView) findViewById(R.id.fangdajing3);
        fangdajing3.setOnClickListener(this);
        fangdajing4 = (TextView) findViewById(R.id.fangdajing4);
        fangdajing4.setOnClickListener(this);
        fangdajing5 = (TextView) findViewById(R.id.fangdajing5);
        fangdajing5.setOnClickListener(this);
        fangdajing6 = (TextView) findViewById(R.id.fangdajing6);
        fangdajing6.setOnClickListener(this);
        fangdajing7 = (TextView) findViewById(R.id.fangdajing7);
        fangdajing7.setOnClickListener(this);

        //评分
        ratingbar = (RatingBar) findViewById(R.id.ratingbar);
        ratingbar.setOnClickListener(this);

        xialakuang1 = (LinearLayout) findViewById(R.id.xialakuang1);
        xialakuang2 = (LinearLayout) findViewById(R.id.xialakuang2);
        xialakuang3 = (LinearLayout) findViewById(R.id.xialakuang3);
        xialakuang4 = (LinearLayout) findViewById(R.id.xialakuang4);
        xialakuang5 = (LinearLayout) findViewById(R.id.xialakuang5);
        xialakuang6 = (LinearLayout) findViewById(R.id.xialakuang6);
        quren_anniu = (LinearLayout) findViewById(R.id.quren_anniu);
        quren_anniu.setOnClickListener(this);

        // fromUser is ignored, so a change the bar reports from code counts the same as one from a
        // touch, and XX_DengJi always follows the bar's latest reported value.
        ratingbar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                ratingbar.setRating(rating);
                // e.g. a rating of 2.5 stores "2.5", which SetXinZ later sends as Grade='2.5'.
                XX_DengJi = Float.toString(rating);
            }
        });

        // Starts the asynchronous detail load last, once all views and listeners are in place.
        GET_QY1();
    }

    /**
     * Each picker launch first stores its code in FDJ_ID1 and also sends it as the FDJ_ID1 extra.
     * The staff picker hands that code back in its result, so onActivityResult knows which group
     * to replace. The request codes 111 and 99 used here must match the cases in onActivityResult.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.xzxiaoshoujihui_fh://返回
                finish();
                break;
            case R.id.text2://进展阶段
                JinZhanJieDuan();
                break;
            case R.id.text4://启用状态
                QiYongChuangTai();
                break;
            // The customer picker is given "175", which matches none of "1" to "6". A later
            // onStart redraw therefore leaves every staff group as it is.
            case R.id.fangdajing1://客户
                Intent intent1 = new Intent();
                FDJ_ID1 = "175";
                intent1.putExtra("FDJ_ID1",FDJ_ID1);
                intent1.setClass(this, XSXS_FangDaJing_Activity.class);
                startActivityForResult(intent1,111);
                break;
            // The six staff cases differ only in the code written to FDJ_ID1. All of them start
            // XinZengXianSuo_FDJ with request code 99.
            case R.id.fangdajing2://SaleStaff
                Intent intent2 = new Intent();
                FDJ_ID1 = "1";
                intent2.putExtra("FDJ_ID1",FDJ_ID1);
                intent2.setClass(this, XinZengXianSuo_FDJ.class);
                startActivityForResult(intent2,99);
                break;
            case R.id.fangdajing3://ChargeStaff
                Intent intent3 = new Intent();
                FDJ_ID1 = "2";
                intent3.putExtra("FDJ_ID1",FDJ_ID1);
                intent3.setClass(this, XinZengXianSuo_FDJ.class);
                startActivityForResult(intent3,99);
                break;
            case R.id.fangdajing4://ZhuDaoStaff
                Intent intent4 = new Intent();
                FDJ_ID1 = "3";
                intent4.putExtra("FDJ_ID1",FDJ_ID1);
                intent4.setClass(this, XinZengXianSuo_FDJ.class);
                startActivityForResult(intent4,99);
                break;
            case R.id.fangdajing5://HaoCaiStaff
                Intent intent5 = new Intent();
                FDJ_ID1 = "4";
                intent5.putExtra("FDJ_ID1",FDJ_ID1);
                intent5.setClass(this, XinZengXianSuo_FDJ.class);
                startActivityForResult(intent5,99);
                break;
            case R.id.fangdajing6://YiQiStaff
                Intent intent6 = new Intent();
                FDJ_ID1 = "5";
                intent6.putExtra("FDJ_ID1",FDJ_ID1);
                intent6.setClass(this, XinZengXianSuo_FDJ.class);
                startActivityForResult(intent6,99);
                break;
            case R.id.fangdajing7://HuaXueStaff
                Intent intent7 = new Intent();
                FDJ_ID1 = "6";
                intent7.putExtra("FDJ_ID1",FDJ_ID1);
                intent7.setClass(this, XinZengXianSuo_FDJ.class);
                startActivityForResult(intent7,99);
                break;
            // Saving is only started here; SetXinZ does its own validation and returns early on
            // missing input.
            case R.id.quren_anniu:
                SetXinZ();
                break;
        }
    }

    /**
     * Sends the detail request for GongWen_ID through NewSender_CRM. It applies the single result
     * object to the form inside a Runnable handed to MyPost.post instead of touching views in the
     * callback itself. Fields are copied one by one. Each staff group is appended to its lists,
     * and XianShiHuoQuZhaoHuiRen_xianshi then draws all six groups at once.
     */
    private void GET_QY1(){
        XiaoShouJiHuiXaingQing1 detailRequest = new XiaoShouJiHuiXaingQing1(GongWen_ID);
        NewSender_CRM sender = new NewSender_CRM();
        sender.send(detailRequest, new RequestListener<XiaoShouJiHuiXaingQing>() {
            @Override
            public void onReceived(final BaseResultEntity<XiaoShouJiHuiXaingQing> result, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        xiangqing = result.getRespSingResult();
                        // text1 is never edited on this screen, so whatever is shown here is what
                        // SetXinZ sends back as CID.
                        text1.setText(xiangqing.getCID1());
                        //进展阶段
                        if (!ValidateUtil.isNull(xiangqing.getFollowType())){
                            // Codes "0", "1" and "2" map to the three labels JinZhanJieDuan
                            // offers, and SetXinZ maps them back. An empty or unknown code leaves
                            // text2 with its layout text.
                            if (xiangqing.getFollowType().equals("0")){
                                text2.setText("确认需求");
                            }else if (xiangqing.getFollowType().equals("1")){
                                text2.setText("已联系");
                            }else if (xiangqing.getFollowType().equals("2")){
                                text2.setText("关闭");
                            }
                        }
                        //加入客户   ID名称
                        KH_ID = xiangqing.getCusNo();
                        // KH_ID keeps the customer id for the save while text3 shows only the
                        // name. The customer picker result later overwrites both together.
                        text3.setText(xiangqing.getCusName());
                        //加入订单号
                        text6.setText(xiangqing.getOrderNo());
                        //启用状态
                        if (!ValidateUtil.isNull(xiangqing.getUseType())){
                            // UseType "0" and "1" map to the two labels QiYongChuangTai offers,
                            // and SetXinZ reverses this. An empty or unknown code leaves text4
                            // unchanged.
                            if (xiangqing.getUseType().equals("0")){
                                text4.setText("已启用");
                            }else if (xiangqing.getUseType().equals("1")){
                                text4.setText("未启用");
                            }
                        }
                        //机会名称
                        text5.setText(xiangqing.getChanceName());
                        //等级
                        String dengji = xiangqing.getGrade();
                        // An empty grade is shown as 0 stars. A non-empty grade is a number
                        // string, such as "3" or "3.0", which gives 3 stars.
                        dengji = ValidateUtil.isNull(dengji) ? "0" :dengji;
                        ratingbar.setRating(Float.parseFloat(dengji));

                        //SaleStaff
                        if (!ValidateUtil.isNull(xiangqing.getSaleStaff())){
                            // Ids and names arrive as two separate comma-joined strings and are
                            // split independently. For example, ids "7,9" and names "A,B" give
                            // FANHUI_ID [7, 9] and FANHUI_MZ [A, B]. The pairing holds only when
                            // both strings list the same count in the same order. String.split
                            // drops trailing empty parts, so "7,9," also yields two ids.
                            LIE_ID_ID = xiangqing.getSaleStaff();
                            LIE_ID_M = xiangqing.getSaleStaffName();
                            String idlist = LIE_ID_ID;
                            String mlist = LIE_ID_M;
                            String[] ss1 = idlist.split(",");
                            String[] ss2 = mlist.split(",");
                            // Each piece is appended as is, with no trimming, so a space after a
                            // comma stays part of the id.
                            for (int i = 0;i < ss1.length;i++){
                                FANHUI_ID.add(ss1[i]);
                            }
                            for (int i = 0;i < ss2.length;i++){
                                FANHUI_MZ.add(ss2[i]);
                            }
                        }
                        //ChargeStaff
                        if (!ValidateUtil.isNull(xiangqing.getChargeStaff())){
                            // Same split as for group 1, filling FANHUI_ID2 and FANHUI_MZ2 from
                            // the ChargeStaff pair of strings.
                            LIE_ID_ID2 = xiangqing.getChargeStaff();
                            LIE_ID_M2 = xiangqing.getChargeStaffName();
                            String idlist = LIE_ID_ID2;
                            String mlist = LIE_ID_M2;
                            String[] ss1 = idlist.split(",");
                            String[] ss2 = mlist.split(",");
                            for (int i = 0;i < ss1.length;i++){
                                FANHUI_ID2.add(ss1[i]);
                            }
                            for (int i = 0;i < ss2.length;i++){
                                FANHUI_MZ2.add(ss2[i]);
                            }
                        }
                        //ZhuDaoStaff
                        if (!ValidateUtil.isNull(xiangqing.getZhuDaoStaff())){
                            // Same split, filling FANHUI_ID3 and FANHUI_MZ3 from the ZhuDaoStaff
                            // pair of strings.
                            LIE_ID_ID3 = xiangqing.getZhuDaoStaff();
                            LIE_ID_M3 = xiangqing.getZhuDaoStaffName();
                            String idlist = LIE_ID_ID3;
                            String mlist = LIE_ID_M3;
                            String[] ss1 = idlist.split(",");
                            String[] ss2 = mlist.split(",");
                            for (int i = 0;i < ss1.length;i++){
                                FANHUI_ID3.add(ss1[i]);
                            }
                            for (int i = 0;i < ss2.length;i++){
                                FANHUI_MZ3.add(ss2[i]);
                            }
                        }
                        //HaoCaiStaff
                        if (!ValidateUtil.isNull(xiangqing.getHaoCaiStaff())){
                            // Same split, filling FANHUI_ID4 and FANHUI_MZ4 from the HaoCaiStaff
                            // pair of strings.
                            LIE_ID_ID4 = xiangqing.getHaoCaiStaff();
                            LIE_ID_M4 = xiangqing.getHaoCaiStaffName();
                            String idlist = LIE_ID_ID4;
                            String mlist = LIE_ID_M4;
                            String[] ss1 = idlist.split(",");
                            String[] ss2 = mlist.split(",");
                            for (int i = 0;i < ss1.length;i++){
                                FANHUI_ID4.add(ss1[i]);
                            }
                            for (int i = 0;i < ss2.length;i++){
                                FANHUI_MZ4.add(ss2[i]);
                            }
                        }
                        //YiQiStaff
                        if (!ValidateUtil.isNull(xiangqing.getYiQiStaff())){
                            // Same split, filling FANHUI_ID5 and FANHUI_MZ5 from the YiQiStaff
                            // pair of strings.
                            LIE_ID_ID5 = xiangqing.getYiQiStaff();
                            LIE_ID_M5 = xiangqing.getYiQiStaffName();
                            String idlist = LIE_ID_ID5;
                            String mlist = LIE_ID_M5;
                            String[] ss1 = idlist.split(",");
                            String[] ss2 = mlist.split(",");
                            for (int i = 0;i < ss1.length;i++){
                                FANHUI_ID5.add(ss1[i]);
                            }
                            for (int i = 0;i < ss2.length;i++){
                                FANHUI_MZ5.add(ss2[i]);
                            }
                        }
                        //HuaXueStaff
                        if (!ValidateUtil.isNull(xiangqing.getHuaXueStaff())){
                            // Same split, filling FANHUI_ID6 and FANHUI_MZ6 from the HuaXueStaff
                            // pair of strings.
                            LIE_ID_ID6 = xiangqing.getHuaXueStaff();
                            LIE_ID_M6 = xiangqing.getHuaXueStaffName();
                            String idlist = LIE_ID_ID6;
                            String mlist = LIE_ID_M6;
                            String[] ss1 = idlist.split(",");
                            String[] ss2 = mlist.split(",");
                            for (int i = 0;i < ss1.length;i++){
                                FANHUI_ID6.add(ss1[i]);
                            }
                            for (int i = 0;i < ss2.length;i++){
                                FANHUI_MZ6.add(ss2[i]);
                            }
                        }

                        // All six containers are drawn here whatever FDJ_ID1 holds, because after
                        // loading any group may have rows. The single-group redraw would show at
                        // most one of them.
                        XianShiHuoQuZhaoHuiRen_xianshi();
                    }
                });
            }
            // A failed load only shows the exception's message. The form keeps its layout defaults
            // and every staff list stays empty, so a save from this state sends empty groups.
            @Override
            public void onError(Exception ex, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        showToast(ex.getMessage());
                    }
                });
            }
        });
    }

    /**
     * Rebuilds all six containers from their name lists, one block per group, each clearing its
     * container first. Unlike XianShiHuoQuZhaoHuiRen it does not use FDJ_ID1 to choose what to
     * draw. Its delete listeners still set FDJ_ID1, so that the follow-up redraw targets the right
     * group.
     */
    private void XianShiHuoQuZhaoHuiRen_xianshi(){
        //。。。。。。SaleStaff 1
        if (FANHUI_ID != null){
            FANHUI_ID.size();
        }

        // Clearing first keeps a second call from doubling the rows.
        xialakuang1.removeAllViews();

        for (int i =0; i < FANHUI_MZ.size(); i++) {
            // One huizhaoren_suipian row per name: xiala_text shows the name and shanchu_annou
            // opens the delete dialog for that position.
            View addView = LayoutInflater.from(this).inflate(R.layout.huizhaoren_suipian, null);
            TextView textView = (TextView) addView.findViewById(R.id.xiala_text);
            LinearLayout shanchu_annou = (LinearLayout) addView.findViewById(R.id.shanchu_annou);
            String riqi = FANHUI_MZ.get(i).toString();
            textView.setText(riqi);
            xialakuang1.addView(addView);
            // capture freezes the loop index for the listener. It stays in step with the lists
            // because every confirmed removal triggers a rebuild that hands out fresh indexes.
            final int capture=i;
            shanchu_annou.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // FDJ_ID1 is set before the dialog opens, so the onStart call after
                    // confirmation redraws this group and no other.
                    FDJ_ID1 = "1";
                    new AlertDialog.Builder(CRM_XiaoShouJiHui_Bianji.this).setMessage("删除")
                            .setPositiveButton("确认删除", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    // The id and name at the captured index are copied into
                                    // LIE_ID_ID and LIE_ID_M, then each list removes the first
                                    // element equal to that string. For example, names [A, B] with
                                    // capture 1 remove B, leaving [A].
                                    LIE_ID_ID = FANHUI_ID.get(capture).toString();
                                    LIE_ID_M = FANHUI_MZ.get(capture).toString();

                                    if (FANHUI_ID.size() < 1){
                                        FANHUI_ID.remove(LIE_ID_ID);
                                    }else {
                                        FANHUI_ID.remove(LIE_ID_ID);
                                    }
                                    if (FANHUI_MZ.size() < 1){
                                        FANHUI_MZ.remove(LIE_ID_M);
                                    }else {
                                        FANHUI_MZ.remove(LIE_ID_M);
                                    }
                                    // Called directly rather than through the lifecycle, only to
                                    // run XianShiHuoQuZhaoHuiRen, which rebuilds xialakuang1
                                    // because FDJ_ID1 is "1".
                                    onStart();
                                }
                            }).setNegativeButton("取消",
                            new DialogInterface.OnClickListener() {
                                // Cancel only closes the dialog; the lists and rows stay as they
                                // were.
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                }
                            }).show();
                }
            });
        }

        //。。。。。。ChargeStaff 2
        if (FANHUI_ID2 != null){
            FANHUI_ID2.size();
        }

        // Group 2 follows the same clear, rebuild and delete flow as group 1, using FANHUI_ID2,
        // FANHUI_MZ2, xialakuang2 and FDJ_ID1 "2".
        xialakuang2.removeAllViews();

        for (int i =0; i < FANHUI_MZ2.size(); i++) {
            View addView = LayoutInflater.from(this).inflate(R.layout.huizhaoren_suipian, null);
            TextView textView = (TextView) addView.findViewById(R.id.xiala_text);
            LinearLayout shanchu_annou = (LinearLayout) addView.findViewById(R.id.shanchu_annou);
            String riqi = FANHUI_MZ2.get(i).toString();
            textView.setText(riqi);
            xialakuang2.addView(addView);
            final int capture=i;
            shanchu_annou.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Selects group 2 for the redraw that follows a confirmed delete.
                    FDJ_ID1 = "2";
                    new AlertDialog.Builder(CRM_XiaoShouJiHui_Bianji.this).setMessage("删除")
                            .setPositiveButton("确认删除", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    LIE_ID_ID2 = FANHUI_ID2.get(capture).toString();
                                    LIE_ID_M2 = FANHUI_MZ2.get(capture).toString();

                                    if (FANHUI_ID2.size() < 1){
                                        FANHUI_ID2.remove(LIE_ID_ID2);
                                    }else {
                                        FANHUI_ID2.remove(LIE_ID_ID2);
                                    }
                                    if (FANHUI_MZ2.size() < 1){
                                        FANHUI_MZ2.remove(LIE_ID_M2);
                                    }else {
                                        FANHUI_MZ2.remove(LIE_ID_M2);
                                    }
                                    onStart();
                                }
                            }).setNegativeButton("取消",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                }
                            }).show();
                }
            });
        }

        // 。。。。 ZhuDaoStaff 3
        if (FANHUI_ID3 != null){
            FANHUI_ID3.size();
        }
        // Group 3 follows the same flow with FANHUI_ID3, FANHUI_MZ3, xialakuang3 and FDJ_ID1 "3".
        xialakuang3.removeAllViews();

        for (int i =0; i < FANHUI_MZ3.size(); i++) {
            View addView = LayoutInflater.from(this).inflate(R.layout.huizhaoren_suipian, null);
            TextView textView = (TextView) addView.findViewById(R.id.xiala_text);
            LinearLayout shanchu_annou = (LinearLayout) addView.findViewById(R.id.shanchu_annou);
            String riqi = FANHUI_MZ3.get(i).toString();
            textView.setText(riqi);
            xialakuang3.addView(addView);
            final int capture=i;
            shanchu_annou.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    FDJ_ID1 = "3";
                    new AlertDialog.Builder(CRM_XiaoShouJiHui_Bianji.this).setMessage("删除")
                            .setPositiveButton("确认删除", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    LIE_ID_ID3 = FANHUI_ID3.get(capture).toString();
                                    LIE_ID_M3 = FANHUI_MZ3.get(capture).toString();

                                    if (FANHUI_ID3.size() < 1){
                                        FANHUI_ID3.remove(LIE_ID_ID3);
                                    }else {
                                        FANHUI_ID3.remove(LIE_ID_ID3);
                                    }
                                    if (FANHUI_MZ3.size() < 1){
                                        FANHUI_MZ3.remove(LIE_ID_M3);
                                    }else {
                                        FANHUI_MZ3.remove(LIE_ID_M3);
                                    }
                                    onStart();
                                }
                            }).setNegativeButton("取消",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                }
                            }).show();
                }
            });
        }

        // 。。。。 HaoCaiStaff 4
        if (FANHUI_ID4 != null){
            FANHUI_ID4.size();
        }
        // Group 4 follows the same flow with FANHUI_ID4, FANHUI_MZ4, xialakuang4 and FDJ_ID1 "4".
        xialakuang4.removeAllViews();

        for (int i =0; i < FANHUI_MZ4.size(); i++) {
            View addView = LayoutInflater.from(this).inflate(R.layout.huizhaoren_suipian, null);
            TextView textView = (TextView) addView.findViewById(R.id.xiala_text);
            LinearLayout shanchu_annou = (LinearLayout) addView.findViewById(R.id.shanchu_annou);
            String riqi = FANHUI_MZ4.get(i).toString();
            textView.setText(riqi);
            xialakuang4.addView(addView);
            final int capture=i;
            shanchu_annou.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    FDJ_ID1 = "4";
                    new AlertDialog.Builder(CRM_XiaoShouJiHui_Bianji.this).setMessage("删除")
                            .setPositiveButton("确认删除", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    LIE_ID_ID4 = FANHUI_ID4.get(capture).toString();
                                    LIE_ID_M4 = FANHUI_MZ4.get(capture).toString();

                                    if (FANHUI_ID4.size() < 1){
                                        FANHUI_ID4.remove(LIE_ID_ID4);
                                    }else {
                                        FANHUI_ID4.remove(LIE_ID_ID4);
                                    }
                                    if (FANHUI_MZ4.size() < 1){
                                        FANHUI_MZ4.remove(LIE_ID_M4);
                                    }else {
                                        FANHUI_MZ4.remove(LIE_ID_M4);
                                    }
                                    onStart();
                                }
                            }).setNegativeButton("取消",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                }
                            }).show();
                }
            });
        }

        // 。。。。 YiQiStaff 5
        if (FANHUI_ID5 != null){
            FANHUI_ID5.size();
        }
        // Group 5 follows the same flow with FANHUI_ID5, FANHUI_MZ5, xialakuang5 and FDJ_ID1 "5".
        xialakuang5.removeAllViews();

        for (int i =0; i < FANHUI_MZ5.size(); i++) {
            View addView = LayoutInflater.from(this).inflate(R.layout.huizhaoren_suipian, null);
            TextView textView = (TextView) addView.findViewById(R.id.xiala_text);
            LinearLayout shanchu_annou = (LinearLayout) addView.findViewById(R.id.shanchu_annou);
            String riqi = FANHUI_MZ5.get(i).toString();
            textView.setText(riqi);
            xialakuang5.addView(addView);
            final int capture=i;
            shanchu_annou.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    FDJ_ID1 = "5";
                    new AlertDialog.Builder(CRM_XiaoShouJiHui_Bianji.this).setMessage("删除")
                            .setPositiveButton("确认删除", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    LIE_ID_ID5 = FANHUI_ID5.get(capture).toString();
                                    LIE_ID_M5 = FANHUI_MZ5.get(capture).toString();

                                    if (FANHUI_ID5.size() < 1){
                                        FANHUI_ID5.remove(LIE_ID_ID5);
                                    }else {
                                        FANHUI_ID5.remove(LIE_ID_ID5);
                                    }
                                    if (FANHUI_MZ5.size() < 1){
                                        FANHUI_MZ5.remove(LIE_ID_M5);
                                    }else {
                                        FANHUI_MZ5.remove(LIE_ID_M5);
                                    }
                                    onStart();
                                }
                            }).setNegativeButton("取消",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                }
                            }).show();
                }
            });
        }

        // 。。。。 HuaXueStaff 6
        if (FANHUI_ID6 != null){
            FANHUI_ID6.size();
        }
        // Group 6 follows the same flow with FANHUI_ID6, FANHUI_MZ6, xialakuang6 and FDJ_ID1 "6".
        xialakuang6.removeAllViews();

        for (int i =0; i < FANHUI_MZ6.size(); i++) {
            View addView = LayoutInflater.from(this).inflate(R.layout.huizhaoren_suipian, null);
            TextView textView = (TextView) addView.findViewById(R.id.xiala_text);
            LinearLayout shanchu_annou = (LinearLayout) addView.findViewById(R.id.shanchu_annou);
            String riqi = FANHUI_MZ6.get(i).toString();
            textView.setText(riqi);
            xialakuang6.addView(addView);
            final int capture=i;
            shanchu_annou.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    FDJ_ID1 = "6";
                    new AlertDialog.Builder(CRM_XiaoShouJiHui_Bianji.this).setMessage("删除")
                            .setPositiveButton("确认删除", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    LIE_ID_ID6 = FANHUI_ID6.get(capture).toString();
                                    LIE_ID_M6 = FANHUI_MZ6.get(capture).toString();

                                    if (FANHUI_ID6.size() < 1){
                                        FANHUI_ID6.remove(LIE_ID_ID6);
                                    }else {
                                        FANHUI_ID6.remove(LIE_ID_ID6);
                                    }
                                    if (FANHUI_MZ6.size() < 1){
                                        FANHUI_MZ6.remove(LIE_ID_M6);
                                    }else {
                                        FANHUI_MZ6.remove(LIE_ID_M6);
                                    }
                                    onStart();
                                }
                            }).setNegativeButton("取消",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                }
                            }).show();
                }
            });
        }
    }

    /**
     * Offers the three stage labels in code order 0, 1, 2 and passes text2 to the picker. SetXinZ
     * reads the stage back only from text2's text, so these strings must match the ones in GET_QY1
     * and SetXinZ character for character.
     */
    private void JinZhanJieDuan(){
        ArrayList<String> nl = new ArrayList<>();
        nl.add("确认需求");
        nl.add("已联系");
        nl.add("关闭");

        // text2 is handed to the picker as its target view; nothing else records the choice.
        SingleOptionsPicker.openOptionsPicker(this, nl,1, text2);
    }

    /**
     * Offers the two status labels in code order 0, 1 with text4 as the target. As with the stage,
     * SetXinZ recovers the code only by comparing text4's text with these exact labels.
     */
    private void QiYongChuangTai(){
        ArrayList<String> nl = new ArrayList<>();
        nl.add("已启用");
        nl.add("未启用");

        SingleOptionsPicker.openOptionsPicker(this, nl,1, text4);
    }

    /**
     * Handles two result paths: request 99 with result 22 from the staff picker, and request 111
     * with result 666 from the customer picker. Any other combination, including a picker closed
     * without a result, changes nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 99:
                if (resultCode == 22) {
                    // The code returned by the picker, not the one stored before launch, decides
                    // which group is replaced. The returned lists take the place of the old
                    // references outright, so rows loaded or deleted earlier in that group give
                    // way to exactly what the picker sent back.
                    FDJ_ID1 = data.getStringExtra("FDJ_ID1");
                    if (FDJ_ID1.equals("1")){//SaleStaff
                        FANHUI_ID = (ArrayList<String>) data.getSerializableExtra("FANHUI_ID");
                        FANHUI_MZ = (ArrayList<String>) data.getSerializableExtra("FANHUI_MZ");
                    }else if (FDJ_ID1.equals("2")){//ChargeStaff
                        FANHUI_ID2 = (ArrayList<String>) data.getSerializableExtra("FANHUI_ID");
                        FANHUI_MZ2 = (ArrayList<String>) data.getSerializableExtra("FANHUI_MZ");
                    }else if (FDJ_ID1.equals("3")){//ZhuDaoStaff
                        FANHUI_ID3 = (ArrayList<String>) data.getSerializableExtra("FANHUI_ID");
                        FANHUI_MZ3 = (ArrayList<String>) data.getSerializableExtra("FANHUI_MZ");
                    }else if (FDJ_ID1.equals("4")){//HaoCaiStaff
                        FANHUI_ID4 = (ArrayList<String>) data.getSerializableExtra("FANHUI_ID");
                        FANHUI_MZ4 = (ArrayList<String>) data.getSerializableExtra("FANHUI_MZ");
                    }else if (FDJ_ID1.equals("5")){//YiQiStaff
                        FANHUI_ID5 = (ArrayList<String>) data.getSerializableExtra("FANHUI_ID");
                        FANHUI_MZ5 = (ArrayList<String>) data.getSerializableExtra("FANHUI_MZ");
                    }else if (FDJ_ID1.equals("6")){//HuaXueStaff
                        FANHUI_ID6 = (ArrayList<String>) data.getSerializableExtra("FANHUI_ID");
                        FANHUI_MZ6 = (ArrayList<String>) data.getSerializableExtra("FANHUI_MZ");
                    }
                    // Redraws only the group FDJ_ID1 now names, e.g. "3" rebuilds xialakuang3 from
                    // FANHUI_MZ3.
                    XianShiHuoQuZhaoHuiRen();
                }
                break;

            case 111:
                if (resultCode == 666) {
                    // The customer picker returns the id and name under YG_ID and YG_MZ. KH_ID is
                    // what SetXinZ sends as CusNo, while text3 is what the user sees and what the
                    // required-field check reads.
                    KH_ID = data.getStringExtra("YG_ID");
                    FangDaJing1_Ming = data.getStringExtra("YG_MZ");
                    text3.setText(FangDaJing1_Ming);
                }
                break;

        }
    }

    /**
     * Redraws the single group that FDJ_ID1 names, "1" to "6". Any other value, such as "" on the
     * first start or "175" after the customer picker, draws nothing. Each branch clears its
     * container and builds one row per name with a delete dialog, the same way
     * XianShiHuoQuZhaoHuiRen_xianshi does for all groups.
     */
    private void XianShiHuoQuZhaoHuiRen(){
        //。。。。。。SaleStaff 1
        if (FDJ_ID1.equals("1")) {
            // Only this group's container is cleared, so the other five keep their current rows.
            xialakuang1.removeAllViews();

            for (int i =0; i < FANHUI_MZ.size(); i++) {
                View addView = LayoutInflater.from(this).inflate(R.layout.huizhaoren_suipian, null);
                TextView textView = (TextView) addView.findViewById(R.id.xiala_text);
                LinearLayout shanchu_annou = (LinearLayout) addView.findViewById(R.id.shanchu_annou);
                String riqi = FANHUI_MZ.get(i).toString();
                textView.setText(riqi);
                xialakuang1.addView(addView);
                final int capture=i;
                shanchu_annou.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Set again on click because FDJ_ID1 may have changed since this row was
                        // drawn, for instance when another group's picker ran in between.
                        FDJ_ID1 = "1";
                        new AlertDialog.Builder(CRM_XiaoShouJiHui_Bianji.this).setMessage("删除")
                                .setPositiveButton("确认删除", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int whichButton) {
                                        // Reads the pair at the captured index before removing it;
                                        // the lists must still be aligned here for the right id to
                                        // go with the name.
                                        LIE_ID_ID = FANHUI_ID.get(capture).toString();
                                        LIE_ID_M = FANHUI_MZ.get(capture).toString();

                                        if (FANHUI_ID.size() < 1){
                                            FANHUI_ID.remove(LIE_ID_ID);
                                        }else {
                                            FANHUI_ID.remove(LIE_ID_ID);
                                        }
                                        if (FANHUI_MZ.size() < 1){
                                            FANHUI_MZ.remove(LIE_ID_M);
                                        }else {
                                            FANHUI_MZ.remove(LIE_ID_M);
                                        }
                                        // Triggers the redraw of group 1, which rebuilds the rows
                                        // with the removed person gone.
                                        onStart();
                                    }
                                }).setNegativeButton("取消",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                    }
                                }).show();
                    }
                });
            }
        }

        //。。。。。。ChargeStaff 2
        else if (FDJ_ID1.equals("2")) {

            // Group 2 branch: same clear, rebuild and delete dialog as group 1, on FANHUI_ID2,
            // FANHUI_MZ2 and xialakuang2.
            xialakuang2.removeAllViews();

            for (int i =0; i < FANHUI_MZ2.size(); i++) {
                View addView = LayoutInflater.from(this).inflate(R.layout.huizhaoren_suipian, null);
                TextView textView = (TextView) addView.findViewById(R.id.xiala_text);
                LinearLayout shanchu_annou = (LinearLayout) addView.findViewById(R.id.shanchu_annou);
                String riqi = FANHUI_MZ2.get(i).toString();
                textView.setText(riqi);
                xialakuang2.addView(addView);
                final int capture=i;
                shanchu_annou.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        FDJ_ID1 = "2";
                        new AlertDialog.Builder(CRM_XiaoShouJiHui_Bianji.this).setMessage("删除")
                                .setPositiveButton("确认删除", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int whichButton) {
                                        LIE_ID_ID2 = FANHUI_ID2.get(capture).toString();
                                        LIE_ID_M2 = FANHUI_MZ2.get(capture).toString();

                                        if (FANHUI_ID2.size() < 1){
                                            FANHUI_ID2.remove(LIE_ID_ID2);
                                        }else {
                                            FANHUI_ID2.remove(LIE_ID_ID2);
                                        }
                                        if (FANHUI_MZ2.size() < 1){
                                            FANHUI_MZ2.remove(LIE_ID_M2);
                                        }else {
                                            FANHUI_MZ2.remove(LIE_ID_M2);
                                        }
                                        onStart();
                                    }
                                }).setNegativeButton("取消",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                    }
                                }).show();
                    }
                });
            }
        }

        // 。。。。 ZhuDaoStaff 3
        else if (FDJ_ID1.equals("3")) {
            // Group 3 branch: same flow on FANHUI_ID3, FANHUI_MZ3 and xialakuang3.
            xialakuang3.removeAllViews();

            for (int i =0; i < FANHUI_MZ3.size(); i++) {
                View addView = LayoutInflater.from(this).inflate(R.layout.huizhaoren_suipian, null);
                TextView textView = (TextView) addView.findViewById(R.id.xiala_text);
                LinearLayout shanchu_annou = (LinearLayout) addView.findViewById(R.id.shanchu_annou);
                String riqi = FANHUI_MZ3.get(i).toString();
                textView.setText(riqi);
                xialakuang3.addView(addView);
                final int capture=i;
                shanchu_annou.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        FDJ_ID1 = "3";
                        new AlertDialog.Builder(CRM_XiaoShouJiHui_Bianji.this).setMessage("删除")
                                .setPositiveButton("确认删除", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int whichButton) {
                                        LIE_ID_ID3 = FANHUI_ID3.get(capture).toString();
                                        LIE_ID_M3 = FANHUI_MZ3.get(capture).toString();

                                        if (FANHUI_ID3.size() < 1){
                                            FANHUI_ID3.remove(LIE_ID_ID3);
                                        }else {
                                            FANHUI_ID3.remove(LIE_ID_ID3);
                                        }
                                        if (FANHUI_MZ3.size() < 1){
                                            FANHUI_MZ3.remove(LIE_ID_M3);
                                        }else {
                                            FANHUI_MZ3.remove(LIE_ID_M3);
                                        }
                                        onStart();
                                    }
                                }).setNegativeButton("取消",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                    }
                                }).show();
                    }
                });
            }
        }

        // 。。。。 HaoCaiStaff 4
        else if (FDJ_ID1.equals("4")) {
            // Group 4 branch: same flow on FANHUI_ID4, FANHUI_MZ4 and xialakuang4.
            xialakuang4.removeAllViews();

            for (int i =0; i < FANHUI_MZ4.size(); i++) {
                View addView = LayoutInflater.from(this).inflate(R.layout.huizhaoren_suipian, null);
                TextView textView = (TextView) addView.findViewById(R.id.xiala_text);
                LinearLayout shanchu_annou = (LinearLayout) addView.findViewById(R.id.shanchu_annou);
                String riqi = FANHUI_MZ4.get(i).toString();
                textView.setText(riqi);
                xialakuang4.addView(addView);
                final int capture=i;
                shanchu_annou.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        FDJ_ID1 = "4";
                        new AlertDialog.Builder(CRM_XiaoShouJiHui_Bianji.this).setMessage("删除")
                                .setPositiveButton("确认删除", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int whichButton) {
                                        LIE_ID_ID4 = FANHUI_ID4.get(capture).toString();
                                        LIE_ID_M4 = FANHUI_MZ4.get(capture).toString();

                                        if (FANHUI_ID4.size() < 1){
                                            FANHUI_ID4.remove(LIE_ID_ID4);
                                        }else {
                                            FANHUI_ID4.remove(LIE_ID_ID4);
                                        }
                                        if (FANHUI_MZ4.size() < 1){
                                            FANHUI_MZ4.remove(LIE_ID_M4);
                                        }else {
                                            FANHUI_MZ4.remove(LIE_ID_M4);
                                        }
                                        onStart();
                                    }
                                }).setNegativeButton("取消",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                    }
                                }).show();
                    }
                });
            }
        }

        // 。。。。 YiQiStaff 5
        else if (FDJ_ID1.equals("5")) {
            // Group 5 branch: same flow on FANHUI_ID5, FANHUI_MZ5 and xialakuang5.
            xialakuang5.removeAllViews();

            for (int i =0; i < FANHUI_MZ5.size(); i++) {
                View addView = LayoutInflater.from(this).inflate(R.layout.huizhaoren_suipian, null);
                TextView textView = (TextView) addView.findViewById(R.id.xiala_text);
                LinearLayout shanchu_annou = (LinearLayout) addView.findViewById(R.id.shanchu_annou);
                String riqi = FANHUI_MZ5.get(i).toString();
                textView.setText(riqi);
                xialakuang5.addView(addView);
                final int capture=i;
                shanchu_annou.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        FDJ_ID1 = "5";
                        new AlertDialog.Builder(CRM_XiaoShouJiHui_Bianji.this).setMessage("删除")
                                .setPositiveButton("确认删除", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int whichButton) {
                                        LIE_ID_ID5 = FANHUI_ID5.get(capture).toString();
                                        LIE_ID_M5 = FANHUI_MZ5.get(capture).toString();

                                        if (FANHUI_ID5.size() < 1){
                                            FANHUI_ID5.remove(LIE_ID_ID5);
                                        }else {
                                            FANHUI_ID5.remove(LIE_ID_ID5);
                                        }
                                        if (FANHUI_MZ5.size() < 1){
                                            FANHUI_MZ5.remove(LIE_ID_M5);
                                        }else {
                                            FANHUI_MZ5.remove(LIE_ID_M5);
                                        }
                                        onStart();
                                    }
                                }).setNegativeButton("取消",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                    }
                                }).show();
                    }
                });
            }
        }

        // 。。。。 HuaXueStaff 6
        else if (FDJ_ID1.equals("6")) {
            // Group 6 branch: same flow on FANHUI_ID6, FANHUI_MZ6 and xialakuang6.
            xialakuang6.removeAllViews();

            for (int i =0; i < FANHUI_MZ6.size(); i++) {
                View addView = LayoutInflater.from(this).inflate(R.layout.huizhaoren_suipian, null);
                TextView textView = (TextView) addView.findViewById(R.id.xiala_text);
                LinearLayout shanchu_annou = (LinearLayout) addView.findViewById(R.id.shanchu_annou);
                String riqi = FANHUI_MZ6.get(i).toString();
                textView.setText(riqi);
                xialakuang6.addView(addView);
                final int capture=i;
                shanchu_annou.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        FDJ_ID1 = "6";
                        new AlertDialog.Builder(CRM_XiaoShouJiHui_Bianji.this).setMessage("删除")
                                .setPositiveButton("确认删除", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int whichButton) {
                                        LIE_ID_ID6 = FANHUI_ID6.get(capture).toString();
                                        LIE_ID_M6 = FANHUI_MZ6.get(capture).toString();

                                        if (FANHUI_ID6.size() < 1){
                                            FANHUI_ID6.remove(LIE_ID_ID6);
                                        }else {
                                            FANHUI_ID6.remove(LIE_ID_ID6);
                                        }
                                        if (FANHUI_MZ6.size() < 1){
                                            FANHUI_MZ6.remove(LIE_ID_M6);
                                        }else {
                                            FANHUI_MZ6.remove(LIE_ID_M6);
                                        }
                                        onStart();
                                    }
                                }).setNegativeButton("取消",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                    }
                                }).show();
                    }
                });
            }
        }
    }

    //转义XML属性值中的特殊字符
    private static String escapeXml(String value){
        // Null becomes "", so a missing value gives an empty attribute rather than the text null.
        if (value == null) {
            return "";
        }
        // & must be replaced first; otherwise the &lt; produced for < would be turned into
        // &amp;lt;. For example, x's <A&B> becomes x&apos;s &lt;A&amp;B&gt;. The apostrophe
        // matters because SetXinZ puts values inside single-quoted attributes.
        return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
                .replace("'", "&apos;").replace("\"", "&quot;");
    }

    /**
     * Validates, builds one DataM element whose attributes carry every field, and sends it as the
     * save request. The screen closes only after a response arrives through onReceived. Each check
     * returns before anything is built, so an empty required field sends nothing.
     */
    private void SetXinZ(){
        //客户名称不能为空！
        if (ValidateUtil.isNull(text3.getText().toString())) {
            // The customer check reads text3's displayed name, not KH_ID.
            showToast("客户名称不能为空！");
            return;
        }
        //机会名称不能为空！
        if (ValidateUtil.isNull(text5.getText().toString())) {
            // The opportunity name comes from the editable text5, so the user can clear it after
            // loading; that case stops here.
            showToast("机会名称不能为空！");
            return;
        }

        //各组人员ID，以逗号拼接
        String ZheHui_ID= "";
        // Joins ids in list order with commas and no spaces, e.g. [7, 9, 12] gives "7,9,12". A
        // null or empty list gives "". The same loop repeats below for groups 2 to 6.
        if (FANHUI_ID != null && FANHUI_ID.size() != 0) {
            for (int i =0;i < FANHUI_ID.size();i++){
                if (i==0){
                    ZheHui_ID = FANHUI_ID.get(i).toString();
                }else{
                    ZheHui_ID = ZheHui_ID + "," + FANHUI_ID.get(i).toString();
                }
            }
        }
        String ZheHui_ID2= "";
        // Group 2 ids, joined the same way into ZheHui_ID2.
        if (FANHUI_ID2 != null && FANHUI_ID2.size() != 0) {
            for (int i =0;i < FANHUI_ID2.size();i++){
                if (i==0){
                    ZheHui_ID2 = FANHUI_ID2.get(i).toString();
                }else{
                    ZheHui_ID2 = ZheHui_ID2 + "," + FANHUI_ID2.get(i).toString();
                }
            }
        }
        String ZheHui_ID3= "";
        // Group 3 ids, joined the same way into ZheHui_ID3.
        if (FANHUI_ID3 != null && FANHUI_ID3.size() != 0) {
            for (int i =0;i < FANHUI_ID3.size();i++){
                if (i==0){
                    ZheHui_ID3 = FANHUI_ID3.get(i).toString();
                }else{
                    ZheHui_ID3 = ZheHui_ID3 + "," + FANHUI_ID3.get(i).toString();
                }
            }
        }
        String ZheHui_ID4= "";
        // Group 4 ids, joined the same way into ZheHui_ID4.
        if (FANHUI_ID4 != null && FANHUI_ID4.size() != 0) {
            for (int i =0;i < FANHUI_ID4.size();i++){
                if (i==0){
                    ZheHui_ID4 = FANHUI_ID4.get(i).toString();
                }else{
                    ZheHui_ID4 = ZheHui_ID4 + "," + FANHUI_ID4.get(i).toString();
                }
            }
        }
        String ZheHui_ID5= "";
        // Group 5 ids, joined the same way into ZheHui_ID5.
        if (FANHUI_ID5 != null && FANHUI_ID5.size() != 0) {
            for (int i =0;i < FANHUI_ID5.size();i++){
                if (i==0){
                    ZheHui_ID5 = FANHUI_ID5.get(i).toString();
                }else{
                    ZheHui_ID5 = ZheHui_ID5 + "," + FANHUI_ID5.get(i).toString();
                }
            }
        }
        String ZheHui_ID6= "";
        // Group 6 ids, joined the same way into ZheHui_ID6.
        if (FANHUI_ID6 != null && FANHUI_ID6.size() != 0) {
            for (int i =0;i < FANHUI_ID6.size();i++){
                if (i==0){
                    ZheHui_ID6 = FANHUI_ID6.get(i).toString();
                }else{
                    ZheHui_ID6 = ZheHui_ID6 + "," + FANHUI_ID6.get(i).toString();
                }
            }
        }

        // Reverses the mapping in GET_QY1, turning the label back into its code. Text that matches
        // none of the three labels is sent as FollowType=''.
        String DataM_FollowType = "";//进展阶段
        if (text2.getText().toString().equals("确认需求")){
            DataM_FollowType="0";
        }else if (text2.getText().toString().equals("已联系")){
            DataM_FollowType="1";
        }else if (text2.getText().toString().equals("关闭")){
            DataM_FollowType="2";
        }

        // text1 still holds the value loaded by GET_QY1, since nothing on this screen edits it.
        String DataM_CID = text1.getText().toString();//ID
        String DataM_CusNo = KH_ID;//客户ID
        // StaffNo and AuStaff both take the same getStaffno() value.
        String DataM_StaffNo = getStaffno();//制单人工号
        String DataM_AuStaff = getStaffno();//审核人工号
        // Reverses the status mapping: 已启用 gives "0", 未启用 gives "1", and anything else gives "".
        String DataM_UseType = "";//状态 启用
        if (text4.getText().toString().equals("已启用")){
            DataM_UseType="0";
        }else if (text4.getText().toString().equals("未启用")){
            DataM_UseType="1";
        }
        // Grade is taken from XX_DengJi, not read from the bar here, so it is "" unless the bar
        // reported a change after the screen opened.
        String DataM_Grade = XX_DengJi;//等级
        // The free-text name passes through escapeXml because it goes inside a single-quoted
        // attribute, where a ' or & typed by the user would otherwise end the value or start an
        // entity.
        String DataM_ChanceName = escapeXml(text5.getText().toString());//机会名称
        String DataM_SaleStaff = ZheHui_ID;//SaleStaff
        String DataM_ChargeStaff = ZheHui_ID2;//ChargeStaff
        String DataM_ZhuDaoStaff = ZheHui_ID3;//ZhuDaoStaff
        String DataM_HaoCaiStaff = ZheHui_ID4;//HaoCaiStaff
        String DataM_YiQiStaff = ZheHui_ID5;//YiQiStaff
        String DataM_HuaXueStaff = ZheHui_ID6;//HuaXueStaff
        // The order number is editable free text too, so it gets the same escaping.
        String DataM_OrderNo = escapeXml(text6.getText().toString());//订单号
        // Flag is fixed at "2" for every save from this screen.
        String Flag = "2";


        // Every attribute is single-quoted and written even when empty, e.g. SaleStaff='' for a
        // group with no one. The element therefore always carries all sixteen attributes in this
        // order.
        String inputxml = "<root><DataM FollowType='"+DataM_FollowType+"' CID='"+DataM_CID+"' CusNo='"+DataM_CusNo+"' " +
                "StaffNo='"+DataM_StaffNo+"' AuStaff='"+DataM_AuStaff+"' UseType='"+DataM_UseType+"' " +
                "Grade='"+DataM_Grade+"' ChanceName='"+DataM_ChanceName+"' SaleStaff='"+DataM_SaleStaff+"' " +
                "ChargeStaff='"+DataM_ChargeStaff+"' ZhuDaoStaff='"+DataM_ZhuDaoStaff+"' HaoCaiStaff='"+DataM_HaoCaiStaff+"' " +
                "YiQiStaff='"+DataM_YiQiStaff+"' HuaXueStaff='"+DataM_HuaXueStaff+"' OrderNo='"+DataM_OrderNo+"' " +
                "Flag='"+Flag+"'/></root>";


        // The XML is the first constructor argument; the other four are passed as empty strings.
        XiaoShouJiHui1 saveRequest = new XiaoShouJiHui1(inputxml,"","","", "");

        // A new sender is created per request, as in GET_QY1.
        NewSender_CRM sender = new NewSender_CRM();
        sender.send(saveRequest, new RequestListener<XZRCRW>() {
            @Override
            public void onReceived(final BaseResultEntity<XZRCRW> result, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        // Any response that reaches onReceived stores the result list in xinzeng,
                        // shows the success toast and finishes. Nothing here checks the list's
                        // contents before closing.
                        xinzeng = (ArrayList<XZRCRW>) result.getRespResult();
                        showToast("销售机会保存成功！");
                        finish();
                    }
                });
            }

            @Override
            public void onError(Exception ex, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        showToast(ex.getMessage());
                    }
                });
            }
        });
    }
}
