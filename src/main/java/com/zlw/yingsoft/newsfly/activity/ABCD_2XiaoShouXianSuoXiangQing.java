/*
 * Shows the details of one sales lead, named by the "BIANHAO" intent extra, and lets the user work
 * on it through a row of tab labels that each show one content box. Start-up loads the lead header
 * with GET_QY1, and most tab clicks send one request through NewSender_CRM; each listener hands
 * its work to MyPost.post as a Runnable, which stores the answer in a field and then rebuilds that
 * box's rows from it. GET_QY1 must answer first, because the responsible-staff tab reads the staff
 * names it stores and the contact tab and contact picker read the customer number it writes into
 * jibenxinxi1. The screen can also save a follow-up record as an XML string, or transfer the lead
 * to a person picked on another screen, whose choice comes back through onActivityResult.
 */
package com.zlw.yingsoft.newsfly.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.zlw.yingsoft.newsfly.R;
import com.zlw.yingsoft.newsfly.entity.GenJinJiLu_HQ;
import com.zlw.yingsoft.newsfly.entity.GongWenShanChu;
import com.zlw.yingsoft.newsfly.entity.JinZhanRiZhi_JinZhanRiZhi;
import com.zlw.yingsoft.newsfly.entity.KeHuLianXiRen_GET;
import com.zlw.yingsoft.newsfly.entity.XZRCRW;
import com.zlw.yingsoft.newsfly.entity.XiaoShouJiHuiXaingQing;
import com.zlw.yingsoft.newsfly.entity.XiaoShouJiHui_LXRXX;
import com.zlw.yingsoft.newsfly.entity.XiaoShouXianSuoXaingQing;
import com.zlw.yingsoft.newsfly.entity.XiaoShouXianSuoXiangQing_FuJian;
import com.zlw.yingsoft.newsfly.gundong.SingleOptionsPicker;
import com.zlw.yingsoft.newsfly.network.GenJinJiLu_BaoCun1;
import com.zlw.yingsoft.newsfly.network.GenJinJiLu_HQ1;
import com.zlw.yingsoft.newsfly.network.JinZhanRiZhi_JinZhanRiZhi1;
import com.zlw.yingsoft.newsfly.network.KKL_KeHuLianXiRen_GET1;
import com.zlw.yingsoft.newsfly.network.XianSuoZhuanYi_BaoCun1;
import com.zlw.yingsoft.newsfly.network.XiaoShouXianSuoXaingQing1;
import com.zlw.yingsoft.newsfly.network.XiaoShouXianSuoXiangQing_FuJian1;
import com.zlw.yingsoft.newsfly.network.XiaoShouXianSuoXiangQing_FuJian_ShanChu1;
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
 * Detail screen for one sales lead; it is its own click listener for every clickable view, and its
 * own date listener, so both date dialogs report back through onDateSet.
 */
public class ABCD_2XiaoShouXianSuoXiangQing extends BaseActivity implements View.OnClickListener,
									DateTimeDialogOnlyYMD.MyOnDateSetListener,DateTimeDialog.MyOnDateSetListener{
	
	private ImageView xzxiaoshoujihui_fh;//返回键
	private TextView text1,text2,text3;//编号 名称 状态
	private RatingBar text7,text7_11;//评级
	private TextView xitongxinxi_xianshi;//系统信息显示
	private TextView jibenxinxi1,jibenxinxi2,jibenxinxi3,jibenxinxi4;//基本信息（客户編號），（客户名称），（线索金额），（描述）
	private TextView gongneng1,gongneng2,gongneng3,gongneng4,gongneng5,
						gongneng6,gongneng7,gongneng8;//功能切换标签
	private LinearLayout gongneng_kuang1,gongneng_kuang2,gongneng_kuang3,gongneng_kuang3_1,gongneng_kuang4,
						gongneng_kuang5,gongneng_kuang7,gongneng_kuang8;//各功能标签对应的内容框
	private TextView gjjl_text00,gjjl_text1,gjjl_text2,gjjl_text4;//跟进记录联系人,接触方式,跟进时间,下次跟进
	private EditText gjjl_text3;//跟进记录记录内容
	private LinearLayout gjjl_kuang1;
	private LinearLayout gjjl_xinzeng_anniu;//跟进记录新增按钮
	private DateTimeDialogOnlyYMD dateTimeDialogOnlyYMD;//时间
	private DateTimeDialog dateTimeDialog;//时间详细信息
	private Button zhuanyi_anniu;// 转移按钮
	private LinearLayout zuishang1;//右上角转移界面
	private TextView guanbi_xszy_annniu;//关闭转移按钮
	private TextView zhuanyi_ren;//转移任务人员选择
	private TextView queren_xiansuozhuanyi;//确认线索转移
	private ImageView fangdajing_xx;//放大镜选择转移人员
	private ImageView gjjl_text0;//放大镜
	private XiaoShouXianSuoXaingQing xiangqing;//详情
	/**
	 * Holds "1" or "2" so that onDateSet knows which follow-up field the chosen date goes into;
	 * any other value makes onDateSet ignore the date.
	 */
	private String SHI_JIAN1="";//日期
	/**
	 * Formats with a trailing AM/PM marker, which onDateSet then strips from the text it shows.
	 */
	private SimpleDateFormat mFormatter = new SimpleDateFormat ("yyyy-MM-dd HH:mm aa");//日期
	/**
	 * Lead number from the intent; every lead request is keyed on it, and it stays null if the
	 * extra was not supplied.
	 */
	private String BIANHAO="";//编号
	/**
	 * The LIE_ID_M and LIE_ID_ID pair is filled from the lead's FindStaff fields, and the
	 * LIE_ID_M2 and LIE_ID_ID2 pair from its ChargeStaff fields, both only inside the GET_QY1
	 * response.
	 */
	private String LIE_ID_M="";//负责人队
	private String LIE_ID_ID="";//负责人队
	
	private String LIE_ID_M2="";//负责人队
	private String LIE_ID_ID2="";//负责人队
	
	/**
	 * Result lists such as this one start empty and are replaced whole by each matching response,
	 * never merged.
	 */
	private ArrayList<XiaoShouJiHui_LXRXX> xiaoshoujihui_lxrxxhq = new ArrayList<XiaoShouJiHui_LXRXX>();//联系人信息
	private ArrayList<JinZhanRiZhi_JinZhanRiZhi> xiaoshoujihui_jzjd = new ArrayList<JinZhanRiZhi_JinZhanRiZhi>();//进展日志
	private ArrayList<XiaoShouXianSuoXiangQing_FuJian> xiaoshoujihui_fujian = new ArrayList<XiaoShouXianSuoXiangQing_FuJian>();//附件
	private ArrayList<GongWenShanChu> baojia_shanchu = new ArrayList<GongWenShanChu>();//附件删除结果
	/**
	 * Sent to whichever picker screen is opened: "1" for the transfer-person picker, or the
	 * customer number for the contact picker.
	 */
	private String FDJ_ID1="";//客户ID关系编号
	private String FangDaJing1_Ming="";//员工名字
	private ArrayList<KeHuLianXiRen_GET> kehulianxiren = new ArrayList<KeHuLianXiRen_GET>();// 客户联系人信息
	private ArrayList<XiaoShouJiHuiXaingQing> zibiao_list = new ArrayList<XiaoShouJiHuiXaingQing>();// 基本信息
	private ArrayList<XZRCRW> genjinjilu_baocun = new ArrayList<XZRCRW>();// 跟进记录保存
	private ArrayList<GenJinJiLu_HQ> genjinjilu_huoqu = new ArrayList<GenJinJiLu_HQ>();// 跟进记录获取
	/**
	 * Filled only from the result for request code 99; the transfer request sends this ID, while
	 * the check before it looks at the shown name.
	 */
	private String ZY_LIE_ID_ID="";//转移负责人ID
	private String ZY_LIE_ID_M="";//转移负责人名字
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The lead number is read before initview, because initview ends by calling GET_QY1, which
		// sends BIANHAO.
		BIANHAO=getIntent().getStringExtra("BIANHAO");
		// The layout must be set before initview, since every findViewById there looks in it.
		setContentView(R.layout.abcd2_xiaoshouxiansuoxiangqing);
		initview();
	}
	// 界面初始化
	private void initview() {
		xzxiaoshoujihui_fh=(ImageView) findViewById(R.id.xzxiaoshoujihui_fh);
		xzxiaoshoujihui_fh.setOnClickListener(this);
		text1=(TextView) findViewById(R.id.text1);
		text2=(TextView) findViewById(R.id.text2);
		text3=(TextView) findViewById(R.id.text3);
		text7=(RatingBar) findViewById(R.id.text7);
		text7_11=(RatingBar) findViewById(R.id.text7_11);
		xitongxinxi_xianshi=(TextView) findViewById(R.id.xitongxinxi_xianshi);
		
		
		jibenxinxi1=(TextView) findViewById(R.id.jibenxinxi1);
		jibenxinxi2=(TextView) findViewById(R.id.jibenxinxi2);
		jibenxinxi3=(TextView) findViewById(R.id.jibenxinxi3);
		jibenxinxi4=(TextView) findViewById(R.id.jibenxinxi4);
		
		gongneng1=(TextView) findViewById(R.id.gongneng1);
		gongneng1.setOnClickListener(this);
		gongneng2=(TextView) findViewById(R.id.gongneng2);
		gongneng2.setOnClickListener(this);
		gongneng3=(TextView) findViewById(R.id.gongneng3);
		gongneng3.setOnClickListener(this);
		gongneng4=(TextView) findViewById(R.id.gongneng4);
		gongneng4.setOnClickListener(this);
		gongneng5=(TextView) findViewById(R.id.gongneng5);
		gongneng5.setOnClickListener(this);
		gongneng6=(TextView) findViewById(R.id.gongneng6);
		gongneng6.setOnClickListener(this);
		gongneng7=(TextView) findViewById(R.id.gongneng7);
		gongneng7.setOnClickListener(this);
		gongneng8=(TextView) findViewById(R.id.gongneng8);
		gongneng8.setOnClickListener(this);
		
		gongneng_kuang1=(LinearLayout) findViewById(R.id.gongneng_kuang1);
		gongneng_kuang2=(LinearLayout) findViewById(R.id.gongneng_kuang2);
		gongneng_kuang3=(LinearLayout) findViewById(R.id.gongneng_kuang3);
		gongneng_kuang3_1=(LinearLayout) findViewById(R.id.gongneng_kuang3_1);
		gongneng_kuang4=(LinearLayout) findViewById(R.id.gongneng_kuang4);
		gongneng_kuang5=(LinearLayout) findViewById(R.id.gongneng_kuang5);
		gongneng_kuang7=(LinearLayout) findViewById(R.id.gongneng_kuang7);
		gongneng_kuang8=(LinearLayout) findViewById(R.id.gongneng_kuang8);
		
		gjjl_text00=(TextView) findViewById(R.id.gjjl_text00);
		gjjl_text0=(ImageView) findViewById(R.id.gjjl_text0);
		gjjl_text0.setOnClickListener(this);
		gjjl_text1=(TextView) findViewById(R.id.gjjl_text1);
		// Follow-up type starts as phone visit, so the type check before saving passes even if the
		// picker is never opened.
		gjjl_text1.setText("电话拜访");
		gjjl_text1.setOnClickListener(this);
		gjjl_text2=(TextView) findViewById(R.id.gjjl_text2);
		gjjl_text2.setOnClickListener(this);
		gjjl_text4=(TextView) findViewById(R.id.gjjl_text4);
		gjjl_text4.setOnClickListener(this);
		gjjl_text3=(EditText) findViewById(R.id.gjjl_text3);
		
		gjjl_kuang1=(LinearLayout) findViewById(R.id.gjjl_kuang1);
		
		gjjl_xinzeng_anniu=(LinearLayout) findViewById(R.id.gjjl_xinzeng_anniu);
		gjjl_xinzeng_anniu.setOnClickListener(this);
		
		zhuanyi_anniu=(Button) findViewById(R.id.zhuanyi_anniu);
		zhuanyi_anniu.setOnClickListener(this);
		zuishang1=(LinearLayout) findViewById(R.id.zuishang1);
		
		guanbi_xszy_annniu=(TextView) findViewById(R.id.guanbi_xszy_annniu);
		guanbi_xszy_annniu.setOnClickListener(this);
		
		zhuanyi_ren=(TextView) findViewById(R.id.zhuanyi_ren);
		queren_xiansuozhuanyi=(TextView) findViewById(R.id.queren_xiansuozhuanyi);
		queren_xiansuozhuanyi.setOnClickListener(this);
		fangdajing_xx=(ImageView) findViewById(R.id.fangdajing_xx);
		fangdajing_xx.setOnClickListener(this);
		// Tab 8 is the one shown at start, so its label gets the selected look here.
		gongneng8.setBackgroundResource(R.drawable.linearlayout3);
		gongneng8.setTextColor(ContextCompat.getColor(this, R.color.baise));
		gongneng_kuang8.setVisibility(View.VISIBLE);
		dateTimeDialogOnlyYMD = new DateTimeDialogOnlyYMD(this, this, true,
																true, true);
		// showYMD opens this full date-and-time dialog; the date-only dialog built above is not
		// opened anywhere in this class.
		dateTimeDialog = new DateTimeDialog(this, null,
																	this);
		// Called last, once every view the response writes to has been bound.
		GET_QY1();
	}
	@Override
	public void onClick(View v) {
		// Each tab case gives its own label the linearlayout3 background and the baise color, sets
		// the other labels back, shows its own box, hides the transfer panel and the other boxes,
		// then starts its own load where it has one.
		switch(v.getId()){
			case R.id.xzxiaoshoujihui_fh:
				finish();
				break;
			// Tab 1 sends no request; its box only shows the header texts that GET_QY1 has already
			// filled.
			case R.id.gongneng1:
				zuishang1.setVisibility(View.GONE);
				gongneng1.setBackgroundResource(R.drawable.linearlayout3);
				gongneng2.setBackgroundResource(R.drawable.bg_edittext);
				gongneng3.setBackgroundResource(R.drawable.bg_edittext);
				gongneng4.setBackgroundResource(R.drawable.bg_edittext);
				gongneng5.setBackgroundResource(R.drawable.bg_edittext);
				gongneng7.setBackgroundResource(R.drawable.bg_edittext);
				gongneng8.setBackgroundResource(R.drawable.bg_edittext);
				
				gongneng1.setTextColor(ContextCompat.getColor(this, R.color.baise));
				gongneng2.setTextColor(ContextCompat.getColor(this, R.color.heise2));
				gongneng3.setTextColor(ContextCompat.getColor(this, R.color.heise2));
				gongneng4.setTextColor(ContextCompat.getColor(this, R.color.heise2));
				gongneng5.setTextColor(ContextCompat.getColor(this, R.color.heise2));
				gongneng7.setTextColor(ContextCompat.getColor(this, R.color.heise2));
				gongneng8.setTextColor(ContextCompat.getColor(this, R.color.heise2));
				
				gongneng_kuang1.setVisibility(View.VISIBLE);
				gongneng_kuang2.setVisibility(View.GONE);
				gongneng_kuang3.setVisibility(View.GONE);
				gongneng_kuang4.setVisibility(View.GONE);
				gongneng_kuang5.setVisibility(View.GONE);
				gongneng_kuang7.setVisibility(View.GONE);
				gongneng_kuang8.setVisibility(View.GONE);
				break;
			// Shows the two staff names stored by GET_QY1; if tapped before that response arrives,
			// the rows show the empty start values.
			case R.id.gongneng2://负责人队
				zuishang1.setVisibility(View.GONE);
				gongneng2.setBackgroundResource(R.drawable.linearlayout3);
				gongneng1.setBackgroundResource(R.drawable.bg_edittext);
				gongneng3.setBackgroundResource(R.drawable.bg_edittext);
				gongneng4.setBackgroundResource(R.drawable.bg_edittext);
				gongneng5.setBackgroundResource(R.drawable.bg_edittext);
				gongneng7.setBackgroundResource(R.drawable.bg_edittext);
				gongneng8.setBackgroundResource(R.drawable.bg_edittext);
				
				gongneng2.setTextColor(ContextCompat.getColor(this, R.color.baise));
				gongneng1.setTextColor(ContextCompat.getColor(this, R.color.heise2));
				gongneng3.setTextColor(ContextCompat.getColor(this, R.color.heise2));
				gongneng4.setTextColor(ContextCompat.getColor(this, R.color.heise2));
				gongneng5.setTextColor(ContextCompat.getColor(this, R.color.heise2));
				gongneng6.setTextColor(ContextCompat.getColor(this, R.color.heise2));
				gongneng7.setTextColor(ContextCompat.getColor(this, R.color.heise2));
				gongneng8.setTextColor(ContextCompat.getColor(this, R.color.heise2));
				
				gongneng_kuang2.setVisibility(View.VISIBLE);
				gongneng_kuang1.setVisibility(View.GONE);
				gongneng_kuang3.setVisibility(View.GONE);
				gongneng_kuang4.setVisibility(View.GONE);
				gongneng_kuang5.setVisibility(View.GONE);
				gongneng_kuang7.setVisibility(View.GONE);
				gongneng_kuang8.setVisibility(View.GONE);
				ZeRenTianDui_get();
				break;
			// Box 3 is not shown here; GenJinJiLu_Get shows it once its response arrives.
			case R.id.gongneng3://跟进记录列表
				zuishang1.setVisibility(View.GONE);
				gongneng3.setBackgroundResource(R.drawable.linearlayout3);
				gongneng1.setBackgroundResource(R.drawable.bg_edittext);
				gongneng2.setBackgroundResource(R.drawable.bg_edittext);
				gongneng4.setBackgroundResource(R.drawable.bg_edittext);
				gongneng5.setBackgroundResource(R.drawable.bg_edittext);
				gongneng7.setBackgroundResource(R.drawable.bg_edittext);
				gongneng8.setBackgroundResource(R.drawable.bg_edittext);
				
				gongneng3.setTextColor(ContextCompat.getColor(this, R.color.baise));
				gongneng1.setTextColor(ContextCompat.getColor(this, R.color.heise2));
				gongneng2.setTextColor(ContextCompat.getColor(this, R.color.heise2));
				gongneng4.setTextColor(ContextCompat.getColor(this, R.color.heise2));
				gongneng5.setTextColor(ContextCompat.getColor(this, R.color.heise2));
				gongneng6.setTextColor(ContextCompat.getColor(this, R.color.heise2));
				gongneng7.setTextColor(ContextCompat.getColor(this, R.color.heise2));
				gongneng8.setTextColor(ContextCompat.getColor(this, R.color.heise2));
				
				gongneng_kuang1.setVisibility(View.GONE);
				gongneng_kuang2.setVisibility(View.GONE);
				gongneng_kuang4.setVisibility(View.GONE);
				gongneng_kuang5.setVisibility(View.GONE);
				gongneng_kuang7.setVisibility(View.GONE);
				gongneng_kuang8.setVisibility(View.GONE);
				GenJinJiLu_Get();
				break;
			case R.id.gongneng4://进展日志
				zuishang1.setVisibility(View.GONE);
				gongneng4.setBackgroundResource(R.drawable.linearlayout3);
				gongneng1.setBackgroundResource(R.drawable.bg_edittext);
				gongneng3.setBackgroundResource(R.drawable.bg_edittext);
				gongneng2.setBackgroundResource(R.drawable.bg_edittext);
				gongneng5.setBackgroundResource(R.drawable.bg_edittext);
				gongneng7.setBackgroundResource(R.drawable.bg_edittext);
				gongneng8.setBackgroundResource(R.drawable.bg_edittext);
				
				gongneng4.setTextColor(ContextCompat.getColor(this, R.color.baise));
				gongneng1.setTextColor(ContextCompat.getColor(this, R.color.heise2));
				gongneng3.setTextColor(ContextCompat.getColor(this, R.color.heise2));
				gongneng2.setTextColor(ContextCompat.getColor(this, R.color.heise2));
				gongneng5.setTextColor(ContextCompat.getColor(this, R.color.heise2));
				gongneng6.setTextColor(ContextCompat.getColor(this, R.color.heise2));
				gongneng7.setTextColor(ContextCompat.getColor(this, R.color.heise2));
				gongneng8.setTextColor(ContextCompat.getColor(this, R.color.heise2));
				
				gongneng_kuang4.setVisibility(View.VISIBLE);
				gongneng_kuang1.setVisibility(View.GONE);
				gongneng_kuang2.setVisibility(View.GONE);
				gongneng_kuang3.setVisibility(View.GONE);
				gongneng_kuang5.setVisibility(View.GONE);
				gongneng_kuang7.setVisibility(View.GONE);
				gongneng_kuang8.setVisibility(View.GONE);
				JinZhanRiZhi_ZeRenTianDui_get();
				break;
			// The contact request is keyed on the customer number shown in jibenxinxi1, so it
			// depends on GET_QY1 having filled that text.
			case R.id.gongneng5://联系人
				zuishang1.setVisibility(View.GONE);
				gongneng5.setBackgroundResource(R.drawable.linearlayout3);
				gongneng1.setBackgroundResource(R.drawable.bg_edittext);
				gongneng3.setBackgroundResource(R.drawable.bg_edittext);
				gongneng2.setBackgroundResource(R.drawable.bg_edittext);
				gongneng4.setBackgroundResource(R.drawable.bg_edittext);
				gongneng7.setBackgroundResource(R.drawable.bg_edittext);
				gongneng8.setBackgroundResource(R.drawable.bg_edittext);
				
				gongneng5.setTextColor(ContextCompat.getColor(this, R.color.baise));
				gongneng1.setTextColor(ContextCompat.getColor(this, R.color.heise2));
				gongneng3.setTextColor(ContextCompat.getColor(this, R.color.heise2));
				gongneng2.setTextColor(ContextCompat.getColor(this, R.color.heise2));
				gongneng4.setTextColor(ContextCompat.getColor(this, R.color.heise2));
				gongneng6.setTextColor(ContextCompat.getColor(this, R.color.heise2));
				gongneng7.setTextColor(ContextCompat.getColor(this, R.color.heise2));
				gongneng8.setTextColor(ContextCompat.getColor(this, R.color.heise2));
				
				gongneng_kuang5.setVisibility(View.VISIBLE);
				gongneng_kuang1.setVisibility(View.GONE);
				gongneng_kuang2.setVisibility(View.GONE);
				gongneng_kuang3.setVisibility(View.GONE);
				gongneng_kuang4.setVisibility(View.GONE);
				gongneng_kuang7.setVisibility(View.GONE);
				gongneng_kuang8.setVisibility(View.GONE);
				ZeRenTianDui_get5();
				break;
			// Not a tab: it passes the customer number, customer name and lead name to the
			// new-opportunity screen and closes this one.
			case R.id.gongneng6://新增销售机会
				Intent I67=new Intent();
				String bianhao=jibenxinxi1.getText().toString();
				String hjmc=jibenxinxi2.getText().toString();
				String jhmc=text2.getText().toString();
				I67.putExtra("KHBH", bianhao);
				I67.putExtra("KHMC", hjmc);
				I67.putExtra("JHMC", jhmc);
				I67.setClass(this, ABCD_XinZeng2_XiaoShouJiHui.class);
				startActivity(I67);
				finish();
				break;
			case R.id.gongneng7://附件
				zuishang1.setVisibility(View.GONE);
				gongneng7.setBackgroundResource(R.drawable.linearlayout3);
				gongneng1.setBackgroundResource(R.drawable.bg_edittext);
				gongneng3.setBackgroundResource(R.drawable.bg_edittext);
				gongneng2.setBackgroundResource(R.drawable.bg_edittext);
				gongneng4.setBackgroundResource(R.drawable.bg_edittext);
				gongneng5.setBackgroundResource(R.drawable.bg_edittext);
				gongneng8.setBackgroundResource(R.drawable.bg_edittext);
				
				gongneng7.setTextColor(ContextCompat.getColor(this, R.color.baise));
				gongneng1.setTextColor(ContextCompat.getColor(this, R.color.heise2));
				gongneng3.setTextColor(ContextCompat.getColor(this, R.color.heise2));
				gongneng2.setTextColor(ContextCompat.getColor(this, R.color.heise2));
				gongneng4.setTextColor(ContextCompat.getColor(this, R.color.heise2));
				gongneng5.setTextColor(ContextCompat.getColor(this, R.color.heise2));
				gongneng6.setTextColor(ContextCompat.getColor(this, R.color.heise2));
				gongneng8.setTextColor(ContextCompat.getColor(this, R.color.heise2));
				
				gongneng_kuang7.setVisibility(View.VISIBLE);
				gongneng_kuang1.setVisibility(View.GONE);
				gongneng_kuang2.setVisibility(View.GONE);
				gongneng_kuang3.setVisibility(View.GONE);
				gongneng_kuang4.setVisibility(View.GONE);
				gongneng_kuang5.setVisibility(View.GONE);
				gongneng_kuang8.setVisibility(View.GONE);
				FuJian_get7();
				break;
			// Tab 8 sends no request.
			case R.id.gongneng8:
				zuishang1.setVisibility(View.GONE);
				gongneng8.setBackgroundResource(R.drawable.linearlayout3);
				gongneng1.setBackgroundResource(R.drawable.bg_edittext);
				gongneng3.setBackgroundResource(R.drawable.bg_edittext);
				gongneng2.setBackgroundResource(R.drawable.bg_edittext);
				gongneng4.setBackgroundResource(R.drawable.bg_edittext);
				gongneng5.setBackgroundResource(R.drawable.bg_edittext);
				gongneng7.setBackgroundResource(R.drawable.bg_edittext);

				
				gongneng8.setTextColor(ContextCompat.getColor(this, R.color.baise));
				gongneng1.setTextColor(ContextCompat.getColor(this, R.color.heise2));
				gongneng3.setTextColor(ContextCompat.getColor(this, R.color.heise2));
				gongneng2.setTextColor(ContextCompat.getColor(this, R.color.heise2));
				gongneng4.setTextColor(ContextCompat.getColor(this, R.color.heise2));
				gongneng5.setTextColor(ContextCompat.getColor(this, R.color.heise2));
				gongneng6.setTextColor(ContextCompat.getColor(this, R.color.heise2));
				gongneng7.setTextColor(ContextCompat.getColor(this, R.color.heise2));
				
				gongneng_kuang8.setVisibility(View.VISIBLE);
				gongneng_kuang1.setVisibility(View.GONE);
				gongneng_kuang2.setVisibility(View.GONE);
				gongneng_kuang3.setVisibility(View.GONE);
				gongneng_kuang4.setVisibility(View.GONE);
				gongneng_kuang5.setVisibility(View.GONE);
				gongneng_kuang7.setVisibility(View.GONE);
				break;
			// Opens a single-choice picker that writes the chosen follow-up type straight into
			// gjjl_text1.
			case R.id.gjjl_text1:
				ZI_GenJinFangShi();
				break;
			case R.id.gjjl_text2:
				// Set before the dialog opens, so onDateSet sends the date to the visit time
				// field; "2" below sends it to the next follow-up field.
				SHI_JIAN1="1";
				showYMD();
				break;
			case R.id.gjjl_text4:
				SHI_JIAN1="2";
				showYMD();
				break;
			case R.id.gjjl_xinzeng_anniu:
				// The four checks run in order and stop at the first empty one, each with its own
				// toast; the next follow-up date in gjjl_text4 is not required.
				if(ValidateUtil.isNull(gjjl_text00.getText().toString())){
					showToast("请选择联系人！");
					return ;
				}
				if(ValidateUtil.isNull(gjjl_text1.getText().toString())){
					showToast("请选择跟进方式！");
					return ;
				}
				if(ValidateUtil.isNull(gjjl_text2.getText().toString())){
					showToast("请选择拜访时间！");
					return ;
				}
				
				if(ValidateUtil.isNull(gjjl_text3.getText().toString())){
					showToast("请填写内容记录！");
					return ;
				}
				GenJinJiLu_BaoCun();
				break;
			// Opens the transfer panel over the content, hiding boxes 1 to 5 and leaving the tab
			// labels as they were.
			case R.id.zhuanyi_anniu:
				zuishang1.setVisibility(View.VISIBLE);
				gongneng_kuang2.setVisibility(View.GONE);
				gongneng_kuang1.setVisibility(View.GONE);
				gongneng_kuang3.setVisibility(View.GONE);
				gongneng_kuang4.setVisibility(View.GONE);
				gongneng_kuang5.setVisibility(View.GONE);
				break;
			case R.id.guanbi_xszy_annniu:
				zuishang1.setVisibility(View.GONE);
				break;
			case R.id.queren_xiansuozhuanyi://确认转移
				// Only the shown name is checked; the ID sent comes from ZY_LIE_ID_ID, set
				// alongside it in onActivityResult.
				if(ValidateUtil.isNull(zhuanyi_ren.getText().toString())){
					showToast("请选择线索转移人员!");
				}else{
					XianSuoZhuanYi_BaoCun();
				}
				break;
			// Request code 99 is matched in onActivityResult, which accepts the answer only with
			// result code 22.
			case R.id.fangdajing_xx:
				Intent I0=new Intent();
				FDJ_ID1="1";
				I0.putExtra("FDJ_ID1", FDJ_ID1);
				I0.setClass(this, XinZengXianSuo2_FDJ.class);
				startActivityForResult(I0, 99);
				break;
			// Request code 111 is matched in onActivityResult, which accepts the answer only with
			// result code 666 and shows the returned staff name as the contact.
			case R.id.gjjl_text0:
				Intent I1=new Intent();
				FDJ_ID1=jibenxinxi1.getText().toString();
				I1.putExtra("FDJ_ID1", FDJ_ID1);
				I1.setClass(this, XSXS2_FangDaJing_Activity.class);
				startActivityForResult(I1, 111);
		}
	}
	private void showYMD() {
		dateTimeDialog.hideOrShow();
	}
	@Override
	public void onDateSet(Date date) {
		if(SHI_JIAN1.equals("1")){
			gjjl_text2.setText((mFormatter.format(date)+"").replace("上午", "").replace("中午", "").replace("下午", ""));
		}else if(SHI_JIAN1.equals("2")){
			gjjl_text4.setText((mFormatter.format(date)+"").replace("上午", "").replace("中午", "").replace("下午", ""));
		}
	}
	/**
	 * The two choices are fixed here; the picker writes the chosen entry into gjjl_text1.
	 */
	private void ZI_GenJinFangShi(){
		ArrayList<String> options1Items = new ArrayList<String>();
		options1Items.add("电话拜访");
		options1Items.add("上门拜访");
		SingleOptionsPicker.openOptionsPicker(this,options1Items, 1 ,gjjl_text1);
	}
	// 负责人队
		private void ZeRenTianDui_get() {
			// Clearing first means a repeated tap replaces the single row instead of adding
			// another one.
			gongneng_kuang2.removeAllViews();
			View view = LayoutInflater.from(this).inflate(
					R.layout.xiaoshouxiansuo_zibiao1_suipian, null);
			TextView xiangmu_xiaoshouxiansuo1_suipian_text1=(TextView) view.findViewById(R.id.renyuan1);
			TextView xiangmu_xiaoshouxiansuo1_suipian_text2=(TextView) view.findViewById(R.id.renyuan2);
			xiangmu_xiaoshouxiansuo1_suipian_text1.setText(LIE_ID_M);
			xiangmu_xiaoshouxiansuo1_suipian_text2.setText(LIE_ID_M2);
			gongneng_kuang2.addView(view);
		}
		
		// 联系人
	private void ZeRenTianDui_get5() {
		// Keyed on the customer number in jibenxinxi1 and the current staff number; the answer
		// replaces kehulianxiren whole.
		KKL_KeHuLianXiRen_GET1 I67 = new KKL_KeHuLianXiRen_GET1(jibenxinxi1.getText().toString(), getStaffno());
		new NewSender_CRM().send(I67, new RequestListener<KeHuLianXiRen_GET>() {
			
			@Override
			public void onReceived(BaseResultEntity<KeHuLianXiRen_GET> result, IRequest<?> request) {
				MyPost.post(new Runnable() {
					
					@Override
					public void run() {
						// A null result is shown as an empty list.
						kehulianxiren=(ArrayList<KeHuLianXiRen_GET>) result.getRespResult();
						if(kehulianxiren==null){
							kehulianxiren=new ArrayList<KeHuLianXiRen_GET>();
						}
						XianShi_ZeRenTianDui_get5();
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
	private void XianShi_ZeRenTianDui_get5() {
		// Builds one row per contact, showing name, sex, department and phone; an empty list
		// leaves the box empty.
		gongneng_kuang5.removeAllViews();
		for(int s=0;s<kehulianxiren.size();s++){
			KeHuLianXiRen_GET entity_er =kehulianxiren.get(s);
			View view = LayoutInflater.from(this).inflate(
					R.layout.xiaoshoujihui_zibiao5_suipian, null);
			TextView xiangmu_xiangmu_xiaoshoujihui_zibiao1_suipian_lxr1=(TextView) view.findViewById(R.id.lxrxx1);
			TextView xiangmu_xiangmu_xiaoshoujihui_zibiao1_suipian_lxr2=(TextView) view.findViewById(R.id.lxrxx2);
			TextView xiangmu_xiangmu_xiaoshoujihui_zibiao1_suipian_lxr3=(TextView) view.findViewById(R.id.lxrxx3);
			
			TextView xiangmu_xiangmu_xiaoshoujihui_zibiao1_suipian_lxr6=(TextView) view.findViewById(R.id.lxrxx6);
			xiangmu_xiangmu_xiaoshoujihui_zibiao1_suipian_lxr1.setText(entity_er.getAttachMan());
			xiangmu_xiangmu_xiaoshoujihui_zibiao1_suipian_lxr2.setText(entity_er.getSexMemo());
			xiangmu_xiangmu_xiaoshoujihui_zibiao1_suipian_lxr3.setText(entity_er.getDeptName());
			
			xiangmu_xiangmu_xiaoshoujihui_zibiao1_suipian_lxr6.setText(entity_er.getTel());
			gongneng_kuang5.addView(view);
		}
	}
	
	// 附件照片信息
	private void FuJian_get7() {
		// The box is cleared before the request, so on an error or an empty answer it stays empty.
		gongneng_kuang7.removeAllViews();
		// Sends the lead number and "3", the same second argument as the follow-up and
		// progress-log requests.
		XiaoShouXianSuoXiangQing_FuJian1 I67 = new XiaoShouXianSuoXiangQing_FuJian1(BIANHAO, "3");
		new NewSender_CRM().send(I67, new RequestListener<XiaoShouXianSuoXiangQing_FuJian>() {
			
			@Override
			public void onReceived(BaseResultEntity<XiaoShouXianSuoXiangQing_FuJian> result, IRequest<?> request) {
				MyPost.post(new Runnable() {
					
					@Override
					public void run() {
						// A null result is shown as an empty list.
						xiaoshoujihui_fujian=(ArrayList<XiaoShouXianSuoXiangQing_FuJian>) result.getRespResult();
						if(xiaoshoujihui_fujian==null){
							xiaoshoujihui_fujian=new ArrayList<XiaoShouXianSuoXiangQing_FuJian>();
						}
						XianShi_FuJian_Tu_get7();
					}
				});
			}
			
			@Override
			public void onError(Exception e, IRequest<?> request) {
				MyPost.post(new Runnable() {
					@Override
					public void run() {
					}
				});
			}
		});
	}
	private void XianShi_FuJian_Tu_get7() {
		// Does not clear the box itself; it relies on FuJian_get7 having cleared it before the
		// request.
		for(int s=0;s<xiaoshoujihui_fujian.size();s++){
			// Final so that the two click listeners below can use this row's record after the loop
			// has moved on.
			final XiaoShouXianSuoXiangQing_FuJian entity_san = xiaoshoujihui_fujian.get(s);
			View view = LayoutInflater.from(this).inflate(R.layout.xiaoshoujihui_zibiao7_suipian, null);
			TextView xiangmu_xiaoshoujihui_zibiao7_suipian_text1=(TextView) view.findViewById(R.id.tu_zi1);
			TextView xiangmu_xiaoshoujihui_zibiao7_suipian_text2=(TextView) view.findViewById(R.id.tu_zi2);
			TextView xiangmu_xiaoshoujihui_zibiao7_suipian_text3=(TextView) view.findViewById(R.id.shanchu_tu);
			xiangmu_xiaoshoujihui_zibiao7_suipian_text1.setText(entity_san.getFileName());
			xiangmu_xiaoshoujihui_zibiao7_suipian_text2.setText(entity_san.getMemo());
			gongneng_kuang7.addView(view);
			// Tapping the file name opens FuJianTu_XianShi with the stored file path under the
			// "TU_9_1" key.
			xiangmu_xiaoshoujihui_zibiao7_suipian_text1.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					String tupian9_path=entity_san.getFilePath();
					Intent I67=new Intent();
					I67.putExtra("TU_9_1", tupian9_path);
					I67.setClass(ABCD_2XiaoShouXianSuoXiangQing.this, FuJianTu_XianShi.class);
					startActivity(I67);
				}
			});
			// The delete label first shows the row's sequence number as a toast, then asks the
			// server to delete that attachment.
			xiangmu_xiaoshoujihui_zibiao7_suipian_text3.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					showToast(entity_san.getSeqNo());
					FuJian_ShanChu(entity_san.getSeqNo());
				}
			});
		}
	}
	// 附件图片删除
	private void FuJian_ShanChu(String seqno) {
		// Deletes by attachment sequence number; on success FuJian_get7 reloads the list, which
		// clears the box and rebuilds its rows.
		XiaoShouXianSuoXiangQing_FuJian_ShanChu1 I67 = new XiaoShouXianSuoXiangQing_FuJian_ShanChu1(seqno);
		new NewSender_CRM().send(I67, new RequestListener<GongWenShanChu>() {
			
			@Override
			public void onReceived(BaseResultEntity<GongWenShanChu> result, IRequest<?> request) {
				MyPost.post(new Runnable() {
					
					@Override
					public void run() {
						baojia_shanchu=(ArrayList<GongWenShanChu>) result.getRespResult();
						showToast("删除成功");
						FuJian_get7();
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
		// 跟进记录获取
	private void GenJinJiLu_Get() {
		// Loads follow-up records by lead number; every successful answer, even a null or empty
		// one, makes box 3 visible.
		GenJinJiLu_HQ1 I67 = new GenJinJiLu_HQ1(BIANHAO,"3");
		new NewSender_CRM().send(I67, new RequestListener<GenJinJiLu_HQ>() {
			
			@Override
			public void onReceived(BaseResultEntity<GenJinJiLu_HQ> result, IRequest<?> request) {
				MyPost.post(new Runnable() {
					@Override
					public void run() {
						genjinjilu_huoqu=(ArrayList<GenJinJiLu_HQ>) result.getRespResult();
						// For a null or empty answer the box is shown but its row list is not
						// rebuilt; only a non-empty answer reaches XianShi_GenJinJiLu_Get_get3.
						if(genjinjilu_huoqu==null){
							gongneng_kuang3.setVisibility(View.VISIBLE);
							return ;
						}
						if(genjinjilu_huoqu.size()==0){
							gongneng_kuang3.setVisibility(View.VISIBLE);
							return ;
						}else{
							gongneng_kuang3.setVisibility(View.VISIBLE);
							XianShi_GenJinJiLu_Get_get3();
						}
					}
				});
			}
			@Override
			public void onError(Exception e, IRequest<?> request) {
				MyPost.post(new Runnable() {
					@Override
					public void run() {
					}
				});
			}
		});
	}
/**
 * Rows go into the inner box gongneng_kuang3_1, cleared first, so a repeat load replaces the rows
 * rather than adding to them.
 */
private void XianShi_GenJinJiLu_Get_get3() {
	gongneng_kuang3_1.setVisibility(View.VISIBLE);
	gongneng_kuang3_1.removeAllViews();
	for(int s=0;s<genjinjilu_huoqu.size();s++){
		View view = LayoutInflater.from(this).inflate(R.layout.xiaoshoujihui_zibiao3_1_suipian, null);
		GenJinJiLu_HQ entity_er =genjinjilu_huoqu.get(s);
		TextView gjfs3_1_1=(TextView) view.findViewById(R.id.gjfs3_1_1);
		TextView gjfs3_1_2=(TextView) view.findViewById(R.id.gjfs3_1_2);
		TextView gjfs3_1_3=(TextView) view.findViewById(R.id.gjfs3_1_3);
		TextView gjfs3_1_4=(TextView) view.findViewById(R.id.gjfs3_1_4);
		TextView gjfs3_1_5=(TextView) view.findViewById(R.id.gjfs3_1_5);
		TextView gjfs3_1_6=(TextView) view.findViewById(R.id.gjfs3_1_6);
		
		// Shows staff name, staff number, visit date, follow-up type, content and next date, in
		// that order.
		gjfs3_1_1.setText(entity_er.getStaffname());
		gjfs3_1_2.setText(entity_er.getStaffNo());
		gjfs3_1_3.setText(entity_er.getVisitDate());
		gjfs3_1_4.setText(entity_er.getFollowType());
		gjfs3_1_5.setText(entity_er.getContent());
		gjfs3_1_6.setText(entity_er.getNextDate());
		gongneng_kuang3_1.addView(view);
	}
}
	// 进展日志获取
		private void JinZhanRiZhi_ZeRenTianDui_get() {
			// Loads the progress log by lead number; a null answer is treated as an empty list,
			// and errors leave box 4 as it was.
			JinZhanRiZhi_JinZhanRiZhi1 I67 = new JinZhanRiZhi_JinZhanRiZhi1(BIANHAO, "3");
			new NewSender_CRM().send(I67, new RequestListener<JinZhanRiZhi_JinZhanRiZhi>() {
				
				@Override
				public void onReceived(BaseResultEntity<JinZhanRiZhi_JinZhanRiZhi> result, IRequest<?> request) {
					MyPost.post(new Runnable() {
						
						@Override
						public void run() {
							// A null result is shown as an empty list.
							xiaoshoujihui_jzjd=(ArrayList<JinZhanRiZhi_JinZhanRiZhi>) result.getRespResult();
							if(xiaoshoujihui_jzjd==null){
								xiaoshoujihui_jzjd=new ArrayList<JinZhanRiZhi_JinZhanRiZhi>();
							}
							XianShi_JinZhanRiZhi_get4();
						}
					});
				}
				
				@Override
				public void onError(Exception e, IRequest<?> request) {
					MyPost.post(new Runnable() {
						@Override
						public void run() {
						}
					});
				}
			});
		}
		private void XianShi_JinZhanRiZhi_get4() {
			// Cleared before rebuilding, so reopening the tab replaces the rows; each row shows
			// staff name, log time, BM value and Access value.
			gongneng_kuang4.removeAllViews();
			for(int s=0;s<xiaoshoujihui_jzjd.size();s++){
				JinZhanRiZhi_JinZhanRiZhi entity_er =xiaoshoujihui_jzjd.get(s);
				View view = LayoutInflater.from(this).inflate(
						R.layout.xiaoshoujihui_zibiao4_suipian, null);
				TextView jzrz1=(TextView) view.findViewById(R.id.jzrz1);
				TextView jzrz2=(TextView) view.findViewById(R.id.jzrz2);
				TextView jzrz3=(TextView) view.findViewById(R.id.jzrz3);
				TextView jzrz4=(TextView) view.findViewById(R.id.jzrz4);
				
				jzrz1.setText(entity_er.getStaffName());
				jzrz2.setText(entity_er.getLogTime());
				jzrz3.setText(entity_er.getBM());
				jzrz4.setText(entity_er.getAccess());
				gongneng_kuang4.addView(view);
			}
		}
		// 详情
			private void GET_QY1() {
				// Sends the staff number and lead number; the response fills the header, the basic
				// info texts and the staff fields that other tabs read later.
				XiaoShouXianSuoXaingQing1 I67 = new XiaoShouXianSuoXaingQing1(getStaffno(), BIANHAO);
				new NewSender_CRM().send(I67, new RequestListener<XiaoShouXianSuoXaingQing>() {
					
					@Override
					public void onReceived(BaseResultEntity<XiaoShouXianSuoXaingQing> result, IRequest<?> request) {
						MyPost.post(new Runnable() {
							
							@Override
							public void run() {
								// A missing or empty value leaves the matching view with its
								// layout text, since each field below is written only when
								// ValidateUtil.isNull reports it non-empty.
								xiangqing=result.getRespSingResult();
								text1.setText(xiangqing.getLID());
								xitongxinxi_xianshi.setText(xiangqing.getAuStaffName()
										+ "           创建日期："
													+ xiangqing.getCreateDate());
								if(!ValidateUtil.isNull(xiangqing.getLIDName())){
									text2.setText(xiangqing.getLIDName());
								}
								if(!ValidateUtil.isNull(xiangqing.getIfActed())){
									// Status codes map as "0" to not handled, "1" to contacted and
									// "2" to closed; any other code leaves text3 unchanged.
									if(xiangqing.getIfActed().equals("0")){
										text3.setText("未处理");;
									}else if(xiangqing.getIfActed().equals("1")){
										text3.setText("已联系");
									}else if(xiangqing.getIfActed().equals("2")){
										text3.setText("关闭");
									}
								}
								
								String zi_13_pj=xiangqing.getLIDGrade();
								// With no grade, the second RatingBar is shown in place of the
								// first, which is set up only when a grade exists.
								if(ValidateUtil.isNull(zi_13_pj)){
									text7_11.setVisibility(View.VISIBLE);
									text7.setVisibility(View.GONE);
								}else{
									text7.setVisibility(View.VISIBLE);
									text7_11.setVisibility(View.GONE);
									// The grade is a number string, such as "3" or "3.0". It is
									// used as the number of stars drawn, not as the rating value,
									// so a grade of 3 gives a bar with three stars.
									int bu=(int) Float.parseFloat(zi_13_pj);
									text7.setNumStars(bu);
								}
								
								if(!ValidateUtil.isNull(xiangqing.getFindStaff())){
									LIE_ID_ID=xiangqing.getFindStaff();
									LIE_ID_M=xiangqing.getFindStaffName();
								}
								
								if(!ValidateUtil.isNull(xiangqing.getChargeStaff())){
									LIE_ID_ID2=xiangqing.getChargeStaff();
									LIE_ID_M2=xiangqing.getChargeStaffName();
								}
								// The customer number written here is read back from jibenxinxi1
								// by the contact load, the contact picker and the new-opportunity
								// tab.
								if(!ValidateUtil.isNull(xiangqing.getCusNo())){
									jibenxinxi1.setText(xiangqing.getCusNo());
								}
								
								if(!ValidateUtil.isNull(xiangqing.getCusName())){
									jibenxinxi2.setText(xiangqing.getCusName());
								}
								
								if(!ValidateUtil.isNull(xiangqing.getLIDAmt())){
									jibenxinxi3.setText(xiangqing.getLIDAmt());
								}
								
								if(!ValidateUtil.isNull(xiangqing.getDescription())){
									jibenxinxi4.setText(xiangqing.getDescription());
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
			
	// 转义XML属性值中的特殊字符
	private static String escapeXml(String value) {
		if(value==null){
			return null;
		}
		// Example: a'b<c becomes a&apos;b&lt;c.
		return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
				.replace("'", "&apos;").replace("\"", "&quot;");
	}
	// 跟进记录保存
	private void GenJinJiLu_BaoCun() {
		// Attribute values are wrapped in single quotes, which is why escapeXml also escapes
		// apostrophes.
		String	data=	"<root>"+
	            "<DataM ID='' Type='3' LindID='"+BIANHAO+"' StaffNo='"+escapeXml(gjjl_text00.getText().toString())+"' AuStaff='"+getStaffno()+"' FollowType='"+escapeXml(gjjl_text1.getText().toString())
	            +"' VisitDate='"+escapeXml(gjjl_text2.getText().toString())+"' NextDate='"+escapeXml(gjjl_text4.getText().toString())+"' Content='"+escapeXml(gjjl_text3.getText().toString())
	            +"' Flag='1'/>"+
	            "</root>";
		GenJinJiLu_BaoCun1 I67 = new GenJinJiLu_BaoCun1(data);
		new NewSender_CRM().send(I67, new RequestListener<XZRCRW>() {
			@Override
			public void onReceived(BaseResultEntity<XZRCRW> result, IRequest<?> request) {
				MyPost.post(new Runnable() {
					@Override
					public void run() {
						genjinjilu_baocun=(ArrayList<XZRCRW>) result.getRespResult();
						showToast("跟进记录保存成功！");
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
	// 线索转移保存
	private void XianSuoZhuanYi_BaoCun() {
		// Transfers the lead to the person chosen through request 99; on success it closes the
		// transfer panel but does not reload the lead header.
		XianSuoZhuanYi_BaoCun1 I67 = new XianSuoZhuanYi_BaoCun1(ZY_LIE_ID_ID, BIANHAO);
		new NewSender_CRM().send(I67, new RequestListener<XZRCRW>() {
			
			@Override
			public void onReceived(BaseResultEntity<XZRCRW> result, IRequest<?> request) {
				MyPost.post(new Runnable() {
					
					@Override
					public void run() {
						genjinjilu_baocun=(ArrayList<XZRCRW>) result.getRespResult();
						zuishang1.setVisibility(View.GONE);
						showToast("销售线索转移成功！");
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
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		// Stores the transfer person's ID for XianSuoZhuanYi_BaoCun and shows the name in
		// zhuanyi_ren.
		case 99:
			if(resultCode==22){
				ZY_LIE_ID_ID=data.getStringExtra("ZY_LIE_ID_ID");
				ZY_LIE_ID_M=data.getStringExtra("ZY_LIE_ID_M");
				zhuanyi_ren.setText(ZY_LIE_ID_M);
			}
			break;
		// Shows the chosen staff name in gjjl_text00, the contact field the follow-up save checks
		// first and sends as StaffNo.
		case 111:
			if(resultCode==666){
				FangDaJing1_Ming=data.getStringExtra("YG_MZ");
				gjjl_text00.setText(FangDaJing1_Ming);
			}
			break;
		}
	}
}
