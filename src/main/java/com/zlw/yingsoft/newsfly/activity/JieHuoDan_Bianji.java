/*
 * Lets the user edit one stored document of stock lines moved between depots: it loads the header
 * and detail rows from the server, lets the user change them through pickers and text fields, and
 * posts the whole document back as XML. onCreate runs initview, which sends the detail request;
 * Get_ZB_XQ hands the rows to XianShi, and onStart then fills the header through GetZhuBiao. Each
 * detail row lives as one entry in nine parallel ZIBIAO lists that XianShi, ZiBiao, the delete
 * buttons, onActivityResult and BaoCun all index by the same position. Picker screens answer
 * through onActivityResult with request codes 888, 111, 222 and 777. Every network response is
 * applied inside a Runnable given to MyPost.post.
 */
package com.zlw.yingsoft.newsfly.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zlw.yingsoft.newsfly.R;
import com.zlw.yingsoft.newsfly.entity.BaseEntity;
import com.zlw.yingsoft.newsfly.entity.DD_BaoJia_ZB_XQ_GET;
import com.zlw.yingsoft.newsfly.entity.JieHuoDanXinZeng_BianJi;
import com.zlw.yingsoft.newsfly.entity.JieHuoDan_List;
import com.zlw.yingsoft.newsfly.entity.LeiBie_HuoQu;
import com.zlw.yingsoft.newsfly.network.CKDD_BaoJia_ZB_XQ_GET1;
import com.zlw.yingsoft.newsfly.network.JIeHuoDanXQ_SJ1;
import com.zlw.yingsoft.newsfly.network.LeiBie_HuoQu1;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.IRequest;
import com.zlw.yingsoft.newsfly.request.MyPost;
import com.zlw.yingsoft.newsfly.request.NewSender;
import com.zlw.yingsoft.newsfly.request.RequestListener;
import com.zlw.yingsoft.newsfly.ui.ProgressDialog;
import com.zlw.yingsoft.newsfly.util.ValidateUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/***************************************************************************************
 * 功能描述：借货单编辑
 **************************************************************************************/
public class JieHuoDan_Bianji extends BaseActivity implements	View.OnClickListener{

	private Button reback,zibiao_add,xinzeng_anniu;
	/**
	 * One progress dialog shared by both load requests and the save response; it is created in
	 * initview, so it exists before GetZhuBiao runs in onStart.
	 */
	private ProgressDialog dialog;
	private LinearLayout jiehuo_1,jiehuo_2,jiehuo_3;
	private TextView zb0,zb1,zb2,danjubianhao;
	/**
	 * zb3, zb4, zb12 and zb15 also take clicks: zb3 opens the staff picker, zb4 loads categories
	 * and zb12 toggles the mark panel, while zb15 has no case in onClick, so its clicks do
	 * nothing.
	 */
	private EditText zb3,zb4,zb5,zb6,zb7,zb8,zb9,zb10,zb11,zb12,zb13,zb14,zb15,zb16;
	/**
	 * zibiaoxianshi_kuang holds one inflated row view per detail line; leibie_kuang and
	 * jiehuo_kuang are pop-up panels whose visibility onClick and XianShi_1 switch.
	 */
	private LinearLayout zibiaoxianshi_kuang,leibie_kuang,jiehuo_kuang;
	private String BaoJia_0 = "";//单号
	private String KHBH_ID = "",KHBH_ED = "",KHBH_MC = "", XYKZXZ = "";
	private ArrayList<LeiBie_HuoQu> liebiaohuoqu = new ArrayList<LeiBie_HuoQu>();
	/**
	 * Set to the chosen category's SeqNo in XianShi_1; BaoCun sends the category name from zb4
	 * rather than this value.
	 */
	private String LEIBIE_ID="";
	/**
	 * Last values returned by the pickers. ZB6 is the staff code written as StaffNo on the header
	 * and on every row; it is filled first from the loaded header and then from the 777 picker.
	 */
	private String ZB1="",ZB2="",ZB3="",ZB3_1="",ZB4="",ZB5="",ZB01="",ZB02="",ZB6="",ZB7="";
	/**
	 * Stays null until a header response arrives, so onStart requests the header again on each
	 * start until one request succeeds.
	 */
	private JieHuoDan_List entity_xq;
	private ArrayList<BaseEntity> baocun = new ArrayList<>();
	private String TZCH = "",TZSY = "",TZLX = "";
	/**
	 * Formats the current date as year-month-day for each row's TrnDate in BaoCun.
	 */
	private SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd");
	/**
	 * Nine parallel lists, one entry per detail row. Entries are added together in XianShi and
	 * ZiBiao and removed together by the row's delete button, so position i names the same row in
	 * every list; onActivityResult and BaoCun rely on that alignment.
	 */
	private ArrayList<EditText> ZIBIAO1 = new ArrayList<EditText>();
	private ArrayList<TextView> ZIBIAO2 = new ArrayList<TextView>();
	private ArrayList<TextView> ZIBIAO3 = new ArrayList<TextView>();
	private ArrayList<EditText> ZIBIAO4 = new ArrayList<EditText>();
	private ArrayList<EditText> ZIBIAO5 = new ArrayList<EditText>();
	/**
	 * ZIBIAO4_1 and ZIBIAO5_1 hold the depot codes that BaoCun validates and sends, while ZIBIAO4
	 * and ZIBIAO5 show the matching depot names.
	 */
	private ArrayList<EditText> ZIBIAO4_1 = new ArrayList<EditText>();
	private ArrayList<EditText> ZIBIAO5_1 = new ArrayList<EditText>();
	private ArrayList<TextView> ZIBIAO6 = new ArrayList<TextView>();
	private ArrayList<EditText> ZIBIAO7 = new ArrayList<EditText>();
	private DatePicker date;
	private Button btn_sure, btn_cancel;
	/**
	 * Type code sent with the detail and category requests; BaoCun writes the same value as the
	 * literal DocCode 11.
	 */
	private String BaoJia_type = "11";
	/**
	 * Rows from the last detail response; XianShi turns each entry into one row view.
	 */
	private ArrayList<DD_BaoJia_ZB_XQ_GET> baojia_zb_xq_get = new ArrayList<DD_BaoJia_ZB_XQ_GET>();
	/**
	 * Holds 0 until a row view is built; onClick refuses to save while it is 0. XianShi and ZiBiao
	 * set it to 1.
	 */
	private String ZB_Kong="0";// 子表判空

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.jiehuodan_bianji);

		Intent intent = getIntent();
		// The document number from the launching screen keys all three requests and the DocNo
		// attribute of the saved header; a missing extra leaves it null.
		BaoJia_0 = intent.getStringExtra("BaoJia_0");

		// initview must run after setContentView because it looks up every view in that layout.
		initview();
	}

	private void initview() {
		// The dialog is created before the first request so that GetZhuBiao, Get_ZB_XQ and BaoCun
		// can show or dismiss it.
		dialog = ProgressDialog.showDialog(this);

		reback = (Button)findViewById(R.id.reback);
		reback.setOnClickListener(this);

		zibiao_add = (Button)findViewById(R.id.zibiao_add);
		zibiao_add.setOnClickListener(this);

		xinzeng_anniu = (Button)findViewById(R.id.xinzeng_anniu);
		xinzeng_anniu.setOnClickListener(this);
		zb0 = (TextView)findViewById(R.id.zb0);
		zb1 = (TextView)findViewById(R.id.zb1);
		zb2 = (TextView)findViewById(R.id.zb2);
		zb3 = (EditText)findViewById(R.id.zb3);zb3.setOnClickListener(this);
		zb4 = (EditText)findViewById(R.id.zb4);zb4.setOnClickListener(this);
		zb5 = (EditText)findViewById(R.id.zb5);
		zb6 = (EditText)findViewById(R.id.zb6);
		zb7 = (EditText)findViewById(R.id.zb7);
		zb8 = (EditText)findViewById(R.id.zb8);
		zb9 = (EditText)findViewById(R.id.zb9);
		zb10 = (EditText)findViewById(R.id.zb10);
		zb11 = (EditText)findViewById(R.id.zb11);
		zb12 = (EditText)findViewById(R.id.zb12);zb12.setOnClickListener(this);
		zb13 = (EditText)findViewById(R.id.zb13);
		zb14 = (EditText)findViewById(R.id.zb14);
		zb15 = (EditText)findViewById(R.id.zb15);zb15.setOnClickListener(this);
		zb16 = (EditText)findViewById(R.id.zb16);
		danjubianhao = (TextView)findViewById(R.id.danjubianhao);
		zibiaoxianshi_kuang = (LinearLayout)findViewById(R.id.zibiaoxianshi_kuang);
		leibie_kuang = (LinearLayout)findViewById(R.id.leibie_kuang);
		jiehuo_kuang = (LinearLayout)findViewById(R.id.jiehuo_kuang);
		jiehuo_1 = (LinearLayout)findViewById(R.id.jiehuo_1);jiehuo_1.setOnClickListener(this);
		jiehuo_2 = (LinearLayout)findViewById(R.id.jiehuo_2);jiehuo_2.setOnClickListener(this);
		jiehuo_3 = (LinearLayout)findViewById(R.id.jiehuo_3);jiehuo_3.setOnClickListener(this);

		// Shows the number at once; the header response later overwrites it with the server's
		// DocNo.
		zb2.setText(BaoJia_0);
		// Detail rows are loaded once from initview. onStart calls GetZhuBiao only until the header
		// has loaded, and it loads only the header, so no rows are duplicated.
		Get_ZB_XQ();
	}

	@Override
	protected void onStart() {
		// onStart runs after onCreate finishes, so the detail request from initview goes out
		// before this header request, and on later returns to the screen the null check skips the
		// header reload.
		super.onStart();
		//加载主表信息
		if(entity_xq == null){
			GetZhuBiao();
		}
	}

	/*********************************************************************************
	 * 创建描述：查看详情
	 *******************************************************************************/
	private void GetZhuBiao(){
		// The same dialog is shown by Get_ZB_XQ and dismissed by whichever request finishes first.
		// The error path dismisses it as well.
		dialog.show();
		// The header request takes only the document number, while the detail request in Get_ZB_XQ
		// also sends a token and the type code.
		JIeHuoDanXQ_SJ1 detailRequest = new JIeHuoDanXQ_SJ1(BaoJia_0);
		NewSender sender = new NewSender();
		sender.send(detailRequest, new RequestListener<JieHuoDan_List>() {
			@Override
			public void onReceived(final BaseResultEntity<JieHuoDan_List> result, IRequest<?> request) {
				// Each response is wrapped in a Runnable given to MyPost.post, and every view
				// update happens inside that Runnable.
				MyPost.post(new Runnable() {
					@Override
					public void run() {
						dialog.dismiss();
						// The header fields come from the server record and are loaded on the first
						// onStart only, so returning from a picker keeps the user's edits. Only the fields BaoCun
						// reads from are shown, and zb12 holds the return-reason mark. ZB6 takes the
						// stored staff code, so a save without a new pick keeps it.
						entity_xq = result.getRespSingResult();
						ZB6 = entity_xq.getStaffNo();
						zb0.setText(entity_xq.getDocNoBeg());
						zb1.setText(entity_xq.getTrnDate());
						zb2.setText(entity_xq.getDocNo());
						zb3.setText(entity_xq.getStaffName());
						zb4.setText(entity_xq.getDocType());
						zb5.setText(entity_xq.getTrafficCompany());
						zb6.setText(entity_xq.getTrafficDocNo());
						zb7.setText(entity_xq.getTotalStkWeight());
						zb8.setText(entity_xq.getTrafficMemo());
						zb9.setText(entity_xq.getExpressAmt());
						zb10.setText(entity_xq.getSendAddress());
						zb11.setText(entity_xq.getUseMemo());
						zb12.setText(entity_xq.getFld001());//解货标记
						zb16.setText(entity_xq.getMemo());
					}
				});
			}

			@Override
			public void onError(Exception ex, IRequest<?> request) {
				MyPost.post(new Runnable() {
					@Override
					public void run() {
						dialog.dismiss();
						// A failed header load leaves entity_xq null, so the next onStart sends
						// the request again.
						showToast(ex.getMessage());
					}
				});
			}
		});
	}

	/*********************************************************************************
	 * 创建描述：子表信息
	 *******************************************************************************/
	private void Get_ZB_XQ(){
		dialog.show();
		// getToKen is sent along with the document number and type code 11.
		CKDD_BaoJia_ZB_XQ_GET1 get = new CKDD_BaoJia_ZB_XQ_GET1(getToKen(), BaoJia_0, BaoJia_type);
		NewSender sender = new NewSender();
		sender.send(get, new RequestListener<DD_BaoJia_ZB_XQ_GET>() {
			@Override
			public void onReceived(final BaseResultEntity<DD_BaoJia_ZB_XQ_GET> result, IRequest<?> request) {
				MyPost.post(new Runnable() {
					@Override
					public void run() {
						// Replaces the field with the response's rows before XianShi appends one
						// view per row; the views already in zibiaoxianshi_kuang are not cleared
						// first.
						baojia_zb_xq_get = (ArrayList<DD_BaoJia_ZB_XQ_GET>) result.getRespResult();
						dialog.dismiss();
						XianShi();
					}
				});
			}
			@Override
			public void onError(Exception ex, IRequest<?> request) {
				MyPost.post(new Runnable() {
					@Override
					public void run() {
						dialog.dismiss();
						showToast(ex.getMessage());
					}
				});
			}
		});
	}

	/********************************************************************************
	 * 创建描述：子表信息显示
	 *******************************************************************************/
	private void XianShi(){
		//添加子表
		for(int i=0;i<baojia_zb_xq_get.size();i++){
			// The row position is taken before this row's views are appended to the ZIBIAO lists.
			// It equals the row's index in every list at creation time; the pickers receive the
			// row's current index as "WeiZhi".
			final int index = ZIBIAO1.size();
			final DD_BaoJia_ZB_XQ_GET entity=baojia_zb_xq_get.get(i);
			View view= LayoutInflater.from(this).inflate(R.layout.jiehuodan_zibiao, null);
			final  EditText zibiao1=(EditText)view.findViewById(R.id.zibiao1);
			final  TextView zibiao2=(TextView)view.findViewById(R.id.zibiao2);
			final  TextView zibiao3=(TextView)view.findViewById(R.id.zibiao3);
			final  EditText zibiao4=(EditText)view.findViewById(R.id.zibiao4);
			final  EditText zibiao5=(EditText)view.findViewById(R.id.zibiao5);
			final  EditText zibiao4_1=(EditText)view.findViewById(R.id.zibiao4_1);
			final  EditText zibiao5_1=(EditText)view.findViewById(R.id.zibiao5_1);
			final  TextView zibiao6=(TextView)view.findViewById(R.id.zibiao6);
			final  EditText zibiao7=(EditText)view.findViewById(R.id.zibiao7);
			final  Button shanchuzb=(Button)view.findViewById(R.id.shanchuzb);

			// Each server value is copied into its view, and a value that ValidateUtil.isNull
			// flags is shown as empty text.
			if(ValidateUtil.isNull(entity.getStkNo())){
				zibiao1.setText("");
			}else{
				zibiao1.setText(entity.getStkNo());
			}

			if(ValidateUtil.isNull(entity.getStkName())){
				zibiao2.setText("");
			}else{
				zibiao2.setText(entity.getStkName());
			}

			if(ValidateUtil.isNull(entity.getSpec())){
				zibiao3.setText("");
			}else{
				zibiao3.setText(entity.getSpec());
			}

			// Depot name and code are filled as a pair, and both are blanked when the name is
			// flagged empty, even if a code was sent. In that case the code BaoCun checks is empty
			// and the save stops with the source-depot message.
			if(ValidateUtil.isNull(entity.getDepotName())){
				zibiao4.setText("");
				zibiao4_1.setText("");
			}else{
				zibiao4.setText(entity.getDepotName());
				zibiao4_1.setText(entity.getDepot());
			}

			// Same pairing for the aim depot; an empty name blanks its code, and BaoCun then stops
			// with the borrow-depot message.
			if(ValidateUtil.isNull(entity.getAimDepotName())){
				zibiao5.setText("");
				zibiao5_1.setText("");
			}else{
				zibiao5.setText(entity.getAimDepotName());
				zibiao5_1.setText(entity.getAimDepot());
			}

			if(ValidateUtil.isNull(entity.getUnit())){
				zibiao6.setText("");
			}else{
				zibiao6.setText(entity.getUnit());
			}

			if(ValidateUtil.isNull(entity.getTrnQty())){
				zibiao7.setText("");
			}else{
				zibiao7.setText(entity.getTrnQty());
			}

			ZB_Kong="1";
			ZIBIAO1.add(zibiao1);
			ZIBIAO2.add(zibiao2);
			ZIBIAO3.add(zibiao3);
			ZIBIAO4.add(zibiao4);
			ZIBIAO5.add(zibiao5);
			ZIBIAO4_1.add(zibiao4_1);
			ZIBIAO5_1.add(zibiao5_1);
			ZIBIAO6.add(zibiao6);
			ZIBIAO7.add(zibiao7);
			// The row view is appended only after its views enter the lists, so list position and
			// on-screen order agree.
			zibiaoxianshi_kuang.addView(view);

			zibiao1.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent();
					//传递的数据
					intent.putExtra("WeiZhi", ZIBIAO1.indexOf(zibiao1));
					intent.putExtra("FDJ_ID", "32");//FDJ_ID 32 选择存货编码
					intent.setClass(JieHuoDan_Bianji.this, BaoJia_ZB_FDJ.class);
					// Request code 888 routes the stock choice back into ZIBIAO1, 2, 3 and 6 at
					// this row's position.
					startActivityForResult(intent, 888);
				}
			});

			zibiao4.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent();
					//传递的数据
					intent.putExtra("WeiZhi", ZIBIAO1.indexOf(zibiao1));
					intent.putExtra("FDJ_ID", "126");//FDJ_ID 126 选择来源仓库
					intent.setClass(JieHuoDan_Bianji.this, FangDaJing_ZiBiao.class);
					// Request code 111 returns a source depot for ZIBIAO4 and ZIBIAO4_1.
					startActivityForResult(intent, 111);
				}
			});

			zibiao5.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent();
					//传递的数据
					intent.putExtra("WeiZhi", ZIBIAO1.indexOf(zibiao1));
					intent.putExtra("FDJ_ID", "12");//FDJ_ID 12 选择借货仓
					intent.setClass(JieHuoDan_Bianji.this, FangDaJing_ZiBiao.class);
					// Request code 222 returns the borrow depot for ZIBIAO5 and ZIBIAO5_1.
					startActivityForResult(intent, 222);
				}
			});

			zibiao7.addTextChangedListener(new TextWatcher() {
				@Override
				public void onTextChanged(CharSequence s, int start, int before, int count) {
					double price_all=0;
					for(int i=0;i<ZIBIAO7.size();i++){
						if(ValidateUtil.isNull(ZIBIAO7.get(i).getText().toString())){
							price_all=addDouble(price_all, 0);
						}else{
							price_all=addDouble(price_all, Double.parseDouble(ZIBIAO7.get(i).getText().toString()));
						}
					}
				}
				@Override
				public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				}
				@Override
				public void afterTextChanged(Editable s) {
				}
			});

			shanchuzb.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The nine removals take this row's own view objects, not a position, so the
					// lists stay aligned and only later rows shift down by one.
					ZIBIAO1.remove(zibiao1);ZIBIAO2.remove(zibiao2);ZIBIAO3.remove(zibiao3);
					ZIBIAO4.remove(zibiao4);ZIBIAO5.remove(zibiao5);ZIBIAO4_1.remove(zibiao4_1);
					ZIBIAO5_1.remove(zibiao5_1);ZIBIAO6.remove(zibiao6);
					ZIBIAO7.remove(zibiao7);
					zibiaoxianshi_kuang.removeView(view);

					double price_all=0;
					for(int i=0;i<ZIBIAO7.size();i++){
						if(ValidateUtil.isNull(ZIBIAO7.get(i).getText().toString())){
							price_all=addDouble(price_all, 0);
						}else{
							price_all=addDouble(price_all, Double.parseDouble(ZIBIAO7.get(i).getText().toString()));
						}
					}
				}
			});
		}
	}

	/********************************************************************************
	 * 创建描述：点击事件 标题类别索引 解货标记
	 *******************************************************************************/
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.reback://退出当前页
				finish();
				break;
			case R.id.xinzeng_anniu://新增
				// Only the flag is checked here; the per-row checks run inside BaoCun.
				if(ZB_Kong.equals("0")){
					showToast("请增加子表数据！");
				}else{
					BaoCun();
				}
				break;
			case R.id.zb12://解货标记
				// Tapping zb12 toggles the panel; choosing one of the three entries below writes a
				// fixed label and hides the panel again.
				if(jiehuo_kuang.getVisibility()==View.GONE){
					jiehuo_kuang.setVisibility(View.VISIBLE);
				}else{
					jiehuo_kuang.setVisibility(View.GONE);
				}
				break;

			case R.id.jiehuo_1://解货标记
				zb12.setText("产品质量");
				jiehuo_kuang.setVisibility(View.GONE);
				break;

			case R.id.jiehuo_2://解货标记
				zb12.setText("产品服务");
				jiehuo_kuang.setVisibility(View.GONE);
				break;

			case R.id.jiehuo_3://解货标记
				zb12.setText("其他");
				jiehuo_kuang.setVisibility(View.GONE);
				break;

			case R.id.zb3://制单
				Intent intent0 = new Intent();
				//传递的数据
				intent0.putExtra("WeiZhi", "");
				intent0.putExtra("FDJ_ID", "149");//FDJ_ID 149 选择制单人
				intent0.setClass(this, JieHuoDanFangDaJing.class);
				// Request code 777 comes back as ZB6 for the code and zb3 for the shown name.
				startActivityForResult(intent0, 777);
				break;

			case R.id.zb4://添加类别
				// Categories are fetched again on every tap before the panel is shown.
				LeiBie_Get();
				break;

			case R.id.zibiao_add://添加子表
				ZiBiao();
				break;
		}

	}

	/********************************************************************************
	 * 创建描述：类别
	 *******************************************************************************/
	private void LeiBie_Get(){
		// This request does not show the progress dialog, and a failure only shows a toast,
		// leaving the panel as it was.
		LeiBie_HuoQu1 leiBieRequest = new LeiBie_HuoQu1(BaoJia_type);
		NewSender sender = new NewSender();
		sender.send(leiBieRequest, new RequestListener<LeiBie_HuoQu>() {
			@Override
			public void onReceived(final BaseResultEntity<LeiBie_HuoQu> result, IRequest<?> request) {
				MyPost.post(new Runnable() {
					@Override
					public void run() {
						liebiaohuoqu = (ArrayList<LeiBie_HuoQu>) result.getRespResult();
						XianShi_1();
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

	/********************************************************************************
	 * 创建描述：类别显示
	 *******************************************************************************/
	private void XianShi_1(){
		//添加类别
		leibie_kuang.setVisibility(View.VISIBLE);
		// removeAllViews clears the entries from an earlier tap, so repeated taps do not stack
		// duplicate entries.
		leibie_kuang.removeAllViews();
		for(int i=0;i<liebiaohuoqu.size();i++){
			final LeiBie_HuoQu entity=liebiaohuoqu.get(i);
			View view= LayoutInflater.from(this).inflate(R.layout.dingdan_leibie_suipian, null);
			TextView lb_zi=(TextView)view.findViewById(R.id.lb_zi);
			if(ValidateUtil.isNull(entity.getTypeName())){
				lb_zi.setText("");
			}else{
				lb_zi.setText(entity.getTypeName());
			}
			leibie_kuang.addView(view);
			view.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// The tap stores the SeqNo and the visible name; only the name reaches the
					// saved XML, as DocType.
					LEIBIE_ID=entity.getSeqNo();
					zb4.setText(entity.getTypeName());
					leibie_kuang.setVisibility(View.GONE);
				}
			});
		}
	}

	/********************************************************************************
	 * 创建描述：增加子表
	 *******************************************************************************/
	private void ZiBiao(){
		final int index = ZIBIAO1.size();
		View view= LayoutInflater.from(this).inflate(R.layout.jiehuodan_zibiao, null);
		final  EditText zibiao1=(EditText)view.findViewById(R.id.zibiao1);
		final  TextView zibiao2=(TextView)view.findViewById(R.id.zibiao2);
		final  TextView zibiao3=(TextView)view.findViewById(R.id.zibiao3);
		final  EditText zibiao4=(EditText)view.findViewById(R.id.zibiao4);
		final  EditText zibiao5=(EditText)view.findViewById(R.id.zibiao5);
		final  EditText zibiao4_1=(EditText)view.findViewById(R.id.zibiao4_1);
		final  EditText zibiao5_1=(EditText)view.findViewById(R.id.zibiao5_1);
		final  TextView zibiao6=(TextView)view.findViewById(R.id.zibiao6);
		final  EditText zibiao7=(EditText)view.findViewById(R.id.zibiao7);
		final  Button shanchuzb=(Button)view.findViewById(R.id.shanchuzb);

		// A new row starts blank, so BaoCun stops on it with the source-depot message until the
		// pickers and the quantity fill it; its listeners match those built in XianShi.
		ZB_Kong="1";
		ZIBIAO1.add(zibiao1);
		ZIBIAO2.add(zibiao2);
		ZIBIAO3.add(zibiao3);
		ZIBIAO4.add(zibiao4);
		ZIBIAO5.add(zibiao5);
		ZIBIAO4_1.add(zibiao4_1);
		ZIBIAO5_1.add(zibiao5_1);
		ZIBIAO6.add(zibiao6);
		ZIBIAO7.add(zibiao7);

		zibiaoxianshi_kuang.addView(view);

		zibiao1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				//传递的数据
				intent.putExtra("WeiZhi", ZIBIAO1.indexOf(zibiao1));
				intent.putExtra("FDJ_ID", "32");//FDJ_ID 32 选择存货编码
				intent.setClass(JieHuoDan_Bianji.this, BaoJia_ZB_FDJ.class);
				startActivityForResult(intent, 888);
			}
		});

		zibiao4.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				//传递的数据
				intent.putExtra("WeiZhi", ZIBIAO1.indexOf(zibiao1));
				intent.putExtra("FDJ_ID", "126");//FDJ_ID 126 选择来源仓库
				intent.setClass(JieHuoDan_Bianji.this, FangDaJing_ZiBiao.class);
				startActivityForResult(intent, 111);
			}
		});

		zibiao5.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				//传递的数据
				intent.putExtra("WeiZhi", ZIBIAO1.indexOf(zibiao1));
				intent.putExtra("FDJ_ID", "12");//FDJ_ID 12 选择借货仓
				intent.setClass(JieHuoDan_Bianji.this, FangDaJing_ZiBiao.class);
				startActivityForResult(intent, 222);
			}
		});

		zibiao7.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				double price_all=0;
				for(int i=0;i<ZIBIAO7.size();i++){
					if(ValidateUtil.isNull(ZIBIAO7.get(i).getText().toString())){
						price_all=addDouble(price_all, 0);
					}else{
						price_all=addDouble(price_all, Double.parseDouble(ZIBIAO7.get(i).getText().toString()));
					}
				}
			}
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}
			@Override
			public void afterTextChanged(Editable s) {
			}
		});

		shanchuzb.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ZIBIAO1.remove(zibiao1);ZIBIAO2.remove(zibiao2);ZIBIAO3.remove(zibiao3);
				ZIBIAO4.remove(zibiao4);ZIBIAO5.remove(zibiao5);ZIBIAO4_1.remove(zibiao4_1);
				ZIBIAO5_1.remove(zibiao5_1);ZIBIAO6.remove(zibiao6);
				ZIBIAO7.remove(zibiao7);
				zibiaoxianshi_kuang.removeView(view);

				double price_all=0;
				for(int i=0;i<ZIBIAO7.size();i++){
					if(ValidateUtil.isNull(ZIBIAO7.get(i).getText().toString())){
						price_all=addDouble(price_all, 0);
					}else{
						price_all=addDouble(price_all, Double.parseDouble(ZIBIAO7.get(i).getText().toString()));
					}
				}
			}
		});
	}

	/********************************************************************************
	 * 创建描述：传递过来的信息
	 *******************************************************************************/
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Each case acts only on result code 999; any other code leaves the screen unchanged. The
		// row position comes back as WeiZhi and defaults to 0 when absent.
		switch (requestCode) {
			case 888://存货
				if (resultCode == 999) {
					ZB1 = data.getStringExtra("ZB1");
					ZB2 = data.getStringExtra("ZB2");
					ZB3 = data.getStringExtra("ZB3");
					// The picker's fourth value, ZB4, goes through ZB3_1 into ZIBIAO6, the field
					// where XianShi shows the unit.
					ZB3_1=data.getStringExtra("ZB4");
					// This must still be a live list position; it is the WeiZhi value that the
					// row's click handler sent to the picker.
					int index=data.getIntExtra("WeiZhi", 0);
					if(ValidateUtil.isNull(ZB1)){
						ZIBIAO1.get(index).setText("");
					}else{
						ZIBIAO1.get(index).setText(ZB1);
					}

					if(ValidateUtil.isNull(ZB2)){
						ZIBIAO2.get(index).setText("");
					}else{
						ZIBIAO2.get(index).setText(ZB2);
					}

					if(ValidateUtil.isNull(ZB3)){
						ZIBIAO3.get(index).setText("");
					}else{
						ZIBIAO3.get(index).setText(ZB3);
					}

					if(ValidateUtil.isNull(ZB3_1)){
						ZIBIAO6.get(index).setText("");
					}else{
						ZIBIAO6.get(index).setText(ZB3_1);
					}

				}
				break;
			case 777://制单
				if (resultCode == 999) {
					// ZB1 carries the staff code kept for saving, and ZB2 the name shown in zb3.
					ZB6 = data.getStringExtra("ZB1");
					ZB7 = data.getStringExtra("ZB2");
					zb3.setText(ZB7);
				}
				break;
			case 111://来源仓库
				if (resultCode == 999) {
					// For depots, ZB1 is the code and ZB2 the name: the name goes to the visible
					// field and the code to the partner field that BaoCun sends.
					ZB4 = data.getStringExtra("ZB1");
					ZB5 = data.getStringExtra("ZB2");
					int indexb=data.getIntExtra("WeiZhi", 0);
					if(ValidateUtil.isNull(ZB5)){
						ZIBIAO4.get(indexb).setText("");
						ZIBIAO4_1.get(indexb).setText("");
					}else{
						ZIBIAO4.get(indexb).setText(ZB5);
						ZIBIAO4_1.get(indexb).setText(ZB4);
					}
				}
				break;
			case 222://借货仓
				if (resultCode == 999) {
					ZB01 = data.getStringExtra("ZB1");
					ZB02 = data.getStringExtra("ZB2");
					int indexc=data.getIntExtra("WeiZhi", 0);
					if(ValidateUtil.isNull(ZB02)){
						ZIBIAO5.get(indexc).setText("");
						ZIBIAO5_1.get(indexc).setText("");
					}else{
						ZIBIAO5.get(indexc).setText(ZB02);
						ZIBIAO5_1.get(indexc).setText(ZB01);
					}
				}
				break;
		}
	}

	/********************************************************************************
	 * 创建描述：转义XML属性值中的特殊字符
	 *******************************************************************************/
	private static String escapeXml(String value){
		// A null value returns null, and BaoCun's string concatenation then writes the text null
		// into the attribute. For example, Tom's "A&B" becomes Tom&apos;s &quot;A&amp;B&quot;.
		if(value == null){
			return null;
		}
		// The ampersand is replaced first. Otherwise the "&" inside each entity added by later
		// replacements would be escaped again, turning "<" into "&amp;lt;" instead of "&lt;".
		return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
				.replace("\"", "&quot;").replace("'", "&apos;");
	}

	/********************************************************************************
	 * 创建描述：新增保存
	 *******************************************************************************/
	private void BaoCun(){
		String APT = "<root>";
		// The header is one XML element whose attributes are built by concatenation; every user or
		// server value passes through escapeXml so a quote or angle bracket cannot end the
		// attribute early. DocCode 11 matches BaoJia_type, and StaffNo uses ZB6, the loaded staff
		// code or the one returned by the 777 picker, not the name shown in zb3.
		String B0="<datam DocNo=\""+escapeXml(BaoJia_0)+"\" DocCode=\"11\" DocNoBeg=\""+escapeXml(zb0.getText().toString())+"\" StaffNo=\""+escapeXml(ZB6);
		// AuStaff is the signed-in staff number from getStaffno, separate from StaffNo above.
		String C0="\" AuStaff=\""+escapeXml(getStaffno());
		String C1="\" TrnDate=\""+ escapeXml(zb1.getText().toString());
		// GroupNo and AccPeriod are sent empty, and Flag is fixed at 1.
		String C2="\" GroupNo=\"\" AccPeriod=\"\" UseMemo=\""+ escapeXml(zb11.getText().toString());
		String C3="\" Memo=\""+ escapeXml(zb16.getText().toString());
		String C4="\" DocType=\""+ escapeXml(zb4.getText().toString());
		String C5="\" Flag=\"1\" TrafficCompany=\""+ escapeXml(zb5.getText().toString());
		String C6="\" TrafficDocNo=\""+ escapeXml(zb6.getText().toString());
		String C7="\" SendAddress=\""+ escapeXml(zb10.getText().toString());
		String C8="\" ExpressAmt=\""+ escapeXml(zb9.getText().toString());
		String C9="\" TotalStkWeight=\""+escapeXml(zb7.getText().toString());
		String C10="\" TrafficMemo=\""+escapeXml(zb8.getText().toString());
		// The header element closes itself, and the detail elements follow it as siblings inside
		// root.
		String C11="\" fld001=\""+escapeXml(zb12.getText().toString())+"\" />";

		String fenD = "";
		// Rows are checked in list order. The first failing check shows its message and returns
		// before any request is built, so nothing partial is sent.
		for(int i=0;i<ZIBIAO1.size();i++){
			if(ValidateUtil.isNull(ZIBIAO4_1.get(i).getText().toString())){
				showToast("来源仓库不能为空！");
				return;
			}else if(ValidateUtil.isNull(ZIBIAO5_1.get(i).getText().toString())){
				showToast("借货仓不能为空！");
				return;
			}else if(ValidateUtil.isNull(ZIBIAO1.get(i).getText().toString())){
				showToast("库存编号不能为空！");
				return;
			}else if(ValidateUtil.isNull(ZIBIAO7.get(i).getText().toString()) || Double.parseDouble(ZIBIAO7.get(i).getText().toString())<=0){
				showToast("子表数量不能小于0！");
				return;
			}

			// Each detail element repeats DocCode 11, leaves DocNo empty, and fixes Price,
			// SubTotal and TaxAmt at 0.
			String A0="<datad DocCode=\"11\" DocNo=\"\"";
			String A1=" StkNo=\""+escapeXml(ZIBIAO1.get(i).getText().toString())+"\"";
			String A2=" StaffNo=\""+escapeXml(ZB6)+"\"";
			String A3=" TrnQty=\""+escapeXml(ZIBIAO7.get(i).getText().toString())+"\" Price=\"0\"";
			// SeqNo numbers rows from 1 in their current order, so three rows left after a
			// deletion are sent as 1, 2 and 3.
			String A4=" SeqNo=\""+(i+1)+"\" SubTotal=\"0\"";
			// TrnDate is the device's date at save time, not the header date from zb1.
			String A5=" TrnDate=\""+sdf.format(new Date())+"\"";
			String A6=" FromDocCode=\"\" FromDocNo=\"\"";
			String A7=" Depot=\""+escapeXml(ZIBIAO4_1.get(i).getText().toString())+"\"";
			String A8=" GroupNo=\"\" AccPeriod=\"\" CusNo=\"\" Memo=\"\" FromSeqno=\"\"";
			String A9=" TaxAmt=\"0\" Tax=\"\" PropertyNo=\"\" DefineType1=\"\" DefineType2=\"\" DefineType3=\"\"";
			String B1=" AimDepot=\""+escapeXml(ZIBIAO5_1.get(i).getText().toString())+"\"";
			String B2=" />";

			fenD = fenD + A0+A1+A2+A3+A4+A5+A6+A7+A8+A9+B1+B2;
		}
		// The final document is root holding one datam header followed by one datad per row, in
		// on-screen order.
		APT = APT+B0+C0+C1+C2+C3+C4+C5+C6+C7+C8+C9+C10+C11+fenD+"</root>";

		JieHuoDanXinZeng_BianJi xinZengRequest = new JieHuoDanXinZeng_BianJi(APT);
		NewSender sender = new NewSender();
		sender.send(xinZengRequest, new RequestListener<BaseEntity>() {
			@Override
			public void onReceived(final BaseResultEntity<BaseEntity> result, IRequest<?> request) {
				MyPost.post(new Runnable() {
					@Override
					public void run() {
						// On success a toast is shown and finish closes the screen.
						dialog.dismiss();
						baocun=(ArrayList<BaseEntity>) result.getRespResult();
						showToast("保存成功");
						finish();
					}
				});
			}
			@Override
			public void onError(Exception ex, IRequest<?> request) {
				MyPost.post(new Runnable() {
					@Override
					public void run() {
						// On failure the screen stays open with every edit intact, so the user can
						// correct the data and save again.
						dialog.dismiss();
						showToast(ex.getMessage());
					}
				});
			}
		});
	}

}
