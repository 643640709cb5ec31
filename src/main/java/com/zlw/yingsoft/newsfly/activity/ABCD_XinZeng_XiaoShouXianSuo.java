/*
 * Screen for entering one new sales lead: its forty EditText fields are filled by typing, by
 * picking a row in one shared drop-down panel, by a date dialog, or by a search screen, and on
 * save are turned into an XML record sent to the server. Each list picker empties the panel, flips
 * its visibility and then loads rows, either built in code or fetched through NewSender_CRM.
 * Tapping a row writes its label into the field and its code into a String field. onActivityResult
 * copies id and name back from XSXS_FangDaJing_Activity. XS_BaoCun reads those code fields, so a
 * picker never used is sent as an empty attribute.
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
import com.zlw.yingsoft.newsfly.entity.XiaoShouXianSuoXiaLa;
import com.zlw.yingsoft.newsfly.network.CRM_KeHuLaiYuan1;
import com.zlw.yingsoft.newsfly.network.CRM_QuYu1;
import com.zlw.yingsoft.newsfly.network.CRM_Sheng1;
import com.zlw.yingsoft.newsfly.network.CRM_Shi1;
import com.zlw.yingsoft.newsfly.network.CRM_XSXS_FZXX1;
import com.zlw.yingsoft.newsfly.network.CRM_XSXS_XSFJ1;
import com.zlw.yingsoft.newsfly.network.CRM_XSXS_XXLY1;
import com.zlw.yingsoft.newsfly.network.CRM_XSXS_XZ1;
import com.zlw.yingsoft.newsfly.network.CRM_XSXS_YXCP1;
import com.zlw.yingsoft.newsfly.network.XiaoShouXianSuoXiaLa1;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.IRequest;
import com.zlw.yingsoft.newsfly.request.MyPost;
import com.zlw.yingsoft.newsfly.request.NewSender_CRM;
import com.zlw.yingsoft.newsfly.request.RequestListener;
import com.zlw.yingsoft.newsfly.util.ValidateUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/*
 * 销售线索新增
 */
public class ABCD_XinZeng_XiaoShouXianSuo extends BaseActivity implements View.OnClickListener {

    /**
     * Form inputs, bound by id in initview. Plain text inputs are read straight into the XML on
     * save. Those given this activity as click listener act as pickers: their visible text is set
     * by a row tap, a dialog or a search result, and for most of them the value actually saved is
     * a separate code field.
     */
    private EditText text1;
    private EditText text2;
    private EditText text3;
    private EditText text4;
    private EditText text5;
    private EditText text6;
    private EditText text7;
    private EditText text8;
    private EditText text9;
    private EditText text10;
    private EditText text11;
    private EditText text12;
    private EditText text13;
    private EditText text14;
    private EditText text15;
    private EditText text16;
    private EditText text17;
    private EditText text18;
    private EditText text19;
    private EditText text20;
    private EditText text21;
    private EditText text22;
    private EditText text23;
    private EditText text24;
    private EditText text25;
    private EditText text26;
    private EditText text27;
    private EditText text28;
    private EditText text29;
    private EditText text30;
    private EditText text31;
    private EditText text32;
    private EditText text33;
    private EditText text34;
    private EditText text35;
    private EditText text36;
    private EditText text37;
    private EditText text38;
    private EditText text39;
    private EditText text40;

    /**
     * The one drop-down panel shared by every list picker. Each loader removes its child views
     * before adding rows, so only one list is shown at a time, and each row tap sets it back to
     * GONE.
     */
    private LinearLayout xialakuang;

    /**
     * Save area. A tap runs the required-field check in onClick, and only if it passes is
     * XS_BaoCun called.
     */
    private LinearLayout baocun_anniu;

    /**
     * Back icon. Its tap calls finish without saving, so anything entered is discarded.
     */
    private ImageView xzxiaoshoujihui_fh;

    /**
     * Id and name returned for request code 111. The id is written into the XML as DeptNo; the
     * name only replaces the text of text1.
     */
    private String FangDaJing1_ID = "";
    private String FangDaJing1_Ming = "";
    /**
     * Customer type code set by the rows of GET_LeiXing: "0" or "1", sent as CusType. Like the
     * other code fields below it starts as an empty string, so an untouched picker reaches the
     * server as an empty attribute.
     */
    private String LeiXing_ID = "";
    /**
     * Set from SID1 of a row picked under key "YGZ" and sent as the yuangong attribute.
     */
    private String YuanGongZi_ID = "";

    /**
     * Id and name returned for request code 222. The id is sent as StaffNo; the name is shown in
     * text14.
     */
    private String FangDaJing2_ID = "";
    private String FangDaJing2_Ming = "";

    /**
     * Id and name returned for request code 333; the name is shown in text16.
     */
    private String FangDaJing3_ID = "";
    private String FangDaJing3_Ming = "";

    /**
     * SID1 of the row picked under key "XXLY", sent as SourceNo.
     */
    private String XinXiLaiYuan_ID = "";

    /**
     * SID1 of the row picked under key "XXFJ", sent as ClueGrad.
     */
    private String XianSuoFenJi_ID = "";

    /**
     * IndNo of the last "YingYong" row tapped, at either level, sent as DetailArea. A parent pick
     * with no children stays as the value; a child pick replaces it.
     */
    private String yingYong_ID1 = "";
    /**
     * SID1 of the rows picked under keys "XSJSQ" and "XSSCQ", sent as JSQType and SCQType.
     */
    private String XianSuoJieShouQi_ID = "";
    private String XianSuoShengChengQi_ID =  "";
    /**
     * Id and name returned for request code 444. The id is sent as MID; the name is shown in
     * text25.
     */
    private String FangDaJing4_ID = "";
    private String FangDaJing4_Ming =  "";
    /**
     * SID1 of the row picked under key "CP", sent as AskStk.
     */
    private String ChanPin_ID = "";
    private String YuanYin_ID = "";
    /**
     * SID1 values picked under keys "ZI", "ZGDJ" and "WJDCJB", sent as ziType, ZGDJType and
     * DCWJType.
     */
    private String Zi_ID = "";
    private String ZiGeDengJi_ID =  "";
    private String WenJuanDiaoChaJiBie =  "";
    /**
     * Id and name returned for request code 555. The name is sent as NeedStk and shown in text36,
     * the field the GET_YXCP list also writes.
     */
    private String FangDaJing5_ID = "";
    private String FangDaJing5_Ming = "";
    /**
     * Category code "0", "1" or "2" set by GET_ChanPinLeiBie, sent as Catalog.
     */
    private String ChanPinLeiBie_ID = "";
    /**
     * SID1 of the row picked under key "XSHFW", sent as SaleAndServer.
     */
    private String XiaoShouHeFuWu_ID = "";
    private String XingShi_ID =  "";

    /**
     * Magnifier icons. Each starts the search screen with its own request code, and that code
     * decides which field pair onActivityResult fills.
     */
    private ImageView fangdajing1;
    private ImageView fangdajing2;
    private ImageView fangdajing3;
    private ImageView fangdajing4;
    private ImageView fangdajing5;

    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");//将当前的时间格式化为yyyy-MM-dd HH:mm的格式
    private SimpleDateFormat sdf_t = new SimpleDateFormat("HH:mm");
    private String SHIFEN2 =   sdf_t.format(new Date());//当前时间，HH:mm格式
    /**
     * Shared by both date dialogs. Each dialog overwrites these fields when it is built, and its
     * confirm handler reads the date field, so it always reads the picker of the dialog most
     * recently created.
     */
    private DatePicker date;
    private Button btn_sure;
    private Button btn_cancel;
    /**
     * Formats today's date as yyyy-MM-dd for the LastDate attribute at save time.
     */
    private SimpleDateFormat mFormatter = new SimpleDateFormat("yyyy-MM-dd");

    private ArrayList<CRM_XSXS_HY> hangyeyi = new ArrayList<>();
    private String HY_y_ID = "";
    private ArrayList<CRM_XSXS_HY_e> hangyeer = new ArrayList<>();
    private ArrayList<CRM_XSXS_ZXCP> zixunchanpin = new ArrayList<>();
    private String ZXCP_ID = "";
    private ArrayList<CRM_XSXS_XS> xingshi = new ArrayList<>();
    private String XS_ID = "";
    private ArrayList<CRM_QuYu_e> quyu2 = new ArrayList<>();
    private ArrayList<CRM_XSXS_XSWXYY> xiansuowuxiaoyuanyin = new ArrayList<>();
    private String XSWXYY_ID = "";
    private ArrayList<CRM_XSXS_SCHDMC> shichanghuodongmingcheng = new ArrayList<>();
    private String SCHDMC_ID = "";
    private ArrayList<CRM_Qu> qu = new ArrayList<>();
    private String QU_ID = "";

    /**
     * initview must run first, because every later step uses the bound views. The next calls only
     * fill in-memory label lists. GJZT_fF and XS_SFYX must run before text30 or text15 is tapped,
     * because those pickers iterate the lists. Each call appends, so calling them again would
     * duplicate rows.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.abcd_xiansuoxinzeng);

        initview();

        XSLX();
        GJZT_fF();

        XS_SFYX();
    }

    /**
     * Looks up every view by id and registers this activity as click listener on the back icon,
     * the picker fields, the magnifiers and the save area. onClick dispatches on view id, so a
     * field not registered here never opens anything.
     */
    private void initview() {

        xzxiaoshoujihui_fh = (ImageView) findViewById(R.id.xzxiaoshoujihui_fh);
        xzxiaoshoujihui_fh.setOnClickListener(this);

        text1 = (EditText) findViewById(R.id.text1);//潜在客户
        text2 = (EditText) findViewById(R.id.text2);//主要联系人
        text3 = (EditText) findViewById(R.id.text3);//职务任职
        text4 = (EditText) findViewById(R.id.text4);//电话号码
        text5 = (EditText) findViewById(R.id.text5);//手机号码
        text6 = (EditText) findViewById(R.id.text6);//QQ
        text7 = (EditText) findViewById(R.id.text7);//微信
        text8 = (EditText) findViewById(R.id.text8);//地区
       text8.setOnClickListener(this);
        text9 = (EditText) findViewById(R.id.text9);//客户类型
      text9.setOnClickListener(this);
        text10 = (EditText) findViewById(R.id.text10);//所在省份
       text10.setOnClickListener(this);
        text11 = (EditText) findViewById(R.id.text11);//所在城市
       text11.setOnClickListener(this);
        text12 = (EditText) findViewById(R.id.text12);//客户地址
        text13 = (EditText) findViewById(R.id.text13);//员工组
     text13.setOnClickListener(this);
        text14 = (EditText) findViewById(R.id.text14);//负责销售
      text14.setOnClickListener(this);
        text15 = (EditText) findViewById(R.id.text15);//是否有效
      text15.setOnClickListener(this);
        text16 = (EditText) findViewById(R.id.text16);//销售推进
        text17 = (EditText) findViewById(R.id.text17);//客户来源
      text17.setOnClickListener(this);
        text18 = (EditText) findViewById(R.id.text18);//客户来源备注
        text19 = (EditText) findViewById(R.id.text19);//信息来源
      text19.setOnClickListener(this);
        text20 = (EditText) findViewById(R.id.text20);
        text21 = (EditText) findViewById(R.id.text21);//线索分级
      text21.setOnClickListener(this);
        text22 = (EditText) findViewById(R.id.text22);//应用领域
      text22.setOnClickListener(this);
        text23 = (EditText) findViewById(R.id.text23);//线索接收器
      text23.setOnClickListener(this);
        text24 = (EditText) findViewById(R.id.text24);//线索生成器
      text24.setOnClickListener(this);
        text25 = (EditText) findViewById(R.id.text25);//市场活动名称
        text26 = (EditText) findViewById(R.id.text26);//产品
      text26.setOnClickListener(this);
        text27 = (EditText) findViewById(R.id.text27);//需求数量
        text28 = (EditText) findViewById(R.id.text28);//报价日期
      text28.setOnClickListener(this);
        text29 = (EditText) findViewById(R.id.text29);//跟进时间
      text29.setOnClickListener(this);
        text30 = (EditText) findViewById(R.id.text30);//跟进状态
      text30.setOnClickListener(this);
        text31 = (EditText) findViewById(R.id.text31);//无效原因
       text31.setOnClickListener(this);
        text32 = (EditText) findViewById(R.id.text32);//资
     text32.setOnClickListener(this);
        text33 = (EditText) findViewById(R.id.text33);//资格等级
       text33.setOnClickListener(this);
        text34 = (EditText) findViewById(R.id.text34);//问卷调查级别
       text34.setOnClickListener(this);
        text35 = (EditText) findViewById(R.id.text35);//详细需求
        text36 = (EditText) findViewById(R.id.text36);//意向产品
       text36.setOnClickListener(this);
        text37 = (EditText) findViewById(R.id.text37);//产品分类
       text37.setOnClickListener(this);
        text38 = (EditText) findViewById(R.id.text38);//销售和服务
       text38.setOnClickListener(this);
        text39 = (EditText) findViewById(R.id.text39);//销售
       text39.setOnClickListener(this);
        text40 = (EditText) findViewById(R.id.text40);//备注

        xialakuang = (LinearLayout) findViewById(R.id.xialakuang);

        baocun_anniu = (LinearLayout) findViewById(R.id.baocun_anniu);
        baocun_anniu.setOnClickListener(this);

        fangdajing1 = (ImageView) findViewById(R.id.fangdajing1);
        fangdajing1.setOnClickListener(this);
        fangdajing2 = (ImageView) findViewById(R.id.fangdajing2);
        fangdajing2.setOnClickListener(this);
        fangdajing3 = (ImageView) findViewById(R.id.fangdajing3);
        fangdajing3.setOnClickListener(this);
        fangdajing4 = (ImageView) findViewById(R.id.fangdajing4);
        fangdajing4.setOnClickListener(this);
        fangdajing5 = (ImageView) findViewById(R.id.fangdajing5);
        fangdajing5.setOnClickListener(this);
    }

    /**
     * Value put into the search screen's Intent under the key FDJ_ID1. Each magnifier case
     * overwrites it just before starting the activity.
     */
    private String FDJ_ID1 = "";
    /**
     * List cases share one pattern: clear xialakuang, flip it between GONE and VISIBLE, then load.
     * The loader runs even when the flip hides the panel, so a second tap on an open list closes
     * it while its rows are rebuilt out of sight, ready for the next open.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.xzxiaoshoujihui_fh:
                finish();
                break;
            case R.id.baocun_anniu:
                // Checks run in order: text1, then text2, then text4. Only the first empty field's
                // message is shown, and no other field is required before XS_BaoCun runs.
                if(ValidateUtil.isNull(text1.getText().toString())){
                    showToast("潜在客户不能为空！");
                }else if(ValidateUtil.isNull(text2.getText().toString())){
                    showToast("主要联系人不能为空！");
                }else if(ValidateUtil.isNull(text4.getText().toString())){
                    showToast("电话号码不能为空！");
                }else{
                    XS_BaoCun();
                }
                break;
            case R.id.text10:
                xialakuang.removeAllViews();
                if(xialakuang.getVisibility()==View.GONE){
                    xialakuang.setVisibility(View.VISIBLE);
                }else{
                    xialakuang.setVisibility(View.GONE);
                }
                GET_SHENG();
                break;
            // GET_SHI sends SHENG_ID as it stands now, and that stays empty until a province row
            // is tapped under text10. So a province should be chosen before the city list is
            // opened.
            case R.id.text11:
                xialakuang.removeAllViews();
                if(xialakuang.getVisibility()==View.GONE){
                    xialakuang.setVisibility(View.VISIBLE);
                }else{
                    xialakuang.setVisibility(View.GONE);
                }
                GET_SHI();
                break;
            case R.id.text13:
                xialakuang.removeAllViews();
                if(xialakuang.getVisibility()==View.GONE){
                    xialakuang.setVisibility(View.VISIBLE);
                }else{
                    xialakuang.setVisibility(View.GONE);
                }
                // The Duo_ID field is set before the call because XiaoShouJiHuiXiaLiaKuang_XianShi
                // reads the field, not the parameter, to choose row labels and tap targets.
                // Example: key "YGZ" makes rows show SName and fill text13 and YuanGongZi_ID.
                Duo_ID = "YGZ";
                GET_DuoXiaLa(Duo_ID);//员工组

                break;
            case R.id.text15:
                xialakuang.removeAllViews();
                if(xialakuang.getVisibility()==View.GONE){
                    xialakuang.setVisibility(View.VISIBLE);
                }else{
                    xialakuang.setVisibility(View.GONE);
                }
                // No request here: the rows come from xs_shifuyouxiao_list, filled in onCreate.
                XS_SFYX_XS();
                break;
            case R.id.text17:
                xialakuang.removeAllViews();
                if(xialakuang.getVisibility()==View.GONE){
                    xialakuang.setVisibility(View.VISIBLE);
                }else{
                    xialakuang.setVisibility(View.GONE);
                }
                GET_KHLY();
                break;
            case R.id.text19:
                xialakuang.removeAllViews();
                if(xialakuang.getVisibility()==View.GONE){
                    xialakuang.setVisibility(View.VISIBLE);
                }else{
                    xialakuang.setVisibility(View.GONE);
                }
                Duo_ID = "XXLY";
                GET_DuoXiaLa(Duo_ID);
                break;
            case R.id.text21:
                xialakuang.removeAllViews();
                if(xialakuang.getVisibility()==View.GONE){
                    xialakuang.setVisibility(View.VISIBLE);
                }else{
                    xialakuang.setVisibility(View.GONE);
                }
                Duo_ID = "XXFJ";
                GET_DuoXiaLa(Duo_ID);
                break;
            case R.id.text22:
                xialakuang.removeAllViews();
                if(xialakuang.getVisibility()==View.GONE){
                    xialakuang.setVisibility(View.VISIBLE);
                }else{
                    xialakuang.setVisibility(View.GONE);
                }
                // "YingYong" has its own loader because its rows show IndName, and a tap fetches a
                // second level instead of closing the panel.
                Duo_ID = "YingYong";
                GET_DuoXiaLa_YY(Duo_ID);
                break;
            case R.id.text23:
                xialakuang.removeAllViews();
                if(xialakuang.getVisibility()==View.GONE){
                    xialakuang.setVisibility(View.VISIBLE);
                }else{
                    xialakuang.setVisibility(View.GONE);
                }
                Duo_ID = "XSJSQ";
                GET_DuoXiaLa(Duo_ID);//线索接收器
                break;
            case R.id.text24:
                xialakuang.removeAllViews();
                if(xialakuang.getVisibility()==View.GONE){
                    xialakuang.setVisibility(View.VISIBLE);
                }else{
                    xialakuang.setVisibility(View.GONE);
                }
                Duo_ID = "XSSCQ";
                GET_DuoXiaLa(Duo_ID);//线索生成器
                break;
            case R.id.text26:
                xialakuang.removeAllViews();
                if(xialakuang.getVisibility()==View.GONE){
                    xialakuang.setVisibility(View.VISIBLE);
                }else{
                    xialakuang.setVisibility(View.GONE);
                }
                Duo_ID = "CP";
                GET_DuoXiaLa(Duo_ID);//产品
                break;
            // The date pickers use a dialog, not the shared panel, so xialakuang is not touched.
            case R.id.text28://报价日期
                creatDialog_1();
                break;
            case R.id.text29://跟进时间
                creatDialog_2();
                break;
            case R.id.text30:
                xialakuang.removeAllViews();
                if(xialakuang.getVisibility()==View.GONE){
                    xialakuang.setVisibility(View.VISIBLE);
                }else{
                    xialakuang.setVisibility(View.GONE);
                }
                GJZT_fF_XS();
                break;
            case R.id.text31:
                xialakuang.removeAllViews();
                if(xialakuang.getVisibility()==View.GONE){
                    xialakuang.setVisibility(View.VISIBLE);
                }else{
                    xialakuang.setVisibility(View.GONE);
                }
                // "YY" shares the generic loader, but its rows are labelled by IndName and saved
                // as IndNo, not SName and SID1.
                Duo_ID = "YY";
                GET_DuoXiaLa(Duo_ID);//无效原因
                break;
            case R.id.text32:
                xialakuang.removeAllViews();
                if(xialakuang.getVisibility()==View.GONE){
                    xialakuang.setVisibility(View.VISIBLE);
                }else{
                    xialakuang.setVisibility(View.GONE);
                }
                Duo_ID = "ZI";
                GET_DuoXiaLa(Duo_ID);//资
                break;
            case R.id.text33:
                xialakuang.removeAllViews();
                if(xialakuang.getVisibility()==View.GONE){
                    xialakuang.setVisibility(View.VISIBLE);
                }else{
                    xialakuang.setVisibility(View.GONE);
                }
                Duo_ID = "ZGDJ";
                GET_DuoXiaLa(Duo_ID);//资格等级
                break;
            case R.id.text34:
                xialakuang.removeAllViews();
                if(xialakuang.getVisibility()==View.GONE){
                    xialakuang.setVisibility(View.VISIBLE);
                }else{
                    xialakuang.setVisibility(View.GONE);
                }
                Duo_ID = "WJDCJB";
                GET_DuoXiaLa(Duo_ID);//问卷调查级别
                break;
            case R.id.text36:
                xialakuang.removeAllViews();
                if(xialakuang.getVisibility()==View.GONE){
                    xialakuang.setVisibility(View.VISIBLE);
                }else{
                    xialakuang.setVisibility(View.GONE);
                }
                GET_YXCP();
                break;
            case R.id.text37:
                xialakuang.removeAllViews();
                if(xialakuang.getVisibility()==View.GONE){
                    xialakuang.setVisibility(View.VISIBLE);
                }else{
                    xialakuang.setVisibility(View.GONE);
                }
                GET_ChanPinLeiBie();//产品类型
                break;
            case R.id.text38:
                xialakuang.removeAllViews();
                if(xialakuang.getVisibility()==View.GONE){
                    xialakuang.setVisibility(View.VISIBLE);
                }else{
                    xialakuang.setVisibility(View.GONE);
                }
                Duo_ID = "XSHFW";
                GET_DuoXiaLa(Duo_ID);//销售和服务
                break;
            case R.id.text39:
                xialakuang.removeAllViews();
                if(xialakuang.getVisibility()==View.GONE){
                    xialakuang.setVisibility(View.VISIBLE);
                }else{
                    xialakuang.setVisibility(View.GONE);
                }
                Duo_ID = "XS";
                GET_DuoXiaLa(Duo_ID);//销售

                break;
            // The magnifier cases differ only in the FDJ_ID1 value and the request code: 111 here,
            // then 222, 333, 444 and 555. onActivityResult maps each code to one id/name field
            // pair.
            case R.id.fangdajing1:
                Intent intent = new Intent();
                FDJ_ID1 = "175";
                intent.putExtra("FDJ_ID1",FDJ_ID1);
                intent.setClass(this, XSXS_FangDaJing_Activity.class);
                startActivityForResult(intent, 111);
                break;
            case R.id.fangdajing2:
                Intent intent2 = new Intent();
                FDJ_ID1 = "168";
                intent2.putExtra("FDJ_ID1",FDJ_ID1);
                intent2.setClass(this, XSXS_FangDaJing_Activity.class);
                startActivityForResult(intent2, 222);
                break;
            case R.id.fangdajing3:
                Intent intent3 = new Intent();
                FDJ_ID1 = "175";
                intent3.putExtra("FDJ_ID1",FDJ_ID1);
                intent3.setClass(this, XSXS_FangDaJing_Activity.class);
                startActivityForResult(intent3, 333);
                break;
            case R.id.fangdajing4:
                Intent intent4 = new Intent();
                FDJ_ID1 = "175";
                intent4.putExtra("FDJ_ID1",FDJ_ID1);
                intent4.setClass(this, XSXS_FangDaJing_Activity.class);
                startActivityForResult(intent4, 444);
                break;
            case R.id.fangdajing5:
                Intent intent5 = new Intent();
                FDJ_ID1 = "903";
                intent5.putExtra("FDJ_ID1",FDJ_ID1);
                intent5.setClass(this, XSXS_FangDaJing_Activity.class);
                startActivityForResult(intent5, 555);
                break;
            // Customer type is a fixed two-row list built in code, so no request is sent.
            case R.id.text9:
                xialakuang.removeAllViews();
                if(xialakuang.getVisibility()==View.GONE){
                    xialakuang.setVisibility(View.VISIBLE);
                }else{
                    xialakuang.setVisibility(View.GONE);
                }
                GET_LeiXing();
                break;
            // Area list from CRM_QuYu1; the picked AreaNo is sent as AreaNo.
            case R.id.text8:
                xialakuang.removeAllViews();
                if(xialakuang.getVisibility()==View.GONE){
                    xialakuang.setVisibility(View.VISIBLE);
                }else{
                    xialakuang.setVisibility(View.GONE);
                }
                GET_QY1();
                break;
        }
    }

    /**
     * Adds two fixed rows. The tap handler decides by the row's label text: "经销商" gives code "0"
     * and every other label gives "1". Changing a label here means updating that comparison as
     * well.
     */
    private void GET_LeiXing() {
        xialakuang.removeAllViews();
        for(int i=0;i<2;i++){
            View view = LayoutInflater.from(this).inflate(R.layout.renyuanliebiao_suipian, null);
            final TextView zi = (TextView) view.findViewById(R.id.zi);
            if(i==0){
                zi.setText("经销商");
            }
            if(i==1){
                zi.setText("终端客户");
            }
            xialakuang.addView(view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(zi.getText().toString().equals("经销商")){
                        LeiXing_ID = "0";
                        text9.setText("经销商");
                        xialakuang.setVisibility(View.GONE);
                    }else {
                        LeiXing_ID = "1";
                        text9.setText("终端客户");
                        xialakuang.setVisibility(View.GONE);
                    }
                }
            });
        }
    }

    /**
     * Adds three fixed rows. The tap handler compares labels in an else-if chain: "办事处" gives "0",
     * "直销" "1", "分销" "2". A label outside these three would leave ChanPinLeiBie_ID and text37
     * unchanged and keep the panel open.
     */
    private void GET_ChanPinLeiBie() {
        xialakuang.removeAllViews();
        for(int i=0;i<3;i++){
            View view = LayoutInflater.from(this).inflate(R.layout.renyuanliebiao_suipian, null);
            final TextView zi = (TextView) view.findViewById(R.id.zi);
            if(i==0){
                zi.setText("办事处");
            }
            if(i==1){
                zi.setText("直销");
            }
            if(i==2){
                zi.setText("分销");
            }
            xialakuang.addView(view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(zi.getText().toString().equals("办事处")){
                        ChanPinLeiBie_ID = "0";
                        text37.setText("办事处");
                        xialakuang.setVisibility(View.GONE);
                    }else if(zi.getText().toString().equals("直销")){
                        ChanPinLeiBie_ID = "1";
                        text37.setText("直销");
                        xialakuang.setVisibility(View.GONE);
                    }else if(zi.getText().toString().equals("分销")){
                        ChanPinLeiBie_ID = "2";
                        text37.setText("分销");
                        xialakuang.setVisibility(View.GONE);
                    }
                }
            });
        }
    }

    /**
     * Rows of the latest XiaoShouXianSuoXiaLa reply, shared by all three GET_DuoXiaLa loaders.
     * Each reply replaces the whole list, so the display methods always draw the last one
     * received.
     */
    private ArrayList<XiaoShouXianSuoXiaLa> duo_xialakuang = new ArrayList<>();
    /**
     * Key of the list last opened, set in onClick. Display methods read it when rows are drawn,
     * and row handlers read it again at tap time.
     */
    private String Duo_ID ="";
    /**
     * Sends the key with an empty second argument. On success it stores the rows and redraws the
     * panel; on failure it shows the exception message and leaves the panel as it is. The
     * parameter shadows the field of the same name.
     */
    private void GET_DuoXiaLa(final String Duo_ID) {

        //接口1
        XiaoShouXianSuoXiaLa1 xiaLa = new XiaoShouXianSuoXiaLa1(Duo_ID,"");
        //接口2
        NewSender_CRM sender = new NewSender_CRM();
        sender.send(xiaLa, new RequestListener<XiaoShouXianSuoXiaLa>() {
            @Override
            public void onReceived(final BaseResultEntity<XiaoShouXianSuoXiaLa> result, IRequest<?> request) {
                // The reply is handled inside the Runnable given to MyPost.post, as in every
                // response handler of this screen, and the list and views are changed only there.
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        duo_xialakuang = (ArrayList<XiaoShouXianSuoXiaLa>)result.getRespResult();
                        XiaoShouJiHuiXiaLiaKuang_XianShi();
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

    /**
     * Draws one row per entity. The label is SName for every key except "YY", which uses IndName;
     * a key missing from the checks leaves the row blank. A tap copies name and code into the
     * field pair for the key and hides the panel.
     */
    private void XiaoShouJiHuiXiaLiaKuang_XianShi() {
        xialakuang.removeAllViews();
        for(int i=0;i<duo_xialakuang.size();i++){
            final XiaoShouXianSuoXiaLa entity = duo_xialakuang.get(i);
            View view = LayoutInflater.from(this).inflate(R.layout.renyuanliebiao_suipian, null);
            TextView zi = (TextView) view.findViewById(R.id.zi);
            if(Duo_ID.equals("YGZ")){ zi.setText(entity.getSName());}
            if(Duo_ID.equals("XXLY")){ zi.setText(entity.getSName());}
            if(Duo_ID.equals("XXFJ")){ zi.setText(entity.getSName());}
            if(Duo_ID.equals("XSJSQ")){zi.setText(entity.getSName());}
            if(Duo_ID.equals("YY")){zi.setText(entity.getIndName());}
            if(Duo_ID.equals("ZI")){zi.setText(entity.getSName());}
            if(Duo_ID.equals("ZGDJ")){zi.setText(entity.getSName());}
            if(Duo_ID.equals("WJDCJB")){zi.setText(entity.getSName());}
            if(Duo_ID.equals("XSHFW")){zi.setText(entity.getSName());}
            if(Duo_ID.equals("XS")){zi.setText(entity.getSName());}
            if(Duo_ID.equals("XSSCQ")){zi.setText(entity.getSName());}
            if(Duo_ID.equals("CP")){zi.setText(entity.getSName());}

            xialakuang.addView(view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The keys are distinct strings, so at most one of these separate ifs matches
                    // on a tap.
                    if(Duo_ID.equals("YGZ")){
                        text13.setText(entity.getSName());
                        YuanGongZi_ID = entity.getSID1();
                        xialakuang.setVisibility(View.GONE);
                    }
                    if(Duo_ID.equals("XXLY")){
                        text19.setText(entity.getSName());
                        XinXiLaiYuan_ID = entity.getSID1();
                        xialakuang.setVisibility(View.GONE);
                    }
                    if(Duo_ID.equals("XXFJ")){
                        text21.setText(entity.getSName());
                        XianSuoFenJi_ID = entity.getSID1();
                        xialakuang.setVisibility(View.GONE);
                    }
                    if(Duo_ID.equals("XSJSQ")){
                        text23.setText(entity.getSName());
                        XianSuoJieShouQi_ID = entity.getSID1();
                        xialakuang.setVisibility(View.GONE);
                    }
                    // The invalid-reason pick stores IndNo into YuanYin_ID. The YingYong loader
                    // below writes to yingYong_ID1 instead.
                    if(Duo_ID.equals("YY")){
                        text31.setText(entity.getIndName());
                        YuanYin_ID = entity.getIndNo();
                        xialakuang.setVisibility(View.GONE);
                    }
                    if(Duo_ID.equals("ZI")){
                        text32.setText(entity.getSName());
                        Zi_ID = entity.getSID1();
                        xialakuang.setVisibility(View.GONE);
                    }
                    if(Duo_ID.equals("ZGDJ")){
                        text33.setText(entity.getSName());
                        ZiGeDengJi_ID = entity.getSID1();
                        xialakuang.setVisibility(View.GONE);
                    }
                    if(Duo_ID.equals("WJDCJB")){
                        text34.setText(entity.getSName());
                        WenJuanDiaoChaJiBie = entity.getSID1();
                        xialakuang.setVisibility(View.GONE);
                    }
                    if(Duo_ID.equals("XSHFW")){
                        text38.setText(entity.getSName());
                        XiaoShouHeFuWu_ID = entity.getSID1();
                        xialakuang.setVisibility(View.GONE);
                    }
                    // The "XS" pick fills XingShi_ID, which is sent as ShapeNo.
                    if(Duo_ID.equals("XS")){
                        text39.setText(entity.getSName());
                        XingShi_ID = entity.getSID1();
                        xialakuang.setVisibility(View.GONE);
                    }
                    if(Duo_ID.equals("XSSCQ")){
                        text24.setText(entity.getSName());
                        XianSuoShengChengQi_ID = entity.getSID1();
                        xialakuang.setVisibility(View.GONE);
                    }
                    if(Duo_ID.equals("CP")){
                        text26.setText(entity.getSName());
                        ChanPin_ID = entity.getSID1();
                        xialakuang.setVisibility(View.GONE);
                    }


                }
            });
        }
    }

    /**
     * First level of the two-step "YingYong" pick. Like GET_DuoXiaLa it sends an empty second
     * argument, but its rows are drawn by XiaoShouJiHuiXiaLiaKuang_XianShi2.
     */
    private void GET_DuoXiaLa_YY(final String Duo_ID) {
        //接口1
        XiaoShouXianSuoXiaLa1 xiaLa = new XiaoShouXianSuoXiaLa1(Duo_ID,"");
        //接口2
        NewSender_CRM sender = new NewSender_CRM();
        sender.send(xiaLa, new RequestListener<XiaoShouXianSuoXiaLa>() {
            @Override
            public void onReceived(final BaseResultEntity<XiaoShouXianSuoXiaLa> result, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        duo_xialakuang = (ArrayList<XiaoShouXianSuoXiaLa>)result.getRespResult();
                        XiaoShouJiHuiXiaLiaKuang_XianShi2();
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

    /**
     * Parent rows. A tap records the parent in text22 and yingYong_ID1, then requests its
     * children. The panel is not hidden here, so the child rows replace the parent rows in place.
     */
    private void XiaoShouJiHuiXiaLiaKuang_XianShi2() {
        xialakuang.removeAllViews();
        for(int i=0;i<duo_xialakuang.size();i++){
            final XiaoShouXianSuoXiaLa entity = duo_xialakuang.get(i);
            View view = LayoutInflater.from(this).inflate(R.layout.renyuanliebiao_suipian, null);
            TextView zi = (TextView) view.findViewById(R.id.zi);
             if(Duo_ID.equals("YingYong")){zi.setText(entity.getIndName());}

            xialakuang.addView(view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if(Duo_ID.equals("YingYong")){
                        text22.setText(entity.getIndName());
                        yingYong_ID1 = entity.getIndNo();

                        // The parent's IndNo goes out as the second request argument, which here
                        // selects the children of that parent.
                        GET_DuoXiaLa_YY2(Duo_ID,yingYong_ID1);
                    }
                }
            });
        }
    }

    /**
     * Second-level request for the parent code passed in as YuanYinID.
     */
    private void GET_DuoXiaLa_YY2(final String Duo_ID,String YuanYinID) {

        //接口1
        XiaoShouXianSuoXiaLa1 xiaLa = new XiaoShouXianSuoXiaLa1(Duo_ID,YuanYinID);
        //接口2
        NewSender_CRM sender = new NewSender_CRM();
        sender.send(xiaLa, new RequestListener<XiaoShouXianSuoXiaLa>() {
            @Override
            public void onReceived(final BaseResultEntity<XiaoShouXianSuoXiaLa> result, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        duo_xialakuang = (ArrayList<XiaoShouXianSuoXiaLa>)result.getRespResult();
                        // A null or empty reply hides the panel, and the parent chosen one step
                        // earlier stays in text22 and yingYong_ID1. Example: a parent with zero
                        // children ends the pick right after the first tap.
                        if(duo_xialakuang == null || duo_xialakuang.size() == 0){
                            xialakuang.setVisibility(View.GONE);
                        }else{
                            XiaoShouJiHuiXiaLiaKuang_XianShi3();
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
                    }
                });
            }
        });
    }

    /**
     * Shows the child rows. A tap here overwrites the text22 text and yingYong_ID1 that the parent
     * pick set, and then closes the panel.
     */
    private void XiaoShouJiHuiXiaLiaKuang_XianShi3() {
        xialakuang.removeAllViews();
        for(int i=0;i<duo_xialakuang.size();i++){
            final XiaoShouXianSuoXiaLa entity = duo_xialakuang.get(i);
            View view = LayoutInflater.from(this).inflate(R.layout.renyuanliebiao_suipian, null);
            TextView zi = (TextView) view.findViewById(R.id.zi);
            if(Duo_ID.equals("YingYong")){zi.setText(entity.getIndName());}

            xialakuang.addView(view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(Duo_ID.equals("YingYong")){
                        text22.setText(entity.getIndName());
                        yingYong_ID1 = entity.getIndNo();
                        xialakuang.setVisibility(View.GONE);
                    }
                }
            });
        }
    }

    /**
     * Builds a fresh date dialog on each tap. Cancel only dismisses it; confirm writes
     * year-month-day into text28, the quote-date field, and dismisses.
     */
    private void creatDialog_1() {
        final Dialog dBuilder = new Dialog(this, R.style.DialogStyle);

        View view = LayoutInflater.from(this).inflate(R.layout.dialog_date, null);
        date = (DatePicker) view.findViewById(R.id.date);
        btn_sure = (Button) view.findViewById(R.id.btn_sure);
        btn_cancel = (Button) view.findViewById(R.id.btn_cancel);
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dBuilder.dismiss();
            }
        });

        btn_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getMonth is 0-based. The value is padded, parsed back and incremented, so the
                // padding is lost: index 2 becomes "02", then 3, and the month prints as "3". The
                // day keeps its pad, so day 5 prints "05".
                String YY = date.getMonth()>9?date.getMonth()+"":"0"+date.getMonth();
                int MM_I = Integer.parseInt(YY)+1;
                String MM = MM_I+"";
                String DD = date.getDayOfMonth()>9?date.getDayOfMonth()+"":"0"+date.getDayOfMonth();
                text28.setText(date.getYear()+"-"+MM+"-"+DD);
                dBuilder.dismiss();
            }
        });
        dBuilder.setContentView(view);
        dBuilder.show();
    }
    /**
     * Same dialog as creatDialog_1, but confirm writes into text29, the follow-up field.
     */
    private void creatDialog_2() {
        final Dialog dBuilder = new Dialog(this, R.style.DialogStyle);

        View view = LayoutInflater.from(this).inflate(R.layout.dialog_date, null);
        date = (DatePicker) view.findViewById(R.id.date);
        btn_sure = (Button) view.findViewById(R.id.btn_sure);
        btn_cancel = (Button) view.findViewById(R.id.btn_cancel);
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dBuilder.dismiss();
            }
        });

        btn_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same month handling as creatDialog_1: index 11 gives "11", then 12; index 0
                // gives "00", then 1.
                String YY = date.getMonth()>9?date.getMonth()+"":"0"+date.getMonth();
                int MM_I = Integer.parseInt(YY)+1;
                String MM = MM_I+"";
                String DD = date.getDayOfMonth()>9?date.getDayOfMonth()+"":"0"+date.getDayOfMonth();
                text29.setText(date.getYear()+"-"+MM+"-"+DD);
                dBuilder.dismiss();
            }
        });
        dBuilder.setContentView(view);
        dBuilder.show();
    }

     private String KHLX = "";
     private String KHLX_ID ="";
    private ArrayList<String> kehuleixing_list = new ArrayList<>();
    private void XSLX() {
        for (int i = 0; i < 2; i++) {
            if (i == 0) {
                KHLX = "经销商";
                kehuleixing_list.add(KHLX);
            }
            if (i == 1) {
                KHLX = "终端客户";
                kehuleixing_list.add(KHLX);
            }
        }
    }

    /**
     * Validity code set by XS_SFYX_XS: "0" for "是" and "1" for "否", sent as IfDel.
     */
    private String SFYX = "";
    private String SFYX_ID ="";
    private ArrayList<String> xs_shifuyouxiao_list = new ArrayList<>();
    /**
     * The loop with index checks appends "是" and then "否", in that order. Each call appends again.
     */
    private void XS_SFYX() {
        for (int i = 0; i < 2; i++) {
            if (i == 0) {
                SFYX = "是";
                xs_shifuyouxiao_list.add(SFYX);
            }
            if (i == 1) {
                SFYX = "否";
                xs_shifuyouxiao_list.add(SFYX);
            }
        }
    }
    /**
     * One row per label, no request. finalI gives each handler its own index, so a tap reads the
     * label of its own row.
     */
    private void XS_SFYX_XS() {
        xialakuang.removeAllViews();
        for (int i = 0; i < xs_shifuyouxiao_list.size(); i++) {
            View view = LayoutInflater.from(this).inflate(R.layout.renyuanliebiao_suipian, null);
            TextView zi = (TextView) view.findViewById(R.id.zi);
            zi.setText(xs_shifuyouxiao_list.get(i));
            xialakuang.addView(view);
            final int finalI = i;
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    text15.setText(xs_shifuyouxiao_list.get(finalI).toString());
                    // Any label other than "是" maps to "1".
                    if(xs_shifuyouxiao_list.get(finalI).toString().equals("是")){
                        SFYX_ID = "0";
                    }else{
                        SFYX_ID = "1";
                    }
                    xialakuang.setVisibility(View.GONE);
                }
            });
        }
    }

    /**
     * Follow-up state code set by GJZT_fF_XS and sent as IfActed; it stays empty until a row is
     * tapped.
     */
    private String GJZT = "";
    private String GJZT_ID ="";
    private ArrayList<String> genjinzhuangtai_list = new ArrayList<>();
    /**
     * Appends three labels in order: "未处理", "已联系", "关闭". Their positions match the codes 0, 1 and
     * 2 assigned in GJZT_fF_XS.
     */
    private void GJZT_fF() {
        for (int i = 0; i < 3; i++) {
            if (i == 0) {
                GJZT = "未处理";
                genjinzhuangtai_list.add(GJZT);
            }
            if (i == 1) {
                GJZT = "已联系";
                genjinzhuangtai_list.add(GJZT);
            }
            if (i == 2) {
                GJZT = "关闭";
                genjinzhuangtai_list.add(GJZT);
            }
        }
    }
    /**
     * Draws the state rows from genjinzhuangtai_list and maps the tapped label back to a code.
     */
    private void GJZT_fF_XS() {
        xialakuang.removeAllViews();
        for (int i = 0; i < genjinzhuangtai_list.size(); i++) {
            View view = LayoutInflater.from(this).inflate(R.layout.renyuanliebiao_suipian, null);
            TextView zi = (TextView) view.findViewById(R.id.zi);
            zi.setText(genjinzhuangtai_list.get(i));
            xialakuang.addView(view);
            final int finalI = i;
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    text30.setText(genjinzhuangtai_list.get(finalI).toString());
                    // Label to code: "未处理" gives "0", "已联系" "1", "关闭" "2". A label missing from
                    // these checks would leave GJZT_ID at its previous value.
                    if(genjinzhuangtai_list.get(finalI).toString().equals("未处理")){ GJZT_ID = "0";}
                    if(genjinzhuangtai_list.get(finalI).toString().equals("已联系")){ GJZT_ID = "1";}
                    if(genjinzhuangtai_list.get(finalI).toString().equals("关闭")){  GJZT_ID = "2";}

                    xialakuang.setVisibility(View.GONE);
                }
            });
        }
    }

    private ArrayList<CRM_XSXS_XSFJ> xiansuofenji = new ArrayList<>();
    private String XSFJ_ID = "";
    private void GET_XSFJ() {
        //接口1
        CRM_XSXS_XSFJ1 xsxs_xsfj1 = new CRM_XSXS_XSFJ1();
        //接口2
        NewSender_CRM sender = new NewSender_CRM();
        sender.send(xsxs_xsfj1, new RequestListener<CRM_XSXS_XSFJ>() {
            @Override
            public void onReceived(final BaseResultEntity<CRM_XSXS_XSFJ> result, IRequest<?> request) {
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

    private void XSFJ_XianShi() {
        xialakuang.removeAllViews();
        for (int i = 0; i < xiansuofenji.size(); i++) {
            final CRM_XSXS_XSFJ entity = xiansuofenji.get(i);
            View view = LayoutInflater.from(this).inflate(R.layout.renyuanliebiao_suipian, null);
            TextView zi = (TextView) view.findViewById(R.id.zi);
            zi.setText(entity.getClueName());
            xialakuang.addView(view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    XSFJ_ID = entity.getClueNo();
                    text21.setText(entity.getClueName());
                    xialakuang.setVisibility(View.GONE);
                }
            });
        }
    }

    private ArrayList<CRM_XSXS_XXLY> xinxilaiyuan = new ArrayList<>();
    private String XXLY_ID = "";
    private void GET_XXLY() {
        //接口1
        CRM_XSXS_XXLY1 xxly1 = new CRM_XSXS_XXLY1();
        //接口2
        NewSender_CRM sender = new NewSender_CRM();
        sender.send(xxly1, new RequestListener<CRM_XSXS_XXLY>() {
            @Override
            public void onReceived(final BaseResultEntity<CRM_XSXS_XXLY> result, IRequest<?> request) {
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

    private void XXLY_XianShi() {
        xialakuang.removeAllViews();
        for (int i = 0; i < xinxilaiyuan.size(); i++) {
             final CRM_XSXS_XXLY entity = xinxilaiyuan.get(i);
            View view = LayoutInflater.from(this).inflate(R.layout.renyuanliebiao_suipian, null);
            TextView zi = (TextView) view.findViewById(R.id.zi);
            zi.setText(entity.getInfoName());
            xialakuang.addView(view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    XXLY_ID = entity.getInfoNo();
                    text19.setText(entity.getInfoName());
                    xialakuang.setVisibility(View.GONE);
                }
            });
        }
    }

    private ArrayList<CRM_XSXS_FZXX> fuzexiaoshou = new ArrayList<>();
    private String FZXS_ID = "";
    private void GET_FZXS() {
        //接口1
        CRM_XSXS_FZXX1 fzxx1 = new CRM_XSXS_FZXX1();
        //接口2
        NewSender_CRM sender = new NewSender_CRM();
        sender.send(fzxx1, new RequestListener<CRM_XSXS_FZXX>() {
            @Override
            public void onReceived(final BaseResultEntity<CRM_XSXS_FZXX> result, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        fuzexiaoshou = (ArrayList<CRM_XSXS_FZXX>) result.getRespResult();
                        FZXS_XianShi();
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

    private void FZXS_XianShi() {
        xialakuang.removeAllViews();
        for (int i = 0; i < fuzexiaoshou.size(); i++) {
            final CRM_XSXS_FZXX entity = fuzexiaoshou.get(i);
            View view = LayoutInflater.from(this).inflate(R.layout.renyuanliebiao_suipian, null);
            TextView zi = (TextView) view.findViewById(R.id.zi);
            zi.setText(entity.getStaffName());
            xialakuang.addView(view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    FZXS_ID = entity.getStaffNo();
                    text14.setText(entity.getStaffName());
                    xialakuang.setVisibility(View.GONE);
                }
            });
        }
    }

    /**
     * StkNo of the last row tapped in the GET_YXCP list.
     */
    private ArrayList<CRM_XSXS_YXCP> yixiangchanpin = new ArrayList<>();
    private String YXCP_ID = "";
    /**
     * Product list request. Unlike most loaders, it forces the panel VISIBLE when the reply
     * arrives. So tapping text36 while the list is open hides it only until the response shows it
     * again.
     */
    private void GET_YXCP() {
        //接口1
        CRM_XSXS_YXCP1 xsxs_yxcp1 = new CRM_XSXS_YXCP1();
        //接口2
        NewSender_CRM sender = new NewSender_CRM();
        sender.send(xsxs_yxcp1, new RequestListener<CRM_XSXS_YXCP>() {
            @Override
            public void onReceived(final BaseResultEntity<CRM_XSXS_YXCP> result, IRequest<?> request) {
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

    /**
     * One row per product. The label is left blank when StkName is the literal text "null".
     */
    private void YXCP_XianShi() {
        xialakuang.removeAllViews();
        for (int i = 0; i < yixiangchanpin.size(); i++) {
            final CRM_XSXS_YXCP entity = yixiangchanpin.get(i);
            View view = LayoutInflater.from(this).inflate(R.layout.renyuanliebiao_suipian, null);
            TextView zi = (TextView) view.findViewById(R.id.zi);
            if(entity.getStkName().equals("null")){zi.setText("");}else{
                zi.setText(entity.getStkName());
            }
            xialakuang.addView(view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    YXCP_ID = entity.getStkNo();
                    // text36 is also written by request code 555 in onActivityResult, so the field
                    // shows whichever of the two happened last.
                    text36.setText(entity.getStkName());
                    xialakuang.setVisibility(View.GONE);
                }
            });
        }
    }

    /**
     * Provinceid of the picked province. It is sent as Province and is the argument of GET_SHI.
     */
    private ArrayList<CRM_Sheng> sheng = new ArrayList<>();
    private String SHENG_ID ="";
    /**
     * Province list request. Its reply replaces sheng and is drawn by SHENG_XianShi.
     */
    private void GET_SHENG() {
        //接口1
        CRM_Sheng1 crmSheng1 = new CRM_Sheng1();
        //接口2
        NewSender_CRM sender = new NewSender_CRM();
        sender.send(crmSheng1, new RequestListener<CRM_Sheng>() {
            @Override
            public void onReceived(final BaseResultEntity<CRM_Sheng> result, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        sheng = (ArrayList<CRM_Sheng>) result.getRespResult();
                        SHENG_XianShi();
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

    /**
     * One row per province, labelled by getProvince.
     */
    private void SHENG_XianShi() {
        xialakuang.removeAllViews();
        for (int i = 0; i < sheng.size(); i++) {
            final CRM_Sheng entity = sheng.get(i);
            View view = LayoutInflater.from(this).inflate(R.layout.renyuanliebiao_suipian, null);
            TextView zi = (TextView) view.findViewById(R.id.zi);
            zi.setText(entity.getProvince());
            xialakuang.addView(view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Choosing a province clears the shown city so that a city from the old
                    // province is not displayed with the new one. SHI_ID is cleared as well
                    // until a new city is picked.
                    SHENG_ID = entity.getProvinceid();
                    text10.setText(entity.getProvince());
                    text11.setText("");
                    SHI_ID = "";
                    xialakuang.setVisibility(View.GONE);
                }
            });
        }
    }


    private ArrayList<CRM_Shi> shi = new ArrayList<>();
    /**
     * Cityid of the picked city, sent as City. Reset to empty whenever a province is picked.
     */
    private String SHI_ID = "";
    /**
     * Builds the request from SHENG_ID as read at call time, so the city list always follows the
     * last province picked before the tap.
     */
    private void GET_SHI() {
        //接口1
        CRM_Shi1 shi1 = new CRM_Shi1(SHENG_ID);
        //接口2
        NewSender_CRM sender = new NewSender_CRM();
        sender.send(shi1, new RequestListener<CRM_Shi>() {
            @Override
            public void onReceived(final BaseResultEntity<CRM_Shi> result, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        shi = (ArrayList<CRM_Shi>) result.getRespResult();
                        SHI_XianShi();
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

    /**
     * One row per city. A tap stores its cityid and shows its name in text11.
     */
    private void SHI_XianShi() {
        xialakuang.removeAllViews();
        for (int i = 0; i < shi.size(); i++) {
            final CRM_Shi entity = shi.get(i);
            View view = LayoutInflater.from(this).inflate(R.layout.renyuanliebiao_suipian, null);
            TextView zi = (TextView) view.findViewById(R.id.zi);
            zi.setText(entity.getCity());
            xialakuang.addView(view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SHI_ID = entity.getCityid();
                    text11.setText(entity.getCity());
                    xialakuang.setVisibility(View.GONE);
                }
            });
        }
    }

    /**
     * SourceNo of the picked customer source, sent as CusSourceNo.
     */
    private ArrayList<CRM_KeHuLaiYuan> kehulaiyuan = new ArrayList<>();
    private String KHLY_ID = "";
    /**
     * Customer source list request. Its reply replaces kehulaiyuan and is drawn by KHLY_XianShi.
     */
    private void GET_KHLY() {
        //接口1
        CRM_KeHuLaiYuan1 kehulaiyuan1 = new CRM_KeHuLaiYuan1();
        //接口2
        NewSender_CRM sender = new NewSender_CRM();
        sender.send(kehulaiyuan1, new RequestListener<CRM_KeHuLaiYuan>() {
            @Override
            public void onReceived(final BaseResultEntity<CRM_KeHuLaiYuan> result, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        kehulaiyuan = (ArrayList<CRM_KeHuLaiYuan>) result.getRespResult();
                        KHLY_XianShi();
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

    /**
     * One row per source. A tap stores its code, shows the name in text17 and hides the panel.
     */
    private void KHLY_XianShi() {
        xialakuang.removeAllViews();
        for (int i = 0; i < kehulaiyuan.size(); i++) {
            final CRM_KeHuLaiYuan entity = kehulaiyuan.get(i);
            View view = LayoutInflater.from(this).inflate(R.layout.renyuanliebiao_suipian, null);
            TextView zi = (TextView) view.findViewById(R.id.zi);
            zi.setText(entity.getSourceName());
            xialakuang.addView(view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    KHLY_ID = entity.getSourceNo();
                    text17.setText(entity.getSourceName());
                    xialakuang.setVisibility(View.GONE);
                }
            });
        }
    }

    /**
     * AreaNo of the picked area, sent as AreaNo.
     */
    private ArrayList<CRM_QuYu> quyu1 = new ArrayList<>();
    private String QY_ID1 = "";
    /**
     * Area list request. Its reply replaces quyu1 and is drawn by QY1_XianShi.
     */
    private void GET_QY1() {
        //接口1
        CRM_QuYu1 qiuyu1 = new CRM_QuYu1();
        //接口2
        NewSender_CRM sender = new NewSender_CRM();
        sender.send(qiuyu1, new RequestListener<CRM_QuYu>() {
            @Override
            public void onReceived(final BaseResultEntity<CRM_QuYu> result, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        quyu1 = (ArrayList<CRM_QuYu>) result.getRespResult();
                        QY1_XianShi();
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

    /**
     * One row per area. A tap stores its AreaNo, shows the name in text8 and hides the panel.
     */
    private void QY1_XianShi() {
        xialakuang.removeAllViews();
        for (int i = 0; i < quyu1.size(); i++) {
            final CRM_QuYu entity = quyu1.get(i);
            View view = LayoutInflater.from(this).inflate(R.layout.renyuanliebiao_suipian, null);
            TextView zi = (TextView) view.findViewById(R.id.zi);
            zi.setText(entity.getAreaName());
            xialakuang.addView(view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    QY_ID1 = entity.getAreaNo();
                    text8.setText(entity.getAreaName());
                    xialakuang.setVisibility(View.GONE);
                }
            });
        }
    }

    //转义XML特殊字符，防止输入内容破坏报文结构
    private static String escapeXml(String s) {
        // "&" must be replaced first. Otherwise the "&" inside the entities added afterwards would
        // be escaped again. Example: A&B<C becomes A&amp;B&lt;C. Quotes are escaped because values
        // sit inside single-quoted attributes.
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
                .replace("'", "&apos;").replace("\"", "&quot;");
    }

    private ArrayList<CRM_XSXS_XZ> xs_baocun = new ArrayList<>();
    /**
     * Builds one clue element inside root. Values from code fields are inserted as they are, while
     * text typed into EditTexts passes through escapeXml. LID is empty, AuStaff and LastStaff both
     * take getStaffno(), LastDate is today via mFormatter, and flag is 1. The string goes to
     * CRM_XSXS_XZ1 and is sent through NewSender_CRM.
     */
    private void XS_BaoCun() {
        // Each attribute is written as name='value' followed by a space. FailReason takes the
        // escaped label of text31, not YuanYin_ID. DeptNo and StaffNo come from the search results
        // for codes 111 and 222.
        String BaoCun_XML = "<root>" +
                "<clue " +
                "LID='" + "" + "' " +  //主键
                "AuStaff='" + getStaffno() + "' " +//操作人
                "DeptNo='" + FangDaJing1_ID + "' " +//负责部门
                "CusName='" + escapeXml(text1.getText().toString()) + "' " +//潜在客户
                "DetailArea='" + yingYong_ID1 + "' " +
                "StaffName='" + escapeXml(text2.getText().toString()) + "' " +//主要联系人
                "DeptTitle='" + escapeXml(text3.getText().toString()) + "' " +//职务任职
                "Tel='" + escapeXml(text4.getText().toString()) + "' " +//电话号码
                "EmailQQ='" + escapeXml(text6.getText().toString()) + "' " +//QQ
                "QQWX='" + escapeXml(text7.getText().toString()) + "' " +//微信
                "AreaNo='" + QY_ID1 + "' " +//地区
                "SaleAndServer='" + XiaoShouHeFuWu_ID + "' " +//销售和服务
                "City='" + SHI_ID + "' " +//所在城市
                "AskStk='" + ChanPin_ID + "' " +//产品
                "AskSpec='" + escapeXml(text35.getText().toString()) + "' " +//详细需求
                "SourceNo='" + XinXiLaiYuan_ID + "' " +//信息来源
                "CusSourceNo='" + KHLY_ID + "' " +//客户来源
                "Catalog='" + ChanPinLeiBie_ID + "' " +//产品类别
                "CusSourceMemo='" + escapeXml(text18.getText().toString()) + "' " +//客户来源备注
                "Memo='" + escapeXml(text40.getText().toString()) + "' " +//备注
                "StaffNo='" + FangDaJing2_ID + "' " +//负责销售
                "NeedStk='" +   FangDaJing5_Ming + "' " +//意向产品
                "ShapeNo='" + XingShi_ID + "' " +//形式
                "Province='" + SHENG_ID + "' " +//所在省份
                "FailReason='" + escapeXml(text31.getText().toString()) + "' " +//无效原因
                "IfDel='" + SFYX_ID + "' " +//是否有效
                "IfActed='" + GJZT_ID + "' " +//跟进状态
                "MID='" + FangDaJing4_ID + "' " +//市场活动名称
                "LastStaff='" + getStaffno() + "' " +//上次跟进人员
                "ClueGrad='" + XianSuoFenJi_ID + "' " +//线索分级
                "CusType='" + LeiXing_ID + "' " +//客户类别
                "yuangong='" + YuanGongZi_ID + "' " +//员工组
                "ziType='" + Zi_ID + "' " +//资
                "JSQType='" + XianSuoJieShouQi_ID + "' " +//线索接收器
                "SCQType='" + XianSuoShengChengQi_ID + "' " +//线索生成器
                "ZGDJType='" + ZiGeDengJi_ID + "' " +//资格等级
                "DCWJType='" + WenJuanDiaoChaJiBie + "' " +//问卷调查级别
                "CusAddress='" + escapeXml(text12.getText().toString()) + "' " +//客户地址
                "XQQty='" + escapeXml(text27.getText().toString()) + "' " +//需求数量
                "LastDate='" + mFormatter.format(new Date()) + "' " +//时间
                "flag='" + 1 + "'" +
                "></clue>" +
                "</root>";
        //接口1
        CRM_XSXS_XZ1 xsxs_xz1 = new CRM_XSXS_XZ1(BaoCun_XML, "", "", "", "");
        //接口2
        NewSender_CRM sender = new NewSender_CRM();
        sender.send(xsxs_xz1, new RequestListener<CRM_XSXS_XZ>() {
            @Override
            public void onReceived(final BaseResultEntity<CRM_XSXS_XZ> result, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        xs_baocun = (ArrayList<CRM_XSXS_XZ>) result.getRespResult();
                        showToast("线索保存成功");
                        // finish runs only in the success handler. On error the screen stays open
                        // with all entries and shows the exception message, so the user can tap
                        // save again.
                        finish();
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


    /**
     * Routes by request code. A chosen row is signalled by result code 666; any other result, such
     * as leaving the search screen with back, leaves the fields unchanged. The extras YG_ID and
     * YG_MZ carry the id and the name.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 111:
                // Code 111 stores the id for DeptNo and puts the name into text1, replacing
                // whatever was typed there. That name is what the save check and the CusName
                // attribute then read.
                if (resultCode == 666) {//潜在客户
                    FangDaJing1_ID = data.getStringExtra("YG_ID");
                    FangDaJing1_Ming = data.getStringExtra("YG_MZ");
                    text1.setText(FangDaJing1_Ming);
                }
                break;
            case 222:
                if (resultCode == 666) {//负责销售（员工）
                    FangDaJing2_ID = data.getStringExtra("YG_ID");
                    FangDaJing2_Ming = data.getStringExtra("YG_MZ");
                    text14.setText(FangDaJing2_Ming);
                }
                break;
            case 333:
                if (resultCode == 666) {//销售推进
                    FangDaJing3_ID = data.getStringExtra("YG_ID");
                    FangDaJing3_Ming = data.getStringExtra("YG_MZ");
                    text16.setText(FangDaJing3_Ming);
                }
                break;
            case 444:
                if (resultCode == 666) {//市场活动名称
                    FangDaJing4_ID = data.getStringExtra("YG_ID");
                    FangDaJing4_Ming = data.getStringExtra("YG_MZ");
                    text25.setText(FangDaJing4_Ming);
                }
                break;
            case 555:
                if (resultCode == 666) {//意向产品
                    FangDaJing5_ID = data.getStringExtra("YG_ID");
                    FangDaJing5_Ming = data.getStringExtra("YG_MZ");
                    text36.setText(FangDaJing5_Ming);
                }
                break;
        }
    }
}
