/*
 * Shows one service document, keyed by the number in CD1, whose header values arrive as Intent
 * extras, and lets the user view its sub-table rows, manage the engineers assigned to it, save
 * them or reject the document. onCreate copies the extras into string fields and initview binds
 * the views, fills them and turns the editable fields read-only unless DQJL equals the signed-in
 * staff number. Each onStart refetches the sub-table rows (GetZB) and the engineer list (Get_GCS),
 * and each callback rebuilds its container through LieBiaoXianShi or XianShi. XianShi keeps
 * gongchengDH index-aligned with gongchengshi_get, and BC_GongChengShi reads both to build a
 * <root><dataM .../></root> XML string that it sends with FDX. A successful save or rejection
 * closes the screen.
 */
package com.zlw.yingsoft.newsfly.activity;

import android.app.Dialog;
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
import com.zlw.yingsoft.newsfly.entity.AnZhuangBaoCunQuanXian;
import com.zlw.yingsoft.newsfly.entity.AnZhuangShiJianBaoCun;
import com.zlw.yingsoft.newsfly.entity.DAZ_ZB;
import com.zlw.yingsoft.newsfly.entity.GongChengShi_BaoCun;
import com.zlw.yingsoft.newsfly.entity.SHFGL_GCS_ShanChu;
import com.zlw.yingsoft.newsfly.entity.SHGL_Get_GCS;
import com.zlw.yingsoft.newsfly.network.AnZhuangBaoCunQuanXian1;
import com.zlw.yingsoft.newsfly.network.BoHui1;
import com.zlw.yingsoft.newsfly.network.DAZ_ZB1;
import com.zlw.yingsoft.newsfly.network.GongChengShi_BaoCun1;
import com.zlw.yingsoft.newsfly.network.SHFGL_GCS_ShanChu1;
import com.zlw.yingsoft.newsfly.network.SHGL_Get_GCS1;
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
 * Handles every click through the single onClick switch; the only listeners set elsewhere are
 * anonymous ones on generated rows and dialog buttons.
 */
public class ShouHouGuanLiXiangQing_PaiDanZhong extends BaseActivity implements View.OnClickListener
{

    private ImageView fanhui_;
    private Button shangchuantu_anniu,kaipiao;//上传图按钮
    private TextView yqxx_zi,qb1,qb2,qb3,qb4,qb5,qb6,qb7,qb8,qb9,qb10,qb11,qb12,qb13,qb14,qb15,qb16,qb17,xq1,xq2,xq333;
    private EditText  gzxq_xj,yqxh,xq3,xq33,xq4,xq5,xq6,xq7,xq71,xq8,xq81,xq82,xq83,xj_zd1,xsy_dianhua,yijian_xinxi,yijian_xinxi2;
    private LinearLayout zibiao_fg,wxlx,zibiao_k,xianshi_gongchengshi,gzyyk,wxfyk;
    private DatePicker date;
    private Button btn_sure,btn_cancel,gcs_xuanze,fankuishuoming,xinzeng_anniu,bianji_baocun_anniu,peijianshuliang_anniu;//确定按钮
    /**
     * Header values copied from the Intent in onCreate; CD1 is the document number sent as DocNo
     * and passed to every request and child screen, CD9 and CD10 seed the start and end time
     * fields.
     */
    private String ANHAO = "",  CD1 = "",  CD2 = "",  CD3 = "",  CD4 = "",  CD5 = "",  CD6 = "",  CD7 = "",  CD8 = "",  CD9 = "";
    private String CD10 = "",CD11 = "",CD12 = "",  CD13 = "",  CD14 = "",  CD15 = "",  DQJL = "",  XJ_ZD1 = "",  XJ_ZD2 = "",  QB1 = "";
    private String QB2 = "", QB3 = "", QB4 = "", QB5 = "",  QB6 = "",  QB7 = "",  QB8 = "",  QB9 = "", QB10 = "",QB11 = "", QB12 = "", QB13 = "";
    private String QB14 = "",  QB15 = "",  QB16 = "",  QB17 = "", ZD1 = "",  ZD2 = "",  ZD3 = "",  DZ = "",  AZGZXQ = "";
    /**
     * Sub-table rows from the last GetZB reply; LieBiaoXianShi draws one inflated row per entry.
     */
    private ArrayList<DAZ_ZB> zibiao = new ArrayList<>();
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    private LinearLayout anzhuangyuanyinkuang;
    private AnZhuangBaoCunQuanXian  bc_quanxian;//保存权限
    private ArrayList<AnZhuangShiJianBaoCun> shijianyijianbaocun = new ArrayList<>();
    private String  SC_AH = "";//删除的安号
    private TextView kaishi_date, kaishi_date_ss, jieshu_date, jieshu_date_ss;
    private CustomDatePicker customDatePicker1, customDatePicker2;
    private Button bohui_anniu;
    /**
     * Engineers from the last Get_GCS reply. Their IfMaster flags are changed in memory by the
     * lead buttons and by the save methods before the list is serialised.
     */
    private  ArrayList<SHGL_Get_GCS> gongchengshi_get = new ArrayList<>();
    private ArrayList<GongChengShi_BaoCun> baocun = new ArrayList<>();
    /**
     * Holds the last engineer XML built by a lead-button click or a save; the save methods
     * overwrite it before sending, so only the value they build is ever sent.
     */
    private String GCS_BC_PJ = "";
    private ArrayList<SHFGL_GCS_ShanChu> gongchengshishanchu = new ArrayList<>();
    /**
     * Phone fields of the engineer rows, in the same order as gongchengshi_get. The save methods
     * read the phone for entry j from index j here, so the two lists must be rebuilt together by
     * XianShi.
     */
    private ArrayList<EditText> gongchengDH = new ArrayList<>();
    DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    /**
     * Second argument of the save request; starts as "0" and is set to "1" by both the add and
     * reject buttons before their requests are made.
     */
    private String FDX = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.paidanzhong_xiangqing_layout);
        // Every extra is read as a String; a key the caller did not put arrives as null, which the
        // ValidateUtil.isNull checks in initview turn into empty text.
        ANHAO = getIntent().getStringExtra("ANHAO");
        CD1 = getIntent().getStringExtra("CD1");
        CD2 = getIntent().getStringExtra("CD2");
        CD3 = getIntent().getStringExtra("CD3");
        CD4 = getIntent().getStringExtra("CD4");
        CD5 = getIntent().getStringExtra("CD5");
        CD6 = getIntent().getStringExtra("CD6");
        CD7 = getIntent().getStringExtra("CD7");
        CD8 = getIntent().getStringExtra("CD8");
        CD9 = getIntent().getStringExtra("CD9");
        CD10 = getIntent().getStringExtra("CD10");
        CD11 = getIntent().getStringExtra("CD11");
        CD12 = getIntent().getStringExtra("CD12");
        CD13 = getIntent().getStringExtra("CD13");
        CD14 = getIntent().getStringExtra("CD14");
        CD15 = getIntent().getStringExtra("CD15");
        DQJL = getIntent().getStringExtra("DQJL");
        XJ_ZD1 = getIntent().getStringExtra("XJ_ZD1");
        XJ_ZD2 = getIntent().getStringExtra("XJ_ZD2");
        ZD1 = getIntent().getStringExtra("ZD1");
        ZD2 = getIntent().getStringExtra("ZD2");
        ZD3 = getIntent().getStringExtra("ZD3");
        QB1 = getIntent().getStringExtra("QB1");
        QB2 = getIntent().getStringExtra("QB2");
        QB3 = getIntent().getStringExtra("QB3");
        QB4 = getIntent().getStringExtra("QB4");
        QB5 = getIntent().getStringExtra("QB5");
        QB6 = getIntent().getStringExtra("QB6");
        QB7 = getIntent().getStringExtra("QB7");
        QB8 = getIntent().getStringExtra("QB8");
        QB9 = getIntent().getStringExtra("QB9");
        QB10 = getIntent().getStringExtra("QB10");
        QB11 = getIntent().getStringExtra("QB11");
        QB12 = getIntent().getStringExtra("QB12");
        QB13 = getIntent().getStringExtra("QB13");
        QB14 = getIntent().getStringExtra("QB14");
        QB15 = getIntent().getStringExtra("QB15");
        QB16 = getIntent().getStringExtra("QB16");
        QB17 = getIntent().getStringExtra("QB17");
        DZ = getIntent().getStringExtra("DZ");
        AZGZXQ = getIntent().getStringExtra("AZGZXQ");
        // Views are bound only after all extras are stored, because initview fills the views from
        // those fields.
        initview();
    }

    @Override
    protected void onStart()
    {
        super.onStart();
        // Runs on every start, including a return from a child screen, so the sub-table and
        // engineer list are fetched again and their containers rebuilt each time.
        GetZB(CD1);
        Get_GCS();
    }

    /**
     * Binds all views, fills them from the extra fields, prepares the two date pickers and, for a
     * user who is not the current manager, locks the editable fields and hides the engineer picker
     * button.
     */
    private void initview()
    {
        fanhui_ =  (ImageView) findViewById(R.id.fanhui_);
        fanhui_.setOnClickListener(this);
        xq1 = (TextView) findViewById(R.id.xq1);
        xq2 = (TextView) findViewById(R.id.xq2);
        xq3 = (EditText) findViewById(R.id.xq3);
        xq33 = (EditText) findViewById(R.id.xq33);
        xq333 = (TextView) findViewById(R.id.xq333);
        xq4 = (EditText) findViewById(R.id.xq4);
        xq5 = (EditText) findViewById(R.id.xq5);
        xq6 = (EditText) findViewById(R.id.xq6);
        xq7 = (EditText) findViewById(R.id.xq7);
        xq71 = (EditText) findViewById(R.id.xq71);
        xq8 = (EditText) findViewById(R.id.xq8);
        xq81 = (EditText) findViewById(R.id.xq81);
        xq82 = (EditText) findViewById(R.id.xq82);
        xq83 = (EditText) findViewById(R.id.xq83);
        yqxh = (EditText) findViewById(R.id.yqxh);
        gzxq_xj = (EditText) findViewById(R.id.gzxq_xj);
        xj_zd1 = (EditText) findViewById(R.id.xj_zd1);
        xsy_dianhua = (EditText) findViewById(R.id.xsy_dianhua);
        yqxx_zi = (TextView) findViewById(R.id.yqxx_zi);
        qb1 = (TextView) findViewById(R.id.qb1);
        qb2 = (TextView) findViewById(R.id.qb2);
        qb3 = (TextView) findViewById(R.id.qb3);
        qb4 = (TextView) findViewById(R.id.qb4);
        qb5 = (TextView) findViewById(R.id.qb5);
        qb6 = (TextView) findViewById(R.id.qb6);
        qb7 = (TextView) findViewById(R.id.qb7);
        qb8 = (TextView) findViewById(R.id.qb8);
        qb9 = (TextView) findViewById(R.id.qb9);
        qb10 = (TextView) findViewById(R.id.qb10);
        qb11 = (TextView) findViewById(R.id.qb11);
        qb12 = (TextView) findViewById(R.id.qb12);
        qb13 = (TextView) findViewById(R.id.qb13);
        qb14 = (TextView) findViewById(R.id.qb14);
        qb15 = (TextView) findViewById(R.id.qb15);
        qb16 = (TextView) findViewById(R.id.qb16);
        qb17 = (TextView) findViewById(R.id.qb17);
        zibiao_fg = (LinearLayout) findViewById(R.id.zibiao_fg);
        wxlx = (LinearLayout) findViewById(R.id.wxlx);
        // These sections and the invoice button are hidden here and nothing in this screen shows
        // them again.
        wxlx.setVisibility(View.GONE);
        zibiao_fg.setOnClickListener(this);
        zibiao_k = (LinearLayout) findViewById(R.id.zibiao_k);
        //工程师显示
        xianshi_gongchengshi = (LinearLayout) findViewById(R.id.xianshi_gongchengshi);
        shangchuantu_anniu = (Button) findViewById(R.id.shangchuantu_anniu);
        shangchuantu_anniu.setOnClickListener(this);
        //反馈说明
        fankuishuoming = (Button) findViewById(R.id.fankuishuoming);
        fankuishuoming.setOnClickListener(this);
        gcs_xuanze = (Button) findViewById(R.id.gcs_xuanze);
        gcs_xuanze.setOnClickListener(this);
        kaipiao = (Button) findViewById(R.id.kaipiao);
        kaipiao.setVisibility(View.GONE);
        bohui_anniu = (Button) findViewById(R.id.bohui_anniu);
        bohui_anniu.setOnClickListener(this);
        peijianshuliang_anniu = (Button) findViewById(R.id.peijianshuliang_anniu);
        peijianshuliang_anniu.setOnClickListener(this);
        xinzeng_anniu = (Button) findViewById(R.id.xinzeng_anniu);
        xinzeng_anniu.setOnClickListener(this);
        kaishi_date = (TextView) findViewById(R.id.kaishi_date);
        kaishi_date_ss = (TextView) findViewById(R.id.kaishi_date_ss);
        kaishi_date.setOnClickListener(this);
        gzyyk = (LinearLayout) findViewById(R.id.gzyyk);
        gzyyk.setVisibility(View.GONE);
        wxfyk = (LinearLayout) findViewById(R.id.wxfyk);
        wxfyk.setVisibility(View.GONE);
        // Each field is set to empty text when its extra is missing, so a null never reaches
        // setText.
        if (ValidateUtil.isNull(AZGZXQ)){gzxq_xj.setText("");}else {gzxq_xj.setText(AZGZXQ);}
        if (ValidateUtil.isNull(QB1)){qb1.setText("");}else {qb1.setText(QB1);}
        if (ValidateUtil.isNull(QB2)){qb2.setText("");}else {qb2.setText(QB2);}
        if (ValidateUtil.isNull(QB3)){qb3.setText("");}else {qb3.setText(QB3);}
        if (ValidateUtil.isNull(QB4)){qb4.setText("");}else {qb4.setText(QB4);}
        if (ValidateUtil.isNull(QB5)){qb5.setText("");}else {qb5.setText(QB5);}
        if (ValidateUtil.isNull(QB6)){qb6.setText("");}else {qb6.setText(QB6);}
        if (ValidateUtil.isNull(QB7)){qb7.setText("");}else {qb7.setText(QB7);}
        if (ValidateUtil.isNull(QB8)){qb8.setText("");}else {qb8.setText(QB8);}
        if (ValidateUtil.isNull(QB9)){qb9.setText("");}else {qb9.setText(QB9);}
        if (ValidateUtil.isNull(QB10)){qb10.setText("");}else {qb10.setText(QB10);}
        if (ValidateUtil.isNull(QB11)){qb12.setText("");}else {qb12.setText(QB11);}
        if (ValidateUtil.isNull(QB12)){qb13.setText("");}else {qb13.setText(QB12);}
        if (ValidateUtil.isNull(QB13)){qb14.setText("");}else {qb14.setText(QB13);}
        if (ValidateUtil.isNull(QB14)){qb15.setText("");}else {qb15.setText(QB14);}
        if (ValidateUtil.isNull(QB15)){qb16.setText("");}else {qb16.setText(QB15);}
        if (ValidateUtil.isNull(QB16)){qb17.setText("");}else {qb17.setText(QB16);}
        if (ValidateUtil.isNull(QB17)){qb11.setText("");}else {qb11.setText(QB17);}
        if (ValidateUtil.isNull(DZ)){xq71.setText("");}else {xq71.setText(DZ);}
        if (ValidateUtil.isNull(ZD1)){xq82.setText("");}else {xq82.setText(ZD1);}
        if (ValidateUtil.isNull(ZD2)){xq83.setText("");}else {xq83.setText(ZD2);}
        if (ValidateUtil.isNull(ZD3)){xq81.setText("");}else {xq81.setText(ZD3);}
        // For the start time the literal text "null" counts as empty; the same value is written to
        // the editable text and to its read-only twin, kaishi_date_ss.
        if (CD9.equals("null")){kaishi_date.setText("");kaishi_date_ss.setText("");}else {kaishi_date.setText(CD9);kaishi_date_ss.setText(CD9);}
        jieshu_date_ss = (TextView) findViewById(R.id.jieshu_date_ss);
        jieshu_date = (TextView) findViewById(R.id.jieshu_date);
        jieshu_date.setOnClickListener(this);
        // Same rule as the start time: the text "null" in CD10 leaves both end time views empty.
        if (CD10.equals("null")){jieshu_date.setText("");jieshu_date_ss.setText("");}else {jieshu_date.setText(CD10);jieshu_date_ss.setText(CD10);}
        yijian_xinxi = (EditText) findViewById(R.id.yijian_xinxi);
        yijian_xinxi2 = (EditText) findViewById(R.id.yijian_xinxi2);
        bianji_baocun_anniu = (Button) findViewById(R.id.bianji_baocun_anniu);
        bianji_baocun_anniu.setOnClickListener(this);
        if (ValidateUtil.isNull(XJ_ZD1)){xj_zd1.setText("");}else {xj_zd1.setText(XJ_ZD1);}
        // CD1 and CD12 are shown without the null check; CD12 also fills the customer name field
        // just below.
        xq1.setText(CD1);
        xq2.setText(CD12);
        if (ValidateUtil.isNull(CD3)){xq3.setText("");}else {xq3.setText(CD3);}
        if (ValidateUtil.isNull(CD4)){xq4.setText("");}else {xq4.setText(CD4);}
        if (ValidateUtil.isNull(CD5)){yqxh.setText("");}else {yqxh.setText(CD5);}
        if (ValidateUtil.isNull(CD6)){xq6.setText("");}else {xq6.setText(CD6);}
        if (ValidateUtil.isNull(CD7)){xq7.setText("");}else {xq7.setText(CD7);}
        if (ValidateUtil.isNull(CD12)){xq33.setText("");}else {xq33.setText(CD12);}
        if (ValidateUtil.isNull(CD14)){yqxx_zi.setText("");}else {yqxx_zi.setText(CD14);}
        if (ValidateUtil.isNull(CD13)){xq333.setText("");}else {xq333.setText(CD13);}
        // The remark and salesman phone fields use the "null" text check instead of
        // ValidateUtil.isNull.
        if (CD8.equals("null")){xq8.setText("");}else {xq8.setText(CD8);}
        if (CD15.equals("null")){xsy_dianhua.setText("");}else {xsy_dianhua.setText(CD15);}
        anzhuangyuanyinkuang = (LinearLayout) findViewById(R.id.anzhuangyuanyinkuang);
        // Must run before any click on the date fields, because onClick calls show on the pickers
        // built here.
        initDatePicker();
        //非当前经理时只读
        if (!DQJL.equals(getStaffno())){
            xq3.setFocusable(false);//设置不可编辑
            xq3.setFocusableInTouchMode(false);
            xq33.setFocusable(false);//设置不可编辑
            xq33.setFocusableInTouchMode(false);
            xq4.setFocusable(false);//设置不可编辑
            xq4.setFocusableInTouchMode(false);
            xq5.setFocusable(false);//设置不可编辑
            xq5.setFocusableInTouchMode(false);
            xq6.setFocusable(false);//设置不可编辑
            xq6.setFocusableInTouchMode(false);
            gzxq_xj.setFocusable(false);//设置不可编辑
            gzxq_xj.setFocusableInTouchMode(false);
            xq7.setFocusable(false);//设置不可编辑
            xq7.setFocusableInTouchMode(false);
            xq71.setFocusable(false);//设置不可编辑
            xq71.setFocusableInTouchMode(false);
            xq8.setFocusable(false);//设置不可编辑
            xq8.setFocusableInTouchMode(false);
            xq81.setFocusable(false);//设置不可编辑
            xq81.setFocusableInTouchMode(false);
            xq82.setFocusable(false);//设置不可编辑
            xq82.setFocusableInTouchMode(false);
            xq83.setFocusable(false);//设置不可编辑
            xq83.setFocusableInTouchMode(false);
            xj_zd1.setFocusable(false);//设置不可编辑
            xj_zd1.setFocusableInTouchMode(false);
            yqxh.setFocusable(false);//设置不可编辑
            yqxh.setFocusableInTouchMode(false);
            // Hiding the picker button keeps a non-manager from opening the engineer selection
            // screen.
            gcs_xuanze.setVisibility(View.GONE);

        }
    }


    /**
     * Dispatches clicks from the return button, the sub-table header, the three child-screen
     * buttons, the two date fields, the engineer picker and the edit, add and reject buttons.
     */
    @Override
    public void onClick(View view)
    {
        Intent intent;
        switch (view.getId())
        {
            case R.id.fanhui_:
                finish();
                break;
            case R.id.zibiao_fg:
                // The header toggles the sub-table container between shown and gone.
                if (zibiao_k.getVisibility()==View.GONE){zibiao_k.setVisibility(View.VISIBLE);}else {zibiao_k.setVisibility(View.GONE);}
                break;
            // The image upload, feedback and part-count screens each receive the document number
            // CD1 together with CD11.
            case R.id.shangchuantu_anniu:
                intent = new Intent();
                intent.putExtra("CD1", CD1);
                intent.putExtra("CD11", CD11);
                intent.setClass(ShouHouGuanLiXiangQing_PaiDanZhong.this, ShouHou_SC_Tu.class);
                startActivity(intent);
                break;
            case R.id.fankuishuoming:
                intent = new Intent();
                intent.putExtra("CD1", CD1);
                intent.putExtra("CD11", CD11);
                intent.setClass(ShouHouGuanLiXiangQing_PaiDanZhong.this, DAZ_FanKuiShuoMing.class);
                startActivity(intent);
                break;
            case R.id.peijianshuliang_anniu:
                intent = new Intent();
                intent.putExtra("CD1", CD1);
                intent.putExtra("CD11", CD11);
                intent.setClass(ShouHouGuanLiXiangQing_PaiDanZhong.this, PeiJianShuLiang.class);
                startActivity(intent);
                break;
            case R.id.kaishi_date:
                // The picker opens at the time already in the field; its handler writes the chosen
                // time back into kaishi_date.
                customDatePicker1.show(kaishi_date.getText().toString());
                break;
            case R.id.gcs_xuanze:
                // The engineer picker also gets the current start and end times and the list
                // loaded by Get_GCS, passed as a parcelable list.
                intent = new Intent(ShouHouGuanLiXiangQing_PaiDanZhong.this, AnZhuang_PaiDan_GongChengShi.class);
                intent.putExtra("CD1", CD1);
                intent.putExtra("CD9", CD9);
                intent.putExtra("CD10", CD10);
                intent.putExtra("CD11", CD11);
                intent.putParcelableArrayListExtra("gongchengshi_get",gongchengshi_get);
                startActivity(intent);
                break;
            case R.id.jieshu_date:
                customDatePicker2.show(jieshu_date.getText().toString());
                break;
            case R.id.bianji_baocun_anniu:
                // Checks that both times are filled and shows a prompt for the first one that is
                // empty.
                if (ValidateUtil.isNull(kaishi_date.getText().toString())) {
                    showToast("请选择安装开始时间");
                }else if (ValidateUtil.isNull(jieshu_date.getText().toString())) {
                    showToast("请选择安装结束时间");
                }
                break;
            case R.id.xinzeng_anniu:
                // FDX is set before the save so the request built inside BC_GongChengShi carries
                // "1".
                FDX = "1";
                BC_GongChengShi();
                break;
            case R.id.bohui_anniu:
                // The reject button sets FDX and calls BoHui directly, which sends the document
                // number without the engineer XML.
                FDX = "1";
                BoHui();
                break;
        }
    }






    //获取子标数据
    private void GetZB(String  XSD)
    {
        // Requests the sub-table rows for the given document number; the second constructor
        // argument is passed as empty text.
        DAZ_ZB1 zb1 = new DAZ_ZB1(XSD,"");
        NewSender_CRM newSender_crm = new NewSender_CRM();
        newSender_crm.send(zb1, new RequestListener<DAZ_ZB>()
        {
            @Override
            public void onReceived(final BaseResultEntity<DAZ_ZB> response, IRequest<?> request)
            {
                MyPost.post(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        // Replaces the whole row list with the reply; an empty reply hides the
                        // header so no empty section is shown.
                        zibiao = (ArrayList<DAZ_ZB>) response.getRespResult();
                        if (zibiao.size() < 1)
                        {
                            zibiao_fg.setVisibility(View.GONE);
                        }
                        else
                        {
                            zibiao_fg.setVisibility(View.VISIBLE);
                        }
                        // Redraws the rows only after the list has been replaced, so the container
                        // always matches the latest reply.
                        LieBiaoXianShi();
                    }
                });
            }

            @Override
            public void onError(final Exception error, IRequest<?> request)
            {
                MyPost.post(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        // Failures from the request are shown as a toast with the exception
                        // message and leave the previous rows in place.
                        showToast(error.getMessage());
                    }
                });
            }
        });
    }



    /**
     * Clears the container first, so repeated calls from each onStart do not stack duplicate rows.
     */
    private void LieBiaoXianShi()
    {
        zibiao_k.removeAllViews();
        for (int i = 0; i < zibiao.size(); i++)
        {
            final DAZ_ZB entity = zibiao.get(i);
            // Each row is inflated without a parent and added to zibiao_k, its ten text views
            // filled from the entity's stock, spec, quantity, number, date, period and memo
            // getters.
            View zibiao_view = LayoutInflater.from(ShouHouGuanLiXiangQing_PaiDanZhong.this).inflate(R.layout.zibiaoshuju, null);
            TextView zb1 = (TextView) zibiao_view.findViewById(R.id.zb1);
            TextView zb2 = (TextView) zibiao_view.findViewById(R.id.zb2);
            TextView zb3 = (TextView) zibiao_view.findViewById(R.id.zb3);
            TextView zb4 = (TextView) zibiao_view.findViewById(R.id.zb4);
            TextView zb5 = (TextView) zibiao_view.findViewById(R.id.zb5);
            TextView zb6 = (TextView) zibiao_view.findViewById(R.id.zb6);
            TextView zb7 = (TextView) zibiao_view.findViewById(R.id.zb7);
            TextView zb8 = (TextView) zibiao_view.findViewById(R.id.zb8);
            TextView zb9 = (TextView) zibiao_view.findViewById(R.id.zb9);
            TextView zb10 = (TextView) zibiao_view.findViewById(R.id.zb10);
            zb1.setText(entity.getStkNo());
            zb2.setText(entity.getStkName());
            zb3.setText(entity.getSpec());
            zb4.setText(entity.getQty());
            zb5.setText(entity.getZNo());
            zb6.setText(entity.getMNo());
            zb7.setText(entity.getPDate());
            zb8.setText(entity.getDDate());
            zb9.setText(entity.getBRPerod());
            zb10.setText(entity.getMemo());
            zibiao_k.addView(zibiao_view);
            zibiao_view.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                }
            });
        }
    }

    /**
     * Builds a dialog with a DatePicker whose confirm button writes a yyyy-M-dd style date into
     * kaishi_date; each call creates a new dialog and rebinds the shared date and button fields.
     */
    private void creatDialog_1()
    {
        final Dialog dBuilder = new Dialog(ShouHouGuanLiXiangQing_PaiDanZhong.this, R.style.DialogStyle);
        View view = LayoutInflater.from(ShouHouGuanLiXiangQing_PaiDanZhong.this).inflate(R.layout.dialog_date, null);
        //设置日期简单选择框
        date = (DatePicker) view.findViewById(R.id.date);
        btn_sure = (Button) view.findViewById(R.id.btn_sure);
        btn_cancel = (Button) view.findViewById(R.id.btn_cancel);
        btn_cancel.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                dBuilder.dismiss();
            }
        });
        btn_sure.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Builds the month and day text from the DatePicker values before joining them
                // with dashes.
                String month = "";
                String day = "";
                if (date.getMonth() > 9)
                {
                    month = date.getMonth() + "";
                }
                else
                {
                    month = "0" + date.getMonth() + "";
                }
                // getMonth is zero-based, so the text is parsed back and incremented; for example
                // getMonth 10 becomes 11.
                month = (Integer.parseInt(month) + 1) + "";
                // The day is padded to two digits: day 7 becomes "07", day 15 stays "15".
                if (date.getDayOfMonth() > 9)
                {
                    day = date.getDayOfMonth() + "";
                }
                else
                {
                    day = "0" + date.getDayOfMonth() + "";
                }
                // Result example: year 2021, getMonth 10, day 7 gives "2021-11-07".
                kaishi_date.setText(date.getYear() + "-" + month + "-" + day);
                dBuilder.dismiss();
            }
        });
        // 设置布局
        dBuilder.setContentView(view);
        dBuilder.show();
    }
    /**
     * Same dialog and date assembly as creatDialog_1, but the confirmed date goes into
     * jieshu_date.
     */
    private void creatDialog_2()
    {
        final Dialog dBuilder = new Dialog(ShouHouGuanLiXiangQing_PaiDanZhong.this, R.style.DialogStyle);
        View view = LayoutInflater.from(ShouHouGuanLiXiangQing_PaiDanZhong.this).inflate(R.layout.dialog_date, null);
        //设置日期简单选择框
        date = (DatePicker) view.findViewById(R.id.date);
        btn_sure = (Button) view.findViewById(R.id.btn_sure);
        btn_cancel = (Button) view.findViewById(R.id.btn_cancel);
        btn_cancel.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                dBuilder.dismiss();
            }
        });
        btn_sure.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                String month = "";
                String day = "";
                if (date.getMonth() > 9)
                {
                    month = date.getMonth() + "";
                }
                else
                {
                    month = "0" + date.getMonth() + "";
                }
                month = (Integer.parseInt(month) + 1) + "";
                if (date.getDayOfMonth() > 9)
                {
                    day = date.getDayOfMonth() + "";
                }
                else
                {
                    day = "0" + date.getDayOfMonth() + "";
                }
                jieshu_date.setText(date.getYear() + "-" + month + "-" + day);
                dBuilder.dismiss();
            }
        });
        // 设置布局
        dBuilder.setContentView(view);
        dBuilder.show();
    }


    //获取保存权限
    private void GetQuanXian()
    {
        // Asks whether the signed-in staff member may save this document; the reply switches
        // between the editable date fields and their read-only twins.
        AnZhuangBaoCunQuanXian1 quanxian1 = new AnZhuangBaoCunQuanXian1(CD1, getStaffno());
        NewSender_CRM newSender_crm = new NewSender_CRM();
        newSender_crm.send(quanxian1, new RequestListener<AnZhuangBaoCunQuanXian>()
        {
            @Override
            public void onReceived(final BaseResultEntity<AnZhuangBaoCunQuanXian> response, IRequest<?> request)
            {
                MyPost.post(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        bc_quanxian = response.getRespSingResult();
                        // Only the exact text "True" grants editing; any other value, including
                        // "true", takes the read-only branch.
                        if (bc_quanxian.getIfSave().equals("True"))
                        {
                            // With permission the note field becomes editable, the clickable date
                            // fields replace their read-only copies and the reason box is shown.
                            yijian_xinxi2.setFocusable(true);
                            yijian_xinxi2.setFocusableInTouchMode(true);
                            kaishi_date.setVisibility(View.VISIBLE);
                            kaishi_date_ss.setVisibility(View.GONE);
                            jieshu_date.setVisibility(View.VISIBLE);
                            jieshu_date_ss.setVisibility(View.GONE);
                            anzhuangyuanyinkuang.setVisibility(View.VISIBLE);
                        }
                        else
                        {
                            // Without permission the same views are swapped the other way, leaving
                            // only the read-only date texts visible.
                            yijian_xinxi2.setFocusable(false);
                            yijian_xinxi2.setFocusableInTouchMode(false);
                            kaishi_date.setVisibility(View.GONE);
                            kaishi_date_ss.setVisibility(View.VISIBLE);
                            jieshu_date.setVisibility(View.GONE);
                            jieshu_date_ss.setVisibility(View.VISIBLE);
                            anzhuangyuanyinkuang.setVisibility(View.GONE);
                        }
                    }
                });
            }

            @Override
            public void onError(final Exception error, IRequest<?> request)
            {
                MyPost.post(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        showToast(error.getMessage());
                    }
                });
            }
        });
    }


    //获取工程师列表
    private void Get_GCS()
    {
        // Requests the engineers attached to document CD1 with type "AZ", the same type the delete
        // request sends.
        SHGL_Get_GCS1 gcs1 = new SHGL_Get_GCS1("AZ",CD1);
        NewSender_CRM newSender_crm = new NewSender_CRM();
        newSender_crm.send(gcs1, new RequestListener<SHGL_Get_GCS>()
        {
            @Override
            public void onReceived(final BaseResultEntity<SHGL_Get_GCS> response, IRequest<?> request)
            {
                MyPost.post(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        // The reply replaces the list, and XianShi redraws the rows and rebuilds
                        // the phone field list from it.
                        gongchengshi_get = (ArrayList<SHGL_Get_GCS>) response.getRespResult();
                        XianShi();
                    }
                });
            }

            @Override
            public void onError(final Exception error, IRequest<?> request)
            {
                MyPost.post(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        showToast(error.getMessage());
                    }
                });
            }
        });
    }


    /**
     * Redraws one row per engineer, rebuilding gongchengDH in step with gongchengshi_get, and
     * wires each row's lead and delete buttons.
     */
    private void XianShi(){
        // gongchengshowfanhuai is the same list object as gongchengDH, so removeAll on itself
        // empties gongchengDH before new phone fields are added.
        final ArrayList<EditText> gongchengshowfanhuai = gongchengDH;
        gongchengshowfanhuai.removeAll(gongchengshowfanhuai);
        xianshi_gongchengshi.removeAllViews();
        for (int i = 0; i < gongchengshi_get.size(); i++) {
            final SHGL_Get_GCS entity = gongchengshi_get.get(i);
            View paidanzhong = LayoutInflater.from(ShouHouGuanLiXiangQing_PaiDanZhong.this).inflate(R.layout.xianshi_gcs_sp, null);
            TextView gcs1 = (TextView) paidanzhong.findViewById(R.id.gcs1);
            TextView gcs2 = (TextView) paidanzhong.findViewById(R.id.gcs2);
            // This local xq4 is the row's own phone field and hides the activity field of the same
            // name inside this loop.
            final EditText xq4 = (EditText) paidanzhong.findViewById(R.id.xq4);
            Button anniu_fzr = (Button) paidanzhong.findViewById(R.id.anniu_fzr);
            Button anniu_fzr2 = (Button) paidanzhong.findViewById(R.id.anniu_fzr2);
            Button shanchu = (Button) paidanzhong.findViewById(R.id.shanchu);
            gcs1.setText(entity.getStaffNo());
            gcs2.setText(entity.getStaffName());
            if (ValidateUtil.isNull(entity.getMobileTel())){xq4.setText("");}else {xq4.setText(entity.getMobileTel());}
            // Adding the phone field in loop order keeps index i here equal to index i in
            // gongchengshi_get.
            gongchengDH.add(xq4);
            // An IfMaster of "1" shows the second button in place of the first, so only non-lead
            // rows offer the button that makes an engineer lead.
            if (entity.getIfMaster().equals("1"))
            {
                anniu_fzr.setVisibility(View.GONE);
                anniu_fzr2.setVisibility(View.VISIBLE);
            }
            else
            {
                anniu_fzr.setVisibility(View.VISIBLE);
                anniu_fzr2.setVisibility(View.GONE);
            }

            xianshi_gongchengshi.addView(paidanzhong);
            // The row index is captured so the click handler knows which entry to promote.
            final int position = i;
            anniu_fzr.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // Makes the clicked engineer lead and every other one non-lead, then builds an
                    // XML string of all engineers into GCS_BC_PJ.
                    GCS_BC_PJ = "";
                    String gongchengshi = "";
                    // For three engineers and position 1, the flags become 0, 1, 0 and three dataM
                    // elements are joined in that order.
                    for (int j = 0; j < gongchengshi_get.size(); j++)
                    {
                        if (j == position)
                        {
                            gongchengshi_get.get(j).setIfMaster("1");
                            gongchengshi += "<dataM " +
                                    "DocNo ='" + xmlAttr(CD1) + "' " +
                                    "StaffName ='" + xmlAttr(gongchengshi_get.get(j).getStaffName()) + "' " +
                                    "StaffNo ='" + xmlAttr(gongchengshi_get.get(j).getStaffNo()) + "' " +
                                    "IfMaster ='" + "1" + "' " +
                                    "MobileTel ='" + xmlAttr(gongchengshi_get.get(j).getMobileTel()) + "' " +
                                    "BegDate ='" + xmlAttr(kaishi_date.getText().toString()) + "' " +
                                    "EndDate ='" + xmlAttr(jieshu_date.getText().toString()) + "'></dataM>";
                        }
                        else {
                            gongchengshi_get.get(j).setIfMaster("0");
                            gongchengshi += "<dataM " +
                                    "DocNo ='" + xmlAttr(CD1) + "' " +
                                    "StaffName ='" + xmlAttr(gongchengshi_get.get(j).getStaffName()) + "' " +
                                    "StaffNo ='" + xmlAttr(gongchengshi_get.get(j).getStaffNo()) + "' " +
                                    "IfMaster ='" + "0" + "' " +
                                    "MobileTel ='" + xmlAttr(gongchengshi_get.get(j).getMobileTel()) + "' " +
                                    "BegDate ='" + xmlAttr(kaishi_date.getText().toString()) + "' " +
                                    "EndDate ='" + xmlAttr(jieshu_date.getText().toString()) + "'></dataM>";
                        }
                    }
                    // The row elements are wrapped in a single root element; this string carries
                    // only staff, phone and time attributes taken from the entities, not from the
                    // edited phone fields.
                    String beixuanzhuanggongchengshi = "<root>" + gongchengshi + "</root>";
                    GCS_BC_PJ = beixuanzhuanggongchengshi;
                    // Redraws so the lead buttons follow the new flags. Text typed into the phone
                    // fields is kept.
                    ArrayList<String> dh = new ArrayList<>();
                    // Typed phone texts are saved by index before XianShi replaces the row views.
                    for (int k = 0; k < gongchengDH.size(); k++) {
                        dh.add(gongchengDH.get(k).getText().toString());
                    }
                    // XianShi reads the flags just set, so the lead buttons are redrawn to match.
                    XianShi();
                    // Texts are restored by index; the bound on both sizes keeps the loop within
                    // the shorter list.
                    for (int k = 0; k < dh.size() && k < gongchengDH.size(); k++) {
                        gongchengDH.get(k).setText(dh.get(k));
                    }
                }
            });

            // Deleting sends this row's staff number; the list is refetched only after the server
            // replies.
            shanchu.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    SC_GongChengShi(entity.getStaffNo());
                }
            });
        }
    }

    /**
     * Escapes a value for a single- or double-quoted XML attribute. & is replaced first so the
     * entities added afterwards are not escaped twice. Example: Tom's "A&B" becomes Tom&apos;s
     * &quot;A&amp;B&quot;. String.valueOf turns null into the text "null".
     */
    private static String xmlAttr(Object value)
    {
        return String.valueOf(value)
                .replace("&", "&amp;")
                .replace("<", "&lt;")
                .replace(">", "&gt;")
                .replace("\"", "&quot;")
                .replace("'", "&apos;");
    }

    //保存对工程师的修改
    private void BC_GongChengShi()
    {
        // With no engineers loaded nothing is sent and the user is asked to choose one.
        if (gongchengshi_get.size() == 0)
        {
            showToast("请选择工程师");
        }
        else
        {
            String gongchengshi = "";
            int zhongxinxi = 0;
            // Scans for a lead engineer; if none is flagged, the first entry is made lead so the
            // saved XML always names one. For flags 0, 0, 0 the result is 1, 0, 0.
            for (int j = 0; j < gongchengshi_get.size(); j++)
            {
                if (gongchengshi_get.get(j).getIfMaster().equals("1"))
                {
                    zhongxinxi = 1;
                }
            }
            if (zhongxinxi == 0)
            {
                gongchengshi_get.get(0).setIfMaster("1");
            }
            // Each engineer becomes one dataM element: staff and lead flag from the entity, phone
            // from the matching field in gongchengDH, times from the two date views and the
            // document fields from the edit texts.
            for (int j = 0; j < gongchengshi_get.size(); j++)
            {
                gongchengshi += "<dataM " +
                        "DocNo ='" + xmlAttr(CD1) + "' " +
                        "StaffName ='" + xmlAttr(gongchengshi_get.get(j).getStaffName()) + "' " +
                        "StaffNo ='" + xmlAttr(gongchengshi_get.get(j).getStaffNo()) + "' " +
                        "IfMaster ='" + xmlAttr(gongchengshi_get.get(j).getIfMaster()) + "' " +
                        "MobileTel ='" + xmlAttr(gongchengDH.get(j).getText().toString()) + "' " +
                        "BegDate ='" + xmlAttr(kaishi_date.getText().toString()) + "' " +
                        "EndDate ='" + xmlAttr(jieshu_date.getText().toString()) + "' " +
                        "TAddress ='"+ xmlAttr(xq3.getText().toString())+"' "+//安装地点
                        "CusName ='"+ xmlAttr(xq33.getText().toString())+"' "+//客户名称
                        "IID ='"+ xmlAttr(xq333.getText().toString())+"' "+//客户代码
                        "Tel ='"+ xmlAttr(xq4.getText().toString())+"' "+//客户电话
                        "PostCode ='"+ xmlAttr(yqxh.getText().toString())+"' "+//邮政编码
                        "LinkMan ='"+ xmlAttr(xq6.getText().toString())+"' "+//客户联系人
                        "XSStaffNo ='"+ xmlAttr(xj_zd1.getText().toString())+"' "+//销售员代码
                        "LinkTel ='"+ xmlAttr(xq7.getText().toString())+"' "+//客户联系人电话
                        "SaleManPhone ='"+ xmlAttr(xsy_dianhua.getText().toString())+"' "+//销售员电话
                        "Memo ='"+ xmlAttr(xq8.getText().toString())+"' "+//备注
                        "InStaffName ='"+ xmlAttr(xq82.getText().toString())+"' "+//安装联系人
                        "InTel ='"+ xmlAttr(xq83.getText().toString())+"' "+//安装联系电话
                        "InPostCode ='"+ xmlAttr(xq81.getText().toString())+"' "+//安装邮政编码
                        "InAddress ='"+ xmlAttr(xq71.getText().toString())+"' "+//安装地点
                        "Flag ='" + "1" + "'></dataM>";
            }
            // The XML is stored in GCS_BC_PJ and sent with FDX in one save request.
            final String beixuanzhuanggongchengshi = "<root>" + gongchengshi + "</root>";
            GCS_BC_PJ = beixuanzhuanggongchengshi;
            GongChengShi_BaoCun1 bc1 = new GongChengShi_BaoCun1(GCS_BC_PJ,FDX);
            NewSender_CRM newSender_crm = new NewSender_CRM();
            newSender_crm.send(bc1, new RequestListener<GongChengShi_BaoCun>()
            {
                @Override
                public void onReceived(final BaseResultEntity<GongChengShi_BaoCun> response, IRequest<?> request)
                {
                    MyPost.post(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            baocun = (ArrayList<GongChengShi_BaoCun>) response.getRespResult();
                            showToast("保存成功");
                            // A successful save shows a toast and closes the screen; on failure
                            // the screen stays open with the error message.
                            finish();
                        }
                    });
                }

                @Override
                public void onError(final Exception error, IRequest<?> request)
                {
                    MyPost.post(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            showToast(error.getMessage());
                        }
                    });
                }
            });
        }
    }
    /**
     * Builds and sends the same engineer XML as BC_GongChengShi but also requires a start time,
     * and after a successful save goes on to BoHui.
     */
    private void BC_GongChengShi_bh()
    {
        // Checks run in order: an empty engineer list is reported first, then a missing start
        // time.
        if (gongchengshi_get.size() == 0)
        {
            showToast("请选择工程师");
        }else if (ValidateUtil.isNull(kaishi_date.getText().toString())) {
            showToast("请选择开始时间");
        }
        else
        {
            String gongchengshi = "";
            int zhongxinxi = 0;
            for (int j = 0; j < gongchengshi_get.size(); j++)
            {
                if (gongchengshi_get.get(j).getIfMaster().equals("1"))
                {
                    zhongxinxi = 1;
                }
            }
            if (zhongxinxi == 0)
            {
                gongchengshi_get.get(0).setIfMaster("1");
            }
            // Serialisation here matches BC_GongChengShi, including the index lookup into
            // gongchengDH for each phone.
            for (int j = 0; j < gongchengshi_get.size(); j++)
            {
                gongchengshi += "<dataM " +
                        "DocNo ='" + xmlAttr(CD1) + "' " +
                        "StaffName ='" + xmlAttr(gongchengshi_get.get(j).getStaffName()) + "' " +
                        "StaffNo ='" + xmlAttr(gongchengshi_get.get(j).getStaffNo()) + "' " +
                        "IfMaster ='" + xmlAttr(gongchengshi_get.get(j).getIfMaster()) + "' " +
                        "MobileTel ='" + xmlAttr(gongchengDH.get(j).getText().toString()) + "' " +
                        "BegDate ='" + xmlAttr(kaishi_date.getText().toString()) + "' " +
                        "EndDate ='" + xmlAttr(jieshu_date.getText().toString()) + "' " +
                        "TAddress ='"+ xmlAttr(xq3.getText().toString())+"' "+//安装地点
                        "CusName ='"+ xmlAttr(xq33.getText().toString())+"' "+//客户名称
                        "IID ='"+ xmlAttr(xq333.getText().toString())+"' "+//客户代码
                        "Tel ='"+ xmlAttr(xq4.getText().toString())+"' "+//客户电话
                        "PostCode ='"+ xmlAttr(yqxh.getText().toString())+"' "+//邮政编码
                        "LinkMan ='"+ xmlAttr(xq6.getText().toString())+"' "+//客户联系人
                        "XSStaffNo ='"+ xmlAttr(xj_zd1.getText().toString())+"' "+//销售员代码
                        "LinkTel ='"+ xmlAttr(xq7.getText().toString())+"' "+//客户联系人电话
                        "SaleManPhone ='"+ xmlAttr(xsy_dianhua.getText().toString())+"' "+//销售员电话
                        "Memo ='"+ xmlAttr(xq8.getText().toString())+"' "+//备注
                        "InStaffName ='"+ xmlAttr(xq82.getText().toString())+"' "+//安装联系人
                        "InTel ='"+ xmlAttr(xq83.getText().toString())+"' "+//安装联系电话
                        "InPostCode ='"+ xmlAttr(xq81.getText().toString())+"' "+//安装邮政编码
                        "InAddress ='"+ xmlAttr(xq71.getText().toString())+"' "+//安装地点
                        "Flag ='" + "1" + "'></dataM>";
            }
            final String beixuanzhuanggongchengshi = "<root>" + gongchengshi + "</root>";
            GCS_BC_PJ = beixuanzhuanggongchengshi;
            GongChengShi_BaoCun1 bc1 = new GongChengShi_BaoCun1(GCS_BC_PJ,FDX);
            NewSender_CRM newSender_crm = new NewSender_CRM();
            newSender_crm.send(bc1, new RequestListener<GongChengShi_BaoCun>()
            {
                @Override
                public void onReceived(final BaseResultEntity<GongChengShi_BaoCun> response, IRequest<?> request)
                {
                    MyPost.post(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            baocun = (ArrayList<GongChengShi_BaoCun>) response.getRespResult();
                            showToast("驳回信息保存成功");
                            // The rejection request is made only after the engineer save has
                            // succeeded, so a failed save leaves the document unrejected.
                            BoHui();
                        }
                    });
                }

                @Override
                public void onError(final Exception error, IRequest<?> request)
                {
                    MyPost.post(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            showToast(error.getMessage());
                        }
                    });
                }
            });
        }
    }


    //驳回
    private void BoHui()
    {
        // Sends the document number with the fixed value "1"; the reply is read into the same list
        // type as a save reply.
        BoHui1 bh1 = new BoHui1(CD1,"1");
        NewSender_CRM newSender_crm = new NewSender_CRM();
        newSender_crm.send(bh1, new RequestListener<GongChengShi_BaoCun>()
        {
            @Override
            public void onReceived(final BaseResultEntity<GongChengShi_BaoCun> response, IRequest<?> request)
            {
                MyPost.post(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        // On success the screen shows a toast and closes; errors only show the
                        // message.
                        baocun = (ArrayList<GongChengShi_BaoCun>) response.getRespResult();
                        showToast("驳回成功");
                        finish();
                    }
                });
            }

            @Override
            public void onError(final Exception error, IRequest<?> request)
            {
                MyPost.post(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        showToast(error.getMessage());
                    }
                });
            }
        });
    }


    //删除工程师
    private void SC_GongChengShi(final String GCS)
    {
        // Removes one engineer from document CD1 by staff number under type "AZ".
        SHFGL_GCS_ShanChu1 sc1 = new SHFGL_GCS_ShanChu1(CD1, GCS,"AZ");
        NewSender_CRM newSender_crm = new NewSender_CRM();
        newSender_crm.send(sc1, new RequestListener<SHFGL_GCS_ShanChu>()
        {
            @Override
            public void onReceived(final BaseResultEntity<SHFGL_GCS_ShanChu> response, IRequest<?> request)
            {
                MyPost.post(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        gongchengshishanchu = (ArrayList<SHFGL_GCS_ShanChu>) response.getRespResult();
                        showToast("删除成功");
                        // After a delete the engineer list is fetched again, so XianShi redraws
                        // rows and rebuilds gongchengDH from the server's current list.
                        Get_GCS();
                    }
                });
            }

            @Override
            public void onError(final Exception error, IRequest<?> request)
            {
                MyPost.post(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        showToast(error.getMessage());
                    }
                });
            }
        });
    }




    //选择开始结束时间
    private void initDatePicker()
    {
        // The upper bound of both pickers is the time at which this method ran, formatted as
        // yyyy-MM-dd HH:mm, and it is not refreshed while the screen stays open.
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date());
        // The start picker's handler writes the chosen time text straight into kaishi_date, which
        // is what the save methods later read as BegDate.
        customDatePicker1 = new CustomDatePicker(this, new CustomDatePicker.ResultHandler()
        {
            @Override
            public void handle(String time)
            {
                kaishi_date.setText(time);
            }
        }, "2010-01-01 00:00", time); // 可选范围：2010年至当前时间
        customDatePicker1.showSpecificTime(true); // 显示时和分
        customDatePicker1.setIsLoop(true); // 允许循环滚动

        // The end picker works the same way for jieshu_date, which the save methods send as
        // EndDate.
        customDatePicker2 = new CustomDatePicker(this, new CustomDatePicker.ResultHandler()
        {
            @Override
            public void handle(String time)
            {

                jieshu_date.setText(time);
            }
        }, "2010-01-01 00:00", time); // 可选范围：2010年至当前时间
        customDatePicker2.showSpecificTime(true); // 显示时和分
        customDatePicker2.setIsLoop(true); // 允许循环滚动
    }
}
