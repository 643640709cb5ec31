/*
 * Shows one customer's details, read-only. onCreate reads the customer number from the launching
 * Intent under the key "BIANHAO" and inflates the layout. initview then binds the views and calls
 * GET_QY1. GET_QY1 sends a KeHuXaingQing1 request through NewSender_CRM, and its listener fills
 * each TextView from the returned KeHuXaingQing inside a Runnable handed to MyPost.post, using an
 * empty string wherever ValidateUtil.isNull flags a value. A failed request shows the exception
 * message as a toast, and the back button is the only click that does anything.
 */
package com.zlw.yingsoft.newsfly.activity;

import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.zlw.yingsoft.newsfly.R;
import com.zlw.yingsoft.newsfly.entity.KeHuXaingQing;
import com.zlw.yingsoft.newsfly.entity.LianLuoDanImageEntity;
import com.zlw.yingsoft.newsfly.network.KeHuXaingQing1;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.IRequest;
import com.zlw.yingsoft.newsfly.request.MyPost;
import com.zlw.yingsoft.newsfly.request.NewSender_CRM;
import com.zlw.yingsoft.newsfly.request.RequestListener;
import com.zlw.yingsoft.newsfly.util.ValidateUtil;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * 客户详情界面
 */
public class ABCD_KeHuXiangQing extends BaseActivity implements View.OnClickListener {

	public static final int NONE = 0;

	private static final int REQUESTCODE = 1;
	private static final int REQUESTCODEONEONE = 11;
	private static final int REQUESTCODEONETWO = 12;
	
	
	private String chooseUserName;
	private String chooseUserId;
	/**
	 * Customer number sent with the detail request; the empty default is replaced in onCreate by
	 * the Intent extra, which is null when the launcher did not supply it.
	 */
	private String BIANHAO ="";



	   /**
	    * Filled from getCusno directly, without the isNull check the other fields go through, so
	    * it shows whatever value the response holds.
	    */
	   private TextView xzkh_00;	//编号
	   private TextView xzkh_1;//	客户全称
	   private TextView xzkh_2;	//客户英文名
	   private TextView xzkh_3;	//客户简称
	   private TextView xzkh_4;// 客户英文简写
	   private TextView xzkh_5;// 负责人
	   private TextView xzkh_6;// 企业规模
	   private TextView xzkh_7;// 行业
	   private TextView xzkh_8;
	   
	   private TextView xzkh_9;// 销售类型
	   private TextView xzkh_10;// 合作时间
	   private TextView xzkh_11;
	   private TextView xzkh_12;
	   private TextView xzkh_13;
	   private TextView xzkh_14;// 传真
	   private TextView xzkh_15;// 网址
	   private TextView xzkh_16;// 本币
	   private TextView xzkh_17;// 登记日期 
	   private TextView xzkh_18;// 所在区域
	   
	   private TextView xzkh_19;
	   private TextView xzkh_20;
	   private TextView xzkh_21;// 客户来源
	   private TextView xzkh_22;// 客户地址
	   private TextView xzkh_23;
	   private TextView xzkh_24;
	   private TextView xzkh_25;// 成立日期
	   private TextView xzkh_26;// 注册资金
	   private TextView xzkh_27;// 公司性质 
	   private TextView xzkh_28;// 授信额度
	   private TextView xzkh_29;// 客户状态
	   
	   private TextView xzkh_30;
	   private TextView xzkh_31;// 职务
	   private TextView xzkh_32;
	   private TextView xzkh_33;// 备注
	   


	   // 返回
	   private ImageView xzkehu_fh;


	   private ScrollView xls;
	   private LinearLayout xialakuang;
	   private LinearLayout xialakuang0;
	   private TextView fj_beizhu;

	   /**
	    * Holds the record from the latest response; it stays null until the first successful reply
	    * has been processed in the posted Runnable.
	    */
	   private KeHuXaingQing xaingqing;
	
	 //联系人控件
	   private TextView llr_xinzeng_anniu;//联系人新增按钮
	   private TextView shgx_xinzeng_anniu;//社会关系新增按钮
	   private LinearLayout lianluoren_kuang;//联系人容器
	   private LinearLayout shehuiguanxi_kuang;//社会关系容器
	   
	   private TextView zxtp1;//在线拍照
	   private LinearLayout baocun_anniu;//底部保存按钮
	   
	   private DatePicker date;
	   private Button btn_sure;
	   private Button btn_cancel;
	   
	   //时间
	   private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
	   private SimpleDateFormat sdf_t = new SimpleDateFormat("HH:mm");
	   /**
	    * Evaluated once when the activity object is constructed, as hour and minute such as 09:30,
	    * so it does not track the clock afterwards.
	    */
	   private String SHIFEN2=sdf_t.format(new Date());
	   private String imageBufferStr ="";

	
	   private ArrayList<LianLuoDanImageEntity> lianLuoDanImgList=new ArrayList<LianLuoDanImageEntity>();
	   /**
	    * Built from the external storage root with /DCIM/Camera appended, at construction time.
	    */
	   private String saveDir = Environment.getExternalStorageDirectory().getPath()+"/DCIM/Camera";
	   /**
	    * Pattern gives fifteen characters: eight date digits, an underscore, then six time digits.
	    */
	   private SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd_HHmmss");
	   private File file;
	   private String picPath;

	private int picSize;
	private String tuD;
	private String imgName;
	
	/**
	 * Order matters here: the number is read first, the layout is set second, and initview runs
	 * last because it both looks up views and starts the request that uses BIANHAO.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		 BIANHAO = getIntent().getStringExtra("BIANHAO");
		// Must come before initview; findViewById searches this content view and returns null for
		// every lookup if it has not been set yet.
		setContentView(R.layout.xiangqing_kehu_activity);

		initview();
	}

	/**
	 * Looks up each view in the inflated layout and registers this activity as click listener on
	 * the back image, the selectable fields, the two add buttons, the photo text and the save bar.
	 * It ends by calling GET_QY1, so the detail request is sent once per onCreate.
	 */
	private void initview() {
		   xzkehu_fh=(ImageView)findViewById(R.id.xzkehu_fh);
		   //返回
		   xzkehu_fh.setOnClickListener(this);
		   
		   xls=(ScrollView)findViewById(R.id.xls);
		   xzkh_1=(TextView)findViewById(R.id.xzkh_199);
		   xzkh_00=(TextView)findViewById(R.id.xzkh_00);//编号
		   xzkh_2=(TextView)findViewById(R.id.xzkh_2);
		   xzkh_3=(TextView)findViewById(R.id.xzkh_3);
		   xzkh_4=(TextView)findViewById(R.id.xzkh_4);
		   xzkh_5=(TextView)findViewById(R.id.xzkh_5);
		   xzkh_6=(TextView)findViewById(R.id.xzkh_6);
		   xzkh_7=(TextView)findViewById(R.id.xzkh_7);
		   xzkh_7.setOnClickListener(this);
		   xzkh_8=(TextView)findViewById(R.id.xzkh_8);
		   xzkh_8.setOnClickListener(this);
		   
		   xzkh_9=(TextView)findViewById(R.id.xzkh_9);
		   xzkh_9.setOnClickListener(this);
		   
		   xzkh_11=(TextView)findViewById(R.id.xzkh_11);
		   xzkh_11.setOnClickListener(this);
		   xzkh_12=(TextView)findViewById(R.id.xzkh_12);
		   xzkh_12.setOnClickListener(this);
		   xzkh_13=(TextView)findViewById(R.id.xzkh_13);
		   xzkh_13.setOnClickListener(this);
		   xzkh_14=(TextView)findViewById(R.id.xzkh_14); 
		   xzkh_15=(TextView)findViewById(R.id.xzkh_15);
		   xzkh_16=(TextView)findViewById(R.id.xzkh_16);
		   xzkh_16.setOnClickListener(this);
		   xzkh_18=(TextView)findViewById(R.id.xzkh_18);	
		   xzkh_18.setOnClickListener(this);
		   xzkh_19=(TextView)findViewById(R.id.xzkh_19);	
		   xzkh_19.setOnClickListener(this);
		   xzkh_20=(TextView)findViewById(R.id.xzkh_20);
		   xzkh_20.setOnClickListener(this);
		   xzkh_21=(TextView)findViewById(R.id.xzkh_21);
		   xzkh_21.setOnClickListener(this);
		   xzkh_22=(TextView)findViewById(R.id.xzkh_22);
		   xzkh_23=(TextView)findViewById(R.id.xzkh_23);
		   xzkh_24=(TextView)findViewById(R.id.xzkh_24);
		   xzkh_26=(TextView)findViewById(R.id.xzkh_26);
		   xzkh_27=(TextView)findViewById(R.id.xzkh_27);
		   xzkh_27.setOnClickListener(this);
		   xzkh_28=(TextView)findViewById(R.id.xzkh_28);
		   xzkh_29=(TextView)findViewById(R.id.xzkh_29);
		   xzkh_29.setOnClickListener(this);
		   xzkh_30=(TextView)findViewById(R.id.xzkh_30);
		   xzkh_30.setOnClickListener(this);
		   xzkh_31=(TextView)findViewById(R.id.xzkh_31);
		   xzkh_32=(TextView)findViewById(R.id.xzkh_32);	
		   xzkh_33=(TextView)findViewById(R.id.xzkh_33);	
		   
		   xzkh_10=(TextView)findViewById(R.id.xzkh_10);
		   xzkh_10.setOnClickListener(this);
		   xzkh_17=(TextView)findViewById(R.id.xzkh_17);
		   xzkh_17.setOnClickListener(this);
		   xzkh_25=(TextView)findViewById(R.id.xzkh_25);//成立日期
		   xzkh_25.setOnClickListener(this);

		   
		   
		   xialakuang=(LinearLayout)findViewById(R.id.xialakuang);
		   xialakuang0=(LinearLayout)findViewById(R.id.xialakuang0);
		   //联系人控件
		   llr_xinzeng_anniu=(TextView)findViewById(R.id.llr_xinzeng_anniu);
		   llr_xinzeng_anniu.setOnClickListener(this);
		   shgx_xinzeng_anniu=(TextView)findViewById(R.id.shgx_xinzeng_anniu);
		   shgx_xinzeng_anniu.setOnClickListener(this);
		   lianluoren_kuang=(LinearLayout)findViewById(R.id.lianluoren_kuang);
		   shehuiguanxi_kuang=(LinearLayout)findViewById(R.id.shehuiguanxi_kuang);
		   
		   zxtp1=(TextView)findViewById(R.id.zxtp1);
		   zxtp1.setOnClickListener(this);
		   baocun_anniu=(LinearLayout)findViewById(R.id.baocun_anniu);
		   baocun_anniu.setOnClickListener(this);
		
		   fj_beizhu=(TextView)findViewById(R.id.fj_beizhu);
		   //备注
		   
		   GET_QY1();

	}

	@Override
	public void onClick(View v) {
		// Every registered view lands here, but only the back button id is matched; taps on the
		// other listened views fall through with no effect, and finish closes the screen without
		// sending or saving anything.
		int id=v.getId();
		
		if (id==R.id.xzkehu_fh) {//返回
			finish();
		}
		
	}
	/**
	 * Each call creates and sends its own request; if it were called twice, whichever response
	 * arrived last would decide the text shown.
	 */
	private void GET_QY1() {
		// BIANHAO is passed through as is, including null when the Intent extra was absent.
		KeHuXaingQing1 request1 = new KeHuXaingQing1(BIANHAO);
		// The listener receives exactly one of onReceived or onError for this request, per the
		// RequestListener callbacks implemented below.
		new NewSender_CRM().send(request1, new RequestListener<KeHuXaingQing>() {
			@Override
			public void onReceived(final BaseResultEntity<KeHuXaingQing> result,IRequest<?> request) {
				
				// The result parameter is declared final so this anonymous Runnable can capture
				// it; all view updates happen inside the Runnable rather than directly in the
				// callback.
				MyPost.post(new Runnable() {
					@Override
					public void run() {

						// The single-object result is stored in the field first, and every view
						// below reads from that field.
						xaingqing=result.getRespSingResult();
						//编号
						xzkh_00.setText(xaingqing.getCusno());
						//客户全称
						   if (ValidateUtil.isNull(xaingqing.getFullname())) {
							   // Each field follows the same rule: when ValidateUtil.isNull flags
							   // the value, the view is set to an empty string, which also clears
							   // text from an earlier response; otherwise the raw value is shown
							   // unchanged.
							   xzkh_1.setText("");
						   }else{
					           xzkh_1.setText(xaingqing.getFullname());
						   }
				
						   //客户英文名
						   if (ValidateUtil.isNull(xaingqing.getFullNameEng())) {
							   xzkh_2.setText("");
						   }else{
					           xzkh_2.setText(xaingqing.getFullNameEng());
						   }
						   //客户简称
						   if (ValidateUtil.isNull(xaingqing.getAbrname())) {
							   xzkh_3.setText("");
						   }else{
					           xzkh_3.setText(xaingqing.getAbrname());
						   }
						   
						   //英文简写
						   if (ValidateUtil.isNull(xaingqing.getAbrNameENg())) {
							   xzkh_4.setText("");
						   }else{
					           xzkh_4.setText(xaingqing.getAbrNameENg());
						   }
						   
						   //负责人
						   if (ValidateUtil.isNull(xaingqing.getBoss())) {
							   xzkh_5.setText("");
						   }else{
					           xzkh_5.setText(xaingqing.getBoss());
						   }
						   
						   //企业规模
						   if (ValidateUtil.isNull(xaingqing.getStaffs())) {
							   xzkh_6.setText("");
						   }else{
					           xzkh_6.setText(xaingqing.getStaffs());
						   }
						   //销售类型
						   if (ValidateUtil.isNull(xaingqing.getSaleTypeMemo())) {
							   // Sale type is shown by its memo text, not a code.
							   xzkh_9.setText("");
						   }else{
					           xzkh_9.setText(xaingqing.getSaleTypeMemo());
						   }
						   
						   //授信额度
						   if (ValidateUtil.isNull(xaingqing.getCreditline())) {
							   // The credit line is shown as the server's string, with no number
							   // formatting applied.
							   xzkh_28.setText("");
						   }else{
					           xzkh_28.setText(xaingqing.getCreditline());
						   }
						   
						   //客户状态
						   if (ValidateUtil.isNull(xaingqing.getStateMemo())) {
							   xzkh_29.setText("");
						   }else{
					           xzkh_29.setText(xaingqing.getStateMemo());
						   }
						   //行业
						   if (ValidateUtil.isNull(xaingqing.getIndName())) {
							   xzkh_7.setText("");
						   }else{
					           xzkh_7.setText(xaingqing.getIndName());
						   }
						   //合作时间
						   if (ValidateUtil.isNull(xaingqing.getBargainontime())) {
							   // Cooperation time, like the other dates below, is displayed as
							   // received; the activity's SimpleDateFormat fields are not applied
							   // to it.
							   xzkh_10.setText("");
						   }else{
					           xzkh_10.setText(xaingqing.getBargainontime());
						   }
						   
						   //传真
						   if (ValidateUtil.isNull(xaingqing.getFax())) {
							   xzkh_14.setText("");
						   }else{
					           xzkh_14.setText(xaingqing.getFax());
						   }
						   
						   //网址
						   if (ValidateUtil.isNull(xaingqing.getHttp())) {
							   xzkh_15.setText("");
						   }else{
					           xzkh_15.setText(xaingqing.getHttp());
						   }
						   //本币
						   if (ValidateUtil.isNull(xaingqing.getMnyName())) {
							   xzkh_16.setText("");
						   }else{
					           xzkh_16.setText(xaingqing.getMnyName());
						   }
						   //登记日期
						   if (ValidateUtil.isNull(xaingqing.getRegdate())) {
							   xzkh_17.setText("");
						   }else{
					           xzkh_17.setText(xaingqing.getRegdate());
						   }
						   //区域
						   if (ValidateUtil.isNull(xaingqing.getAreaName())) {
							   xzkh_18.setText("");
						   }else{
					           xzkh_18.setText(xaingqing.getAreaName());
						   }
						   
						   
						   
						   // Fills xzkh_20 from getImname under the same empty-string rule.
						   if (ValidateUtil.isNull(xaingqing.getImname())) {
							   xzkh_20.setText("");
						   }else{
					           xzkh_20.setText(xaingqing.getImname());
						   }
						   
						   //来源
						   if (ValidateUtil.isNull(xaingqing.getSourcename())) {
							   xzkh_21.setText("");
						   }else{
					           xzkh_21.setText(xaingqing.getSourcename());
						   }
						   
						   //客户地址
						   if (ValidateUtil.isNull(xaingqing.getAddress())) {
							   xzkh_22.setText("");
						   }else{
					           xzkh_22.setText(xaingqing.getAddress());
						   }		
						
						   //成立日期
						   if (ValidateUtil.isNull(xaingqing.getBasedDate())) {
							   // The founding date is shown as received when present, otherwise
							   // blank.
							   xzkh_25.setText("");
						   }else{
					           xzkh_25.setText(xaingqing.getBasedDate());
						   }
						   
						   //注册资金
						   if (ValidateUtil.isNull(xaingqing.getBankroll())) {
							   xzkh_26.setText("");
						   }else{
					           xzkh_26.setText(xaingqing.getBankroll());
						   }
						   //公司性质
						   if (ValidateUtil.isNull(xaingqing.getQualityName())) {
							   xzkh_27.setText("");
						   }else{
					           xzkh_27.setText(xaingqing.getQualityName());
						   }
						   // Fills xzkh_30 from getSalename under the same empty-string rule.
						   if (ValidateUtil.isNull(xaingqing.getSalename())) {
							   xzkh_30.setText("");
						   }else{
					           xzkh_30.setText(xaingqing.getSalename());
						   }
						   
						   //职务
						   if (ValidateUtil.isNull(xaingqing.getPost())) {
							   xzkh_31.setText("");
						   }else{
					           xzkh_31.setText(xaingqing.getPost());
						   }
						   
						   //备注
						   if (ValidateUtil.isNull(xaingqing.getMemo())) {
							   // This is the last field filled; xzkh_8, xzkh_11 to xzkh_13,
							   // xzkh_19, xzkh_23, xzkh_24 and xzkh_32 are bound in initview but
							   // not written here, so they keep the text the layout gives them.
							   xzkh_33.setText("");
						   }else{
					           xzkh_33.setText(xaingqing.getMemo());
						   }
						   

					}
				});
			}
			
			// On failure the exception message is shown through the same MyPost route; no retry is
			// made and the views keep whatever they showed before.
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

}
