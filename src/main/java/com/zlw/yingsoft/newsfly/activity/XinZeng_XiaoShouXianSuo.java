/*
 * Builds a form for entering a new sales lead. Some fields are typed in directly; most coded
 * fields are filled by tapping them, or a magnifier icon, to open one shared drop-down panel. For
 * each picker tap, onClick shows the panel and calls a GET_ method that sends a request object
 * through NewSender_CRM. The reply list is stored in a field, and a matching _XianShi method
 * rebuilds the panel with one inflated row per item; tapping a row writes the item's name into its
 * EditText, keeps the item's code in a String field and usually hides the panel. Customer type,
 * validity and follow-up status instead use fixed label lists built once in onCreate, while the
 * industry, area and province-city-district pickers are chained: a code picked at one level is the
 * parameter of the next level's request.
 */
package com.zlw.yingsoft.newsfly.activity;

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
import com.zlw.yingsoft.newsfly.entity.CRM_KeHuLaiYuan;
import com.zlw.yingsoft.newsfly.entity.CRM_Qu;
import com.zlw.yingsoft.newsfly.entity.CRM_QuYu;
import com.zlw.yingsoft.newsfly.entity.CRM_QuYu_e;
import com.zlw.yingsoft.newsfly.entity.CRM_Sheng;
import com.zlw.yingsoft.newsfly.entity.CRM_Shi;
import com.zlw.yingsoft.newsfly.entity.CRM_XSXS_FZXX;
import com.zlw.yingsoft.newsfly.entity.CRM_XSXS_HY;
import com.zlw.yingsoft.newsfly.entity.CRM_XSXS_HY_e;
import com.zlw.yingsoft.newsfly.entity.CRM_XSXS_SCHDMC;
import com.zlw.yingsoft.newsfly.entity.CRM_XSXS_XS;
import com.zlw.yingsoft.newsfly.entity.CRM_XSXS_XSFJ;
import com.zlw.yingsoft.newsfly.entity.CRM_XSXS_XSWXYY;
import com.zlw.yingsoft.newsfly.entity.CRM_XSXS_XXLY;
import com.zlw.yingsoft.newsfly.entity.CRM_XSXS_XZ;
import com.zlw.yingsoft.newsfly.entity.CRM_XSXS_YXCP;
import com.zlw.yingsoft.newsfly.entity.CRM_XSXS_ZXCP;
import com.zlw.yingsoft.newsfly.network.CRM_KeHuLaiYuan1;
import com.zlw.yingsoft.newsfly.network.CRM_Qu1;
import com.zlw.yingsoft.newsfly.network.CRM_QuYu1;
import com.zlw.yingsoft.newsfly.network.CRM_QuYu_e1;
import com.zlw.yingsoft.newsfly.network.CRM_Sheng1;
import com.zlw.yingsoft.newsfly.network.CRM_Shi1;
import com.zlw.yingsoft.newsfly.network.CRM_XSXS_FZXX1;
import com.zlw.yingsoft.newsfly.network.CRM_XSXS_HY1;
import com.zlw.yingsoft.newsfly.network.CRM_XSXS_HY_e1;
import com.zlw.yingsoft.newsfly.network.CRM_XSXS_SCHDMC1;
import com.zlw.yingsoft.newsfly.network.CRM_XSXS_XS1;
import com.zlw.yingsoft.newsfly.network.CRM_XSXS_XSFJ1;
import com.zlw.yingsoft.newsfly.network.CRM_XSXS_XSWXYY1;
import com.zlw.yingsoft.newsfly.network.CRM_XSXS_XXLY1;
import com.zlw.yingsoft.newsfly.network.CRM_XSXS_YXCP1;
import com.zlw.yingsoft.newsfly.network.CRM_XSXS_ZXCP1;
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
 * 新增销售线索
 *
 */
public class XinZeng_XiaoShouXianSuo extends BaseActivity implements View.OnClickListener {


    // 顶部返回
    private ImageView xzxiaoshoujihui_fh;

    //date
    private DatePicker date;
    // 点击显示
    private EditText xsxs_1,xsxs_3,xsxs_4,xsxs_5,xsxs_6,xsxs_7,xsxs_8,xsxs_10,xsxs_16,xsxs_20,xsxs_2,xsxs_9,xsxs_11,xsxs_12,xsxs_13,xsxs_14,xsxs_15,xsxs_17,xsxs_18,xsxs_19,xsxs_21
            ,xsxs_22,xsxs_23,xsxs_24,xsxs_25,xsxs_26,xsxs_14_qy;
    // 输入框后面放大镜
    private ImageView xsxs_21_ss, xsxs_22_ss, xsxs_26_ss;

    /**
     * Pattern gives a four-digit year, two-digit month and day joined by hyphens, a space, then
     * 24-hour hours and minutes; HH runs from 00 to 23, so an afternoon time prints as 14:05
     * rather than 02:05.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    /**
     * Time-only pattern; a clock reading of five past two in the afternoon formats as 14:05.
     */
    private SimpleDateFormat sdf_t = new SimpleDateFormat("HH:mm");
    /**
     * Field initialisers run in textual order, so sdf_t is already assigned here; the value is
     * formatted once when the activity object is constructed and keeps that clock time, never the
     * time at which it is read.
     */
    private  String SHIFEN2 = sdf_t.format(new Date());
    // 下拉框下拉
    private LinearLayout xialakuang;

    // 行业一级类目
    private ArrayList<CRM_XSXS_HY> hangyeyi = new ArrayList<CRM_XSXS_HY>();
    /**
     * Shared by both industry levels: a first-level row tap stores that row's IndNo, and a later
     * second-level tap overwrites it, so it holds the deepest level chosen, or the first-level
     * code if no second-level row is tapped.
     */
    private String HY_y_ID = "";
    /**
     * Each second-level reply replaces this reference with the list cast from the response, so
     * nothing accumulates across requests.
     */
    private ArrayList<CRM_XSXS_HY_e> hangyeer = new ArrayList<CRM_XSXS_HY_e>();
    private ArrayList<CRM_XSXS_ZXCP> zixunchanpin=new ArrayList<CRM_XSXS_ZXCP>();
    private String ZXCP_ID = "";
    private ArrayList<CRM_XSXS_XS> xingshi=new ArrayList<CRM_XSXS_XS>();
    private String XS_ID = "";

    /**
     * Written by both area levels, like HY_y_ID: it holds the first-level AreaNo after the first
     * tap and is overwritten by the sub-area's AreaNo when a row from the second list is tapped.
     */
    private String QY_ID1 ="";

    /**
     * Sub-areas of the area last tapped in QY1_XianShi, replaced by each GET_QY2 reply.
     */
    private ArrayList<CRM_QuYu_e> quyu2=new ArrayList<CRM_QuYu_e>();
    private ArrayList<CRM_QuYu> quyu1=new ArrayList<CRM_QuYu>();

    private ArrayList<CRM_XSXS_XSFJ> xiansuofenji=new ArrayList<CRM_XSXS_XSFJ>();
    /**
     * Starts as "" and stays so until a row in the lead-grade picker is tapped; a later tap
     * overwrites it with that row's ClueNo.
     */
    private String XSFJ_ID = "";
    private ArrayList<CRM_XSXS_XXLY> xinxilaiyuan=new ArrayList<CRM_XSXS_XXLY>();
    private String XXLY_ID = "";
    private ArrayList<CRM_XSXS_FZXX> fuzexiaoshou=new ArrayList<CRM_XSXS_FZXX>();
    /**
     * Filled from the row tapped in FZXS_XianShi with the staff member's StaffNo; the displayed
     * name goes into xsxs_21.
     */
    private String FZXS_ID="";
    private ArrayList<CRM_XSXS_YXCP> yixiangchanpin=new ArrayList<CRM_XSXS_YXCP>();
    private String YXCP_ID="";
    private ArrayList<CRM_XSXS_XSWXYY> xiansuowuxiaoyuanyin=new ArrayList<CRM_XSXS_XSWXYY>();
    private String XSWXYY_ID="";
    private ArrayList<CRM_XSXS_SCHDMC> shichanghuodongmingcheng=new ArrayList<CRM_XSXS_SCHDMC>();
    /**
     * Takes the row's MID1 value, not a field named like the other codes.
     */
    private String SCHDMC_ID="";
    private ArrayList<CRM_Sheng> sheng=new ArrayList<CRM_Sheng>();
    /**
     * Read by GET_SHI as the city request's parameter, so it must be set by a province tap before
     * the city list is requested.
     */
    private String SHENG_ID="";
    private ArrayList<CRM_Shi> shi=new ArrayList<CRM_Shi>();
    /**
     * Read by GET_QU as the district request's parameter; set by a city tap, reset to "" by a
     * province tap.
     */
    private String SHI_ID="";
    private ArrayList<CRM_Qu> qu=new ArrayList<CRM_Qu>();
    /**
     * Set only by a district row tap; province and city taps clear the district text but leave
     * this value as it was.
     */
    private String QU_ID="";

    private ArrayList<CRM_KeHuLaiYuan> kehulaiyuan=new ArrayList<CRM_KeHuLaiYuan>();
    /**
     * Holds the SourceNo of the customer-source row last tapped; "" until then.
     */
    private String KHLY_ID="";

    // 客户类型
    private String KHLX = "";
    /**
     * Code for the chosen customer type: "0" when the tapped label equals 经销商, "1" for any other
     * label; stays "" until a row is tapped.
     */
    private String KHLX_ID = "";
    /**
     * Filled by XSLX with exactly two labels in index order, and the picker shows its rows in this
     * same order.
     */
    private ArrayList<String> kehuleixing_list = new ArrayList<String>();
    // 是否有效
    private String SFYX = "";
    /**
     * "0" for the label 是 and "1" for any other label; "" until the validity picker is used.
     */
    private String SFYX_ID = "";
    /**
     * Two entries after XS_SFYX runs: index 0 is 是, index 1 is 否.
     */
    private ArrayList<String> xs_shifuyouxiao_list = new ArrayList<String>();
    // 跟进状态
    private String GJZT = "";
    /**
     * "0", "1" or "2" depending on which of the three status labels was tapped; "" until the
     * status picker is used.
     */
    private String GJZT_ID = "";
    /**
     * Three entries after GJZT_fF runs, in the order 未处理, 已联系, 关闭, which matches the codes 0, 1
     * and 2.
     */
    private ArrayList<String> genjinzhuangtai_list = new ArrayList<String>();

    /**
     * Tapping this area runs the required-field checks in the save case of onClick.
     */
    private LinearLayout baocun_anniu;

    private Button btn_cancel, btn_sure;

    private ArrayList<CRM_XSXS_XZ> xs_baocun = new ArrayList<CRM_XSXS_XZ>();





    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set before initview runs, because findViewById only finds views in
        // content that has already been inflated.
        setContentView(R.layout.xinzeng_xiaoshouxiansuo_activity);
        initview();
        // The three builders run exactly once here; none clears its list first, so calling one
        // again would add a second copy of each label and double the picker rows.
        XSLX();// 客户类型
        GJZT_fF(); //跟进状态
        XS_SFYX();//是否有效

    }

    /**
     * Binds every form view by id and registers this activity as the click listener of the back
     * image, the picker fields, the three magnifier icons and the save area; the EditTexts that
     * get no listener are typed into directly.
     */
    private void initview() {
        // 顶部返回
        xzxiaoshoujihui_fh = (ImageView) findViewById(R.id.xzxiaoshoujihui_fh);
        xzxiaoshoujihui_fh.setOnClickListener(this);   // 返回上一级

        // 点击显示
        xsxs_1= (EditText) findViewById(R.id.xsxs_1);      // 公司名称
        xsxs_3= (EditText) findViewById(R.id.xsxs_3);      // 姓名
        xsxs_4= (EditText) findViewById(R.id.xsxs_4);
        xsxs_5= (EditText) findViewById(R.id.xsxs_5);      // 固定电话
        xsxs_6= (EditText) findViewById(R.id.xsxs_6);
        xsxs_7= (EditText) findViewById(R.id.xsxs_7);
        xsxs_8= (EditText) findViewById(R.id.xsxs_8);
        xsxs_10= (EditText) findViewById(R.id.xsxs_10);
        xsxs_16= (EditText) findViewById(R.id.xsxs_16);
        xsxs_20= (EditText) findViewById(R.id.xsxs_20);
        // From here on each picker field keeps its EditText type, but its click is routed to
        // onClick, which opens the shared panel for that field.
        xsxs_2= (EditText) findViewById(R.id.xsxs_2);      // 所属行业
        xsxs_2.setOnClickListener(this);
        xsxs_9= (EditText) findViewById(R.id.xsxs_9);      // 意向咨询产品
        xsxs_9.setOnClickListener(this);
        xsxs_11= (EditText) findViewById(R.id.xsxs_11);    // 省份
        xsxs_11.setOnClickListener(this);
        xsxs_12= (EditText) findViewById(R.id.xsxs_12);    // 城市
        xsxs_12.setOnClickListener(this);
        xsxs_13= (EditText) findViewById(R.id.xsxs_13);    // 区
        xsxs_13.setOnClickListener(this);
        xsxs_14= (EditText) findViewById(R.id.xsxs_14);    // 销售形式
        xsxs_14.setOnClickListener(this);
        xsxs_14_qy = (EditText) findViewById(R.id.xsxs_14_qy); // 区域
        xsxs_14_qy.setOnClickListener(this);
        xsxs_15= (EditText) findViewById(R.id.xsxs_15);    // 客户来源
        xsxs_15.setOnClickListener(this);
        xsxs_17= (EditText) findViewById(R.id.xsxs_17);    // 线索分级
        xsxs_17.setOnClickListener(this);
        xsxs_18= (EditText) findViewById(R.id.xsxs_18);    // 客户类型
        xsxs_18.setOnClickListener(this);
        xsxs_19= (EditText) findViewById(R.id.xsxs_19);    // 信息来源
        xsxs_19.setOnClickListener(this);
        // xsxs_21, xsxs_22 and xsxs_26 get no listener of their own; their pickers open only from
        // the magnifier icons bound below, and a picked row writes its name into the matching
        // field.
        xsxs_21= (EditText) findViewById(R.id.xsxs_21);    // 负责销售
        xsxs_22= (EditText) findViewById(R.id.xsxs_22);    // 意向产品
        xsxs_23= (EditText) findViewById(R.id.xsxs_23);    // 是否有效
        xsxs_23.setOnClickListener(this);
        xsxs_24= (EditText) findViewById(R.id.xsxs_24);    // 线索无效原因
        xsxs_24.setOnClickListener(this);
        xsxs_25= (EditText) findViewById(R.id.xsxs_25);    // 跟进状态
        xsxs_25.setOnClickListener(this);
        xsxs_26= (EditText) findViewById(R.id.xsxs_26);    // 市场活动名称

        // 输入框后面放大镜
        xsxs_21_ss = (ImageView) findViewById(R.id.xsxs_21_ss); // 负责销售
        xsxs_21_ss.setOnClickListener(this);

        xsxs_22_ss = (ImageView) findViewById(R.id.xsxs_22_ss); // 意向产品
        xsxs_22_ss.setOnClickListener(this);

        xsxs_26_ss = (ImageView) findViewById(R.id.xsxs_26_ss); // 市场活动名称
        xsxs_26_ss.setOnClickListener(this);

        // 保存按钮
        baocun_anniu= (LinearLayout) findViewById(R.id.baocun_anniu);
        // The save area is a LinearLayout, so any tap inside its bounds reaches the save case of
        // onClick.
        baocun_anniu.setOnClickListener(this);

        // 下拉框下拉
        xialakuang = (LinearLayout) findViewById(R.id.xialakuang);

    }



    @Override
    public void onClick(View v) {
        // Dispatches on view id. Every picker case makes the shared panel visible before its list
        // is requested or rebuilt, so until a reply arrives the panel still shows the rows it last
        // held, and tapping one of those applies the earlier picker's selection.
        switch (v.getId()) {
            case R.id.xzxiaoshoujihui_fh: // 返回
                finish();
                break;
            case R.id.xsxs_2: // 所属行业
                xialakuang.setVisibility(View.VISIBLE);
                GET_HYY();
                break;
            case R.id.xsxs_9: // 意向咨询产品
                xialakuang.setVisibility(View.VISIBLE);
                GET_ZXCP();
                break;
            case R.id.xsxs_14: // 销售形式
                xialakuang.setVisibility(View.VISIBLE);
                GET_XS();
                break;
            case R.id.xsxs_17: // 线索分级
                xialakuang.setVisibility(View.VISIBLE);
                GET_XSFJ();
                break;
            case R.id.xsxs_19: // 信息来源
                xialakuang.setVisibility(View.VISIBLE);
                GET_XXLY();
                break;
            case R.id.xsxs_24: // 线索无效原因
                xialakuang.setVisibility(View.VISIBLE);
                GET_XSWXYY();
                break;
            case R.id.xsxs_11:// 省份
                xialakuang.setVisibility(View.VISIBLE);
                GET_SHENG();
                break;
            // City and district requests read SHENG_ID and SHI_ID at tap time, so the order
            // province, city, district matters; tapping the city field before any province sends
            // an empty province id.
            case R.id.xsxs_12:// 市
                xialakuang.setVisibility(View.VISIBLE);
                GET_SHI();
                break;
            case R.id.xsxs_13:// 区
                xialakuang.setVisibility(View.VISIBLE);
                GET_QU();
                break;
            case R.id.xsxs_15:// 客户来源
                xialakuang.setVisibility(View.VISIBLE);
                GET_KHLY();
                break;
            case R.id.xsxs_14_qy: // 区域
                xialakuang.setVisibility(View.VISIBLE);
                // Opens the first area level; tapping one of its rows chains straight into the
                // sub-area request without closing the panel.
                GET_QY1();
                break;
            case R.id.xsxs_18://客户类型
                xialakuang.setVisibility(View.VISIBLE);
                XSLX_XS();
                break;
            case R.id.xsxs_23://是否有效
                xialakuang.setVisibility(View.VISIBLE);
                XS_SFYX_XS();
                break;
            case R.id.xsxs_25://跟进状态0=未处理，1=已联系，2=关闭
                xialakuang.setVisibility(View.VISIBLE);
                GJZT_fF_XS();
                break;
            // The magnifier icons open pickers for fields that have no click listener of their
            // own, so these three cases are the only way to fill them.
            case R.id.xsxs_21_ss:   // （搜索）负责销售
                xialakuang.setVisibility(View.VISIBLE);
                GET_FZXS();
                break;
            case R.id.xsxs_22_ss:   // （搜索）意向产品
                xialakuang.setVisibility(View.VISIBLE);
                GET_YXCP();
                break;
            case R.id.xsxs_26_ss:   // （搜索）市场活动名称
                xialakuang.setVisibility(View.VISIBLE);
                GET_SCHDMC();
                break;
            case R.id.baocun_anniu:      // 保存
                // Checks company name, then name, then landline in that order and shows a toast
                // only for the first one ValidateUtil.isNull flags; with all three empty, for
                // example, only the company-name prompt appears.
                if (ValidateUtil.isNull(xsxs_1.getText().toString())){
                    showToast("请输入公司名称");
                }else if (ValidateUtil.isNull(xsxs_3.getText().toString())){
                    showToast("请输入姓名");
                }else if (ValidateUtil.isNull(xsxs_5.getText().toString())){
                    showToast("请输入固定电话");
                }
                break;
        }
    }

    private void BaoCunChuCunZiBiaoBeiZhu() {


    }


    /**
     * Loops twice and appends one label per pass: i = 0 adds 经销商 and i = 1 adds 终端客户, so the list
     * ends with two entries and KHLX holds the last label added.
     */
    private void XSLX() {//客户类型
        for (int i = 0; i < 2; i++) {
            if(i == 0) {
                KHLX = "经销商";
                kehuleixing_list.add(KHLX);
            }
            if(i == 1) {
                KHLX = "终端客户";
                kehuleixing_list.add(KHLX);
            }
        }
    }

    /**
     * Same two-pass pattern: i = 0 appends 是 and i = 1 appends 否, leaving SFYX set to 否.
     */
    private void XS_SFYX() {       // 是否有效
        for (int i = 0; i < 2; i++) {
            if(i == 0) {
                SFYX = "是";
                xs_shifuyouxiao_list.add(SFYX);
            }
            if(i == 1) {
                SFYX = "否";
                xs_shifuyouxiao_list.add(SFYX);
            }
        }
    }


    /**
     * Three passes append 未处理, 已联系 and 关闭 in order, so a label's list index equals the status code
     * later assigned to it.
     */
    private void GJZT_fF() {       // 跟进状态
        for (int i = 0; i < 3; i++) {
            if(i == 0) {
                GJZT = "未处理";
                genjinzhuangtai_list.add(GJZT);
            }
            if(i == 1) {
                GJZT = "已联系";
                genjinzhuangtai_list.add(GJZT);
            }
            if(i == 2) {
                GJZT = "关闭";
                genjinzhuangtai_list.add(GJZT);
            }
        }
    }

    private void XSLX_XS() {      // 客户类型
        // Removing old rows first matters because the panel is shared; without it, rows from
        // whichever picker used the panel last would stay under the new ones.
        xialakuang.removeAllViews();
        for(int i=0;i<kehuleixing_list.size();i++){
            // With a null parent, layout attributes on the row's root element are not applied from
            // the XML; addView gives the row the panel's default layout params instead.
            View dialogView = LayoutInflater.from(this).inflate(R.layout.renyuanliebiao_suipian, null);
            TextView zi = (TextView) dialogView.findViewById(R.id.zi);       // 子
            zi.setText(kehuleixing_list.get(i));
            xialakuang.addView(dialogView);
            // A final copy of the index is needed because an anonymous class can capture only
            // final or effectively final locals, and i changes on each pass.
            final int finalI = i;
            dialogView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    xsxs_18.setText(kehuleixing_list.get(finalI).toString());

                    // The code is chosen by comparing label text, so changing the label in XSLX
                    // without changing it here would map that label to "1".
                    if(kehuleixing_list.get(finalI).toString().equals("经销商")) {   // 经销商
                        KHLX_ID = "0";
                    }else{
                        KHLX_ID = "1";                                             // 终端客户
                    }

                    xialakuang.setVisibility(View.GONE);
                }
            });
        }
    }

    private void XS_SFYX_XS() {      // 是否有效
        xialakuang.removeAllViews();
        // Builds one row per validity label, two rows after XS_SFYX has run.
        for(int i=0;i<xs_shifuyouxiao_list.size();i++){
            View dialogView = LayoutInflater.from(this).inflate(R.layout.renyuanliebiao_suipian, null);
            TextView zi = (TextView) dialogView.findViewById(R.id.zi);       // 子
            zi.setText(xs_shifuyouxiao_list.get(i));
            xialakuang.addView(dialogView);
            final int finalI = i;
            dialogView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    xsxs_23.setText(xs_shifuyouxiao_list.get(finalI).toString());

                    // 是 maps to "0"; any other label, which with the built list means 否, maps to
                    // "1".
                    if(xs_shifuyouxiao_list.get(finalI).toString().equals("是")) {  // 是
                        SFYX_ID = "0";
                    }else{
                        SFYX_ID = "1";                                             // 否
                    }

                    xialakuang.setVisibility(View.GONE);
                }
            });
        }
    }

    private void GJZT_fF_XS() {      // 跟进状态
        xialakuang.removeAllViews();
        // Builds one row per status label, three rows after GJZT_fF has run.
        for(int i=0;i<genjinzhuangtai_list.size();i++){
            View dialogView = LayoutInflater.from(this).inflate(R.layout.renyuanliebiao_suipian, null);
            TextView zi = (TextView) dialogView.findViewById(R.id.zi);       // 子
            zi.setText(genjinzhuangtai_list.get(i));
            xialakuang.addView(dialogView);
            final int finalI = i;
            dialogView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    xsxs_25.setText(genjinzhuangtai_list.get(finalI).toString());

                    // The three checks are independent ifs, not else-if; each label from GJZT_fF
                    // matches exactly one, so tapping 已联系 at index 1 sets "1". A label matching
                    // none would leave GJZT_ID unchanged.
                    if(genjinzhuangtai_list.get(finalI).toString().equals("未处理")) {   // 未处理
                        GJZT_ID = "0";
                    }
                    if(genjinzhuangtai_list.get(finalI).toString().equals("已联系")) {   // 已联系
                        GJZT_ID = "1";
                    }
                    if(genjinzhuangtai_list.get(finalI).toString().equals("关闭")) {     // 关闭
                        GJZT_ID = "2";
                    }

                    xialakuang.setVisibility(View.GONE);
                }
            });
        }
    }

    /**
     * Requests the first-level industry list and, inside the Runnable passed to MyPost.post,
     * replaces hangyeyi and rebuilds the panel. Unlike most other fetches, the reply handler does
     * not set the panel visible itself; it relies on onClick having done so.
     */
    private void GET_HYY() { // 获取并显示行业一级类目
        CRM_XSXS_HY1 s = new CRM_XSXS_HY1();
        new NewSender_CRM().send(s,new RequestListener<CRM_XSXS_HY>() {
            @Override
            public void onReceived(BaseResultEntity<CRM_XSXS_HY> result, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        // The cast needs getRespResult to hand back an ArrayList; any other List
                        // implementation would throw ClassCastException at this line.
                        hangyeyi = (ArrayList<CRM_XSXS_HY>) result.getRespResult();
                        HYY_XianShi();
                    }
                });
            }

            // A failed request only shows the exception's message; the list field and the panel
            // keep whatever they held before.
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
     * One row per first-level industry, labelled with IndName; each row's listener keeps its own
     * entity reference, so the list field can be replaced later without affecting rows already
     * built.
     */
    private void HYY_XianShi() { // 显示行业一级类目
        xialakuang.removeAllViews();
        for (int i=0;i<hangyeyi.size();i++){
            final CRM_XSXS_HY entity = hangyeyi.get(i);
            View dialogView = LayoutInflater.from(this).inflate(R.layout.renyuanliebiao_suipian, null);
            TextView zi = (TextView) dialogView.findViewById(R.id.zi);       // 子
            zi.setText(entity.getIndName());
            xialakuang.addView(dialogView);
            dialogView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A first-level tap records the code and name, hides the panel and then asks
                    // for this industry's children; GET_HYE reopens the panel when they arrive.
                    HY_y_ID = entity.getIndNo();
                    xsxs_2.setText(entity.getIndName());
                    xialakuang.setVisibility(View.GONE);
                    GET_HYE(entity.getIndNo());
                }
            });
        }
    }

    /**
     * The id is the IndNo of the first-level row just tapped and is the only parameter of the
     * second-level request.
     */
    private void GET_HYE(final String id) {      // 获取并显示行业二级类目
        CRM_XSXS_HY_e1 s = new CRM_XSXS_HY_e1(id);
        new NewSender_CRM().send(s,new RequestListener<CRM_XSXS_HY_e>() {
            @Override
            public void onReceived(BaseResultEntity<CRM_XSXS_HY_e> result, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        hangyeer = (ArrayList<CRM_XSXS_HY_e>) result.getRespResult();
                        // The first-level tap hid the panel, so this reply handler has to make it
                        // visible again before showing the second level.
                        xialakuang.setVisibility(View.VISIBLE);
                        HYE_XianShi();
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

    private void HYE_XianShi() {    // 显示行业二级类目
        xialakuang.removeAllViews();
        for(int i=0;i<hangyeer.size();i++){
            final CRM_XSXS_HY_e entity = hangyeer.get(i);
            View dialogView = LayoutInflater.from(this).inflate(R.layout.renyuanliebiao_suipian, null);
            TextView zi = (TextView) dialogView.findViewById(R.id.zi);       // 子
            zi.setText(entity.getIndName());
            xialakuang.addView(dialogView);
            dialogView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Overwrites the HY_y_ID and xsxs_2 values that the first-level tap set, so
                    // the form ends up with the more specific industry.
                    HY_y_ID = entity.getIndNo();
                    xsxs_2.setText(entity.getIndName());
                    xialakuang.setVisibility(View.GONE);
                }
            });
        }
    }

    /**
     * Requests the consulting-product list with a request built without arguments and shows it in
     * the panel when the reply comes.
     */
    private void GET_ZXCP() {      // 获取并显示意向咨询产品
        CRM_XSXS_ZXCP1 s = new CRM_XSXS_ZXCP1();
        new NewSender_CRM().send(s,new RequestListener<CRM_XSXS_ZXCP>() {
            @Override
            public void onReceived(BaseResultEntity<CRM_XSXS_ZXCP> result, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        zixunchanpin = (ArrayList<CRM_XSXS_ZXCP>) result.getRespResult();
                        // Making the panel visible again here reopens it if a row tap in another
                        // picker hid it while this request was pending.
                        xialakuang.setVisibility(View.VISIBLE);
                        ZXCP_XianShi();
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

    private void ZXCP_XianShi() {  // 显示意向咨询产品
        xialakuang.removeAllViews();
        for(int i=0;i<zixunchanpin.size();i++){
            final CRM_XSXS_ZXCP entity = zixunchanpin.get(i);
            View dialogView = LayoutInflater.from(this).inflate(R.layout.renyuanliebiao_suipian, null);
            TextView zi = (TextView) dialogView.findViewById(R.id.zi);       // 子
            zi.setText(entity.getSFName());
            xialakuang.addView(dialogView);
            dialogView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Keeps the SFNo as the code and shows the SFName in xsxs_9.
                    ZXCP_ID = entity.getSFNo();
                    xsxs_9.setText(entity.getSFName());
                    xialakuang.setVisibility(View.GONE);
                }
            });
        }
    }

    /**
     * Requests the first area level; as with the industry fetch, the reply handler leaves
     * visibility to onClick.
     */
    private void GET_QY1() {      // 获取并显示区域
        CRM_QuYu1 s = new CRM_QuYu1();
        new NewSender_CRM().send(s,new RequestListener<CRM_QuYu>() {
            @Override
            public void onReceived(BaseResultEntity<CRM_QuYu> result, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        quyu1 = (ArrayList<CRM_QuYu>) result.getRespResult();
                        QY1_XianShi();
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

    private void QY1_XianShi() {     // 显示区域
        xialakuang.removeAllViews();
        for(int i=0;i<quyu1.size();i++){
            final CRM_QuYu entity = quyu1.get(i);
            View dialogView = LayoutInflater.from(this).inflate(R.layout.renyuanliebiao_suipian, null);
            TextView zi = (TextView) dialogView.findViewById(R.id.zi);       // 子
            zi.setText(entity.getAreaName());
            xialakuang.addView(dialogView);
            dialogView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A first-level area tap leaves the panel open and requests the sub-areas of
                    // this AreaNo; QY2_XianShi then replaces these rows in the same visible panel.
                    QY_ID1 =entity.getAreaNo();
                    xsxs_14_qy.setText(entity.getAreaName());
                    GET_QY2(entity.getAreaNo());
                }
            });
        }
    }

    /**
     * Takes the AreaNo of the tapped first-level area as the request's only parameter.
     */
    private void GET_QY2(String id) {      // 获取并显示下级区域
        CRM_QuYu_e1 s_e = new CRM_QuYu_e1(id);
        new NewSender_CRM().send(s_e,new RequestListener<CRM_QuYu_e>() {
            @Override
            public void onReceived(BaseResultEntity<CRM_QuYu_e> result, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        quyu2 = (ArrayList<CRM_QuYu_e>) result.getRespResult();
                        QY2_XianShi();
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

    private void QY2_XianShi() {     // 显示下级区域
        xialakuang.removeAllViews();
        for(int i=0;i<quyu2.size();i++){
            final CRM_QuYu_e entity = quyu2.get(i);
            View dialogView = LayoutInflater.from(this).inflate(R.layout.renyuanliebiao_suipian, null);
            TextView zi = (TextView) dialogView.findViewById(R.id.zi);       // 子
            zi.setText(entity.getAreaName());
            xialakuang.addView(dialogView);
            dialogView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Overwrites the first-level code and name with the sub-area's, then closes
                    // the panel, which ends the two-step area pick.
                    QY_ID1 =entity.getAreaNo();
                    xsxs_14_qy.setText(entity.getAreaName());
                    xialakuang.setVisibility(View.GONE);
                }
            });
        }
    }


    /**
     * Requests the sales-form list; its rows show ShapeName and keep ShapeNo.
     */
    private void GET_XS() {       // 获取并显示销售形式//
        CRM_XSXS_XS1 s = new CRM_XSXS_XS1();
        new NewSender_CRM().send(s,new RequestListener<CRM_XSXS_XS>() {
            @Override
            public void onReceived(BaseResultEntity<CRM_XSXS_XS> result, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        xingshi = (ArrayList<CRM_XSXS_XS>) result.getRespResult();
                        xialakuang.setVisibility(View.VISIBLE);
                        XS_XianShi();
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

    private void XS_XianShi() {     // 显示销售形式
        xialakuang.removeAllViews();
        for(int i=0;i<xingshi.size();i++){
            final CRM_XSXS_XS entity = xingshi.get(i);
            View dialogView = LayoutInflater.from(this).inflate(R.layout.renyuanliebiao_suipian, null);
            TextView zi = (TextView) dialogView.findViewById(R.id.zi);       // 子
            zi.setText(entity.getShapeName());
            xialakuang.addView(dialogView);
            dialogView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only here do XS_ID and xsxs_14 change, so the two always come from the same
                    // row.
                    XS_ID =entity.getShapeNo();
                    xsxs_14.setText(entity.getShapeName());
                    xialakuang.setVisibility(View.GONE);
                }
            });
        }
    }

    /**
     * Requests the lead-grade list for xsxs_17; rows show ClueName and keep ClueNo.
     */
    private void GET_XSFJ() {       // 获取并显示线索分级//
        CRM_XSXS_XSFJ1 s = new CRM_XSXS_XSFJ1();
        new NewSender_CRM().send(s,new RequestListener<CRM_XSXS_XSFJ>() {
            @Override
            public void onReceived(BaseResultEntity<CRM_XSXS_XSFJ> result, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        xiansuofenji = (ArrayList<CRM_XSXS_XSFJ>) result.getRespResult();
                        xialakuang.setVisibility(View.VISIBLE);
                        XSFJ_XianShi();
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

    private void XSFJ_XianShi() {     // 显示线索分级
        xialakuang.removeAllViews();
        for(int i=0;i<xiansuofenji.size();i++){
            final CRM_XSXS_XSFJ entity = xiansuofenji.get(i);
            View dialogView = LayoutInflater.from(this).inflate(R.layout.renyuanliebiao_suipian, null);
            TextView zi = (TextView) dialogView.findViewById(R.id.zi);       // 子
            zi.setText(entity.getClueName());
            xialakuang.addView(dialogView);
            dialogView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    XSFJ_ID =entity.getClueNo();
                    xsxs_17.setText(entity.getClueName());
                    xialakuang.setVisibility(View.GONE);
                }
            });
        }
    }

    /**
     * Requests the information-source list for xsxs_19; rows show InfoName and keep InfoNo.
     */
    private void GET_XXLY() {      // 获取并显示信息来源//
        CRM_XSXS_XXLY1 s = new CRM_XSXS_XXLY1();
        new NewSender_CRM().send(s,new RequestListener<CRM_XSXS_XXLY>() {
            @Override
            public void onReceived(BaseResultEntity<CRM_XSXS_XXLY> result, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        xinxilaiyuan = (ArrayList<CRM_XSXS_XXLY>) result.getRespResult();
                        xialakuang.setVisibility(View.VISIBLE);
                        XXLY_XianShi();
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

    private void XXLY_XianShi() {     // 显示信息来源
        xialakuang.removeAllViews();
        for(int i=0;i<xinxilaiyuan.size();i++){
            final CRM_XSXS_XXLY entity = xinxilaiyuan.get(i);
            View dialogView = LayoutInflater.from(this).inflate(R.layout.renyuanliebiao_suipian, null);
            TextView zi = (TextView) dialogView.findViewById(R.id.zi);       // 子
            zi.setText(entity.getInfoName());
            xialakuang.addView(dialogView);
            dialogView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    XXLY_ID =entity.getInfoNo();
                    xsxs_19.setText(entity.getInfoName());
                    xialakuang.setVisibility(View.GONE);
                }
            });
        }
    }



    /**
     * Opened from the magnifier beside xsxs_21; the request object is built without arguments, so
     * nothing typed into xsxs_21 is sent with it.
     */
    private void GET_FZXS() {       // 获取并显示负责销售
        CRM_XSXS_FZXX1 s = new CRM_XSXS_FZXX1();
        new NewSender_CRM().send(s,new RequestListener<CRM_XSXS_FZXX>() {
            @Override
            public void onReceived(BaseResultEntity<CRM_XSXS_FZXX> result, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        fuzexiaoshou = (ArrayList<CRM_XSXS_FZXX>) result.getRespResult();
                        xialakuang.setVisibility(View.VISIBLE);
                        FZXS_XianShi();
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

    private void FZXS_XianShi() {     // 显示负责销售
        xialakuang.removeAllViews();
        for(int i=0;i<fuzexiaoshou.size();i++){
            final CRM_XSXS_FZXX entity = fuzexiaoshou.get(i);
            View dialogView = LayoutInflater.from(this).inflate(R.layout.renyuanliebiao_suipian, null);
            TextView zi = (TextView) dialogView.findViewById(R.id.zi);       // 子
            zi.setText(entity.getStaffName());
            xialakuang.addView(dialogView);
            dialogView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The staff code goes to FZXS_ID and the staff name to xsxs_21, replacing any
                    // text typed there.
                    FZXS_ID =entity.getStaffNo();
                    xsxs_21.setText(entity.getStaffName());
                    xialakuang.setVisibility(View.GONE);
                }
            });
        }
    }


    /**
     * Opened from the magnifier beside xsxs_22; like the staff search, no text from the field is
     * passed to the request.
     */
    private void GET_YXCP() {       // 获取意向产品//
        CRM_XSXS_YXCP1 s = new CRM_XSXS_YXCP1();
        new NewSender_CRM().send(s,new RequestListener<CRM_XSXS_YXCP>() {
            @Override
            public void onReceived(BaseResultEntity<CRM_XSXS_YXCP> result, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        yixiangchanpin = (ArrayList<CRM_XSXS_YXCP>) result.getRespResult();
                        xialakuang.setVisibility(View.VISIBLE);
                        YXCP_XianShi();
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

    private void YXCP_XianShi() {     // 显示意向产品
        xialakuang.removeAllViews();
        for(int i=0;i<yixiangchanpin.size();i++){
            final CRM_XSXS_YXCP entity = yixiangchanpin.get(i);
            View dialogView = LayoutInflater.from(this).inflate(R.layout.renyuanliebiao_suipian, null);
            TextView zi = (TextView) dialogView.findViewById(R.id.zi);       // 子
            // Rows whose StkName is the literal four-letter text null are shown blank; only the
            // row label is treated this way, and the tap handler writes the name as received into
            // xsxs_22.
            if(entity.getStkName().equals("null")){
                zi.setText("");
            }else{
                zi.setText(entity.getStkName());
            }
            xialakuang.addView(dialogView);
            dialogView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    YXCP_ID =entity.getStkNo();
                    xsxs_22.setText(entity.getStkName());
                    xialakuang.setVisibility(View.GONE);
                }
            });
        }
    }

    /**
     * Requests the invalid-lead reasons for xsxs_24; rows show ResonName and keep ResonNo.
     */
    private void GET_XSWXYY() {       // 获取并显示线索无效原因//
        CRM_XSXS_XSWXYY1 s = new CRM_XSXS_XSWXYY1();
        new NewSender_CRM().send(s,new RequestListener<CRM_XSXS_XSWXYY>() {
            @Override
            public void onReceived(BaseResultEntity<CRM_XSXS_XSWXYY> result, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        xiansuowuxiaoyuanyin = (ArrayList<CRM_XSXS_XSWXYY>) result.getRespResult();
                        xialakuang.setVisibility(View.VISIBLE);
                        XSWXYY_XianShi();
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

    private void XSWXYY_XianShi() {     // 显示线索无效原因
        xialakuang.removeAllViews();
        for(int i=0;i<xiansuowuxiaoyuanyin.size();i++){
            final CRM_XSXS_XSWXYY entity = xiansuowuxiaoyuanyin.get(i);
            View dialogView = LayoutInflater.from(this).inflate(R.layout.renyuanliebiao_suipian, null);
            TextView zi = (TextView) dialogView.findViewById(R.id.zi);       // 子
            // Same literal null text check as the intended-product rows: only the label is
            // blanked, and a tap still writes the received ResonName into xsxs_24.
            if(entity.getResonName().equals("null")){
                zi.setText("");
            }else{
                zi.setText(entity.getResonName());
            }
            xialakuang.addView(dialogView);
            dialogView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    XSWXYY_ID =entity.getResonNo();
                    xsxs_24.setText(entity.getResonName());
                    xialakuang.setVisibility(View.GONE);
                }
            });
        }
    }


    /**
     * Opened from the magnifier beside xsxs_26; the request takes no arguments, and rows show
     * ActName.
     */
    private void GET_SCHDMC() {       // 获取并显示市场活动名称//
        CRM_XSXS_SCHDMC1 s = new CRM_XSXS_SCHDMC1();
        new NewSender_CRM().send(s,new RequestListener<CRM_XSXS_SCHDMC>() {
            @Override
            public void onReceived(BaseResultEntity<CRM_XSXS_SCHDMC> result, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        shichanghuodongmingcheng = (ArrayList<CRM_XSXS_SCHDMC>) result.getRespResult();
                        xialakuang.setVisibility(View.VISIBLE);
                        SCHDMC_XianShi();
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

    private void SCHDMC_XianShi() {     // 显示市场活动名称
        xialakuang.removeAllViews();
        for(int i=0;i<shichanghuodongmingcheng.size();i++){
            final CRM_XSXS_SCHDMC entity = shichanghuodongmingcheng.get(i);
            View dialogView = LayoutInflater.from(this).inflate(R.layout.renyuanliebiao_suipian, null);
            TextView zi = (TextView) dialogView.findViewById(R.id.zi);       // 子
            // Blanks only the row label when ActName is the literal text null; the selection below
            // still copies ActName as received.
            if(entity.getActName().equals("null")){
                zi.setText("");
            }else{
                zi.setText(entity.getActName());
            }
            xialakuang.addView(dialogView);
            dialogView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SCHDMC_ID =entity.getMID1();
                    xsxs_26.setText(entity.getActName());
                    xialakuang.setVisibility(View.GONE);
                }
            });
        }
    }


    /**
     * Requests the province list; the reply handler relies on onClick having shown the panel and
     * only replaces sheng and rebuilds the rows.
     */
    private void GET_SHENG() { // 获取并显示省份
        CRM_Sheng1 s = new CRM_Sheng1();
        new NewSender_CRM().send(s,new RequestListener<CRM_Sheng>() {
            @Override
            public void onReceived(BaseResultEntity<CRM_Sheng> result, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        sheng = (ArrayList<CRM_Sheng>) result.getRespResult();
                        SHENG_XianShi();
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

    private void SHENG_XianShi() {     // 显示省份
        xialakuang.removeAllViews();
        for(int i=0;i<sheng.size();i++){
            final CRM_Sheng entity = sheng.get(i);
            View dialogView = LayoutInflater.from(this).inflate(R.layout.renyuanliebiao_suipian, null);
            TextView zi = (TextView) dialogView.findViewById(R.id.zi);       // 子
            zi.setText(entity.getProvince());
            xialakuang.addView(dialogView);
            dialogView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Choosing a province blanks the city and district text and resets SHI_ID
                    // until a new city is picked.
                    SHENG_ID =entity.getProvinceid();
                    SHI_ID ="";
                    xsxs_11.setText(entity.getProvince());
                    // Clearing the dependent text on a province change keeps the form from showing
                    // a city or district belonging to another province.
                    xsxs_12.setText("");
                    xsxs_13.setText("");
                    xialakuang.setVisibility(View.GONE);
                }
            });
        }
    }

    /**
     * Sends SHENG_ID as it stands at tap time; before any province row is tapped that is "", and
     * the reply, whatever it holds, is shown as the city rows.
     */
    private void GET_SHI() { // 获取并显示市
        CRM_Shi1 s = new CRM_Shi1(SHENG_ID);
        new NewSender_CRM().send(s,new RequestListener<CRM_Shi>() {
            @Override
            public void onReceived(BaseResultEntity<CRM_Shi> result, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        shi = (ArrayList<CRM_Shi>) result.getRespResult();
                        SHI_XianShi();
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

    private void SHI_XianShi() {     // 显示市
        xialakuang.removeAllViews();
        for(int i=0;i<shi.size();i++){
            final CRM_Shi entity = shi.get(i);
            View dialogView = LayoutInflater.from(this).inflate(R.layout.renyuanliebiao_suipian, null);
            TextView zi = (TextView) dialogView.findViewById(R.id.zi);       // 子
            zi.setText(entity.getCity());
            xialakuang.addView(dialogView);
            dialogView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Picking a city sets the code the district request will send and blanks the
                    // district text, so a new district has to be chosen to fill xsxs_13 again.
                    SHI_ID =entity.getCityid();
                    xsxs_12.setText(entity.getCity());
                    xsxs_13.setText("");
                    xialakuang.setVisibility(View.GONE);
                }
            });
        }
    }

    private void GET_QU() { // 获取并显示区
        // The district request uses SHI_ID as it stands, which is "" until a city is picked under
        // the current province.
        CRM_Qu1 s = new CRM_Qu1(SHI_ID);
        new NewSender_CRM().send(s,new RequestListener<CRM_Qu>() {
            @Override
            public void onReceived(BaseResultEntity<CRM_Qu> result, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        // Replaces the district list for the city whose id was sent, then rebuilds
                        // the panel rows from it.
                        qu = (ArrayList<CRM_Qu>) result.getRespResult();
                        QU_XianShi();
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

    private void QU_XianShi() {     // 显示区
        xialakuang.removeAllViews();
        for(int i=0;i<qu.size();i++){
            final CRM_Qu entity = qu.get(i);
            View dialogView = LayoutInflater.from(this).inflate(R.layout.renyuanliebiao_suipian, null);
            TextView zi = (TextView) dialogView.findViewById(R.id.zi);       // 子
            zi.setText(entity.getArea());
            xialakuang.addView(dialogView);
            dialogView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The district code is the last link in the province, city, district chain and
                    // is set only here.
                    QU_ID =entity.getAreaid();
                    xsxs_13.setText(entity.getArea());
                    xialakuang.setVisibility(View.GONE);
                }
            });
        }
    }
    /**
     * Requests the customer-source list with a request built without arguments; as with the
     * province fetch, the panel is already visible from onClick.
     */
    private void GET_KHLY() { // 获取并显示客户来源
        CRM_KeHuLaiYuan1 s = new CRM_KeHuLaiYuan1();
        new NewSender_CRM().send(s,new RequestListener<CRM_KeHuLaiYuan>() {
            @Override
            public void onReceived(BaseResultEntity<CRM_KeHuLaiYuan> result, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        kehulaiyuan = (ArrayList<CRM_KeHuLaiYuan>) result.getRespResult();
                        KHLY_XianShi();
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

    private void KHLY_XianShi() {     // 显示客户来源
        xialakuang.removeAllViews();
        for(int i=0;i<kehulaiyuan.size();i++){
            final CRM_KeHuLaiYuan entity = kehulaiyuan.get(i);
            View dialogView = LayoutInflater.from(this).inflate(R.layout.renyuanliebiao_suipian, null);
            TextView zi = (TextView) dialogView.findViewById(R.id.zi);       // 子
            zi.setText(entity.getSourceName());
            xialakuang.addView(dialogView);
            dialogView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Keeps SourceNo as the code and shows SourceName in xsxs_15, then closes the
                    // panel.
                    KHLY_ID =entity.getSourceNo();
                    xsxs_15.setText(entity.getSourceName());
                    xialakuang.setVisibility(View.GONE);
                }
            });
        }
    }

}
