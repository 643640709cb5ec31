/*
 * Shows one after-sales repair order, filled from string extras of the launching Intent, and lets
 * the user edit it, save it, mark it complete or record it as not completed. onCreate reads the
 * extras and builds the screen, and onStart reloads the part list and the uploaded-image state
 * each time the screen comes back into view. Saving goes through SET_GuZhangDian, which checks the
 * form and posts it; the SC_AH field tells its reply whether to go on to the completion request
 * SET_QRWC_. The not-completed path runs from showAlertDialog to SET_QRQX and then to
 * SET_GuZhangDian_qxdy, which saves again and closes the screen. Every reply handler hands its
 * work to MyPost.post before it changes fields or views.
 */
package com.zlw.yingsoft.newsfly.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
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
import com.zlw.yingsoft.newsfly.entity.DWX_ZB;
import com.zlw.yingsoft.newsfly.entity.SHGL_WenTiLeiXing;
import com.zlw.yingsoft.newsfly.entity.ShouHouGuanLi_QueRenQuXiao;
import com.zlw.yingsoft.newsfly.entity.ShouHou_Tu_HuoQu;
import com.zlw.yingsoft.newsfly.entity.WXGD_GuZhangDian_GET;
import com.zlw.yingsoft.newsfly.entity.WXGD_GuZhangDian_SET;
import com.zlw.yingsoft.newsfly.entity.WX_SLBC;
import com.zlw.yingsoft.newsfly.network.DWX_ZB_HQ1;
import com.zlw.yingsoft.newsfly.network.SHGL_WenTiLeiXing1;
import com.zlw.yingsoft.newsfly.network.ShouHouGuanLi_QueRenQuXiao1;
import com.zlw.yingsoft.newsfly.network.ShouHouGuanLi_QueRenWanCheng1;
import com.zlw.yingsoft.newsfly.network.ShouHou_Tu_HuoQu1;
import com.zlw.yingsoft.newsfly.network.WXGD_GuZhangDian_GET1;
import com.zlw.yingsoft.newsfly.network.WXGD_GuZhangDian_SET1;
import com.zlw.yingsoft.newsfly.network.WenTiLaiXingBaoCun1;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.IRequest;
import com.zlw.yingsoft.newsfly.request.MyPost;
import com.zlw.yingsoft.newsfly.request.NewSender_CRM;
import com.zlw.yingsoft.newsfly.request.RequestListener;
import com.zlw.yingsoft.newsfly.util.ValidateUtil;
import com.zlw.yingsoft.newsfly.widget.CustomDatePicker;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * Handles every click itself in onClick, so each clickable view registers this activity as its
 * listener and is told apart by its view id in one switch. Views are bound once, in initview, and
 * the string fields below hold the extras as they arrived.
 */
public class ShouHouGuanLiXiangQing extends BaseActivity implements View.OnClickListener{
    /**
     * Read from the ANHAO extra in onCreate. initview calls equals on it, so the launching Intent
     * is expected to carry it; the value "4" hides the frame that holds the complete and
     * not-completed buttons.
     */
    private String ANHAO = "";
    // 订单号
    private TextView xq1;
    // 返回键
    private ImageView fanhui_;
    // 客户名称
    private TextView xq2;
    private EditText xq3;
    private EditText xq33;
    private TextView xq333;
    // 回款日期
    private TextView huikuan_rq;
    // 回款金额
    private TextView huikuan_je;
    /**
     * xq4 to xq7 are editable text fields; in the read-only mode that initview sets up they are
     * made non-focusable along with the rest of the form.
     */
    private EditText xq4;
    private EditText xq5;
    private EditText xq6;
    private EditText xq7;
    // 费用金额
    private EditText xq0012;
    // 维修内容
    private EditText xq8;
    private EditText yijian_xinxi;
    // 故障点
    private EditText yijian_xinxi2;
    // 编辑保存按钮
    private Button bianji_baocun_anniu;
    // 维修完成按钮
    private Button wancheng;
    // 未完成按钮
    private Button quxiao;

    //配件数量按钮
    private Button peijianshuliang_anniu;
    // 上传图按钮
    private Button shangchuantu_anniu;
    //新增按钮
    private Button xinzeng_anniu;
    //开票信息按钮
    private Button kaipiao;
    //反馈说明按钮
    private Button  fankuishuoming;

    /**
     * xj_1 is sent as typed with each save, while xj_2, xj_3 and xj_4 must be non-blank before
     * either save path will send anything.
     */
    private EditText xj_1;
    //仪器编号
    private EditText xj_2;
    /**
     * Shows the CD4 extra at start and, after the picker opened with request code 888 returns, the
     * ZB2 and ZB3 values joined by a single space. Its current text goes into the save request.
     */
    private TextView xj_2xz;
    //维修对接人
    private EditText xj_3;
    //对接人联系方式
    private EditText xj_4;
    /**
     * qb1 to qb24 show the QB1 to QB24 extras; all are plain labels except qb12, which is declared
     * as an EditText.
     */
    private TextView qb1;
    private TextView qb2;
    private TextView qb3;
    private TextView qb4;
    private TextView qb5;
    private TextView qb6;
    private TextView qb7;
    private TextView qb8;
    private TextView qb9;
    private TextView qb10;
    private TextView qb11;
    /**
     * Second amount read by both save paths alongside xq0012. initview makes it non-focusable, and
     * among the charge types only the 保外免费 choice in onClick makes it editable again; the other
     * three lock it.
     */
    private EditText qb12;
    private TextView qb13;
    private TextView qb14;
    private TextView qb15;
    private TextView qb16;
    private TextView qb17;
    private TextView qb18;
    private TextView qb19;
    private TextView qb20;
    private TextView qb21;
    private TextView qb22;
    private TextView qb23;
    private TextView qb24;
    //故障现象
    private  EditText gzyy;
    // 保外收费
    private TextView bw_;
    // 保内维修
    private TextView bn_;
    // 回访
    private TextView hf_;
    // 保外免费
    private TextView bwmf_;
    // 收费类型
    private TextView xqlx0012;
    // 收费类型选择框
    private LinearLayout bnbw_kuang;
    // 开始日期
    private TextView kaishi_date;
    // 工单结束日期
    private TextView jieshu_date;
    // 费用承担框
    private LinearLayout feiyong_chengdankuang1;
    // 费用承担框
    private LinearLayout feiyong_chengdankuang2;

    //修改框
    private LinearLayout xiugai_kuang;
    //开票框
    private LinearLayout kaipiao_kuang;
    // 子表标题
    private LinearLayout zibiao_fg;
    // 子表内容
    private LinearLayout zibiao_k;
    // 完成取消框
    private LinearLayout wcqx_kuang;
    private LinearLayout yijian1_kuang;

    // 故障点
    private LinearLayout guzhangkuang;
    // 开始时间框
    private LinearLayout kssj_kuang;
    // 结束时间框
    private LinearLayout jssj_kuang;

    //问题类型
    private  TextView wentileixing;
    //问题类型框框
    private  LinearLayout wwclx_kuang;

    //未完成说明
    private  EditText wwcyy_zi;
    // 未完成框
    private  LinearLayout weiwencheng_kuang;
    //未完成框填上字
    private  EditText weiwencheng_zi;

    //日期选择器
    private CustomDatePicker customDatePicker1, customDatePicker2;

    // 故障点
    private TextView guzhangdian;
    //日期对话框
    private DatePicker date;
    /**
     * Rewritten by creatDialog_1 and creatDialog_2 each time either builds its date dialog,
     * together with the date field, so they always point at the most recently built dialog.
     */
    private Button btn_sure,btn_cancel;


    // 收费类型,CD18
    private String BAO_NW = "";
    // 费用承担部门
    private TextView feiyongedt1;
    // 费用承担人
    private TextView feiyongedt2;
    // 费用承担部门ID
    private String FangDaJing1_ID = "";
    // 费用承担部门名称
    private String FangDaJing1_Ming = "";
    // 费用承担人ID
    private String FangDaJing2_ID = "";
    // 费用承担人名称
    private String FangDaJing2_Ming = "";
    //订单号
    private String CD1="";
    //客户名称
    private String CD2="";
    /**
     * Raw extras kept as read. CD3, CD20, CD5, CD6, CD7 and CD17 fill xq3, xq33, xq5, xq6, xq7 and
     * xq333, and CD4 fills both xj_2xz and yqxx_zi.
     */
    private String CD3="";
    private String CD4="";
    //故障现象
    private String CD15="";
    //工单开始日期
    private String CD9="";
    //工单结束日期
    private String CD10="";
    private String CD11="";
    private String CD20="";
    private String CD5="";
    private String CD6="";
    private String CD7="";
    private String CD8="";
    // 费用金额
    private String CD13="";
    // 故障点
    private String CD12="";
    private String CD16="";
    private String CD17="";
    // 收费类型
    private String CD18="";
    private String CD19="";
    // 未完成原因
    private String CD21="";
    // 回款日期
    private String CD22="";
    // 回款金额
    private String CD23="";
    /**
     * CD_XJ1 to CD_XJ4 fill xj_1 to xj_4 in initview, each through the same blank test.
     */
    private String CD_XJ1="";
    private String CD_XJ2="";
    private String CD_XJ3="";
    private String CD_XJ4="";
    // 维修内容
    private String CD_XJ5="";
    //问题类型
    private  String WXLX="";
    //是否可编辑
    private String CD14="";

    /**
     * QB1 to QB24 fill qb1 to qb24. QB25 to QB28 are never shown as plain text; onCreate copies
     * them into the FangDaJing cost-bearer ids and names, which the two cost-bearer fields then
     * display.
     */
    private String QB1="";
    private String QB2="";
    private String QB3="";
    private String QB4="";
    private String QB5="";
    private String QB6="";
    private String QB7="";
    private String QB8="";
    private String QB9="";
    private String QB10="";
    private String QB11="";
    private String QB12="";
    private String QB13="";
    private String QB14="";
    private String QB15="";
    private String QB16="";
    private String QB17="";
    private String QB18="";
    private String QB19="";
    private String QB20="";
    private String QB21="";
    private String QB22="";
    private String QB23="";
    private String QB24="";
    private String QB25="";
    private String QB26="";
    private String QB27="";
    private String QB28="";

    private TextView yqxx_zi;
    //子表
    private ArrayList<DWX_ZB> zibiao = new ArrayList<DWX_ZB>();
    //日期的
    private   SimpleDateFormat sdf= new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Minute-precision pattern, the same one initDatePicker formats its upper bound with.
     */
    DateFormat df=new SimpleDateFormat( "yyyy-MM-dd HH:mm");

    //故障点的
    private ArrayList<WXGD_GuZhangDian_GET> get_guzhangdian = new ArrayList<>();
    //保存故障点的
    private ArrayList<WXGD_GuZhangDian_SET> set_guzhangdian = new ArrayList<>();
    private String  GUZHANG_ID="";
    //问题类型
    private ArrayList<SHGL_WenTiLeiXing> wentileixing_list = new ArrayList<>();
    //确认取消
    private ArrayList<ShouHouGuanLi_QueRenQuXiao> querenquxiao = new ArrayList<>();
    /**
     * Action code shared between the button handlers and the reply handlers: empty for a plain
     * save, "3" after the completion confirmation so the save reply goes on to SET_QRWC_, and "6"
     * before SET_QRQX, which sends it as the first request argument. It must be set before the
     * request whose reply or constructor reads it.
     */
    private String  SC_AH="";
    //问题类型修改结果
    private    ArrayList<WX_SLBC> wentileixingxiugai = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initview runs, because every findViewById there looks up
        // views in this layout.
        setContentView(R.layout.shgl_xiangqing_layout_dwx_bianji);
        ANHAO=getIntent().getStringExtra("ANHAO");
        // 订单号
        CD1=getIntent().getStringExtra("CD1");
        //客户名称
        CD2=getIntent().getStringExtra("CD2");
        // getStringExtra yields null for an absent extra. Most of these values later pass through
        // ValidateUtil.isNull, but CD9, CD10, CD14, CD21 and CD_XJ5 are compared by calling equals
        // on them, so the launching Intent is expected to carry those.
        CD3=getIntent().getStringExtra("CD3");
        CD4=getIntent().getStringExtra("CD4");
        CD5=getIntent().getStringExtra("CD5");
        CD6=getIntent().getStringExtra("CD6");
        CD7=getIntent().getStringExtra("CD7");
        CD8=getIntent().getStringExtra("CD8");
        CD9=getIntent().getStringExtra("CD9");
        CD10=getIntent().getStringExtra("CD10");
        CD11=getIntent().getStringExtra("CD11");
        CD12=getIntent().getStringExtra("CD12");
        CD13=getIntent().getStringExtra("CD13");
        CD14=getIntent().getStringExtra("CD14");
        CD15=getIntent().getStringExtra("CD15");
        CD16=getIntent().getStringExtra("CD16");
        CD17=getIntent().getStringExtra("CD17");
        CD18=getIntent().getStringExtra("CD18");
        CD19=getIntent().getStringExtra("CD19");
        CD20=getIntent().getStringExtra("CD20");
        CD21=getIntent().getStringExtra("CD21");
        CD22=getIntent().getStringExtra("CD22");
        CD23=getIntent().getStringExtra("CD23");
        CD_XJ1=getIntent().getStringExtra("CD_XJ1");
        CD_XJ2=getIntent().getStringExtra("CD_XJ2");
        CD_XJ3=getIntent().getStringExtra("CD_XJ3");
        CD_XJ4=getIntent().getStringExtra("CD_XJ4");
        CD_XJ5=getIntent().getStringExtra("CD_XJ5");
        WXLX=getIntent().getStringExtra("WXLX");
        QB1=getIntent().getStringExtra("QB1");
        QB2=getIntent().getStringExtra("QB2");
        QB3=getIntent().getStringExtra("QB3");
        QB4=getIntent().getStringExtra("QB4");
        QB5=getIntent().getStringExtra("QB5");
        QB6=getIntent().getStringExtra("QB6");
        QB7=getIntent().getStringExtra("QB7");
        QB8=getIntent().getStringExtra("QB8");
        QB9=getIntent().getStringExtra("QB9");
        QB10=getIntent().getStringExtra("QB10");
        QB11=getIntent().getStringExtra("QB11");
        QB12=getIntent().getStringExtra("QB12");
        QB13=getIntent().getStringExtra("QB13");
        QB14=getIntent().getStringExtra("QB14");
        QB15=getIntent().getStringExtra("QB15");
        QB16=getIntent().getStringExtra("QB16");
        QB17=getIntent().getStringExtra("QB17");
        QB18=getIntent().getStringExtra("QB18");
        QB19=getIntent().getStringExtra("QB19");
        QB20=getIntent().getStringExtra("QB20");
        QB21=getIntent().getStringExtra("QB21");
        QB22=getIntent().getStringExtra("QB22");
        QB23=getIntent().getStringExtra("QB23");
        QB24=getIntent().getStringExtra("QB24");
        QB25=getIntent().getStringExtra("QB25");
        QB26=getIntent().getStringExtra("QB26");
        QB27=getIntent().getStringExtra("QB27");
        QB28=getIntent().getStringExtra("QB28");
        // 费用承担部门
        FangDaJing1_ID=QB25;
        // 费用承担部门名称
        FangDaJing1_Ming=QB27;
        // 费用承担人
        FangDaJing2_ID=QB26;
        // 费用承担人名称
        FangDaJing2_Ming=QB28;

        // initview has to run first: Get_GuZhangDian's reply fills guzhangkuang and writes into
        // yijian_xinxi2, both of which are bound in initview.
        initview();
        // The fault-point names are fetched once per creation, unlike the part list and the image
        // state, which onStart loads again each time.
        Get_GuZhangDian();

    }

    @Override
    protected void onStart() {
        // Runs on the first show and again on every return from another screen, such as the image
        // upload screen started from onClick, so TU_ChangDu and the part rows reflect what was
        // done there before the user taps save or complete.
        super.onStart();
        //获取子表列表
        GetZB(CD1);
        //判断是否上传过图
        Get_Tu();
    }
    //是否已上传图片
    private String TU_ChangDu="";
    //未完成原因
    private  String WWC_ZI="";
    //未完成类型id
    private  String WWCLX_ID="";
    /**
     * Asks the server for the images stored under this order, with "2" as the first request
     * argument, and turns the reply into the TU_ChangDu flag. Until a reply arrives the flag stays
     * empty, which matches neither "0" nor "1", so the image checks in onClick and in both save
     * paths let the action through during that time.
     */
    private void Get_Tu(){
        ShouHou_Tu_HuoQu1 shouHou_tu_huoQu1=new ShouHou_Tu_HuoQu1("2",CD1);
        new NewSender_CRM().send(shouHou_tu_huoQu1, new RequestListener<ShouHou_Tu_HuoQu>() {
            @Override
            public void onReceived(BaseResultEntity<ShouHou_Tu_HuoQu> baseResultEntit, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        // The list is kept in tuhuoqu, but only its size is used: one entry or
                        // more gives "1", an empty list gives "0".
                        tuhuoqu=(ArrayList<ShouHou_Tu_HuoQu>) baseResultEntit.getRespResult();

                        if (tuhuoqu.size()>0){
                            TU_ChangDu="1";
                        }else {

                            TU_ChangDu="0";
                        }
                    }
                });
            }

            @Override
            public void onError(Exception e, IRequest<?> request) {
                // On failure the flag keeps whatever value it had, either empty or the result of
                // an earlier reply, and the error text is shown.
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        showToast(e.getMessage());
                    }
                });
            }
        });
    }
    private ArrayList<ShouHou_Tu_HuoQu> tuhuoqu = new ArrayList<>();
    /**
     * Binds each view, copies the extras into them and then, when CD14 is not "1", hides the
     * editing buttons and locks the text fields. It ends with initDatePicker, so both date pickers
     * exist by the time a date view can be tapped.
     */
    private void initview(){
        fanhui_=(ImageView)findViewById(R.id.fanhui_);
        fanhui_.setOnClickListener(this);
        xq1=(TextView)findViewById(R.id.xq1);
        xq2=(TextView)findViewById(R.id.xq2);
        xq3=(EditText)findViewById(R.id.xq3);
        xq33=(EditText)findViewById(R.id.xq33);
        feiyongedt1=(TextView)findViewById(R.id.feiyongedt1);
        feiyongedt1.setOnClickListener(this);
        // The cost-bearer names shown here come from QB27 and QB28 through onCreate; the matching
        // ids stay in the FangDaJing fields and are what the save request carries.
        feiyongedt1.setText(FangDaJing1_Ming);
        feiyongedt2=(TextView)findViewById(R.id.feiyongedt2);
        feiyongedt2.setOnClickListener(this);
        feiyongedt2.setText(FangDaJing2_Ming);

        feiyong_chengdankuang1=(LinearLayout)findViewById(R.id.feiyong_chengdankuang1);
        feiyong_chengdankuang2=(LinearLayout)findViewById(R.id.feiyong_chengdankuang2);

        xq333=(TextView)findViewById(R.id.xq333);
        // 回款日期
        huikuan_rq=(TextView)findViewById(R.id.huikuan_rq);
        // 回款金额
        huikuan_je=(TextView)findViewById(R.id.huikuan_je);

        xq4=(EditText)findViewById(R.id.xq4);
        xq5=(EditText)findViewById(R.id.xq5);
        xq6=(EditText)findViewById(R.id.xq6);
        xq7=(EditText)findViewById(R.id.xq7);
        //维修内容
        xq8=(EditText)findViewById(R.id.xq8);
        xj_1=(EditText)findViewById(R.id.xj_1);
        xj_2=(EditText)findViewById(R.id.xj_2);
        xj_3=(EditText)findViewById(R.id.xj_3);
        xj_4=(EditText)findViewById(R.id.xj_4);

        xj_2xz=(TextView)findViewById(R.id.xj_2xz);
        xj_2xz.setOnClickListener(this);

        //问题类型
        wentileixing=(TextView)findViewById(R.id.wentileixing);
        //未完成原因字
        wwcyy_zi=(EditText)findViewById(R.id.wwcyy_zi);
        // 故障现象
        gzyy=(EditText)findViewById(R.id.gzyy);
        // 费用金额
        xq0012=(EditText)findViewById(R.id.xq0012);
        yqxx_zi=(TextView)findViewById(R.id.yqxx_zi);
        // 收费类型
        xqlx0012=(TextView)findViewById(R.id.xqlx0012);
        xqlx0012.setOnClickListener(this);

        // Each optional value follows the same pattern: text that ValidateUtil.isNull rejects is
        // shown as an empty string, anything else is shown as received.
        if(ValidateUtil.isNull(CD15)){
            gzyy.setText("");
        }else {
            gzyy.setText(CD15);
        }


        //子表
        zibiao_fg=(LinearLayout)findViewById(R.id.zibiao_fg);
        zibiao_fg.setOnClickListener(this);
        zibiao_k=(LinearLayout)findViewById(R.id.zibiao_k);

        //修改框
        xiugai_kuang=(LinearLayout)findViewById(R.id.xiugai_kuang);
        //开票框
        kaipiao_kuang=(LinearLayout)findViewById(R.id.kaipiao_kuang);

        //配件数量
        peijianshuliang_anniu=(Button) findViewById(R.id.peijianshuliang_anniu);
        // 上传图片
        shangchuantu_anniu=(Button) findViewById(R.id.shangchuantu_anniu);

        //问题类型框
        wwclx_kuang=(LinearLayout)  findViewById(R.id.wwclx_kuang);

        //新增按钮
        xinzeng_anniu=(Button) findViewById(R.id.xinzeng_anniu);
        xinzeng_anniu.setOnClickListener(this);

        // Hidden from the start, and nothing else in this screen sets it visible, so its case in
        // onClick is reached only if this line changes.
        xinzeng_anniu.setVisibility(View.GONE);

        // 开始时间
        kaishi_date=(TextView) findViewById(R.id.kaishi_date);
        kaishi_date.setOnClickListener(this);

        // 收费类型选择框
        bnbw_kuang=(LinearLayout)findViewById(R.id.bnbw_kuang);
        // 未完成框
        weiwencheng_kuang=(LinearLayout)findViewById(R.id.weiwencheng_kuang);
        //未完成字
        weiwencheng_zi=(EditText)findViewById(R.id.weiwencheng_zi);

        // 保内的编辑词
        bn_=(TextView)findViewById(R.id.bn_);
        // 保内的编辑词的点击
        bn_.setOnClickListener(this);
        // 保外的编辑词
        bw_=(TextView)findViewById(R.id.bw_);
        // 保外的编辑词的点击
        bw_.setOnClickListener(this);
        qb1=(TextView)findViewById(R.id.qb1);
        qb2=(TextView)findViewById(R.id.qb2);
        qb3=(TextView)findViewById(R.id.qb3);
        qb4=(TextView)findViewById(R.id.qb4);
        qb5=(TextView)findViewById(R.id.qb5);
        qb6=(TextView)findViewById(R.id.qb6);
        qb7=(TextView)findViewById(R.id.qb7);
        qb8=(TextView)findViewById(R.id.qb8);
        qb9=(TextView)findViewById(R.id.qb9);
        qb10=(TextView)findViewById(R.id.qb10);
        qb11=(TextView)findViewById(R.id.qb11);
        qb12=(EditText) findViewById(R.id.qb12);
        // Locked here so the second amount cannot be typed in until the 保外免费 charge type is
        // picked.
        qb12.setFocusable(false);
        qb12.setFocusableInTouchMode(false);
        qb13=(TextView)findViewById(R.id.qb13);
        qb14=(TextView)findViewById(R.id.qb14);
        qb15=(TextView)findViewById(R.id.qb15);
        qb16=(TextView)findViewById(R.id.qb16);
        qb17=(TextView)findViewById(R.id.qb17);
        qb18=(TextView)findViewById(R.id.qb18);
        qb19=(TextView)findViewById(R.id.qb19);
        qb20=(TextView)findViewById(R.id.qb20);
        qb21=(TextView)findViewById(R.id.qb21);
        qb22=(TextView)findViewById(R.id.qb22);
        qb23=(TextView)findViewById(R.id.qb23);

        qb24=(TextView)findViewById(R.id.qb24);

        // 回访的编辑词
        hf_=(TextView)findViewById(R.id.hf_);
        // 保外免费的编辑词
        bwmf_=(TextView)findViewById(R.id.bwmf_);
        // 保外免费的编辑词的点击
        bwmf_.setOnClickListener(this);
        // 回访的编辑词的点击
        hf_.setOnClickListener(this);
        // 问题类型
        if(ValidateUtil.isNull(WXLX)){
            wentileixing.setText("");
        }else{
            wentileixing.setText(WXLX);
        }
        if(ValidateUtil.isNull(QB1)){
            qb1.setText("");
        }else{
            qb1.setText(QB1);
        }
        if(ValidateUtil.isNull(QB2)){
            qb2.setText("");
        }else{
            qb2.setText(QB2);
        }
        if(ValidateUtil.isNull(QB3)){
            qb3.setText("");
        }else{
            qb3.setText(QB3);
        }
        if(ValidateUtil.isNull(QB4)){
            qb4.setText("");
        }else{
            qb4.setText(QB4);
        }
        if(ValidateUtil.isNull(QB5)){
            qb5.setText("");
        }else{
            qb5.setText(QB5);
        }
        if(ValidateUtil.isNull(QB6)){
            qb6.setText("");
        }else{
            qb6.setText(QB6);
        }
        if(ValidateUtil.isNull(QB7)){
            qb7.setText("");
        }else{
            qb7.setText(QB7);
        }
        if(ValidateUtil.isNull(QB8)){
            qb8.setText("");
        }else{
            qb8.setText(QB8);
        }
        if(ValidateUtil.isNull(QB9)){
            qb9.setText("");
        }else{
            qb9.setText(QB9);
        }
        if(ValidateUtil.isNull(QB10)){
            qb10.setText("");
        }else{
            qb10.setText(QB10);
        }
        if(ValidateUtil.isNull(QB11)){
            qb11.setText("");
        }else{
            qb11.setText(QB11);
        }
        if(ValidateUtil.isNull(QB12)){
            qb12.setText("");
        }else{
            qb12.setText(QB12);
        }
        if(ValidateUtil.isNull(QB13)){
            qb13.setText("");
        }else{
            qb13.setText(QB13);
        }
        if(ValidateUtil.isNull(QB14)){
            qb14.setText("");
        }else{
            qb14.setText(QB14);
        }
        if(ValidateUtil.isNull(QB15)){
            qb15.setText("");
        }else{
            qb15.setText(QB15);
        }
        if(ValidateUtil.isNull(QB16)){
            qb16.setText("");
        }else{
            qb16.setText(QB16);
        }
        if(ValidateUtil.isNull(QB17)){
            qb17.setText("");
        }else{
            qb17.setText(QB17);
        }
        if(ValidateUtil.isNull(QB18)){
            qb18.setText("");
        }else{
            qb18.setText(QB18);
        }
        if(ValidateUtil.isNull(QB19)){
            qb19.setText("");
        }else{
            qb19.setText(QB19);
        }
        if(ValidateUtil.isNull(QB20)){
            qb20.setText("");
        }else{
            qb20.setText(QB20);
        }
        if(ValidateUtil.isNull(QB21)){
            qb21.setText("");
        }else{
            qb21.setText(QB21);
        }
        if(ValidateUtil.isNull(QB22)){
            qb22.setText("");
        }else{
            qb22.setText(QB22);
        }
        if(ValidateUtil.isNull(QB23)){
            qb23.setText("");
        }else{
            qb23.setText(QB23);
        }
        if(ValidateUtil.isNull(QB24)){
            qb24.setText("");
        }else{
            qb24.setText(QB24);
        }
        if(ValidateUtil.isNull(CD_XJ1)){
            xj_1.setText("");
        }else{
            xj_1.setText(CD_XJ1);
        }
        if(ValidateUtil.isNull(CD_XJ2)){
            xj_2.setText("");
        }else{
            xj_2.setText(CD_XJ2);
        }
        if(ValidateUtil.isNull(CD_XJ3)){
            xj_3.setText("");
        }else{
            xj_3.setText(CD_XJ3);
        }
        if(ValidateUtil.isNull(CD_XJ4)){
            xj_4.setText("");
        }else{
            xj_4.setText(CD_XJ4);
        }

        // The start and end dates are compared with the literal text "null" instead of going
        // through ValidateUtil.isNull, so a server value of "null" shows as empty while any other
        // text, including an empty one, is shown as is.
        if(CD9.equals("null")){
            kaishi_date.setText("");
        }else{
            kaishi_date.setText(CD9);
        }
        // 工单结束日期
        jieshu_date=(TextView)findViewById(R.id.jieshu_date);
        jieshu_date.setOnClickListener(this);
        if(CD10.equals("null")){
            jieshu_date.setText("");
        }else{
            jieshu_date.setText(CD10);
        }


        yijian_xinxi=(EditText)findViewById(R.id.yijian_xinxi);
        yijian_xinxi2=(EditText)findViewById(R.id.yijian_xinxi2);


        // 编辑保存按钮

        bianji_baocun_anniu=(Button)findViewById(R.id.bianji_baocun_anniu);
        // 开票按钮
        kaipiao=(Button)findViewById(R.id.kaipiao);
        kaipiao.setOnClickListener(this);
        // 反馈说明按钮
        fankuishuoming=(Button)findViewById(R.id.fankuishuoming);
        fankuishuoming.setOnClickListener(this);

        // 故障点
        guzhangdian=(TextView)findViewById(R.id.guzhangdian);
        // The fault-point caption is set in code rather than taken from the layout.
        guzhangdian.setText("故障点：");
        yijian_xinxi2.setOnClickListener(this);

        if(ValidateUtil.isNull(CD12)){
            yijian_xinxi2.setText("");
        }else {
            yijian_xinxi2.setText(CD12);
        }

        //维修完成
        wcqx_kuang=(LinearLayout)findViewById(R.id.wcqx_kuang);
        wancheng=(Button)findViewById(R.id.wancheng);
        // The complete button's caption is likewise set here in code.
        wancheng.setText("维修完成");
        //未完成
        quxiao=(Button)findViewById(R.id.quxiao);
        // ANHAO "4" hides the whole complete and not-completed frame; any other value shows it,
        // although a CD14 other than "1" still hides the two buttons inside it further down.
        if(ANHAO.equals("4")){
            wcqx_kuang.setVisibility(View.GONE);
        }else{
            wcqx_kuang.setVisibility(View.VISIBLE);
         }



        // 故障点分类
        guzhangkuang=(LinearLayout)findViewById(R.id.guzhangkuang);
        kssj_kuang=(LinearLayout)findViewById(R.id.kssj_kuang);
        jssj_kuang=(LinearLayout)findViewById(R.id.jssj_kuang);
        yijian1_kuang=(LinearLayout)findViewById(R.id.yijian1_kuang);
        // 订单号
        xq1.setText(CD1);
        // 客户名称
        xq2.setText(CD2);
        // 回款日期
        if(ValidateUtil.isNull(CD22)){
            huikuan_rq.setText("");
        }else {
            huikuan_rq.setText(CD22);
        }
        // 回款金额
        if(ValidateUtil.isNull(CD23)){
            huikuan_je.setText("");
        }else {
            huikuan_je.setText(CD23);
        }
        if(ValidateUtil.isNull(CD3)){
            xq3.setText("");
        }else {
            xq3.setText(CD3);
        }
        if(ValidateUtil.isNull(CD20)){
            xq33.setText("");
        }else {
            xq33.setText(CD20);
        }
        if(ValidateUtil.isNull(CD4)){
            xj_2xz.setText("");
        }else {
            xj_2xz.setText(CD4);
        }
        if(ValidateUtil.isNull(CD5)){
            xq5.setText("");
        }else {
            xq5.setText(CD5);
        }
        if(ValidateUtil.isNull(CD6)){
            xq6.setText("");
        }else {
            xq6.setText(CD6);
        }
        if(ValidateUtil.isNull(CD7)){
            xq7.setText("");
        }else {
            xq7.setText(CD7);
        }
        if(ValidateUtil.isNull(CD4)){
            yqxx_zi.setText("");
        }else {
            yqxx_zi.setText(CD4);
        }


        // 费用金额
        if(ValidateUtil.isNull(CD13)){
            xq0012.setText("");
        }else {
            xq0012.setText(CD13);
        }
        // 收费类型
        if(ValidateUtil.isNull(CD18)){
            xqlx0012.setText("");
        }else {
            // The CD18 code picks both the label and BAO_NW: "0" 保内维修, "1" 保外收费, "2" 回访, and "3"
            // 保外免费, which also shows the two cost-bearer frames. Any other non-blank code leaves
            // the label as laid out and BAO_NW empty, so neither amount rule in the save paths
            // applies until the user picks a type.
            if (CD18.equals("1")){
                BAO_NW="1";
                xqlx0012.setText("保外收费");
            }
            if (CD18.equals("0")){
                BAO_NW="0";
                xqlx0012.setText("保内维修");
            }
            if (CD18.equals("3")){
                BAO_NW="3";
                xqlx0012.setText("保外免费");
                feiyong_chengdankuang1.setVisibility(View.VISIBLE);
                feiyong_chengdankuang2.setVisibility(View.VISIBLE);

            }
            if (CD18.equals("2")){
                BAO_NW="2";
                xqlx0012.setText("回访");
            }

        }
        if(ValidateUtil.isNull(CD17)){
            xq333.setText("");
        }else {
            xq333.setText(CD17);
        }

        // 维修内容
        if(CD_XJ5.equals("null")){
            xq8.setText("");
        }else {
            xq8.setText(CD_XJ5);
        }


        // 未完成原因
        if(CD21.equals("null")){
            wwcyy_zi.setText("");
        }else {
            wwcyy_zi.setText(CD21);
        }




        // 点击事件
        shangchuantu_anniu.setOnClickListener(this);
        bianji_baocun_anniu.setOnClickListener(this);
        peijianshuliang_anniu.setOnClickListener(this);
        wancheng.setOnClickListener(this);
        quxiao.setOnClickListener(this);

        // Only "1" keeps the order editable. Any other value hides the save, complete and
        // not-completed buttons and the xiugai_kuang frame, and makes the text fields
        // non-focusable so they stay visible but cannot be typed in.
        if (CD14.equals("1")){
        }else {

            bianji_baocun_anniu.setVisibility(View.GONE);
            xiugai_kuang.setVisibility(View.GONE);
            wancheng.setVisibility(View.GONE);
            quxiao.setVisibility(View.GONE);

            gzyy.setFocusable(false);
            gzyy.setFocusableInTouchMode(false);

            yijian_xinxi2.setFocusable(false);
            yijian_xinxi2.setFocusableInTouchMode(false);

            xq3.setFocusable(false);
            xq3.setFocusableInTouchMode(false);

            xq33.setFocusable(false);
            xq33.setFocusableInTouchMode(false);

            xq4.setFocusable(false);
            xq4.setFocusableInTouchMode(false);

            xq5.setFocusable(false);
            xq5.setFocusableInTouchMode(false);

            xq6.setFocusable(false);
            xq6.setFocusableInTouchMode(false);

            xq7.setFocusable(false);
            xq7.setFocusableInTouchMode(false);


            xq8.setFocusable(false);
            xq8.setFocusableInTouchMode(false);

            wwcyy_zi.setFocusable(false);
            wwcyy_zi.setFocusableInTouchMode(false);


            xq0012.setFocusable(false);
            xq0012.setFocusableInTouchMode(false);


            xj_1.setFocusable(false);
            xj_1.setFocusableInTouchMode(false);


            xj_2.setFocusable(false);
            xj_2.setFocusableInTouchMode(false);

            xj_3.setFocusable(false);
            xj_3.setFocusableInTouchMode(false);

            xj_4.setFocusable(false);
            xj_4.setFocusableInTouchMode(false);
            wentileixing.setFocusable(false);
            wentileixing.setFocusableInTouchMode(false);

            //问题类型选择框
            wwclx_kuang.setVisibility(View.GONE);


        }
        // 新建日期选择
        initDatePicker();
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the id of the tapped view; ids without a case, such as yijian_xinxi2, fall
        // through to the empty default.
        switch (v.getId()){

            // Picking a charge type sets BAO_NW, writes the label, closes the chooser bnbw_kuang
            // and hides the cost-bearer frames. 回访, 保内维修 and 保外收费 also lock qb12, so only the
            // amount in xq0012 can change while one of them is chosen.
            case R.id.hf_:
                BAO_NW="2";
                qb12.setFocusable(false);
                qb12.setFocusableInTouchMode(false);
                xqlx0012.setText("回访");
                bnbw_kuang.setVisibility(View.GONE);
                feiyong_chengdankuang1.setVisibility(View.GONE);
                feiyong_chengdankuang2.setVisibility(View.GONE);

                break;

            case R.id.bn_:
                BAO_NW="0";
                qb12.setFocusable(false);
                qb12.setFocusableInTouchMode(false);
                xqlx0012.setText("保内维修");
                bnbw_kuang.setVisibility(View.GONE);
                feiyong_chengdankuang1.setVisibility(View.GONE);
                feiyong_chengdankuang2.setVisibility(View.GONE);

                break;
            case R.id.bw_:
                BAO_NW="1";
                qb12.setFocusable(false);
                qb12.setFocusableInTouchMode(false);
                xqlx0012.setText("保外收费");
                bnbw_kuang.setVisibility(View.GONE);
                feiyong_chengdankuang1.setVisibility(View.GONE);
                feiyong_chengdankuang2.setVisibility(View.GONE);

                break;
            // Also writes "0" into the fee field xq0012, so the 保外免费 rule in the save paths, which
            // refuses any amount of one or more, passes on that field and then depends on qb12 and
            // the two cost-bearer names.
            case R.id.bwmf_:
                BAO_NW="3";
                qb12.setFocusable(true);
                qb12.setFocusableInTouchMode(true);
                xqlx0012.setText("保外免费");
                xq0012.setText("0");
                bnbw_kuang.setVisibility(View.GONE);
                feiyong_chengdankuang1.setVisibility(View.VISIBLE);
                feiyong_chengdankuang2.setVisibility(View.VISIBLE);
                break;
            case  R.id.fanhui_:
                finish();
                break;

            // 反馈说明
            case R.id.fankuishuoming:
                // Opens the feedback screen for this order, passing CD14 so that screen can apply
                // the same editable or read-only state.
                Intent intent111=new Intent();
                intent111.putExtra("CD1",CD1);
                intent111.putExtra("CD14",CD14);
                intent111.setClass(this,DWX_FanKuiShuiMing_Activity.class);
                startActivity(intent111);
            break;
            // 新增
            case R.id.xinzeng_anniu:

                // Opens the contact screen with the customer name CD2 as its only extra; nothing
                // is read back from it.
                Intent intent=new Intent();
                intent.putExtra("CD2",CD2);
                intent.setClass(this, XianJianLianXiRen.class);
                startActivity(intent);
                break;

            // 收费类型

            case R.id.xqlx0012:
                // Each tap on the charge label toggles the chooser frame; picking one of the four
                // choices closes it again.
                if( bnbw_kuang.getVisibility()==View.GONE){
                    bnbw_kuang.setVisibility(View.VISIBLE);
                }else {
                    bnbw_kuang.setVisibility(View.GONE);
                }
                break;


            // Toggles the part rows under their header; the header itself is hidden by GetZB when
            // the list is empty.
            case R.id.zibiao_fg:
                if( zibiao_k.getVisibility()==View.GONE){
                    zibiao_k.setVisibility(View.VISIBLE);
                }else {
                    zibiao_k.setVisibility(View.GONE);
                }
                break;

            // 保存信息
            case R.id.bianji_baocun_anniu:

                // Saves without completing the order. SC_AH is cleared, so a successful save does
                // not go on to SET_QRWC_.
                SC_AH="";
                SET_GuZhangDian();
                break;

            // 完成
            case R.id.wancheng:

                // Only "0" blocks here, so the confirmation opens while the image query of Get_Tu
                // has not answered yet. SET_GuZhangDian repeats the same check before it sends.
                if (TU_ChangDu.equals("0")){
                    showToast("请先上传图片");
                    return;
                }

                // The positive slot carries the 取消 label and does nothing, while the negative slot
                // carries the 确认 label and starts the completion path.
                new AlertDialog.Builder(this)
                        .setMessage("是否确认维修完成!")
                        .setPositiveButton("取消", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        })
                        .setNegativeButton("确认", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // SC_AH must be "3" before SET_GuZhangDian starts, because its
                                // reply reads the field to decide whether to request completion.
                                // If a check in SET_GuZhangDian fails, nothing is sent and SC_AH
                                // stays "3" until the next save button tap clears it.
                                SC_AH="3";
                                SET_GuZhangDian();
                            }
                        }).show();

                break;

            // 取消
            case R.id.quxiao:
                // The not-completed path starts with a dialog; nothing is sent until its add
                // button passes the text check.
                showAlertDialog();
                break;

            // Opens the invoice screen for this order with the order number, customer name and
            // CD14.
            case R.id.kaipiao:
                Intent intent112=new Intent();
                intent112.putExtra("CD1",CD1);
                intent112.putExtra("CD2",CD2);
                intent112.putExtra("CD14",CD14);
                intent112.setClass(this,DWX_KaiPiaoXinXi_Activity.class);
                startActivity(intent112);
                            break;

            // 配件数量

            case R.id.peijianshuliang_anniu:

                // Opened for a result with request code 222; onActivityResult copies the returned
                // ZFY extra into the fee field xq0012 when the result code is 22. CD13 passed here
                // is the fee as it arrived, not the text currently in xq0012.
                Intent intent11=new Intent();
                intent11.putExtra("CD1",CD1);
                intent11.putExtra("CD13",CD13);
                intent11.putExtra("CD14",CD14);
                intent11.setClass(this,DWX_WX_PeiJianShuLiang.class);
                startActivityForResult(intent11,222);
              break;

            // 上传图片
            case R.id.shangchuantu_anniu:
                // Opens the upload screen; TU_ChangDu is refreshed by Get_Tu in onStart once the
                // user comes back.
                Intent intent15=new Intent();
                intent15.putExtra("CD1",CD1);
                intent15.putExtra("CD14",CD14);
                intent15.setClass(this,DWX_ShouHou_SC_Tu_WX.class);
                startActivity(intent15);
             break;
            case R.id.xj_2xz:

                // Opened for a result with request code 888 and the WeiZhi and FDJ_ID extras as
                // given; a result code of 999 brings back ZB1 to ZB3 for xj_2xz.
                Intent intent6=new Intent();
                intent6.putExtra("WeiZhi",1);
                intent6.putExtra("FDJ_ID","166");

                intent6.setClass(this,BaoJia_ZB_FDJ.class);
                startActivityForResult(intent6,888);
                break;

            // 开始日期
            case R.id.kaishi_date:
                // Opens the picker at the text already in the field; the handler set up in
                // initDatePicker writes the chosen time back into kaishi_date.
                customDatePicker1.show(kaishi_date.getText().toString());
                break;
            // 结束日期
            case R.id.jieshu_date:
                customDatePicker2.show(jieshu_date.getText().toString());
                break;

            //费用承担部门
            case R.id.feiyongedt1:

                // Request code 999 here is matched by onActivityResult against result code 666 and
                // fills the cost-bearing department id and name; it does not collide with the 999
                // result code of the 888 request, since one is a request code and the other a
                // result code.
                Intent intent1111122 = new Intent();
                intent1111122.putExtra("FDJ_ID1", "941");
                intent1111122.setClass(this,XSXS_FangDaJing_BuMen_Activity.class);
                startActivityForResult(intent1111122, 999);
                break;

            //费用承担人
            case R.id.feiyongedt2:

                // Request code 777, also answered by result code 666, fills the cost-bearing
                // person id and name in FangDaJing2.
                Intent intent111112 = new Intent();
                intent111112.putExtra("FDJ_ID1", "168");
                intent111112.setClass(this,XSXS_FangDaJing_Activity.class);
                startActivityForResult(intent111112, 777);

                break;

            default:

                break;
        }
    }

    /**
     * Builds the not-completed dialog: the user may pick a problem type from a list fetched on
     * demand, must type a reason, and then the type is saved and the not-completed request is
     * sent.
     */
    private void showAlertDialog() {
        final AlertDialog dialog = new AlertDialog.Builder(this)
                .create();
        dialog.setView(LayoutInflater.from(this).inflate(
                R.layout.alert_dialog, null));
        dialog.show();
        // The window content is replaced after show(), so the findViewById calls below must come
        // after this line to find the buttons and fields of the layout that is now on screen.
        dialog.getWindow().setContentView(R.layout.alert_dialog);
        Button btn_add = (Button) dialog.findViewById(R.id.btn_add);
        Button btn_cancel = (Button) dialog.findViewById(R.id.btn_cancel);
        TextView  xuanze_zi = (TextView) dialog.findViewById(R.id.xuanze_zi);
        final LinearLayout  neirong_k = (LinearLayout) dialog.findViewById(R.id.neirong_k);
        final EditText  etContent = (EditText) dialog.findViewById(R.id.et_content);

        //问题类型
        xuanze_zi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Fetches the problem types on each tap and rebuilds neirong_k from an empty
                // state, so repeated taps redraw the list instead of stacking copies of every row.
                SHGL_WenTiLeiXing1 shgl_wenTiLeiXing1=new SHGL_WenTiLeiXing1();
                new NewSender_CRM().send(shgl_wenTiLeiXing1, new RequestListener<SHGL_WenTiLeiXing>() {
                    @Override
                    public void onReceived(BaseResultEntity<SHGL_WenTiLeiXing> baseResultEntit, IRequest<?> request) {
                        MyPost.post(new Runnable() {
                            @Override
                            public void run() {
                                wentileixing_list=(ArrayList<SHGL_WenTiLeiXing>) baseResultEntit.getRespResult();
                                neirong_k.removeAllViews();
                                neirong_k.setVisibility(View.VISIBLE);
                                for (int i = 0; i<wentileixing_list.size();i++){
                                    final SHGL_WenTiLeiXing entity =  wentileixing_list.get(i);
                                    View view= LayoutInflater.from(ShouHouGuanLiXiangQing.this).inflate(R.layout.weiwanchengleixing_suipian,null);
                                    TextView  zi=(TextView)view.findViewById(R.id.zi);

                                    zi.setText(entity.getSName());
                                    neirong_k.addView(view);

                                    view.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            xuanze_zi.setText(entity.getSName());
                                            // The chosen type's SID1 is kept in the WWCLX_ID
                                            // field, so it outlives the dialog and is still set if
                                            // the dialog is opened again later.
                                            WWCLX_ID=entity.getSID1();
                                            neirong_k.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }
                        });
                    }
                    @Override
                    public void onError(Exception e, IRequest<?> request) {
                        MyPost.post(new Runnable() {
                            @Override
                            public void run() {
                                showToast(e.getMessage());
                            }
                        });
                    }
                });

            }
        });


        btn_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only the reason text is required. The problem type is not, so WWCLX_ID may still
                // be empty, or left over from an earlier pick, when the type save below is sent.
                if (ValidateUtil.isNull(etContent.getText().toString())){
                    showToast("请输入未完成原因！");
                }else{
                    dialog.dismiss();

                    // The type save and the not-completed request below are sent one after the
                    // other without waiting, so their replies may arrive in either order and each
                    // one shows its own message.
                    WenTiLaiXingBaoCun1 wenTiLaiXingBaoCun1=new WenTiLaiXingBaoCun1(CD1,"2",WWCLX_ID);
                    new NewSender_CRM().send(wenTiLaiXingBaoCun1, new RequestListener<WX_SLBC>() {
                        @Override
                        public void onReceived(BaseResultEntity<WX_SLBC> baseResultEntit, IRequest<?> request) {
                            MyPost.post(new Runnable() {
                                @Override
                                public void run() {
                                    wentileixingxiugai=(ArrayList<WX_SLBC>) baseResultEntit.getRespResult();

                                    showToast("问题类型修改成功");
                                }
                            });
                        }

                        @Override
                        public void onError(Exception e, IRequest<?> request) {
                            MyPost.post(new Runnable() {
                                @Override
                                public void run() {
                                    showToast(e.getMessage());
                                }
                            });
                        }
                    });
                    // WWC_ZI and SC_AH must be set before SET_QRQX runs, since it reads both
                    // fields to build its request.
                    WWC_ZI=etContent.getText().toString();

                    SC_AH="6";
                    SET_QRQX();

                }
            }
        });

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing the dialog this way sends nothing; a type picked in it still stays in
                // WWCLX_ID.
                dialog.dismiss();
            }
        });
    }
    /**
     * Loads the problem types into wentileixing_list and draws them with Get_WTLX_xianshi inside
     * the same posted runnable, so the list is always filled before it is drawn.
     */
    private void Get_WTLX(){
        SHGL_WenTiLeiXing1 shgl_wenTiLeiXing1=new SHGL_WenTiLeiXing1();
        new NewSender_CRM().send(shgl_wenTiLeiXing1, new RequestListener<SHGL_WenTiLeiXing>() {
            @Override
            public void onReceived(BaseResultEntity<SHGL_WenTiLeiXing> baseResultEntit, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        wentileixing_list=(ArrayList<SHGL_WenTiLeiXing>) baseResultEntit.getRespResult();
                        Get_WTLX_xianshi();
                    }
                });
            }
            @Override
            public void onError(Exception e, IRequest<?> request) {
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
     * Rebuilds wwclx_kuang with one row per type. Tapping a row shows its name in wentileixing,
     * hides the frame and saves the type's SID1 for this order at once, with "2" as the second
     * argument, just as the not-completed dialog does.
     */
    private void Get_WTLX_xianshi(){

        wwclx_kuang.removeAllViews();



        for (int i = 0; i<wentileixing_list.size();i++){
            final SHGL_WenTiLeiXing entity =  wentileixing_list.get(i);
            View view= LayoutInflater.from(this).inflate(R.layout.weiwanchengleixing_suipian,null);
            TextView  zi=(TextView)view.findViewById(R.id.zi);

            zi.setText(entity.getSName());
            wwclx_kuang.addView(view);

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    wentileixing.setText(entity.getSName());
                    wwclx_kuang.setVisibility(View.GONE);

                    WenTiLaiXingBaoCun1 wenTiLaiXingBaoCun1=new WenTiLaiXingBaoCun1(CD1,"2",entity.getSID1());
                    new NewSender_CRM().send(wenTiLaiXingBaoCun1, new RequestListener<WX_SLBC>() {
                        @Override
                        public void onReceived(BaseResultEntity<WX_SLBC> baseResultEntit, IRequest<?> request) {
                            MyPost.post(new Runnable() {
                                @Override
                                public void run() {
                                    wentileixingxiugai=(ArrayList<WX_SLBC>) baseResultEntit.getRespResult();

                                    showToast("问题类型修改成功");
                                }
                            });
                        }

                        @Override
                        public void onError(Exception e, IRequest<?> request) {
                            MyPost.post(new Runnable() {
                                @Override
                                public void run() {
                                    showToast(e.getMessage());
                                }
                            });
                        }
                    });

                }
            });
        }
    }

    /**
     * 获取子表
     */
    private void GetZB(String Anhao) {
        // onStart passes the order number CD1 as Anhao; the second request argument is left empty.
        DWX_ZB_HQ1 zb_hq=new DWX_ZB_HQ1(Anhao,"");
        new NewSender_CRM().send(zb_hq, new RequestListener<DWX_ZB>() {
            @Override
            public void onReceived(BaseResultEntity<DWX_ZB> baseResultEntit, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        zibiao=(ArrayList<DWX_ZB>) baseResultEntit.getRespResult();
                        // An empty list hides the header zibiao_fg so no empty section can be
                        // opened; LieBiaoXianShi runs either way and clears any rows from an
                        // earlier reply.
                        if (zibiao.size()<1){
                            zibiao_fg.setVisibility(View.GONE);
                        }else {
                            zibiao_fg.setVisibility(View.VISIBLE);
                        }

                        LieBiaoXianShi();
                    }
                });
            }
            @Override
            public void onError(Exception e, IRequest<?> request) {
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
     * 列表显示
     */
    private void LieBiaoXianShi() {
        // Cleared first because onStart calls GetZB on each return, and every reply would
        // otherwise add a second copy of each row.
        zibiao_k.removeAllViews();
        for (int i = 0; i < zibiao.size(); i++) {
            DWX_ZB t = zibiao.get(i);
            View view = LayoutInflater.from(this).inflate(R.layout.zibiaoshuju, null);

            TextView zb1 = (TextView) view.findViewById(R.id.zb1);
            TextView zb2 = (TextView) view.findViewById(R.id.zb2);
            TextView zb3 = (TextView) view.findViewById(R.id.zb3);
            TextView zb4 = (TextView) view.findViewById(R.id.zb4);
            TextView zb5 = (TextView) view.findViewById(R.id.zb5);
            TextView zb6 = (TextView) view.findViewById(R.id.zb6);
            TextView zb7 = (TextView) view.findViewById(R.id.zb7);
            TextView zb8 = (TextView) view.findViewById(R.id.zb8);
            TextView zb9 = (TextView) view.findViewById(R.id.zb9);
            TextView zb10 = (TextView) view.findViewById(R.id.zb10);
            // 料号
            zb1.setText(t.getStkNo());
            // 名称
            zb2.setText(t.getStkName());
            // 规格
            zb3.setText(t.getSpec());
            // 数量
            zb4.setText(t.getQty());
            // ZNo
            if (ValidateUtil.isNull(t.getZNo())){
                zb5.setText("");
            }else {
                zb5.setText(t.getZNo());
            }
            // MNO
            if (ValidateUtil.isNull(t.getMNo())){
                zb6.setText("");
            }else {
                zb6.setText(t.getMNo());
            }
            // The optional columns use the same blank test as initview; StkNo, StkName, Spec and
            // Qty are written as received.
            if (ValidateUtil.isNull(t.getPDate())){
                zb7.setText("");
            }else {
                zb7.setText(t.getPDate());
            }
            if (ValidateUtil.isNull(t.getDDate())){
                zb8.setText("");
            }else {
                zb8.setText(t.getDDate());
            }
            // 保修期
            if (ValidateUtil.isNull(t.getBRPerod())){
                zb9.setText("");
            }else {
                zb9.setText(t.getBRPerod());
            }
            // 备注
            if (ValidateUtil.isNull(t.getMemo())){
                zb10.setText("");
            }else {
                zb10.setText(t.getMemo());
            }
            zibiao_k.addView(view);
            // Setting a listener makes the row clickable, so taps on it are taken by the row and
            // do nothing.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }


    }



    /**
     * Builds a new date dialog on each call and writes the picked date into kaishi_date as
     * year-month-day text joined by hyphens.
     */
    private void creatDialog_1() {
        final Dialog dBuilder = new Dialog(this, R.style.DialogStyle);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_date, null);
        date=(DatePicker)view.findViewById(R.id.date);
        btn_sure=(Button)  view.findViewById(R.id.btn_sure);
        btn_cancel=(Button)  view.findViewById(R.id.btn_cancel);

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dBuilder.dismiss();
            }
        });

        btn_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // DatePicker months count from zero. The padded text is parsed back to a number
                // before one is added, so the padding does not survive: month index 2 gives "02",
                // then 2, then "3", and index 11 gives "12". The day keeps two digits, so 5
                // becomes "05".
                String month = Integer.parseInt(date.getMonth()>9? date.getMonth()+"":"0"+date.getMonth())+1+"";
                String day = date.getDayOfMonth()>9? date.getDayOfMonth()+"":"0"+date.getDayOfMonth();

                 kaishi_date.setText(date.getYear()+"-"+month+"-"+day);
                dBuilder.dismiss();
            }
        });


        dBuilder.setContentView(view);
        dBuilder.show();
    }

    /**
     * Same as creatDialog_1, with the picked date written into jieshu_date instead.
     */
    private void creatDialog_2() {
        final Dialog dBuilder = new Dialog(this,R.style.DialogStyle);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_date, null);
        date=(DatePicker)view.findViewById(R.id.date);
        btn_sure=(Button)  view.findViewById(R.id.btn_sure);
        btn_cancel=(Button)  view.findViewById(R.id.btn_cancel);

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dBuilder.dismiss();
            }
        });

        btn_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String month = Integer.parseInt(date.getMonth()>9? date.getMonth()+"":"0"+date.getMonth())+1+"";
                String day = date.getDayOfMonth()>9? date.getDayOfMonth()+"":"0"+date.getDayOfMonth();

                jieshu_date.setText(date.getYear()+"-"+month+"-"+day);
                dBuilder.dismiss();
            }
        });


        dBuilder.setContentView(view);
        dBuilder.show();
    }


    /**
     * Fetches the fault-point names and fills guzhangkuang with one row each. Tapping a row copies
     * the name into yijian_xinxi2, which the save paths send as the fault point, and hides the
     * frame; only the name is kept from the entity.
     */
    private void  Get_GuZhangDian(){
        WXGD_GuZhangDian_GET1 wXGD_GuZhangDian_gET=new WXGD_GuZhangDian_GET1();
        new NewSender_CRM().send(wXGD_GuZhangDian_gET, new RequestListener<WXGD_GuZhangDian_GET>() {
            @Override
            public void onReceived(BaseResultEntity<WXGD_GuZhangDian_GET> baseResultEntit, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        get_guzhangdian =(ArrayList<WXGD_GuZhangDian_GET>) baseResultEntit.getRespResult();

                        guzhangkuang.removeAllViews();

                        for (int i = 0; i<get_guzhangdian.size();i++){
                            final WXGD_GuZhangDian_GET entity =  get_guzhangdian.get(i);
                            View view= LayoutInflater.from(ShouHouGuanLiXiangQing.this).inflate(R.layout.tufenlei_suipian,null);
                            TextView   view2 =(TextView)view.findViewById(R.id.tufenlei_zi);
                            view2.setText(entity.getSName());
                            guzhangkuang.addView(view);
                            view.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    yijian_xinxi2.setText(entity.getSName());
                                    guzhangkuang.setVisibility(View.GONE);

                                }
                            });
                        }

                    }
                });
            }
            @Override
            public void onError(Exception e, IRequest<?> request) {
                // A failed fetch changes nothing on screen and shows no message.
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {

                    }
                });
            }
        });
    }
    //    保存故障点
    private void  SET_GuZhangDian(){
        // The checks run in a fixed order and stop at the first failure with a single message:
        // instrument number xj_2, symptom gzyy, repair content xq8, contact xj_3 and contact phone
        // xj_4, then the image flag, then the amount rule for the chosen charge type.
        if (ValidateUtil.isNull(xj_2.getText().toString())){
            showToast("仪器编号不能为空");
            return;
        }
        if (ValidateUtil.isNull(gzyy.getText().toString())){
            showToast("故障现象不能为空");
            return;
        }
        if (ValidateUtil.isNull(xq8.getText().toString())){
            showToast("维修内容不能为空");
            return;
        }
        if (ValidateUtil.isNull(xj_3.getText().toString())){
            showToast("维修对接人不能为空");
            return;
        }
        if (ValidateUtil.isNull(xj_4.getText().toString())){
            showToast("对接人联系方式不能为空");
            return;
        }
        if (ValidateUtil.isNull(xj_2.getText().toString())){
            showToast("仪器编号不能为空");
            return;
        }

        // Refuses the save once Get_Tu has reported an empty image list; an empty flag, before its
        // reply, lets the save go on.
        if (TU_ChangDu.equals("0")){
            showToast("请先上传图片");
            return;
        }

        // 保外收费 passes when either amount is above zero. Both amounts are parsed as doubles;
        // empty or non-numeric text shows a message and stops the save. intValue truncates
        // toward zero: a fee of 0.5 becomes 0, so 0.5 and 0 together are refused.
        if (BAO_NW.equals("1")){
//            保外收费金额
            Double dou1, dou2;
            try {
                dou1= Double.parseDouble(xq0012.getText().toString());
                dou2= Double.parseDouble(qb12.getText().toString());
            } catch (NumberFormatException e) {
                showToast("金额格式不正确！");
                return;
            }
            int i1 = new Double(dou1).intValue();
            int i2 = new Double(dou2).intValue();
            // For example, xq0012 "120" with qb12 "0" gives 120 and 0 and passes, while "0" with
            // "0" is refused.
            if(i1<= 0 && i2<=0){
                showToast("保外收费金额不能小于等于零！");
                return;
            }
        }

        // 保外免费 needs both cost-bearer names filled in and neither amount at one or more after
        // truncation: 0.9 truncates to 0 and passes, 1.0 is refused. The names are checked as
        // displayed text, while the request itself carries the FangDaJing ids.
        if (BAO_NW.equals("3")){
            if(ValidateUtil.isNull(feiyongedt1.getText().toString())){
                showToast("费用承担部门不能为空！");
                return;
            }

            if(ValidateUtil.isNull(feiyongedt2.getText().toString())){
                showToast("费用承担人不能为空！");
                return;
            }
//          保外免费金额
            Double dou1, dou2;
            try {
                dou1= Double.parseDouble(xq0012.getText().toString());
                dou2= Double.parseDouble(qb12.getText().toString());
            } catch (NumberFormatException e) {
                showToast("金额格式不正确！");
                return;
            }
            int i1 = new Double(dou1).intValue();
            int i2 = new Double(dou2).intValue();
            if(i1>0 || i2>0){
                showToast("保外免费金额不能大于零！");
                return;
            }


            String s1 = feiyongedt1.getText().toString();
            String s2 = feiyongedt2.getText().toString();
        }


        // Built from the current view text plus BAO_NW, getStaffno() and both FangDaJing ids. The
        // argument order is fixed by the WXGD_GuZhangDian_SET1 constructor, so any change here
        // must keep each value at the same position.
        WXGD_GuZhangDian_SET1 wXGD_GuZhangDian_SET1=new WXGD_GuZhangDian_SET1(CD1,yijian_xinxi2.getText().toString(),gzyy.getText().toString(),kaishi_date.getText().toString(),jieshu_date.getText().toString(),xq33.getText().toString(),xj_1.getText().toString(),xq333.getText().toString(),xj_2xz.getText().toString(),xj_2.getText().toString(),xq6.getText().toString(),xq7.getText().toString(),xq0012.getText().toString(),BAO_NW,xq8.getText().toString(),wwcyy_zi.getText().toString(),xj_3.getText().toString(),xj_4.getText().toString(),xq8.getText().toString(),getStaffno(),FangDaJing1_ID,FangDaJing2_ID);

        new NewSender_CRM().send(wXGD_GuZhangDian_SET1, new RequestListener<WXGD_GuZhangDian_SET>() {
            @Override
            public void onReceived(BaseResultEntity<WXGD_GuZhangDian_SET> baseResultEntit, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        // The reply list is stored but not read; reaching this handler is what
                        // counts as a successful save.
                        set_guzhangdian =(ArrayList<WXGD_GuZhangDian_SET>) baseResultEntit.getRespResult();
                        // Completion is requested only after the save has succeeded, and only when
                        // the complete confirmation set SC_AH to "3". If the save fails, the order
                        // is left open and the screen stays.
                        if (SC_AH.equals("3")){
                            SET_QRWC_();
                        }else {
                            showToast("成功");
                        }

                    }
                });
            }
            @Override
            public void onError(Exception e, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        // A failed save shows the error and leaves SC_AH as it was, so completion
                        // is not requested.
                        showToast(e.getMessage());
                    }
                });
            }
        });
    }
//    保存故障点后关闭页面
    private void  SET_GuZhangDian_qxdy(){

        // Same checks and request as SET_GuZhangDian, but on success it closes the screen instead
        // of branching on SC_AH. It runs only from SET_QRQX's reply, so if a check fails here the
        // not-completed request has already been accepted and the screen stays open with the
        // message.
        if (ValidateUtil.isNull(xj_2.getText().toString())){
            showToast("仪器编号不能为空");
            return;
        }
        if (ValidateUtil.isNull(gzyy.getText().toString())){
            showToast("故障现象不能为空");
            return;
        }
        if (ValidateUtil.isNull(xq8.getText().toString())){
            showToast("维修内容不能为空");
            return;
        }
        if (ValidateUtil.isNull(xj_3.getText().toString())){
            showToast("维修对接人不能为空");
            return;
        }
        if (ValidateUtil.isNull(xj_4.getText().toString())){
            showToast("对接人联系方式不能为空");
            return;
        }

        if (TU_ChangDu.equals("0")){
            showToast("请先上传图片");
            return;
        }

        if (BAO_NW.equals("1")){
//            保外收费金额
            Double dou1, dou2;
            try {
                dou1= Double.parseDouble(xq0012.getText().toString());
                dou2= Double.parseDouble(qb12.getText().toString());
            } catch (NumberFormatException e) {
                showToast("金额格式不正确！");
                return;
            }
            int i1 = new Double(dou1).intValue();
            int i2 = new Double(dou2).intValue();
            if(i1<= 0 && i2<=0){
                showToast("保外收费金额不能小于等于零！");
                return;
            }
        }

        if (BAO_NW.equals("3")){
            if(ValidateUtil.isNull(feiyongedt1.getText().toString())){
                showToast("费用承担部门不能为空！");
                return;
            }

            if(ValidateUtil.isNull(feiyongedt2.getText().toString())){
                showToast("费用承担人不能为空！");
                return;
            }
//          保外免费金额
            Double dou1, dou2;
            try {
                dou1= Double.parseDouble(xq0012.getText().toString());
                dou2= Double.parseDouble(qb12.getText().toString());
            } catch (NumberFormatException e) {
                showToast("金额格式不正确！");
                return;
            }
            int i1 = new Double(dou1).intValue();
            int i2 = new Double(dou2).intValue();
            if(i1>0 || i2>0){
                showToast("保外免费金额不能大于零！");
                return;
            }


            String s1 = feiyongedt1.getText().toString();
            String s2 = feiyongedt2.getText().toString();
        }


        WXGD_GuZhangDian_SET1 wXGD_GuZhangDian_SET1=new WXGD_GuZhangDian_SET1(CD1,yijian_xinxi2.getText().toString(),gzyy.getText().toString(),kaishi_date.getText().toString(),jieshu_date.getText().toString(),xq33.getText().toString(),xj_1.getText().toString(),xq333.getText().toString(),xj_2xz.getText().toString(),xj_2.getText().toString(),xq6.getText().toString(),xq7.getText().toString(),xq0012.getText().toString(),BAO_NW,xq8.getText().toString(),wwcyy_zi.getText().toString(),xj_3.getText().toString(),xj_4.getText().toString(),xq8.getText().toString(),getStaffno(),FangDaJing1_ID,FangDaJing2_ID);

        new NewSender_CRM().send(wXGD_GuZhangDian_SET1, new RequestListener<WXGD_GuZhangDian_SET>() {
            @Override
            public void onReceived(BaseResultEntity<WXGD_GuZhangDian_SET> baseResultEntit, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        set_guzhangdian =(ArrayList<WXGD_GuZhangDian_SET>) baseResultEntit.getRespResult();
                        // Closing here ends the not-completed path; the list screen underneath is
                        // not given a result.
                        finish();

                    }
                });
            }
            @Override
            public void onError(Exception e, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        showToast(e.getMessage());
                    }
                });
            }
        });
    }
    //确认取消
    private  void  SET_QRQX(){
        // Sends SC_AH, CD1 and WWC_ZI in that order, and only after the server answers does it
        // save the form through SET_GuZhangDian_qxdy. A failed request shows the error and skips
        // that save, so the screen stays open.
        ShouHouGuanLi_QueRenQuXiao1 shouHouGuanLi_queRenQuXiao1=new ShouHouGuanLi_QueRenQuXiao1(SC_AH,CD1,WWC_ZI);
        new NewSender_CRM().send(shouHouGuanLi_queRenQuXiao1, new RequestListener<ShouHouGuanLi_QueRenQuXiao>() {
            @Override
            public void onReceived(BaseResultEntity<ShouHouGuanLi_QueRenQuXiao> baseResultEntit, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        querenquxiao =(ArrayList<ShouHouGuanLi_QueRenQuXiao>) baseResultEntit.getRespResult();

                        showToast("成功");

                        SET_GuZhangDian_qxdy();
                    }
                });
            }

            @Override
            public void onError(Exception e, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        showToast(e.getMessage());
                    }
                });
            }
        });
    }
    //维修完成
    private  void  SET_QRWC_(){
        // Sends only the order number. The reply is read into querenquxiao, the same list the
        // not-completed request fills, and the screen closes after the message.
        ShouHouGuanLi_QueRenWanCheng1 shouHouGuanLi_queRenWanCheng1=new ShouHouGuanLi_QueRenWanCheng1(CD1);
        new NewSender_CRM().send(shouHouGuanLi_queRenWanCheng1, new RequestListener<ShouHouGuanLi_QueRenQuXiao>() {
            @Override
            public void onReceived(BaseResultEntity<ShouHouGuanLi_QueRenQuXiao> baseResultEntit, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        querenquxiao =(ArrayList<ShouHouGuanLi_QueRenQuXiao>) baseResultEntit.getRespResult();

                        showToast("成功");

                        finish();
                    }
                });
            }

            @Override
            public void onError(Exception e, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        showToast(e.getMessage());
                    }
                });
            }
        });
    }
    //初始化日期选择器
    private void initDatePicker() {
        // A local pattern that hides the field of the same name; the current time is formatted
        // once here and passed to both pickers as their last bound argument.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        String now = sdf.format(new Date());
        // Each picker's handler writes the chosen time string straight into its view, so
        // kaishi_date and jieshu_date hold whatever text the picker returns, and that text is sent
        // as is by the save paths.
        customDatePicker1 = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) { // 回调接口，获得选中的时间
                kaishi_date.setText(time);
            }
        }, "2010-01-01 00:00", now); // 初始化开始日期
        customDatePicker1.showSpecificTime(true); // 显示时和分
        customDatePicker1.setIsLoop(true); // 允许循环滚动


        // 初始化结束日期
        customDatePicker2 = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) { // 回调接口，获得选中的时间
                jieshu_date.setText(time);
            }
        }, "2010-01-01 00:00", now);
        customDatePicker2.showSpecificTime(true); // 显示时和分
        customDatePicker2.setIsLoop(true); // 允许循环滚动


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each request code is paired with one result code; any other result code, such as a
        // cancelled return, leaves the fields unchanged, so the data Intent is read only when the
        // called screen reported the expected code.
        switch (requestCode) {

            case 222:
                if (resultCode == 22) {
                    // Overwrites the fee with the total returned by the parts screen, which the
                    // amount rules then read on the next save.
                    xq0012.setText(data.getStringExtra("ZFY"));

                }
                break;
            case 888:
                if (resultCode == 999) {
                    // ZB1 is stored but only ZB2 and ZB3 are shown, joined by a space.
                    ZB1=data.getStringExtra("ZB1");
                    ZB2=data.getStringExtra("ZB2");
                    ZB3=data.getStringExtra("ZB3");

                    xj_2xz.setText(ZB2+" "+ZB3);

                }
                break;
            case 999:
                if (resultCode == 666) {
                    // The new id is sent with the next save; the name only updates the displayed
                    // text that the 保外免费 rule checks.
                    FangDaJing1_ID = data.getStringExtra("YG_ID");
                    FangDaJing1_Ming = data.getStringExtra("YG_MZ");
                    feiyongedt1.setText(FangDaJing1_Ming);
                }
                break;

            case 777:
                if (resultCode == 666) {
                    FangDaJing2_ID = data.getStringExtra("YG_ID");
                    FangDaJing2_Ming = data.getStringExtra("YG_MZ");
                    feiyongedt2.setText(FangDaJing2_Ming);
                }
                break;
            default:

                break;
        }
    }

    /**
     * Filled by the 888 result in onActivityResult; fields may be declared after the methods that
     * use them.
     */
    private  String ZB1="";

    private  String ZB2="";

    private  String ZB3="";

}
